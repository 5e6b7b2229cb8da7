/*
 * Reads product id, product name, quantity and price from four arguments and reports them to
 * TenjinContext.transaction.
 */
package jp.alnovik.TenjinExtension.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.TenjinExtension.TenjinContext;
import jp.alnovik.TenjinExtension.utils.FREUtils;
import jp.alnovik.TenjinExtension.utils.Log;

public class Transaction implements FREFunction {
    private final String LOG_TAG = Transaction.class.getSimpleName();

    @Override
    public FREObject call(final FREContext context, final FREObject[] args) {
        try {
            String productId = FREUtils.getString(args, 0);
            String productName = FREUtils.getString(args, 1);
            // The boxed quantity and price are unboxed into int and double on the call below, so a
            // null from either read throws and is caught and logged, and no transaction is sent.
            Integer quantity = FREUtils.getInteger(args, 2);
            Double price = FREUtils.getDouble(args, 3);
            ((TenjinContext) context).transaction(productId, productName, quantity, price);
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception throws in call method.");
            Log.e(LOG_TAG, e.getMessage());
        }

        return null;
    }
}
