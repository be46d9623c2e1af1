/*
 * Drives the recruitment home screen: a paged job list, an ad list, a featured "speech" card, a
 * filter bar (city, job, demand) and a timed fast-recruit dialog. The presenter is created in
 * initDataBeforeView and does the fetching; it reports back through the IRecruitContract.View
 * callbacks such as resetList, resetAD, restSpeechView and cancelLoadMore. The city and job
 * choices are saved in the SpUtils store named by SP_RECRUIT_NAME and restored in
 * initDataAfterView. Every filter change goes through changeChoose, which clears the list, resets
 * paging and asks for page 1 from cache and then from the network. The first data load happens
 * once in onResume, guarded by isFirstLoad, and onDestroyView re-arms that guard.
 */
package com.evdanix.recruit.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanix.recruit.R;
import com.evdanix.recruit.RecruitHelper;
import com.evdanix.recruit.api.OnItemClickListener;
import com.evdanix.recruit.entity.RecruitAdEntity;
import com.evdanix.recruit.entity.RecruitJobEntity;
import com.evdanix.recruit.entity.RecruitNewestEntity;
import com.evdanix.recruit.entity.SelectorDemandEntity;
import com.evdanix.recruit.ui.address.AddressSelectorActivity;
import com.evdanix.recruit.ui.company.JoinCompanyActivity;
import com.evdanix.recruit.ui.demand.DemandSelectorPopupWindow;
import com.evdanix.recruit.ui.home.adapter.RecruitAdapter;
import com.evdanix.recruit.ui.home.contract.IRecruitContract;
import com.evdanix.recruit.ui.home.presenter.IRecruitPresenter;
import com.evdanix.recruit.ui.home.view.FastRecruitDialog;
import com.evdanix.recruit.ui.job.JobSelectorLayout;
import com.evdanix.recruit.ui.job.JobSelectorPopupWindow;
import com.evdanix.recruit.ui.job.OnSelectListener;
import com.evdanix.recruit.ui.recommend.JobRecommendActivity;
import com.evdanix.recruit.ui.records.SendRecordsActivity;
import com.evdanix.recruit.ui.resume.view.ResumeActivity;
import com.evdanix.recruit.ui.resume.view.TipResumeActivity;
import com.evdanix.recruit.ui.search.SearchRecruitActivity;
import com.evdanix.recruit.ui.webview.view.WebViewActivity;
import com.evdanix.recruit.utils.RecruitUtils;
import com.evdanix.recruit.view.BaseBanner;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.entity.SelectorJobEntity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.SpUtils;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.tool_core.view.PromptView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import config.ConfigManager;

import utils.DensityUtils;
import display.FrescoHelper;

import com.facebook.drawee.controller.ControllerListener;

import com.facebook.drawee.drawable.ScalingUtils;

import session.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import manager.AppManager;

/**
 * Serves as the presenter's view. It also takes typed item clicks from both RecruitAdapter
 * instances through OnItemClick, and banner clicks through onItemClick, whose position indexes
 * adList.
 */
public class RecruitFragment extends DFragment implements IRecruitContract.View, OnItemClickListener, BaseBanner.OnItemClickL {
    /**
     * Request code for AddressSelectorActivity; onActivityResult only acts on results carrying
     * this code together with non-null data.
     */
    public final static int CODE_REQUEST_ADDRESS = 10;
    private SmartRefreshLayout refreshLayout_recruit;
    /**
     * Backing list handed by reference to the job adapter, so changing it and then calling
     * notifyDataSetChanged is how the visible list updates.
     */
    private List<Object> dates = new ArrayList<>();
    private RecruitAdapter adapter;
    private RecyclerView rlv_recruit;
    private ProgressFrameLayout state_recruit;
    private PromptView view_recruit_right;
    private TextView tv_recruit_resume_title;

    private IRecruitPresenter presenter;
    /**
     * Last unread state from resetTitleRightRed. showPopForTitle applies it again because the
     * popup's dot view only exists once initTitlePop has run.
     */
    private boolean hasRed;
    private View iv_title_red;
    private View iv_title_pop_red;
    private PopupWindow titlePop;
    private View rl_recruit_title;
    /**
     * Makes onResume do the initial ad and list fetch only once per view; onDestroyView sets it
     * back to true.
     */
    private boolean isFirstLoad = true;
    private View v_title_right;
    private View iv_back;
    private TextView tv_city;
    private ProgressFrameLayout state_ios;
    private View v_place;
    private View v_job;
    private View v_ask;
    private RecyclerView rlv_recruit_ad;
    private RecruitAdapter adAdapter;
    /**
     * Data for the ad adapter. Index 0 holds the whole ad list as one element rather than one
     * entry per ad, which is why resetAD and OnItemClick add or remove only index 0.
     */
    private List<Object> adDates = new ArrayList<>();
    /**
     * Ads currently shown, used by onItemClick to resolve a banner position; null when no ads are
     * shown or they were closed.
     */
    private List<RecruitAdEntity> adList;
    /**
     * Job items loaded so far, mirroring the job entries in dates; noDate and noNet only switch to
     * the empty or error state while it is empty.
     */
    private List<RecruitJobEntity> jobList;
    /**
     * 1-based page number. onLoadMore increments it before requesting, and cancelLoadMore
     * overwrites it with the page the presenter reports.
     */
    private int page = 1;
    /**
     * Filter values sent with every list request and compared in judgeChoose; -1 is what resetJob
     * and the demand selector store when nothing is chosen.
     */
    private int cityId = -1;
    private int industryId = -1;
    private int jobId = -1;
    private int coms = -1;
    private int sal = -1;

    private TextView tv_job;
    private TextView tv_ask;

    /**
     * Name of the SpUtils store and the keys under which the chosen city and the main and sub job
     * are saved and read back.
     */
    private final static String SP_RECRUIT_NAME = "SP_RECRUIT_SELECTOR";
    private final static String SP_RECRUIT_ADDRESSID = "SP_RECRUIT_ADDRESSID";
    private final static String SP_RECRUIT_ADDRESSNAME = "SP_RECRUIT_ADDRESSNAME";
    private final static String SP_RECRUIT_MAINJOBID = "SP_RECRUIT_MAINJOBID";
    private final static String SP_RECRUIT_MAINJOBNAME = "SP_RECRUIT_MAINJOBNAME";
    private final static String SP_RECRUIT_SUBJOBID = "SP_RECRUIT_SUBJOBID";
    private final static String SP_RECRUIT_SUBJOBNAME = "SP_RECRUIT_SUBJOBNAME";
    private LinearLayout s_rjob;
    private LinearLayout s_tjob;
    private LinearLayout s_teacher;
    private TextView tv_speech_more;
    private ConstraintLayout cl_speech_item;
    private ConstraintLayout cl_speech;
    private SimpleDraweeView sd_speech_head;
    private TextView tv_speech_name;
    private TextView tv_speech_title;
    private TextView tv_speech_content;
    private LinearLayout ll_speech_good;
    private RecruitNewestEntity speechEntity;


    private TextView tv_speech_time;
    private TextView tv_speech_num;
    private ImageView iv_speech_good_img;
    private ImageView iv_speech_better;
    private NestedScrollView nsv_l;
    /**
     * 底部粘性条
     */
    private View v_choose_bottomline;
    /**
     * Arrow icons next to the job and demand labels; they turn green while their popup is open and
     * grey again on dismiss.
     */
    private ImageView iv_job_down;
    private ImageView iv_ask_down;
    /**
     * Stays true unless initDataBeforeView finds the config value "1"; every fast-recruit dialog
     * path first checks that it is false.
     */
    private boolean isFastRecruitFinish = true;//快速招聘活动已结束

    /**
     * Inline job selector shown by showJobSelector when no job choice has been saved yet.
     */
    private JobSelectorLayout layout_jobselector;
    /**
     * Handle of the pending one-hour delay started in viewGone; disposed when the user changes and
     * in onDestroyView.
     */
    private Disposable fastDisposable;
    /**
     * False while a fast dialog has just been shown or the one-hour delay is pending;
     * showInitSelector and viewGone only act while it is true.
     */
    private boolean isFirstFastTip = true;//一小时回复
    /**
     * Per-user flag loaded in initDataBeforeView and again when the user changes; set true once
     * the dialog has been shown.
     */
    private boolean isFast24hShowSp = false;//24小时弹窗sp存储
    /**
     * Set by noFastRecruitDialogByNet so that showInitSelector stops asking the network again;
     * cleared only when the user changes.
     */
    private boolean isFastTipNet = false;


    @Override
    public int getCreateViewLayoutId() {
        return R.layout.recruit_fragment_recruit_home;
    }

    @Override
    public void initDataBeforeView() {
        // Read before the presenter exists, keyed by the current user id as a string.
        isFast24hShowSp = RecruitUtils.getFastRecruit24hIsShow(String.valueOf(UserSession.getUserId()));
        presenter = new IRecruitPresenter(this);
        // The fast-recruit feature counts as running only when this config value is exactly "1"; a
        // missing or empty value leaves it finished.
        String value = ConfigManager.getInstance().getConfigValue(getContext(), "v457_fast_recruit_activity");
        if (CommonUtils2.isNotEmpty(value) && value.equals("1")) {
            isFastRecruitFinish = false;
        } else {
            isFastRecruitFinish = true;

        }
    }

    @Override
    public void findView(View view, Bundle savedInstanceState) {
        v_title_right = FBIF(R.id.v_title_right);
        iv_back = FBIF(R.id.iv_back);
        rl_recruit_title = FBIF(R.id.rl_recruit_title);
        iv_title_red = FBIF(R.id.iv_title_red);
        view_recruit_right = FBIF(R.id.view_recruit_right);
        refreshLayout_recruit = FBIF(R.id.refreshLayout_recruit);
        rlv_recruit = FBIF(R.id.rlv_recruit);
        state_recruit = FBIF(R.id.state_recruit);
        state_ios = FBIF(R.id.state_ios);
        v_place = FBIF(R.id.v_place);

        v_ask = FBIF(R.id.v_ask);
        tv_city = FBIF(R.id.tv_city);
        tv_job = FBIF(R.id.tv_job);
        tv_ask = FBIF(R.id.tv_ask);

        rlv_recruit_ad = FBIF(R.id.rlv_recruit_ad);

        s_rjob = FBIF(R.id.s_rjob);
        s_tjob = FBIF(R.id.s_tjob);
        s_teacher = FBIF(R.id.s_teacher);

        tv_speech_more = FBIF(R.id.tv_speech_more);
        cl_speech_item = FBIF(R.id.cl_speech_item);
        // The field cl_speech is bound to R.id.i_speech, the container that restSpeechView shows
        // or hides as a whole.
        cl_speech = FBIF(R.id.i_speech);
        sd_speech_head = FBIF(R.id.speech_item_head);
        tv_speech_name = FBIF(R.id.speech_item_name);
        tv_speech_title = FBIF(R.id.speech_item_title);
        tv_speech_content = FBIF(R.id.speech_item_content);
        tv_speech_time = FBIF(R.id.tv_speech_time);
        tv_speech_num = FBIF(R.id.tv_speech_num);
        ll_speech_good = FBIF(R.id.ll_speech_good);
        iv_speech_good_img = FBIF(R.id.iv_speech_good_img);
        iv_speech_better = FBIF(R.id.speech_item_img);
        nsv_l = FBIF(R.id.nsv_l);

        v_job = FBIF(R.id.v_job);

        v_choose_bottomline = FBIF(R.id.v_choose_bottomline);
        iv_job_down = FBIF(R.id.iv_job_down);
        iv_ask_down = FBIF(R.id.iv_ask_down);

        // Looked up here; its data and listener are attached only in the CODE_SELECT_DIALOG branch
        // of showJobSelector.
        layout_jobselector = FBIF(R.id.layout_jobselector);


    }

    @Override
    public void initListener() {
        // Every click registered here, and the title popup items added in initTitlePop, is handled
        // by onClick, which branches on the view id.
        ViewClickHelper.setClick(v_title_right, this);
        ViewClickHelper.setClick(v_job, this);
        ViewClickHelper.setClick(v_place, this);
        ViewClickHelper.setClick(v_ask, this);
        ViewClickHelper.setClick(FBIF(R.id.v_search), this);
        ViewClickHelper.setClick(s_rjob, this);
        ViewClickHelper.setClick(s_tjob, this);
        ViewClickHelper.setClick(s_teacher, this);

        ViewClickHelper.setClick(tv_speech_more, this);
        ViewClickHelper.setClick(cl_speech_item, this);
        ViewClickHelper.setClick(ll_speech_good, this);

        // Pull-up loading asks for the next page with the current filters. For example, page 1
        // becomes 2, and resetList then appends because it only replaces when page is 1.
        refreshLayout_recruit.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.getListByNet(cityId, industryId, jobId, coms, sal, page, "");
            }
        });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Only load-more is enabled and pull-to-refresh is off, so fresh data for page 1 comes
        // from changeChoose or the first load in onResume.
        refreshLayout_recruit.setEnableLoadMore(true);
        refreshLayout_recruit.setEnableRefresh(false);
        refreshLayout_recruit.setEnableOverScrollDrag(false);
        refreshLayout_recruit.setEnableOverScrollBounce(false);
        rlv_recruit.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rlv_recruit.setLayoutManager(new LinearLayoutManager(activity));

        rlv_recruit_ad.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rlv_recruit_ad.setLayoutManager(new LinearLayoutManager(activity));

        // The back arrow is shown and given a click handler only when the helper says so;
        // otherwise it is gone and gets no listener.
        if (RecruitHelper.getInstance().isShowBack()) {
            iv_back.setVisibility(View.VISIBLE);
            ViewClickHelper.setClick(iv_back, this);
        } else iv_back.setVisibility(View.GONE);
    }

    @Override
    public void initDataAfterView() {

        // Records the user the saved state belongs to; onResume compares against it to detect a
        // user change.
        userId = UserSession.getUserId();
        SpUtils spUtils = new SpUtils(activity, SP_RECRUIT_NAME);
        int addressid = spUtils.getInt(SP_RECRUIT_ADDRESSID);
        String addressname = spUtils.getString(SP_RECRUIT_ADDRESSNAME);

        // The city is restored only when a name was saved; otherwise cityId is set to -1 so no
        // city filter is sent.
        if (CommonUtils2.isNotEmpty(addressname)) {
            cityId = addressid;
            tv_city.setText(addressname);
        } else {
            cityId = -1;
            tv_city.setText("");
        }

        int mainJobId = spUtils.getInt(SP_RECRUIT_MAINJOBID);
        String mainJobName = spUtils.getString(SP_RECRUIT_MAINJOBNAME);
        int subJobId = spUtils.getInt(SP_RECRUIT_SUBJOBID);
        String subJobName = spUtils.getString(SP_RECRUIT_SUBJOBNAME);
        // Restored job names and ids go through resetJob, which also decides the label text and
        // the -1 fallback.
        resetJob(mainJobId, mainJobName, subJobId, subJobName);

        Log.e("生命周期控制", "招聘------initDataAfterView");

    }

    private long userId;

    @Override
    public void onResume() {
        super.onResume();
        // First load: ads only when isShowAd allows, then the list from cache followed by the
        // network with the restored filters and page 1.
        if (isFirstLoad) {
            if (isShowAd()) {
                presenter.getADByCache();
                presenter.getADByNet();
            }
            presenter.getListByCache(cityId, industryId, jobId, coms, sal, page, "");
            presenter.getListByNet(cityId, industryId, jobId, coms, sal, page, "");

            isFirstLoad = false;
        }
        Log.e("生命周期控制", "招聘------onResume");
        // These run on every resume, so the unread dot and the speech card refresh each time the
        // screen comes back.
        presenter.getTitleRed();
        presenter.getNewestApp();

        // When another user is now signed in, the per-user 24-hour flag is reloaded, any pending
        // one-hour timer is cancelled, and the fast-tip state is reset for that user.
        if (userId != UserSession.getUserId()) {
            //用户修改
            isFast24hShowSp = RecruitUtils.getFastRecruit24hIsShow(String.valueOf(UserSession.getUserId()));
            if (fastDisposable != null) {
                fastDisposable.dispose();
                fastDisposable = null;
            }
            isFirstFastTip = true;
            isFastTipNet = false;
        }
        // Runs on every resume, after the user check above, so the fast-dialog decision uses the
        // reset flags.
        showInitSelector();

    }

    @Override
    public void showFastRecruitDialog() {
        // Presenter callback for when the network says the fast-recruit dialog should be shown.
        showRealFastDialog();
    }

    @Override
    public void noFastRecruitDialogByNet() {
        // Presenter callback for when the network says no dialog; the flag stops showInitSelector
        // from asking again.
        isFastTipNet = true;
    }

    private void showInitSelector() {
        SpUtils spUtils = new SpUtils(activity, SP_RECRUIT_NAME);
        int mainJobId = spUtils.getInt(SP_RECRUIT_MAINJOBID);
        String mainJobName = spUtils.getString(SP_RECRUIT_MAINJOBNAME);
        int subJobId = spUtils.getInt(SP_RECRUIT_SUBJOBID);
        String subJobName = spUtils.getString(SP_RECRUIT_SUBJOBNAME);
        // With no saved main or sub job name, the job list is fetched with CODE_SELECT_DIALOG, so
        // showJobSelector opens the inline layout instead of a popup.
        if (TextUtils.isEmpty(mainJobName) || TextUtils.isEmpty(subJobName)) {
            presenter.getJobListByNet(CODE_SELECT_DIALOG);
        } else {
            // The fast dialog is considered only while the feature runs, no one-hour hold is
            // active and it was not shown in the 24-hour window.
            if (!isFastRecruitFinish && isFirstFastTip && !isFast24hShowSp) {
                if (UserSession.isLogin()) {
                    // Signed-in users get a network check, skipped once the network has already
                    // answered no.
                    if (!isFastTipNet)
                        presenter.getNeedShowFastRecruitByNet();
                } else {
                    // Signed-out users rely only on the locally stored month flag; the dialog
                    // shows when it returns true.
                    boolean is = RecruitUtils.getFastRecruitMonthIsShow(String.valueOf(UserSession.getUserId()));
                    if (is) {
                        showRealFastDialog();
                    }
                }
            }
        }
    }

    /**
     * Request codes passed to getJobListByNet and echoed back in showJobSelector to choose popup
     * or inline display.
     */
    private final static int CODE_SELECT_POPUPWINDOW = 100;
    private final static int CODE_SELECT_DIALOG = 200;

    @Override
    public void showJobSelector(int code, List<SelectorJobEntity> jobList) {
        // Popup path: it opens under v_choose_bottomline with the current industry and job
        // preselected. showFloating is called and the label turns green; the dismiss listener
        // undoes both.
        if (code == CODE_SELECT_POPUPWINDOW) {
            JobSelectorPopupWindow popupWindow = new JobSelectorPopupWindow(activity);
            popupWindow
                    .setData(jobList)
                    .setLastSelect(this.industryId, this.jobId)
                    .setOnSelectListener(onSelectListener)
                    .showAsDropDown(v_choose_bottomline);

            AppManager.getInstance().showFloating();
            tv_job.setTextColor(ContextCompat.getColor(getContext(), R.color.recruit_cl_core));
            iv_job_down.setImageResource(R.drawable.recruit_v4_3_recruit_arror_down_green);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    tv_job.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_333333));
                    iv_job_down.setImageResource(R.drawable.recruit_v4_3_recruit_arror_down_grey);
                    AppManager.getInstance().hideFloating();
                }
            });
        } else if (code == CODE_SELECT_DIALOG) {
            // Inline path, used when no job has been saved; it shares onSelectListener with the
            // popup.
            layout_jobselector.setData(jobList);
            layout_jobselector.setOnSelectListener(onSelectListener);
            layout_jobselector.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showJobSelectorError() {
        ToastHelper.showToastRes(R.string.recruit_data_error_tip);
    }

    /**
     * Shared by the job popup and the inline selector.
     */
    private OnSelectListener onSelectListener = new OnSelectListener() {

        @Override
        public void onSelect(SelectorJobEntity mainEntity, SelectorJobEntity.JobEntity subEntity) {
            Log.i(tag, mainEntity + "" + subEntity);
            // A choice is saved and applied only when both main and sub entries are non-null;
            // changeChoose then reloads the list from page 1.
            if (mainEntity != null && subEntity != null) {
                SpUtils spUtils = new SpUtils(activity, SP_RECRUIT_NAME);
                spUtils.putInt(SP_RECRUIT_MAINJOBID, mainEntity.getId());
                spUtils.putString(SP_RECRUIT_MAINJOBNAME, mainEntity.getName());
                spUtils.putInt(SP_RECRUIT_SUBJOBID, subEntity.getId());
                spUtils.putString(SP_RECRUIT_SUBJOBNAME, subEntity.getName());

                resetJob(mainEntity.getId(), mainEntity.getName(), subEntity.getId(), subEntity.getName());
                changeChoose();
            }
        }

        @Override
        public void viewGone() {
            // When the inline selector disappears and the fast dialog may still show, the next
            // check is pushed back one hour. isFirstFastTip is false meanwhile, and the returned
            // disposable is stored so it can be cancelled.
            if (!isFastRecruitFinish && isFirstFastTip && !isFast24hShowSp) {
                isFirstFastTip = false;
                ViewClickHelper.delay(TimeUnit.HOURS, 1, new ViewClickHelper.DelayDisposableListener() {
                    @Override
                    public void getDisposable(Disposable disposable) {
                        fastDisposable = disposable;
                    }
                }, new DelayCallback() {
                    @Override
                    public void onDelay(Long aLong) {
                        // After the hour the tip is allowed again and the network is asked whether
                        // to show the dialog.
                        isFirstFastTip = true;
                        presenter.getNeedShowFastRecruitByNet();
                    }
                });
            }
        }
    };


    /**
     * Ids are applied when either name is non-empty, and the label prefers the job name. For
     * example ("Design", "UI") shows "UI"; a null job name with "Design" shows "Design"; both
     * names empty reset both ids to -1 and clear the label.
     */
    private void resetJob(int industryId, String industryName, int jobId, String jobName) {
        if (CommonUtils2.isNotEmpty(industryName) || CommonUtils2.isNotEmpty(jobName)) {
            this.industryId = industryId;
            this.jobId = jobId;

            if (CommonUtils2.isNotEmpty(jobName)) {
                if (!"".equals(jobName))
                    tv_job.setText(jobName);
                else {
                    if (CommonUtils2.isNotEmpty(industryName))
                        if (!"".equals(industryName))
                            tv_job.setText(industryName);
                        else tv_job.setText("");
                }
            } else if (CommonUtils2.isNotEmpty(industryName))
                if (!"".equals(industryName))
                    tv_job.setText(industryName);
                else tv_job.setText("");
        } else {
            this.industryId = -1;
            this.jobId = -1;
            tv_job.setText("");
        }
    }

    /**
     * True when more than one day (86,400,000 ms) has passed since the stored ad time. For
     * example, with the last close at T, a check at T plus 25 hours returns true and one at T plus
     * 23 hours returns false.
     */
    private boolean isShowAd() {

        long lastShowTime = UserInfoHelper.getAdShowTime(activity);
        long oneDay = 24 * 60 * 60 * 1000;
        if (TimeHelper.currentTimeMillis() - oneDay > lastShowTime) {
            return true;
        } else return false;
    }

    @Override
    public void resetTitleRightRed(int unreadMsg) {
        // Any non-zero count shows the dot; the popup dot is updated only if initTitlePop has
        // created it.
        hasRed = unreadMsg != 0;
        iv_title_red.setVisibility(hasRed ? View.VISIBLE : View.GONE);
        if (iv_title_pop_red != null)
            iv_title_pop_red.setVisibility(hasRed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetList(List<RecruitJobEntity> jobList, boolean isLoadMore) {
        // Getting data always hides the loading state and shows the list again, undoing noDate or
        // noNet.
        state_ios.hideLoading();
        refreshLayout_recruit.setVisibility(View.VISIBLE);
        if (!CommonUtils2.isNotEmpty(this.jobList))
            this.jobList = new ArrayList<>();
        // Items are appended first. Load-more on page 2 with 10 items already shown and 10 new
        // ones gives 20.
        this.jobList.addAll(jobList);
        dates.addAll(jobList);

        // For a first-page result that is not load-more, the appended data is replaced, so page 1
        // from cache followed by page 1 from the network does not show both.
        if (!isLoadMore && page == 1) {
            this.jobList.clear();
            dates.clear();
            this.jobList.addAll(jobList);
            dates.addAll(jobList);
        }

        // A new adapter is created when none exists or the RecyclerView holds a different one;
        // otherwise the shared list is just redrawn.
        if (adapter == null || rlv_recruit.getAdapter() != adapter) {
            adapter = new RecruitAdapter(activity, dates, RecruitFragment.this, RecruitFragment.this);
            rlv_recruit.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void resetAD(List<RecruitAdEntity> list) {
        state_ios.hideLoading();
        // A non-empty list replaces the element at index 0 of adDates, or becomes the first
        // element, so there is never more than one ad entry.
        if (CommonUtils2.isNotEmpty(list)) {
            adList = list;

            if (CommonUtils2.isNotEmpty(adDates))
                adDates.remove(0);
            adDates.add(0, list);

            if (adAdapter == null || rlv_recruit_ad.getAdapter() != adAdapter) {
                adAdapter = new RecruitAdapter(activity, adDates, RecruitFragment.this, RecruitFragment.this);
                rlv_recruit_ad.setAdapter(adAdapter);
            } else {
                adAdapter.notifyDataSetChanged();
            }
        } else {
            adList = null;
            // An empty result removes the ad entry unless index 0 holds a job entity; this assumes
            // adAdapter already exists whenever adDates is non-empty.
            if (!adDates.isEmpty() && !(adDates.get(0) instanceof RecruitJobEntity)) {
                adDates.remove(0);
                adAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void restSpeechView(RecruitNewestEntity entity) {

        // A null entity hides the whole card; otherwise it is kept in speechEntity so the praise
        // toggle and restSpeechGoodView can update it.
        if (entity != null) {
            speechEntity = entity;
            cl_speech.setVisibility(View.VISIBLE);
            // The head is loaded through Fresco at the view's current size, with a drawable for
            // placeholder and for failure; the controller listener ignores every event.
            FrescoHelper.loadHead(AppContextHelper.getApplication(), sd_speech_head, Uri.parse(RecruitUtils.getPicUrl(entity.getHeadUrl())), sd_speech_head.getWidth(), sd_speech_head.getHeight(),
                    AppContextHelper.getApplication().getResources().getDrawable(R.drawable.recruit_v3_0_ic_no_login1), AppContextHelper.getApplication().getResources().getDrawable(R.drawable.recruit_v3_0_ic_no_login1),
                    true, 35, 0, 0, ScalingUtils.ScaleType.CENTER_CROP, new ControllerListener() {
                        @Override
                        public void onFinalImageSet(String id, @androidx.annotation.Nullable Object imageInfo, @androidx.annotation.Nullable Animatable animatable) {

                        }

                        @Override
                        public void onIntermediateImageSet(String id, @androidx.annotation.Nullable Object imageInfo) {

                        }

                        @Override
                        public void onIntermediateImageFailed(String id, Throwable throwable) {

                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {

                        }

                        @Override
                        public void onRelease(String id) {

                        }

                        @Override
                        public void onSubmit(String id, Object callerContext) {

                        }
                    });

            tv_speech_name.setText(entity.getName());
            // Formatting of the company title is delegated to the presenter, which writes into the
            // TextView.
            presenter.spannableString(tv_speech_title, entity.getCompanyName());
            tv_speech_content.setText(entity.getWords().trim());
            // Creation time is shown in the yyyy.MM.dd pattern.
            tv_speech_time.setText("" + DateUtils2.formatDate(entity.getCreateTime(), "yyyy.MM.dd"));
            // A praise id above 0 means the current user already praised this entry, so the
            // selected icon is shown.
            if (entity.getJobWordsPraiseId() > 0) iv_speech_good_img.setImageResource(R.drawable.recruit_v3_0_hs_good_se);
            else iv_speech_good_img.setImageResource(R.drawable.recruit_v3_0_hs_good_no);
            // Counts above 9999 show "9999+"; for example 12000 shows "9999+" and 42 shows "42".
            if (entity.getPraiseTotal() > 9999) tv_speech_num.setText("9999+");
            else tv_speech_num.setText("" + entity.getPraiseTotal());

            // Type 1 shows the badge; INVISIBLE rather than GONE keeps its space in the layout.
            if (speechEntity.getType() == 1) iv_speech_better.setVisibility(View.VISIBLE);
            else iv_speech_better.setVisibility(View.INVISIBLE);
        } else {
            cl_speech.setVisibility(View.GONE);
        }

    }

    @Override
    public void restSpeechGoodView(int praiseId) {
        // Called after a praise request; only a positive id counts as success. The local count
        // then goes up by one, for example 10 becomes 11, and the id is stored so the next tap
        // unpraises.
        if (praiseId > 0) {
            iv_speech_good_img.setImageResource(R.drawable.recruit_v3_0_hs_good_se);
            speechEntity.setPraiseTotal(speechEntity.getPraiseTotal() + 1);
            speechEntity.setJobWordsPraiseId(praiseId);
            if (speechEntity.getPraiseTotal() > 9999) tv_speech_num.setText("");
            else tv_speech_num.setText("" + speechEntity.getPraiseTotal());

            // Both zoom animations run on the icon one after the other.
            IRecruitPresenter.startZoomInAnimation(iv_speech_good_img);
            IRecruitPresenter.startZoomOutAnimation(iv_speech_good_img);
        }
    }

    @Override
    public void cancelLoadMore(int page, int totalPage, boolean hasNextPage) {
        // One page in total means the end of the list, so load-more shows the no-more state. Page
        // 1 of several does nothing here. A later page beyond totalPage, for example page 4 of 3,
        // only shows a toast.
        if (page == 1 && totalPage == 1) {
            refreshLayout_recruit.setNoMoreData(true);
            refreshLayout_recruit.finishLoadMoreWithNoMoreData();
        } else if (page == 1) {

        } else {
            if (totalPage < page)
                ToastHelper.showToast(getString(R.string.recruit_no_more_tip));

        }
        // Keeps the field in step with the page the presenter answered for.
        this.page = page;

        // finishLoadMore is called only while a load-more is in progress, so cache or first-load
        // results do not end a gesture that never started.
        if (refreshLayout_recruit.getState() == RefreshState.Loading)
            refreshLayout_recruit.finishLoadMore();
        state_recruit.hideLoading();
        state_ios.hideLoading();
    }

    @Override
    public void noDate() {
        // The empty state shows only when no jobs are loaded, so a failed later page keeps the
        // existing list on screen.
        if (!CommonUtils2.isNotEmpty(jobList)) {
            refreshLayout_recruit.setVisibility(View.GONE);
            if (CommonUtils2.isNotEmpty(dates))
                refreshLayout_recruit.setEnableLoadMore(false);
            state_ios.showEmpty("");
        }
    }

    @Override
    public void noList(int type) {
        noDate();
    }

    @Override
    public void noNet() {
        // Like noDate, the error state only replaces an empty list. Its retry button shows loading
        // and refetches the list for the current page and filters.
        if (!CommonUtils2.isNotEmpty(jobList)) {
            refreshLayout_recruit.setVisibility(View.GONE);

            state_ios.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWait();
                    // Ads are retried only when none are held and the one-day window since the
                    // last close has passed.
                    if (adList == null)
                        if (isShowAd())
                            presenter.getADByNet();
                    presenter.getListByNet(cityId, industryId, jobId, coms, sal, page, "");
                }
            });
        }

    }

    @Override
    public void showWait() {
        // Both state layouts show or hide loading together because either can cover the screen.
        state_recruit.showLoading();
        state_ios.showLoading();
    }

    @Override
    public void hideWait() {
        state_recruit.hideLoading();
        state_ios.hideLoading();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned id defaults to 0 when the extra is missing. The list reloads for any result
        // with data, but the city is saved only when a name came back.
        if (requestCode == CODE_REQUEST_ADDRESS && data != null) {
            int id = data.getIntExtra("address_id", 0);
            String name = data.getStringExtra("address_name");
            cityId = id;
            tv_city.setText(name);
            changeChoose();
            if (!TextUtils.isEmpty(name)) {
                SpUtils spUtils = new SpUtils(activity, SP_RECRUIT_NAME);
                spUtils.putInt(SP_RECRUIT_ADDRESSID, id);
                spUtils.putString(SP_RECRUIT_ADDRESSNAME, name);
            }
            Log.i("RecruitFragment", id + ":" + name);
        }
    }

    @Override
    public boolean judgeChoose(long cityId, long industryId, long jobId, int coms, int salary) {
        if (cityId != this.cityId
                || industryId != this.industryId
                || jobId != this.jobId
                || coms != this.coms
                || salary != this.sal)
            return false;
        else return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Class clazz = null;
        String param = "";
        Bundle bundle;
        if (id == R.id.v_title_right) {
            // The prompt view on the title is dismissed before the title menu popup is toggled.
            if (view_recruit_right.isShown()) {
                view_recruit_right.dismiss();
            }
            showPopForTitle();
        } else if (id == R.id.iv_back) {
            activity.onBackPressed();
        } else if (id == R.id.v_search) {
            clazz = SearchRecruitActivity.class;

            // The current city id and label text go to the search screen; the extra key is spelled
            // "citiyId".
            Intent intent = new Intent(activity, clazz);
            intent.putExtra("citiyId", cityId);
            intent.putExtra("cityName", tv_city.getText().toString().trim());
            startActivity(intent);

        } else if (id == R.id.ll_resume) {
            // Every menu item in the title popup dismisses it first; titlePop exists because these
            // views are only created in initTitlePop.
            titlePop.dismiss();
            if (UserSession.isLogin())
                jumpResume();
            else {
                // Signed-out users are sent to login through the host callback with this bundle
                // instead of opening the resume.
                bundle = new Bundle();
                bundle.putString("type", "duiaapp");
                bundle.putString("task", "finish");
                bundle.putString("resume_from_recruit", "");

                bundle.putString("scene", "job_index");
                bundle.putString("position", "");
                RecruitHelper.getInstance().getCallBack().toLogin(bundle);
            }
        } else if (id == R.id.ll_record) {
            titlePop.dismiss();
            if (UserSession.isLogin()) {
                clazz = SendRecordsActivity.class;
                Intent intent = new Intent(activity, clazz);
                startActivity(intent);
            } else {
                bundle = new Bundle();
                bundle.putString("type", "duiaapp");
                bundle.putString("task", "finish");

                bundle.putString("scene", "job_index");
                bundle.putString("position", "");
                RecruitHelper.getInstance().getCallBack().toLogin(bundle);
                // Returns right after the login request, since nothing else follows in this
                // branch.
                return;
            }
        } else if (id == R.id.ll_job_recommend) {
            //--如果未登录跳转登录，登陆之后查看
            titlePop.dismiss();
            if (UserSession.isLogin()) {
                clazz = JobRecommendActivity.class;
                Intent intent = new Intent(activity, clazz);
                startActivity(intent);
            } else {
                bundle = new Bundle();
                bundle.putString("type", "duiaapp");
                bundle.putString("task", "finish");

                bundle.putString("scene", "job_index");
                bundle.putString("position", "");
                RecruitHelper.getInstance().getCallBack().toLogin(bundle);
                return;
            }
        } else if (id == R.id.v_place) {
            // Flings the scroll view with a very large velocity before opening the address
            // selector, which needs network access.
            nsv_l.fling(1000000);
            if (CommonUtils2.isNetworkAvailable()) {
                Intent intent = new Intent(activity, AddressSelectorActivity.class);
                intent.putExtra("lastCityId", cityId);
                startActivityForResult(intent, CODE_REQUEST_ADDRESS);
            } else ToastHelper.showToast(getString(R.string.recruit_net_error_tip));
        } else if (id == R.id.v_job) {
            nsv_l.fling(1000000);
            if (CommonUtils2.isNetworkAvailable()) {
                // The job list is requested with the popup code, and the job list is reloaded at
                // once with the current filters; the choice itself arrives later through
                // onSelectListener.
                presenter.getJobListByNet(CODE_SELECT_POPUPWINDOW);
                changeChoose();
            } else ToastHelper.showToast(getString(R.string.recruit_net_error_tip));
        } else if (id == R.id.v_ask) {
            nsv_l.fling(1000000);
            // Unlike the city and job entries, the demand request runs 50 ms after the fling, and
            // the network check is done at that moment.
            nsv_l.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CommonUtils2.isNetworkAvailable()) {
                        presenter.getDemandList();
                        changeChoose();
                    } else ToastHelper.showToast(getString(R.string.recruit_net_error_tip));
                }
            }, 50);
        } else if (id == R.id.s_rjob) {
            // Signed-out users go to login with a position value for this entry; signed-in users
            // open ResumeActivity from the application context.
            if (!UserSession.isLogin()) {
                bundle = new Bundle();
                bundle.putString("type", "duiaapp");
                bundle.putString("task", "finish");
                bundle.putString("resume_from_recruit", "");

                bundle.putString("scene", "job_index");
                bundle.putString("position", "r_jygyzc_jobregister");
                RecruitHelper.getInstance().getCallBack().toLogin(bundle);
            } else {
                clazz = ResumeActivity.class;
                Intent intent = new Intent(AppContextHelper.getApplication(), clazz);
                startActivity(intent);
            }

        } else if (id == R.id.s_tjob) {
            // Both service entries open WebViewActivity with a URL taken from string resources.
            clazz = WebViewActivity.class;
            param = AppContextHelper.getApplication().getString(R.string.home_service_interview_url);
            Intent intent = new Intent(AppContextHelper.getApplication(), clazz);
            intent.putExtra("url", param);
            startActivity(intent);
        } else if (id == R.id.s_teacher) {
            clazz = WebViewActivity.class;
            param = AppContextHelper.getApplication().getString(R.string.home_service_teacher_url);
            Intent intent = new Intent(AppContextHelper.getApplication(), clazz);
            intent.putExtra("url", param);
            startActivity(intent);
        } else if (id == R.id.tv_speech_more || id == R.id.cl_speech_item) {
            presenter.jumpJobWords();
        } else if (id == R.id.ll_speech_good) {
            // Praise toggling needs a loaded card and network access; otherwise a toast is shown.
            if (speechEntity != null && CommonUtils2.isNetworkAvailable()) {
                // Unpraise is shown at once: the icon and count change locally, the request is
                // sent with the old praise id and action 2, and the id becomes -1 so the next tap
                // praises.
                if (speechEntity.getJobWordsPraiseId() > 0) {//已点赞
                    iv_speech_good_img.setImageResource(R.drawable.recruit_v3_0_hs_good_no);
                    speechEntity.setPraiseTotal(speechEntity.getPraiseTotal() - 1);
                    presenter.praiseApp(speechEntity.getId(), speechEntity.getJobWordsPraiseId(), 2);
                    speechEntity.setJobWordsPraiseId(-1);
                    if (speechEntity.getPraiseTotal() > 9999) tv_speech_num.setText("");
                    else tv_speech_num.setText("" + speechEntity.getPraiseTotal());

                    IRecruitPresenter.startZoomInAnimation(iv_speech_good_img);
                    IRecruitPresenter.startZoomOutAnimation(iv_speech_good_img);
                } else {//没有点赞
                    // Praise sends id -1 and action 1 and changes nothing locally; the UI updates
                    // only when the presenter calls restSpeechGoodView.
                    presenter.praiseApp(speechEntity.getId(), -1, 1);
                }
            } else ToastHelper.showToast("");
        }

    }


    /**
     * Used by every filter change. It clears the loaded jobs, goes back to page 1 and turns
     * load-more back on, since a no-more state from the old filter would otherwise block paging.
     */
    private void changeChoose() {
        if (CommonUtils2.isNotEmpty(jobList))
            jobList.clear();

        dates.clear();
        page = 1;
        refreshLayout_recruit.setEnableLoadMore(true);
        refreshLayout_recruit.setNoMoreData(false);
        if (adapter != null)
            adapter.notifyDataSetChanged();

        // Loading is shown, then page 1 is requested from cache and then from the network with the
        // current five filter values.
        showWait();
        presenter.getListByCache(cityId, industryId, jobId, coms, sal, page, "");
        presenter.getListByNet(cityId, industryId, jobId, coms, sal, page, "");
    }

    /**
     * Builds the title menu once. It keeps the popup's own unread dot so resetTitleRightRed and
     * showPopForTitle can update it, and wires its three items to onClick.
     */
    private void initTitlePop() {
        View vRightTitle = View.inflate(activity.getApplicationContext(), R.layout.recruit_pop_recruit_title_right, null);
        iv_title_pop_red = vRightTitle.findViewById(R.id.iv_title_pop_red);

        tv_recruit_resume_title = vRightTitle.findViewById(R.id.tv_recruit_resume_title);
        tv_recruit_resume_title.setText(isFastRecruitFinish ? "" : "");

        ViewClickHelper.setClick(vRightTitle.findViewById(R.id.ll_record), this);
        ViewClickHelper.setClick(vRightTitle.findViewById(R.id.ll_resume), this);
        ViewClickHelper.setClick(vRightTitle.findViewById(R.id.ll_job_recommend), this);
        // A focusable, outside-touchable popup with a background drawable, so touching outside
        // dismisses it.
        titlePop = new PopupWindow(vRightTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        titlePop.setBackgroundDrawable(new BitmapDrawable());
        titlePop.setTouchable(true);
        titlePop.setFocusable(true);
        titlePop.setOutsideTouchable(true);
    }

    private void showPopForTitle() {
        // The first call creates the popup; later calls toggle it, and it is dismissed if it is
        // already showing.
        if (titlePop == null)
            initTitlePop();
        if (!titlePop.isShowing()) {
            iv_title_red.setVisibility(hasRed ? View.VISIBLE : View.GONE);
            if (iv_title_pop_red != null)
                iv_title_pop_red.setVisibility(hasRed ? View.VISIBLE : View.GONE);
            // Places the menu near the right edge: the x offset is the screen width minus 97.5 dp.
            // On a 1080 px wide screen at density 3 that is about 1080 - 293 = 787 px, and the y
            // offset is -5 dp, about -15 px.
            int xOffest = DensityUtils.getScreenWidth(activity.getApplicationContext()) - DensityUtils.dp2px(activity.getApplicationContext(), 97.5f);
            titlePop.showAsDropDown(rl_recruit_title, xOffest, -DensityUtils.dp2px(activity.getApplicationContext(), 5));
        } else
            titlePop.dismiss();
    }

    /**
     * Signed-in users go to the resume flow; signed-out users get the same login request as the
     * title menu's resume item.
     */
    private void jumpLoginOrResume() {
        if (UserSession.isLogin()) {
            jumpResume();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("type", "duiaapp");
            bundle.putString("task", "finish");
            bundle.putString("resume_from_recruit", "");

            bundle.putString("scene", "job_index");
            bundle.putString("position", "");
            RecruitHelper.getInstance().getCallBack().toLogin(bundle);
        }
    }

    private void jumpResume() {
        // TipResumeActivity opens when the tip should be shown and the status is "0" or missing.
        // Any other non-empty status, or no tip due, opens ResumeActivity.
        String status = UserInfoHelper.getResumeStatus(activity, null);
        int uid = (int) UserSession.getUserId();
        if (CommonUtils2.isNotEmpty(status)) {
            if (status.equals("0") && (UserInfoHelper.shouldShowResumeTip(activity, uid))) {
                Intent intent = new Intent(activity, TipResumeActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(activity, ResumeActivity.class);
                startActivity(intent);
            }
        } else {
            if (UserInfoHelper.shouldShowResumeTip(activity, uid)) {
                Intent intent = new Intent(activity, TipResumeActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(activity, ResumeActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void OnItemClick(int postion, Object data, int type) {
        // The adapters report a type code with each click; only the two codes below are handled.
        switch (type) {
            case 16716033: {//关闭广告
                // Closing the ad stores the current time, so isShowAd returns false for the next
                // 24 hours, and the ad entry at index 0 is removed.
                UserInfoHelper.setAdShowTime(activity, TimeHelper.currentTimeMillis());
                if (CommonUtils2.isNotEmpty(adList)) {
                    adList = null;
                    adDates.remove(0);
                    adAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 16716034: {//职位详情
                // The data is cast to a job entity and its id is turned into a detail URL for the
                // web view; the case then reaches default and breaks.
                RecruitJobEntity entity = (RecruitJobEntity) data;
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", RecruitUtils.jumpToJobDetail(entity.getSaId()));
                startActivity(intent);
            }

            default:
                break;
        }
    }

    @Override
    public void onItemClick(Object data, int position) {
        // Banner clicks only act while ads are held; the position indexes adList, and an entry
        // with no link shows an error toast.
        if (CommonUtils2.isNotEmpty(adList)) {
            RecruitAdEntity entity = adList.get(position);
            if (entity == null || !CommonUtils2.isNotEmpty(entity.getAdLink())) {
                ToastHelper.showToastError(getString(R.string.recruit_data_error_tip));
                return;
            }
            Class clazz = null;
            // The ad type picks the target: 0 opens the link as is, 1 a company page and 2 a job
            // page built from the link, 3 opens JoinCompanyActivity, 4 goes to login or resume,
            // and 5 uses the link's "&" fields.
            if (entity.getAdType() == 0) {
                clazz = WebViewActivity.class;
                Intent intent = new Intent(activity, clazz);
                intent.putExtra("url", entity.getAdLink());
                // Only the plain link case starts the web view with NEW_TASK and CLEAR_TOP.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (entity.getAdType() == 1) {
                clazz = WebViewActivity.class;
                Intent intent = new Intent(activity, clazz);
                intent.putExtra("url", RecruitUtils.jumpToFirmDetail(entity.getAdLink()));
                startActivity(intent);
            } else if (entity.getAdType() == 2) {
                clazz = WebViewActivity.class;
                Intent intent = new Intent(activity, clazz);
                intent.putExtra("url", RecruitUtils.jumpToJobDetail(entity.getAdLink()));
                startActivity(intent);
            } else if (entity.getAdType() == 3) {
                clazz = JoinCompanyActivity.class;
                Intent intent = new Intent(activity, clazz);
                startActivity(intent);
            } else if (entity.getAdType() == 4) {
                jumpLoginOrResume();
            } else if (entity.getAdType() == 5) {
                if (entity.getAdLink().contains("")) {
                    jumpLoginOrResume();
                } else if (entity.getAdLink().contains("")) {
                    // The link is split on "&"; the second field is passed on, and for video
                    // detail the second and third fields as well.
                    RecruitHelper.getInstance().getCallBack().toVideoList(entity.getAdLink().split("&")[1]);
                } else if (entity.getAdLink().contains("")) {
                    String[] arr = entity.getAdLink().split("&");
                    RecruitHelper.getInstance().getCallBack().toVideoDetail(arr[1], arr[2]);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are passed on to both adapters when they exist.
        if (adapter != null)
            adapter.onConigurationChanged(newConfig);
        if (adAdapter != null)
            adAdapter.onConigurationChanged(newConfig);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Re-arming isFirstLoad makes onResume fetch again once a new view is created.
        isFirstLoad = true;
        if (fastDisposable != null) {
            fastDisposable.dispose();
            fastDisposable = null;
        }
        // Detaches the view from the presenter after the pending timer is cancelled.
        presenter.removeView();
    }


    private void showRealFastDialog() {
        // The dialog is built only when the host callback allows dialogs on the home screen.
        if (RecruitHelper.getInstance().getCallBack().ableShowDialogForHome()) {
            FastRecruitDialog fastRecruitDialog = FastRecruitDialog.getInstance(false, false, 17);
            fastRecruitDialog.setOnFirstClickListener(new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    // The first button goes to login or resume.
                    jumpLoginOrResume();
                }
            }).setOnSecondClickListener(new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    // The second button asks the server for a 30-day pause when signed in;
                    // otherwise it sets the local month flag for the current user id.
                    if (UserSession.isLogin())
                        presenter.postFastRecruitNotip(30);
                    else
                        RecruitUtils.setFastRecruitMonthIsShow(String.valueOf(UserSession.getUserId()));
                }
            }).setOnThreeClickListener(new BaseClickListener() {
                @Override
                public void onClick(View view) {
                    // The third button asks for a 1-day pause, and only when signed in.
                    if (UserSession.isLogin())
                        presenter.postFastRecruitNotip(1);
                }
            });
            fastRecruitDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    AppManager.getInstance().hideFloating();
                }
            });
            // The dialog shows only while the fragment is added. Only then are the one-hour flag
            // and the stored 24-hour flag set, so a skipped show leaves both untouched.
            if (isAdded()) {
                fastRecruitDialog.show(getChildFragmentManager(), "");
                AppManager.getInstance().showFloating();
                //防一小时再次弹出
                isFirstFastTip = false;
                //防隔日再次弹出
                RecruitUtils.setFastRecruit24hIsShow(String.valueOf(UserSession.getUserId()));
                isFast24hShowSp = true;
            }
        }
    }

    @Override
    public void showDemandSelector(List<SelectorDemandEntity> companyDemandEntityList, List<SelectorDemandEntity> salaryEntityList) {
        // Opens under v_choose_bottomline with the current coms and sal preselected; the label and
        // arrow turn green while it is open.
        DemandSelectorPopupWindow demandSelectorPopupWindow = new DemandSelectorPopupWindow(activity);
        demandSelectorPopupWindow.setData(companyDemandEntityList, salaryEntityList)
                .setLastSelect(coms, sal)
                .build()
                .showAsDropDown(v_choose_bottomline);
        tv_ask.setTextColor(ContextCompat.getColor(getContext(), R.color.recruit_cl_core));
        iv_ask_down.setImageResource(R.drawable.recruit_v4_3_recruit_arror_down_green);
        demandSelectorPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_ask.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_333333));
                iv_ask_down.setImageResource(R.drawable.recruit_v4_3_recruit_arror_down_grey);
            }
        });

        demandSelectorPopupWindow.setOnSelectListener(new com.evdanix.recruit.ui.demand.adapter.OnSelectListener() {
            @Override
            public void onSelect(SelectorDemandEntity companyDemandEntity, SelectorDemandEntity salaryEntity) {
                // A missing entry maps to -1, the no-filter value, and the new values are stored
                // before changeChoose reloads.
                int coms = companyDemandEntity != null ? companyDemandEntity.getId() : -1;
                int sal = salaryEntity != null ? salaryEntity.getId() : -1;
                RecruitFragment.this.coms = coms;
                RecruitFragment.this.sal = sal;
                changeChoose();
                Log.i(tag, companyDemandEntity + ":" + coms + "---------" + salaryEntity + ":" + sal);
            }
        });
    }


}
