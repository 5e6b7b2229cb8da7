/*
 * Takes the store name from the first argument and hands it to TenjinContext.setAppStoreType,
 * which maps it onto a TenjinSDK.AppStoreType value and builds the SDK if it is not built yet.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.FREUtils;
import jp.alnovik.TenjinExtension.utils.Log;

public class SetAppStoreType implements FREFunction {
    private final String LOG_TAG = SetAppStoreType.class.getSimpleName();

    @Override
    public FREObject call(final FREContext context, final FREObject[] args) {
        try {
            String storeType = FREUtils.getString(args,0);
            ((TenjinContext) context).setAppStoreType(storeType);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception throws in call method.");
            Log.e(LOG_TAG, e.getMessage());
        }

        // Returns null whether or not the store was set.
        return null;
    }
}
