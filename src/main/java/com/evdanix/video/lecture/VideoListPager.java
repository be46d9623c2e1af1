/*
 * Builds the lecture list page shown inside VideoPlayActivity, which the context must be, and
 * drives that activity's player from it. loadLectures fills the shared lectures list, either
 * grouped by chapter with title rows (chapterTitles and chapterStartIndexes mark where those rows
 * sit) or as a flat list from VideoDao. ChapterListAdapter turns list positions into title or
 * lecture rows from those same lists. A row tap passes a two-second debounce and the paid-content
 * checks in onLectureClick, then playLecture. Before switching, the previous lecture's progress is
 * saved while currentIndex still points at it. A separate banner pulses through a Timer that posts
 * to animHandler.
 */
package com.evdanix.video.lecture;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.anim.animator.ViewAnimator;
import com.anim.animator.ViewAnimatorFactory;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.video.ResourceIds;
import com.evdanix.video.VideoPlayActivity;
import com.evdanix.video.base.ChapterPage;
import com.evdanix.video.bean.PlayState;
import com.evdanix.video.bean.UploadBean;
import com.evdanix.video.bean.UserVideoInfo;
import com.evdanix.video.bean.Video;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.db.PlayStateManager;
import com.evdanix.video.db.UploadDao;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.ImageUtils;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.ToastUtils;
import com.evdanix.video.utils.UploadServiceManager;
import com.evdanix.video.utils.VideoUtils;
import com.evdanix.video.videoplay.PlayerUtils;
import com.evdanix.video.videoplay.VideoPlayView;
import com.evdanix.video.view.PinnedSectionListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * VideoList页面
 */
public class VideoListPager extends ChapterPage {
    /**
     * Backs every row; a list position indexes it directly. In chapter mode each chapter adds a
     * placeholder copy of its first lecture at the title row's position, then all of its lectures,
     * so title rows and lecture rows share one index space.
     */
    public List<Video.Lecture> lectures;
    /**
     * One entry per non-empty chapter, numbered by the chapter's original index, so skipped empty
     * chapters leave gaps in the numbering.
     */
    public List<String> chapterTitles;
    /**
     * Entry k is the list position of title k+1; title 0 is always at position 0. For chapters of
     * 3 and 2 lectures this holds [4, 7], and 7 equals the row count, so the last entry never
     * matches a shown row.
     */
    public List<Integer> chapterStartIndexes;
    public List<String> labelList;
    /**
     * Counts real lecture rows only; in chapter mode the adapter adds one row per title on top of
     * this.
     */
    public int lectureCount;
    public DownloadVideoDao downloadDao;
    /**
     * List position of the playing lecture. It drives the row highlight, the scroll target, which
     * lecture saveWatchProgress updates, and which tap is ignored.
     */
    public int currentIndex;
    public String currentVideoId;
    /**
     * Created on the first load that reaches the list and reused afterwards; several methods treat
     * null as "not loaded yet".
     */
    public ChapterListAdapter adapter;

    private View rootView;
    private ListView listView;
    private ImageView noNetView; // 断网时照片
    private UserVideoInfo userInfo;
    private SimpleDraweeView xnImageView;
    private ViewAnimator xnAnimator;
    /**
     * The timer and its task are always created and cleared together, and the cancel paths require
     * both to be non-null.
     */
    private Timer xnTimer;
    private TimerTask xnTimerTask;
    /**
     * Time of the last accepted row tap; rejected taps do not update it, so the two-second window
     * counts from the last tap that went through.
     */
    private long lastClickTime = 0;
    /**
     * Pulse period in seconds, read from the online parameter; 0 means the timer is created but
     * never scheduled.
     */
    private int xnIntervalSeconds = 0;
    /**
     * Looked up again on each load; a non-zero type marks the course as a VIP course for the row
     * tags.
     */
    private Video.Course course;


    public VideoListPager(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        // Must run first, because loadLectures branches on userInfo and the tap and row code read
        // downloadDao.
        initData();
        // Loaded once; each timer pulse retargets and restarts this same animator.
        xnAnimator = (ViewAnimator) ViewAnimatorFactory.loadAnimator(context, ResourceIds.AnimIds.xn_scale);
        rootView = View.inflate(context, ResourceIds.LayoutIds.viewpager_video2, null);
        listView = (ListView) rootView.findViewById(ResourceIds.IdRes.lv_video);
        noNetView = (ImageView) rootView.findViewById(ResourceIds.IdRes.iv_notnet);
        xnImageView = (SimpleDraweeView) rootView.findViewById(ResourceIds.IdRes.sv_xn);
        xnImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VideoUtils.getInstance().sendPlayBroadcast(context, 5, null, null);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // These lists must exist before loadLectures, which clears and refills them in place
        // rather than replacing them.
        lectures = new ArrayList<>();
        chapterTitles = new ArrayList<>();
        chapterStartIndexes = new ArrayList<>();
        labelList = new ArrayList<>();
        loadLectures();
        return rootView;
    }

    /**
     * Does nothing until the adapter exists; afterwards it re-reads the stored user and redraws
     * rows so VIP and login-dependent tags update.
     */
    public void refreshUserInfo() {
        if (adapter != null) {
            userInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(context);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the rows from the base page's chapters after refreshChapters runs; the order
     * matters because loadLectures reads chapters.
     */
    public void reload() {
        refreshChapters();
        loadLectures();
    }

    /**
     * 点击列表播放视频
     */
    public void onLectureClick(int position) {
        ((VideoPlayActivity) context).tongji();
        // Positions past the end of the list are ignored.
        if (position < lectures.size()) {
            // save old progress
            saveWatchProgress((long) ((VideoPlayView) ((VideoPlayActivity) context).videoView).getWatchTime());
            // On a non-WIFI connection, and unless the "runoffgoon" preference is set, a
            // mobile-data warning is shown.
            if (CommonUtils.isNetworkAvailable(context) && !"WIFI".equals(CommonUtils.getNetworkTypeName(context))
                    && !PreferenceUtils.getBoolean(context, "runoffgoon", false)) {
                // A lecture whose download state is "true" needs no network, so it gets no
                // warning.
                if (!downloadDao.queryDownloadState(lectures.get(position).id).equals("true")) {
                    ToastUtils.showToast(context, context.getString(ResourceIds.StringIds.allow234_warn4), Toast.LENGTH_LONG);
                }
            }
            if (userInfo != null) {
                // 判断当前视频是否要收费
                if (lectures.get(position).getType() == 1) {
                    // A user id above 0 is treated as logged in; anyone else falls to the branch
                    // that only stores the position and sends broadcast code 1.
                    if (userInfo.getUserId() > 0) {
                        if (userInfo.isVipUser()) {
                            // 是收费视频且用户是VIP用户，可以播放
                            playLecture(position);
                        } else {
                            // 是收费视频，但不是VIP用户
                            PreferenceUtils.setBoolean(context, "playVipVideoPop", true);
                            // The tapped position is kept in preferences before the popups open,
                            // since this path does not call playLecture.
                            PreferenceUtils.setInt(context, "playVipOtherPosition", position);
                            ((VideoPlayActivity) context).showStudy();
                            ((VideoPlayActivity) context).showVipCoursePopwindow();
                        }
                    } else {
                        // 没登录，是收费视频
                        PreferenceUtils.setInt(context, "playVipOtherPosition", position);
                        VideoUtils.getInstance().sendPlayBroadcast(context, 1, null, null);
                    }
                } else {
                    // 免费视屏，可以播放
                    playLecture(position);
                }
            } else {
                // Without stored user info, no paid check is made and the lecture always plays.
                playLecture(position);
            }
        }
    }

    /**
     * play lecture
     */
    public void playLecture(int position) {
        // Set first so the redraw below highlights the new row and the next saveWatchProgress call
        // updates this lecture.
        currentIndex = position;
        // The lecture's ids and saved position are copied onto the activity before playDuiaVideo,
        // with videoIndex reset to 0 for the new lecture.
        Video.Lecture lecture = lectures.get(position);
        ((VideoPlayActivity) context).video_Id = String.valueOf(lecture.id);
        ((VideoPlayActivity) context).int_id = lecture.id;
        ((VideoPlayActivity) context).videoName = lecture.lectureName;
        ((VideoPlayActivity) context).lecture_Position = position;
        ((VideoPlayActivity) context).lsUuId = lecture.lsUuId;
        ((VideoPlayActivity) context).lsVideoId = lecture.lsVideoId;
        ((VideoPlayActivity) context).videoIndex = 0;
        ((VideoPlayActivity) context).video_position = lecture.videoPosition;
        ((VideoPlayActivity) context).ccVideoId = lecture.ccVideoId;
        ((VideoPlayActivity) context).resetChangedata();
        ((VideoPlayActivity) context).playDuiaVideo(String.valueOf(lecture.id));
        ((VideoPlayActivity) context).rollPinnerListView();
        // Redraws the rows so the playing icon and color move to the new position.
        adapter.notifyDataSetChanged();
        scrollToPlaying();
    }

    /**
     * 保存播放进度
     */
    public void saveWatchProgress(long watchTime) {
        // Guards against a stale currentIndex after the list shrank on reload.
        if (currentIndex < lectures.size()) {
            Video.Lecture currentLecture = lectures.get(currentIndex);
            // Adds the watch time scaled by 1000 to the stored position; a watchTime of 30 adds
            // 30000.
            currentLecture.videoPosition += watchTime * 1000;
            Log.e("NewVideoPager", "saveUpdateVideo videoPosition:" + currentLecture.videoPosition + " vp:" + watchTime
                    + " totalDuration：" + ((VideoPlayView) ((VideoPlayActivity) context).videoView).videoDuration);

            // One-shot completion flag: it forces 100% and is cleared right away, so only the next
            // save sees it.
            if (PreferenceUtils.getBoolean(context, "videoisComple", false)) {
                currentLecture.setProgress(100);
                PreferenceUtils.setBoolean(context, "videoisComple", false);
            } else if (((VideoPlayView) ((VideoPlayActivity) context).videoView).videoDuration != 0) {
                currentLecture
                        .setProgress((int) (((VideoPlayView) ((VideoPlayActivity) context).videoView).currentPosition * 100 / ((VideoPlayView) ((VideoPlayActivity) context).videoView).videoDuration));
            }
            ((VideoPlayView) ((VideoPlayActivity) context).videoView).currentPosition = 0;
            ((VideoPlayView) ((VideoPlayActivity) context).videoView).videoDuration = 0;

            // The view's position and duration were zeroed above, so a second save before new
            // playback data keeps this progress unchanged.
            Log.e("NewVideoPager", "saveUpdateVideo progress:" + currentLecture.getProgress());
            // Progress is stored for any known user, logged in or not; history upload below is
            // limited to user ids above 0.
            if (userInfo != null) {
                ((VideoPlayActivity) context).uploadManager.saveProgress(currentLecture, watchTime, userInfo.getUserId());
            }
            if (userInfo != null && userInfo.getUserId() > 0) {
                UploadServiceManager.getInstance(context).uploadHistory(userInfo.getUserId());
            }
            // The saved play state is recomputed from the rounded percentage rather than the raw
            // position.
            int watchPosition = VideoUtils.getInstance().calcPositionByProgress(currentLecture,
                    currentLecture.getProgress());
            ((VideoPlayActivity) context).SaveVideoState(watchPosition);
        }
    }


    /**
     * Rebuilds every list from scratch, shows the no-network image when nothing can be listed,
     * then restores currentIndex, binds the adapter and installs the tap handler.
     */
    public void loadLectures() {
        // Counters and lists are reset because both modes append to them.
        lectureCount = 0;
        chapterStartIndexes.clear();
        chapterTitles.clear();
        lectures.clear();
        if (noNetView != null) {
            noNetView.setVisibility(View.GONE);
        }
        if (userInfo != null && userInfo.isShowChapterName()) {
            // 章节要显示章节名，遍历添加数据
            for (int cpIndex = 0; cpIndex < chapters.size(); cpIndex++) {
                // A chapter with a null or empty lecture list has no rows, so it adds no title row.
                if (chapters.get(cpIndex).lectures == null || chapters.get(cpIndex).lectures.size() == 0) continue;
                // 记录每个章节标题在列表中的位置
                lectureCount += chapters.get(cpIndex).lectures.size();
                // Position of the row after this chapter, which is where the next title goes:
                // titles so far plus 1 plus lectures so far. A first chapter of 3 lectures gives
                // 0+1+3=4.
                chapterStartIndexes.add(chapterTitles.size() + 1 + lectureCount);
                chapterTitles.add("第" + (cpIndex + 1) + "章：" + chapters.get(cpIndex).chapterName);
                // 如果是showchapter，则每章先加入该章第一个视频，占用章节标题的位置
                // The title row is a placeholder holding the chapter's first lecture. Title
                // rows use its chapter id to look up the finished icon, and keeping it here
                // keeps the later indexes aligned with list positions.
                lectures.add(chapters.get(cpIndex).lectures.get(0));
                // The placeholder from the line above makes this chapter's first lecture appear
                // twice, once under the title row and once as a real row.
                lectures.addAll(chapters.get(cpIndex).lectures);
            }
        } else {
            // Flat mode: the stored video for this user supplies the lectures; a null video or a
            // null list leaves the page empty.
            Video videoInfo = VideoDao.getInstance().loadVideo(context, userInfo);
            List<Video.Lecture> lectureList = videoInfo == null ? null : videoInfo.getLectures();
            if (lectureList != null) {
                lectures.addAll(lectureList);
                lectureCount = lectures.size();
            }
        }
        // Offline with nothing to show, the method returns early, so the adapter, scroll and tap
        // handler are not set up on this pass.
        if (!CommonUtils.isNetworkAvailable(context) && lectures.size() <= 0) {
            noNetView.setVisibility(View.VISIBLE);
            return;
        } else {
            noNetView.setVisibility(View.GONE);
        }
        // The loop does not break, so the last match wins. In chapter mode that picks the real row
        // over the title placeholder, e.g. position 1 rather than 0. With no match, currentIndex
        // keeps its old value.
        currentVideoId = ((VideoPlayActivity) context).get_VideoId();
        for (int i = 0; i < lectures.size(); i++) {
            if (currentVideoId.equals(String.valueOf(lectures.get(i).id))) {
                currentIndex = i;
                ((VideoPlayActivity) context).lecture_Position = currentIndex;
            }
        }
        ((VideoPlayActivity) context).uploadVideoLecture(lectures);
        // 显示listview视频列表
        if (adapter == null) {
            // First successful load creates and attaches the adapter; later loads only redraw it.
            adapter = new ChapterListAdapter();
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Runs after the adapter is set, since scrollToPlaying does nothing without one.
        scrollToPlaying();
        // Course lookup feeds the VIP-course check in the row binding.
        course = VideoDao.getInstance().findCourse(context, ((VideoPlayActivity) context).diccodeId,
                ((VideoPlayActivity) context).courseId);
        // 列表点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // In chapter mode title rows are not playable; position 0 is always a title, and
                // tapping the playing row again is ignored.
                if (userInfo != null && userInfo.isShowChapterName()) {
                    // 第一个位置和已经在播放的位置不能执行
                    if (currentIndex == position || position == 0) {
                        NBSEventTraceEngine.onItemClickExit();
                        return;
                    }
                    for (int k = 0; k < chapterStartIndexes.size(); k++) {
                        if (chapterStartIndexes.get(k) == position) {
                            NBSEventTraceEngine.onItemClickExit();
                            return;
                        }
                    }
                }
                // Taps within 2000 ms of the last accepted tap show a toast and are dropped.
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastClickTime) < 2000) {
                    ToastUtils.showToast(context, "别着急，别点那么快...", Toast.LENGTH_SHORT);
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                } else {
                    lastClickTime = currentTime;
                    // The "study" flag for the tapped lecture's course is cleared once the tap
                    // passes the debounce.
                    PreferenceUtils.setBoolean(context, "study" + lectures.get(position).getCourseId(),
                            false);
                }
                onLectureClick(position);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * 定位到当前播放视频的位置
     */
    public void scrollToPlaying() {
        if (adapter != null) {
            if (currentIndex > 0) {
                // Selects the row above the playing one so one row of context stays visible; at
                // index 0 no scroll happens.
                listView.setSelection(currentIndex - 1);
            }
        }
    }

    private void initData() {
        userInfo = UserVideoInfoDao.getInstance().getUserVideoInfo(context);
        // The download DAO is shared from the activity, not created here.
        downloadDao = ((VideoPlayActivity) context).downLoadVideoDao;
    }

    public void setUserInfo(UserVideoInfo userInfo) {
        // Only replaces the field; the rows are not redrawn until something notifies the adapter.
        this.userInfo = userInfo;
    }

    /**
     * 显示小能banner
     */
    public void showXnBanner(String imageUrl) {
        // VIP users never see the banner. For others it is shown, loaded and timed from the
        // "video_xn_time" parameter.
        if (!userInfo.isVipUser()) {
            xnImageView.setVisibility(View.VISIBLE);
            ImageUtils.loadImageUrl(context, xnImageView, imageUrl);
            String videoXnTime = ParamManager.getInstance().getParam(context, "video_xn_time");
            // An empty parameter gives 0, which leaves the pulse unscheduled.
            if (TextUtils.isEmpty(videoXnTime)) {
                xnIntervalSeconds = 0;
            } else {
                xnIntervalSeconds = Integer.valueOf(videoXnTime);
            }
            scheduleXnTimer();
        }
    }


    public void scheduleXnTimer() {
        // 小能定时器重新初始化
        if (xnTimer != null && xnTimerTask != null) {
            xnTimer.cancel(); // 将原任务从队列中移除
            xnTimerTask.cancel();
            xnTimer = null;
            xnTimerTask = null;
        }
        // Works only while the banner is visible; a user who became VIP has it hidden instead of
        // rescheduled.
        if (xnImageView.getVisibility() == View.VISIBLE) {
            if (userInfo.isVipUser()) {
                xnImageView.setVisibility(View.GONE);
            } else {
                xnTimer = new Timer();
                xnTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The task runs on the Timer's own thread, so it only posts message 1 and
                        // the animation runs on the handler's thread.
                        animHandler.sendEmptyMessage(1);
                    }
                };
                if (xnIntervalSeconds > 0) {
                    // Both the first delay and the period are the interval in milliseconds; 30
                    // gives the first pulse at 30 s, then one every 30 s.
                    xnTimer.schedule(xnTimerTask, xnIntervalSeconds * 1000, xnIntervalSeconds * 1000);
                }
            }
        }
    }

    public void cancelXnTimer() {
        // Also stops a timer that was created but never scheduled because the interval was 0.
        if (xnTimer != null && xnTimerTask != null) {
            xnTimer.cancel(); // 将原任务从队列中移除
            xnTimerTask.cancel();
            xnTimer = null;
            xnTimerTask = null;
        }
    }

    /**
     * Maps list positions to title rows (type 0) or lecture rows (type 1), reading the page's
     * shared lists directly.
     */
    private class ChapterListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        private LayoutInflater inflater;

        public ChapterListAdapter() {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            int count = 0;
            if (userInfo != null && userInfo.isShowChapterName()) {
                // In chapter mode this equals lectures.size(), because each title row is backed by
                // its placeholder lecture.
                count = lectureCount + chapterTitles.size();
            } else {
                count = lectureCount;
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; rows are resolved by indexing lectures with it.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Title rows are the ones PinnedSectionListView keeps pinned at the top while
            // scrolling.
            return viewType == 0;
        }

        // 0: 章节标题, 1: 视频
        @Override
        public int getItemViewType(int position) {
            // A title row is position 0 or any recorded chapter start; outside chapter mode every
            // row is a lecture.
            if (userInfo != null && userInfo.isShowChapterName()) {
                if (position == 0) {
                    return 0;
                } else {
                    for (int k = 0; k < chapterStartIndexes.size(); k++) {
                        if (position == chapterStartIndexes.get(k)) {
                            return 0;
                        }
                    }
                    return 1;
                }
            }
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types keep recycled views per type, so the tag cast in the recycle branch
            // matches the holder kind.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LectureViewHolder lectureHolder = null;
            TitleViewHolder titleHolder = null;
            int child_type = getItemViewType(position);
            if (convertView == null) {
                switch (child_type) {
                    case 0:
                        titleHolder = new TitleViewHolder();
                        convertView = inflater.inflate(ResourceIds.LayoutIds.videopager_title_lv_item, parent,
                                false);
                        titleHolder.titleView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_video_title);
                        titleHolder.iconView = (ImageView) convertView.findViewById(ResourceIds.IdRes.iv_show_chapter);
                        convertView.setTag(titleHolder);
                        break;
                    case 1:
                        lectureHolder = new LectureViewHolder();
                        convertView = inflater.inflate(ResourceIds.LayoutIds.lv_videopager_item, parent, false);
                        lectureHolder.titleView = (TextView) convertView.findViewById(ResourceIds.IdRes.tv_video_title);
                        lectureHolder.iconView = (ImageView) convertView.findViewById(ResourceIds.IdRes.iv_show);
                        lectureHolder.cacheStateView = (TextView) convertView
                                .findViewById(ResourceIds.IdRes.tv_show_videoCacheState);
                        lectureHolder.lengthView = (TextView) convertView
                                .findViewById(ResourceIds.IdRes.tv_videolist_timelength);
                        lectureHolder.studyCountView = (TextView) convertView
                                .findViewById(ResourceIds.IdRes.tv_videolist_pernum);
                        lectureHolder.progressView = (TextView) convertView
                                .findViewById(ResourceIds.IdRes.tv_videolist_progress);
                        lectureHolder.paddingPointView = (ImageView) convertView
                                .findViewById(ResourceIds.IdRes.iv_padding_point);
                        convertView.setTag(lectureHolder);
                        break;
                }
            } else {
                switch (child_type) {
                    case 0:
                        titleHolder = (TitleViewHolder) convertView.getTag();
                        break;
                    case 1:
                        lectureHolder = (LectureViewHolder) convertView.getTag();
                        break;
                }
            }
            switch (child_type) {
                case 0:
                    if (position == 0) {
                        // Position 0 shows the first title; a start index at entry k shows title
                        // k+1, since entry k marks the row after chapter k.
                        titleHolder.titleView.setText(chapterTitles.get(0));
                    } else {
                        for (int k = 0; k < chapterStartIndexes.size(); k++) {
                            if (position == chapterStartIndexes.get(k)) {
                                titleHolder.titleView.setText(chapterTitles.get(k + 1));
                            }
                        }
                    }
                    // Type 0 is only returned in chapter mode, so userInfo is non-null here; the
                    // finished icon is shown only to users with an id above 0.
                    if (userInfo.getUserId() > 0) {
                        PlayState.PlayStateChapterByUser chapterState = PlayStateManager.getInstance().findChapterState(
                                context, lectures.get(position).getChapterId());
                        if (chapterState != null && chapterState.getIsSeeFinish() == 1) {
                            titleHolder.iconView.setVisibility(View.VISIBLE);
                        } else {
                            titleHolder.iconView.setVisibility(View.GONE);
                        }
                    } else {
                        titleHolder.iconView.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // Keeps the lecture lookup within the list.
                    if (position < lectures.size()) {
                        UploadBean upb = UploadDao.getInstance().findUpload(lectures.get(position).getId(),
                                userInfo.getUserId(), context);
                        lectureHolder.titleView.setText(lectures.get(position).lectureName);
                        // The playing row gets its own icon and highlight color. Other rows pick
                        // an icon by whether their upload record is finished, and a missing record
                        // counts as unfinished.
                        if (position == currentIndex) { // 如果是正在播放的这个
                            lectureHolder.iconView.setVisibility(View.VISIBLE);
                            lectureHolder.iconView.setImageResource(ResourceIds.DrawableIds.xiazai_4_3x);
                            lectureHolder.titleView
                                    .setTextColor(context.getResources().getColor(ResourceIds.ColorIds.videolist_section_name_ing_tv_color));
                        } else {
                            lectureHolder.titleView
                                    .setTextColor(context.getResources().getColor(ResourceIds.ColorIds.videolist_section_name_tv_color));
                            lectureHolder.iconView.setVisibility(View.VISIBLE);
                            if (upb != null) {
                                if (upb.getIsFinish() == 1) {
                                    lectureHolder.iconView.setImageResource(ResourceIds.DrawableIds.xiazai_1_3x);
                                } else {
                                    lectureHolder.iconView.setImageResource(ResourceIds.DrawableIds.xiazai_2_3x);
                                }
                            } else {
                                lectureHolder.iconView.setImageResource(ResourceIds.DrawableIds.xiazai_2_3x);
                            }
                        }
                        boolean isVipCourse = false;
                        // A typeFunction of 2 forces every course to count as VIP and sets the
                        // user's VIP-course flag on each bind; otherwise a course with a non-zero
                        // type counts.
                        if (VideoConstants.typeFunction == 2) {
                            userInfo.setIsVipCourse(1);
                            isVipCourse = true;
                        } else if (course != null && course.getType() != 0) {
                            isVipCourse = true;
                        }
                        // Type 0 lectures in a VIP course show the trial tag to non-VIP users, but
                        // for one specific package name the tag stays hidden.
                        if (lectures.get(position).getType() == 0 && !userInfo.isVipUser() && isVipCourse) {
                            lectureHolder.cacheStateView.setVisibility(View.VISIBLE);
                            lectureHolder.cacheStateView
                                    .setTextColor(context.getResources().getColor(ResourceIds.ColorIds.videolist_section_shiting_tv_color));
                            if (context.getPackageName().equals("com.evdanix.duiaapp")) {
                                lectureHolder.cacheStateView.setVisibility(View.INVISIBLE);
                            } else {
                                lectureHolder.cacheStateView.setText("试听");
                            }
                        } else {
                            lectureHolder.cacheStateView.setVisibility(View.INVISIBLE);
                        }
                        // 视频在下载列表中
                        if (downloadDao.hasVideo(lectures.get(position).id)) {
                            String videoState = downloadDao.queryDownloadState(lectures.get(position).id);
                            if (videoState.equals("true")) {
                                lectureHolder.cacheStateView.setVisibility(View.VISIBLE);
                                lectureHolder.cacheStateView.setTextColor(context.getResources()
                                        .getColor(ResourceIds.ColorIds.video_state_yilixian_bg));
                                lectureHolder.cacheStateView.setText("已缓存");
                            } else if (videoState.equals("false")) {
                                lectureHolder.cacheStateView.setVisibility(View.VISIBLE);
                                lectureHolder.cacheStateView.setTextColor(context.getResources()
                                        .getColor(ResourceIds.ColorIds.video_state_dowing_bg));
                                lectureHolder.cacheStateView.setText("下载中");
                            } else if (lectureHolder.cacheStateView.getVisibility() == View.INVISIBLE) {
                                lectureHolder.cacheStateView.setVisibility(View.INVISIBLE);
                            }
                        }
                        if (!TextUtils.isEmpty(lectures.get(position).getVideoLength())) {
                            // A length containing ":" is shown as is; otherwise it is read as
                            // seconds and formatted from milliseconds, so "125" becomes 125000
                            // before formatting.
                            if (lectures.get(position).getVideoLength().contains(":")) {
                                lectureHolder.lengthView.setText(lectures.get(position).getVideoLength() + "时长");
                            } else {
                                lectureHolder.lengthView.setText(PlayerUtils
                                        .formatDuration(Long.parseLong(lectures.get(position).getVideoLength()) * 1000)
                                        + "时长");
                            }
                        }
                        // 学习人数
                        if (lectures.get(position).getStudyNum() == 0) {
                            // A study count of 0 hides both the count and its separator dot.
                            lectureHolder.studyCountView.setVisibility(View.GONE);
                            lectureHolder.paddingPointView.setVisibility(View.GONE);
                        } else {
                            lectureHolder.studyCountView.setVisibility(View.VISIBLE);
                            lectureHolder.paddingPointView.setVisibility(View.VISIBLE);
                            lectureHolder.studyCountView.setText(lectures.get(position).getStudyNum() + "人学习");
                        }
                        // 学习进度
                        int progress = lectures.get(position).getProgress();
                        // Progress 0 shows the not-studied text; any other value shows the
                        // percentage played.
                        if (progress == 0) {
                            lectureHolder.progressView.setText("未学习");
                        } else {
                            lectureHolder.progressView.setText("播放至" + progress + "%");
                        }
                    }
                    break;
            }
            return convertView;
        }
    }

    private class TitleViewHolder {
        TextView titleView;
        ImageView iconView;
    }

    private class LectureViewHolder {
        TextView titleView;
        ImageView iconView;
        TextView cacheStateView;
        TextView lengthView;
        TextView studyCountView;
        TextView progressView;
        ImageView paddingPointView;
    }

    /**
     * Created on the thread that builds the pager, so posted pulses run the banner animation there
     * instead of on the Timer thread.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Each pulse rebinds the target and gives the shared animator a fresh
                    // decelerating interpolator before starting it.
                    xnAnimator.setTarget(xnImageView);
                    xnAnimator.setInterpolator(new DecelerateInterpolator());
                    xnAnimator.start();
                    break;
            }
        }
    };
}
