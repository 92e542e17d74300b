package com.google.ads.mediation.admob;

/**
 * Plain stand-in for the ad SDK of the RewardedVideoAd era: no ad server can be reached here,
 * so it draws no ads and reaches no network. Its class names the extras that an AdRequest carries for AdMob.
 */
public class AdMobAdapter {
}
