/*
 * Forwards a runtime call to Context.loadInterstitialAd; no ad unit id is passed here, and args is
 * ignored.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.Log;

/**
 * LoadInterstitialAd
 */
public class LoadInterstitialAd implements FREFunction {

    private final String CLASS_NAME = "LoadInterstitialAd";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try{
            Context c = (Context) context;
            c.loadInterstitialAd();
        } catch (Exception e) {
            // Failures are only logged, and null is returned whether or not the load was started.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
