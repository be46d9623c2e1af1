/*
 * Pull-to-refresh header for SmartRefreshLayout with a status text, a still start image and a
 * frame animation, all driven by the RefreshHeader callbacks. onStateChanged shows the start image
 * and the pull text while pulling, and onStartAnimator swaps in the running animation once
 * refreshing begins. onFinish stops the animation and shows a success or failure text. The kernel,
 * moving, drag and release callbacks and setPrimaryColors do nothing.
 */
package com.evdanix.duiba.duiabang_core.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanix.duiba.duiabang_core.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class DuiabangRefreshHeader extends LinearLayout implements RefreshHeader {
    private ImageView animationView;//动画显示
    private AnimationDrawable animationDrawable;//帧动画显示
    private TextView stateText;//下拉刷新状态显示
    private ImageView animationStartView;//下拉起始的图片
    public DuiabangRefreshHeader(@NonNull Context context) {
        this(context,null);
    }

    public DuiabangRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DuiabangRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View headerView = inflater.inflate(R.layout.duiabang_list_headerview, this);
        stateText = (TextView) findViewById(R.id.tv_refreshstate);
        animationView = (ImageView) findViewById(R.id.iv_animation);
        animationStartView = (ImageView) findViewById(R.id.iv_animationstart);
        // Setting the animation list as the image resource first is what lets the cast on
        // getDrawable below hold.
        animationView.setImageResource(R.drawable.duiabang_head_refreshing_animation);
        // The animation drawable is fetched in this three-argument constructor, which the others call.
        animationDrawable = (AnimationDrawable) animationView.getDrawable();
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.DEFAULT;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        stateText.setText(success?"刷新完成":"刷新失败");
        // The animated image stays visible, stopped, until a None or PullDownToRefresh state
        // brings the start image back; 500 is the delay in milliseconds before the header springs
        // back.
        animationDrawable.stop();
        return 500;
    }

    //<editor-fold desc="RefreshComponent">
    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int externalHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int externalHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        // The still start image is swapped for the animated one before the animation starts.
        animationStartView.setVisibility(GONE);
        animationView.setVisibility(VISIBLE);
        animationDrawable.start();
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // None and PullDownToRefresh fall through into ReleaseToRefresh, so all three set the
            // pull text but only the first two reset the images to the start picture; states not
            // listed change nothing.
            case None:
            case PullDownToRefresh:
                animationStartView.setVisibility(VISIBLE);
                animationView.setVisibility(GONE);
            case ReleaseToRefresh:
                stateText.setText("下拉刷新");
                break;
            case Refreshing:
                stateText.setText("正在刷新");
                break;
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
    //</editor-fold>
}
