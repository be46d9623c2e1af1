/*
 * Draws a circular gauge filled with an animated wave whose level follows progress, which is
 * capped at 100. Once the view is attached, WaveRunnable runs every 16 ms on the view's message
 * queue: it derives waveTop from the height and progress, rebuilds the two wave paths with
 * advanced phases, and invalidates. onDraw then fills both paths, masks everything outside the
 * inscribed oval with the theme's background colour, and strokes a border circle. Theme mode comes
 * from ThemeHelper on the context cast to Activity, so the view needs an Activity context.
 * progress survives state saving through SavedState.
 */
package com.example.duia.olqbank.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.example.res.AppResources;
import com.example.duia.olqbank.common.TitleTypeCodes;
import com.example.duia.olqbank.prefs.ThemeHelper;

public class WaveSView extends View {
    private Path frontWavePath = new Path();
    private Path backWavePath = new Path();
    private Paint frontPaint = new Paint();
    private Paint backPaint = new Paint();
    private final int alphaFrontDefault = 190, alphaBackDefault = 190,
            frontColorRes = TitleTypeCodes.waveColorRes,
            backColorRes = TitleTypeCodes.waveColorRes;
    private int waveTop;
    private final int initialProgress = 80;
    private int progress, index = 0;
    private int frontColor, backColor;
    /**
     * Each loop step moves x by waveStep * xIncrement = 450 * 4.5 = 2025 px. overscan is 45 * 45 =
     * 2025, exactly one step, so the last sampled point always lies past the right edge.
     */
    private final int waveStep = 450;
    private final int waveAmplitude = TitleTypeCodes.waveAmplitude;
    private final float xIncrement = 4.5f ;
    // 波形在右侧多绘制的范围
    private final float overscan = 45 * 45;
    /**
     * Both phases start at 5, and each frame adds phaseSpeed (0.09 rad) to each, so the front and
     * back paths are computed from the same values.
     */
    private float frontPhase = 5, backPhase = 5;
    private float phaseSpeed = 0.09f;

    private WaveRunnable waveRunnable;

    private Context context;

    /**
     * Fixed at 5dp converted to pixels, e.g. 10 px at density 2; no attribute changes it.
     */
    private int borderWidth;
    private int borderColor;

    public WaveSView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default border colour; the two-argument constructor replaces it according to the theme.
        borderColor = getResources().getColor(AppResources.ColorRes.olqbank_tab_background);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, AppResources.StyleableRes.WaveView, defStyle, 0);
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                context.getResources().getDisplayMetrics());
        frontColor = getResources().getColor(TitleTypeCodes.waveColorRes);
        backColor = getResources().getColor(TitleTypeCodes.waveColorRes);
        // Read from the WaveView_progress attribute, falling back to 80, and passed through
        // setProgress so that values above 100 are capped.
        progress = attributes.getInt(AppResources.StyleableRes.WaveView_progress, initialProgress);
        attributes.recycle();
        setProgress(progress);
        updatePaints();
    }

    public WaveSView(Context context, AttributeSet attrs) {
        this(context, attrs, AppResources.AttrRes.waveViewStyle);
        // context is assigned only here, and onDraw casts it to Activity every frame, so the view
        // must be built through this constructor with an Activity.
        this.context=context;
        if (new ThemeHelper((Activity) this.context).getThemeMode()==0) {
            // 白天
            borderColor = this.context.getResources().getColor(AppResources.ColorRes.olqbank_tab_background);
        } else {
            // 夜间
            borderColor = this.context.getResources().getColor(AppResources.ColorRes.cirlce3);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paints are refreshed every frame from TitleTypeCodes.waveColorRes at draw time.
        updatePaints();
        Log.d("-------width---------", "" + getWidth());
        Log.d("-------high---------", "" + getHeight());
        // The back path is drawn first so that the front one lies over it.
        canvas.drawPath(backWavePath, backPaint);
        canvas.drawPath(frontWavePath, frontPaint);
        // 用背景色遮住圆形以外的区域
        Paint clearPaint = new Paint();
        // Mode 0 is day and any other value is night, matching the border choice in the
        // two-argument constructor.
        if (new ThemeHelper((Activity) context).getThemeMode() == 0) {// 白天
            clearPaint
                    .setColor(getResources()
                            .getColor(
                                    AppResources.ColorRes.olqbank_wavesview_background));
        } else {
            clearPaint
                    .setColor(getResources()
                            .getColor(
                                    AppResources.ColorRes.olqbank_night_background));
        }
        clearPaint.setAntiAlias(true);
        canvas.save();
        Path path = new Path();
        path.reset();
        // With even-odd filling, the oval and the rectangle over the same bounds cancel inside the
        // oval. Only the corners outside it are painted with the background colour, which hides
        // the wave there.
        path.setFillType(Path.FillType.EVEN_ODD);
        clearPaint.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF();
        rectF.set(0, 0, getWidth(), getHeight());// (0,0),(w,h)
        path.addOval(rectF, Path.Direction.CCW);
        // The rectangle spans the view's width by height, so it matches the view bounds.
        rectF.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF, 0, 0, Path.Direction.CW);
        canvas.drawPath(path, clearPaint);
        canvas.restore();

        Paint paintCircleStroke = new Paint();//绘制边框
        paintCircleStroke.setAntiAlias(true);
        paintCircleStroke.setColor(borderColor);
        paintCircleStroke.setStrokeWidth(borderWidth);
        paintCircleStroke.setStyle(Paint.Style.STROKE);
        // The radius is half the width minus half the stroke, so the stroke stays inside the view:
        // width 200 with a 10 px stroke gives radius 95 and a stroke covering 90 to 100. Only the
        // width is used, so the circle meets the mask's oval only in a square view.
        canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, (getWidth() >> 1) - paintCircleStroke.getStrokeWidth() / 2f, paintCircleStroke);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureSize(widthMeasureSpec, true);
        int height = measureSize(heightMeasureSpec, false);
        setMeasuredDimension(width, height);
    }

    private int measureSize(int measureSpec, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight()
                : getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the given size. Otherwise the suggested minimum plus padding is used;
        // under AT_MOST the width grows to the full limit while the height is held to at most it.
        // For example, limit 300, minimum 0 and padding 20 give width 300 and height 20.
        // UNSPECIFIED keeps minimum plus padding.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = isWidth ? getSuggestedMinimumWidth()
                    : getSuggestedMinimumHeight();
            result += padding;
            if (mode == MeasureSpec.AT_MOST) {
                if (isWidth) {
                    result = Math.max(result, size);
                } else {
                    result = Math.min(result, size);
                }
            }
        }
        return result;
    }

    private void updatePaints() {
        frontColor = getResources().getColor(TitleTypeCodes.waveColorRes);
        backColor = getResources().getColor(TitleTypeCodes.waveColorRes);
        frontPaint.setColor(frontColor);
        frontPaint.setAlpha(alphaFrontDefault);
        frontPaint.setStyle(Paint.Style.FILL);// 定义填充模式
        frontPaint.setAntiAlias(true);// 抗锯齿

        backPaint.setColor(backColor);
        backPaint.setAlpha(alphaBackDefault);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setAntiAlias(true);
    }

    private void updateWavePaths() {
        Log.d("-------width---------", "" + getWidth());
        Log.d("-------high---------", "" + getHeight());
        frontWavePath.reset();
        backWavePath.reset();
        // The phases advance before any points are taken, so each rebuild shifts the wave by
        // phaseSpeed.
        getWaveOffset();
        // Each path starts at the bottom-left, follows samples at y = amplitude * cos(phase + i) +
        // waveTop, and ends at the bottom-right, so filling it covers everything below the wave
        // line.
        frontWavePath.moveTo(0, getHeight());// 定义线的起始位置
        // Trace with getRight() at 300: i=0 gives x=0, i=4.5 gives x=2025 (within 300 + 2025), and
        // i=9 gives 4050 and stops, leaving two samples. getRight() is the right edge in parent
        // coordinates, not the width.
        for (float i = 0; i * waveStep <= getRight() + overscan; i += xIncrement) {// getRight正弦线共同最终位置
            frontWavePath.lineTo(
                    i * waveStep,
                    (float) (TitleTypeCodes.waveAmplitude * Math.cos(frontPhase + i))
                            + waveTop);// waveTop把图片下移的程度
        }
        frontWavePath.lineTo(getRight(), getHeight());// 当循环到getRight没有得到或者超出确定最终值

        backWavePath.moveTo(0, getHeight());
        for (float i = 0; i * waveStep <= getRight() + overscan; i += xIncrement) {// getRight正弦线共同最终位置
            backWavePath.lineTo(i * waveStep, (float) (TitleTypeCodes.waveAmplitude
                    * Math.cos(backPhase + i))
                    + waveTop);
        }
        backWavePath.lineTo(getRight(), getHeight());
    }

    public void setProgress(int progress) {
        // Only values above 100 are capped; a negative value is kept and puts waveTop below the
        // bottom edge.
        this.progress = progress > 100 ? 100 : progress;// 当progress不大于100时用progress，否则用100
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new runnable is posted on every attach and removed again on detach, so the animation
        // loop runs only while the view is in a window.
        waveRunnable = new WaveRunnable();
        post(waveRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(waveRunnable);
    }

    /**
     * Adds phaseSpeed to each phase once per call; updateWavePaths is its only caller.
     */
    private void getWaveOffset() {
        if (backPhase > Float.MAX_VALUE)
            backPhase = 0;
        else
            backPhase += phaseSpeed;
        if (frontPhase > Float.MAX_VALUE)
            frontPhase = 0;
        else
            frontPhase += phaseSpeed;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.progress = progress;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was produced by this class's onSaveInstanceState.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setProgress(ss.progress);
    }

    private static class SavedState extends BaseSavedState {
        int progress;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            progress = in.readInt();
        }

        /**
         * progress is written after the superclass data, in the same order the Parcel constructor
         * reads it back.
         */
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    private class WaveRunnable implements Runnable {
        @Override
        public void run() {
            synchronized (WaveSView.this) {
                // waveTop is the wave's baseline y: height 200 and progress 80 give 200 * (1 -
                // 0.8) = 40, so the wave fills the lower 80%.
                waveTop = (int) (getHeight() * (1f - progress / 100f));// progress更改界面的高度
                updateWavePaths();
                invalidate();
                // Reposting after 16 ms gives about 60 frames a second; the loop stops only when
                // onDetachedFromWindow removes the callback.
                postDelayed(this, 16);
            }
        }
    }
}
