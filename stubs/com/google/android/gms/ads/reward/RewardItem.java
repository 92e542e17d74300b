package com.google.android.gms.ads.reward;

/**
 * Plain stand-in for the ad SDK of the RewardedVideoAd era: no ad server can be reached here,
 * so it draws no ads and reaches no network. The reward that a played video grants.
 */
public class RewardItem {
}
