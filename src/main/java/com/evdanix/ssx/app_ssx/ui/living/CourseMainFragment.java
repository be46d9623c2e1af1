/*
 * Hosts a reusable courses fragment inside a main tab and drives it from event-bus messages that
 * switch its sub-tab, refresh it, or show a half-screen notice. onCreate registers with the bus.
 * It then reuses the child fragment found under its tag in the parent manager, or sets the
 * companion indices and creates a new one, and adds it to the container if it is not already
 * added. A sticky switch event arrives during registration, before the view exists, so its sub-tab
 * is stored in pendingTab and posted from initView. The non-sticky switch posts the sub-tab change
 * directly. onExit shows the notice once per date-and-user key, only while logged in and only when
 * the host's selected tab is position 0.
 */
package com.evdanix.ssx.app_ssx.ui.living;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.duia.courses.ui.CoursesMainFragment;
import com.android.duia.courses.ui.HalfScreenNotifyFragment;
import com.android.duia.courses.uitls.PrefUtils;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ui.base.TabBaseFragment;
import com.evdanix.tool_core.utils.DateUtils2;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.webview.FinishPayWebEvent;

import events.LivingEvent;
import events.LoginEvent;
import events.SwitchFragmentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：课程主页面
 */

public class CourseMainFragment extends TabBaseFragment {


    @Override
    public int getLayoutId() {
        return R.layout.ssx_living_fragment;
    }
    private CoursesMainFragment coursesFragment;
    private HalfScreenNotifyFragment halfScreenNotifyFragment;
    /**
     * Tag under which the courses fragment is looked up and added, so an existing instance is
     * reused instead of being added twice.
     */
    final String fragmentTag = "SSX_COURSE";
    /**
     * A value of -1 means no sub-tab is waiting; it is set by the sticky handler and consumed once
     * in initView.
     */
    private int pendingTab = -1;

    /**
     * Relies on onCreate having run first; before that coursesFragment is null.
     */
    public void applySkuLimitation(List<Integer> skuLimit) {
        coursesFragment.setSkuLimitation(skuLimit);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initImmersionBar();
        // The field is cleared before posting so that a later initView does not apply the same tab
        // again.
        if (pendingTab >= 0) {
            final int tab = pendingTab;
            pendingTab = -1;
            // Posted to the main queue so the tab switch runs after the current view setup
            // returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    coursesFragment.setCurrentTab(tab);
                }
            });
        }
    }

    private void initImmersionBar(){
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transenter)
                .init();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);


        halfScreenNotifyFragment = new HalfScreenNotifyFragment();
        coursesFragment = (CoursesMainFragment) getParentFragmentManager()
                .findFragmentByTag(fragmentTag);
        if (coursesFragment == null) {
            // The indices are set on the companion before construction, and only when no existing
            // fragment was found.
            CoursesMainFragment.Companion.setPublicClassIndex(1);
            CoursesMainFragment.Companion.setSpecialSystemCoursesIndex(2);
            CoursesMainFragment.Companion.setMyClassFragmentIndex(3);
            CoursesMainFragment.Companion.setEnableSpecialSystemCoursesFragment(true);
            coursesFragment = new CoursesMainFragment();
        }
        getParentFragmentManager().beginTransaction()
                .show(coursesFragment);
        // Skips the add when the reused fragment is already attached, which avoids a duplicate
        // add.
        if (!coursesFragment.isAdded()) {
            getParentFragmentManager()
                    .beginTransaction()
                    .add(
                            R.id.ssx_fl_courses_main,
                            coursesFragment,
                            fragmentTag
                    )
                    .commit();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time this tab becomes visible again, the courses data is refreshed.
            coursesFragment.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void livingEvent(LivingEvent livingEvent) {

    }

    @Override
    public void onEnter(int position) {
        initImmersionBar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchFragment(SwitchFragmentEvent event) {
        // Only events aimed at main tab index 2 switch the sub-tab, but every event is removed
        // from sticky storage.
        if (event.getMainTabIndex() == 2) {
            if (halfScreenNotifyFragment != null && halfScreenNotifyFragment.isVisible()) {
                halfScreenNotifyFragment.dismiss();
            }
            // 延后到主线程消息队列中切换课程标签
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    coursesFragment.setCurrentTab(event.getSubTabIndex());
                }
            });
        }
        // Removing the event keeps onSwitchFragmentSticky from replaying it on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onExit(int position) {
        coursesFragment.fillData2HalfPushFragment();
        String s = "-Special-";
        // The key joins the day, "-Special-" and the user id; for user 42 it reads
        // "<yyyy-MM-dd>-Special-42", so the notice can appear again the next day or for another
        // user.
        String key = DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
                + s + LoginHelper.getUserId();
        // Stays 0 when the host is not SSXMainActivity, so the position check then passes.
        int position1 = 0;
        if (getActivity() instanceof SSXMainActivity) {
            position1 = ((SSXMainActivity) getActivity()).tabLayout.getSelectedTabPosition();
        }
        if (!PrefUtils.readBool(requireContext(), key) && LoginHelper.isLogin() && position1 == 0) {
            halfScreenNotifyFragment.show(
                    getChildFragmentManager(), HalfScreenNotifyFragment.class.getName()
            );
            // The flag is saved right after showing, which limits the notice to one display per
            // key.
            PrefUtils.saveBool(requireContext(), key, true);
        }
    }

    @Override
    public void onReenter(int position) {

    }

    /**
     * No thread mode is given, so this runs on the posting thread.
     */
    @Subscribe
    public void onPayFinished(FinishPayWebEvent event) {
        coursesFragment.freshCurrent();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN,
            sticky = true
    )
    public void onSwitchFragmentSticky(SwitchFragmentEvent event) {
        if (event.getMainTabIndex() == 2) {
            if (halfScreenNotifyFragment != null && halfScreenNotifyFragment.isVisible()) {
                halfScreenNotifyFragment.dismiss();
            }
            // The tab is only stored here because the view may not exist yet; initView applies it.
            pendingTab = event.getSubTabIndex();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent event) {
        // After a login event the courses are refreshed, presumably so user-specific data is
        // reloaded.
        coursesFragment.refresh();
    }
}
