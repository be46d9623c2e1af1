/*
 * A FrameLayout that shows one status page at a time over its content: loading, failure, no data,
 * no network or a custom message. Each show call first removes the page held in currentView, then
 * inflates a new one, sets its text, adds it and stores it as currentView. So at most one status
 * page is attached at once. The public methods are thin wrappers that pass a default text and, for
 * messages, the default layout id -1.
 */
package com.evdanix.clockin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdanix.clockin.R;

/*******************************
 *  通过修改逻辑关系和加布局进行添加自定义状态（每次只会开放一种可定义状态）
 *  动态调用方法设置布局隐藏与再次加载
 */
public class LoaddingLayout extends FrameLayout {
    /**
     * The one status view this layout added last; each new page replaces it.
     */
    View currentView = null;

    public LoaddingLayout(Context context) {
        super(context);
    }

    public LoaddingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoaddingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param msg 展示状态页面的文本信息
     */
    private void showStatus(String msg) {
        // Passing -1 always selects the default exception layout.
        inflateStatus(msg, -1);
    }

    /**
     * @param msg      展示状态页面文字信息
     * @param layoutid 自定义状态布局
     *                 <p>加载出现状态页
     */
    private void inflateStatus(String msg, int layoutid) {
        removeView(currentView);
        View tempView;
        // Any id of 0 or less falls back to the default layout. For example, showLoadFailed passes
        // -1, so 249 fails and clock_loadding_exception_layout is used.
        if (layoutid > 0) {
            // attachToRoot is false so the view can be added explicitly below, after its text is
            // set.
            tempView = LayoutInflater.from(getContext()).inflate(layoutid, this, false);
        } else {
            tempView = LayoutInflater.from(getContext()).inflate(R.layout.clock_loadding_exception_layout, this, false);
        }
        // A custom layout must contain a TextView with this id, because setText is called on it
        // with no check.
        TextView textView = tempView.findViewById(R.id.clock_loadding_exception_text_tv);
        textView.setText(msg);
        addView(tempView);
        currentView = tempView;
    }

    /**
     * 清除掉当前展示的view
     */
    public void clearCurrentView() {
        // The view is removed but currentView keeps its reference; the next show call removes it
        // again.
        if (null != currentView) {
            removeView(currentView);
        }
    }

    /**
     * 加载失败
     */
    public void showLoadFailed() {
        showMessage("加载失败");
    }

    /**
     * 加载出现状态页
     *
     * @param msg 自定义文字信息
     */
    public void showMessage(String msg) {
        showMessageWithLayout(msg, -1);
    }

    /**
     * 加载出现状态页
     *
     * @param msg      自定义文字信息
     * @param layoutid 自定义布局
     */
    public void showMessageWithLayout(String msg, int layoutid) {
        inflateStatus(msg, layoutid);
    }

    /**
     * 加载出现状态页
     */
    public void showNoData() {
        showNoDataMessage("无数据");
    }

    /**
     * 加载出现状态页
     *
     * @param msg 自定义文字信息
     */
    public void showNoDataMessage(String msg) {
        showNoDataWithLayout(msg, -1);
    }

    /**
     * 加载出现状态页
     *
     * @param msg      自定义文字信息
     * @param layoutid 展示缺省图展示
     */
    public void showNoDataWithLayout(String msg, int layoutid) {
        inflateStatus(msg, layoutid);
    }

    /**
     * 无网络情况
     */
    public void showNoNetwork() {
        showNoNetworkMessage("无网络");
    }

    /**
     * @param msg 自定义文字信息
     */
    public void showNoNetworkMessage(String msg) {
        showStatus(msg);
    }

    /**
     * 显示加载中..
     */
    public void showLoading() {
        showLoadingMessage("加载中..");
    }

    /**
     * @param msg 自定义提示文字
     */
    public void showLoadingMessage(String msg) {
        // Loading uses its own layout and text view id, not the exception layout, so it takes no
        // custom layout.
        removeView(currentView);
        View tempView = LayoutInflater.from(getContext()).inflate(R.layout.clock_loadding_layout, this, false);
        TextView textView = tempView.findViewById(R.id.clock_loadding_text_tv);
        textView.setText(msg);
        addView(tempView);
        currentView = tempView;
    }
}
