package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad SDK of the RewardedVideoAd era: no ad server can be reached here,
 * so it draws no ads and reaches no network. It tells an interstitial's listener that the ad was closed.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
