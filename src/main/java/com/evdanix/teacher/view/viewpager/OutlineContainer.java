/*
 * Wraps its children in a frame with 10dp padding and draws a 2dp outline rectangle over them,
 * inset 5dp, in the colour held by InterVViewPager.sOutlineColor. The outline's opacity comes from
 * outlineAlpha. Callers either set it directly or call start(), which fades it from 1 to 0 over
 * 500 ms. The fade works by posting a runnable that reschedules itself about every 16 ms and
 * invalidates the view on each tick.
 */
package com.evdanix.teacher.view.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.evdanix.ssx.app_ssx.R;

/**
 * 存放内容的容器
 */
public class OutlineContainer extends FrameLayout implements Animatable {
    private Paint paint;
    private boolean running = false;
    private float outlineAlpha = 1.0f;
    private long startTime;
    /**
     * Maps 0 to 0 and 1 to 1, rising fast near 0 and levelling off near 1; an input of 0.5 gives
     * (-0.5)^3 + 1 = 0.875.
     */
    private final Interpolator interpolator = new Interpolator() {
        @Override
        public float getInterpolation(float input) {
            // cubic ease-out
            float t = input - 1.0f;
            return t * (t * t) + 1.0f;
        }
    };

    public OutlineContainer(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(DensityUtils.dpToPx(getResources(), 2));
        paint.setColor(getResources().getColor(R.color.holo_blue));
        paint.setStyle(Paint.Style.STROKE);
        int padding = DensityUtils.dpToPx(getResources(), 10);
        setPadding(padding, padding, padding, padding);
    }

    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the outline lands on top of them.
        super.dispatchDraw(canvas);
        final int inset = DensityUtils.dpToPx(getResources(), 5);
        if (paint.getColor() != InterVViewPager.sOutlineColor)
            paint.setColor(InterVViewPager.sOutlineColor);
        // Alpha is applied after the colour because setColor also replaces the paint's alpha with
        // the colour's own.
        paint.setAlpha((int) (outlineAlpha * 255.0f));
        canvas.drawRect(new Rect(inset, inset, getMeasuredWidth() - inset, getMeasuredHeight() - inset), paint);
    }

    /**
     * Takes effect at the next draw; this setter does not invalidate the view itself.
     */
    public void setOutlineAlpha(float alpha) {
        outlineAlpha = alpha;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            startTime = AnimationUtils.currentAnimationTimeMillis();
            post(animationRunnable);
        }
    }

    @Override
    public void stop() {
        if (running) {
            running = false;
        }
    }

    private final Runnable animationRunnable = new Runnable() {
        public void run() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            long duration = 500;
            long elapsedTime = now - startTime;
            if (elapsedTime >= duration) {
                outlineAlpha = 0.0f;
                invalidate();
                stop();
            } else {
                // t runs from 1 down to 0 as time passes, so the eased alpha starts near 1 and
                // falls slowly at first; at 250 ms t is 0.5, alpha is 0.875, and it is drawn as
                // 223 of 255.
                float t = 1.0f - (float) elapsedTime / duration;
                outlineAlpha = interpolator.getInterpolation(t);
                invalidate();
                postDelayed(animationRunnable, 16);
            }
        }
    };
}
