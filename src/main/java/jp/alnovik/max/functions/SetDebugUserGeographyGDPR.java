/*
 * Forwards a runtime call to Context.setDebugUserGeographyGDPR; it takes no arguments from the
 * caller.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.Log;

/**
 * SetDebugUserGeographyGDPR
 */
public class SetDebugUserGeographyGDPR implements FREFunction {

	private final String CLASS_NAME = "SetDebugUserGeographyGDPR";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Context c = (Context) context;
			c.setDebugUserGeographyGDPR();
		} catch (Exception e) {
			// Exceptions are logged and swallowed, and null is returned in every case.
			Log.e(CLASS_NAME, "Exception throws in call method.");
		}
		return null;
	}

}
