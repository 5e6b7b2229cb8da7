/*
 * Asks TenjinContext to set consent from the CMP and returns the resulting flag to the runtime
 * through FREUtils.newObject.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.FREUtils;
import jp.alnovik.TenjinExtension.utils.Log;

public class OptInOutUsingCMP implements FREFunction {
    private final String LOG_TAG = OptInOutUsingCMP.class.getSimpleName();

    @Override
    public FREObject call(final FREContext context, final FREObject[] args) {
        try {
            Boolean isOptIn = ((TenjinContext) context).optInOutUsingCMP();
            // Unboxing a null result throws here, so that case, like any other failure, ends in
            // the catch and returns null.
            return FREUtils.newObject(isOptIn.booleanValue());
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception throws in call method.");
            Log.e(LOG_TAG, e.getMessage());
            return null;
        }
    }
}
