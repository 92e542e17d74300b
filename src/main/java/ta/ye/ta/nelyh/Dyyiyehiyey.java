/*
 * Shows a scrollable description with a bonus image and one button that opens Pyyansey, calling
 * showInterstitial on that tap and on back. onCreate hides content behind a loading animation,
 * then loads settings and asks for ad consent. The consent callback builds the AdRequest, loads
 * the interstitial together with the banner container and reveals the content.
 */
package ta.ye.ta.nelyh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import io.saeid.fabloading.LoadingView;

public class Dyyiyehiyey extends AppCompatActivity {

    @BindView(R.id.daayuscor)
    LoadingView loadingView;
    @BindView(R.id.maoyeywuvol)
    TextView descriptionText;
    @BindView(R.id.risinuyyl)
    LinearLayout contentLayout;
    @BindView(R.id.terewos)
    ImageView bonusImage;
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
        setContentView(R.layout.deamtanhos);
        // Binding must follow setContentView because the binding searches the window's decor view,
        // and loadingView must be bound before startLoading uses it.
        ButterKnife.bind(this);
        screenHelper.hideContent();
        screenHelper.startLoading(loadingView);
        screenHelper.loadSettings(new ScreenHelper.Callback() {
            @Override
            public void onComplete(final Settings loadedSettings, final Context context) {
                settings = loadedSettings;
                // askConsent is given the loaded settings, so it can only run inside the
                // loadSettings callback.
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
                        // Until this runs, adRequest and interstitialAd are null wherever
                        // showInterstitial is called.
                        interstitialAd = screenHelper.loadAds(loadedSettings, adRequest, interstitialAd, bannerContainer);
                        showContent();
                    }
                });
            }
        });
    }

    /**
     * Reached only from the consent callback, so content becomes visible after the ad request
     * exists.
     */
    private void showContent() {
        descriptionText.setVisibility(View.VISIBLE);
        // ScrollingMovementMethod lets the TextView scroll text longer than its own height.
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        bonusImage.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.pauseAnimation();
    }

    @OnClick(R.id.yoarnecsogot)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yoarnecsogot:
                // Each tap both starts Pyyansey and calls showInterstitial, passing nulls if
                // consent has not yet completed.
                startActivity(new Intent(this, Pyyansey.class));
                screenHelper.showInterstitial(adRequest, interstitialAd);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super handles the back navigation first; the interstitial request follows with the
        // shared AdRequest.
        super.onBackPressed();
        screenHelper.showInterstitial(adRequest, interstitialAd);
    }
}
