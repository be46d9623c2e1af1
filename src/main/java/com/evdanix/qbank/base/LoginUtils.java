package com.evdanix.qbank.base;

import android.os.Bundle;
import android.view.View;

/**
 * The steps every question bank screen (QbankBaseActivity, QbankBaseFragment) goes through, in this
 * order: its layout, its view model, then the work before, on and after its views.
 */
public interface LoginUtils {

    int getLayoutId();

    QbankBaseViewModel initViewModel();

    void initBeforeView(Bundle savedInstanceState);

    void initView(View view);

    void initListener();

    void initAfterView();
}
