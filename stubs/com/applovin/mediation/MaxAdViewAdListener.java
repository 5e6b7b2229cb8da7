// Stand-in for the AppLovin MAX SDK (an ad service), which no registry serves in the version the code calls.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
