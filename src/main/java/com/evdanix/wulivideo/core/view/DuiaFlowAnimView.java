/*
 * Draws a filled ring in one color, with outer and inner radii set as fractions of half the view
 * width. Each frame is built in an offscreen bitmap: the buffer is cleared, a full circle is
 * filled at the outer radius, the inner circle is erased to transparency, and the bitmap is copied
 * to the screen. For a view 200 pixels wide, outer 1.0 and inner 0.5 give a ring from 50 to 100
 * pixels out from the center.
 */
package com.evdanix.wulivideo.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import duia.duiaapp.wulivideo.R;

public class DuiaFlowAnimView extends View {

    private Bitmap bitmap;
    private Canvas bufferCanvas;
    private int radius;
    /**
     * The constructor replaces this with the styled color attribute, which falls back to #F93361.
     */
    private int circleColor = 0xFFF85680;
    private Paint fillPaint = new Paint();
    private Paint clearPaint = new Paint();
    private float outerCircleRadiusProgress = 0f;
    private float innerCircleRadiusProgress = 0f;

    public DuiaFlowAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray is recycled once the color is read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.duiaflowanimview);
        circleColor = ta.getColor(R.styleable.duiaflowanimview_color, Color.parseColor("#F93361"));
        ta.recycle();
        initPaints();
    }

    private void initPaints() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(circleColor);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // CLEAR mode ignores the color and wipes every pixel, so the previous frame's ring does
        // not remain.
        bufferCanvas.drawColor(0xFFFFFF, PorterDuff.Mode.CLEAR); // 擦掉背景

        bufferCanvas.drawCircle(getWidth() / 2, getHeight() / 2, outerCircleRadiusProgress * radius, fillPaint); // 画外圆
        bufferCanvas.drawCircle(getWidth() / 2, getHeight() / 2, innerCircleRadiusProgress * radius, clearPaint); // 挖掉内圆

        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.radius = w / 2;
        // The bitmap is at least as tall as the view, so circles centered on the view fit inside it.
        // onDraw before the first size change has no buffer yet.
        this.bitmap = Bitmap.createBitmap(getWidth(), Math.max(getWidth(), getHeight()), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bitmap);
    }

    /**
     * Values above 1 draw past half the width. postInvalidate lets both setters be called from any
     * thread.
     */
    public void setOuterCircleRadiusProgress(float progress) {
        outerCircleRadiusProgress = progress;
        postInvalidate();
    }

    public void setInnerCircleRadiusProgress(float progress) {
        innerCircleRadiusProgress = progress;
        postInvalidate();
    }
}
