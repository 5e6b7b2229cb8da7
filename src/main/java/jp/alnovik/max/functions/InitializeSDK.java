/*
 * Forwards a runtime call to Context.initializeSDK, reading the debug flag from the first
 * argument.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * InitializeSDK
 */
public class InitializeSDK implements FREFunction {

	private final String CLASS_NAME = "InitializeSDK";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Boolean isDebug = FREUtils.getBoolean(args, 0);
			Context c = (Context) context;
			c.initializeSDK(isDebug);
		} catch (Exception e) {
			// If reading the flag or the cast fails, initializeSDK is never called; the error is
			// only logged and null is returned.
			Log.e(CLASS_NAME, "Exception throws in call method.");
		}
		return null;
	}

}
