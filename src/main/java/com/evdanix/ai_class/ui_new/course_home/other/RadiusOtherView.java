/*
 * Draws a rectangle in bgColor with a circular cut-out centred on one corner. The radius equals
 * the view's width, and rectType picks the corner. Each onDraw paints into a new off-screen ARGB
 * bitmap, clears the circle there, copies the result onto the view's canvas, then recycles the
 * bitmap. Measuring uses the exact spec when one is given; otherwise width falls back to the
 * screen width and height to the current height.
 */
package com.evdanix.ai_class.ui_new.course_home.other;

import android.content.Context;
import android.content.res.TypedArray;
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

public class RadiusOtherView extends View {
    /**
     * Created on the first draw and reused afterwards; it erases pixels instead of painting them.
     */
    private Paint mCirclePaint;
    private Paint icPaint;
    /**
     * Replaced on every draw by a new canvas over that draw's bitmap.
     */
    private Canvas temp;
    private PorterDuffXfermode porterDuffXfermode;
    /**
     * 挖空圆的圆心位置：1 右下，2 左下，3 右上，其他 左上
     */
    private int rectType;

    /**
     * 背景颜色
     */
    @ColorInt
    private int bgColor;

    private Paint mBackgroundPaint;


    public RadiusOtherView(Context context) {
        super(context);
        init(context, null);
    }


    public RadiusOtherView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusOtherView);
            // Defaults apply when the XML leaves the attribute out: color cl_f6f6f6 and type 1,
            // the bottom-right corner.
            bgColor = ta.getColor(R.styleable.RadiusOtherView_radiusOtherColor, ContextCompat.getColor(getContext(), R.color.cl_f6f6f6));
            rectType = ta.getInt(R.styleable.RadiusOtherView_radiusOtherType, 1);
            ta.recycle();
        }

    }

    /**
     * 在主线程时直接重绘，否则投递重绘
     */
    private void invalidateView() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }


    /**
     * 确定控件高度
     */
    private int measureHeight(int heightMeasureSpec) {
        int result = 0;

        //获得系统建议的模式和大小
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        //精确模式时，控件大小等于建议大小
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
            //否则取当前高度，AT_MOST 时不超过建议大小

        } else {
            // getHeight() is 0 before the first layout, so a non-exact height measures 0 until the
            // view has been laid out with some height.
            result = getHeight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    /**
     * 确定控件宽度
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;

        //获得系统建议的模式和大小
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        //精确模式时，控件大小等于建议大小
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
            //否则取屏幕宽度，AT_MOST 时不超过建议大小
        } else {
            // Example: on a 1080 px wide screen with AT_MOST 720, the width becomes 720; with
            // UNSPECIFIED it becomes 1080.
            result = DensityUtils.getScreenWidth(getContext());
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        // A zero width or height would make Bitmap.createBitmap throw, so nothing is drawn.
        if (width <= 0 || canvas.getHeight() <= 0) {
            return;
        }
        //新建一个view层 做为背景层
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        //temp缓冲区
        temp = new Canvas(bitmap);

        Paint mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(bgColor);
        temp.drawRect(0, 0, temp.getWidth(), temp.getHeight(), mBackgroundPaint);

        if (mCirclePaint == null) {
            mCirclePaint = new Paint();
            // CLEAR sets every pixel under the circle to transparent in the bitmap.
            porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            mCirclePaint.setXfermode(porterDuffXfermode);
            mCirclePaint.setAntiAlias(true);
        }

        float x = 0f;
        float y = 0f;
        // Example: with type 2 the centre is (0, height), the bottom-left corner; any value other
        // than 1, 2 or 3 leaves (0, 0), the top-left corner.
        switch (rectType) {
            case 1:
                x = getWidth();
                y = getHeight();
                break;
            case 2:
                y = getHeight();
                break;
            case 3:
                x = getWidth();
                break;
        }
        // Example: a 100×100 view of type 1 clears every point within 100 px of (100, 100), so
        // only the area near the top-left corner keeps the color.
        temp.drawCircle(x, y, getWidth(), mCirclePaint);

        if (icPaint == null) {
            icPaint = new Paint();
            icPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            icPaint.setAntiAlias(true);
        }

        // SRC_OVER lays the bitmap over what is already drawn, so whatever is behind the view
        // shows through the cleared circle.
        canvas.drawBitmap(bitmap, 0, 0, icPaint);
        // The bitmap is freed right away because a new one is made on every draw.
        bitmap.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));


    }
}
