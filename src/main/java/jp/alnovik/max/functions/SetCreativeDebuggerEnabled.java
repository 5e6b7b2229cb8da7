/*
 * Forwards a runtime call to Context.setCreativeDebuggerEnabled, reading the enable flag from the
 * first argument.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * SetCreativeDebuggerEnabled
 */
public class SetCreativeDebuggerEnabled implements FREFunction {

	private final String CLASS_NAME = "SetCreativeDebuggerEnabled";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Boolean enable = FREUtils.getBoolean(args, 0);

			Context c = (Context) context;
			c.setCreativeDebuggerEnabled(enable);
		} catch (Exception e) {
			// If reading the flag or the cast throws, the setting is left unchanged, the error is
			// logged and null is returned.
			Log.e(CLASS_NAME, "Exception throws in call method.");
		}
		return null;
	}

}
