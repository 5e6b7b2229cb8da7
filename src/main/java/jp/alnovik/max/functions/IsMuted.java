/*
 * Returns the mute state to the runtime by wrapping the boolean from Context.isMuted as an
 * FREObject; args is not read.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * IsMuted
 */
public class IsMuted implements FREFunction {

    private final String CLASS_NAME = "IsMuted";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            Context c = (Context) context;
            return FREUtils.newObject(c.isMuted());
        } catch (Exception e) {
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        // Reached only after an exception was logged, so a failure reads to the caller as not
        // muted.
        return FREUtils.newObject(false);
    }

}
