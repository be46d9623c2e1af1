/*
 * Shows the chapter pages for an audited class. It reads the class id and the audited class data
 * from the launching intent and looks up the matching class. From those it builds the learn
 * parameters, then sets up the top buttons and a tab indicator over a pager that cannot be swiped.
 * Chapters that reach the base class are passed on to the pager adapter. requestClassData asks the
 * presenter for the chapter list and the learn record, using the built parameters.
 */
package com.evdanix.ai_class.ui_new.course.view.other;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.ChapterPagerAdapter;
import coursepresenter.ClassPresenter;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import session.UserSession;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.LearnParamBean;
import com.evdanix.ai_class.entity.OtherClassBean;
import com.evdanix.ai_class.event.HandleDownShowEvent;
import com.evdanix.ai_class.ui_new.course.view.base.ClassBaseActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.LayoutBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherActivity extends ClassBaseActivity {

    private ImageView zxImageView;
    private ImageView backImageView;
    private ImageView downloadImageView;
    IndicatorViewPager indicatorPagerHelper;
    ChapterPagerAdapter pagerAdapter;
    /**
     * Built once in initLearnParam and read by requestClassData for the ids it passes to the
     * presenter; it stays null if the screen finished early.
     */
    LearnParamBean learnParam2;
    private OtherClassBean otherClassBean;
    /**
     * Taken from the intent, with 0 when the extra is absent, and used to look up classBean.
     */
    private int classId;

    /**
     * Binds the indicator to the pager, installs the bottom scroll bar layout and keeps the
     * selected tab's text bold.
     */
    private void initIndicator() {
        FixedIndicatorView indicator = (FixedIndicatorView) FBIA(R.id.view_indicator);
        SViewPager viewPager = (SViewPager) FBIA(R.id.viewPager);
        // Both states use the same white color, so only the text size changes: 19.5 for the
        // selected tab and 15.0 for the others.
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(CommonUtils2.getColor(R.color.cl_ffffff), CommonUtils2.getColor(R.color.cl_ffffff)).setSize(19.5f, 15.0f));
        LayoutBar scrollBar = new LayoutBar(this, R.layout.ai_view_tab_bottom_layout, ScrollBar.Gravity.BOTTOM_FLOAT);
        viewPager.setOffscreenPageLimit(3);
        // With swiping turned off, pages change only through the indicator.
        viewPager.setCanScroll(false);
        indicator.setScrollBar(scrollBar);
        this.indicatorPagerHelper = new IndicatorViewPager(indicator, viewPager);
        ChapterPagerAdapter adapter = new ChapterPagerAdapter(getSupportFragmentManager());
        this.pagerAdapter = adapter;
        this.indicatorPagerHelper.setAdapter(adapter);
        // The listener fires only when the page changes, so the starting tab is made bold
        // separately once the listener is set.
        this.indicatorPagerHelper.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // A negative previous index means there was no earlier selection, so there is no
                // tab to reset to normal.
                if (preItem >= 0) {
                    ((TextView) OtherActivity.this.indicatorPagerHelper.getIndicatorView().getItemView(preItem)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                ((TextView) OtherActivity.this.indicatorPagerHelper.getIndicatorView().getItemView(currentItem)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });
        ((TextView) this.indicatorPagerHelper.getIndicatorView().getItemView(viewPager.getCurrentItem())).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    // Builds the learn params for the audited class; closes the screen when class data is missing.
    private void initLearnParam() {
        // Assigns the inherited classBean, which initTopViews and the download event handler read
        // later.
        this.classBean = AiClassFrameHelper.findClassById(this.classId);
        if (this.classBean == null || this.otherClassBean == null) {
            finish();
            return;
        }
        LearnParamBean learn = new LearnParamBean();
        this.learnParam2 = learn;
        learn.setUserId((int) UserSession.getUserId());
        this.learnParam2.setStudentId((int) UserSession.getStudentId());
        this.learnParam2.setSkuId(this.classBean.getSkuId());
        this.learnParam2.setClassId(this.classId);
        this.learnParam2.setAuditClassId(this.otherClassBean.getClassId());
        this.learnParam2.setClassScheduleId(this.otherClassBean.getClassScheduleId());
        this.learnParam2.setClassStudentId(this.classBean.getClassStudentId());
        this.learnParam2.setPayTermsStatus(this.classBean.getPayTermsStatus());
        this.learnParam2.setClassTypeId(this.classBean.getClassTypeId());
        this.learnParam2.setClassName(this.classBean.getClassTypeTitle());
        this.learnParam2.setClassNo(this.otherClassBean.getClassNo());
        this.learnParam2.setClassImg(this.classBean.getClassTypeCoverAppUrl());
        this.learnParam2.setClassTypeCoverWebUrl(this.classBean.getClassTypeCoverWebUrl());
        this.learnParam2.setBaseScheduleUuid(this.otherClassBean.getBaseScheduleUuid());
        this.learnParam2.setInterviewTag(0);
        this.learnParam2.setDownloadInterval(this.classBean.getDownloadInterval());
        // The built bean is stored on the intent under the key learnParamBean, so any code that
        // reads this intent afterwards gets it.
        getIntent().putExtra("learnParamBean", this.learnParam2);
    }

    private void initTopViews() {
        this.backImageView = (ImageView) FBIA(R.id.iv_back_white);
        this.downloadImageView = (ImageView) FBIA(R.id.iv_download_white);
        ClassListBean classListBean = this.classBean;
        // The download button is hidden when the course type is 11 or the download interval is
        // 99999. When there is no classBean, the button keeps its layout visibility.
        if (classListBean != null && (classListBean.getClassCourseType() == 11 || this.classBean.getDownloadInterval() == 99999)) {
            this.downloadImageView.setVisibility(View.GONE);
        }
        this.zxImageView = (ImageView) FBIA(R.id.iv_zx_white);
        // This button is hidden on this screen whatever the class data is.
        this.zxImageView.setVisibility(View.GONE);
    }

    @Override
    public void onChaptersLoaded(List<ChapterBean> chapterBeanList, int targetLearnId) {
        // Base handling runs first. The adapter is null until initIndicator has run, and in that
        // case the chapters reach only the base class.
        super.onChaptersLoaded(chapterBeanList, targetLearnId);
        ChapterPagerAdapter adapter = this.pagerAdapter;
        if (adapter != null) {
            adapter.setChapters(chapterBeanList, targetLearnId);
            this.pagerAdapter.refreshChapters(chapterBeanList, targetLearnId);
        }
    }

    /**
     * Order matters here: initTopViews reads classBean, and initIndicator creates the adapter that
     * onChaptersLoaded hands chapters to.
     */
    @Override
    public void findView(View view, Bundle savedInstanceState) {
        initLoadingView(R.id.o_progress_layout);
        initTopViews();
        initIndicator();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_special_course;
    }

    @Override
    public void initDataBeforeView() {
        super.initDataBeforeView();
        // initLearnParam is called right after these two reads because it needs both values, and
        // it finishes the activity if either the class lookup or the extra is missing.
        this.classId = getIntent().getIntExtra("classId", 0);
        this.otherClassBean = (OtherClassBean) getIntent().getSerializableExtra("otherClassBean");
        initLearnParam();
    }

    @Override
    public void initListener() {
        super.initListener();
        ViewClickHelper.bindClick(this.backImageView, this);
        ViewClickHelper.bindClick(this.downloadImageView, this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The back button closes the screen, the download button opens the offline cache, and any
        // other view id is ignored.
        if (viewId != R.id.iv_back_white) {
            if (viewId == R.id.iv_download_white) {
                openOfflineCache();
                return;
            }
            return;
        }
        finish();
    }

    /**
     * Runs on the main thread because it changes a view's visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleDownShowEvent(HandleDownShowEvent event) {
        // Same course type 11 and 99999 rules as initTopViews, but it can also show the button
        // again; this handler reads classBean without a null check.
        this.downloadImageView.setVisibility((this.classBean.getClassCourseType() == 11 || this.classBean.getDownloadInterval() == 99999) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void requestClassData() {
        // Nothing is requested until a presenter exists.
        ClassPresenter classPresenter = this.presenter;
        if (classPresenter != null) {
            LearnParamBean learnParamBean = this.learnParam2;
            // The chapter list is keyed by the class type id and the audited class id, with the
            // class date formatted as yyyy-MM-dd.
            classPresenter.requestChapterList(learnParamBean.getClassTypeId(), this.otherClassBean.getClassId(), DateUtils2.formatDate(this.otherClassBean.getClassDate(), "yyyy-MM-dd"));
            // The learn record request combines the session user and student ids with the stored
            // class, class student, audited class and sku ids.
            this.presenter.requestLearnRecord((int) UserSession.getUserId(), this.learnParam2.getClassId(), this.learnParam2.getClassStudentId(), (int) UserSession.getStudentId(), this.learnParam2.getAuditClassId(), 1, this.learnParam2.getSkuId());
        }
    }
}
