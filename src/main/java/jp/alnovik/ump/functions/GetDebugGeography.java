/*
 * Native function that hands Context.getDebugGeography() back to the AIR runtime as an FREObject;
 * its arguments are ignored.
 */
package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

public class GetDebugGeography implements FREFunction {
    private final String CLASS_NAME = "GetDebugGeography";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            return FREUtils.newObject(((Context) context).getDebugGeography());
        } catch (Exception e) {
            // Any exception, a failed cast included, is logged and answered with false instead of
            // the geography value.
            Log.e(CLASS_NAME, "Exception throws in call method.");
            return FREUtils.newObject(false);
        }
    }
}
