/*
 * Replaces a range of text with a rounded, filled tag that has its label centred inside. The
 * constructor converts the default sizes to pixels and fixes the tag width. getSize reports that
 * width plus a right margin, so the layout leaves room for the tag. draw builds fresh paints each
 * time from the current colour resources and text size. It then centres the tag box on the
 * surrounding line and centres the label in the box. Setters change sizes and colours after
 * construction, but the width is never recomputed.
 */
package com.evdanix.teach_material.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.evdanix.teach_material.R;

public class TagTextSpan extends ReplacementSpan {

    private Context mContext;
    private int mBgColorResId;
    private int mTextColorResId;
    private Paint mBgPaint;
    private Paint mTextPaint;
    private String mText;
    private float mBgHeight;
    private float mBgWidth;
    private float mRightMargin;
    private float mRadius;
    private float mTextSize;

    public TagTextSpan(Context context, int bgColorResId, String text) {
        // Null or empty text leaves every field at its default, so getSize then reports a width of
        // 0.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        initDefaultValue(context, bgColorResId, text);

        // Computed once from the default 11sp text size and 18dp height. setTagTextSize and
        // setTagBgHeight called later leave this width unchanged.
        mBgWidth = caculateBgWidth(text);

        initPaint();
    }

    /**
     * A single character gets a width equal to the tag height, which gives a square box. Longer
     * text gets its measured bounds plus 4dp of padding on each side. At density 2 that is 36px
     * for "A", while text measuring 40px wide gives 40 + 8*2 = 56px.
     */
    private float caculateBgWidth(String text) {
        float tempBgWidth = mBgHeight;
        if (text.length() > 1) {
            Rect bounds = new Rect();
            Paint paint = new Paint();
            paint.setTextSize(mTextSize);
            paint.getTextBounds(text, 0, text.length(), bounds);
            float paddingWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
            tempBgWidth = bounds.width() + (paddingWidth * 2);
        }
        return tempBgWidth;
    }

    /**
     * 初始化默认属性
     *
     * @param context       上下文
     * @param bgColorResId  背景色
     * @param text          绘制的文字内容
     */
    private void initDefaultValue(Context context, int bgColorResId, String text) {
        // Keeping the application context means the span does not retain whatever Context the
        // caller passed in.
        this.mContext = context.getApplicationContext();
        this.mBgColorResId = bgColorResId;
        this.mText = text;

        // Defaults are an 18dp tall tag, a 2dp right margin, 4dp corner radius, 11sp text and
        // white text. These are converted with the current display metrics, so the pixel values
        // depend on screen density.
        this.mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, mContext.getResources().getDisplayMetrics());
        this.mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, mContext.getResources().getDisplayMetrics());
        this.mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
        this.mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, mContext.getResources().getDisplayMetrics());
        this.mTextColorResId = R.color.ssx_white;
    }

    /**
     * 初始化绘制Paint
     */
    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 设置标签宽度：标签宽度 + 标签边距
        return (int) (mBgWidth + mRightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Fresh paints read the current resource ids and text size, so colour and size setters
        // take effect here. mBgPaint and mTextPaint are not read by this method.
        Paint paintBg = new Paint();
        paintBg.setColor(mContext.getResources().getColor(mBgColorResId));
        paintBg.setStyle(Paint.Style.FILL);
        paintBg.setAntiAlias(true);

        Paint.FontMetrics font = paint.getFontMetrics();//用于弥补字体在baseline上下所预留的空隙
        float fontHeight = font.descent - font.ascent;
        // y is the baseline and ascent is negative, so y + ascent is the top of the surrounding
        // font box. Half the height difference centres the tag on it. For ascent -30, descent 8
        // and a 36px tag: dy = y + (38 - 36) / 2 - 30 = y - 29.
        float dy = y + (fontHeight - mBgHeight) / 2 + font.ascent;

        RectF oval = new RectF(x, dy, x + mBgWidth, dy + mBgHeight);// 设置个新的长方形
        canvas.drawRoundRect(oval, mRadius, mRadius, paintBg);//第二个参数是x半径，第三个参数是y半径

        Paint paintText = new TextPaint();
        paintText.setColor(mContext.getResources().getColor(mTextColorResId));
        paintText.setTextSize(mTextSize);
        paintText.setAntiAlias(true);
        paintText.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fontTemp = paintText.getFontMetrics();//用于弥补字体在baseline上下所预留的空隙
        float fontHeightTemp = fontTemp.bottom - fontTemp.top;
        // Places the label baseline so the label's top-to-bottom box is centred in the tag. For
        // top -12, bottom 4 and a 36px tag: baseline = dy + (36 - 16) / 2 + 12 = dy + 22.
        float dyTemp = dy + (mBgHeight - fontHeightTemp) / 2 - fontTemp.top;

        // With Align.CENTER, drawText takes the horizontal centre, so half the tag width is used
        // here.
        float dx = x + mBgWidth / 2;
        canvas.drawText(mText, dx, dyTemp, paintText);
    }

    /**
     * 设置Tag背景高度，单位dp
     *
     * @param height 背景高度
     */
    public void setTagBgHeight(int height) {
        // Affects the drawn height and vertical centring only. getSize keeps the width fixed at
        // construction.
        this.mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 设置Tag右边margin
     * @param dpValue
     */
    public void setTagRightMargin(int dpValue) {
        // Read by getSize, so it must be set before the text is laid out for the new spacing to
        // apply.
        this.mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 设置Tag矩形圆角大小
     *
     * @param radius Tag圆角大小
     */
    public void setTagRadius(int radius) {
        this.mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, mContext.getResources().getDisplayMetrics());
    }

    /**
     * 设置Tag文字颜色
     *
     * @param textColorResId Tag文字颜色 R.color...
     */
    public void setTagTextColorResId(int textColorResId) {
        // Read each time draw runs, so it applies from the next redraw onward.
        this.mTextColorResId = textColorResId;
    }

    /**
     * 设置Tag文字大小，单位sp
     *
     * @param textSize Tag文字大小
     */
    public void setTagTextSize(int textSize) {
        // Changes the drawn label size, but the box width stays as measured with the earlier size,
        // so larger text can overflow the box.
        this.mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, mContext.getResources().getDisplayMetrics());
    }
}
