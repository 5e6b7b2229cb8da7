/*
 * Forwards a runtime call to Context.setIsAgeRestrictedUser, passing the boolean read from
 * argument 0.
 */
package jp.alnovik.max.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.alnovik.max.Context;
import jp.alnovik.max.utils.FREUtils;
import jp.alnovik.max.utils.Log;

/**
 * SetIsAgeRestrictedUser
 */
public class SetIsAgeRestrictedUser implements FREFunction {

	private final String CLASS_NAME = "SetIsAgeRestrictedUser";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			Boolean isAgeRestrictedUser = FREUtils.getBoolean(args, 0);
			Context c = (Context) context;
			c.setIsAgeRestrictedUser(isAgeRestrictedUser);
		} catch (Exception e) {
			// Exceptions are logged and not rethrown; the caller receives null whether or not the
			// flag reached the Context.
			Log.e(CLASS_NAME, "Exception throws in call method.");
		}
		return null;
	}

}
