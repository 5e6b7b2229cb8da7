/*
 * Native function that starts Context.loadConsentForm() and answers the AIR runtime with false,
 * ignoring its arguments.
 */
package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

public class LoadConsentForm implements FREFunction {
    private final String CLASS_NAME = "LoadConsentForm";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            ((Context) context).loadConsentForm();
        } catch (Exception e) {
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        // Reached after success and after a logged exception alike, so false says nothing about
        // the load.
        return FREUtils.newObject(false);
    }
}
