// Stand-in for the AppLovin MAX SDK (an ad service), which no registry serves in the version the code calls.
package com.applovin.sdk;

/** What initialize() hands its listener. */
public class AppLovinSdkConfiguration {
    public enum ConsentFlowUserGeography { UNKNOWN, GDPR, OTHER }

    private final String countryCode;
    private final ConsentFlowUserGeography consentFlowUserGeography;

    AppLovinSdkConfiguration(String countryCode, ConsentFlowUserGeography consentFlowUserGeography) {
        this.countryCode = countryCode;
        this.consentFlowUserGeography = consentFlowUserGeography;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public ConsentFlowUserGeography getConsentFlowUserGeography() {
        return consentFlowUserGeography;
    }
}
