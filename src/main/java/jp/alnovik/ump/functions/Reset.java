/*
 * Native function that calls Context.reset() and returns false to the AIR runtime; its arguments
 * are not read.
 */
package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

public class Reset implements FREFunction {
    private final String CLASS_NAME = "Reset";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            ((Context) context).reset();
        } catch (Exception e) {
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        // The same false follows success or a logged exception, so callers cannot detect a failed
        // reset here.
        return FREUtils.newObject(false);
    }
}
