/*
 * Keeps per-lecture watch progress in sync between the local UploadDao store and a remote history
 * service. saveProgress writes the lecture's position and progress to VideoDao, stores an
 * UploadBean row in the LOACAL state and sets the "isUpdateUpload" preference. uploadHistory runs
 * only while that flag is set: it sends every LOACAL row as JSON and, on a state-0 reply, marks
 * the unchanged rows UPLOADED. downloadHistory fetches history for the given ids, incrementally or
 * in full depending on "isUpdateDown", and saves the returned rows. Every subscriber is registered
 * with RxBus under a key, so cancelTransfers can stop them all.
 */
package com.evdanix.video.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evdanix.video.bean.BaseModle;
import com.evdanix.video.bean.UploadBean;
import com.evdanix.video.bean.Video;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.db.PlayStateManager;
import com.evdanix.video.db.UploadDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.download.rx.RxBus;
import com.evdanix.video.handler.ServiceFactory;
import com.tencent.mars.xlog.Log;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 *
 * 这个类是逻辑主类 负责下载，上传，保存
 *
 * */
public class UploadManager {

    private Context context;

    /**
     * The ordinals (DOWNLOAD 0, LOACAL 1, UPLOADED 2) are what gets stored and queried as a row's
     * state, so reordering the constants changes the meaning of rows already saved.
     */
    private enum SyncState {
        DOWNLOAD, LOACAL, UPLOADED
    }

    public UploadManager(Context context) {
        this.context = context;
    }

    /**
     * Starts at 1 and is only replaced when "isUpdateDown" is set. A full download (type 4)
     * therefore sends 1 on first use, or whatever value an earlier call on this instance left
     * behind.
     */
    private long lastUpdateTime = 1;

    /**
     * 上传观看历史的接口
     *
     * @param userId
     */

    public void uploadHistory(final int userId) {
        // Same as the two-argument form with no callback, so the result is only logged.
        uploadHistory(userId, null);
    }

    public void uploadHistory(final int userId, final ResultCallback callback) {

        // When no local change is pending, the method returns at once and the callback is never
        // called.
        boolean isNetUpdate = PreferenceUtils.getBoolean(context, "isUpdateUpload", false);
        if (!isNetUpdate) {
            return;
        }

        // Kept in a local so the success branch marks exactly these rows as UPLOADED, even if
        // another call starts before this reply arrives.
        final List<UploadBean> sentList = UploadDao.getInstance().listUploadsByState(context, SyncState.LOACAL.ordinal());
        // Each LOACAL row becomes one JSON object. appType comes from the running app, not from
        // the row. An empty list is still sent as "[]".
        JSONArray array = new JSONArray();

        for (UploadBean bean : sentList) {
            JSONObject object = new JSONObject();
            object.put("userId",bean.getUserId());
            object.put("courseId", bean.getCourseId());
            object.put("lectureId", bean.getLectureId());
            object.put("appType",VideoUtils.getInstance().getAppType(context));
            object.put("timeProgress", bean.getTimeProgress());
            object.put("progress", bean.getProgress());
            object.put("isFinish",bean.getIsFinish());
            array.add(object);
        }

        String jsonArray = array.toString();
        Observable<BaseModle<Object>> observable ;

        // A typeFunction of 1 selects the first service. Any other value selects the V2 upload
        // endpoint.
        if (VideoConstants.typeFunction==1){
            observable =  ServiceFactory.getDuiaService(context).uploadVideoHistory(userId,jsonArray);
        }else {
            observable =  ServiceFactory.getRuhangService(context).uploadVideoHistoryV2(userId,jsonArray);
        }

        Subscriber subscriber = new Subscriber<BaseModle<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(e);
                }
                Log.e("UploadManager", "uploadVideoHistory "+" onError:" + e.toString());
            }

            @Override
            public void onNext(BaseModle<Object> modleBaseModle) {
                handleState(modleBaseModle);
            }

            public void handleState(BaseModle<Object> req) {
                // States other than -1 and 0 fall through without calling the callback or changing
                // any row.
                switch (req.getState()) {
                    case -1:
                        if (!TextUtils.isEmpty(req.getStateInfo())) {
                            Log.e("UploadManager", "uploadVideoHistory "+" server exception:" + req.getStateInfo());
                        }
                        if (callback != null) {
                            callback.onResult(false);
                        }
                        break;
                    case 0:
                        // The flag is cleared before rows are marked. A row saved again since it
                        // was sent keeps LOACAL and sets the flag again so it is sent next time.
                        PreferenceUtils.setBoolean(context, "isUpdateUpload", false);
                        boolean changed = false;
                        for (UploadBean bean : sentList) {
                            UploadBean current = UploadDao.getInstance().findUpload(bean.getLectureId(), userId, context);
                            // A row whose update time differs from the one sent was saved again
                            // while the request was in flight. A row that no longer exists
                            // (current is null) is still marked UPLOADED.
                            if (current != null && (long) current.getUpdateTime() != (long) bean.getUpdateTime()) {
                                changed = true;
                                continue;
                            }
                            UploadDao.getInstance().updateUploadState(bean.getLectureId(), userId, SyncState.UPLOADED.ordinal(), context);
                        }
                        if (changed) {
                            PreferenceUtils.setBoolean(context, "isUpdateUpload", true);
                        }

                        if (callback != null) {
                            callback.onResult(true);
                        }
                        break;
                }

            }
        };
        // The request runs on the io scheduler and results arrive on a fresh background thread, so
        // callbacks must not touch UI directly.
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);
        // The "upload" key lets cancelTransfers unsubscribe this request.
        RxBus.getInstance().addSubscription("upload", subscriber);
    }

    public void downloadHistory(final int userId, Map<?, Integer> map) {
        // Same as the three-argument form with no callback.
        downloadHistory(userId, map, null);
    }

    /**
     * 下载观看历史的接口
     *
     * @param userId
     */

    public void downloadHistory(final int userId, Map<?, Integer> map, final ResultCallback callback) {

        // A null map ends the call without a request and without calling the callback.
        if (map == null) {
            return;
        }

        // Only the map's values are used, each followed by a comma. For example, values 12 and 7
        // give "12,7,", in the map's iteration order.
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<?, Integer> entry : map.entrySet()
                ) {
            builder.append(entry.getValue()).append(",");
        }
        Observable<BaseModle<List<UploadBean>>> observable = null;

        int type = 3;

        boolean isUpdate = PreferenceUtils.getBoolean(context, "isUpdateDown", false);

        // Once a non-empty download has set "isUpdateDown", requests are incremental (type 3),
        // starting from the latest update time among this user's DOWNLOAD rows.
        if (isUpdate) {
            lastUpdateTime = UploadDao.getInstance().getLastUpdateTime(context, SyncState.DOWNLOAD.ordinal(), userId);
        } else {
            type = 4;
        }

        Log.e("UploadManager", "downloadVideoHistory " + " updateTime:" + lastUpdateTime + " type:" + type);
        // If building the request throws, observable stays null. No request is made and the
        // callback never fires, but the subscriber is still registered below.
        try {

            if (VideoConstants.typeFunction==1){
                observable = ServiceFactory.getDuiaService(context).downloadTakingHistory(builder.toString(), userId, lastUpdateTime, type);
            }else{
                observable = ServiceFactory.getRuhangService(context).downloadVideoHistory(builder.toString(), userId, lastUpdateTime, type);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Subscriber subscriber = new Subscriber<BaseModle<List<UploadBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(e);
                }
                Log.e("UploadManager", "downloadVideoHistory" + " onError:" + e.toString());
            }

            @Override
            public void onNext(BaseModle<List<UploadBean>> listBaseModle) {
                handleState(listBaseModle);
            }

            public void handleState(BaseModle<List<UploadBean>> req) {

                switch (req.getState()) {
                    case -1:
                        if (!TextUtils.isEmpty(req.getStateInfo())) {
                            Log.e("UploadManager", "downloadVideoHistory" + " server exception:" + req.getStateInfo());
                        }
                        if (callback != null) {
                            callback.onResult(false);
                        }
                        break;
                    case 0:
                        // An empty or missing list still reports success, but leaves the store and
                        // the "isUpdateDown" flag untouched.
                        if (req.getResInfo() != null && req.getResInfo().size() > 0) {
                            List<UploadBean> data = req.getResInfo();
                            if (data != null && data.size() > 0) {
                                PreferenceUtils.setBoolean(context, "isUpdateDown", true);
                                for (UploadBean dto : data) {
                                    // In typeFunction 2, the downloaded time progress is reset to
                                    // "0" before saving.
                                    if(VideoConstants.typeFunction==2)dto.setTimeProgress("0");
                                    dto.setUserId(userId);
                                }
                                UploadDao.getInstance().saveUploads(context, data);
                                // The last element's update time is saved under "updatedowntime".
                                // The next incremental request reads its start time from the DAO,
                                // not from this preference.
                                long date = data.get(data.size() - 1).getUpdateTime();
                                PreferenceUtils.setLong(context, "updatedowntime", date);
                            }
                        }
                        if (callback != null) {
                            callback.onResult(true);
                        }
                        break;
                }
            }
        };
        if (observable != null) {
            observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(subscriber);
        }
        // Registered under "dowload" even when no request was made.
        RxBus.getInstance().addSubscription("dowload", subscriber);
    }

    /**
     * 保存播放数据到sqLite
     */
    public void saveProgress(final Video.Lecture lecture, final long playedSeconds, final int userId) {
        // Emits the single lecture once and then completes, so saveLecture runs exactly once per
        // call.
        Observable.OnSubscribe<Video.Lecture> countOnSubscribe = new Observable.OnSubscribe<Video.Lecture>() {
            @Override
            public void call(Subscriber<? super Video.Lecture> subscriber) {
                subscriber.onNext(lecture);
                subscriber.onCompleted();
            }
        };
        Subscriber s = new Subscriber<Video.Lecture>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("UploadManager", "saveUploadData " + "onError " + e.toString());
            }

            @Override
            public void onNext(Video.Lecture lecture) {
                saveLecture(lecture);
            }

            // The video table is updated first. Then the user's upload row for this lecture is
            // created or updated, and marked pending upload.
            public void saveLecture(Video.Lecture lecture) {
                VideoDao.getInstance().updateVideoPosition(lecture.videoPosition, lecture.id, context);
                VideoDao.getInstance().updateProgress(lecture.progress, lecture.id, context);
                UploadBean bean = UploadDao.getInstance().findUpload(lecture.getId(), userId, context);

                if (bean == null) {
                    bean = new UploadBean();
                    bean.setAppType(VideoUtils.getInstance().getAppType(context));
                    bean.setLectureId(lecture.getId());
                    bean.setUserId(userId);

                    if (TextUtils.isEmpty(bean.getTimeProgress())) {
                        bean.setTimeProgress(String.valueOf(playedSeconds));
                    } else {
                        bean.setTimeProgress(String.valueOf(playedSeconds + Long.parseLong(bean.getTimeProgress())));
                    }

                    bean.setUpdateTime(System.currentTimeMillis());
                    bean.setProgress(String.valueOf(lecture.progress));
                    // isFinish is set to 1 only at exactly 100 and is never cleared here, so a
                    // finished lecture stays finished.
                    if (lecture.progress == 100) {
                        bean.setIsFinish(1);
                    }
                } else {
                    // For an existing row, timeProgress is overwritten with playedSeconds, not
                    // added to it.
                    bean.setProgress(String.valueOf(lecture.progress));
                    bean.setTimeProgress(String.valueOf(playedSeconds));
                    bean.setUpdateTime(System.currentTimeMillis());
                    if (lecture.progress == 100) {
                        bean.setIsFinish(1);
                    }
                }

                // The watch date is stamped once, the first time 120 or more seconds have been
                // played. For example, 119 leaves it unset, and 120 stores the current date.
                if (playedSeconds >= 120 && bean.getWatchDate() == null) {
                    bean.setWatchDate(CommonUtils.formatDate(System.currentTimeMillis()));
                }
                bean.setCourseId(lecture.getCourseId());
                // The flag together with the LOACAL state makes the next uploadHistory send this
                // row. The fresh update time above makes an upload already in flight leave it
                // pending.
                PreferenceUtils.setBoolean(context, "isUpdateUpload", true);

                bean.setIsUpdate(SyncState.LOACAL.ordinal());
                UploadDao.getInstance().saveUpload(context, bean);
                PlayStateManager.getInstance().savePlayState(context,lecture,userId);
            }
        };
        Observable<Video.Lecture> saveUploadData = Observable.create(countOnSubscribe);
        saveUploadData.observeOn(Schedulers.newThread());
        saveUploadData.subscribe(s);
        RxBus.getInstance().addSubscription("savedate", s);
    }

    public void clearLocalData(int userId) {
        UploadDao.getInstance().updateUploadUser(userId, context);
    }

    /**
     * 取消当前所有操作
     */
    public void cancelTransfers() {
        // Unsubscribes every RxBus subscription, including the "upload", "dowload" and "savedate"
        // ones registered here.
        RxBus.getInstance().unsubscribeAll();
    }
}
