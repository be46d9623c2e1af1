/*
 * setValuesColors copies the values and builds one colour array per value at the same index, then
 * redraws. onDraw lays the arcs of the positive values end to end, starting at the top. Null, zero
 * and negative values keep their slot in both lists but take no share of the ring. An arc with
 * several colours gets its own SweepGradient, turned to the arc's start; an arc with one colour is
 * drawn flat.
 */
package com.evdanix.ai_class.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The learn report's study-time ring: one arc per value, each arc's share of the ring being its
 * share of the values' sum, drawn clockwise from the top in the colours given for it (a sweep
 * through the colours of its list). With no value above 0 only the grey track shows.
 */
public class CircularProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<Float> values = new ArrayList<>();
    private final List<int[]> colors = new ArrayList<>();

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFEEEEEE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
    }

    /** The arcs' values and, for each, its colours (at least one); a value without colours is grey. */
    public void setValuesColors(List<Float> values, List<? extends List<Integer>> colors) {
        this.values.clear();
        this.colors.clear();
        for (int i = 0; i < values.size(); i++) {
            this.values.add(values.get(i));
            List<Integer> c = i < colors.size() ? colors.get(i) : null;
            // A missing or empty colour list yields a single grey entry, so onDraw always has c[0]
            // to draw with.
            int[] arr = new int[c == null || c.isEmpty() ? 1 : c.size()];
            for (int j = 0; j < arr.length; j++) arr[j] = c == null || c.isEmpty() ? 0xFFCCCCCC : c.get(j);
            this.colors.add(arr);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        float sum = 0;
        // Only positive values count: for values 1, null and 3 the sum is 4.
        for (Float v : values) if (v != null && v > 0) sum += v;
        // Without a positive value only the track is drawn, and no division by a zero sum happens.
        if (sum <= 0) return;
        float start = -90;
        for (int i = 0; i < values.size(); i++) {
            Float v = values.get(i);
            if (v == null || v <= 0) continue;
            // Values 1 and 3 give sweeps of 90 and 270 degrees: the first runs from -90 to 0, the
            // second from 0 back round to the top.
            float sweep = 360f * v / sum;
            int[] c = colors.get(i);
            if (c.length > 1) {
                float[] pos = new float[c.length];
                // Positions are fractions of a full turn, so the colours spread over this arc
                // only: a 90-degree arc with three colours gets positions 0, 0.125 and 0.25.
                for (int j = 0; j < c.length; j++) pos[j] = sweep / 360f * j / (c.length - 1);
                SweepGradient gradient = new SweepGradient(oval.centerX(), oval.centerY(), c, pos);
                Matrix rotation = new Matrix();
                // The gradient begins at 0 degrees, on the right; rotating it by start moves its
                // first colour to the arc's start.
                rotation.setRotate(start, oval.centerX(), oval.centerY());
                gradient.setLocalMatrix(rotation);
                arcPaint.setShader(gradient);
            } else {
                // Clearing the shader stops the previous arc's gradient from covering the flat
                // colour.
                arcPaint.setShader(null);
                arcPaint.setColor(c[0]);
            }
            canvas.drawArc(oval, start, sweep, false, arcPaint);
            start += sweep;
        }
    }
}
