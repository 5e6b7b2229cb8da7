/*
 * Bridges an Adobe AIR native extension to the AppLovin MAX SDK on Android: getFunctions publishes
 * the ActionScript-callable function names, and the public methods initialize the SDK, set privacy
 * and consent options and manage one interstitial, one rewarded ad, one banner and one MREC at a
 * time. Consent options are only buffered in fields and applied when initializeSDK runs, so they
 * must be set first. The same context is registered as listener for every ad, so all SDK callbacks
 * funnel through the listener methods at the end. Each listener method formats the ad's details
 * and forwards them to ActionScript as a status event. dispose tears down every ad this context
 * still holds.
 */
package jp.alnovik.max;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.AppLovinTermsAndPrivacyPolicyFlowSettings;

import java.util.HashMap;
import java.util.Map;

import jp.alnovik.max.functions.CreateBanner;
import jp.alnovik.max.functions.CreateMRec;
import jp.alnovik.max.functions.DestroyBanner;
import jp.alnovik.max.functions.DestroyMRec;
import jp.alnovik.max.functions.HideBanner;
import jp.alnovik.max.functions.HideMRec;
import jp.alnovik.max.functions.InitializeInterstitialAd;
import jp.alnovik.max.functions.InitializeRewardedAd;
import jp.alnovik.max.functions.InitializeSDK;
import jp.alnovik.max.functions.IsInitializedSDK;
import jp.alnovik.max.functions.IsMuted;
import jp.alnovik.max.functions.IsReadyInterstitialAd;
import jp.alnovik.max.functions.IsReadyRewardedAd;
import jp.alnovik.max.functions.LoadInterstitialAd;
import jp.alnovik.max.functions.LoadRewardedAd;
import jp.alnovik.max.functions.SetConsentFlowSettings;
import jp.alnovik.max.functions.SetCreativeDebuggerEnabled;
import jp.alnovik.max.functions.SetDebugUserGeographyGDPR;
import jp.alnovik.max.functions.SetDoNotSell;
import jp.alnovik.max.functions.SetHasUserConsent;
import jp.alnovik.max.functions.SetIsAgeRestrictedUser;
import jp.alnovik.max.functions.SetMute;
import jp.alnovik.max.functions.ShowBanner;
import jp.alnovik.max.functions.ShowInterstitialAd;
import jp.alnovik.max.functions.ShowMRec;
import jp.alnovik.max.functions.ShowMediationDebugger;
import jp.alnovik.max.functions.ShowRewardedAd;
import jp.alnovik.max.functions.UpdateMRecPosition;
import jp.alnovik.max.utils.GGUtils;
import jp.alnovik.max.utils.Log;

public class Context extends FREContext implements
        MaxAdListener, MaxRewardedAdListener,
        MaxAdViewAdListener, MaxAdRevenueListener {
    private final String CLASS_NAME = Context.class.getSimpleName();

    // TODO Define SDK_KEY.
    private final String SDK_KEY = "YOUR_APPLOVIN_SDK_KEY";

    /**
     * Set true only inside the SDK's initialization callback and back to false by dispose; the
     * consent setters read it only to log a warning, never to refuse the change.
     */
    private Boolean isInitializedSDK = false;
    private AppLovinSdk _sdk = null;

    private MaxInterstitialAd interstitialAd = null;
    private MaxRewardedAd rewardedAd = null;
    /**
     * Non-null exactly while a banner exists; createBanner replaces it and destroyBanner clears
     * it, and the other banner methods log a warning and return while it is null.
     */
    private MaxAdView bannerView = null;
    private MaxAdView mrecView = null;

    /**
     * Placeholder created and cleared in the same calls as mrecView; updateMRecPosition resizes it
     * to the scaled MREC box, and show and hide toggle it along with the ad.
     */
    private View mrecDummyView;
    /**
     * Unscaled MREC size in pixels, from 300 by 250 dp in createMRec; updateMRecPosition divides
     * by mrecViewWidth, which is set in the same createMRec call that makes mrecView non-null.
     */
    private Integer mrecViewWidth = 0;
    private Integer mrecViewHeight = 0;

    /**
     * Only initializeSDK reads these four fields, so they take effect only on an initializeSDK
     * call that follows the setter.
     */
    private Boolean enableConsentFlow = false;
    private String privacyUrl = null;
    private String termsUrl = null;
    private Boolean enableDebugUserGeographyGDPR = false;

    /**
     * Releases every ad object this context created, takes its views off the screen and resets the
     * initialization flag. Each ad is destroyed before its reference is cleared, so no listener
     * callback reaches a half-torn-down object.
     */
    @Override
    public void dispose() {
        Log.d(CLASS_NAME, "dispose()");

        // The flag and SDK reference are cleared first; the SDK itself is not shut down here, only
        // this context's hold on it.
        isInitializedSDK = false;
        _sdk = null;

        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }

        if (rewardedAd != null) {
            rewardedAd.destroy();
            rewardedAd = null;
        }

        // The ad unit id only appears in the "Not found" warning, which these checks rule out.
        if (bannerView != null) {
            destroyBanner(null);
        }

        if (mrecView != null) {
            destroyMRec(null);
        }
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Log.d(CLASS_NAME, "getFunctions()");
        // Keys are the extension id plus a dot and a function name, for example EXTENSION_ID +
        // ".ShowBanner"; the ActionScript side calls the extension by these exact strings, so
        // renaming a key changes the public API.
        Map<String, FREFunction> functionMap = new HashMap();

        // General
        functionMap.put(Extension.EXTENSION_ID + ".InitializeSdk", new InitializeSDK());
        functionMap.put(Extension.EXTENSION_ID + ".IsInitializedSdk", new IsInitializedSDK());
        functionMap.put(Extension.EXTENSION_ID + ".SetHasUserConsent", new SetHasUserConsent());
        functionMap.put(Extension.EXTENSION_ID + ".SetIsAgeRestrictedUser", new SetIsAgeRestrictedUser());
        functionMap.put(Extension.EXTENSION_ID + ".SetDoNotSell", new SetDoNotSell());
        functionMap.put(Extension.EXTENSION_ID + ".SetConsentFlowSettings", new SetConsentFlowSettings());
        functionMap.put(Extension.EXTENSION_ID + ".SetDebugUserGeographyGDPR", new SetDebugUserGeographyGDPR());
        functionMap.put(Extension.EXTENSION_ID + ".IsMuted", new IsMuted());
        functionMap.put(Extension.EXTENSION_ID + ".SetMute", new SetMute());
        functionMap.put(Extension.EXTENSION_ID + ".ShowMediationDebugger", new ShowMediationDebugger());
        functionMap.put(Extension.EXTENSION_ID + ".SetCreativeDebuggerEnabled", new SetCreativeDebuggerEnabled());

        // Interstitial Ad
        functionMap.put(Extension.EXTENSION_ID + ".InitInterstitialAd", new InitializeInterstitialAd());
        functionMap.put(Extension.EXTENSION_ID + ".IsReadyInterstitialAd", new IsReadyInterstitialAd());
        functionMap.put(Extension.EXTENSION_ID + ".LoadInterstitialAd", new LoadInterstitialAd());
        functionMap.put(Extension.EXTENSION_ID + ".ShowInterstitialAd", new ShowInterstitialAd());

        // Rewarded Ad
        functionMap.put(Extension.EXTENSION_ID + ".InitRewardedAd", new InitializeRewardedAd());
        functionMap.put(Extension.EXTENSION_ID + ".IsReadyRewardedAd", new IsReadyRewardedAd());
        functionMap.put(Extension.EXTENSION_ID + ".LoadRewardedAd", new LoadRewardedAd());
        functionMap.put(Extension.EXTENSION_ID + ".ShowRewardedAd", new ShowRewardedAd());

        // Banner
        functionMap.put(Extension.EXTENSION_ID + ".CreateBanner", new CreateBanner());
        functionMap.put(Extension.EXTENSION_ID + ".ShowBanner", new ShowBanner());
        functionMap.put(Extension.EXTENSION_ID + ".HideBanner", new HideBanner());
        functionMap.put(Extension.EXTENSION_ID + ".DestroyBanner", new DestroyBanner());

        // MRec
        functionMap.put(Extension.EXTENSION_ID + ".CreateMRec", new CreateMRec());
        functionMap.put(Extension.EXTENSION_ID + ".UpdateMRecPosition", new UpdateMRecPosition());
        functionMap.put(Extension.EXTENSION_ID + ".ShowMRec", new ShowMRec());
        functionMap.put(Extension.EXTENSION_ID + ".HideMRec", new HideMRec());
        functionMap.put(Extension.EXTENSION_ID + ".DestroyMRec", new DestroyMRec());

        return functionMap;
    }

    // region General Methods

    public void initializeSDK(Boolean verboseLogging) {
        Log.i(CLASS_NAME, "initializeSDK()");

        // The init configuration carries the SDK key and activity and names MAX as mediation
        // provider; it is built here but only used by initialize below.
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                .builder(SDK_KEY, getActivity())
                .setMediationProvider("max")
                .build();

        // Settings come from the same AppLovinSdk instance before initialize is called, so
        // everything written to them below is in place when initialization starts.
        AppLovinSdkSettings settings = AppLovinSdk.getInstance(getActivity()).getSettings();
        AppLovinTermsAndPrivacyPolicyFlowSettings consentFlowSettings = settings.getTermsAndPrivacyPolicyFlowSettings();

        // Each option is only switched on, never off: when a flag is false the SDK keeps whatever
        // value it already had. A null Boolean here would throw NullPointerException on unboxing.
        if (verboseLogging) {
            settings.setVerboseLogging(true);
        }

        if (enableConsentFlow) {
            consentFlowSettings.setEnabled(true);
        }

        // Null and empty URLs are both skipped, leaving the SDK's own value; any other string goes
        // through Uri.parse.
        if (privacyUrl != null && !privacyUrl.isEmpty()) {
            consentFlowSettings.setPrivacyPolicyUri(Uri.parse(privacyUrl));
        }

        if (termsUrl != null && !termsUrl.isEmpty()) {
            consentFlowSettings.setTermsOfServiceUri(Uri.parse(termsUrl));
        }

        if (enableDebugUserGeographyGDPR) {
            consentFlowSettings.setDebugUserGeography(AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR);
        }

        // initialize returns at once and the lambda runs later, once the SDK is ready; only then
        // is the flag set and didInitializeSdk sent with an empty message, so isInitializedSDK()
        // reports false until that event.
        AppLovinSdk.getInstance(getActivity()).initialize(initConfig, sdkConfig -> {
            Log.i(CLASS_NAME, "initializeSDK() @ AppLovin SDK is initialized, start loading ads.");
            Log.i(CLASS_NAME, "initializeSDK() @ CountryCode: " + sdkConfig.getCountryCode());
            Log.i(CLASS_NAME, "initializeSDK() @ ConsentFlowUserGeography: " + sdkConfig.getConsentFlowUserGeography());

            isInitializedSDK = true;

            dispatchStatusEventAsync("didInitializeSdk", "");
        });
    }

    public boolean isInitializedSDK() {
        return isInitializedSDK;
    }

    /**
     * Privacy flags go straight to AppLovinPrivacySettings with the activity, unlike the consent
     * flow options, which wait in fields for initializeSDK.
     */
    public void setHasUserConsent(Boolean hasUserConsent) {
        AppLovinPrivacySettings.setHasUserConsent(hasUserConsent, getActivity());
    }

    public void setIsAgeRestrictedUser(Boolean isAgeRestrictedUser) {
        AppLovinPrivacySettings.setIsAgeRestrictedUser(isAgeRestrictedUser, getActivity());
    }

    public void setDoNotSell(Boolean doNotSell) {
        AppLovinPrivacySettings.setDoNotSell(doNotSell, getActivity());
    }

    /**
     * Stores all three values even after initialization, overwriting earlier ones. Passing
     * showFlow false clears the buffered flag, but initializeSDK never turns the flow off in the
     * SDK settings.
     */
    public void setConsentFlowSettings(Boolean showFlow, String privacyUrl, String termsUrl) {
        Log.d(CLASS_NAME, "setConsentFlowSettings() @ showFlow: " + showFlow);

        if (isInitializedSDK) {
            Log.w(CLASS_NAME, "setConsentFlowSettings() @ Consent flow settings must be done before SDK initialization.");
        }

        enableConsentFlow = showFlow;
        this.privacyUrl = privacyUrl;
        this.termsUrl = termsUrl;
    }

    /**
     * Nothing resets this flag, so once set every later initializeSDK call requests the GDPR debug
     * geography.
     */
    public void setDebugUserGeographyGDPR() {
        Log.d(CLASS_NAME, "setDebugUserGeographyGDPR()");

        if (isInitializedSDK) {
            Log.w(CLASS_NAME, "setDebugUserGeographyGDPR() @ Consent flow debug settings must be done before SDK initialization.");
        }

        enableDebugUserGeographyGDPR = true;
    }

    /**
     * Mute, mediation debugger and creative debugger calls go to the SDK instance directly and do
     * not check isInitializedSDK.
     */
    public boolean isMuted() {
        return AppLovinSdk.getInstance(getActivity()).getSettings().isMuted();
    }

    public void setMute(Boolean muted) {
        AppLovinSdk.getInstance(getActivity()).getSettings().setMuted(muted);
    }

    public void showMediationDebugger() {
        AppLovinSdk.getInstance(getActivity()).showMediationDebugger();
    }

    public void setCreativeDebuggerEnabled(Boolean enabled) {
        AppLovinSdk.getInstance(getActivity()).getSettings().setCreativeDebuggerEnabled(enabled);
    }

    // endregion General Methods

    // region Interstitial Ad Methods

    public void initializeInterstitialAd(String adUnitId) {
        // Each call builds a new MaxInterstitialAd and overwrites the field; this context becomes
        // its ad listener and revenue listener, so its events arrive at the shared callbacks
        // below.
        interstitialAd = new MaxInterstitialAd(adUnitId, getActivity());
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
    }

    /**
     * Returns false rather than throwing before initializeInterstitialAd has run or after dispose.
     */
    public boolean isReadyInterstitialAd() {
        if (interstitialAd == null) {
            Log.i(CLASS_NAME, "isReadyInterstitialAd() @ InterstitialAd is null.");
            return false;
        }

        return interstitialAd.isReady();
    }

    /**
     * Loading is asynchronous: the result arrives later as onAdLoaded or onAdLoadFailed, which
     * send didLoad or didFailToLoad.
     */
    public void loadInterstitialAd() {
        if (interstitialAd == null) {
            Log.i(CLASS_NAME, "loadInterstitialAd() @ InterstitialAd is null.");
            return;
        }

        interstitialAd.loadAd();
    }

    /**
     * Both guards only log and return, sending no event to ActionScript, so callers should wait
     * for didLoad or check isReadyInterstitialAd before showing.
     */
    public void showInterstitialAd() {
        if (interstitialAd == null) {
            Log.i(CLASS_NAME, "showInterstitialAd() @ InterstitialAd is null.");
            return;
        }

        if (!interstitialAd.isReady()) {
            Log.i(CLASS_NAME, "showInterstitialAd() @ InterstitialAd is not ready.");
            return;
        }

        interstitialAd.showAd();
    }

    // endregion

    // region Rewarded Ad Methods

    public void initializeRewardedAd(String adUnitId) {
        // Obtained through MaxRewardedAd.getInstance rather than a constructor; the listener calls
        // register this context for rewarded callbacks as well as the common ones.
        rewardedAd = MaxRewardedAd.getInstance(adUnitId, getActivity());
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(this);
    }

    public boolean isReadyRewardedAd() {
        if (rewardedAd == null) {
            Log.i(CLASS_NAME, "isReadyRewardedAd() @ RewardedAd is null.");
            return false;
        }

        return rewardedAd.isReady();
    }

    public void loadRewardedAd() {
        if (rewardedAd == null) {
            Log.i(CLASS_NAME, "loadRewardedAd() @ RewardedAd is null.");
            return;
        }

        rewardedAd.loadAd();
    }

    /**
     * Same two guards as showInterstitialAd: nothing is shown and no event is sent unless the ad
     * exists and reports ready.
     */
    public void showRewardedAd() {
        if (rewardedAd == null) {
            Log.i(CLASS_NAME, "showRewardedAd() @ RewardedAd is null.");
            return;
        }

        if (!rewardedAd.isReady()) {
            Log.i(CLASS_NAME, "showRewardedAd() @ RewardedAd is not ready.");
            return;
        }

        rewardedAd.showAd();
    }

    // endregion Rewarded Ad Methods

    // region Banner Methods

    public void createBanner(String adUnitId, String position) {
        Log.d(CLASS_NAME, "createBanner() @ AdUnitId:" + adUnitId + ", Position:" + position);

        // At most one banner exists: an existing one is removed and destroyed first, and the new
        // ad unit id is passed only for that call's logging.
        if (bannerView != null) {
            destroyBanner(adUnitId);
        }

        Activity activity = getActivity();
        bannerView = new MaxAdView(adUnitId, activity);
        // Placement is always "Footer", whatever position is requested; it appears in the
        // Placement field of every event message for this banner.
        bannerView.setPlacement("Footer");
        bannerView.setListener(this);
        bannerView.setRevenueListener(this);

        // Width fills the parent; height is the adaptive banner height in dp turned into pixels,
        // for example 50 dp at density 2.0 gives 100 px.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        bannerView.setExtraParameter("adaptive_banner", "true");

        // Place the banner according to the requested position.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        // params repeats the same width and height but adds the gravity; these are the layout
        // params the banner is attached with.
        params.gravity = convertPositionToGravity(position);

        bannerView.setBackgroundColor(Color.TRANSPARENT);
        // addContentView places the banner over the existing activity content, so it floats above
        // the app's own view at the chosen edge.
        activity.addContentView(bannerView, params);

        // Start loading banner ads.
        bannerView.loadAd();
    }

    public void showBanner(String adUnitId) {
        if (bannerView == null) {
            Log.w(CLASS_NAME, "showBanner() @ Not found banner. AdUnitId:" + adUnitId);
            return;
        }

        // Visibility and auto-refresh switch together: hideBanner stops fetching while the banner
        // is GONE, and showing restarts refresh. The ad unit id only appears in the warning.
        bannerView.setVisibility(View.VISIBLE);
        bannerView.startAutoRefresh();
    }

    public void hideBanner(String adUnitId) {
        if (bannerView == null) {
            Log.w(CLASS_NAME, "hideBanner() @ Not found banner. AdUnitId:" + adUnitId);
            return;
        }

        bannerView.setVisibility(View.GONE);
        bannerView.stopAutoRefresh();
    }

    public void destroyBanner(String adUnitId) {
        if (bannerView == null) {
            Log.w(CLASS_NAME, "destroyBanner() @ Not found banner. AdUnitId:" + adUnitId);
            return;
        }

        // The view is detached before destroy, and the field is cleared last so a repeated
        // destroyBanner only logs the warning.
        removeFromContent(bannerView);
        bannerView.destroy();
        bannerView = null;
    }

    // endregion Banner Methods

    // region MREC Methods

    public void createMRec(String adUnitId) {
        Log.d(CLASS_NAME, "createMRec() AdUnitId:" + adUnitId);

        // As with the banner, only one MREC exists; an existing one and its placeholder are torn
        // down before the new pair is built.
        if (mrecView != null) {
            destroyMRec(adUnitId);
        }

        Activity activity = getActivity();

        // Almost fully transparent placeholder covering the scaled MREC area.
        mrecDummyView = new View(activity);
        // The placeholder starts invisible and non-clickable so it neither shows nor takes touches
        // before showMRec; it is added before mrecView, so the ad is drawn on top of it.
        mrecDummyView.setVisibility(View.INVISIBLE);
        mrecDummyView.setBackgroundColor(Color.BLACK & 0x01FFFFFF);
        mrecDummyView.setClickable(false);
        activity.addContentView(mrecDummyView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Unlike the banner, the MREC format is passed explicitly, and placement is fixed as
        // "MRec".
        mrecView = new MaxAdView(adUnitId, MaxAdFormat.MREC, activity);
        mrecView.setPlacement("MRec");
        mrecView.setListener(this);
        mrecView.setRevenueListener(this);

        // Explicitly define the desired size of an MREC, convert dp to pixels.
        mrecViewWidth = AppLovinSdkUtils.dpToPx(activity, 300);
        mrecViewHeight = AppLovinSdkUtils.dpToPx(activity, 250);

        // A fully transparent background, so only the ad creative is drawn.
        mrecView.setBackgroundColor(Color.TRANSPARENT);
        // Attached at its unscaled pixel size with no gravity, so it sits at the top-left corner
        // until updateMRecPosition moves and scales it.
        activity.addContentView(mrecView, new FrameLayout.LayoutParams(mrecViewWidth, mrecViewHeight));

        // Start loading MREC ads.
        mrecView.loadAd();
    }

    /**
     * Positions both MREC views around the point (centerX, centerY), in the pixel coordinates that
     * setX and setY use.
     */
    public void updateMRecPosition(String adUnitId, float screenWidth, int centerX, int centerY) {
        Log.i(CLASS_NAME, "updateMRecPosition() @ AdUnitId:" + adUnitId
            + ", Width:" + screenWidth
            + ", CenterX:" + centerX
            + ", CenterY:" + centerY
        );

        // Only mrecView is checked; mrecDummyView is set and cleared in the same calls, so it is
        // non-null here too.
        if (mrecView == null) {
            Log.w(CLASS_NAME, "updateMRecPosition() @ Not found MRec. AdUnitId:" + adUnitId);
            return;
        }

        // Scale so that the MREC spans the given fraction of the screen width.
        float scale = GGUtils.getScreenWidth(getActivity()) * screenWidth / mrecViewWidth;
        // Example: a screen width of 1080 from GGUtils, screenWidth 0.5 and mrecViewWidth 900 px
        // (300 dp at density 3) give scale 1080 * 0.5 / 900 = 0.6; the placeholder becomes 540 by
        // 450 px (height 750 * 0.6, truncated by the int casts) with its top-left at centerX -
        // 270, centerY - 225.
        mrecDummyView.setLayoutParams(new FrameLayout.LayoutParams(
                (int)(mrecViewWidth * scale),
                (int)(mrecViewHeight * scale)
        ));
        mrecDummyView.setX(centerX - (mrecViewWidth * scale / 2.0f));
        mrecDummyView.setY(centerY - (mrecViewHeight * scale / 2.0f));

        // The ad keeps its 900 by 750 layout and is scaled visually instead; with the default
        // pivot at the view's center it covers the same 540 by 450 box as the placeholder.
        mrecView.setScaleX(scale);
        mrecView.setScaleY(scale);
        // Center the unscaled MREC on the given point; scaling happens around its center.
        mrecView.setX(centerX - mrecViewWidth / 2.0f);
        mrecView.setY(centerY - mrecViewHeight / 2.0f);
    }

    public void showMRec(String adUnitId) {
        Log.i(CLASS_NAME, "showMRec() @ AdUnitId:" + adUnitId);

        if (mrecView == null) {
            Log.w(CLASS_NAME, "showMRec() @ Not found MRec. AdUnitId:" + adUnitId);
            return;
        }

        // The placeholder and the ad become visible together and refresh restarts; hideMRec
        // reverses all three.
        mrecDummyView.setVisibility(View.VISIBLE);
        mrecView.setVisibility(View.VISIBLE);
        mrecView.startAutoRefresh();
    }

    public void hideMRec(String adUnitId) {
        if (mrecView == null) {
            Log.w(CLASS_NAME, "hideMRec() @ Not found MRec. AdUnitId:" + adUnitId);
            return;
        }

        // The ad stops refreshing while GONE, and the placeholder goes back to the invisible state
        // it was created in.
        mrecView.setVisibility(View.GONE);
        mrecView.stopAutoRefresh();
        mrecDummyView.setVisibility(View.INVISIBLE);
    }

    public void destroyMRec(String adUnitId) {
        if (mrecView == null) {
            Log.w(CLASS_NAME, "destroyMRec() @ Not found MRec. AdUnitId:" + adUnitId);
            return;
        }

        // Both views leave the screen and both references are cleared, so later MREC calls log
        // "Not found" until createMRec runs again.
        removeFromContent(mrecView);
        // The placeholder is only detached; it is a plain View with no SDK resources to destroy.
        removeFromContent(mrecDummyView);
        mrecView.destroy();
        mrecView = null;
        mrecDummyView = null;
    }

    // endregion MREC Methods

    private void removeFromContent(View view) {
        // A view that was never attached, or was already removed, has no ViewGroup parent, so
        // nothing happens; a null view would throw NullPointerException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private int convertPositionToGravity(String position) {
        // Maps the nine position strings to gravity flags; START and END follow layout direction,
        // so left and right swap in right-to-left layouts. Any other string logs a warning and
        // returns -1, and a null string throws NullPointerException in the switch.
        switch (position) {
            case "top_left": return Gravity.TOP | Gravity.START;
            case "top_center": return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case "top_right": return Gravity.TOP | Gravity.END;
            case "center_left": return Gravity.CENTER_VERTICAL | Gravity.START;
            case "centered": return Gravity.CENTER;
            case "center_right": return Gravity.CENTER_VERTICAL | Gravity.END;
            case "bottom_left": return Gravity.BOTTOM | Gravity.START;
            case "bottom_center": return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case "bottom_right": return Gravity.BOTTOM | Gravity.END;
            default: {
                Log.w(CLASS_NAME, "convertPositionToGravity() @ Not supported position. Position:" + position);
                return -1;
            }
        }
    }

    /**
     * Builds the comma-separated key:value text that every callback except onAdLoadFailed sends as
     * its event message; since all ads share these callbacks and the event codes do not name the
     * ad type, this text is what tells which ad unit and format an event belongs to.
     */
    public String makeMessage(MaxAd ad) {
        return "AdUnitID:" + ad.getAdUnitId()
                + ", AdNetworkName:" + ad.getNetworkName()
                + ", Placement:" + ad.getPlacement()
                + ", CreativeId:" + ad.getCreativeId()
                + ", DspName:" + ad.getDspName()
                + ", AdFormat:" + ad.getFormat().getLabel()
                + ", Revenue:" + ad.getRevenue()
                ;
    }

    // region MaxAdListener Methods

    @Override
    public void onAdLoaded(MaxAd ad) {
        // dispatchStatusEventAsync passes the event name as the status code and the message as the
        // level; each listener method below follows this pattern with its own code.
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdLoaded() @ " + message);

        dispatchStatusEventAsync("didLoad", message);
    }

    @Override
    public void onAdLoadFailed (String adUnitId, MaxError error) {
        // A failed load has no MaxAd, so only the ad unit id and the error code and message are
        // reported.
        String message = "AdUnitID:" + adUnitId
                + ", ErrorCode:" + error.getCode()
                + ", ErrorMessage:" + error.getMessage();
        Log.e(CLASS_NAME, "onAdLoadFailed() @ " + message);

        dispatchStatusEventAsync("didFailToLoad", message);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdDisplayed() @ " + message);

        dispatchStatusEventAsync("didDisplay", message);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // A display failure still has its ad, so the ad details come first and the error fields
        // are appended.
        String message = makeMessage(ad)
                + ", ErrorCode:" + error.getCode()
                + ", ErrorMessage:" + error.getMessage();
        Log.e(CLASS_NAME, "onAdDisplayFailed() @ " + message);

        dispatchStatusEventAsync("didFailToDisplay", message);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdHidden() @ " + message);

        dispatchStatusEventAsync("didHide", message);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdClicked() @ " + message);

        dispatchStatusEventAsync("didClick", message);
    }

    // endregion MaxAdListener Methods

    // region MaxRewardedAdListener Methods

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        // Rewarded callbacks carry the same ad details as the common ones, distinguished only by
        // their event codes.
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onRewardedVideoStarted() @ " + message);

        dispatchStatusEventAsync("didStartRewardedVideo", message);
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onRewardedVideoCompleted() @ " + message);

        dispatchStatusEventAsync("didCompleteRewardedVideo", message);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onUserRewarded() @ " + message);

        dispatchStatusEventAsync("didRewardUser", message);
    }

    // endregion MaxRewardedAdListener Methods

    // region MaxAdViewAdListener Methods

    @Override
    public void onAdExpanded(MaxAd ad) {
        // Expand and collapse come from the banner and MREC views, which register this context
        // through MaxAdView.setListener.
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdExpanded() @ " + message);

        dispatchStatusEventAsync("didAdExpanded", message);
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdCollapsed() @ " + message);

        dispatchStatusEventAsync("didAdCollapsed", message);
    }

    // endregion MaxAdViewAdListener Methods

    // region MaxAdRevenueListener Methods

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Revenue events can come from all four ad types, since each registers this context as
        // revenue listener; the amount is the Revenue field in the message.
        String message = makeMessage(ad);
        Log.d(CLASS_NAME, "onAdRevenuePaid() @ " + message);

        dispatchStatusEventAsync("didPayRevenue", message);
    }

    // endregion MaxAdRevenueListener Methods
}
