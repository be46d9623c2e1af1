/*
 * Creates the presenter on attach, after the base has registered for events and before any view
 * hook, and destroys it on detach; onDestroy only delegates. mPresenter is not cleared, so a later
 * attach replaces it with a new one.
 */
package com.evdanix.tool_core.base.basemvp;

import android.content.Context;

import com.evdanix.tool_core.base.DFragment;

import lifecycle.ActivityLifecycleProvider;

public abstract class MvpFragment<P extends BasePresenter> extends DFragment implements ActivityLifecycleProvider {
    protected P mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPresenter = createPresenter(MvpFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /**
     * 得到当前界面的Presenter对象
     *
     * @return Presenter对象
     */
    protected abstract P createPresenter(ActivityLifecycleProvider provider);
}
