/*
 * Forwards a runtime call to Context.setHasUserConsent with the boolean read from the first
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
 * SetHasUserConsent
 */
public class SetHasUserConsent implements FREFunction {

	private final String CLASS_NAME = "SetHasUserConsent";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Boolean hasUserConsent = FREUtils.getBoolean(args, 0);
			Context c = (Context) context;
			c.setHasUserConsent(hasUserConsent);
		} catch (Exception e) {
			// A failure before or during the Context call is only logged, so null comes back
			// whether or not the consent value was applied.
			Log.e(CLASS_NAME, "Exception throws in call method.");
		}
		return null;
	}

}
