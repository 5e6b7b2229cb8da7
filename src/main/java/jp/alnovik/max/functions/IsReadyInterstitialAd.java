/*
 * Tells the runtime whether an interstitial ad is ready, wrapping the boolean from
 * Context.isReadyInterstitialAd; no arguments are read.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * IsReadyInterstitialAd
 */
public class IsReadyInterstitialAd implements FREFunction {

    private final String CLASS_NAME = "IsReadyInterstitialAd";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            Context c = (Context) context;
            return FREUtils.newObject(c.isReadyInterstitialAd());
        } catch (Exception e) {
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        // Reached only when the try block threw, so any failure is reported as not ready rather
        // than as an error.
        return FREUtils.newObject(false);
    }

}
