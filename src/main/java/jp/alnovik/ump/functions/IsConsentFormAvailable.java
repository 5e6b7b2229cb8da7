/*
 * Native function that wraps Context.isConsentFormAvailable() in an FREObject for the AIR runtime;
 * its arguments are unused.
 */
package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

public class IsConsentFormAvailable implements FREFunction {
    private final String CLASS_NAME = "IsConsentFormAvailable";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            return FREUtils.newObject(((Context) context).isConsentFormAvailable());
        } catch (Exception e) {
            // Any exception, a failed cast included, is logged and reported to the caller as
            // false.
            Log.e(CLASS_NAME, "Exception throws in call method.");
            return FREUtils.newObject(false);
        }
    }
}
