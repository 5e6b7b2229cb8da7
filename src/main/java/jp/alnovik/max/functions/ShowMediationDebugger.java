/*
 * Forwards a runtime call to Context.showMediationDebugger without reading any arguments.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.Log;

/**
 * ShowMediationDebugger
 */
public class ShowMediationDebugger implements FREFunction {

	private final String CLASS_NAME = "ShowMediationDebugger";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Context c = (Context) context;
			c.showMediationDebugger();
		} catch (Exception e) {
			// Any exception is logged and swallowed, and null is returned in every case.
			Log.e(CLASS_NAME, "Exception throws in call method.");
		}
		return null;
	}

}
