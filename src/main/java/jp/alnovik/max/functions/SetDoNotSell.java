/*
 * Forwards a runtime call to Context.setDoNotSell, passing the boolean read from argument 0.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * SetDoNotSell
 */
public class SetDoNotSell implements FREFunction {

    private final String CLASS_NAME = "SetDoNotSell";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            Boolean doNotSell = FREUtils.getBoolean(args, 0);
            Context c = (Context) context;
            c.setDoNotSell(doNotSell);
        } catch (Exception e) {
            // If the argument cannot be read, setDoNotSell is never called; the failure is only
            // logged and the caller still gets null.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
