/*
 * Text view that reveals its text one character at a time. setText wraps each character in its own
 * Letter span, starting fully transparent, and turns on animation only when setFirstRun(true) was
 * called first and the text is non-empty. Each onDraw measures the time since the first draw and
 * fades the i-th span in after a delay of i times letterDuration. It then schedules another frame
 * until every letter is done, at which point it clears isAnimating and notifies the listener.
 */
package com.example.duia_customerService.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.example.duia_customerService.R;

/**
 * 打字机的文字动画
 */
public class TextView extends AppCompatTextView {

    /**
     * Shapes each letter's 0..1 fade progress. A DecelerateInterpolator makes a letter brighten
     * quickly at first.
     */
    private Interpolator mInterpolator;
    private long startTime;
    /**
     * Milliseconds each letter takes to fade in, and also the stagger between neighbouring
     * letters.
     */
    private long letterDuration;// 文字生成的时间
    private boolean isAnimating = false; // 是否生成的动画
    private boolean isFirstDrawing; // 是否是当前动作首次进入draw
    /**
     * Only when this is true does setText animate, so it must be set before setText is called.
     */
    private boolean isFirstRun; // 是否是第一次显示

    TextViewListener textViewListener; // 显示回调
    private SpannableString spannableString; // 结合Spannable对文字进行处理
    /**
     * The text exactly as passed to setText, returned by getText instead of the span-wrapped copy.
     */
    private CharSequence text;

    /**
     * The code-only constructor uses a 250 ms letter duration. The XML path defaults to 120 ms.
     */
    public TextView(Context context) {
        super(context);
        init();
    }

    public TextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init() {
        mInterpolator = new DecelerateInterpolator();
        letterDuration = 250L;
    }


    private void init(Context context, AttributeSet attrs) {
        mInterpolator = new DecelerateInterpolator();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextView);
        try {
            // Reads the letterDuration attribute. The finally block recycles the TypedArray even
            // if reading fails.
            letterDuration = ta.getInteger(R.styleable.TextView_letterDuration, 120);
        } finally {
            ta.recycle();
        }
    }

    @Override
    @ViewDebug.CapturedViewProperty
    public CharSequence getText() {
        return text;
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    // 重写Ondraw方法，完成对文字显示效果的遍历
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isAnimating) {
            if (isFirstDrawing) {
                // The clock starts on the first draw after setText rather than in setText, so
                // layout delay does not eat into the animation.
                startTime = AnimationUtils.currentAnimationTimeMillis();
                isFirstDrawing = false;
            }
            long currentDrawingTime = AnimationUtils.currentAnimationTimeMillis();
            long allDuration = currentDrawingTime - startTime;
            SpannableString ss = spannableString;
            Letter[] letters = ss.getSpans(0, ss.length(), Letter.class);
            int size = letters.length;
            for (int i = 0; i < size; i++) {
                Letter letter = letters[i];
                // Example with letterDuration 120, three letters and 180 ms elapsed. Letter 0 gets
                // 120/120 = 1, letter 1 gets the interpolated value of 60/120, and letter 2 is
                // clamped to 0.
                letter.setAlpha(mInterpolator.getInterpolation(
                        Math.max(Math.min(allDuration - i * letterDuration, letterDuration), 0)
                                / (float) letterDuration));
            }
            // The last letter finishes at letterDuration times size. Before then another frame is
            // requested, and after that the listener's onTextFinish fires once.
            if (allDuration < letterDuration * size) {
                ViewCompat.postInvalidateOnAnimation(this);
            } else {
                isAnimating = false;
                if (textViewListener != null) {
                    textViewListener.onTextFinish();
                }
            }

        }
    }


    public void setFirstRun(boolean firstRun) {
        isFirstRun = firstRun;
    }

    public void setLetterDuration(long letterDuration) {
        this.letterDuration = letterDuration;
    }

    public void setListener(TextViewListener textViewListener) {
        this.textViewListener = textViewListener;
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        // Copies the input into a new SpannableString. A Spanned input keeps its existing spans.
        spannableString = new SpannableString(text);
        if (!isFirstRun || TextUtils.isEmpty(text)) { // 未开启动画，或文字为空则不需要实现动画
            super.setText(spannableString, BufferType.SPANNABLE);
            return;
        }
        // Removes any Letter spans carried over from the input, so each character ends up with
        // exactly one fresh span.
        Letter[] letters = spannableString.getSpans(0, spannableString.length(), Letter.class);
        for (Letter letter : letters) {
            spannableString.removeSpan(letter);
        }
        int index = 0;
        int length = spannableString.length();
        if (null != textViewListener) {
            // onTextStart fires before the spans are attached and before the first frame is drawn.
            textViewListener.onTextStart();
        }
        while (index < length) {
            // The start offset is read before ++index, so each span covers exactly one UTF-16
            // unit, [index, index+1).
            spannableString.setSpan(new Letter(), index, ++index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        super.setText(spannableString, BufferType.SPANNABLE);
        isAnimating = true;
        // Setting isFirstDrawing makes the next onDraw reset startTime for this text.
        isFirstDrawing = true;
        ViewCompat.postInvalidateOnAnimation(this);
    }

}
