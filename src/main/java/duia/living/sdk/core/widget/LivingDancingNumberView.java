package duia.living.sdk.core.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The room's viewer count: a number that counts up to its new value over the set duration.
 */
public class LivingDancingNumberView extends AppCompatTextView {

    private long duration = 1000;
    private float shown;
    private ValueAnimator animator;

    public LivingDancingNumberView(Context context) {
        super(context);
    }

    public LivingDancingNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Counts from the number shown to this one.
     */
    public void dance(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(shown, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            shown = (float) a.getAnimatedValue();
            setText(String.valueOf((int) shown));
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
