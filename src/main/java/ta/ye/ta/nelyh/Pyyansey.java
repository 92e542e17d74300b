/*
 * Shows a scrollable description and one button that opens Yotyreyedhes, calling showInterstitial
 * on that tap and on back. onCreate hides content behind a loading animation, loads settings and
 * asks for ad consent. Only then does it build the AdRequest, load the interstitial with the
 * banner container and reveal the text. Unlike Dyyiyehiyey, it has no bonus image.
 */
package ta.ye.ta.nelyh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.saeid.fabloading.LoadingView;

public class Pyyansey extends AppCompatActivity {

    @BindView(R.id.daayuscor)
    LoadingView loadingView;
    @BindView(R.id.maoyeywuvol)
    TextView descriptionText;
    @BindView(R.id.risinuyyl)
    LinearLayout contentLayout;
    @BindView(R.id.terab)
    LinearLayout bannerContainer;

    private Settings settings;
    private InterstitialAd interstitialAd;
    /**
     * Built once in the consent callback and reused by both showInterstitial calls.
     */
    private AdRequest adRequest;
    private ScreenHelper screenHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHelper = new ScreenHelper(this);
        screenHelper.setFullScreen();
        setContentView(R.layout.harihpiloy);
        // Follows setContentView since the binding looks views up from the decor view; loadingView
        // is bound before startLoading receives it.
        ButterKnife.bind(this);
        screenHelper.hideContent();
        screenHelper.startLoading(loadingView);
        screenHelper.loadSettings(new ScreenHelper.Callback() {
            @Override
            public void onComplete(final Settings loadedSettings, final Context context) {
                settings = loadedSettings;
                // Consent needs the loaded settings, so it is asked only inside the loadSettings
                // callback.
                screenHelper.askConsent(settings, new ScreenHelper.ConsentCallback() {
                    @Override
                    public void onComplete(boolean personalized) {
                        if (personalized) {
                            adRequest = new AdRequest.Builder().build();
                        } else {
                            // request non-personalized ads
                            Bundle extras = new Bundle();
                            extras.putString("npa", "1");
                            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                        }
                        // Before this assignment, showInterstitial receives null for both the
                        // request and the interstitial.
                        interstitialAd = screenHelper.loadAds(loadedSettings, adRequest, interstitialAd, bannerContainer);
                        showContent();
                    }
                });
            }
        });
    }

    /**
     * Runs only from the consent callback, after the ad request is set.
     */
    private void showContent() {
        descriptionText.setVisibility(View.VISIBLE);
        // ScrollingMovementMethod lets the TextView scroll text taller than itself.
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        contentLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.pauseAnimation();
    }

    @OnClick(R.id.yoarnecsogot)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yoarnecsogot:
                // Each tap starts Yotyreyedhes and calls showInterstitial; both arguments are null
                // if consent has not finished.
                startActivity(new Intent(this, Yotyreyedhes.class));
                screenHelper.showInterstitial(adRequest, interstitialAd);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super handles back navigation first, then the interstitial is requested.
        super.onBackPressed();
        screenHelper.showInterstitial(adRequest, interstitialAd);
    }
}
