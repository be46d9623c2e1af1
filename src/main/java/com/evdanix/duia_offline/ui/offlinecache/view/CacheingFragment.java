/*
 * Shows one summary row per kind of offline download still in progress: class, video, mock,
 * exchange PDF, tk and teacher. Each row has a name, a downloaded/total size in megabytes and a
 * progress bar, and tapping it opens the matching downloading screen. refreshCacheData fills the
 * rows from two sources: the task map of DuiaDownData, and greenDAO queries over TextDownBean and
 * TextDownTaskInfo records. It sets the has*Cache flags and row visibility; updateCacheVisibility
 * then reads those flags to choose between the empty state and the list and to place dividers, so
 * every trigger calls the two in that order. The triggers are the DuiaDownManager callback,
 * onResume, becoming visible to the user, and a DownloadEvent from EventBus.
 */
package com.evdanix.duia_offline.ui.offlinecache.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdanix.duia_offline.R;
import com.evdanix.duiadown.DownCallback;
import com.evdanix.duiadown.DuiaDownData;
import com.evdanix.duiadown.DuiaDownManager;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.textdown.TextDownBean;
import com.evdanix.textdown.dao.TextDownBeanDao;
import com.evdanix.textdown.dao.TextDownTaskInfoDao;
import com.evdanix.textdown.download.courseware.TextDownTaskInfo;
import com.evdanix.tool_core.base.DFragment;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.view.ProgressFrameLayout;
import com.evdanix.videotransfer.VideoTransferHelper;

import callback.TextDownListener;

import db.AppDatabaseHelper;
import db.TextDownQueryHelper;

import ya.DownloadEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * updateCacheVisibility walks the rows in the order class, video, mock, exchange PDF, tk, teacher.
 * It pairs cutline1 to cutline5 with the first five of those rows, so reordering rows means
 * changing both methods.
 */
public class CacheingFragment extends DFragment {
    /**
     * Each flag is rewritten on every refreshCacheData pass and read only by
     * updateCacheVisibility. A flag is true exactly when refreshCacheData has made its row
     * VISIBLE.
     */
    private boolean hasClassCache;
    private boolean hasVideoCache;
    private boolean hasMockCache;
    private boolean hasTkCache;
    private boolean hasExchangePdfCache;
    private boolean hasTeacherCache;
    /**
     * Switches between the empty placeholder and the content. updateCacheVisibility checks the
     * current state first, so repeated refreshes do not re-show the same state.
     */
    private ProgressFrameLayout stateLayout;
    private LinearLayout contentLayout;
    private RelativeLayout classLayout;
    private RelativeLayout videoLayout;
    private RelativeLayout mockLayout;
    private RelativeLayout exchangePdfLayout;
    private RelativeLayout tkLayout;
    private RelativeLayout teacherLayout;
    /**
     * Dividers between rows. refreshCacheData hides the divider paired with a row when that row
     * disappears; updateCacheVisibility shows a divider only when some later row also has cache.
     */
    private View cutline1,cutline2,cutline3,cutline4,cutline5,cutline6;
    /**
     * Size labels read "downloaded/total" in megabytes with one decimal, e.g. "5.0M/20.0M". In the
     * DuiaDown branches they are written only when the end value is above zero; otherwise they
     * keep their previous text.
     */
    private TextView classCacheSize,videoCacheSize,mockCacheSize,tkCacheSize,exchangePdfCacheSize,teacherCacheSize;
    private TextView classCacheName,videoCacheName,mockCacheName,tkCacheName,exchangePdfCacheName,teacherCacheName;
    private ProgressBar classCacheProgress,videoCacheProgress,mockCacheProgress,tkCacheProgress,exchangePdfCacheProgress,teacherCacheProgress;

    /**
     * Binds every row's name, size, progress bar and container by id. These fields must be bound
     * before initView, initListener or any refresh touches them, since none of those check for
     * null.
     */
    @Override
    public void findView(View view, Bundle bundle) {
        stateLayout = (ProgressFrameLayout) FBIF(R.id.state_layout);
        videoCacheName = (TextView) FBIF(R.id.tv_video_cache_name);
        videoCacheSize = (TextView) FBIF(R.id.tv_video_cache_size);
        videoCacheProgress = (ProgressBar) FBIF(R.id.pb_video_cache_progress);
        videoLayout = (RelativeLayout) FBIF(R.id.rl_video_layout);
        cutline1 = FBIF(R.id.view_cutline1);
        cutline2 = FBIF(R.id.view_cutline2);
        cutline3 = FBIF(R.id.view_cutline3);
        cutline4 = FBIF(R.id.view_cutline4);
        cutline5 = FBIF(R.id.view_cutline5);
        cutline6 = FBIF(R.id.view_cutline6);
        classCacheName = (TextView) FBIF(R.id.tv_class_cache_name);
        classCacheSize = (TextView) FBIF(R.id.tv_class_cache_size);
        classCacheProgress = (ProgressBar) FBIF(R.id.pb_class_cache_progress);
        classLayout = (RelativeLayout) FBIF(R.id.rl_class_layout);
        contentLayout = (LinearLayout) FBIF(R.id.ll_content);
        mockCacheName = (TextView) FBIF(R.id.tv_mock_cache_name);
        mockCacheSize = (TextView) FBIF(R.id.tv_mock_cache_size);
        mockCacheProgress = (ProgressBar) FBIF(R.id.pb_mock_cache_progress);
        mockLayout = (RelativeLayout) FBIF(R.id.rl_mock_layout);
        teacherCacheName = (TextView) FBIF(R.id.tv_teacher_cache_name);
        teacherCacheSize = (TextView) FBIF(R.id.tv_teacher_cache_size);
        teacherCacheProgress = (ProgressBar) FBIF(R.id.pb_teacher_cache_progress);
        teacherLayout = (RelativeLayout) FBIF(R.id.rl_teacher_layout);
        exchangePdfCacheName = (TextView) FBIF(R.id.tv_exchange_pdf_cache_name);
        exchangePdfCacheSize = (TextView) FBIF(R.id.tv_exchange_pdf_cache_size);
        exchangePdfCacheProgress = (ProgressBar) FBIF(R.id.pb_exchange_pdf_cache_progress);
        exchangePdfLayout = (RelativeLayout) FBIF(R.id.rl_exchange_pdf_layout);
        tkCacheName = (TextView) FBIF(R.id.tv_tk_cache_name);
        tkCacheSize = (TextView) FBIF(R.id.tv_tk_cache_size);
        tkCacheProgress = (ProgressBar) FBIF(R.id.pb_tk_cache_progress);
        tkLayout = (RelativeLayout) FBIF(R.id.rl_tk_layout);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.offline_fragment_cacheing;
    }

    @Override
    public void initDataAfterView() {
        // The key is this class's name, and onDestroy removes the callback with the same string,
        // so the two must stay identical.
        DuiaDownManager.getInstance().addCallback(CacheingFragment.class.getName(), new DownCallback() {
            @Override
            public void callback() {
                // 回调可能不在主线程，切回主线程刷新界面
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Same two-step refresh as every other trigger: refreshCacheData first, so
                        // the flags are current when updateCacheVisibility reads them.
                        refreshCacheData();
                        updateCacheVisibility();
                    }
                });
            }
        });
    }

    @Override
    public void initDataBeforeView() {
    }

    @Override
    public void initListener() {
        // All six rows report to onClick, which tells them apart by view id.
        ViewClickHelper.setClickListener(videoLayout, this);
        ViewClickHelper.setClickListener(classLayout, this);
        ViewClickHelper.setClickListener(mockLayout, this);
        ViewClickHelper.setClickListener(exchangePdfLayout, this);
        ViewClickHelper.setClickListener(tkLayout, this);
        ViewClickHelper.setClickListener(teacherLayout, this);
    }

    @Override
    public void initView(View view, Bundle bundle) {
        // Every row starts hidden, so nothing shows until the first refresh decides which kinds
        // have cache.
        classLayout.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);
        mockLayout.setVisibility(View.GONE);
        exchangePdfLayout.setVisibility(View.GONE);
        tkLayout.setVisibility(View.GONE);
        teacherLayout.setVisibility(View.GONE);
    }

    /**
     * The video row goes through VideoTransferHelper. Every other row opens
     * MyClassCacheDownloadingActivity, choosing the category with at most one boolean extra.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_video_layout) {
            VideoTransferHelper.getInstance().jumpVideoDowningActivity();
        } else if (id == R.id.rl_class_layout) {
            // TextDownQueryHelper.init() runs before each launch of the downloading screen from
            // the text-based rows.
            TextDownQueryHelper.init();
            Intent intent = new Intent(getActivity(), MyClassCacheDownloadingActivity.class);
            // No extra is put here, so the class row is the downloading screen's case when none of
            // the boolean flags is set.
            startActivity(intent);
        } else if (id == R.id.rl_mock_layout) {
            TextDownQueryHelper.init();
            Intent intent = new Intent(getActivity(), MyClassCacheDownloadingActivity.class);
            intent.putExtra("isMockCWare", true);
            startActivity(intent);
        } else if (id == R.id.rl_exchange_pdf_layout) {
            TextDownQueryHelper.init();
            Intent intent = new Intent(getActivity(), MyClassCacheDownloadingActivity.class);
            intent.putExtra("isExchangePdf", true);
            startActivity(intent);
        } else if (id == R.id.rl_tk_layout) {
            TextDownQueryHelper.init();
            Intent intent = new Intent(getActivity(), MyClassCacheDownloadingActivity.class);
            intent.putExtra("isTkPdf", true);
            startActivity(intent);
        } else if (id == R.id.rl_teacher_layout) {
            TextDownQueryHelper.init();
            Intent intent = new Intent(getActivity(), MyClassCacheDownloadingActivity.class);
            intent.putExtra("isTeacherPdf", true);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Uses the same key that addCallback received in initDataAfterView, so the callback
        // registered there is the one removed.
        DuiaDownManager.getInstance().removeCallback(CacheingFragment.class.getName());
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // View.post queues the refresh on the main thread, so it runs after onResume returns
        // rather than inside it.
        stateLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshCacheData();
                updateCacheVisibility();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible triggers a refresh; becoming hidden leaves the rows as they
        // are.
        if (isVisibleToUser) {
            stateLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshCacheData();
                    updateCacheVisibility();
                }
            });
        }
    }


    /**
     * 更新缓存项的可见性
     */
    private void updateCacheVisibility() {
        // With no cache of any kind, the whole list is hidden and the empty placeholder with the
        // text "暂无缓存" is shown.
        if (!hasClassCache && !hasVideoCache && !hasMockCache&&!hasExchangePdfCache && !hasTkCache && !hasTeacherCache) {
            contentLayout.setVisibility(View.GONE);
            if (!stateLayout.isEmpty()) //先判断是否为空
            {
                stateLayout.showEmpty(R.drawable.offline_cache_empty_download, "暂无缓存", null,
                        null);
            }
        } else {
            // At least one flag is set, so the list and content state are shown; the rows
            // themselves were already made visible or hidden by refreshCacheData.
            contentLayout.setVisibility(View.VISIBLE);
            if (!stateLayout.isContent()) {
                stateLayout.showContent();
            }
            // A row's divider is set only when the row has cache and isShown() is true, which
            // needs the row and all its ancestors to be visible. For example, with only class and
            // tk cache, cutline1 is shown because tk follows class, and cutline5 is hidden because
            // teacher has none.
            if (hasClassCache&&classLayout.isShown()) {
                classLayout.setVisibility(View.VISIBLE);
                // Class is first, so its divider depends on any of the other five rows; each later
                // check looks at fewer rows.
                if (hasVideoCache || hasMockCache|| hasExchangePdfCache || hasTkCache || hasTeacherCache) {
                    cutline1.setVisibility(View.VISIBLE);
                } else {
                    cutline1.setVisibility(View.GONE);
                }
            }
            if (hasVideoCache&&videoLayout.isShown()) {
                videoLayout.setVisibility(View.VISIBLE);
                if ( hasMockCache|| hasExchangePdfCache || hasTkCache || hasTeacherCache) {
                    cutline2.setVisibility(View.VISIBLE);
                } else {
                    cutline2.setVisibility(View.GONE);
                }
            }
            if (hasMockCache&&mockLayout.isShown()){
                mockLayout.setVisibility(View.VISIBLE);
                if (hasExchangePdfCache||hasTkCache||hasTeacherCache){
                    cutline3.setVisibility(View.VISIBLE);
                } else {
                    cutline3.setVisibility(View.GONE);
                }
            }
            if (hasExchangePdfCache&&exchangePdfLayout.isShown()){
                exchangePdfLayout.setVisibility(View.VISIBLE);
                if (hasTkCache||hasTeacherCache){
                    cutline4.setVisibility(View.VISIBLE);
                } else {
                    cutline4.setVisibility(View.GONE);
                }
            }
            if (hasTkCache&&tkLayout.isShown()){
                tkLayout.setVisibility(View.VISIBLE);
                if (hasTeacherCache) {
                    cutline5.setVisibility(View.VISIBLE);
                } else {
                    cutline5.setVisibility(View.GONE);
                }
            }
            // Teacher is the last row, so no divider below it is touched.
            if (hasTeacherCache&&teacherLayout.isShown()){
                teacherLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * EventBus delivers DownloadEvent on the main thread, so this refreshes directly without
     * posting. Nothing from the event itself is read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadEvent event) {
        refreshCacheData();
        updateCacheVisibility();
    }

    /**
     * Rebuilds every row from the current download state. Class, teacher and video rows use
     * DuiaDownData tasks first. Class and teacher fall back to TextDownBean records when no task
     * matches; video has no fallback. Mock, exchange PDF and tk come only from the database. Each
     * section sets its own flag and row visibility and hides its paired divider when the row goes
     * away.
     */
    private void refreshCacheData() {
        // The map values are copied into a new list, so sorting below reorders only this list.
        List<DownTaskEntity> tasks = new ArrayList<>(DuiaDownData.getDownTasks().values());
        // Ascending id order makes the "keep the first match" checks below keep the smallest id in
        // each bucket. For example, two waiting class tasks with ids 7 and 4 leave task 4.
        Collections.sort(tasks, new Comparator<DownTaskEntity>() {
            @Override
            public int compare(DownTaskEntity lhs, DownTaskEntity rhs) {
                return Long.compare(lhs.getId(), rhs.getId());
            }
        });
        // classTask/teacherTask/videoTask 先记录失败的任务，最后存放要展示的任务
        DownTaskEntity downloadingClassTask = null;
        DownTaskEntity waitingClassTask = null;
        DownTaskEntity pausedClassTask = null;
        DownTaskEntity classTask = null;
        DownTaskEntity downloadingTeacherTask = null;
        DownTaskEntity waitingTeacherTask = null;
        DownTaskEntity pausedTeacherTask = null;
        DownTaskEntity teacherTask = null;
        DownTaskEntity downloadingVideoTask = null;
        DownTaskEntity waitingVideoTask = null;
        DownTaskEntity pausedVideoTask = null;
        DownTaskEntity videoTask = null;
        // Each task lands in one of four status buckets (200; 100; 300; 500 or 13) and one of
        // three kinds. downType 40 is teacher, downType 99 with classArg1 3 is video, and anything
        // else is class. Tasks with any other status are skipped.
        for (DownTaskEntity task : tasks) {
            if (task.getStatus() == 100) {
                if (task.getDownType() == 40) {
                    if (waitingTeacherTask == null) {
                        waitingTeacherTask = task;
                    }
                } else if (task.getDownType() == 99&&task.getClassArg1()==3) {
                    if (waitingVideoTask == null) {
                        waitingVideoTask = task;
                    }
                } else {
                    if (waitingClassTask == null) {
                        waitingClassTask = task;
                    }
                }
            } else if (task.getStatus() == 300) {
                if (task.getDownType() == 40) {
                    if (pausedTeacherTask == null) {
                        pausedTeacherTask = task;
                    }
                } else if (task.getDownType() == 99&&task.getClassArg1()==3) {
                    if (pausedVideoTask == null) {
                        pausedVideoTask = task;
                    }
                } else {
                    if (pausedClassTask == null) {
                        pausedClassTask = task;
                    }
                }
            } else if ((task.getStatus() == 500)||task.getStatus() == 13 ) {
                if (task.getDownType() == 40) {
                    if (teacherTask == null) {
                        teacherTask = task;
                    }
                } else if (task.getDownType() == 99&&task.getClassArg1()==3) {
                    if (videoTask == null) {
                        videoTask = task;
                    }
                } else {
                    if (classTask == null) {
                        classTask = task;
                    }
                }
            } else if (task.getStatus() == 200) {
                if (task.getDownType() == 40) {
                    if (downloadingTeacherTask == null) {
                        downloadingTeacherTask = task;
                    }
                } else if (task.getDownType() == 99&&task.getClassArg1()==3) {
                    if (downloadingVideoTask == null) {
                        downloadingVideoTask = task;
                    }
                } else {
                    if (downloadingClassTask == null) {
                        downloadingClassTask = task;
                    }
                }
            }

        }
        //展示优先级：200 > 100 > 300 > 500/13
        if (downloadingClassTask == null) {
            downloadingClassTask = waitingClassTask;
        }
        if (downloadingClassTask != null) {
            pausedClassTask = downloadingClassTask;
        }
        if (pausedClassTask != null) {
            classTask = pausedClassTask;
        }
        // One DAO serves the class, mock, exchange PDF and teacher database queries below.
        TextDownBeanDao textDownBeanDao = AppDatabaseHelper.getInstance().getDaoSession().getTextDownBeanDao();
        if (classTask != null) {
            hasClassCache = true;
            classLayout.setVisibility(View.VISIBLE);
            classCacheName.setText(classTask.getCourseName());
            // Size and progress are updated only when the end value is positive, which also keeps
            // the progress ratio from dividing by zero.
            if(classTask.getEnd()>0){
                DecimalFormat df = new DecimalFormat("#0.0");
                // Dividing by 1024 twice treats start and end as bytes. For example, start 5242880
                // and end 20971520 display as "5.0M/20.0M".
                double startSize = (double) ((double) classTask.getStart() / 1024 / 1024);
                double endSize = (double) ((double) classTask.getEnd() / 1024 / 1024);
                String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                classCacheSize.setText(s);
                // Progress is the percentage truncated by the int cast: 5242880 of 20971520 gives
                // 25, and 1 of 3 gives 33.
                int downProgress = (int) (((double) classTask.getStart() / (double) classTask.getEnd()) * 100d);
                classCacheProgress.setProgress(downProgress);
            }
        } else {
            // With no matching DuiaDown class task, the row falls back to TextDownBean records
            // with DownState 1 and DownType 0 or 1, and shows the first one returned.
            ArrayList<Integer> downType = new ArrayList<>();
            downType.add(0);
            downType.add(1);
            List<TextDownBean> list = textDownBeanDao.queryBuilder().where(TextDownBeanDao.Properties.DownState.eq(1),
                    TextDownBeanDao.Properties.DownType.in(downType)).list();
            // If records exist but findTaskInfo returns null for the first key, the row is still
            // shown, with whatever name and size it held before.
            if (list != null && !list.isEmpty() && list.get(0) != null) {
                hasClassCache = true;
                classLayout.setVisibility(View.VISIBLE);
                TextDownTaskInfo taskInfo = TextDownQueryHelper.getInstance().findTaskInfo(list.get(0).getTaskKey());
                if (taskInfo != null) {
                    // A total of zero yields progress 0 instead of a division by zero. For
                    // example, 3 MB downloaded of 12 MB gives 25 and "3.0M/12.0M".
                    int downProgress = taskInfo.getTotalSize() > 0 ? (int) (((double) taskInfo.getDownloadedSize() / (double) taskInfo.getTotalSize()) * 100d) : 0;
                    DecimalFormat df = new DecimalFormat("#0.0");
                    double startSize = taskInfo.getDownloadedSize() / 1024.0 / 1024.0;
                    double endSize = taskInfo.getTotalSize() / 1024.0 / 1024.0;
                    String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                    classCacheSize.setText(s);
                    classCacheProgress.setProgress(downProgress);
                    classCacheName.setText(taskInfo.getTitle());
                    // The listener ignores its two long arguments and re-reads the sizes and title
                    // from taskInfo on each progress call, redrawing the same three views as
                    // above. onStart, onPause and onResult do nothing.
                    taskInfo.setDownloadListener(new TextDownListener() {
                        @Override
                        public void onProgress(long aLong, long bLong) {
                            int downProgress = taskInfo.getTotalSize() > 0 ? (int) (((double) taskInfo.getDownloadedSize() / (double) taskInfo.getTotalSize()) * 100d) : 0;
                            DecimalFormat df = new DecimalFormat("#0.0");
                            double startSize = taskInfo.getDownloadedSize() / 1024.0 / 1024.0;
                            double endSize = taskInfo.getTotalSize() / 1024.0 / 1024.0;
                            String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                            classCacheSize.setText(s);
                            classCacheProgress.setProgress(downProgress);
                            classCacheName.setText(taskInfo.getTitle());
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onError(Throwable exc) {
                            super.onError(exc);
                        }

                        @Override
                        public void onResult(Object o) {
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onPause() {
                        }
                    });
                }
            } else {
                // Hiding a row also hides the divider above the next row, because
                // updateCacheVisibility only sets the dividers of rows that are shown.
                hasClassCache = false;
                classLayout.setVisibility(View.GONE);
                cutline1.setVisibility(View.GONE);

            }
        }
        // Mock row: TextDownBean records with DownState 1 and DownType 2, with no DuiaDown source.
        // The first record's task info fills the row.
        List<TextDownBean> list0 = textDownBeanDao.queryBuilder().where(TextDownBeanDao.Properties.DownState.eq(1),
                TextDownBeanDao.Properties.DownType.eq(2)).list();

        if (CommonUtils2.isNotEmpty(list0)) {
            hasMockCache = true;
            mockLayout.setVisibility(View.VISIBLE);
            // As in the class fallback, a missing task info still leaves the row visible with its
            // previous text.
            TextDownTaskInfo taskInfo = TextDownQueryHelper.getInstance().findTaskInfo(list0.get(0).getTaskKey());
            if (taskInfo != null) {
                int downProgress = taskInfo.getTotalSize() > 0 ? (int) (((double) taskInfo.getDownloadedSize() / (double) taskInfo.getTotalSize()) * 100d) : 0;
                DecimalFormat df = new DecimalFormat("#0.0");
                double startSize = taskInfo.getDownloadedSize() / 1024.0 / 1024.0;
                double endSize = taskInfo.getTotalSize() / 1024.0 / 1024.0;
                String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                mockCacheSize.setText(s);
                mockCacheProgress.setProgress(downProgress);
                mockCacheName.setText(taskInfo.getTitle());
                // Same listener as the class fallback, writing to the mock row's views.
                taskInfo.setDownloadListener(new TextDownListener() {
                    @Override
                    public void onProgress(long aLong, long bLong) {
                        int downProgress = taskInfo.getTotalSize() > 0 ? (int) (((double) taskInfo.getDownloadedSize() / (double) taskInfo.getTotalSize()) * 100d) : 0;
                        DecimalFormat df = new DecimalFormat("#0.0");
                        double startSize = taskInfo.getDownloadedSize() / 1024.0 / 1024.0;
                        double endSize = taskInfo.getTotalSize() / 1024.0 / 1024.0;
                        String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                        mockCacheSize.setText(s);
                        mockCacheProgress.setProgress(downProgress);
                        mockCacheName.setText(taskInfo.getTitle());
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable exc) {
                        super.onError(exc);
                    }

                    @Override
                    public void onResult(Object o) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onPause() {
                    }
                });
            }
        } else {
            // An empty result clears the flag, so updateCacheVisibility can fall back to the empty
            // state when every other kind is also empty.
            hasMockCache = false;
            mockLayout.setVisibility(View.GONE);
            cutline3.setVisibility(View.GONE);
        }
        // Exchange PDF row: DownType 3 records with DownState 1, filled and kept updated the same
        // way as the mock row.
        List<TextDownBean> list1 = textDownBeanDao.queryBuilder().where(TextDownBeanDao.Properties.DownState.eq(1),
                TextDownBeanDao.Properties.DownType.eq(3)).list();

        if (CommonUtils2.isNotEmpty(list1)) {
            hasExchangePdfCache = true;
            exchangePdfLayout.setVisibility(View.VISIBLE);
            TextDownTaskInfo taskInfo = TextDownQueryHelper.getInstance().findTaskInfo(list1.get(0).getTaskKey());
            if (taskInfo != null) {
                int downProgress = taskInfo.getTotalSize() > 0 ? (int) (((double) taskInfo.getDownloadedSize() / (double) taskInfo.getTotalSize()) * 100d) : 0;
                DecimalFormat df = new DecimalFormat("#0.0");
                double startSize = taskInfo.getDownloadedSize() / 1024.0 / 1024.0;
                double endSize = taskInfo.getTotalSize() / 1024.0 / 1024.0;
                String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                exchangePdfCacheSize.setText(s);
                exchangePdfCacheProgress.setProgress(downProgress);
                exchangePdfCacheName.setText(taskInfo.getTitle());
                // Same re-reading listener, bound to the exchange PDF row's views.
                taskInfo.setDownloadListener(new TextDownListener() {
                    @Override
                    public void onProgress(long aLong, long bLong) {
                        int downProgress = taskInfo.getTotalSize() > 0 ? (int) (((double) taskInfo.getDownloadedSize() / (double) taskInfo.getTotalSize()) * 100d) : 0;
                        DecimalFormat df = new DecimalFormat("#0.0");
                        double startSize = taskInfo.getDownloadedSize() / 1024.0 / 1024.0;
                        double endSize = taskInfo.getTotalSize() / 1024.0 / 1024.0;
                        String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                        exchangePdfCacheSize.setText(s);
                        exchangePdfCacheProgress.setProgress(downProgress);
                        exchangePdfCacheName.setText(taskInfo.getTitle());
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable exc) {
                        super.onError(exc);
                    }

                    @Override
                    public void onResult(Object o) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onPause() {
                    }
                });
            }
        } else {
            hasExchangePdfCache = false;
            exchangePdfLayout.setVisibility(View.GONE);
            cutline4.setVisibility(View.GONE);
        }

        // The tk row reads TextDownTaskInfo records directly by DownType 4. It has no DownState
        // filter and no findTaskInfo lookup, unlike the other database rows.
        List<TextDownTaskInfo> list2 = AppDatabaseHelper.getInstance().getDaoSession().getTextDownTaskInfoDao().queryBuilder()
                .where(TextDownTaskInfoDao.Properties.DownType.eq(4)).list();

        if (CommonUtils2.isNotEmpty(list2)) {
            hasTkCache = true;
            tkLayout.setVisibility(View.VISIBLE);
            TextDownTaskInfo taskInfo = list2.get(0);
            if (taskInfo != null) {
                int downProgress = taskInfo.getTotalSize() > 0 ? (int) (((double) taskInfo.getDownloadedSize() / (double) taskInfo.getTotalSize()) * 100d) : 0;
                DecimalFormat df = new DecimalFormat("#0.0");
                double startSize = taskInfo.getDownloadedSize() / 1024.0 / 1024.0;
                double endSize = taskInfo.getTotalSize() / 1024.0 / 1024.0;
                String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                tkCacheSize.setText(s);
                tkCacheProgress.setProgress(downProgress);
                // Appending "" turns the name into a String, so a null name shows as the text
                // "null".
                tkCacheName.setText(taskInfo.getTkName()+"");
                // Same re-reading listener, using getTkName for the title as the initial fill
                // does.
                taskInfo.setDownloadListener(new TextDownListener() {
                    @Override
                    public void onProgress(long aLong, long bLong) {
                        int downProgress = taskInfo.getTotalSize() > 0 ? (int) (((double) taskInfo.getDownloadedSize() / (double) taskInfo.getTotalSize()) * 100d) : 0;
                        DecimalFormat df = new DecimalFormat("#0.0");
                        double startSize = taskInfo.getDownloadedSize() / 1024.0 / 1024.0;
                        double endSize = taskInfo.getTotalSize() / 1024.0 / 1024.0;
                        String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                        tkCacheSize.setText(s);
                        tkCacheProgress.setProgress(downProgress);
                        tkCacheName.setText(taskInfo.getTkName()+"");
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(Throwable exc) {
                        super.onError(exc);
                    }

                    @Override
                    public void onResult(Object o) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onPause() {
                    }
                });
            }
        } else {
            hasTkCache = false;
            tkLayout.setVisibility(View.GONE);
            cutline5.setVisibility(View.GONE);
        }

        // Same priority chain as the class row, applied to downType 40 tasks.
        if (downloadingTeacherTask == null) {
            downloadingTeacherTask = waitingTeacherTask;
        }
        if (downloadingTeacherTask != null) {
            pausedTeacherTask = downloadingTeacherTask;
        }
        if (pausedTeacherTask != null) {
            teacherTask = pausedTeacherTask;
        }
        if (teacherTask != null) {
            hasTeacherCache = true;
            teacherLayout.setVisibility(View.VISIBLE);
            teacherCacheName.setText(teacherTask.getCourseName());
            // Same positive-end guard and megabyte formatting as the class row.
            if (teacherTask.getEnd() > 0) {
                DecimalFormat df = new DecimalFormat("#0.0");
                double startSize = teacherTask.getStart() / 1024.0 / 1024.0;
                double endSize = teacherTask.getEnd() / 1024.0 / 1024.0;
                String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                teacherCacheSize.setText(s);
                int downProgress = (int) (((double) teacherTask.getStart() / (double) teacherTask.getEnd()) * 100d);
                teacherCacheProgress.setProgress(downProgress);
            }
        } else {
            // Teacher fallback: TextDownBean records with DownState 1 and DownType 6, shown and
            // kept updated like the class fallback.
            List<TextDownBean> list3 = textDownBeanDao.queryBuilder().where(TextDownBeanDao.Properties.DownState.eq(1),
                    TextDownBeanDao.Properties.DownType.eq(6)).list();
            if (CommonUtils2.isNotEmpty(list3)) {
                hasTeacherCache=true;
                teacherLayout.setVisibility(View.VISIBLE);
                TextDownTaskInfo taskInfo = TextDownQueryHelper.getInstance().findTaskInfo(list3.get(0).getTaskKey());
                if (taskInfo != null) {
                    int downProgress = taskInfo.getTotalSize() > 0 ? (int) (((double) taskInfo.getDownloadedSize() / (double) taskInfo.getTotalSize()) * 100d) : 0;
                    DecimalFormat df = new DecimalFormat("#0.0");
                    double startSize = taskInfo.getDownloadedSize() / 1024.0 / 1024.0;
                    double endSize = taskInfo.getTotalSize() / 1024.0 / 1024.0;
                    String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                    teacherCacheSize.setText(s);
                    teacherCacheProgress.setProgress(downProgress);
                    teacherCacheName.setText(taskInfo.getTitle());
                    taskInfo.setDownloadListener(new TextDownListener() {
                        @Override
                        public void onProgress(long aLong, long bLong) {
                            int downProgress = taskInfo.getTotalSize() > 0 ? (int) (((double) taskInfo.getDownloadedSize() / (double) taskInfo.getTotalSize()) * 100d) : 0;
                            DecimalFormat df = new DecimalFormat("#0.0");
                            double startSize = taskInfo.getDownloadedSize() / 1024.0 / 1024.0;
                            double endSize = taskInfo.getTotalSize() / 1024.0 / 1024.0;
                            String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                            teacherCacheSize.setText(s);
                            teacherCacheProgress.setProgress(downProgress);
                            teacherCacheName.setText(taskInfo.getTitle());
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onError(Throwable exc) {
                            super.onError(exc);
                        }

                        @Override
                        public void onResult(Object o) {
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onPause() {
                        }
                    });
                }
            } else {
                // No divider is hidden here because the teacher row is last.
                hasTeacherCache = false;
                teacherLayout.setVisibility(View.GONE);
            }
        }

        // The video chain assigns in the opposite variable order but gives the same priority:
        // downloading, then waiting, then paused, then 500/13. Example: with only paused 8 and
        // failed 2, waiting stays null, paused stays 8, and videoTask becomes 8.
        if (downloadingVideoTask != null) {
            waitingVideoTask = downloadingVideoTask;
        }
        if (waitingVideoTask != null) {
            pausedVideoTask = waitingVideoTask;
        }
        if (pausedVideoTask != null) {
            videoTask = pausedVideoTask;
        }
        if (videoTask != null) {
            hasVideoCache = true;
            videoLayout.setVisibility(View.VISIBLE);
            // The video row is titled with getSkuName, whereas the class and teacher rows use
            // getCourseName.
            videoCacheName.setText(videoTask.getSkuName());
            if (videoTask.getEnd() > 0) {
                DecimalFormat df = new DecimalFormat("#0.0");
                double startSize = videoTask.getStart() / 1024.0 / 1024.0;
                double endSize = videoTask.getEnd() / 1024.0 / 1024.0;
                String s = df.format(startSize) + "M" + "/" + df.format(endSize) + "M";
                videoCacheSize.setText(s);
                int downProgress = (int) (((double) videoTask.getStart() / (double) videoTask.getEnd()) * 100d);
                videoCacheProgress.setProgress(downProgress);
            }
        } else {
            // Video has no database fallback, so the row hides whenever no DuiaDown video task
            // exists.
            hasVideoCache = false;
            videoLayout.setVisibility(View.GONE);
            cutline2.setVisibility(View.GONE);
        }
    }

}
