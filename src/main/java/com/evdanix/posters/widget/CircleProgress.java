/*
 * Draws a countdown ring and drives it from a main-thread Handler. start records the start time
 * and posts tick. tick redraws every 100 ms until the elapsed time reaches duration, then clears
 * running and calls the finish listener once. stop, and detaching from the window, cancel the tick
 * without calling the listener. onDraw derives both the arc and the seconds label from running,
 * startTime and duration.
 */
package com.evdanix.posters.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.evdanix.posters.model.PosterBean;

/**
 * The start page's countdown ring: runs down over the poster's show time and reports when it has
 * run out. The text inside says how many seconds are left.
 */
public class CircleProgress extends View {

    /**
     * Told once the poster splash is over: isCoolDown true, with the poster the user tapped (null
     * when the time ran out, the user skipped, or there was no poster).
     */
    public interface CoolDownCallback {
        void isCoolDown(boolean isCoolDown, PosterBean bean);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    private static final long TICK = 100L;

    /**
     * Bound to the main looper, so tick and the finish listener run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private long duration = 3000L;
    private long startTime;
    private boolean running;
    private String text = "";
    private OnFinishListener onFinishListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            invalidate();
            // The check runs only on ticks, so finish comes on the first tick at or past duration:
            // up to about 100 ms late, plus any main-thread delay.
            if (getElapsed() >= duration) {
                running = false;
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            } else {
                handler.postDelayed(this, TICK);
            }
        }
    };

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(0x66000000);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2 * density);
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    /**
     * Starts the countdown over durationMillis (restarting it if it runs).
     */
    public void start(long durationMillis) {
        // Removing the old tick first keeps a restart from running two tick chains at once.
        handler.removeCallbacks(tick);
        // Clamped to one tick, so start(0) still finishes on the first tick, after 100 ms.
        duration = Math.max(durationMillis, TICK);
        // uptimeMillis stops during deep sleep, so sleep time does not count toward the elapsed
        // time.
        startTime = SystemClock.uptimeMillis();
        running = true;
        handler.postDelayed(tick, TICK);
        invalidate();
    }

    /**
     * Stops the countdown without telling the listener.
     */
    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Whole seconds left, rounded up.
     */
    public int getSecondsLeft() {
        long left = running ? duration - getElapsed() : 0;
        // Ceiling division: 2500 ms left gives (2500 + 999) / 1000 = 3, 1 ms gives 1, and an
        // overrun below zero gives 0.
        return (int) Math.max(0, (left + 999) / 1000);
    }

    private long getElapsed() {
        return SystemClock.uptimeMillis() - startTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f;
        canvas.drawCircle(w / 2f, h / 2f, r, ringPaint);
        float inset = arcPaint.getStrokeWidth();
        // Insetting by the stroke width keeps the arc inside the filled circle.
        oval.set(w / 2f - r + inset, h / 2f - r + inset, w / 2f + r - inset, h / 2f + r - inset);
        // Fraction still left: with duration 3000 and 750 ms elapsed it is 0.75, drawn as a
        // 270-degree arc clockwise from the top.
        float left = running ? 1f - Math.min(1f, getElapsed() / (float) duration) : 0f;
        canvas.drawArc(oval, -90f, 360f * left, false, arcPaint);
        // Shifts the baseline by half of ascent plus descent, so the text is centred vertically.
        float y = h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text + (running ? " " + getSecondsLeft() : ""), w / 2f, y, textPaint);
    }
}
