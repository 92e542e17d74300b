package ta.ye.ta.nelyh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the screens as a user does, for the tests and the start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

    /**
     * ButterKnife re-enables clicks from the main looper after each click; that state is static, so
     * it has to run before the next test starts.
     */
    @After
    public void enableClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper while background work (images, downloads) goes on, until the condition
     * holds.
     */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("Timed out waiting");
    }

    /**
     * The dialog that is showing, or null.
     */
    static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (MaterialDialog) dialog : null;
    }

    static void tap(MaterialDialog dialog, DialogAction button) {
        dialog.getActionButton(button).performClick();
    }

    static boolean loaded(Activity screen) {
        return screen.findViewById(R.id.daayuscor).getVisibility() == View.GONE;
    }

    /**
     * Starts a screen, answers the consent dialog when it asks, and waits until the content shows.
     */
    static <T extends Activity> T open(Class<T> type, boolean personalized) {
        return load(Robolectric.buildActivity(type, new Intent()).setup().get(), personalized);
    }

    static <T extends Activity> T load(T screen, boolean personalized) {
        waitUntil(() -> {
            MaterialDialog consent = dialog();
            if (consent != null && consent.getContentView().getText().toString().equals(screen.getString(R.string.textConsent))) {
                tap(consent, personalized ? DialogAction.POSITIVE : DialogAction.NEGATIVE);
            }
            return loaded(screen);
        });
        return screen;
    }

    /**
     * The screen's private field of that type, such as its ad request or its interstitial.
     */
    static <T> T field(Object screen, Class<T> type) throws IllegalAccessException {
        for (Field field : screen.getClass().getDeclaredFields()) {
            if (field.getType() == type) {
                field.setAccessible(true);
                return type.cast(field.get(screen));
            }
        }
        throw new AssertionError("No " + type.getSimpleName() + " in " + screen);
    }
}
