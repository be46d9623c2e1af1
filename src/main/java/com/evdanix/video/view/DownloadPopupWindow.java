/*
 * Shows a popup list of a course's lectures, optionally grouped under chapter title rows, and
 * turns a tap on a lecture row into a video download plus a handout PDF download. The host
 * activity is a VideoPlayActivity or a NewHasCacheActivity, chosen by the page-source flag, and it
 * supplies the DAOs, chapter id, course fields and external-card status that the popup reads. A
 * tap passes the network and VIP checks, and then startDownload picks a storage location and a
 * source. downloadLeVideo signs a LeTV request and downloadCcVideo requests CC data; either one
 * hands the resolved URL to addDownloadTask. Some failures of the source asked first fall back
 * once to the other source. addDownloadTask registers the task with DownloadManager, records a
 * DownLoadVideo row, fetches the handout, and refreshes the badge and the list.
 */
package com.evdanix.video.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evdanix.video.DialogActivity;
import com.evdanix.video.ResourceIds;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.bean.BaseModle;
import com.evdanix.video.bean.CCVideoDataXml;
import com.evdanix.video.bean.CCVideoXml;
import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.LeTVPlayUrlBean;
import com.evdanix.video.bean.LectureNotes;
import com.evdanix.video.bean.Param;
import com.evdanix.video.bean.TimestampBean;
import com.evdanix.video.bean.UploadBean;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.evdanix.video.cache.NewHasCacheActivity;
import com.evdanix.video.crypto.QuerySigner;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.db.LectureDao;
import com.evdanix.video.db.UploadDao;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.download.DownloadManager;
import com.evdanix.video.download.DownloadService;
import com.evdanix.video.download.rx.DownloadSubscriber;
import com.evdanix.video.download.rx.DownloadTask;
import com.evdanix.video.download.rx.RxBus;
import com.evdanix.video.handler.LetvServiceFactory;
import com.evdanix.video.handler.ServiceFactory;
import com.evdanix.video.utils.CacheFileUtils;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.FileUtils2;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.SettingPrefs;
import com.evdanix.video.utils.StorageUtils;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.video.videoplay.VideoLayoutHelper;
import com.evdanix.net.Md5Util;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.statistics.TrackReporter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.DbException;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps lectures index-aligned with list rows. In chapter mode every title row has a placeholder
 * lecture at the same index, so a row position is used directly as an index into lectures by the
 * click handler, the adapter and the download methods.
 */
public class DownloadPopupWindow extends PopupWindow {

    /**
     * Filled only after addNewDownload accepts a new task; its size is written to the downloadsize
     * preference after each addition.
     */
    public List<Integer> selectedPositions = new ArrayList<>();//选中的条目集合

    private Context activity;
    /**
     * Derived in the constructor from the screen height and the page source.
     */
    private int popupHeight;
    private View contentView;
    private FrameLayout closeLayout;
    private FrameLayout cacheLayout;
    private TextView countView;
    private TextView choosePathView;
    private TextView titleView;
    public ListView listView;
    /**
     * Number of real lecture rows, without chapter title rows; getCount adds chapterTitles.size()
     * in chapter mode.
     */
    private int itemCount;
    private DownloadManager downloadManager;
    private LectureListAdapter lectureAdapter;
    private List<Video.Lecture> lectures;//菜单中讲义列表
    private UserVideoInfo userInfo;
    private List<Video.Chapters> chapters;//章节列表
    /**
     * One display text per non-empty chapter: entry 0 labels row 0, and entry j + 1 labels the row
     * at chapterPositions.get(j).
     */
    private List<String> chapterTitles;
    /**
     * Row position just after each non-empty chapter's lectures, which is the next chapter's title
     * row; the last entry equals getCount() and so is never displayed.
     */
    private List<Integer> chapterPositions;
    private Context appContext;
    private int userId;//用户id
    private int diccodeId;
    private int sku;
    private String diccodeName;
    private int courseId;
    private String coursePicUrl;
    /**
     * Copied from the host activity on each loadData call.
     */
    public int chapterId;
    private String chapterName;
    public int clickedPosition;//被点击的view的位置
    /**
     * Assigned in downloadHandoutPdf each time a handout is handled.
     */
    String pdfDir;
    private String pageSource;
    /**
     * Replaced by every handout download, so it refers only to the most recent one.
     */
    DownloadTask<ResponseBody> handoutCallback;
    private VideoDao videoListDao;
    private DownloadVideoDao downloadDao;
    /**
     * Copied from the host in the constructor; decides whether startDownload consults the stored
     * storage choice.
     */
    private boolean hasExtSdCard = false;
    private int dataResMode = 0; // the source asked first; only its failure falls back to the other one


    /**
     * flag must be non-null. "VideoPlay" requires the host to be a VideoPlayActivity, and any
     * other value requires a NewHasCacheActivity, because the casts here and in initDao, loadData,
     * startDownload and addDownloadTask depend on it.
     */
    public DownloadPopupWindow(Activity context, View.OnClickListener itemsOnClick, String flag) {
        super(context);
        this.activity = context;
        this.pageSource = flag;
        appContext = context.getApplicationContext();
        downloadManager = DownloadService.getDownloader(appContext);
        lectures = new ArrayList<>();
        chapterTitles = new ArrayList<>();
        chapterPositions = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 获取自定义布局文件的视图
        contentView = inflater.inflate(ResourceIds.LayoutIds.download_pop, null);
        closeLayout = (FrameLayout) contentView.findViewById(ResourceIds.IdRes.pop_close_fl);
        listView = (ListView) contentView.findViewById(ResourceIds.IdRes.lv_download_video);
        cacheLayout = (FrameLayout) contentView.findViewById(ResourceIds.IdRes.po_down_hcgl);
        countView = (TextView) contentView.findViewById(ResourceIds.IdRes.pop_down_num_tv);
        choosePathView = (TextView) contentView.findViewById(ResourceIds.IdRes.pop_down_choosepath_tv);
        titleView = (TextView) contentView.findViewById(ResourceIds.IdRes.pop_down_bar_title);
        closeLayout.setOnClickListener(itemsOnClick);
        cacheLayout.setOnClickListener(itemsOnClick);
        choosePathView.setOnClickListener(itemsOnClick);
        //下载中的个数
        if (downloadManager.getTaskCount() > 0) {
            countView.setVisibility(View.VISIBLE);
            if (downloadManager.getTaskCount() > 99)
                countView.setText("99+");
            else
                countView.setText(downloadManager.getTaskCount() + "");
        } else {
            countView.setVisibility(View.INVISIBLE);
        }
        //点击查看已缓存的视频的按钮
        if (flag.equals("VideoPlay")) {
            cacheLayout.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            hasExtSdCard = ((VideoPlayActivity) activity).hasExtSDCard;
        } else {
            cacheLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            hasExtSdCard = ((NewHasCacheActivity) activity).hasExtSDCard;
        }
        // On the player page the height subtracts the 16:9 layout height and the status bar from
        // the screen height, e.g. 1920 - 608 - 72 = 1240; other pages subtract only the status
        // bar.
        if (flag.equals("VideoPlay")) {
            popupHeight = CommonUtils.getScreenHeight(context)
                    - VideoLayoutHelper.createLayoutParams(appContext, 16, 9).height
                    - CommonUtils.getStatusBarHeight(context);
        } else {
            popupHeight = CommonUtils.getScreenHeight(context)
                    - CommonUtils.getStatusBarHeight(context);
        }

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(popupHeight);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Together with the background drawable set below, this lets a touch outside the popup
        // dismiss it.
        this.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(ResourceIds.StyleRes.popupAnimation);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // initDao must run before loadData, because loadData attaches the adapter, and its getView
        // reads downloadDao.
        initDao();
        loadData();
    }

    /**
     * 获取数据库操作对象，根据pageSource判断当前属于哪个页面
     */
    private void initDao() {
        // Both DAOs are taken from the host activity, so the popup works through the host's
        // database objects.
        if ("VideoPlay".equals(pageSource)) {
            downloadDao = ((VideoPlayActivity) activity).downLoadVideoDao;
            videoListDao = ((VideoPlayActivity) activity).videoListDao;
        } else {
            downloadDao = ((NewHasCacheActivity) activity).downLoadVideoDao;
            videoListDao = ((NewHasCacheActivity) activity).videoListDao;
        }
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Reads the user record first, because userId, VIP status and the chapter-mode switch all
        // come from it.
        userInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(activity);
        userId = userInfo.getUserId();
        lectureAdapter = new LectureListAdapter();
        // datares 为空或为0时走乐视下载，其他值走CC下载
        String datares = ParamManager.getInstance().getParam(activity, "datares");
        // The mode only chooses which source is asked first. For example, "1" gives mode 1: CC is
        // asked first, and LeTV is asked only when CC fails. getParam must not return null, since
        // isEmpty is called on its result.
        if (datares.isEmpty()) {
            dataResMode = 0;
        } else {
            if (datares.equals("0")) {
                dataResMode = 0;
            } else {
                dataResMode = 1;
            }
        }
        /**
         *针对不同页面请求不同
         */
        if ("VideoPlay".equals(pageSource)) {
            chapterId = ((VideoPlayActivity) activity).chapterId;
        } else {
            chapterId = ((NewHasCacheActivity) activity).chapterId;
        }
        // Reset before counting; in chapter mode it ends as the number of real lectures, and
        // getCount adds the title rows.
        itemCount = 0;
        // Builds the row layout. For chapters with 3 and 2 lectures, the rows are title 0,
        // lectures 1-3, title 4 and lectures 5-6; chapterPositions becomes [4, 7], and lectures
        // gets 7 entries with placeholders at 0 and 4.
        if (userInfo.isShowChapterName()) {
            //拿到缓存中的video对象的所有讲义对象
            chapters = new ArrayList<>();
            chapters = VideoDao.getInstance().loadVideo(activity, userInfo).getChapters();
            for (int i = 0; i < chapters.size(); i++) {
                if (chapters.get(i).lectures.size() == 0) continue; // 空章节不占行
                itemCount += chapters.get(i).lectures.size();
                // Computed after itemCount has grown, so it points one past this chapter's last
                // lecture row: real lectures so far, plus the titles before this chapter, plus
                // this chapter's own title.
                chapterPositions.add(itemCount + chapterTitles.size() + 1);
                for (int j = 0; j < chapters.get(i).lectures.size(); j++) {
                    String lectureName = chapters.get(i).lectures.get(j).lectureName;
                }
                // The number uses i + 1 from the full chapter list, so a chapter after a skipped
                // empty one keeps its original place in the numbering.
                chapterTitles.add((i + 1) + "" + chapters.get(i).chapterName);
                // 每章第一条占位给章节标题
                lectures.add(chapters.get(i).lectures.get(0));
                // The real lectures follow their placeholder, which keeps lectures.get(row) equal
                // to the lecture shown in that row.
                lectures.addAll(chapters.get(i).lectures);
            }

        } else {
            //拿到缓存中的video对象的所有讲义对象
            List<Video.Lecture> mLectures = VideoDao.getInstance().loadVideo(activity, userInfo).getLectures();
            // Without chapters, lectures map one to one onto rows; a null list leaves itemCount at
            // 0 and the popup empty.
            if (mLectures != null) {
                lectures.clear();
                lectures.addAll(mLectures);
                itemCount = lectures.size();
            }
        }

        // The adapter and the listener both read the lists and counters filled above, so they are
        // attached only after the lists are built.
        listView.setAdapter(lectureAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {
                // Analytics instrumentation; every exit path below calls onItemClickExit, so each
                // enter call is paired with an exit.
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Title rows are row 0 and each chapterPositions entry, and a tap on one does
                // nothing, because their lectures entries are placeholders.
                if (null != userInfo && userInfo.isShowChapterName()) {
                    if (position == 0) {
                        NBSEventTraceEngine.onItemClickExit();
                        return;
                    }
                    for (int i = 0; i < chapterPositions.size(); i++) {
                        if (chapterPositions.get(i) == position) {
                            NBSEventTraceEngine.onItemClickExit();
                            return;
                        }
                    }
                }
                // Recorded before the network checks, so it holds the last tapped lecture row even
                // when no download starts.
                clickedPosition = position;
                // With no network, only a toast is shown.
                if (!CommonUtils.isNetworkAvailable(activity)) {
                    Toast toast = Toast.makeText(activity, activity.getString(ResourceIds.StringIds.ssx_no_net), Toast.LENGTH_LONG);
                    VdsAgent.showToast(toast);
                } else if ("WIFI".equals(CommonUtils.getNetworkTypeName(activity))) {
                    checkVipAndDownload(position);
                } else {
                    // On other networks, a true value for this first stored flag shows a warning
                    // toast and then downloads. Otherwise isgoonvideo decides between downloading
                    // directly and opening DialogActivity.
                    boolean allow_download_under_3_or_4_wifi = PreferenceUtils.getBoolean(activity, "", false);
                    if (!allow_download_under_3_or_4_wifi) {
                        boolean isgoonvideo = PreferenceUtils.getBoolean(activity, "isgoonvideo", false);
                        if (!isgoonvideo)
                            openDialogActivity();
                        else
                            checkVipAndDownload(position);
                    } else {
                        Toast toast = Toast.makeText(activity, activity.getString(ResourceIds.StringIds.allow234_warn), Toast.LENGTH_LONG);
                        VdsAgent.showToast(toast);
                        checkVipAndDownload(position);
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * Type 0 lectures download for everyone, and any other type needs a VIP user; a refused tap
     * only shows a toast. dataResMode is passed so the configured source is asked first.
     */
    public void checkVipAndDownload(int position) {
        if ((lectures.get(position).getType() != 0 && userInfo.isVipUser()) || lectures.get(position).getType() == 0) {
            startDownload(position, dataResMode);
        } else {
            ToastUtils.showToast(activity, "vip视频，非vip用户暂不提供下载，请开通会员下载", Toast.LENGTH_SHORT);
        }
    }

    /**
     * A dataRes of 0 goes to downloadLeVideo, and any other value goes to downloadCcVideo. The
     * fallback paths call this method again with the other value, so the storage choice is
     * evaluated again on each attempt.
     */
    public void startDownload(int position, int dataRes) {
        Log.e("DownloadManager", " dowloadVideo position:" + position + " datares:" + dataRes);
        //如果有扩展卡
        if (hasExtSdCard) {
            boolean hasShown = SettingPrefs.getHasShownChoose(activity);
            // Set on every attempt that has an external card, whether or not the choice dialog has
            // already been shown.
            PreferenceUtils.setBoolean(activity, "isShowFeedBack", true);
            if (hasShown) {
                //若弹出框已经显示过则直接去检查存储方式的选择
                boolean saveToSd = SettingPrefs.getChooseSdCard(activity);
                // The stored choice maps to saveToSd: true writes to the SD card directory, false
                // to the app directory.
                if (dataRes == 0) {
                    Log.e("DownloadManager", " getLeDownloadUrl position:" + position + " datares:" + dataRes);
                    //如果选中的存储方式为sd卡，则传入参数true保存到SD卡
                    if (saveToSd) {
                        downloadLeVideo(lectures.get(position), true, position);
                    } else {//传入参数false保存到app专属目录
                        downloadLeVideo(lectures.get(position), false, position);
                    }
                } else {
                    Log.e("DownloadManager", " getCCdownloadUrl position:" + position + " datares:" + dataRes);
                    //如果选中的存储方式为sd卡，则传入参数true保存到SD卡
                    if (saveToSd) {
                        downloadCcVideo(lectures.get(position), true, position);
                    } else {//传入参数false保存到app专属目录
                        downloadCcVideo(lectures.get(position), false, position);
                    }
                }
            } else {
                if ("VideoPlay".equals(pageSource)) {
                    ((VideoPlayActivity) activity).showChooseDialog();
                } else {
                    ((NewHasCacheActivity) activity).showChooseDialog();
                }
            }
        } else {
            //若无扩展卡，则直接保存到app专属区域
            if (dataRes == 0) {
                // Without an external card, saveToSd is always false.
                Log.e("DownloadManager", "no sd getLeDownloadUrl position:" + position + " datares:" + dataRes);
                downloadLeVideo(lectures.get(position), false, position);
            } else {
                Log.e("DownloadManager", "no sd getCCdownloadUrl position:" + position + " datares:" + dataRes);
                downloadCcVideo(lectures.get(position), false, position);
            }
        }
    }

    public void openDialogActivity() {
        // Starts DialogActivity from the popup's context; the tapped download is not started here.
        Intent intent = new Intent(activity, DialogActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 刷新下载中的个数和下载列表
     */
    public void refreshDownloadCount() {
        // Repeats the constructor's badge rule, then redraws the rows so state labels reflect the
        // current download table.
        if (countView != null) {
            if (downloadManager.getTaskCount() > 0) {
                countView.setVisibility(View.VISIBLE);
                if (downloadManager.getTaskCount() > 99)
                    countView.setText("99+");
                else
                    countView.setText(downloadManager.getTaskCount() + "");
            } else {
                countView.setVisibility(View.INVISIBLE);
            }
        }
        if (lectureAdapter != null) {
            lectureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 下载乐视视频
     *
     * @param lecture
     */
    private void downloadLeVideo(final Video.Lecture lecture, final boolean saveToSd, final int position) {
        // A lecture missing either LeTV id is skipped silently, with no fallback to CC.
        final String uuid = lecture.getLsUuId();
        final String vu = lecture.getLsVideoId();
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(vu)) {
            return;
        }
        final ArrayList<Param> paramsList = new ArrayList<>();
        final Param param1 = new Param("user", uuid);
        final Param param2 = new Param("video", vu);
        Param param3 = new Param("vtype", "");
        long letvTime = PreferenceUtils.getLong(activity, "letimestamp", 0L);
        // A stored offset of 0 means no server time has been fetched yet.
        // fetchTimestampThenDownload stores an offset and then calls this method again.
        if (letvTime == 0) {
            fetchTimestampThenDownload(lecture, saveToSd, position);
        } else {
            // Offset-corrected clock in seconds. With now at 10,000 ms and a stored offset of
            // 2,000 ms, (10,000 - 2,000) / 1000 = 8; the int cast holds while the result fits in
            // 32 bits.
            int timeStampFromSystem = (int) ((System.currentTimeMillis() - letvTime) / 1000);
            Param param4 = new Param("", timeStampFromSystem);
            paramsList.add(param1);
            paramsList.add(param2);
            paramsList.add(param3);
            paramsList.add(param4);

            // Sorting by key with String.compareTo gives a fixed lexicographic order, so the
            // signed string does not depend on the order in which the params were added.
            Collections.sort(paramsList, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareParams((Param) o1, (Param) o2);
                }

                public int compareParams(Param oo1, Param oo2) {
                    return oo1.getKey().compareTo(oo2.getKey());
                }
            });
            // Each param adds its key followed directly by its value, with no separators. The
            // stored signing key is appended after that, and the whole string is MD5-hashed.
            StringBuffer sb = new StringBuffer();
            for (Param param : paramsList) {
                sb.append(param.getKey() + param.getValue());
            }
            // Captured before the signing key is appended, so the logged string holds only the
            // parameters.
            String paramString = sb.toString();
            sb.append(PreferenceUtils.getString(activity, "letvSignaKey", ""));
            Log.e("Pop_download", "signatureRequestString:" + paramString);
            String sign = Md5Util.md5(sb.toString());
            // Sends the same timestamp value that was hashed into sign.
            LetvServiceFactory.getLetvService().getPlayUrl(uuid, vu, "", timeStampFromSystem, sign).enqueue(new Callback<LeTVPlayUrlBean>() {
                @Override
                public void onResponse(Call<LeTVPlayUrlBean> call, Response<LeTVPlayUrlBean> response) {
                    // A response without a body ends here, with neither a download nor a fallback.
                    if (response.body() != null) {
                        LeTVPlayUrlBean leTVPlayBean = response.body();
                        // Code 0 takes the main URL of the video_2 entry and Base64-decodes it
                        // into the play URL. Any other code falls back to CC, but only when LeTV
                        // was the first source, so a LeTV attempt that is itself a fallback stops
                        // here.
                        if (leTVPlayBean.getCode() == 0) {
                            String playoneEncything2 = leTVPlayBean.getData().getVideo_list().getVideo_2().getMain_url();
                            byte[] decode = Base64.decode(playoneEncything2, 64);
                            String playUrl = new String(decode);
                            addDownloadTask(playUrl, position, saveToSd, 0);
                        } else if (dataResMode == 0) {
                            startDownload(position, 1);
                        }
                    }

                }

                @Override
                public void onFailure(Call<LeTVPlayUrlBean> call, Throwable throwable) {
                    Log.e("DownloadManager", "throwable:" + throwable.toString());
                    // A failed call follows the same one-time fallback rule as an error code.
                    if (dataResMode == 0) startDownload(position, 1);
                }
            });
        }
    }

    private void downloadCcVideo(final Video.Lecture lecture, final boolean saveToSd, final int position) {
        // Builds the CC request parameters that QuerySigner turns into a signed query string.
        Map<String, String> params = new HashMap<>();
        params.put("userid", "");
        params.put("videoid", lecture.getCcVideoId());
        params.put("hlsflag", "0");
        // The signing time is the local clock minus the stored offset in milliseconds, without the
        // division by 1000 used for LeTV; with no stored offset it is the plain local clock.
        String queryString = QuerySigner.buildSignedQuery(params, System.currentTimeMillis() - PreferenceUtils.getLong(activity, "letimestamp", 0L), "");
        // The signed query is appended to a fixed relative path, and the response is parsed into
        // CCVideoDataXml.
        Observable<CCVideoDataXml> ccVideoData = ServiceFactory.getCcService(activity).getCcVideoData("api/mobile?" + queryString);
        Subscriber subscriber = new Subscriber<CCVideoDataXml>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("DownloadManager", "getCCdownloadUrl error：" + e.toString());
                // Falls back to LeTV only when CC was the first source, mirroring the LeTV side,
                // so each tap gets at most one fallback.
                if (dataResMode == 1) startDownload(position, 0);
            }

            @Override
            public void onNext(CCVideoDataXml ccVideoDataXml) {
                handleXml(ccVideoDataXml);
            }

            public void handleXml(CCVideoDataXml ccVideoDataXml) {
                // A null result or an empty list counts as a failure and takes the same fallback;
                // otherwise the copy value of the first entry becomes the download URL.
                if (ccVideoDataXml == null || ccVideoDataXml.getList() == null || ccVideoDataXml.getList().size() <= 0) {
                    if (dataResMode == 1) startDownload(position, 0);
                } else {
                    Log.e("DownloadManager", "getCCdownloadUrl info：" + ((CCVideoXml) ccVideoDataXml.getList().get(0)).getCopy());
                    addDownloadTask(((CCVideoXml) ccVideoDataXml.getList().get(0)).getCopy(), position, saveToSd, 1);
                }
            }
        };
        // The request runs on the IO scheduler, and results arrive on the main thread, because
        // addDownloadTask shows toasts and updates views.
        ccVideoData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Registered with RxBus under the same fixed key on every call.
        RxBus.getInstance().addSubscription("popdownloadCCUrl", subscriber);
    }

    /**
     * 添加下载任务，写入下载视频表，并下载对应讲义
     *
     * @param videoUrl
     * @param position
     * @param saveToSd
     */
    private void addDownloadTask(String videoUrl, int position, boolean saveToSd, int flag) {

        // flag is 1 for CC and 0 for LeTV; it feeds the analytics label and addNewDownload. The
        // course fields are read from the host again on each call, so values the host changed
        // between taps are used.
        if ("VideoPlay".equals(pageSource)) {
            diccodeId = ((VideoPlayActivity) activity).diccodeId;
            courseId = ((VideoPlayActivity) activity).courseId;
            sku = ((VideoPlayActivity) activity).sku;
            diccodeName = ((VideoPlayActivity) activity).diccodeName;
            coursePicUrl = ((VideoPlayActivity) activity).coursepicurl;
        } else {
            courseId = ((NewHasCacheActivity) activity).courseId;
            diccodeId = ((NewHasCacheActivity) activity).diccodeId;
            sku = ((NewHasCacheActivity) activity).sku;
            diccodeName = ((NewHasCacheActivity) activity).diccodeName;
            coursePicUrl = ((NewHasCacheActivity) activity).coursepicurl;
        }

        // When canDownloadCourse refuses, the method ends with no toast, no task and no badge
        // update.
        if (VideoUtils.getInstance().canDownloadCourse(activity, diccodeId, courseId)) {
            // position indexes lectures directly because rows and lectures are aligned; on a
            // fallback attempt it is still the originally tapped row.
            Video.Lecture mLecture = lectures.get(position);
            String videoId = String.valueOf(mLecture.id);
            String videoSourceUrl = mLecture.videoUrl;
            final String uuid = mLecture.getLsUuId();
            final String vu = mLecture.getLsVideoId();
            CacheFileUtils.encodeUrl(videoSourceUrl);

            String videoName = mLecture.lectureName;
            String lecturePath = mLecture.getLectureHandoutsUrl();
            String videoSize = mLecture.videoSize;
            int duiaId = mLecture.id;

            // Analytics label: 1 gives "cc", and any other value gives "letv".
            String video_res = flag==1?"cc":"letv";
            Map<String, String> map = new HashMap<>();
            map.put("videoId", String.valueOf(mLecture.id));
            map.put("", String.valueOf(sku));
            //友盟统计用
            map.put("res", video_res);
            // The analytics event is sent before the network check, so it is counted even when the
            // method stops for lack of network.
            MobclickAgent.onEvent(activity,"video_down_node",map);

            // The network is checked again here because this runs after an asynchronous URL
            // lookup.
            if (!CommonUtils.isNetworkAvailable(activity)) {
                ToastUtils.showToast(activity, activity.getResources().getString(ResourceIds.StringIds.ssx_no_net), Toast.LENGTH_SHORT);
                return;
            }

            int flag_addDownloadTask;
            /**
             * 判断缓存路径保存到哪里
             */
            if (true == saveToSd) {
                // Video files are named by lecture id, e.g. lecture 1234 is saved as <video
                // dir>/1234.
                String savePath = CacheFileUtils.getVideoDir(activity, mLecture, true) + "/" + videoId + "";
                CacheFileUtils.createFile(savePath);
                Log.e("Pop_download", "getLeDownloadUrl downloadpath :" + savePath + " videourl：" + videoUrl + "" + sku + " userid：" + userId);
                try {
                    // A result of 1 is handled as a new task and 2 as an existing one. Any other
                    // result, including a DbException mapped to 0, shows the error toast.
                    flag_addDownloadTask = downloadManager.addNewDownload(videoId, videoId, videoUrl, videoName, savePath, true,
                            false, null, lecturePath, String.valueOf(diccodeId), sku, diccodeId,
                            courseId, diccodeName, coursePicUrl, videoSize, flag);
                } catch (DbException e) {
                    Log.e("Pop_download", "addNewDownload" + e.getMessage());
                    flag_addDownloadTask = 0;
                }
                if (flag_addDownloadTask == 1) {
                    Toast toast = Toast.makeText(activity, "成功添加到缓存列表~", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                    // The row is inserted only if the table has no row for this id, so an existing
                    // row is neither duplicated nor overwritten. Its state starts as "false",
                    // which getView shows as in progress.
                    if (!downloadDao.hasVideo(Integer.valueOf(videoId))) {
                        DownLoadVideo downLoadVideo = new DownLoadVideo();
                        downLoadVideo.setDuiaId(duiaId);
                        downLoadVideo.setTitle(videoName);
                        downLoadVideo.setSkuId(sku);
                        downLoadVideo.setDiccodeId(diccodeId);
                        downLoadVideo.setDiccodeName(diccodeName);
                        downLoadVideo.setCourseId(courseId);
                        downLoadVideo.setVideoSize(videoSize);
                        downLoadVideo.setVideoPath(videoSourceUrl);
                        downLoadVideo.setLecturePath(lecturePath);
                        downLoadVideo.setUserId(userId);
                        downLoadVideo.setIsSavedSD(true);
                        downLoadVideo.setFilePath(savePath);
                        downLoadVideo.setUu(uuid);
                        downLoadVideo.setVu(vu);
                        downLoadVideo.setDownloadState("false");
                        downLoadVideo.setChapterId(mLecture.getChapterId());
                        downLoadVideo.setCoursePicPath(coursePicUrl);
                        // Chapter order and name are stored only in chapter mode, and only when
                        // the chapter lookup finds a chapter.
                        if (userInfo.isShowChapterName()) {
                            int order = videoListDao.getChapterOrder2(mLecture, activity);
                            Video.Chapters chapter = videoListDao.findChapterByLecture(activity, duiaId);
                            if (chapter != null) {
                                chapterName = chapter.getChapterName();
                                downLoadVideo.setMyChapterId(order);
                                downLoadVideo.setChapterName(chapterName);
                            }
                        }
                        downLoadVideo.setVideoLength(lectures.get(position).videoLength);
                        downLoadVideo.setStudyNum(lectures.get(position).studyNum);
                        downloadDao.insert(downLoadVideo);
                    }

                    // The handout download, the selection record, the downloadsize preference and
                    // tracking happen only for a newly added task.
                    downloadHandoutPdf(position);
                    selectedPositions.add(position);
                    PreferenceUtils.setInt(activity, "downloadsize",
                            selectedPositions.size());
                    TrackReporter.addTrackVideoDownload(userInfo.getUserId(), videoId, diccodeName, userInfo.getSkuId(), lectures.get(position).getType());
                } else if (flag_addDownloadTask == 2) {
                    // For an existing task, the toast depends on whether the table marks the video
                    // as already downloaded.
                    if (downloadDao.isDownloaded(Integer.valueOf(videoId))) {
                        ToastUtils.showToast(activity, activity.getString(ResourceIds.StringIds.cache_video_down), Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.showToast(activity, activity.getString(ResourceIds.StringIds.cache_video_exits), Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtils.showToast(activity, activity.getString(ResourceIds.StringIds.cache_video_exception), Toast.LENGTH_SHORT);
                }
            } else {
                // Same steps as the SD branch, with getVideoDir asked for the app directory and
                // isSavedSD written as false.
                String savePath = CacheFileUtils.getVideoDir(activity, mLecture, false) + "/" + videoId + "";
                CacheFileUtils.createFile(savePath);
                Log.e("Pop_download", "getLeDownloadUrl downloadpath :" + savePath + " videourl：" + videoUrl + "" + sku + " userid：" + userId);
                try {
                    flag_addDownloadTask = downloadManager.addNewDownload(videoId, videoId, videoUrl, videoName, savePath, true,
                            false, null, lecturePath, String.valueOf(diccodeId), sku, diccodeId,
                            courseId, diccodeName, coursePicUrl, videoSize, flag);
                } catch (DbException e) {
                    Log.e("Pop_download", "addNewDownload" + e.getMessage());
                    flag_addDownloadTask = 0;
                }
                if (flag_addDownloadTask == 1) {
                    Toast toast = Toast.makeText(activity, "成功添加到缓存列表~", Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                    if (!downloadDao.hasVideo(Integer.valueOf(videoId))) {
                        DownLoadVideo downLoadVideo = new DownLoadVideo();
                        downLoadVideo.setDuiaId(duiaId);
                        downLoadVideo.setTitle(videoName);
                        downLoadVideo.setSkuId(sku);
                        downLoadVideo.setDiccodeId(diccodeId);
                        downLoadVideo.setDiccodeName(diccodeName);
                        downLoadVideo.setCourseId(courseId);
                        downLoadVideo.setVideoSize(videoSize);
                        downLoadVideo.setVideoPath(videoSourceUrl);
                        downLoadVideo.setLecturePath(lecturePath);
                        downLoadVideo.setUserId(userId);
                        downLoadVideo.setIsSavedSD(false);
                        downLoadVideo.setFilePath(savePath);
                        downLoadVideo.setUu(uuid);
                        downLoadVideo.setVu(vu);
                        downLoadVideo.setDownloadState("false");
                        downLoadVideo.setChapterId(mLecture.getChapterId());
                        downLoadVideo.setCoursePicPath(coursePicUrl);

                        if (userInfo.isShowChapterName()) {
                            int order = videoListDao.getChapterOrder2(mLecture, activity);
                            Video.Chapters chapter = videoListDao.findChapterByLecture(activity, duiaId);
                            if (chapter != null) {
                                chapterName = chapter.getChapterName();
                                downLoadVideo.setMyChapterId(order);
                                downLoadVideo.setChapterName(chapterName);
                            }
                        }
                        downLoadVideo.setVideoLength(lectures.get(position).videoLength);
                        downLoadVideo.setStudyNum(lectures.get(position).studyNum);
                        downloadDao.insert(downLoadVideo);
                    }

                    downloadHandoutPdf(position);
                    selectedPositions.add(position);
                    PreferenceUtils.setInt(activity, "downloadsize",
                            selectedPositions.size());
                    TrackReporter.addTrackVideoDownload(userInfo.getUserId(), videoId, diccodeName, userInfo.getSkuId(), lectures.get(position).getType());
                } else if (flag_addDownloadTask == 2) {

                    if (downloadDao.isDownloaded(Integer.valueOf(videoId))) {
                        ToastUtils.showToast(activity, activity.getString(ResourceIds.StringIds.cache_video_down), Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.showToast(activity, activity.getString(ResourceIds.StringIds.cache_video_exits), Toast.LENGTH_SHORT);
                    }

                } else {
                    ToastUtils.showToast(activity, activity.getString(ResourceIds.StringIds.cache_video_exception), Toast.LENGTH_SHORT);
                }
            }
            // Free space is checked in the location that matches the storage choice. The low-space
            // warning appears whatever the outcome of the add above.
            if (saveToSd) {
                // 检查可用空间，小于500M提示
                double availableStorageMb = StorageUtils.getAppDirAvailableMb(activity);
                if (availableStorageMb < 500) {
                    ToastUtils.showToast(activity, activity.getString(ResourceIds.StringIds.cache_size_less_500), Toast.LENGTH_LONG);
                }
            } else {
                // 检查可用空间，小于500M提示
                double availableStorageMb = StorageUtils.getAvailableStorageMb();
                if (availableStorageMb < 500) {
                    ToastUtils.showToast(activity, activity.getString(ResourceIds.StringIds.cache_size_less_500), Toast.LENGTH_LONG);
                }
            }
            // Same badge rule as the constructor, applied after the new task.
            if (countView != null) {
                if (downloadManager.getTaskCount() > 0) {
                    countView.setVisibility(View.VISIBLE);
                    if (downloadManager.getTaskCount() > 99)
                        countView.setText("99+");
                    else
                        countView.setText(downloadManager.getTaskCount() + "");
                } else {
                    countView.setVisibility(View.INVISIBLE);
                }
            }
            // Redraws the rows so the new task's state label appears.
            lectureAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取时间戳后进行乐视下载
     *
     * @param lecture
     * @param saveToSd
     * @param position
     */
    private void fetchTimestampThenDownload(final Video.Lecture lecture, final boolean saveToSd, final int position) {
        // Stores local time minus server time as the offset, e.g. local 10,000 and server 8,000
        // give 2,000, then retries downloadLeVideo, which now takes the signing path. A failed
        // call, an empty body or a non-zero state ends with no download and no fallback.
        Call<BaseModle<TimestampBean>> call = ServiceFactory.getSignedService(activity).getTimestamp();
        call.enqueue(new Callback<BaseModle<TimestampBean>>() {
            @Override
            public void onResponse(Call<BaseModle<TimestampBean>> call, Response<BaseModle<TimestampBean>> response) {
                BaseModle<TimestampBean> timeBean = response.body();
                if (timeBean != null) {
                    if (timeBean.getState() == 0) {
                        long oldTime = timeBean.getResInfo().getTimestamp();
                        long newTime = System.currentTimeMillis();
                        PreferenceUtils.setLong(activity, "letimestamp", newTime - oldTime);
                        downloadLeVideo(lecture, saveToSd, position);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModle<TimestampBean>> call, Throwable t) {

            }
        });
    }

    /**
     * 讲义下载
     */

    public void downloadHandoutPdf(final int position) {
        // Handouts go to <external storage>/Android/data/<package>/files/lecture/<lecture id>.pdf,
        // e.g. lecture 1234 becomes .../lecture/1234.pdf.
        pdfDir = Environment.getExternalStorageDirectory() + "/Android/data/"
                + activity.getPackageName() + "/files/lecture/";

        LectureNotes LectureNotes = LectureDao.getInstance().getNotesById(activity, lectures.get(position).getId());

        // A handout that is already cached is moved instead of downloaded. It is copied to the
        // save path, the cache file is deleted, and the record is switched from cached to saved.
        if (LectureNotes != null && LectureNotes.isCache()) {
            FileUtils2.copyFile(LectureNotes.getCachPath(), pdfDir + String.valueOf(lectures.get(position).getId()) + ".pdf");
            FileUtils2.deleteFileIfExists(LectureNotes.getCachPath());
            LectureNotes.setCachPath("");
            LectureNotes.setSavePath(pdfDir + String.valueOf(lectures.get(position).getId()) + ".pdf");
            LectureNotes.setSave(true);
            LectureNotes.setCache(false);
            Log.e("Pop_download", "downloadLecturePdf:" + LectureNotes.getSavePath());
            // 缓存成功，更新缓存数据库
            LectureDao.getInstance().updateNotes(activity, LectureNotes);
            return;
        } else {
            // Otherwise the handout URL is downloaded. The DownloadTask is built with the target
            // directory and the file name, and its saveFile receives the response body.
            Observable<ResponseBody> observable = ServiceFactory.getTuService(activity).downloadFile(lectures.get(position).getLectureHandoutsUrl());
            handoutCallback = new DownloadTask<ResponseBody>(pdfDir, String.valueOf(lectures.get(position).id) + ".pdf") {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSuccess(ResponseBody responseBody) {
                    handleBody(responseBody);
                }

                // Runs on an IO thread, because both subscribeOn and observeOn use Schedulers.io;
                // it touches only files and the database, never views. A LectureNotes record is
                // saved only when a body arrives.
                public void handleBody(ResponseBody responseBody) {
                    if (responseBody != null) {
                        saveFile(responseBody);
                        LectureNotes LectureNotes = new LectureNotes();
                        LectureNotes.setCache(false);
                        LectureNotes.setSave(true);
                        LectureNotes.setId(lectures.get(position).getId());
                        LectureNotes.setSavePath(pdfDir + String.valueOf(lectures.get(position).id) + ".pdf");
                        LectureNotes.setCachPath("");
                        LectureNotes.setChapterid(lectures.get(position).getChapterId());
                        LectureNotes.setCourseId(lectures.get(position).getCourseId());
                        LectureNotes.setLectureName(lectures.get(position).getLectureName());
                        LectureNotes.setUrl(lectures.get(position).getLectureHandoutsUrl());
                        Log.e("Pop_download", "downloadLecturePdf:" + LectureNotes.getSavePath());
                        LectureDao.getInstance().saveNotes(activity, LectureNotes);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("Pop_download", "" + e.toString());
                }

                @Override
                public void onProgress(long total, long current) {

                }
            };
            // The subscriber forwards results to handoutCallback.
            observable.subscribeOn(Schedulers.io()).
                    observeOn(Schedulers.io()).
                    subscribe(new DownloadSubscriber<ResponseBody>(handoutCallback));
        }

    }

    public void refreshUserInfo() {
        // Replaces only userInfo, which later VIP checks, upload-state display and getCount use;
        // the lecture and chapter lists built by loadData stay as they are.
        userInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(activity);
    }

    /**
     * 下载列表适配器
     */
    private class LectureListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionCallback {
        private LayoutInflater inflater;

        public LectureListAdapter() {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // In chapter mode, e.g. 5 lectures in 2 chapters give 5 + 2 = 7 rows.
            if (userInfo != null && userInfo.isShowChapterName()) {
                return itemCount + chapterTitles.size();
            } else {
                return itemCount;
            }
        }

        @Override
        public Object getItem(int postion) {
            // Returns the position itself; the lecture for a row is read from lectures by
            // position.
            return postion;
        }

        @Override
        public long getItemId(int postion) {
            return postion;
        }

        @Override
        public int getViewTypeCount() {
            // Type 0 is a chapter title row and type 1 is a lecture row.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Title rows are position 0 and every chapterPositions entry. Without user info, or
            // outside chapter mode, every row is a lecture.
            if (userInfo != null) {
                if (userInfo.isShowChapterName()) {
                    // 0 为章节标题，1 为讲义条目
                    if (position == 0) {
                        return 0;
                    } else {
                        for (int i = 0; i < chapterPositions.size(); i++) {
                            if (position == chapterPositions.get(i)) {
                                return 0;
                            }
                        }
                        return 1;
                    }
                } else {
                    return 1;
                }
            }
            return 1;
        }

        @Override
        public boolean isPinnedPosition(int position) {
            // Position 0 is pinned even outside chapter mode, where it is a lecture row.
            return position == 0 || getItemViewType(position) == 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Because getViewTypeCount and getItemViewType are both overridden, ListView passes a
            // recycled view only to a row of the same type, so the tag casts below match.
            LectureViewHolder lectureHolder = null;
            TitleViewHolder titleViewHolder = null;
            int type = getItemViewType(position);
            if (convertView == null) {
                switch (type) {
                    case 0:
                        titleViewHolder = new TitleViewHolder();
                        convertView = inflater.inflate(ResourceIds.LayoutIds.download_title_lv_item, parent, false);
                        titleViewHolder.titleView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_video_title);
                        convertView.setTag(titleViewHolder);
                        break;

                    case 1:
                        lectureHolder = new LectureViewHolder();
                        convertView = inflater.inflate(ResourceIds.LayoutIds.download_lv_item, parent, false);
                        lectureHolder.titleView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_video_title);
                        lectureHolder.stateView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_show_downloadCacheState);
                        lectureHolder.stateIcon = (ImageView) convertView.findViewById(ResourceIds.IdRes.iv_video_state_1);
                        lectureHolder.sizeView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_download_size);
                        convertView.setTag(lectureHolder);
                        break;
                }
            } else {
                switch (type) {
                    case 0:
                        titleViewHolder = (TitleViewHolder) convertView.getTag();
                        break;
                    case 1:
                        lectureHolder = (LectureViewHolder) convertView.getTag();
                        break;
                }
            }

            switch (type) {
                case 0:
                    // Row 0 takes title 0, and the row at chapterPositions.get(j) takes title j +
                    // 1; e.g. with positions [4, 7], row 4 shows title 1.
                    if (position == 0) {
                        titleViewHolder.titleView.setText(chapterTitles.get(0));
                    } else {
                        for (int j = 0; j < chapterPositions.size(); j++) {
                            if (position == chapterPositions.get(j)) {
                                titleViewHolder.titleView.setText(chapterTitles.get(j + 1));
                                break;
                            }
                        }
                    }
                    break;
                case 1:
                    lectureHolder.titleView.setText(lectures.get(position).lectureName);
                    // State is read from the download table by lecture id; a value of "1" is
                    // displayed like a lecture that is not cached.
                    String queryDownloadState = downloadDao.queryDownloadState(lectures.get(position).getId());
                    // Watched state comes from UploadDao only for a logged-in user with an id
                    // above 0. An isFinish of 1 gives the first icon and color; any other record,
                    // or no record, gives the second.
                    if (userInfo.getUserId() > 0) {
                        UploadBean mUpload = UploadDao.getInstance().findUpload(lectures.get(position).getId(), userInfo.getUserId(), activity);
                        if (mUpload != null) {
                            if (mUpload.getIsFinish() == 1) {
                                lectureHolder.stateIcon.setImageResource(ResourceIds.DrawableRes2.xiazai_1_3x);
                                lectureHolder.titleView.setTextColor(activity.getResources().getColor(ResourceIds.Color2.pop_down_videoname_yikan_tv));
                            } else {
                                lectureHolder.stateIcon.setImageResource(ResourceIds.DrawableRes2.xiazai_2_3x);
                                lectureHolder.titleView.setTextColor(activity.getResources().getColor(ResourceIds.Color2.pop_down_videoname_weikan_tv));
                            }
                        } else {
                            lectureHolder.stateIcon.setImageResource(ResourceIds.DrawableRes2.xiazai_2_3x);
                            lectureHolder.titleView.setTextColor(activity.getResources().getColor(ResourceIds.Color2.pop_down_videoname_weikan_tv));
                        }
                    } else {
                        lectureHolder.stateIcon.setImageResource(ResourceIds.DrawableRes2.xiazai_2_3x);
                        lectureHolder.titleView.setTextColor(activity.getResources().getColor(ResourceIds.Color2.pop_down_videoname_weikan_tv));
                    }

                    if ("".equals(queryDownloadState)) {
                        //未缓存
                        lectureHolder.stateView.setVisibility(View.GONE);
                        lectureHolder.sizeView.setVisibility(View.VISIBLE);

                    } else if ("true".equals(queryDownloadState)) {
                        //已缓存
                        lectureHolder.stateView.setVisibility(View.VISIBLE);
                        lectureHolder.sizeView.setVisibility(View.GONE);
                        lectureHolder.stateView.setTextColor(activity.getResources().getColor(ResourceIds.Color2.video_state_yilixian_bg));
                        lectureHolder.stateView.setText("");
                    } else if ("false".equals(queryDownloadState)) {
                        //正在缓存
                        lectureHolder.stateView.setVisibility(View.VISIBLE);
                        lectureHolder.sizeView.setVisibility(View.GONE);
                        lectureHolder.stateView.setText("");
                        lectureHolder.stateView.setTextColor(activity.getResources().getColor(ResourceIds.Color2.video_state_dowing_bg));
                    } else if ("1".equals(queryDownloadState)) {
                        lectureHolder.stateView.setVisibility(View.GONE);
                        lectureHolder.sizeView.setVisibility(View.VISIBLE);
                    }

                    // An empty video size hides the size label after the state rules above have
                    // run, overriding them.
                    if (TextUtils.isEmpty(lectures.get(position).getVideoSize())) {
                        lectureHolder.sizeView.setVisibility(View.GONE);
                    }
                    break;
            }
            return convertView;
        }
    }

    private class TitleViewHolder {
        /**
         * Title text of a chapter header row.
         */
        TextView titleView;
    }

    private class LectureViewHolder {
        /**
         * Caches the four views of a lecture row, so a recycled row skips findViewById.
         */
        TextView titleView;
        TextView stateView;
        ImageView stateIcon;
        TextView sizeView;
    }
}
