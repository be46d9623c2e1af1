package com.evdanix.qbank.ui.report.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring of a report: a grey outline and an arc of the progress (0..100 percent), drawn from
 * the top clockwise (COUNT) or counter-clockwise (COUNT_BACK); a new progress is animated to.
 */
public class QbankCircleShadeProgressbar extends View {

    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int outLineColor = Color.LTGRAY;
    private int progressColor = Color.BLACK;
    private int progressLineWidth = 8;
    private ProgressType progressType = ProgressType.COUNT;
    private float progress;
    private ValueAnimator animator;

    public QbankCircleShadeProgressbar(Context context) {
        this(context, null);
    }

    public QbankCircleShadeProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QbankCircleShadeProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOutLineColor(int color) {
        outLineColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    public ProgressType getProgressType() {
        return progressType;
    }

    public void setProgressType(ProgressType type) {
        progressType = type;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(double target) {
        setProgress((float) target);
    }

    /**
     * Moves the arc to the percent (clamped to 0..100).
     */
    public void setProgress(float target) {
        float to = Math.max(0f, Math.min(100f, target));
        release();
        animator = ValueAnimator.ofFloat(progress, to);
        animator.setDuration(600);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        progress = to;
        animator.start();
    }

    /**
     * Stops a running animation (the screen closes).
     */
    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * wrap_content (and a snapshot's unspecified measure) takes the ring's own size, 150dp; a size
     * the layout gives is kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(150 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the ring in the middle square of the view
        float half = progressLineWidth / 2f;
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        rect.set(left + half, top + half, left + side - half, top + side - half);
        paint.setStrokeWidth(progressLineWidth);
        paint.setColor(outLineColor);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(progressColor);
        float sweep = 360f * progress / 100f;
        canvas.drawArc(rect, -90, progressType == ProgressType.COUNT ? sweep : -sweep, false, paint);
    }
}
