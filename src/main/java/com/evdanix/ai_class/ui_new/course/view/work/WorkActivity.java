/*
 * Hosts a WorkFragment in the container and tints a shared top bar as the content scrolls.
 * findView binds the views first, builds the back-icon animation that needs them, then attaches or
 * recovers the fragment. Chapter lists arriving through onChaptersLoaded drive the progress view
 * and are handed to the fragment. onOffsetChanged takes a 0 to 1 scroll fraction and blends the
 * top bar background, the title, the status bar and the back icons from the coloured state to the
 * white state.
 */
package com.evdanix.ai_class.ui_new.course.view.work;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.ui_new.course.view.base.ClassBaseActivity;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.core.Expectations;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * @description: 作业
 */
public class WorkActivity extends ClassBaseActivity {

    private ConstraintLayout topLayout;//顶部布局
    private TextView titleView;//标题
    private ImageView backBlackView;
    private ImageView backWhiteView;
    private ImageView downloadBlackView;
    private ImageView downloadWhiteView;

    /**
     * Set by initFragment; it stays null if a restored activity finds no fragment in the
     * container.
     */
    private WorkFragment fragment;
    /**
     * Drives the back-icon swap by scroll fraction rather than by time.
     */
    private ExpectAnim expectAnim;//属性动画

    private void initFragment(Bundle savedInstanceState) {
        //只有activity第一次创建才执行以下操作
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft0 = fm.beginTransaction();
            // If a fragment already sits in the container, that same instance is removed in one
            // committed transaction and then added again in a fresh one. Without that, add would
            // be called for a fragment that is still attached.
            if (fm.findFragmentById(R.id.fl_container) == null) {
                fragment = new WorkFragment();
            } else {
                fragment = (WorkFragment) fm.findFragmentById(R.id.fl_container);
                ft0.remove(fragment);
                fm.executePendingTransactions();
                ft0.commit();
                ft0 = fm.beginTransaction();
            }
            ft0.add(R.id.fl_container, fragment);
            ft0.commit();
        } else {
            fragment = (WorkFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
    }

    private void initViews() {
        topLayout = FBIA(R.id.rl_top_layout);
        titleView = FBIA(R.id.tv_title);
        backBlackView = FBIA(R.id.iv_back_black);
        backWhiteView = FBIA(R.id.iv_back_white);
        downloadBlackView = FBIA(R.id.iv_download_black);
        downloadWhiteView = FBIA(R.id.iv_download_white);

    }

    private void initExpectAnim() {
        // Builds one animation across both back icons' visibility; onOffsetChanged sets its
        // progress, so the white and black icons trade places as percent goes from 0 to 1.
        expectAnim = new ExpectAnim()
                .expect(backWhiteView).toBe(Expectations.visible(), Expectations.invisible())
                .expect(backBlackView).toBe(Expectations.invisible(), Expectations.visible())
                .toAnimation();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_course;
    }

    @Override
    public void findView(View mContentView, Bundle savedInstanceState) {
        initViews();
        // Must follow initViews because the animation captures the icon views.
        initExpectAnim();
        initFragment(savedInstanceState);
    }

    @Override
    public void initListener() {
        super.initListener();
        ViewClickHelper.setOnClickListener(backBlackView, this);
        ViewClickHelper.setOnClickListener(backWhiteView, this);
    }

    @Override
    public void initView(View mContentView, Bundle savedInstanceState) {
        initLoadingView(R.id.progress_layout);
        titleView.setText("家庭作业");
        // The download icons stay hidden on this screen whatever the scroll state.
        downloadBlackView.setVisibility(View.GONE);
        downloadWhiteView.setVisibility(View.GONE);

    }

    @Override
    public void onChaptersLoaded(List<ChapterBean> chapters, int webviewtype) {
        super.onChaptersLoaded(chapters,webviewtype);
        // A non-empty list hides the loading view; otherwise it stays showing.
        if (CommonUtils2.isNotEmpty(chapters)) {
            hideProgress();
        } else {
            showProgress();
        }
        // The fragment is null when none is in the container, so the chapters are not forwarded in
        // that case.
        if (fragment != null) {
            fragment.showChapters(chapters, webviewtype);
        }
    }

    /**
     * percent 0 leaves the bar in statusBarColor with a white title, and percent 1 gives a white
     * bar with a statusBarColor title. Values in between blend each ARGB channel. The same blend
     * is pushed to the status bar on every change.
     */
    @Override
    public void onOffsetChanged(float percent) {
        //顶部布局背景色
        topLayout.setBackgroundColor((Integer) new ArgbEvaluator().evaluate(percent, statusBarColor, whiteColor));
        //标题字体颜色
        titleView.setTextColor((Integer) new ArgbEvaluator().evaluate(percent, whiteColor, statusBarColor));
        //状态栏颜色
        ImmersionBar.with(this)
                .autoDarkModeEnable(true, 0.2f)
                .statusBarColorInt((Integer) new ArgbEvaluator().evaluate(percent, statusBarColor, whiteColor))
                .init();
        //返回图标样式切换
        expectAnim.setPercent(percent);
    }

    /**
     * Both back icons finish the activity, whichever one is visible at the moment.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back_black || id == R.id.iv_back_white) {
            finish();
        }
    }

}
