/*
 * Runs a course-video playback screen. It works out which lecture to play from the launching
 * intent, builds the lecture list from the local database and then refreshes it from the network.
 * It hands the player view one of three sources: a downloaded file path, a Bundle of uuid/vuid
 * identifiers, or a stream address returned by a signed CC query. The field datares picks between
 * the bundle line (0) and the CC line (1); errorChangeData and reloadChangeData share two flags
 * that allow one line switch before a feedback error is shown. The tabs under the player come from
 * navigation entries cached per SKU for a day, and each entry maps to the video list, lecture or
 * answer page inside a ViewPager. The code needs setContentLayout (context, mACache,
 * downloadManager) to run before initResources (intent data, DAOs, receivers), and initResources
 * to run before initView (player, pages, first playback).
 */
package com.evdanix.video;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSONArray;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.statistics.TrackReporter;
import com.evdanix.video.base.BaseActivity;
import com.evdanix.video.base.BaseRecyclerAdapter;
import com.evdanix.video.base.ChapterPage;
import com.evdanix.video.bean.BaseModle;
import com.evdanix.video.bean.CCVideoDataXml;
import com.evdanix.video.bean.CCVideoXml;
import com.evdanix.video.bean.ConsultBean;
import com.evdanix.video.bean.DownLoadCourse;
import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.NavigatEntity;
import com.evdanix.video.bean.ReloadVideo;
import com.evdanix.video.bean.TimestampBean;
import com.evdanix.video.bean.UploadBean;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.evdanix.video.cache.ACache;
import com.evdanix.video.cache.NewCacheActivity;
import com.evdanix.video.callback.DownloadCallback;
import com.evdanix.video.config.LectureStudyApi;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.crypto.QuerySigner;
import com.evdanix.video.db.CourseDao;
import com.evdanix.video.db.DownloadCourseDao;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.db.PlayRecordManager;
import com.evdanix.video.db.UploadDao;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.db.VideoDatabase;
import com.evdanix.video.download.DownloadInfo;
import com.evdanix.video.download.DownloadManager;
import com.evdanix.video.download.DownloadService;
import com.evdanix.video.handler.ResultHandler;
import com.evdanix.video.handler.ServiceFactory;
import com.evdanix.video.lecture.AnswerQuestionPage;
import com.evdanix.video.lecture.LecturePager;
import com.evdanix.video.lecture.VideoListPager;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.FileUtils2;
import com.evdanix.video.utils.ImageUtils;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.SettingPrefs;
import com.evdanix.video.utils.StorageUtils;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.utils.UploadManager;
import com.evdanix.video.utils.UploadServiceManager;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.video.videoplay.FunctionFragment;
import com.evdanix.video.videoplay.VideoLayoutHelper;
import com.evdanix.video.videoplay.VideoPlayView;
import com.evdanix.video.view.DownloadPopupWindow;
import com.evdanix.video.view.ForceSharePopWindow;
import com.evdanix.video.view.Pop_complain;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lecloud.sdk.videoview.IMediaDataVideoView;
import com.lecloud.sdk.videoview.VideoViewListener;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Most state lives in public fields because the pager pages, the player view and the pop-ups are
 * handed this activity and read or write these fields directly. A change to a field's meaning
 * therefore reaches beyond this class.
 */
@NBSInstrumented
public class VideoPlayActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * int_id is the numeric id that the download, upload and reload records are keyed by. video_Id
     * always mirrors it as String.valueOf(int_id), so any code that changes one must also change
     * the other.
     */
    public int int_id;
    public int diccodeId;
    public int courseId;
    public int chapterId;
    public int sku;

    /**
     * lsUuId and lsVideoId go into the player Bundle when datares is 0, and ccVideoId goes into
     * the signed CC query when datares is 1. They must describe the same lecture as int_id.
     */
    public String video_Id;
    public String lsUuId;
    public String lsVideoId;
    public String ccVideoId;
    public String videoName;
    public String chapterName;
    public String chapterRank;
    public String coursepicurl;

    private String user_id;
    public String diccodeName;
    public Video.Course course;
    public Video.Lecture lecture;
    private List<Video.Chapters> videoList;
    public UserVideoInfo userVideoInfo;

    public IMediaDataVideoView videoView;
    public VideoListPager videoPager;
    public LecturePager lecturePager;
    public AnswerQuestionPage answerQuestionPager;
    private FunctionFragment mFunctionFragment;

    /**
     * lecture_Position is the row passed to lecturePager.selectLecture and the default for
     * playVipVideo. video_position is the start offset from the launch intent, already reduced by
     * 5000 in initResources.
     */
    public int lecture_Position;
    public long video_position;

    /**
     * Holds the index of the chapter that contains the current lecture. initResources sets it
     * while scanning chapters; if no chapter contains video_Id it keeps the default 1.
     */
    private int where_item = 1; // 当前视频所在的条目位置
    public List<Video.Lecture> lecturesList = new ArrayList<Video.Lecture>();
    private List<ChapterPage> lists;
    private int studyNum = 0;

    /**
     * realPath is a one-shot handoff: playDuiaVideo moves a non-empty realPath into path and then
     * clears realPath. A null or empty path means the next play streams instead of reading a local
     * file.
     */
    public String path;
    public String realPath = "";
    public boolean hasExtSDCard = false;

    public VideoListAdapter videoPinnerAdapter;
    private DownloadManager downloadManager;

    public DownloadVideoDao downLoadVideoDao;
    private DownloadCourseDao downLoadCourseDao;

    public VideoDatabase videoSendQuesDao; // 发送题目数据库

    /**
     * Set false when playback uses a local file and true when it streams, so code that reads it
     * knows whether the download state still needs checking.
     */
    boolean isCheckDownloadState = true;
    public boolean isLockScreen = false;


    /**
     * These four flags coordinate user-requested fullscreen toggles with the orientation sensor.
     * The user toggle sets isClickFullScreen, and the listener clears it once the device reaches
     * the matching orientation; mClickLand and mClickPort let the listener hold a forced
     * orientation until the device has been turned that way.
     */
    public boolean isClickFullScreen = false;
    public boolean mClickLand = true;
    public boolean mClickPort = true;
    public Boolean is_fullScreen = false;

    private HashSet<Integer> videoset = new HashSet<>();
    private ImageView iv_videoshare;//视频分享
    private ImageView iv_videolistnonet;//网络不给力，视频列表和咨询
    private RelativeLayout rl_all;
    private SimpleDraweeView sd_ad;
    private RelativeLayout rl_ad;
    private RelativeLayout rl_adclose;
    private String CAN_SHARE = "";

    public UploadManager uploadManager;
    private int tongjipos = 0;
    /**
     * playvideotimeBegin is the moment of the last onResume. playvideotime is the total watch time
     * for today in milliseconds; it is restored in initResources only when the stored date is
     * today.
     */
    public long playvideotimeBegin = 0;
    private long playvideotime = 0;
    private boolean isFirstWatch = true;
    private boolean isShowComplain = false;
    /**
     * datares is the active line (0 uses the bundle source, any other value uses CC). defaultres
     * is the line taken from the online parameter, and playLetv copies it back into datares at the
     * start of every fresh play.
     */
    private int datares = 0;
    private int defaultres = 0;

    /**
     * ccparm is sent as hlsflag in the CC query and becomes "0" when the online parameter is
     * empty. hasreloadchange and haserrorchange each record that a line switch has already
     * happened; reloadVideoList holds the videos already recorded by saveReload.
     */
    private String ccparm;
    private boolean hasreloadchange = false;
    private boolean haserrorchange = false;
    private List<ReloadVideo> reloadVideoList;
    public List<CCVideoXml> cclist = new ArrayList<>();
    private ACache mACache;

    public VideoDao videoListDao;

    /**
     * A static reference handed out by getActivity. It points to the instance whose
     * setContentLayout ran last; other classes and restoreVideoData reach this activity through
     * it.
     */
    private static VideoPlayActivity context;
    private Context mAppContext;
    private Bundle mBundle;
    InputMethodManager im;
    private Dialog feedBackDialog;

    Animation animation_alpha_hide;
    Animation animation_alpha_show;
    Animation animation_in_bottom;
    Animation animation_in_top;
    Animation animation_left_in;
    Animation animation_left_out;
    Animation animation_out_bottom;
    Animation animation_out_top;
    Animation animation_right_in;
    Animation animation_right_out;
    Animation animation_share;

    private RecyclerView cn_view;
    private ContentNavigationAdapter rcyAdapter;
    private ViewPager viewPager;
    private ContentPagerAdapter pagerAdapter;
    private List<Integer> countList;
    private List<NavigatEntity> listContent;
    private List<NavigatEntity> listFunction;
    private List<NavigatEntity> listAdconsult;
    private List<NavigatEntity> listAd;
    private List<UploadBean> uploadBeanList;

    private DownloadPopupWindow download_PopWindow;
    private ForceSharePopWindow mForceSharePop;
    public Pop_complain pop_complain;
    public PopupWindow popChooseDialog = null;
    public PopupWindow popVipCourseDialog = null;

    private LinearLayout ll_bottom;
    private RelativeLayout rl_video_play;
    public ListView listView_fullscreen;
    private RelativeLayout show_liebiao;
    public ImageView iv_videobar_show_first;
    /**
     * The visible-frame bottom captured once at the end of initView. onGlobalLayoutListener
     * measures the soft keyboard against this value.
     */
    int screenHeight;

    private OrientationEventListener mOrientationListener;
    private Timer mShareTimer;
    private TimerTask mShowShareTask;
    private Timer mForceShareTimer;
    private TimerTask mShowForceShareTask;
    private boolean isBackgroud;

    /**
     * Set by playNextVideo to the index where the lecture list ended, so code that reads it knows
     * which row was last played.
     */
    public int videoIndex = 0;
    LinkedHashMap<String, String> rateMap = new LinkedHashMap<>();

    /**
     * Each player state event goes to all three handlers in a fixed order: video info, then
     * player, then live. Only handlePlayerEvent acts on events here.
     */
    VideoViewListener mVideoViewListener = new VideoViewListener() {
        @Override
        public void onStateResult(int event, Bundle bundle) {
            handleVideoInfoEvent(event, bundle);
            handlePlayerEvent(event, bundle);
            handleLiveEvent(event, bundle);
        }

        @Override
        public String onGetVideoRateList(LinkedHashMap<String, String> map) {
            // The whole rate map is stored in rateMap before the scan. The method returns the key
            // of the first entry whose value is empty, or an empty string when no entry has one;
            // LinkedHashMap keeps the rates in insertion order, so "first" follows the map's
            // order.
            VideoPlayActivity.this.rateMap = map;
            // 返回值为空的码率对应的key
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue().equals("")) {
                    return entry.getKey();
                }
            }
            return "";
        }
    };

    /**
     * serverHandler runs on the main thread and is also passed to ForceSharePopWindow,
     * LectureStudyApi and the share helper, so they can send these codes. Message 1 comes from the
     * share timer and message 4 from the download-state scan in initDownloadInterface. Message 2
     * pauses and then shows the force-share window, and message 3 resumes.
     */
    private Handler serverHandler = new ResultHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showShareIV();
                    break;
                case 2:
                    pauseLeTV();
                    showForceShareWindow();
                    break;
                case 3:
                    resumeLeTV();
                    break;
                case 4:
                    if (videoPager != null) {
                        videoPager.refreshUserInfo();
                    }
                    break;
                case 2184:
                    ToastUtils.showToast(getApplicationContext(),
                            "\u76ee\u524d\u60a8\u7684\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e\u6216\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u9700\u8981\u5b89\u88c5\u5fae\u4fe1\u624d\u80fd\u4f7f\u7528",
                            0);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Click handler for the views inside DownloadPopupWindow: the close view toggles the pop-up,
     * the cache view dismisses it before opening the cache screen, and the path view opens the
     * storage chooser.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == ResourceIds.IdRes.pop_close_fl) {
                showDownloadPopWindow();
            } else if (v.getId() == ResourceIds.IdRes.po_down_hcgl) {
                // Dismissing before starting NewCacheActivity keeps the pop-up from still showing
                // when the user comes back to this screen.
                if (download_PopWindow.isShowing()) {
                    download_PopWindow.dismiss();
                }
                Intent intent = new Intent(VideoPlayActivity.this, NewCacheActivity.class);
                startActivity(intent);
            } else if (v.getId() == ResourceIds.IdRes.pop_down_choosepath_tv) {
                // hasExtSDCard is computed once in setContentLayout, so a card inserted while the
                // screen is open is not offered until the screen is recreated.
                if (hasExtSDCard) {
                    showChooseDialog();
                } else {
                    ToastUtils.showToast(VideoPlayActivity.this,
                            "\u60a8\u7684\u624b\u673a\u7f3a\u5c11\u5916\u7f6eSD\u5361,\u65e0\u6cd5\u9009\u62e9!", 0);
                }
            }
        }
    };

    /**
     * Treats the gap between screenHeight and the visible frame's bottom as the soft keyboard
     * height while the complaint dialog shows. For example, with screenHeight 1920, r.bottom 1100
     * takes the second branch: the dialog moves to the top and playback pauses. A later r.bottom
     * of 1900 (gap 20, at most 130) with isShowComplain true takes the first branch.
     * isShowComplain makes each branch act once per keyboard show or hide. A gap of 1 to 130 while
     * isShowComplain is false still meets r.bottom < screenHeight and so takes the second branch.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (pop_complain != null && pop_complain.getDialog() != null) {
                Rect r = new Rect();
                rl_all.getWindowVisibleDisplayFrame(r);
                if (pop_complain.getDialog().isShowing() && screenHeight - r.bottom <= 130 && isShowComplain) {
                    // 软键盘收起
                    isShowComplain = false;
                    pop_complain.setWindowGravity(Gravity.BOTTOM);
                    // Playback resumes only when no alert from the complaint dialog is showing and
                    // the player is stopped, so closing the keyboard does not override a pause the
                    // user still sees.
                    if ((pop_complain.getAlertDialog() == null || !pop_complain.getAlertDialog().isShowing())
                            && !videoView.isPlaying()) {
                        ((VideoPlayView) videoView).resumePlayer();
                    }
                } else if (pop_complain.getDialog().isShowing() && r.bottom < screenHeight) {
                    // 软键盘弹出
                    isShowComplain = true;
                    pop_complain.setWindowGravity(Gravity.TOP);
                    ((VideoPlayView) videoView).pausePlayer();
                }
            }
        }
    };

    /**
     * Reacts to connectivity changes. On any active network whose type name is not "WIFI", a
     * lecture whose download state is not "true" either pauses and shows the run-off dialog, or
     * shows a toast. It pauses when runoffgoon is false, wifisee is true and the player is
     * playing; otherwise it shows the toast. A fully downloaded lecture keeps playing with no
     * prompt.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                Log.e("VideoPlayActivity", "\u7f51\u7edc\u72b6\u6001\u5df2\u7ecf\u6539\u53d8");
                NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    String name = info.getTypeName();
                    Log.e("VideoPlayActivity", "\u5f53\u524d\u7f51\u7edc\u540d\u79f0\uff1a" + name);
                    if (!"WIFI".equals(name)) {
                        String downloadState = downLoadVideoDao.queryDownloadState(int_id);
                        if (!PreferenceUtils.getBoolean(context, "runoffgoon", false)
                                && PreferenceUtils.getBoolean(context, "wifisee", true)
                                && !downloadState.equals("true") && videoView.isPlaying()) {
                            ((VideoPlayView) ((VideoPlayActivity) context).videoView).pausePlayer();
                            // Stores the current list index as playOtherPosition so that playback
                            // can return to this row after the run-off dialog. onDestroy resets
                            // the value to 0.
                            PreferenceUtils.setInt(context, "playOtherPosition", videoPager.currentIndex);
                            if (videoView != null) {
                                ((VideoPlayView) ((VideoPlayActivity) context).videoView).showRunoffDialog();
                            }
                        } else if (!downloadState.equals("true")) {
                            ToastUtils.showToast(getBaseContext(), getString(ResourceIds.StringIds.allow234_warn4), Toast.LENGTH_LONG);
                        }
                    }
                }
            }
        }
    };

    /**
     * On a system-dialog close whose reason is the home key, this keeps what the user typed in the
     * complaint dialog and closes the storage chooser, so neither is lost or left over when the
     * app comes back.
     */
    BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        final String reasonKey = "reason";
        final String globalActions = "globalactions";
        final String recentApps = "recentapps";
        final String homeKey = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null && reason.equals("homekey")) {
                    if (pop_complain != null) {
                        pop_complain.savePhone();
                    }
                    if (popChooseDialog != null) {
                        popChooseDialog.dismiss();
                    }
                }
            }
        }
    };

    /**
     * Event 208 calls onStart on the view. Event 8003 passes the bundle's usehls flag to
     * setActionLiveParameter. Every other event is ignored here.
     */
    private void handlePlayerEvent(int event, Bundle bundle) {
        switch (event) {
            case 208:
                if (videoView != null) {
                    videoView.onStart();
                }
                break;
            case 8003:
                setActionLiveParameter(bundle.getBoolean("usehls"));
                break;
            default:
                break;
        }
    }

    private void handleLiveEvent(int event, Bundle bundle) {
    }

    private void handleVideoInfoEvent(int event, Bundle bundle) {
    }

    /**
     * HLS streams get the larger cache settings: watermark 1000/100, max delay 50000, pre-size
     * 1000 and max size 40000. Other streams get 500/100, 1000, 200 and 10000.
     */
    private void setActionLiveParameter(boolean useHls) {
        if (useHls) {
            videoView.setCacheWatermark(1000, 100);
            videoView.setMaxDelayTime(50000);
            videoView.setCachePreSize(1000);
            videoView.setCacheMaxSize(40000);
        } else {
            videoView.setCacheWatermark(500, 100);
            videoView.setMaxDelayTime(1000);
            videoView.setCachePreSize(200);
            videoView.setCacheMaxSize(10000);
        }
    }

    @Override
    public void setContentLayout() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(ResourceIds.LayoutIds.activity_videoplay);
        ShareSDK.initSDK(this);

        context = this;
        mAppContext = context.getApplicationContext();
        downloadManager = DownloadService.getDownloader(mAppContext);
        // mACache is opened under the app files directory, and the later steps rely on it:
        // initResources clears reloadlist, showCourseConfigs reads the navigation cache, and
        // onResume reads the reload list.
        mACache = ACache.open(new File(VideoPlayActivity.this.getFilesDir(), "MyACache"), 50000000L,Integer.MAX_VALUE);
        PreferenceUtils.setBoolean(context,"runoffgoon",false);
        PreferenceUtils.setBoolean(context,"isgoonvideo",false);
        hasExtSDCard = StorageUtils.hasExternalDir(VideoPlayActivity.this);
        // When no external storage is found, download tasks whose save path contains "sdcard" are
        // deleted, because their files can no longer be written.
        if (!hasExtSDCard) {
            // The Observable emits a single 0 on a new thread only so that the download-task scan
            // runs off the main thread. bindToLifecycle ties the subscription to this activity's
            // lifecycle.
            Observable.create(new Observable.OnSubscribe<Integer>() {
                @Override
                public void call(Subscriber<? super Integer> subscriber) {
                    subscriber.onNext(0);
                }
            }).compose(this.<Integer>bindToLifecycle())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Integer i) {
                            if (downloadManager.getTaskCount() > 0) {
                                List<DownloadInfo> list = downloadManager.getDownloadInfos();
                                if ((list != null)
                                        && (list.size()) > 0) {
                                    // The try surrounds the whole loop, so an exception from one
                                    // task stops the rest of the deletions without crashing the
                                    // screen.
                                    try {
                                        for (DownloadInfo downloadInfo : list) {
                                            String savedPath = downloadInfo
                                                    .getFileSavePath();
                                            if (savedPath.contains("sdcard")) {
                                                downloadManager.deleteDownload(downloadInfo);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }
                    });
        }
    }

    @Override
    public void initResources() {

        // Clears the cached reload list at most once per 86,400,000 ms (24 hours). For example, a
        // last clear 25 hours ago clears the list and stores the current time; a last clear 23
        // hours ago leaves it alone.
        long lastcleardate = PreferenceUtils.getLong(context, "lastcleartime", 0);
        long currentdate = System.currentTimeMillis();
        if (currentdate - lastcleardate > 24 * 60 * 60 * 1000) {
            PreferenceUtils.setLong(context, "lastcleartime", currentdate);
            mACache.remove("reloadlist");
        }
        CAN_SHARE = ParamManager.getInstance().getParam(VideoPlayActivity.this, "CAN_SHARE");
        // An empty datares parameter or the value "0" makes defaultres 0, and any other value
        // makes it 1. These calls assume getParam returns a non-null string.
        String datas = ParamManager.getInstance().getParam(VideoPlayActivity.this, "datares");
        ccparm = ParamManager.getInstance().getParam(VideoPlayActivity.this,"ccparm");
        if(ccparm.isEmpty()){
            ccparm = "0";
        }
        if(datas.isEmpty()){
            defaultres = 0;
        }else{
            if(datas.equals("0")){
                defaultres = 0;
            }else{
                defaultres = 1;
            }
        }
        im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // initDB must run before any code that touches downLoadVideoDao or videoListDao, and both
        // are used later in this method.
        initDB();
        uploadManager = UploadServiceManager.getInstance(VideoPlayActivity.this);
        userVideoInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(this);
        listContent = new ArrayList<>();
        listFunction = new ArrayList<>();
        listAdconsult = new ArrayList<>();
        listAd = new ArrayList<>();
        uploadBeanList = new ArrayList<>();
        lists = new ArrayList<>();

        // 获得数据
        Intent fromvideo = getIntent();
        // Launches from inside the app carry extras. A resume offset above 5000 is moved back by
        // 5000, so 12000 becomes 7000, while 4000 stays as 4000. In this branch the course,
        // diccode and SKU ids come from the stored user info, not the intent.
        if (fromvideo.getBooleanExtra("fromapp", false)) {
            lsUuId = fromvideo.getStringExtra("");
            lsVideoId = fromvideo.getStringExtra("");
            ccVideoId = fromvideo.getStringExtra("");
            videoName = fromvideo.getStringExtra("videoName");
            int_id = fromvideo.getIntExtra("", 0);
            chapterId = fromvideo.getIntExtra("chapterId", 0);
            chapterRank = fromvideo.getStringExtra("chapterRank");
            diccodeName = fromvideo.getStringExtra("diccodeName");
            video_position = fromvideo.getLongExtra("play_progress", 0);
            realPath = fromvideo.getStringExtra("cacheVideoPlayPath");
            if(video_position>5000){
                video_position = video_position - 5000;
            }
            video_Id = String.valueOf(int_id);
            diccodeId = userVideoInfo.getDicCodeId();
            courseId = userVideoInfo.getCourseId();
            sku = userVideoInfo.getSkuId();

        } else {
            // Other launches carry a URI that is split on '='. For "…=12&…=34&…=5", pathArray[1]
            // is "12&…", which gives courseId 12; pathArray[2] gives 34, which goes to int_id;
            // pathArray[3] gives SKU 5. The URI needs at least three '=' and integer values, or
            // the split or Integer.valueOf throws.
            String path = getIntent().getData().toString();
            String[] pathArray = path.split("=");
            String[] courseIdTemp = pathArray[1].split("&");
            String[] mDiccode = pathArray[2].split("&");
            String[] mSkuId = pathArray[3].split("&");
            String course_id = courseIdTemp[0];
            String diccode_id = mDiccode[0];
            String sku_id = mSkuId[0];
            int_id = Integer.valueOf(diccode_id);
            courseId = Integer.valueOf(course_id);
            sku = Integer.valueOf(sku_id);
            video_Id = String.valueOf(int_id);
        }

        if (userVideoInfo != null) {
            // user_id becomes "0" without stored user info, and addStudyCount later parses it as
            // an int.
            user_id = String.valueOf(userVideoInfo.getUserId());
        } else {
            user_id = "0";
        }

        if (userVideoInfo != null && userVideoInfo.getUserId() > 0) {
            // Upload history is sent only for a positive user id.
            uploadManager.uploadHistory(userVideoInfo.getUserId());
        }

        try {
            // The stored daily total is taken back only when its date stamp is today. Otherwise
            // playvideotime stays 0 and the count starts again for the new day.
            boolean today = CommonUtils.isToday(PreferenceUtils.getLong(context, "playvideoDate", 0));
            if (today) {
                playvideotime = PreferenceUtils.getLong(context, "playVideoTime", 0);
            }
        } catch (Exception e) {
            Log.e("videoPlayActivity", "time IsToday:" + e.toString());
        }

        // Both receivers registered here are unregistered in destroy_2, so this registration and
        // destroy_2 must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);//网络监听
        IntentFilter filter2 = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeReceiver, filter2);//home键的监听

        // A courseId of -1 means the course is looked up by diccode instead of by course id.
        if (courseId != -1) {
            course = CourseDao.getInstance().getCourseById(this, courseId);
        } else {
            course = CourseDao.getInstance().getCourseByDicCode(this, diccodeId);
        }
        // An int_id of 0 means no lecture is known yet. getDataByNet(false) then lets
        // getVideoPlayData pick the first lecture once the list arrives.
        if (int_id == 0) { // 没有课程id
            getDataByNet(false);
        } else {
            if (videoListDao.findChapterByLecture(this,int_id) != null) {
                chapterName = videoListDao.findChapterByLecture(this,int_id).getChapterName();
            } else {
                chapterName = "";
            }
            if (course != null) {
                coursepicurl = course.getCoverUrl();
            }
            // In chapter mode each chapter first adds its first lecture as a header entry and then
            // adds all its lectures, so a chapter of n lectures yields n + 1 entries. The header
            // and the first row are the same object. For chapters of 3 and 2 lectures, countList
            // becomes [4, 7]: 0 + 1 + 3, then 1 + 1 + 5. Each value is the list length after that
            // chapter, headers included.
            if (userVideoInfo.isShowChapterName()) { // 视频列表拿本地的数据
                videoList = new ArrayList<>();
                videoList.clear();
                videoList = videoListDao.loadVideo(this, userVideoInfo).getChapters();
                lecturesList = new ArrayList<>();
                if (videoList == null) {
                    Log.e("VideoPLayActivity", "");
                    ToastUtils.showToast(this, "", Toast.LENGTH_SHORT);
                } else {
                    countList = new ArrayList<>();
                    for (int i = 0; i < videoList.size(); i++) {
                        List<Video.Lecture> lectures = videoList.get(i).lectures;
                        for (int j = 0; j < lectures.size(); j++) {//遍历章节获取当前视频的chapterIndex
                            // where_item keeps the last chapter that matches, since the scan never
                            // stops early.
                            if (video_Id.equals(String.valueOf(lectures.get(j).id))) {
                                where_item = i;
                            }
                        }
                    }
                    int count = 0;
                    for (int j = 0; j < videoList.size(); j++) {
                        count += videoList.get(j).lectures.size();
                        countList.add(j + 1 + count);
                        if ((userVideoInfo != null && userVideoInfo.isShowChapterName())) { // 可以显示课程章节
                            if (videoList.get(j).lectures != null && videoList.get(j).lectures.size() > 0) {
                                lecturesList.add(videoList.get(j).lectures.get(0));
                            }
                        }
                        if (videoList.get(j).lectures != null && videoList.get(j).lectures.size() > 0) {
                            lecturesList.addAll(videoList.get(j).lectures);
                        }
                    }
                }
            } else {
                // Without chapter names the list is the course's flat lecture list with no header
                // entries.
                List<Video.Lecture> lecturelist = videoListDao.loadVideo(context, userVideoInfo).getLectures();
                if (lecturelist != null) {
                    lecturesList.addAll(lecturelist);
                }
            }
            // Local progress is merged into the lectures before the network refresh, so the list
            // shows saved progress even when offline.
            uploadVideoLecture(lecturesList);
            getDataByNet(true); // 网络获取数据
        }

        getConsult();


        // studyNum sums getStudyNum over every entry in lecturesList, and VideoPlayView shows the
        // total.
        studyNum = 0;
        if (lecturesList != null && lecturesList.size() > 0) {
            for (Video.Lecture lecture : lecturesList) {
                studyNum += lecture.getStudyNum();
            }
        }
        // The first player bundle is built from the ids read above; playLetv and playCurrentVideo
        // rebuild it before each play.
        mBundle = new Bundle();
        mBundle.putInt("playMode", 10000);
        mBundle.putString("uuid", lsUuId);
        mBundle.putString("vuid", lsVideoId);
        mBundle.putString("", "0");
        // Fetches the server time offset that the signed CC query uses; onResume refreshes it.
        getLeTimeStamp();
    }


    @Override
    public void initView() {
        // The player view is created with courseId and added to videoContainer with 16:9 layout
        // params. The three pages are created before showCourseConfigs, because addViewPagerData
        // puts these same objects into lists.
        videoView = new VideoPlayView(this,courseId);
        videoView.setVideoViewListener(mVideoViewListener);

        mFunctionFragment = new FunctionFragment();
        ((RelativeLayout)findViewById(ResourceIds.IdRes.videoContainer)).addView((View) videoView, VideoLayoutHelper.createLayoutParams(this, 16, 9));

        videoPager = new VideoListPager(this);
        lecturePager = new LecturePager(this);
        answerQuestionPager = new AnswerQuestionPage(this);

        iv_videoshare = (ImageView) findViewById(ResourceIds.IdRes.iv_videoshare);
        rl_all = (RelativeLayout)findViewById(ResourceIds.IdRes.rl_videoplayall);

        rl_ad = (RelativeLayout)findViewById(ResourceIds.IdRes.rl_ad);
        sd_ad = (SimpleDraweeView)findViewById(ResourceIds.IdRes.sd_ad);
        rl_adclose = (RelativeLayout) findViewById(ResourceIds.IdRes.rl_adclose);

        iv_videolistnonet = (ImageView) findViewById(ResourceIds.IdRes.iv_videolistnonet);

        getSupportFragmentManager().beginTransaction().replace(ResourceIds.IdRes.fl_function, mFunctionFragment).commit();

        cn_view = (RecyclerView)findViewById(ResourceIds.IdRes.rc_contentNavigator);
        rcyAdapter = new ContentNavigationAdapter(this);
        cn_view.setAdapter(rcyAdapter);
        // A tab tap highlights the tab, moves the pager, selects the current lecture on the
        // lecture page and refreshes the pager, keeping tab bar and pager in step.
        rcyAdapter.setClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                contentNavigatSelect(pos);
                viewPager.setCurrentItem(pos);
                lecturePager.selectLecture(lecture_Position);
                pagerAdapter.notifyDataSetChanged();
            }
        });
        download_PopWindow = new DownloadPopupWindow(this, itemsOnClick,"VideoPlay");//初始化弹出框
        mForceSharePop = new ForceSharePopWindow(this,serverHandler);
        ll_bottom = (LinearLayout) findViewById(ResourceIds.IdRes.ll_bottom);
        rl_video_play = (RelativeLayout) findViewById(ResourceIds.IdRes.rl_video_play);
        listView_fullscreen = (ListView) findViewById(ResourceIds.IdRes.listView_fullscreen);
        show_liebiao = (RelativeLayout) findViewById(ResourceIds.IdRes.show_liebiao);
        iv_videobar_show_first = (ImageView) findViewById(ResourceIds.IdRes.iv_videobar_show_first);

        viewPager = (ViewPager) findViewById(ResourceIds.IdRes.viewPager);
        pagerAdapter = new ContentPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side alive, so with at most three tabs no page view is
        // torn down when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager updates the tab highlight, which is the other half of the sync
                // done in the tab click handler.
                contentNavigatSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //获取配置文件
        showCourseConfigs();

        ((VideoPlayView) videoView).setTitle(videoName);
        ((VideoPlayView) videoView).setNum(studyNum);
        initAnimation();
        //设置屏幕方向监听
        startOrientationListener();
        initPinnerListView();
        // 播放视频
        if (!TextUtils.isEmpty(video_Id) && !video_Id.equals("0")) {
            playDuiaVideo(video_Id);
        }

        // This baseline must be read after the layout is set. onGlobalLayoutListener depends on it
        // to tell whether the keyboard is up.
        Rect r = new Rect();
        rl_all.getWindowVisibleDisplayFrame(r);
        screenHeight = r.bottom;
        rl_all.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private void showCourseConfigs(){
        // The navigation config is cached per SKU. A refresh is needed when no cache exists or
        // when the stored fetch time is more than 24 hours old. The time is stored before the
        // request, so a failed request is not retried until the next day unless the user taps the
        // retry view.
        String contentNavigatorCache = mACache.get(VideoConstants.contentNavigatorKey + userVideoInfo.getSkuId());
        boolean needUpdate = false;
        if (TextUtils.isEmpty(contentNavigatorCache)) {
            needUpdate = true;
        } else {
            long time = PreferenceUtils.getLong(this,"getCourseConfigTime"+userVideoInfo.getSkuId(),0);
            if (System.currentTimeMillis() - time > 24*60*60*1000) {
                needUpdate = true;
            }
        }
        if (needUpdate) {
            PreferenceUtils.setLong(this,"getCourseConfigTime"+userVideoInfo.getSkuId(),System.currentTimeMillis());
            getCourseConfigs(VideoUtils.getInstance().getAppType(this), userVideoInfo.getSkuId());
        } else {
            listContent.clear();
            listContent.addAll(JSONArray.parseArray(contentNavigatorCache, NavigatEntity.class));
            String functionCache = mACache.get(VideoConstants.functionNavigatorKey + userVideoInfo.getSkuId());
            listFunction.clear();
            listFunction.addAll(JSONArray.parseArray(functionCache, NavigatEntity.class));
            String adCache = mACache.get(VideoConstants.adNavigatorKey + userVideoInfo.getSkuId());
            // A missing ad cache with the network up triggers a full refetch and returns early;
            // setUpdateContnent then runs from the response. Offline, the cached tabs are shown
            // without ads.
            if (TextUtils.isEmpty(adCache)) {
                if(CommonUtils.isNetworkAvailable(VideoPlayActivity.this)){
                    PreferenceUtils.setLong(this,"getCourseConfigTime"+userVideoInfo.getSkuId(),System.currentTimeMillis());
                    getCourseConfigs(VideoUtils.getInstance().getAppType(this), userVideoInfo.getSkuId());
                    return;
                }
            } else {
                listAdconsult.clear();
                listAd.clear();
                listAdconsult.addAll(JSONArray.parseArray(adCache, NavigatEntity.class));
                String aadCache = mACache.get(VideoConstants.aadNavigatorKey + userVideoInfo.getSkuId());
                if (!TextUtils.isEmpty(aadCache)) {
                    listAd.addAll(JSONArray.parseArray(aadCache, NavigatEntity.class));
                }
            }
            setUpdateContnent();
        }
    }

    private void setUpdateContnent() {
        // The first tab starts selected. The grid's span count equals the number of tabs so that
        // all of them share one row; 3 entries give 3 columns.
        if (listContent != null && listContent.size() > 0) {
            listContent.get(0).setSelect(true);
            cn_view.setLayoutManager(new GridLayoutManager(this,listContent.size()));
            if (rcyAdapter != null) {
                rcyAdapter.replaceItems(listContent);
            }
        }
        addViewPagerData();
        if (pagerAdapter != null) {
            // The pages are rebuilt from listContent before notifyDataSetChanged, so the adapter's
            // count matches lists.
            lecturePager.selectLecture(lecture_Position);
            answerQuestionPager.refreshChapters();
            pagerAdapter.notifyDataSetChanged();
            updateAD();
        }
    }

    private void updateAD() {
        // A classify-1 entry whose content matches the banner code puts a banner on the video
        // page, and each classify-2 entry goes to setAd. The first entry of listAd is applied
        // last, so it replaces any ad set by listAdconsult.
        if (videoPager != null) {
            for (NavigatEntity info: listAdconsult) {
                if (info.getClassify() == 1) {//小能banner广告数据
                    if (info.getContent().equals(VideoConstants.xnBannerContent)) {
                        videoPager.showXnBanner(info.getImageUrl());
                    }
                } else if (info.getClassify() == 2) {
                    setAd(info);
                }
            }

            if (listAd.size() > 0) {
                NavigatEntity info = listAd.get(0);
                setAd(info);
            }
        }
    }

    private void setAd(NavigatEntity info) {
        // VIP users never see the ad slot.
        if(userVideoInfo.isVipUser()){//判断是否是vip，如果是直接隐藏
            if(rl_ad.getVisibility()==View.VISIBLE){//横竖切换时，如果直接隐藏没了，再切回来横屏有时候会出现广告位
                rl_ad.setVisibility(View.GONE);
                sd_ad.setVisibility(View.GONE);
            }
        }else {//如果不是vip
            // For other users the "bthree" parameter is read as a boolean, and an empty value
            // counts as "false". When it is false, the ad still shows while adclosecount is at
            // most 2: counts 0, 1 and 2 show it, and after the third close (count 3) it stays
            // hidden. The close button in onClick raises the count.
            String ads = ParamManager.getInstance().getParam(context, "bthree");
            ads = TextUtils.isEmpty(ads) ? "false" : ads;
            boolean isShowAd = Boolean.valueOf(ads);
            if (isShowAd) {//如果在线参数打开显示广告
                rl_ad.setVisibility(View.VISIBLE);
                sd_ad.setVisibility(View.VISIBLE);
                // The entry is stored as the view tag because onClick reads it back to decide
                // which broadcast the ad tap sends.
                sd_ad.setTag(info);
                ImageUtils.loadImageUrl(context, sd_ad, info.getImageUrl());
            } else {
                if (PreferenceUtils.getInt(VideoPlayActivity.this, "adclosecount", 0) <= 2) {
                    rl_ad.setVisibility(View.VISIBLE);
                    sd_ad.setVisibility(View.VISIBLE);
                    sd_ad.setTag(info);
                    ImageUtils.loadImageUrl(context, sd_ad, info.getImageUrl());
                }
            }
        }
    }

    private void addViewPagerData(){
        // Pages follow the order of listContent. Classify-1 entries map by content code to the
        // video or lecture page, classify-2 entries set the answer page URL, and entries of any
        // other classify add no page.
        if (lists != null) {
            lists.clear();
        }
        for (NavigatEntity info :listContent) {
            if (info.getClassify() == 1) {
                if (info.getContent().equals(VideoConstants.typeCode101)) {
                    lists.add(videoPager);
                } else if (info.getContent().equals(VideoConstants.typeCode102)) {
                    lists.add(lecturePager);
                }
            } else if (info.getClassify() == 2) {
                answerQuestionPager.setUrl(info.getContent());
                lists.add(answerQuestionPager);
            }
        }
    }


    private void contentNavigatSelect(int pos) {
        // Exactly one tab is marked selected; a pos outside the list clears every selection.
        for (int i = 0; i < listContent.size(); i++) {
            if (i == pos) {
                listContent.get(i).setSelect(true);
            } else {
                listContent.get(i).setSelect(false);
            }
        }
        rcyAdapter.replaceItems(listContent);
    }

    public void getDataByNet(final boolean hasdata) {
        // Does nothing without user info or a network connection. VideoConstants.typeFunction
        // chooses between the two course services, and the result is delivered on the main thread,
        // bound to the activity lifecycle.
        if (userVideoInfo != null && CommonUtils.isNetworkAvailable(context)) {
            Observable<BaseModle<Video>> modleObservable;
            if(VideoConstants.typeFunction==1){
                modleObservable = ServiceFactory.getDuiaService(context).getCourseLectures(courseId);
            }else {
                modleObservable = ServiceFactory.getRuhangService(context).getCourseLectures(courseId);
            }
            Subscriber<BaseModle<Video>> videoSubscriber = new Subscriber<BaseModle<Video>>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                    Log.e("videoPlayActivity",""+e.toString());
                }
                @Override
                public void onNext(BaseModle<Video> videoBaseModle) {
                    handleVideoResult(videoBaseModle);
                }
                private void handleVideoResult(BaseModle<Video> dataBaseModle) {
                    // State -1 only logs. State 0 saves the course with its image copied as the
                    // cover, re-links downloads and, when hasdata is false, picks the first
                    // lecture; then all lists are refreshed. Any other state is ignored.
                    switch (dataBaseModle.getState()) {
                        case -1:
                            if (!TextUtils.isEmpty(dataBaseModle.getStateInfo())) {
                                Log.e("videoPlayActivity",""+dataBaseModle.getStateInfo());
                            }
                            break;

                        case 0:
                            if (dataBaseModle.getResInfo() != null) {
                                coursepicurl = dataBaseModle.getResInfo().getCourse().getImage();
                                dataBaseModle.getResInfo().getCourse().setCoverUrl(dataBaseModle.getResInfo().getCourse().getImage());
                                VideoDao.getInstance().saveVideo(context,dataBaseModle.getResInfo());

                                restoreVideoData();
                                getVideoPlayData(hasdata);
                            }
                            videoPager.reload();
                            if (dataBaseModle.getResInfo() != null) {
                                // When no uuid came in, the list is searched for video_Id; the
                                // last match becomes currentIndex and is played. With a uuid
                                // present, playback already started in initView.
                                if (mBundle.getString("uuid") == null) {//如果没有带着vid就要找到当前章节播放
                                    for (int i=0; i< videoPager.lectures.size(); i++){
                                        if (video_Id.equals(String.valueOf(videoPager.lectures.get(i).id))) {
                                            videoPager.currentIndex = i;
                                        }
                                    }
                                    videoPager.onLectureClick(videoPager.currentIndex);
                                }
                            }
                            lecturePager.initData();
                            answerQuestionPager.refreshChapters();
                            if(videoPinnerAdapter!=null){
                                videoPinnerAdapter.refreshData();
                                videoPinnerAdapter.notifyDataSetChanged();
                            }
                            break;
                    }
                }
            };
            modleObservable.subscribeOn(Schedulers.io()).compose(this.<BaseModle<Video>>bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(videoSubscriber);
        }
    }

    private void getVideoPlayData(boolean hasdata) {
        // Runs only when there was no local data. The first lecture of the first chapter, or of
        // the flat list when there are no chapters, becomes current, but only if the course was
        // found. The ids copied here are the ones playDuiaVideo and playLetv read next.
        if (!hasdata) {
            course = VideoDao.getInstance().findCourse(context, userVideoInfo.getDicCodeId(), userVideoInfo.getCourseId());
            Video.Chapters chapters = VideoDao.getInstance().findFirstChapter(context, userVideoInfo);
            if (chapters != null) {
                lecturesList = VideoDao.getInstance().listLecturesByChapter(context, chapters.getId());
                if (lecturesList != null && lecturesList.size() > 0 && course != null) {
                    lsUuId = lecturesList.get(0).getLsUuId();
                    lsVideoId = lecturesList.get(0).getLsVideoId();
                    videoName = lecturesList.get(0).getLectureName();
                    int_id = lecturesList.get(0).getId();
                    videoName = lecturesList.get(0).getLectureName();
                    video_Id = String.valueOf(lecturesList.get(0).getId());
                    ccVideoId = lecturesList.get(0).getCcVideoId();
                }
            } else {//没有划分章节
                lecturesList = VideoDao.getInstance().loadVideo(context, userVideoInfo).getLectures();
                if (lecturesList != null && lecturesList.size() > 0 && course != null) {
                    lsUuId = lecturesList.get(0).getLsUuId();
                    lsVideoId = lecturesList.get(0).getLsVideoId();
                    videoName = lecturesList.get(0).getLectureName();
                    int_id = lecturesList.get(0).getId();
                    videoName = lecturesList.get(0).getLectureName();
                    video_Id = String.valueOf(lecturesList.get(0).getId());
                    ccVideoId = lecturesList.get(0).getCcVideoId();
                }
            }
            studyNum = 0;
            if (lecturesList != null && lecturesList.size() > 0) {
                for (Video.Lecture lecture : lecturesList) {
                    studyNum += lecture.getStudyNum();
                }
            }
            if (videoView != null) {
                ((VideoPlayView) videoView).setNum(studyNum);
            }
            uploadVideoLecture(lecturesList);
            chapterId = 0;
            // Each field is rebuilt from the freshly saved course and the user info, so that
            // uploads, downloads and statistics use the same ids as the new list.
            diccodeName = course == null ? null : course.getTitle();
            video_Id = String.valueOf(int_id);
            diccodeId = userVideoInfo.getDicCodeId();
            sku = userVideoInfo.getSkuId();
            user_id = String.valueOf(userVideoInfo.getUserId());
            if(download_PopWindow != null){
                download_PopWindow.loadData();
            }
        }
    }

    public void getConsult() {
        // Fetches the consult count at most once per course per 24 hours, and only when
        // typeFunction is 1. The time stamp is saved only on a state-0 reply that has data and a
        // fragment to show it, so a failed call is retried on the next entry.
        long lastTime = PreferenceUtils.getLong(this,"consultlast"+courseId,0);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > 24*60*60*1000) {
            if (CommonUtils.isNetworkAvailable(context) && VideoConstants.typeFunction==1) {
                Observable<BaseModle<ConsultBean>> observable = ServiceFactory.getDuiaService(context).getZixunCount(courseId);
                Subscriber<BaseModle<ConsultBean>> subscriber = new Subscriber<BaseModle<ConsultBean>>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("videoPlayActivity","getDataByNet 联网获取咨询人数 onError exception:"+e.toString());
                    }
                    @Override
                    public void onNext(BaseModle<ConsultBean> modle) {
                        handleConsultResult(modle);
                    }
                    private void handleConsultResult(BaseModle<ConsultBean> modle) {
                        switch (modle.getState()) {
                            case -1:
                                if (!TextUtils.isEmpty(modle.getStateInfo())) {
                                    Log.e("videoPlayActivity","getDataByNet 联网获取咨询人数 server exception:"+modle.getStateInfo());
                                }
                                break;
                            case 0:
                                if (modle.getResInfo() != null && mFunctionFragment!=null) {
                                    PreferenceUtils.setLong(VideoPlayActivity.this,"consultlast"+courseId,System.currentTimeMillis());
                                    PreferenceUtils.setInt(VideoPlayActivity.this,"consult"+courseId,modle.getResInfo().getCount());
                                    mFunctionFragment.setConsultNum(modle.getResInfo().getCount());
                                }
                                break;
                        }
                    }
                };
                observable.subscribeOn(Schedulers.io()).compose(this.<BaseModle<ConsultBean>>bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
            }
        }
    }

    /**
     * 查出该课程下的上传记录
     */
    public void uploadVideoLecture(List<Video.Lecture> list) {
        // Upload records are keyed by courseId, or by diccodeId when courseId is -1, matching the
        // lookup in initResources.
        if (courseId != -1) {
            uploadBeanList = UploadDao.getInstance().listUploads(this, courseId, userVideoInfo.getUserId());
        } else {
            uploadBeanList = UploadDao.getInstance().listUploads(this, diccodeId, userVideoInfo.getUserId());
        }
        if (uploadBeanList != null && uploadBeanList.size() > 0 && list != null && list.size() > 0) {
            // Each upload is applied to the first lecture with the same id, then the inner loop
            // stops. In chapter mode the header entry and the first row are the same object, so
            // both show the result.
            for (UploadBean uploadBean : uploadBeanList) {
                for (Video.Lecture lecture : list) {
                    if (uploadBean.getLectureId() == lecture.getId()) {//上传记录id与视频id一致
                        if (!TextUtils.isEmpty(uploadBean.getProgress())) {//说明，进入前已经看过
                            if (!TextUtils.isEmpty(lecture.videoLength)) {
                                if (lecture.videoLength.contains(":")) {
                                    // The position is progress percent times length in seconds,
                                    // divided by 100 and multiplied by 1000. For progress "25" and
                                    // a length of "600", that is 25 × 600 / 100 × 1000 = 150000
                                    // ms. Lengths that contain ':' are first converted to seconds
                                    // by parseDurationSeconds.
                                    lecture.setVideoPosition((int) (Float.valueOf(uploadBean.getProgress()) * CommonUtils.parseDurationSeconds(lecture.videoLength) / 100 * 1000));
                                } else {
                                    lecture.setVideoPosition((int) (Float.valueOf(uploadBean.getProgress()) * Integer.parseInt(lecture.videoLength) / 100 * 1000));
                                }
                            } else {
                                lecture.setVideoPosition(0);
                            }
                            // An empty progress string sets progress to 0 and leaves the lecture's
                            // position as it was.
                            lecture.setProgress((int) (Float.valueOf(uploadBean.getProgress()) * 1));
                        } else {
                            lecture.setProgress(0);
                        }
                        break;
                    }
                }
            }
        }
    }

    private void restoreVideoData() {
        // The re-link runs once per diccode or course, guarded by a flag in the download course
        // table. In chapter mode each downloaded video gets its current chapter and order. In the
        // diccode branch, a video whose chapter no longer exists has its file and record deleted,
        // while the course branch leaves such videos as they are. Without chapter names the flag
        // is only set.
        if (userVideoInfo.isShowChapterName()) {
            if (userVideoInfo.getDicCodeId() != -1) {
                if (!downLoadCourseDao.isRestoredByDicCode(userVideoInfo.getDicCodeId())) {
                    List<DownLoadVideo> videoList = downLoadVideoDao.getDownloadedByDiccode(userVideoInfo.getDicCodeId());
                    for (DownLoadVideo video : videoList) {
                        int chapterId = VideoDao.getInstance().getChapterOrderById(video.getDuiaId(), getActivity());
                        Video.Chapters chapter = VideoDao.getInstance().findChapterByLecture(getActivity(), video.getDuiaId());
                        if (chapter != null) {
                            downLoadVideoDao.updateChapter(video.getDuiaId(), chapter, chapterId);
                        } else {
                            // 章节已不存在，删除本地文件和记录
                            String path = downLoadVideoDao.queryFilePath(video.getDuiaId());
                            FileUtils2.deleteFileIfExists(path);
                            downLoadVideoDao.deleteVideoAndUpdateDiccode(video.getDuiaId(), userVideoInfo.getDicCodeId());
                        }
                    }
                    downLoadCourseDao.markRestoredByDicCode(userVideoInfo.getDicCodeId(), true);
                }
            } else {
                if (!downLoadCourseDao.isRestoredByCourseId(userVideoInfo.getCourseId())) {
                    List<DownLoadVideo> videoList = downLoadVideoDao.getDownloadedByCourse(userVideoInfo.getCourseId());
                    for (DownLoadVideo video : videoList) {
                        int chapterId = VideoDao.getInstance().getChapterOrderById(video.getDuiaId(), getActivity());
                        Video.Chapters chapter = VideoDao.getInstance().findChapterByLecture(getActivity(), video.getDuiaId());
                        if (chapter != null) {
                            downLoadVideoDao.updateChapter(video.getDuiaId(), chapter, chapterId);
                        }
                    }
                    downLoadCourseDao.markRestoredByCourseId(userVideoInfo.getCourseId(), true);
                }
            }
        } else {
            if (diccodeId != -1) {
                downLoadCourseDao.markRestoredByDicCode(diccodeId, true);
            } else {
                downLoadCourseDao.markRestoredByCourseId(courseId, true);
            }
        }

        // 更新课程的图片
        DownLoadCourse downLoadCourse = null;
        // The stored cover path of the download course is replaced only when the course has a
        // non-null cover that differs from it.
        if (userVideoInfo.getDicCodeId() != -1) {
            downLoadCourse = downLoadCourseDao.getByDicCode(userVideoInfo.getDicCodeId());
        } else {
            downLoadCourse = downLoadCourseDao.getByCourseId(userVideoInfo.getCourseId());
        }
        if (downLoadCourse != null) {
            Video.Course course = null;
            if (userVideoInfo.getDicCodeId() != -1) {
                course = CourseDao.getInstance().getCourseByDicCode(getActivity(), userVideoInfo.getDicCodeId());
                if (course != null && course.getCoverUrl() != null && !course.getCoverUrl().equals(downLoadCourse.getPicpath())) {
                    downLoadCourseDao.updatePicPath(userVideoInfo.getDicCodeId(), course.getCoverUrl());
                }
            } else {
                course = CourseDao.getInstance().getCourseById(getActivity(), userVideoInfo.getCourseId());
                if (course != null && course.getCoverUrl() != null && !course.getCoverUrl().equals(downLoadCourse.getPicpath())) {
                    downLoadCourseDao.updatePicPath(userVideoInfo.getCourseId(), course.getCoverUrl());
                }
            }
        }
    }

    private void startOrientationListener() {
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Rotation follows the sensor only when the screen is not locked and system
                // auto-rotate is on; a missing setting counts as on. Readings of 0–60, 300 and
                // above, or 150–210 count as portrait, and 61–149 or 211–299 count as landscape.
                // ORIENTATION_UNKNOWN (-1, device flat) matches neither.
                if (!isLockScreen) {
                    try {
                        int isAutoRotateOn = android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                        if (isAutoRotateOn == 0) {
                            return;
                        }
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (orientation >= 0 && orientation <= 60 || orientation >= 300
                            || (orientation >= 150 && orientation <= 210)) {
                        // While a user toggle is pending, sensor events only confirm it: reaching
                        // portrait clears isClickFullScreen unless the screen is fullscreen and
                        // mClickLand is false. Without a pending toggle, a mismatch between the
                        // sensor and is_fullScreen forces the matching orientation.
                        if (isClickFullScreen) {
                            if (is_fullScreen) {
                                if (!mClickLand) {
                                    return;
                                }
                            }
                            mClickPort = true;
                            isClickFullScreen = false;
                            is_fullScreen = false;
                        } else {
                            if (is_fullScreen) {
                                Log.e("videoconfig", "");
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                            }
                        }
                    } else if (((orientation > 60 && orientation < 150) || (orientation > 210 && orientation < 300))
                            && (download_PopWindow == null || !download_PopWindow.isShowing())
                            && (pop_complain == null || !pop_complain.getShowsDialog())) {
                        // A landscape reading with a pending toggle is ignored when the screen is
                        // not fullscreen and mClickPort is false; otherwise it confirms landscape
                        // and clears the toggle.
                        if (isClickFullScreen) {
                            if (!is_fullScreen && !mClickPort) {
                                return;
                            }
                            mClickLand = true;
                            isClickFullScreen = false;
                            is_fullScreen = true;
                        } else {
                            if (!is_fullScreen) {
                                Log.e("videoconfig", "");
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                            }
                        }
                    }
                }
            }
        };
        mOrientationListener.enable();
    }

    public int get_Where_item() {
        return where_item;
    }

    public String get_VideoId() {
        return video_Id;
    }

    public String get_VideoName() {
        return videoName;
    }

    private void cancleOrientationListener() {
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player gets the new configuration first. All layout changes below are skipped while
        // the screen is locked.
        if (videoView != null) {
            videoView.onConfigurationChanged(newConfig);
        }

        if (!isLockScreen) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                is_fullScreen = false;
                ViewGroup.LayoutParams params = rl_video_play.getLayoutParams();
                // In portrait the player box is 0.55 of the screen width, so a width of 1080 gives
                // a height of 594. The fullscreen list is hidden and the bottom area comes back.
                params.width = getScreenWidth();
                params.height = (int) (getScreenWidth() * 0.55f);
                rl_video_play.setLayoutParams(params);
                isLockScreen = false;
                if (listView_fullscreen.getVisibility() == View.VISIBLE) {
                    listView_fullscreen.setVisibility(View.GONE);
                    listView_fullscreen.startAnimation(animation_right_out);
                }
                ll_bottom.setVisibility(View.VISIBLE);
                show_liebiao.setVisibility(View.GONE);

                if (userVideoInfo != null && !userVideoInfo.isVipUser()) {//非vip用户且咨询选课
                    if (!userVideoInfo.isDeleteXiaoNeng()) {
                    }

                }
                // An open force-share window is laid out again for the new orientation so it stays
                // on screen.
                if (mForceSharePop != null && mForceSharePop.isShowing()) {
                    mForceSharePop.showPortrait();
                }
            }

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                int width = getScreenWidth();
                int height = getScreenHeight();
                ViewGroup.LayoutParams params = rl_video_play.getLayoutParams();
                params.width = width;
                params.height = height;
                rl_video_play.setLayoutParams(params);


                ViewGroup.LayoutParams params1 = listView_fullscreen.getLayoutParams();
                // In landscape the lecture list takes 3/7 of the width with integer division, so
                // 1920 gives 822.
                params1.width = width * 3 / 7;
                listView_fullscreen.setLayoutParams(params1);
                ll_bottom.setVisibility(View.GONE);
                is_fullScreen = true;
                show_liebiao.setVisibility(View.VISIBLE);

                if (mForceSharePop != null && mForceSharePop.isShowing()) {
                    mForceSharePop.showLandscape();
                }


            }
        }

    }

    private void initDB() {
        videoSendQuesDao = new VideoDatabase(this);
        downLoadVideoDao = new DownloadVideoDao(this);
        downLoadCourseDao = new DownloadCourseDao(this);
        videoListDao = VideoDao.getInstance();
    }

    /**
     * videoSendQuesDao is nulled after closing, so any later use fails at once rather than
     * touching a closed database; destroy_2 calls this.
     */
    public void closeDB() {
        videoSendQuesDao.close();
        videoSendQuesDao = null;
    }

    public void playNextVideo() {
        // Finds the current lecture by id in the video page's list. The last entry ends the
        // chapter run, as does the second-to-last entry when the last one has the same id; both
        // save watch progress and stop.
        for (int i = 0; i < videoPager.lectures.size(); i++) {
            if (video_Id.equals(String.valueOf(videoPager.lectures.get(i).id))) {
                if (i == videoPager.lectures.size() - 1) {//当前课程的最后一个视频
                    videoIndex = i;
                    ToastUtils.showToast(this, "本章视频结束!", Toast.LENGTH_SHORT);
                    ((VideoPlayView) videoView).resetPlayIcon();
                    videoPager.saveWatchProgress(((VideoPlayView) videoView).getWatchTime());
                    videoPager.refreshUserInfo();
                    break;
                } else if (videoPager.lectures.size() > 1 && i < videoPager.lectures.size() - 1 && i == videoPager.lectures.size() - 2 && videoPager.lectures.get(i).id == videoPager.lectures.get(i + 1).id) {
                    // 如果是最后一个，但是是最后一个章节页当做一个数据，还有一个是章节页头部
                    videoIndex = i + 1;
                    ToastUtils.showToast(this, "本章视频结束!", Toast.LENGTH_SHORT);
                    ((VideoPlayView) videoView).resetPlayIcon();
                    videoPager.saveWatchProgress(((VideoPlayView) videoView).getWatchTime());
                    videoPager.refreshUserInfo();
                    break;
                } else {
                    // In chapter mode the entries at chapterStartIndexes are headers, so the
                    // target jumps past them. If a start index equals i or i + 1, or i is 0, it
                    // plays i + 2. For example, i = 4 with a header at 5 plays entry 6.
                    if (userVideoInfo.isShowChapterName()) {
                        for (int j = 0; j < videoPager.chapterStartIndexes.size(); j++) {
                            if (videoPager.chapterStartIndexes.get(j) == 2 && i < 2) {
                                // 如果第一个点击第一个头部，取第二位的数据
                                videoPager.onLectureClick(i + 3);
                                return;
                            }
                            if (videoPager.chapterStartIndexes.get(j) == i + 1 || videoPager.chapterStartIndexes.get(j) == i || i == 0) {
                                videoPager.onLectureClick(i + 2);
                                return;
                            }
                        }
                    }
                    // Without a header nearby, the next entry plays.
                    videoPager.onLectureClick(i + 1);
                    break;
                }
            }
        }
    }

    @Override
    public void initOpration() {

        // The player starts at the portrait size, 0.55 of the width.
        ViewGroup.LayoutParams params = rl_video_play.getLayoutParams();
        params.width = getScreenWidth();
        params.height = (int) (getScreenWidth() * 0.55f);
        rl_video_play.setLayoutParams(params);

        // A launch that carries a cached file forces landscape and sets the flags as if the user
        // had tapped fullscreen. With mClickLand false, portrait readings return early in the
        // listener, so the screen stays landscape.
        if (!TextUtils.isEmpty(realPath)) {
            mClickLand = false;
            is_fullScreen = true;
            isClickFullScreen = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public static VideoPlayActivity getActivity() {
        return context;
    }

    public void playDuiaVideo(String playid) {
        // Without a handed-in path, the downloaded file is used only when the lecture's download
        // state is "true". TextUtils.isEmpty treats a null realPath as empty, so a missing intent
        // extra still takes this branch. playid must parse as an integer.
        if (TextUtils.isEmpty(realPath)) {
            if (downLoadVideoDao.hasVideo(Integer.valueOf(playid))) {
                if (downLoadVideoDao.queryDownloadState(Integer.valueOf(playid)).equals("true")) {
                    realPath = downLoadVideoDao.queryFilePath(Integer.valueOf(playid));
                } else {
                    realPath = "";
                }
            } else {
                realPath = "";
            }
        }

        // A local file moves into path and realPath is cleared, so the next lecture does not reuse
        // it. Otherwise path becomes null and playLetv streams.
        if (!realPath.equals("")) {
            isCheckDownloadState = false;
            path = realPath;
            realPath = "";
            playLetv();
        } else {
            path = null;
            isCheckDownloadState = true;
            if (!CommonUtils.isNetworkAvailable(this)) {
                playLetv();
            } else {
                playLetv();
            }
        }
        // The answer page's lecture parameter starts with '?' when the page URL has no query yet
        // and with '&' when it already has one; with int_id 42 that is "?lectureId=42" or
        // "&lectureId=42".
        AnswerQuestionPage.urlParams = "";
        if (answerQuestionPager.getUrl().contains("?")) {
            AnswerQuestionPage.urlParams = AnswerQuestionPage.urlParams + "&lectureId=" + int_id;
        } else {
            AnswerQuestionPage.urlParams = AnswerQuestionPage.urlParams + "?lectureId=" + int_id;
        }
        lecturePager.selectLecture(lecture_Position);
        answerQuestionPager.refreshChapters();
    }

    public void playLetv() {
        Log.e("leplay","playletv");
        ((VideoPlayView) videoView).resetErrorCount();
        datares = defaultres;
        // The resume position comes from this user's saved upload progress for the lecture;
        // without progress, playback starts at 0.
        UploadBean uploadBean = UploadDao.getInstance().findUpload(int_id,userVideoInfo.getUserId(),this);
        if (uploadBean != null && !TextUtils.isEmpty(uploadBean.getProgress())) {
            Video.Lecture lecture = videoListDao.findLecture(VideoPlayActivity.this,int_id);
            ((VideoPlayView) videoView).setLastPosition(VideoUtils.getInstance().calcPlayPosition(lecture,uploadBean));
        } else {
            ((VideoPlayView) videoView).setLastPosition(0);
        }

        ((VideoPlayView) videoView).setTitle(videoName);
        ((VideoPlayView) videoView).showLoading();
        ((VideoPlayView) videoView).pauseTicker();
        ((VideoPlayView) videoView).resumePlayback();

        if (TextUtils.isEmpty(path)) {
            if (datares == 0) {
                videoView.resetPlayer();
                mBundle = new Bundle();
                mBundle.putInt("playMode", 10000);
                mBundle.putString("uuid", lsUuId);
                mBundle.putString("vuid", lsVideoId);
                mBundle.putString("", "0");
                Log.e("videoplay",lsUuId);
                Log.e("videoplay",lsVideoId);
                videoView.setDataSource(mBundle);
                ((VideoPlayView) videoView).setShowDis(true);
                ((VideoPlayView) videoView).setClickable(true);
            } else {
                Map<String,String> params = new HashMap<>();
                params.put("userid","");
                params.put("videoid",ccVideoId);
                params.put("hlsflag",ccparm);
                Log.e("cctime",String.valueOf(PreferenceUtils.getLong(context,"letimestamp",0)));
                // The signature takes the current time minus the offset stored by getLeTimeStamp,
                // which gives roughly the server's clock. With local time 1,000,500 and server
                // time 1,000,000, the offset is 500; a later local 1,010,500 is signed as
                // 1,010,000.
                String signed_params = QuerySigner.buildSignedQuery(params,(System.currentTimeMillis()-PreferenceUtils.getLong(context,"letimestamp",0)),"");
                ServiceFactory.getCcService(this).getCcVideoData("api/mobile?"+signed_params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CCVideoDataXml>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("testcc",e.toString());
                        // A failed CC request hands over to errorChangeData, which may switch to
                        // the other line once.
                        errorChangeData();
                    }

                    @Override
                    public void onNext(final CCVideoDataXml ccVideoDataXmls) {
                        Log.e("ccvideo", ""+ccVideoDataXmls.getList().size());
                        // cclist is replaced by the reply's list. The first entry is set as the
                        // source after 500 ms, and playCCGaoqing and playCCbiaoqing later pick
                        // entries 0 and 1.
                        cclist.clear();
                        cclist = ccVideoDataXmls.getList();
                        Log.e("ccvideo",((CCVideoXml) ccVideoDataXmls.getList().get(0)).getCopy());
                        serverHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                videoView.setDataSource(cclist.get(0).getCopy());
                            }
                        }, 500);
                        Log.e("videoplay", ""+ccVideoId);
                        ((VideoPlayView) videoView).setShowDis(true);
                        ((VideoPlayView) videoView).setClickable(true);
                        ((VideoPlayView) videoView).resetDefinition();

                    }
                });
            }
        } else {
            Log.e("videoplay",path);
            serverHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoView.setDataSource(path);
                }
            },500);
            ((VideoPlayView) videoView).setShowDis(false);
            ((VideoPlayView) videoView).setClickable(false);
            ((VideoPlayView) videoView).showHighDefinitionLabel();
        }

        ((VideoPlayView) videoView).resetSeekCount();
        // Once the first play has run, playCurrentVideo resets the player before it sets a new
        // source.
        isFirstWatch = false;

    }

    /**
     * Repeats playLetv but keeps the current datares, so it plays on the line just chosen by
     * errorChangeData or reloadChangeData. Changes to either method need to be mirrored in the
     * other.
     */
    public void playLetvAfterChange() {
        Log.e("leplay","afterchange");
        ((VideoPlayView) videoView).resetErrorCount();
        UploadBean uploadBean = UploadDao.getInstance().findUpload(int_id,userVideoInfo.getUserId(),this);
        if (uploadBean != null && !TextUtils.isEmpty(uploadBean.getProgress())) {
            Video.Lecture lecture = videoListDao.findLecture(VideoPlayActivity.this,int_id);
            ((VideoPlayView) videoView).setLastPosition(VideoUtils.getInstance().calcPlayPosition(lecture,uploadBean));
        } else {
            ((VideoPlayView) videoView).setLastPosition(0);
        }
        ((VideoPlayView) videoView).setTitle(videoName);
        ((VideoPlayView) videoView).showLoading();
        ((VideoPlayView) videoView).pauseTicker();
        ((VideoPlayView) videoView).resumePlayback();
        if (TextUtils.isEmpty(path)) {
            if (datares == 0) {
                videoView.resetPlayer();
                mBundle = new Bundle();
                mBundle.putInt("playMode", 10000);
                mBundle.putString("uuid", lsUuId);
                mBundle.putString("vuid", lsVideoId);
                mBundle.putString("", "0");
                Log.e("videoplay",lsUuId);
                Log.e("videoplay",lsVideoId);
                videoView.setDataSource(mBundle);
                ((VideoPlayView) videoView).setShowDis(true);
                ((VideoPlayView) videoView).setClickable(true);
            } else {
                Map<String,String> params = new HashMap<>();
                params.put("userid","");
                params.put("videoid",ccVideoId);
                params.put("hlsflag",ccparm);
                String signed_params = QuerySigner.buildSignedQuery(params,(System.currentTimeMillis()-PreferenceUtils.getLong(context,"letimestamp",0)),"");
                ServiceFactory.getCcService(this).getCcVideoData("api/mobile?"+signed_params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CCVideoDataXml>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("testcc",e.toString());
                        errorChangeData();
                    }

                    @Override
                    public void onNext(final CCVideoDataXml ccVideoDataXmls) {
                        cclist.clear();
                        cclist = ccVideoDataXmls.getList();
                        Log.e("ccvideo",((CCVideoXml) ccVideoDataXmls.getList().get(0)).getCopy());
                        serverHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                videoView.setDataSource(cclist.get(0).getCopy());
                            }
                        }, 500);
                        Log.e("videoplay", ""+ccVideoId);
                        ((VideoPlayView) videoView).setShowDis(true);
                        ((VideoPlayView) videoView).setClickable(true);
                        ((VideoPlayView) videoView).resetDefinition();

                    }
                });
            }
        } else {
            Log.e("videoplay",path);
            serverHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoView.setDataSource(path);
                }
            },500);
            ((VideoPlayView) videoView).setShowDis(false);
            ((VideoPlayView) videoView).setClickable(false);
            ((VideoPlayView) videoView).showHighDefinitionLabel();

        }

        ((VideoPlayView) videoView).resetSeekCount();
        isFirstWatch = false;
    }

    public void initPinnerListView() {
        // The fullscreen list shares the video page's entries. Taps on header rows are ignored,
        // and a real tap plays the row, scrolls the list and hides it after 1000 ms.
        videoPinnerAdapter = new VideoListAdapter(this);
        listView_fullscreen.setAdapter(videoPinnerAdapter);
        listView_fullscreen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //如果是章节头部不播放
                for (int i = 0; i < videoPager.chapterStartIndexes.size(); i++) {
                    if (videoPager.chapterStartIndexes.get(i) == position) {
                        return;
                    }
                }
                // The player's completion count goes back to 0 when either network preference
                // allows playing on, so a manual pick starts a fresh count.
                if(PreferenceUtils.getBoolean(context,"runoffgoon",false) || PreferenceUtils.getBoolean(context,"wifisee",true)){
                    ((VideoPlayView) videoView).completionCount = 0;
                }
                videoPager.onLectureClick(position);
                rollPinnerListView();
                serverHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView_fullscreen.setVisibility(View.GONE);
                        listView_fullscreen.startAnimation(animation_right_out);
                    }
                }, 1000);
            }
        });
    }

    public void rollPinnerListView() {
        if (videoPinnerAdapter != null) {
            videoPinnerAdapter.notifyDataSetChanged();
            // setSelection puts the row before the current one at the top, so the current row
            // shows second; at index 0 the list is not moved.
            if (videoPager.currentIndex > 0) {
                listView_fullscreen.setSelection(videoPager.currentIndex - 1);
            }
        }
    }

    public void addStudyCount(int lectureId) {
        LectureStudyApi studyApi = new LectureStudyApi();
        // Records one study visit for the lecture. user_id must be numeric; it is "0" when no user
        // info exists.
        studyApi.submitStudyRecord(Integer.parseInt(user_id), courseId, lectureId, 1, serverHandler);
    }

    private void initAnimation() {
        // The animations must be loaded before initListener, which attaches a listener to
        // animation_share, and before any orientation change, which uses animation_right_out.
        animation_out_bottom = AnimationUtils.loadAnimation(this, ResourceIds.AnimIds.slide_bttom_out);
        animation_in_bottom = AnimationUtils.loadAnimation(this, ResourceIds.AnimIds.slide_bottom_in);
        animation_in_top = AnimationUtils.loadAnimation(this, ResourceIds.AnimIds.slide_top_in);
        animation_out_top = AnimationUtils.loadAnimation(this, ResourceIds.AnimIds.slide_top_out);
        animation_alpha_hide = AnimationUtils.loadAnimation(this, ResourceIds.AnimIds.alpha_hide);
        animation_alpha_show = AnimationUtils.loadAnimation(this, ResourceIds.AnimIds.alpha_show);
        animation_left_in = AnimationUtils.loadAnimation(this, ResourceIds.AnimIds.push_right_in);
        animation_left_out = AnimationUtils.loadAnimation(this, ResourceIds.AnimIds.push_left_out);
        animation_right_in = AnimationUtils.loadAnimation(this, ResourceIds.AnimIds.push_left_in);
        animation_right_out = AnimationUtils.loadAnimation(this, ResourceIds.AnimIds.push_right_out);
        animation_share = AnimationUtils.loadAnimation(this, ResourceIds.AnimIds.video_set);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reload list is read again on each resume; Gson gives null for a missing entry, and
        // an empty list replaces it so reloadChangeData can loop over it.
        String reloadlist = mACache.get("reloadlist");
        Type type = new TypeToken<List<ReloadVideo>>(){}.getType();
        Gson gson = new Gson();
        reloadVideoList = gson.fromJson(reloadlist,type);
        if(reloadVideoList == null){
            reloadVideoList = new ArrayList<>();
        }
        // 根据本地时间和服务器进行同步
        getLeTimeStamp();

        // Download states are checked against the files on disk each time the screen comes back,
        // and the download observer is attached again; onPause removes it.
        initDownloadInterface();
        if (videoView != null) {
            videoView.onResume();
            playvideotimeBegin = System.currentTimeMillis();
        }
        // User info is read again so the video page and download pop-up show the current VIP and
        // login state.
        userVideoInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(this);
        if (videoPager != null) {
            videoPager.setUserInfo(userVideoInfo);
            videoPager.scheduleXnTimer();
        }
        // A download the user chose to continue while away resumes at the row that was clicked.
        if (download_PopWindow != null && download_PopWindow.isShowing() && PreferenceUtils.getBoolean(context,"isgoonvideo",false)) {
            download_PopWindow.checkVipAndDownload(download_PopWindow.clickedPosition);
        }
        if (answerQuestionPager != null)
            answerQuestionPager.refreshChapters();
        if (videoPager != null) {
            videoPager.reload();
            // A share icon left visible is cleared so it does not stay on screen after returning.
            if (iv_videoshare.getVisibility() == View.VISIBLE) {
                iv_videoshare.clearAnimation();
                iv_videoshare.setVisibility(View.GONE);

            }
            resumeLeTV();
        }
        if (download_PopWindow != null){
            download_PopWindow.refreshUserInfo();
        }
        updateAD();
        MobclickAgent.onPageStart("视频播放页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        Log.e("VideoPlayActivity", System.currentTimeMillis() + "");
        super.onPause();
        if (videoView != null) {
            videoView.onPause();
            // Adds the time since onResume to today's total. A statistics report is sent only when
            // currentIndex is a valid row.
            savePlayVideoTime();
            if(videoPager.currentIndex<videoPager.lectures.size()){
                tongji();
            }
            // Progress is saved here only when the "study" + courseId preference is false.
            if(videoPager != null && !PreferenceUtils.getBoolean(this,"study"+courseId,true)){
                videoPager.saveWatchProgress((((VideoPlayView) videoView).getWatchTime()));
            }
        }

        if (videoPager != null) {
            videoPager.cancelXnTimer();
        }

        // Detaching the observer here pairs with initDownloadInterface in onResume, so callbacks
        // do not arrive while the screen is paused.
        downloadManager.setObserver(null);
        MobclickAgent.onPageEnd("视频播放页面");
        MobclickAgent.onPause(this);
    }

    public void savePlayVideoTime() {
        // Adds the time since the last onResume; a begin of 10,000 and a now of 70,000 add 60,000
        // ms. The date stamp lets initResources tell whether the total belongs to today.
        playvideotime += (System.currentTimeMillis() - playvideotimeBegin);
        PreferenceUtils.setLong(this, "playvideoDate", System.currentTimeMillis());
        PreferenceUtils.setLong(this, "playVideoTime", playvideotime);
    }

    private void resumeLeTV() {
        // Returns while the download or force-share window is showing; otherwise it clears the
        // background flag set by pauseLeTV.
        if ((download_PopWindow != null && download_PopWindow.isShowing()) || (mForceSharePop != null && mForceSharePop.isShowing())) {
            return;
        }
        if (isBackgroud) {
            isBackgroud = false;

        }
    }

    public void SaveVideoState(long position) {
        // Saves a play record only when currentIndex points inside the list.
        if (videoPager.lectures.size() > videoPager.currentIndex) {
            PlayRecordManager.getInstance().savePlayRecord(context, videoPager.lectures.get(videoPager.currentIndex), diccodeName, position);
        }
    }

    private void initDownloadInterface() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a background thread. If the current lecture has no download record, path
                // and realPath are cleared so the next play streams.
                if (!downLoadVideoDao.hasVideo(int_id)) {
                    if (path != null) {
                        path = null;
                        if (path == null) {
                            realPath = "";
                        }
                    }
                }
                List<DownLoadVideo> videos = new ArrayList<>();
                videos.addAll(downLoadVideoDao.getAllVideos());
                // Download states are kept in line with the files: a "true" record whose file is
                // gone becomes "1", and a "1" record whose file exists becomes "true".
                for (DownLoadVideo video : videos) {
                    String absolutePath = video.getFilePath();
                    File file = new File(absolutePath);
                    if (!file.exists()) {
                        if (video.getDownloadState().equals("true"))
                            downLoadVideoDao.updateDownloadState(video.getDuiaId(), "1");
                    }
                    if (file.exists()) {
                        if (video.getDownloadState().equals("1"))
                            downLoadVideoDao.updateDownloadState(video.getDuiaId(), "true");
                    }
                }
                // Message 4 makes the video page refresh on the main thread after the scan.
                serverHandler.sendEmptyMessage(4);
            }
        }).start();
        downloadManager.setObserver(new DownloadCallback() {
            @Override
            public void onDownloadProgress(DownloadInfo downloadInfo) {

            }

            @Override
            public void onDownloadChanged(String type) {
                videoPager.refreshUserInfo();
                if (download_PopWindow != null && download_PopWindow.isShowing()) {
                    download_PopWindow.refreshDownloadCount();
                }
            }
        });
    }

    private void pauseLeTV() {
        isBackgroud = true;
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed first, then the receivers, the database and the timers, so no
        // callback reaches released resources. The position preferences go back to 0 so the next
        // screen does not reuse them.
        if (videoView != null) {
            videoView.onDestroy();
        }

        if (lecturePager != null) {
            lecturePager.release();
        }
        destroy_2();

        if (mShareTimer != null) {
            mShareTimer.cancel();
            mShareTimer = null;
        }

        if (mShowShareTask != null) {
            mShowShareTask.cancel();
            mShowShareTask = null;
        }
        if(mForceShareTimer!=null){
            mForceShareTimer.cancel();
            mForceShareTimer = null;
        }
        if(mShowForceShareTask!=null){
            mShowForceShareTask.cancel();
            mShowForceShareTask = null;
        }
        if (uploadManager != null) {
            uploadManager.cancelTransfers();
        }
        if(rl_all!=null){
            rl_all.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        if(pop_complain!=null && pop_complain.isAdded()){
            getFragmentManager().beginTransaction().remove(pop_complain);
        }
        PreferenceUtils.setInt(this, "playVipOtherPosition", 0);
        PreferenceUtils.setInt(this, "playOtherPosition", 0);
        super.onDestroy();
    }

    private void destroy_2() {
        // Receivers are unregistered here to match the registration in initResources.
        cancleOrientationListener();
        closeDB();
        ShareSDK.stopSDK(this);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (homeReceiver != null) {
            unregisterReceiver(homeReceiver);
        }
    }

    private void initShareTimer() {
        // An older timer is cancelled first. A new task is scheduled only while the share icon is
        // hidden, and after 180,000 ms (3 minutes) it sends message 1, which shows the icon.
        if (mShareTimer != null && mShowShareTask != null) {
            mShareTimer.cancel();
            mShowShareTask.cancel();
            mShareTimer = null;
            mShowShareTask = null;
        }
        if (iv_videoshare.getVisibility() == View.GONE) {
            mShareTimer = new Timer();
            mShowShareTask = new TimerTask() {

                @Override
                public void run() {
                    serverHandler.sendEmptyMessage(1);
                }
            };
            mShareTimer.schedule(mShowShareTask, 3 * 60 * 1000);
        }
    }

    private void showShareIV() {

        // The icon hides itself again when animation_share ends, through the listener set in
        // initListener. The Y rotation lasts 2000 ms and starts after a 2000 ms delay.
        iv_videoshare.setVisibility(View.VISIBLE);
        iv_videoshare.startAnimation(animation_share);
        android.animation.AnimatorSet animSet = new android.animation.AnimatorSet();
        android.animation.ObjectAnimator rotateAnim = android.animation.ObjectAnimator.ofFloat(iv_videoshare, "rotationY", new float[]{0.0F, 360.0F});
        rotateAnim.setDuration(2000L);
        rotateAnim.setStartDelay(2000L);
        animSet.play(rotateAnim);
        animSet.start();
        rotateAnim.start();
    }

    //分享
    private void shareNowVideo(){
        // Sharing needs a network; the title is built from diccodeName, and serverHandler is
        // passed so the share helper can post messages back.
        if (!CommonUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, this.getString(ResourceIds.StringIds.ssx_no_net), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "正在启动微信，请稍后...", Toast.LENGTH_SHORT).show();
            String content = "";

            CommonUtils.showShareDefault(this, content + diccodeName + "", "http://www.course-site.example/mobile/showCourse/" + courseId + "?appType=" + VideoUtils.getInstance().getAppType(this), serverHandler);
        }
    }

    //强制分享
    private void showForceShareWindow() {
        // Both timers are cancelled so the window is shown only once; its layout follows
        // is_fullScreen before it is shown at the bottom.
        if (mShowForceShareTask != null) {
            mShowForceShareTask.cancel();
            mShowForceShareTask = null;
        }
        if (mForceShareTimer != null) {
            mForceShareTimer.cancel();
            mForceShareTimer = null;
        }
        if(is_fullScreen){
            mForceSharePop.showLandscape();
        }else {
            mForceSharePop.showPortrait();
        }

        mForceSharePop.showAtLocation(rl_all,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
    }

    @Override
    public void initListener() {

        // The activity itself is the click listener for these five views, and they are handled in
        // onClick.
        iv_videolistnonet.setOnClickListener(this);
        sd_ad.setOnClickListener(this);
        rl_adclose.setOnClickListener(this);
        show_liebiao.setOnClickListener(this);
        iv_videoshare.setOnClickListener(this);
        download_PopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                videoPager.refreshUserInfo();
            }
        });
        animation_share.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_videoshare.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //失败监听
    public void errorChangeData(){
        Log.e("videoplay","errorchangedata");
        if((hasreloadchange || haserrorchange)){//如果已经换过线路还是不停加载
            ((VideoPlayView) videoView).showFeedbackError();
        }else{
            haserrorchange = true;
            if(datares==0){
                datares = 1;
            } else {
                datares = 0;
            }
            playLetvAfterChange();
        }
    }

    public void reloadChangeData(){
        // A video already in the reload list only shows loading. Otherwise progress is saved, and
        // the line switches once, sharing the two flags with errorChangeData.
        boolean needChange = true;
        for (ReloadVideo reloadVideo:reloadVideoList){
            if(reloadVideo.getVideoId() == int_id){
                needChange = false;
            }
        }
        if(needChange){//在数据缓存中没有找到这个视频
            Log.e("videoplay","reloadChangeData");
            videoPager.saveWatchProgress((((VideoPlayView) context.videoView).getWatchTime()));
            if((hasreloadchange || haserrorchange)){
            }else{
                hasreloadchange = true;
                if(datares==0){
                    datares = 1;
                } else {
                    datares = 0;
                }
                playLetvAfterChange();
            }
        }else{//已在重载记录中，只显示加载
            if(videoView!=null){
                ((VideoPlayView) videoView).showLoading();
            }
        }

    }

    public void resetChangedata(){
        hasreloadchange = false ;
        haserrorchange = false;
    }

    public void showErrorDialog(){
        // The complaint details are stored in preferences before the dialog opens. Fullscreen is
        // left first so the dialog shows in portrait.
        PreferenceUtils.setInt(this,"complainVideoId",int_id);
        PreferenceUtils.setBoolean(this,"iscomplain",false);
        PreferenceUtils.setInt(context,"complainType",0);
        ((VideoPlayView) videoView).exitFullScreen();
        showComplainPop();
    }

    public String getCurrentData(){
        // Maps datares to the label of the active line: 0 gives "letv" and any other value gives
        // "cc".
        return datares==0?"letv":"cc";
    }

    public void playCCGaoqing(){
        // Plays CC entry 0, when at least one entry exists.
        if(cclist!=null && cclist.size()>0){
            videoView.setDataSource(cclist.get(0).getCopy());
        }
    }

    public void playCCbiaoqing(){
        // Plays CC entry 1, when at least two entries exist.
        if(cclist!=null && cclist.size()>1){
            videoView.setDataSource(cclist.get(1).getCopy());
        }
    }

    public void saveReload(){
       // Records the current video and line so that later reloads of this video only show loading.
       // The list is stored as JSON under "reloadlist", which initResources clears once a day.
       ReloadVideo reloadVideo = new ReloadVideo();
        reloadVideo.setVideoId(int_id);
        reloadVideo.setDatates(datares);
        reloadVideoList.add(reloadVideo);
        mACache.remove("reloadlist");
        Gson gson = new Gson();
        mACache.put("reloadlist",gson.toJson(reloadVideoList));
    }



    @Override
    @Instrumented
    public void onClick(View v) {
        // The monitoring engine's enter and exit calls wrap every branch, so the exit call must
        // stay last.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == ResourceIds.IdRes.rl_more) {
            VideoUtils.getInstance().sendPlayBroadcast(VideoPlayActivity.this, 5, null, null);
        } else if (v.getId() == ResourceIds.IdRes.show_liebiao) {
            // Opens the lecture list in fullscreen and hides the player controls. On the first
            // opening ever, a hint appears after 500 ms and is hidden at 3500 ms; the preference
            // is then cleared so the hint does not show again.
            if (listView_fullscreen.getVisibility() == View.GONE) {
                listView_fullscreen.setVisibility(View.VISIBLE);
                listView_fullscreen.startAnimation(animation_right_in);
                // 刷新数据,使当前的数据显示出来
                rollPinnerListView();
                ((VideoPlayView) videoView).hideControls();
                if (PreferenceUtils.getBoolean(VideoPlayActivity.this, "is_first_show_liebiao", true)) {//是否第一次显示列表方法
                    serverHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            iv_videobar_show_first.setVisibility(View.VISIBLE);
                            iv_videobar_show_first.startAnimation(animation_alpha_show);
                        }
                    }, 500);
                    serverHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            iv_videobar_show_first.setVisibility(View.GONE);
                            PreferenceUtils.setBoolean(VideoPlayActivity.this, "is_first_show_liebiao", false);
                        }
                    }, 500 + 3000);
                }

            }
        } else if(v.getId() == ResourceIds.IdRes.iv_videoshare){
            shareNowVideo();
        }else if(v.getId() == ResourceIds.IdRes.sd_ad){
            // The tag comes from setAd. Type 3 sends the banner broadcast with the content, type 4
            // sends the classify broadcast, and other types do nothing.
            NavigatEntity bannerdata = (NavigatEntity)sd_ad.getTag();
            switch (bannerdata.getType()){
                case 3:
                    VideoUtils.getInstance().sendAdBannerBroadcast(context,7,bannerdata.getContent());
                    break;
                case 4:
                    VideoUtils.getInstance().sendAdClassifyBroadcast(context,8,bannerdata.getClassify(),bannerdata.getContent());
                    break;
                default:
                    break;
            }
        }else if(v.getId() == ResourceIds.IdRes.rl_adclose){//视频广告关闭按钮
            rl_ad.setVisibility(View.GONE);//直接消失
            PreferenceUtils.setInt(VideoPlayActivity.this,"adclosecount",PreferenceUtils.getInt(VideoPlayActivity.this,"adclosecount",0)+1);//关闭广告的次数+1
        }else if(v.getId() == ResourceIds.IdRes.iv_videolistnonet){//重新加载网络
            // The retry view fetches the consult count, the tab config and the lecture list again,
            // with hasdata false so a lecture is picked.
            getConsult();
            getCourseConfigs(VideoUtils.getInstance().getAppType(this), userVideoInfo.getSkuId());
            getDataByNet(false);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // Back first stays blocked while the force-share window shows or the screen is locked.
        // After that it closes, one at a time, the fullscreen list, the path chooser, the VIP
        // pop-up and the download pop-up. The complaint dialog is saved and dismissed without
        // returning, so the same press goes on to the next checks.
        if (mForceSharePop != null && mForceSharePop.isShowing()){
            return;
        }
        if (isLockScreen) {
            return;
        }
        if (is_fullScreen) {
            if (listView_fullscreen.getVisibility() == View.VISIBLE) {
                listView_fullscreen.setVisibility(View.GONE);
                listView_fullscreen.startAnimation(animation_right_out);
                return;
            }
        }

        if (popChooseDialog != null && popChooseDialog.isShowing()) {
            popChooseDialog.dismiss();
            return;
        }

        if (pop_complain != null && pop_complain.getShowsDialog()){
            pop_complain.savePhone();
            pop_complain.dismiss();
        }

        if (popVipCourseDialog != null && popVipCourseDialog.isShowing()) {
            popVipCourseDialog.dismiss();
            return;
        }
        if (download_PopWindow.isShowing()) {
            download_PopWindow.dismiss();
            return;
        }
        // In fullscreen, back leaves fullscreen. Otherwise the screen finishes, returning result 2
        // with the video name, id and chapter when videoset holds at least two entries.
        if (is_fullScreen && videoView != null) {
            ((VideoPlayView) videoView).clickFullScreen();
        } else {
            if(videoset.size()>=2){
                Intent intent = new Intent();
                intent.putExtra("videoname",videoName);
                intent.putExtra("videoid",video_Id);
                intent.putExtra("chaptername",chapterName);
                setResult(2,intent);
            }
            super.onBackPressed();
        }
    }

    public void showComplainPop(){
        // One dialog instance is reused and shown only when it is not already added, which avoids
        // adding the fragment twice.
        if(pop_complain == null){
            pop_complain = new Pop_complain();
        }
        if(!pop_complain.isAdded()){
            pop_complain.setVideoSource(0);
            pop_complain.show(getFragmentManager(),"complain");
        }

    }

    private void showDownloadPopWindow() {
        // Toggles the pop-up and clears its selections in both cases, so reopening starts with
        // nothing selected.
        videoPager.refreshUserInfo();
        if (download_PopWindow.isShowing()){
            download_PopWindow.dismiss();
        }else {
            download_PopWindow.showAtLocation(rl_all,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            download_PopWindow.refreshDownloadCount();//刷新下载个数
        }
        if(download_PopWindow.selectedPositions!=null){
            download_PopWindow.selectedPositions.clear();//清空已选择的条目
        }
    }

    public void download() {
        // The download pop-up opens only with user info, a network connection and
        // canDownloadCourse allowing the course.
        if (userVideoInfo != null) {
            if (!CommonUtils.isNetworkAvailable(this)) {
                ToastUtils.showToast(this, getResources().getString(ResourceIds.StringIds.ssx_no_net), Toast.LENGTH_SHORT);
            } else if (VideoUtils.getInstance().canDownloadCourse(this, userVideoInfo.getDicCodeId(), userVideoInfo.getCourseId())) {
                showDownloadPopWindow();
            }
        }
    }

    public void showChooseDialog() {
        View parent = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.dialog_choose_path, null);
        TextView phoneText = (TextView) parent.findViewById(ResourceIds.IdRes.tv_space_phone1);
        TextView sdText = (TextView) parent.findViewById(ResourceIds.IdRes.tv_space_sd1);
        // 高亮当前选择的存储位置
        if (SettingPrefs.getChooseSdCard(this)) {
            phoneText.setTextColor(getResources().getColor(ResourceIds.ColorIds.download_video_ing_numtv_color));
            sdText.setTextColor(getResources().getColor(ResourceIds.ColorIds.video_bottom));
        } else {
            phoneText.setTextColor(getResources().getColor(ResourceIds.ColorIds.video_bottom));
            sdText.setTextColor(getResources().getColor(ResourceIds.ColorIds.download_video_ing_numtv_color));
        }
        popChooseDialog = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popChooseDialog.setFocusable(true);
        popChooseDialog.setOutsideTouchable(true);
        popChooseDialog.showAtLocation(rl_all, 0, 0, 0);
        SettingPrefs.setHasShownChoose(this, true);
        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingPrefs.setChooseSdCard(VideoPlayActivity.this, false);
                popChooseDialog.dismiss();
            }
        });
        sdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingPrefs.setChooseSdCard(VideoPlayActivity.this, true);
                popChooseDialog.dismiss();
            }
        });
    }

    /**
     * Pages come from lists, and each page's view is returned as its key, so isViewFromObject
     * compares views by identity. PagerAdapter's default getItemPosition keeps existing pages, so
     * notifyDataSetChanged does not rebuild pages already shown.
     */
    private class ContentPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(lists.get(position).getView2());
            return lists.get(position).getView2();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(lists.get(position).getView2());
        }
    }

    public void netAndPlay() {
        // With known ids this replays the current row; otherwise it refetches everything as the
        // retry view does.
        if (int_id != 0 && lsUuId != null && lsVideoId != null) {
            videoPager.onLectureClick(videoPager.currentIndex);
        } else {
            getConsult();
            getCourseConfigs(VideoUtils.getInstance().getAppType(this), userVideoInfo.getSkuId());
            getDataByNet(false);
        }

    }

    public void commitConsult(){
        // Sends a consult request; the reply's state is not acted on.
        Observable<BaseModle> observable = ServiceFactory.getDuiaService(context).commitZixun(courseId);
        Subscriber<BaseModle> subscriber = new Subscriber<BaseModle>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Log.e("","commitConsult exception:"+e.toString());
            }
            @Override
            public void onNext(BaseModle baseModle) {
                handleResult(baseModle);
            }

            private void handleResult(BaseModle baseModle) {
                switch (baseModle.getState()) {
                    case -1:
                        break;
                    case 0:
                        break;
                }
            }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<BaseModle>bindToLifecycle()).subscribe(subscriber);
    }

    public void showVipCoursePopwindow() {
        View parent = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.dialog_choose_runoff, null);
        TextView title = (TextView) parent.findViewById(ResourceIds.IdRes.runoff_title);
        TextView content = (TextView) parent.findViewById(ResourceIds.IdRes.runoff_content);
        TextView gotext = (TextView) parent.findViewById(ResourceIds.IdRes.tv_goon);
        TextView notext = (TextView) parent.findViewById(ResourceIds.IdRes.tv_wifistate);
        title.setText(getString(ResourceIds.StringIds.video_vip_course_pop_title));
        content.setText(getString(ResourceIds.StringIds.video_vip_course_pop_content));
        gotext.setText(getString(ResourceIds.StringIds.video_vip_course_pop_yes));
        notext.setText(getString(ResourceIds.StringIds.video_vip_course_pop_no));
        // The pop-up is created once and shown full screen. Yes sends play broadcast 6 and closes
        // it, and no only closes it.
        if (popVipCourseDialog == null) {
            popVipCourseDialog = new PopupWindow(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        popVipCourseDialog.setFocusable(true);
        popVipCourseDialog.setOutsideTouchable(true);
        popVipCourseDialog.showAtLocation(rl_all, 0, 0, 0);
        gotext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoUtils.getInstance().sendPlayBroadcast(VideoPlayActivity.this, 6, null, null);
                popVipCourseDialog.dismiss();
            }
        });
        notext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popVipCourseDialog.dismiss();
            }
        });
    }

    public void playVipVideo() {
        if (videoPager != null) {
            // Plays the row saved as playVipOtherPosition, falling back to lecture_Position.
            // onDestroy resets the saved row to 0.
            videoPager.onLectureClick(PreferenceUtils.getInt(this, "playVipOtherPosition", lecture_Position));
        }

    }

    public void dissmissFunctionPop() {
        if (mFunctionFragment != null) {
            mFunctionFragment.dissmissPop();
        }
    }

    public void dissmissList(){
        // Before hiding the list, it selects the row before the current one and refreshes,
        // matching rollPinnerListView.
        if(listView_fullscreen.getVisibility()==View.VISIBLE){
            listView_fullscreen.setSelection(videoPager.currentIndex-1);
            videoPinnerAdapter.notifyDataSetChanged();
            listView_fullscreen.setVisibility(View.GONE);
            listView_fullscreen.startAnimation(animation_right_out);
        }
    }

    public void showStudy(){
        ((VideoPlayView) videoView).showStudyLayout();
    }

    public void playCurrentVideo(){
        if(path==null){
            if(datares==0){
                if(!isFirstWatch){
                    videoView.resetPlayer();
                }
                mBundle = new Bundle();
                mBundle.putInt("playMode", 10000);
                mBundle.putString("uuid", lsUuId);
                mBundle.putString("vuid", lsVideoId);
                mBundle.putString("", "0");
                if(mBundle.get("uuid")!=null){
                    videoView.setDataSource(mBundle);
                }
            }else {
                videoView.setDataSource(cclist.get(0).getCopy());
            }
        }else {
            videoView.setDataSource(path);
        }
        ((VideoPlayView) videoView).setTitle(videoName);
        ((VideoPlayView) videoView).setNum(studyNum);
        ((VideoPlayView) videoView).setClickable(true);
        isFirstWatch = false;
    }

    public void tongji(){
        // Sends one statistics record: watch time, lecture length in seconds, a new random id, the
        // stored start time, the current time and the position in seconds.
        Log.e("tongji",((int) ((VideoPlayView) videoView).getWatchTime()/1000)+"");
        if (videoPager.lectures != null && videoPager.lectures.size()>0 ) {
            TrackReporter.addTrackVideoLook(userVideoInfo.getUserId(), video_Id, videoName, userVideoInfo.getSkuId(), videoPager.lectures.get(videoPager.currentIndex).getType(), ((VideoPlayView) videoView).getWatchTime(), videolengthToInt(videoPager.lectures.get(videoPager.currentIndex).getVideoLength()), UUID.randomUUID().toString(),PreferenceUtils.getString(getApplicationContext(),"videostarttime","0"),String.valueOf(System.currentTimeMillis()),(int)((VideoPlayView) videoView).currentPosition/1000);
        }
    }

    public int videolengthToInt(String s) {
        int sint = 0;
        // With typeFunction 1 the length is "m:s", so "12:34" gives 754. Otherwise it is plain
        // seconds, so "754" gives 754. An empty string gives 0.
        if(VideoConstants.typeFunction==1){// 格式为 分:秒
            if(!s.isEmpty()){
               String[] ls = s.split(":");
                sint = Integer.valueOf(ls[0])*60+Integer.valueOf(ls[1]);
            }
        }else{
            if(!s.isEmpty()){
                sint = Integer.valueOf(s);
            }
        }
        return sint;
    }

    public boolean getHasReload(){
        return hasreloadchange;
    }

    public void savePosition(){
        // Saves progress under the same preference condition as onPause.
        if(videoPager != null && !PreferenceUtils.getBoolean(this,"study"+courseId,true)){
            videoPager.saveWatchProgress((((VideoPlayView) videoView).getWatchTime()));
        }
    }

    private void getLeTimeStamp() {
        // Stores local time minus server time as letimestamp; subtracting it from the local clock
        // gives roughly the server's time for the CC signature. A failed request keeps the old
        // offset.
        ServiceFactory.getDuiaService(context).getTimestamp().enqueue(new Callback<BaseModle<TimestampBean>>() {
            @Override
            public void onResponse(Call<BaseModle<TimestampBean>> call, Response<BaseModle<TimestampBean>> response) {
                BaseModle<TimestampBean> baseModle = response.body();
                if(baseModle != null && baseModle.getState() == 0){
                    long letiem = baseModle.getResInfo().getTimestamp();
                    long currenttime = System.currentTimeMillis();
                    PreferenceUtils.setLong(context,"letimestamp",currenttime-letiem);
                }
            }
            @Override
            public void onFailure(Call<BaseModle<TimestampBean>> call, Throwable t) {
                Log.e("videoPlayActivity","getLeTimeStamp onFailure exception:"+t.toString());
            }
        });
    }

    public void getCourseConfigs(int appType,int skuId) {
        Observable<BaseModle<List<NavigatEntity>>> observable = ServiceFactory.getSignedService(context).getCourseConfigs(appType,skuId);
        Subscriber<BaseModle<List<NavigatEntity>>> subscriber = new Subscriber<BaseModle<List<NavigatEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.e("videoPlayActivity","getCourseConfigs app request exception:"+e.toString());
                // On failure the retry view appears in place of the tab bar.
                iv_videolistnonet.setVisibility(View.VISIBLE);
                cn_view.setVisibility(View.GONE);

            }

            @Override
            public void onNext(BaseModle<List<NavigatEntity>> baseModle) {
                handleConfigResult(baseModle);
            }

            private void handleConfigResult(BaseModle<List<NavigatEntity>> imageBaseModle) {
                switch (imageBaseModle.getState()) {
                    case -1:
                        if (!TextUtils.isEmpty(imageBaseModle.getStateInfo())) {
                            Log.e("videoPlayActivity","getCourseConfigs server exception :"+imageBaseModle.getStateInfo());
                        }
                        break;
                    case 0:
                        iv_videolistnonet.setVisibility(View.GONE);
                        cn_view.setVisibility(View.VISIBLE);
                        List<NavigatEntity> infoList = imageBaseModle.getResInfo();
                        listContent.clear();
                        listFunction.clear();
                        listAdconsult.clear();
                        listAd.clear();
                        // Entries are split by type: 1 for tabs, 2 for function points, 3 and 4
                        // for the two ad lists. Any other type is dropped.
                        for (NavigatEntity info:infoList){
                            switch(info.getType()){
                                case 1://内容跳转栏
                                    listContent.add(info);
                                    break;
                                case 2://功能点
                                    listFunction.add(info);
                                    break;
                                case 3:
                                    listAdconsult.add(info);
                                    break;
                                case 4:
                                    listAd.add(info);
                                    break;
                            }
                        }
                        // Sorts by orderNum in ascending order, so orders 3, 1, 2 become 1, 2, 3;
                        // equal orders count as equal. The two ad lists keep the server's order.
                        Comparator<NavigatEntity> comparator = new Comparator<NavigatEntity>() {
                            @Override
                            public int compare(NavigatEntity lhs, NavigatEntity rhs) {
                                if(lhs.getOrderNum()<rhs.getOrderNum()){
                                    return -1;
                                }else if(lhs.getOrderNum()==rhs.getOrderNum()){
                                    return 0;
                                }else if (lhs.getOrderNum()>rhs.getOrderNum()){
                                    return 1;
                                }
                                return 0;
                            }
                        };
                        Collections.sort(listContent,comparator);
                        Collections.sort(listFunction,comparator);
                        // All four lists are cached as JSON under keys suffixed with the SKU,
                        // which is where showCourseConfigs reads them on the next launch.
                        mACache.remove(VideoConstants.contentNavigatorKey+userVideoInfo.getSkuId());
                        Gson gson = new Gson();
                        mACache.put(VideoConstants.contentNavigatorKey+userVideoInfo.getSkuId(),gson.toJson(listContent));
                        mACache.remove(VideoConstants.functionNavigatorKey+userVideoInfo.getSkuId());
                        Gson gson2 = new Gson();
                        mACache.put(VideoConstants.functionNavigatorKey+userVideoInfo.getSkuId(),gson2.toJson(listFunction));
                        mACache.remove(VideoConstants.adNavigatorKey + userVideoInfo.getSkuId());
                        Gson gson3 = new Gson();
                        mACache.put(VideoConstants.adNavigatorKey + userVideoInfo.getSkuId(),gson3.toJson(listAdconsult));
                        mACache.remove(VideoConstants.aadNavigatorKey + userVideoInfo.getSkuId());
                        Gson gson4 = new Gson();
                        mACache.put(VideoConstants.aadNavigatorKey + userVideoInfo.getSkuId(),gson4.toJson(listAd));
                        setUpdateContnent();
                        if(mFunctionFragment!=null){
                            mFunctionFragment.setData(listFunction);//更新数据
                        }
                        break;
                }
            }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<BaseModle<List<NavigatEntity>>>bindToLifecycle()).subscribe(subscriber);

    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("videoplay","onnewintent");
        // Parses the new intent as initResources does, but without the 5000 ms offset or the
        // user-info ids, and the URI branch is skipped when there is no URI. The lecture is then
        // played and the list refreshed.
        if (intent.getBooleanExtra("fromapp", false)) {
            lsUuId = intent.getStringExtra("");
            lsVideoId =intent.getStringExtra("");
            ccVideoId = intent.getStringExtra("");
            videoName = intent.getStringExtra("videoName");
            int_id = intent.getIntExtra("",0);
            chapterId = intent.getIntExtra("chapterId",0);
            chapterRank = intent.getStringExtra("chapterRank");
            diccodeName = intent.getStringExtra("diccodeName");
            video_position = intent.getLongExtra("play_progress",0);
            realPath = intent.getStringExtra("cacheVideoPlayPath");
            video_Id = String.valueOf(int_id);
        } else {
            Uri uri = intent.getData();
            if (uri != null) {
                String path = uri.toString();
                String[] pathArray = path.split("=");
                String[] courseIdTemp = pathArray[1].split("&");
                String[] mDiccode = pathArray[2].split("&");
                String[] mSkuId = pathArray[3].split("&");
                String course_id = courseIdTemp[0];
                String diccode_id = mDiccode[0];
                String sku_id = mSkuId[0];
                int_id = Integer.valueOf(diccode_id);
                courseId = Integer.valueOf(course_id);
                sku = Integer.valueOf(sku_id);
                video_Id = String.valueOf(int_id);
            }
        }
        playDuiaVideo(video_Id);
        if (videoPager != null) {
            videoPager.reload();
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Each of these lifecycle overrides reports the event to the monitoring engine before or
        // after calling super, as written in each one.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());//统计
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());//统计
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());//统计
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());//统计
        super.onStop();
    }
}
