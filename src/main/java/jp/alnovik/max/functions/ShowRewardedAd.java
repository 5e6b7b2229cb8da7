/*
 * Forwards a runtime call to Context.showRewardedAd; args is not read.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.Log;

/**
 * ShowRewardedAd
 */
public class ShowRewardedAd implements FREFunction {

    private final String CLASS_NAME = "ShowRewardedAd";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try{
            Context c = (Context) context;
            c.showRewardedAd();
        } catch (Exception e) {
            // Failures are only logged, and the caller receives null whether or not the ad was
            // shown.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
