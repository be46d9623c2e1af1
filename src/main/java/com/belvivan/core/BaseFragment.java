/*
 * Gives subclasses a fixed set of setup hooks. They supply the layout id, and onCreateView
 * inflates it and calls the four hooks in order. All hooks run before onViewCreated and before the
 * view is attached.
 */
package com.belvivan.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基础Fragment: inflates getCreateViewLayoutId(), then runs findView, initView, initData and
 * initListener in that order on the new view.
 */
public abstract class BaseFragment extends BaseLogFragment implements CreateViewLayoutProvider,
        View.OnClickListener, XnShowConfig.XnUpdateListener, XnShowConfig.XnReceiverCheck {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is only used for layout params; the fragment manager attaches the view
        // itself.
        View view = inflater.inflate(getCreateViewLayoutId(), container, false);
        // findView runs first, so initView and the later hooks can use the views it looked up.
        findView(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
        initListener();
        return view;
    }

    public void findView(View view, Bundle savedInstanceState) {
    }

    public void initView(View view, Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }
}
