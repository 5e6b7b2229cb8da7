/*
 * Forwards a runtime call to Context.setMute with the boolean read from the first argument.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * SetMute
 */
public class SetMute implements FREFunction {

    private final String CLASS_NAME = "SetMute";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            Boolean mute = FREUtils.getBoolean(args, 0);
            Context c = (Context) context;
            c.setMute(mute);
        } catch (Exception e) {
            // If reading the flag or the cast fails, the mute state is not changed; the error is
            // logged and null returned.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
