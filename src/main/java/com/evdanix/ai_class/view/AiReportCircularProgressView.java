/*
 * Draws a thin ring whose coloured arc covers the progress as a percentage of a full turn,
 * clockwise from the top, over a full background ring. setProgress and animateProgress both clamp
 * to 0-100 and share one animator. Each cancels the running animator first, so an old animation
 * cannot overwrite the new value. onDraw reads the current progress on every frame.
 */
package com.evdanix.ai_class.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * A ring that shows a lesson's watch progress (0-100) over a background ring, inside the view's padding.
 */
public class AiReportCircularProgressView extends View {

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private ValueAnimator animator;

    public AiReportCircularProgressView(Context context) {
        this(context, null);
    }

    public AiReportCircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is 3 dp converted to pixels, shared by both rings.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(0xFFF2EDD7);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFD7B36B);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (animator != null) animator.cancel();
        // Clamped so that onDraw never sweeps more than a full turn or a negative angle: 150
        // becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Grows the ring from 0 to the progress over the given milliseconds. */
    public void animateProgress(int progress, int duration) {
        if (animator != null) animator.cancel();
        final int target = Math.max(0, Math.min(100, progress));
        // Always animates up from 0, not from the ring's current value.
        animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            AiReportCircularProgressView.this.progress = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** The background ring's colour, a colour resource. */
    public void setBackColor(int colorRes) {
        backPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    public void setProgressColor(int colorRes) {
        progressPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so that the stroke's outer edge meets the padding instead of
        // being clipped at the view's bounds.
        float half = backPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // -90 degrees is the top; progress 75 gives a sweep of 360 * 75 / 100 = 270 degrees,
        // ending at the left.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
    }
}
