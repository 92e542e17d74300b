/*
 * Connects Dyyiyehiyey's five view fields and its one button to the inflated layout and undoes
 * that in unbind. Each lookup checks presence and type and names the field or method in its error;
 * the button's debouncing listener forwards to onViewClicked.
 */
package ta.ye.ta.nelyh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.saeid.fabloading.LoadingView;

public class Dyyiyehiyey_ViewBinding implements Unbinder {
    private Dyyiyehiyey target;

    /**
     * Kept only so unbind can remove the button's listener.
     */
    private View yoarnecsogotView;

    @UiThread
    public Dyyiyehiyey_ViewBinding(Dyyiyehiyey target) {
        // Roots the lookups at the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Dyyiyehiyey_ViewBinding(final Dyyiyehiyey target, View source) {
        this.target = target;

        View view;
        target.bonusImage = Utils.findRequiredViewAsType(source, R.id.terewos, "field 'bonusImage'", ImageView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.maoyeywuvol, "field 'descriptionText'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.risinuyyl, "field 'contentLayout'", LinearLayout.class);
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.terab, "field 'bannerContainer'", LinearLayout.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.daayuscor, "field 'loadingView'", LoadingView.class);
        view = Utils.findRequiredView(source, R.id.yoarnecsogot, "method 'onViewClicked'");
        yoarnecsogotView = view;
        // Debouncing drops a click arriving right after another, so one double tap opens Pyyansey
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
        Dyyiyehiyey target = this.target;
        // target serves as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bonusImage = null;
        target.descriptionText = null;
        target.contentLayout = null;
        target.bannerContainer = null;
        target.loadingView = null;

        // Clearing the listener drops its captured reference to the activity.
        yoarnecsogotView.setOnClickListener(null);
        yoarnecsogotView = null;
    }
}
