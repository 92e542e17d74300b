/*
 * Shows a screen that stays hidden behind a loading animation until settings arrive, then loads
 * the main image, asks for ad consent, prepares ads and reveals the content. Control moves through
 * nested callbacks: loadSettings, the image load, askConsent, then loadAds and showContent. The
 * settings, adRequest and mInterstitialAd fields are filled along that chain and read later by the
 * click and back handlers. One button shares a store link; the other passes a dialog to
 * downloadAndUnpack, and that dialog's positive action opens Ciojet and shows an interstitial.
 */
package ta.ye.ta.nelyh;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.squareup.picasso.Picasso;

import io.saeid.fabloading.LoadingView;

public class Yotyreyedhes extends AppCompatActivity {

    /**
     * These IDs match the ones the binding class looks up; ButterKnife.bind fills all five fields
     * and throws if any is missing.
     */
    @BindView(R.id.terewos)
    ImageView logoImage;
    @BindView(R.id.maoyeywuvol)
    TextView descriptionText;
    @BindView(R.id.risinuyyl)
    LinearLayout contentLayout;
    @BindView(R.id.terab)
    LinearLayout adContainer;
    @BindView(R.id.daayuscor)
    LoadingView loadingView;

    /**
     * Created first in onCreate, since every later step of the startup chain calls through it.
     */
    private ScreenHelper screenHelper;
    private Settings settings;
    /**
     * Both ad fields stay null until the consent callback runs, so a back press before then passes
     * null values to showInterstitial.
     */
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenHelper = new ScreenHelper(this);

        // Runs before setContentView, and bind comes after it, because the required views can only
        // be found once the layout is set.
        screenHelper.setFullScreen();
        setContentView(R.layout.yefehyes);
        ButterKnife.bind(this);

        // Content stays hidden and the loading view animates until showContent runs at the end of
        // the callback chain.
        screenHelper.hideContent();
        screenHelper.startLoading(loadingView);

        screenHelper.loadSettings(new ScreenHelper.Callback() {
            @Override
            public void onComplete(final Settings settings, Context context) {
                // Stored in the field so the click handler can read the link settings later.
                Yotyreyedhes.this.settings = settings;

                Picasso.with(getApplicationContext())
                        .load(Yotyreyedhes.this.settings.getImages().getMain())
                        .into(logoImage, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                                screenHelper.askConsent(Yotyreyedhes.this.settings, new ScreenHelper.ConsentCallback() {
                                    @Override
                                    public void onComplete(boolean personalized) {
                                        // When personalized is true, a plain request is built;
                                        // when false, the AdMob extra npa=1 is attached, which
                                        // requests non-personalized ads.
                                        if (personalized) {
                                            adRequest = new AdRequest.Builder()
                                                    .build();
                                        } else {
                                            Bundle extras = new Bundle();
                                            extras.putString("npa", "1");

                                            adRequest = new AdRequest.Builder()
                                                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                                    .build();
                                        }

                                        // The returned interstitial replaces the field and is what
                                        // later showInterstitial calls receive.
                                        mInterstitialAd = screenHelper.loadAds(settings, adRequest, mInterstitialAd, adContainer);
                                        // Runs only after the askConsent callback, so
                                        // adRequest and the interstitial are set before content
                                        // appears.
                                        showContent();
                                    }
                                });

                            }

                            // A failed image load falls through to the same consent and ad steps,
                            // so the screen still reveals its content without the picture.
                            @Override
                            public void onError() {
                                onSuccess();
                            }
                        });

            }
        });

    }

    /**
     * Reveals the views and stops the loading animation; the scrolling movement method lets the
     * description scroll when its text is taller than the view.
     */
    private void showContent() {
        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        logoImage.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.pauseAnimation();
    }

    /**
     * Bound to two IDs, and the switch on getId picks the action; any other ID does nothing.
     */
    @OnClick({R.id.taheymoyuyneh, R.id.yuey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taheymoyuyneh:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // For a package named a.b, the body is the app name, a colon, and the store
                // details URL ending in id=a.b.
                String shareBody = getResources().getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + getPackageName();
                String shareSub = "Subject Here";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser always shows an app picker, titled with the share button text,
                // instead of opening a default handler.
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.buttonShare)));
                break;
            case R.id.yuey:
                // setCancelable(false) means only the two buttons can close this dialog.
                MaterialStyledDialog materialDialog = new MaterialStyledDialog.Builder(this)
                        .setTitle(R.string.successfully)
                        .setDescription(R.string.textSuccessInstall)
                        .setStyle(Style.HEADER_WITH_TITLE)
                        .setHeaderDrawable(R.drawable.totar)
                        .withDarkerOverlay(true)
                        .setCancelable(false)
                        .withDialogAnimation(true, Duration.SLOW)
                        .setPositiveText(R.string.buttonGetBonus)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                Intent intent = new Intent(getApplicationContext(), Ciojet.class);
                                startActivity(intent);
                                // The positive button starts Ciojet first, then passes the current
                                // ad request and interstitial to showInterstitial.
                                screenHelper.showInterstitial(adRequest, mInterstitialAd);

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

                // The dialog is built but not shown here; it goes to downloadAndUnpack together
                // with the map and unzip links read from the stored settings.
                screenHelper.downloadAndUnpack(settings.getLinks().getMap(), settings.getLinks().getUnzip(), materialDialog);

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when showInterstitial is called.
        super.onBackPressed();

        screenHelper.showInterstitial(adRequest, mInterstitialAd);
    }
}
