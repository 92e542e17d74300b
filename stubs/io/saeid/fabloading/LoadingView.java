package io.saeid.fabloading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Small replacement for the FAB loading view (io.saeid.fabloading, not served here): the view
 * that a layout gives (its background is the shape) spins while the animation runs.
 */
public class LoadingView extends View {

    private final ObjectAnimator spin = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spin.setDuration(1000);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
    }

    public void startAnimation() {
        spin.start();
    }

    public void pauseAnimation() {
        spin.cancel();
    }
}
