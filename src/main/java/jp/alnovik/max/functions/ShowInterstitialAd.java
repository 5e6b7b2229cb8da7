/*
 * Forwards a runtime call to Context.showInterstitialAd; no arguments are read from args.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.Log;

/**
 * ShowInterstitialAd
 */
public class ShowInterstitialAd implements FREFunction {

    private final String CLASS_NAME = "ShowInterstitialAd";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try{
            Context c = (Context) context;
            c.showInterstitialAd();
        } catch (Exception e) {
            // Failures from the cast or the show are logged and swallowed, and null is returned
            // either way.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
