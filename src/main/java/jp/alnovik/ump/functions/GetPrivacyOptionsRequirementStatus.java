/*
 * Native function that returns Context.getPrivacyOptionsRequirementStatus() to the AIR runtime
 * wrapped in an FREObject, without reading its arguments.
 */
package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

public class GetPrivacyOptionsRequirementStatus implements FREFunction {
    private final String CLASS_NAME = "GetPrivacyOptionsRequirementStatus";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            return FREUtils.newObject(((Context) context).getPrivacyOptionsRequirementStatus());
        } catch (Exception e) {
            // Any exception, a failed cast included, is logged and the caller gets false rather
            // than a status.
            Log.e(CLASS_NAME, "Exception throws in call method.");
            return FREUtils.newObject(false);
        }
    }
}
