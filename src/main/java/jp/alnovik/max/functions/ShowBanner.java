/*
 * Forwards a runtime call to Context.showBanner, passing the ad unit id read from argument 0.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * ShowBanner
 */
public class ShowBanner implements FREFunction {

    private final String CLASS_NAME = "ShowBanner";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            String adUnitId = FREUtils.getString(args, 0);
            Context c = (Context) context;
            c.showBanner(adUnitId);
        } catch (Exception e) {
            // Any exception is only logged, and the method returns null in both outcomes, so a
            // failed show is not reported to the caller.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
