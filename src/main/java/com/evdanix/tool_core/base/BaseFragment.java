/*
 * Base fragment that inflates its layout once, caches the root and runs the ViewDelegate setup
 * hooks from onViewCreated in the same order as the activity base. onCreateView and onViewCreated
 * are final, so subclasses work only through the hooks. The cached root and host activity are
 * cleared only in onDetach.
 */
package com.evdanix.tool_core.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public abstract class BaseFragment extends BaseLogFragment implements ViewDelegate {
    private static final String TAG = "BaseFragment";
    public Activity activity;


    /**
     * 创建视图时，缓存的布局View
     */
    public View inflateView;


    /**
     * 根据ID获取子view
     */

    public final <VIEW extends View> VIEW FBIF(@IdRes int layoutResourceId) {
        return inflateView.findViewById(layoutResourceId);
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only when nothing is cached and the id is positive. A cached root is returned
        // again when the view is recreated, and a non-positive id yields null, in which case the
        // platform skips onViewCreated.
        if (inflateView == null && getCreateViewLayoutId() > 0) {
            inflateView = inflater.inflate(getCreateViewLayoutId(), container, false);
        }
        return inflateView;
    }



    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing here, not in onDestroyView, is what keeps the root alive across view
        // recreation.
        inflateView = null;
        activity = null;
    }


    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initDataBeforeView();
        findView(view, savedInstanceState);
        initView(view, savedInstanceState);
        initDataAfterView();
        initListener();
    }
}
