/*
 * Manages offline download tasks held in the DuiaDownData map: it builds and validates tasks,
 * derives their file names and paths under DownConfig.downDir, and hands every status change to
 * DuiaDownTools. A polling chain (checkLoop scheduling realLoop, which calls checkLoop again a
 * second later) keeps running while any task has a status that needs watching, then ticks a
 * bounded number of extra times before it stops. Mobile-network rules read and write the shared
 * DownConfig fields allow234G, mobileNetChoice and autoDown. refreshConfig loads these from the
 * SPManager keys NET_ALLOW and NET_AUTO, and the confirmation dialog in netDialogShow updates both
 * the fields and the stored values. init loads config, data and tools and starts the polling
 * chain.
 */
package com.evdanix.duiadown;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.tool_core.base.BaseClickListener;
import com.evdanix.tool_core.base.DelayCallback;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.tool_core.helper.ViewClickHelper;
import com.evdanix.tool_core.net.NetworkWatcher;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.evdanix.tool_core.utils.NetworkStateUtils;
import com.evdanix.tool_core.utils.SpUtils;
import com.evdanix.tool_core.utils.StorageUtils;
import downcore.DownConfig;
import downcore.DownloadStatusHelper;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Singleton whose instance methods and static helpers share the static loop fields; bulk start and
 * pause operations run on a new thread and return before any task has changed.
 */
public class DuiaDownManager {

    /**
     * Created lazily by getInstance and set back to null by destroy, so the next getInstance call
     * builds a fresh object.
     */
    private static DuiaDownManager mInstance;
    /**
     * Set to true only when checkLoop finds a task whose status needs polling; loop() reads it to
     * avoid starting a second chain. It is volatile because timer callbacks and worker threads
     * write it.
     */
    private static volatile boolean isLoop;
    /**
     * Number of extra one-second ticks granted once no task needs polling.
     */
    private static final int LOOPTIME = 10;
    /**
     * Countdown of remaining extra ticks. With LOOPTIME 10, once no active task remains, checkLoop
     * schedules ticks while the count goes 10, 9, … 1, which is ten more calls, and the eleventh
     * call sees 0 and stops.
     */
    private static volatile int loopTime = LOOPTIME;
    /**
     * Handle of the pending one-second delay; checkLoop and destroy dispose it, so at most one
     * scheduled tick is outstanding.
     */
    private static Disposable dowmDis;
    /**
     * 下载添加到下载队列的提示文案
     */
    public static String addDownToast = "课程已添加到离线缓存";

    /**
     * 已经在下载队列
     */
    public static String alreadyDownToast = "课程已添加到离线缓存";

    private DuiaDownManager() {
    }

    /**
     * Synchronized so the timer callback, mustLoop from worker threads and loop() cannot
     * interleave disposing the old tick and scheduling a new one.
     */
    private static synchronized void checkLoop() {
        if (dowmDis != null) {
            dowmDis.dispose();
            dowmDis = null;
        }
        // An empty map takes the outer else branch, which applies the same countdown as when no
        // task is active.
        int size = DuiaDownData.getDownTasks().values().size();
        if (size > 0) {
            boolean needLoop = false;
            for (DownTaskEntity downTaskEntity : DuiaDownData.getDownTasks().values()) {
                // Statuses 200, 10 and 11, or status 400 on a downType 20 task, count as needing
                // polling; the first match ends the scan and refills the countdown.
                if (downTaskEntity.getStatus() == 200
                        || downTaskEntity.getStatus() == 10
                        || downTaskEntity.getStatus() == 11
                        || (downTaskEntity.getDownType() == 20 && downTaskEntity.getStatus() == 400)) {
                    needLoop = true;
                    break;
                }
            }
            if (needLoop) {
                isLoop = true;
                loopTime = LOOPTIME;
                realLoop();
            } else {
                // isLoop is cleared even while tail ticks continue, so a loop() call during the
                // tail refills the count to LOOPTIME; checkLoop disposes the pending tick first,
                // so no second chain appears.
                isLoop = false;
                if (loopTime <= 0) {
                    Log.e("LG","没有下载状态，停止循环");
                } else {
                    realLoop();
                    Log.e("LG","没有下载状态，但是仍进行循环"+loopTime+"次");
                    loopTime--;
                }
            }
        } else {
            isLoop = false;
            if (loopTime <= 0) {
                Log.e("LG","size=0，停止循环");
            } else {
                realLoop();
                Log.e("LG","size=0，但是仍进行循环"+loopTime+"次");
                loopTime--;
            }
        }
        // Runs on every pass, including the final one that stops the chain.
        DuiaDownTools.getTools().cheackTaskDownStatus();
    }


    /**
     * Moves every task with status 200 back to 100, then calls loop() so polling either restarts
     * or runs out its countdown.
     */
    private void changeDownState() {

        for (DownTaskEntity downTaskEntity : DuiaDownData.getDownTasks().values()) {
            if (downTaskEntity.getStatus() == 200) {
                DuiaDownTools.getTools().changeStatus(downTaskEntity, 100);
            }
        }
        loop();
    }


    /**
     * Double-checked creation under the class lock; after destroy the next call builds a new
     * instance.
     */
    public static DuiaDownManager getInstance() {
        if (mInstance == null) {
            synchronized (DuiaDownManager.class) {
                if (mInstance == null) {
                    mInstance = new DuiaDownManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 强制循环
     */
    public static void mustLoop() {
        Log.e("LG","强制循环一次");
        // Refills the countdown and calls checkLoop directly even when isLoop is already true; the
        // pending tick is disposed inside checkLoop, so the chain is not doubled.
        loopTime = LOOPTIME;
        checkLoop();
    }

    /**
     * 弹窗
     * @param context 上下文，不能为null
     * @param msg  提示语
     * @param cancel 取消
     * @param sure 确定
     */
    public static void netDialogShow(Context context,String msg, String cancel, String sure,DownTaskEntity downTaskEntity, BaseClickListener clickListener,BaseClickListener sureClickListener){
        // A null context shows nothing. The dialog is posted to the main looper so callers on
        // worker threads can use it.
        if (context != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(context).setMessage(msg).
                            setNegativeButton(CommonUtils2.isNotEmpty(cancel)?cancel:"取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Cancel records choice 2, stores NET_ALLOW false and calls
                            // refreshConfig, which re-reads allow234G as -1 and also reloads
                            // autoDown and the free space.
                            DownConfig.mobileNetChoice = 2;
                            DownConfig.allow234G = -1;
                            SPManager.getInstance().putBooleanData(context,"NET_ALLOW", false);
                            getInstance().refreshConfig(context);
                            // With a task, only that task is set to 100, both on the object and
                            // through the tools, and then saved. Without one, every task with
                            // status 200 is moved to 100 through changeDownState.
                            if(null != downTaskEntity){
                                downTaskEntity.setStatus(100);
                                DuiaDownTools.getTools().changeStatus(downTaskEntity, 100);
                                DuiaDownData.updateTask(downTaskEntity);
                            }else {
                                mInstance.changeDownState();
                            }
                            if(null != clickListener){
                                clickListener.onClick(null);
                            }
                        }
                    }).setPositiveButton(CommonUtils2.isNotEmpty(sure)?sure:"开启", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Confirm records choice 1 and stores NET_ALLOW true, so the following
                            // refreshConfig reads allow234G as 1 again. mustLoop then restarts
                            // polling before the caller's sure listener runs.
                            DownConfig.mobileNetChoice = 1;
                            DownConfig.allow234G = 1;
                            if(null != downTaskEntity){
                                downTaskEntity.setStatus(100);
                                DuiaDownTools.getTools().changeStatus(downTaskEntity, 100);
                                DuiaDownData.updateTask(downTaskEntity);
                            }
                            // Stores through the application context rather than the dialog's
                            // context.
                            SPManager.getInstance().putBooleanData(AppContextHelper.getContext(),"NET_ALLOW", true);
                            getInstance().refreshConfig(context);
                            mustLoop();
                            if(null != sureClickListener){
                                sureClickListener.onClick(null);
                            }
                        }
                    }).create().show();
                }
            });
        }

    }

    /**
     * 全部暂停，跳过特定状态的任务
     */
    public static void pauseAll() {
        // Iterates the live map values on a new thread. Tasks with status 400, 11, 500, 10, 12 or
        // 13 are left as they are, and every other task is set to 300.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Collection<DownTaskEntity> downTaskEntities = DuiaDownData.getDownTasks().values();
                for (DownTaskEntity downTaskEntity : downTaskEntities) {
                    if (downTaskEntity.getStatus() == 400
                            || downTaskEntity.getStatus() == 11
                            || downTaskEntity.getStatus() == 500
                            || downTaskEntity.getStatus() == 10
                            || downTaskEntity.getStatus() == 12
                            || downTaskEntity.getStatus() == 13
                    ){

                    } else {
                        DuiaDownTools.getTools().changeStatus(downTaskEntity, 300);
                    }
                }
            }
        }).start();
    }

    /**
     * 上课界面全部暂停，跳过特定状态的任务
     */
    public static void pauseClassAll(final boolean isTeacherPdf) {
        // Uses the same skip statuses as pauseAll, and also skips downType 99 tasks with classArg1
        // 3. When isTeacherPdf is true, only downType 40 tasks are paused; when it is false,
        // downType 40 tasks are left alone.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Collection<DownTaskEntity> downTaskEntities = DuiaDownData.getDownTasks().values();
                for (DownTaskEntity downTaskEntity : downTaskEntities) {
                    if (downTaskEntity.getStatus() == 400
                            || downTaskEntity.getStatus() == 11
                            || downTaskEntity.getStatus() == 500
                            || downTaskEntity.getStatus() == 10
                            || downTaskEntity.getStatus() == 12
                            || downTaskEntity.getStatus() == 13
                            || (downTaskEntity.getDownType() == 99 && downTaskEntity.getClassArg1() == 3)
                            || (isTeacherPdf ? downTaskEntity.getDownType() != 40 : downTaskEntity.getDownType() == 40)    //教师讲义按照传入的全部暂停 防止互相影响
                    ){

                    } else {
                        DuiaDownTools.getTools().changeStatus(downTaskEntity, 300);
                    }
                }
            }
        }).start();
    }

    /**
     * Schedules checkLoop one second later through ViewClickHelper.delay; the disposable is kept
     * so that the next checkLoop or destroy can cancel it.
     */
    private static void realLoop() {
        ViewClickHelper.delay(TimeUnit.SECONDS, 1L, new ViewClickHelper.DelayDisposableListener() {
            @Override
            public void getDisposable(Disposable disposable) {
                dowmDis = disposable;
            }
        }, new DelayCallback() {
            @Override
            public void onDelay(Long aLong) {
                checkLoop();
            }
        });
    }

    /**
     * Copies the map values and sorts them by ascending id, so changeStatus is applied in id
     * order. For example, ids 5, 2 and 9 are handled as 2, 5, 9.
     */
    private void realStartAll(final int downType) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<DownTaskEntity> downTaskEntities = new ArrayList<>(DuiaDownData.getDownTasks().values());
                Collections.sort(downTaskEntities, new Comparator<DownTaskEntity>() {
                    @Override
                    public int compare(DownTaskEntity o1, DownTaskEntity o2) {
                        return Long.compare(o1.getId(), o2.getId());
                    }
                });

                for (DownTaskEntity downTaskEntity : downTaskEntities) {

                    // Skips downType 20 tasks with status 12.
                    if(downTaskEntity.getDownType() == 20
                            && downTaskEntity.getStatus() == 12){
                        continue;
                    }
                    // A downType 99 task passes only when its status is not 400 and classArg1 is
                    // 3. Because the downType comparison is an else-if, such a task must still
                    // match downType; for example, startAll(20) never touches it.
                    if(downTaskEntity.getDownType() == 99
                            && (downTaskEntity.getStatus() == 400
                            || downTaskEntity.getClassArg1() != 3)){
                        continue;
                    } else if(downType != downTaskEntity.getDownType()){
                        continue;
                    }

                    // Tasks already at 200 are left unchanged; every other status that passed the
                    // filters is set to 100.
                    if (downTaskEntity.getStatus() == 200) {

                    } else {
                        DuiaDownTools.getTools().changeStatus(downTaskEntity, 100);
                    }
                }
                // Restarts polling once all changes are queued, whatever the isLoop state.
                mustLoop();
            }
        }).start();
    }

    /**
     * Works like realStartAll, but filters the way the class screen does: statuses 400, 12 and 200
     * are skipped, downType 99 tasks with classArg1 3 are excluded, and the isTeacherPdf rule from
     * pauseClassAll applies. The remaining tasks are set to 100 in id order.
     */
    private void realStartClassAll(final boolean isTeacherPdf) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<DownTaskEntity> downTaskEntities = new ArrayList<>(DuiaDownData.getDownTasks().values());
                Collections.sort(downTaskEntities, new Comparator<DownTaskEntity>() {
                    @Override
                    public int compare(DownTaskEntity o1, DownTaskEntity o2) {
                        return Long.compare(o1.getId(), o2.getId());
                    }
                });

                for (DownTaskEntity downTaskEntity : downTaskEntities) {
                    if( downTaskEntity.getStatus() == 400
                            || downTaskEntity.getStatus() == 12
                            || downTaskEntity.getStatus() == 200
                            || (downTaskEntity.getDownType() == 99 && downTaskEntity.getClassArg1() == 3)
                            || (isTeacherPdf ? downTaskEntity.getDownType() != 40 : downTaskEntity.getDownType() == 40)    //教师讲义按照传入的全部开始 防止互相影响
                    ){

                    } else {
                        DuiaDownTools.getTools().changeStatus(downTaskEntity, 100);
                    }

                }
                mustLoop();
            }
        }).start();
    }

    /**
     * 添加回调
     *
     * @param fileName
     * @param downCallback
     */
    public void addCallback(String fileName, DownCallback downCallback) {
        DuiaDownTools.getTools().addCallback(fileName, downCallback);
    }

    /**
     * 创建下载任务
     *
     * @return
     */
    public int addTask(int downType,long courseId,int skuId,String skuName,String classId,String className,String classImg,int classArg1,String videoId,String roomId,String downUrl,String chapterName,int chapterOrder,String courseName,int courseOrder,String videoLength,String video_player_type,String column1,String column2,String customJson,long chapterId) {
        // Copies the arguments into a new entity with status 100; skuId is stored as a string.
        // Validation, naming and the duplicate check happen in addTask(DownTaskEntity).
        DownTaskEntity downTaskEntity = new DownTaskEntity();
        downTaskEntity.setChapterId(chapterId);
        downTaskEntity.setDownType(downType);
        downTaskEntity.setSkuId(skuId+"");
        downTaskEntity.setSkuName(skuName);
        downTaskEntity.setClassID(classId);
        downTaskEntity.setClassName(className);
        downTaskEntity.setClassImg(classImg);
        downTaskEntity.setClassArg1(classArg1);
        downTaskEntity.setCourseId(courseId);
        downTaskEntity.setVideoId(videoId);
        downTaskEntity.setRoomId(roomId);
        downTaskEntity.setDownUrl(downUrl);
        downTaskEntity.setChapterName(chapterName);
        downTaskEntity.setChapterOrder(chapterOrder);
        downTaskEntity.setCourseName(courseName);
        downTaskEntity.setCourseOrder(courseOrder);
        downTaskEntity.setStatus(100);
        downTaskEntity.setVideo_videoLength(videoLength);
        downTaskEntity.setVideo_player_type(video_player_type);
        downTaskEntity.setColumn1(column1);

        // column2 is kept only for downType 20 and 10 and dropped for every other type.
        if(downType == 20 || downType == 10){
            downTaskEntity.setColumn2(column2);
        }
        //非空才设置
        if(CommonUtils2.isNotEmpty(customJson)){
            downTaskEntity.setCustomJson(customJson);
        }

        return addTask(downTaskEntity);
    }

    /**
     * 添加任务
     *
     * @param
     */
    public int addTask(DownTaskEntity taskItem) {
        // Return codes: 30 for a null task, 40 when a required field is missing, 20 when the task
        // is already present, and 10 when it is added, including when the mobile-network dialog is
        // shown.
        if (taskItem == null) {
            com.tencent.mars.xlog.Log.e("DuiaDownManager", "addDown taskItem==null");
            return 30;
        }
        boolean isTaskOk = true;

        // downType 0, an empty download URL or an empty classId rejects the task.
        if (taskItem.getDownType() == 0 ||
                (!CommonUtils2.isNotEmpty(taskItem.getDownUrl())) ||
                (!CommonUtils2.isNotEmpty(taskItem.getClassID()))) {
            isTaskOk = false;
        }
        if (isTaskOk) {
            taskItem.setStatus(100);
            // The name is derived first because getFilePath appends it and isOnTask looks the task
            // up by it.
            String fileName = getFileName(taskItem);
            taskItem.setFileName(fileName);

            String filePath = getFilePath(taskItem.getDownType(),fileName);
            taskItem.setFilePath(filePath);

            // The duplicate check tries both the current key and a legacy key.
            if (!isOnTask(taskItem)) {
                DuiaDownData.addDown(taskItem);
                com.tencent.mars.xlog.Log.e("DuiaDownManager", "add to down task" + taskItem);
                // On mobile data with allow234G 1, choice -1 shows the dialog for this task and
                // choice 1 (anything but 2) adds it silently. Choice 2, or allow234G not 1, falls
                // through to the toast saying the download will wait for WiFi.
                if (NetworkStateUtils.isMobileNet(AppContextHelper.getContext())) {
                    if (DownConfig.allow234G == 1) {
                        if(DownConfig.mobileNetChoice == -1){
                            netDialogShow(ActivityUtils.getTopActivity(),"添加成功，在2G/3G/4G网络下已为您暂停缓存，继续缓存可能产生超额流量费","取消","开启",taskItem,null,null);
                            return 10;
                        }else if(DownConfig.mobileNetChoice != 2){
                            return 10;
                        }
                    }
                    ToastHelper.show("已添加到离线缓存，将在WiFi网络下缓存");
                } else {
                    // Off mobile data, the toast is addDownToast when connected and a
                    // connection-failure message otherwise.
                    ToastHelper.show(NetworkStateUtils.isConnected(AppContextHelper.getContext()) ? DuiaDownManager.addDownToast : "网络连接失败，请检查网络设置！");
                }
                return 10;
            } else {
                com.tencent.mars.xlog.Log.e("DuiaDownManager", "is aready on down task");
                ToastHelper.showTip(DuiaDownManager.alreadyDownToast);
                return 20;
            }

        } else {
            ToastHelper.show("暂不支持下载！");
            com.tencent.mars.xlog.Log.e("DuiaDownManager", "addDown taskItem 缺少必要属性 ==》" + taskItem.toString());
            return 40;
        }

    }

    /**
     * @param downType 下载类型
     * @param downUrl 下载链接
     * @param customJson 自定义字段
     * @return
     */
    public int addTaskSimple(int downType,@NonNull String downUrl ,@Nullable String customJson) {
        // Only downType and a non-empty URL are required; classId and courseId are not used.
        if (downType == 0 ||(TextUtils.isEmpty(downUrl))){
            ToastHelper.show("暂不支持下载！");
            com.tencent.mars.xlog.Log.e("DuiaDownManager", "addDown taskItem 缺少必要属性 ==》" + downType + "===" + downUrl);
            return 40;
        }else {
            DownTaskEntity taskItem =new DownTaskEntity();
            taskItem.setDownType(downType);
            taskItem.setDownUrl(downUrl);
            if(!TextUtils.isEmpty(customJson)){
                taskItem.setCustomJson(customJson);
            }
            taskItem.setStatus(100);
            // The file name comes from the URL alone, and downType -1 sends the file to the other/
            // folder.
            String fileName = DownloadStatusHelper.getUrlName(taskItem.getDownUrl());
            taskItem.setFileName(fileName);

            String filePath = getFilePath(-1,fileName);
            taskItem.setFilePath(filePath);


            // For types other than 30, the legacy key is built from the URL's hash, so an older
            // entry for the same URL is also detected.
            if (!isOnTask(taskItem)) {
                DuiaDownData.addDown(taskItem);
                com.tencent.mars.xlog.Log.e("DuiaDownManager", "add to down task" + taskItem);
                if (NetworkStateUtils.isMobileNet(AppContextHelper.getContext())) {
                    if (DownConfig.allow234G == 1) {
                        if(DownConfig.mobileNetChoice == -1){
                            netDialogShow(ActivityUtils.getTopActivity(),"添加成功，在2G/3G/4G网络下已为您暂停缓存，继续缓存可能产生超额流量费","取消","开启",taskItem,null,null);
                            return 10;
                        }else if(DownConfig.mobileNetChoice != 2){
                            return 10;
                        }
                    }
                    ToastHelper.show("已添加到离线缓存，将在WiFi网络下缓存");
                } else {
                    ToastHelper.show(NetworkStateUtils.isConnected(AppContextHelper.getContext()) ? DuiaDownManager.addDownToast : "网络连接失败，请检查网络设置！");
                }
                return 10;
            } else {
                com.tencent.mars.xlog.Log.e("DuiaDownManager", "is aready on down task");
                ToastHelper.show(DuiaDownManager.alreadyDownToast);
                return 20;
            }
        }
    }



    /**
     * 改变存储路径
     */
    public void changeDownDir() {
        // Picks the storage type and download root from the stored preference. SDCARD_STORAGE
        // prefers a mounted external SD card (state 1, type 3) and falls back to the phone path
        // (type 2). PHONE_STORAGE uses only the phone path. Any other value tries the phone path
        // first and then the SD card.
        if(UserInfoHelper.getDownStorage().equals("SDCARD_STORAGE")){
            //外置sd卡
            if(StorageUtils.hasExternalSd && StorageUtils.externalSdState==1){
                DownConfig.storageType = 3;
                // The folder name is concatenated straight onto the base path, so the base is
                // expected to end with a separator.
                DownConfig.downDir = StorageUtils.externalSdPath + "duialiving"+File.separator;
            }else {
                //无外置sd卡，转到手机默认路径
                if(TextUtils.isEmpty(StorageUtils.phonePath)){
                    // An early return leaves the previous storageType and downDir unchanged.
                    return;
                }else {
                    DownConfig.storageType = 2;
                    DownConfig.downDir = StorageUtils.phonePath + "duialiving"+File.separator;
                }
            }
        }else if(UserInfoHelper.getDownStorage().equals("PHONE_STORAGE")){
            if(TextUtils.isEmpty(StorageUtils.phonePath)){
                return;
            }else {
                DownConfig.storageType = 2;
                DownConfig.downDir = StorageUtils.phonePath + "duialiving"+File.separator;
            }
        }else {
            //空字符串或者其他类型字符串
            if(!TextUtils.isEmpty(StorageUtils.phonePath)){
                DownConfig.storageType = 2;
                DownConfig.downDir = StorageUtils.phonePath + "duialiving"+File.separator;
            }else {
                if (StorageUtils.hasExternalSd && StorageUtils.externalSdState == 1) {
                    DownConfig.storageType = 3;
                    DownConfig.downDir = StorageUtils.externalSdPath + "duialiving"+File.separator;
                }else {
                    return;
                }
            }
        }
    }

    /**
     * 手动改变状态
     *
     * @param fileName
     * @param status
     */
    public void changeStatus(String fileName, int status) {
        // An unknown file name is ignored.
        DownTaskEntity downTaskEntity = DuiaDownData.getDownTasks().get(fileName);
        if (downTaskEntity != null) {
            DuiaDownTools.getTools().changeStatus(downTaskEntity, status);
        }
    }

    /**
     * 上报
     *
     * @param context
     * @param fileName
     */
    public void clickAction(Context context, String fileName) {
        // As with changeStatus, an unknown file name does nothing.
        DownTaskEntity downTaskEntity = DuiaDownData.getDownTasks().get(fileName);
        if (downTaskEntity != null) {
            DuiaDownTools.getTools().clickAction(context, downTaskEntity);
        }
    }

    /**
     * 删除任务
     *
     * @param taskItem
     */
    public void delete(DownTaskEntity taskItem) {
        // The task is removed from the in-memory map, then from the database, then handed to the
        // tools for deletion; a null task is ignored.
        if (taskItem != null) {
            DuiaDownData.getDownTasks().remove(taskItem.getFileName());
            DuiaDownData.remove2db(taskItem.getFileName());
            DuiaDownTools.getTools().delete(taskItem);
        }
    }

    /**
     * 删除任务
     *
     * @param fileName
     */
    public void delete(String fileName) {
        // An unknown name gives null, which delete(DownTaskEntity) ignores.
        DownTaskEntity downTaskEntity = DuiaDownData.getDownTasks().get(fileName);
        delete(downTaskEntity);
    }

    /**
     * 结束
     *
     * @param context
     */
    public void destroy(Context context) {
        // Saves data before cancelling the pending tick. isLoop is reset here, so after
        // re-creating the manager, loop() starts polling again.
        DuiaDownData.saveData();
        if (dowmDis != null) {
            dowmDis.dispose();
            dowmDis = null;
        }
        isLoop = false;
        mInstance = null;
    }

    /**
     * Reads only the stored value with the caller's default; DownConfig is not changed.
     */
    public boolean getAllow234GDown(Context context, boolean defValue) {
        return SPManager.getInstance().getBooleanData(context,"NET_ALLOW", defValue);
    }

    /**
     * Reads only the stored NET_AUTO value with the caller's default; DownConfig is not changed.
     */
    public boolean getAllowDownAuto(Context context, boolean defValue) {
        return SPManager.getInstance().getBooleanData(context,"NET_AUTO", defValue);
    }

    /**
     * 获取文件名
     *
     * @return
     */
    public String getFileName(DownTaskEntity taskItem) {

        // Types 99 and 30 join classId, the URL name and courseId. Other types add a "data" prefix
        // and a ".zip" suffix. With classId 12, courseId 7 and URL name N, type 99 gives 12N7 and
        // type 20 gives data12N7.zip.
        StringBuffer fileNameStr = new StringBuffer();

        if(taskItem.getDownType() == 99 || taskItem.getDownType() == 30){
            fileNameStr.append(taskItem.getClassID()+DownloadStatusHelper.getUrlName(taskItem.getDownUrl())+taskItem.getCourseId());
        }else {
            fileNameStr.append("data" + taskItem.getClassID() + DownloadStatusHelper.getUrlName(taskItem.getDownUrl()) + taskItem.getCourseId() + ".zip");
        }

        return fileNameStr.toString();
    }

    /**
     * 如果 以类型划分不存在就建立 然后拼接 文件名生成文件路径
     *
     * @param downType
     * @param fileName
     * @return
     */
    public String getFilePath(int downType,String fileName) {

        // Joins downDir with a per-type folder: cc/ for 20, gensee/ for 10, video/ for 99, audio/
        // for 30, and other/ for anything else, including -1.
        StringBuffer filePath = new StringBuffer();
        filePath.append(DownConfig.downDir);

        if(downType == 20 ){
            filePath.append("cc/");
        }else if(downType == 10){
            filePath.append("gensee/");
        }else if(downType == 99){
            filePath.append("video/");
        }else if(downType == 30){
            filePath.append("audio/");
        }else {
            filePath.append("other/");
        }
        File file = new File(filePath.toString());
        // The folder is created if it is missing. A failed mkdirs is only logged, and the path is
        // still returned.
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            com.tencent.mars.xlog.Log.e("DUIA_", "++mkdirs :"+ filePath.toString() +"--"+mkdirs);
        }

        return filePath.append(fileName).toString();
    }


    /**
     * 数据初始化
     *
     * @param context
     */
    public void init(Context context, String... args) {
        // Config is loaded before the data, and the first loop() pass runs before the tools are
        // initialised; that pass calls into the tools synchronously.
        refreshConfig(context);
        DuiaDownData.init();
        loop();
        DuiaDownTools.getTools().init(context);
    }


    /**
     * 鉴定2G/3G/4G使用的提示语
     * 返回true为第一次，未提示过 需要提示，返回false不需要提示
     *
     * @param context
     * @return
     */
    public boolean isNeed234GDownTip(Context context) {
        // Returns true until setNo234GDownTip stores 1; any nonzero value means no tip is needed.
        int k = new SpUtils(context, "TEXT_DOWN").getInt("DOWN_WARN_K", 0);

        //用于存储需提醒状态
        return k == 0;
    }

    /**
     * 判断是否存在该文件
     *
     * @return
     */
    public boolean isOnTask(DownTaskEntity taskItem) {
        // Type 30 checks the legacy name from getLegacyName. Other types check "data" plus the
        // URL's hashCode plus ".zip"; for a hashCode of -5 that key is data-5.zip.
        if(taskItem.getDownType() == 30){
            if (DuiaDownData.getDownTasks().containsKey(taskItem.getFileName())) {//现在的规则
                return true;
            }else {
                String down_name = DownloadStatusHelper.getLegacyName(taskItem.getDownUrl());
                if (DuiaDownData.getDownTasks().containsKey(down_name)) {//原来的规则
                    return true;
                }
            }
        }else {
            if (DuiaDownData.getDownTasks().containsKey(taskItem.getFileName())) {//现在的规则
                return true;
            }else {
                String down_name = "data" + String.valueOf(taskItem.getDownUrl().hashCode()) + ".zip";
                if (DuiaDownData.getDownTasks().containsKey(down_name)) {//原来的规则
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 触发循环 完成一个的时候会调用 改变网络
     * 任务列表购物车状态完成的时候调用 检测是否继续
     */
    public void loop() {
        // Starts the chain only when isLoop is false and refills the countdown first. During the
        // tail ticks isLoop is already false, so a call here restarts the count at LOOPTIME.
        if (isLoop == false) {
            Log.e("LG","触发循环开始");
            loopTime = LOOPTIME;
            checkLoop();
        } else {
            Log.e("LG","正在循环中");
        }
    }

    /**
     * 网络发生改变
     */
    public void onNetChange(NetworkWatcher.NetType netType) {
        // Network events are ignored while netWatchFlag is zero or negative.
        if (DownConfig.netWatchFlag <= 0) {
            return;
        }
        // With no network, every task with status 200 goes back to 100, and loop() lets polling
        // wind down.
        if (NetworkWatcher.NetType.NONE == netType) {
            // 无网络
            changeDownState();
            com.tencent.mars.xlog.Log.e("网络", "没有网络 - 全部暂停");
            return;
        }

        Handler waitHandler;
            // On mobile data with allow234G 1, choice 2 stops active tasks, choice -1 shows the
            // dialog without a task, and choice 1 shows a toast and resumes polling. When mobile
            // data is not allowed, active tasks are reset after netChangeDelay milliseconds.
            if (NetworkStateUtils.isMobileNet(AppContextHelper.getContext())) {
                // 切换到手机网络
                if (DownConfig.allow234G == 1) {
                    switch (DownConfig.mobileNetChoice) {
                        case 2:
                            changeDownState();
                            break;
                        case -1:
                            netDialogShow(ActivityUtils.getTopActivity(),"2G/3G/4G网络下缓存可能产生超额流量费，是否继续","取消","继续缓存",null,null,null);
                            return;
                        case 1:
                            ToastHelper.show("2G/3G/4G网络下缓存可能产生超额流量费");
                            loop();
                            break;
                        default:
                            break;
                    }
                } else {
                    waitHandler = new Handler(Looper.getMainLooper());
                    waitHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            changeDownState();
                            com.tencent.mars.xlog.Log.e("网络", "移动网络 - 不让下载 -- 333 -全部暂停");
                        }
                    }, DownConfig.netChangeDelay);
                }

            } else if (NetworkWatcher.NetType.WIFI == netType) {
                // WIFI网络
                if(DownConfig.autoDown == 1){
                    waitHandler = new Handler(Looper.getMainLooper());
                    waitHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loop();
                            ToastHelper.show("已切换到WiFi网络，自动为您下载离线任务");
                            com.tencent.mars.xlog.Log.e("网络", "wifi - 开启了自动下载 -- 000-全部开启下载");
                        }
                    }, DownConfig.netChangeDelay);
                }
            }

    }

    /**
     * Uses the same type filter as realStartAll and the same skip statuses as the static pauseAll.
     * It iterates the live values unsorted and sets the remaining tasks to 300 on a new thread.
     */
    public void pauseAll(final int downType){
        new Thread(new Runnable() {
            @Override
            public void run() {
                Collection<DownTaskEntity> downTaskEntities = DuiaDownData.getDownTasks().values();
                for (DownTaskEntity downTaskEntity : downTaskEntities) {
                    if(downTaskEntity.getDownType() == 20
                            && downTaskEntity.getStatus() == 12){
                        continue;
                    }
                    if(downTaskEntity.getDownType() == 99
                            && (downTaskEntity.getStatus() == 400
                            || downTaskEntity.getClassArg1() != 3)){
                        continue;
                    } else if(downType != downTaskEntity.getDownType()){
                        continue;
                    }

                    if (downTaskEntity.getStatus() == 400 ||
                            downTaskEntity.getStatus() == 11 ||
                            downTaskEntity.getStatus() == 500  ||
                            downTaskEntity.getStatus() == 10  ||
                            downTaskEntity.getStatus() == 12  ||
                            downTaskEntity.getStatus() == 13
                    ){

                    } else {
                        DuiaDownTools.getTools().changeStatus(downTaskEntity, 300);
                    }
                }
            }
        }).start();
    }
    /**
     * 刷新配置
     */
    public void refreshConfig(Context context) {
        // NET_ALLOW defaults to false and NET_AUTO to true, and each is mapped to 1 or -1;
        // mobileNetChoice is not touched here.
        boolean allow234G = SPManager.getInstance().getBooleanData(context,"NET_ALLOW",false);
        boolean downAuto = SPManager.getInstance().getBooleanData(context,"NET_AUTO",true);

        DownConfig.allow234G = allow234G ? 1 : -1;
        DownConfig.autoDown = downAuto ? 1 : -1;
        // Any throwable from the filesystem query falls back to ten times spaceUnit.
        try {
            DownConfig.availableSpace = FileUtils.getFsAvailableSize(StorageUtils.getStoragePath());
        } catch (Throwable e) {
            DownConfig.availableSpace = DownConfig.spaceUnit * 10L;
        }
    }

    /**
     * 移除回调列表
     *
     * @param fileName
     */
    public void removeCallback(String fileName) {
        DuiaDownTools.getTools().removeCallback(fileName);
    }

    public void setAllow234GDown(Context context, boolean isAllow) {
        // Updates memory and storage together, so a later refreshConfig reads the same value back.
        DownConfig.allow234G = isAllow ? 1 : -1;
        SPManager.getInstance().putBooleanData(context,"NET_ALLOW", isAllow);
    }

    public void setAllowDownAuto(Context context, boolean isAllow) {
        DownConfig.autoDown = isAllow ? 1 : -1;
        SPManager.getInstance().putBooleanData(context,"NET_AUTO", isAllow);
    }

    /**
     * 不再提醒
     *
     * @param context
     */
    public void setNo234GDownTip(Context context) {
        // Any nonzero value makes isNeed234GDownTip return false.
        new SpUtils(context, "TEXT_DOWN").putInt("DOWN_WARN_K", 1); //置为不提醒状态
    }

    public void startAll(final Activity activity, final int downType) {
        // On mobile data with allow234G not 1, the permission dialog is shown and its confirm path
        // saves the permission and calls realStartAll. With allow234G 1, choice 1 shows a warning
        // toast and proceeds; any other choice asks again. Off mobile data, tasks start at once,
        // and cancelling the dialog starts nothing.
        if (NetworkStateUtils.isMobileNet(AppContextHelper.getContext())) {
            if(DownConfig.allow234G != 1){
                netDialogShow(activity, "使用2G/3G/4G网络缓存可能产生超额流量费，确定要开启吗？开启后，可在设置界面重新关闭。", null, null,null, null, new BaseClickListener() {
                    @Override
                    public void onClick(View view) {
                        realStartAll(downType);
                    }
                });
                return;
            }else {
                if (DownConfig.mobileNetChoice == 1) {
                    //移动流量 允许
                    ToastHelper.show("2G/3G/4G网络下缓存可能产生超额流量费");
                } else {
                    netDialogShow(activity, "2G/3G/4G网络下缓存可能产生超额流量费，是否继续", "取消", "继续缓存", null, null, new BaseClickListener() {
                        @Override
                        public void onClick(View view) {
                            realStartAll(downType);
                        }
                    });
                    return;
                }
            }
        }
        realStartAll(downType);
    }

    /**
     * Follows the same network checks and dialogs as startAll, but the confirm path and the direct
     * path call realStartClassAll with isTeacherPdf.
     */
    public void startClassAll(final Activity activity,final boolean isTeacherPdf) {
        if (NetworkStateUtils.isMobileNet(AppContextHelper.getContext())) {
            if(DownConfig.allow234G != 1){
                netDialogShow(activity, "使用2G/3G/4G网络缓存可能产生超额流量费，确定要开启吗？开启后，可在设置界面重新关闭。", null, null,null, null, new BaseClickListener() {
                    @Override
                    public void onClick(View view) {
                        realStartClassAll(isTeacherPdf);
                    }
                });
                return;
            }else {
                if (DownConfig.mobileNetChoice == 1) {
                    //移动流量 允许
                    ToastHelper.show("2G/3G/4G网络下缓存可能产生超额流量费");
                } else {
                    netDialogShow(activity, "2G/3G/4G网络下缓存可能产生超额流量费，是否继续", "取消", "继续缓存", null, null, new BaseClickListener() {
                        @Override
                        public void onClick(View view) {
                            realStartClassAll(isTeacherPdf);
                        }
                    });
                    return;
                }
            }
        }
        realStartClassAll(isTeacherPdf);
    }

}
