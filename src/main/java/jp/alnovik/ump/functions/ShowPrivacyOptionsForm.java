/*
 * Native function that calls Context.showPrivacyOptionsForm() and answers the AIR runtime with
 * false; its arguments are unused.
 */
package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

public class ShowPrivacyOptionsForm implements FREFunction {
    private final String CLASS_NAME = "ShowPrivacyOptionsForm";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            ((Context) context).showPrivacyOptionsForm();
        } catch (Exception e) {
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        // The same false follows success or a logged exception, so the form's result is not
        // reported through this return.
        return FREUtils.newObject(false);
    }
}
