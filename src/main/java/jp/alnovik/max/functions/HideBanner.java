/*
 * Forwards a runtime call to Context.hideBanner with the ad unit id taken from the first argument.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * HideBanner
 */
public class HideBanner implements FREFunction {

    private final String CLASS_NAME = "HideBanner";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            String adUnitId = FREUtils.getString(args, 0);
            Context c = (Context) context;
            c.hideBanner(adUnitId);
        } catch (Exception e) {
            // A thrown exception is only logged and the method still returns null, so a failed
            // hide is invisible to the caller.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
