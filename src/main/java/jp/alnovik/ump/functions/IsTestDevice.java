/*
 * Native function that returns Context.isTestDevice() to the AIR runtime as an FREObject, ignoring
 * its arguments.
 */
package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

public class IsTestDevice implements FREFunction {
    private final String CLASS_NAME = "IsTestDevice";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            return FREUtils.newObject(((Context) context).isTestDevice());
        } catch (Exception e) {
            // Any exception, a failed cast included, is logged and the caller gets false.
            Log.e(CLASS_NAME, "Exception throws in call method.");
            return FREUtils.newObject(false);
        }
    }
}
