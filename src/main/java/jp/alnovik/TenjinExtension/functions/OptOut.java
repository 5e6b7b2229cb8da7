/*
 * Forwards the runtime call to TenjinContext.optOut without reading any arguments; any exception
 * from the cast or the SDK is caught and logged, and the function returns null in every case.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.Log;

public class OptOut implements FREFunction {
    private final String LOG_TAG = OptOut.class.getSimpleName();

    @Override
    public FREObject call(final FREContext context, final FREObject[] args) {
        try {
            ((TenjinContext) context).optOut();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception throws in call method.");
            Log.e(LOG_TAG, e.getMessage());
        }

        return null;
    }
}
