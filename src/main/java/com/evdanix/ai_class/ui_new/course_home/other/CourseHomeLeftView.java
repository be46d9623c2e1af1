package com.evdanix.ai_class.ui_new.course_home.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The title bar's left back-button background of the course home: a round patch whose colour the
 * page fades as the header collapses (setBgColor).
 */
public class CourseHomeLeftView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CourseHomeLeftView(Context context) {
        this(context, null);
    }

    public CourseHomeLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x00000000);
    }

    public void setBgColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
