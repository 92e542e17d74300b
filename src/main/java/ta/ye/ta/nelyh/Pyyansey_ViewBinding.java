/*
 * Connects Pyyansey's four view fields and its button to the layout and undoes that in unbind.
 * Each lookup checks presence and type and names the field or method in its error, and the button
 * forwards through a debouncing listener to onViewClicked.
 */
package ta.ye.ta.nelyh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.saeid.fabloading.LoadingView;

public class Pyyansey_ViewBinding implements Unbinder {
    private Pyyansey target;

    /**
     * Kept only so unbind can remove the listener.
     */
    private View yoarnecsogotView;

    @UiThread
    public Pyyansey_ViewBinding(Pyyansey target) {
        // Roots lookups at the decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Pyyansey_ViewBinding(final Pyyansey target, View source) {
        this.target = target;

        View view;
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.maoyeywuvol, "field 'descriptionText'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.risinuyyl, "field 'contentLayout'", LinearLayout.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.terab, "field 'bannerContainer'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.daayuscor, "field 'loadingView'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.yoarnecsogot, "method 'onViewClicked'");
        yoarnecsogotView = view;
        // A click arriving right after another is dropped, so a double tap opens Yotyreyedhes
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Pyyansey target = this.target;
        // A null target means bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionText = null;
        target.contentLayout = null;
        target.bannerContainer = null;
        target.loadingView = null;

        yoarnecsogotView.setOnClickListener(null);
        yoarnecsogotView = null;
    }
}
