// Stand-in for the AppLovin MAX SDK (an ad service), which no registry serves in the version the code calls.
package com.applovin.sdk;

/** The SDK's settings: verbose logging, mute, creative debugger and the consent flow. */
public class AppLovinSdkSettings {
    boolean verboseLogging;
    private boolean muted;
    private boolean creativeDebuggerEnabled;
    private final AppLovinTermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings =
            new AppLovinTermsAndPrivacyPolicyFlowSettings();

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        // Only stored, unlike MAX, where it mutes video ads.
        this.muted = muted;
    }

    public void setCreativeDebuggerEnabled(boolean creativeDebuggerEnabled) {
        this.creativeDebuggerEnabled = creativeDebuggerEnabled;
        android.util.Log.i("AppLovinSdk", "Creative debugger enabled: " + creativeDebuggerEnabled);
    }

    public AppLovinTermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsAndPrivacyPolicyFlowSettings;
    }
}
