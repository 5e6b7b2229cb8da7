/*
 * Tests the consent extension through AirRuntime, with functions prefixed jp.alnovik.UMP.,
 * asserting on status events, returned values and log lines. requestUpdate() builds the JSON
 * request with a debug geography and one test device id, which most tests issue before reading
 * state. requestUpdateInEea() uses geography 1 and clears the resulting success event. The tests
 * cover the debug settings kept from a request, request errors, consent and privacy-options state
 * for each geography, loading and showing forms, reset, and dispose.
 */
package jp.alnovik.ump;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import jp.alnovik.AirRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UmpExtensionTest {
    private static final String UMP = "jp.alnovik.UMP.";
    private static final String APP_ID = "\"adMobAppId\":\"ca-app-pub-0000000000000000~0000000000\"";
    private final AirRuntime air = new AirRuntime(new Extension());

    private void requestUpdate(int debugGeography, String testDeviceHashedId) throws Exception {
        // Builds the request by string concatenation; the id is placed inside quotes without
        // escaping, so it must not contain a quote.
        air.call(UMP + "RequestConsentInfoUpdate", "{" + APP_ID + ",\"tagForUnderAgeOfConsent\":false,"
                + "\"consentDebugSettings\":{\"debugGeography\":" + debugGeography
                + ",\"testDeviceHashedIds\":[\"" + testDeviceHashedId + "\"]}}");
    }

    private void requestUpdateInEea() throws Exception {
        requestUpdate(1, "");
        air.events.clear();
    }

    private int consentStatus() throws Exception {
        return air.call(UMP + "GetConsentStatus").getAsInt();
    }

    private boolean bool(String name) throws Exception {
        return air.call(UMP + name).getAsBool();
    }

    @Test
    public void requestConsentInfoUpdateKeepsItsDebugSettings() throws Exception {
        // Before any request, the debug geography reads -1.
        assertEquals(-1, air.call(UMP + "GetDebugGeography").getAsInt());
        requestUpdate(1, "not this device");
        assertEquals(asList("consent_info_update_success "), air.events);
        assertEquals(1, air.call(UMP + "GetDebugGeography").getAsInt());
        assertFalse(bool("IsTestDevice"));
        // The extension logs this device's hashed id as the last word of a line containing hashed
        // id. Feeding that word back as a test device id makes IsTestDevice true.
        String hint = AirRuntime.logs("UserMessagingPlatform").stream().filter(line -> line.contains("hashed id"))
                .findFirst().get();
        requestUpdate(1, hint.substring(hint.lastIndexOf(' ') + 1));
        assertTrue(bool("IsTestDevice"));
    }

    @Test
    public void requestConsentInfoUpdateErrors() throws Exception {
        air.call(UMP + "RequestConsentInfoUpdate", "{\"tagForUnderAgeOfConsent\":true}");
        assertEquals(1, air.events.size());
        // A request without adMobAppId fails with a single failure event whose level is a JSON
        // error object with error_code 1.
        assertTrue(air.events.get(0).startsWith("consent_info_update_failure {\"error_code\":1,\"message\":\"No AdMob app id"));
        air.call(UMP + "RequestConsentInfoUpdate", "not json");
        air.call(UMP + "RequestConsentInfoUpdate");
        // Text that is not JSON and a missing argument raise no event; each logs the same
        // parse-failed line, which gives two.
        assertEquals(1, air.events.size());
        assertEquals(2, AirRuntime.logs("jp.alnovik.UMP").stream()
                .filter(line -> line.equals("[Context] requestConsentInfoUpdate() @ Parameter json parse failed.")).count());
    }

    @Test
    public void consentStateFollowsTheRegion() throws Exception {
        requestUpdateInEea();
        // With geography 1 the status is 2, ads cannot be requested and a form is available; with
        // geography 2 the status is 1, ads are allowed and there is no form.
        assertEquals(2, consentStatus());
        assertFalse(bool("CanRequestAds"));
        assertEquals("REQUIRED", air.call(UMP + "GetPrivacyOptionsRequirementStatus").getAsString());
        assertTrue(bool("IsConsentFormAvailable"));
        requestUpdate(2, "");
        assertEquals(1, consentStatus());
        assertTrue(bool("CanRequestAds"));
        assertEquals("NOT_REQUIRED", air.call(UMP + "GetPrivacyOptionsRequirementStatus").getAsString());
        assertFalse(bool("IsConsentFormAvailable"));
    }

    @Test
    public void loadedConsentFormObtainsConsentWhenShown() throws Exception {
        requestUpdateInEea();
        air.call(UMP + "LoadConsentForm");
        air.call(UMP + "Show");
        // Showing the loaded form raises a dismissed event with an empty level and sets status 3,
        // which a later request keeps.
        assertEquals(asList("consent_form_load_success ", "consent_form_dismissed "), air.events);
        assertEquals(3, consentStatus());
        assertTrue(bool("CanRequestAds"));
        requestUpdateInEea();
        assertEquals(3, consentStatus());
    }

    @Test
    public void consentFormErrors() throws Exception {
        air.call(UMP + "Show");
        requestUpdate(2, "");
        // Show without a loaded form gives event 0, and the request adds its success event at
        // index 1. Removing that event leaves only the two form errors, since under geography 2 no
        // form can load.
        air.events.remove(1);
        air.call(UMP + "LoadConsentForm");
        assertEquals(asList("consent_form_dismissed {\"error_code\":\"\",\"message\":\"LoadConsentForm not completed.\"}",
                "consent_form_load_failure {\"error_code\":3,\"message\":\"No consent form is available.\"}"), air.events);
    }

    @Test
    public void loadAndShowConsentFormIfRequired() throws Exception {
        air.call(UMP + "LoadAndShowConsentFormIfRequired");
        // Without a prior request the call dismisses with error code 3; after a geography 1
        // request it dismisses with {} and the status becomes 3.
        assertTrue(air.events.get(0).startsWith("consent_form_dismissed {\"error_code\":3,"));
        requestUpdateInEea();
        air.call(UMP + "LoadAndShowConsentFormIfRequired");
        assertEquals(asList("consent_form_dismissed {}"), air.events);
        assertEquals(3, consentStatus());
    }

    @Test
    public void privacyOptionsFormShowsOnlyWhereRequired() throws Exception {
        requestUpdateInEea();
        air.call(UMP + "ShowPrivacyOptionsForm");
        requestUpdate(2, "");
        air.call(UMP + "ShowPrivacyOptionsForm");
        assertEquals("consent_form_dismissed {}", air.events.get(0));
        // Event 0 is the dismissal under geography 1 and event 1 is the next request's success
        // event. Event 2 is the dismissal under geography 2, which carries error code 3.
        assertTrue(air.events.get(2).startsWith("consent_form_dismissed {\"error_code\":3,"));
    }

    @Test
    public void resetForgetsConsent() throws Exception {
        requestUpdateInEea();
        air.call(UMP + "Reset");
        // Reset brings the status back to 0 and the privacy options requirement to UNKNOWN.
        assertEquals(0, consentStatus());
        assertEquals("UNKNOWN", air.call(UMP + "GetPrivacyOptionsRequirementStatus").getAsString());
    }

    @Test
    public void disposeDropsTheLoadedForm() throws Exception {
        requestUpdateInEea();
        air.call(UMP + "LoadConsentForm");
        air.extension.dispose();
        air.createContext();
        // Clears the events from before dispose so that index 0 is the Show result, which shows
        // the loaded form was dropped.
        air.events.clear();
        air.call(UMP + "Show");
        assertTrue(air.events.get(0).contains("LoadConsentForm not completed."));
    }
}
