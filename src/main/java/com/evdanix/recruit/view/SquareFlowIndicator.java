/*
 * Draws a horizontal row of count equal circles and repaints the one at currentIndex with a second
 * paint to mark the current page. Every constructor calls init, which sets both paints and the
 * circle diameter. onMeasure sizes the view from count, that diameter and the gap multiply, and
 * onDraw places the circles using the same spacing. Setters that change the size call
 * requestLayout and invalidate, while those that change only colour or position just invalidate.
 */
package com.evdanix.recruit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdanix.recruit.R;

import utils.DensityUtils;

/**
 * Page indicator that draws a row of dots and highlights the current one.
 */
public class SquareFlowIndicator extends View {
    /**
     * Style codes read by initColors; init passes 1 for both paints, so the active and inactive
     * dots are both filled.
     */
    private static final int STYLE_STROKE = 0;
    private static final int STYLE_FILL = 1;
    private final Paint mPaintInactive = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintActive = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Diameter in pixels of every dot, active or inactive, and the dot term in both measure
     * methods.
     */
    private float mInactiveSquareSize;
    private int count = 6;
    /**
     * Gap in pixels between neighbouring dots. Field initialisers run after the View constructor
     * returns, so getContext() is already set here.
     */
    private int multiply = DensityUtils.dpToPx(getContext(), 8f);
    private int currentIndex = 0 ;
    /**
     * Extra space below the dots; only measureHeight counts it, and onDraw ignores it.
     */
    private int paddingBottom = DensityUtils.dpToPx(getContext(), 10f);

    public SquareFlowIndicator(Context context) {
        super(context);
        init();
    }

    public SquareFlowIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SquareFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        final int defaultFillColor = Color.WHITE;
        final int defaultStrokeColor = ContextCompat.getColor(getContext(),R.color.cl_47ffffff);
        final int defaultFillStyle = 1;
        final int defaultStrokeStyle = 1;

        initColors(defaultFillColor, defaultStrokeColor, defaultFillStyle, defaultStrokeStyle);
        mInactiveSquareSize = DensityUtils.dpToPx(getContext(), 5f);
    }


    private void initColors(int fillColor, int strokeColor, int fillStyle, int strokeStyle) {
        // Inactive dots fill only when strokeStyle equals STYLE_FILL; the active dot strokes only
        // when fillStyle equals STYLE_STROKE, so any other code gives it a fill.
        mPaintInactive.setStyle(strokeStyle == STYLE_FILL ? Paint.Style.FILL : Paint.Style.STROKE);
        mPaintInactive.setColor(strokeColor);
        mPaintActive.setStyle(fillStyle == STYLE_STROKE ? Paint.Style.STROKE : Paint.Style.FILL);
        mPaintActive.setColor(fillColor);
    }


    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Outside EXACTLY the height is the extra bottom space plus one diameter plus both
        // paddings plus 1, truncated to int. For example, 20 px of extra space, 10 px dots and no
        // padding give 31.
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Calculate the height from the dot size and paddings
            result = (int) (paddingBottom + mInactiveSquareSize + getPaddingTop() + getPaddingBottom() + 1);
            // Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureWidth(int measureSpec) {
        int result ;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // The row spans count diameters and count-1 gaps, hence one multiply is subtracted. For
        // example, 6 dots of 10 px with 16 px gaps and no padding give 6*26-16+1 = 141.
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else {
            // Calculate the width according the views count
            result = (int) (getPaddingLeft() + getPaddingRight()
                    + (count * (mInactiveSquareSize + multiply)) - multiply + 1);
            // Respect AT_MOST value if that was what is called for by measureSpec
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }


    public int getCount() {
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int paddingLeft = getPaddingLeft();
        float squareLeft;
        // Dot i starts at paddingLeft + i*(diameter+gap), the same step measureWidth assumes, and
        // each circle is centred in a diameter-sized square below the top padding.
        for (int iLoop = 0; iLoop < count; iLoop++) {
            squareLeft = paddingLeft;
            if (0 != iLoop) {
                squareLeft += (iLoop * (mInactiveSquareSize + multiply));
            }

            canvas.drawCircle(squareLeft + mInactiveSquareSize/2, getPaddingTop()+mInactiveSquareSize/2, mInactiveSquareSize/2, mPaintInactive);
        }

        squareLeft = paddingLeft;
        //add active mark
        if (currentIndex != 0) {
            squareLeft += currentIndex * (mInactiveSquareSize + multiply);
        }
        // The mark is drawn after the row so it covers the inactive dot at currentIndex. For
        // example, index 2 with 10 px dots and 16 px gaps centres it at paddingLeft + 57.
        canvas.drawCircle(squareLeft + mInactiveSquareSize/2, getPaddingTop()+mInactiveSquareSize/2, mInactiveSquareSize/2, mPaintActive);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    public void setCount(int count) {
        this.count = count;
        // Width depends on count, so a new layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        // Only a redraw is needed: the index moves the mark but leaves the measured size
        // unchanged.
        invalidate();
    }

    public void setFillColor(int fillColor) {
        mPaintActive.setColor(fillColor);
        invalidate();
    }

    public void setInactiveSquareSize(float inactiveSquareSize) {
        // The argument is in dp and is converted to pixels; both width and height depend on it.
        this.mInactiveSquareSize = DensityUtils.dpToPx(getContext(), inactiveSquareSize);
        requestLayout();
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        mPaintInactive.setColor(strokeColor);
        invalidate();
    }
}
