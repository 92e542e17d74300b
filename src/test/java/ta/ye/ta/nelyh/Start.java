/*
 * Acts as the app's entry point under Robolectric: it starts the screen the launch intent names,
 * drives it with taps given as system properties and prints a plain-text picture of each screen,
 * dialog, toast and outside intent that results. Screens in the app's own package are started and
 * followed, so the taps can walk from one screen to the next; intents for other apps are only
 * printed.
 */
package ta.ye.ta.nelyh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start on this machine (see the README): `mvn -q test -Dtest=Start`. Starts the
 * launcher screen that the manifest names (MAIN / LAUNCHER) under Robolectric, answers the consent
 * dialog (-Dconsent=yes for personalised ads, no by default), waits until the screen has loaded and
 * prints what it shows. -Dtap=a,b,... then taps in turn: a button's id on the screen, or positive,
 * neutral or negative on the dialog that shows; after each tap it prints what opened.
 */
public class Start extends Screens {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = screen(launch);
        // The consent dialog is waited for first so that its text can be printed before load
        // answers it.
        waitUntil(() -> dialog() != null);
        boolean personalized = "yes".equals(System.getProperty("consent"));
        System.out.println("Dialog: " + dialog().getContentView().getText() + " -> " + (personalized ? "Yes" : "No"));
        print(load(screen, personalized));
        // With no tap property the default empty string splits into one empty item, which is
        // skipped.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("Tap " + tap + ":");
            MaterialDialog before = dialog();
            // Button names become DialogAction values by upper-casing, neutral to NEUTRAL; any
            // other word is taken as a view id name on the current screen.
            if (tap.matches("positive|neutral|negative")) {
                tap(before, DialogAction.valueOf(tap.toUpperCase()));
            } else {
                screen.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
            }
            // waitUntil with a true condition idles the main looper for 20 ms once, so these 100
            // rounds give 2 s of looper time and about 1 s of real sleep to background work such
            // as a download.
            for (int i = 0; i < 100; i++) {
                waitUntil(() -> true);
                Thread.sleep(10);
            }
            Intent started = shadowOf(screen).getNextStartedActivity();
            // A component in the app's own package becomes the new current screen, loaded and
            // printed; the consent answer is passed on in case it asks.
            if (started != null && app.getPackageName().equals(started.getComponent() == null ? null : started.getComponent().getPackageName())) {
                screen = print(load(screen(started), personalized));
            } else if (started != null) {
                // A chooser is unwrapped so the printed action and data are those of the intent
                // inside it.
                Intent shown = Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
                System.out.println("  Opens " + shown.getAction() + " " + (shown.getData() != null ? shown.getData() : shown.getStringExtra(Intent.EXTRA_TEXT)));
            }
            if (dialog() != null && dialog() != before) {
                System.out.println("  Dialog:");
                print(dialog().getView());
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
                // Reset so the same toast is not printed again after the next tap.
                ShadowToast.reset();
            }
        }
    }

    /**
     * Starts the screen that the intent names, as Android does.
     */
    private static Activity screen(Intent intent) throws ClassNotFoundException {
        // Builds the activity class the intent's component names and hands it the intent, so the
        // screen sees the extras it was started with.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static Activity print(Activity screen) {
        System.out.println("Screen " + screen.getClass().getSimpleName() + ":");
        print(screen.findViewById(android.R.id.content));
        return screen;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button is checked before TextView because it is one, and AdView before ViewGroup so the
        // banner prints as one line; a hidden view hides its whole subtree.
        if (view instanceof Button) {
            String id = view.getId() == View.NO_ID ? "" : " (" + view.getResources().getResourceEntryName(view.getId()) + ")";
            System.out.println("  [" + ((Button) view).getText() + "]" + id);
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("  (image" + (((ImageView) view).getDrawable() != null ? ")" : ": none)"));
        } else if (view instanceof AdView) {
            System.out.println("  (banner)");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
