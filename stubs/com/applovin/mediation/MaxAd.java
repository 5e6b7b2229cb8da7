// Stand-in for the AppLovin MAX SDK (an ad service), which no registry serves in the version the code calls.
package com.applovin.mediation;

/** A loaded ad. The stand-in serves no creative, so it has no creative id or DSP, and pays nothing. */
public class MaxAd {
    public static final String NETWORK_NAME = "StandIn (no ad network)";

    private final String adUnitId;
    private final MaxAdFormat format;
    private final String placement;

    public MaxAd(String adUnitId, MaxAdFormat format, String placement) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.placement = placement;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getPlacement() {
        return placement;
    }

    public String getNetworkName() {
        return NETWORK_NAME;
    }

    public String getCreativeId() {
        return null;
    }

    public String getDspName() {
        return null;
    }

    public double getRevenue() {
        return 0;
    }
}
