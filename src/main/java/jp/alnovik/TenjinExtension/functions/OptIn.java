/*
 * Bridges the runtime call to TenjinContext.optIn without reading any arguments; exceptions from
 * the cast or the SDK are logged rather than thrown, and null is returned to the caller in every
 * case.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.Log;

public class OptIn implements FREFunction {
    private final String LOG_TAG = OptIn.class.getSimpleName();

    @Override
    public FREObject call(final FREContext context, final FREObject[] args) {
        try {
            ((TenjinContext) context).optIn();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception throws in call method.");
            Log.e(LOG_TAG, e.getMessage());
        }

        return null;
    }
}
