/*
 * Tests the launcher's loading sequence and how the consent answer shapes each screen's ad
 * request, reading private fields through the shared helpers in Screens. One test swaps Picasso's
 * shared instance to check that a failed image still lets each screen set up its ads.
 */
package ta.ye.ta.nelyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * The launcher's start, its policy link and the consent step that every screen runs.
 */
public class LauncherTest extends Screens {

    @Test
    public void startGoesFromLoadingToContentWithBanner() {
        // Built and set up without waiting, so the loading view is still up and the content
        // hidden; load then answers Yes and waits.
        Yaiptocryttiy screen = Robolectric.buildActivity(Yaiptocryttiy.class).setup().get();
        assertEquals(View.VISIBLE, screen.loadingView.getVisibility());
        assertEquals(View.GONE, screen.contentLayout.getVisibility());

        load(screen, true);
        assertNotNull(screen.mainImage.getDrawable());
        assertEquals(View.VISIBLE, screen.descriptionText.getVisibility());
        assertEquals(View.VISIBLE, screen.contentLayout.getVisibility());
        // The banner is the child that loadAds adds to the container.
        assertTrue(screen.bannerContainer.getChildAt(0) instanceof AdView);
    }

    @Test
    public void policyOpensTheSettingsLink() {
        Yaiptocryttiy screen = open(Yaiptocryttiy.class, true);
        screen.findViewById(R.id.duoh).performClick();

        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The expected link is the policy link in the shipped settings.
        assertEquals(Uri.parse("http://localhost:8642/policy.html"), intent.getData());
    }

    @Test
    public void consentYesGivesPersonalisedRequests() throws Exception {
        Yaiptocryttiy screen = open(Yaiptocryttiy.class, true);
        // A Yes answer builds the request with no AdMob extras bundle at all.
        assertNull(field(screen, AdRequest.class).getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void consentNoIsAskedOnceAndGivesNonPersonalisedRequests() throws Exception {
        // No on the launcher is stored, so the second screen is not asked and its Yes is never
        // used: one dialog shows in all, and both requests carry npa set to 1.
        Yaiptocryttiy launcher = open(Yaiptocryttiy.class, false);
        Dyyiyehiyey next = open(Dyyiyehiyey.class, true);

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("1", field(launcher, AdRequest.class).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        assertEquals("1", field(next, AdRequest.class).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void failedImageStillShowsTheContentAndSetsUpTheAds() throws Exception {
        // Picasso.with returns this static singleton, so replacing the field makes every image
        // load on these screens fail with an IOException.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Object images = singleton.get(null);
        singleton.set(null, new Picasso.Builder(RuntimeEnvironment.getApplication()).addRequestHandler(new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                return true;
            }

            @Override
            public Result load(Request request, int networkPolicy) throws IOException {
                throw new IOException("No network");
            }
        }).build());
        try {
            assertNotNull(field(open(Yaiptocryttiy.class, true), InterstitialAd.class));
            assertNotNull(field(open(Yotyreyedhes.class, true), InterstitialAd.class));
            assertNotNull(field(open(Ciojet.class, true), RewardedVideoAd.class));
        } finally {
            // Restored even when an assertion fails, so later tests get the normal instance.
            singleton.set(null, images);
        }
    }
}
