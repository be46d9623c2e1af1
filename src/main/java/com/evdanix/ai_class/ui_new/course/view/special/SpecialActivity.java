/*
 * Runs the course page of a special class: it checks the class bean, syncs its sku info, hosts
 * SpecialCourseFragment in fl_container and forwards loaded chapters to it. As the header scrolls,
 * onOffsetChanged blends the top bar and status bar from statusBarColor to whiteColor and feeds
 * the same fraction to expectAnim, which swaps each white icon for its black twin. The download,
 * service, red-packet and study-QR entries are shown or hidden from class fields. The flags
 * downloadEnabled, serviceEnabled and hasRedpack then set where the star-kids and red-packet
 * dialogs fly in from and shrink back to. findView must bind the views before initExpectAnim reads
 * them.
 */
package com.evdanix.ai_class.ui_new.course.view.special;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanix.ai_class.R;
import com.evdanix.ai_class.dialog.CourseStarKidsDialog;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.ClassShortInfo;
import com.evdanix.ai_class.event.HandleDownShowEvent;
import com.evdanix.ai_class.hepler.SobotHelper;
import com.evdanix.ai_class.ui.aiclass.other.InterviewTagHelper;
import com.evdanix.ai_class.ui_new.course.view.base.ClassBaseActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.module_frame.ai_class.ClassListBean;
import com.evdanix.tool_core.dialog.CourseLivingRedDialog;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressDialog;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.core.Expectations;
import com.gyf.immersionbar.ImmersionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import callback.DimensionCallback;
import contract.SpecialInteraction;
import listener.AnimDismissListener;
import listener.DismissCallback;
import listener.ShowListener;
import network.NetworkUtils2;
import share.ShareLoadingView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter callbacks declared by SpecialInteraction, such as red-packet titles, class
 * info and chapters. It also serves as ShareLoadingView by showing and hiding a progress dialog.
 */
public class SpecialActivity extends ClassBaseActivity implements SpecialInteraction, ShareLoadingView {

    /**
     * 下载和资讯按钮的状态(显示隐藏)
     */
    private boolean downloadEnabled = true;
    /**
     * Set false in initViews when the class has no service, and never set back to true. Both flags
     * are read when the dialog animations compute their offsets; each shown entry subtracts a
     * fixed dp amount.
     */
    private boolean serviceEnabled = true;
    /**
     * 返回、下载和资讯按钮
     */
    private ImageView backBlackIcon;
    /**
     * Each top-bar entry has a white and a black icon; expectAnim decides which of the pair is
     * seen for the current scroll fraction.
     */
    private ImageView backWhiteIcon;
    private ImageView downloadBlackIcon;
    private ImageView downloadWhiteIcon;
    /**
     * Hidden and shown together with the two download icons.
     */
    private View downloadRightView;
    private ImageView zxBlackIcon;
    private ImageView zxWhiteIcon;
    private View zxRightView;
    /*红包直播*/
    private boolean hasRedpack;
    /** 专属班课程表Fragment */
    private SpecialCourseFragment specialFragment;
    /* 根据偏移量变换topLayout的颜色，实现渐变效果*/
    private View topLayoutView;
    /** 初始化各种效果动画 */
    private ExpectAnim expectAnim;
    /* 加载中弹窗 */
    private ProgressDialog progressDialog;
    /* 红包icon GIF 显示、数据 、dialog */
    private LottieAnimationView redGifView;
    /**
     * Cache of the last list given to showLivingRedDialog. When it is non-empty, a tap on the red
     * icon reopens the dialog without asking the presenter again. The list is passed to the
     * dialog's setTitles.
     */
    private ArrayList<String> redPackUrls;
    /**
     * Replaced by a new dialog on every non-empty showLivingRedDialog call.
     */
    private CourseLivingRedDialog livingRedDialog;
    /* 学习二维码入口icon */
    private ImageView startKidsTipIcon;
    /**
     * Null until showStudyQrEntry stores a value; each new CourseStarKidsDialog is given whatever
     * is held at that moment.
     */
    ClassShortInfo classInfo;
    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_special_course;
    }

    @Override
    public void initDataBeforeView() {
        // Base setup runs first; if classBean is still null after it, the activity finishes and
        // skips the sku sync.
        super.initDataBeforeView();
        if (classBean == null) {
            finish();
            return;
        }
        //同步该班级的商品属性至frame
        AiClassFrameHelper.getInstance().syncSkuInfo(classBean.getSkuId());
        AiClassFrameHelper.getInstance().resetTkSkuInfo(classBean.getSkuId());
    }

    /*show/hide downloadView*/
    private void setDownloadViewsVisible(boolean visible) {
        if (visible) {
            this.downloadWhiteIcon.setVisibility(View.VISIBLE);
            this.downloadBlackIcon.setVisibility(View.VISIBLE);
            this.downloadRightView.setVisibility(View.VISIBLE);
            downloadEnabled = true;
        } else {
            this.downloadWhiteIcon.setVisibility(View.GONE);
            this.downloadBlackIcon.setVisibility(View.GONE);
            this.downloadRightView.setVisibility(View.GONE);
            downloadEnabled = false;
        }
    }

    @Override
    public void initDataAfterView() {
        super.initDataAfterView();
        // The fragment asks for chapters on resume only under CourseActivity, so the special page
        // loads its class data here.
        requestClassData();
        //下载入口显示隐藏
        if (InterviewTagHelper.getInterviewTag(classBean) == 1 || classBean.getClassCourseType() == 11
                || classBean.getDownloadInterval() == 99999) {
            setDownloadViewsVisible(false);
        } else {
            setDownloadViewsVisible(true);
        }
        if (classBean != null) {
            // A non-zero notice shows the red icon and sets hasRedpack. That flag pulls the
            // star-kids dialog's horizontal offset in by 32dp.
            if (classBean.getRedpackNotice() != 0) {
                redGifView.setVisibility(View.VISIBLE);
                hasRedpack = true;
            } else {
                redGifView.setVisibility(View.GONE);
                hasRedpack = false;
            }
        }
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        // Order matters: initExpectAnim animates the views bound by initViews, and the fragment
        // comes last.
        initViews();
        initExpectAnim();
        initFragment(savedInstanceState);
    }

    /* hosts the fragment as CourseActivity does (the chapter pager lives in the fragment) */
    private void initFragment(Bundle savedInstanceState) {
        // On a fresh start, a fragment already in the container is taken out in one committed
        // transaction and the same instance is added back in a new one. On a restore, the
        // FragmentManager has already reattached the fragment, so it is only looked up; the result
        // may be null, which onChaptersLoaded checks.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragmentManager.findFragmentById(R.id.fl_container) == null) {
                specialFragment = new SpecialCourseFragment();
            } else {
                specialFragment = (SpecialCourseFragment) fragmentManager.findFragmentById(R.id.fl_container);
                transaction.remove(specialFragment);
                fragmentManager.executePendingTransactions();
                transaction.commit();
                transaction = fragmentManager.beginTransaction();
            }
            transaction.add(R.id.fl_container, specialFragment);
            transaction.commit();
        } else {
            specialFragment = (SpecialCourseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        }
    }

    @Override
    public void setCourseType(int courseType) {
    }

    @Override
    public void showHomeDimension(DimensionCallback callback) {
        // Adapts the presenter's DimensionCallback to the dialog's DismissCallback. onComplete
        // runs when the star-kids dialog is dismissed, and a null callback stays null.
        showStarKidsDialog(callback == null ? null : callback::onComplete);
    }

    @Override
    public void updateClassInfo(ClassShortInfo info) {
        showStudyQrEntry(info);
    }

    private void initViews() {
        backBlackIcon = (ImageView) FBIA(R.id.iv_back_black);
        backWhiteIcon = (ImageView) FBIA(R.id.iv_back_white);
        downloadBlackIcon = (ImageView) FBIA(R.id.iv_download_black);
        downloadWhiteIcon = (ImageView) FBIA(R.id.iv_download_white);
        downloadRightView = FBIA(R.id.v_right_2);
        zxBlackIcon = (ImageView) FBIA(R.id.iv_zx_black);
        zxWhiteIcon = (ImageView) FBIA(R.id.iv_zx_white);
        zxRightView = FBIA(R.id.v_right_3);
        redGifView = (LottieAnimationView) FBIA(R.id.sdv_red_gif);
        startKidsTipIcon = (ImageView) FBIA(R.id.iv_startkids_tip);
        topLayoutView = FBIA(R.id.rl_top_layout);
        //根据班级状态判断是否需要显示资讯布局
        if (classBean != null && classBean.getHasService() != 1) {
            zxBlackIcon.setVisibility(View.GONE);
            zxWhiteIcon.setVisibility(View.GONE);
            zxRightView.setVisibility(View.GONE);
            serviceEnabled = false;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every entry routes to onClick, which tells them apart by view id.
        ViewClickHelper.setClickListener(backBlackIcon, this);
        ViewClickHelper.setClickListener(backWhiteIcon, this);
        ViewClickHelper.setClickListener(downloadBlackIcon, this);
        ViewClickHelper.setClickListener(downloadWhiteIcon, this);
        ViewClickHelper.setClickListener(zxBlackIcon, this);
        ViewClickHelper.setClickListener(zxWhiteIcon, this);
        ViewClickHelper.setClickListener(redGifView, this);
        ViewClickHelper.setClickListener(startKidsTipIcon, this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The white and black views of each pair do the same thing, so clicks work at any scroll
        // position.
        if (i == R.id.iv_back_black || i == R.id.iv_back_white) {
            finish();
        } else if (i == R.id.iv_download_black || i == R.id.iv_download_white) {
            openOfflineCache();
        } else if (i == R.id.iv_zx_black || i == R.id.iv_zx_white) {
            startServiceChat();
        } else if (i == R.id.sdv_red_gif) {
            // A cached non-empty list reopens the dialog straight away. Otherwise
            // presenter.loadLivingRed is asked to fetch the data.
            if (CommonUtils2.isListNotEmpty(redPackUrls)) {
                showLivingRedDialog(redPackUrls);
            } else {
                presenter.loadLivingRed();
            }
        } else if (i == R.id.iv_startkids_tip) {
            showStarKidsDialog(null);
        }
    }

    /*打开客服聊天窗口*/
    private void startServiceChat() {
        // The network check comes before the service check. With no connection, the error toast is
        // shown and nothing else happens.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            ToastHelper.showToast(getString(R.string.ai_str_duia_d_net_error_tip));
            return;
        }
        if (classBean.getHasService() == 1) {
            // The number and the schedule id, turned into a string, are passed to the helper as
            // they are.
            SobotHelper.serviceByNet(this, 15855875, classBean.getSkuId(), this,  "" + classBean.getClassScheduleId());
        } else {
            ToastHelper.showToast("暂未开通教务服务");
        }
    }

    private void initExpectAnim() {
        // Each white icon and its black twin get mirrored expectations, so moving the percentage
        // from 0 to 1 shows one of the pair in place of the other.
        expectAnim = new ExpectAnim()
                .expect(backWhiteIcon)
                .toBe(
                        Expectations.visible(),
                        Expectations.invisible())
                .expect(backBlackIcon)
                .toBe(
                        Expectations.invisible(),
                        Expectations.visible())

                .expect(downloadWhiteIcon)
                .toBe(
                        Expectations.visible(),
                        Expectations.invisible()
                )
                .expect(downloadBlackIcon)
                .toBe(
                        Expectations.invisible(),
                        Expectations.visible()
                ).toAnimation();

        // Service icons join the animation only when the class has service, matching the hiding
        // done in initViews.
        if (classBean.getHasService() == 1) {
            expectAnim.expect(zxWhiteIcon)
                    .toBe(
                            Expectations.visible(),
                            Expectations.invisible()
                    )
                    .expect(zxBlackIcon)
                    .toBe(
                            Expectations.invisible(),
                            Expectations.visible()
                    );
        }
    }

    @Override
    public void onOffsetChanged(float percentage) {
        // ArgbEvaluator mixes each channel linearly: at 0 the bar has statusBarColor, at 1
        // whiteColor, and at 0.5 each channel lies halfway between the two.
        topLayoutView.setBackgroundColor((int) new ArgbEvaluator().evaluate(percentage, statusBarColor, whiteColor));
        // The status bar gets the same blended colour. autoDarkModeEnable lets ImmersionBar switch
        // to dark status-bar icons as the colour turns light.
        ImmersionBar.with(this).autoDarkModeEnable(true, 0.2f).statusBarColorInt((int) new ArgbEvaluator().evaluate(percentage, statusBarColor, whiteColor)).init();
        expectAnim.setPercent(percentage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleDownShowEvent(HandleDownShowEvent event) {
        if (classBean != null && InterviewTagHelper.getInterviewTag(classBean)
                != 1 && classBean.getDownloadInterval() != 99999 && classBean.getClassCourseType() != 11) {
            setDownloadViewsVisible(true);
        } else {
            setDownloadViewsVisible(false);
        }
    }

    @Override
    public void showShareLoading() {
        // The dialog is created lazily once and reused, cancelable by Back. Each call shows it
        // again with a null tag.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog();
            progressDialog.setBackCancelable(true);
            progressDialog.setTitleText("加载中...");
        }
        progressDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void hideShareLoading() {
        // Does nothing if the loading dialog was never created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void  onChaptersLoaded(List<ChapterBean> chapters, int currentPosition) {
        // The base handling runs first; the chapters then go to the fragment if one was found.
        super.onChaptersLoaded(chapters, currentPosition);
        if (specialFragment != null) {
            specialFragment.showChapters(chapters, currentPosition);
        }
    }

    /**
     * Builds a new full-screen dialog on each call. Window animations are turned off with
     * setAnimations(0) because the content view animates itself, flying in from near the top-right
     * entries and shrinking back there on dismiss. The dismiss listener forwards to
     * dismissCallback when one was given.
     */
    public void showStarKidsDialog(DismissCallback dismissCallback) {
        CourseStarKidsDialog courseStarKidsDialog = CourseStarKidsDialog.newInstance(true, true, Gravity.CENTER)
                .setClassInfo(classInfo);
        courseStarKidsDialog.setWidth(1f);
        courseStarKidsDialog.setHeight(1f);
        courseStarKidsDialog.setAnimations(0);
        courseStarKidsDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissCallback != null) {
                    dismissCallback.onDismissed();
                }
            }
        });
        courseStarKidsDialog.setShowListener(new ShowListener() {
            @Override
            public void onShow(final View animView) {
                if (animView != null) {
                    // Used as a negative translationY. For example, with width 1080px, status bar
                    // 72px and 14dp = 42px at density 3, margin = 540 - 72 - 42 = 426, so the Y
                    // keyframes are 0, -426, -426, 0.
                    int margin = CommonUtils2.getScreenWidth() / 2 - CommonUtils2.getStatusBarHeight(SpecialActivity.this) - CommonUtils2.dp2px(14);
                    // Despite its name, this value goes into translationX. It is half the screen
                    // height minus 32dp for the red icon, 35dp for service and 30dp for download
                    // when each is shown, minus 23.5dp. For example, at 2340px height and density
                    // 3 with all three shown: 1170 - 96 - 105 - 90 - 70.5 = 808.5.
                    float offHeight = CommonUtils2.getScreenHeight() / 2f - (hasRedpack ? CommonUtils2.dp2px(32) : 0) - (
                            serviceEnabled ? CommonUtils2.dp2px(35) : 0) - (downloadEnabled ? CommonUtils2.dp2px(30) : 0) - CommonUtils2.dp2px(23.5f);
                    PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", 0, offHeight,
                            offHeight, 0);
                    PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", 0, -margin, -margin, 0);
                    // Four keyframes over 900ms fall at 0, 300, 600 and 900ms. Scale stays 0 and
                    // alpha stays 0 until 600ms, so the view is seen only in the last third,
                    // growing to full size while it slides back from the offset to centre.
                    PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0, 0, 0, 1);
                    PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0, 0, 0, 1);
                    PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 0, 0.2f, 1f);
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                            animView, holderX, holderY, holderScaleY, holderScaleX, holderAlpha);
                    AnimatorSet set = new AnimatorSet();
                    set.play(animator);
                    set.setDuration(900);
                    set.setInterpolator(new DecelerateInterpolator());
                    set.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Clears window animations again as the fly-in starts.
                            courseStarKidsDialog.setAnimations(0);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    set.start();
                }
            }
        });
        courseStarKidsDialog.setAnimDismissListener(new AnimDismissListener() {
            @Override
            public void onDismiss(View animView) {
                if (animView != null) {
                    // The fly-out uses 18dp rather than 14dp in the margin. Otherwise the target
                    // is worked out the same way as in the fly-in.
                    int margin = CommonUtils2.getScreenWidth() / 2 - CommonUtils2.getStatusBarHeight(SpecialActivity.this) - CommonUtils2.dp2px(18);
                    float offHeight = CommonUtils2.getScreenHeight() / 2f - (hasRedpack ? CommonUtils2.dp2px(32) : 0) - (
                            serviceEnabled ? CommonUtils2.dp2px(35) : 0) - (downloadEnabled ? CommonUtils2.dp2px(30) : 0) - CommonUtils2.dp2px(23.5f);
                    // Single-value holders animate from the view's current values, so the 500ms
                    // fly-out starts wherever the view is. It ends at scale 0.05 and alpha 0.2.
                    PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", offHeight);
                    PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", -margin);
                    PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.05f);
                    PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.05f);
                    PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 0.2f);
                    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                            animView, holderX, holderY, holderScaleY, holderScaleX, holderAlpha);
                    AnimatorSet set = new AnimatorSet();
                    set.play(animator);
                    set.setDuration(500);
                    set.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            courseStarKidsDialog.setAnimations(0);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Clears the anim-dismiss listener and then dismisses the dialog
                            // itself.
                            courseStarKidsDialog.setAnimDismissListener(null);
                            courseStarKidsDialog.dismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    set.start();
                } else {
                    // With no view to animate, the dialog is dismissed at once using the same two
                    // steps.
                    courseStarKidsDialog.setAnimDismissListener(null);
                    courseStarKidsDialog.dismiss();
                }
            }
        });
        // Shown with an empty tag, so several instances can exist if this is called repeatedly.
        courseStarKidsDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showLivingRedDialog(ArrayList<String> titles) {
        // Stored even when empty or null; such a value fails the cache check in onClick, so the
        // next tap asks the presenter again.
        this.redPackUrls = titles;
        // An empty or null list gives a network-error toast and no dialog.
        if (CommonUtils2.isListNotEmpty(titles)) {
            livingRedDialog = CourseLivingRedDialog.newInstance(true, false, Gravity.CENTER)
                    .setTitles(titles);
            livingRedDialog.setWidth(1f);
            livingRedDialog.setHeight(1f);
            livingRedDialog.setAnimations(0);
            livingRedDialog.setShowListener(new ShowListener() {
                @Override
                public void onShow(final View animView) {
                    if (animView != null) {
                        // Same vertical margin as the star-kids fly-in, 14dp.
                        int margin = CommonUtils2.getScreenWidth() / 2 - CommonUtils2.getStatusBarHeight(SpecialActivity.this) - CommonUtils2.dp2px(14);
                        // Same as the star-kids offset but without the 32dp red-icon term.
                        float offHeight = CommonUtils2.getScreenHeight() / 2f - (serviceEnabled ? CommonUtils2.dp2px(35) : 0) - (downloadEnabled ? CommonUtils2.dp2px(30) : 0) - CommonUtils2.dp2px(23.5f);
                        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", 0, offHeight,
                                offHeight, 0);
                        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", 0, -margin, -margin, 0);
                        PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0, 0, 0, 1);
                        PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0, 0, 0, 1);
                        // Keyframes match the star-kids fly-in: the view stays hidden for the
                        // first two thirds, then fades and grows to full size in the last 300ms.
                        PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 0, 0.2f, 1f);
                        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                                animView, holderX, holderY, holderScaleY, holderScaleX, holderAlpha);
                        AnimatorSet set = new AnimatorSet();
                        set.play(animator);
                        set.setDuration(900);
                        set.setInterpolator(new DecelerateInterpolator());
                        set.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // Clears window animations again as the fly-in starts.
                                livingRedDialog.setAnimations(0);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        set.start();
                    }
                }
            });

            livingRedDialog.setAnimDismissListener(new AnimDismissListener() {
                @Override
                public void onDismiss(View animView) {
                    if (animView != null) {
                        // Fly-out margin uses 18dp, as in the star-kids dismiss.
                        int margin = CommonUtils2.getScreenWidth() / 2 - CommonUtils2.getStatusBarHeight(SpecialActivity.this) - CommonUtils2.dp2px(18);
                        float offHeight = CommonUtils2.getScreenHeight() / 2f - (serviceEnabled ? CommonUtils2.dp2px(35) : 0) - (downloadEnabled ? CommonUtils2.dp2px(30) : 0) - CommonUtils2.dp2px(23.5f);
                        // Animates from the current values toward the top-right area, ending at
                        // scale 0.05 and alpha 0.2 over 500ms.
                        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("translationX", offHeight);
                        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("translationY", -margin);
                        PropertyValuesHolder holderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.05f);
                        PropertyValuesHolder holderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.05f);
                        PropertyValuesHolder holderAlpha = PropertyValuesHolder.ofFloat("alpha", 0.2f);
                        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                                animView, holderX, holderY, holderScaleY, holderScaleX, holderAlpha);
                        AnimatorSet set = new AnimatorSet();
                        set.play(animator);
                        set.setDuration(500);
                        set.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                livingRedDialog.setAnimations(0);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // The listener is cleared before the dialog is dismissed.
                                livingRedDialog.setAnimDismissListener(null);
                                livingRedDialog.dismiss();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        set.start();
                    } else {
                        // With no view, the dialog is dismissed immediately using the same two
                        // steps.
                        livingRedDialog.setAnimDismissListener(null);
                        livingRedDialog.dismiss();
                    }
                }
            });
            livingRedDialog.show(getSupportFragmentManager(), "");
        } else {
            ToastHelper.showToast(getString(R.string.net_error_tip));
        }
    }

    public void setDownloadVisibility(int visibility) {
        // Ignored until initViews has bound the icons.
        if (downloadBlackIcon != null && downloadWhiteIcon != null) {
            downloadWhiteIcon.setVisibility(visibility);
            downloadBlackIcon.setVisibility(visibility);
            this.downloadRightView.setVisibility(visibility);
            // Any value but GONE counts as enabled, so INVISIBLE still keeps the 30dp term in the
            // dialog offsets.
            downloadEnabled = visibility == View.GONE ? false : true;
        }
    }

    public void showStudyQrEntry(ClassShortInfo classInfo) {
        // Stored first so the next star-kids dialog gets it even when the entry icon is hidden.
        // The icon is shown only for non-null info whose study QR images are not empty.
        this.classInfo = classInfo;
        if (classInfo != null && CommonUtils2.isNotEmpty(classInfo.getStudyQrImgs())) {
            startKidsTipIcon.setVisibility(View.VISIBLE);
        } else {
            startKidsTipIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShareSubscribe(Disposable disposable) {

    }
}
