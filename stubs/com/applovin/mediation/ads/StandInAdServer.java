// Stand-in for the AppLovin MAX SDK (an ad service), which no registry serves in the version the code calls.
package com.applovin.mediation.ads;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/** Answers every ad request of every format once the SDK is initialized, with no network behind it. */
final class StandInAdServer {
    static final int SDK_NOT_INITIALIZED = -1;

    private StandInAdServer() {
    }

    /** The ad for the request, or null after telling the listener why there is none. */
    static MaxAd request(Context context, String adUnitId, MaxAdFormat format, String placement, MaxAdListener listener) {
        if (!AppLovinSdk.getInstance(context).isInitialized()) {
            listener.onAdLoadFailed(adUnitId, new MaxError(SDK_NOT_INITIALIZED, "The AppLovin SDK is not initialized."));
            return null;
        }
        return new MaxAd(adUnitId, format, placement);
    }
}
