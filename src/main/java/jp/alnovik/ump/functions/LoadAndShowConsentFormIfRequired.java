/*
 * Native function that triggers Context.loadAndShowConsentFormIfRequired() and returns false to
 * the AIR runtime, so the returned FREObject carries no result of that call.
 */
package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

public class LoadAndShowConsentFormIfRequired implements FREFunction {
    private final String CLASS_NAME = "LoadAndShowConsentFormIfRequired";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            ((Context) context).loadAndShowConsentFormIfRequired();
        } catch (Exception e) {
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        // False is returned whether or not the call threw, so the return value cannot signal
        // failure.
        return FREUtils.newObject(false);
    }
}
