/*
 * Forwards a runtime call to Context.initializeRewardedAd, passing the ad unit id read from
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
 * InitializeRewardedAd
 */
public class InitializeRewardedAd implements FREFunction {

	private final String CLASS_NAME = "InitializeRewardedAd";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try{
			String adUnitId = FREUtils.getString(args, 0);
			Context c = (Context) context;
			c.initializeRewardedAd(adUnitId);
		} catch (Exception e) {
			// Exceptions are logged and swallowed; the method returns null in every case, giving
			// the caller no failure signal.
			Log.e(CLASS_NAME, "Exception throws in call method.");
		}
		return null;
	}

}
