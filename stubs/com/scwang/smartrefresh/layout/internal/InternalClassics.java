/*
 * Stand-in for SmartRefreshLayout 1.x's InternalClassics (com.scwang.smartrefresh.layout.internal), which no
 * registry serves: the base of ClassicsHeader/ClassicsFooter, a centred progress spinner
 * (id srl_classics_progress) shown while the layout refreshes or loads.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.evdanix.ssx.app_ssx.R;
import com.scwang.smartrefresh.layout.api.RefreshComponent;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public abstract class InternalClassics extends LinearLayout implements RefreshComponent {

    protected final ProgressBar progressView;
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    protected int finishDuration = 500;
    protected float textSizeTitle = 16;
    protected float textSizeTime = 12;
    protected int accentColor;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // A plain platform ProgressBar takes the place of the real component's arrow, title text
        // and spinning drawable.
        progressView = new ProgressBar(context);
        progressView.setId(R.id.srl_classics_progress);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    public InternalClassics setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    public InternalClassics setFinishDuration(int delay) {
        finishDuration = delay;
        return this;
    }

    /** Kept only: this stand-in shows no text. */
    public InternalClassics setTextSizeTitle(float size) {
        textSizeTitle = size;
        return this;
    }

    /** Kept only. */
    public InternalClassics setTextSizeTime(float size) {
        textSizeTime = size;
        return this;
    }

    /** Kept only. */
    public InternalClassics setAccentColor(int color) {
        accentColor = color;
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Only the first colour is applied, as the background; the real component also uses a
        // second colour as the accent for its text and arrow.
        if (colors != null && colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return finishDuration;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        progressView.setVisibility(newState == RefreshState.Refreshing || newState == RefreshState.Loading
                ? VISIBLE : GONE);
    }
}
