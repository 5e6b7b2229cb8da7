/*
 * Reads an event name and a value as strings from the first two arguments and forwards both to
 * TenjinContext.eventWithNameAndValue, which passes the value to the SDK unchanged.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.FREUtils;
import jp.alnovik.TenjinExtension.utils.Log;

public class SendEventWithValue implements FREFunction {
    private final String LOG_TAG = SendEventWithValue.class.getSimpleName();

    @Override
    public FREObject call(final FREContext context, final FREObject[] args) {
        try {
            String eventName = FREUtils.getString(args, 0);
            // Both reads finish before the SDK call, so a failure on either one sends no event.
            String eventValue = FREUtils.getString(args, 1);
            ((TenjinContext) context).eventWithNameAndValue(eventName, eventValue);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception throws in call method.");
            Log.e(LOG_TAG, e.getMessage());
        }

        return null;
    }
}
