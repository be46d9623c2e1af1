/*
 * Load-more footer for a SmartRefreshLayout list. It inflates a text line and a frame-animated
 * image, and the refresh layout drives it through the RefreshComponent callbacks. onReleased shows
 * the image and starts its animation, onFinish stops and hides it and shows a finish or fail text,
 * and onStateChanged swaps the prompt text as the pull state moves. While the noMoreData flag set
 * through setNoMoreData is true, the text stays on noMoreText and these callbacks change nothing.
 * Vertical padding is saved in init and is re-applied or dropped in onMeasure depending on the
 * height mode.
 */
package com.evdanix.duiba.duiabang_core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.evdanix.duiba.duiabang_core.R;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import com.scwang.smartrefresh.layout.api.RefreshComponent;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class DuiabangLoadMoreFooter extends RelativeLayout implements RefreshComponent{
    //<editor-fold desc="属性">
    public static String noMoreText = "没有更多内容了>_<!";//数据全部加载完毕
    public static String pullUpText = "上拉加载更多";//显示上拉Footer
    public static String releaseToLoadText = "释放立即加载";//显示释放立即加载
    public static String loadingText = "努力加载中";//显示正在加载
    public static String finishText = "加载完成";//加载完成
    public static String failText = "加载失败";//加载失败

    protected TextView titleText;//标题文本
    protected ImageView progressView;//刷新动画视图
    protected RefreshKernel refreshKernel;//刷新内核
    protected SpinnerStyle spinnerStyle = SpinnerStyle.DEFAULT;//Footer的样式
    /**
     * Milliseconds returned from onFinish, so the finish or fail text stays visible that long; the
     * srlFinishDuration attribute can override it.
     */
    protected int finishDuration = 500;//完成动作延时
    /**
     * 0 is a fully transparent color, so no background is drawn until setPrimaryColor or the
     * srlPrimaryColor attribute supplies one.
     */
    protected int primaryColor = 0;//背景颜色
    protected boolean noMoreData = false;//数据全部加载完毕
    /**
     * init replaces both with the padding it actually applies; onMeasure puts them back whenever
     * the height is not fixed.
     */
    protected int paddingTopPx = 10;
    protected int paddingBottomPx = 10;
    //</editor-fold>

    //<editor-fold desc="构造方法">
    public DuiabangLoadMoreFooter(Context context) {
        super(context);
        // The one-argument constructor has no attributes, so the TypedArray in init yields only
        // the defaults.
        init(context, null,0);
    }

    public DuiabangLoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs,0);
    }

    public DuiabangLoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs,defStyleAttr);
    }
    //</editor-fold>

    //<editor-fold desc="初始化方法">
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        DensityUtil density = new DensityUtil();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this view as root attaches the layout's children directly, which is why
        // findViewById on this footer finds them.
        View headerView = inflater.inflate(R.layout.duiabang_list_footview, this);
        titleText = (TextView) findViewById(R.id.tv_loadmore);
        progressView = (ImageView) findViewById(R.id.iv_animation_loadmore);
        // If the image has no drawable this is null, and the stop paths below fall back to
        // animating the rotation back to 0 instead.
        animationDrawable = (AnimationDrawable) progressView.getDrawable();

        // At runtime the image starts hidden and appears only once onReleased runs; in the layout
        // editor preview it stays visible.
        if (!isInEditMode()) {
            progressView.setVisibility(GONE);
        }
        //获取属性配置
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        finishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, finishDuration);
        // The attribute value is used as an index into SpinnerStyle.STYLES, so it must lie within
        // that array; when the attribute is absent, DEFAULT's ordinal maps back to DEFAULT.
        spinnerStyle = SpinnerStyle.STYLES[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, spinnerStyle.ordinal)];
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            // No kernel is attached yet, so this only paints this view's background; onInitialized
            // later forwards the color to the kernel.
            setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        ta.recycle();
        // A vertical padding left at 0 becomes 10dp and a nonzero one from XML is kept; for
        // example, top 0 and bottom 6px at density 2 give top 20px and bottom 6px. The values
        // applied are saved for onMeasure.
        if (0 == getPaddingTop()) {
            if (0 == getPaddingBottom()) {
                setPadding(getPaddingLeft(), this.paddingTopPx = DensityUtil.dp2px(context, 10), getPaddingRight(), this.paddingBottomPx = DensityUtil.dp2px(context, 10));
            } else {
                setPadding(getPaddingLeft(), this.paddingTopPx = DensityUtil.dp2px(context, 10), getPaddingRight(), this.paddingBottomPx = getPaddingBottom());
            }
        } else {
            if (0 == getPaddingBottom()) {
                setPadding(getPaddingLeft(), this.paddingTopPx = getPaddingTop(), getPaddingRight(), this.paddingBottomPx = DensityUtil.dp2px(context, 10));
            } else {
                this.paddingTopPx = getPaddingTop();
                this.paddingBottomPx = getPaddingBottom();
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="公共方法">
    /**
     * 设置数据全部加载完成，将不再触发加载事件
     *
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {

        // Only a real change does anything, so repeating the same value keeps the current text;
        // true is returned either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if(noMoreData){
                titleText.setText(noMoreText);
            }
            else{
                titleText.setText(pullUpText);
            }
            // The image is returned to its rest state, frame animation stopped or rotation reset
            // to 0, before it is hidden.
            if (animationDrawable != null) {
                animationDrawable.stop();
            } else {
                progressView.animate().rotation(0).setDuration(300);
            }
            progressView.setVisibility(GONE);
        }
        return true;
    }

    /**
     * 设置加载Footer的主题颜色
     *
     */
    public DuiabangLoadMoreFooter setPrimaryColor(@ColorInt int primaryColor) {
        this.primaryColor = primaryColor;
        setBackgroundColor(primaryColor);
        // Before onInitialized there is no kernel, so the color is only applied locally and is
        // forwarded later.
        if (refreshKernel != null) {
            refreshKernel.requestDrawBackground(this, this.primaryColor);
        }
        return this;
    }

    /**
     * 获取刷新动画视图
     *
     */
    public ImageView getProgressView() {
        return progressView;
    }
    //</editor-fold>

    //<editor-fold desc="RefreshComponent">
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // While noMoreData is true the noMoreText stays; states not listed here leave the text
        // unchanged.
        if(!noMoreData) {
            switch (newState) {
                case ReleaseToLoad:
                    titleText.setText(releaseToLoadText);
                    break;
                case Loading:
                    titleText.setText(loadingText);
                    break;
                case None:
                case PullUpToLoad:
                    titleText.setText(pullUpText);
                    break;
            }
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int externalHeight) {
        refreshKernel = kernel;
        // Keeps the kernel so later setPrimaryColor calls can forward their color too; with the
        // default 0 it asks for a transparent background.
        refreshKernel.requestDrawBackground(this, primaryColor);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int externalHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    private AnimationDrawable animationDrawable;
    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {
        //开始加载动画
        if(!noMoreData) {
            // The image is shown first, and start() is queued with post so it runs on a later pass
            // of the UI thread's message queue; with no AnimationDrawable the image is shown
            // without animating.
            progressView.setVisibility(VISIBLE);
            if (animationDrawable != null) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        animationDrawable.start();
                    }
                });
            }
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // With noMoreData set, 0 is returned so the layout does not hold the footer, and
        // noMoreText stays on screen.
        if (!noMoreData) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            } else {
                progressView.animate().rotation(0).setDuration(300);
            }
            progressView.setVisibility(GONE);
            titleText.setText(success ? finishText : failText);
            return finishDuration;//延迟之后再弹回
        }
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Taken from the srlClassicsSpinnerStyle attribute in init, DEFAULT when that attribute is
        // absent.
        return spinnerStyle;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
    //</editor-fold>

    public TextView getTitleText() {
        return titleText;
    }

    /**
     * 测量布局
     *
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With an exact height the vertical padding is dropped so it takes no space from that
        // height; otherwise the padding saved in init goes back.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            super.setPadding(getPaddingLeft(), paddingTopPx, getPaddingRight(), paddingBottomPx);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
