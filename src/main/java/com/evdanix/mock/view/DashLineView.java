/*
 * Custom view for a dashed separator. The constructors read color, dash length, gap length and
 * orientation from XML attributes or from defaults, then configure a stroke Paint with a dash
 * pattern. onDraw strokes a Path along the centre line.
 */
package com.evdanix.mock.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.evdanix_mock.R;

/**
 * Draws a single dashed line through the middle, horizontal (orientation 0) or vertical (any other
 * value); the stroke spans the view's measured thickness.
 */
public class DashLineView extends View {
    private Context context;
    //线条颜色
    private int lineColor;
    //线条长度
    private int lineSpace;
    //空格长度
    private int blankSpace;
    //画笔
    private Paint paint = new Paint();
    //线条方向
    private int orientation = 0;

    private Path path = new Path();


    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
        initPaint();
    }

    private void initPaint() {
        paint.setColor(lineColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The dash pattern alternates lineSpace pixels drawn and blankSpace pixels skipped,
        // starting at phase 0, and the defaults give 5 dp on and 5 dp off.
        paint.setPathEffect(new DashPathEffect(new float[]{lineSpace, blankSpace}, 0));
        // Setting the stroke width waits for a posted runnable because the measured size is still
        // zero during construction; until the runnable runs, the paint keeps its default width.
        this.post(new Runnable() {
            @Override
            public void run() {
                if (orientation == 0) {
                    paint.setStrokeWidth(DashLineView.this.getMeasuredHeight());
                } else {
                    paint.setStrokeWidth(DashLineView.this.getMeasuredWidth());
                }
            }
        });
    }

    private void initAttributes(AttributeSet attr) {
        // With no attributes, the same defaults as the attribute defaults are used.
        if (attr == null) {
            lineColor = Color.WHITE;
            lineSpace = dpToPx(5);
            blankSpace = dpToPx(5);
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attr, R.styleable.DashLineView);
        // Orientation defaults to 0, which is horizontal, and both spacings are read as pixel
        // offsets that fall back to 5 dp converted by dpToPx.
        orientation = ta.getInteger(R.styleable.DashLineView_orientation, 0);
        lineColor = ta.getInteger(R.styleable.DashLineView_line_color, Color.WHITE);
        lineSpace = ta.getDimensionPixelOffset(R.styleable.DashLineView_line_space, dpToPx(5));
        blankSpace = ta.getDimensionPixelOffset(R.styleable.DashLineView_blank_space, dpToPx(5));
    }

    /**
     * Converts dp to pixels using the display density and truncates the result, so 5 dp at density
     * 2.75 gives 13.75, which is stored as 13.
     */
    public int dpToPx(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path runs from edge to edge through the centre, for example from (0, 10) to (width,
        // 10) for a horizontal view 20 px tall.
        if (orientation == 0) {
            path.moveTo(0, getHeight() / 2f);
            path.lineTo(getWidth(), getHeight() / 2f);
        } else {
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth() / 2f, getHeight());
        }
        //画path
        canvas.drawPath(path, paint);
    }
}
