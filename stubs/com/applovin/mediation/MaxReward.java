// Stand-in for the AppLovin MAX SDK (an ad service), which no registry serves in the version the code calls.
package com.applovin.mediation;

/** The reward a rewarded ad gives; the project reads none of it. */
public class MaxReward {
}
