/*
 * Native function that wraps Context.getConsentStatus() in an FREObject for the AIR runtime; its
 * arguments are not read.
 */
package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

public class GetConsentStatus implements FREFunction {
    private final String CLASS_NAME = "GetConsentStatus";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            return FREUtils.newObject(((Context) context).getConsentStatus());
        } catch (Exception e) {
            // Any exception, a failed cast included, is logged and answered with false in place of
            // the status.
            Log.e(CLASS_NAME, "Exception throws in call method.");
            return FREUtils.newObject(false);
        }
    }
}
