/*
 * Runs the launcher through a chain of callbacks: the settings load, then the main image, then the
 * consent answer that picks the ad request, then the ads, and only then does the content replace
 * the loading view. The settings, the request and the interstitial are kept in fields, so the
 * buttons and the back press see them only once that chain has run. Next and back both show the
 * interstitial after leaving.
 */
package ta.ye.ta.nelyh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.squareup.picasso.Picasso;

import io.saeid.fabloading.LoadingView;

/**
 * The launcher screen. Shows a loading animation until settings and the main image are loaded,
 * then sets up ads and reveals the content; its buttons share the app, open the privacy policy and
 * lead on to Dyyiyehiyey.
 */
public class Yaiptocryttiy extends AppCompatActivity {

    @BindView(R.id.terewos)
    ImageView mainImage;
    @BindView(R.id.maoyeywuvol)
    TextView descriptionText;
    @BindView(R.id.risinuyyl)
    LinearLayout contentLayout;
    @BindView(R.id.terab)
    LinearLayout bannerContainer;
    @BindView(R.id.daayuscor)
    LoadingView loadingView;

    private ScreenHelper screenHelper;
    private Settings settings;
    private AdRequest adRequest;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHelper = new ScreenHelper(this);
        // The window flags go in before setContentView, and ButterKnife binds only after it
        // because the bound views come from that layout; hideContent likewise needs the layout in
        // place.
        screenHelper.setFullScreen();
        setContentView(R.layout.launcher);
        ButterKnife.bind(this);
        screenHelper.hideContent();
        screenHelper.startLoading(loadingView);
        screenHelper.loadSettings(new ScreenHelper.Callback() {
            @Override
            public void onComplete(final Settings loadedSettings, Context context) {
                settings = loadedSettings;
                // The next step waits for the image either way: onError runs onSuccess, so a
                // failed load still reaches consent, ads and content, only without an image.
                Picasso.with(getApplicationContext()).load(settings.getImages().getMain()).into(mainImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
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
                                // The returned interstitial replaces the field, so later shows use
                                // the one now loading.
                                interstitialAd = screenHelper.loadAds(loadedSettings, adRequest, interstitialAd, bannerContainer);
                                showContent();
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        onSuccess();
                    }
                });
            }
        });
    }

    /**
     * Undoes hideContent and hides the loading view; the scrolling movement method lets a long
     * description scroll inside its own view.
     */
    private void showContent() {
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        mainImage.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.pauseAnimation();
    }

    @OnClick({R.id.taheymoyuyneh, R.id.duoh, R.id.yoarnecsogot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taheymoyuyneh:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // For example, with the app name Map Installer the text reads Map Installer
                // followed by the store link for this package.
                String shareBody = getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName();
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.buttonShare)));
                break;
            case R.id.duoh:
                // Reads settings, so it relies on the settings callback having run.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getLinks().getPolicy())));
                break;
            // The next screen starts first and the interstitial is shown over it; before the ads
            // are set up the field is null and nothing is shown.
            case R.id.yoarnecsogot:
                startActivity(new Intent(this, Dyyiyehiyey.class));
                screenHelper.showInterstitial(adRequest, interstitialAd);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the screen before the interstitial shows, so leaving never waits on an
        // ad.
        super.onBackPressed();
        screenHelper.showInterstitial(adRequest, interstitialAd);
    }
}
