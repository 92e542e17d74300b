/*
 * Connects a Yotyreyedhes activity to its layout: five required views are looked up by ID into its
 * fields, and two clickable views forward to onViewClicked, whose switch handles those same two
 * IDs. unbind nulls the fields, detaches both listeners and can only be called once.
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

public class Yotyreyedhes_ViewBinding implements Unbinder {
  private Yotyreyedhes target;

  private View taheymoyuynehView;

  private View yueyView;

  @UiThread
  public Yotyreyedhes_ViewBinding(Yotyreyedhes target) {
    // The decor view is searched, so this must run after setContentView, as onCreate does before
    // calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Yotyreyedhes_ViewBinding(final Yotyreyedhes target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions differ from the field names and serve only in the exception message
    // thrown when a view is missing or has the wrong type.
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.terewos, "field 'yuaymasar'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.maoyeywuvol, "field 'bocat'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.risinuyyl, "field 'tenerye'", LinearLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.terab, "field 'biyv'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.daayuscor, "field 'giyydulsud'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.taheymoyuyneh, "method 'onViewClicked'");
    taheymoyuynehView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same debounced forwarding as the first view; both views reach one method, which
    // switches on the clicked view's ID.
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
    Yotyreyedhes target = this.target;
    // Nulling target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImage = null;
    target.descriptionText = null;
    target.contentLayout = null;
    target.adContainer = null;
    target.loadingView = null;

    // Detaching the listeners drops their hold on the activity, so the views no longer keep it
    // reachable.
    taheymoyuynehView.setOnClickListener(null);
    taheymoyuynehView = null;
    yueyView.setOnClickListener(null);
    yueyView = null;
  }
}
