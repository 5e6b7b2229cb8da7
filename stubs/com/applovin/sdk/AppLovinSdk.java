// Stand-in for the AppLovin MAX SDK (an ad service), which no registry serves in the version the code calls.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

/** One per app: its settings, and whether it is initialized. */
public class AppLovinSdk {
    private static final String TAG = "AppLovinSdk";
    private static AppLovinSdk instance;

    private final Context app;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private boolean initialized;

    private AppLovinSdk(Context app) {
        this.app = app;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new AppLovinSdk(app);
        }
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Applies the settings, marks the SDK initialized and calls back at once. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        AppLovinTermsAndPrivacyPolicyFlowSettings flow = settings.getTermsAndPrivacyPolicyFlowSettings();
        Log.i(TAG, "initialize: sdkKey=" + configuration.sdkKey + ", mediationProvider=" + configuration.mediationProvider
                + ", verbose=" + settings.verboseLogging);
        Log.i(TAG, "terms and privacy policy flow: enabled=" + flow.enabled + ", privacyPolicyUri=" + flow.privacyPolicyUri
                + ", termsOfServiceUri=" + flow.termsOfServiceUri + ", debugUserGeography=" + flow.debugUserGeography);
        initialized = true;
        // The geography comes only from the debug setting, else UNKNOWN, whereas the real SDK
        // works it out for the user.
        AppLovinSdkConfiguration.ConsentFlowUserGeography geography = flow.debugUserGeography != null
                ? flow.debugUserGeography : AppLovinSdkConfiguration.ConsentFlowUserGeography.UNKNOWN;
        listener.onSdkInitialized(new AppLovinSdkConfiguration(Locale.getDefault().getCountry(), geography));
    }

    public void showMediationDebugger() {
        // This only logs; the real SDK opens its mediation debugger screen.
        Log.i(TAG, "Mediation debugger opens.");
    }
}
