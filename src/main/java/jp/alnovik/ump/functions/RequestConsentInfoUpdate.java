package jp.alnovik.ump.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.ump.Context;
import jp.alnovik.ump.utils.FREUtils;
import jp.alnovik.ump.utils.Log;

/**
 * The first argument is the request parameters as a JSON object string. A missing or unreadable
 * argument gives null, which is still passed on to Context.
 */
public class RequestConsentInfoUpdate implements FREFunction {
    private final String CLASS_NAME = "RequestConsentInfoUpdate";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // getString returns null when args are absent, too short, or not convertible. No
            // exception is raised for these cases.
            String surfaceParameter = FREUtils.getString(args, 0);
            ((Context) context).requestConsentInfoUpdate(surfaceParameter);
        } catch (Exception e) {
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return FREUtils.newObject(false);
    }
}
