/*
 * Forwards a runtime call to Context.createMRec, taking the ad unit id from the first argument.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * CreateMRec
 */
public class CreateMRec implements FREFunction {

    private final String CLASS_NAME = "CreateMRec";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            String adUnitId = FREUtils.getString(args, 0);
            Context c = (Context) context;
            c.createMRec(adUnitId);
        } catch (Exception e) {
            // Exceptions from argument reading, the cast to Context or the creation itself are
            // logged and swallowed, so the caller gets null either way.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
