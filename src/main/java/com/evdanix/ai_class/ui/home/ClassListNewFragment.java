/*
 * Shows the user's class list screen and switches it between four page states (default, no
 * classes, loading, working) by setting pageState and then calling updateStateViews. onResume
 * drives the flow: checkUserChanged resets everything and starts a full load through
 * ClassListPresenter when the user id changes, and otherwise only lighter refreshes run. Results
 * come back through the ClassListView callbacks such as setClassList, which filters the classes,
 * reorders them by top ids and posts them, with banner and past-course data, as EventBus events.
 * Class item clicks arrive as ClassListClickEvent and are routed by type code in handleClassClick,
 * while header and popup clicks go through onClick by view id. Scrolling the app bar drives an
 * ExpectAnim that collapses the category icon row into the tab indicator.
 */
package com.evdanix.ai_class.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evdanix.ai_class.R;
import com.evdanix.ai_class.dialog.TwoBtContentDialog;
import com.evdanix.ai_class.dialog.TwoBtTitleDialog;
import com.evdanix.ai_class.entity.MockExamBean;
import com.evdanix.ai_class.hepler.AiClassHelper;
import com.evdanix.ai_class.hepler.ClassListFiltHelper;
import com.evdanix.ai_class.hepler.LivingVodHelperProxy;
import com.evdanix.ai_class.hepler.PayInstalmentHelper;
import com.evdanix.ai_class.hepler.SobotHelper;
import com.evdanix.ai_class.hepler.UrlHostHelper;
import com.evdanix.ai_class.ui.classaction.view.ActionsActivity;
import com.evdanix.ai_class.ui.home.event.ClassListBannerDataEvent;
import com.evdanix.ai_class.ui.home.event.ClassListClickEvent;
import com.evdanix.ai_class.ui.home.event.ClassListDataNewEvent;
import com.evdanix.ai_class.ui.home.event.ClassesTopEvent;
import com.evdanix.ai_class.ui.home.event.DelPastClassEvent;
import com.evdanix.ai_class.ui.home.event.HasPastCourseEvent;
import com.evdanix.ai_class.ui.home.presenter.ClassListPresenter;
import com.evdanix.ai_class.ui.home.view.ResumeEditDialog;
import com.evdanix.ai_class.ui.learningrecord.LearningRecordActivity;
import com.evdanix.ai_class.ui.mycertificate.view.MyCertificateActivity;
import com.evdanix.ai_class.ui.mynews.view.MyNewsActivity;
import com.evdanix.ai_class.ui.search.SearchClassesActivity;
import com.evdanix.ai_class.ui.studycalendar.StudyCalendarActivity;
import com.evdanix.ai_class.ui_new.course.view.special.SpecialActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.module_frame.ai_class.ClassListFinishEvent;
import com.evdanix.module_frame.ai_class.CourseExtraInfoBean;
import com.evdanix.module_frame.ai_class.TabIndexChangeEvent;
import com.evdanix.module_frame.integral.IntegralAExportHelper;
import com.evdanix.module_frame.integral.IntegralSignStateListener;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.EventBusHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.StatisticsHelper;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.xntongji.XnTongjiCall;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.core.Expectations;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.tencent.mars.xlog.Log;

import adapter.IndicatorFragmentAdapter;

import utils.DensityUtils;
import network.NetworkUtils2;

import contract.ClassListView;

import sku.SkuHelper2;
import session.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import share.ShareLoadingView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.freelogin.WapJumpUtils;

import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import popup.AppManager;

/**
 * This fragment is passed as the click handler to every view registered in initListener and
 * initTitlePop, so all of those clicks meet in onClick and are told apart by view id.
 */
public class ClassListNewFragment extends DFragment implements ClassListView, ShareLoadingView {

    /**
     * 自定义tabBar
     */
    class BottomTabSlideBar implements ScrollBar {
        /**
         * Holds the inflated slide view and the size declared in its layout. A declared height or
         * width of zero or less, which includes the negative match_parent and wrap_content
         * constants, means the indicator's default is used instead.
         */
        protected Context context;
        protected int layoutId;
        protected View slideView;
        protected ScrollBar.Gravity gravity;
        protected int slideHeight;
        protected int slideWidth;
        private ViewGroup.LayoutParams layoutParams;

        private float smallGap = CommonUtils2.dpToPx(5);
        private float tinyGap = CommonUtils2.dpToPx(3);
        private float minTabWidth = CommonUtils2.dpToPx(55);
        private float maxTabWidth = CommonUtils2.dpToPx(64);
        private float minTextWidth = CommonUtils2.dpToPx(55);
        private float maxTextWidth = CommonUtils2.dpToPx(65);

        public BottomTabSlideBar(Context context, int layoutId, ScrollBar.Gravity gravity) {
            this.context = context;
            this.layoutId = layoutId;
            // Inflated against a throwaway LinearLayout with attachToRoot false so the root's
            // layout_width and layout_height become real LayoutParams; inflating with a null root
            // would leave getLayoutParams null and the next three lines would throw.
            slideView = LayoutInflater.from(context).inflate(layoutId, new LinearLayout(context), false);
            layoutParams = slideView.getLayoutParams();
            slideHeight = slideView.getLayoutParams().height;
            slideWidth = slideView.getLayoutParams().width;
            this.gravity = gravity;
        }

        /**
         * A non-positive declared height defers to the indicator's default and also writes that
         * default into the view's params, so the view is laid out at the size it reports.
         */
        @Override
        public int getHeight(int defaultHeight) {
            if (slideHeight <= 0) {
                layoutParams.height = defaultHeight;
                return defaultHeight;
            }
            return slideHeight;
        }

        /**
         * Same rule as getHeight for the width: a declared width of zero or less is replaced by
         * the default, both in the returned value and in the view's params.
         */
        @Override
        public int getWidth(int defaultWidth) {
            if (slideWidth <= 0) {
                layoutParams.width = defaultWidth;
                return defaultWidth;
            }
            return slideWidth;
        }

        @Override
        public ScrollBar.Gravity getGravity() {
            return gravity;
        }

        @Override
        public View getSlideView() {
            return slideView;
        }

        @Override
        public void onPageScrolled(int currentItem, float currentPositionOffset, int currentPositionOffsetPixels) {

        }
    }

    // 页面状态，初始
    private static final int STATE_DEF = 1;

    // 未登录或无课程
    private static final int STATE_NO = 2;

    // 有课程
    private static final int STATE_WORK = 3;

    // 加载中
    private static final int STATE_WAIT = 4;

    // 页面状态
    private int pageState;

    // P层
    private ClassListPresenter presenter;

    // 用户id
    private long lastUserId = -1;

    // 是否是管理员
    private boolean isAdmin;

    // 弹窗红点是否展示
    private boolean popRedDotShown;

    // 右侧标题弹窗
    private PopupWindow titlePopup;

    // 加载弹窗
    private ProgressDialog loadingDialog;

    // 分享加载弹窗
    private ProgressDialog shareLoadingDialog;

    // 当前选中首页列表
    private int currentTabIndex = 0;

    // 页面重建
    private boolean viewDestroyed = true;

    // 恢复页面时是否刷新数据
    private boolean needRefreshOnResume;

    // 首页数据初始化完成-标识
    private boolean dataInitialized;

    // 置顶班级id
    private List<Integer> topIds;

    // =======================视图变量=======================
    // 无课程
    private View noClassView;

    // 未登录
    private View noLoginView;

    // 顶部标题
    private View titleLayout;

    // 课程列表
    private View classListLayout;

    // 标题栏
    private View toolbarView;

    // 占位视图
    private View replaceIndexView;

    // 标题红点
    private View titleRedDot;

    // 更多按钮
    private View moreIcon;

    // 搜索按钮
    private View searchIcon;

    // 学习记录
    private View recordText;

    // 学习记录
    private View recordIcon;

    // 标题背景
    private View titleBgView;

    private View indexBarView;

    // 无课程去报班
    private View noClassButton;

    // 已过期班级
    private View noClassPastButton;

    // 未登录按钮
    private View noLoginButton;

    // 切换课程文本
    private TextView loginChangeCourseText;

    // 切换课程文本
    private TextView changeCourseText;

    // 更多班级
    private TextView moreClassText;

    /**
     * Its vertical offset drives expectAnim through the listener set in initListener, collapsing
     * the category icons as the bar scrolls up.
     */
    private AppBarLayout appBarLayout;

    // 全部课程图标
    private ImageView allListIcon;

    // 体系班
    private ImageView sysListIcon;

    // 公开课
    private ImageView freeListIcon;

    // 题库列表
    private ImageView qbankListIcon;

    // 增值课
    private ImageView addListIcon;

    // 学习日历
    private ImageView daysIcon;

    // 管理员入口
    private TextView adminText;

    // 全部课程
    private TextView allListText;

    // 体系班
    private TextView sysListText;

    // 公开课
    private TextView freeListText;

    // 题库
    private TextView qbankListText;

    // 增值
    private TextView addListText;

    // ExpectAnim
    private ExpectAnim expectAnim;

    // 状态视图容器
    private ProgressFrameLayout stateLayout;

    // 班级列表ViewPager
    private ViewPager classViewPager;

    /**
     * Hidden as soon as it is found in findView; buildExpectAnim still gives it a target position
     * beside the icons.
     */
    private View addTipView;

    // 下拉刷新
    private SmartRefreshLayout refreshLayout;

    // 课程列表
    private List<ClassListBean> classList;

    /**
     * Tab strip bound to classViewPager in initTabIndicator; the collapse animation fades it in to
     * full alpha while the icon row fades out.
     */
    private ScrollIndicatorView indicatorView;

    //=======================签到逻辑=======================

    private View checkInView;
    /**
     * Shows the running sign-in count once the sign-in helper reports position 1 or 2. It and
     * checkInView are switched as a pair, one visible and the other GONE, or both GONE outside the
     * working state.
     */
    private TextView checkInText;
    /**
     * Red dot inside the title popup; it stays null until initTitlePop first inflates the popup,
     * which is why showRedDot checks it before use.
     */
    private View popRedDot;
    /**
     * Last sign position reported by the sign-in helper; 1 and 2 are treated as signed in, any
     * other value as not signed in.
     */
    int signState;
    //=======================Banner逻辑=======================

    // Banner广告对象
    private List<PosterBean> posterList;

    // 挽留弹窗是否展示
    private boolean hasShownResumeDialog;

    // 列表高度
    private int pagerHeight;

    // 是否已签到
    private boolean checkedIn;

    // 页面是否暂停
    private boolean paused;

    /**
     * Time after which the resume dialog may be offered again, loaded per user in setClassList.
     * showResumeDialogIfNeeded sets it to -1 once it has passed, and a value of 0 or less turns
     * the re-show check off.
     */
    private long resumeTime;

    // 上次的SKU
    private long lastSkuStatus;

    private int pendingTabIndex = 0;
    /**
     * Called from onResume. Returns true only when the logged-in user id differs from lastUserId;
     * presenter state, the class list and the top ids are then reset and a full load starts. Since
     * lastUserId starts at -1, the first call sees a change for any id other than -1. A user id of
     * 0 is treated as logged out and shows the default view without loading anything.
     */
    private boolean checkUserChanged() {

        // 如果用户登录,但是没有StudentId数据
        if (UserSession.isLogin() && UserSession.getStudentId() <= 0) {
            // Requests the student id when a logged-in session has none; the callback is null, so
            // nothing here waits for the result.
            AiClassFrameHelper.getInstance().getStduentIdByNet(null);
        }
        // SKU setup runs on every resume, before the user comparison, whether or not the user
        // changed.
        presenter.initSku();

        // 首次登录||用户ID变更-刷新数据
        if (lastUserId != UserSession.getUserId()) {
            presenter.reset();
            classList = new ArrayList<>();
            topIds = new ArrayList<>();
            dataInitialized = false;
            lastUserId = UserSession.getUserId();
            // The admin flag is read once per user change; updateStateViews and initTitlePop both
            // depend on it.
            isAdmin = UserSession.getAdminId() != 0;
            if (lastUserId == 0) {
                pageState = STATE_DEF;
            } else {
                // Enters the loading state before the requests so updateStateViews shows the
                // progress layout until a callback such as setClassList, showNoClass or
                // showNetError changes pageState.
                pageState = STATE_WAIT;
                presenter.loadClassList(true);
                presenter.loadClassData();
                presenter.loadCourseData();
                // Roll-fill data is fetched only while the cached value is 0 or less, so a
                // positive value stops further requests.
                if (ClassListFiltHelper.getInstance().getIsRollFill() <= 0) {
                    ClassListFiltHelper.getInstance().getRollFillByNet(null, null);
                }
            }
            // Runs for both branches, so a logged-out user sees the default view right away.
            updateStateViews();
            return true;
        }
        return false;
    }

    /**
     * Pull-to-refresh handler. With no network it shows a toast and closes the refresh header at
     * once. Otherwise it reloads class, course, banner and red-dot data, and the header stays open
     * until finishRefresh is called through the view interface.
     */
    private void reloadData() {
        if (!NetworkUtils2.isConnected(activity.getApplicationContext())) {
            ToastHelper.show(getString(R.string.ai_str_duia_d_net_error_tip));
            finishRefresh();
        } else {
            presenter.loadClassData();
            presenter.loadCourseData();
            presenter.loadBanner();
            presenter.checkRedDot();
        }
    }

    /**
     * Compares the current SKU id with the last one seen and updates the Baoban views only on a
     * change. lastSkuStatus starts at 0, so the first call with a nonzero SKU always updates them.
     */
    private void checkSkuChanged() {
        if (activity != null) {
            if (lastSkuStatus != SkuHelper2.getSkuId(activity)) {
                updateBaobanViews();
                lastSkuStatus = SkuHelper2.getSkuId(activity);
            }
        }
    }

    /**
     * The no-class enroll button and the more-classes link are always shown or hidden together,
     * depending on whether the current SKU has Baoban.
     */
    private void updateBaobanViews() {
        if (AiClassFrameHelper.getInstance().isSkuHasBaoban()) {
            noClassButton.setVisibility(View.VISIBLE);
            moreClassText.setVisibility(View.VISIBLE);
        } else {
            noClassButton.setVisibility(View.GONE);
            moreClassText.setVisibility(View.GONE);
        }
    }

    /**
     * Maps pageState to one visible area. Every area is hidden first; then STATE_WAIT shows the
     * progress layout, STATE_WORK shows the list, STATE_NO shows the title with the no-class view,
     * and any other value (STATE_DEF) shows the title with the logged-out view. Callers must set
     * pageState before calling.
     */
    private void updateStateViews() {
        noClassView.setVisibility(View.GONE);
        noLoginView.setVisibility(View.GONE);
        titleLayout.setVisibility(View.GONE);
        classListLayout.setVisibility(View.GONE);
        //隐藏状态视图
        stateLayout.setVisibility(View.GONE);

        // Leaving the working state clears checkedIn along with the sign-in views, so the next
        // onResume in STATE_WORK fetches the sign-in info again.
        if (pageState != STATE_WORK) {
            checkedIn = false;
            checkInView.setVisibility(View.GONE);
            checkInText.setVisibility(View.GONE);
        }

        if (pageState == STATE_WAIT) {
            stateLayout.setVisibility(View.VISIBLE);
        } else if (pageState == STATE_WORK) {
            classListLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            if (pageState == STATE_NO) {
                noClassView.setVisibility(View.VISIBLE);
                // The admin entry appears on the no-class screen only for admins; the logged-out
                // screen always hides it.
                adminText.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            } else {
                noLoginView.setVisibility(View.VISIBLE);
                adminText.setVisibility(View.GONE);

            }
        }
    }
    /**
     * Asks the integral helper for today's sign-in state and shows either the sign-in button or
     * the count text. Positions 1 and 2 count as signed in; any other position shows the button.
     * The error callback does nothing, so the views keep their previous state.
     */
    private void loadCheckInInfo() {
        IntegralAExportHelper.getInstance().signInfo(new IntegralSignStateListener() {
            @Override
            public void signErroOrException(StateInfo stateInfo, String s) {
            }

            @Override
            public void signInfo(int code, int signPosition, int sign_value, int integralSum) {
                signState=signPosition;
                if (signPosition==1||signPosition==2){
                    checkInText.setVisibility(View.VISIBLE);
                    checkInView.setVisibility(View.GONE);
                    // For example, integralSum 12 gives the text "累计签到12天"; the value is shown as
                    // a day count as received.
                    checkInText.setText("累计签到" + integralSum + "天");
                    checkedIn = true;
                }else {
                    //未签到
                    checkInText.setVisibility(View.GONE);
                    checkInView.setVisibility(View.VISIBLE);
                    checkedIn = false;
                }

            }
        },getLayoutInflater());
    }



    /**
     * Built once, from initView, and afterwards driven only by setPercent from the app bar
     * listener: percent 0 keeps the laid-out positions and 1 reaches these targets. The five icons
     * and labels shrink to 0.2, fade out and line up in a row along the top, each 50dp to the
     * right of the one before, while the tab strip fades in. The row order (all, sys, qbank, free,
     * add) matches the page indices used by selectTab.
     */
    private void buildExpectAnim() {
        // 动画对象
        if (expectAnim == null) {
            expectAnim = new ExpectAnim().expect(replaceIndexView)
                    .toBe(Expectations.height(48))
                    .expect(recordText)
                    .toBe(Expectations.alpha(0f), Expectations.height(48))
                    .expect(recordIcon)
                    .toBe(Expectations.alpha(0f), Expectations.height(48))
                    .expect(indicatorView)
                    .toBe(Expectations.alpha(1f))
                    .expect(allListIcon)
                    .toBe(Expectations.alpha(0f), Expectations.alignTop(titleBgView).withMarginDp(24), Expectations.leftOfParent().withMarginDp(40), Expectations.scale(0.2f, 0.2f))
                    .expect(sysListIcon)
                    .toBe(Expectations.alpha(0f), Expectations.alignTop(titleBgView).withMarginDp(24), Expectations.toRightOf(allListIcon).withMarginDp(50), Expectations.scale(0.2f, 0.2f))
                    .expect(qbankListIcon)
                    .toBe(Expectations.alpha(0f), Expectations.alignTop(titleBgView).withMarginDp(24), Expectations.toRightOf(sysListIcon).withMarginDp(50), Expectations.scale(0.2f, 0.2f))
                    .expect(freeListIcon)
                    .toBe(Expectations.alpha(0f), Expectations.alignTop(titleBgView).withMarginDp(24), Expectations.toRightOf(qbankListIcon).withMarginDp(50), Expectations.scale(0.2f, 0.2f))
                    .expect(addListIcon)
                    .toBe(Expectations.alpha(0f), Expectations.alignTop(titleBgView).withMarginDp(24), Expectations.toRightOf(freeListIcon).withMarginDp(50), Expectations.scale(0.2f, 0.2f))
                    .expect(addTipView)
                    .toBe(Expectations.alpha(0f), Expectations.alignTop(freeListIcon), Expectations.toRightOf(qbankListIcon).withMarginDp(50), Expectations.scale(0.2f, 0.2f))
                    .expect(allListText)
                    .toBe(Expectations.alpha(0f), Expectations.belowOf(allListIcon).withMarginDp(4), Expectations.leftOfParent().withMarginDp(40), Expectations.scale(0.2f, 0.2f))
                    .expect(sysListText)
                    .toBe(Expectations.alpha(0f), Expectations.belowOf(sysListIcon).withMarginDp(4), Expectations.toRightOf(allListText).withMarginDp(50), Expectations.scale(0.2f, 0.2f))
                    .expect(qbankListText)
                    .toBe(Expectations.alpha(0f), Expectations.belowOf(qbankListIcon).withMarginDp(4), Expectations.toRightOf(sysListText).withMarginDp(50), Expectations.scale(0.2f, 0.2f))
                    .expect(freeListText)
                    .toBe(Expectations.alpha(0f), Expectations.belowOf(freeListIcon).withMarginDp(4), Expectations.toRightOf(qbankListText).withMarginDp(50), Expectations.scale(0.2f, 0.2f))
                    .expect(addListText)
                    .toBe(Expectations.alpha(0f), Expectations.belowOf(addListIcon).withMarginDp(4), Expectations.toRightOf(freeListText).withMarginDp(50), Expectations.scale(0.2f, 0.2f))
                    .toAnimation();
        }
    }

    /**
     * 初始化Tab切换工具
     */
    private void initTabIndicator(final ScrollIndicatorView indicatorView, ViewPager viewPager) {
        // Selected tabs use cl_333333 and unselected ones cl_999999, the same colors selectTab
        // uses for the icon labels; the 18 and 14 passed with them are the selected and unselected
        // text sizes.
        int selectColor = CommonUtils2.getColor(R.color.cl_333333);
        int unSelectColor = CommonUtils2.getColor(R.color.cl_999999);
        indicatorView.setOnTransitionListener(new OnTransitionTextListener(18, 14, selectColor, unSelectColor));
        indicatorView.setScrollBar(new BottomTabSlideBar(activity, R.layout.ai_tab_bottom_layout, ScrollBar.Gravity.BOTTOM_FLOAT));
        // The strip drives the same ViewPager whose page listener calls selectTab, so the strip
        // and the icon row always show the same page.
        final IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorViewPager.setAdapter(new IndicatorFragmentAdapter(getChildFragmentManager(), getActivity()));
        // Keeps five off-screen pages, the same limit initView sets on the pager, so all five
        // category pages stay created while switching.
        indicatorViewPager.setPageOffscreenLimit(5);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // A negative preItem is skipped; otherwise the previous tab goes back to normal
                // weight before the new one is made bold.
                if (preItem >= 0) {
                    ((TextView) indicatorViewPager.getIndicatorView().getItemView(preItem)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                ((TextView) indicatorViewPager.getIndicatorView().getItemView(currentItem)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });
        ((TextView) indicatorViewPager.getIndicatorView().getItemView(viewPager.getCurrentItem())).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Resets every icon to its default image and every label to gray, then highlights the entry
     * for current. Page order is 0 all, 1 sys, 2 qbank, 3 free, 4 add; any other index leaves all
     * five plain while still storing currentTabIndex.
     */
    private void selectTab(int current) {
        currentTabIndex = current;
        allListIcon.setImageResource(R.drawable.ai_v468_ic_class_list_all_def);
        sysListIcon.setImageResource(R.drawable.ai_v468_ic_class_list_sys_def);
        freeListIcon.setImageResource(R.drawable.ai_v468_ic_class_list_free_def);
        qbankListIcon.setImageResource(R.drawable.ai_v590_ic_class_list_qbank_def);
        addListIcon.setImageResource(R.drawable.ai_v518_ic_class_list_add_def);

        allListText.setTextColor(ContextCompat.getColor(activity, R.color.cl_999999));
        sysListText.setTextColor(ContextCompat.getColor(activity, R.color.cl_999999));
        freeListText.setTextColor(ContextCompat.getColor(activity, R.color.cl_999999));
        qbankListText.setTextColor(ContextCompat.getColor(activity, R.color.cl_999999));
        addListText.setTextColor(ContextCompat.getColor(activity, R.color.cl_999999));

        TextView selectText = null;
        switch (current) {
            case 0:
                allListIcon.setImageResource(R.drawable.ai_v468_ic_class_list_all_select);
                selectText = allListText;
                break;
            case 1:
                sysListIcon.setImageResource(R.drawable.ai_v468_ic_class_list_sys_select);
                selectText = sysListText;
                break;
            case 2:
                qbankListIcon.setImageResource(R.drawable.ai_v590_ic_class_list_qbank_select);
                selectText = qbankListText;
                break;
            case 3:
                freeListIcon.setImageResource(R.drawable.ai_v468_ic_class_list_free_select);
                selectText = freeListText;
                break;
            case 4:
                addListIcon.setImageResource(R.drawable.ai_v518_ic_class_list_add_select);
                selectText = addListText;
                break;
            default:
                break;
        }

        if (selectText != null) {
            selectText.setTextColor(ContextCompat.getColor(activity, R.color.cl_333333));
        }
    }

    /**
     * Sets the pager height to the list area's measured height minus 44dp. Example: a measured
     * height of 1600px at density 3 gives 1600 - 132 = 1468px, also kept in pagerHeight.
     */
    private void adjustPagerHeight() {
        if (classViewPager != null && activity != null) {
            ViewGroup.LayoutParams pagerLayout = classViewPager.getLayoutParams();
            // Before the list area has a measured height, this schedules itself again through
            // ViewClickHelper.delay with 300 milliseconds and keeps doing so until a height
            // appears or the pager or activity becomes null.
            if (classListLayout != null && classListLayout.getMeasuredHeight() > 0) {
                pagerLayout.height = pagerHeight = classListLayout.getMeasuredHeight() - DensityUtils.dp2px(activity, 44f);
                classViewPager.setLayoutParams(pagerLayout);
            } else {
                ViewClickHelper.delay(TimeUnit.MILLISECONDS, 300L, null, new DelayCallback() {
                    @Override
                    public void onDelay(Long aLong) {
                        adjustPagerHeight();
                    }
                });
            }
        }
    }

    /**
     * Offers to delete an expired class. The right button dismisses the dialog and asks the
     * presenter to delete by class-student id; the result comes back in onClassDeleted. AppManager
     * is told of both show and dismiss, which showResumeDialogIfNeeded reads through
     * isDialogShowing to avoid stacking dialogs.
     */
    private void showExpiredClassDialog(final ClassListBean classListBean) {
        final TwoBtContentDialog dialog = TwoBtContentDialog.getInstance(false, false, Gravity.CENTER);
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppManager.getInstance().onDialogDismiss();
            }
        });
        dialog.setContentText("该班级已过期，不能继续学习").setLeftText("取消").setRightText("删除班级").setRightTextColor(R.color.cl_E1BB69).setOnRightClickListener(new BaseClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                presenter.deleteClass(classListBean.getClassStudentId());
            }
        }).show(getChildFragmentManager(), "");
        AppManager.getInstance().onDialogShow();
    }

    /**
     * 挽留弹窗：所有班级都已过期时弹出，稍后提醒间隔72小时
     */
    private void showResumeDialogIfNeeded() {
        // Does nothing unless the class fragment is the one shown. In the first branch the dialog
        // is built only when the stored list is non-empty and every class has already ended.
        if (AiClassFrameHelper.getInstance().isClassFragmentShow()) {
            if (!hasShownResumeDialog) {
                if (CommonUtils2.hasData(classList)) {
                    boolean allArrived = true;
                    for (ClassListBean classListBean : classList) {
                        // A stop time equal to now counts as ended; only a strictly later stop
                        // time keeps the dialog from appearing, and the loop stops at the first
                        // such class.
                        if (classListBean.getClassStudentStopTime() > TimeHelper.currentTime()) {
                            allArrived = false;
                            break;
                        }
                    }

                    if (allArrived) {
                        final ResumeEditDialog dialog = ResumeEditDialog.getInstance();
                        dialog.setOnLaterListener(new BaseClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Stores getDayStart of now plus 72 * 60 * 60 * 1000 = 259,200,000
                                // ms, so the reminder time is counted from the start of the day,
                                // not from the moment of the tap.
                                UserInfoHelper.setResumeDialogTime("" + UserSession.getUserId(), (DateUtils2.getDayStart(TimeHelper.currentTime()) + 72 * 60 * 60 * 1000));
                            }
                        }).setOnResumeListener(new BaseClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Picks one of two jump targets: 61588 when checkUserState passes
                                // and the login channel is either empty or "0", otherwise 61589.
                                // Both the empty-channel branch and the "0" branch depend on the
                                // same checkUserState result.
                                String loginChannel = UserInfoHelper.getLoginChannel(activity, null);
                                int uid = (int) UserSession.getUserId();
                                if (CommonUtils2.hasText(loginChannel)) {
                                    if (loginChannel.equals("0") && UserInfoHelper.checkUserState(activity, uid)) {
                                        IntentFactory.jump(61588, null);
                                    } else {
                                        IntentFactory.jump(61589, null);
                                    }
                                } else if (UserInfoHelper.checkUserState(activity, uid)) {
                                    IntentFactory.jump(61588, null);
                                } else {
                                    IntentFactory.jump(61589, null);
                                }
                            }
                        });
                        // Checked again after building the dialog; if the fragment is hidden,
                        // paused or another dialog is already up, it returns before marking
                        // anything, so a later call can try again.
                        if (!AiClassFrameHelper.getInstance().isClassFragmentShow() || paused || AppManager.getInstance().isDialogShowing()) {
                            return;
                        }
                        // The shown flag is saved for this user and in the field before the show
                        // call, so even when isAdded fails and the dialog is skipped it is not
                        // offered again until the reminder time passes.
                        UserInfoHelper.setResumeDialogShown("" + UserSession.getUserId(), true);
                        hasShownResumeDialog = true;
                        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                AppManager.getInstance().onDialogDismiss();
                            }
                        });
                        if (isAdded()) {
                            dialog.show(getChildFragmentManager(), "");
                            AppManager.getInstance().onDialogShow();
                        }
                    }
                }
            } else {
                // After it has been shown, the dialog is re-armed only when a reminder time exists
                // and has passed: the stored flag and time are cleared and the method calls
                // itself, now taking the first branch.
                if (resumeTime > 0) {
                    if (TimeHelper.currentTime() > resumeTime) {
                        UserInfoHelper.setResumeDialogShown("" + UserSession.getUserId(), false);
                        hasShownResumeDialog = false;
                        UserInfoHelper.setResumeDialogTime("" + UserSession.getUserId(), -1);
                        resumeTime = -1;
                        showResumeDialogIfNeeded();
                    }
                }
            }
        }
    }
    //初始化右边按钮的弹出框
    private void initTitlePop() {
        // Inflates the popup with the application context and registers this fragment for each
        // row. The admin row and its divider appear only if isAdmin was true when the popup was
        // built. A bitmap drawable background is set along with outside touch so taps outside the
        // popup dismiss it.
        View contentView = View.inflate(activity.getApplicationContext(), R.layout.ai_pop_class_title_right, null);
        popRedDot = contentView.findViewById(R.id.iv_title_pop_red);
        if (isAdmin) {
            contentView.findViewById(R.id.ll_admin).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.v_line0).setVisibility(View.VISIBLE);
            ViewClickHelper.setOnClick(contentView.findViewById(R.id.ll_admin), this);
        } else {
            contentView.findViewById(R.id.ll_admin).setVisibility(View.GONE);
            contentView.findViewById(R.id.v_line0).setVisibility(View.GONE);
        }
        ViewClickHelper.setOnClick(contentView.findViewById(R.id.ll_zhengshu), this);
        ViewClickHelper.setOnClick(contentView.findViewById(R.id.ll_message), this);
        ViewClickHelper.setOnClick(contentView.findViewById(R.id.ll_guide), this);
        ViewClickHelper.setOnClick(contentView.findViewById(R.id.ll_class_activity), this);
        ViewClickHelper.setOnClick(contentView.findViewById(R.id.ll_class_course), this);
        titlePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        titlePopup.setBackgroundDrawable(new BitmapDrawable());
        titlePopup.setTouchable(true);
        titlePopup.setFocusable(true);
        titlePopup.setOutsideTouchable(true);
        titlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dropping the reference makes the next showPopForTitle inflate a fresh popup,
                // which also picks up any change to isAdmin or the red dot view.
                titlePopup = null;
            }
        });
    }

    /**
     * Posted from setClassList after the list event, so the resume dialog is considered only after
     * new list data has been applied.
     */
    private void checkResumeDialogIfShown() {
        if (AiClassFrameHelper.getInstance().isClassFragmentShow()) {
            showResumeDialogIfNeeded();
        }
    }

    /**
     * Toggles the title popup. It builds the popup when needed, copies popRedDotShown into its dot
     * and drops it below the toolbar at x = screen width minus 97.5dp; a tap while it is showing
     * dismisses it. Example: a 1080px-wide screen at density 3 gives an offset of about 1080 -
     * 292.5, roughly 787px.
     */
    private void showPopForTitle() {
        if (titlePopup == null) {
            initTitlePop();
        }
        if (!titlePopup.isShowing()) {
            popRedDot.setVisibility(popRedDotShown ? View.VISIBLE : View.GONE);
            titlePopup.showAsDropDown(toolbarView, DensityUtils.getScreenWidth(activity.getApplicationContext()) - DensityUtils.dp2px(activity.getApplicationContext(), 97.5F), 0);
        } else {
            titlePopup.dismiss();
        }
    }

    /**
     * 班级列表点击处理
     */
    public void handleClassClick(final int position, Object obj, int type) {
        // The entity is cast to ClassListBean without a check. Type codes are tested in order: the
        // first group each handles its case and returns, then course type 0 may be intercepted,
        // then the remaining codes open the class, change notices, open appointments or open the
        // service. A type matched by no branch does nothing.
        ClassListBean classListBean = (ClassListBean) obj;
        // Codes 16711940 and 16711942 only show a tip string and stop.
        if (type == 16711940) {
            ToastHelper.show(getString(R.string.ai_class_leave_class_tip));
            return;
        } else if (type == 16711942) {
            ToastHelper.show(getString(R.string.ai_class_pay_past_tip));
            return;
        } else if (type == 16711958) {
            // Code 16711958 requires a network; it resets the Tk SKU info and Tk subject data for
            // the class's SKU before handing off to QbankTransferHelper.
            if (!NetworkUtils2.isConnected(activity)) {
                ToastHelper.show(getString(R.string.ai_str_duia_d_net_error_tip));
                return;
            }
            long tkSkuId = SkuHelper2.getTkSkuId(AppContextHelper.getContext(), classListBean.getSkuId());
            AiClassFrameHelper.getInstance().resetTkSkuInfo(classListBean.getSkuId());
            // 重置题库科目
            AiClassFrameHelper.getInstance().resetTkSubjectData(classListBean.getSkuId(), SkuHelper2.getSubjectId(AppContextHelper.getContext(), classListBean.getSkuId(), tkSkuId), (int) tkSkuId);
            QbankTransferHelper.toHomeAndBetPage();
            return;
        } else if (type == 16711939 && classListBean.getCourseType() == 1 || type == 16711957) {
            if (classListBean.getClassCourseType() == 8) {
                presenter.openExpiredClass(classListBean);
            } else {
                showExpiredClassDialog(classListBean);
            }
            return;
        } else if (type == 16711956) {
            // After the payment jump the method returns, so the checks below do not run for this
            // click.
            PayInstalmentHelper.jumpToPaymentOrder(activity, "" + classListBean.getOrderId());
            return;
        }
        // Course type 0 classes go to the course home whenever the intercept helper returns
        // nonzero for the class's notice, agreement and insurance fields. This runs before every
        // remaining code, including the notice and appointment ones.
        if (classListBean.getCourseType() == 0 && ClassListFiltHelper.getInstance().isNeedIntercept(classListBean.getClassStudentId(), classListBean.getClassOpenNoticeStatus(), classListBean.getAgreementStatus(), classListBean.getAgreementType(), classListBean.getInsuranceId()) != 0) {
            AiClassFrameHelper.jumpSysCourseHomeActivity(classListBean);
            return;
        }
        // Codes 16715793 and 16711939 open the class: course type 1 starts SpecialActivity with
        // the class id and the bean itself, any other type goes to the course home.
        if (type == 16715793 || type == 16711939) {
            //公开课 跳转到上课界面
            if (classListBean.getCourseType() == 1) {
                Intent intent = new Intent(activity, SpecialActivity.class);
                intent.putExtra("classId", classListBean.getClassId());
                intent.putExtra("classBean", classListBean);
                startActivity(intent);
            } else {
                AiClassFrameHelper.jumpSysCourseHomeActivity(classListBean);
            }
        } else if (type == 16711941) {
            // Code 16711941 cancels the notice, while 16711937 and 16711938 call setNotice with
            // true and false. Each of them, like 16711943, first requires a network.
            if (!NetworkUtils2.isConnected(activity)) {
                ToastHelper.show(getString(R.string.ai_str_duia_d_net_error_tip));
                return;
            }

            presenter.cancelNotice(classListBean);
        } else if (type == 16711937) {
            if (!NetworkUtils2.isConnected(activity)) {
                ToastHelper.show(getString(R.string.ai_str_duia_d_net_error_tip));
                return;
            }
            presenter.setNotice(classListBean, true);
        } else if (type == 16711938) {
            if (!NetworkUtils2.isConnected(activity)) {
                ToastHelper.show(getString(R.string.ai_str_duia_d_net_error_tip));
                return;
            }

            presenter.setNotice(classListBean, false);
        } else if (type == 16711945) {
            // Codes 16711945 and 16711944 pass the class-student id as a string to the appointment
            // detail and list pages, with no network check.
            UrlHostHelper.jumpToAppointmentDetail(activity, classListBean.getClassStudentId() + "");
        } else if (type == 16711944) {
            UrlHostHelper.jumpToAppointmentList(activity, classListBean.getClassStudentId() + "");
        } else if (type == 16711943) {
            if (!NetworkUtils2.isConnected(activity)) {
                ToastHelper.show(getString(R.string.ai_str_duia_d_net_error_tip));
                return;
            }

            // The service is opened only when hasService is exactly 1; any other value shows a
            // toast instead.
            if (classListBean.getHasService() == 1) {
                SobotHelper.serviceByNet(activity, 15855875, classListBean.getSkuId(), this, classListBean.getClassScheduleId() + "");
            } else {
                ToastHelper.show("暂未开通教务服务");
            }
        }
    }
    /**
     * In the no-class or loading state the past-course button on this page is toggled directly; in
     * the working state the flag is posted as HasPastCourseEvent. STATE_DEF does neither.
     */
    @Override
    public void updatePastCourseState() {
        if (pageState == STATE_NO || pageState == STATE_WAIT) {
            noClassPastButton.setVisibility(presenter.hasPastCourse() ? View.VISIBLE : View.GONE);
        } else if (pageState == STATE_WORK) {
            EventBusHelper.post(new HasPastCourseEvent(presenter.hasPastCourse()));
        }
    }

    /**
     * Fills the mock exam bean from today's course on the class, with the times formatted as
     * HH:mm. It plays only when the room id for its type is present: type 1 needs ccRoomId and
     * type 2 needs liveRoomId. Any other type, or a missing id, shows a failure toast.
     */
    @Override
    public void onMockExamInfo(final ClassListBean classListBean, final MockExamBean mockExamBean, final boolean showReplayButton) {
        mockExamBean.setClassId(classListBean.getClassId());
        mockExamBean.setClassStartTime(DateUtils2.formatTime(classListBean.getTodayCourseStartTime(), "HH:mm"));
        mockExamBean.setClassEndTime(DateUtils2.formatTime(classListBean.getTodayCourseEndTime(), "HH:mm"));
        mockExamBean.setId(classListBean.getTodayCourseId());
        mockExamBean.setName(classListBean.getTodayCourseName());
        if ((mockExamBean.getType() == 1 && CommonUtils2.hasText(mockExamBean.getCcRoomId())) || (mockExamBean.getType() == 2 && CommonUtils2.hasText(mockExamBean.getLiveRoomId()))) {
            AiClassFrameHelper.playMockLiving(mockExamBean.getClassStartTime(), mockExamBean.getClassEndTime(), mockExamBean.getClassId(),
                    mockExamBean.getId(), mockExamBean.getType(), mockExamBean.getCcRoomId(), mockExamBean.getPlayPass(), mockExamBean.getGenseeId(),
                    mockExamBean.getName(), mockExamBean.getAuthorityUserId(), mockExamBean.getTeacherName(), mockExamBean.getLiveRoomSignature(), 1, showReplayButton, mockExamBean.getRedpackNotice(), classListBean.getSkuId());
        } else {
            ToastHelper.showMessage("打开直播失败！");
        }
    }

    /**
     * A null extra-info bean does nothing. For INTERVIEW_CLASS, compared ignoring case, type 2
     * shows a toast and returns before the report, and other types open the chapter living page.
     * Every other class type plays the course living with the class fields and the bean's schedule
     * names and times. The living report at the end runs on both play paths.
     */
    @Override
    public void onCourseExtraInfo(ClassListBean classListBean, CourseExtraInfoBean courseBean) {
        if (courseBean == null) {
            return;
        }

        if ("INTERVIEW_CLASS".equalsIgnoreCase(courseBean.getClassType())) {
            if (courseBean.getType() == 2) {
                ToastHelper.show("请到官网上课");
                return;
            }
            LivingVodHelperProxy.toMNChapterLiving(classListBean.getClassId(), classListBean.getTodayCourseId(), courseBean);

        } else {
            AiClassFrameHelper.playCourseLiving(false, 0, classListBean.getClassId(), classListBean.getTodayCourseId(), classListBean.getClassTypeTitle(),
                    courseBean.getScheduleChapterName(), courseBean.getScheduleLectureName(), courseBean.getStartTime(), courseBean.getEndTime(),
                    String.valueOf(classListBean.getClassTypeId()), classListBean.getClassChat() == 1, classListBean.getRedpackNotice(), courseBean.getType(), courseBean, classListBean.getSkuId());
        }
        StatisticsHelper.reportLiving("班级列表", "1");

    }

    /**
     * Main entry for new list data. The helper is notified first, even when the input is null or
     * empty. An empty filtered list switches to the no-class state and returns; otherwise the
     * state becomes STATE_WORK, top ids are applied and, unless nothing changed, the reordered
     * list is posted to listeners.
     */
    @Override
    public void setClassList(List<ClassListBean> classListBeans) {
        AiClassFrameHelper.getInstance().notifyListDataRefresh();
        // Items whose isShow equals 1 are left out; a null or empty input gives an empty uiList.
        List<ClassListBean> uiList = new ArrayList<>();
        if (CommonUtils2.hasData(classListBeans)) {
            for (ClassListBean classListBean : classListBeans) {
                if (classListBean.getIsShow() != 1) {
                    uiList.add(classListBean);
                }
            }
        }

        if (!CommonUtils2.hasData(uiList)) {
            showNoClass();
            return;
        }

        // 首次进入页面
        if (!dataInitialized) {
            hasShownResumeDialog = UserInfoHelper.isResumeDialogShown("" + UserSession.getUserId());
            resumeTime = UserInfoHelper.getResumeDialogTime("" + UserSession.getUserId());
            loadCheckInInfo();
            presenter.loadBanner();
            presenter.checkRedDot();
            dataInitialized = true;
        }

        boolean shouldSort = false;
        // A reorder is forced when the helper's top ids are non-empty, or when they differ from
        // the stored ones. Example: stored [] and helper [] gives no reorder; stored [] and helper
        // [5] gives one; stored [3] and helper [] gives one that clears all top marks.
        if ((topIds != null
                && !topIds.equals(AiClassFrameHelper.getInstance().getClassTopIds()))
                || CommonUtils2.hasData(AiClassFrameHelper.getInstance().getClassTopIds())) {
            topIds = AiClassFrameHelper.getInstance().getClassTopIds();
            shouldSort = true;
        }

        // The state changes before the duplicate check, so the list area becomes visible even when
        // the data is unchanged.
        pageState = STATE_WORK;
        updateStateViews();

        // 重复数据不刷新页面
        if (!shouldSort && CommonUtils2.hasData(classList) && classList.equals(uiList)) {
            Log.e("LG", "班级列表数据重复，界面不刷新");
            return;
        }
        AiClassFrameHelper.getInstance().handleClassHomeTip();

        classList = uiList;
        // Classes whose class-student id is in topIds come first, in topIds order, with top set to
        // 1; the rest follow in their original order with top 0. Example: topIds [7, 3] and list
        // ids [1, 3, 7] give [7, 3, 1]. A top id with no matching class is skipped.
        if (topIds != null && CommonUtils2.hasData(classList)) {
            List<ClassListBean> newTopList = new ArrayList<>();
            for (int id : topIds) {
                for (ClassListBean bean : classList) {
                    if (bean.getClassStudentId() == id) {
                        bean.setTop(1);
                        newTopList.add(bean);
                        break;
                    }
                }
            }

            for (ClassListBean bean : classList) {
                if (!topIds.contains(bean.getClassStudentId())) {
                    bean.setTop(0);
                    newTopList.add(bean);
                }
            }
            classList = newTopList;
        }
        // Posted to the pager's queue so the event and the resume check run after the current
        // layout pass; the event carries the reordered list and the presenter's past-course flag.
        classViewPager.post(new Runnable() {
            @Override
            public void run() {
                EventBusHelper.post(new ClassListDataNewEvent(classList, presenter.hasPastCourse()));
                checkResumeDialogIfShown();
            }
        });
        // If every class has type 6, the sign-in views and the calendar icon are hidden; a single
        // class of another type keeps the calendar icon visible. The list is non-empty here, so
        // the loop always runs.
        boolean allSkuDistribution = true;
        for (ClassListBean listBean : classList) {
            if (listBean.getType() != 6) {
                allSkuDistribution = false;
                break;
            }
        }
        if (allSkuDistribution) {
            checkInText.setVisibility(View.GONE);
            checkInView.setVisibility(View.GONE);
            daysIcon.setVisibility(View.GONE);
        } else {
            daysIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With fromDelete true a two-button prompt is shown. Both buttons report a consultation for
     * the presenter's expired class, with last argument 2 for the left button and 1 for the right,
     * and only the right one dismisses and shows a toast. With fromDelete false the delete dialog
     * is shown again when an expired class is stored.
     */
    @Override
    public void onClassExpired(boolean fromDelete) {
        if (fromDelete) {
            final TwoBtTitleDialog dialog = TwoBtTitleDialog.getInstance(false, false, Gravity.CENTER);
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AppManager.getInstance().onDialogDismiss();
                }
            });
            dialog.setTitleText("联系学习规划师\n课程服务期可延长7天").setLeftText("取消").setRightText("联系规划师").setTitleLines(2).setRightTextColor(R.color.cl_e3be77).setOnLeftClickListener(new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter.getExpiredClass() != null) {
                        XnTongjiCall.consultation(activity, presenter.getExpiredClass().getSkuId(), "study_index", "c_lbbjgqzx_studyconsult",
                                "econsult", TimeHelper.currentTime() + "", UserSession.getUserId() + "", UserSession.getMobile(),
                                "-1", 5, presenter.getExpiredClass().getClassId(), presenter.getExpiredClass().getClassTypeTitle(),
                                2);
                    }
                }
            }).setOnRightClickListener(new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    ToastHelper.show("3小时内学习规划师会联系你");
                    if (presenter.getExpiredClass() != null) {
                        XnTongjiCall.consultation(activity, presenter.getExpiredClass().getSkuId(), "study_index", "c_lbbjgqzx_studyconsult",
                                "econsult", TimeHelper.currentTime() + "", UserSession.getUserId() + "", UserSession.getMobile(),
                                "-1", 5, presenter.getExpiredClass().getClassId(), presenter.getExpiredClass().getClassTypeTitle(),
                                1);
                    }
                }
            }).show(getChildFragmentManager(), "");
            AppManager.getInstance().onDialogShow();
        } else {
            if (presenter.getExpiredClass() != null) {
                showExpiredClassDialog(presenter.getExpiredClass());
            }
        }
    }

    /**
     * Clears the cached posters and posts the same event type onBannerData uses, here carrying
     * null.
     */
    @Override
    public void onBannerEmpty() {
        posterList = null;
        EventBusHelper.post(new ClassListBannerDataEvent(null));
    }

    /**
     * Looks up every view by id. updateStateViews, initView and initListener use these fields
     * without null checks, so this lookup has to run before them.
     */
    @Override
    public void findView(View v, Bundle savedInstanceState) {
        noClassView = FBIF(R.id.cl_class_noclass);
        noLoginView = FBIF(R.id.cl_class_nologin);
        loginChangeCourseText = (TextView) FBIF(R.id.tv_aiclass_lgochangecourse);
        changeCourseText = (TextView) FBIF(R.id.tv_aiclass_gochangecourse);
        noClassButton = FBIF(R.id.tv_class_noclass_bt);
        noClassPastButton = FBIF(R.id.tv_class_noclass_past);
        noLoginButton = FBIF(R.id.tv_class_nologin_bt);
        moreClassText = (TextView) FBIF(R.id.tv_class_more_class);
        titleLayout = FBIF(R.id.cl_class_title);
        adminText = (TextView) FBIF(R.id.tv_class_admin);
        classListLayout = FBIF(R.id.cl_class_list);
        classViewPager = (ViewPager) FBIF(R.id.vp_class_list);
        stateLayout = (ProgressFrameLayout) FBIF(R.id.state_class_root);
        refreshLayout = (SmartRefreshLayout) FBIF(R.id.rfl_class_list);
        toolbarView = FBIF(R.id.tb_class_list);
        replaceIndexView = FBIF(R.id.v_replace_idx);
        titleRedDot = FBIF(R.id.iv_list_title_red);
        moreIcon = FBIF(R.id.iv_list_more);
        searchIcon = FBIF(R.id.iv_list_search);
        recordText = FBIF(R.id.tv_list_record);
        recordIcon = FBIF(R.id.iv_list_record);
        indicatorView = (ScrollIndicatorView) FBIF(R.id.idx_class_list);
        titleBgView = FBIF(R.id.v_title_bg);
        allListIcon = (ImageView) FBIF(R.id.iv_all_list);
        sysListIcon = (ImageView) FBIF(R.id.iv_sys_list);
        freeListIcon = (ImageView) FBIF(R.id.iv_free_list);
        qbankListIcon = (ImageView) FBIF(R.id.iv_qbank_list);
        addListIcon = (ImageView) FBIF(R.id.iv_add_list);
        daysIcon = (ImageView) FBIF(R.id.iv_list_days);
        allListText = (TextView) FBIF(R.id.tv_all_list);
        sysListText = (TextView) FBIF(R.id.tv_sys_list);
        freeListText = (TextView) FBIF(R.id.tv_free_list);
        qbankListText = (TextView) FBIF(R.id.tv_qbank_list);
        addListText = (TextView) FBIF(R.id.tv_add_list);
        appBarLayout = (AppBarLayout) FBIF(R.id.abl_class_list);
        checkInView = FBIF(R.id.iv_class_list_daka);
        checkInText = (TextView) FBIF(R.id.tv_class_list_daka);
        addTipView = FBIF(R.id.iv_add_tip);
        addTipView.setVisibility(View.GONE);
        indexBarView = FBIF(R.id.v_idx_bar);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_fragment_class_list_new_layout;
    }

    /**
     * Keeps the posters in posterList and broadcasts them in a ClassListBannerDataEvent.
     */
    @Override
    public void onBannerData(List<PosterBean> posterBeans) {
        posterList = posterBeans;
        EventBusHelper.post(new ClassListBannerDataEvent(posterList));
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * The share dialog is created lazily in showShareLoading, so it may still be null here.
     */
    @Override
    public void hideShareLoading() {
        if (shareLoadingDialog != null) {
            shareLoadingDialog.dismiss();
        }
    }

    /**
     * Moves to the working state and tells the progress layout to show its content.
     */
    @Override
    public void hideWait() {
        pageState = STATE_WORK;
        updateStateViews();
        stateLayout.showContent();
    }

    /**
     * Uses the loading state so the progress layout is the visible area, then switches it to its
     * error view. The retry click checks the network first and, when connected, shows the wait
     * view and reloads class and course data.
     */
    @Override
    public void showNetError() {
        pageState = STATE_WAIT;
        updateStateViews();
        stateLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils2.isConnected(activity.getApplicationContext())) {
                    ToastHelper.show(getString(R.string.ai_str_duia_d_net_error_tip));
                } else {
                    showWait();
                    presenter.loadClassData();
                    presenter.loadCourseData();
                }
            }
        });
    }

    @Override
    public void initDataAfterView() {

    }

    /**
     * Creates the list, top ids, presenter and loading dialog before any view work, so callbacks
     * and checkUserChanged never meet null objects; checkUserChanged replaces the list and ids
     * again on a user change.
     */
    @Override
    public void initDataBeforeView() {
        classList = new ArrayList<>();
        topIds = new ArrayList<>();
        presenter = new ClassListPresenter(this);
        loadingDialog = new ProgressDialog();
    }
    /**
     * Registers this fragment for every header, tab and empty-state view, then wires the app bar
     * animation, pull-to-refresh, page selection and a touch filter. The accessibility lint
     * warning is suppressed because the pager gets a raw OnTouchListener.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        ViewClickHelper.setOnClick(noClassButton, this);
        ViewClickHelper.setOnClick(noClassPastButton, this);
        ViewClickHelper.setOnClick(loginChangeCourseText, this);
        ViewClickHelper.setOnClick(changeCourseText, this);
        ViewClickHelper.setOnClick(searchIcon, this);
        ViewClickHelper.setOnClick(noLoginButton, this);
        ViewClickHelper.setOnClick(moreClassText, this);
        ViewClickHelper.setOnClick(recordText, this);
        ViewClickHelper.setOnClick(recordIcon, this);
        ViewClickHelper.setOnClick(allListIcon, this);
        ViewClickHelper.setOnClick(allListText, this);
        ViewClickHelper.setOnClick(sysListIcon, this);
        ViewClickHelper.setOnClick(sysListText, this);
        ViewClickHelper.setOnClick(freeListIcon, this);
        ViewClickHelper.setOnClick(freeListText, this);
        ViewClickHelper.setOnClick(qbankListIcon, this);
        ViewClickHelper.setOnClick(qbankListText, this);
        ViewClickHelper.setOnClick(addListIcon, this);
        ViewClickHelper.setOnClick(addListText, this);
        ViewClickHelper.setOnClick(daysIcon, this);
        ViewClickHelper.setOnClick(checkInView, this);
        ViewClickHelper.setOnClick(checkInText, this);
        ViewClickHelper.setOnClick(adminText, this);
        ViewClickHelper.setOnClick(moreIcon, this);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Turns the app bar offset into animation progress over 94dp: offset 0 gives 0 and
                // an offset of -94dp gives 1. Example: at density 3, an offset of -141px gives 141
                // / 282 = 0.5, halfway through the collapse.
                float percent = -(verticalOffset * 1.0f) / CommonUtils2.dpToPx(94);
                expectAnim.setPercent(percent);
                Log.e("onOffsetChanged", "........................................." + percent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData();
            }
        });
        classViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and tab clicks end here, so the icon row always follows the pager's
                // current page.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        classViewPager.setOnTouchListener(new View.OnTouchListener() {
            // X of the last ACTION_DOWN, kept between events by this listener instance.
            float DownX;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    DownX = event.getX();
                }
                if (action == MotionEvent.ACTION_MOVE) {
                    float moveX = event.getX();
                    // A horizontal move of more than 20px disables pull-to-refresh and stops
                    // parents from taking the gesture, so tab swipes are not taken as refreshes.
                    // Both are restored on ACTION_UP or ACTION_CANCEL.
                    if (Math.abs(moveX - DownX) > 20) {
                        refreshLayout.setEnabled(false);
                        classViewPager.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    classViewPager.requestDisallowInterceptTouchEvent(false);
                    refreshLayout.setEnabled(true);
                }
                // Returning false leaves every event to the pager, so paging still works; this
                // listener only toggles refresh and interception.
                return false;
            }
        });
    }
    /**
     * Sets up the views once they are found: underlined more-classes link, five kept pages, page 0
     * selected and highlighted, and the tab strip bound to the pager.
     */
    @Override
    public void initView(View v, Bundle savedInstanceState) {
        moreClassText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        moreClassText.getPaint().setAntiAlias(true);
        classViewPager.setOffscreenPageLimit(5);
        selectTab(0);
        classViewPager.setCurrentItem(0);
        initTabIndicator(indicatorView, classViewPager);
        // Refresh is pull-down only: load-more and overscroll drag are off, nested scrolling is on
        // so the app bar and pages scroll inside it, and the header can be dragged to 1.8 times
        // its height.
        refreshLayout.setHeaderMaxDragRate(1.8f);
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableNestedScroll(true);
        // Built last, after initTabIndicator has bound indicatorView, which is one of the
        // animation targets.
        buildExpectAnim();
    }
    @Override
    public void showNoClass() {
        pageState = STATE_NO;
        updateStateViews();
    }

    /**
     * Re-runs setClassList with the helper's current work list; onClassesTopEvent does the same
     * after the top order changes.
     */
    @Override
    public void refreshClassList() {
        setClassList(AiClassFrameHelper.getInstance().getWorkLists());
    }

    /**
     * A non-empty error message is shown as a toast and nothing else changes. On success the
     * deletion is broadcast and the matching class, found by class-student id, is removed from the
     * local list.
     */
    @Override
    public void onClassDeleted(long classId, String errorMsg) {
        if (CommonUtils2.hasText(errorMsg)) {
            ToastHelper.show(errorMsg);
            return;
        }

        ToastHelper.show("删除成功");
        EventBusHelper.post(new DelPastClassEvent(classId));
        ClassListBean willRemoveBean = null;
        for (ClassListBean listBean : classList) {
            if (listBean.getClassStudentId() == classId) {
                willRemoveBean = listBean;
                break;
            }
        }

        if (willRemoveBean != null) {
            classList.remove(willRemoveBean);
        }
        // With no classes left the page shows the no-class state and reloads; otherwise the pager
        // height is recomputed 50ms later, once the shorter list has been laid out.
        if (classList.size() == 0) {
            showNoClass();
            presenter.loadClassData();
            presenter.loadCourseData();
        } else {
            classViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adjustPagerHeight();
                }
            }, 50);
        }
    }

    /**
     * Only acts while the header is refreshing, so calling it without an active pull does nothing.
     */
    @Override
    public void finishRefresh() {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Class click events from EventBus are handled on the main thread and routed by type code in
     * handleClassClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassListClickEvent(ClassListClickEvent event) {
        handleClassClick(event.getPosition(), event.getEntity(), event.getType());
    }

    /**
     * While this fragment is showing, the list is reloaded at once; otherwise the helper is
     * notified and the reload waits in needRefreshOnResume. onResume applies it only when the user
     * is unchanged and the page is not in STATE_DEF.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassListFinishEvent(ClassListFinishEvent event) {
        if (AiClassFrameHelper.getInstance().isClassFragmentShow()) {
            presenter.loadClassList(false);
            needRefreshOnResume = false;
        } else {
            AiClassFrameHelper.getInstance().notifyListDataRefresh();
            needRefreshOnResume = true;
        }
    }

    /**
     * Re-applying the current work list lets setClassList see the new top ids and reorder the
     * classes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClassesTopEvent(ClassesTopEvent event) {
        setClassList(AiClassFrameHelper.getInstance().getWorkLists());
    }

    /**
     * One handler for every view registered in initListener and initTitlePop, chosen by view id.
     * Tab icons and labels only set the pager item; the page listener then calls selectTab, so the
     * indices here (0 all, 1 sys, 2 qbank, 3 free, 4 add) must match it.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_list_record || vId == R.id.iv_list_record) {
            startActivity(new Intent(getActivity(), LearningRecordActivity.class));
            StatisticsHelper.reportLearningRecord();
        } else if (vId == R.id.tv_class_nologin_bt) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "duiaapp");
            bundle.putString("task", "finish");
            bundle.putString("scene", "other");
            bundle.putString("position", "r_bjyzc_otherregister");
            IntentFactory.jump(61591, bundle);
        } else if (vId == R.id.tv_class_noclass_past) {
            IntentFactory.jump(61544, null);
        } else if (vId == R.id.tv_class_noclass_bt) {
            // Both buttons open the goods list for the current SKU, cast to int, and differ only
            // in the source tag passed along.
            WapJumpUtils.jumpToGoodsList(activity, (int) SkuHelper2.getSkuId(activity), "study_index");
        } else if (vId == R.id.tv_class_more_class) {
            WapJumpUtils.jumpToGoodsList(activity, (int) SkuHelper2.getSkuId(activity), "home_page");
        } else if (vId == R.id.iv_all_list
                || vId == R.id.tv_all_list) {
            classViewPager.setCurrentItem(0);
        } else if (vId == R.id.iv_sys_list
                || vId == R.id.tv_sys_list) {
            classViewPager.setCurrentItem(1);
        } else if (vId == R.id.iv_qbank_list
                || vId == R.id.tv_qbank_list) {
            classViewPager.setCurrentItem(2);
        } else if (vId == R.id.iv_free_list
                || vId == R.id.tv_free_list) {
            classViewPager.setCurrentItem(3);
        } else if (vId == R.id.iv_add_list
                || vId == R.id.tv_add_list) {
            classViewPager.setCurrentItem(4);
        } else if (vId == R.id.iv_list_days) {
            startActivity(new Intent(activity, StudyCalendarActivity.class));
        } else if (vId == R.id.iv_class_list_daka) {
            // Sign-in requires a network. The share loading dialog is shown first and hidden on
            // both success and error, and the result is handled like loadCheckInInfo: positions 1
            // and 2 show the count text.
            if (!NetworkUtils2.isConnected(getActivity())) {
                ToastHelper.showMessage("打卡失败，请检查网络设置");
                return;
            }
            showShareLoading();
            IntegralAExportHelper.getInstance().reflex_integralSign(getLayoutInflater(), getFragmentManager(), new IntegralSignStateListener() {
                @Override
                public void signErroOrException(StateInfo stateInfo, String s) {
                    hideShareLoading();
                }

                @Override
                public void signInfo(int code, int signPosition, int sign_value, int integralSum) {
                    hideShareLoading();
                    signState=signPosition;
                    if (signState == 1||signState==2) {
                        checkedIn = true;
                        checkInText.setVisibility(View.VISIBLE);
                        checkInView.setVisibility(View.GONE);
                        checkInText.setText("累计签到" + integralSum + "天");
                    } else {
                        checkedIn = false;
                        checkInText.setVisibility(View.GONE);
                        checkInView.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else if (vId == R.id.tv_class_admin || vId == R.id.ll_admin) {
            // This entry can come from the page text or from the popup row, and the popup exists
            // only in the second case, hence the null check.
            if (titlePopup != null) {
                titlePopup.dismiss();
            }
            AiClassFrameHelper.getInstance().setUserAdminRole();
            AiClassFrameHelper.jumpAiAdminActivity();
        } else if (vId == R.id.iv_list_more) {
            showPopForTitle();
        } else if (vId == R.id.ll_zhengshu) {
            // Popup rows dismiss the popup first, which also clears titlePopup through its dismiss
            // listener.
            titlePopup.dismiss();
            Intent intent = new Intent(activity.getApplicationContext(), MyCertificateActivity.class);
            startActivity(intent);
        } else if (vId == R.id.ll_message) {
            titlePopup.dismiss();
            Intent intent = new Intent(activity.getApplicationContext(), MyNewsActivity.class);
            startActivity(intent);
        } else if (vId == R.id.ll_guide) {
            titlePopup.dismiss();
            UrlHostHelper.jumpToWebByType(getActivity(), "18");
            StatisticsHelper.reportGuide();
        } else if (vId == R.id.tv_class_list_daka) {
            // The count text is visible only after sign-in, so tapping it opens the day sign
            // dialog instead of signing again.
            IntegralAExportHelper.getInstance().showDaySignDialog(getFragmentManager(), getLayoutInflater());
        } else if (vId == R.id.ll_class_activity) {
            titlePopup.dismiss();
            // The general activity report fires on every tap; the first-of-day report below
            // depends on the stored per-user time.
            StatisticsHelper.reportClassActivity();
            long lastShowTime = UserInfoHelper.getClassActivityTime((int) UserSession.getUserId());
            long now = TimeHelper.currentTime();
            if (!DateUtils2.isSameDay(now, lastShowTime)) {
                // 当天首次点击时上报并记录时间
                StatisticsHelper.reportClassActivityFirst();
                UserInfoHelper.setClassActivityTime(now, (int) UserSession.getUserId());
            }
            Intent intent = new Intent(activity, ActionsActivity.class);
            startActivity(intent);
        } else if (vId == R.id.ll_class_course) {
            titlePopup.dismiss();
            AiClassHelper.jumpClassChangeActivity(getContext());
        } else if (vId == R.id.tv_aiclass_gochangecourse || vId == R.id.tv_aiclass_lgochangecourse ) {
            AiClassHelper.jumpClassChangeActivity(getContext());
        } else if (vId == R.id.iv_list_search) {
            startActivity(new Intent(activity, SearchClassesActivity.class));
        }
    }

    /**
     * Marks the view as destroyed; onResume clears the flag again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    /**
     * The presenter is released when the fragment detaches, not when its view is destroyed, so it
     * outlives view recreation.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        presenter.release();
    }

    /**
     * While paused, showResumeDialogIfNeeded returns before showing the resume dialog.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Each resume first checks for a user change, which already does a full load. Otherwise
     * STATE_DEF only rechecks the SKU, STATE_NO applies any deferred reload and rechecks the SKU,
     * STATE_WAIT applies only the deferred reload, and STATE_WORK applies it, loads sign-in info
     * if not signed in and checks the red dot.
     */
    @Override
    public void onResume() {
        super.onResume();
        android.util.Log.e("生命周期控制", "班级列表------onResume");
        if (viewDestroyed) {
            viewDestroyed = false;
        }

        paused = false;
        if (!checkUserChanged()) {
            if (pageState != STATE_DEF) {
                if (needRefreshOnResume) {
                    presenter.loadClassList(false);
                    needRefreshOnResume = false;
                }
                // STATE_WAIT (4) also passes this test, but only STATE_WORK does the sign-in and
                // red-dot work; STATE_NO goes to the else branch.
                if (pageState >= STATE_WORK) {
                    if (pageState == STATE_WORK) {
                        if (!checkedIn) {
                            loadCheckInInfo();
                        }
                        presenter.checkRedDot();
                    }
                } else {
                    checkSkuChanged();
                }
            } else {
                checkSkuChanged();
            }
        }

        // Runs in every case, posted so the list area has been laid out; adjustPagerHeight retries
        // by itself while the height is still 0.
        classViewPager.post(new Runnable() {
            @Override
            public void run() {
                adjustPagerHeight();
            }
        });

    }

    @Override
    public void onShareSubscribe(Disposable disposable) {

    }

    /**
     * Moves the pager to the tab index stored in the helper, not one carried by the event; the
     * page listener then updates the icon row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabIndexChangeEvent(TabIndexChangeEvent event) {
        classViewPager.setCurrentItem(AiClassFrameHelper.getInstance().getClassListTabIndex());
    }

    @Override
    public void showLoading() {
        loadingDialog.show(getChildFragmentManager(), null);
    }

    /**
     * The dialog is created once, cancelable with back and titled loading, then reused for later
     * calls.
     */
    @Override
    public void showShareLoading() {
        if (shareLoadingDialog == null) {
            shareLoadingDialog = new ProgressDialog();
            shareLoadingDialog.setBackCancelable(true);
            shareLoadingDialog.setTitleText("加载中...");
        }
        shareLoadingDialog.show(getChildFragmentManager(), null);
    }

    /**
     * Loading state: the progress layout becomes the visible area in its loading view until
     * hideWait or showNetError changes it.
     */
    @Override
    public void showWait() {
        pageState = STATE_WAIT;
        updateStateViews();
        stateLayout.showLoading();
    }

    /**
     * Stores the flag that showPopForTitle copies into the popup each time it opens, and updates
     * the title dot now; the popup dot is updated as well only if the popup has already been
     * inflated.
     */
    @Override
    public void showRedDot(boolean showRed) {
        popRedDotShown = showRed;
        titleRedDot.setVisibility(popRedDotShown ? View.VISIBLE : View.GONE);
        if (popRedDot != null) {
            popRedDot.setVisibility(popRedDotShown ? View.VISIBLE : View.GONE);
        }
    }
}
