/*
 * Forwards a runtime call to Context.loadRewardedAd without reading any arguments.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.Log;

/**
 * LoadRewardedAd
 */
public class LoadRewardedAd implements FREFunction {

    private final String CLASS_NAME = "LoadRewardedAd";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try{
            Context c = (Context) context;
            c.loadRewardedAd();
        } catch (Exception e) {
            // Any exception from the cast or the load is logged and swallowed, and the caller gets
            // null either way.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
