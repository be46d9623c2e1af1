/*
 * Runs the home screen, whose sections change with AppChannel.appType: a course carousel, a
 * continue-watching bar, an elite article card, an answer list, an ad banner, an exam countdown, a
 * live-class entry and, for app types 8, 19 and 23, a tabbed teacher pager. AndroidAnnotations
 * injects the views, then initview sets them up and asks a HomeContract presenter to refresh; the
 * presenter calls back into the view methods here, which fetch data with Retrofit calls or RxJava
 * streams. Most fetches save their result as JSON in an ACache keyed by name and SKU, and show
 * that copy when the request fails. A Handler carries the timed work: message 200 advances the
 * carousel, 500 hides the continue bar, and 300 and 400 trigger delayed presenter refreshes.
 * onPause drops the carousel and hide messages, onResume posts them again, and onDestroy cancels
 * pending calls and clears the queue.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.config.AppChannel;
import com.evdanix.duiba.kjb_lib.util.ActivityNavigator;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.ssxqbank.session.BankSync;
import com.evdanix.ssxqbank.ui.OlqbankSsxHomeActivity_;
import com.evdanix.suishenxue.alarm.AlarmHelper;
import com.evdanix.teacher.bean.VideoListItemBean;
import com.evdanix.teacher.util.ConfigPreferences;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.bean.PlayRecords;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.evdanix.video.db.PlayRecordManager;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.utils.UploadServiceManager;
import com.evdanix.video.utils.VideoNavigator;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.activity.inspiration.HomeNewFragment;
import com.garvador.app.Tiiku.Duia.KJZ.activity.inspiration.InspirationHomeActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.login.LoginActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.AdMsgActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.ZhiboListActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.HomeActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.MainFragment_;
import com.garvador.app.Tiiku.Duia.KJZ.activity.usercenter.AlertTimeActivity;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.AnswerListAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.adapters.YchfFragmentPagerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.http.RetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.http.RxRetrofitClients;
import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.evdanix.video.cache.ACache;
import com.garvador.app.Tiiku.Duia.KJZ.base.BaseRecyclerAdapter;
import com.garvador.app.Tiiku.Duia.KJZ.bean.AdBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.AnswerBean;
import com.evdanix.duiba.kjb_lib.entity.BaseModle;
import com.garvador.app.Tiiku.Duia.KJZ.bean.EliteBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.ExQBankSubject;
import com.garvador.app.Tiiku.Duia.KJZ.bean.LiveBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.MyAnswerBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.QBankSubject;
import com.garvador.app.Tiiku.Duia.KJZ.bean.VideoBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.VideoCourseBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.DateUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.DraweeImageHelper;
import com.garvador.app.Tiiku.Duia.KJZ.util.ImageUrlLoader;
import com.garvador.app.Tiiku.Duia.KJZ.util.LivingLauncher;
import com.garvador.app.Tiiku.Duia.KJZ.util.MainDataCache;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils2;
import com.garvador.app.Tiiku.Duia.KJZ.util.UiToastUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.WapLoginUtils;
import com.garvador.app.Tiiku.Duia.KJZ.view.HomeScrollView;
import com.garvador.app.Tiiku.Duia.KJZ.view.RollViewPager;
import com.garvador.app.Tiiku.Duia.KJZ.view.fancycoverflow.FancyCoverFlow;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mars.xlog.Log;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@EFragment(R.layout.fragment_home)
public class HomeFragment extends RxFragment implements HomeContract.HomeView,BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Period in milliseconds between automatic carousel advances; every post of handler message
     * 200 uses it, whether from onResume, onItemSelected or the handler itself.
     */
    private long DELAY_DEFAULT = 3000;
    @ViewById
    HomeScrollView scroll_homefra;
    @ViewById
    RelativeLayout fl_home_living;
    @ViewById
    RelativeLayout rl_layout_cjfg;
    @ViewById
    RelativeLayout rl_layout_kjjc;
    @ViewById
    TextView fl_home_qt;
    @ViewById
    TextView fl_home_xn;
    @ViewById
    RelativeLayout rl_continue;
    @ViewById
    LinearLayout cl_home_study;
    @ViewById
    TextView tv_elite_title;
    @ViewById
    TextView tv_elite_view;
    @ViewById
    TextView tv_elite_zan;
    @ViewById
    TextView tv_elite_comment;
    @ViewById
    ImageView iv_elite_loading;
    @ViewById
    TextView tv_continue;
    @ViewById
    TextView tv_continuetime;
    @ViewById
    TextView textView;
    @ViewById
    TextView tv_examdays;

    @ViewById
    TextView tv_exam;
    @ViewById
    TextView tv_xnpopwindow;

    @ViewById
    RelativeLayout rl_xnpopwindow;
    @ViewById
    FancyCoverFlow main_grallery;
    @ViewById
    RelativeLayout elite_title_rl;
    @ViewById
    RelativeLayout rl_ad;
    @ViewById
    RelativeLayout rl_tab;
    @ViewById
    RelativeLayout rl_qtmodle;
    @ViewById
    TextView tv_qtmodle;
    @ViewById
    TextView tv_qtmodle_no;
    @ViewById
    RelativeLayout rl_livingmodle;
    @ViewById
    TextView tv_livingicon;
    @ViewById
    TextView tv_change;
    @ViewById
    ImageView iv_continueclose;
    @ViewById
    RelativeLayout rl_elite;
    @ViewById
    RelativeLayout rl_elite_content;
    @ViewById
    ImageView iv_living;
    @ViewById
    ImageView iv_living_s;
    @ViewById
    ImageView iv_come_on;
    @ViewById
    TextView tv_livingicon_s;
    @ViewById
    TextView rl_xnmodle;
    @ViewById
    TextView rl_kjbmodle;
    @ViewById
    RelativeLayout rl_ex;
    @ViewById
    TextView tv_home_kjjc;
    @ViewById
    TextView tv_home_cjfg;
    @ViewById
    ViewPager pager;
    @ViewById
    RelativeLayout rl_dot;
    @ViewById
    LinearLayout dotLl;
    @ViewById
    RelativeLayout rl_examtime;
    @ViewById
    LinearLayout ll_ad;
    @ViewById
    LinearLayout ll_line;
    @ViewById(R.id.ll_exam_and_qa)
    LinearLayout ll_exam_and_qa;
    @ViewById(R.id.ll_ychf)
    LinearLayout ll_ychf;
    @ViewById
    LinearLayout lv_ychf_layout;
    @ViewById
    ImageView iv_examtimetext;
    @ViewById
    LinearLayout ll_xnandkjb;
    @ViewById
    SimpleDraweeView iv_elite1;
    @ViewById
    SimpleDraweeView iv_elite2;
    @ViewById
    SimpleDraweeView iv_elite3;
    @ViewById
    SimpleDraweeView iv_elite4;

    @ViewById
    SimpleDraweeView iv_elite;
    /**
     * Holds the living-icon AnimationDrawable last started by showLiving so that hideLiving can
     * stop it; it stays null until showLiving has passed its instanceof check once.
     */
    AnimationDrawable ai_living_icon;
    /**
     * Page of elite topics to request next. refreshElite sends it and adds one after each reply
     * that arrives while the fragment is attached, so each tap on tv_change asks for the following
     * page.
     */
    int pageIndex = 0;

    /**
     * Exam-date param for the current SKU, set by changeDays. A "year-month-day" value overrides
     * the user's saved date in setDays, while the value "true" means the user picks the date,
     * which is also the only value that makes rl_examtime respond to clicks.
     */
    String EXAM_TIME = "";
    /**
     * Disk cache for JSON copies of server data. It is opened in initview before any read, opened
     * again in gotoVideoList, and read by the failure paths of the fetch methods.
     */
    ACache mACache;
    @ViewById(R.id.teacher_tab)
    LinearLayout mTeacherTab;
    @ViewById(R.id.teacher_tab_bishi)
    TextView mTeacherBiShiTv;
    @ViewById(R.id.teacher_tab_mianshi)
    TextView mTeacherMianShiTv;
    @ViewById(R.id.teacher_tab_mandarin)
    TextView mTeacherMandarinTv;
    @ViewById(R.id.teacher_tab_tabline)
    LinearLayout mTeacherTabTabLine;


    @ViewById(R.id.teacher_tab_line2)
    View mTeacherTabLine2;
    /**
     * Layout params of the underline under the teacher tabs. initTeacherTabLine assigns them and
     * onPageScrolled then changes leftMargin in place, so initTeacherTabLine must run before the
     * first scroll event or the listener dereferences null.
     */
    RelativeLayout.LayoutParams mTeacherTabLineParams;
    @ViewById(R.id.teacher_tab_viewpager)
    ViewPager mTeacherViewPager;
    /**
     * The three teacher tab labels, indexed by page. Only initview fills them, and only for app
     * types 8, 19 and 23; switchTeacherTab reads every slot, so it must not run for other app
     * types.
     */
    TextView mTeacherTabArray[] = new TextView[3];
    TeacherTabPagerAdapter mTeacherTabPagerAdapter;

    /**
     * Pending Retrofit calls are kept in these fields so that onDestroy can cancel any still in
     * flight; refreshQBankBySku also cancels the previous subject call before starting a new one.
     */
    private Call<BaseModle<List<LiveBean>>> livingCall;
    private Call<BaseModle<List<EliteBean>>> eliteCall;
    private Call<BaseModle<List<AdBean>>> AdMsgCall;
    private Call<BaseModle<List<List<AnswerBean>>>> answerCall;
    private Call<BaseModle<List<QBankSubject>>> subjectCodeCall;
    private Call<BaseModle<ExQBankSubject>> exSubjectCodeCall;
    /**
     * Question-bank subject lists, taken from the cache or the server. The field stays null until
     * one of them succeeds, and for app type 8 gotoTeacherQBank refuses to open the bank while it
     * is null.
     */
    private ExQBankSubject mExQBankSubject;
    @AfterViews
    public void initview() {
        // Next free slot in mTeacherTabArray while the three tab labels are stored.
        int position = 0;
        // App type 12 swaps the exam-and-answer block for the two-page ychf block that
        // initViewPager fills at the end of this method.
        if(AppChannel.appType == 12){
            ll_exam_and_qa.setVisibility(View.GONE);
            ll_ychf.setVisibility(View.VISIBLE);
        }else {
            ll_exam_and_qa.setVisibility(View.VISIBLE);
            ll_ychf.setVisibility(View.GONE);
        }
        if(AppChannel.appType == 29){
            cl_home_study.setVisibility(View.VISIBLE);
            rl_kjbmodle.setVisibility(View.GONE);
            rl_xnmodle.setVisibility(View.GONE);
            rl_livingmodle.setVisibility(View.GONE);
            rl_qtmodle.setVisibility(View.GONE);
            ll_exam_and_qa.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(getContext(),78));
            params.setMargins(AppUtils.dp2px(getContext(),10),AppUtils.dp2px(getContext(),11),AppUtils.dp2px(getContext(),10),AppUtils.dp2px(getContext(),11));
        }
        if(AppChannel.appType == 23){
            ll_xnandkjb.setVisibility(View.GONE);
        }
        // The cache must be open before the getAsString call further down; gotoVideoList opens the
        // same folder again before its own read.
        File cfile = new File(getActivity().getFilesDir(), "MyACache");
        mACache = ACache.open(cfile, 50000000L, Integer.MAX_VALUE);
        Bundle bundle = getArguments();
        // This is only the starting live state from the caller; getLivingMsg later overwrites it
        // with the server's answer.
        isliving = bundle.getBoolean("isliving", false);
        // App types 8, 19 and 23 hide the carousel, the elite title and the exam bar, and use the
        // teacher tab pager set up below instead. App type 12 hides only the exam bar and relabels
        // the grid entries.
        if(AppChannel.appType == 8 || AppChannel.appType == 19 || AppChannel.appType == 23){
            main_grallery.setVisibility(View.GONE);
            elite_title_rl.setVisibility(View.GONE);
            rl_examtime.setVisibility(View.GONE); //不显示首页考试时间
        }else if(AppChannel.appType == 12){
            rl_examtime.setVisibility(View.GONE); //不显示考试时间
            refreshGridView();
        }
        if (isliving) {
            showLiving();
        } else {
            hideLiving();
        }

        if(AppChannel.appType == 8 || AppChannel.appType == 19 || AppChannel.appType == 23) {//显示老师tab
            mTeacherTab.setVisibility(View.VISIBLE);
            // position runs 0, 1, 2, so the array index matches the page index used by
            // switchTeacherTab and selectPager.
            mTeacherTabArray[position++] = mTeacherBiShiTv;
            mTeacherTabArray[position++] = mTeacherMianShiTv;
            mTeacherTabArray[position++] = mTeacherMandarinTv;

            switchTeacherTab(0);
            // The adapter gets three pages by default. App type 23 replaces it with a one-page
            // adapter and hides rl_tab before it is attached to the pager.
            mTeacherTabPagerAdapter = new TeacherTabPagerAdapter(getActivity(), 3, this, mTeacherViewPager);
            if (AppChannel.appType == 23) {
                rl_tab.setVisibility(View.GONE);
                mTeacherTabPagerAdapter = new TeacherTabPagerAdapter(getActivity(), 1, this, mTeacherViewPager);
            }
            mTeacherViewPager.setAdapter(mTeacherTabPagerAdapter);
            String xiaomi = ParamManager.getInstance().getParam(getActivity(), "xiaomi");
            if (!TextUtils.isEmpty(xiaomi) && xiaomi.equals("true")) {//小米渠道,固定为2个tab
                // Hides the third label and its divider so that the visible tabs match the
                // adapter's two pages.
                mTeacherTabLine2.setVisibility(View.GONE);
                mTeacherMandarinTv.setVisibility(View.GONE);
                mTeacherTabPagerAdapter.changeCount(2);
            }


            // For app type 8 the page count is taken from the SKU's teacher category: category 2
            // gives two tabs, any other gives three.
            if (AppChannel.appType == 8) {
                changePagerCount();
            }

            mTeacherViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Moves the underline with the finger. Each page owns screenWidth/count
                    // pixels, so the margin is the page's slot plus the scaled drag offset.
                    // Example: a 1080 px screen with three pages, at position 0 with a 540 px
                    // offset, gives 0 + 540/3 = 180 px.
                    mTeacherTabLineParams.leftMargin = AppUtils.getScreenWidth(getActivity()) * position / mTeacherTabPagerAdapter.getCount() + positionOffsetPixels / mTeacherTabPagerAdapter.getCount();
                    mTeacherTabTabLine.setLayoutParams(mTeacherTabLineParams);
                }

                @Override
                public void onPageSelected(int position) {
                    switchTeacherTab(mTeacherViewPager.getCurrentItem());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Sizes and places the underline for the final page count. It must follow setAdapter
            // and any changeCount call above, because it divides by getCount() and reads the
            // current item.
            initTeacherTabLine();
        } else {
            mTeacherTab.setVisibility(View.GONE);
        }

        if (ConfigPrefs.getBoolean(getParentFragment().getActivity(), "isvip", false) && AppChannel.appType == 2) {
        }
        // The answer list's item clicks come back to onItemClick, which looks up answlist by the
        // same position.
        mAnswerAdapter = new AnswerListAdapter(getActivity());
        mAnswerRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        mAnswerRecycler.setAdapter(mAnswerAdapter);
        mAnswerAdapter.setOnItemClickListener(this);

        // The carousel height is 80% of the screen width at a 16:9 ratio (0.5625); for example a
        // 1080 px screen gives 1080 × 0.8 × 0.5625 = 486 px.
        int height = (int) (AppUtils.getScreenWidth(getParentFragment().getActivity()) * 0.80F * 0.5625F);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        lp.setMargins(0, 0, 0, AppUtils.dp2px(getParentFragment().getActivity(), 16F));
        main_grallery.setLayoutParams(lp);
        main_grallery.setUnselectedAlpha(0.5F);
        main_grallery.setAnimationDuration(2500);
        main_grallery.setUnselectedScale(0.8F);
        main_grallery.setMaxRotation(0);
        main_grallery.setScaleDownGravity(0.5F);

        // Shows the cached course list for the current SKU at once, before newGetVideoCourse
        // brings fresh data. Gson returns null for a missing entry, so an empty list is used
        // instead and the adapter never receives null.
        String videoCoursemd5 = mACache.getAsString("videoCourse" + ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));

        Gson gson = new Gson();
        Type type = new TypeToken<List<VideoCourseBean>>() {
        }.getType();
        arr = gson.fromJson(videoCoursemd5, type);
        if (arr == null) {
            arr = new ArrayList<>();
        }


        // Each course uid is stored in courseMap under its string form; handleCourses adds the
        // uids of fetched courses the same way.
        for (VideoCourseBean videoCourseBean : arr) {
            courseMap.put(String.valueOf(videoCourseBean.getUid()), videoCourseBean.getUid());
        }
        homePicAdapter = new VideoCourseCoverAdapter(getParentFragment().getActivity(), arr);
        main_grallery.setAdapter(homePicAdapter);
        main_grallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (main_grallery != null) {
                    // When the gallery lands on position 0 it jumps to position arr.size(). Every
                    // selection change also posts message 200, and the handler collapses duplicate
                    // 200 messages so that the advance timer stays single.
                    if (main_grallery.getSelectedItemPosition() == 0) {
                        main_grallery.setSelection(arr.size());
                    }
                    handler.sendEmptyMessageDelayed(200, DELAY_DEFAULT);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        main_grallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Gallery positions are reduced modulo the list size before each lookup, so with 4
                // courses, position 9 opens course 1. The size check also avoids a modulo by zero
                // while the list is empty.
                if (arr.size() > 0) {
                    int userId;
                    // A logged-out user is passed to the player with user id -1; onResume uses 0
                    // for the same case in user_Id.
                    if (UserSessionUtils.isLoggedIn()) {
                        userId = Integer.valueOf(UserSessionUtils.getUserId());
                    } else {
                        userId = -1;
                    }
                    MobclickAgent.onEvent(getActivity(), "screen_all", "首页-轮播视频-" + arr.get(position1 % arr.size()).getTitle());
                    UserVideoInfo userVideoInfo = new UserVideoInfo();
                    userVideoInfo.setDicCodeId(Integer.valueOf(arr.get(position1 % arr.size()).getDicCode()));
                    userVideoInfo.setSkuId(ConfigPrefs.getInt(getActivity(),"ssx_sku",1));
                    userVideoInfo.setCourseId(arr.get(position1 % arr.size()).getUid());
                    userVideoInfo.setUserId(userId);
                    userVideoInfo.setBroadCastAction(getParentFragment().getActivity().getPackageName() + ".video");
                    userVideoInfo.setVipUser(ConfigPrefs.getBoolean(getParentFragment().getActivity(),"isvip",false));
                    userVideoInfo.setLoginOfDownload(true);
                    userVideoInfo.setIsAllowDownload(true);
                    userVideoInfo.setShowChapterName(true);
                    // DeleteBaoban is false only for a non-VIP user whose "ssx_topic" pref is
                    // nonzero; VIP users and topic 0 get true.
                    if (!userVideoInfo.isVipUser() && ConfigPrefs.getInt(getParentFragment().getActivity(),"ssx_topic",0) != 0) {
                        userVideoInfo.setDeleteBaoban(false);
                    } else {
                        userVideoInfo.setDeleteBaoban(true);
                    }
                    userVideoInfo.setDeleteShare(false);
                    userVideoInfo.setDeleteXiaoNeng(false);
                    userVideoInfo.setIsToListActivity(1);

                    CrashReport.setUserSceneTag(HomeActivity.context, 50539);

                    VideoUtils.getInstance().openVideoPlay(getParentFragment().getActivity(), userVideoInfo, 0);
                    MobclickAgent.onEvent(getActivity(), "首页", "视频入口");
                }
            }
        });
        // Restores the continue-watching bar from the latest play record. onResume hides the bar
        // five seconds later through message 500, and iv_continueclose hides it at once.
        playRecords = PlayRecordManager.getInstance().findCurrentRecord(getActivity());
        if (playRecords != null) {
            tv_continue.setText(playRecords.getVideoName());
            tv_continuetime.setText("已观看" + getTime(playRecords.getPlay_progress()));
        }


        // setPresenter may already have supplied a presenter, so a new one is created only when
        // none is set. refresh then drives the presenter's calls back into this view's methods.
        if (mPresenter == null) {
            mPresenter = new HomePresenterImpl(this);
        }
        mPresenter.refresh();

        // The listener fires on every layout pass, so item_width follows width changes. It is half
        // the measured width because the ychf pager has two pages; for example, 1000 px gives a
        // 500 px underline segment, which MyOnPageChangeListener multiplies by the page index.
        ViewTreeObserver vto = lv_ychf_layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                item_width = (int)(double)(lv_ychf_layout.getMeasuredWidth()/ 2.0);
                ViewGroup.LayoutParams lp = ll_line.getLayoutParams();
                lp.width = item_width;
                ll_line.setLayoutParams(lp);
            }
        });
        initViewPager();
    }

    /**
     * The two HomeNewFragment pages built by initViewPager for the ychf pager.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Index of the ychf page last selected; it also drives the underline position in
     * MyOnPageChangeListener.
     */
    private int currentFragmentIndex = 0;
    /**
     * item_width is one underline segment. beginPosition and endPosition are the start and end x
     * offsets of the underline's last translate animation.
     */
    private int item_width,  beginPosition, endPosition;
    /**
     * Set while the ychf pager settles after a fling or release, so onPageScrolled stops moving
     * the underline until the next drag.
     */
    private boolean isEnd;

    /**
     * Returns the AndroidAnnotations-generated HomeFragment_ subclass, with the "isliving"
     * argument that initview reads without a null check.
     */
    public static HomeFragment_ newInstance(boolean isliving) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isliving", isliving);
        HomeFragment_ homeFragment_ = new HomeFragment_();
        homeFragment_.setArguments(bundle);
        return homeFragment_;
    }

    /**
     * Runs before any view exists, so it only reads online params. It starts a fetch, sets forceXn
     * when "forceXn" equals "true" (which stops fl_home_xn from clearing the "show_xn" pref), and
     * defaults each exam-time param to "false" when it is empty.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParamManager paramManager = ParamManager.getInstance();
        paramManager.fetch(getActivity());
        if (ParamManager.getInstance().getParam(getActivity(), "forceXn").equals("true")) {
            forceXn = true;
        }
        TEST_TIME_YJ = paramManager.getParam(getActivity(), "EXAM_TIME_1");
        if (TEST_TIME_YJ.equals("")) {
            TEST_TIME_YJ = "false";
        }
        TEST_TIME_EJ = paramManager.getParam(getActivity(), "EXAM_TIME_2");
        if (TEST_TIME_EJ.equals("")) {
            TEST_TIME_EJ = "false";
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("homefr", "homefroncreatview");

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
        // Removes the carousel advances (200) and the hide of the continue-watching bar (500).
        // onResume posts 200 and 500 again; the delayed refreshes (300/400) stay queued.
        handler.removeMessages(200);
        handler.removeMessages(500);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    boolean isliving = false;
    boolean isthreeliving = false;
    LiveBean liveBean = null;

    /**
     * Cancels every Retrofit call still in flight, then empties the handler queue with a null
     * token, so no carousel, hide or refresh message runs after destruction.
     */
    @Override
    public void onDestroy() {
        if (livingCall != null) {
            livingCall.cancel();
        }
        if (eliteCall != null) {
            eliteCall.cancel();
        }
        if (AdMsgCall != null) {
            AdMsgCall.cancel();
        }
        if (answerCall != null) {
            answerCall.cancel();
        }
        if (subjectCodeCall != null) {
            subjectCodeCall.cancel();
        }
        if (exSubjectCodeCall != null) {
            exSubjectCodeCall.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Timed work for the screen: 200 advances the carousel, 300 and 400 trigger delayed presenter
     * refreshes, and 500 hides the continue bar. Message 200 repeats itself, while the others run
     * once per post.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 200){
                // While one 200 message is handled, any other pending 200 is dropped before the
                // single repost below. This keeps the posts from onResume and onItemSelected from
                // stacking into several timers and speeding up the carousel.
                if (handler.hasMessages(200)) {
                    handler.removeMessages(200);
                }
            }

            switch (msg.what) {
                case 200:
                    if (main_grallery != null) {
                        // A simulated right-arrow key moves the gallery one item. The repost keeps
                        // the cycle going every DELAY_DEFAULT ms for as long as the gallery view
                        // exists.
                        main_grallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
                        handler.sendEmptyMessageDelayed(200, DELAY_DEFAULT);
                    }
                    break;
                case 300:
                    // Case 300 has no break, so a delayed refresh posted by refreshData also runs
                    // refreshAllWithViewPager. Message 400 on its own, from changeSku, runs only
                    // the latter.
                    mPresenter.refresh();
                case 400:
                    mPresenter.refreshAllWithViewPager();
                    break;
                case 500:

                    if (rl_continue != null) {
                        rl_continue.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    String TEST_TIME_YJ;
    String TEST_TIME_EJ;
    private String adurl = null, params = null, adtitle = null;
    PlayRecords playRecords;
    private VideoCourseCoverAdapter homePicAdapter;

    /**
     * Reloads the login state into user_Id, which is 0 when logged out and is used by the elite,
     * answer and exam-date lookups. It then restarts the carousel timer and the five-second hide
     * timer that onPause removed, and uploads watch history for a logged-in user. Finally it asks
     * the presenter to update the exam days and VIP state; app types 8, 19 and 23 also refresh the
     * teacher pager.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟首页
        MobclickAgent.onPageStart("首页"); //统计页面
        if (UserSessionUtils.isLoggedIn()) {
            user_Id = Integer.valueOf(UserSessionUtils.getUserId());
        } else {
            user_Id = 0;
        }
        handler.sendEmptyMessageDelayed(200, DELAY_DEFAULT);
        handler.sendEmptyMessageDelayed(500, 5000);
        if (mPresenter == null) {
            mPresenter = new HomePresenterImpl(this);
        }
        if (UserSessionUtils.isLoggedIn()) {
            UploadServiceManager.getInstance(getActivity()).uploadHistory(UserSessionUtils.getUser().getId());
        }
        mPresenter.changeDays2();
        mPresenter.refreshVipState();
        if(AppChannel.appType == 19 || AppChannel.appType == 23 || AppChannel.appType == 8) {
            mPresenter.changeViewPager2();
        }
    }

    /**
     * Courses shown by the carousel. handleCourses clears and refills this list in place, while
     * the cache-fallback paths assign a new list, which is why refreshGallery hands arr to the
     * adapter again.
     */
    private List<VideoCourseBean> arr = new ArrayList<>();
    private int user_Id;

    /**
     * Course uid as a string mapped to the same uid, filled from the cached list in initview and
     * from each fetched list in handleCourses.
     */
    private Map<String, Integer> courseMap = new HashMap<>();


    /**
     * Does nothing for app type 12. Otherwise it shows a looping loading drawable, requests one
     * page of elite topics and draws the first. A non-empty reply replaces elitebean and its JSON
     * in the "elite" cache entry, and an empty one redraws the previous elitebean. On failure the
     * cached item is drawn, or the default image when the cache is empty.
     */
    @Override
    public void refreshElite() {
        if (AppChannel.appType != 12) {
            rl_elite_content.setVisibility(View.INVISIBLE);
            iv_elite_loading.setVisibility(View.VISIBLE);
            iv_elite_loading.setImageResource(R.drawable.homeloading);
            final AnimationDrawable anim = (AnimationDrawable) iv_elite_loading.getDrawable();
            anim.start();
            eliteCall = RetrofitClients.getMainService().getEliteTopics(user_Id, ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), this.pageIndex);
            eliteCall.enqueue(new Callback<BaseModle<List<EliteBean>>>() {
                @Override
                public void onResponse(Call<BaseModle<List<EliteBean>>> call, Response<BaseModle<List<EliteBean>>> response) {
                    if (response.body() != null) {
                        if (getActivity() != null) {
                            if (response.body().getResInfo() != null) {
                                List<EliteBean> elite = response.body().getResInfo();
                                if (elite.size() > 0) {
                                    mACache.remove("elite");
                                    elitebean = elite.get(0);
                                    mACache.put("elite", new Gson().toJson(elitebean));
                                }

                                drawElite(elitebean);
                            }
                            // The page only advances when a reply body arrives while attached, so
                            // a failed request retries the same page on the next tap.
                            pageIndex++;
                            anim.stop();
                            rl_elite_content.setVisibility(View.VISIBLE);
                            iv_elite_loading.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModle<List<EliteBean>>> call, Throwable t) {
                    if (getActivity() != null) {
                        String MDimages = mACache.getAsString("elite");
                        elitebean = new Gson().fromJson(MDimages, EliteBean.class);
                        drawElite(elitebean);
                        anim.stop();
                        iv_elite_loading.setVisibility(View.INVISIBLE);
                        rl_elite_content.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }


    /**
     * Fills the title and the view, like and reply counts through formatKJBNum, then loads the
     * first image with a listener that checks its shape. With no images, or with no bean at all,
     * the default elite drawable is loaded instead.
     */
    private void drawElite(EliteBean elitebean) {
        if (elitebean != null&& getActivity() != null) {
            tv_elite_title.setText(elitebean.getTitle());
            tv_elite_view.setText(formatKJBNum(elitebean.getViewNum()));
            tv_elite_zan.setText(formatKJBNum(elitebean.getUpNum()));
            tv_elite_comment.setText(formatKJBNum(elitebean.getReplyNum()));
            if (elitebean.getImages().size() > 0) {
                Uri url = Uri.parse(elitebean.getImages().get(0));
                com.facebook.drawee.controller.BaseControllerListener<ImageInfo> controllerListener = new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {

                    }

                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        onImageSet(id, imageInfo, animatable);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                        onIntermediateSet(id, imageInfo);
                    }

                    public void onImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        if (imageInfo != null) {
                            double width = imageInfo.getWidth();
                            double height = imageInfo.getHeight();
                            // Keeps only tall images, with width/height strictly between 0.45 and
                            // 0.6. For example, 500×1000 (ratio 0.5) stays, while 800×600 (ratio
                            // 1.33) is replaced by the default drawable once it has loaded.
                            if (0.45 < (width / height) && (width / height) < 0.6) {
                            } else {
                                if (getActivity() != null) {
                                    DraweeImageHelper.loadImage(getActivity(), iv_elite, DraweeImageHelper.toResourceUri(R.drawable.elitedefault), iv_elite.getLayoutParams().width, iv_elite.getLayoutParams().height, null, null, false, 0, 0, 0, ScalingUtils.ScaleType.CENTER_CROP,null);
                                }
                            }
                        }
                    }

                    public void onIntermediateSet(String id, @Nullable ImageInfo imageInfo) {
                    }
                };

                DraweeImageHelper.loadImage(getActivity(), iv_elite, url, iv_elite.getLayoutParams().width, iv_elite.getLayoutParams().height, null, null, false, 0, 0, 0, ScalingUtils.ScaleType.CENTER_CROP,controllerListener);
            } else {
                DraweeImageHelper.loadImage(getActivity(), iv_elite, DraweeImageHelper.toResourceUri(R.drawable.elitedefault), iv_elite.getLayoutParams().width, iv_elite.getLayoutParams().height, null, null, false, 0, 0, 0, ScalingUtils.ScaleType.CENTER_CROP,null);
            }
            if (elitebean.getReplyUsers() != null) {
                // The avatar slots follow the reply-user count for 0 to 4. For more than 4, the
                // first four are shown.
                switch (elitebean.getReplyUsers().size()) {
                    case 0:
                        iv_elite1.setVisibility(View.INVISIBLE);
                        iv_elite2.setVisibility(View.INVISIBLE);
                        iv_elite3.setVisibility(View.INVISIBLE);
                        iv_elite4.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        iv_elite1.setVisibility(View.VISIBLE);
                        iv_elite2.setVisibility(View.INVISIBLE);
                        iv_elite3.setVisibility(View.INVISIBLE);
                        iv_elite4.setVisibility(View.INVISIBLE);
                        ImageUrlLoader.setImage(getActivity(), iv_elite1, elitebean.getReplyUsers().get(0).getUserImg(), R.drawable.usericon);
                        break;
                    case 2:
                        iv_elite1.setVisibility(View.VISIBLE);
                        iv_elite2.setVisibility(View.VISIBLE);
                        iv_elite3.setVisibility(View.INVISIBLE);
                        iv_elite4.setVisibility(View.INVISIBLE);
                        ImageUrlLoader.setImage(getActivity(), iv_elite1, elitebean.getReplyUsers().get(0).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(getActivity(), iv_elite2, elitebean.getReplyUsers().get(1).getUserImg(), R.drawable.usericon);
                        break;
                    case 3:
                        iv_elite1.setVisibility(View.VISIBLE);
                        iv_elite2.setVisibility(View.VISIBLE);
                        iv_elite3.setVisibility(View.VISIBLE);
                        iv_elite4.setVisibility(View.INVISIBLE);
                        ImageUrlLoader.setImage(getActivity(), iv_elite1, elitebean.getReplyUsers().get(0).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(getActivity(), iv_elite2, elitebean.getReplyUsers().get(1).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(getActivity(), iv_elite3, elitebean.getReplyUsers().get(2).getUserImg(), R.drawable.usericon);
                        break;
                    case 4:
                    default:
                        iv_elite1.setVisibility(View.VISIBLE);
                        iv_elite2.setVisibility(View.VISIBLE);
                        iv_elite3.setVisibility(View.VISIBLE);
                        iv_elite4.setVisibility(View.VISIBLE);
                        ImageUrlLoader.setImage(getActivity(), iv_elite1, elitebean.getReplyUsers().get(0).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(getActivity(), iv_elite2, elitebean.getReplyUsers().get(1).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(getActivity(), iv_elite3, elitebean.getReplyUsers().get(2).getUserImg(), R.drawable.usericon);
                        ImageUrlLoader.setImage(getActivity(), iv_elite4, elitebean.getReplyUsers().get(3).getUserImg(), R.drawable.usericon);
                        break;
                }
            }
        }else if(getActivity() !=null){
            DraweeImageHelper.loadImage(getActivity(), iv_elite, DraweeImageHelper.toResourceUri(R.drawable.elitedefault), iv_elite.getLayoutParams().width, iv_elite.getLayoutParams().height, null, null, false, 0, 0, 0, ScalingUtils.ScaleType.CENTER_CROP,null);
        }
    }

    @ViewById(R.id.recycler_homefr)
    RecyclerView mAnswerRecycler;
    private AnswerListAdapter mAnswerAdapter;

    /**
     * Does nothing for app type 12. The response is a list of lists: with exactly two inner lists,
     * the first list's items are tagged 0 and the second's 1, and any other non-empty count uses
     * only the first list, tagged 0. A null or empty outer list yields an empty answlist.
     */
    @Override
    public void refreshAnswer(final boolean updata) {
        if (AppChannel.appType != 12) {
            answerCall = RetrofitClients.getMainService().getAnswerTopics(user_Id, ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
            answerCall.enqueue(new Callback<BaseModle<List<List<AnswerBean>>>>() {
                @Override
                public void onResponse(Call<BaseModle<List<List<AnswerBean>>>> call, Response<BaseModle<List<List<AnswerBean>>>> response) {
                    if (response.body() != null) {
                        if (getActivity() != null) {
                            if (response.body().getResInfo() != null) {
                                answlist = new ArrayList<>();
                                if (response.body().getResInfo().size() > 0) {
                                    if (response.body().getResInfo().size() == 2) {
                                        for (AnswerBean answerBean : response.body().getResInfo().get(0)) {
                                            MyAnswerBean myAnswerBean = new MyAnswerBean(answerBean, 0);
                                            answlist.add(myAnswerBean);
                                        }
                                        for (AnswerBean answerBean1 : response.body().getResInfo().get(1)) {
                                            MyAnswerBean myAnswerBean1 = new MyAnswerBean(answerBean1, 1);
                                            answlist.add(myAnswerBean1);
                                        }
                                    } else {
                                        for (AnswerBean answerBean : response.body().getResInfo().get(0)) {
                                            MyAnswerBean myAnswerBean = new MyAnswerBean(answerBean, 0);
                                            answlist.add(myAnswerBean);
                                        }
                                    }
                                }
                                // Builds a change signature from the id, reply, like and view
                                // counts of each item; for example, two answers give
                                // "12,3,5,40,13,0,1,9,". The adapter and the "answer" cache are
                                // replaced when this differs from the saved "answermd5" or when
                                // updata is false, and the signature is saved either way.
                                StringBuilder stringBuilder = new StringBuilder();
                                for (MyAnswerBean answerBean : answlist) {
                                    stringBuilder.append(answerBean.getBean().getId());
                                    stringBuilder.append(",");
                                    stringBuilder.append(answerBean.getBean().getReplyNum());
                                    stringBuilder.append(",");
                                    stringBuilder.append(answerBean.getBean().getUpNum());
                                    stringBuilder.append(",");
                                    stringBuilder.append(answerBean.getBean().getViewNum());
                                    stringBuilder.append(",");
                                }
                                String answerzrmd5 = stringBuilder.toString();
                                String answermd5 = mACache.getAsString("answermd5");
                                if (!answerzrmd5.equals(answermd5) || !updata) {
                                    mACache.remove("answer");
                                    mACache.put("answer", new Gson().toJson(answlist));
                                    if(getActivity() != null && mAnswerAdapter!= null){
                                        mAnswerAdapter.replaceItems(answlist);
                                    }
                                }
                                mACache.remove("answermd5");
                                mACache.put("answermd5", answerzrmd5);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModle<List<List<AnswerBean>>>> call, Throwable t) {
                    if (getActivity() != null) {
                        // Falls back to the last cached list. An empty cache gives null from Gson
                        // and leaves the adapter as it was.
                        String answer = mACache.getAsString("answer");
                        Type type = new TypeToken<List<MyAnswerBean>>() {
                        }.getType();
                        answlist = new Gson().fromJson(answer, type);
                        if(answlist != null){
                            mAnswerAdapter.replaceItems(answlist);
                        }

                    }
                }
            });
        }
    }

    List<MyAnswerBean> answlist = new ArrayList<>();

    /**
     * Only app type 12 changes anything: it shows the labelled entry and renames the grid items.
     * SKUs 7 and 351 pick their own label, and other SKUs keep the text from the layout.
     */
    @Override
    public void refreshGridView() {
        if (AppChannel.appType == 12) {
            tv_qtmodle_no.setVisibility(View.INVISIBLE);
            tv_qtmodle.setVisibility(View.VISIBLE);
            rl_kjbmodle.setText(getString(R.string.sjj_m_txt));
            if (ConfigPrefs.getInt(getActivity(), "ssx_sku", 1) == 7) {
                tv_qtmodle.setText(getString(R.string.sjj_pingmian_m_txt));
            } else if (ConfigPrefs.getInt(getActivity(), "ssx_sku", 1) == 351) {
                tv_qtmodle.setText(getString(R.string.sjj_shinei_m_txt));
            }
        }
    }

    /**
     * The "DUIA_CHAT" online param picks the chat: exactly "XNChat" opens the XnChatLauncher chat
     * and sets the "xnisask" pref to 1, while any other value, including a missing one, opens the
     * chat from ServiceChatUtils.
     */
    @Override
    public void gotoWebTeacher() {
        if ("XNChat".equals(ParamManager.getInstance().getParam(getActivity(), "DUIA_CHAT"))) {
            XnChatLauncher.setActivityType(0);
            UserSessionUtils.openXnChat(0, "报班咨询");
            ConfigPrefs.setInt(SSXApplicationLike.ssxApplication, "xnisask", 1);
            XnChatLauncher.startChat(getActivity());
        } else {
            ServiceChatUtils.openQQChat(getActivity());
        }
    }

    /**
     * With a known live lesson: offline does nothing, Wi-Fi launches the room for a single lesson
     * or opens ZhiboListActivity when there are several, and any other network asks first through
     * dialogShowOKCancel. Without a lesson it switches the parent to its live tab, which needs the
     * parent to be a MainFragment_.
     */
    @Override
    public void gotoLiving() {
        if (isliving && liveBean != null) {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                if (AppUtils.isWifiConnected()) {
                    if (!isthreeliving) {
                        LivingLauncher.launchLiveRoom(getParentFragment().getActivity().getApplicationContext(), liveBean);
                    } else {
                        Intent intent = new Intent(getActivity(), ZhiboListActivity.class);
                        startActivity(intent);
                    }
                } else {
                    dialogShowOKCancel();
                }
            }
        } else {
            ((MainFragment_) getParentFragment()).setZhiboSelected();
            ((MainFragment_) getParentFragment()).setHomeUnSelected();
            ((MainFragment_) getParentFragment()).setMeUnSelected();
        }
    }

    /**
     * Asks for the SKU's live lessons. One or more sets isliving and keeps the first as liveBean,
     * and more than one also sets isthreeliving so that gotoLiving opens the list. Null, empty or
     * bodiless replies clear all three fields, hide the icon and tell the parent; a failed request
     * clears and hides without calling the parent.
     */
    @Override
    public void getLivingMsg() {

        livingCall = RxRetrofitClients.getApiService().getLiveList(ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), AppChannel.appType);
        livingCall.enqueue(new Callback<BaseModle<List<LiveBean>>>() {
            @Override
            public void onResponse(Call<BaseModle<List<LiveBean>>> call, Response<BaseModle<List<LiveBean>>> response) {
                if (response.body() != null) {
                    if (getActivity() != null) {
                        List<LiveBean> livings = response.body().getResInfo();
                        if (livings != null) {
                            if (livings.size() > 0) {
                                isliving = true;
                                if (livings.size() > 1) {
                                    isthreeliving = true;
                                } else {
                                    isthreeliving = false;
                                }
                                liveBean = livings.get(0);
                                showLiving();
                                ((MainFragment_) getParentFragment()).setliving(true);
                            } else {
                                isliving = false;
                                isthreeliving = false;
                                liveBean = null;
                                hideLiving();
                                ((MainFragment_) getParentFragment()).setliving(false);
                            }
                        } else {
                            isliving = false;
                            isthreeliving = false;
                            liveBean = null;
                            hideLiving();
                            ((MainFragment_) getParentFragment()).setliving(false);
                        }
                    }
                } else {
                    if (getActivity() != null) {
                        isliving = false;
                        isthreeliving = false;
                        liveBean = null;
                        hideLiving();
                        ((MainFragment_) getParentFragment()).setliving(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModle<List<LiveBean>>> call, Throwable t) {
                if (getActivity() != null) {
                    isliving = false;
                    isthreeliving = false;
                    liveBean = null;
                    hideLiving();
                }
            }
        });


    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread. On error
     * the cached course list for the SKU is reloaded into a new arr and pushed to the gallery; on
     * success handleCourses decides whether the gallery changes.
     */
    @Override
    public void newGetVideoCourse(boolean frombundle, boolean update) {


        RxRetrofitClients.getApiService().getVideoList(ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), AppChannel.appType)
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModle<List<VideoBean>>>bindToLifecycle())//自动取消订阅,防内存泄漏
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseModle<List<VideoBean>>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getActivity() != null) {
                            String videoCoursemd5 = mACache.getAsString("videoCourse" + ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<VideoCourseBean>>() {
                            }.getType();
                            arr = gson.fromJson(videoCoursemd5, type);
                            if (arr == null) {
                                arr = new ArrayList<>();
                            }
                            refreshGallery();
                        }

                    }

                    @Override
                    public void onNext(BaseModle<List<VideoBean>> model) {
                        handleCourses(model, update);
                    }

                    // Rebuilds arr in place from the server list, giving every course the dicCode
                    // "-1". The signature is the uid list, for example "101,205,", kept under
                    // "videoCoursemd5" plus the SKU. The cached list and the gallery are replaced
                    // only when the signature changes or update is true, and the new signature is
                    // saved either way.
                    public void handleCourses(BaseModle<List<VideoBean>> model, boolean update) {
                        if (model != null) {
                            if (getActivity() != null) {
                                List<VideoBean> courses = model.getResInfo();
                                if (courses != null) {
                                    if (arr != null) {
                                        arr.clear();
                                    } else {
                                        arr = new ArrayList<>();
                                    }
                                    for (VideoBean videoBean : courses) {
                                        VideoCourseBean videoCourseBean = new VideoCourseBean();
                                        videoCourseBean.setCoverUrl(videoBean.getCoverUrl());
                                        videoCourseBean.setCategory(videoBean.getCategory());
                                        videoCourseBean.setDicCode("-1");
                                        videoCourseBean.setStudentsNum(videoBean.getStudentsNum());
                                        videoCourseBean.setTitle(videoBean.getTitle());
                                        videoCourseBean.setUid(videoBean.getCourseId());
                                        arr.add(videoCourseBean);
                                        courseMap.put(String.valueOf(videoBean.getCourseId()), videoBean.getCourseId());
                                    }
                                    StringBuilder stringBuilder = new StringBuilder();
                                    for (VideoCourseBean videoCourseBean : arr) {
                                        stringBuilder.append(videoCourseBean.getUid());
                                        stringBuilder.append(",");
                                    }
                                    String videoCoursemd5 = stringBuilder.toString();
                                    String videoCourse = mACache.getAsString("videoCoursemd5" + ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
                                    if (!videoCoursemd5.equals(videoCourse) || update) {
                                        mACache.remove("videoCourse" + ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
                                        mACache.put("videoCourse" + ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), new Gson().toJson(arr));
                                        refreshGallery();
                                    }
                                    mACache.remove("videoCoursemd5" + ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
                                    mACache.put("videoCoursemd5" + ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), videoCoursemd5);

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Creates the adapter on first use. Later calls hand it arr again, because the fallback paths
     * assign a new list object that the adapter would otherwise not see.
     */
    private void refreshGallery() {
        if (homePicAdapter == null) {
            homePicAdapter = new VideoCourseCoverAdapter(getParentFragment().getActivity(), arr);
            main_grallery.setAdapter(homePicAdapter);
        } else {
            homePicAdapter.setVideoCourses(arr);
            homePicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void gotoKJB() {
        ActivityNavigator.startLunTanHome(getParentFragment().getActivity(), new int[0]);
    }

    /**
     * A logged-out user is sent to LoginActivity rather than to the exam-time screen.
     */
    @Override
    public void gotoExamTime() {
        if (UserSessionUtils.isLoggedIn()) {
            startActivity(new Intent(getActivity(), AlertTimeActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Does nothing until refreshElite or its cache fallback has set elitebean.
     */
    @Override
    public void gotoEilte() {
        if (elitebean != null) {
            ActivityNavigator.startNewsDetail(getActivity(), elitebean.getId(), false, 0, 0, 0);
        }
    }

    /**
     * VIP users never see the banner and no request is made. Otherwise it requests ad type 2 for
     * the SKU. A non-empty reply is cached under "admsg" plus the SKU and shown in a new
     * RollViewPager that replaces whatever ll_ad held, while empty or null lists hide the banner.
     * On failure the banner is rebuilt from the cache, or hidden when the cache is empty.
     */
    @Override
    public void getAdMsg(final boolean refresh) {
        if (ConfigPrefs.getBoolean(getParentFragment().getActivity(), "isvip", false)) {
            rl_ad.setVisibility(View.GONE);
        } else {
            rl_ad.setVisibility(View.VISIBLE);
            AdMsgCall = RxRetrofitClients.getApiService().getAdMessages(ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), AppChannel.appType, 2);
            AdMsgCall.enqueue(new Callback<BaseModle<List<AdBean>>>() {
                @Override
                public void onResponse(Call<BaseModle<List<AdBean>>> call, Response<BaseModle<List<AdBean>>> response) {
                    Log.e("homefr", "getad");
                    if (response.body() != null) {
                        if (getActivity() != null) {
                            if (response.body().getResInfo() != null) {
                                if (response.body().getResInfo().size() > 0) {
                                    adlist = response.body().getResInfo();
                                    // 保存缓存
                                    mACache.remove("admsg" + ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
                                    mACache.put("admsg" + ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), new Gson().toJson(adlist));
                                    ArrayList<String> uriArr = new ArrayList<>();
                                    for (AdBean adBean : adlist) {
                                        uriArr.add(adBean.getImage());
                                    }
                                    if (!uriArr.isEmpty()) {
                                        // initDot has to run first, because the RollViewPager is
                                        // built with the freshly created dotList.
                                        initDot(uriArr.size());
                                        mrollviewpager = new RollViewPager(getActivity(), dotList,
                                                R.drawable.dot_focus, R.drawable.dot_normal,
                                                new RollViewPager.OnPageClickListener() {
                                                    @Override
                                                    public void onPageClick(int position) {
                                                        if (!ConfigPrefs.getBoolean(getParentFragment().getActivity(), "isvip", false)) {
                                                            MobclickAgent.onEvent(getActivity(), "learn", "首页-跟老师学");
                                                            // The page index is looked up in adlist, the same
                                                            // list the images came from, so page and ad match.
                                                            // Clicks by VIP users are ignored.
                                                            mPresenter.followTeacher(adlist.get(position));
                                                        }
                                                    }
                                                });
                                        mrollviewpager.setLayoutParams(new LinearLayout.LayoutParams(
                                                ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dp2px(getActivity(), 78)));
                                        mrollviewpager.setUriList(uriArr);
                                        mrollviewpager.startRoll();
                                        ll_ad.removeAllViews();
                                        ll_ad.addView(mrollviewpager);
                                        // A single image needs no page dots, so the dot row is
                                        // hidden.
                                        if(uriArr.size() == 1){
                                            rl_dot.setVisibility(View.GONE);
                                        }else {
                                            rl_dot.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    rl_ad.setVisibility(View.GONE);
                                }
                            } else {
                                rl_ad.setVisibility(View.GONE);
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<BaseModle<List<AdBean>>> call, Throwable t) {
                    if (getActivity() != null) {
                        String admsg = mACache.getAsString("admsg" + ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
                        Type type = new TypeToken<List<AdBean>>() {
                        }.getType();
                        adlist = new Gson().fromJson(admsg, type);
                        // Gson returns null for a missing cache entry, so both null and empty
                        // lists hide the banner.
                        if (adlist != null && adlist.size()>0) {
                            ArrayList<String> uriArr = new ArrayList<>();
                            for (AdBean adBean : adlist) {
                                uriArr.add(adBean.getImage());
                            }
                            if (!uriArr.isEmpty()) {
                                initDot(uriArr.size());
                                mrollviewpager = new RollViewPager(getActivity(), dotList,
                                        R.drawable.dot_focus, R.drawable.dot_normal,
                                        new RollViewPager.OnPageClickListener() {
                                            @Override
                                            public void onPageClick(int position) {
                                                if (!ConfigPrefs.getBoolean(getParentFragment().getActivity(), "isvip", false)) {
                                                    MobclickAgent.onEvent(getActivity(), "learn", "首页-跟老师学");
                                                    mPresenter.followTeacher(adlist.get(position));
                                                }
                                            }
                                        });
                                mrollviewpager.setLayoutParams(new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                mrollviewpager.setUriList(uriArr);
                                mrollviewpager.startRoll();
                                ll_ad.removeAllViews();
                                ll_ad.addView(mrollviewpager);
                                if(uriArr.size() == 1){
                                    rl_dot.setVisibility(View.GONE);
                                }else {
                                    rl_dot.setVisibility(View.VISIBLE);
                                }
                            }else {
                                rl_ad.setVisibility(View.GONE);
                            }
                        }else {
                            rl_ad.setVisibility(View.GONE);
                        }

                    }
                }
            });
        }
    }

    /**
     * Chooses a target from the ad. A URL with params opens WapLoginUtils with the URL, and a URL
     * alone opens AdMsgActivity with the URL, the title and "from" set to "livinglist". With no
     * URL, params are parsed as JSON and their "commId" is passed to WapLoginUtils. Invalid JSON,
     * or both fields blank, does nothing.
     */
    @Override
    public void followteacher(AdBean adBean) {
        if (StringUtils2.isNotBlank(adBean.getUrl())) {
            if (StringUtils2.isNotBlank(adBean.getParams())) {
                WapLoginUtils.openWapLoginWithUrl(getActivity(), adBean.getUrl(), false);
            } else {
                Intent intent = new Intent(getActivity(), AdMsgActivity.class);
                intent.putExtra("from", "livinglist");
                intent.putExtra("url", adBean.getUrl());
                intent.putExtra("title", adBean.getTitle());
                getActivity().startActivity(intent);
                return;
            }
            return;
        }
        if (StringUtils2.isNotBlank(adBean.getParams())) {
            try {
                JSONObject paramsJson = new JSONObject(adBean.getParams());
                WapLoginUtils.openWapLogin(getActivity(), "", paramsJson.optString("commId"), false);
                return;
            } catch (JSONException e) {
                return;
            }
        }
        return;
    }

    /**
     * Gives both xn entries the same label and icon for VIP or non-VIP users. setBounds is needed
     * because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the bounds
     * as given.
     */
    @Override
    public void checkvip() {
        if (ConfigPrefs.getBoolean(getParentFragment().getActivity(), "isvip", false)) {
            rl_xnmodle.setText("VIP·去上课");
            fl_home_xn.setText("VIP·去上课");
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.gotoduia);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rl_xnmodle.setCompoundDrawables(drawable, null, null, null);
            fl_home_xn.setCompoundDrawables(drawable, null, null, null);
        } else {
            rl_xnmodle.setText("学习·规划师");
            fl_home_xn.setText("学习·规划师");
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.xnicon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rl_xnmodle.setCompoundDrawables(drawable, null, null, null);
            fl_home_xn.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Scans the installed packages for one fixed package name. If it is found, the app is launched
     * on top of its task; otherwise the market details page for that package opens. rl_xnmodle and
     * fl_home_xn repeat this logic inline.
     */
    public void duia() {
        PackageManager pm = getActivity().getPackageManager();
        ArrayList<String> pName = new ArrayList<>();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        boolean isOK = false;
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).packageName.equals("com.evdanix.duiaapp")) {
                isOK = true;
            }
        }
        if (isOK) {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.evdanix.duiaapp");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Uri uri = Uri.parse("market://details?id=" + "com.evdanix.duiaapp");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    /**
     * Shortens large counts with one optional decimal. Above 10,000 the count is shown in units of
     * 10,000 with "W", and from 1,000 in thousands with "K". Examples: 15000 gives "1.5W", 10000
     * gives "10K", 2500 gives "2.5K" and 999 stays "999".
     */
    private String formatKJBNum(int num) {
        double obj = (double) (num);
        if (obj / 1000D > 10) {
            DecimalFormat decimalFormat = new DecimalFormat("0.#");
            return decimalFormat.format(obj / 10000D) + "W";
        } else if (obj / 1000D >= 1) {
            DecimalFormat decimalFormat = new DecimalFormat("0.#");
            return decimalFormat.format(obj / 1000D) + "K";
        }
        return num + "";
    }

    /**
     * When true, fl_home_xn leaves the "show_xn" pref untouched; rl_xnmodle clears it regardless.
     */
    private boolean forceXn = false;

    /**
     * Reads "EXAM_TIME_" plus the skuId. SKU 1 always goes to setDays, which can fall back to the
     * user's saved date; any other SKU without the param shows the default prompt. Without a
     * stored SKU nothing changes.
     */
    @Override
    public void changeDays() {
        if (MainDataCache.loadSku(getActivity()) != null) {
            EXAM_TIME = ParamManager.getInstance().getParam(getActivity(), "EXAM_TIME_" + MainDataCache.loadSku(getActivity()).getSkuId());
            Log.e("HomeFragment", "exam_time:" + EXAM_TIME + " sku:" + MainDataCache.loadSku(getActivity()).getSkuId());
            if (MainDataCache.loadSku(getActivity()).getSkuId() == 1) {
                setDays();
            } else {
                if (TextUtils.isEmpty(EXAM_TIME)) {
                    setDefaultDays();
                } else {
                    setDays();
                }
            }
        }
    }

    /**
     * Gathers year, month and day from prefs keyed by user_Id, and a dated EXAM_TIME replaces all
     * three. When all three are present it shows the countdown, schedules reminders and fills
     * tv_exam; otherwise it shows the default state.
     */
    private void setDays() {
        String usr_test_time_year = "";
        String usr_test_time_monthOfYear = "";
        String usr_test_time_dayOfMonth = "";
        usr_test_time_year = ConfigPrefs.getString(getActivity(), user_Id + "-test_time_year", "");
        usr_test_time_monthOfYear = ConfigPrefs.getString(getActivity(), user_Id + "-test_time_monthOfYear", "");
        if (!TextUtils.isEmpty(usr_test_time_monthOfYear)) {
            // The month is stored zero-based, so "9" becomes "10" here; Integer.valueOf throws if
            // the stored value is not a number.
            usr_test_time_monthOfYear = String.valueOf(Integer.valueOf(usr_test_time_monthOfYear) + 1);
        }
        usr_test_time_dayOfMonth = ConfigPrefs.getString(getActivity(), user_Id + "-test_time_dayOfMonth", "");

        if (!TextUtils.isEmpty(EXAM_TIME) && !EXAM_TIME.equals("true")) {
            // Expects exactly three "-"-separated parts, taken as strings and used as year, month
            // and day.
            String[] exam_time = EXAM_TIME.split("-");
            usr_test_time_year = exam_time[0];
            usr_test_time_monthOfYear = exam_time[1];
            usr_test_time_dayOfMonth = exam_time[2];
        }
        String UserProviceName = ConfigPrefs.getString(getActivity(), user_Id + "-UserProviceName", "");
        if (!usr_test_time_year.equals("") && !usr_test_time_monthOfYear.equals("") && !usr_test_time_dayOfMonth.equals("")) {
            rl_ex.setVisibility(View.VISIBLE);
            tv_exam.setVisibility(View.VISIBLE);
            rl_examtime.setBackgroundResource(R.drawable.examtimebg);
            iv_examtimetext.setVisibility(View.GONE);
            // The result is 0 on the exam day and negative once the date has passed; both cases
            // skip reminder scheduling below.
            int days = DateUtils.daysUntilDate(getActivity(), usr_test_time_year, usr_test_time_monthOfYear, usr_test_time_dayOfMonth);
            SharedPreferences sp = getActivity().getSharedPreferences("exame", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            long time = sp.getLong("time", 0);
            // A nonzero "time" in the "exame" prefs lets reminders be scheduled only when at least
            // ten minutes (600,000 ms) have passed since it. When it is absent (0), reminders are
            // scheduled at once.
            if (time != 0) {
                if (((System.currentTimeMillis() - time) >= 10 * 60 * 1000)
                        && days > 0) {
                    // Walks i from days down to 29 and schedules each milestone the countdown
                    // still has to pass, with a delay of days − milestone. For example, days = 75
                    // hits i = 60 and i = 30, scheduling reminder60 after 15 days and reminder30
                    // after 45; days = 20 schedules none.
                    for (int i = days; i > 28; i--) {
                        if (i == 100) {
                            AlarmHelper.scheduleReminder100(days - 100);
                        }
                        if (i == 60) {
                            AlarmHelper.scheduleReminder60(days - 60);
                        }
                        if (i == 30) {
                            AlarmHelper.scheduleReminder30(days - 30);

                        }
                    }
                }
            } else {
                if (days > 0) {
                    for (int i = days; i > 28; i--) {
                        if (i == 100) {
                            AlarmHelper.scheduleReminder100(days - 100);
                        }
                        if (i == 60) {
                            AlarmHelper.scheduleReminder60(days - 60);
                        }
                        if (i == 30) {
                            AlarmHelper.scheduleReminder30(days - 30);

                        }
                    }
                }
            }

            // The teacher-tab app types show the countdown in tv_qtmodle, with the number in the
            // main colour, instead of in the exam bar.
            if (AppChannel.appType == 8 || AppChannel.appType == 19 || AppChannel.appType == 23) {
                rl_examtime.setVisibility(View.GONE);
                String daysstr = String.valueOf(days);
                if (days == 0) {
                    tv_qtmodle.setText(Html.fromHtml("考试·<font color = " + getResources().getColor(R.color.maincolor) + " > 今天 </font>"));
                    iv_come_on.setVisibility(View.VISIBLE);
                } else if (days < 0) {
                    tv_qtmodle_no.setVisibility(View.VISIBLE);
                    tv_qtmodle.setVisibility(View.INVISIBLE);
                } else {
                    tv_qtmodle.setText(Html.fromHtml("考试·<font color = " + getResources().getColor(R.color.maincolor) + " > " + daysstr + " </font>天"));
                    iv_come_on.setVisibility(View.INVISIBLE);
                }
            } else {
                if (days == 0) {
                    rl_ex.setVisibility(View.INVISIBLE);
                    tv_exam.setVisibility(View.INVISIBLE);
                    rl_examtime.setBackgroundResource(R.drawable.examsuccess);
                    iv_examtimetext.setVisibility(View.GONE);
                } else if (days < 0) {
                    setDefaultDays();
                } else {
                    tv_examdays.setText(days + "");
                }
            }
            // Integer.valueOf drops a leading zero from the month, so "05" is shown as 5.
            tv_exam.setText(UserProviceName + "考试时间：" + usr_test_time_year + "-" + Integer.valueOf(usr_test_time_monthOfYear) + "-" + usr_test_time_dayOfMonth);
            // A past exam falls back to the default state for every app type, after the branches
            // above have run.
            if (days < 0) {
                setDefaultDays();
            }
        } else {
            setDefaultDays();
        }
    }

    /**
     * App types 8 and 19 put the prompt text into tv_qtmodle. All others, including 23, hide the
     * countdown parts of the exam bar and show its default background and text image.
     */
    private void setDefaultDays() {
        if (AppChannel.appType == 8 || AppChannel.appType == 19) {
            tv_qtmodle.setText(Html.fromHtml("设置考试时间"));
            iv_come_on.setVisibility(View.VISIBLE);
        } else {
            rl_ex.setVisibility(View.INVISIBLE);
            tv_exam.setVisibility(View.INVISIBLE);
            rl_examtime.setBackgroundResource(R.drawable.examtimedefault);
            iv_examtimetext.setVisibility(View.VISIBLE);
        }
    }

    public void changeTime() {
    }

    /**
     * One drawable instance is set on both views, on the left of one and on top of the other, with
     * bounds set because setCompoundDrawables does not size it. The instanceof check guards the
     * casts when the resource yields a static bitmap, and both starts act on that one shared
     * drawable, which ai_living_icon then holds.
     */
    public void showLiving() {
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.livingicon_anim);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        iv_living.setVisibility(View.VISIBLE);
        iv_living_s.setVisibility(View.VISIBLE);
        tv_livingicon_s.setCompoundDrawables(null, drawable, null, null);
        tv_livingicon.setCompoundDrawables(drawable, null, null, null);
        if (!(tv_livingicon.getCompoundDrawables()[0] instanceof BitmapDrawable)
                && !(tv_livingicon_s.getCompoundDrawables()[1] instanceof BitmapDrawable)) {
            ai_living_icon = (AnimationDrawable) tv_livingicon.getCompoundDrawables()[0];
            ai_living_icon.start();
            ai_living_icon = (AnimationDrawable) tv_livingicon_s.getCompoundDrawables()[1];
            ai_living_icon.start();
        }
    }

    /**
     * Stops the animation held in ai_living_icon, then puts the static icon on both views and
     * hides the live markers.
     */
    public void hideLiving() {
        if (ai_living_icon != null) {
            ai_living_icon.stop();
        }
        iv_living.setVisibility(View.INVISIBLE);
        iv_living_s.setVisibility(View.INVISIBLE);
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.livingicon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_livingicon.setCompoundDrawables(drawable, null, null, null);
        tv_livingicon_s.setCompoundDrawables(null, drawable, null, null);
    }

    public void livingAnimationStart() {
    }

    public void livingAnimationStop() {
    }

    /**
     * Lets an outside caller supply the presenter; initview and onResume only create one when this
     * has not been called.
     */
    @Override
    public void setPresenter(HomeContract.HomePresenter presenter) {
        mPresenter = presenter;
    }

    HomeContract.HomePresenter mPresenter;


    @Click
    void iv_continueclose() {
        rl_continue.setVisibility(View.GONE);
    }

    /**
     * Needs both the play record and the current UserVideoInfo. It builds a lecture from the
     * record and resumes at the saved progress only when VideoDao finds the course. Once both
     * exist, the bar is hidden either way.
     */
    @Click
    void rl_continue() {

        UserVideoInfo userVideoInfo = UserVideoInfoDao.getInstance().getCurrent(getActivity());
        if (playRecords != null && userVideoInfo != null) {
            MobclickAgent.onEvent(getActivity(), "goon", "首页-轮播视频-继续学习");

            Video.Lecture video = new Video.Lecture();
            video.setId(playRecords.getId1());
            video.setCourseId(playRecords.getDicCodeId());
            video.setLsVideoId(playRecords.getLsvu());
            video.setLsUuId(playRecords.getLsuu());
            video.setLectureName(playRecords.getVideoName());
            Video.Course course = VideoDao.getInstance().findCourse(getActivity(), userVideoInfo.getDicCodeId(), userVideoInfo.getCourseId());
            if (course != null) {
                VideoNavigator.startVideoActivity(getActivity(), VideoPlayActivity.class, course, 0, video, null, playRecords.getPlay_progress());
            }
            rl_continue.setVisibility(View.GONE);
        }
    }

    /**
     * App types 8 and 23 ignore the click, and 19 opens the exam-time flow unless the
     * "ssx_position" pref is 1. App type 12 opens InspirationHomeActivity. The rest store the user
     * and SKU in BankSync, as user 0 and non-VIP when logged out, and open the question bank for
     * the SKU and group.
     */
    @Click
    void rl_qtmodle() {

        if (AppChannel.appType == 8 || AppChannel.appType == 23) {
        }else if(AppChannel.appType ==19){
            if(ConfigPrefs.getInt(getActivity(),"ssx_position",1) != 1){
                mPresenter.gotoExamTime2();
            }
        }else if(AppChannel.appType ==12){
            Intent intent = new Intent(getActivity(), InspirationHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            MobclickAgent.onEvent(getActivity(), "首页", "做题入口");
            String isVip = ConfigPrefs.getBoolean(getParentFragment().getActivity(), "isvip", false) ? "1" : "0";
            if (UserSessionUtils.isLoggedIn()) {
                BankSync.saveUser(Integer.valueOf(UserSessionUtils.getUserId()), isVip);
            } else {
                BankSync.saveUser(0, "0");
            }
            BankSync.setSkuInfo(ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), "", 0);
            Intent intent = new Intent(getActivity(), OlqbankSsxHomeActivity_.class);
            intent.putExtra("skuCode", ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
            intent.putExtra("groupId", ConfigPrefs.getInt(getActivity(), "ssx_groupId", 1));
            startActivity(intent);
        }
    }

    /**
     * Does the same as rl_qtmodle for the other layout variant of the question entry.
     */
    @Click
    void fl_home_qt() {
        if (AppChannel.appType == 8 || AppChannel.appType == 23) {
        }else if(AppChannel.appType ==19){
            if(ConfigPrefs.getInt(getActivity(),"ssx_position",1) != 1){
                mPresenter.gotoExamTime2();
            }
        }else if(AppChannel.appType ==12){
            Intent intent = new Intent(getActivity(), InspirationHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            MobclickAgent.onEvent(getActivity(), "首页", "做题入口");
            String isVip = ConfigPrefs.getBoolean(getParentFragment().getActivity(), "isvip", false) ? "1" : "0";
            if (AppChannel.appType == 23) {
                isVip = "1";
            }
            if (UserSessionUtils.isLoggedIn()) {
                BankSync.saveUser(Integer.valueOf(UserSessionUtils.getUserId()), isVip);
            } else {
                BankSync.saveUser(0, "0");
            }
            BankSync.setSkuInfo(ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), "", 0);
            Intent intent = new Intent(getActivity(), OlqbankSsxHomeActivity_.class);
            intent.putExtra("skuCode", ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
            intent.putExtra("groupId", ConfigPrefs.getInt(getActivity(), "ssx_groupId", 1));
            startActivity(intent);
        }
    }

    /**
     * Live entry; the presenter routes the click, through gotoLiving, to the room, the list, the
     * network prompt or the parent's live tab.
     */
    @Click
    void rl_livingmodle() {
        MobclickAgent.onEvent(getActivity(), "首页", "直播入口");
        mPresenter.gotoLiving2();
    }

    @Click
    void fl_home_living() {
        MobclickAgent.onEvent(getActivity(), "首页", "直播入口");
        mPresenter.gotoLiving2();
    }

    /**
     * Discussion entry; the presenter routes it to gotoKJB, which opens the forum home with no
     * extra ids.
     */
    @Click
    void rl_kjbmodle() {
        MobclickAgent.onEvent(getActivity(), "discussion", "首页-学习讨论区");
        mPresenter.gotoKJB2();
    }

    /**
     * VIP users get the fixed external app, or its store listing when it is not installed. Other
     * users have the "show_xn" pref cleared and are sent to the chat chosen in gotoWebTeacher.
     */
    @Click
    void rl_xnmodle() {
        if (ConfigPrefs.getBoolean(getParentFragment().getActivity(), "isvip", false)) {
            MobclickAgent.onEvent(getActivity(), "free_class", "首页-免费直播课");
            PackageManager pm = getActivity().getPackageManager();
            ArrayList<String> pName = new ArrayList<String>();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            boolean isOK = false;
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals("com.evdanix.duiaapp")) {
                    isOK = true;
                }
            }
            if (isOK) {
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.evdanix.duiaapp");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Uri uri = Uri.parse("market://details?id=" + "com.evdanix.duiaapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            ConfigPrefs.setBoolean(getActivity(), "show_xn", false);
            MobclickAgent.onEvent(getActivity(), "discussion_five", "首页-学习规划师");
            mPresenter.gotoWebTeacher2();
        }
    }

    /**
     * Same as rl_xnmodle, except that forceXn keeps the "show_xn" pref set.
     */
    @Click
    void fl_home_xn() {
        if (ConfigPrefs.getBoolean(getParentFragment().getActivity(), "isvip", false)) {
            MobclickAgent.onEvent(getActivity(), "free_class", "首页-免费直播课");
            PackageManager pm = getActivity().getPackageManager();
            ArrayList<String> pName = new ArrayList<String>();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            boolean isOK = false;
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals("com.evdanix.duiaapp")) {
                    isOK = true;
                }
            }
            if (isOK) {
                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.evdanix.duiaapp");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Uri uri = Uri.parse("market://details?id=" + "com.evdanix.duiaapp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            if (!forceXn) {
                ConfigPrefs.setBoolean(getActivity(), "show_xn", false);
            }
            MobclickAgent.onEvent(getActivity(), "discussion_five", "首页-学习规划师");
            mPresenter.gotoWebTeacher2();
        }
    }

    /**
     * Reacts only when the online param is "true", which means the user chooses the exam date; a
     * fixed date leaves the bar inert.
     */
    @Click
    void rl_examtime() {
        if (EXAM_TIME.equals("true")) {
            MobclickAgent.onEvent(getActivity(), "query", "首页-考试时间查询设置");
            mPresenter.gotoExamTime2();
        }
    }

    @Click
    void rl_elite() {
        MobclickAgent.onEvent(getActivity(), "dried_food", "首页-考试干货");
        mPresenter.gotoElite();
    }

    /**
     * Asks the presenter for the next elite page; pageIndex has already moved on after the last
     * successful reply.
     */
    @Click
    void tv_change() {
        mPresenter.refreshElite2();
    }

    /**
     * The three teacher tabs go through selectPager, which ignores pages beyond the adapter's
     * count, while the two ychf labels set the ychf pager directly to page 0 or 1.
     */
    @Click({R.id.teacher_tab_bishi, R.id.teacher_tab_mianshi, R.id.teacher_tab_mandarin, R.id.rl_layout_kjjc, R.id.rl_layout_cjfg})
    void teacherTabOnClick(View view) {
        switch (view.getId()) {
            case R.id.teacher_tab_bishi:
                selectPager(0);
                break;
            case R.id.teacher_tab_mianshi:
                selectPager(1);
                break;
            case R.id.teacher_tab_mandarin:
                selectPager(2);
                break;
            case R.id.rl_layout_kjjc:
                pager.setCurrentItem(0);
                break;
            case R.id.rl_layout_cjfg:
                pager.setCurrentItem(1);
                break;
        }
    }

    public void showXN() {
    }

    public void hideXN() {
    }


    /**
     * Each time the fragment is shown again, the VIP state is refreshed so that the xn labels and
     * the banner follow a purchase made elsewhere. The answer list loses focus on every change.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mAnswerRecycler != null) {
            mAnswerRecycler.setFocusable(false);
        }
        if (!hidden) {
            Log.e("homefr", "onhiddenchange");
            mPresenter.refreshVipState();
        }
    }

    /**
     * Colours the selected tab with the main colour and the others grey. Every array slot must be
     * filled, which only initview does, for app types 8, 19 and 23.
     */
    public void switchTeacherTab(int position) {
        for (int i = 0; i < mTeacherTabArray.length; i++) {
            if (i == position) {
                mTeacherTabArray[i].setTextColor(getResources().getColor(R.color.maincolor));
            } else {
                mTeacherTabArray[i].setTextColor(getResources().getColor(R.color.color6));
            }
        }
    }

    /**
     * Marks the pref "QBank_<virtualSkuId>_<page>" as true, stores the user in BankSync (app type
     * 23 always counts as VIP), sets the SKU and opens the bank with the SKU, group and subject
     * extras. subjectCode is null for app types other than 8.
     */
    public void gotoQBankBySubjectId(ArrayList<Integer> subjectCode) {
        String isVip = ConfigPrefs.getBoolean(getParentFragment().getActivity(), "isvip", false) ? "1" : "0";
        if (AppChannel.appType == 23) {
            isVip = "1";
        }

        ConfigPrefs.setBoolean(getActivity(), "QBank_" + MainDataCache.loadSku(getActivity()).getVirtualSkuId() + "_" + mTeacherViewPager.getCurrentItem(), true);
        BankSync.saveUser(Integer.valueOf(UserSessionUtils.getUserId()), isVip);
        BankSync.setSkuInfo(ConfigPrefs.getInt(getActivity(), "ssx_sku", 1), "", 0);

        Intent intent = new Intent(getActivity(), OlqbankSsxHomeActivity_.class);
        intent.putExtra("skuCode", ConfigPrefs.getInt(getActivity(), "ssx_sku", 1));
        intent.putExtra("groupId", ConfigPrefs.getInt(getActivity(), "ssx_groupId", 1));
        if (AppChannel.appType == 19) {
            // Adapts the saved city for the bank: the default "国考" becomes "国家", and names
            // containing "市考" lose that part.
            String local_cityname = ConfigPrefs.getString(getActivity(), "gwy_local_cityname", "国考");
            if (local_cityname.equals("国考")) {
                local_cityname = "国家";
            } else if (local_cityname.contains("市考")) {
                local_cityname = local_cityname.replace("市考", "");
            }
            intent.putExtra("city", local_cityname);
            intent.putExtra("isShowChapter", true);
        } else if (AppChannel.appType == 8) {
            if (mTeacherViewPager.getCurrentItem() == 1 || MainDataCache.loadSku(getActivity()).getCategoryTeacher() == 2) {
                intent.putExtra("isShowChapter", false);
            } else {
            }
        }
        intent.putIntegerArrayListExtra("subjectCode", subjectCode);
        startActivity(intent);
    }

    /**
     * 按sku加载题库科目:先读本地缓存,再请求接口并更新缓存
     */
    @Override
    public void refreshQBankBySku() {
        // Only app type 8 does anything. The cache is read first so that gotoTeacherQBank can use
        // the last saved subjects straight away, and an older pending call is cancelled so that
        // only the newest reply writes. category and sku are captured as finals so that the cache
        // key matches the request even if the SKU changes before the reply; a failure keeps the
        // cached copy.
        if (AppChannel.appType == 8) {
            loadCacheQBankBySku();
            final int category = AppChannel.appType;
            final int sku = MainDataCache.loadSku(getActivity()).getVirtualSkuId();

            if (exSubjectCodeCall != null && !exSubjectCodeCall.isCanceled()) {
                exSubjectCodeCall.cancel();
            }

            exSubjectCodeCall = RxRetrofitClients.getApiService().getSubjectBySkuId(AppChannel.appType, MainDataCache.loadSku(getActivity()).getVirtualSkuId());
            exSubjectCodeCall.enqueue(new Callback<BaseModle<ExQBankSubject>>() {
                @Override
                public void onResponse(Call<BaseModle<ExQBankSubject>> call, Response<BaseModle<ExQBankSubject>> response) {
                    if (response.body() != null) {
                        if (response.body().getResInfo() != null) {
                            mExQBankSubject = response.body().getResInfo();
                            mACache.remove("QBank_" + category + "_" + sku);
                            mACache.put("QBank_" + category + "_" + sku, new Gson().toJson(mExQBankSubject));
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModle<ExQBankSubject>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Uses the same key as refreshQBankBySku; a missing or empty entry sets the field to null
     * rather than keeping an older value.
     */
    private void loadCacheQBankBySku() {
        String subject = mACache.getAsString("QBank_" + AppChannel.appType + "_" + MainDataCache.loadSku(getActivity()).getVirtualSkuId());
        if (subject == null || "".equals(subject)) {
            mExQBankSubject = null;
        } else {
            mExQBankSubject = new Gson().fromJson(subject, ExQBankSubject.class);
        }
    }

    /**
     * Exam type 1 collects the subject ids of type1 and type 2 those of type2, while any other
     * type returns an empty list. exSubject must not be null; gotoTeacherQBank checks this before
     * calling.
     */
    private ArrayList<Integer> getSubjectCodeByType(int type, ExQBankSubject exSubject) {
        ArrayList<Integer> subjectCode = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < exSubject.type1.size(); i++) {
                subjectCode.add(exSubject.type1.get(i).getSubjectId());
            }
        } else if (type == 2) {
            for (int i = 0; i < exSubject.type2.size(); i++) {
                subjectCode.add(exSubject.type2.get(i).getSubjectId());
            }
        }
        return subjectCode;
    }

    /**
     * App type 19 reads the cached "jsvideo" list for the SKU and keeps the videos whose
     * typeSubject equals the current page plus one. Exactly one match plays it directly and sets
     * the "Video_Is_Show" pref, while zero or several matches start the teacher screen through an
     * action built from the package name. Other app types always use that action; type is the
     * teacher category for app type 8, otherwise the skuId.
     */
    @Override
    public void gotoVideoList() {
        if (AppChannel.appType == 19) {
            String jsvideo;
            File cfile = new File(getActivity().getFilesDir(), "MyACache");
            mACache = ACache.open(cfile, 50000000L, Integer.MAX_VALUE);
            jsvideo = mACache.getAsString("jsvideo" + MainDataCache.loadSku(getActivity()).getSkuId());
            Gson gson = new Gson();
            Type type = new TypeToken<List<VideoListItemBean>>() {
            }.getType();
            List<VideoListItemBean> videoList = gson.fromJson(jsvideo, type);
            List<VideoListItemBean> mlist = new ArrayList<>();
            if (videoList != null) {
                for (VideoListItemBean videoListItemBean : videoList) {
                    if (videoListItemBean.getTypeSubject() == mTeacherViewPager.getCurrentItem() + 1) {
                        mlist.add(videoListItemBean);
                    }
                }
            }
            if (mlist.size() == 1) {
                int userId;
                if (UserSessionUtils.isLoggedIn()) {
                    userId = Integer.valueOf(UserSessionUtils.getUserId());
                } else {
                    userId = -1;
                }
                UserVideoInfo userVideoInfo = new UserVideoInfo();
                userVideoInfo.setDicCodeId(-1);
                if (AppChannel.appType == 8) {
                    userVideoInfo.setSkuId(MainDataCache.loadSku(getActivity()).getVirtualSkuId());
                } else {
                    userVideoInfo.setSkuId(ConfigPreferences.getInt(getActivity(), "ssx_sku", 1));
                }
                userVideoInfo.setCourseId(mlist.get(0).getCourseId());
                userVideoInfo.setUserId(userId);
                userVideoInfo.setBroadCastAction(getParentFragment().getActivity().getPackageName() + ".video");
                userVideoInfo.setVipUser(ConfigPreferences.getBoolean(getParentFragment().getActivity(),"isvip",false));
                userVideoInfo.setLoginOfDownload(true);
                userVideoInfo.setIsAllowDownload(true);
                userVideoInfo.setShowChapterName(true);
                if (!userVideoInfo.isVipUser() && ConfigPrefs.getInt(getParentFragment().getActivity(),"ssx_topic",0) != 0) {
                    userVideoInfo.setDeleteBaoban(false);
                } else {
                    userVideoInfo.setDeleteBaoban(true);
                }
                userVideoInfo.setDeleteShare(true);
                userVideoInfo.setDeleteXiaoNeng(false);
                userVideoInfo.setIsToListActivity(1);
                ConfigPreferences.saveBoolean(getActivity(), "Video_Is_Show_" + MainDataCache.loadSku(getActivity()).getSkuId()+"_"+(mTeacherViewPager.getCurrentItem()+1), true);
                VideoUtils.getInstance().openVideoPlay(getParentFragment().getActivity(), userVideoInfo, 0);
            } else {
                MobclickAgent.onEvent(getActivity(), "首页", "视频入口");
                Intent teacherIntent = new Intent();
                teacherIntent.setAction("duia.com.ssx.teacher." + getActivity().getPackageName());
                teacherIntent.putExtra("appType", AppChannel.appType);
                if (AppChannel.appType == 8) {
                    teacherIntent.putExtra("skuId", MainDataCache.loadSku(getActivity()).getVirtualSkuId());
                } else {
                    teacherIntent.putExtra("skuId", MainDataCache.loadSku(getActivity()).getSkuId());
                }
                if (AppChannel.appType == 8) {
                    teacherIntent.putExtra("type", MainDataCache.loadSku(getActivity()).getCategoryTeacher());
                } else {
                    teacherIntent.putExtra("type", 1);
                }
                teacherIntent.putExtra("position", mTeacherViewPager.getCurrentItem());
                startActivity(teacherIntent);
            }
        } else {
            MobclickAgent.onEvent(getActivity(), "首页", "视频入口");
            Intent teacherIntent = new Intent();
            teacherIntent.setAction("duia.com.ssx.teacher." + getActivity().getPackageName());
            teacherIntent.putExtra("appType", AppChannel.appType);
            if (AppChannel.appType == 8) {
                teacherIntent.putExtra("skuId", MainDataCache.loadSku(getActivity()).getVirtualSkuId());
            } else {
                teacherIntent.putExtra("skuId", MainDataCache.loadSku(getActivity()).getSkuId());
            }
            if (AppChannel.appType == 8) {
                teacherIntent.putExtra("type", MainDataCache.loadSku(getActivity()).getCategoryTeacher());
            } else {
                teacherIntent.putExtra("type", MainDataCache.loadSku(getActivity()).getSkuId());
            }
            teacherIntent.putExtra("position", mTeacherViewPager.getCurrentItem());
            startActivity(teacherIntent);
        }
    }

    /**
     * With two pages, the second page shows a toast instead, and with three pages on app type 8,
     * the third does. Otherwise the exam type is the page plus one, so page 0 uses type1 subjects.
     * App type 8 needs mExQBankSubject, and while it is null the user gets a toast and a refetch.
     */
    @Override
    public void gotoTeacherQBank() {

        if (mTeacherTabPagerAdapter.getCount() == 2 && mTeacherViewPager.getCurrentItem() == 1) {
            UiToastUtils.showToastOnUiThread(getActivity(), "喵~题库开发整理中......");
        } else if (mTeacherTabPagerAdapter.getCount() == 3 && mTeacherViewPager.getCurrentItem() == 2 && AppChannel.appType == 8) {
            UiToastUtils.showToastOnUiThread(getActivity(), "努力开发中...");
        } else {

            int category = AppChannel.appType;
            int exam = mTeacherViewPager.getCurrentItem() + 1;
            int sku = MainDataCache.loadSku(getActivity()).getVirtualSkuId();
            if (mExQBankSubject == null && AppChannel.appType == 8) {
                UiToastUtils.showToastOnUiThread(getActivity(), "加载题库数据失败，请稍后重试！");
                refreshQBankBySku();
                return;
            }
            MobclickAgent.onEvent(getActivity(), "首页", "做题入口");
            ArrayList<Integer> subjectCode = null;
            if (AppChannel.appType == 8) {
                subjectCode = getSubjectCodeByType(exam, mExQBankSubject);
                gotoQBankBySubjectId(subjectCode);
            } else {
                gotoQBankBySubjectId(subjectCode);
            }

        }
    }

    /**
     * Ignores pages beyond the adapter's count; for example, with two pages, position 2 does
     * nothing and the third label has no effect.
     */
    public void selectPager(int position) {
        if (position < mTeacherTabPagerAdapter.getCount()) {
            mTeacherViewPager.setCurrentItem(position);
            switchTeacherTab(position);
        }
    }

    /**
     * A count of 2 hides the third tab and its divider, and any other value restores three. The
     * underline is then resized for the new count.
     */
    public void changePagerCount(int count) {
        if (count == 2) {
            mTeacherTabLine2.setVisibility(View.GONE);
            mTeacherMandarinTv.setVisibility(View.GONE);
            mTeacherTabPagerAdapter.changeCount(2);
        } else {
            mTeacherTabLine2.setVisibility(View.VISIBLE);
            mTeacherMandarinTv.setVisibility(View.VISIBLE);
            mTeacherTabPagerAdapter.changeCount(3);
        }
        initTeacherTabLine();
    }

    /**
     * Only app types 8 and 19 change the count: teacher category 2, or the "xiaomi" param set to
     * "true", gives two tabs, and anything else gives three.
     */
    @Override
    public void changePagerCount() {
        if (AppChannel.appType == 8 || AppChannel.appType == 19) {
            if (MainDataCache.loadSku(getActivity()).getCategoryTeacher() == 2
                    || "true".equals(ParamManager.getInstance().getParam(getActivity(), "xiaomi"))) {
                mTeacherTabLine2.setVisibility(View.GONE);
                mTeacherMandarinTv.setVisibility(View.GONE);
                mTeacherTabPagerAdapter.changeCount(2);
            } else {
                mTeacherTabLine2.setVisibility(View.VISIBLE);
                mTeacherMandarinTv.setVisibility(View.VISIBLE);
                mTeacherTabPagerAdapter.changeCount(3);
            }
            initTeacherTabLine();
        }
    }

    /**
     * Gives the underline one screen-width share per page and moves it to the current page. For
     * example, a 1080 px screen with three pages and the current item 1 gives a width of 360 and a
     * margin of 360. A count of 0 leaves it untouched, which avoids dividing by zero.
     */
    private void initTeacherTabLine() {
        if (mTeacherTabPagerAdapter.getCount() > 0) {
            mTeacherTabLineParams = (RelativeLayout.LayoutParams) mTeacherTabTabLine.getLayoutParams();
            mTeacherTabLineParams.width = AppUtils.getScreenWidth(getActivity()) / mTeacherTabPagerAdapter.getCount();
            mTeacherTabLineParams.leftMargin = AppUtils.getScreenWidth(getActivity()) / mTeacherTabPagerAdapter.getCount() * mTeacherViewPager.getCurrentItem();
            mTeacherTabTabLine.setLayoutParams(mTeacherTabLineParams);
        }
    }

    /**
     * Ads behind the banner's pages, replaced by each reply or cache load so that click positions
     * match the images shown.
     */
    List<AdBean> adlist = new ArrayList<>();
    /**
     * Elite article last drawn; gotoEilte opens it and refreshElite keeps it when a page comes
     * back empty.
     */
    private EliteBean elitebean;

    /**
     * Looks up the clicked answer in answlist, the list last given to the adapter.
     */
    public void onItemCallback(int position) {
        MobclickAgent.onEvent(getActivity(), "anseer", "首页-最新问答");
        ActivityNavigator.startNewsDetail(getActivity(), answlist.get(position).getBean().getId(), false, 0, 0, 0);
    }

    /**
     * Opens the clicked answer's detail; answlist and the adapter share positions because
     * replaceItems receives answlist itself.
     */
    @Override
    public void onItemClick(View view, int position) {
        MobclickAgent.onEvent(getActivity(), "praise_me", "我-给个好评呗");
        ActivityNavigator.startNewsDetail(getActivity(), answlist.get(position).getBean().getId(), false, 0, 0, 0);
    }

    //小能
    public void showXnMsg(int num) {
        // App type 23 never shows the message count popup.
        if (AppChannel.appType != 23) {
            tv_xnpopwindow.setText("您有" + num + "条新的消息");
            rl_xnpopwindow.setVisibility(View.VISIBLE);
        }
    }

    public void hideXnMsg() {
        rl_xnpopwindow.setVisibility(View.GONE);
    }

    /**
     * Hides the popup, clears the "show_xn" pref, then opens the chat using the same "DUIA_CHAT"
     * rule as gotoWebTeacher.
     */
    @Click
    void rl_xnpopwindow() {
        MobclickAgent.onEvent(getActivity(), "new_notice", "首页-新消息");
        rl_xnpopwindow.setVisibility(View.GONE);
        String str = ParamManager.getInstance().getParam(getActivity(), "DUIA_CHAT");
        ConfigPrefs.setBoolean(getActivity(), "show_xn", false);
        if ("XNChat".equals(str)) {
            XnChatLauncher.setActivityType(0);
            UserSessionUtils.openXnChat(0, "报班咨询");
            ConfigPrefs.setInt(SSXApplicationLike.ssxApplication, "xnisask", 1);
            XnChatLauncher.startChat(getActivity());
        } else {
            ServiceChatUtils.openQQChat(getActivity());
        }
    }


    /**
     * Shows the dialog first, then sets a 260 dp width and replaces its content with the inflated
     * layout. The bt_dialog_no button launches the live room and closes the dialog, and
     * bt_dialog_yes only closes it.
     */
    private void dialogShowOKCancel() {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.zhibo_dialog, null);
        final Dialog dialog = new AlertDialog.Builder(getActivity()).create();
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        params.width = AppUtils.dp2px(getActivity(), 260);

        dialog.getWindow().setAttributes(params);
        final Dialog finalDialog = dialog;
        dialog.getWindow().setContentView(view);
        TextView textView = (TextView) view.findViewById(R.id.bt_dialog_no);
        textView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LivingLauncher.launchLiveRoom(getParentFragment().getActivity(), liveBean);
                        finalDialog.dismiss();
                    }
                }
        );
        TextView textView1 = (TextView) view.findViewById(R.id.bt_dialog_yes);
        textView1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finalDialog.dismiss();
                    }
                }
        );
    }

    RollViewPager mrollviewpager;

    /**
     * Posts message 300, so the presenter refreshes after 1.5 s (and, through the missing break,
     * runs refreshAllWithViewPager too). It then re-counts the teacher tabs for app types 8 and 19
     * and reloads question-bank subjects.
     */
    public void refreshData() {
        handler.sendEmptyMessageDelayed(300, 1500);
        if (AppChannel.appType == 8 || AppChannel.appType == 19) {
            changePagerCount();
        }
        refreshQBankBySku();
    }


    /**
     * Scrolls the home content back to the top.
     */
    public void gotoTop() {
        scroll_homefra.smoothScrollTo(0, 0);
    }

    public void changeSku() {
        //切换Sku后延迟通知presenter刷新
        handler.sendEmptyMessageDelayed(400, 1500);
    }

    /**
     * Formats milliseconds as minutes and seconds; the variable named sec holds whole minutes. For
     * example, 125,000 ms gives 2 minutes with 5,000 ms left, which yields "2分钟5秒", and 42,000 ms
     * yields "0分钟42秒".
     */
    public String getTime(long time) {
        String result = "0秒";
        long sec = time / 1000 / 60;
        if (sec < 1) {
            result = "0分钟" + time / 1000 + "秒";
        } else {
            long surplus = time - (sec * 60 * 1000);
            result = sec + "分钟" + surplus / 1000 + "秒";
        }

        return result;
    }

    /**
     * Refreshes the teacher pages when the adapter exists; app types without the teacher tab have
     * none.
     */
    @Override
    public void changeViewPager() {
        if(mTeacherTabPagerAdapter !=null ){
            mTeacherTabPagerAdapter.notifyDataSetChanged();
        }
    }

    ArrayList<View> dotList;

    // 初始化轮播图下面的点
    private void initDot(int size) {
        // Each call replaces dotList and clears the row, so the dots always match the latest image
        // count. Sizes are in dp but the 8 margins are raw pixels, and the first dot starts
        // focused.
        dotList = new ArrayList<View>();
        dotLl.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = new View(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    AppUtils.dp2px(getActivity(), 6), AppUtils.dp2px(getActivity(), 6));
            params.setMargins(8, 0, 8, 0);
            view.setLayoutParams(params);

            if (i == 0) {
                view.setBackgroundResource(R.drawable.dot_focus);
            } else {
                view.setBackgroundResource(R.drawable.dot_normal);
            }
            dotLl.addView(view);
            dotList.add(view);
        }
    }

    /**
     * Builds two HomeNewFragment pages with "text" set to 0 and 1, managed by the child fragment
     * manager because they sit inside this fragment. It then highlights the first label to match
     * the starting page.
     */
    @Override
    public void initViewPager() {
        fragments = new ArrayList<Fragment>();
        for (int i = 0; i < 2; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("text", i);
            HomeNewFragment mLabelFragment = new HomeNewFragment();
            mLabelFragment.setArguments(bundle);
            fragments.add(mLabelFragment);
        }
        final YchfFragmentPagerAdapter fa = new YchfFragmentPagerAdapter(getChildFragmentManager(), fragments);
        pager.setAdapter(fa);
        fa.setFragments(fragments);
        pager.addOnPageChangeListener(new MyOnPageChangeListener());
        pager.setCurrentItem(currentFragmentIndex);
        tv_home_kjjc.setTextColor(getResources().getColor(R.color.text_55));
    }

    /**
     * 头条的滑动监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Jumps the underline from its last end position to the selected page's slot over 0 ms,
         * and fillAfter keeps it there. It also records the new page for onPageScrolled and
         * recolours the two labels.
         */
        @Override
        public void onPageSelected(int arg0) {
            Animation animation = new TranslateAnimation(endPosition, item_width * (arg0), 0, 0);
            beginPosition = item_width * (arg0);
            currentFragmentIndex = arg0;
            if (animation != null) {
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(0);
                ll_line.startAnimation(animation);
            }
            if (arg0 == 0) {
                tv_home_kjjc.setTextColor(getResources().getColor(R.color.text_55));
                tv_home_cjfg.setTextColor(getResources().getColor(R.color.text_gray));
            } else if (arg0 == 1) {
                tv_home_kjjc.setTextColor(getResources().getColor(R.color.text_gray));
                tv_home_cjfg.setTextColor(getResources().getColor(R.color.text_55));
            }
        }

        /**
         * Tracks the drag while not settling. When the current page equals position, the finger is
         * moving toward the next page; when it equals position + 1, toward the previous one. For
         * example, with item_width 540, current page 1, position 0 and offset 0.25, the end is 540
         * − 405 = 135.
         */
        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {
            if (!isEnd) {
                if (currentFragmentIndex == position) {
                    endPosition = item_width
                            * currentFragmentIndex + (int) (item_width * arg1);
                }
                if (currentFragmentIndex == position + 1) {
                    endPosition = item_width
                            * currentFragmentIndex - (int) (item_width * (1 - arg1));
                }
                Animation animation = new TranslateAnimation(beginPosition, endPosition, 0, 0);
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(0);
                ll_line.startAnimation(animation);
                beginPosition = endPosition;
            }
        }

        /**
         * Starting a drag re-enables tracking in onPageScrolled; settling freezes it and resets
         * the start to the current page's slot.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            // On settle with no page change, the line snaps back to the current slot over 1 ms.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                isEnd = false;
            } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                isEnd = true;
                beginPosition = currentFragmentIndex * item_width;
                if (pager.getCurrentItem() == currentFragmentIndex) {
                    ll_line.clearAnimation();
                    Animation animation = new TranslateAnimation(endPosition, currentFragmentIndex
                            * item_width, 0, 0);
                    animation.setFillAfter(true);// True:图片停在动画结束位置
                    animation.setDuration(1);
                    ll_line.startAnimation(animation);
                    endPosition = currentFragmentIndex * item_width;
                }
            }
        }

    }


}
