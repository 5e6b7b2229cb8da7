/*
 * Reads one string argument as the event name and forwards it to TenjinContext.eventWithName; it
 * is registered under the GLGTenjinEventWithValue key.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.FREUtils;
import jp.alnovik.TenjinExtension.utils.Log;

public class SendEvent implements FREFunction {
    private final String LOG_TAG = SendEvent.class.getSimpleName();

    @Override
    public FREObject call(final FREContext context, final FREObject[] args) {
        try {
            // Failures reading args[0] or in the SDK call are caught and logged, and null is
            // returned.
            String eventName = FREUtils.getString(args, 0);
            ((TenjinContext) context).eventWithName(eventName);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception throws in call method.");
            Log.e(LOG_TAG, e.getMessage());
        }

        return null;
    }
}
