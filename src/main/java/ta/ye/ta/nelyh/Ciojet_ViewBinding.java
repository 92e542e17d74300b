/*
 * Connects Ciojet's four view fields and three buttons to the inflated layout and undoes that in
 * unbind. Field lookups check both presence and type, and the quoted text names the field or
 * method in the error for a missing view. Every button gets a debouncing listener that forwards to
 * the one onViewClicked handler.
 */
package ta.ye.ta.nelyh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.saeid.fabloading.LoadingView;

public class Ciojet_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private Ciojet target;

    /**
     * Button views are kept only so unbind can remove their listeners.
     */
    private View jaiyitwoView;
    private View taheymoyuynehView;
    private View yueyView;

    @UiThread
    public Ciojet_ViewBinding(Ciojet target) {
        // Uses the activity's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Ciojet_ViewBinding(final Ciojet target, View source) {
        this.target = target;

        View view;
        target.bonusImage = Utils.findRequiredViewAsType(source, R.id.terewos, "field 'bonusImage'", ImageView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.risinuyyl, "field 'contentLayout'", LinearLayout.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.terab, "field 'bannerContainer'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.daayuscor, "field 'loadingView'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.jaiyitwo, "method 'onViewClicked'");
        jaiyitwoView = view;
        // The debouncing listener drops a click arriving immediately after another, so a double
        // tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.taheymoyuyneh, "method 'onViewClicked'");
        taheymoyuynehView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yuey, "method 'onViewClicked'");
        yueyView = view;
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
        Ciojet target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so it holds no views after unbinding.
        target.bonusImage = null;
        target.contentLayout = null;
        target.bannerContainer = null;
        target.loadingView = null;

        // Removing the listeners drops their captured references to the activity.
        jaiyitwoView.setOnClickListener(null);
        jaiyitwoView = null;
        taheymoyuynehView.setOnClickListener(null);
        taheymoyuynehView = null;
        yueyView.setOnClickListener(null);
        yueyView = null;
    }
}
