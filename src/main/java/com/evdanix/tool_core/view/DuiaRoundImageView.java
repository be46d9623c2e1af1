/*
 * Image view that clips its drawing to a rectangle whose corners can be rounded one by one. The
 * constructor reads a radius and four per-corner flags from styled attributes. onMeasure rebuilds
 * the clip path to the measured size, and onDraw clips the canvas to that path before the image is
 * drawn.
 */
package com.evdanix.tool_core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evdanix.tool_core.R;

import java.util.Arrays;

/**
 * 圆角
 */

public class DuiaRoundImageView extends AppCompatImageView {

    private float cornerRadius;
    private Path roundPath = new Path();//圆角path

    private boolean topLeftRounded;//左上角边是否圆角
    private boolean topRightRounded;//右上角边是否圆角
    private boolean bottomLeftRounded;//左下角是否圆角
    private boolean bottomRightRounded;//右下角是否圆角


    public DuiaRoundImageView(Context context) {
        this(context, null);
    }

    public DuiaRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DuiaRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.duia_roundImageView);
        // When the attribute is absent, the default of 10 is used directly in pixels, with no
        // density scaling.
        cornerRadius = typedArray.getDimension(R.styleable.duia_roundImageView_roundRadius, 10);
        topLeftRounded = typedArray.getBoolean(R.styleable.duia_roundImageView_top_left, false);
        topRightRounded = typedArray.getBoolean(R.styleable.duia_roundImageView_top_right, false);
        bottomLeftRounded = typedArray.getBoolean(R.styleable.duia_roundImageView_bottom_left, false);
        bottomRightRounded = typedArray.getBoolean(R.styleable.duia_roundImageView_bottom_right, false);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is applied before super draws, so the image is cut to the rounded shape.
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        // Holds x,y radius pairs in Path order: top-left, top-right, bottom-right, bottom-left.
        // For example, radius 10 with only the top-left corner rounded gives {10,10,0,0,0,0,0,0}.
        float[] outerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        if (topLeftRounded) {
            Arrays.fill(outerRadii, 0, 2, cornerRadius);
        }
        if (topRightRounded) {
            Arrays.fill(outerRadii, 2, 4, cornerRadius);
        }
        if (bottomRightRounded) {
            Arrays.fill(outerRadii, 4, 6, cornerRadius);
        }
        if (bottomLeftRounded) {
            Arrays.fill(outerRadii, 6, 8, cornerRadius);
        }

        // drop the shape from any earlier measure pass
        roundPath.reset();
        // The path is built from the measured size, so it follows the size given by each measure
        // pass.
        roundPath.addRoundRect(new RectF(0, 0, measuredWidth, measuredHeight), outerRadii, Path.Direction.CW);
    }


}
