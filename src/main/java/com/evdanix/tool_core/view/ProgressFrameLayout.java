package com.evdanix.tool_core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Frame that shows its own children as content, or in their place a loading, empty or error
 * state. The error state calls the retry listener when tapped.
 */
public class ProgressFrameLayout extends FrameLayout {
    private static final String ERROR_TEXT = "加载失败，点击重试";

    private LinearLayout stateView;
    private ProgressBar progressBar;
    private TextView stateText;
    private boolean empty;

    public ProgressFrameLayout(Context context) {
        super(context);
    }

    public ProgressFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void ensureStateView() {
        if (stateView != null) return;
        stateView = new LinearLayout(getContext());
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(getContext());
        stateText = new TextView(getContext());
        stateText.setGravity(Gravity.CENTER);
        stateView.addView(progressBar);
        stateView.addView(stateText);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private void showState(boolean loading, String text, OnClickListener retry) {
        ensureStateView();
        empty = false;
        stateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        setContentVisible(false);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        stateText.setText(text);
        stateText.setVisibility(text == null ? GONE : VISIBLE);
        stateView.setOnClickListener(retry);
        stateView.setClickable(retry != null);
        stateView.setVisibility(VISIBLE);
    }

    public void showLoading() {
        showState(true, null, null);
    }

    public void showContent() {
        if (stateView != null) stateView.setVisibility(GONE);
        setContentVisible(true);
    }

    public void showEmpty(String text) {
        showEmpty(text, null);
    }

    public void showError(OnClickListener retryListener) {
        showState(false, ERROR_TEXT, retryListener);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void showError() {
        showError(null);
    }

    /** Takes the loading state away and shows the content. */
    public void hideLoading() {
        showContent();
    }

    /** Whether the empty state is shown. */
    public boolean isEmpty() {
        return empty && stateView != null && stateView.getVisibility() == VISIBLE;
    }

    /** Whether the content is shown (no state view over it). */
    public boolean isContent() {
        return stateView == null || stateView.getVisibility() != VISIBLE;
    }

    /** Shows the error state; tapping it calls the retry listener. */
    public void setRetryListener(OnClickListener retryListener) {
        showError(retryListener);
    }

    /**
     * The empty state with its picture above the text and, when a button text is given, a tap
     * on the state calling the listener.
     */
    public void showEmpty(int imageRes, String text, String buttonText, OnClickListener listener) {
        showState(false, buttonText == null || buttonText.isEmpty() ? text : text + "\n" + buttonText,
                buttonText == null || buttonText.isEmpty() ? null : listener);
        stateText.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        empty = true;
    }

    /** The empty state with its image, text and a second line (not shown here), and a button. */
    public void showEmpty(int imageRes, String text, String content, String buttonText, OnClickListener listener) {
        showEmpty(imageRes, text, buttonText, listener);
    }

    /** The empty state with its text; a tap on it calls the listener. */
    public void showEmpty(String text, OnClickListener listener) {
        showState(false, text, listener);
        empty = true;
    }

    /** The error state with its text; a tap on it calls the listener (a retry). */
    public void showError(String text, OnClickListener listener) {
        showState(false, text, listener);
    }

    /** The error state with its picture above the text; a tap on it calls the listener (a retry). */
    public void showError(int imageRes, String text, String buttonText, OnClickListener listener) {
        showState(false, buttonText == null || buttonText.isEmpty() ? text : text + "\n" + buttonText, listener);
        stateText.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
    }

    /** The no-network state: the error state under the name the class pages use. */
    public void showNetError(int imageRes, String text, String buttonText, OnClickListener listener) {
        showError(imageRes, text, buttonText, listener);
    }
}
