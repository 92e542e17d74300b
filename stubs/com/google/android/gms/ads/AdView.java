package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Plain stand-in for the ad SDK of the RewardedVideoAd era: no ad server can be reached here,
 * so it draws no ads and reaches no network. The banner is an empty view in its container.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
