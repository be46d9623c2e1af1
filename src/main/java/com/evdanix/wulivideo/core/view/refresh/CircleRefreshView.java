/*
 * Draws a filled white pie slice whose sweep is a fraction of a full circle, used as a progress
 * indicator. setPercent clamps and stores the fraction and requests a redraw, onMeasure sizes the
 * view (45 by 39 dp unless the parent fixes the size) and builds the oval bounds, and onDraw
 * paints the slice.
 */
package com.evdanix.wulivideo.core.view.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdanix.tool_core.utils.CommonUtils2;

import duia.duiaapp.wulivideo.R;

/**
 * 圆形的刷新动画
 */

public class CircleRefreshView extends View {
    private Paint paint;
    private RectF rect;
    /**
     *记录百分比
     */
    private float percent;
    /**
     * 扇形是否隐藏
     */
    private boolean arcHidden;

    public CircleRefreshView(Context context) {
        super(context);
        initPaint(context, null);
    }

    public CircleRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    private void initPaint(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.cl_ffffff));
        paint.setStyle(Paint.Style.FILL);
        /*去除锯齿*/
        paint.setAntiAlias(true);
    }

    /**
     * Calls invalidate on the main thread and postInvalidate from other threads, so setPercent can
     * be called from any thread.
     */
    private void invalidateView() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * EXACTLY uses the given size; otherwise the default is 39 dp, capped by the spec size under
     * AT_MOST and left as is under UNSPECIFIED.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = CommonUtils2.dip2px(39.0F);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = CommonUtils2.dip2px(45.0F);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public float getPercent() {
        return percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The slice starts at 90 degrees (the bottom) and sweeps clockwise: a percent of 0.25
        // sweeps 90 degrees to the left side. rect exists only after onMeasure.
        canvas.drawArc(rect, 90, 360 * percent, true, paint);
        // Once a zero slice is drawn, later non-positive setPercent calls skip the redraw.
        if (percent == 0) {
            arcHidden = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Integer division runs before the float conversion: width 135 and height 117 give diff 9,
        // so the rect spans -9 to 126 vertically, a 135 px square wider than the view's height.
        float diff = (width - height) / 2;

        rect = new RectF(0, -diff, width, height + diff);
    }

    /**
     * 设置扇形所占总圆的百分比
     * @param percent
     */
    public void setPercent(float percent) {
        // Negative values become 0 and leave arcHidden unchanged; zero or positive values clear it
        // and redraw. Values above 1 are not clamped, so 1.5 gives a 540 degree sweep.
        if (percent < 0) {
            percent = 0;
        } else {
            arcHidden = false;
        }
        this.percent = percent;
        if (!arcHidden) {
            invalidateView();
        }
    }
}
