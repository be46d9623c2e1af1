/*
 * Activity base that adds event subscription, analytics page tracking, log overrides that write
 * through the imported Log, and a ProgressFrameLayout switched between loading, content, empty and
 * error states. Registration and the sticky post happen after BaseActivity.onCreate, so the setup
 * hooks have already run, and unregistration happens in onDestroy. A subclass calls
 * initLoadingView once the content is inflated, then drives the layout with setLoadingLayoutState.
 */
package com.evdanix.tool_core.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.IntDef;

import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class DActivity extends BaseActivity implements BaseClickListener {
    public ProgressFrameLayout loading_layout;

    /**
     * Source retention makes the annotation a lint check only, so any int still compiles and
     * reaches the switch.
     */
    @Retention(RetentionPolicy.SOURCE) @IntDef({ LOADING, SUCCESS, EMPTY , RELOAD})
    public @interface LoadingState {
    }

    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int EMPTY = 2;
    public static final int RELOAD = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
        EventBusHelper.postSticky("0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loading_layout != null) {
            loading_layout = null;
        }
        EventBusHelper.unregister(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Page end and pause mirror the page start and resume in onResume, each keyed by tag.
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    public void resetWindowTheme(Bundle savedInstanceState) {
        // Called from BaseActivity.onCreate before any content exists, which is the only time
        // these requests are allowed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
    }

    @Override
    public abstract void onClick(View v);

    @Override protected void d(Object message) {
        // A null message is logged as an empty string instead of being passed through; the other
        // four log overrides do the same.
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

    protected void initLoadingView(int stateView) {
        // Depends on FBIA, so call it only after onCreate has inflated the content, for example
        // from findView or initView.
        loading_layout = FBIA(stateView);
    }

    protected void setLoadingLayoutState(@LoadingState int state) {
        try {
            // A missing layout makes every state a no-op. Unknown ints match no case, and any
            // exception thrown by the layout is swallowed.
            if (loading_layout == null) return;
            switch (state) {
                case LOADING: //加载中
                    loading_layout.showLoading();
                    break;
                case SUCCESS: //加载成功
                    loading_layout.showContent();
                    break;
                case EMPTY: //暂无数据
                    loading_layout.showEmpty("暂无数据");
                    break;
                case RELOAD: //加载失败
                    // The error view's click calls RequestInterfaceAgain, which is empty here, so
                    // a retry does nothing unless a subclass overrides it.
                    loading_layout.showError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RequestInterfaceAgain();
                        }
                    });
                    break;
            }
        }catch (Exception e){}
    }

    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.POSTING)
    public void basegetEvent(String eventBean) {
        e(eventBean);
    }

    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.POSTING)
    public void onEvent(String eventBean) {
    }

    public void RequestInterfaceAgain(){

    }
}
