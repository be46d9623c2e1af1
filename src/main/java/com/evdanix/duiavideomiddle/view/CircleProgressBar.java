/*
 * Draws two rings with one stroke paint and one oval. The first is a full circle in the default
 * colour. Over it goes a clockwise arc from the top, whose sweep is the progress share of 360
 * degrees. Each setter stores its value and calls invalidate, so the next onDraw repaints with it.
 */
package com.evdanix.duiavideomiddle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download's progress as a ring: the whole ring in the default colour and the done part
 * (0-100) over it in the progress colour.
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int defaultColor = Color.LTGRAY;
    private int progressColor = Color.BLUE;
    private int progress;
    /**
     * -1 means no radius was set; onDraw then fits the ring to the view.
     */
    private float radius = -1;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setDefaultColor(int color) {
        defaultColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 is drawn as a full ring and -5 as no arc.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = paint.getStrokeWidth();
        // The fitted radius keeps the stroke inside the bounds. For example, a 100x80 view with a
        // 6px stroke gets (80 - 6) / 2 = 37, so the outer edge sits at 40.
        float r = radius > 0 ? radius : (Math.min(getWidth(), getHeight()) - stroke) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setColor(defaultColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        // An angle of -90 starts the arc at twelve o'clock. Progress 25 sweeps 360 * 25 / 100 = 90
        // degrees, ending at three o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
