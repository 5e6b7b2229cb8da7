/*
 * Tells the runtime whether a rewarded ad is ready, wrapping the result of
 * Context.isReadyRewardedAd; args is ignored.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * IsReadyRewardedAd
 */
public class IsReadyRewardedAd implements FREFunction {

    private final String CLASS_NAME = "IsReadyRewardedAd";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            Context c = (Context) context;
            return FREUtils.newObject(c.isReadyRewardedAd());
        } catch (Exception e) {
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        // Reached only after an exception was logged; false keeps the return type a boolean and
        // reads as not ready.
        return FREUtils.newObject(false);
    }

}
