/*
 * Hosts RecruitFragment in fl_recruit_root and refreshes RecruitHelper when a LoginEvent of type 1
 * arrives; the back bar button closes the screen through onBackPressed. EventBus registration
 * starts in initView and ends in onDestroy, so login events arrive only in between.
 */
package com.evdanix.ssx.app_ssx.ui.home;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdanix.recruit.ui.home.RecruitFragment;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.utils.RecruitHelper;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import events.LoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SSXRecruitActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Runs on the main thread; other login event types are ignored, so the recruit data is not
     * refreshed for them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEvent(LoginEvent loginEvent) {
        if (1 == loginEvent.getType()) {
            RecruitHelper.getInstance().refresh();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ssx_activity_recruit;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.ssx_white);
        EventBus.getDefault().register(this);
        // The fragment is added only when the container holds none, so a recreate keeps the
        // restored copy.
        FragmentManager manager = getSupportFragmentManager();
        if (manager.findFragmentById(R.id.fl_recruit_root) != null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        RecruitFragment fragment = new RecruitFragment();
        transaction.add(R.id.fl_recruit_root, fragment);
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        // Only the back bar id is handled; clicks from any other view do nothing.
        if (R.id.ssx_bar_back == view.getId()) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



}
