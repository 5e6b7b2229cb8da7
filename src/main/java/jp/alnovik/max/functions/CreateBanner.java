/*
 * Bridges a runtime call to Context.createBanner, reading the ad unit id from argument 0 and the
 * position string from argument 1.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * CreateBanner
 */
public class CreateBanner implements FREFunction {

    private final String CLASS_NAME = "CreateBanner";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            String adUnitId = FREUtils.getString(args, 0);
            String adPosition = FREUtils.getString(args, 1);
            Context c = (Context) context;
            c.createBanner(adUnitId, adPosition);
        } catch (Exception e) {
            // Any exception from reading arguments, casting the context or creating the banner is
            // only logged; the caller receives null either way.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
