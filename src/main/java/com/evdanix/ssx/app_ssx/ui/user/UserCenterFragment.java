/*
 * Drives a personal-center tab page: it binds views, then shows either a logged-out placeholder or
 * the user's profile, counters, best book coupon, mail tracking rows, a flash-sale card with a
 * live countdown, a poster banner and a conditional unlock banner. initView loads everything once,
 * and onEnter and onResume reload what may have changed. EventBus handlers for login, coupon and
 * SKU changes either reload at once or set enterType, so the next onResume or onEnter runs
 * refreshLoginState. RxJava subscriptions write their results straight into the bound views. Two
 * static fields, set through setPopupDismissed and setExamDays, are shared by all instances and
 * steer the unlock banner.
 */
package com.evdanix.ssx.app_ssx.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.duia.courses.uitls.CourseNoticeUtil;
import com.bumptech.glide.Glide;
import com.evdanix.duia_offline.ui.offlinecache.view.OfflineCacheActivity;
import com.evdanix.luntan_export.LunTanAppMiddlewareUtils;
import com.evdanix.luntan_export.bean.LTBaseModle;
import com.evdanix.posters.ui.PosterBannerView;
import com.evdanix.qbank_transfer.QbankServeListener;
import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.ui.LogisticsDetailsActivity;
import com.evdanix.ssx.app_ssx.ui.share.SSXShareActivity;
import com.evdanix.ssx.app_ssx.utils.BangWxMiniUtils;
import com.evdanix.ssx.app_ssx.utils.CareWxMiniUtils;
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils;
import com.evdanix.ssx.app_ssx.utils.QuestionHelper;
import com.evdanix.ssx.app_ssx.viewmodel.SSXUserInfoVM;
import com.evdanix.ssx.lib_common.http.HttpObserver;
import com.evdanix.ssx.lib_common.ssx.ConsultConstants;
import com.evdanix.ssx.lib_common.ssx.bean.FlashBean;
import com.evdanix.ssx.lib_common.ssx.bean.InvitationBean;
import com.evdanix.ssx.lib_common.ssx.bean.KeTangHttpResult;
import com.evdanix.ssx.lib_common.ssx.bean.MaxBookCouponBean;
import com.evdanix.ssx.lib_common.ssx.bean.UserMail;
import com.evdanix.ssx.lib_common.ssx.bean.UserMailDataBean;
import com.evdanix.ssx.lib_common.ssx.bean.UserMailList;
import com.evdanix.ssx.lib_common.ssx.bean.UserQbankSubjectInfo;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ui.base.TabBaseFragment;
import com.evdanix.ssx.lib_common.ui.widget.SsxScrollView;
import com.evdanix.ssx.lib_common.utils.ConfigHelper;
import com.evdanix.ssx.lib_common.utils.DateUtils;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.ImageUrlUtils;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.ssx.lib_common.utils.share.ShareHelper2;
import com.evdanix.ssx.robot_chat.BaseModel;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import duia.duiaapp.login.core.model.UserInfoEntity;

import sku.SkuHelper2;
import session.UserSession;

import api.ApiClientHolder;

import appconfig.AppConfigManager;


import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

import wxmini.WxMiniHelper;

import config.ConfigManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.clientZfb.PayChannel;
import pay.freelogin.WapJumpUtils;

import events.CouponEvent;
import events.LoginEvent;
import events.LoginStateEvent;
import event.SkuChangeEvent2;
import events.UserCenterRefreshEvent;

import rxutil.ResultTransformer;

/**
 * 个人中心页面
 */
public class UserCenterFragment extends TabBaseFragment implements View.OnClickListener {
    /**
     * 进入类型，不为 -1 时在进入或恢复页面时刷新登录状态
     */
    private int enterType = -1;
    /**
     * 是否已经执行了onEnter()方法
     */
    private boolean entered = false;
    /**
     * Its scroll offset drives the title bar alpha through the listener set up in initView.
     */
    private SsxScrollView scrollView;
    /**
     * Starts fully transparent and fades in over the first 100 pixels of scroll.
     */
    private ConstraintLayout titleBar;
    /**
     * Bound in initView, except the three flash-sale views (count down, goods type, save), which
     * are looked up only after the flash stub is inflated and stay null until a flash sale loads.
     */
    private TextView tvName, tvTitleBar, tvSubtitle, tvInvitationNum, tvDotInvitation, tvVideoNum, tvSubjectNum,
            tvFiveDate, tvFive, tvFiveDes, tvFlashCountDown, tvUnlockCountDown, tvFlashGoodsType, tvFlashSave;
    private ImageView ivAvatar;
    /**
     * flashView is the inflated flash-sale card; the other three are sections whose visibility
     * follows login state, the coupon result and the unlock-banner checks.
     */
    private View unlockLayout, planLayout, fiveCouponLayout, flashView;
    /**
     * Placeholder for the flash-sale card; a ViewStub can be inflated only once, which
     * flashInflated guards.
     */
    private ViewStub flashStub;
    /**
     * Cycles one row per mail tracking entry; it is emptied and hidden when no user is logged in
     * or the tab is left.
     */
    private ViewFlipper mailFlipper;
    protected PosterBannerView posterBannerView;
    /**
     * Set in initViewModel; loadUserInfo and loadFlashSale dereference it, so it has to be set
     * before they run.
     */
    private SSXUserInfoVM userInfoVM;
    /**
     * Countdown of the current flash sale; it is replaced on each showFlashSale and cancelled in
     * onDestroyView, so its ticks stop writing to released views.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set to true just before the stub is inflated, so later flash loads reuse flashView instead
     * of inflating again.
     */
    private boolean flashInflated = false;

    /**
     * 为 true 时下次不显示解锁横幅
     */
    private static boolean hideUnlockBanner = false;
    /**
     * 距离考试时间（天数）
     */
    private static int examDays = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ssx_user_center_fragment;
    }

    /**
     * Fills the header for a logged-in user. It first resets the counters to 0 and hides the
     * coupon so stale values do not linger, then starts separate requests for invitations, reply
     * count, profile and best coupon; each callback updates only its own views, so they may land
     * in any order.
     */
    @SuppressLint("CheckResult")
    private void loadUserInfo() {
        tvName.setVisibility(View.VISIBLE);
        tvSubtitle.setText("编辑个人资料");
        planLayout.setVisibility(View.VISIBLE);
        tvVideoNum.setText("0");
        tvInvitationNum.setText("0");

        // 获取邀请人数
        userInfoVM.getInvitation(LoginHelper.getUserId()).subscribe(new HttpObserver<>(new Consumer<InvitationBean>() {
            @Override
            public void accept(InvitationBean invitationBean) throws Exception {
                // Replaces the 0 set above with the invitation view count.
                tvInvitationNum.setText(String.valueOf(invitationBean.getViewNum()));
            }
        }));
        loadReplyCount();
        // 获取用户信息
        userInfoVM.getUserInfo().subscribe(new HttpObserver<>(new Consumer<UserInfoEntity>() {
            @Override
            public void accept(UserInfoEntity userInfoEntity) throws Exception {
                tvName.setText(userInfoEntity.getUsername());
                tvTitleBar.setText(userInfoEntity.getUsername());
                // The avatar URL goes through ImageUrlUtils.getFullUrl; the default avatar shows
                // while loading.
                Glide.with(UserCenterFragment.this).load(ImageUrlUtils.getFullUrl(userInfoEntity.getPicUrl()))
                        .placeholder(R.drawable.ssx_user_avatar_default)
                        .into(ivAvatar);
            }
        }));
        // The watched-video count is read synchronously, not through a request.
        int userWatchVideoNum = VideoTransferHelper.getInstance().getUserWatchVideoNum();
        tvVideoNum.setText(String.valueOf(userWatchVideoNum));

        // Stays hidden until the coupon request succeeds, so a failed or absent coupon leaves no
        // card.
        fiveCouponLayout.setVisibility(View.GONE);
        // 获取商城卡券
        userInfoVM.getMaxBookCoupon(LoginHelper.getUserId(), ChannelHelper2.getSkuId(getActivity()),
                        AppConfigManager.getInstance().getAppType())
                .subscribe(new HttpObserver<>(
                        new Consumer<MaxBookCouponBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void accept(MaxBookCouponBean maxBookCouponBean) throws Exception {
                tvFiveDes.setText(maxBookCouponBean.name);
                tvFive.setText(maxBookCouponBean.discount);
                fiveCouponLayout.setVisibility(View.VISIBLE);
                // Shows the validity range as "(start-end)", with both ends formatted yyyy.MM.dd.
                tvFiveDate.setText("(" + DateUtils2.format(maxBookCouponBean.startDate, "yyyy.MM.dd")
                        + "-" + DateUtils2.format(maxBookCouponBean.endDate, "yyyy.MM.dd") + ")");

                // The cache is keyed by the SKU id turned into a String and is compared with the
                // fetched coupon by id.
                MaxBookCouponBean cache = ChannelHelper2.getMaxBookCoupon(getContext(),
                        ChannelHelper2.getSkuId(getActivity()) + "");
                // The coupon is cached again when nothing is cached yet, when it is a different
                // coupon, or when it is the same coupon and still unread. A read coupon with the
                // same id stays cached as read, so the event is not posted for it again.
                if (cache == null || cache.id != maxBookCouponBean.id || !cache.isUread) {
                    ChannelHelper2.saveMaxBookCoupon(getContext(), ChannelHelper2.getSkuId(getActivity()) + "",
                            maxBookCouponBean);
                    EventBus.getDefault().post(new LoginStateEvent(-1));
                }
            }
        },
                        new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure the card stays hidden and LoginStateEvent(1) is posted, the same
                // value the logged-out path of refreshLoginState posts.
                fiveCouponLayout.setVisibility(View.GONE);
                EventBus.getDefault().post(new LoginStateEvent(1));
            }
        }));
    }

    /**
     * Requests the flash sale for the current SKU; success shows the card and restarts its
     * countdown, failure hides it. It runs from initView, on SKU change and again each time a
     * countdown finishes, so it may run many times for one view.
     */
    private void loadFlashSale() {
        userInfoVM.getFlash(ChannelHelper2.getSkuId(getActivity())).subscribe(new HttpObserver<>(new Consumer<FlashBean>() {
            @Override
            public void accept(FlashBean flashBean) throws Exception {
                try {
                    // Only the first success inflates; ViewStub.inflate removes the stub from its
                    // parent, so a second call would fail.
                    if (!flashInflated) {
                        flashInflated = true;
                        flashView = flashStub.inflate();
                    }
                    flashView.setVisibility(View.VISIBLE);
                    // The child views are looked up on every success; each time they come from the
                    // same inflated card.
                    tvFlashCountDown = flashView.findViewById(R.id.ssx_tv_flash_count_down);
                    tvFlashGoodsType = flashView.findViewById(R.id.ssx_tv_flash_goods_type);
                    tvFlashSave = flashView.findViewById(R.id.ssx_tv_flash_save);
                    showFlashSale(flashBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    flashStub.setVisibility(View.VISIBLE);
                    showFlashSale(flashBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Hides the card when the request fails; once a stub is inflated,
                // ViewStub.setVisibility is applied to the inflated view.
                flashStub.setVisibility(View.GONE);
            }
        }));
    }

    /**
     * Fills the flash card: the goods type label for comType 4 or 6 (any other value leaves the
     * previous label), the saved amount with the number in red, the click target, and a countdown
     * to panicEndDate.
     */
    private void showFlashSale(FlashBean flashBean) {
        if (flashBean.comType == 4) {
            tvFlashGoodsType.setText("图书");
        } else if (flashBean.comType == 6) {
            tvFlashGoodsType.setText("直播课");
        }
        SpannableStringBuilder spanStr = new SpannableStringBuilder("帮你省");
        spanStr.append(String.valueOf(flashBean.economyMoney));
        spanStr.append("元");
        // Colors only the amount digits. Example: economyMoney 25 gives "帮你省25元" of length 6, so
        // the span runs from 6-2-1 = 3 to 6-1 = 5, covering "25" and leaving the trailing 元
        // uncolored.
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF564E")), spanStr.length() - String.valueOf(flashBean.economyMoney).length() - 1, spanStr.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvFlashSave.setText(spanStr);

        // The listener is set again on each call and captures this flashBean, so a click opens the
        // goods detail of the latest sale by its id.
        flashView.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "Personal_center_flash_sale");
            MobclickAgent.onEvent(getActivity(), "wd_xsqg");
            com.evdanix.ssx.app_ssx.ConsultNavigator.openGoodsDetail(getActivity(), String.valueOf(flashBean.id), PayChannel.other);
        });
        // Remaining time in milliseconds; panicEndDate is subtracted from the device clock, so it
        // is taken as epoch milliseconds.
        long time = flashBean.panicEndDate;
        long ttime = System.currentTimeMillis();
        long stime = time - ttime;
        // The timer held before is cancelled, so a reload from onFinish or a SKU change replaces it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // A sale that has already ended starts no timer, so the countdown text keeps its last
        // value and no reload is triggered by onFinish.
        if (stime <= 0) {
            return;
        }
        // Ticks once a second; when it finishes, loadFlashSale fetches the sale again, which shows
        // the next one or hides the card on failure.
        countDownTimer = new CountDownTimer(stime, 1000) {
            @Override
            public void onTick(long l) {
                // Splits the remaining milliseconds into days, hours, minutes and seconds.
                // Example: l = 90061000 gives day 1, hour (90061000-86400000)/3600000 = 1, min 1
                // and s 1.
                long day = l / (1000 * 60 * 60 * 24);
                long hour = (l - day * 24 * 3600 * 1000) / (1000 * 60 * 60);
                long min = (l - day * 24 * 3600 * 1000 - hour * 3600 * 1000) / (1000 * 60);
                long s = (l - day * 24 * 3600 * 1000 - hour * 3600 * 1000 - min * 1000 * 60) / 1000;

                // Days are folded into the hour field, so the example shows "25:01:01"; each part
                // is zero-padded below 10, and hours above 99 print all their digits.
                String hourStr = (hour + day * 24) < 10 ? "0" + (hour + day * 24) + "" : (hour + day * 24) + "";
                String minStr = min < 10 ? "0" + min + "" : min + "";
                String sStr = s < 10 ? "0" + s + "" : s + "";
                String dStr = hourStr + ":" + minStr + ":" + sStr;
                tvFlashCountDown.setText("距结束 " + dStr);
            }

            @Override
            public void onFinish() {
                loadFlashSale();
            }

        };
        countDownTimer.start();
    }

    /**
     * Decides the unlock banner on each resume and on UserCenterRefreshEvent. It can show only
     * when the planner is enabled, the Pop_up12_banner config is not "false", the user is logged
     * in and no dismissal is pending; checkUserAddWx then sets its visibility.
     */
    private void showUnlockBanner() {
        String flag = ConfigManager.getInstance().getConfig(requireContext(), "Pop_up12_banner");
        if (LoginHelper.isPlannerEnabled(requireContext()) && !"false".equals(flag) && LoginHelper.isLogin()
                && !hideUnlockBanner) {
            // In planner Wx mode a remembered LoginHelper.addedWx hides the banner without a
            // request; otherwise, and in the other mode every time, checkUserAddWx asks the
            // server.
            if (LoginHelper.isPlannerWxMode(getContext())) {
                if (LoginHelper.addedWx) {
                    // 用户已添加微信
                    unlockLayout.setVisibility(View.GONE);
                } else {
                    checkUserAddWx();
                }
            } else {
                checkUserAddWx();
            }

            String str = "祝你逢考必过！";
            // A positive examDays replaces the default greeting: for example 12 is formatted into
            // the countdown sentence, while 0 or a negative value keeps the greeting.
            if (examDays > 0) {
                str = String.format(Locale.CHINA, "距离考试还有 %1$d 天", examDays);
            }
            tvUnlockCountDown.setText(str);
            // The listener is attached while the server check may still be pending, so the banner
            // is clickable as soon as it shows.
            unlockLayout.setOnClickListener(this::onBannerPopupClick);
        } else {
            // Any failed condition, a pending dismissal included, hides the banner and clears the
            // flag, so one dismissal suppresses only one evaluation.
            hideUnlockBanner = false;
            unlockLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A 200 code with true data hides the banner; any other answer, or an error, shows it. In
     * planner Wx mode a positive answer is stored in LoginHelper.addedWx, so later
     * showUnlockBanner calls skip the request.
     */
    private void checkUserAddWx() {
        FocusOnLearningPlannerUtils.INSTANCE.queryUserAddWx(requireContext()).subscribe(new Consumer<BaseModel<Boolean>>() {
            @Override
            public void accept(BaseModel<Boolean> result) throws Exception {
                Log.e("luyang", "下发jumpToWXContacts = true不再弹框777:" + result.getData());
                if (result.getCode() == 200 && result.getData()) {
                    unlockLayout.setVisibility(View.GONE);
                    if (LoginHelper.isPlannerWxMode(getContext())) {
                        // 用户已添加微信
                        LoginHelper.addedWx = true;
                    }
                } else {
                    unlockLayout.setVisibility(View.VISIBLE);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                unlockLayout.setVisibility(View.VISIBLE);
            }
        }).isDisposed();
    }

    /**
     * Logs the tap and opens the mini program through CareWxMiniUtils with argument 1; in planner
     * Wx mode it also marks the contact as added and starts the delayed check, so the next
     * showUnlockBanner hides the banner without querying.
     */
    private void onBannerPopupClick(View view) {
        MobclickAgent.onEvent(getContext(), "Pop_up12_banner");
        CareWxMiniUtils.jumpCareWxMini(requireActivity(), 1);
        if (LoginHelper.isPlannerWxMode(requireContext())) {
            LoginHelper.addedWx = true;
            FocusOnLearningPlannerUtils.INSTANCE.startDelayCheckLP(requireContext());
        }
    }

    /**
     * Binds views and listeners, registers with EventBus (undone in onDestroyView), then runs the
     * first loads: login state, poster banner, flash sale, and mails when logged in. Every view is
     * bound before refreshLoginState because that call writes to them.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        initImmersionBar();
        EventBus.getDefault().register(this);
        // 设置 item
        LoginHelper.setOnClick(rootView.findViewById(R.id.ssx_user_set), this);

        titleBar = rootView.findViewById(R.id.status_title_bar);
        scrollView = rootView.findViewById(R.id.scrollView);

        // 顶部个人信息模块
        tvName = rootView.findViewById(R.id.ssx_tv_name);
        tvTitleBar = rootView.findViewById(R.id.tv_title_bar);
        LoginHelper.setOnClick(tvName, this);
        tvSubtitle = rootView.findViewById(R.id.tv_user_subtitle);
        LoginHelper.setOnClick(tvSubtitle, this);
        ivAvatar = rootView.findViewById(R.id.ssx_cv_avatar);
        LoginHelper.setOnClick(ivAvatar, this);
        LoginHelper.setOnClick(rootView.findViewById(R.id.ssx_iv_arrow_right), this);
        planLayout = rootView.findViewById(R.id.ssx_cl_plan);

        // 邀请管理和视频时长
        View rlInvitation = rootView.findViewById(R.id.ssx_rl_invitation);
        tvInvitationNum = rootView.findViewById(R.id.ssx_tv_invitation_num);
        tvDotInvitation = rootView.findViewById(R.id.tv_dot_invitation);
        tvVideoNum = rootView.findViewById(R.id.ssx_tv_video_num);
        tvSubjectNum = rootView.findViewById(R.id.ssx_tv_subject_num);
        if (AppConfigManager.getInstance().getAppType() == 12) {
            // 该应用不显示刷题数
            tvSubjectNum.setVisibility(View.GONE);
            rootView.findViewById(R.id.ssx_tv_subject).setVisibility(View.GONE);
        } else {
            tvSubjectNum.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ssx_tv_subject).setVisibility(View.VISIBLE);
        }

        // The invitation row has its own handler instead of going through onClick.
        LoginHelper.setOnClick(rlInvitation, this::onInvitationClick);

        flashStub = rootView.findViewById(R.id.vs_flash);

        LoginHelper.setOnClick(rootView.findViewById(R.id.ssx_c_recommend_friend), this);
        LoginHelper.setOnClick(rootView.findViewById(R.id.ssx_tv_ability_development), this);
        LoginHelper.setOnClick(rootView.findViewById(R.id.ssx_c_drawing_data), this);

        mailFlipper = rootView.findViewById(R.id.vf_user_mail);

        // 解锁横幅
        unlockLayout = rootView.findViewById(R.id.ll_unlock);
        tvUnlockCountDown = rootView.findViewById(R.id.tv_unlock_count_down);

        // 图书优惠券模块
        fiveCouponLayout = rootView.findViewById(R.id.cl_five_coupon);
        LoginHelper.setOnClick(fiveCouponLayout, this);
        tvFiveDate = rootView.findViewById(R.id.ssx_tv_five_date);
        tvFive = rootView.findViewById(R.id.ssx_tv_five);
        tvFiveDes = rootView.findViewById(R.id.ssx_tv_five_des);
        LoginHelper.setOnClick(rootView.findViewById(R.id.ssx_tv_five_use), this);

        // 课程缓存，提问记录、题库错题、提问收藏
        LoginHelper.setOnClick(rootView.findViewById(R.id.tv_course_cache), this);
        LoginHelper.setOnClick(rootView.findViewById(R.id.tv_question_record), this);
        LoginHelper.setOnClick(rootView.findViewById(R.id.tv_question_error), this);
        LoginHelper.setOnClick(rootView.findViewById(R.id.tv_question_collection), this);

        ShareHelper2.with(getActivity()).loadShareImage(getActivity(), R.mipmap.ssx_share_bg_img);
        posterBannerView = rootView.findViewById(R.id.user_center_poster_banner);
        refreshLoginState();
        loadPosterBanner();
        loadFlashSale();
        // Mails need a logged-in user, so a logged-out page hides the flipper instead of sending a
        // request.
        if (LoginHelper.isLogin()) {
            loadMails();
        } else {
            mailFlipper.setVisibility(View.GONE);
        }
        titleBar.setAlpha(0f);
        scrollView.setOnScrollListener(new SsxScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // Alpha grows linearly over the first 100 pixels, e.g. y = 50 gives 0.5, and stays
                // at 1 beyond that.
                if (y < 100) {
                    titleBar.setAlpha(y / 100f);
                } else {
                    titleBar.setAlpha(1f);
                }
            }
        });
    }

    /**
     * Switches between the logged-in fill and the logged-out placeholder; it runs from initView
     * and, when enterType marks a pending refresh, from onEnter and onResume.
     */
    private void refreshLoginState() {
        if (LoginHelper.isLogin()) {
            loadUserInfo();
        } else {
            //未登录状态
            showLoggedOutState();
            // Posts the same LoginStateEvent(1) as the coupon failure path in loadUserInfo.
            EventBus.getDefault().post(new LoginStateEvent(1));
        }
    }

    @Override
    public void initViewModel() {
        // Scoped to this fragment, so the same view model is returned for as long as the fragment
        // lives.
        userInfoVM = ViewModelProviders.of(this).get(SSXUserInfoVM.class);
    }

    /**
     * Fetches the question-bank stats of the current SKU as a JSON string, parses it with Gson
     * into UserQbankSubjectInfo and shows the done-question count; onError leaves the last shown
     * number.
     */
    private void loadSubjectCount() {
        long skuId = SkuHelper2.getSkuId(getContext());
        QbankTransferHelper.getUserInfoOnLine(skuId, SkuHelper2.getSkuCode(getContext(), skuId), new QbankServeListener<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                gson = gson.newBuilder().create();
                UserQbankSubjectInfo info = gson.fromJson(s, new TypeToken<UserQbankSubjectInfo>() {
                }.getType());
                tvSubjectNum.setText(String.valueOf(info.getDoTitleCount()));
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Dispatches clicks by view id. The settings and profile branches set enterType to 2 and
     * openInvitation sets it to 0, so the page reruns refreshLoginState when it resumes or is
     * entered again.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ssx_user_set) {
            enterType = 2;
            MobclickAgent.onEvent(getActivity(), "ucshezhi");
            MobclickAgent.onEvent(getActivity(), "wd_sz");
            ARouter.getInstance().build("/ssx/user/SSXSettingActivity")
                    .navigation();
        } else if (view.getId() == R.id.ssx_tv_name || view.getId() == R.id.ssx_cv_avatar || view.getId() == R.id.ssx_iv_arrow_right || view.getId() == R.id.tv_user_subtitle) {
            enterType = 2;
            String clickId = "";
            // Avatar, arrow and subtitle share one source id and the name has another; it is
            // passed to toLogin only when the user is not logged in.
            if (view.getId() == R.id.ssx_cv_avatar || view.getId() == R.id.ssx_iv_arrow_right || view.getId() == R.id.tv_user_subtitle) {
                MobclickAgent.onEvent(getActivity(), "sytouxian");
                clickId = "r_txzc_myregister";
            } else if (view.getId() == R.id.ssx_tv_name) {
                clickId = "r_wdzcwz_myregister";
            }
            if (LoginHelper.isLogin()) {
                if (view.getId() == R.id.tv_user_subtitle) {
                    MobclickAgent.onEvent(getActivity(), "wd_bjgrzl");
                }
                LoginHelper.toUserInfo(requireActivity());
            } else {
                enterType = 2;
                MobclickAgent.onEvent(getActivity(), "uczhuce");
                LoginHelper.toLogin(getContext(), ChannelHelper2.getSkuId(getContext()), "my_index", clickId);
            }
        } else if (view.getId() == R.id.ssx_tv_mini_letter) {
            // Only app types 35 and 49 handle this view, each with its own page path; any other
            // type does nothing.
            if (AppConfigManager.getInstance().getAppType() == 35) {
                WxMiniHelper.openMiniProgram(view.getContext(), "gh_38d220f69cb5", "pages/index/classify?type=14");
            } else if (AppConfigManager.getInstance().getAppType() == 49) {
                WxMiniHelper.openMiniProgram(view.getContext(), "gh_38d220f69cb5", "pages/index/classify?type=10");
            }
        } else if (view.getId() == R.id.ssx_c_recommend_friend) {
            MobclickAgent.onEvent(getActivity(), "ucziliao");
            MobclickAgent.onEvent(getActivity(), "wd_zllq_icon");
            com.evdanix.ssx.app_ssx.ConsultNavigator.openConsult(getContext(), "my_index", "c_grzxlqzlzx_myconsult",
                    ConsultConstants.CONSULT_POSITION, "c_grzxlqzlzx_myconsult");
        } else if (R.id.ssx_tv_ability_development == view.getId()) {
            MobclickAgent.onEvent(getActivity(), "ucnengli");
            MobclickAgent.onEvent(getActivity(), "wd_nlts_icon");
            // The SKU id is cast to int and matched against a fixed set; those SKUs open through
            // BangWxMiniUtils with argument 14, all others open a mini program page directly.
            int appId = (int) SkuHelper2.getSkuId(getContext());
            if (appId == 2
                    || appId == 3
                    || appId == 8
                    || appId == 13
                    || appId == 44
                    || appId == 16
                    || appId == 17) {
                BangWxMiniUtils.jumpBangWxMini(getContext(), 14);
            } else {
                WxMiniHelper.openMiniProgram(getContext(), "gh_21f80ebb756d", "pages/index/classify");
            }
        } else if (R.id.ssx_c_drawing_data == view.getId()) {
            MobclickAgent.onEvent(getActivity(), "uctuijian");
            MobclickAgent.onEvent(getActivity(), "wd_tjhy_icon");
            startActivity(new Intent(getActivity(), SSXShareActivity.class));
            getActivity().overridePendingTransition(R.anim.ssx_bottom_in, R.anim.ssx_bottom_silent);
        } else if (R.id.ssx_tv_five_use == view.getId() || view.getId() == R.id.cl_five_coupon) {
            MobclickAgent.onEvent(getActivity(), "wd_tsyhq");
            // Marks the cached coupon as read before leaving, so a later loadUserInfo that fetches
            // the same id neither saves it again nor posts the event.
            MaxBookCouponBean cache = ChannelHelper2.getMaxBookCoupon(getContext(), ChannelHelper2.getSkuId(getActivity()) + "");
            cache.isUread = true;
            ChannelHelper2.saveMaxBookCoupon(getContext(), ChannelHelper2.getSkuId(getActivity()) + "", cache);
            ConfigHelper.getInstance().fromBookShop = true;
            WapJumpUtils.jumpToBookShop(getActivity(), ChannelHelper2.getSkuId(getActivity()) + "", 1, "my_index");
            // Posts LoginStateEvent(1), the value the logged-out and coupon-failure paths also
            // post.
            EventBus.getDefault().post(new LoginStateEvent(1));
        } else if (R.id.tv_course_cache == view.getId()) {
            // The offline cache needs a login; a logged-out tap goes to the login page with the
            // avatar source id and stops here.
            if (!LoginHelper.isLogin()) {
                LoginHelper.toLogin(requireContext(), ChannelHelper2.getSkuId(requireContext()), "my_index", "r_txzc_myregister");
                return;
            }
            // When the planner is enabled and its dialog is due, the dialog is shown instead of
            // the offline cache page.
            if (LoginHelper.isPlannerEnabled(requireContext()) && LoginHelper.shouldShowPlannerDialog(requireContext())) {
                FocusOnLearningPlannerUtils.INSTANCE.showDialog(
                        requireContext(),
                        "Pop_up4_pv",
                        "Pop_up4_button");
            } else {
                MobclickAgent.onEvent(getActivity(), "wd_kchc_icon");
                MobclickAgent.onEvent(requireContext(), "uchuancun");
                Intent intent = new Intent(requireContext(), OfflineCacheActivity.class);
                requireContext().startActivity(intent);
            }
        } else if (R.id.tv_question_record == view.getId()) {
            MobclickAgent.onEvent(getActivity(), "wd_ctjl_icon");
            QuestionHelper.openRecord(requireContext());
        } else if (R.id.tv_question_error == view.getId()) {
            MobclickAgent.onEvent(getActivity(), "wd_ctj_icon");
            QuestionHelper.openWrongQuestions(requireContext());
        } else if (R.id.tv_question_collection == view.getId()) {
            MobclickAgent.onEvent(getActivity(), "wd_xtsc_icon");
            QuestionHelper.openCollection(requireContext());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginEvent(LoginEvent event) {
        enterType = 0;
        loadPosterBanner();
        if (1 == event.getType()) {
            //登陆成功
            loadUserInfo();
            LoginHelper.onLoginSuccess(getContext());
            loadSubjectCount();
            loadMails();
        } else if (2 == event.getType()) {
            showLoggedOutState();
        }
    }

    @Override
    public void onEnter(int curIndex) {
        initImmersionBar();
        entered = true;
        Log.e("on Tab user", "onEnter");
        // The pending refresh runs once; resetting to -1 keeps onResume from repeating it.
        if (enterType != -1) {
            refreshLoginState();
            enterType = -1;
        }
        if (LoginHelper.isLogin()) {
            loadSubjectCount();
            loadMails();
            loadReplyCount();
        } else {
            mailFlipper.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReenter(int curIndex) {
        Log.e("on Tab user", "onReenter");
    }

    @Override
    public void onExit(int curIndex) {
        Log.e("on Tab user", "onExit");
        entered = false;
        // Only a logged-in page has mail rows to clear; the logged-out paths already hide the
        // flipper.
        if (LoginHelper.isLogin()) {
            if (mailFlipper != null) {
                mailFlipper.setAutoStart(false);
                mailFlipper.stopFlipping();
                // Views are cleared on exit; onEnter loads and shows the mails again.
                mailFlipper.removeAllViews();
                mailFlipper.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        Log.d("onResume", "enterType = " + enterType);
        super.onResume();
        if (enterType != -1) {
            refreshLoginState();
            enterType = -1;
        }
        showUnlockBanner();
    }


    /**
     * 未登陆状态
     */
    private void showLoggedOutState() {
        tvName.setVisibility(View.VISIBLE);
        tvName.setText("欢迎来到随身学");
        tvTitleBar.setText("欢迎来到随身学");
        tvSubtitle.setText("点击登陆 更多精彩");
        planLayout.setVisibility(View.VISIBLE);
        ivAvatar.setImageResource(R.drawable.ssx_user_avatar_default);
        fiveCouponLayout.setVisibility(View.GONE);
        tvVideoNum.setText("0");
        tvInvitationNum.setText("0");
        tvDotInvitation.setVisibility(View.GONE);
        tvSubjectNum.setText("0");
        // no user, no mailing: the last user's rows go
        mailFlipper.stopFlipping();
        mailFlipper.removeAllViews();
        mailFlipper.setVisibility(View.GONE);
    }


    @Override
    public void onPause() {
        super.onPause();
        Log.d("onPause", "2");
    }

    /**
     * 优惠券的event接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendCoupon(CouponEvent event) {
        // Only marks a refresh as pending; the coupon card is reloaded by refreshLoginState on the
        // next onResume or onEnter.
        enterType = 0;
    }

    /**
     * 切换商品的时候通知刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchSkuEvent(SkuChangeEvent2 event) {
        // 置为 0，下次进入页面时刷新登录状态
        enterType = 0;
        // Banner and flash sale depend on the SKU and are reloaded now; showFlashSale cancels the
        // old countdown before starting a new one.
        loadPosterBanner();
        loadFlashSale();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserCenterRefreshEvent(UserCenterRefreshEvent event) {
        // Evaluates the unlock banner again without waiting for a resume.
        showUnlockBanner();
    }

    /**
     * 加载物流信息
     */
    private void loadMails() {
        // Requests mail tracking for the user and SKU on the io scheduler and handles the answer
        // on the main thread, since showMails writes to views; errors go to ignoreError, so the
        // current rows stay as they were.
        long userId = UserSession.getUserId();
        long skuId = SkuHelper2.getSkuId(getContext());
        ApiClientHolder.getInstance().getService().getUserMail(userId, (int) skuId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(KeTangHttpResult::getResInfo)
                .subscribe(this::showMails, UserCenterFragment::ignoreError).isDisposed();
    }

    /**
     * Empty error handler; passing it keeps RxJava from raising the error as unhandled.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    private void showMails(UserMail info) throws Exception {
        List<UserMailList> list = info.getMailList();
        // The mails of this answer replace those shown (the page loads them on start and on entry);
        // an empty or null list hides the row.
        mailFlipper.stopFlipping();
        mailFlipper.removeAllViews();
        if (list == null || list.isEmpty()) {
            mailFlipper.setVisibility(View.GONE);
            return;
        }
        mailFlipper.setVisibility(View.VISIBLE);

        // One row per mail: cover image, status, and the time and text of its first data entry;
        // each row opens that mail when tapped.
        for (UserMailList bean : list) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ssx_user_center_mail, null);
            ImageView iv = view.findViewById(R.id.iv_icon);
            TextView state = view.findViewById(R.id.tv_state);
            TextView time = view.findViewById(R.id.tv_time);
            TextView content = view.findViewById(R.id.tv_content);
            view.setOnClickListener(v -> onMailClick(bean, v));

            Glide.with(iv)
                    .load(ImageUrlUtils.getFullUrl(bean.getCoverUrl()))
                    .into(iv);
            state.setText(bean.getStatus());
            if (bean.getData() != null && !bean.getData().isEmpty()) {
                // Only the first data entry is shown; its time is parsed with the pattern
                // yyyy/MM/dd HH:mm:ss and shown as MM-dd HH:mm.
                UserMailDataBean dataBean = bean.getData().get(0);
                time.setText(DateUtils2.format(DateUtils.parseTime(dataBean.
                        getTime(),
                        "yyyy/MM/dd HH:mm:ss"), "MM-dd HH:mm"));
                content.setText(dataBean.getContext());
            } else {
                // Rows without data entries clear both texts.
                time.setText(null);
                content.setText(null);
            }
            mailFlipper.addView(view);
        }
        if (list.size() > 1) {
            // 只有一条数据时不轮播
            mailFlipper.setAutoStart(true);
            mailFlipper.startFlipping();
        }
    }

    /**
     * Logs the tap and opens the logistics detail screen for that mail.
     */
    private void onMailClick(UserMailList mail, View view) {
        MobclickAgent.onEvent(requireContext(), "wd_wl_card");
        LogisticsDetailsActivity.Companion.go(requireContext(), mail);
    }

    // 我的邀请
    private void onInvitationClick(View v) {
        openInvitation();
    }

    // 进入我的邀请页面
    private void openInvitation() {
        // A logged-out user gets a toast instead of navigation; a logged-in one sets enterType, so
        // the page refreshes on return.
        if (!LoginHelper.isLogin()) {
            ToastHelper.showToast("请登录后查看");
            return;
        }

        enterType = 0;
        MobclickAgent.onEvent(getContext(), "wd_xxtz_icon");
        ARouter.getInstance().build("/ssx/user/MyInvitationActivity").navigation();
    }

    // 论坛回复数
    private void loadReplyCount() {
        // Shows the invitation dot when the forum reply count string is non-empty and not "0": "3"
        // shows it, while "0", an empty string or an error hides it.
        long userId = UserSession.getUserId();
        LunTanAppMiddlewareUtils.getMyReplyCountString(userId).compose(new ResultTransformer<>())
                .subscribe(new HttpObserver<>(new Consumer<LTBaseModle<String>>() {
                    @Override
                    public void accept(LTBaseModle<String> ltBaseModle) throws Exception {
                        if (!TextUtils.isEmpty(ltBaseModle.getResInfo()) && !"0".equals(ltBaseModle.getResInfo())) {
                            tvDotInvitation.setVisibility(View.VISIBLE);
                        } else {
                            tvDotInvitation.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tvDotInvitation.setVisibility(View.GONE);
                    }
                }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        initImmersionBar();
        if (!hidden && LoginHelper.isLogin()) {
            CourseNoticeUtil.Companion.refreshCourseNotice(requireActivity());
        }
    }


    private void initImmersionBar() {
        // Dark status bar text over the transenter color, applied on creation, on tab entry and on
        // each visibility change.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transenter)
                .init();
    }

    private void loadPosterBanner() {
        posterBannerView.fetchBannerData("0", 2);
    }

    /**
     * Sets the dismissal flag shared by all instances; true makes the next showUnlockBanner hide
     * the banner once and then clear the flag.
     */
    public static void setPopupDismissed(boolean boo) {
        hideUnlockBanner = boo;
    }

    /**
     * Stores the days until the exam for all instances; the banner text picks it up on the next
     * showUnlockBanner.
     */
    public static void setExamDays(int days) {
        examDays = days;
    }
}
