/*
 * Bridges an AIR native extension to the User Messaging Platform consent SDK. getFunctions maps
 * each ActionScript-callable name to a function object. The public methods either query
 * ConsentInformation synchronously or start the SDK's asynchronous calls. The asynchronous calls
 * report back through dispatchStatusEventAsync with an event code and either a JSON string holding
 * error_code and message, or an empty payload. State is kept between calls: ConsentInformation is
 * fetched once, debug settings come from the last parsed requestConsentInfoUpdate, and the form
 * comes from the last successful loadConsentForm. For that reason, show only presents a form after
 * loadConsentForm has succeeded.
 */
package jp.alnovik.ump;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.HashMap;
import java.util.Map;

import jp.alnovik.ump.functions.CanRequestAds;
import jp.alnovik.ump.functions.GetConsentStatus;
import jp.alnovik.ump.functions.GetDebugGeography;
import jp.alnovik.ump.functions.GetPrivacyOptionsRequirementStatus;
import jp.alnovik.ump.functions.IsConsentFormAvailable;
import jp.alnovik.ump.functions.IsTestDevice;
import jp.alnovik.ump.functions.LoadAndShowConsentFormIfRequired;
import jp.alnovik.ump.functions.LoadConsentForm;
import jp.alnovik.ump.functions.RequestConsentInfoUpdate;
import jp.alnovik.ump.functions.Reset;
import jp.alnovik.ump.functions.Show;
import jp.alnovik.ump.functions.ShowPrivacyOptionsForm;
import jp.alnovik.ump.utils.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class Context extends FREContext {

    private final String CLASS_NAME = "Context";

    @Override
    public Map<String, FREFunction> getFunctions()
    {
        Log.d(CLASS_NAME, "getFunctions()");
        // A fresh map is built on each call. Each key is the extension ID plus a method name, for
        // example "jp.alnovik.UMP.Show", and must match the name the ActionScript side invokes.
        Map<String, FREFunction> ret = new HashMap<>();
        ret.put(Extension.EXTENSION_ID + ".GetDebugGeography", new GetDebugGeography());
        ret.put(Extension.EXTENSION_ID + ".IsTestDevice", new IsTestDevice());
        ret.put(Extension.EXTENSION_ID + ".Show", new Show());

        ret.put(Extension.EXTENSION_ID + ".CanRequestAds", new CanRequestAds());
        ret.put(Extension.EXTENSION_ID + ".GetConsentStatus", new GetConsentStatus());
        ret.put(Extension.EXTENSION_ID + ".GetPrivacyOptionsRequirementStatus", new GetPrivacyOptionsRequirementStatus());
        ret.put(Extension.EXTENSION_ID + ".IsConsentFormAvailable", new IsConsentFormAvailable());
        ret.put(Extension.EXTENSION_ID + ".RequestConsentInfoUpdate", new RequestConsentInfoUpdate());
        ret.put(Extension.EXTENSION_ID + ".Reset", new Reset());
        ret.put(Extension.EXTENSION_ID + ".LoadAndShowConsentFormIfRequired", new LoadAndShowConsentFormIfRequired());
        ret.put(Extension.EXTENSION_ID + ".LoadConsentForm", new LoadConsentForm());
        ret.put(Extension.EXTENSION_ID + ".ShowPrivacyOptionsForm", new ShowPrivacyOptionsForm());

        return ret;
    }

    @Override
    public void dispose()
    {
        // Only logs; the cached consent information, form and debug settings are left as they are.
        Log.d(CLASS_NAME, "dispose()");
    }




    /**
     * Cached on first access; getConsentInformation returns this field.
     */
    private ConsentInformation _consentInformation;
    /**
     * Set only by a successful loadConsentForm. While it is null, show() reports an error instead
     * of presenting anything.
     */
    private ConsentForm _consentForm;
    /**
     * Null until a requestConsentInfoUpdate call parses its parameters; both debug getters check
     * for that null.
     */
    private ConsentDebugSettings _debugSettings;

    private ConsentDebugSettings debugSettings() {
        return _debugSettings;
    }

    /**
     * Fetched on first use from the current activity, so an activity must exist then. Later calls
     * return the cached instance.
     */
    public ConsentInformation getConsentInformation(){
        if(_consentInformation == null){
            _consentInformation = UserMessagingPlatform.getConsentInformation(getActivity());
        }
        return _consentInformation;
    }


    /**
     * Returns -1 when no debug settings are recorded; otherwise returns the geography integer from
     * the last request's settings.
     */
    public int getDebugGeography(){
        if (debugSettings() == null) {
            return -1;
        }else{
            return debugSettings().getDebugGeography();
        }
    }

    /**
     * Reports false when no debug settings are recorded.
     */
    public Boolean isTestDevice(){
        if(debugSettings() == null){
            return false;
        }else{
            return debugSettings().isTestDevice();
        }
    }

    public void show(){
        // With no loaded form, the same consent_form_dismissed event is sent, but with an empty
        // error_code and a message. The ActionScript side must therefore inspect the payload to
        // tell this case from a real dismissal.
        if(_consentForm == null){
            JSONObject res = new JSONObject();
            try{
                res.put("error_code", "");
                res.put("message", "LoadConsentForm not completed.");
            }catch (Exception e){
                Log.e(CLASS_NAME, "show() @ Response json create failed.");
                Log.e(CLASS_NAME, e.getMessage());
            }
            dispatchStatusEventAsync("consent_form_dismissed", res.toString());
        }else{
            _consentForm.show(
                    getActivity(),
                    loadAndShowError->{
                        // A null error sends an empty string payload, whereas
                        // loadAndShowConsentFormIfRequired and showPrivacyOptionsForm send "{}" in
                        // that case.
                        if(loadAndShowError != null) {
                            JSONObject res = new JSONObject();
                            try{
                                res.put("error_code", loadAndShowError.getErrorCode());
                                res.put("message", loadAndShowError.getMessage());
                            }catch (Exception e){
                                Log.e(CLASS_NAME, "show() @ Response json create failed.");
                                Log.e(CLASS_NAME, e.getMessage());
                            }
                            dispatchStatusEventAsync("consent_form_dismissed", res.toString());
                        }else{
                            dispatchStatusEventAsync("consent_form_dismissed", "");
                        }
                    });
        }
    }

    public Boolean canRequestAds(){
        return getConsentInformation().canRequestAds();
    }

    public int getConsentStatus(){
        return getConsentInformation().getConsentStatus();
    }

    public String getPrivacyOptionsRequirementStatus(){
        // Sends the enum constant's name as a string, such as REQUIRED, rather than a number.
        return getConsentInformation().getPrivacyOptionsRequirementStatus().toString();
    }

    public Boolean isConsentFormAvailable(){
        return getConsentInformation().isConsentFormAvailable();
    }

    /**
     * surfaceParameter must be a JSON object string. Its optional keys are
     * tagForUnderAgeOfConsent, adMobAppId and consentDebugSettings, the last holding
     * debugGeography and a testDeviceHashedIds array. Any parse error logs and returns before the
     * SDK is contacted, so no success or failure event is ever dispatched for that call.
     */
    public void requestConsentInfoUpdate(String surfaceParameter){
        Log.i(CLASS_NAME, "requestConsentInfoUpdate() @ " + surfaceParameter);

        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        try {
            JSONObject surfaceParameterJson = new JSONObject(surfaceParameter);
            // Unlike the other keys, a JSON null is not skipped here. getBoolean then throws, and
            // the whole request is abandoned.
            if(surfaceParameterJson.has("tagForUnderAgeOfConsent")){
                builder.setTagForUnderAgeOfConsent(surfaceParameterJson.getBoolean("tagForUnderAgeOfConsent"));
            }

            if(surfaceParameterJson.has("adMobAppId") && !surfaceParameterJson.isNull("adMobAppId")){
                builder.setAdMobAppId(surfaceParameterJson.getString("adMobAppId"));
            }

            if(surfaceParameterJson.has("consentDebugSettings") && !surfaceParameterJson.isNull("consentDebugSettings")){
                JSONObject consentDebugSettingsJson = surfaceParameterJson.getJSONObject("consentDebugSettings");
                // The debug builder takes the activity as its context.
                ConsentDebugSettings.Builder debugBuilder = new ConsentDebugSettings.Builder(getActivity());

                if(consentDebugSettingsJson.has("debugGeography") && !consentDebugSettingsJson.isNull("debugGeography")){
                    debugBuilder.setDebugGeography(consentDebugSettingsJson.getInt("debugGeography")); 
                }

                if(consentDebugSettingsJson.has("testDeviceHashedIds") && !consentDebugSettingsJson.isNull("testDeviceHashedIds")){
                    JSONArray testDeviceHashedIds = surfaceParameterJson.getJSONObject("consentDebugSettings").getJSONArray("testDeviceHashedIds");
                    for (int i = 0;i< testDeviceHashedIds.length();i++){
                        debugBuilder.addTestDeviceHashedId(testDeviceHashedIds.getString(i));
                    }
                }

                // Debug settings are attached only when consentDebugSettings is present and not
                // null.
                builder.setConsentDebugSettings(debugBuilder.build());
            }
        }catch (Exception e){
            Log.e(CLASS_NAME, "requestConsentInfoUpdate() @ Parameter json parse failed.");
            Log.e(CLASS_NAME, e.getMessage());
            return;
        }

        // Request params. e.g. setTagForUnderAgeOfConsent(true)

        ConsentRequestParameters params = builder.build();
        // Overwritten on every request that parses, so the debug getters reflect the most recent
        // request rather than the first one.
        _debugSettings = params.getConsentDebugSettings();

        // Requesting an update to consent information

        getConsentInformation().requestConsentInfoUpdate(
                getActivity(),
                params,
                ()->{
                    // Success and failure are dispatched under separate event codes; only failure
                    // carries the JSON error payload.
                    Log.i(CLASS_NAME, "requestConsentInfoUpdate() @ Success.");
                    dispatchStatusEventAsync("consent_info_update_success", "");
                },
                (error)->{
                    JSONObject res = new JSONObject();
                    try{
                        res.put("error_code", error.getErrorCode());
                        res.put("message", error.getMessage());
                    }catch (Exception e){
                        Log.e(CLASS_NAME, "requestConsentInfoUpdate() @ Response json create failed.");
                        Log.e(CLASS_NAME, e.getMessage());
                    }
                    Log.e(CLASS_NAME, "requestConsentInfoUpdate() @ Error. " + res);
                    dispatchStatusEventAsync("consent_info_update_failure", res.toString());
                });

    }

    public void reset(){
        // Clears consent state through the cached ConsentInformation. The stored form and debug
        // settings are not cleared.
        getConsentInformation().reset();
    }

    public void loadAndShowConsentFormIfRequired(){
        // The callback fires once. A null error leaves res empty, so the dispatched payload is
        // "{}"; otherwise the payload carries the error code and message.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                getActivity(),
                (loadAndShowError)->{
                    JSONObject res = new JSONObject();
                    if(loadAndShowError != null) {
                        try{
                            res.put("error_code", loadAndShowError.getErrorCode());
                            res.put("message", loadAndShowError.getMessage());
                        }catch (Exception e){
                            Log.e(CLASS_NAME, "loadAndShowConsentFormIfRequired() @ Response json create failed.");
                            Log.e(CLASS_NAME, e.getMessage());
                        }
                    }
                    Log.e(CLASS_NAME, "loadAndShowConsentFormIfRequired() @ Error. " + res);
                    dispatchStatusEventAsync("consent_form_dismissed", res.toString());
                }
        );
    }

    public void loadConsentForm(){
        UserMessagingPlatform.loadConsentForm(
                getActivity(),
                (consentForm)->{
                    // Kept for show(); each successful load replaces the previously stored form.
                    this._consentForm = consentForm;
                    dispatchStatusEventAsync("consent_form_load_success", "");
                },
                (error)->{
                    JSONObject res = new JSONObject();
                    try{
                        res.put("error_code", error.getErrorCode());
                        res.put("message", error.getMessage());
                    }catch (Exception e){
                        Log.e(CLASS_NAME, "loadConsentForm() @ Response json create failed.");
                        Log.e(CLASS_NAME, e.getMessage());
                    }
                    dispatchStatusEventAsync("consent_form_load_failure", res.toString());
                }
        );
    }

    public void showPrivacyOptionsForm(){
        // Reports through the same consent_form_dismissed event as the other forms. A null error
        // yields the payload "{}".
        UserMessagingPlatform.showPrivacyOptionsForm(
                getActivity(),
                (showPrivacyError)->{
                    JSONObject res = new JSONObject();
                    if(showPrivacyError != null) {
                        try{
                            res.put("error_code", showPrivacyError.getErrorCode());
                            res.put("message", showPrivacyError.getMessage());
                        }catch (Exception e){
                            Log.e(CLASS_NAME, "showPrivacyOptionsForm() @ Response json create failed.");
                            Log.e(CLASS_NAME, e.getMessage());
                        }
                    }
                    dispatchStatusEventAsync("consent_form_dismissed", res.toString());
                }
        );

    }
}
