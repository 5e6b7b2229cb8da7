// Stand-in for the AppLovin MAX SDK (an ad service), which no registry serves in the version the code calls.
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

/** The ad formats the project uses. */
public enum MaxAdFormat {
    BANNER("BANNER"), MREC("MREC"), INTERSTITIAL("INTER"), REWARDED("REWARDED");

    private final String label;

    MaxAdFormat(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /** The adaptive banner height in dp: 90 on a screen 728 dp wide or more, else 50. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new AppLovinSdkUtils.Size(metrics.widthPixels / metrics.density >= 728 ? 90 : 50);
    }
}
