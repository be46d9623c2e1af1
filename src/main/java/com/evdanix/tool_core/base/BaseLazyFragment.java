/*
 * Lazy-loading fragment for pagers that drive visibility through setUserVisibleHint. onLazyInit
 * runs at most once between resets, and onFragmentVisibleChanged reports shows and hides. The
 * first created view is kept in rootView and reused. Because the hint can arrive before the view
 * exists, both setUserVisibleHint and onViewCreated check the flags, and resetState in onCreate
 * and onDestroy starts each lifecycle afresh.
 */
package com.evdanix.tool_core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment懒加载基类
 * 使用即BaseLazyFragment apply of ViewPager
 */
public abstract class BaseLazyFragment extends Fragment {
    protected View rootView; //缓存Fragment View
    private boolean needsLazyInit; //是否需要懒加载
    private boolean isLoaded;//是否加载过
    private boolean useCachedView;//是否开启界面缓存

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // useCachedView is set true by resetState and never cleared, so once rootView exists every
        // later call returns it instead of inflating.
        if (useCachedView && rootView != null) {
            return rootView;
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = view;
            // 如果setUserVisibleHint()在rootView创建前调用时，那么
            // 就等到rootView创建完后才回调onFragmentVisibleChanged(true)
            // 保证onFragmentVisibleChanged()的回调发生在rootView创建完成之后，以便支持ui操作
            if (getUserVisibleHint()) {
                if (needsLazyInit) {
                    onLazyInit();
                    needsLazyInit = false;
                }

                onFragmentVisibleChanged(true);
                isLoaded = true;
            }
        }
        // 开启缓存时使用首次创建的View
        super.onViewCreated(useCachedView ? rootView : view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the first view exists, only the platform hint is stored and onViewCreated replays
        // it. Example: hint true arrives first and returns here, then onViewCreated sees
        // getUserVisibleHint() true and runs onLazyInit and onFragmentVisibleChanged(true).
        if (rootView == null) {
            return;
        }
        if (needsLazyInit && isVisibleToUser) {
            onLazyInit();
            needsLazyInit = false;
        }

        if (isVisibleToUser) {
            onFragmentVisibleChanged(true);
            isLoaded = true;
        } else {
            // A hide is reported only after a reported show. Hints true, false, false give the
            // callbacks true then false, and the second false is dropped.
            if (isLoaded) {
                isLoaded = false;
                onFragmentVisibleChanged(false);
            }
        }

    }

    /**
     * 懒加载 仅当Fragment第一次可见时被回调.
     */
    protected void onLazyInit() {
    }

    /**
     * 当Fragment可见状态改变时回调该方法
     *
     * @param isVisible fragment是否可见
     */
    protected void onFragmentVisibleChanged(boolean isVisible) {
    }

    protected abstract int getLayoutId();

    /**
     * 重置Fragment状态
     */
    private void resetState() {
        needsLazyInit = true;
        isLoaded = false;
        rootView = null;
        useCachedView = true;
    }

    protected <T extends View> T FBIF(int layoutId) {
        return getRootView().findViewById(layoutId);
    }

    public View getRootView() {
        return rootView;
    }
}
