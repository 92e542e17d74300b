/*
 * Tests share, next and back on the screens that have them, reading each screen's interstitial
 * through the reflective field helper and waiting until it has loaded before acting. A shown
 * interstitial reads as not loaded, which is how the tests tell that it was shown.
 */
package ta.ye.ta.nelyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Share, Next and Back on each screen that has them, with the interstitial that Next and Back show.
 */
public class NavigationTest extends Screens {

    @Test
    public void shareSendsTheAppsNameAndStoreLink() {
        for (Class<? extends Activity> type : Arrays.asList(Yaiptocryttiy.class, Yotyreyedhes.class, Ciojet.class)) {
            Activity screen = open(type, true);
            screen.findViewById(R.id.taheymoyuyneh).performClick();

            Intent chooser = shadowOf(screen).getNextStartedActivity();
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(type.getSimpleName(), Intent.ACTION_SEND, share.getAction());
            // The text is the app name followed by the store link for the package.
            assertEquals("Map Installer: https://play.google.com/store/apps/details?id=ta.ye.ta.nelyh", share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void nextOpensTheNextScreenAndShowsTheInterstitial() throws Exception {
        List<Class<? extends Activity>> order = Arrays.asList(Yaiptocryttiy.class, Dyyiyehiyey.class, Pyyansey.class, Yotyreyedhes.class);
        // Three steps, since only the first three screens in the list are checked for a next
        // screen.
        for (int i = 0; i < 3; i++) {
            Activity screen = open(order.get(i), true);
            InterstitialAd interstitial = field(screen, InterstitialAd.class);
            waitUntil(interstitial::isLoaded);
            screen.findViewById(R.id.yoarnecsogot).performClick();

            assertEquals(order.get(i + 1).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Showing the ad uses it up.
            assertFalse(interstitial.isLoaded());
            // Once it closes, the next one loads.
            waitUntil(interstitial::isLoaded);
        }
    }

    @Test
    public void backLeavesAndShowsTheInterstitial() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(Yaiptocryttiy.class, Dyyiyehiyey.class, Pyyansey.class, Yotyreyedhes.class, Ciojet.class)) {
            Activity screen = open(type, true);
            InterstitialAd interstitial = field(screen, InterstitialAd.class);
            waitUntil(interstitial::isLoaded);
            // The screen's own onBackPressed runs, so it must both finish and show the ad.
            screen.onBackPressed();

            assertTrue(type.getSimpleName(), screen.isFinishing());
            assertFalse(type.getSimpleName(), interstitial.isLoaded());
        }
    }
}
