/*
 * Shows the bonus screen. Settings, the bonus image and ad consent load in turn; then it reveals
 * share, video and rate buttons and grants a downloadable bonus for watching a rewarded video.
 * onCreate hides the content behind a loading animation and chains ScreenHelper.loadSettings, a
 * Picasso load and askConsent. Only the innermost callback builds the shared AdRequest, loads the
 * ads and calls showContent. The activity is its own rewarded video listener, so those callbacks
 * reload the video and start downloadAndUnpack. pendingVideoShow carries a tap made before loading
 * into the later loaded or failed callback.
 */
package ta.ye.ta.nelyh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Duration;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.squareup.picasso.Picasso;

import io.saeid.fabloading.LoadingView;

/**
 * Registered as its own listener only after settings and adRequest are set, so the listener
 * methods can read both without waiting.
 */
public class Ciojet extends AppCompatActivity implements RewardedVideoAdListener {

    @BindView(R.id.daayuscor)
    LoadingView loadingView;
    @BindView(R.id.terab)
    LinearLayout bannerContainer;
    @BindView(R.id.risinuyyl)
    LinearLayout contentLayout;
    @BindView(R.id.terewos)
    ImageView bonusImage;

    /**
     * Stays null until consent completes; until then onBackPressed passes null to
     * showInterstitial.
     */
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Both are built at the end of onCreate; bonusDialog's positive button opens rateDialog on top
     * of itself without dismissing it.
     */
    private MaterialStyledDialog rateDialog, bonusDialog;
    private Settings settings;
    private ScreenHelper screenHelper;
    private AdRequest adRequest;
    /**
     * Set when the video button is tapped before an ad is loaded. It is cleared when the ad is
     * shown or when loading fails.
     */
    private boolean pendingVideoShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenHelper = new ScreenHelper(this);
        screenHelper.setFullScreen();
        setContentView(R.layout.tomewyades);
        // Must follow setContentView: the generated binding looks the views up in the window's
        // decor view, and loadingView has to be bound before startLoading gets it.
        ButterKnife.bind(this);
        screenHelper.hideContent();
        screenHelper.startLoading(loadingView);
        // Each nested step needs the one before: the bonus image URL comes from settings, and
        // consent is asked with settings.
        screenHelper.loadSettings(new ScreenHelper.Callback() {
            @Override
            public void onComplete(final Settings loadedSettings, final Context context) {
                settings = loadedSettings;
                // All ad setup and showContent wait for the bonus image to load. If the image
                // fails, onError runs the same steps, so the content shows without it.
                Picasso.with(getApplicationContext()).load(settings.getImages().getBonus()).into(bonusImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        screenHelper.askConsent(settings, new ScreenHelper.ConsentCallback() {
                            @Override
                            public void onComplete(boolean personalized) {
                                // This request is kept in a field because every later load and
                                // showInterstitial call reuses it.
                                if (personalized) {
                                    adRequest = new AdRequest.Builder().build();
                                } else {
                                    // request non-personalized ads
                                    Bundle extras = new Bundle();
                                    extras.putString("npa", "1");
                                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                                }
                                // The interstitial overload also receives bannerContainer; each
                                // call is given the current field value and its return replaces
                                // it.
                                interstitialAd = screenHelper.loadAds(loadedSettings, adRequest, interstitialAd, bannerContainer);
                                rewardedVideoAd = screenHelper.loadAds(loadedSettings, adRequest, rewardedVideoAd);
                                rewardedVideoAd.setRewardedVideoAdListener(Ciojet.this);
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
        // Cancelable; positive opens this package's store page through a chooser, neutral composes
        // a feedback email, and both dismiss after starting the chooser.
        rateDialog = new MaterialStyledDialog.Builder(this)
                .setTitle(R.string.buttonRate)
                .setDescription(R.string.textRate)
                .setStyle(Style.HEADER_WITH_TITLE)
                .setHeaderDrawable(R.drawable.totar)
                .withDarkerOverlay(true)
                .setCancelable(true)
                .withDialogAnimation(true, Duration.SLOW)
                .setPositiveText(R.string.buttonYes)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(Intent.createChooser(goToMarket, "Google Play"));
                        dialog.dismiss();
                    }
                })
                .setNeutralText(R.string.buttonNot)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        // Uri.encode turns the address and the spaces in the fixed subject into
                        // URI-safe text so the mailto query parses; this reads settings, so it
                        // relies on loadSettings having finished.
                        emailIntent.setData(Uri.parse("mailto:" + Uri.encode(settings.getEmail()) + "?subject=" + Uri.encode("Suggestions for improvement")));
                        startActivity(Intent.createChooser(emailIntent, "Send Email"));
                        dialog.dismiss();
                    }
                })
                .build();
        bonusDialog = new MaterialStyledDialog.Builder(this)
                .setTitle(R.string.successfully)
                .setDescription(R.string.textSuccessInstallBonus)
                .setStyle(Style.HEADER_WITH_TITLE)
                .setHeaderDrawable(R.drawable.totar)
                .withDarkerOverlay(true)
                .setCancelable(false)
                .withDialogAnimation(true, Duration.SLOW)
                .setPositiveText(R.string.buttonRate)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        rateDialog.show();
                    }
                })
                .setNeutralText(R.string.buttonCancel)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
    }

    /**
     * Called only from the consent callback, so content appears once ads are set up; pausing the
     * animation stops it as well as hiding it.
     */
    private void showContent() {
        bonusImage.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.pauseAnimation();
    }

    /**
     * Three buttons share this handler and are told apart by view id; the binding wraps it in a
     * debouncing listener.
     */
    @OnClick({R.id.taheymoyuyneh, R.id.yuey, R.id.jaiyitwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taheymoyuyneh:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                String title = getResources().getString(R.string.app_name);
                String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
                String text = title + ": " + link;
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.buttonShare)));
                break;
            case R.id.yuey:
                // The null check covers taps before consent completes; isLoaded keeps show from
                // being called on an ad that is still loading or has failed.
                if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                } else {
                    // show the video as soon as it finishes loading
                    pendingVideoShow = true;
                }
                break;
            case R.id.jaiyitwo:
                rateDialog.show();
                break;
        }
    }

    /**
     * Earning the reward starts the bonus download with the bonus and unzip links, handing over
     * bonusDialog.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        screenHelper.downloadAndUnpack(settings.getLinks().getBonus(), settings.getLinks().getUnzip(), bonusDialog);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloading after close keeps a fresh video ready for the next tap, reusing the request
        // built at consent time.
        rewardedVideoAd.loadAd(settings.getAd().getReward(), adRequest);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A new load starts on every failure. If the user was waiting, the flag is cleared, an
        // interstitial is shown instead and the bonus is still granted, so a failed video does not
        // block the bonus.
        rewardedVideoAd.loadAd(settings.getAd().getReward(), adRequest);
        if (pendingVideoShow) {
            pendingVideoShow = false;
            screenHelper.showInterstitial(adRequest, interstitialAd);
            screenHelper.downloadAndUnpack(settings.getLinks().getBonus(), settings.getLinks().getUnzip(), bonusDialog);
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Only a waiting tap triggers an automatic show; a reload after close stays ready until
        // the user taps again, which then takes the isLoaded branch in onViewClicked.
        if (pendingVideoShow) {
            if (rewardedVideoAd.isLoaded()) {
                rewardedVideoAd.show();
                pendingVideoShow = false;
            }
        }
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onBackPressed() {
        // super runs first, then showInterstitial gets the shared request; both arguments are null
        // before consent completes.
        super.onBackPressed();
        screenHelper.showInterstitial(adRequest, interstitialAd);
    }

}
