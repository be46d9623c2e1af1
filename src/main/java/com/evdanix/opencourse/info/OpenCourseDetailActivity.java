/*
 * Shows one open course: its title, start time, a countdown to the start, the teacher, the
 * subscriber count with an action button for the live state, and up to three past courses that can
 * be opened for replay. The course comes in the intent either as JSON or as an id only; in the
 * id-only case the presenter loads it and reports back through the view callbacks (showCourseInfo,
 * showSubscribeStatus, setOpenClass, share loading and red envelope dialogs). Clicks, the retry
 * listener, onResume and the countdown all share openClass, courseId and skuId. Each of them
 * reloads by openClass's id first and otherwise parses courseId. The countdown reschedules itself
 * every second and, once the start passes for a course that had not begun when it was loaded, asks
 * the presenter for a refresh.
 */
package com.evdanix.opencourse.info;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdanix.opencourse.R;
import com.evdanix.opencourse.info.model.OpenCourseInfoEntity;
import com.evdanix.tool_core.base.DActivity;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.dialog.CourseLivingRedDialog;
import com.evdanix.tool_core.dialog.OneBtTitleContentDialog;
import com.evdanix.tool_core.entity.OpenClassesEntity;
import com.evdanix.tool_core.helper.ImageHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.StatisticsHelper;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.UrlUtils;
import com.evdanix.tool_core.view.ProgressDialog;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.tool_core.view.TitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import share.ShareLoadingView;

import popup.AppManager;

import appinfo.AppInfo2;
import sku.SkuHelper2;
import session.UserSession;

import config.ConfigManager;

import broadcast.LocalBroadcastHelper;

import navigation.LiveNavigatorProvider;

import contract.OpenCourseDetailView;

import presenter.OpenCoursePresenter;

/**
 * 公开课详情页
 */
@SuppressLint("SetTextI18n")
public class OpenCourseDetailActivity extends DActivity
        implements TitleView.TitleClickListener,OpenCourseDetailView, ShareLoadingView {

    /**
     * titleView
     */
    private TitleView titleView;

    /**
     * 主界面
     */
    private ProgressFrameLayout stateLayout;

    /**
     * 无标题
     */
    private TextView noTitleText;

    /**
     * 回放布局
     */
    private View replayView;

    /**
     * 无回放布局
     */
    private View noReplayView;

    /**
     * 标题
     */
    private TextView titleText;

    /**
     * 时间
     */
    private TextView timeText;

    /**
     * 时
     */
    private TextView hourText;

    /**
     * 分
     */
    private TextView minuteText;

    /**
     * 秒
     */
    private TextView secondText;

    /**
     * 老师名
     */
    private TextView teacherNameText;

    /**
     * 老师头像
     */
    private SimpleDraweeView teacherImage;

    /**
     * 老师介绍
     */
    private TextView teacherInfoText;

    /**
     * 最近三次没有回看布局
     */
    private View lastNoDateView;


    /**
     * Part of the empty past-course state: shown together with lastNoDateView, noDateTextView and
     * scrollNoDateView only when showCourseInfo receives no past courses.
     */
    private View noDateIconView;


    private View noDateTextView;


    /**
     * scrollNoDateView and scrollDateView are always toggled in opposite directions by
     * showCourseInfo, so at most one of the two scroll areas is visible after data arrives.
     */
    private View scrollNoDateView;


    private View scrollDateView;


    /**
     * 最近三次有无回看布局
     */
    private View lastReplaceTopView;


    /**
     * Background of the past-course block, shown only when at least one past course exists.
     */
    private View lastBgView;



    /**
     * Bottom filler of the past-course block, shown and hidden together with lastReplaceTopView
     * and lastBgView.
     */
    private View lastReplaceBottomView;



    /**
     * Title of the third past course (list index 2), visible only when the list holds exactly
     * three entries.
     */
    private TextView lastNameThreeText;


    /**
     * Play icon for the first past course (index 0), visible whenever one to three past courses
     * exist.
     */
    private View lastPlayFirstView;



    /**
     * Title of the second past course (index 1), visible when two or three past courses exist.
     */
    private TextView lastNameSecondText;

    /**
     * Play icon for the second past course, visible under the same rule as its title.
     */
    private View lastPlaySecondView;

    /**
     * Title of the first past course (index 0).
     */
    private TextView lastNameFirstText;


    /**
     * Divider drawn after the first past course, shown only when there is a second one.
     */
    private View lastLineFirstView;



    /**
     * Divider drawn after the second past course, shown only when there is a third one.
     */
    private View lastLineSecondView;


    /**
     * Click target for the third past course; onClick reads pastCourses.get(2) for it, so it must
     * stay hidden unless that index exists.
     */
    private View lastClickThreeView;
    private View lastClickSecondView;
    private View lastClickFirstView;

    /**
     * 预约布局
     */
    private TextView subscribeNumText;

    /**
     * btBgView with btText form the text-style action button used for the subscribed state;
     * btImage is the image-style button used for every other state. showSubscribeStatus shows one
     * style and hides the other.
     */
    private View btBgView;
    private TextView btText;
    private SimpleDraweeView btImage;

    /**
     * Play icon for the third past course, visible only when three past courses exist.
     */
    private  View lastPlayThreeView;


    /**
     * Both red envelope views are shown only when the course's redpack notice equals 1, and a
     * click on either starts presenter.shareCourse().
     */
    private View redEnvelopeIconView;
    private View redEnvelopeTextView;

    /**
     * 弹窗
     */
    private ProgressDialog shareLoadingDialog;

    /**
     * 公开课信息
     */
    private OpenClassesEntity openClass;

    /**
     * 往期课程
     */
    private List<OpenCourseInfoEntity.PastCoursesBean> pastCourses;

    /**
     * p层
     */
    private OpenCoursePresenter presenter;

    /**
     * 当前skuId
     */
    private long skuId;
    /**
     * Course id taken from the intent as a string; every reload path parses it with
     * Long.parseLong, so a value that is not numeric throws NumberFormatException there.
     */
    private String courseId;

    /**
     * 开播时间(毫秒)
     */
    private long startTimeMillis;

    /**
     * 倒计时
     */
    private Disposable countdownDisposable;

    /**
     * 加载时尚未开播,倒计时结束后需刷新
     */
    private boolean isLiving;

    /**
     * 是否可以回放
     */
    private boolean replayEnabled;

    /**
     * 分享
     */
    private Disposable shareDisposable;

    /**
     * 绑定控件
     */
    @Override
    public void findView(View rootView, Bundle savedInstanceState) {

        // Every view is looked up once and kept in a field; later methods use these fields without
        // null checks (stateLayout is the only one checked), so this lookup has to run before any
        // view callback.
        titleView = (TitleView) FBIA(R.id.oci_info_title);

        stateLayout = (ProgressFrameLayout) FBIA(R.id.oci_state_layout);
        replayView = FBIA(R.id.clv_replay);
        noReplayView = FBIA(R.id.clv_no_replay);
        noTitleText = (TextView) FBIA(R.id.tv_no_title);
        titleText = (TextView) FBIA(R.id.oci_tv_info_title);

        timeText = (TextView) FBIA(R.id.oci_tv_info_time);

        hourText = (TextView) FBIA(R.id.oci_tv_time_hh);
        minuteText = (TextView) FBIA(R.id.oci_tv_time_mm);
        secondText = (TextView) FBIA(R.id.oci_tv_time_ss);

        teacherNameText = (TextView) FBIA(R.id.oci_tv_teacher_name);
        teacherImage = (SimpleDraweeView) FBIA(R.id.oci_sdv_teacher_img);
        teacherInfoText = (TextView) FBIA(R.id.oci_tv_teacher_info);
        lastNameFirstText = (TextView) FBIA(R.id.oci_tv_last_name_first);

        lastPlayFirstView = FBIA(R.id.oci_iv_last_play_first);
        lastNameSecondText = (TextView) FBIA(R.id.oci_tv_last_name_second);
        lastPlaySecondView = FBIA(R.id.oci_iv_last_play_second);
        lastNameThreeText = (TextView) FBIA(R.id.oci_tv_last_name_three);
        lastPlayThreeView = FBIA(R.id.oci_iv_last_play_three);


        lastBgView = FBIA(R.id.oci_v_last_bg);
        lastReplaceTopView = FBIA(R.id.oci_v_last_replace_top);
        lastLineFirstView = FBIA(R.id.oci_v_last_line_first);
        lastLineSecondView = FBIA(R.id.oci_v_last_line_second);
        lastReplaceBottomView = FBIA(R.id.oci_v_last_replace_bottom);


        lastNoDateView = FBIA(R.id.oci_v_last_no_date);
        noDateIconView = FBIA(R.id.oci_iv_no_date);
        noDateTextView = FBIA(R.id.oci_tv_no_date);

        scrollNoDateView = FBIA(R.id.oci_v_replace_scroll_no_date);
        scrollDateView = FBIA(R.id.oci_v_replace_scroll_date);

        lastClickThreeView = FBIA(R.id.oci_v_last_click_three);
        lastClickSecondView = FBIA(R.id.oci_v_last_click_second);
        lastClickFirstView = FBIA(R.id.oci_v_last_click_first);

        subscribeNumText = (TextView) FBIA(R.id.oci_tv_subscribe_num);

        btBgView = FBIA(R.id.oci_v_bt_bg);
        btText = (TextView) FBIA(R.id.oci_tv_bt);
        btImage = (SimpleDraweeView) FBIA(R.id.oci_sdv_bt);

        redEnvelopeIconView = FBIA(R.id.oci_iv_red_envelope);
        redEnvelopeTextView = FBIA(R.id.oci_tv_red_envelope);
    }

    /**
     * 得到需要绑定布局的layoutId
     */
    @Override
    public int getCreateViewLayoutId() {
        // Layout whose ids the lookups in findView resolve.
        return R.layout.oci_activity_open_course_detail;
    }

    /**
     * 关闭分享加载loading的弹窗
     */
    @Override
    public void hideShareLoading() {
        // The dialog is created lazily in showShareLoading, so it can still be null if loading was
        // never shown.
        if (shareLoadingDialog != null) {
            shareLoadingDialog.dismiss();
        }
    }

    /**
     * Clears the loading state of the main container; showCourseInfo calls this first, so arriving
     * data always replaces the spinner.
     */
    public void hideWait() {
        if (stateLayout != null) {
            stateLayout.hideLoading();
        }
    }

    /**
     * 初始化view之后的数据
     */
    @Override
    public void initDataAfterView() {
        // replayEnabled is decided in initDataBeforeView, so that method has to run before this
        // one for the choice between the replay and no-replay layouts to be right.
        if (replayEnabled) {
            replayView.setVisibility(View.VISIBLE);
            noReplayView.setVisibility(View.GONE);
        } else {
            replayView.setVisibility(View.GONE);
            noReplayView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化view之前的数据
     */
    @Override
    public void initDataBeforeView() {
        // The course may arrive in one of two forms: full JSON under "open_course" (the same key
        // onBackPressed writes back) or just an id under "open_course_id".
        String json = getIntent().getStringExtra("open_course");
        courseId = getIntent().getStringExtra("open_course_id");
        // The default of -1 sends a missing skuId into the skuId <= 0 branch below, where 0 and
        // negative values are also replaced by the default sku.
        skuId = getIntent().getLongExtra("skuId",-1);
        if (CommonUtils2.isNotEmpty(json)) {
            openClass = new Gson().fromJson(json, OpenClassesEntity.class);
        }
        // finish() only schedules the close and then returns, so the rest of this method still
        // runs and the presenter is still created.
        if (openClass == null&&!CommonUtils2.isNotEmpty(courseId)){
            finish();
        }

        if (skuId <= 0) {
            skuId = SkuHelper2.getDefaultSkuId(this);
        }

        presenter = new OpenCoursePresenter(this);
        // A load is requested here only when no JSON was passed. With JSON, the course is shown
        // from that object and onResume's refresh fetches the server state.
        if(openClass == null&&CommonUtils2.isNotEmpty(courseId)){
                presenter.loadCourse(Long.parseLong(courseId));
        }
        // For app type 1 replay depends on a config string; Boolean.parseBoolean gives true only
        // for "true" in any letter case, so a missing or different value disables replay. Other
        // app types always allow replay.
        if (AppInfo2.getAppType() == 1) {
            replayEnabled = Boolean.parseBoolean(ConfigManager.getInstance().getString(this, "open_course_able_replay"));
        } else {
            replayEnabled = true;
        }
    }

    /**
     * 为相应的view初始化监听
     */
    @Override
    public void initListener() {
        // All seven views route to this activity's onClick, which tells them apart by view id.
        ViewClickHelper.bindClick(lastClickFirstView, this);
        ViewClickHelper.bindClick(lastClickSecondView, this);
        ViewClickHelper.bindClick(lastClickThreeView, this);
        ViewClickHelper.bindClick(btBgView,this);
        ViewClickHelper.bindClick(btImage,this);
        ViewClickHelper.bindClick(redEnvelopeIconView,this);
        ViewClickHelper.bindClick(redEnvelopeTextView,this);
    }

    /**
     * 初始化view
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {

        // Builds the title bar: white background, title text, a back button that uses the same
        // path as the system back key, and a share button.
        titleView.setBackgroundColorRes(R.color.cl_ffffff)
                .setTitle(CommonUtils2.getStringById(R.string.oci_title),R.color.cl_13110f)
                .setLeftButton(R.drawable.tc_v3_0_title_back_img_black, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                })
                .setRightButton(R.drawable.oci_ic_title_right_share, new TitleView.TitleClickListener() {
                    @Override
                    public void onClick(View v) {
                            // With a course loaded, sharing goes out as a local broadcast with the
                            // action of the package name plus ".opencourse.share", carrying the
                            // title, skuId and course id. Without one, a toast appears and the
                            // course is loaded again from courseId if that exists.
                            if (openClass != null){
                        Intent intent = new Intent();
                        intent.setAction(getPackageName() + ".opencourse.share");
                        intent.putExtra("opencourse_title", openClass.getTitle());
                        intent.putExtra("opencourse_skuId", skuId);
                        intent.putExtra("opencourse_liveId", openClass.getId());
                        LocalBroadcastHelper.getInstance(OpenCourseDetailActivity.this).sendBroadcast(intent);
                    }else {
                                ToastHelper.show("参数错误");
                                if (CommonUtils2.isNotEmpty(courseId)){
                                    presenter.loadCourse(Long.parseLong(courseId));
                                }
                            }
                    }
                });
    }

    /**
     * 重试的监听
     */
    @Override
    public void noNet() {
        // The retry button of the state layout reloads by openClass's id first and otherwise by
        // courseId; with neither, a tap does nothing.
        if (stateLayout!=null) {
            stateLayout.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (openClass!= null) {
                        presenter.refreshCourse(openClass.getId());
                    } else if (CommonUtils2.isNotEmpty(courseId)) {
                        presenter.refreshCourse(Long.parseLong(courseId));
                    }
                }
            });
        }

    }

    /**
     * Returns result code 72 carrying the current course as JSON under "open_course", so the
     * caller receives whatever setOpenClass last stored. It also stops the countdown before
     * closing.
     */
    @Override
    public void onBackPressed() {
        if (openClass != null) {
            setResult(72, new Intent().putExtra("open_course", new Gson().toJson(openClass)));
        }
        // Disposing here stops the pending one-second tick from running refreshCountdown after the
        // screen is closed.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        finish();
        super.onBackPressed();
    }

    /**
     * 公开课信息
     */
    @Override
    public void showCourseInfo(OpenCourseInfoEntity entity) {
        // Fills the screen from a loaded course, then restarts the countdown and rebuilds the
        // past-course block for 0 to 3 entries.
        hideWait();
        if (entity.getCourseLiveNew().getRedpackNotice() == 1){
            redEnvelopeIconView.setVisibility(View.VISIBLE);
            redEnvelopeTextView.setVisibility(View.VISIBLE);
        }else {
            redEnvelopeIconView.setVisibility(View.GONE);
            redEnvelopeTextView.setVisibility(View.GONE);
        }
        titleText.setText(entity.getCourseLiveNew().getTitle());
        // An empty nickname falls back to a fixed teacher label.
        teacherNameText.setText(CommonUtils2.isNotEmpty(entity.getNickName()) ? entity.getNickName() : "青松课堂老师");
        teacherInfoText.setText(entity.getIntroduct());
        // Month and day are formatted as two-digit strings and parsed back to ints, which drops
        // leading zeros: "03" and "09" become "3月9日".
        int month = Integer.parseInt((DateUtils2.format(entity.getCourseLiveNew().getStartDate(),"MM")));
        int day = Integer.parseInt((DateUtils2.format(entity.getCourseLiveNew().getStartDate(),"dd")));
        timeText.setText("授课时间：" + month + "月" + day + "日 " + entity.getCourseLiveNew().getStartTime());
        ImageHelper.loadImage(teacherImage, Uri.parse(UrlUtils.toAbsoluteUrl(entity.getHeadPic())));

        showSubscribeStatus(entity.getCourseLiveNew().getSubscribeCount(),entity.getLiveStatus(),entity.getCourseLiveNew().getSubscribeStatus());

        // startTimeMillis is the start date in milliseconds plus the start time converted to
        // seconds and then to milliseconds. For example, if timeToSeconds returns 70200, then
        // 70,200,000 ms are added to the date.
        startTimeMillis = entity.getCourseLiveNew().getStartDate() + DateUtils2.timeToSeconds(entity.getCourseLiveNew().getStartTime()) * 1000;
        // isLiving is true only when the start is more than one second ahead. After a refresh that
        // follows the countdown reaching zero, this test is false, so hitting zero again does not
        // start another refresh.
        isLiving = startTimeMillis > TimeHelper.currentMillis()+1000;
        // The previous chain is disposed before a new one starts; otherwise each reload would add
        // another self-rescheduling tick.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        refreshCountdown();

        List<OpenCourseInfoEntity.PastCoursesBean> tempPastCourses = entity.getPastCourses();
        // pastCourses is replaced only when the new list has items. With an empty list the field
        // keeps its old value, but all three click targets are hidden below.
        if (CommonUtils2.hasItems(tempPastCourses)) {
            pastCourses = tempPastCourses;
            lastNoDateView.setVisibility(View.GONE);
            noDateTextView.setVisibility(View.GONE);
            noDateIconView.setVisibility(View.GONE);
            scrollNoDateView.setVisibility(View.GONE);

            lastBgView.setVisibility(View.VISIBLE);
            lastReplaceTopView.setVisibility(View.VISIBLE);
            lastReplaceBottomView.setVisibility(View.VISIBLE);
            scrollDateView.setVisibility(View.VISIBLE);

            // The size decides which rows, dividers and click targets are visible. A size above
            // three matches no case, so the per-row visibility stays as it was.
            switch (pastCourses.size()) {
                case 3:
                    lastPlayFirstView.setVisibility(View.VISIBLE);
                    lastNameFirstText.setVisibility(View.VISIBLE);
                    lastClickFirstView.setVisibility(View.VISIBLE);

                    lastPlaySecondView.setVisibility(View.VISIBLE);
                    lastNameSecondText.setVisibility(View.VISIBLE);
                    lastLineFirstView.setVisibility(View.VISIBLE);
                    lastClickSecondView.setVisibility(View.VISIBLE);

                    lastPlayThreeView.setVisibility(View.VISIBLE);
                    lastNameThreeText.setVisibility(View.VISIBLE);
                    lastLineSecondView.setVisibility(View.VISIBLE);
                    lastClickThreeView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    lastPlayFirstView.setVisibility(View.VISIBLE);
                    lastNameFirstText.setVisibility(View.VISIBLE);
                    lastClickFirstView.setVisibility(View.VISIBLE);

                    lastPlaySecondView.setVisibility(View.VISIBLE);
                    lastNameSecondText.setVisibility(View.VISIBLE);
                    lastLineFirstView.setVisibility(View.VISIBLE);
                    lastClickSecondView.setVisibility(View.VISIBLE);
                    lastPlayThreeView.setVisibility(View.GONE);
                    lastNameThreeText.setVisibility(View.GONE);
                    lastLineSecondView.setVisibility(View.GONE);
                    lastClickThreeView.setVisibility(View.GONE);
                    break;
                case 1:
                    lastPlayFirstView.setVisibility(View.VISIBLE);
                    lastNameFirstText.setVisibility(View.VISIBLE);
                    lastClickFirstView.setVisibility(View.VISIBLE);
                    lastPlaySecondView.setVisibility(View.GONE);
                    lastNameSecondText.setVisibility(View.GONE);
                    lastClickSecondView.setVisibility(View.GONE);
                    lastPlayThreeView.setVisibility(View.GONE);
                    lastNameThreeText.setVisibility(View.GONE);
                    lastLineFirstView.setVisibility(View.GONE);
                    lastLineSecondView.setVisibility(View.GONE);
                    lastClickThreeView.setVisibility(View.GONE);
                    break;
                default:
            }

            // Titles are written only for indices 0 to 2; any later entries are ignored.
            for (int i = 0; i < pastCourses.size(); i++) {
                switch (i) {
                    case  2:
                        lastNameThreeText.setText(pastCourses.get(2).getTitle());
                        break;
                    case 1:
                        lastNameSecondText.setText(pastCourses.get(1).getTitle());
                        break;
                    case 0:
                        lastNameFirstText.setText(pastCourses.get(0).getTitle());
                        break;
                    default:
                }
            }
        } else {
            // Empty state: hides every past-course row, divider, click target and background, and
            // shows the no-data icon, text and scroll area.
            lastBgView.setVisibility(View.GONE);
            lastReplaceTopView.setVisibility(View.GONE);
            lastPlayFirstView.setVisibility(View.GONE);
            lastNameFirstText.setVisibility(View.GONE);
            lastNameSecondText.setVisibility(View.GONE);
            lastNameThreeText.setVisibility(View.GONE);
            lastPlaySecondView.setVisibility(View.GONE);
            lastPlayThreeView.setVisibility(View.GONE);
            lastLineFirstView.setVisibility(View.GONE);
            lastLineSecondView.setVisibility(View.GONE);
            lastClickThreeView.setVisibility(View.GONE);
            lastClickSecondView.setVisibility(View.GONE);
            lastClickFirstView.setVisibility(View.GONE);
            lastReplaceBottomView.setVisibility(View.GONE);
            scrollDateView.setVisibility(View.GONE);

            lastNoDateView.setVisibility(View.VISIBLE);
            noDateTextView.setVisibility(View.VISIBLE);
            noDateIconView.setVisibility(View.VISIBLE);
            scrollNoDateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 倒计时刷新
     */
    private void refreshCountdown() {
        // Integer division truncates to whole seconds. For example, 3,725,400 ms remaining gives
        // 3725 s, which is 1 h, 2 min and 5 s, shown as "01", "02", "05".
        long currentSecond = (startTimeMillis - TimeHelper.currentMillis()) / 1000;
        // The hour width is reset to 27dp on every tick, so the field shrinks back after a tick
        // that widened it for three digits.
        hourText.getLayoutParams().width = CommonUtils2.dpToPx(27);
        // At or past the start all fields read 00 and no further tick is scheduled, so the
        // countdown ends here. A refresh is requested only if the course had not started at load
        // time.
        if (currentSecond <= 0) {
            hourText.setText("00");
            minuteText.setText("00");
            secondText.setText("00");
            if (isLiving) {
                if (openClass != null) {
                    presenter.refreshCourse(openClass.getId());
                } else if (CommonUtils2.isNotEmpty(courseId)) {
                    presenter.refreshCourse(Long.parseLong(courseId));
                }
            }
        } else {
            long hour = currentSecond / 3600;
            long minutes = (currentSecond % 3600) / 60;
            long second  = currentSecond % 60;

            // From 100 hours on, the hour field is widened to 35dp and shown without padding, for
            // example "100".
            if (hour > 99) {
                hourText.getLayoutParams().width = CommonUtils2.dpToPx(35);
                hourText.setText(hour + "");
            } else {
                // Values 0 to 9 get a leading zero, so 7 becomes "07"; minutes and seconds below
                // follow the same rule.
                hourText.setText((hour > 9 ? "" : "0") + hour);
            }

            minuteText.setText((minutes > 9 ? "" : "0") + minutes);
            secondText.setText((second > 9 ? "" : "0") + second);

            // Each tick schedules the next one a second later. The newest handle replaces the
            // stored one, and that stored handle is what back navigation, a reload and destroy dispose.
            ViewClickHelper.delay(TimeUnit.SECONDS, 1, new ViewClickHelper.DelayDisposableListener() {
                @Override
                public void getDisposable(Disposable disposable) {
                    countdownDisposable = disposable;
                }
            }, new DelayCallback() {
                @Override
                public void onDelay(Long aLong) {
                    refreshCountdown();
                }
            });
        }
    }

    @Override
    public void showSubscribeStatus(int subscribeCount, int liveStatus, int subscribeStatus) {
        // The label "预约人数：" is five characters long, so the span from index 5 to the end colours
        // only the number. For a count of 128 the text has 8 characters and the span covers
        // indices 5 to 8.
        String subscribeText = "预约人数：" + subscribeCount;
        subscribeNumText.setText(buildHighlightedText(subscribeText, ContextCompat.getColor(this, R.color.cl_ff8b1a), 5,subscribeText.length()));
        // liveStatus 0, 1 and 2 each choose the button style and icon. When replay is disabled,
        // noTitleText is hidden for 0 and 1 and shown for 2; when it is enabled, noTitleText is
        // left as it is. Any other status leaves the button unchanged.
        switch (liveStatus){
            //直播预约
            case 0:
                // A subscribeStatus of 1 shows the text button reading "已预约"; any other value
                // shows the subscribe image.
                if (subscribeStatus == 1){
                    btImage.setVisibility(View.GONE);
                    btBgView.setVisibility(View.VISIBLE);
                    btText.setVisibility(View.VISIBLE);
                    btText.setText("已预约");
                }else {
                    btImage.setVisibility(View.VISIBLE);
                    btBgView.setVisibility(View.GONE);
                    btText.setVisibility(View.GONE);
                    ImageHelper.loadResImage(btImage, R.drawable.oci_ic_open_course_info_sub);
                }
                if (replayEnabled) {
                    break;
                }else {
                    noTitleText.setVisibility(View.GONE);
                    break;
                }

                //直播中
            case 1:
                btImage.setVisibility(View.VISIBLE);
                btBgView.setVisibility(View.GONE);
                btText.setVisibility(View.GONE);
                ImageHelper.loadResImage(btImage, R.drawable.oci_ic_open_course_info_living);
                if (replayEnabled) {
                    break;
                }else {
                    noTitleText.setVisibility(View.GONE);
                    break;
                }

                //回看中
            case 2:
                btImage.setVisibility(View.VISIBLE);
                btBgView.setVisibility(View.GONE);
                btText.setVisibility(View.GONE);
                ImageHelper.loadResImage(btImage, R.drawable.oci_ic_open_course_info_record);
                if (replayEnabled) {
                    break;
                }else {
                    noTitleText.setVisibility(View.VISIBLE);
                    break;
                }
            default:
        }

    }

    /**
     * Handles every bound click. Each branch needs openClass (the past-course branches copy its
     * authority user id), so without it a click only shows a toast and, if possible, reloads by
     * courseId.
     */
    @Override
    public void onClick(View view) {
        //参数错误的话,重试
        if (openClass == null){
            ToastHelper.show("数据请求失败，参数错误");
            if(CommonUtils2.isNotEmpty(courseId)){
                presenter.loadCourse(Long.parseLong(courseId));
            }
            return;
        }

        // Each past-course branch builds a fresh OpenClassesEntity from that past course and
        // enters its room. The three branches differ only in the index they read: 2, 1 or 0.
        OpenClassesEntity entity = new OpenClassesEntity();
        OpenCourseInfoEntity.PastCoursesBean pastCourse;
        String recordRoomId;
        if (view.getId()== R.id.oci_v_last_click_three){
            pastCourse = pastCourses.get(2);
            entity.setId(pastCourse.getId());
            entity.setStartTime(pastCourse.getStartTime());
            entity.setEndTime(pastCourse.getEndTime());
            entity.setTitle(pastCourse.getTitle());
            entity.setAuthorityUserId(openClass.getAuthorityUserId());
            entity.setTeacherName(pastCourse.getTeacherName());
            entity.setSkuId(skuId);
            entity.setOperatorCompany(pastCourse.getVideoType());
            // A video type of 1 takes the record room id from videoDownId, and any other type
            // takes it from videoId. The type itself is also stored as the operator company, and
            // liveRoomId fills both the cc live id and the live id.
            if (pastCourse.getVideoType() == 1){
                recordRoomId = pastCourse.getVideoDownId();
            }else {
                recordRoomId = pastCourse.getVideoId();
            }
            entity.setRecordRoomId(recordRoomId);
            entity.setCcliveId(pastCourse.getLiveRoomId());
            entity.setCcPlaybackId(pastCourse.getVideoId());
            entity.setLiveId(pastCourse.getLiveRoomId());
            LiveNavigatorProvider.getInstance().getNavigator().enterRoom(entity);
        }else if (view.getId() == R.id.oci_v_last_click_second){
            pastCourse = pastCourses.get(1);
            entity.setId(pastCourse.getId());
            entity.setStartTime(pastCourse.getStartTime());
            entity.setEndTime(pastCourse.getEndTime());
            entity.setTitle(pastCourse.getTitle());
            entity.setAuthorityUserId(openClass.getAuthorityUserId());
            entity.setTeacherName(pastCourse.getTeacherName());
            entity.setSkuId(skuId);
            entity.setOperatorCompany(pastCourse.getVideoType());
            if (pastCourse.getVideoType() == 1){
                recordRoomId = pastCourse.getVideoDownId();
            }else {
                recordRoomId = pastCourse.getVideoId();
            }
            entity.setRecordRoomId(recordRoomId);
            entity.setCcliveId(pastCourse.getLiveRoomId());
            entity.setCcPlaybackId(pastCourse.getVideoId());
            entity.setLiveId(pastCourse.getLiveRoomId());
            LiveNavigatorProvider.getInstance().getNavigator().enterRoom(entity);
        }else if (view.getId()==R.id.oci_v_last_click_first){
            pastCourse = pastCourses.get(0);
            entity.setId(pastCourse.getId());
            entity.setStartTime(pastCourse.getStartTime());
            entity.setEndTime(pastCourse.getEndTime());
            entity.setTitle(pastCourse.getTitle());
            entity.setAuthorityUserId(openClass.getAuthorityUserId());
            entity.setTeacherName(pastCourse.getTeacherName());
            entity.setSkuId(skuId);
            entity.setOperatorCompany(pastCourse.getVideoType());
            if (pastCourse.getVideoType() == 1){
                recordRoomId = pastCourse.getVideoDownId();
            }else {
                recordRoomId = pastCourse.getVideoId();
            }
            entity.setRecordRoomId(recordRoomId);
            entity.setCcliveId(pastCourse.getLiveRoomId());
            entity.setCcPlaybackId(pastCourse.getVideoId());
            entity.setLiveId(pastCourse.getLiveRoomId());
            LiveNavigatorProvider.getInstance().getNavigator().enterRoom(entity);

        }else if (view.getId() == R.id.oci_iv_red_envelope || view.getId()==R.id.oci_tv_red_envelope) {
            // Both red envelope views start the same share request in the presenter.
            presenter.shareCourse();

        }else if (view.getId() == R.id.oci_sdv_bt ||view.getId() == R.id.oci_v_bt_bg){
            //预约状态判断
            switch (openClass.getStates()){
                case 0:
                    if (UserSession.isLogin()) {
                        // A logged-in user subscribes with argument 1 when getState() is 1, and
                        // with 0 otherwise.
                        if (openClass.getState() ==1) {
                            presenter.subscribe(openClass, 1);
                        } else {
                            presenter.subscribe(openClass, 0);

                        }
                    }else {
                        // A user who is not logged in is sent elsewhere through IntentFactory,
                        // with a bundle of fixed type, task, scene and position strings.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "duiaapp");
                        bundle.putString("task", "finish");
                        bundle.putString("scene", "r_other");
                        bundle.putString("position", "r_other");
                        IntentFactory.navigate(61591,bundle);
                    }
                    break;
                case 1:
                    // Opens the replay and records a statistics event for it.
                    LiveNavigatorProvider.getInstance().getNavigator().openReplay(openClass);
                    StatisticsHelper.onEvent("首页","1");
                    break;
                case 2:
                    if (replayEnabled){
                        LiveNavigatorProvider.getInstance().getNavigator().enterRoom(openClass);
                    }else {
                        // Without replay, a one-button dialog says the live class has ended.
                        // AppManager is paused right after show and resumed in the dismiss
                        // listener, so the two calls always come in pairs.
                        OneBtTitleContentDialog dialog = OneBtTitleContentDialog.newInstance(true, true, Gravity.CENTER);
                        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                AppManager.getInstance().resume();
                            }
                        });

                        dialog.setTitleText("本场直播课已结束")
                                .setContentText("课程回放请联系学习规划师\n或关注青松课堂公众号领取听课权限")
                                .setActionText("知道了")
                                .setTextGravity(Gravity.CENTER_HORIZONTAL)
                                .setBtRightColor(R.color.cl_00c693)
                                .show(getSupportFragmentManager(), "");
                        AppManager.getInstance().pause();
                    }
                    break;
                default:
            }
        }
    }

    //region 设置SpannableString部分字体
    public CharSequence buildHighlightedText(String fullText, int colour, int start ,int end) {
        // Empty or null text returns "". Start is clamped to at least 0 and end to at most the
        // text length, but their order is not checked, so a start greater than end after clamping
        // makes setSpan throw.
        if (TextUtils.isEmpty(fullText)) {
            return "";
        }
        int s = Math.max(start, 0);
        int e = Math.min(end, fullText.length());
        SpannableString spannableString = new SpannableString(fullText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colour);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span uncoloured.
        spannableString.setSpan(foregroundColorSpan, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    //endregion
    @Override
    public void onResume() {
        // Each time the screen comes back, the course is refreshed by openClass's id or else by
        // courseId. Only when neither exists is the content simply shown, so the loading state
        // does not stay up.
        super.onResume();
        if (openClass != null) {
            presenter.refreshCourse(openClass.getId());
        } else if (CommonUtils2.isNotEmpty(courseId)){
            presenter.refreshCourse(Long.parseLong(courseId));

        }else if (stateLayout != null) {
            stateLayout.showContent();
        }
    }

    @Override
    public void onDestroy() {
        // The pending tick is disposed before the activity is torn down, so refreshCountdown
        // cannot touch views after destroy.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onShareSubscribe(Disposable disposable) {
        // Only one share subscription is kept; a new one disposes the previous one first.
        if (shareDisposable != null) {
            shareDisposable.dispose();
        }
        shareDisposable = disposable;
    }

    /**
     * 显示直播间红包弹窗
     * @param titles
     */
    @Override
    public void showLivingRedDialog(ArrayList<String> titles) {
        // A non-empty title list opens the red envelope dialog; an empty or missing list shows the
        // network-error toast.
        if (CommonUtils2.hasItems(titles)){
            CourseLivingRedDialog.newInstance(true,false, Gravity.CENTER)
                    .setTitles(titles)
                    .show(getSupportFragmentManager(),null);
        }else {
            ToastHelper.show(getString(R.string.str_duia_tc_net_error_tip));
        }
    }

    /**
     * 显示分享加载loading的弹窗
     */
    @Override
    public void showShareLoading() {
        // The dialog is created once and then reused. Dismissing it, including with back since it
        // is back-cancelable, disposes the current share subscription and so cancels the pending
        // share work.
        if (shareLoadingDialog == null) {
            shareLoadingDialog = new ProgressDialog();
            shareLoadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (shareDisposable != null) {
                        shareDisposable.dispose();
                        shareDisposable = null;
                    }
                }
            });
            shareLoadingDialog.setBackCancelable(true);
            shareLoadingDialog.setTitleText("加载中...");
        }
        shareLoadingDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showWait() {
        // Shows the loading state of the main container; hideWait clears it.
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
    }

    /**
     * 非空时更新公开课信息
     *
     * @param openClass
     */
    @Override
    public void setOpenClass(OpenClassesEntity openClass) {
       // A null course is ignored, so a failed load keeps the course that clicks, reloads and
       // onBackPressed already use.
       if (openClass!=null){
           this.openClass =openClass;
       }
    }
}
