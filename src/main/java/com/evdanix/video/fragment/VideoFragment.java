/*
 * Shows one course's lectures grouped by chapter, with optional chapter header rows that pin at
 * the top, a bar for resuming the last played video, and each lecture's offline download state.
 * onAttach requires the host activity to implement DataReadyListener, and onCreate takes the
 * course and dic code ids from the current UserVideoInfo. onCreateView builds the download DAOs
 * and views, then initData draws any cached course through logic and fetches fresh data with
 * getCourseForNet. A successful fetch is saved through VideoDao, then logic rebuilds the lists
 * that LectureAdapter reads directly, and restoreVideoData matches earlier downloads to the new
 * chapters. onResume registers a DownloadManager listener that redraws the rows, and onPause
 * clears it.
 */
package com.evdanix.video.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.evdanix.video.ResourceIds;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.bean.BaseModle;
import com.evdanix.video.bean.DownLoadCourse;
import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.PlayRecords;
import com.evdanix.video.bean.PlayState;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.db.CourseDao;
import com.evdanix.video.db.DownloadCourseDao;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.db.GenericOrmDao;
import com.evdanix.video.db.PlayRecordManager;
import com.evdanix.video.db.PlayStateManager;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.download.DownloadManager;
import com.evdanix.video.handler.ServiceFactory;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.FileUtils2;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.utils.VideoNavigator;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.video.view.PinnedSectionListView;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 视频列表页面
 */
public class VideoFragment extends RxFragment {

    /**
     * Host activity, stored in onAttach; it is the Context for every DAO call, dialog and toast
     * here.
     */
    private Activity mContext;

    /**
     * courseid and diccodeid are copied from the current user info in onCreate; onResume writes
     * each non-zero value back, so this fragment's course becomes the current one again after the
     * user returns.
     */
    private int courseid = 0;
    private int diccodeid = 0;
    private UserVideoInfo userInfo;

    private ListView lv_video_01;
    private TextView tv_whereStudy;

    private ImageView conn_error_img; //没有网络连接时的刷新按钮
    /**
     * Chapters of the loaded Video; logic replaces the list on each run.
     */
    private List<Video.Chapters> videoList;

    /**
     * Example: chapter A has 3 lectures, chapter B has 2, headers shown; rows are [A-head, A0, A1,
     * A2, B-head, B0, B1] and countList is [4, 7]. The last entry is always one past the end.
     */
    private List<Integer> countList; // 下一章标题在列表中的位置
    /**
     * Lectures in all non-empty chapters; getCount adds header rows to this when headers are
     * shown.
     */
    private int count; //总lecture数

    private LectureAdapter adapter;
    private DownloadVideoDao downLoadVideoDao;
    private DownloadCourseDao downLoadCourseDao;
    /**
     * Resume bar; refreshStates shows it only while a current play record exists.
     */
    private RelativeLayout rl_xuanfu;
    /**
     * One entry per list row, header rows included, so a ListView position indexes it directly.
     */
    private List<Video.Lecture> newLecturesList;
    private List<String> titleList;// 章节标题，放在悬浮项上显示
    private ProgressDialog progressDialog;
    /**
     * The host activity, cast in onAttach; told through onDataOK each time logic finishes.
     */
    private DataReadyListener mListener;
    /**
     * Current course, read by the adapter for the author name and by the share dialog for its
     * title.
     */
    public Video.Course course;
    /**
     * Optional callback that logic calls with the course whenever the course has a title.
     */
    public CourseCallback cp;

    /**
     * Record found by the last refreshStates; the resume bar's click handler reads it.
     */
    PlayRecords playRecords;

    /**
     * Casting here makes a host without DataReadyListener fail at attach time rather than later,
     * when logic calls onDataOK.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.mContext = context;
        try {
            mListener = (DataReadyListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnArticleSelectedListener");
        }
    }

    /**
     * userInfo must be set here because onCreateView's initData, and every later step, reads its
     * ids. ShareSDK is set up before any share dialog can open.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载进来的时候从UserVideoInfoManager的单例中取出来
        userInfo = UserVideoInfoDao.getInstance().getCurrent(mContext);
        videoList = new ArrayList<Video.Chapters>();
        //需要这个id去获取课程
        courseid = userInfo.getCourseId();
        diccodeid = userInfo.getDicCodeId();
        ShareSDK.initSDK(mContext);

    }

    /**
     * Removes the listener set in onResume so that downloads no longer redraw this list while it
     * is paused.
     */
    @Override
    public void onPause() {
        DownloadManager.setListener(null);
        super.onPause();
    }

    /**
     * Re-reads the current user info and puts this fragment's ids back into it, skipping a zero,
     * which means unset. The record is then saved through createOrUpdateEntity. Of the download
     * callbacks, only onDataChanged acts: it redraws the rows so that the new download states
     * show.
     */
    @Override
    public void onResume() {
        userInfo = UserVideoInfoDao.getInstance().getCurrent(mContext);
        if (courseid != 0) {
            userInfo.setCourseId(courseid);
        }
        if (diccodeid != 0) {
            userInfo.setDicCodeId(diccodeid);
        }
        GenericOrmDao.getInstance().createOrUpdateEntity(userInfo, mContext);

        DownloadManager.setListener(new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDataChanged() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDownloadPaused() {

            }

            @Override
            public void onProgress(long cache, long total, boolean completed) {

            }

            @Override
            public void onDownloadFinished() {
            }
        });
        refreshStates();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * The DAOs must exist before initData, because restoreVideoData and the adapter's getView
     * query them. initView must run first as well, because logic uses the list and the error
     * image.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(ResourceIds.LayoutIds.viewpager_video, null);
        //创建管理数据库下载类对象
        downLoadVideoDao = new DownloadVideoDao(mContext);
        downLoadCourseDao = new DownloadCourseDao(mContext);
        initView(view);
        initData();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //初始化View
    private void initView(View view) {
        // The loading dialog opened here stays up until logic, or an error path in
        // getCourseForNet, dismisses it.
        tv_whereStudy = (TextView) view.findViewById(ResourceIds.IdRes.tv_whereStudy);
        rl_xuanfu = (RelativeLayout) view.findViewById(ResourceIds.IdRes.rl_xuanfu);
        conn_error_img = (ImageView) view.findViewById(ResourceIds.IdRes.conn_error_img);

        lv_video_01 = (ListView) view.findViewById(ResourceIds.IdRes.lv_new_video);

        // With these empty lists and count at 0, the adapter made in onActivityCreated reports
        // zero rows until logic fills them.
        newLecturesList = new ArrayList<Video.Lecture>();
        titleList = new ArrayList<String>();
        countList = new ArrayList<Integer>();

        showProgressDialog_SSX(null);
        conn_error_img.setVisibility(View.GONE);
        initErrorRefresh();
    }

    //错误刷新Listener
    private void initErrorRefresh() {
        // Retrying with a network calls getCourseForNet in non-silent mode, so the result always
        // redraws and a failure shows this image again. Without a network, only a toast appears.
        conn_error_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isNetworkAvailable(mContext)) {
                    showProgressDialog_SSX(null);
                    conn_error_img.setVisibility(View.GONE);
                    getCourseForNet(false);
                } else {
                    ToastUtils.showToast(mContext, mContext.getResources().getString(ResourceIds.StringIds.ssx_no_net), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    //初始化数据
    private void initData() {
        // If a course is already stored, it is drawn at once and refreshed silently. If not, the
        // fetch is visible, with the dialog and the error image.
        course = VideoDao.getInstance().findCourse(mContext, userInfo.getDicCodeId(), userInfo.getCourseId());
        if (course != null) {
            logic();
            getCourseForNet(true);
        } else {
            getCourseForNet(false);
        }
    }

    /**
     * Rebuilds the lists behind the adapter from the stored Video and course, then redraws. It
     * also dismisses the dialog, tells the host and cp, refreshes the resume bar and re-sets the
     * click handlers. It can run twice for one load: once for cached data and again after a
     * refresh that changed it.
     */
    public void logic() {
        newLecturesList = new ArrayList<Video.Lecture>();
        titleList = new ArrayList<String>();
        countList = new ArrayList<Integer>();
        videoList = new ArrayList<Video.Chapters>();

        //课程视频列表
        Video resInfo = VideoDao.getInstance().loadVideo(mContext, userInfo);
        videoList = resInfo.getChapters();
        // The course is read again because a fetch may have just saved a newer one.
        course = VideoDao.getInstance().findCourse(mContext, userInfo.getDicCodeId(), userInfo.getCourseId());


        if (course != null && course.getTitle() != null) {
            if (cp != null) {
                cp.onCourseLoaded(course);
            }
        }
        // Resetting count, along with the fresh lists above, keeps a second run from adding onto
        // the first.
        count = 0;
        // Example: if chapter 1 is empty, the next chapter still gets the title 第2章, because
        // titles use the chapter's index rather than the count of headers. countList's entry is
        // then lectures so far, plus headers so far, plus one.
        for (int i = 0; i < videoList.size(); i++) {
            // An empty chapter has no rows to show, so it gets no header, title or countList entry.
            if (videoList.get(i).lectures.size() == 0) continue;
            //记录总节数
            count += videoList.get(i).lectures.size();

            //count节加上已有章数+1
            countList.add(count + titleList.size() + 1);
            //悬浮条显示
            titleList.add("第" + (i + 1) + "章：" + videoList.get(i).chapterName);

            //一章开头显示title:即具体到lecture列表中章开始那一刻，但仅仅显示第一个lecture
            if (userInfo != null && userInfo.isShowChapterName()) {
                // The header row reuses the chapter's first lecture as its backing item, so
                // newLecturesList stays aligned with list positions and getView can read the
                // chapter id of a header row. Empty chapters are skipped above, so every header
                // has such an item.
                newLecturesList.add(videoList.get(i).lectures.get(0));
            }

            // 累加lecture数
            newLecturesList.addAll(videoList.get(i).lectures);
        }
        //设置lv的适配器
        if (adapter == null) {
            // The first build makes the adapter; later builds only redraw, since the adapter reads
            // the fragment's fields and sees the new lists.
            conn_error_img.setVisibility(View.GONE);
            adapter = new LectureAdapter();
            lv_video_01.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        dismissProgressDialog();
        adapter.notifyDataSetChanged();
        // onDataOK is called after the dialog is gone and the list is redrawn.
        mListener.onDataOK();

        refreshStates();
        // Each run installs new listeners in place of the old ones, so they always see the current
        // lists.
        clickThing();
    }

    /**
     * Sets two click paths. A list row opens the player for a result, with progress 0, so that
     * onActivityResult can offer sharing. The resume bar opens the player without a result,
     * starting at the saved progress of the current play record.
     */
    public void clickThing() {

        //item的点击事件
        lv_video_01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //监听listview中的item项 ，
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header rows do nothing. In the countList example, positions 0 and 4 return here;
                // without headers, there are no header rows to skip.
                if (userInfo != null && userInfo.isShowChapterName()) {
                    if (position == 0) {
                        return;
                    } else {
                        for (int i = 0; i < countList.size(); i++) {
                            if (countList.get(i) == position) {
                                return;
                            }
                        }
                    }
                }
                MobclickAgent.onEvent(mContext, "video_play");

                // Positions match newLecturesList because it holds one entry per row, with or
                // without headers.
                Video.Lecture lecture = newLecturesList.get(position);
                //ChapterName
                String chapid = VideoDao.getInstance().getChapterLabel(lecture, mContext);
                // Only a lecture that VideoDao can place in a chapter is opened.
                if (chapid != null) {
                    // progress为0
                    VideoNavigator.startVideoActivityForResult(VideoFragment.this, VideoPlayActivity.class, course, 0, lecture, null, 0L);
                }
            }


        });
        //悬浮item的点击事件
        rl_xuanfu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lecture is built from the play record and the course from userInfo, so both
                // must be present.
                if (playRecords == null) {
                    return;
                }
                if (userInfo == null) {
                    return;
                }

                MobclickAgent.onEvent(mContext, "goon", "首页-轮播视频-继续学习");
                //用播放真实的记录
                Video.Lecture lecture = new Video.Lecture();
                lecture.setId(playRecords.getId1());
                lecture.setCourseId(playRecords.getDicCodeId());
                lecture.setLsVideoId(playRecords.getLsvu());
                lecture.setLsUuId(playRecords.getLsuu());
                lecture.setLectureName(playRecords.getVideoName());

                Video.Course course = VideoDao.getInstance().findCourse(mContext,
                        userInfo.getDicCodeId(), userInfo.getCourseId());
                // startVideoActivity gives no result back, so resuming from the bar never leads to
                // the share dialog.
                if (course != null) {
                    VideoNavigator.startVideoActivity(mContext, VideoPlayActivity.class, course,
                            0, lecture, null, playRecords.getPlay_progress());
                }
            }
        });

    }



    // 更新已经学到的课程
    private void refreshStates() {
        // The text is cleared first, so the name of an old record does not stay when no record is
        // found. This runs on resume, after each logic, and after a play record is matched again.
        tv_whereStudy.setText("");
        playRecords = PlayRecordManager.getInstance().findCurrentRecord(mContext);
        if (playRecords != null) {
            tv_whereStudy.setText("已学到:" + playRecords.getVideoName());
            rl_xuanfu.setVisibility(View.VISIBLE);
        } else {
            rl_xuanfu.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces a dialog that is still showing, so these calls do not stack. HOME and SEARCH are
     * swallowed, while the back key still cancels because the dialog is cancelable. The custom
     * layout is set after show(), and its text defaults to 加载中... when msg is null or empty, as it
     * is from every caller here.
     */
    public void showProgressDialog_SSX(String msg) {

        DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_SEARCH) { // 拦截HOME键、拦截搜索键
                    return true;// 不进行任何操作，就屏蔽了
                } else {
                    return false; // 默认返回 false
                }
            }
        };
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new ProgressDialog(mContext, ResourceIds.StyleRes.MyDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(false);
        progressDialog.setOnKeyListener(keylistener);
        progressDialog.setCancelable(true);
        progressDialog.show();
        View view = View.inflate(mContext, ResourceIds.LayoutIds.dialog_loading_process, null);
        progressDialog.setContentView(view);
        if (msg != null && !msg.equals("")) {
            ((TextView) view.findViewById(ResourceIds.IdRes.tv_show)).setText(msg);
        } else {
            ((TextView) view.findViewById(ResourceIds.IdRes.tv_show)).setText("加载中...");
        }
    }

    /**
     * Does nothing when no dialog is showing, so the error paths can call it more than once.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Runs after onCreateView, so this fresh adapter replaces any adapter that logic set from
     * cached data; it reads the same fields.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new LectureAdapter();
        lv_video_01.setAdapter(adapter);
    }

    /**
     * silent decides how a fetch is shown. When true, there is no dialog and no error image, and
     * logic runs only if saveVideo reports a change. When false, the dialog shows and a failure
     * reveals the retry image. VideoConstants.typeFunction 1 picks one service and any other value
     * the other; both load lectures by course id.
     */
    public void getCourseForNet(final boolean silent) {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            if (!silent) {
                showProgressDialog_SSX(null);
            }
            Observable<BaseModle<Video>> observable;
            if (VideoConstants.typeFunction == 1) {
                // 课程里面播放的视频课程
                observable = ServiceFactory.getDuiaService(getContext()).getCourseLectures(userInfo.getCourseId());

            } else {
                observable = ServiceFactory.getRuhangService(getContext()).getCourseLectures(userInfo.getCourseId());

            }

            Subscriber<BaseModle<Video>> subscriber = new Subscriber<BaseModle<Video>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    if (!silent) {
                        conn_error_img.setVisibility(View.VISIBLE);
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onNext(BaseModle<Video> resultVideoBaseModle) {
                    handleResult(resultVideoBaseModle);

                }

                // 保存服务器返回的课程数据并刷新列表
                public void handleResult(BaseModle<Video> resultVideoBaseModle) {
                    // The server's image is copied into the cover url before saving, so that
                    // stored courses keep a cover for the download screen.
                    if (resultVideoBaseModle.getResInfo() != null && mContext != null) {
                        //VideoModle<Video>类中没有返回CoverImageUrl
                        resultVideoBaseModle.getResInfo().getCourse().
                                setCoverUrl(resultVideoBaseModle.getResInfo().getCourse().getImage());
                        boolean result = VideoDao.getInstance().saveVideo(mContext, resultVideoBaseModle.getResInfo());
                        //有数据更新才执行
                        if (result) {
                            // The current play record may point to a lecture that the new data
                            // dropped. In that case, the record is matched again from the sku,
                            // course and dic code ids, and the resume bar is refreshed.
                            PlayRecords playRecords = PlayRecordManager.getInstance().findCurrentRecord(mContext);

                            //播放记录对应的章节已不存在时，重新匹配播放记录
                            if (playRecords != null) {
                                Video.Chapters cha = VideoDao.getInstance().findChapterByLecture(mContext, playRecords.getId1());
                                if (cha == null) {
                                    PlayRecordManager.getInstance().saveMatchingRecord(mContext, userInfo.getSkuId(),
                                            userInfo.getCourseId(), userInfo.getDicCodeId());
                                    refreshStates();
                                }
                            }

                        }
                        // Example: with a cached course and unchanged server data (silent true,
                        // result false), nothing is redrawn; a visible fetch always redraws.
                        if (!silent || result)
                            logic();
                        // Runs after every successful save, whether or not the data changed; the
                        // restored flags keep the real work to once per course.
                        restoreVideoData();

                    }
                }
            };


            // The request runs on the IO scheduler and delivers on the main thread.
            // bindToLifecycle ends the subscription at the matching lifecycle event, so no result
            // reaches a fragment that has been torn down.
            observable.subscribeOn(Schedulers.io())
                    .compose(this.<BaseModle<Video>>bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        } else {
            if (!silent) {
                conn_error_img.setVisibility(View.VISIBLE);
                dismissProgressDialog();
            }
        }
    }

    // 还原之前缓存的下载数据
    private void restoreVideoData() {
        // A dic code id of -1 means downloads are keyed by course id. Each downloaded video is
        // looked up in the freshly saved lectures: a video that is found gets its chapter and
        // order updated, and one that is not found has its file and record deleted. The restored
        // flag is then set, so this pass runs once per key.
        if (userInfo.getDicCodeId() != -1) {
            boolean isRestored = downLoadCourseDao.isRestoredByDicCode(userInfo.getDicCodeId());
            if (!isRestored) {
                List<DownLoadVideo> videos = downLoadVideoDao.getDownloadedByDiccode(userInfo.getDicCodeId());
                for (DownLoadVideo v : videos) {
                    //从lectur表中查找，并判断是否有Chpters,并刷新数据库中Chapters的值
                    int order = VideoDao.getInstance().getChapterOrderById(v.getDuiaId(), mContext);
                    Video.Chapters chapters = VideoDao.getInstance().findChapterByLecture(mContext, v.getDuiaId());

                    if (chapters != null) {
                        downLoadVideoDao.updateChapter(v.getDuiaId(), chapters, order);
                        continue;
                    } else {
                        //删掉不合法也就是过期的视频数据
                        FileUtils2.deleteFileIfExists(downLoadVideoDao.queryFilePath(v.getDuiaId()));
                        downLoadVideoDao.deleteVideoAndUpdateDiccode(v.getDuiaId(), userInfo.getDicCodeId());
                    }
                }
                // mark 标记
                downLoadCourseDao.markRestoredByDicCode(userInfo.getDicCodeId(), true);
            }
        } else {
            boolean isRestored = downLoadCourseDao.isRestoredByCourseId(userInfo.getCourseId());
            if (!isRestored) {
                List<DownLoadVideo> videos = downLoadVideoDao.getDownloadedByCourse(userInfo.getCourseId());
                for (DownLoadVideo v : videos) {
                    int order = VideoDao.getInstance().getChapterOrderById(v.getDuiaId(), mContext);
                    //从lectur表中查找，并判断是否有Chpters
                    Video.Chapters chapters = VideoDao.getInstance().findChapterByLecture(mContext, v.getDuiaId());
                    if (chapters != null) {
                        downLoadVideoDao.updateChapter(v.getDuiaId(), chapters, order);
                        continue;
                    }
                    FileUtils2.deleteFileIfExists(downLoadVideoDao.queryFilePath(v.getDuiaId()));
                    downLoadVideoDao.deleteVideoAndUpdateCourse(v.getDuiaId(), userInfo.getCourseId());
                }
                downLoadCourseDao.markRestoredByCourseId(userInfo.getCourseId(), true);
            }
        }


        //更新下载课程的封面
        DownLoadCourse c = null;
        if (userInfo.getDicCodeId() != -1) {
            c = downLoadCourseDao.getByDicCode(userInfo.getDicCodeId());
        } else {
            c = downLoadCourseDao.getByCourseId(userInfo.getCourseId());
        }
        if (c != null) {
            Video.Course newC = null;
            if (userInfo.getDicCodeId() != -1) {
                //先从数据库中把最新的封面url获取得到，看是否过期
                newC = CourseDao.getInstance().getCourseByDicCode(mContext, userInfo.getDicCodeId());
                if (newC != null) {
                    // Only a changed cover url is written; a course without one (no image from the
                    // server) keeps the stored picture, as in the course-id branch.
                    if (newC.getCoverUrl() != null && !newC.getCoverUrl().equals(c.getPicpath())) {
                        downLoadCourseDao.updatePicPath(userInfo.getDicCodeId(), newC.getCoverUrl());
                    }
                }
            } else {
                newC = CourseDao.getInstance().getCourseById(mContext, userInfo.getCourseId());
                if (newC != null) {
                    if (newC.getCoverUrl() != null) {
                        if (!newC.getCoverUrl().equals(c.getPicpath())) {
                            downLoadCourseDao.updatePicPath(userInfo.getCourseId(), newC.getCoverUrl());
                        }
                    }

                }
            }
        }
    }

    /**
     * Reads the fragment's lists and count live, never copies of them. Type 0 is a chapter header
     * and type 1 is a lecture, and the pinned-section callback lets the list keep header rows on
     * top.
     */
    private class LectureAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionCallback {
        private LayoutInflater mInflater;

        public LectureAdapter() {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // 这个count其实是总lecture数，所以要加上悬浮条的数
        @Override
        public int getCount() {
            // Without user info, no headers are counted, the same as when chapter names are off.
            if (userInfo == null) {
                return count;
            } else {
                if (userInfo.isShowChapterName()) {
                    // With headers shown, the row count is lectures plus one header per non-empty
                    // chapter, the same length as newLecturesList.
                    return count + titleList.size();
                } else {
                    return count;
                }

            }
        }

        /**
         * In the countList example, positions 0 and 4 give type 0 and every other position gives
         * 1. The final entry, 7, is past the last row and never matches.
         */
        @Override
        public int getItemViewType(int position) {
            int type = 0;
            if (userInfo != null && userInfo.isShowChapterName()) {
                if (position == 0) {
                    return 0;
                } else {
                    for (int i = 0; i < countList.size(); i++) {
                        if (position == countList.get(i)) {
                            return type;
                        }
                    }
                    type = 1;
                }
            } else {
                type = 1;
            }
            return type;
        }

        /**
         * Two types make the ListView recycle header and lecture views separately, so the tag cast
         * in getView always finds the right holder class.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }


        /**
         * Builds or reuses the holder that fits the row type, then fills it in. A header takes
         * titleList[0] at position 0, and titleList[i+1] where position equals countList[i]. A
         * lecture row shows its name, its length, study count and size, and its download state.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LectureViewHolder holder = null;
            TitleViewHolder titleholder = null;

            //得到type
            int type = getItemViewType(position);
            if (convertView == null) {
                switch (type) {
                    case 0: {
                        titleholder = new TitleViewHolder();
                        convertView = mInflater.inflate(ResourceIds.LayoutIds.video_title_lv_item, parent, false);
                        titleholder.titleView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_video_title);
                        titleholder.chapterIcon = (ImageView) convertView.findViewById(ResourceIds.IdRes.iv_show_chapter);
                        convertView.setTag(titleholder);
                    }
                    break;
                    case 1: {
                        holder = new LectureViewHolder();
                        convertView = mInflater.inflate(ResourceIds.LayoutIds.video_lv_item, parent, false);
                        holder.titleText = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_video_title);
                        holder.coverImage = (ImageView) convertView.findViewById(ResourceIds.IdRes.itemImage);
                        holder.stateIcon = (ImageView) convertView.findViewById(ResourceIds.IdRes.itemImageState);
                        holder.cacheStateText = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_show_videoCacheState);
                        holder.infoText = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_item);
                        holder.sizeText = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_videoitem_size);
                        convertView.setTag(holder);
                    }
                    break;
                }
            } else {
                switch (type) {
                    case 0: {
                        titleholder = (TitleViewHolder) convertView.getTag();
                    }
                    break;
                    case 1: {
                        holder = (LectureViewHolder) convertView.getTag();
                    }
                }
            }
            switch (type) {
                case 0: {
                    if (position == 0) {
                        titleholder.titleView.setText(titleList.get(0));
                    } else {
                        for (int i = 0; i < countList.size(); i++) {
                            if (position == countList.get(i)) {
                                titleholder.titleView.setText(titleList.get(i + 1));
                            }
                        }
                    }
                    // The finished-chapter icon needs a logged-in user (userId above 0) and a
                    // chapter state with IsSeeFinish 1. The chapter id comes from the chapter's
                    // first lecture, which backs the header row.
                    if (userInfo.getUserId() > 0) {
                        PlayState.PlayStateChapterByUser stateChapter = PlayStateManager.getInstance().findChapterState(mContext, newLecturesList.get(position).getChapterId());
                        if (stateChapter != null) {
                            if (stateChapter.getIsSeeFinish() == 1) {
                                titleholder.chapterIcon.setVisibility(View.VISIBLE);
                            } else {
                                titleholder.chapterIcon.setVisibility(View.GONE);
                            }
                        } else {
                            titleholder.chapterIcon.setVisibility(View.GONE);
                        }
                    } else {
                        titleholder.chapterIcon.setVisibility(View.GONE);
                    }
                }
                break;
                case 1: {
                    String videoTitle = newLecturesList.get(position).lectureName;
                    String videoTeacherName = course.getAuthorName();
                    String videoHour = newLecturesList.get(position).videoLength;
                    int studyNum = newLecturesList.get(position).getStudyNum();
                    holder.titleText.setText(videoTitle);
                    holder.infoText.setText(videoHour + " | " + studyNum + "人学习");
                    String videoSize = newLecturesList.get(position).videoSize;
                    // A null or empty size leaves the size text blank rather than showing a bare
                    // M.
                    if (videoSize != null && !videoSize.equals("")) {
                        holder.sizeText.setText(videoSize + "M");
                    } else {
                        holder.sizeText.setText("");
                    }
                    //设置默认
                    holder.coverImage.setImageResource(ResourceIds.DrawableRes2.video_bofang2x);
                    holder.stateIcon.setVisibility(View.VISIBLE);
                    //已经被加入缓存记录列表
                    String r = downLoadVideoDao.queryDownloadState(newLecturesList.get(position).id);
                    if (TextUtils.isEmpty(r) || "".equals(r) || "1".equals(r)) {
                        holder.cacheStateText.setVisibility(View.INVISIBLE);
                    } else if ("true".equals(r)) {
                        holder.cacheStateText.setVisibility(View.VISIBLE);
                        holder.cacheStateText.setBackgroundResource(ResourceIds.DrawableRes2.cache_state_bg);
                        holder.cacheStateText.setText("已离线");
                        holder.coverImage.setImageResource(ResourceIds.DrawableRes2.yilixian2x);
                        holder.stateIcon.setVisibility(View.GONE);
                    } else if ("false".equals(r)) {
                        holder.cacheStateText.setVisibility(View.VISIBLE);
                        holder.cacheStateText.setBackgroundResource(ResourceIds.DrawableRes2.cache_state_dowing_bg);
                        holder.cacheStateText.setText("离线中");
                    }

                }
                break;
            }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // A row's id is simply its position, since the rows are rebuilt by position on every
            // logic run.
            return position;
        }

        @Override
        public Object getItem(int position) {
            // For a header row, this is the chapter's first lecture.
            return newLecturesList.get(position);
        }

        @Override
        public boolean isItemViewPinned(int position) {
            // The first row and every header row pin, so the header that stays on top shows the
            // current chapter's title.
            return position == 0 || getItemViewType(position) == 0;
        }
    }

    /**
     * Holders are stored in the row's tag so that a recycled view skips the findViewById lookups.
     */
    private class TitleViewHolder {
        TextView titleView;
        ImageView chapterIcon;
    }

    private class LectureViewHolder {
        TextView titleText;
        ImageView coverImage;
        ImageView stateIcon;
        TextView cacheStateText;
        TextView infoText;
        TextView sizeText;
    }

    /**
     * Set cp before logic runs if the course should be reported on the first load.
     */
    public void setCp(CourseCallback cp) {
        this.cp = cp;
    }

    public interface CourseCallback {
        public void onCourseLoaded(Video.Course course);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 is handled; any other result is ignored.
        switch (resultCode) {
            case 2:
                // Result code 2 with sharing enabled offers the share dialog. The chapter name is
                // passed on, but the shared title is built from the course alone.
                // the study screen's CAN_SHARE is the online parameter the player reads too
                if (data != null && "true".equals(ParamManager.getInstance().getParam(mContext, "CAN_SHARE"))) {
                    String chaname = data.getStringExtra("chaptername");
                    showShareDialog(chaname);
                }
                break;
        }
    }

    /**
     * Built once and reused; each showShareDialog call gives it a new content view and new button
     * handlers.
     */
    private AlertDialog dialog;

    /**
     * Does nothing without a context. The content is set after show(), and the last
     * setCanceledOnTouchOutside call wins, so an outside touch does not close the dialog. OK
     * shares a title built from the course title and a course link made from courseid and the app
     * type, with handler receiving the share outcome.
     */
    private void showShareDialog(String chaname) {
        if (mContext == null)
            return;

        if (dialog == null) {
            dialog = new AlertDialog.Builder(mContext).create();
        }
        dialog.setCanceledOnTouchOutside(true);
        View dialogView = LayoutInflater.from(mContext).inflate(
                ResourceIds.LayoutIds.dialog_gotoshare, null);
        dialog.show();
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);

        TextView cancle = (TextView) dialogView
                .findViewById(ResourceIds.IdRes.tv_dialog_cancel);
        TextView ok = (TextView) dialogView
                .findViewById(ResourceIds.IdRes.tv_dialog_ok);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String title = "【最新高清】《" + course.getTitle() + "》";
                CommonUtils.showShareDefault(mContext.getApplicationContext(), title,
                        "http://www.courses.example/mobile/showCourse/" + courseid + "?appType=" + VideoUtils.getInstance().getAppType(mContext), handler);
            }
        });
    }

    /**
     * Runs on the thread that created the fragment. Messages with code 2184 show the WeChat toast;
     * any other code is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 微信未安装或版本过低
            if (msg.what == 2184) {
                Toast.makeText(mContext.getApplicationContext(), "目前您的微信版本过低或未安装微信，需要安装微信才能使用", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Reacts only to connectivity changes. When an available network is not of type WIFI, it shows
     * a long warning toast.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectMgr = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                    if (!"WIFI".equals(activeNetInfo.getTypeName())) {
                        ToastUtils.showToast(mContext,
                                getString(ResourceIds.StringIds.allow234_warn4), Toast.LENGTH_LONG);
                    }
                }
            }
        }
    };

    /**
     * Required of the host activity by onAttach; onDataOK is called at the end of every logic run.
     */
    public interface DataReadyListener {
        public void onDataOK();
    }

}
