// Stand-in for Google's User Messaging Platform (consent) SDK, which no reachable registry serves.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** The app's consent state, kept in its SharedPreferences until reset(). */
public class ConsentInformation {
    /** Consent statuses as the UMP API numbers them. */
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static final String PREFERENCES = "com.google.android.ump.consent";
    private static final String STATUS = "consent_status";
    private static final String PRIVACY_OPTIONS = "privacy_options_requirement_status";
    private static final String FORM_AVAILABLE = "consent_form_available";
    private static final String UPDATED = "updated";
    private static final String APP_ID_KEY = "com.google.android.gms.ads.APPLICATION_ID";
    private static final Set<String> EEA = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
            "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"));

    final Context app;
    private final SharedPreferences preferences;

    ConsentInformation(Context app) {
        this.app = app;
        this.preferences = app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Works out whether consent is required where the user is, and whether a form is there to ask for it. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        String appId = params.adMobAppId != null ? params.adMobAppId : manifestAppId();
        if (appId == null || appId.isEmpty()) {
            onFailure.onConsentInfoUpdateFailure(new FormError(FormError.ErrorCode.INTERNAL_ERROR,
                    "No AdMob app id: set it in the parameters or the manifest's " + APP_ID_KEY + "."));
            return;
        }
        ConsentDebugSettings debug = params.getConsentDebugSettings();
        int geography = debug == null ? ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED : debug.getDebugGeography();
        // Whether the user is in the EEA is read from the device locale's country, whereas the
        // real SDK asks Google's servers. A debug geography other than DISABLED decides it
        // instead.
        boolean inEea = geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_DISABLED
                ? EEA.contains(Locale.getDefault().getCountry())
                : geography == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA;
        Log.i("UserMessagingPlatform", "Consent info update: appId=" + appId + ", inEea=" + inEea
                + ", tagForUnderAgeOfConsent=" + params.tagForUnderAgeOfConsent);
        int status = inEea
                ? (getConsentStatus() == ConsentStatus.OBTAINED ? ConsentStatus.OBTAINED : ConsentStatus.REQUIRED)
                : ConsentStatus.NOT_REQUIRED;
        preferences.edit()
                .putInt(STATUS, status)
                .putString(PRIVACY_OPTIONS, (inEea ? PrivacyOptionsRequirementStatus.REQUIRED
                        : PrivacyOptionsRequirementStatus.NOT_REQUIRED).name())
                .putBoolean(FORM_AVAILABLE, inEea)
                .putBoolean(UPDATED, true)
                .apply();
        // The success callback runs before this method returns, whereas the real SDK calls back
        // later, after its network request.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    private String manifestAppId() {
        try {
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(APP_ID_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
    }

    public int getConsentStatus() {
        return preferences.getInt(STATUS, ConsentStatus.UNKNOWN);
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.valueOf(
                preferences.getString(PRIVACY_OPTIONS, PrivacyOptionsRequirementStatus.UNKNOWN.name()));
    }

    public boolean isConsentFormAvailable() {
        return preferences.getBoolean(FORM_AVAILABLE, false);
    }

    public void reset() {
        preferences.edit().clear().apply();
    }

    boolean isUpdated() {
        return preferences.getBoolean(UPDATED, false);
    }

    /** What a shown form records. */
    void obtain() {
        preferences.edit().putInt(STATUS, ConsentStatus.OBTAINED).apply();
    }
}
