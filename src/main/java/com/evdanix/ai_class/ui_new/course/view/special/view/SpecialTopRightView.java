/*
 * Paints the whole view in one background colour and cuts a transparent round sliver out along its
 * left edge. The constructors load a default colour from a resource, and setBgColor swaps the
 * colour and redraws from any thread. onMeasure uses exact sizes or else falls back to the screen
 * width and the current height. Each onDraw fills a fresh offscreen bitmap, clears a circle in it
 * with a CLEAR paint, and copies it onto the view canvas.
 */
package com.evdanix.ai_class.ui_new.course.view.special.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.evdanix.ai_class.R;

import utils.DensityUtils;

/**
 * ================================================
 * 课程 - 顶部右侧镂空背景view
 * <p>
 * ================================================
 */
public class SpecialTopRightView extends View {
    /**
     * 背景颜色
     */
    @ColorInt
    private int bgColor;

    /**
     * Per-draw layer: the hole is cleared here rather than on the view canvas, and the layer is
     * recycled once copied.
     */
    private Bitmap bitmap;

    private Canvas canvas;

    /**
     * Built once on first draw with CLEAR mode and anti-aliasing, then reused for every later
     * frame.
     */
    private Paint paint;

    private PorterDuffXfermode xfermode;

    public SpecialTopRightView(Context context) {
        super(context);
        init(context, null);
    }

    public SpecialTopRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        bgColor = ContextCompat.getColor(getContext(),R.color.cl_F2D399);
    }

    /**
     * Picks invalidate on the UI thread and postInvalidate elsewhere, so a colour change from a
     * worker thread still triggers a redraw.
     */
    private void invalidateView() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * Under UNSPECIFIED or AT_MOST the current height is reused, so the first measure of a
     * wrap_content height returns 0.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = getHeight();
            if (mode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    /**
     * 测量宽
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            result = size;
        } else {
            // Non-exact widths default to the screen width, capped by the spec size under AT_MOST.
            result = DensityUtils.getScreenWidth(getContext());
            if (mode == View.MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        this.canvas = new Canvas(bitmap);//在bitmap上绘制一层
        Paint p = new Paint();
        p.setColor(bgColor);
        this.canvas.drawRect(0,0,this.canvas.getWidth(),this.canvas.getHeight(), p);
         if (paint == null) {
            paint = new Paint();
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            paint.setXfermode(xfermode);
            paint.setAntiAlias(true);
        }
        // Centre at (-21, 14) with radius 35 puts most of the circle left of the view; only a
        // sliver up to 14 wide at height 14 is cleared, reaching 49 down.
        this.canvas.drawCircle(-DensityUtils.dp2px(getContext(), 21f), DensityUtils.dp2px(getContext(), 14f), DensityUtils.dp2px(getContext(), 35f), paint);//清除出一个圆形区域

        // Source-over copy keeps the cleared pixels transparent on screen.
        canvas.drawBitmap(bitmap, 0, 0, p);
        bitmap.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public void setBgColor(int themeColor) {
        bgColor = themeColor;
        invalidateView();
    }
}
