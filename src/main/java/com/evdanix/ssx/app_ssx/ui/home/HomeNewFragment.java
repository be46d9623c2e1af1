/*
 * Drives the home tab: it keeps a HomeContentFragment as a hidden child, fills the SKU header, and
 * reacts to EventBus events for SKU, login, refresh and live-tip drawer changes. Choosing an SKU
 * stores the SKU and first subject and posts a SubjectChangeEvent. It then finishes the refresh,
 * hides the loading view after 800 ms and, 500 ms later, tries the live-class tips. Logged-in
 * users get a floating poster button, gated by the first poster and a view-model check. They can
 * also get an ask-teacher button with an hourly countdown, driven by a query result. EventBus
 * registration starts in initView and ends in onDestroy.
 */
package com.evdanix.ssx.app_ssx.ui.home;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import appconfig.AppConfigManager;
import com.bumptech.glide.Glide;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.android.duia.courses.event.LiveTipsDrawerEvent;
import com.android.duia.courses.ui.livetips.PublicLiveClassTips;
import com.android.duia.courses.uitls.CourseNoticeUtil;
import com.evdanix.clockin.service.ClockModuleServiceImpl;
import com.evdanix.clockin.service.IClockModuleService;
import com.evdanix.posters.model.PosterBean;
import com.evdanix.posters.utils.PosterManager;
import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.qbank_transfer.bean.QbankZTToAppletEvent;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.ui.dialog.JumpWxLPDialog;
import com.evdanix.ssx.app_ssx.ui.dialog.NewRegisterBenefitsDialog;
import com.evdanix.ssx.app_ssx.utils.CareWxMiniUtils;
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils;
import com.evdanix.ssx.app_ssx.viewmodel.SSXHomeVM;
import com.evdanix.ssx.lib_common.http.HttpObserver;
import com.evdanix.ssx.lib_common.ssx.FeedbackHelper;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ssx.bean.BigMainBean;
import com.evdanix.ssx.lib_common.ssx.bean.SubjectVo;
import com.evdanix.ssx.lib_common.ui.base.TabBaseFragment;
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView;
import com.evdanix.ssx.lib_common.ui.widget.TickCountDownTimer;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils;
import network.NetworkUtils2;
import com.evdanix.ssx.robot_chat.BaseModel;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;

import config.ConfigManager;

import popup.AppManager;
import popup.DialogConfig;


import org.greenrobot.eventbus.EventBus;

import events.ChapterExerciseEvent;
import events.LoginEvent;
import events.RefreshRequestEvent;
import event.SkuChangeEvent2;
import events.StopRefreshEvent;
import events.SubjectChangeEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import livetips.LiveClassHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import pay.freelogin.WapJumpUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import sku.SkuHelper2;

import tablistener.TabTransitionListener;

public class HomeNewFragment extends TabBaseFragment implements OnRefreshListener, View.OnClickListener, PopupWindow.OnDismissListener, TabTransitionListener {

    /**
     * Shared with headView: initView hands this same list to setSkuList, and updateSkuList refills
     * it in place.
     */
    private final List<BigMainBean> bigMainList = new ArrayList<>();
    /**
     * Subjects of the current SKU, replaced on each SKU change; switchSubject reads entries from
     * it by index.
     */
    private final List<SubjectVo> subjectList = new ArrayList<>();

    /**
     * First poster of the last fetch; updateFloatButton needs it non-null to show the button, and
     * a logged-in click parses its jump parameter.
     */
    private PosterBean poster;
    private HomeNewHeadView headView;
    private final IClockModuleService clockService = new ClockModuleServiceImpl();

    private ImageView askTeacherView;
    private TextView countDownView;
    private CircleImageView jumpWxButton;

    /**
     * Live subscription of the add-status query; it is cleared after the result is handled or when
     * the query fails.
     */
    private Disposable queryDisposable;
    private TickCountDownTimer countDownTimer;

    private HomeContentFragment contentFragment;
    private Fragment lastFragment;
    private SmartRefreshLayout refreshLayout;
    private ScrollView scrollView;
    private ViewStub loginHintStub;
    private ViewStub recordTipStub;
    /**
     * Time of the last live-tips attempt that passed the guards, used to drop repeat calls within
     * one second.
     */
    private long lastTipTime;
    /**
     * True from a drawer event with state 1 until one with state 2; while true, showLiveTips
     * returns at once.
     */
    private boolean drawerOpen;

    /**
     * Mirrors the hidden state from onHiddenChanged so onResume refreshes the bar and hint only
     * while the home tab shows.
     */
    private boolean visibleFlag = false;

    /**
     * Set by the first SKU selection, so later selections scroll to top and show loading only when
     * the event source is 2.
     */
    private boolean skuSelected = false;

    private SSXHomeVM viewModel;


    /**
     * Shows the live-class tips unless the drawer is open or the last call ran less than 1000 ms
     * ago; e.g. calls at t=0 and t=600 ms show once. The content fragment's bubble and guide tips
     * are dismissed first.
     */
    private void showLiveTips() {
        String tag = "liveTips";
        if (drawerOpen) {
            Log.e(tag, "直播提示展示中...");
            return;
        }
        if (System.currentTimeMillis() - lastTipTime < 1000) {
            Log.e(tag, "直播提示已展示...");
            return;
        }
        // The timestamp is taken only after both guards pass, so a blocked call does not extend
        // the one-second window.
        lastTipTime = System.currentTimeMillis();

        if (contentFragment != null) {
            //清除全部气泡提示
            contentFragment.dismissBubbleTips();
            contentFragment.dismissGuideTips();
        }

        //非线上环境缩短提示延时
        String toiken = LiveClassHelper.getToken();
        // Any environment other than release sets a delay value of 5 before the tips are
        // initialized.
        if (!AppConfigManager.getInstance().getEnvironment().equalsIgnoreCase("release")) {
            PublicLiveClassTips.Companion.getInstance().setDelayedTime(5);
        }
        // The token read above is passed on; nothing is initialized while live tips are disabled
        // globally.
        if (!LoginHelper.liveTipsDisabled) {
            PublicLiveClassTips.Companion.getInstance().initLiveClassTips(requireContext(), toiken);
        }
    }

    /**
     * Null or empty input is ignored, leaving the current header list as it was.
     */
    public void updateSkuList(List<BigMainBean> mainList) {
        if (mainList == null || mainList.size() == 0) {
            return;
        }
        bigMainList.clear();
        bigMainList.addAll(mainList);
        // headView is null until initView runs; the list is still kept, and initView hands it over
        // then.
        if (headView != null) {
            headView.setSkuList(bigMainList);
        }

    }

    /**
     * Asks whether the contact was added; success goes to onWxStatusReceived, while an error only
     * drops the stored subscription.
     */
    private void checkWxAddStatus() {
        queryDisposable = FocusOnLearningPlannerUtils.INSTANCE.queryUserAddWx(requireActivity()).subscribe(model -> {
            Log.e("xiaoming", "下发jumpToWXContacts = true不再弹框666:" + model.getData());
            onWxStatusReceived(model);
        }, throwable -> queryDisposable = null);
    }

    /**
     * Posts runLiveTips 500 ms later on a Handler bound to the calling thread's looper, which is
     * the main thread for every caller here.
     */
    private void scheduleLiveTips() {
        new Handler().postDelayed(this::runLiveTips, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ssx_fragment_new_homepage;
    }

    @Override
    public boolean isTabPage() {
        return true;
    }

    /**
     * Dark status-bar icons over the given color; called on tab entry, on unhide, and on resume
     * while visible.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transenter)
                .init();
    }

    /**
     * Binds views, registers for EventBus, starts the loading animation, attaches the content
     * fragment, and sets up the clock-in listeners and the login hint.
     */
    @Override
    protected void initView(View mRootView) {
        super.initView(mRootView);
        EventBus.getDefault().register(this);
        refreshLayout = mRootView.findViewById(R.id.ssx_home_refresh);
        refreshLayout.setOnRefreshListener(this);
        jumpWxButton = mRootView.findViewById(R.id.ssx_civ_home_jump_wxp_dialog);
        headView = mRootView.findViewById(R.id.home_new_head);
        loginHintStub = mRootView.findViewById(R.id.ssx_vs_login_hint);
        recordTipStub = mRootView.findViewById(R.id.ssx_vs_recordTip_hint);
        // The record-tip stub stays hidden; only the login-hint stub is toggled later.
        recordTipStub.setVisibility(View.GONE);
        scrollView = mRootView.findViewById(R.id.cl_ssx_loading);
        // The loading animation plays forward and back with no end; the loading container is
        // hidden later by onStopRefresh.
        LottieAnimationView ivBook = mRootView.findViewById(R.id.iv_gif_ssx_home_loading);
        ivBook.setAnimation("ssx_default_loading.json");
        ivBook.setRepeatMode(LottieDrawable.REVERSE);
        ivBook.setRepeatCount(LottieDrawable.INFINITE);
        ivBook.playAnimation();
        ClassicsHeader header = mRootView.findViewById(R.id.ssx_home_header);
        header.setTextSizeTitle(10F);
        header.setTextSizeTime(10F);
        header.setAccentColor(getResources().getColor(R.color.ssx_gray));
        askTeacherView = mRootView.findViewById(R.id.tv_ask_teacher);
        countDownView = mRootView.findViewById(R.id.tv_count_down);
        askTeacherView.setOnClickListener(this);
        jumpWxButton.setOnClickListener(this);
        // Hands over the shared list, which may already hold entries from an updateSkuList call
        // made before the view existed.
        headView.setSkuList(bigMainList);

        // A child restored by the manager is reused by its tag instead of adding a second copy;
        // either way contentFragment ends up hidden until switchSubject shows it, and the commit
        // runs before initView continues.
        if (findContentFragment() != null) {
            contentFragment = findContentFragment();
            getChildFragmentManager().beginTransaction()
                    .show(contentFragment)
                    .hide(contentFragment)
                    .commitNow();
        } else {
            contentFragment = new HomeContentFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_main_container, contentFragment, "homeContentNative")
                    .hide(contentFragment)
                    .commitNowAllowingStateLoss();
        }


        //初始化打卡弹窗所载入的监听器
        clockService.setOnClickFeedbackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), "ucyijian");
                if (NetworkUtils2.isNetworkAvailable(getContext())) {
                    FeedbackHelper.getInstance().openFeedback(getActivity(), false);

                } else {
                    Toast.makeText(getContext(), R.string.ssx_res_net, Toast.LENGTH_SHORT).show();
                }
            }
        });
        clockService.setOnClickClockShareListener(new IClockModuleService.OnClickClockShareListener() {
            @Override
            public void showShare(@NotNull String s) {
                ChannelHelper2.share(getContext(), "", "", s);
            }
        });
        // Coupon type 0 opens the book shop with the value 1 and type 1 with 3, both with the SKU
        // code as a string; other types, or a detached fragment, do nothing.
        clockService.setOnClickUseCouponsListener(new IClockModuleService.OnClickUseCouponsListener() {
            @Override
            public void goUseCoupons(int i) {
                switch (i) {
                    case 0:
                        if (null == getContext()) {
                            return;
                        }
                        WapJumpUtils.jumpToBookShop(getContext(), ChannelHelper2.getSkuCode(getActivity()) + "", 1, "home_page");
                        break;
                    case 1:
                        if (null == getContext()) {
                            return;
                        }
                        WapJumpUtils.jumpToBookShop(getContext(), ChannelHelper2.getSkuCode(getActivity()) + "", 3, "home_page");
                        break;
                    default:
                        break;
                }
            }
        });
        // The login hint shows only for a guest; making the ViewStub visible inflates it, so the
        // lookup below finds the inflated view.
        loginHintStub.setVisibility(duia.duiaapp.login.core.helper.LoginHelper.getInstance().isLogin() ? View.GONE : View.VISIBLE);
        if (!duia.duiaapp.login.core.helper.LoginHelper.getInstance().isLogin()) {
            View loginHint = mRootView.findViewById(R.id.ssx_cl_login_hint);
            loginHint.setOnClickListener(view -> LoginHelper.toLogin(getContext(), (int) SkuHelper2.getSkuId(getContext()), "home_page", "r_syzcwz_homeregister"));
        }
    }

    /**
     * Looks up the child by the tag used when initView added it; null before the first add.
     */
    private HomeContentFragment findContentFragment() {
        return (HomeContentFragment) getChildFragmentManager().findFragmentByTag("homeContentNative");
    }

    /**
     * Stores the name and the id of subjectList[index], so index must be in range. Then, except
     * for app type 8 with that one named subject, it shows the content fragment and announces the
     * subject.
     */
    private void switchSubject(int index, String subName) {
        ChannelHelper2.setSubjectName(getContext(), subName);
        ChannelHelper2.setSubjectId(getContext(), subjectList.get(index).getSubjectId());
        if (!(AppConfigManager.getInstance().getAppType() == 8 && subName.equals("普通话"))) {
            (AppConfigManager.getInstance().getAppType() == 8 && lastFragment != null ?
                    getChildFragmentManager().beginTransaction().hide(lastFragment) :
                    getChildFragmentManager().beginTransaction())
                    .show(contentFragment)
                    .commitNowAllowingStateLoss();
            //subjectId为0时使用题库的subjectId
            String subjectId = ChannelHelper2.getSubjectId(getContext()).toString();
            if (subjectId.equals("0")) {
                subjectId = subjectList.get(index).getTikuSubjectId();
            }
            EventBus.getDefault().post(new SubjectChangeEvent(subjectId, ChannelHelper2.getSubjectName(getContext())));
        }
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Scoped to this fragment, so the same SSXHomeVM is returned while the fragment lives,
        // across configuration changes.
        viewModel = ViewModelProviders.of(this).get(SSXHomeVM.class);
    }

    /**
     * Applies an SKU choice: stored SKU, name, group and info, the float poster (or its hiding for
     * guests), the subject list and first subject, the course notice, and finally the refresh
     * stop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSkuSelect(SkuChangeEvent2 event) {
        if (!skuSelected || event.getSource() == 2) {
            //首次切换或来源为2时滚动到顶部并展示loading
            skuSelected = true;
            scrollView.scrollTo(0, 0);
            scrollView.setVisibility(View.VISIBLE);
        }
        Log.e("liveTips", "切换SKU：" + event.getSkuBean().getSku());
        // showLiveTips later reads this token, so the previous SKU's value is cleared first.
        LiveClassHelper.setToken("");
        NetworkUtils2.onSkuChanged(getContext());
        SkuHelper2.setSku(getContext(), event.getSkuBean().getSku());
        SkuHelper2.setSkuName(getContext(), event.getSkuBean().getSkuName());
        SkuHelper2.setGroupId(getContext(), event.getSkuBean().getGroupId());
        ChannelHelper2.setSkuInfo(getContext(), SkuHelper2.getSkuInfo(getContext(), event.getSkuBean().getSku()));
        if (duia.duiaapp.login.core.helper.LoginHelper.getInstance().isLogin()) {
            fetchFloatPoster(event.getSkuBean().getSku());
        } else {
            jumpWxButton.setVisibility(View.GONE);
        }
        subjectList.clear();
        // The subject relation must hold at least one entry, since the first one is selected right
        // after.
        subjectList.addAll(event.getSkuBean().getSubjectRelation());
        switchSubject(0, subjectList.get(0).getSubjectTypeName());

        if (LoginHelper.isLogin()) {
            CourseNoticeUtil.Companion.refreshCourseNotice(requireActivity());
        }

        //切换sku订阅关闭刷新状态
        onStopRefresh(new StopRefreshEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogStatusChange(LoginEvent event) {
        // Type 1 counts as logged in; any other type hides the float button and shows the login
        // hint with its click handler, which needs the fragment's view to exist.
        if (event.getType() == 1) {
            loginHintStub.setVisibility(View.GONE);
            // Fetches the poster again for the current SKU code after login.
            fetchFloatPoster(ChannelHelper2.getSkuCode(getContext()));
        } else {
            jumpWxButton.setVisibility(View.GONE);
            loginHintStub.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.ssx_cl_login_hint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginHelper.toLogin(getContext(), (int) SkuHelper2.getSkuId(getContext()), "home_page", "r_syzcwz_homeregister");
                }
            });
        }
        if (LoginHelper.isLogin()) {
            CourseNoticeUtil.Companion.refreshCourseNotice(requireActivity());
        }

    }

    /**
     * 下拉刷新响应方法
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (LoginHelper.isLogin()) {
            CourseNoticeUtil.Companion.refreshCourseNotice(requireActivity());
        }
        // The refresh indicator keeps spinning until a StopRefreshEvent reaches onStopRefresh.
        EventBus.getDefault().post(new RefreshRequestEvent());
    }

    /**
     * 刷新状态处理,停止刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopRefresh(StopRefreshEvent event) {
        refreshLayout.finishRefresh();
        // With loading visible it is hidden after 800 ms and tips scheduled from there; otherwise
        // tips are scheduled at once. Either way 500 ms more pass, e.g. about 1300 ms in total on
        // the first path.
        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.postDelayed(this::hideLoadingThenSchedule, 800);
        } else {
            scheduleLiveTips();
        }
    }

    private void hideLoadingThenSchedule() {
        scrollView.setVisibility(View.GONE);
        scheduleLiveTips();
    }

    /**
     * Requests posters for position "0" with 3 and keeps the first; the JSON jump parameter holds
     * a "param" URI whose activityId query value is checked next.
     */
    private void fetchFloatPoster(int sku) {
        PosterManager.INSTANCE.fetchPosterByPosition(getContext(), "0", 3, new Consumer<com.evdanix.posters.model.BaseModel<List<PosterBean>>>() {
            @Override
            public void accept(com.evdanix.posters.model.BaseModel<List<PosterBean>> listBaseModel) throws Exception {
                List<PosterBean> posterBeans = listBaseModel.getResInfo();
                //只取第一个海报
                poster = posterBeans.get(0);
                String jumpParam = new JSONObject(poster.getJumpParam()).optString("param");
                try {
                    Uri uri = Uri.parse(jumpParam);
                    String activityId = uri.getQueryParameter("activityId");
                    // A missing or non-numeric activityId fails here and is only logged, so the
                    // button keeps its current visibility.
                    loadFloatState(Integer.valueOf(activityId));

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed fetch hides the floating button.
                jumpWxButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Logged-in users get the view model's answer; a failed request and a guest both count as
     * open, so the button then shows whenever a poster exists.
     */
    private void loadFloatState(int activityId) {
        if (LoginHelper.isLogin()) {
            viewModel.isSpecialAreaOpened(activityId).subscribe(new HttpObserver<>(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    updateFloatButton(aBoolean);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    updateFloatButton(true);
                }
            }));
        } else {
            updateFloatButton(true);
        }
    }

    private void updateFloatButton(boolean aBoolean) {
        // Shown only with a poster and an open result; the poster image is just preloaded into
        // Glide's cache, while the view shows the configured picture or, without one, the bundled
        // icon.
        if (poster != null && aBoolean) {
            jumpWxButton.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(ImageUrlUtils.getUrl(poster.getImgUrl()))
                    .centerCrop()
                    .dontAnimate()
                    .preload();
            //如果ConfigManager有缓存,加载cm图片
            String cmImgUrl = ConfigManager.getInstance().getValue(getContext(), "HOME_FLOAT_PICTURE");
            if (!TextUtils.isEmpty(cmImgUrl)) {
                Glide.with(getContext())
                        .load(cmImgUrl)
                        .placeholder(R.mipmap.ssx_btn_home_sus_live)
                        .centerCrop()
                        .dontAnimate()
                        .into(jumpWxButton);
            } else {
                jumpWxButton.setImageResource(R.mipmap.ssx_btn_home_sus_live);
            }

        } else {
            jumpWxButton.setVisibility(View.GONE);
        }
    }

    /**
     * 请求回调
     */
    private void onWxStatusReceived(BaseModel data) throws Exception {
        // Code 200 with data false shows the button and starts the countdown; any other code or a
        // true value hides both. getData must hold a Boolean for the cast.
        if (data.getCode() == 200 && !(boolean) data.getData()) {
            //不需要弹框则显示ASKTEACH
            askTeacherView.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            startCountDown();
        } else {
            //判断是否是统招手动发送引导信息
            if (LoginHelper.isUnifiedRecruit(getContext())) {
                // With the flag set, refreshLoginHint hides the button instead of querying again.
                LoginHelper.wxGuideSent = true;
            }
            askTeacherView.setVisibility(View.GONE);
            countDownView.setVisibility(View.GONE);
        }
        // The subscription is disposed and cleared once handled, so each query is answered once.
        if (!queryDisposable.isDisposed()) {
            queryDisposable.dispose();
        }
        queryDisposable = null;
    }


    @Override
    public void onClick(View view) {
        // For guests the floating button opens the register-benefits dialog, passing 1000 to
        // AppManager; for logged-in users it opens the poster's dialog.
        if (view.getId() == R.id.ssx_civ_home_jump_wxp_dialog) {
            if (!LoginHelper.isLogin()) {
                //未登陆点击弹框
                AppManager.getInstance().showDialog(getFragmentManager(), new NewRegisterBenefitsDialog(), NewRegisterBenefitsDialog.class.getSimpleName(), 1000, DialogConfig.DialogShowPosition.HOME_FRAGMENT);
            } else {
                //获取海报信息
                try {
                    // Reads "param" and "originalId" from the poster's jump JSON; a parameter that
                    // is not valid JSON ends in the catch with no dialog.
                    JSONObject jsonObject = new JSONObject(poster.getJumpParam());
                    String param = jsonObject.optString("param");
                    String originalId = jsonObject.optString("originalId");
                    JumpWxLPDialog jumpWxDialog = new JumpWxLPDialog();
                    jumpWxDialog.setData(null, poster.getImgUrl(), originalId, param, poster.getId());
                    jumpWxDialog.show(getFragmentManager(), "wx_dialog");
                    AppManager.getInstance().showDialog(getFragmentManager(), jumpWxDialog, JumpWxLPDialog.class.getSimpleName(), 1000, DialogConfig.DialogShowPosition.HOME_FRAGMENT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (view.getId() == R.id.tv_ask_teacher) {
            // Logs the click and calls jumpCareWxMini with 1; for unified recruitment it also
            // marks the guide sent, so the next refreshLoginHint hides the button.
            MobclickAgent.onEvent(getContext(), "Pop_up7_button");
            CareWxMiniUtils.jumpCareWxMini(requireActivity(), 1);
            if (LoginHelper.isUnifiedRecruit(requireContext())) {
                //统招后台手动发送，不使用前端定时任务
                LoginHelper.wxGuideSent = true;
                //延时开启学习计划设置定时任务
                FocusOnLearningPlannerUtils.INSTANCE.startDelayCheckLP(requireContext());
            }
        }
    }

    /**
     * Counts down to the next full hour on the local clock and restarts on finish, so the display
     * cycles hourly; e.g. at 14:45:30, lastSec is 3600 - 2700 - 30 = 870, giving 870000 ms, which
     * onTick formats as 00:14:30.
     */
    private void startCountDown() {
        long currentMills = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentMills);
        int second = calendar.get(Calendar.SECOND);
        int minute = calendar.get(Calendar.MINUTE);
        int lastSec = 3600 - minute * 60 - second;
        long millsInFuture = lastSec * 1000;
        // One timer is created and reused; later calls only reset its duration before starting it
        // again.
        if (countDownTimer == null) {
            countDownTimer = new TickCountDownTimer(millsInFuture, 1000) {
                @Override
                public void onTick(long millsUntilFinish) {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds,
                    // then folds days back into hours, so the hour field is not capped at 23; each
                    // field under 10 gets a leading zero.
                    long day = millsUntilFinish / (1000 * 60 * 60 * 24);
                    long timeLeft = millsUntilFinish - day * (1000 * 60 * 60 * 24);
                    long hour = timeLeft / (1000 * 60 * 60);
                    timeLeft = timeLeft - hour * (1000 * 60 * 60);
                    long minute = timeLeft / (1000 * 60);
                    timeLeft = timeLeft - minute * (1000 * 60);
                    long second = timeLeft / 1000;
                    hour = hour + 24 * day;
                    String countDownStr = (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":" +
                            (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":" +
                            (second < 10 ? "0" + second : String.valueOf(second));
                    countDownView.setText(countDownStr);
                }

                @Override
                public void onFinish() {
                    // Recomputes the span from the clock, so each cycle lines up with the next
                    // full hour again.
                    startCountDown();
                }
            };
        } else {
            countDownTimer.setMillisInFuture(millsInFuture);
        }
        countDownTimer.start();
    }


    @Override
    public void onEnter(int fromPosition) {
        // Entering the tab sets the status bar and tries the live tips, still subject to the
        // drawer and one-second guards.
        Log.e("HomeNewFragment", "onEnter");

        initImmersionBar();
        showLiveTips();
    }

    @Override
    public void onReenter(int fromPosition) {
        Log.e("HomeNewFragment", "onReenter");

    }

    @Override
    public void onExit(int toPosition) {
        Log.e("HomeNewFragment", "onExit");

    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Child fragments are not told when their parent is hidden or shown, so the state is
        // passed to contentFragment by hand.
        super.onHiddenChanged(hidden);
        visibleFlag = !hidden;
        if (contentFragment != null) {
            contentFragment.onHiddenChanged(hidden);
        }
        if (!hidden && LoginHelper.isLogin()) {
            CourseNoticeUtil.Companion.refreshCourseNotice(requireActivity());
        }
        // Becoming visible refreshes the status bar, the ask-teacher check and the clock-in
        // dialog.
        if (!hidden) {
            initImmersionBar();
            refreshLoginHint();
            clockService.checkShowClockDialog(getChildFragmentManager());
            Log.e("liveTips", "TAB切换到首页");
        }
    }

    private void refreshLoginHint() {
        // Runs only once askTeacherView is bound and the planner is enabled; a logged-in user is
        // queried unless unified recruitment already sent the guide, and others get the button and
        // countdown hidden.
        if (LoginHelper.isPlannerEnabled(getContext()) && askTeacherView != null) {
            if (LoginHelper.isLogin() && (!LoginHelper.isUnifiedRecruit(getContext()) ||
                    !LoginHelper.wxGuideSent)) {
                checkWxAddStatus();
            } else {
                askTeacherView.setVisibility(View.GONE);
                countDownView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppManager.getInstance().resume();
        // contentFragment is set in initView, which must have run before this point.
        contentFragment.onParentResume();
        if (!isHidden()) {
            // the clock-in dialog, for a logged-in user (the service asks nothing for a guest)
            clockService.checkShowClockDialog(getChildFragmentManager());
        }
        // visibleFlag stays false until the first onHiddenChanged, so a resume before any tab
        // switch skips this block.
        if (visibleFlag) {
            initImmersionBar();
            refreshLoginHint();
            Log.e("liveTips", "其它页面返回到首页");
        }
    }

    @Subscribe
    public void onLiveTipsDrawerEvent(LiveTipsDrawerEvent event) {
        // No thread mode is given, so this runs on the posting thread; states other than 1 and 2
        // leave drawerOpen unchanged.
        if (event.getState() == 1) {
            //直播 tips 展开中
            drawerOpen = true;
        } else if (event.getState() == 2) {
            drawerOpen = false;
        }
    }

    private void runLiveTips() {
        showLiveTips();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQbankZTToAppletEvent(QbankZTToAppletEvent event) {
        // With the planner enabled, its dialog opens with two event names; otherwise the flow goes
        // to the applet.
        if (LoginHelper.isPlannerEnabled(requireContext())) {
            FocusOnLearningPlannerUtils.INSTANCE.showDialog(requireContext(), "Pop_up1_pv", "Pop_up1_button");
        } else {
            QbankTransferHelper.getInstance().toApplet();
        }
    }

    /** The home's chapter rows: type 1 that chapter's practice, type 2 the chapter list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChapterExerciseEvent(ChapterExerciseEvent event) {
        if (event.getType() == 1) {
            QbankTransferHelper.toChapter(event.getChapterId());
        } else {
            QbankTransferHelper.toChapterList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initView and cancels the countdown so it stops writing to
        // countDownView.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
