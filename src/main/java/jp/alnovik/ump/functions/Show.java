/*
 * Native function that calls Context.show() and returns false to the AIR runtime, ignoring its
 * arguments.
 */
package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

public class Show implements FREFunction {
    private final String CLASS_NAME = "Show";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            ((Context) context).show();
        } catch (Exception e) {
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        // Returned both after success and after a logged exception, so it carries no outcome.
        return FREUtils.newObject(false);
    }
}
