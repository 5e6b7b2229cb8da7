// Stand-in for Google's User Messaging Platform (consent) SDK, which no reachable registry serves.
package com.google.android.ump;

import android.app.Activity;

/** A consent form. It shows no UI: showing it records the user's consent as obtained. */
public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        consentInformation.obtain();
        onDismissed.onConsentFormDismissed(null);
    }
}
