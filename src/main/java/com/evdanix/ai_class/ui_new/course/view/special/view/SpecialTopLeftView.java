/*
 * Paints the whole view in one background colour and cuts a transparent round notch out of its
 * top-left corner. The constructors load a default colour from a resource, and setBgColor swaps
 * the colour and requests a redraw from any thread. onMeasure takes exact sizes as given;
 * otherwise it falls back to the screen width and the current height. Each onDraw builds an
 * offscreen bitmap, fills it, clears a circle in it with a CLEAR paint, and copies the result onto
 * the view canvas.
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
 * 课程 - 顶部左侧镂空背景view
 * <p>
 * ================================================
 */
public class SpecialTopLeftView extends View {
    /**
     * 背景颜色
     */
    @ColorInt
    private int bgColor;

    /**
     * Offscreen layer that is rebuilt on every draw and recycled at the end of it; the circle is
     * cleared here so that its pixels become transparent instead of erasing the view canvas
     * itself.
     */
    private Bitmap bitmap;

    private Canvas canvas;

    /**
     * Created lazily in the first onDraw with a CLEAR transfer mode and anti-aliasing, then reused
     * for every later circle.
     */
    private Paint paint;

    private PorterDuffXfermode xfermode;

    public SpecialTopLeftView(Context context) {
        super(context);
        init(context, null);
    }

    public SpecialTopLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        bgColor = ContextCompat.getColor(getContext(),R.color.cl_F2D399);
    }

    /**
     * Lets setBgColor be called from any thread: invalidate is only valid on the UI thread, so
     * other threads post the request instead.
     */
    private void invalidateView() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * An exact spec wins; otherwise the current height is used, capped by the spec size under
     * AT_MOST. Before the first layout getHeight() is 0, so a wrap_content height measures as 0.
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
            // Without an exact width the view asks for the full screen width, so AT_MOST 600 on a
            // 1080-wide screen gives min(1080, 600) = 600.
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
        // Circle centred at (35, 14) with radius 35, each value passed through dp2px: it spans x 0
        // to 70 and y -21 to 49, so the top edge cuts it and leaves a notch about 64 wide at the
        // top and 49 deep.
        this.canvas.drawCircle(DensityUtils.dp2px(getContext(), 35f), DensityUtils.dp2px(getContext(), 14f), DensityUtils.dp2px(getContext(), 35f), paint);//清除出一个圆形区域

        // Drawn back with normal source-over compositing, so the cleared circle stays transparent
        // and shows whatever lies behind the view.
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
