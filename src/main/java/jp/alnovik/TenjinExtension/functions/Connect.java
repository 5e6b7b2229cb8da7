/*
 * Bridges the runtime's connect call to TenjinContext.connect and ignores args; any exception,
 * including a failed cast when the context is not a TenjinContext, is logged, and the function
 * returns null.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.Log;

public class Connect implements FREFunction {
    private final String LOG_TAG = Connect.class.getSimpleName();

    @Override
    public FREObject call(final FREContext context, final FREObject[] args) {
        try {
            ((TenjinContext) context).connect();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception throws in call method.");
            Log.e(LOG_TAG, e.getMessage());
        }

        return null;
    }
}
