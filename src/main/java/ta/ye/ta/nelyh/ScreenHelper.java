/*
 * Gives the screens one shared set of start-up steps, run in order: set the window before the
 * layout, hide the content while the loading view animates, read the settings, ask once for ad
 * consent, then load the ads with the request that the answer gives. Results come back through
 * callbacks, and both the settings and the end of a download reach the caller through one
 * main-thread handler. The consent answer is kept in private shared preferences, so one answer
 * serves the helper of every screen that asks.
 */
package ta.ye.ta.nelyh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

import io.saeid.fabloading.LoadingView;

/**
 * The helper every screen runs through: window setup, the loading view, the settings, the ad
 * consent step, the ads and the downloads.
 */
public class ScreenHelper {

    /**
     * The settings JSON in the app's assets.
     */
    private static final String SETTINGS_FILE = "settings.json";
    /**
     * The preferences file and key for the consent answer; the key stays absent until the first
     * answer, which is how askConsent tells that it has not asked yet.
     */
    private static final String CONSENT_PREFERENCES = "consent";
    private static final String CONSENT_PERSONALIZED = "personalized";

    private final AppCompatActivity activity;
    /**
     * Bound to the main looper, so work posted from the download thread runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onComplete(Settings settings, Context context);
    }

    public interface ConsentCallback {
        void onComplete(boolean personalized);
    }

    public ScreenHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Full screen with no title bar. Window features can only be requested before setContentView.
     */
    public void setFullScreen() {
        activity.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Hides the views that showContent reveals, so that only the loading view shows until then.
     * Not every layout has all of them.
     */
    public void hideContent() {
        for (int id : new int[]{R.id.risinuyyl, R.id.terewos, R.id.maoyeywuvol}) {
            View view = activity.findViewById(id);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void startLoading(LoadingView loadingView) {
        loadingView.startAnimation();
    }

    /**
     * Reads the settings from the assets and hands them to the callback on the main thread.
     */
    public void loadSettings(final Callback callback) {
        final Settings settings;
        // Read on the caller's thread; a missing or unreadable file is not recovered from but
        // leaves the caller as an unchecked exception.
        try (Reader reader = new InputStreamReader(activity.getAssets().open(SETTINGS_FILE), "UTF-8")) {
            settings = new Gson().fromJson(reader, Settings.class);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + SETTINGS_FILE, e);
        }
        // Posting rather than calling at once means the callback runs only after the current
        // main-thread message, such as onCreate, has returned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(settings, activity);
            }
        });
    }

    /**
     * Asks once whether ads may be personalised and remembers the answer; true means personalised.
     */
    public void askConsent(Settings settings, final ConsentCallback callback) {
        final SharedPreferences preferences = activity.getSharedPreferences(CONSENT_PREFERENCES, Context.MODE_PRIVATE);
        // A stored answer skips the dialog and calls back at once, before askConsent returns, so
        // only the first screen to ask shows the dialog.
        if (preferences.contains(CONSENT_PERSONALIZED)) {
            callback.onComplete(preferences.getBoolean(CONSENT_PERSONALIZED, false));
            return;
        }
        MaterialDialog.SingleButtonCallback answer = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Both buttons share this handler, Yes giving true and No false; the answer is
                // saved before the callback runs, so the next screen to ask already finds it.
                boolean personalized = which == DialogAction.POSITIVE;
                preferences.edit().putBoolean(CONSENT_PERSONALIZED, personalized).apply();
                callback.onComplete(personalized);
            }
        };
        // Not cancelable, so back or a tap outside cannot close it without an answer.
        new MaterialDialog.Builder(activity)
                .content(R.string.textConsent)
                .positiveText(R.string.buttonYes)
                .negativeText(R.string.buttonNot)
                .onPositive(answer)
                .onNegative(answer)
                .cancelable(false)
                .show();
    }

    /**
     * Starts the ad SDK, loads a banner into the container and returns a loading interstitial.
     */
    public InterstitialAd loadAds(Settings settings, AdRequest adRequest, InterstitialAd interstitialAd, LinearLayout bannerContainer) {
        MobileAds.initialize(activity, settings.getAd().getId());
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(settings.getAd().getBanner());
        bannerContainer.addView(adView);
        adView.loadAd(adRequest);
        // Each call builds a new interstitial that has only started loading; the caller must store
        // the returned object, as Yaiptocryttiy does with its field.
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(settings.getAd().getInterstetial());
        interstitialAd.loadAd(adRequest);
        return interstitialAd;
    }

    public RewardedVideoAd loadAds(Settings settings, AdRequest adRequest, RewardedVideoAd rewardedVideoAd) {
        // The SDK's rewarded-video object for this activity, which starts loading with the reward
        // unit id and is not yet ready when returned.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.loadAd(settings.getAd().getReward(), adRequest);
        return rewardedVideoAd;
    }

    /**
     * Shows the interstitial if it has loaded, and loads the next one once it closes.
     */
    public void showInterstitial(final AdRequest adRequest, final InterstitialAd interstitialAd) {
        // Does nothing while the ad is null, before loadAds, or still loading, so a tap never
        // waits for it.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // Reloading on close lets the caller keep showing through the same object; the
            // listener is replaced on every show.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    interstitialAd.loadAd(adRequest);
                }
            });
            interstitialAd.show();
        }
    }

    /**
     * Downloads the zip at link off the main thread and unpacks it into the folder unzip on the
     * device's storage, then shows the dialog; a failure shows a toast instead.
     */
    public void downloadAndUnpack(final String link, final String unzip, final MaterialStyledDialog dialog) {
        // Network and file work run on their own thread; the result is posted back because the
        // dialog and the toast belong to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean unpacked = unpack(link, new File(Environment.getExternalStorageDirectory(), unzip));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (unpacked) {
                            dialog.show();
                        } else {
                            Toast.makeText(activity, R.string.downloadError, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns true only when the response reads as a zip with at least one entry; each I/O
     * failure, such as a 404 that makes getInputStream throw, becomes false.
     */
    private static boolean unpack(String link, File folder) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(link).openConnection();
            try (ZipInputStream zip = new ZipInputStream(connection.getInputStream())) {
                byte[] buffer = new byte[8192];
                int entries = 0;
                // entries rises in the update step, which also runs after continue, so folder
                // entries count too: a zip of map.txt and map/inner.txt ends at 2.
                for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry(), entries++) {
                    File file = new File(folder, entry.getName());
                    if (entry.isDirectory()) {
                        file.mkdirs();
                        continue;
                    }
                    // A zip need not list a file's folders, or may list them after the file, so
                    // each file makes its own; for map/inner.txt this creates map under the target
                    // folder.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        for (int read = zip.read(buffer); read > 0; read = zip.read(buffer)) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
                // A body that is not a zip gives no entries rather than an error from
                // ZipInputStream, so an empty result counts as a failed download.
                if (entries == 0) {
                    throw new ZipException("No zip at " + link);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
