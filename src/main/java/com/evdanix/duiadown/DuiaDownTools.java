/*
 * Routes download tasks to one of three back ends by download type and column1 value: a CC proxy,
 * a Gensee proxy, or VideoDownHelper, with either proxy created lazily the first time it is
 * needed. cheackTaskDownStatus drives the scheduling pass. In that pass resetDownState syncs each
 * stored task from the in-memory download caches, recomputes the DownConfig counters, starts at
 * most one waiting task if the network rules allow it, pauses running tasks when they do not, and
 * then checks free space. Registered callbacks are notified on the main thread once the pass
 * finishes, while changeStatus, clickAction and delete each dispatch a single task and then ask
 * DuiaDownManager to loop again.
 */
package com.evdanix.duiadown;

import downcore.DownConfig;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.evdanix.downtool.duia.entity.DownloadInfo;
import com.evdanix.duiadown.model.CCDownProxy;
import com.evdanix.duiadown.model.GenseeDownProxy;
import com.evdanix.textdown.DownTaskEntity;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.NetworkUtils;
import com.evdanix.tool_core.utils.StorageUtils;
import com.evdanix.videodown.VideoDownHelper;
import com.tencent.mars.xlog.Log;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.evdanix.videodown.ClassDownloadCache;

import downcache.DownloadCache;

import downitem.DownloadItem;

public class DuiaDownTools {
    /**
     * This field is volatile so that the double-checked locking in getTools publishes a fully
     * constructed instance to other threads.
     */
    private static volatile DuiaDownTools mInstance;
    /**
     * Listeners are keyed by tag, and a second addCallback with the same tag replaces the first.
     * The concurrent map lets tags be added or removed while cheackTaskDownStatus iterates over
     * it.
     */
    private Map<String, DownCallback> callbackMap = new ConcurrentHashMap<>();
    /**
     * This is created by init(Context), or lazily by initCCDown from any dispatch method that
     * finds it null.
     */
    private CCDownProxy mCCDownProxy;    //cc实现类
    /**
     * This is only ever created lazily through initGensee; init(Context) does not create it.
     */
    private GenseeDownProxy mGenseeDownProxy;    //gensee实现类

    public void initData(){
    }

    private DuiaDownTools() {

    }

    /**
     * Creates the CC proxy from the given context only if it is absent, so a second call does
     * nothing. Unlike initCCDown, it does not call DuiaDownData.checkData.
     */
    public void init (Context context){
        if(mCCDownProxy == null){
            mCCDownProxy = new CCDownProxy(context);
            mCCDownProxy.init();
        }
    }

    /**
     * The first, unsynchronized null check avoids taking the lock after the first call. The second
     * check inside the lock stops two racing threads from each building an instance.
     */
    public static DuiaDownTools getTools() {
        if (mInstance == null) {
            synchronized (DuiaDownTools.class) {
                if (mInstance == null) {
                    mInstance = new DuiaDownTools();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds the CC proxy from the application context and then runs DuiaDownData.checkData.
     * Callers invoke it only when mCCDownProxy is null, so it never replaces an existing proxy.
     */
    private void initCCDown() {
        mCCDownProxy = new CCDownProxy(AppContextHelper.getContext());
        mCCDownProxy.init();
        DuiaDownData.checkData();
    }

    /**
     * 下载状态检查，这里的状态先进先出
     */
    public void cheackTaskDownStatus() {
        // Observable.just evaluates resetDownState immediately on the calling thread while the
        // stream is being assembled. subscribeOn and observeOn then only govern delivery, so the
        // callbacks below run on the main thread after the pass has already finished.
        Observable.just(resetDownState())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Callbacks fire on error just as on completion, so listeners refresh
                        // whatever the outcome. The null check covers a tag that is removed
                        // between the keySet iteration and the get.
                        for (String s:callbackMap.keySet()){
                            DownCallback callback = callbackMap.get(s);
                            if(callback!=null){
                                callback.callback();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // On the normal path every registered callback runs once per pass, in no
                        // particular order.
                        for (String s:callbackMap.keySet()){
                            DownCallback callback = callbackMap.get(s);
                            if(callback!=null){
                                callback.callback();
                            }
                        }
                    }
                });
    }

    /**
     * Always returns true; all of its work is done through side effects on the stored tasks,
     * DownConfig and the download caches.
     */
    private boolean resetDownState() {
        // The stored tasks are copied into a new list so that sorting does not reorder the map's
        // values.
        List<DownTaskEntity> dbList = new ArrayList<>(DuiaDownData.getDownTasks().values());
        List<DownTaskEntity> list = dbList;
        // Ascending id order makes the earliest-created waiting task the first one started, which
        // gives the first-in-first-out order the Javadoc describes.
        Collections.sort(list, new Comparator<DownTaskEntity>() {
            @Override
            public int compare(DownTaskEntity o1, DownTaskEntity o2) {
                return Long.compare(o1.getId(), o2.getId());
            }
        });
        int successCount = 0;
        int pauseCount = 0;
        int waitCount = 0;

        for (DownTaskEntity videoDownTask : list) {
            // This must run before the counting below so each status reflects the live download
            // cache. It must also run before DownloadCache is cleared at the end of this method.
            updateItemInfo(videoDownTask);
            if (videoDownTask.getStatus() == 200) {
                successCount++;
            } else if (videoDownTask.getStatus() == 100) {
                waitCount++;
            } else if (videoDownTask.getStatus() == 300) {
                pauseCount++;
            } else if (videoDownTask.getStatus() == 500
                    || videoDownTask.getStatus() == 13) {
                // Tasks with status 500 or 13 are only logged and are counted in neither total.
                Log.i("DuiaDownTools", "失败---" + videoDownTask.toString());
            }

        }
        // Example: two tasks at 200, one at 100 and three at 300 give activeCount 3 and totalCount
        // 6.
        DownConfig.activeCount = successCount + waitCount;
        DownConfig.totalCount = DownConfig.activeCount + pauseCount;


        if (NetworkUtils.isWifi(AppContextHelper.getContext())) {
            // successCount counts the status-200 tasks. With maxDownCount 3 and two tasks at 200,
            // one more task is started; with three at 200, nothing starts in this pass.
            if (successCount < DownConfig.maxDownCount) {
                // 只启动排在最前面的一个等待任务
                for (int i = 0; i < list.size(); i++) {
                    DownTaskEntity videoDownTask = list.get(i);
                    if (videoDownTask != null) {
                        if (videoDownTask.getStatus() == 100) {
                            // The task is marked 200 and persisted before it is handed to a back
                            // end. The break below ends the loop even if the down type matches no
                            // branch.
                            videoDownTask.setStatus(200);
                            DuiaDownData.updateTask(videoDownTask);
                            if (videoDownTask.getDownType() == 20) {
                                if (mCCDownProxy == null) {
                                    initCCDown();
                                }
                                mCCDownProxy.addDown(videoDownTask);
                            } else if (videoDownTask.getDownType() == 10) {
                                if (mGenseeDownProxy == null) {
                                    initGensee();
                                }
                                mGenseeDownProxy.addDown(videoDownTask);
                            } else if (videoDownTask.getDownType() == 99) {
                                VideoDownHelper.getInstance().addDown(videoDownTask);
                            } else if (videoDownTask.getDownType() == 40) {
                                // Type 40 is split by column1: "1" goes to CC and "2" goes to
                                // Gensee. Any other value is marked 200 without being handed to
                                // any back end.
                                if("1".equals(videoDownTask.getColumn1())) {
                                    if (mCCDownProxy == null) {
                                        initCCDown();
                                    }
                                    mCCDownProxy.addDown(videoDownTask);
                                }else if("2".equals(videoDownTask.getColumn1())) {
                                    if (mGenseeDownProxy == null) {
                                        initGensee();
                                    }
                                    mGenseeDownProxy.addDown(videoDownTask);
                                }
                            }
                            break;
                        }
                    }

                }
            }
        } else if (NetworkUtils.isMobile(AppContextHelper.getContext())) {
            // On mobile data, tasks are started only when both flags equal 1; otherwise the else
            // branch pauses the running tasks.
            if (DownConfig.allow234G == 1 && DownConfig.mobileNetChoice == 1) {
                if (successCount < DownConfig.maxDownCount) {
                    // 只启动排在最前面的一个等待任务
                    for (int i = 0; i < list.size(); i++) {
                        DownTaskEntity videoDownTask = list.get(i);
                        if (videoDownTask != null) {
                            if (videoDownTask.getStatus() == 100) {
                                // Here the status is set per type. A type-40 task with any other
                                // column1 stays at 100, and a type-30 task is set to 200 without
                                // going to any back end.
                                if (videoDownTask.getDownType() == 20) {
                                    videoDownTask.setStatus(200);
                                    if (mCCDownProxy == null) {
                                        initCCDown();
                                        mCCDownProxy.addDown(videoDownTask);
                                    } else {
                                        mCCDownProxy.addDown(videoDownTask);
                                    }

                                } else if (videoDownTask.getDownType() == 10) {
                                    videoDownTask.setStatus(200);
                                    if (mGenseeDownProxy == null) {
                                        initGensee();
                                    }
                                    mGenseeDownProxy.addDown(videoDownTask);

                                } else if (videoDownTask.getDownType() == 40) {
                                    if("1".equals(videoDownTask.getColumn1())){
                                        videoDownTask.setStatus(200);
                                        if (mCCDownProxy == null) {
                                            initCCDown();
                                            mCCDownProxy.addDown(videoDownTask);
                                        } else {
                                            mCCDownProxy.addDown(videoDownTask);
                                        }
                                    }else if("2".equals(videoDownTask.getColumn1())) {
                                        videoDownTask.setStatus(200);
                                        if (mGenseeDownProxy == null) {
                                            initGensee();
                                        }
                                        mGenseeDownProxy.addDown(videoDownTask);
                                    }

                                } else if (videoDownTask.getDownType() == 99) {
                                    videoDownTask.setStatus(200);
                                    VideoDownHelper.getInstance().addDown(videoDownTask);
                                } else if (videoDownTask.getDownType() == 30) {
                                    videoDownTask.setStatus(200);
                                }
                                break;
                            }
                        }
                    }
                }
            } else {
                //暂停全部正在缓存的任务，避免正在缓存流量费问题
                for (DownTaskEntity task : list) {
                    if (task != null && task.getStatus() == 200) {
                        // Each changeStatus call also triggers DuiaDownManager's loop, so the loop
                        // runs once per paused task.
                        getTools().changeStatus(task, 100);
                    }
                }
            }

        } else if (NetworkUtils.isNoNetwork()) {
            //暂停全部正在缓存的任务
            for (DownTaskEntity task : list) {
                if (task != null && task.getStatus() == 200) {
                    getTools().changeStatus(task, 100);
                }
            }
        }

        // Every cached DownloadItem is stopped and dropped after the sync and scheduling above.
        // updateItemInfo reads these entries earlier in the pass, so moving this clear upward
        // would leave tasks unsynced.
        for (Map.Entry<String, DownloadItem> entry : DownloadCache.getDownloadMap().entrySet()) {
            DownloadItem item = entry.getValue();
            item.stop();
        }
        DownloadCache.clear();
        // The space check is skipped entirely when no task is at 200 or 100, so an idle queue
        // never shows the low-storage toast.
        if (DownConfig.activeCount > 0) {
            // The size is re-measured first, and if measuring throws, it falls back to ten times
            // the minimum so downloads are not blocked. A low value pauses everything.
            try {
                DownConfig.availableSpace = FileUtils.getFsAvailableSize(StorageUtils.getDownloadPath());
            } catch (Throwable e) {
                DownConfig.availableSpace = DownConfig.spaceUnit * 10L;
            }
            if (DownConfig.availableSpace < DownConfig.spaceUnit) {
                ToastHelper.showToast("手机存储空间不足，请清理后再进行缓存");
                DuiaDownManager.pauseAll();
            }
        }
        return true;
    }

    /**
     * 根据文件名同步下载进度和状态
     */
    private void updateItemInfo(DownTaskEntity item) {
        // Null tasks are ignored. Type 99 and any unmatched type fall through both branches
        // unchanged.
        if (item == null) {
            return;
        }
        DownloadItem downloadItem = null;
        // CC-backed tasks (type 20, or type 40 with column1 "1") are matched in DownloadCache by
        // file name; if there is no entry, there is nothing to sync.
        if (item.getDownType() == 20 || (item.getDownType() == 40&&"1".equals(item.getColumn1()))) {
            downloadItem = DownloadCache.getDownloadMap().get(item.getFileName());
            if (downloadItem == null) {
                return;
            }
            // Start and end are copied even when the status already matches, so progress is
            // updated without a status change.
            item.setStart(downloadItem.getStart());
            item.setEnd(downloadItem.getEnd());
            if (item.getStatus() == downloadItem.getStatus()) {
                return;
            }
            item.setStatus(downloadItem.getStatus());
        }else if (item.getDownType() == 10 || (item.getDownType() == 40&&"2".equals(item.getColumn1()))){
            // Gensee-backed tasks (type 10, or type 40 with column1 "2") use ClassDownloadCache
            // instead, keyed the same way.
            DownloadInfo downloadInfo=ClassDownloadCache.getDownloadMap().get(item.getFileName());
            if (downloadInfo == null) {
                return;
            }
            item.setStart(downloadInfo.getStart());
            item.setEnd(downloadInfo.getEnd());
            if (item.getStatus() == downloadInfo.getStatus()) {
                return;
            }
            item.setStatus(downloadInfo.getStatus());
        }
    }



    /**
     * 初始化gensee
     */
    private void initGensee() {
        // Mirrors initCCDown for the Gensee back end, including the DuiaDownData.checkData call.
        mGenseeDownProxy = new GenseeDownProxy(AppContextHelper.getContext());
        mGenseeDownProxy.init();
        DuiaDownData.checkData();
    }

    /**
     * An empty or null tag is rejected with a log entry, and the callback is not stored.
     */
    public  void addCallback(String tag,DownCallback callback){
        if(!TextUtils.isEmpty(tag)){
            callbackMap.put(tag,callback);
        }else{
            Log.e("DuiaDownTools","callback中 tag 不能为null！！！");
        }

    }

    /**
     * The same tag rule applies as in addCallback; removing an unknown tag does nothing.
     */
    public  void removeCallback(String tag){
        if(!TextUtils.isEmpty(tag)){
            callbackMap.remove(tag);
        }else{
            Log.e("DuiaDownTools","callback中 tag 不能为null ！！！");
        }
    }

    /**
     * Routes the task by the same type and column1 rules as the scheduler, then calls loop so the
     * manager can react. A type-40 task with any other column1 reaches no back end but still
     * triggers loop, and item must be non-null.
     */
    public void changeStatus(DownTaskEntity item, int newStatus) {
        if (item.getDownType() == 20) {
            if (mCCDownProxy == null) {
                initCCDown();
            }
            mCCDownProxy.changeStatus(item, newStatus);
        } else if (item.getDownType() == 10) {
            if (mGenseeDownProxy == null) {
                initGensee();
            }
            mGenseeDownProxy.changeStatus(item, newStatus);
        } else if (item.getDownType() == 99) {
            VideoDownHelper.getInstance().changeStatus(item, newStatus);
        } else if (item.getDownType() == 40) {
            if("1".equals(item.getColumn1())){
                if (mCCDownProxy == null) {
                    initCCDown();
                }
                mCCDownProxy.changeStatus(item, newStatus);
            }else if("2".equals(item.getColumn1())){
                if (mGenseeDownProxy == null) {
                    initGensee();
                }
                mGenseeDownProxy.changeStatus(item, newStatus);
            }
        }
        DuiaDownManager.getInstance().loop();
    }

    /**
     * Status-300 tasks are resumed here by moving them to 100 under the network rules. Tasks with
     * other statuses are delegated to the matching back end's clickAction, and mustLoop runs
     * afterwards in every case, including a null item.
     */
    public void clickAction(Context context, DownTaskEntity item) {
        if (item != null) {
            if(item.getStatus() == 300){
                DownloadItem ccItem = null;
                // Only CC-backed tasks have a DownloadItem to update alongside the task;
                // Gensee-backed tasks go through changeStatus instead.
                if (item.getDownType() == 20||(item.getDownType() == 40&&"1".equals(item.getColumn1()))) {
                    ccItem = DownloadCache.getDownloadMap().get(item.getFileName());
                }
                if (NetworkUtils.isMobile(AppContextHelper.getContext())) {
                    if(DownConfig.allow234G == 1){
                        if(DownConfig.mobileNetChoice == 1){
                            // Both mobile flags are 1, so the resume goes ahead at once with a
                            // warning toast.
                            ToastHelper.showTipToast("2G/3G/4G网络下缓存可能产生超额流量费");
                            item.setStatus(100);
                            if (ccItem != null) {
                                ccItem.setStatus(100);
                            }
                            if (item.getDownType() == 10) {
                                if (mGenseeDownProxy == null) {
                                    initGensee();
                                }
                                mGenseeDownProxy.changeStatus(item, 100);
                            }else if (item.getDownType() == 40&&"2".equals(item.getColumn1())) {
                                if (mGenseeDownProxy == null) {
                                    initGensee();
                                }
                                mGenseeDownProxy.changeStatus(item, 100);
                            }
                            DuiaDownData.updateTask(item);
                        }else {
                            String leftStr = "取消";
                            String rightStr = "继续缓存";
                            String content = "2G/3G/4G网络下缓存可能产生超额流量费，是否继续";
                            // The flags allow mobile use but mobileNetChoice is not 1, so the user
                            // is asked through a dialog with cancel and continue labels.
                            DuiaDownManager.netDialogShow(context, content, leftStr, rightStr, item, null,null);
                        }

                    }else {
                        // When mobile downloads are not allowed, the dialog gets null button
                        // labels and a prompt about enabling mobile caching.
                        String leftStr = null;
                        String rightStr = null;
                        String content = "使用2G/3G/4G网络缓存可能产生超额流量费，确定要开启吗？开启后，可在设置界面重新关闭。";
                        DuiaDownManager.netDialogShow(context, content, leftStr, rightStr, item, null,null);
                    }
                } else if (NetworkUtils.isWifi(AppContextHelper.getContext())) {
                    item.setStatus(100);
                    if (ccItem != null) {
                        ccItem.setStatus(100);
                    }
                    if(item.getDownType() == 10){
                        if (mGenseeDownProxy == null) {
                            initGensee();
                        }
                        mGenseeDownProxy.changeStatus(item, 100);
                    }else if (item.getDownType() == 40&&"2".equals(item.getColumn1())) {
                        if (mGenseeDownProxy == null) {
                            initGensee();
                        }
                        mGenseeDownProxy.changeStatus(item, 100);
                    }
                    DuiaDownData.updateTask(item);
                } else if (NetworkUtils.isNoNetwork()) {
                    // 无网络时保持暂停
                } else {
                    // Any other network type moves the task to 100 and persists it, without
                    // touching the cached DownloadItem or the Gensee proxy.
                    item.setStatus(100);
                    DuiaDownData.updateTask(item);
                }

            }else{
                // Tasks with statuses other than 300 go straight to their back end, which decides
                // how a click changes the task.
                if (item.getDownType() == 20) {
                    if (mCCDownProxy == null) {
                        initCCDown();
                    }
                    mCCDownProxy.clickAction(context, item);
                } else if (item.getDownType() == 10) {
                    if (mGenseeDownProxy == null) {
                        initGensee();
                    }
                    mGenseeDownProxy.clickAction(context, item);
                } else if (item.getDownType() == 99) {
                    VideoDownHelper.getInstance().clickAction(context, item);
                } else if (item.getDownType() == 40) {
                    if("1".equals(item.getColumn1())){
                        if (mCCDownProxy == null) {
                            initCCDown();
                        }
                        mCCDownProxy.clickAction(context, item);
                    }else if("2".equals(item.getColumn1())){
                        if (mGenseeDownProxy == null) {
                            initGensee();
                        }
                        mGenseeDownProxy.clickAction(context, item);
                    }
                }
            }
        }

        DuiaDownManager.mustLoop();
    }

    /**
     * Uses the same routing as changeStatus and ends with loop, so the queue is re-evaluated after
     * the removal.
     */
    public void delete(DownTaskEntity item) {
        if (item.getDownType() == 20) {
            if (mCCDownProxy == null) {
                initCCDown();
            }
            mCCDownProxy.delete(item);
        } else if (item.getDownType() == 10) {
            if (mGenseeDownProxy == null) {
                initGensee();
            }
            mGenseeDownProxy.delete(item);
        } else if (item.getDownType() == 99) {
            VideoDownHelper.getInstance().delete(item);
        } else if (item.getDownType() == 40) {
            if("1".equals(item.getColumn1())){
                if (mCCDownProxy == null) {
                    initCCDown();
                }
                mCCDownProxy.delete(item);
            }else if("2".equals(item.getColumn1())){
                if (mGenseeDownProxy == null) {
                    initGensee();
                }
                mGenseeDownProxy.delete(item);
            }
        }
        DuiaDownManager.getInstance().loop();
    }



}
