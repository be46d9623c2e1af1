/*
 * Lists the videos already downloaded for one course, or for one dictionary-code group when the
 * intent carries a diccodeId, and lets the user play them, multi-select or swipe to delete them,
 * add downloads through a popup, and compare cache size with free storage in a footer.
 * initResources must run before initOpration, because it reads the ids, creates the DAOs and saves
 * the user video info that initOpration relies on. The local, offline, error and server-result
 * paths all end in addDownloadData followed by a new HasCacheAdapter. The row list `list` is the
 * shared state: clicks toggle its selection flags, while deletes and completed downloads rebuild
 * it.
 */
package com.evdanix.video.cache;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.video.ResourceIds;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.base.BaseActivity;
import com.evdanix.video.bean.BaseModle;
import com.evdanix.video.bean.DownLoadCourse;
import com.evdanix.video.bean.DownLoadVideo;
import com.evdanix.video.bean.LectureNotes;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.evdanix.video.callback.DownloadCallback;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.db.CourseDao;
import com.evdanix.video.db.DownloadCourseDao;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.db.GenericOrmDao;
import com.evdanix.video.db.LectureDao;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.download.DownloadInfo;
import com.evdanix.video.download.DownloadManager;
import com.evdanix.video.download.DownloadService;
import com.evdanix.video.handler.ServiceFactory;
import com.evdanix.video.utils.CacheFileUtils;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.FileUtils2;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.SettingPrefs;
import com.evdanix.video.utils.StorageUtils;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.video.videoplay.PlayerUtils;
import com.evdanix.video.view.ForceSharePopWindow;
import com.evdanix.video.view.DownloadPopupWindow;
import com.evdanix.video.view.Pop_complain;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mars.xlog.Log;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 缓存过的视频 activity
 */
@NBSInstrumented
public class NewHasCacheActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * List with a swipe-to-delete menu on each row; its adapter stays null until the first data
     * load, which the click handlers check before redrawing.
     */
    private SwipeMenuListView lv_newcache;
    public DownloadVideoDao downLoadVideoDao;
    public VideoDao videoListDao;
    public int chapterId = 0;
    private HasCacheAdapter hasCacheAdapter;
    private TextView bar_title, tv_bar_right, back_title;
    private ImageView iv_bar_right;
    private TextView delete, select_all;
    private LinearLayout edit_ll;
    private LinearLayout action_bar_back;
    private RelativeLayout linetop;
    /**
     * Whether the select-all button currently means "cancel". It is set by the select-all button,
     * by item taps that select or clear every video, and reset to false after a completed download
     * rebuilds the list.
     */
    private boolean is_select_all = false;
    private ProgressBar foot_progress;
    private TextView cache_size_text;
    private RelativeLayout rl_addnewvideo;
    public String chapterRank = null;
    private Context mAppContext;
    /**
     * Stored user video info, stamped in initResources with the current courseId and dicCodeId.
     * Its isShowChapterName flag decides whether chapter header rows are built and whether a
     * chapter label is passed to the player.
     */
    private UserVideoInfo uvi;
    //是否有sd卡
    public boolean hasExtSDCard = false;

    private DownloadManager downloadManager;
    /**
     * Download callback whose two methods ignore their input; onResume hands it to the download
     * manager as the observer while this screen is active.
     */
    private static final DownloadCallback NO_OP_OBSERVER = new DownloadCallback() {
        @Override
        public void onFailed(String str) {

        }

        @Override
        public void onUpdate(DownloadInfo downloadInfo) {

        }
    };
    /**
     * Holds the per-group "restored" flags. restoreVideoData sets them, and initOpration reads
     * them to choose between a local-only load and a network fetch.
     */
    private DownloadCourseDao downLoadCourseDao;
    //下载pop
    private DownloadPopupWindow download_PopWindow;
    /**
     * Downloaded videos in the order returned by the DAO, rebuilt by addDownloadData. Its size
     * equals the number of video rows in `list`, which the select-all check relies on, and
     * locateVideo returns indexes into it rather than into `list`.
     */
    private List<DownLoadVideo> downLoadVideoListlist;
    /**
     * -1 when the intent has no diccodeId; that value switches every query and restore step to the
     * courseId-based variants.
     */
    public int diccodeId;
    public int courseId;
    public int sku;
    /**
     * Title of the course found in initResources, or "" when no course matches.
     */
    public String diccodeName = "";
    public String coursepicurl = "";
    /**
     * Static and recomputed by initResources from the online parameter; the initial expression
     * evaluates to 0.
     */
    public static long Share_Interval = 0 * 60 * 1000;
    /**
     * Either 0 or 1, derived from the online "datares" parameter, and passed to startDownload when
     * onResume resumes a pending download.
     */
    private int datares = 0;
    /**
     * Rows shown by the adapter: type 0 is a video row, type 1 a chapter header that carries the
     * first video of its chapter so it can print the chapter number and name.
     */
    private List<CacheItem> list;
    private Dialog feedBackDialog;
    private ForceSharePopWindow mPopForceShare;
    public Pop_complain pop_complain;
    int screenHeight;

    /**
     * Reports the post-create event to the tracing engine, then continues the normal lifecycle.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getSimpleName());
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Reports the post-resume event to the tracing engine before the normal lifecycle step.
     */
    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getSimpleName());
        super.onPostResume();
    }

    /**
     * Sets the layout and records two things later code needs: whether an external files directory
     * exists (used by the path chooser and the footer) and the download manager read by onResume
     * and reloadFootPro.
     */
    @Override
    public void setContentLayout() {
        setContentView(ResourceIds.LayoutIds.activity_newhascache);
        hasExtSDCard = StorageUtils.hasExternalDir(this);
        downloadManager = DownloadService.getDownloader(this);
    }
    @Override
    public void initResources() {
        // The parameter is a count of hours when maxNavigatorCount is 1 and of minutes otherwise.
        // For "2" that gives 2*60*60*1000 = 7,200,000 ms or 2*60*1000 = 120,000 ms; a non-numeric
        // value makes Long.parseLong throw.
        String lShare_Interval = ParamManager.getInstance().getParam(this,"Share_Interval");
        if (lShare_Interval != null && !"".equals(lShare_Interval)) {
            if (VideoConstants.maxNavigatorCount == 1) {
                Share_Interval = Long.parseLong(lShare_Interval) * 60 * 60 * 1000;
            } else {
                Share_Interval = Long.parseLong(lShare_Interval) * 60 * 1000;
            }
        } else {
            Share_Interval = 0;
        }
        // An empty value or "0" gives datares 0; any other text, for example "1" or "yes", gives
        // 1.
        String lReload = ParamManager.getInstance().getParam(this,"datares");
        if (lReload.isEmpty()) {
            datares = 0;
        } else {
            if (lReload.equals("0")) {
                datares = 0;
            } else {
                datares = 1;
            }
        }

        downLoadCourseDao = new DownloadCourseDao(this);
        // Both ids default to -1 when the intent lacks them. Code further on branches on whether
        // diccodeId is -1.
        diccodeId = getIntent().getIntExtra("diccodeId", -1);
        courseId = getIntent().getIntExtra("courseId", -1);
        mAppContext = getApplicationContext();
        // Loads the stored user info, or starts a fresh one, then writes the current ids into it
        // and persists it. This way later reads of uvi, here and in other screens, refer to this
        // course.
        uvi = UserVideoInfoDao.getInstance().getUserVideoInfo(this);
        if (uvi == null) {
            uvi = new UserVideoInfo();
        }

        uvi.setCourseId(courseId);
        uvi.setDicCodeId(diccodeId);
        GenericOrmDao.getInstance().createOrUpdateEntity(uvi, this);

        // The DAOs must exist before findCourse and before initOpration queries downloads.
        initDB();
        Video.Course page_video = videoListDao.findCourse(NewHasCacheActivity.this, diccodeId, courseId);
        if (page_video != null) {
            diccodeName = page_video.getTitle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * While the force-share popup is showing, back presses are consumed and do nothing, so the
     * popup cannot be closed with the back key.
     */
    @Override
    public void onBackPressed() {
        if(mPopForceShare!=null&&mPopForceShare.isShowing()){

        }else{
            super.onBackPressed();
        }

    }
    /**
     * Looks up all views and gives every row a swipe menu with a single red delete item.
     */
    @Override
    public void initView() {
        bar_title = (TextView) findViewById(ResourceIds.IdRes.bar_title);
        back_title = (TextView) findViewById(ResourceIds.IdRes.back_title);
        tv_bar_right = (TextView) findViewById(ResourceIds.IdRes.tv_bar_right);
        iv_bar_right = (ImageView) findViewById(ResourceIds.IdRes.iv_bar_right);
        action_bar_back = (LinearLayout) findViewById(ResourceIds.IdRes.action_bar_back);
        edit_ll = (LinearLayout) findViewById(ResourceIds.IdRes.edit_ll);
        select_all = (TextView) findViewById(ResourceIds.IdRes.select_all);
        delete = (TextView) findViewById(ResourceIds.IdRes.delete);
        linetop = (RelativeLayout) findViewById(ResourceIds.IdRes.linetop);
        lv_newcache = (SwipeMenuListView) findViewById(ResourceIds.IdRes.lv_newcache);
        cache_size_text = (TextView) findViewById(ResourceIds.IdRes.cache_size_text);
        foot_progress = (ProgressBar) findViewById(ResourceIds.IdRes.foot_progress);
        rl_addnewvideo = (RelativeLayout) findViewById(ResourceIds.IdRes.rl_addnewvideo);
        rl_all = (RelativeLayout) findViewById(ResourceIds.IdRes.rl_all);

        // 侧滑删除菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Builds one item per row, so it always has menu index 0, the only index the menu
            // click listener acts on. Its width is 70 dp, converted to pixels with the application
            // context.
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(255, 58, 58)));
                deleteItem.setWidth(CommonUtils.dp2px(mAppContext, 70f));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(15);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        lv_newcache.setSwipeDirection(1);
        lv_newcache.setMenuCreator(creator);
    }

    /**
     * Sets the bar texts, then loads data. The adapter and download popup are created only after
     * `list` has been filled, whether the data comes from local records or from the network.
     */
    @Override
    public void initOpration() {
        bar_title.setText("课程缓存");
        tv_bar_right.setText("编辑");
        iv_bar_right.setVisibility(View.INVISIBLE);
        back_title.setText("   ");
        tv_bar_right.setVisibility(View.VISIBLE);
        list = new ArrayList<>();

        // A group already marked restored by restoreVideoData is listed from local records at
        // once. Otherwise the course is fetched first so the chapter data can be refreshed before
        // the list is built.
        if (diccodeId != -1) {
            if (downLoadCourseDao.isRestoredByDicCode(diccodeId)) { //判断本地是否存有该数据,不存则在本地进行添加
                addDownloadData();
                download_PopWindow = new DownloadPopupWindow(this, itemsOnClick, "NewHasCache");
                hasCacheAdapter = new HasCacheAdapter(mAppContext);
                lv_newcache.setAdapter(hasCacheAdapter);

            } else {
                getCourseForNet();
            }

        } else {
            if (downLoadCourseDao.isRestoredByCourseId(courseId)) { //判断本地是否存有该数据,不存则在本地进行添加
                addDownloadData();
                download_PopWindow = new DownloadPopupWindow(this, itemsOnClick, "NewHasCache");
                hasCacheAdapter = new HasCacheAdapter(mAppContext);
                lv_newcache.setAdapter(hasCacheAdapter);
            } else {
                getCourseForNet();
            }
        }
        // Swipe delete acts only on video rows and on menu index 0. It removes the file, the
        // record and any notes, then rebuilds the rows so header rows disappear along with the
        // last video of their chapter.
        lv_newcache.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int i, SwipeMenu swipeMenu, int i1) {

                if (list.get(i).getItemType() == 0) {
                    if (i1 == 0) {
                        Log.e("NewHasCacheActivity", "onMenuitemClick position : " + i + " index:" + i1 + " duiaId:" + list.get(i).getVideo().getDuiaId() + "path：" + downLoadVideoDao.queryFilePath(list.get(i).getVideo().getDuiaId()));
                        deleteFileAndDBbyId(list.get(i).getVideo().getDuiaId(), diccodeId);
                        addDownloadData();
                        hasCacheAdapter.notifyDataSetChanged();
                    }
                }
                return false;
            }
        });
        lv_newcache.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // In edit mode a tap on a video row toggles its selection; header rows are never
                // toggled by a tap.
                if (edit_ll.getVisibility() == View.VISIBLE && list.get(position).getItemType() == 0) {
                    if (list.get(position).isSelected()) {
                        list.get(position).setSelected(false);
                    } else {
                        list.get(position).setSelected(true);
                    }

                    //item全选和全删
                    int selectNum = 0;
                    // Each selected video row adds 1 and each unselected one subtracts 1, and
                    // headers are skipped. With 3 videos: all selected gives +3, which equals the
                    // size and switches the button to "取消"; none selected gives -3, whose absolute
                    // value also equals 3, so it resets to "全选"; two of three selected gives +1,
                    // which matches neither.
                    for (CacheItem cacheItem : list) {
                        if (cacheItem.getItemType() == 0) {
                            if (cacheItem.isSelected()) {
                                selectNum += 1;
                            } else {
                                selectNum -= 1;
                            }
                        }
                    }
                    if ((selectNum > 0 && selectNum == downLoadVideoListlist.size()) || (selectNum < 0 && Math.abs(selectNum) == downLoadVideoListlist.size())) {
                        if (selectNum > 0) {
                            select_all.setText("取消");
                            is_select_all = true;
                            // Header rows are marked too, which is harmless because delete and the
                            // checkbox image only look at type-0 rows.
                            for (CacheItem cacheItem : list) {
                                cacheItem.setSelected(true);
                            }
                        } else {
                            select_all.setText("全选");
                            is_select_all = false;
                            for (CacheItem cacheItem : list) {
                                cacheItem.setSelected(false);
                            }
                        }
                    } else {
                        select_all.setText("全选");
                        is_select_all = false;
                    }
                    hasCacheAdapter.notifyDataSetChanged();
                } else {
                    // Outside edit mode a tap on a video row opens the player; taps on headers do
                    // nothing.
                    if (edit_ll.getVisibility() == View.GONE && list.get(position).getItemType() == 0) {
                        Log.e("NewVideoPager", "跳转播放  Lsuu：" + list.get(position).getVideo().getUu() + " lsvu:" + list.get(position).getVideo().getVu() + " uvi.sku:" + uvi.getSkuId());
                        Intent play = new Intent(mAppContext, VideoPlayActivity.class);
                        play.putExtra("lsuu", list.get(position).getVideo().getUu());
                        play.putExtra("lsvu", list.get(position).getVideo().getVu());
                        play.putExtra("id", list.get(position).getVideo().getDuiaId());
                        play.putExtra("chapterId", list.get(position).getVideo().getChapterId());
                        // The label reads like "第3章:name", built from the video's chapter number
                        // and name; it is only sent when chapter names are shown.
                        if (uvi.isShowChapterName()) {
                            play.putExtra("chapterRank", "第" + list.get(position).getVideo().getMyChapterId() + "章:" + list.get(position).getVideo().getChapterName());
                        }
                        play.putExtra("videoName", list.get(position).getVideo().getTitle());
                        play.putExtra("diccodeName", list.get(position).getVideo().getDiccodeName());
                        // The "progress" sent is the video's position in the downloaded list from
                        // locateVideo, not a playback time.
                        play.putExtra("play_progress", locateVideo(list.get(position).getVideo().getDuiaId()));
                        play.putExtra("fromapp", true);
                        play.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(play);
                    }
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });

    }


    /**
     * Linear search for the first downloaded video with the given id. For ids [11, 25, 40] and id
     * 25 it returns 1; an unknown id or an empty list returns 0, the same as the first video.
     */
    private int locateVideo(int id) {
        int play_progress = 0;
        for (int i = 0; i < downLoadVideoListlist.size(); i++) {
            if (downLoadVideoListlist.get(i).getDuiaId() == id) {
                return i;
            }
        }
        return play_progress;
    }

    /**
     * The activity handles clicks for these five views itself; onClick tells them apart by view
     * id.
     */
    @Override
    public void initListener() {
        action_bar_back.setOnClickListener(this);
        tv_bar_right.setOnClickListener(this);
        rl_addnewvideo.setOnClickListener(this);
        select_all.setOnClickListener(this);
        delete.setOnClickListener(this);
    }
    /**
     * Each branch runs between the trace engine's enter and exit calls. The early return below
     * calls exit itself to keep that pairing.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (view.getId() == ResourceIds.IdRes.action_bar_back) { //回退
            this.finish();
        } else if (view.getId() == ResourceIds.IdRes.tv_bar_right) { //编辑
            // Leaving edit mode hides the edit bar and its top line but keeps the row selections.
            // The button text is matched to is_select_all so it is correct on the next entry.
            if (edit_ll.getVisibility() == View.VISIBLE) {
                edit_ll.setVisibility(View.GONE);
                linetop.setVisibility(View.GONE);
                if(!is_select_all){
                    select_all.setText("全选");
                }else{
                    select_all.setText("取消");
                }
                tv_bar_right.setText("编辑");
            } else {
                edit_ll.setVisibility(View.VISIBLE);
                linetop.setVisibility(View.VISIBLE);
                tv_bar_right.setText("完成");
            }


        } else if (view.getId() == ResourceIds.IdRes.select_all) { //全选
            // Toggles every row, headers included, and the button label together, so is_select_all
            // and the label stay in step.
            if (!is_select_all) {
                select_all.setText("取消");
                is_select_all = true;
                for (CacheItem cacheItem : list) {
                    cacheItem.setSelected(true);
                }
            } else {
                select_all.setText("全选");
                is_select_all = false;
                for (CacheItem cacheItem : list) {
                    cacheItem.setSelected(false);
                }

            }
            // Before the first data load no adapter is set, so there is nothing to redraw.
            if (lv_newcache.getAdapter() != null) {
                hasCacheAdapter.notifyDataSetChanged();
            }

        } else if (view.getId() == ResourceIds.IdRes.delete) { //删除
            // Asks for confirmation only when at least one video row is selected; otherwise it
            // shows a toast. Selected header rows alone do not count.
            if (lv_newcache.getAdapter() != null) {
                boolean hasSelect = false;
                for (CacheItem cacheItem : list) {
                    if (cacheItem.isSelected() && cacheItem.getItemType() == 0) {
                        hasSelect = true;
                        break;
                    }
                }
                if (hasSelect) {
                    openDialog();
                } else {
                    Toast toast = Toast.makeText(this, "没有数据可以删除", Toast.LENGTH_SHORT);
                    // Toast.makeText returns a Toast, so the instanceof test holds and the toast
                    // is shown through VdsAgent.showToast.
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast((Toast) toast);
                    }
                }
            }

        } else if (view.getId() == ResourceIds.IdRes.rl_addnewvideo){//添加课程
            //判断网络状态
            if (!CommonUtils.isNetworkAvailable(this)) {
                // Adding videos needs a network connection. Without one, a toast is shown and the
                // handler returns after closing its trace event.
                ToastUtils.showToast(this, getResources().getString(ResourceIds.StringIds.ssx_no_net), Toast.LENGTH_SHORT);
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // The download popup opens only when VideoUtils allows downloading for this dictionary
            // code and course.
            if (VideoUtils.getInstance().canDownloadCourse(this, diccodeId, courseId)){
                showDownloadPopWindow();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }



    /**
     * The share popup is created once on first use and reused. It receives the activity handler,
     * which turns a WX_NO_INSTALL message into a toast.
     */
    private void showForceShareWindow() {
        if (mPopForceShare == null) {
            mPopForceShare = new ForceSharePopWindow(this, handler);
        }
        mPopForceShare.showPortrait();
        View rootView = findViewById(ResourceIds.IdRes.rl_all);
        if (!(mPopForceShare instanceof PopupWindow)) {
            mPopForceShare.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) mPopForceShare, rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 数据库
     */
    private void initDB() {
        // Download records are read through a per-activity DownloadVideoDao, while course and
        // lecture data come from the shared VideoDao instance.
        downLoadVideoDao = new DownloadVideoDao(this);
        videoListDao = VideoDao.getInstance();
    }


    /**
     * 删除文件和数据库
     *
     * @param duiaId
     */
    private void deleteFileAndDBbyId(int duiaId, int dicCode) {
        // The file path is read from the download record before that record is deleted; in the
        // reverse order the path could no longer be found and the file would stay on disk.
        String filePath = downLoadVideoDao.queryFilePath(duiaId);
        FileUtils2.deleteFileIfExists(filePath);
        downLoadVideoDao.deleteVideoAndUpdateDiccode(duiaId, dicCode);

        //如果有笔记也删除
        LectureNotes lectureNotes = LectureDao.getInstance().getNotesById(mAppContext, duiaId);
        // Notes are removed, both file and record, only when they have a non-empty save path; a
        // notes record with an empty path is left in place.
        if (lectureNotes != null) {
            String filePath1 = lectureNotes.getSavePath();
            if (!TextUtils.isEmpty(filePath1)) {
                Log.e("NewHasCacheActivity", "deleteFileAndDBbyId  filePath：" + filePath1);
                FileUtils2.deleteFileIfExists(filePath1);
                LectureDao.getInstance().deleteNotes(mAppContext, lectureNotes);
            }
        }
    }
    /**
     * Root layout used as the anchor for every popup this screen shows.
     */
    private RelativeLayout rl_all;

    /**
     * 显示下载pop
     */
    private void showDownloadPopWindow() {
        // Acts as a toggle: a showing popup is dismissed, a hidden one is shown at the bottom of
        // the root layout. In both cases its selected positions are cleared, so each opening
        // starts with nothing selected. Before the first data load the popup is null and nothing
        // happens.
        if (download_PopWindow != null) {
            if (download_PopWindow.isShowing()) {
                download_PopWindow.dismiss();
            } else {
                View rootView = findViewById(ResourceIds.IdRes.rl_all);
                if (!(download_PopWindow instanceof PopupWindow)) {
                    download_PopWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    VdsAgent.showAtLocation((PopupWindow) download_PopWindow, rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
            if (download_PopWindow.selectedPositions != null) {
                download_PopWindow.selectedPositions.clear();
            }
        }
    }
    /**
     * Full-screen chooser between phone storage and the SD card. The currently stored choice gets
     * the video_bottom color and the other option the alternate color. Tapping either option
     * stores the choice and closes the chooser. The "has shown" flag is saved as soon as the
     * chooser appears, and popChooseDialog is replaced on every call.
     */
    public void showChooseDialog() {
        LayoutInflater lay = LayoutInflater.from(this);
        View dialog = lay.inflate(ResourceIds.LayoutIds.dialog_choose_path, null);
        final TextView mPhoneSpaceTextView = (TextView) dialog.findViewById(ResourceIds.IdRes.tv_space_phone1);
        final TextView mSdSpaceTextView = (TextView) dialog.findViewById(ResourceIds.IdRes.tv_space_sd1);
        if (SettingPrefs.getChooseSdCard(this)) {
            mPhoneSpaceTextView.setTextColor(getResources().getColor(ResourceIds.Color2.download_video_ing_numtv_color));
            mSdSpaceTextView.setTextColor(getResources().getColor(ResourceIds.Color2.video_bottom));
        } else {
            mPhoneSpaceTextView.setTextColor(getResources().getColor(ResourceIds.Color2.video_bottom));
            mSdSpaceTextView.setTextColor(getResources().getColor(ResourceIds.Color2.download_video_ing_numtv_color));
        }
        popChooseDialog = new PopupWindow(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popChooseDialog.setFocusable(true);
        popChooseDialog.setOutsideTouchable(true);
        View rootView = findViewById(ResourceIds.IdRes.rl_all);
        if (!(popChooseDialog instanceof PopupWindow)) {
            popChooseDialog.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) popChooseDialog, rootView, Gravity.NO_GRAVITY, 0, 0);
        }

        SettingPrefs.setHasShownChoose(this, true);
        mPhoneSpaceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                SettingPrefs.setChooseSdCard(NewHasCacheActivity.this, false);
                popChooseDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        mSdSpaceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                SettingPrefs.setChooseSdCard(NewHasCacheActivity.this, true);
                popChooseDialog.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }




    /**
     * Runs on every return to the screen. It registers a static download listener, installs the
     * no-op observer, refreshes the footer and the popup's download count, and may resume a
     * pending download.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DownloadManager.setListener(new DownloadManager.DownloadListener() {
            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadComplete() {
                // A finished download updates the popup's counter and, once the adapter exists,
                // rebuilds the rows. It also resets select-all, because the rebuilt rows start
                // unselected.
                if (download_PopWindow != null && download_PopWindow.isShowing()) {
                    download_PopWindow.refreshDownloadCount();
                }
                if (hasCacheAdapter != null) {
                    addDownloadData();
                    is_select_all = false;
                    select_all.setText("全选");
                    hasCacheAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onDownloadStop() {

            }

            @Override
            public void onDownloadProgress(long allSize, long finishSize, boolean isSaveFailed) {

            }

            @Override
            public void onDownloadError() {

            }
        });
        downloadManager.setObserver(NO_OP_OBSERVER);

        reloadFootPro();
        if (download_PopWindow != null) {
            download_PopWindow.refreshDownloadCount();
        }

        // A download is resumed only while the download popup is showing, the "isgoonvideo"
        // preference is true and "is_start_234cache" is not set. It restarts at the popup's last
        // clicked position with datares.
        if (download_PopWindow != null && download_PopWindow.isShowing() &&
                download_PopWindow != null && download_PopWindow.isShowing() &&
                PreferenceUtils.getBoolean(NewHasCacheActivity.this, "isgoonvideo", false)
                && !PreferenceUtils.getBoolean(NewHasCacheActivity.this, "is_start_234cache", false)) {
            download_PopWindow.startDownload(download_PopWindow.clickedPosition, datares);
        }

    }


    /**
     * 从网络获取课程数据
     */
    public void getCourseForNet() {
        // 获取网络数据
        if (!CommonUtils.isNetworkAvailable(this)) {//没有网络
            // Offline, the list is built only from the records already on the device, and the
            // course data is not refreshed.
            dismissProgressDialog();
            addDownloadData();
            download_PopWindow = new DownloadPopupWindow(this, itemsOnClick, "NewHasCache");
            hasCacheAdapter = new HasCacheAdapter(mAppContext);
            lv_newcache.setAdapter(hasCacheAdapter);
            return;
        }
        // typeFunction 1 picks the first service for the course lecture request, and any other
        // value picks the second. Both return the same result type.
        Observable<BaseModle<Video>> observable;
        if (VideoConstants.typeFunction == 1) {
            observable = ServiceFactory.getDuiaService(this).getCourseLectures(courseId);
        } else {
            observable = ServiceFactory.getRuhangService(this).getCourseLectures(courseId);
        }
        Subscriber<BaseModle<Video>> subscriber = new Subscriber<BaseModle<Video>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                // A failed request still lists what is cached locally, as without a network.
                addDownloadData();
                download_PopWindow = new DownloadPopupWindow(NewHasCacheActivity.this, itemsOnClick, "NewHasCache");
                hasCacheAdapter = new HasCacheAdapter(mAppContext);
                lv_newcache.setAdapter(hasCacheAdapter);
            }

            @Override
            public void onNext(BaseModle<Video> to) {
                handleResult(to);
            }

            // The cover URL is copied from the course image before saving so the stored course has
            // a cover. The save must come before restoreVideoData, which looks up chapters and
            // covers in the stored course data.
            public void handleResult(BaseModle<Video> video) {
                // When resInfo is null nothing is saved or restored, but the locally cached videos
                // are still listed.
                if (video.getResInfo() != null) {
                    coursepicurl = video.getResInfo().getCourse().getImage();
                    video.getResInfo().getCourse().setCoverUrl(video.getResInfo().getCourse().getImage());
                    VideoDao.getInstance().saveVideo(NewHasCacheActivity.this, video.getResInfo());
                    restoreVideoData();
                }
                addDownloadData();

                download_PopWindow = new DownloadPopupWindow(NewHasCacheActivity.this, itemsOnClick, "NewHasCache");
                hasCacheAdapter = new HasCacheAdapter(mAppContext);
                lv_newcache.setAdapter(hasCacheAdapter);
            }
        };
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // where the views are updated. It is composed with the base activity's bindToLifecycle.
        observable.subscribeOn(Schedulers.io())
                .compose(this.<BaseModle<Video>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 添加下载数据
     */
    private void addDownloadData() {
        // Rebuilds `list` from scratch, which also drops every selection. The diccode query is
        // used when a diccodeId is present, and the course query otherwise.
        list.clear();
        if (diccodeId != -1) {
            downLoadVideoListlist = downLoadVideoDao.getDownloadedByDiccodeOrCourseOrdered(diccodeId, courseId);
        } else {
            downLoadVideoListlist = downLoadVideoDao.getDownloadedByCourseOrdered(courseId);
        }
        // The study count and length are refreshed from the lecture table; the DAO updates the
        // stored lecture info and the in-memory objects are updated as well. Downloads without a
        // matching lecture keep their stored values.
        for (int i = 0; i < downLoadVideoListlist.size(); i++) {
            Video.Lecture lecture = VideoDao.getInstance().findLecture(this, downLoadVideoListlist.get(i).getDuiaId());
            if (lecture != null) {
                downLoadVideoDao.updateLectureInfo(downLoadVideoListlist.get(i).getDuiaId(), lecture);
                downLoadVideoListlist.get(i).setStudyNum(lecture.studyNum);
                downLoadVideoListlist.get(i).setVideoLength(lecture.videoLength);
            }
        }

        // A header row is added whenever the chapter number changes between consecutive videos, so
        // it relies on the DAO's ordering to get one header per chapter. Chapters [1,1,2] give H1,
        // V1, V2, H2, V3, and each download gets exactly one video row. An empty result leaves
        // `list` empty.
        if (uvi.isShowChapterName()) {
            int chapterRankStudent = 0;
            for (int i = 0; i < downLoadVideoListlist.size(); i++) {
                if (i == 0) {
                    CacheItem cacheItem = new CacheItem();
                    cacheItem.setVideo(downLoadVideoListlist.get(0));
                    cacheItem.setItemType(1);
                    list.add(cacheItem);
                    chapterRankStudent = downLoadVideoListlist.get(0).getMyChapterId();
                }

                if (chapterRankStudent == downLoadVideoListlist.get(i).getMyChapterId()) {
                    CacheItem cacheItem = new CacheItem();
                    cacheItem.setVideo(downLoadVideoListlist.get(i));
                    cacheItem.setItemType(0);
                    list.add(cacheItem);
                } else {
                    CacheItem cacheItem = new CacheItem();
                    cacheItem.setVideo(downLoadVideoListlist.get(i));
                    cacheItem.setItemType(1);
                    list.add(cacheItem);
                    chapterRankStudent = downLoadVideoListlist.get(i).getMyChapterId();

                    CacheItem cacheItem1 = new CacheItem();
                    cacheItem1.setVideo(downLoadVideoListlist.get(i));
                    cacheItem1.setItemType(0);
                    list.add(cacheItem1);
                }
            }
        } else {
            list.clear();
            for (int i = 0; i < downLoadVideoListlist.size(); i++) {
                CacheItem cacheItem = new CacheItem();
                cacheItem.setVideo(downLoadVideoListlist.get(i));
                cacheItem.setItemType(0);
                list.add(cacheItem);
            }
        }

    }

    /**
     * 恢复数据
     */
    private void restoreVideoData() {
        // Runs after the course is saved and, once the group is marked restored, initOpration no
        // longer fetches from the network. In chapter mode with a diccodeId, downloads whose
        // lecture has no chapter are deleted, file and record; in course mode such downloads are
        // kept. Without chapter names the group is only marked restored.
        if (uvi.isShowChapterName()) {
            //若下载记录中有不属于该章节的视频,将其记录删除
            if (diccodeId != -1) {
                if (!downLoadCourseDao.isRestoredByDicCode(diccodeId)) {
                    List<DownLoadVideo> downLoadVideoList = downLoadVideoDao.getDownloadedByDiccode(diccodeId);
                    for (DownLoadVideo downLoadVideo : downLoadVideoList) {
                        int chapterOrder = VideoDao.getInstance().getChapterOrderById(downLoadVideo.getDuiaId(), this);
                        Video.Chapters chapters = VideoDao.getInstance().findChapterByLecture(this, downLoadVideo.getDuiaId());
                        if (chapters != null) {
                            // Stores the lecture's chapter and its order on the download record,
                            // so the ordered queries in addDownloadData can group videos by
                            // chapter.
                            downLoadVideoDao.updateChapter(downLoadVideo.getDuiaId(), chapters, chapterOrder);
                        } else {
                            FileUtils2.deleteFileIfExists(downLoadVideoDao.queryFilePath(downLoadVideo.getDuiaId()));
                            downLoadVideoDao.deleteVideoAndUpdateDiccode(downLoadVideo.getDuiaId(), diccodeId);
                        }
                    }
                    downLoadCourseDao.markRestoredByDicCode(diccodeId, true);
                }

            } else {
                if (!downLoadCourseDao.isRestoredByCourseId(courseId)) {
                    List<DownLoadVideo> downLoadVideoList = downLoadVideoDao.getDownloadedByCourse(courseId);
                    for (DownLoadVideo downLoadVideo : downLoadVideoList) {
                        int chapterOrder = VideoDao.getInstance().getChapterOrderById(downLoadVideo.getDuiaId(), this);
                        Video.Chapters chapters = VideoDao.getInstance().findChapterByLecture(this, downLoadVideo.getDuiaId());
                        if (chapters != null) {
                            downLoadVideoDao.updateChapter(downLoadVideo.getDuiaId(), chapters, chapterOrder);
                        }
                    }
                    downLoadCourseDao.markRestoredByCourseId(courseId, true);
                }
            }

        } else {
            if (diccodeId != -1) {
                downLoadCourseDao.markRestoredByDicCode(diccodeId, true);
            } else {
                downLoadCourseDao.markRestoredByCourseId(courseId, true);
            }
        }

        // After the flags are set, the stored course picture path is brought in line with the
        // course cover. It is written only when the cover is non-null and differs from the stored
        // path.
        DownLoadCourse downLoadCourse;
        if (diccodeId != -1) {
            downLoadCourse = downLoadCourseDao.getByDicCode(diccodeId);
        } else {
            downLoadCourse = downLoadCourseDao.getByCourseId(courseId);
        }

        if (downLoadCourse != null) {
            if (diccodeId != -1) {
                Video.Course course = CourseDao.getInstance().getCourseByDicCode(this, diccodeId);
                if (course != null && course.getCoverUrl() != null && !course.getCoverUrl().equals(downLoadCourse.getPicpath())) {
                    downLoadCourseDao.updatePicPath(diccodeId, course.getCoverUrl());
                }
            } else {
                Video.Course course = CourseDao.getInstance().getCourseById(this, courseId);
                if (course != null && course.getCoverUrl() != null && !course.getCoverUrl().equals(downLoadCourse.getPicpath())) {
                    downLoadCourseDao.updatePicPath(courseId, course.getCoverUrl());
                }
            }
        }
    }

    //删除
    private void openDialog() {

        // Confirmation popup for deleting the selected videos; cancel just closes it.
        LayoutInflater lay = LayoutInflater.from(this);
        View v = lay.inflate(ResourceIds.LayoutIds.dialog_cacheactdelete, null);
        TextView pop_confirm_tv = (TextView) v.findViewById(ResourceIds.IdRes.pop_confirm_tv);
        TextView pop_concel_tv = (TextView) v.findViewById(ResourceIds.IdRes.pop_concel_tv);

        popDialog = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View rootView = findViewById(ResourceIds.IdRes.rl_all);
        if (!(popDialog instanceof PopupWindow)) {
            popDialog.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) popDialog, rootView, Gravity.NO_GRAVITY, 0, 0);
        }
        pop_concel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popDialog.dismiss();

                NBSEventTraceEngine.onClickEventExit();
            }
        });

        pop_confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                popDialog.dismiss();

                // Deleting changes only files and database records, not `list`, so this loop can
                // walk `list` safely. The rows are rebuilt after it.
                for (CacheItem cacheItem : list) {
                    if (cacheItem.isSelected() && cacheItem.getItemType() == 0) {
                        deleteFileAndDBbyId(cacheItem.getVideo().getDuiaId(), diccodeId);
                    }
                }
                addDownloadData();
                hasCacheAdapter.notifyDataSetChanged();
                // Once nothing remains, the edit button and edit bar are hidden, since there is
                // nothing left to select.
                if (list.size() == 0) {
                    tv_bar_right.setVisibility(View.GONE);
                    edit_ll.setVisibility(View.GONE);
                }
                Toast toast = Toast.makeText(NewHasCacheActivity.this, "删除完毕", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast((Toast) toast);
                }

                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    /*
     *重新设置底部进度
     */
    private void reloadFootPro() {
        // Updates the footer text and bar with the cached size and the free and total space. When
        // storage is not writable the text is cleared and the bar is left unchanged.
        if (StorageUtils.isExternalStorageWritable()) {

            if (hasExtSDCard) {
            }
            String totalSpace = StorageUtils.getTotalStorageSize(this);
            String availableSpace = StorageUtils.getAvailableStorageSize(this);
            boolean chooseSdCard = SettingPrefs.getChooseSdCard(this);
            // With an SD card present and chosen, the space figures come from the external files
            // path, whose info string is split on "-" into available and total parts.
            if (hasExtSDCard && chooseSdCard) {
                String spaceInfo = StorageUtils.formatStorageInfo(StorageUtils.getExternalFilesPath(this));
                if (!TextUtils.isEmpty(spaceInfo)) {
                    availableSpace = spaceInfo.split("-")[0];
                    totalSpace = spaceInfo.split("-")[1];
                }
            }


            // The download at index 0 adds its progress divided by 1024 twice to the cached total.
            // The integer divisions truncate, so under 1 MiB adds nothing.
            double totalSize = CacheFileUtils.getVideoCacheSize(mAppContext);
            if (downloadManager.getCount() > 0) {
                if (downloadManager.getDownloadInfo(0) != null) {
                    totalSize += (downloadManager.getDownloadInfo(0).getProgress() / 1024 / 1024);
                }
            }
            Log.e("NewHasCacheActivity", "reloadFootPro 已缓存size：" + totalSize);
            String showtotalSpace = formatSizeNum(totalSize);


            //判断是否有缓存
            if (showtotalSpace.equals("0.0Byte(s)")) {
                cache_size_text.setText("已缓存" + 0 + "MB,剩下" + availableSpace + "可用");
            } else {
                cache_size_text.setText("已缓存" + showtotalSpace + ",剩下" + availableSpace + "可用");
            }

            // Sizes are multiplied by 100 so two decimals survive the int cast, and the maximum is
            // scaled by 1024 when the cached size is in the smaller unit. A total of "32G" with
            // "300.00MB" cached gives a max of 3200*1024 = 3,276,800 and a progress of 30,000,
            // about 0.9%. A total in neither unit leaves the bar untouched.
            if (totalSpace.contains("G")) {
                if (showtotalSpace.contains("G")) {
                    foot_progress.setMax((int) (Double.parseDouble(totalSpace.split("G")[0]) * 100));
                    foot_progress.setProgress((int) (Double.parseDouble(showtotalSpace.split("G")[0]) * 100));
                } else if (showtotalSpace.contains("M")) {
                    foot_progress.setMax((int) (Double.parseDouble(totalSpace.split("G")[0]) * 100) * 1024);
                    foot_progress.setProgress((int) (Double.parseDouble(showtotalSpace.split("M")[0]) * 100));
                } else if (showtotalSpace.contains("K")) {
                    foot_progress.setMax((int) (Double.parseDouble(totalSpace.split("G")[0]) * 100) * 1024 * 1024);
                    foot_progress.setProgress((int) (Double.parseDouble(showtotalSpace.split("K")[0]) * 100));
                }

            } else if (totalSpace.contains("M")) {
                if (showtotalSpace.contains("M")) {
                    foot_progress.setMax((int) (Double.parseDouble(totalSpace.split("M")[0]) * 100));
                    foot_progress.setProgress((int) (Double.parseDouble(showtotalSpace.split("M")[0]) * 100));
                } else if (showtotalSpace.contains("K")) {
                    foot_progress.setMax((int) (Double.parseDouble(totalSpace.split("M")[0]) * 100) * 1024);
                    foot_progress.setProgress((int) (Double.parseDouble(showtotalSpace.split("K")[0]) * 100));
                }

            }

        } else {
            cache_size_text.setText("");
        }
    }

    /**
     * Treats its input as megabytes: 0 gives "0MB", 300 gives "300.00MB", and 1536 gives "1.50GB"
     * because values above 1024 are divided by 1024.
     */
    private String formatSizeNum(double size) {
        if (size == 0) {
            return "0MB";
        } else if (size > 1024) {
            return new DecimalFormat("0.00").format(size / 1024) + "GB";
        } else {
            return new DecimalFormat("0.00").format(size) + "MB";
        }
    }
    /**
     * 文件缓存列表ui
     */
    private class HasCacheAdapter extends BaseAdapter {
        /**
         * The adapter reads the activity's `list` directly, so callers must rebuild or mutate
         * `list` first and then call notifyDataSetChanged.
         */
        private final Context context;
        private final LayoutInflater inflater;


        public HasCacheAdapter(Context context) {
            super();
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // As a side effect of every count query, select-all and delete are made unclickable
            // while the list is empty and clickable again otherwise.
            if (list.size() == 0) {
                select_all.setClickable(false);
                delete.setClickable(false);
            } else {
                select_all.setClickable(true);
                delete.setClickable(true);
            }
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The item type is used directly as the view type, so it must stay 0 or 1 to fit the two
         * types declared below.
         */
        @Override
        public int getItemViewType(int position) {
            return list.get(position).getItemType();
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            VideoItemHolder videoItemHolder = null;
            ChapterItemHolder chapterItemHolder = null;
            // A new row inflates the layout for its type and stores a matching holder in the tag.
            // The list only recycles views of the same type, so the tag cast on reuse matches.
            if (convertView == null) {
                switch (getItemViewType(position)) {
                    case 0:
                        videoItemHolder = new VideoItemHolder();
                        convertView = inflater.inflate(ResourceIds.LayoutIds.item_newhascachevideo, null);
                        videoItemHolder.coverView = (ImageView) convertView.findViewById(ResourceIds.IdRes.iv_newhascacheitem_video);
                        videoItemHolder.titleView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_newhascacheitem_video);
                        videoItemHolder.lengthView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_videolist_timelength);
                        videoItemHolder.studyNumView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_videolist_pernum);
                        videoItemHolder.pointView = (ImageView) convertView.findViewById(ResourceIds.IdRes.iv_videolist_point);
                        convertView.setTag(videoItemHolder);
                        break;
                    case 1:
                        chapterItemHolder = new ChapterItemHolder();
                        convertView = inflater.inflate(ResourceIds.LayoutIds.item_newhascache_title, null);
                        chapterItemHolder.chapterTitleView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_newhascacheitem_title);
                        convertView.setTag(chapterItemHolder);
                        break;
                }
            } else {
                switch (getItemViewType(position)) {
                    case 0:
                        videoItemHolder = (VideoItemHolder) convertView.getTag();
                        break;
                    case 1:
                        chapterItemHolder = (ChapterItemHolder) convertView.getTag();
                        break;
                }
            }
            switch (getItemViewType(position)) {
                case 0:
                    videoItemHolder.titleView.setText(list.get(position).getVideo().getTitle());
                    // A length made only of digits is taken as seconds and multiplied by 1000 for
                    // formatDuration, so "95" becomes 95,000 ms. Text containing ':' or '.' is
                    // shown as it is, and an empty length leaves the text unchanged.
                    if (!TextUtils.isEmpty(list.get(position).getVideo().getVideoLength())) {
                        if (!list.get(position).getVideo().getVideoLength().contains(":") && !list.get(position).getVideo().getVideoLength().contains(".")) {
                            videoItemHolder.lengthView.setText(PlayerUtils.formatDuration(Long.parseLong(list.get(position).getVideo().getVideoLength()) * 1000) + "时长");
                        } else {
                            videoItemHolder.lengthView.setText(list.get(position).getVideo().getVideoLength() + "时长");
                        }
                    }
                    // A study count of 0 hides both the count and the dot beside it.
                    if (list.get(position).getVideo().studyNum == 0) {
                        videoItemHolder.studyNumView.setVisibility(View.GONE);
                        videoItemHolder.pointView.setVisibility(View.GONE);
                    } else {
                        videoItemHolder.studyNumView.setVisibility(View.VISIBLE);
                        videoItemHolder.pointView.setVisibility(View.VISIBLE);
                        videoItemHolder.studyNumView.setText(list.get(position).getVideo().studyNum + "人学习");
                    }
                    // The cover view serves as the selection mark: in edit mode it shows the
                    // selected or unselected image, and outside edit mode it is hidden.
                    if (edit_ll.getVisibility() == View.VISIBLE) {
                        if (list.get(position).isSelected()) {
                            videoItemHolder.coverView.setImageResource(ResourceIds.DrawableRes2.kchc_1_3x);
                        } else {
                            videoItemHolder.coverView.setImageResource(ResourceIds.DrawableRes2.kchc_2_3x);
                        }
                        videoItemHolder.coverView.setVisibility(View.VISIBLE);
                    } else {
                        videoItemHolder.coverView.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // The header takes its chapter number and name from the first video of its
                    // chapter, which addDownloadData stored on it.
                    chapterItemHolder.chapterTitleView.setText("第" + list.get(position).getVideo().getMyChapterId() + "章:" + list.get(position).getVideo().getChapterName());
                    break;
            }

            return convertView;
        }

        private class VideoItemHolder {
            ImageView coverView, pointView;
            TextView titleView, lengthView, studyNumView;
        }

        private class ChapterItemHolder {
            TextView chapterTitleView;
        }
    }

    /**
     * Reports the start to the application state monitor before the normal lifecycle step.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
        super.onStart();
    }

    /**
     * Reports the stop to the application state monitor before the normal lifecycle step.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
        super.onStop();
    }
    /**
     * 文件缓存Item
     */
    public class CacheItem {
        /**
         * One row of the list. A new item is a video row (type 0) and unselected, and
         * addDownloadData creates all rows anew on each rebuild.
         */
        private DownLoadVideo video;
        private boolean isSelected = false;
        private int itemType = 0;

        public DownLoadVideo getVideo() {
            return video;
        }

        public void setVideo(DownLoadVideo video) {
            this.video = video;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    /**
     * Replaced by each showChooseDialog call; the option listeners dismiss whichever chooser is
     * current.
     */
    public PopupWindow popChooseDialog = null;
    /**
     * Replaced by each openDialog call; both buttons dismiss the current confirmation popup.
     */
    private PopupWindow popDialog = null;

    /**
     * 下载的点击事件
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        // Passed to each new DownloadPopupWindow. The close button goes through
        // showDownloadPopWindow, which dismisses the popup since it is showing. The path button
        // opens the storage chooser only when an SD card is present, and shows a toast otherwise.
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (v.getId() == ResourceIds.IdRes.pop_close_fl) {
                showDownloadPopWindow();
            } else if (v.getId() == ResourceIds.IdRes.pop_down_choosepath_tv) {
                if (hasExtSDCard) {
                    showChooseDialog();
                } else {
                    ToastUtils.showToast(NewHasCacheActivity.this, "您的手机缺少外置SD卡,无法选择!", Toast.LENGTH_SHORT);
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };


    /**
     * Message code that the handler below turns into a toast saying WeChat must be installed or
     * updated.
     */
    public static final int WX_NO_INSTALL = 0x888;
    /**
     * Given to the share popup; it shows a toast for WX_NO_INSTALL and ignores every other message
     * code.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WX_NO_INSTALL:
                    ToastUtils.showToast(getApplicationContext(), "目前您的微信版本过低或未安装微信，需要安装微信才能使用", Toast.LENGTH_SHORT);
                    break;

                default:
                    break;
            }
        }
    };
}
