/*
 * Moves an MRec by reading its ad unit id, the screen width and x and y coordinates from four
 * arguments and passing them to Context.updateMRecPosition.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * UpdateMRecPosition
 */
public class UpdateMRecPosition implements FREFunction {

    private final String CLASS_NAME = "UpdateMRecPosition";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            String adUnitId = FREUtils.getString(args, 0);
            // The width arrives as a double and is narrowed to float, so 1080.0 becomes 1080.0f; x
            // and y are read as integers from arguments 2 and 3.
            float screenWidth = FREUtils.getDouble(args, 1).floatValue();
            int x = FREUtils.getInteger(args, 2);
            int y = FREUtils.getInteger(args, 3);
            Context c = (Context) context;
            c.updateMRecPosition(adUnitId, screenWidth, x, y);
        } catch (Exception e) {
            // A failure on any argument skips the update entirely; it is only logged and null is
            // returned.
            Log.e(CLASS_NAME, "Exception throws in call method.");
        }
        return null;
    }

}
