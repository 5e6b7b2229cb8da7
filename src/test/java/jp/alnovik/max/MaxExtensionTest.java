/*
 * Tests the ad extension through AirRuntime, calling functions named with the jp.alnovik.Max.
 * prefix. Assertions look at status events, stored preferences, the Android log and the views
 * added to the activity's content frame. Tests that need a ready SDK call initializeSdk(), which
 * also clears its didInitializeSdk event so later checks see only their own events. Banner and
 * MRec tests read the FrameLayout params and transforms of the attached views. Other tests cover
 * privacy flags, consent flow settings, mute, debugging aids, interstitial and rewarded
 * lifecycles, calls made too early or with missing arguments, and dispose.
 */
package jp.alnovik.max;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinPrivacySettings;

import jp.alnovik.AirRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MaxExtensionTest {
    /**
     * Prefix joined to each short function name these tests call.
     */
    private static final String MAX = "jp.alnovik.Max.";
    private final AirRuntime air = new AirRuntime(new Extension());

    /**
     * Calls a function with no arguments and reads its Boolean result.
     */
    private boolean bool(String name) throws Exception {
        return air.call(MAX + name).getAsBool();
    }

    private void initializeSdk() throws Exception {
        air.call(MAX + "InitializeSdk", true);
        // Drops the initialization event so the test that follows sees only the events of its own
        // calls.
        air.events.clear();
    }

    private FrameLayout.LayoutParams params(View view) {
        return (FrameLayout.LayoutParams) view.getLayoutParams();
    }

    @Test
    public void initializeSdkSendsDidInitializeSdk() throws Exception {
        assertFalse(bool("IsInitializedSdk"));
        air.call(MAX + "InitializeSdk", true);
        // The level is empty, so the recorded event is the code followed by a single space.
        assertEquals(asList("didInitializeSdk "), air.events);
        assertTrue(bool("IsInitializedSdk"));
    }

    @Test
    public void privacyFlagsAreStored() throws Exception {
        air.call(MAX + "SetHasUserConsent", true);
        air.call(MAX + "SetIsAgeRestrictedUser", true);
        air.call(MAX + "SetDoNotSell", false);
        // The privacy setters write to the SDK's own preferences file, which is read back here
        // under each flag's key.
        SharedPreferences flags = air.activity.getSharedPreferences(AppLovinPrivacySettings.PREFERENCES, 0);
        assertTrue(flags.getBoolean("has_user_consent", false));
        assertTrue(flags.getBoolean("is_age_restricted_user", false));
        assertFalse(flags.getBoolean("do_not_sell", true));
    }

    @Test
    public void consentFlowSetBeforeInitializingIsApplied() throws Exception {
        // Settings given before InitializeSdk are applied during it, as both the SDK log line and
        // the extension's geography log line below show.
        air.call(MAX + "SetConsentFlowSettings", true, "https://example.com/privacy", "https://example.com/terms");
        air.call(MAX + "SetDebugUserGeographyGDPR");
        air.call(MAX + "InitializeSdk", false);
        assertTrue(AirRuntime.logs("AppLovinSdk").contains("terms and privacy policy flow: enabled=true, "
                + "privacyPolicyUri=https://example.com/privacy, termsOfServiceUri=https://example.com/terms, "
                + "debugUserGeography=GDPR"));
        assertTrue(AirRuntime.logs("jp.alnovik.Max").contains("[Context] initializeSDK() @ ConsentFlowUserGeography: GDPR"));
    }

    @Test
    public void consentFlowWithoutItsSettersLeavesTheSdkDefaults() throws Exception {
        // Passing false with empty URIs leaves both URIs null in the SDK log.
        // SetDebugUserGeographyGDPR is not called, so the geography is null in the SDK log and
        // UNKNOWN in the extension's log.
        air.call(MAX + "SetConsentFlowSettings", false, "", "");
        air.call(MAX + "InitializeSdk", false);
        assertTrue(AirRuntime.logs("AppLovinSdk").contains("terms and privacy policy flow: enabled=false, "
                + "privacyPolicyUri=null, termsOfServiceUri=null, debugUserGeography=null"));
        assertTrue(AirRuntime.logs("jp.alnovik.Max").contains("[Context] initializeSDK() @ ConsentFlowUserGeography: UNKNOWN"));
    }

    @Test
    public void muteIsReadBack() throws Exception {
        air.call(MAX + "SetMute", true);
        assertTrue(bool("IsMuted"));
        air.call(MAX + "SetMute", false);
        assertFalse(bool("IsMuted"));
    }

    @Test
    public void debuggingAidsReachTheSdk() throws Exception {
        air.call(MAX + "ShowMediationDebugger");
        air.call(MAX + "SetCreativeDebuggerEnabled", true);
        // Both debugging aids log under the SDK tag, in call order.
        assertEquals(asList("Mediation debugger opens.", "Creative debugger enabled: true"), AirRuntime.logs("AppLovinSdk"));
    }

    @Test
    public void interstitialLoadsShowsAndIsUsedUp() throws Exception {
        air.call(MAX + "InitInterstitialAd", "inter-unit");
        air.call(MAX + "LoadInterstitialAd");
        // Loading before InitializeSdk fails at once, as a single event with error code -1 and the
        // not-initialized message.
        assertEquals(asList("didFailToLoad AdUnitID:inter-unit, ErrorCode:-1, ErrorMessage:The AppLovin SDK is not initialized."),
                air.events);
        initializeSdk();
        air.call(MAX + "LoadInterstitialAd");
        assertTrue(air.events.get(0).startsWith("didLoad AdUnitID:inter-unit, "));
        assertTrue(air.events.get(0).contains("AdFormat:INTER"));
        assertTrue(bool("IsReadyInterstitialAd"));
        air.events.clear();
        air.call(MAX + "ShowInterstitialAd");
        // Showing a loaded interstitial raises display, revenue and hide, in that order, and uses
        // the ad up.
        assertEquals(asList("didDisplay", "didPayRevenue", "didHide"), air.codes());
        assertFalse(bool("IsReadyInterstitialAd"));
        air.call(MAX + "ShowInterstitialAd");
        // A second show without a new load adds no events, so the count stays at three.
        assertEquals(3, air.events.size());
    }

    @Test
    public void rewardedAdRewardsTheUser() throws Exception {
        initializeSdk();
        air.call(MAX + "InitRewardedAd", "rewarded-unit");
        air.call(MAX + "ShowRewardedAd");
        // Showing a rewarded ad that was never loaded raises no event.
        assertTrue(air.events.isEmpty());
        air.call(MAX + "LoadRewardedAd");
        assertTrue(bool("IsReadyRewardedAd"));
        air.call(MAX + "ShowRewardedAd");
        assertEquals(asList("didLoad", "didDisplay", "didPayRevenue", "didStartRewardedVideo",
                "didCompleteRewardedVideo", "didRewardUser", "didHide"), air.codes());
        // Index 5 is didRewardUser, which comes after the video completes and before hide, and
        // carries the REWARDED format.
        assertTrue(air.events.get(5).contains("AdFormat:REWARDED"));
        assertFalse(bool("IsReadyRewardedAd"));
    }

    @Test
    public void bannerAtItsPositionHidesShowsIsClickedAndDestroyed() throws Exception {
        initializeSdk();
        air.call(MAX + "CreateBanner", "banner-unit", "bottom_center");
        // Right after creation the banner is the only child of the content frame.
        View banner = air.contentViews().get(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params(banner).width);
        // Width fills the parent while height is fixed at 150.
        assertEquals(150, params(banner).height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params(banner).gravity);
        assertEquals(asList("didLoad"), air.codes());
        air.call(MAX + "HideBanner", "banner-unit");
        // Hiding sets GONE, so the banner takes no space; ShowBanner sets it back to VISIBLE.
        assertEquals(View.GONE, banner.getVisibility());
        air.call(MAX + "ShowBanner", "banner-unit");
        assertEquals(View.VISIBLE, banner.getVisibility());
        // A click on the view reaches the extension's listener and arrives as a didClick event.
        banner.performClick();
        assertEquals(asList("didLoad", "didClick"), air.codes());
        air.call(MAX + "DestroyBanner", "banner-unit");
        assertTrue(air.contentViews().isEmpty());
        // Once destroyed, the unit is unknown, so showing it only logs a Not found line.
        air.call(MAX + "ShowBanner", "banner-unit");
        assertTrue(AirRuntime.logs("jp.alnovik.Max").contains("[Context] showBanner() @ Not found banner. AdUnitId:banner-unit"));
    }

    @Test
    public void bannerPositionsMapToGravities() throws Exception {
        List<String> positions = asList("top_left", "top_center", "top_right", "center_left", "centered",
                "center_right", "bottom_left", "bottom_center", "bottom_right", "middle");
        // Positions and gravities pair up by index; middle is not a supported position, so it gets
        // -1 and a log line.
        List<Integer> gravities = asList(Gravity.TOP | Gravity.START, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                Gravity.TOP | Gravity.END, Gravity.CENTER_VERTICAL | Gravity.START, Gravity.CENTER,
                Gravity.CENTER_VERTICAL | Gravity.END, Gravity.BOTTOM | Gravity.START,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.END, -1);
        for (int i = 0; i < positions.size(); i++) {
            air.call(MAX + "CreateBanner", "banner-unit", positions.get(i));
            List<View> views = air.contentViews();
            // The newest banner is read as the last child of the content frame, and the position
            // name labels any failure.
            assertEquals(positions.get(i), gravities.get(i).intValue(), params(views.get(views.size() - 1)).gravity);
        }
        assertTrue(AirRuntime.logs("jp.alnovik.Max").contains(
                "[Context] convertPositionToGravity() @ Not supported position. Position:middle"));
    }

    @Test
    public void mrecIsScaledAroundItsCentreShownHiddenAndEnded() throws Exception {
        initializeSdk();
        air.call(MAX + "CreateMRec", "mrec-unit");
        // The last two arguments are the centre point. The 540x450 placeholder therefore sits at
        // 540-270=270, 960-225=735. The 900x750 MRec is scaled by 0.6 to the same 540x450 around
        // its centre, so its unscaled box starts at 540-450=90, 960-375=585.
        air.call(MAX + "UpdateMRecPosition", "mrec-unit", 0.5, 540, 960);
        View placeholder = air.contentViews().get(0);
        View mrec = air.contentViews().get(1);
        assertEquals(asList(540, 450, 270f, 735f), asList(params(placeholder).width, params(placeholder).height,
                placeholder.getX(), placeholder.getY()));
        assertEquals(asList(900, 750, 0.6f, 90f, 585f), asList(params(mrec).width, params(mrec).height,
                mrec.getScaleX(), mrec.getX(), mrec.getY()));
        air.call(MAX + "ShowMRec", "mrec-unit");
        assertEquals(asList(View.VISIBLE, View.VISIBLE), asList(placeholder.getVisibility(), mrec.getVisibility()));
        air.call(MAX + "HideMRec", "mrec-unit");
        // Hiding makes the placeholder INVISIBLE, which keeps its space, and the MRec GONE.
        assertEquals(asList(View.INVISIBLE, View.GONE), asList(placeholder.getVisibility(), mrec.getVisibility()));
        air.call(MAX + "DestroyMRec", "mrec-unit");
        assertTrue(air.contentViews().isEmpty());
        air.call(MAX + "UpdateMRecPosition", "mrec-unit", 0.5, 100, 100);
        // After destroy, an update changes nothing: the detached placeholder keeps x 270 and a Not
        // found line is logged.
        assertEquals(270f, placeholder.getX(), 0);
        assertTrue(AirRuntime.logs("jp.alnovik.Max").contains(
                "[Context] updateMRecPosition() @ Not found MRec. AdUnitId:mrec-unit"));
    }

    @Test
    public void callsBeforeCreateOrInitOnlyLog() throws Exception {
        // Each of these six calls on an unknown unit logs one Not found line, which gives the
        // count of 6 below; the two full-screen calls made before their Init add no such line and
        // no event.
        for (String name : asList("ShowBanner", "HideBanner", "DestroyBanner", "ShowMRec", "HideMRec", "DestroyMRec")) {
            air.call(MAX + name, "unit");
        }
        air.call(MAX + "LoadInterstitialAd");
        air.call(MAX + "ShowRewardedAd");
        assertFalse(bool("IsReadyInterstitialAd"));
        assertFalse(bool("IsReadyRewardedAd"));
        assertTrue(air.events.isEmpty());
        assertEquals(6, AirRuntime.logs("jp.alnovik.Max").stream().filter(line -> line.contains("Not found")).count());
    }

    @Test
    public void missingArgumentsAreLoggedAndChangeNothing() throws Exception {
        // Each call here lacks an argument it needs. The failure is caught and logged as an
        // exception line naming the function, and it leaves no event, no view and mute still off.
        air.call(MAX + "InitializeSdk");
        air.call(MAX + "CreateBanner", "banner-unit");
        air.call(MAX + "SetMute");
        assertTrue(air.events.isEmpty());
        assertTrue(air.contentViews().isEmpty());
        assertFalse(bool("IsMuted"));
        assertEquals(asList("[InitializeSDK] Exception throws in call method.", "[CreateBanner] Exception throws in call method.",
                "[SetMute] Exception throws in call method."), AirRuntime.logs("jp.alnovik.Max").stream()
                .filter(line -> line.contains("Exception")).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void disposeDestroysTheAdsOnScreen() throws Exception {
        initializeSdk();
        air.call(MAX + "CreateBanner", "banner-unit", "top_center");
        air.call(MAX + "CreateMRec", "mrec-unit");
        MaxAdView banner = (MaxAdView) air.contentViews().get(0);
        // Dispose removes every view the banner and MRec added to the content frame.
        air.extension.dispose();
        assertTrue(air.contentViews().isEmpty());
        banner.performClick();
        // A click on the removed banner raises no event, so only the two load events remain.
        assertEquals(asList("didLoad", "didLoad"), air.codes());
    }
}
