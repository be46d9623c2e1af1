/*
 * Binds a presenter to the activity lifecycle. The presenter is created before the base onCreate
 * so every setup hook can use mPresenter, and destroyed before the base onDestroy clears views and
 * unregisters events.
 */
package com.evdanix.tool_core.base.basemvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evdanix.tool_core.base.DActivity;
import lifecycle.ActivityLifecycleProvider;

public abstract class MvpActivity<P extends BasePresenter> extends DActivity implements ActivityLifecycleProvider {
    protected P mPresenter;

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public abstract void onClick(View v);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter(MvpActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // createPresenter may return null, so destruction is guarded.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 得到当前界面的Presenter对象
     *
     * @return Presenter对象
     */
    protected abstract P createPresenter(ActivityLifecycleProvider provider);
}
