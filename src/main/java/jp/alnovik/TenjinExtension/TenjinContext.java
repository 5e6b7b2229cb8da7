/*
 * Holds the native side of the extension: getFunctions maps each runtime-facing name to a function
 * object, and each of those casts its context to this class and calls one of the public methods
 * here. Those methods log and forward to a TenjinSDK instance that getSdk creates on first use
 * from the Activity and the stored API key, then reuses. Since the key is read only when that
 * instance is created, setup must run before any other call that reaches the SDK.
 */
package jp.alnovik.TenjinExtension;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.tenjin.android.TenjinSDK;

import java.util.HashMap;
import java.util.Map;

import jp.alnovik.TenjinExtension.functions.Connect;
import jp.alnovik.TenjinExtension.functions.OptIn;
import jp.alnovik.TenjinExtension.functions.OptInOutUsingCMP;
import jp.alnovik.TenjinExtension.functions.OptOut;
import jp.alnovik.TenjinExtension.functions.SendEvent;
import jp.alnovik.TenjinExtension.functions.SendEventWithValue;
import jp.alnovik.TenjinExtension.functions.SetAppStoreType;
import jp.alnovik.TenjinExtension.functions.Setup;
import jp.alnovik.TenjinExtension.functions.Transaction;
import jp.alnovik.TenjinExtension.utils.Log;

public class TenjinContext extends FREContext {
    private final String LOG_TAG = TenjinContext.class.getSimpleName();
    /**
     * Cached SDK handle that stays null until the first getSdk call and is reset to null by
     * dispose, so the next call builds a fresh one.
     */
    private TenjinSDK _sdk = null;
    private String apiKey = null;
    
    public TenjinContext() {
        Log.d(LOG_TAG, "constructor()");
    }
    
    @Override
    public void dispose() {
        Log.i(LOG_TAG, "dispose()");
        _sdk = null;
    }
    
    @Override
    public Map<String,FREFunction> getFunctions() {
        Log.d(LOG_TAG, "getFunctions()");
        // Keys are the names the ActionScript side uses to call each function.
        Map<String,FREFunction> functionMap = new HashMap<String,FREFunction>();
        functionMap.put("GLGTenjinSetup", new Setup());
        functionMap.put("GLGTenjinSetAppStoreType", new SetAppStoreType());
        functionMap.put("GLGTenjinOptIn", new OptIn());
        functionMap.put("GLGTenjinOptOut", new OptOut());
        functionMap.put("GLGTenjinOptInOutUsingCMP", new OptInOutUsingCMP());
		functionMap.put("GLGTenjinConnect", new Connect());
        functionMap.put("GLGTenjinTransaction", new Transaction());
        functionMap.put("GLGTenjinEventWithValue", new SendEvent());
        functionMap.put("GLGTenjinEventWithNameAndValue", new SendEventWithValue());
        return functionMap;
    }
    
    /**
     * Returns the cached instance without looking at apiKey again, so a later setup with another
     * key does not change an SDK that is already built.
     */
    private TenjinSDK getSdk() {
        if(_sdk == null) {
            _sdk = TenjinSDK.getInstance(this.getActivity(), apiKey);
        }
        return _sdk;
    }

    public void setup(final String apiKey) {
        Log.i(LOG_TAG, "setup()");
        // Only stores the key; getSdk builds the SDK with it later.
        this.apiKey = apiKey;
    }
    
    public void setAppStoreType(final String storeType) {
        Log.i(LOG_TAG, "setAppStoreType() @ StoreType: " + storeType);
        // Matching is exact and case-sensitive: "amazon" selects amazon, while "Amazon" or "ios"
        // falls through to other; a null storeType throws before any case is tried.
        switch(storeType) {
        case "googleplay":
            this.getSdk().setAppStore(TenjinSDK.AppStoreType.googleplay);
            break;
        case "amazon":
            this.getSdk().setAppStore(TenjinSDK.AppStoreType.amazon);
            break;
        case "unspecified":
            this.getSdk().setAppStore(TenjinSDK.AppStoreType.unspecified);
            break;
        default:
            this.getSdk().setAppStore(TenjinSDK.AppStoreType.other);
            break;
        }
    }
    
    public void optIn() {
        Log.i(LOG_TAG, "optIn()");
        this.getSdk().optIn();
    }
    public void optOut() {
        Log.i(LOG_TAG, "optOut()");
        this.getSdk().optOut();
    }
    public Boolean optInOutUsingCMP() {
        Log.i(LOG_TAG, "optInOutUsingCMP()");
        // Returns the SDK's Boolean as is, and the caller unboxes it.
        return this.getSdk().optInOutUsingCMP();
    }
    
    public void connect() {
        Log.i(LOG_TAG, "connect()");
        this.getSdk().connect();
    }
    
    public void transaction(final String productId, final String productName, final int quantity, final double price) {
        Log.i(LOG_TAG, "transaction()");
        this.getSdk().transaction(productId, productName, quantity, price);
    }
    
    public void eventWithName(final String eventName) {
        Log.i(LOG_TAG, "eventWithName() @ EventName: " + eventName);
        this.getSdk().eventWithName(eventName);
    }
    
    public void eventWithNameAndValue(final String eventName, final String value) {
        Log.i(LOG_TAG, "eventWithNameAndValue() @ EventName: " + eventName + ", Value: " + value);
        this.getSdk().eventWithNameAndValue(eventName, value);
    }
}
