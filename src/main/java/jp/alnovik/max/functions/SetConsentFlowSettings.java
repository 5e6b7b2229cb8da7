/*
 * Forwards consent flow settings from the runtime to Context.setConsentFlowSettings as one call.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * SetConsentFlowSettings
 */
public class SetConsentFlowSettings implements FREFunction {

	private final String CLASS_NAME = "SetConsentFlowSettings";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			// Arguments are read in order: the enable flag at 0, the privacy policy URL at 1 and
			// the terms of service URL at 2; a failure on any of them skips the Context call
			// entirely.
			Boolean enable = FREUtils.getBoolean(args, 0);
			String privacyPolicyUrl = FREUtils.getString(args, 1);
			String termsOfServiceUrl = FREUtils.getString(args, 2);

			Context c = (Context) context;
			c.setConsentFlowSettings(enable, privacyPolicyUrl, termsOfServiceUrl);
		} catch (Exception e) {
			Log.e(CLASS_NAME, "Exception throws in call method.");
		}
		return null;
	}

}
