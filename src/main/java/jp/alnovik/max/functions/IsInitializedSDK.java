/*
 * Reports whether the SDK is initialized, wrapping the boolean from Context.isInitializedSDK as an
 * FREObject for the runtime.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * IsInitializedSDK
 */
public class IsInitializedSDK implements FREFunction {

	private final String CLASS_NAME = "IsInitializedSDK";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Context c = (Context) context;
			return FREUtils.newObject(c.isInitializedSDK());
		} catch (Exception e) {
			Log.e(CLASS_NAME, "Exception throws in call method.");
		}
		// Reached only after an exception was logged; false is returned so the caller still
		// receives a boolean value.
		return FREUtils.newObject(false);
	}

}
