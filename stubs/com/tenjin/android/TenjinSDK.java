// Stand-in for Tenjin's attribution SDK (an ad service), which no registry serves.
package com.tenjin.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * One instance per app. Each record the SDK would send to Tenjin is one log line under the tag
 * TenjinSDK instead; while opted out, nothing is sent.
 */
public class TenjinSDK {
    public enum AppStoreType { unspecified, googleplay, amazon, other }

    private static final String TAG = "TenjinSDK";
    private static TenjinSDK instance;

    private final Context app;
    private AppStoreType appStore = AppStoreType.unspecified;
    private boolean optedIn = true;

    private TenjinSDK(Context app) {
        this.app = app;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("A Tenjin API key is required.");
        }
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new TenjinSDK(app);
        }
        return instance;
    }

    public void setAppStore(AppStoreType appStore) {
        this.appStore = appStore;
    }

    public void optIn() {
        optedIn = true;
    }

    public void optOut() {
        optedIn = false;
    }

    /**
     * Opts in when the CMP's IAB TCF values say GDPR does not apply or purpose 1 (store and read
     * information on a device) is consented, else out.
     */
    public boolean optInOutUsingCMP() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        boolean gdprApplies = preferences.getInt("IABTCF_gdprApplies", 0) == 1;
        String purposeConsents = preferences.getString("IABTCF_PurposeConsents", "");
        optedIn = !gdprApplies || purposeConsents.startsWith("1");
        return optedIn;
    }

    public void connect() {
        send("connect");
    }

    public void transaction(String productId, String productName, int quantity, double price) {
        send("purchase product_id=" + productId + ", product_name=" + productName + ", quantity=" + quantity
                + ", price=" + price);
    }

    public void eventWithName(String name) {
        send("event name=" + name);
    }

    /** The value must be a whole number; any other value drops the event. */
    public void eventWithNameAndValue(String name, String value) {
        try {
            send("event name=" + name + ", value=" + Integer.parseInt(value));
        } catch (NumberFormatException e) {
            Log.w(TAG, "Event " + name + " dropped: its value " + value + " is not a whole number.");
        }
    }

    private void send(String record) {
        if (optedIn) {
            Log.i(TAG, record + ", app_store=" + appStore);
        }
    }
}
