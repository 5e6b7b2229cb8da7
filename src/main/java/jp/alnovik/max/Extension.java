/*
 * Serves as the native extension entry point: initialize tags the log with the extension id, and
 * dispose releases the shared Context.
 */
package jp.alnovik.max;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import jp.alnovik.max.utils.Log;

public class Extension implements FREExtension {
	public static String EXTENSION_ID = "jp.alnovik.Max";
	public static String CLASS_NAME = "Extension";
	private Context context;

	public void initialize() {
		Log.setProcessName(EXTENSION_ID);
		Log.d(CLASS_NAME, "initialize()");
	}

	public FREContext createContext(String contextType) {
		Log.d(CLASS_NAME, "createContext()");
		// The context type string is ignored, so every call returns the one cached Context until
		// dispose clears it.
		if(context == null){
			context = new Context();
		}
		return context;
	}

	public void dispose() {
		Log.d(CLASS_NAME, "dispose()");
		context.dispose();
		context = null;
	}
}
