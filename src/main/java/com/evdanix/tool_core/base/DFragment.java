/*
 * Fragment counterpart of DActivity: registration follows attachment instead of creation,
 * analytics track only page start and end, and state switching has no exception guard. The same
 * log overrides and state constants are repeated here. initStateView must run after onCreateView
 * has cached the root, and setStateView then drives the layout.
 */
package com.evdanix.tool_core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IntDef;

import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DFragment extends BaseFragment implements BaseClickListener {
    public ProgressFrameLayout state_layout;

    @Retention(RetentionPolicy.SOURCE) @IntDef({ LOADING, SUCCESS, EMPTY , RELOAD})
    public @interface LoadingState {
    }

    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int EMPTY = 2;
    public static final int RELOAD = 3;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first, so activity is set before registering and posting the sticky
        // "0".
        EventBusHelper.register(this);
        EventBusHelper.postSticky("0");
    }

    @Override
    public void onDetach() {
        // super.onDetach clears the cached root and activity; the layout reference and the
        // registration are dropped after it.
        super.onDetach();
        if (state_layout != null) {
            state_layout = null;
        }
        EventBusHelper.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
    }

    @Override protected void d(Object message) {
        // A null message becomes an empty string before it reaches Log; the other four log
        // overrides do the same.
        Log.d(tag, message == null ? "" : message.toString());
    }

    @Override protected void i(Object message) {
        Log.i(tag, message == null ? "" : message.toString());
    }

    @Override protected void v(Object message) {
        Log.v(tag, message == null ? "" : message.toString());
    }

    @Override protected void w(Object message) {
        Log.w(tag, message == null ? "" : message.toString());
    }

    @Override protected void e(Object message) {
        Log.e(tag, message == null ? "" : message.toString());
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(String eventBean) {
    }

    public void RequestInterfaceAgain(){

    }

    protected void setStateView(@LoadingState int state) {
        // Without a layout nothing happens. Unlike setLoadingLayoutState, exceptions from the
        // layout propagate to the caller.
        if (state_layout == null) return;

        switch (state) {
            case LOADING: //加载中
                state_layout.showLoading();
                break;
            case SUCCESS: //加载成功
                state_layout.showContent();
                break;
            case EMPTY: //暂无数据
                state_layout.showEmpty("暂无数据");
                break;
            case RELOAD: //加载失败
                // A tap on the error view calls RequestInterfaceAgain, which does nothing unless a
                // subclass overrides it.
                state_layout.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RequestInterfaceAgain();
                    }
                });
                break;
        }
    }

    @Override
    public void resetWindowTheme(Bundle savedInstanceState) {

    }

    protected void initStateView(int layoutId) {
        // FBIF searches the cached root, so this throws NullPointerException if called before
        // onCreateView or after onDetach.
        state_layout = FBIF(layoutId);
    }
}
