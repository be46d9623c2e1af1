/*
 * Draws a countdown ring: a background circle, a progress arc that grows clockwise from the top,
 * and a small thumb circle at the arc's head. setCountdownTime must be called before
 * startCountdown, which builds a linear ValueAnimator from 0 to 1 over that time; each frame
 * stores the fraction in currentAngle and invalidates, and onDraw turns the fraction into degrees.
 * Sizes are set in the constructor from dp values, and onMeasure fits the view to the ring unless
 * the parent gives an exact size. When the animation ends the listener is called and the view may
 * become clickable again.
 */
package com.evdanix.duiba.luntan.topiclist.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.evdanix.duiba.luntan.R;
import com.tencent.mars.xlog.Log;

import utils.DensityUtils;

/**
 * 作用：倒计时动画
 */
public class HoloCircularProgressBar extends View {
    /**
     * 内圈颜色
     */
    public int bgColor;

    public int reserved = 0;

    /**
     * 内圈大小
     */
    public int radius;

    /**
     * 进度颜色
     */
    public int progressColor;

    /**
     * 进度宽度
     */
    public int progressStrokeWidth;
    /**
     * 内圈宽度
     */
    public int bgStrokeWidth;
    /**
     * 当前角度
     */
    private float currentAngle;
    /**
     * 中圆颜色
     */
    public int centerColor;
    /**
     * 小球颜色
     */
    public int thumbColor;
    /**
     * 偏离
     */
    private float angleOffset;
    /**
     * 小球宽度
     */
    public int thumbStrokeWidth;
    /**
     * 小球半径
     */
    public int thumbRadius;
    /**
     * 文字颜色
     */
    public int textColor;
    /**
     * 文字大小
     */
    public int textSize;
    /**
     * 内圈画笔
     */
    private Paint circlePaint;
    /**
     * 进度画笔
     */
    private Paint progressPaint;
    /**
     * 小球
     */
    private Paint thumbPaint;
    /**
     * 中圆画笔
     */
    private Paint centerPaint;
    /**
     * 文字画笔
     */
    private Paint textPaint;
    /**
     * 动画
     */
    ValueAnimator countdownAnimator;
    /**
     * 总时间
     */
    private Long countdownTime;
    boolean needRedraw = true;

    public HoloCircularProgressBar(Context context) {
        this(context, null);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoloCircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始化属性

        bgStrokeWidth = DensityUtils.dip2px(context,3);
        // Ring radius in px; onDraw and onMeasure both build the ring's bounding box from it.
        radius = DensityUtils.dip2px(context,46);
        progressColor = context.getResources().getColor(R.color.bang_color11);
        progressStrokeWidth =DensityUtils.dip2px(context,3);

        centerColor = Color.GREEN;

        thumbColor = Color.GREEN;
        // With the thumb radius and stroke left at 0 here, onDraw's thumb circles have zero radius
        // unless these public fields are changed before initPaints runs.
        thumbStrokeWidth = 0;
        thumbRadius = 0;

        textColor = 0;
        textSize = 0;

        // Must run after the field assignments above, since initPaints copies their current values
        // into the paints.
        initPaints();
    }

    /**
     * Paint colors and widths are copied from the fields once, so changing the public fields later
     * does not reach the paints; only startCountdown sets the ring color again.
     */
    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(bgStrokeWidth);
        // bgColor is still its default 0 at this point, so the background ring uses color 0, which
        // is transparent, until startCountdown supplies a color.
        circlePaint.setColor(bgColor);

        //填充 画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setDither(true);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(thumbStrokeWidth);
        thumbPaint.setColor(thumbColor);

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setDither(true);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(centerColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    /**
     * 启动倒计时 监听
     */
    public void startCountdown(final HoloCircularProgressBar.CountdownFinishListener listener, final int bg_color) {
        //设置背景色
        bgColor = bg_color;
        // The paint has to be updated as well as the field, because onDraw reads circlePaint and
        // never re-reads bgColor.
        circlePaint.setColor(bgColor);
        needRedraw = true;
        // Clicks stay off while counting; onAnimationEnd decides whether to turn them back on.
        setClickable(false);
        // Listeners are removed before cancel because cancelling a running animator also fires
        // onAnimationEnd, which would call the old finish listener and change clickability in the
        // middle of the new countdown.
        if (countdownAnimator != null) {
            countdownAnimator.removeAllListeners();
            countdownAnimator.cancel();
        }
        countdownAnimator = ValueAnimator.ofFloat(0, 1);
        // countdownTime is a boxed Long that unboxes here, so setCountdownTime must have been
        // called first or this line throws.
        countdownAnimator.setDuration(countdownTime);
        countdownAnimator.setInterpolator(new LinearInterpolator());
        countdownAnimator.setRepeatCount(0);
        countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated value is the elapsed fraction from 0 to 1, not degrees: with a
                // 10000 ms countdown, 2500 ms in gives 0.25, which onDraw turns into a 90 degree
                // arc.
                currentAngle = (float) valueAnimator.getAnimatedValue();
                Log.e("currentAngle",""+currentAngle );
                invalidate();
            }
        });
        countdownAnimator.start();
        // onAnimationEnd also runs when cancelCountdown cancels this animator, so the finish
        // listener fires on cancel as well as on natural completion.
        countdownAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (listener != null) {
                    //动画结束 回调
                    listener.countdownFinished();
                }
                // Clicks come back only when the countdown time is positive.
                setClickable(countdownTime > 0?true:false);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 取消动画
     */
    public void cancelCountdown() {
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
    }

    /**
     * 绘制
     */

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Shifting by half the thicker stroke keeps the stroke's outer edge inside the padding;
        // with 6 px strokes the origin moves 3 px right and down.
        float strokeOffset = Math.max(bgStrokeWidth, progressStrokeWidth) / 2f;
        canvas.translate(getPaddingLeft() + strokeOffset, getPaddingTop() + strokeOffset);
        //画圆环
        canvas.drawCircle(radius,  radius, radius, circlePaint);
        // The sweep starts at -90 degrees, the top, and runs clockwise; currentAngle 0.5 sweeps
        // 180 degrees, ending at the bottom.
        canvas.drawArc(new RectF(0, 0, 2 * radius, 2 * radius), -90, currentAngle * 360,false,progressPaint);
        //画小球
        float angle = (float) Math.abs((currentAngle * 360 + angleOffset) * Math.PI / 180);

        // Sine for x and minus cosine for y put angle 0 at the top point (r, 0) and move
        // clockwise; at a quarter turn the thumb sits at (2r, r), the right edge, matching the end
        // of the arc.
        float thumbX = (float) Math.abs(radius + radius * Math.sin(angle));
        float thumbY = (float) Math.abs(radius - radius * Math.cos(angle));
        canvas.drawCircle(thumbX, thumbY, thumbRadius, thumbPaint);
        //画中心背景

        canvas.drawCircle(thumbX, thumbY, thumbRadius - thumbStrokeWidth, centerPaint);
        needRedraw = false;
        canvas.restore();

    }

    /**
     * 测量宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These hold only the measure modes, not sizes; the modes decide which specs are replaced
        // below.
        int width = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec);
        int strokeWidth = Math.max(bgStrokeWidth, progressStrokeWidth);
        // Any mode other than EXACTLY, including AT_MOST, is replaced by an exact size of diameter
        // plus the thicker stroke plus padding; radius 92 px, stroke 6 px and no padding give 190
        // px.
        super.onMeasure(
                width != MeasureSpec.EXACTLY ? MeasureSpec.makeMeasureSpec(radius * 2 + strokeWidth + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY) : widthMeasureSpec,
                height != MeasureSpec.EXACTLY ? MeasureSpec.makeMeasureSpec(radius * 2 + strokeWidth + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY) : heightMeasureSpec
        );
    }

    /**
     * Only stores the field; circlePaint keeps its old color until startCountdown sets a color
     * again.
     */
    public void setBjColor(int color) {
        this.bgColor = color;
    }

    /**
     * Milliseconds, as handed to ValueAnimator.setDuration when the countdown starts.
     */
    public void setCountdownTime(long time) {
        this.countdownTime = time;
    }

    public interface CountdownFinishListener {
        /**
         * 动画结束接口
         */
        void countdownFinished();
    }
}
