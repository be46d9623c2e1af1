/*
 * Runs the class schedule screen. It sets up the header toolbar, places a CourseFragment in the
 * container, and forwards chapter lists and interview data received by the base activity to that
 * fragment. The header blends between two color states driven by a 0 to 1 scroll percent in
 * onOffsetChanged, which also moves the white and black back/download icons through one
 * ExpectAnim. Download entries and the learn-report header are suppressed when the class course
 * type is 11 or the download interval is 99999. Tapping the red-packet animation shows a
 * full-screen title dialog, using cached titles if there are any and otherwise calling
 * presenter.loadLivingRed.
 */
package com.evdanix.ai_class.ui_new.course.view.course;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanix.ai_class.R;
import com.evdanix.ai_class.entity.ChapterBean;
import com.evdanix.ai_class.entity.ClassInterViewBean;
import com.evdanix.ai_class.entity.CourseBean;
import com.evdanix.ai_class.event.HandleDownShowEvent;
import com.evdanix.ai_class.ui_new.course.view.base.ClassBaseActivity;
import com.evdanix.module_frame.ai_class.AiClassFrameHelper;
import com.evdanix.tool_core.dialog.CourseLivingRedDialog;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.github.florent37.expectanim.ExpectAnim;
import com.github.florent37.expectanim.core.Expectations;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import listener.ShowListener;
import presenter.LearnReportPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseActivity extends ClassBaseActivity {

    protected LearnReportPresenter presenter3;
    // 课程表Fragment
    private CourseFragment courseFragment;

    private ImageView backWhiteIcon;
    private ImageView backBlackIcon;
    private ImageView downloadWhiteIcon;
    private ImageView downloadBlackIcon;

    private TextView titleView;
    private View rightDivider;
    private LottieAnimationView redGifView;

    // 头部布局
    private View headerLayout;
    /**
     * Ties the four back/download icons to the scroll percent; onOffsetChanged calls setPercent on
     * it, so it must exist before the first offset change.
     */
    private ExpectAnim expectAnim;

    /**
     * Mirrors whether the download icons and divider are shown; both red-packet dialog animations
     * subtract an extra 30dp from their horizontal target when this is true.
     */
    private boolean toolbarVisible = true;
    /**
     * Last titles passed to showLivingRedDialog; a non-empty list lets a later tap reopen the
     * dialog without another load.
     */
    private ArrayList<String> livingRedUrls;
    /**
     * The dialog most recently built; the animation listeners go through this field to reset
     * animations and dismiss.
     */
    private CourseLivingRedDialog livingRedDialog;

    @Override
    public void initDataBeforeView() {
        super.initDataBeforeView();
        presenter3 = new LearnReportPresenter(this);
        // finish() only schedules closing, and the rest of setup still runs, which is why later
        // view code checks classBean for null again.
        if (classBean == null)
            finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each pair of icons shares one action, because only one icon of each pair is meant to be
        // visible at a given scroll percent.
        if (id == R.id.iv_back_black || id == R.id.iv_back_white) {
            finish();
        } else if (id == R.id.iv_download_black || id == R.id.iv_download_white) {
            openOfflineCache();
        } else if (id == R.id.sdv_red_gif) {
            // An empty or null cache means the titles were never loaded or came back empty, so the
            // presenter is asked again.
            if (CommonUtils2.isNotEmpty(livingRedUrls)) {
                showLivingRedDialog(livingRedUrls);
            } else {
                presenter.loadLivingRed();
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        ViewClickHelper.setClickListener(backBlackIcon, this);
        ViewClickHelper.setClickListener(backWhiteIcon, this);
        ViewClickHelper.setClickListener(downloadBlackIcon, this);
        ViewClickHelper.setClickListener(downloadWhiteIcon, this);
        ViewClickHelper.setClickListener(redGifView, this);
        // Applies the collapsed look at percent 1: white header, statusBarColor title. This
        // dereferences headerLayout and expectAnim, so findView must already have run.
        onOffsetChanged(1);
    }

    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {
        titleView.setText("课程表");
    }

    @Override
    public void onOffsetChanged(float percent) {
        // At percent 0 the header has statusBarColor and the title is white; at 1 the header is
        // white and the title has statusBarColor; 0.5 blends each halfway. The status bar takes
        // the same color as the header, with ImmersionBar's auto dark mode on.
        headerLayout.setBackgroundColor((int) new ArgbEvaluator().evaluate(percent, statusBarColor, whiteColor));
        titleView.setTextColor((int) new ArgbEvaluator().evaluate(percent, whiteColor, statusBarColor));
        ImmersionBar.with(this).autoDarkModeEnable(true, 0.2f).statusBarColorInt((int) new ArgbEvaluator().evaluate(percent, statusBarColor, whiteColor)).init();
        expectAnim.setPercent(percent);
    }

    /**
     * Delivered on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleDownShowEvent(HandleDownShowEvent downShowEvent) {
        // Class course type 11 or a download interval of 99999 hides the download entries;
        // otherwise they show.
        setToolbarVisible(!(classBean.getClassCourseType() == 11 || classBean.getDownloadInterval() == 99999));
    }

    /**
     * Only the download icons and the right divider change here; the back icons always stay as
     * they are.
     */
    private void setToolbarVisible(boolean toolbarVisible) {
        if (toolbarVisible) {
            downloadWhiteIcon.setVisibility(View.VISIBLE);
            downloadBlackIcon.setVisibility(View.VISIBLE);
            rightDivider.setVisibility(View.VISIBLE);
            this.toolbarVisible = true;
        } else {
            downloadWhiteIcon.setVisibility(View.GONE);
            downloadBlackIcon.setVisibility(View.GONE);
            rightDivider.setVisibility(View.GONE);
            this.toolbarVisible = false;
        }
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.ai_activity_course;
    }

    @Override
    public void findView(View mRootView, Bundle savedInstanceState) {
        // The order matters: initExpectAnim needs the icons found by initViews, and the fragment
        // is attached only after the views exist.
        initLoadingView(R.id.progress_layout);
        initViews();
        initExpectAnim();
        initFragment(savedInstanceState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // After a restore, the fragment manager re-attaches the fragment on its own, so nothing is
        // added here and courseFragment is looked up from the container; later calls still check
        // for null.
        if (savedInstanceState != null) {
            courseFragment = (CourseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // When no state was restored but the container already holds a fragment, that instance
            // is removed in one commit and the same instance is added again in a new transaction,
            // instead of a second fragment being created.
            if (fragmentManager.findFragmentById(R.id.fl_container) == null) {
                courseFragment = new CourseFragment();
            } else {
                courseFragment = (CourseFragment) fragmentManager.findFragmentById(R.id.fl_container);
                transaction.remove(courseFragment);
                fragmentManager.executePendingTransactions();
                transaction.commit();
                transaction = fragmentManager.beginTransaction();
            }
            transaction.add(R.id.fl_container, courseFragment);
            transaction.commit();
        }
    }

    private void initViews() {
        headerLayout = FBIA(R.id.rl_top_layout);
        titleView = (TextView) FBIA(R.id.tv_title);
        backBlackIcon = (ImageView) FBIA(R.id.iv_back_black);
        backWhiteIcon = (ImageView) FBIA(R.id.iv_back_white);
        downloadBlackIcon = (ImageView) FBIA(R.id.iv_download_black);
        downloadWhiteIcon = (ImageView) FBIA(R.id.iv_download_white);
        rightDivider = FBIA(R.id.v_right_2);
        redGifView = (LottieAnimationView) FBIA(R.id.sdv_red_gif);

        // The same hide rule as onHandleDownShowEvent, applied at startup so the download entries
        // begin hidden.
        if (classBean != null && (classBean.getClassCourseType() == 11 || classBean.getDownloadInterval() == 99999))
            setToolbarVisible(false);

        // The red-packet icon shows only when the notice flag is non-zero.
        if (classBean != null)
            redGifView.setVisibility(classBean.getRedpackNotice() != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否要显示学情报告的入口
     */
    private boolean shouldShowLearnReport(List<ChapterBean> chapters) {
        // True only if all of these hold: the global switch is on; the class is neither type 11
        // nor download interval 99999; chapters are non-empty; the SKU passes both isSkuHasTK and
        // isSkuHasSP; the class starts no earlier than a fixed cutoff day; and some course has
        // video while some course has homework.
        if (!AiClassFrameHelper.getInstance().isShowLearnReport())
            return false;

        if (classBean != null && (classBean.getClassCourseType() == 11 || classBean.getDownloadInterval() == 99999))
            return false;

        if (CommonUtils2.isNotEmpty(chapters)) {
            if (classBean != null && AiClassFrameHelper.getInstance().isSkuHasTK(classBean.getSkuId()) && AiClassFrameHelper.getInstance().isSkuHasSP(classBean.getSkuId())) {
                String date = "2019-09-25";
                // The cutoff string is parsed as yyyy-MM-dd, and classes starting before that day
                // never get the report entry.
                if (classBean.getClassStartTime() < com.evdanix.tool_core.utils.DateUtils2.getTimeMillis(date, "yyyy-MM-dd"))
                    return false;

                boolean hasVideo = false;
                boolean hasHw = false;
                // Each flag stays true once set, so the video and the homework may come from
                // different courses, and the scan returns as soon as both are found.
                for (ChapterBean chapter : chapters) {
                    for (CourseBean course : chapter.getCourseList()) {
                        if (!hasVideo) {// 是否有视频
                            // Play types 1 and 7 count as video.
                            hasVideo = course.getPlayType() == 1 || course.getPlayType() == 7;
                        }
                        if (!hasHw) {// 是否有作业
                            // Homework needs a non-zero status. If aiStatus is 1 it also needs a
                            // positive exam point count; otherwise it needs a valid test paper id.
                            // Example: status 2, aiStatus 1, examPointsNum 0 gives no homework.
                            hasHw = course.getHomeworkStatus() != 0 && (course.getAiStatus() == 1 ? course.getExamPointsNum() > 0 : CommonUtils2.isValid(course.getTestPaperId()));
                        }
                        if (hasVideo && hasHw) return true;
                    }
                }

                if (hasVideo && hasHw) return true;
            }
        }
        return false;
    }

    private void initExpectAnim() {
        // Both the white and black versions of each icon are registered, so one setPercent call
        // updates all four icons together.
        expectAnim = new ExpectAnim()
                .expect(backWhiteIcon).toBe(Expectations.visible(), Expectations.invisible())
                .expect(backBlackIcon).toBe(Expectations.invisible(), Expectations.visible())
                .expect(downloadWhiteIcon).toBe(Expectations.visible(), Expectations.invisible())
                .expect(downloadBlackIcon).toBe(Expectations.invisible(), Expectations.visible())
                .toAnimation();
    }

    @Override
    public void onChaptersLoaded(List<ChapterBean> chapters, int questionSize) {
        // The loading view stays up for an empty list and hides once chapters arrive; the fragment
        // receives the list in both cases.
        super.onChaptersLoaded(chapters, questionSize);

        if (CommonUtils2.isNotEmpty(chapters)) {
            hideProgress();
        } else {
            showProgress();
        }
        if (courseFragment != null)
            courseFragment.showChapters(chapters, questionSize);
    }

    @Override
    public void postChapterRefresh() {
        super.postChapterRefresh();

        // Scroll tracking and the report load start only when the report applies; otherwise the
        // header is pinned to its collapsed look.
        if (shouldShowLearnReport(chapters) && courseFragment != null) {
            courseFragment.initAppBarListener();
        } else {
            onOffsetChanged(1);
        }
    }

    @Override
    public void updateClassInterView(ClassInterViewBean classInterViewBean) {
        super.updateClassInterView(classInterViewBean);
        // Skipped when no fragment was found after a restore.
        if (courseFragment != null)
            courseFragment.bindInterview(classInterViewBean);
    }

    @Override
    public void showLivingRedDialog(ArrayList<String> titles) {
        // Stored even when empty or null, so a failed load makes the next tap load again.
        this.livingRedUrls = titles;
        if (CommonUtils2.isNotEmpty(titles)) {
            // Full width and height with no window animation; the movement comes from the
            // animators built below.
            livingRedDialog = CourseLivingRedDialog.newInstance(true, false, Gravity.CENTER).setTitles(titles);
            livingRedDialog.setWidth(1.0f);
            livingRedDialog.setHeight(1.0f);
            livingRedDialog.setAnimations(0);
            livingRedDialog.setShowListener(new ShowListener() {
                @Override
                public void onShow(View view) {
                    if (view != null) {
                        // Entry: four evenly spaced keyframes over 900ms. Translation goes 0, x,
                        // x, 0 while scale stays 0 until the last keyframe and alpha rises 0, 0,
                        // 0.2, 1, so the view grows back to the center from the upper right.
                        // Example: a 1080x1920 px screen, 50 px status bar, density 2 and visible
                        // toolbar give y = 960-50-28 = 882 and x = 540-60-47 = 433.
                        int y = (CommonUtils2.getScreenHeight() / 2) - CommonUtils2.getStatusBarHeight(CourseActivity.this) - CommonUtils2.dp2px(14f);
                        float x = (CommonUtils2.getScreenWidth() / 2f) - (toolbarVisible ? CommonUtils2.dp2px(30f) : 0) - CommonUtils2.dp2px(23.5f);
                        ObjectAnimator scaleXa = ObjectAnimator.ofPropertyValuesHolder(view,
                                PropertyValuesHolder.ofFloat("translationX", 0, x, x, 0),
                                PropertyValuesHolder.ofFloat("translationY", 0, -y, -y, 0),
                                PropertyValuesHolder.ofFloat("scaleY", 0, 0, 0, 1f),
                                PropertyValuesHolder.ofFloat("scaleX", 0, 0, 0, 1f),
                                PropertyValuesHolder.ofFloat("alpha", 0, 0, 0.2f, 1f)
                        );

                        AnimatorSet set = new AnimatorSet();
                        set.play(scaleXa);
                        set.setDuration(900);
                        set.setInterpolator(new DecelerateInterpolator());
                        set.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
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
            // Exit: over 500ms the view moves to the same upper-right point, using 18dp instead of
            // 14dp vertically, shrinks to 5% and fades to 0.2, then the listener is cleared and
            // the dialog is dismissed.
            livingRedDialog.setAnimDismissListener(view -> {
                if (view != null) {
                    int y = (CommonUtils2.getScreenHeight() / 2) - CommonUtils2.getStatusBarHeight(CourseActivity.this) - CommonUtils2.dp2px(18f);
                    float x = (CommonUtils2.getScreenWidth() / 2f) - (toolbarVisible ? CommonUtils2.dp2px(30f) : 0) - CommonUtils2.dp2px(23.5f);
                    ObjectAnimator scaleXa = ObjectAnimator.ofPropertyValuesHolder(view,
                            PropertyValuesHolder.ofFloat("translationX", x),
                            PropertyValuesHolder.ofFloat("translationY", -y),
                            PropertyValuesHolder.ofFloat("scaleY", 0.05f),
                            PropertyValuesHolder.ofFloat("scaleX", 0.05f),
                            PropertyValuesHolder.ofFloat("alpha", 0.2f)
                    );

                    AnimatorSet set = new AnimatorSet();
                    set.play(scaleXa);
                    set.setDuration(500);

                    set.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator arg0) {
                            livingRedDialog.setAnimations(0);
                        }

                        @Override
                        public void onAnimationRepeat(Animator arg0) {
                        }

                        @Override
                        public void onAnimationEnd(Animator arg0) {
                            livingRedDialog.setAnimDismissListener(null);
                            livingRedDialog.dismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator arg0) {
                        }
                    });
                    set.start();
                } else {
                    livingRedDialog.setAnimDismissListener(null);
                    livingRedDialog.dismiss();
                }
            });
            // The dialog is only shown when titles are present; an empty or null list falls to the
            // else branch.
            livingRedDialog.show(getSupportFragmentManager(), "");
        } else
            ToastHelper.showToast(getString(R.string.net_error_tip));
    }

}
