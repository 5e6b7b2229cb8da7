/*
 * Native function that returns Context.canRequestAds() to the AIR runtime as an FREObject,
 * ignoring its arguments.
 */
package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

public class CanRequestAds implements FREFunction {
    private final String CLASS_NAME = "CanRequestAds";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            return FREUtils.newObject(((Context) context).canRequestAds());
        } catch (Exception e) {
            // A failed cast or a throwing getter is logged here, and the caller receives false
            // instead of the value.
            Log.e(CLASS_NAME, "Exception throws in call method.");
            return FREUtils.newObject(false);
        }
    }
}
