/*
 * Abstract fragment that shows a class's chapters as tabs in a ViewPager under a collapsible app
 * bar, together with a chapter popup, a single-chapter label, a "last watched" banner and an
 * appointment entry. The host activity must implement ClassBaseInteraction, which onAttach
 * enforces. The host receives scroll ratios, reload and chapter-refresh notices, and pushes data
 * back through showChapters and bindInterview. initTabs builds the pager adapter over the shared
 * chapterList, so showChapters must not run before initView. Subclasses supply the header view and
 * its height, and react to the collapse ratio in applyOffset.
 */
package com.evdanix.ai_class.ui_new.course.view.base;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.ClassInterViewBean;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.entity.LearnParamBean;
import com.evdanix.ai_class.entity.VideoRecordingBean;
import com.evdanix.ai_class.event.ShareSaleLockEvent;
import com.evdanix.ai_class.hepler.CourseRecordHelper;
import com.evdanix.ai_class.hepler.UrlHostHelper;
import com.evdanix.ai_class.ui.aiclass.other.InterviewTagHelper;
import com.evdanix.ai_class.ui_new.course.view.course.CourseActivity;
import com.evdanix.ai_class.ui_new.course.view.other.OtherActivity;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.core.Expectations;
import com.google.android.material.appbar.AppBarLayout;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import adapter.ChapterPagerAdapter;

import helper.ChapterFilterHelper;

import interaction.ClassBaseInteraction;

import popup.ChapterPopupWindow;

import session.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 班级详情基类fragment
 */
public abstract class ClassBaseFragment extends DFragment implements AdapterView.OnItemClickListener {


    /**
     * Last state passed in by the host: 0 shows content, 1 loading, 2 empty, 3 network error;
     * onResume reapplies it.
     */
    private int stateType = 0;

    //region 参数bean集合
    public LearnParamBean learnParam;//个人学习信息实体类
    protected ClassListBean classBean;//每个商品绑定的bean对象
    /**
     * The same list instance is handed to ChapterPagerAdapter in initTabs, and bindChapters clears
     * and refills it in place, so the adapter always reads the current chapters.
     */
    List<ChapterBean> chapterList = new ArrayList<>();//目录
    private ClassBaseInteraction interaction;//接口回调
    //endregion

    //region 目录包含 以及 底部瞬间view
    private ChapterPopupWindow chapterPopup;//目录popup控制器
    protected ImageView moreChapterView;//目录按钮
    private TextView singleChapterText;//单目录内容
    private View singleChapterLayout;//单目录外层容器
    //endregion

    //region 最近学习包含
    private RelativeLayout lastWatchLayout;//最近学习包含
    private TextView courseNameText;//最近学习的课程名称
    private TextView watchTimeText;//最近学习的进度
    ExpectAnim lastWatchAnim;//最近学习的展示动画
    //endregion

    // region 约报名等相关view
    private TextView orderPlacementText;//约报名view
    private RelativeLayout interviewLayout;//约报名外层容器
    //endregion

    //region 顶部layout以及tab相关view
    private IndicatorViewPager tabIndicatorHelper;//目录tab指示器
    protected View bottomBgView;//底部背景view
    public FrameLayout topLayout;//顶部总layout包含
    protected RelativeLayout shareTopLayout;//分享view
    protected View specialLeftView;//左侧图标
    protected View specialRightView;//右侧图标
    protected Toolbar toolBar;//顶部导航栏
    protected AppBarLayout topAppBar;//顶部AppBarLayout
    private ViewPager viewPager;//目录的viewpager
    private CoordinatorLayout contentLayout;//内容总容器
    protected int colorDark;//深色
    protected int colorWhite;//白色
    //endregion

    private boolean pendingAppointmentRefresh = true;
    /**
     * Lets restoreLastWatch run only once; initDataBeforeView clears it up front for class course
     * type 11, which disables the restore entirely.
     */
    public boolean firstLoad = true;
    /**
     * Kept in step with the tabs by the page-change listener, the popup's item clicks and
     * restoreLastWatch; the popup's dismiss listener reapplies it to the tabs.
     */
    public int currentChapterIndex = 0;//存储当前选中的目录次序
    ChapterPagerAdapter chapterPagerAdapter;//目录页适配器
    /**
     * Chapter count at the last adapter refresh; bindChapters calls notifyDataSetChanged only when
     * the new non-empty size differs from it.
     */
    int chapterCount;//校验适配器刷新

    /**
     * Added into topLayout once by initAppBarListener, and only when topLayout is still empty.
     */
    protected abstract View getHeaderView();//子类提供的顶部view

    /**
     * Divisor in initAppBarListener: the absolute app bar offset over this height gives the
     * collapse ratio.
     */
    protected abstract int getHeaderHeight();//头部高度 用于计算滚动比例

    /**
     * Receives values from 0 (fully expanded) to 1 (collapsed), both from live scrolling and from
     * onOffsetState.
     */
    protected abstract void applyOffset(float ratio);//滚动比例变化回调


    /**
     * Only 1 and 2 change behaviour here: type 2 filters chapters and shows the homework empty
     * text, type 1 enables the last-watch restore and the appointment refresh.
     */
    protected abstract int getFragmentType();


    /**
     * Needs a non-null classBean. Merges the session's user and student ids with the class fields,
     * then stores the bean in the activity intent under "learnParamBean", the same key that
     * initTabs reads when the host is an OtherActivity.
     */
    public void buildLearnParam() {
        learnParam = new LearnParamBean();
        learnParam.setUserId((int) UserSession.getUserId());
        learnParam.setStudentId((int) UserSession.getStudentId());
        learnParam.setSkuId(classBean.getSkuId());
        learnParam.setClassId(classBean.getClassId());
        // With the audit id at 0, restoreLastWatch looks up records by classId.
        learnParam.setAuditClassId(0);
        learnParam.setClassScheduleId(classBean.getClassScheduleId());
        learnParam.setClassStudentId(classBean.getClassStudentId());
        learnParam.setPayTermsStatus(classBean.getPayTermsStatus());
        learnParam.setClassTypeId(classBean.getClassTypeId());
        learnParam.setClassName(classBean.getClassTypeTitle());
        learnParam.setClassNo(classBean.getClassNo());
        learnParam.setClassImg(classBean.getClassTypeCoverAppUrl());
        learnParam.setClassTypeCoverWebUrl(classBean.getClassTypeCoverWebUrl());
        learnParam.setBaseScheduleUuid(classBean.getBaseScheduleUuid());
        learnParam.setInterviewTag(InterviewTagHelper.getInterviewTag(classBean));
        learnParam.setDownloadInterval(classBean.getDownloadInterval());
        activity.getIntent().putExtra("learnParamBean", learnParam);
    }

    /**
     * Snaps the app bar instead of scrolling it: state 0 expands and reports ratio 0, any other
     * value collapses and reports 1. The same ratio then goes to applyOffset, and any exception is
     * swallowed.
     */
    public void onOffsetState(int state) {
        try {
            if (topAppBar == null) {
                return;
            }
            float ratio = 0f;
            if (state == 0) {
                setAppBarExpanded(true);
                if (interaction != null) {
                    interaction.onOffsetChanged(0f);
                }
            } else {
                ratio = 1f;
                setAppBarExpanded(false);
                if (interaction != null) {
                    interaction.onOffsetChanged(1f);
                }
            }
            onTopOffsetChanged(ratio, topLayout);
        } catch (Exception ignored) {
        }
    }

    public void onTopOffsetChanged(float ratio, View topLayout) {
        applyOffset(ratio);
    }

    public void setAppBarExpanded(boolean isExpand) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) topAppBar.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // Collapsing leaves a 46dp strip showing. For example, a 300px app bar at density 3
            // gets offset -(300 - 138) = -162.
            int topAndBottomOffset = isExpand ? 0 : -(topAppBar.getHeight() - CommonUtils2.dp2px(46.0f));
            appBarLayoutBehavior.setTopAndBottomOffset(topAndBottomOffset);
        }

    }

    /**
     * Type 0 or a null bean hides the entry. Type 1 offers booking a class placement; any other
     * type offers viewing details.
     */
    public void bindInterview(ClassInterViewBean classInterViewBean) {
        if (classInterViewBean == null || classInterViewBean.getType() == 0) {
            this.interviewLayout.setVisibility(View.GONE);
            return;
        }
        this.interviewLayout.setVisibility(View.VISIBLE);
        this.orderPlacementText.setText(classInterViewBean.getType() == 1 ? "预约分班" : "查看详情");
        // onClick reads this tag back to choose between the appointment list and the appointment
        // detail page.
        this.orderPlacementText.setTag(classInterViewBean.getType());

    }


    private void initTabs() {
        // buildLearnParam is skipped for OtherActivity, so here the bean is read back from the
        // intent instead.
        if (activity instanceof OtherActivity) {
            this.learnParam = (LearnParamBean) activity.getIntent().getSerializableExtra("learnParamBean");
        }

        ScrollIndicatorView indicator = (ScrollIndicatorView) FBIF(R.id.moretab_indicator);
        indicator.setOnTransitionListener(new com.shizhefei.view.indicator.transition.OnTransitionTextListener().setColor(CommonUtils2.getColor(R.color.cl_13110f),
                CommonUtils2.getColor(R.color.cl_806242)).setSize(16f, 16f));
        // The adapter captures chapterList and learnParam as they are now, so learnParam must
        // already be set for the chapter pages.
        this.chapterPagerAdapter = new ChapterPagerAdapter(getChildFragmentManager(), this.chapterList, this.learnParam, getFragmentType());
        viewPager = (ViewPager) FBIF(R.id.moretab_viewPager);
        tabIndicatorHelper = new IndicatorViewPager(indicator, viewPager);
        tabIndicatorHelper.setAdapter(this.chapterPagerAdapter);
        // Restores any index already chosen, for example after the view is recreated.
        viewPager.setCurrentItem(currentChapterIndex);

    }

    /**
     * Makes the pager fill the screen height minus 44dp, e.g. 2400px minus 132px at density 3
     * gives 2268px. The height is set only once contentLayout has been measured; until then it
     * reschedules itself every 300 ms with no retry limit.
     */
    private void adjustPagerHeight() {
        try {
            if (viewPager == null) {
                return;
            }
            ViewGroup.LayoutParams params = viewPager.getLayoutParams();
            int browserHeight = getResources().getDisplayMetrics().heightPixels;

            if (contentLayout.getMeasuredHeight() > 0) {
                params.height = browserHeight - CommonUtils2.dp2px(44f);
                viewPager.setLayoutParams(params);
                return;
            }
            ViewClickHelper.delay(TimeUnit.MILLISECONDS, 300L, null, new DelayCallback() {
                @Override
                public void onDelay(Long result) {
                    //布局尚未测量完成，延迟后重试
                    adjustPagerHeight();
                }
            });
        } catch (Exception ignored) {

        }
    }

    private void restoreLastWatch(List<ChapterBean> list) {
        try {
            // An audit class id, when non-zero, takes precedence over the real class id for
            // finding the watch record.
            int classId = learnParam.getAuditClassId() == 0 ? learnParam.getClassId() : learnParam.getAuditClassId();
            CourseRecordHelper helper = CourseRecordHelper.getInstance();
            VideoRecordingBean videoRecordingBean = helper.getLastVideoRecord(classId, learnParam.getStudentId());
            if (videoRecordingBean == null) {
                return;
            }
            if (tabIndicatorHelper == null) {
                return;
            }
            if (!CommonUtils2.isNotEmpty(list)) {
                return;
            }
            // Scans every chapter for a course whose id matches the record. The break leaves only
            // the inner loop, so if the course sits in several chapters, the last matching chapter
            // is the one left selected.
            int lastCourseId = videoRecordingBean.getClassScheduleCourseId().intValue();
            for (int chapterPosition = 0; chapterPosition < list.size(); chapterPosition++) {
                ChapterBean chapterBean = list.get(chapterPosition);
                for (CourseBean courseBean : chapterBean.getCourseList()) {
                    if (courseBean.getCourseId() == lastCourseId) {
                        currentChapterIndex = chapterPosition;
                        tabIndicatorHelper.setCurrentItem(currentChapterIndex, true);
                        showLastWatch(courseBean, chapterBean, videoRecordingBean);
                        break;
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Copies the incoming chapters into the shared list. For example, 3 chapters after 3 causes no
     * refresh, 4 after 3 refreshes, and an empty list never refreshes, even though the adapter's
     * list is now empty.
     */
    private void bindChapters(List<ChapterBean> chapters) {
        chapterList.clear();
        if (CommonUtils2.isNotEmpty(chapters)) {
            chapterList.addAll(chapters);
        }
        if (chapterList != null && chapterList.size() > 0 && chapterCount == 0) {
            chapterCount = chapterList.size();
            chapterPagerAdapter.notifyDataSetChanged();
        } else if (chapterList != null && chapterList.size() > 0 && chapterCount != chapterList.size()) {
            chapterCount = chapterList.size();
            chapterPagerAdapter.notifyDataSetChanged();
        }
        if (CommonUtils2.isNotEmpty(chapterList) && tabIndicatorHelper != null) {
            // Re-registered on every bind. It keeps currentChapterIndex in sync with swipes and
            // bolds the selected tab while unbolding the previous one.
            tabIndicatorHelper.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
                @Override
                public void onIndicatorPageChange(int preItem, int currentItem) {
                    if (currentChapterIndex != currentItem) {
                        currentChapterIndex = currentItem;
                    }
                    if (preItem >= 0) {
                        TextView textViewO = (TextView) tabIndicatorHelper.getIndicatorView().getItemView(preItem);
                        if (textViewO != null) {
                            textViewO.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    }
                    TextView tv = (TextView) tabIndicatorHelper.getIndicatorView().getItemView(currentItem);
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            });
            // With exactly one chapter, a plain label shows its name instead of relying on the tab
            // strip.
            if (chapterList.size() == 1) {
                singleChapterLayout.setVisibility(View.VISIBLE);
                singleChapterText.setText(chapterList.get(0).getChapterName());
            } else {
                singleChapterLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills and shows the banner, wires the play and close buttons, and starts the entrance
     * animation after 500 ms. The course name is set before the null check, so a null record still
     * shows the banner with the name only.
     */
    private void showLastWatch(final CourseBean courseBean, final ChapterBean chapterBean, final VideoRecordingBean videoRecordingBean) {
        lastWatchLayout.setVisibility(View.VISIBLE);
        courseNameText.setText(courseBean.getCourseName());
        if (videoRecordingBean == null) {
            return;
        }

        watchTimeText.setText("已学习到" + DateUtils2.formatDuration(videoRecordingBean.getProgress()));
        ViewClickHelper.setClickListener(FBIF(R.id.tv_play), new PlayClickListener(ClassBaseFragment.this, courseBean, chapterBean));

        ViewClickHelper.setClickListener(FBIF(R.id.iv_close), new BaseClickListener() {
            @Override
            public void onClick(View v) {
                // Closing discards the animation as well as resetting it, so later calls to
                // showLastWatch no longer animate the banner.
                if (lastWatchAnim != null) {
                    lastWatchAnim.reset();
                    lastWatchAnim = null;
                }
            }
        });
        if (lastWatchAnim != null) {
            lastWatchLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lastWatchAnim != null) {
                        lastWatchAnim.start();
                    }
                }
            }, 500L);
        }
    }


    /**
     * 初始化目录弹窗
     */
    private void showChapterPopup(List<ChapterBean> chapters) {
        if (activity == null) {
            return;
        }

        // A new popup replaces any previous one on each call. This fragment is its item-click
        // listener, and dismissing it re-selects currentChapterIndex in the tabs.
        chapterPopup = new ChapterPopupWindow(activity, chapters, this, currentChapterIndex);
        chapterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                selectChapter(currentChapterIndex);
            }
        });
    }

    /**
     * Inside OtherActivity, the bottom background is first pushed down 46dp for type 1 or 230dp
     * otherwise. The popup then toggles between shown and dismissed.
     */
    private void toggleChapterPopup() {
        if (activity instanceof OtherActivity) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomBgView.getLayoutParams();
            int y = getFragmentType() == 1 ? CommonUtils2.dp2px(46.0f) : CommonUtils2.dp2px(230.0f);
            params.setMargins(0, y, 0, 0);
        }
        if (chapterPopup != null) {
            if (chapterPopup.isShowing()) {
                chapterPopup.dismissPopup();
            } else {
                // When there is no header view, the popup is anchored under the app bar instead.
                // Either way it is lifted 46dp and marks the current chapter.
                if (topLayout == null || topLayout.getChildCount() == 0) {
                    chapterPopup.showBelow(topAppBar, 0, -CommonUtils2.dp2px(46f));
                } else {
                    chapterPopup.showBelow(topLayout, 0, -CommonUtils2.dp2px(46f));
                }
                chapterPopup.setSelectedIndex(currentChapterIndex);
            }
        }
    }


    /**
     * Entry point for chapter data from the host. It binds the list, sets the state view and, when
     * chapters exist, rebuilds the popup, resizes the pager and may restore the last-watched
     * course. The host is always notified through postChapterRefresh at the end.
     */
    public void showChapters(List<ChapterBean> chapterList, int stateType) {
        this.stateType = stateType;
        List<ChapterBean> list = new ArrayList<>();

        if (getFragmentType() == 2) {
            list = CommonUtils2.nonNullList(ChapterFilterHelper.filterChapters(chapterList));
            // For homework pages, a list that is empty after filtering forces the empty state,
            // whatever state the caller passed.
            this.stateType = CommonUtils2.isNotEmpty(list) ? stateType : 2;
        } else {
            list = CommonUtils2.nonNullList(chapterList);
        }
        bindChapters(list);

        if (CommonUtils2.isNotEmpty(list)) {
            setStateView(this.stateType);
            showChapterPopup(list);
            if (viewPager != null) {
                // The 50 ms delay lets the new pages lay out before the pager height is measured
                // against contentLayout.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adjustPagerHeight();
                    }
                }, 50L);
            }

            // The chapter-popup button only makes sense with more than one chapter.
            if (list.size() <= 1) {
                moreChapterView.setVisibility(View.GONE);
            } else {
                moreChapterView.setVisibility(View.VISIBLE);
            }

            // Restores the last-watched course once, only on type 1 pages and only while the
            // banner is visible. firstLoad is cleared before the attempt, so a failed restore is
            // not retried.
            if (firstLoad && getFragmentType() == 1 && lastWatchLayout.getVisibility() == View.VISIBLE) {
                firstLoad = false;
                restoreLastWatch(list);
            }
        } else {
            setStateView(this.stateType);
        }
        if (interaction != null) {
            interaction.postChapterRefresh();
        }
    }

    /**
     * Keeps the popup highlight and the tab strip on the same index; either helper may still be
     * null.
     */
    public void selectChapter(int chapterIndex) {
        if (chapterPopup != null) {
            chapterPopup.setSelectedIndex(chapterIndex);
        }
        if (tabIndicatorHelper != null) {
            tabIndicatorHelper.setCurrentItem(chapterIndex, true);
        }
    }

    @Override
    public void findView(View view, Bundle bundle) {
        initStateView(R.id.progress_layout);
        contentLayout = (CoordinatorLayout) FBIF(R.id.cl_content_layout);
        topAppBar = (AppBarLayout) FBIF(R.id.ab_top_layout);
        topLayout = (FrameLayout) FBIF(R.id.fl_top_layout);
        specialLeftView = FBIF(R.id.iv_special_left);
        specialRightView = FBIF(R.id.iv_special_right);
        moreChapterView = (ImageView) FBIF(R.id.iv_more_chapter);
        singleChapterText = (TextView) FBIF(R.id.tv_single_chapter);
        singleChapterLayout = FBIF(R.id.sv_single_chapter);
        bottomBgView = FBIF(R.id.view_bottom_bg);
        shareTopLayout = (RelativeLayout) FBIF(R.id.rl_share_top);
        toolBar = (Toolbar) FBIF(R.id.tool_bar);
        bindLastWatchViews();
        bindInterviewViews();
        // A fresh view starts in the content state until the host reports otherwise.
        stateType = 0;
    }

    private void bindLastWatchViews() {
        lastWatchLayout = (RelativeLayout) FBIF(R.id.rl_last_watch_layout);
        courseNameText = (TextView) FBIF(R.id.tv_course_name);
        watchTimeText = (TextView) FBIF(R.id.tv_watch_time);
        // Slides the banner to its original position over 250 ms. Each start schedules a reset 5 s
        // later, which returns the banner to where it was before the animation. Play and close
        // clear this field, turning the pending reset into a no-op.
        lastWatchAnim = new ExpectAnim()
                .expect(lastWatchLayout)
                .toBe(Expectations.atItsOriginalPosition())
                .toAnimation()
                .setDuration(250L)
                .addStartListener(new com.github.florent37.expectanim.listener.AnimationStartListener() {
                    @Override
                    public void onAnimationStart(ExpectAnim expectAnim) {
                        lastWatchLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (lastWatchAnim != null) {
                                    lastWatchAnim.reset();
                                }
                            }
                        }, 5000L);
                    }
                });
    }

    private void bindInterviewViews() {
        orderPlacementText = (TextView) FBIF(R.id.tv_order_placement);
        interviewLayout = (RelativeLayout) FBIF(R.id.rl_interview_layout);
        // Clicks go to onClick, which uses the tag set by bindInterview.
        ViewClickHelper.setClickListener(orderPlacementText, ClassBaseFragment.this);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_fragment_base_class;
    }

    /**
     * 初始化需要intent等获取数据
     */
    @Override
    public void initDataBeforeView() {
        // classBean comes from the launching intent. learnParam is built from it except under
        // OtherActivity, which carries a prepared bean instead.
        classBean = (ClassListBean) activity.getIntent().getParcelableExtra("classBean");
        colorDark = ContextCompat.getColor(activity, R.color.cl_13110f);
        colorWhite = ContextCompat.getColor(activity, R.color.cl_ffffff);

        if (!(activity instanceof OtherActivity)) {
            buildLearnParam();
        }

        if (classBean != null && classBean.getClassCourseType() == 11) {
            firstLoad = false;
        }
    }

    @Override
    public void initDataAfterView() {

    }

    /**
     * Maps the state code to the shared state layout; codes outside 0 to 3 leave it unchanged.
     */
    @Override
    public void setStateView(int stateType) {
        if (state_layout == null) {
            return;
        }
        switch (stateType) {
            case 0:
                state_layout.showContent();
                break;
            case 3:
                state_layout.showError(R.drawable.ai_v510_ic_def_nonet, "网络连接失败，点击重新加载", "", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry button asks the host to repeat its requests.
                        if (interaction != null) {
                            interaction.RequestInterfaceAgain();
                        }
                    }
                });
                break;
            case 1:
                state_layout.showLoading();
                break;
            case 2:
                // Empty text differs by page type: homework pages say there is no homework, others
                // say there is no data.
                if (getFragmentType() == 2) {
                    state_layout.showEmpty(R.drawable.ai_v510_ic_def_empty, "暂无作业", "", null);
                } else {
                    state_layout.showEmpty(R.drawable.ai_v510_ic_def_empty, "暂无相关数据", "", null);
                }
                break;
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // CourseActivity gets no scroll listener or header view. Its app bar can still be snapped
        // through onOffsetState.
        if (!(activity instanceof CourseActivity)) {
            initAppBarListener();
        }
        initTabs();
    }

    /**
     * AppBar滚动监听及顶部view
     */
    public void initAppBarListener() {
        // The ratio is the absolute offset over the header height, capped at 1. For example,
        // offset -150 with a 300px header gives 0.5, and -450 gives 1.
        topAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float ratio = Math.abs(verticalOffset * 1.0f / getHeaderHeight());
                if (ratio > 1) {
                    ratio = 1;
                }
                if (interaction != null) {
                    interaction.onOffsetChanged(ratio);
                }
                onTopOffsetChanged(ratio, topLayout);
            }
        });
        // The child-count check keeps repeated calls from stacking header views.
        if (null != getHeaderView() && topLayout.getChildCount() == 0) {
            topLayout.removeAllViews();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            topLayout.addView(getHeaderView(), params);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast on attach, so every later callback can use interaction without a type check.
        if (!(activity instanceof ClassBaseInteraction)) {
            throw new IllegalArgumentException("activity must implements ClassBaseInteraction");
        }
        interaction = (ClassBaseInteraction) activity;
    }

    @Override
    public void initListener() {
        // The chapter button only starts responding 3.5 s after listeners are set; taps before
        // that do nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewClickHelper.setViewClickListener(moreChapterView, ClassBaseFragment.this);
            }
        }, 3500L);
        ViewClickHelper.setViewClickListener(shareTopLayout, this);
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.iv_more_chapter) {
            toggleChapterPopup();
        } else if (resId == R.id.tv_order_placement) {
            // Flags that appointment data may change, so the next onResume asks the host to
            // refresh it.
            pendingAppointmentRefresh = true;
            // The tag is set only by bindInterview, and the entry is visible only after that call.
            int tag = (int) view.getTag();
            if (tag == 1) {
                UrlHostHelper.jumpToAppointmentList(activity, "" + classBean.getClassStudentId());
            } else {
                UrlHostHelper.jumpToAppointmentDetail(activity, "" + classBean.getClassStudentId());
            }
        } else if (resId == R.id.rl_share_top) {
            EventBusHelper.post(new ShareSaleLockEvent());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long position) {
        // Tapping the chapter that is already selected does nothing and leaves the popup open; any
        // other item switches the tab, then closes the popup.
        if (currentChapterIndex != index) {
            currentChapterIndex = index;
            if (chapterPopup != null) {
                chapterPopup.setSelectedIndex(currentChapterIndex);
            }
            selectChapter(currentChapterIndex);
            if (chapterPopup != null) {
                chapterPopup.dismissPopup();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewPager != null) {
            // Posted so the pager height and state view are reapplied after the returning layout
            // pass.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    adjustPagerHeight();
                    setStateView(stateType);
                }
            });
        }
        if (interaction != null) {
            // Homework pages and CourseActivity re-request class data on every resume.
            if (getFragmentType() == 2 || activity instanceof CourseActivity) {
                interaction.requestClassData();
            }
            // Starts true, so the first resume of a type 1 page loads appointment info. It then
            // reloads only after the appointment entry was tapped.
            if (!(activity instanceof OtherActivity) && getFragmentType() == 1 && pendingAppointmentRefresh) {
                pendingAppointmentRefresh = false;
                interaction.refreshClassInterView();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the popup and hides the banner. The banner must become visible
        // again before showChapters will restore it.
        if (chapterPopup != null && chapterPopup.isShowing()) {
            chapterPopup.dismissPopup();
        }
        if (lastWatchLayout != null) {
            lastWatchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Callbacks that run after detach find null here and skip the host.
        interaction = null;
    }

    /**
     * Package-private so PlayClickListener can post its delayed event on this view.
     */
    RelativeLayout getLastWatchLayout() {
        return lastWatchLayout;
    }
}
