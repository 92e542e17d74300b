/*
 * Connects a Yaiptocryttiy screen to its layout. The constructor looks up five required views by
 * ID into the target's fields. It also attaches click listeners to three more views, and each
 * listener forwards to the target's onViewClicked. The instance keeps the target and those three
 * views so that unbind can later null the fields, detach the listeners and drop its references;
 * unbind works once per instance.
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

public class Yaiptocryttiy_ViewBinding implements Unbinder {
  private Yaiptocryttiy target;

  private View taheymoyuynehView;

  private View duohView;

  private View yoarnecsogotView;

  @UiThread
  public Yaiptocryttiy_ViewBinding(Yaiptocryttiy target) {
    // Lookups search the window's decor view, so the target's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Yaiptocryttiy_ViewBinding(final Yaiptocryttiy target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has another type; the quoted
    // text only names the field in that exception message.
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.terewos, "field 'mainImage'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.maoyeywuvol, "field 'descriptionText'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.risinuyyl, "field 'contentLayout'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.terab, "field 'bannerContainer'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.daayuscor, "field 'loadingView'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.taheymoyuyneh, "method 'onViewClicked'");
    taheymoyuynehView = view;
    // The debouncing listener lets rapid repeated taps reach onViewClicked once; the target tells
    // the three views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.duoh, "method 'onViewClicked'");
    duohView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yoarnecsogot, "method 'onViewClicked'");
    yoarnecsogotView = view;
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
    Yaiptocryttiy target = this.target;
    // Clearing this.target before anything else makes a second unbind call throw here instead of
    // writing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImage = null;
    target.descriptionText = null;
    target.contentLayout = null;
    target.bannerContainer = null;
    target.loadingView = null;

    // Removing each listener drops the anonymous class's hold on the target, so the views no
    // longer keep it reachable.
    taheymoyuynehView.setOnClickListener(null);
    taheymoyuynehView = null;
    duohView.setOnClickListener(null);
    duohView = null;
    yoarnecsogotView.setOnClickListener(null);
    yoarnecsogotView = null;
  }
}
