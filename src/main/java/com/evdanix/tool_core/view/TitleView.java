package com.evdanix.tool_core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Title bar of the tool_core screens: a left image, a centred text and a right image, each set up by
 * the setters (which return this, so calls chain). The left and right images answer their listener.
 */
public class TitleView extends RelativeLayout {

    /** Click on one part of the title bar. */
    public interface TitleClickListener {
        void onClick(View view);
    }

    private final ImageView leftImageView;
    private final TextView middleTextView;
    private final ImageView rightImageView;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = dp(44);
        leftImageView = new ImageView(context);
        LayoutParams left = new LayoutParams(size, size);
        left.addRule(ALIGN_PARENT_LEFT);
        left.addRule(CENTER_VERTICAL);
        leftImageView.setScaleType(ImageView.ScaleType.CENTER);
        leftImageView.setVisibility(GONE);
        addView(leftImageView, left);

        middleTextView = new TextView(context);
        LayoutParams middle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        middle.addRule(CENTER_IN_PARENT);
        middleTextView.setGravity(Gravity.CENTER);
        middleTextView.setTextColor(Color.BLACK);
        middleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(middleTextView, middle);

        rightImageView = new ImageView(context);
        LayoutParams right = new LayoutParams(size, size);
        right.addRule(ALIGN_PARENT_RIGHT);
        right.addRule(CENTER_VERTICAL);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER);
        rightImageView.setVisibility(GONE);
        addView(rightImageView, right);
        setMinimumHeight(size);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private static void bind(ImageView view, int resId, final TitleClickListener listener) {
        view.setImageResource(resId);
        view.setVisibility(VISIBLE);
        view.setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
    }

    private void size(ImageView view, int widthDp, int heightDp) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = dp(widthDp);
        params.height = dp(heightDp);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setLayoutParams(params);
    }

    public TitleView setBgColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public TitleView setLeftImageView(int resId, TitleClickListener listener) {
        bind(leftImageView, resId, listener);
        return this;
    }

    public TitleView setLeftImage(int resId, TitleClickListener listener) {
        return setLeftImageView(resId, listener);
    }

    public TitleView setLeftImgAndClick(int resId, TitleClickListener listener) {
        return setLeftImageView(resId, listener);
    }

    public TitleView setMiddleTv(String text, int sizeSp, int colorRes) {
        middleTextView.setText(text);
        middleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        middleTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public TitleView setMiddleText(String text) {
        middleTextView.setText(text);
        return this;
    }

    public TitleView setMiddleText(String text, int colorRes) {
        middleTextView.setText(text);
        middleTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public TextView getMiddleTextView() {
        return middleTextView;
    }

    public TitleView setRightImageView(int resId, TitleClickListener listener) {
        bind(rightImageView, resId, listener);
        return this;
    }

    public TitleView setRightImageView(int resId, int widthDp, int heightDp, TitleClickListener listener) {
        bind(rightImageView, resId, listener);
        size(rightImageView, widthDp, heightDp);
        return this;
    }

    public TitleView setRightImageViewSized(int resId, int widthDp, int heightDp, TitleClickListener listener) {
        return setRightImageView(resId, widthDp, heightDp, listener);
    }

    public TitleView setRightImage(int resId, int widthDp, int heightDp, TitleClickListener listener) {
        return setRightImageView(resId, widthDp, heightDp, listener);
    }

    public TitleView setRightImgAndClick(int resId, TitleClickListener listener) {
        return setRightImageView(resId, listener);
    }

    public TitleView setRightImgStatus(int visibility) {
        rightImageView.setVisibility(visibility);
        return this;
    }

    public ImageView getRightImg() {
        return rightImageView;
    }

    public ImageView getLeftImg() {
        return leftImageView;
    }
}
