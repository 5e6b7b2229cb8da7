/*
 * Forwards a runtime call to Context.destroyMRec, passing the ad unit id read from argument 0.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * DestroyMRec
 */
public class DestroyMRec implements FREFunction {

    private final String CLASS_NAME = "DestroyMRec";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            String adUnitId = FREUtils.getString(args, 0);
            Context c = (Context) context;
            c.destroyMRec(adUnitId);
        } catch (Exception e) {
            // Failures are logged and swallowed; null is returned in every case, so the caller
            // sees no difference between success and error.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
