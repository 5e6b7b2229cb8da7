/*
 * Stores the API key from the first argument in the shared TenjinContext; this must run before any
 * other function that reaches the SDK, because the key is read only when getSdk first builds the
 * instance.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.FREUtils;
import jp.alnovik.TenjinExtension.utils.Log;

public class Setup implements FREFunction {
    private final String LOG_TAG = Setup.class.getSimpleName();

    @Override
    public FREObject call(final FREContext context, final FREObject[] args) {
        try {
            String apiKey = FREUtils.getString(args, 0);
            ((TenjinContext) context).setup(apiKey);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception throws in call method.");
            Log.e(LOG_TAG, e.getMessage());
        }

        return null;
    }
}
