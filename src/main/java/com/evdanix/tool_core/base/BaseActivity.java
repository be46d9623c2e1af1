/*
 * Base activity that inflates a layout chosen by the subclass and installs it as content. It can
 * optionally style the system bars with ImmersionBar, then runs the ViewDelegate setup hooks in a
 * fixed order. The inflated root is cached so FBIA can look up child views, and both it and the
 * inflater are dropped in onDestroy.
 */
package com.evdanix.tool_core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.evdanix.tool_core.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends BaseLogActivity implements  ViewDelegate{
    private static final String TAG = "BaseActivity";
    public ImmersionBar mImmersionBar;

    private View inflateView;
    LayoutInflater inflater;

    /**
     * Searches only the cached root, so it works only between onCreate and onDestroy; outside that
     * window inflateView is null and the call throws NullPointerException.
     */
    public final <VIEW extends View> VIEW FBIA(int layoutResourceId) {
        return inflateView.findViewById(layoutResourceId);
    }


    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // Gives a white status bar with dark icons, and the bar fits system windows so the content
        // is laid out below it.
        mImmersionBar.fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.cl_ffffff).navigationBarEnable(false).navigationBarWithKitkatEnable(false).init();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }



    @Override protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView because window features can only be
        // requested before content is added.
        resetWindowTheme(savedInstanceState);
        super.onCreate(savedInstanceState);
        inflater = getLayoutInflater();
        inflateView = inflater.inflate(getCreateViewLayoutId(), null);
        setContentView(inflateView);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initDataBeforeView();
        findView(inflateView, savedInstanceState);
        initView(inflateView, savedInstanceState);
        initDataAfterView();
        initListener();
    }


    @Override protected void onDestroy() {
        super.onDestroy();
        inflateView = null;
        inflater = null;
        if (mImmersionBar != null) {
            mImmersionBar = null;
        }
    }


    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onStop() {
        super.onStop();
    }
}
