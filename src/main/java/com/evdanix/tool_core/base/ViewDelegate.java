package com.evdanix.tool_core.base;

import android.os.Bundle;
import android.view.View;

/**
 * Setup hooks run by BaseActivity and BaseFragment, in the order declared here after the layout
 * from getCreateViewLayoutId() is inflated.
 */
public interface ViewDelegate {
    void resetWindowTheme(Bundle savedInstanceState);

    int getCreateViewLayoutId();

    void initDataBeforeView();

    void findView(View inflateView, Bundle savedInstanceState);

    void initView(View inflateView, Bundle savedInstanceState);

    void initDataAfterView();

    void initListener();
}
