/*
 * Keeps a list of video downloads, each a DownloadInfo row saved through an xUtils DbUtils
 * database, and runs them as xUtils HttpUtils downloads. The constructor loads every unfinished
 * row into downloadInfos. addNewDownload and startDownload create an HttpHandler whose callback is
 * a DownloadRequestCallBack wrapping the caller's callback. That wrapper copies each handler event
 * into the database row and passes it on to the caller's callback, the static DownloadListener and
 * the DownloadCallback observer. On failure it can fetch a new URL from the other node
 * (requestCcUrl or requestLetvUrl) and restart through startWithUrl, using isSwitchNode to allow
 * only one switch.
 */
package com.evdanix.video.download;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.evdanix.net.Md5Util;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.video.bean.BaseModle;
import com.evdanix.video.bean.CCVideoDataXml;
import com.evdanix.video.bean.CCVideoXml;
import com.evdanix.video.bean.DownLoadCourse;
import com.evdanix.video.bean.LeTVPlayUrlBean;
import com.evdanix.video.bean.Param;
import com.evdanix.video.bean.TimestampBean;
import com.evdanix.video.bean.Video;
import com.evdanix.video.callback.DownloadCallback;
import com.evdanix.video.config.VideoConstants;
import com.evdanix.video.crypto.QuerySigner;
import com.evdanix.video.db.DownloadCourseDao;
import com.evdanix.video.db.DownloadVideoDao;
import com.evdanix.video.db.UserVideoInfoDao;
import com.evdanix.video.db.VideoDao;
import com.evdanix.video.download.rx.RxBus;
import com.evdanix.video.handler.LetvServiceFactory;
import com.evdanix.video.handler.ServiceFactory;
import com.evdanix.video.utils.CommonUtils;
import com.evdanix.video.utils.FileUtils2;
import com.evdanix.video.utils.NetworkUtils;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.ToastUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.db.converter.ColumnConverter;
import com.lidroid.xutils.db.converter.ColumnConverterFactory;
import com.lidroid.xutils.db.sqlite.ColumnDbType;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mars.xlog.Log;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the state the inner DownloadRequestCallBack also reads and writes: downloadInfos, dbUtils,
 * downloadSource, observer and the static listener. The constructor is package-private, so
 * instances come only from code in this package.
 */
public class DownloadManager {
    /**
     * Static, so setListener replaces it for every DownloadManager at once. Each callback reads it
     * when an event arrives, so a new listener also hears downloads that are already running.
     */
    private static DownloadListener listener;//监听相关
    /**
     * In-memory task list. The constructor fills it with rows whose state is not SUCCESS,
     * addNewDownload appends to it, and removeSucceeded and deleteDownload remove from it.
     * getDownloadInfos and removeSucceeded return this same list object, so callers see later
     * changes.
     */
    private List<DownloadInfo> downloadInfos;
    /**
     * Passed to configRequestThreadPoolSize on every HttpUtils created in addNewDownload and
     * startDownload.
     */
    private int threadPoolSize = 3;
    private Context context;
    private DbUtils dbUtils;

    DownloadManager(Context context) {
        // Registered before DbUtils.create and findAll below, so the state column of the rows
        // being loaded is read back through StateColumnConverter as an integer.
        ColumnConverterFactory.registerColumnConverter(HttpHandler.State.class, new StateColumnConverter());
        this.context = context;
        // The "datares" parameter picks the node to switch to on failure. Empty or "0" gives
        // downloadSource 0, and any other value such as "2" gives 1. onStart reads it again before
        // each start, so the value set here only lasts until the first start.
        String param = ParamManager.getInstance().getParam(context, "datares");
        if (param.isEmpty()) {
            downloadSource = 0;
        } else if (param.equals("0")) {
            downloadSource = 0;
        } else {
            downloadSource = 1;
        }

        // Database version 4. Older files go through the listener below before any query runs.
        dbUtils = DbUtils.create(context, "shejujun_download_xutils.db", 4, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils dbUtils, int i, int i1) {
                // Runs only when upgrading to version 4 from a lower one, for example 3 to 4. A
                // failing ALTER, such as one for a column that already exists, is logged and the
                // other statement is still tried.
                if (i1 == 4 && i1 > i) {
                    try {
                        dbUtils.execNonQuery("ALTER TABLE com_evdanix_video_download_DownloadInfo ADD COLUMN isSwitchNode INT;");
                        dbUtils.execNonQuery("ALTER TABLE com_evdanix_video_download_DownloadInfo ADD COLUMN currentNode INT;");
                    } catch (DbException e) {
                        Log.e("DownloadManager", "DownloadManager"+" db upgrade e:" + e.toString());
                    }
                }
            }
        });


        try {
            // If the query throws, the exception is swallowed and downloadInfos stays null, and
            // the check below then replaces it with an empty list.
            downloadInfos = dbUtils.findAll(Selector.from(DownloadInfo.class).where("state", "!=", HttpHandler.State.SUCCESS));
        } catch (DbException e) {
        }

        if (downloadInfos == null) {
            downloadInfos = new ArrayList<DownloadInfo>();
        }
    }

    public int getCount() {
        // Counts every entry, including SUCCESS entries that removeSucceeded has not dropped yet.
        // getTaskCount leaves those out.
        return downloadInfos.size();
    }

    public DownloadInfo getDownloadInfo(int index) {
        // Returns null when the list is empty or index is at or past the end, so callers must
        // handle a null entry.
        return downloadInfos.size() > 0 && index < downloadInfos.size() ? downloadInfos.get(index) : null;
    }


    //下载相关
    private DownloadCallback observer;

   /**
    * Used by onSuccess with the videoId of the finished download.
    */
   public void notifyObserverWithId(DownloadCallback observer, String id) {
        observer.onDownloadSuccess(id);
    }

   /**
    * Used by notifyFailure, which passes the whole DownloadInfo so the observer can read its state
    * and node.
    */
   public void notifyObserverWithInfo(DownloadCallback observer, DownloadInfo downloadInfo) {
        observer.onDownloadFailure(downloadInfo);
    }

    /**
     * Only one observer is kept. Setting another replaces it, and null turns off the onUpdate,
     * success and failure calls.
     */
    public void setObserver(DownloadCallback o) {
        observer = o;
    }

    /**
     * Holds 0 or 1. retryWithOtherNode reads it: 0 fetches a new URL from requestCcUrl (node 1),
     * and 1 fetches one from requestLetvUrl (node 0).
     */
    private int downloadSource = 0;


    // 启动下载
    public int addNewDownload(final String id, String videoId, String url, String fileName, String saveFilePath, boolean isAutoResume, boolean isAutoRename,
                              RequestCallBack<File> requestCallBack, String contentTypeName, String videoLength, int skuId, int diccodeId, int courseId, String diccodeName, String picpath, String videoSize,int currentNode) throws DbException {
        // Return codes: 2 when a DownloadVideoDao record already exists and its state is not "1",
        // -1 when url is empty, and 1 when the download was created. id is parsed with
        // Integer.valueOf and Long.valueOf, so it must be numeric.
        DownloadVideoDao downloadVideoDao = new DownloadVideoDao(context);

        if (downloadVideoDao.hasVideo(Integer.valueOf(id))) {
            String state = downloadVideoDao.queryDownloadState(Integer.valueOf(id));
            // A record whose state is "1" is deleted so a fresh one can be made. This happens
            // before the url check, so an empty url still removes that record and then returns -1.
            if (state.equals("1")) {
                downloadVideoDao.deleteByDuiaId(Integer.valueOf(id));
            } else {
                return 2;
            }
        }


        int result = 0;
        if (TextUtils.isEmpty(url)) {
            result = -1;
            Log.e("DownloadManager", "addNewDownload 下载url为空");
            return result;
        }


        result = 1;
        DownloadInfo downloadInfo = new DownloadInfo();
        // The caller's id becomes the row's primary key, and videoId is what removeSucceeded and
        // the node switches use later to look up the lecture.
        downloadInfo.setId(Long.valueOf(id));
        downloadInfo.setDownloadUrl(url);
        downloadInfo.setVideoId(videoId);
        downloadInfo.setAutoRename(isAutoRename);
        downloadInfo.setAutoResume(isAutoResume);
        downloadInfo.setFileName(fileName);
        downloadInfo.setFileSavePath(saveFilePath);
        downloadInfo.setSkuId(skuId);
        downloadInfo.setDiccodeId(diccodeId);
        downloadInfo.setDiccodeName(diccodeName);
        downloadInfo.setPicpath(picpath);
        downloadInfo.setCourseId(courseId);
        downloadInfo.setVideoSize(videoSize);
        downloadInfo.setCurrentNode(currentNode);
        HttpUtils http = new HttpUtils();
        http.configRequestThreadPoolSize(threadPoolSize);
        // The wrapper gets the caller's callback, and the handler is stored on the info right
        // after. Every callback method reads the handler through downloadInfo.getHandler() and
        // checks it for null.
        HttpHandler<File> handler = http.download(url, saveFilePath, true, true, new DownloadRequestCallBack(downloadInfo, requestCallBack));
        downloadInfo.setHandler(handler);
        downloadInfo.setState(handler.getState());

        downloadInfos.add(downloadInfo);
        // Saves the new row under the id set above. A DbException here escapes to the caller after
        // the download has already been created and added to the list.
        dbUtils.saveBindingId(downloadInfo);
        return result;
    }

    /**
     * Starts a new HttpHandler for an existing entry using its saved URL, path and auto-resume and
     * auto-rename flags. It is used by resumeAll and startWithUrl.
     */
    public void startDownload(DownloadInfo downloadInfo, RequestCallBack<File> requestCallBack) throws DbException {
        HttpUtils http = new HttpUtils();
        http.configRequestThreadPoolSize(threadPoolSize);
        HttpHandler handler = http.download(
                downloadInfo.getDownloadUrl(),
                downloadInfo.getFileSavePath(),
                downloadInfo.isAutoResume(),
                downloadInfo.isAutoRename(),
                new DownloadRequestCallBack(downloadInfo, requestCallBack instanceof DownloadRequestCallBack ? ((DownloadRequestCallBack) requestCallBack).callBack : requestCallBack));
        downloadInfo.setHandler(handler);
        Log.e("DownloadManager", " State2:" + handler.getState());

        downloadInfo.setState(handler.getState());
        // Saves the state the new handler reports, replacing the WAITING that callers set just
        // before.
        dbUtils.saveOrUpdate(downloadInfo);

    }

    public long getWaitingCount() {
        long count = 0;
        try {
            // Counts database rows, not the in-memory list. A failing query returns 0.
            count = dbUtils.count(Selector.from(DownloadInfo.class)
                    .where("state", "==", HttpHandler.State.WAITING));

        } catch (DbException e) {
        }

        return count;
    }

    public void checkNetworkAndResume() {
        // Runs only when a network is available and either Wi-Fi is available or a stored boolean
        // preference (default false) allows other networks.
        if (CommonUtils.isNetworkAvailable(context) && (CommonUtils.isWifiAvailable(context) ||
                PreferenceUtils.getBoolean(context, "", false))) {
            try {
                // A failure while pausing is only printed, and resumeAll still runs. The net
                // effect is that every handler is cancelled and then recreated.
                pauseAll();
            } catch (DbException e) {
                e.printStackTrace();
            }
            resumeAll();
        }
    }

    public void deleteDownloadAt(int index) throws DbException {
        // index must be within the list, or get throws before anything is cancelled.
        deleteDownload(downloadInfos.get(index));
    }

    public void deleteDownload(DownloadInfo downloadInfo) throws DbException {
        HttpHandler<File> handler = downloadInfo.getHandler();
        if (handler != null && !handler.isCancelled()) {
            // The handler is cancelled first, then the entry leaves the list, its row is deleted,
            // and the partial file at the save path is removed.
            handler.cancel();
        }
        downloadInfos.remove(downloadInfo);
        dbUtils.delete(downloadInfo);
        FileUtils2.deleteFile(downloadInfo.getFileSavePath());
    }

    public void pauseDownload(DownloadInfo downloadInfo) throws DbException {
        HttpHandler<File> handler = downloadInfo.getHandler();
        if (handler != null && !handler.isCancelled()) {
            // A live handler is cancelled and its new state arrives through onCancelled. If there
            // is no handler or it is already cancelled, the state is set to CANCELLED here
            // instead.
            handler.cancel();
        } else {
            downloadInfo.setState(HttpHandler.State.CANCELLED);
        }


        // Setting isSwitchNode to 1 sends any later onFailure of this entry straight down the
        // final-failure path, so the entry will no longer switch nodes.
        downloadInfo.setSwitchNode(1);
        dbUtils.saveOrUpdate(downloadInfo);

    }

    /**
     * Same as pauseDownload for every entry, with a single saveOrUpdateAll at the end instead of
     * one save per entry.
     */
    public void pauseAll() throws DbException {
        for (DownloadInfo downloadInfo : downloadInfos) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null && !handler.isCancelled()) {
                handler.cancel();
            } else {
                downloadInfo.setState(HttpHandler.State.CANCELLED);
            }
            downloadInfo.setSwitchNode(1);
        }
        dbUtils.saveOrUpdateAll(downloadInfos);
    }

    public void stopAll() throws DbException {
        for (DownloadInfo downloadInfo : downloadInfos) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null && !handler.isCancelled()) {
                handler.cancel();
            }
            // Unlike pauseAll, the state is always set to CANCELLED, even when a handler was
            // cancelled.
            downloadInfo.setState(HttpHandler.State.CANCELLED);

            // With value 2, onFailure goes to retryWithOtherNode, which switches only at 0 and so
            // reports the failure.
            downloadInfo.setSwitchNode(2);
        }
        dbUtils.saveOrUpdateAll(downloadInfos);
    }

    public List<DownloadInfo> removeSucceeded() {
        Iterator<DownloadInfo> iterator = downloadInfos.iterator();
        while (iterator.hasNext()) {
            DownloadInfo info = iterator.next();
            if (info.getState() == HttpHandler.State.SUCCESS) {
                // iterator.remove takes out entries while looping without a
                // ConcurrentModificationException. Each SUCCESS entry is dropped from memory, but
                // its DownloadInfo row is not deleted.
                iterator.remove();
                // 在数据库中标记为已下载
                DownloadVideoDao downloadVideoDao = new DownloadVideoDao(context);
                // The DownloadVideoDao record is keyed by the parsed videoId, not by the
                // DownloadInfo id.
                downloadVideoDao.updateDownloadState(Integer.valueOf(info.getVideoId()), "true");
            }
        }
        // Returns the live list itself, so resumeAll iterates the remaining entries.
        return downloadInfos;
    }

    public void resumeAll() {
        // Does nothing without a network. Otherwise every entry still in the list is restarted,
        // including ones the user paused.
        if (CommonUtils.isNetworkAvailable(context)) {

            try {
                List<DownloadInfo> downloadInfos2 = removeSucceeded();
                for (DownloadInfo downloadInfo : downloadInfos2) {
                    RequestCallBack<File> callBack = new RequestCallBack<File>() {
                        @Override
                        public void onSuccess(ResponseInfo<File> responseInfo) {

                        }

                        @Override
                        public void onFailure(HttpException e, String s) {

                        }
                    };
                    // Reuses the old handler's callback, which is the wrapper, so startDownload
                    // unwraps it and the caller's original callback keeps getting events. Entries
                    // without a handler get the empty callback above.
                    if (downloadInfo.getHandler() != null) {
                        callBack = downloadInfo.getHandler().getRequestCallBack();
                    }
                    // The WAITING set here is overwritten inside startDownload with the new
                    // handler's state.
                    downloadInfo.setState(HttpHandler.State.WAITING);
                    startDownload(downloadInfo, callBack);
                }
            } catch (DbException e) {

            }
        }
    }

    public void refreshStates() throws DbException {
        for (DownloadInfo downloadInfo : downloadInfos) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null) {
                // Entries without a handler keep their stored state, and all rows are then saved
                // together.
                downloadInfo.setState(handler.getState());
                Log.e("DownloadManager", ""+downloadInfo.getState().toString());
            }
        }

        dbUtils.saveOrUpdateAll(downloadInfos);
    }


    /**
     * Stores HttpHandler.State as the integer from value() in an INTEGER column. Rows are read
     * back with State.valueOf(int), and string values are looked up by enum constant name.
     */
    private class StateColumnConverter implements ColumnConverter<HttpHandler.State> {

        @Override
        public HttpHandler.State getFieldValue(Cursor cursor, int index) {
            return readStateFromCursor(cursor, index);
        }

        @Override
        public HttpHandler.State getFieldValue(String fieldStringValue) {
            return readStateFromString(fieldStringValue);
        }

        @Override
        public Object fieldValue2ColumnValue(HttpHandler.State fieldValue) {
            return writeStateValue(fieldValue);
        }

        @Override
        public ColumnDbType getColumnDbType() {
            return ColumnDbType.INTEGER;
        }

        public HttpHandler.State readStateFromCursor(Cursor cursor, int index) {
            return HttpHandler.State.valueOf(cursor.getInt(index));
        }

        public HttpHandler.State readStateFromString(String fieldStringValue) {
            // A null string gives a null state. Any other string must exactly match a constant
            // name, or the enum valueOf throws.
            return fieldStringValue == null ? null : HttpHandler.State.valueOf(fieldStringValue);
        }

        public Object writeStateValue(HttpHandler.State fieldValue) {
            return fieldValue.value();
        }

    }

    /**
     * A non-static inner class, so it uses the manager's context, dbUtils, downloadSource and
     * observer. It is the single callback xUtils calls for each download. It mirrors events into
     * the row and on to the caller's callback, and it handles URL expiry and node switching.
     */
    public class DownloadRequestCallBack extends RequestCallBack<File> {

        private DownloadInfo downloadInfo;
        /**
         * The caller's callback. Most uses check it for null, since resumeAll may pass an empty
         * callback and callers may pass none.
         */
        private RequestCallBack<File> callBack;

        public void setCallBack(RequestCallBack<File> callBack) {
            // Lets a screen swap the inner callback while the handler keeps this wrapper, so later
            // events go to the new callback.
            this.callBack = callBack;
        }

        private DownloadRequestCallBack(DownloadInfo downloadInfo, RequestCallBack<File> callBack) {
            this.callBack = callBack;
            this.downloadInfo = downloadInfo;
        }

        @Override
        public Object getUserTag() {
            // User tags are kept on the inner callback, so reading or setting them here affects
            // what the caller's callback sees.
            return callBack == null ? null : callBack.getUserTag();
        }

        @Override
        public void setUserTag(Object userTag) {
            if (callBack != null) callBack.setUserTag(userTag);
        }

        @Override
        public void onStart() {
            HttpHandler<File> handler = downloadInfo.getHandler();
            // Reads "datares" again on every start, with the same mapping as the constructor, so a
            // changed online parameter takes effect from the next start.
            String param = ParamManager.getInstance().getParam(context, "datares");
            if (param.isEmpty()) {
                downloadSource = 0;
            } else if (param.equals("0")) {
                downloadSource = 0;
            } else {
                downloadSource = 1;
            }
            if (downloadSource == 0) {
                //判断下载链接是否超时
                long currentTimeMillis = System.currentTimeMillis();
                // letimestamp is the offset stored by requestLetvTimestamp: local clock minus
                // server clock. Subtracting it below turns the local time into an estimate of the
                // server's time.
                long downLoadTime = PreferenceUtils.getLong(context, "letimestamp", 0);
                if (!TextUtils.isEmpty(Uri.parse(downloadInfo.getDownloadUrl()).getQueryParameter(""))) {
                    long millis = Long.parseLong(Uri.parse(downloadInfo.getDownloadUrl()).getQueryParameter(""));
                    // The URL carries a timestamp in seconds. Example: 1,000,000 s becomes
                    // 1,000,000,000 ms. With local time 1,003,700,000 ms and offset 0, diffMillis
                    // is 3,700,000.
                    long downloadFileMillis = millis * 1000; //转换成毫秒
                    long diffCurrentTimeMillis = currentTimeMillis - downLoadTime;
                    long diffMillis = diffCurrentTimeMillis - downloadFileMillis;

                    String deadParam = ParamManager.getInstance().getParam(context, "deadtime");
                    // "deadtime" gives the URL lifetime in minutes, 60 when the parameter is
                    // empty. Continuing the example, 3,700,000 ms is at least 60*60*1000 =
                    // 3,600,000, so the URL counts as expired.
                    int dead=60;
                    if(!deadParam.isEmpty()){
                        dead=Integer.parseInt(deadParam);
                    }


                    Log.e("DownloadManager", "onStart letv请求失败超时超时 ，重新下载 dm:" +diffMillis+" deadtime:"+deadParam+"dead:"+dead+""+millis*1000+""+diffCurrentTimeMillis+" dead * 60 * 1000");
                    // An expired URL is not downloaded. The partial file is cleared, the handler
                    // is cancelled, the row is saved as WAITING, the caller is told it was
                    // cancelled, and requestLetvUrl fetches a fresh URL for the lecture found by
                    // videoId.
                    if (diffMillis >= dead * 60 * 1000) {

                        long fileSize = 0;
                        File fileSize1 = new File(downloadInfo.getFileSavePath());
                        if (fileSize1.isFile() && fileSize1.exists()) {
                            fileSize = fileSize1.length();
                        }

                        // Partial bytes are removed so the download started with the new URL does
                        // not resume onto data fetched through the old one.
                        if (fileSize > 0) {
                            FileUtils2.deleteFileIfExists(downloadInfo.getFileSavePath());
                        }
                        Log.e("DownloadManager", "onStart 文件为0 ，重新下载"+fileSize+"  "+downloadInfo.getVideoId());
                        try {
                            handler.cancel();
                            downloadInfo.setState(HttpHandler.State.WAITING);
                            dbUtils.saveOrUpdate(downloadInfo);
                            callBack.onCancelled();
                            VideoDao videoDao = VideoDao.getInstance();
                            Video.Lecture lecture = videoDao.findLecture(context, Integer.parseInt(downloadInfo.getVideoId()));
                            requestLetvUrl(lecture,downloadInfo);
                        } catch (Exception e) {

                        }
                    } else {
                        notifyStart(handler);
                    }
                } else {
                    // URLs without the timestamp parameter skip the expiry check.
                    notifyStart(handler);
                }
            } else {
                notifyStart(handler);
            }
        }

        private void notifyStart(HttpHandler<File> handler) {
            // Saves the handler's state, then tells the caller's callback and the listener. The
            // observer is not told about starts.
            if (handler != null)
                downloadInfo.setState(handler.getState());
            try {
                dbUtils.saveOrUpdate(downloadInfo);
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }

            if (callBack != null)
                callBack.onStart();
            if (listener != null)
                listener.onStart2();
        }

        @Override
        public void onCancelled() {
            HttpHandler<File> handler = downloadInfo.getHandler();
            // Copies the cancelled handler's state into the row before the caller and listener
            // hear of it, so their reads of the row match.
            if (handler != null)
                downloadInfo.setState(handler.getState());
            try {
                dbUtils.saveOrUpdate(downloadInfo);
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }

            if (callBack != null)
                callBack.onCancelled();
            if (listener != null)
                listener.onCancelled2();
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null)
                downloadInfo.setState(handler.getState());
            // Every progress tick writes total and current to the database before the caller,
            // listener and observer hear of it. Example: total 10,000,000 and current 4,000,000
            // are stored as fileLength and progress, so a restart shows 40%.
            downloadInfo.setFileLength(total);
            downloadInfo.setProgress(current);
            try {
                dbUtils.saveOrUpdate(downloadInfo);
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }

            if (callBack != null)
                callBack.onLoading(total, current, isUploading);
            if (listener != null)
                listener.onLoading2(total, current, isUploading);
            if (observer != null)
                observer.onUpdate(downloadInfo);
        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null)
                downloadInfo.setState(handler.getState());
            try {
                dbUtils.saveOrUpdate(downloadInfo);
            } catch (DbException e) {
                LogUtils.e(e.getMessage(), e);
            }

            DownloadCourseDao downloadCourseDao = new DownloadCourseDao(context);
            DownLoadCourse downLoadCourse = new DownLoadCourse();
            downLoadCourse.setPicpath(downloadInfo.getPicpath());
            downLoadCourse.setDiccodeName(downloadInfo.getDiccodeName());
            downLoadCourse.setDiccodeId(downloadInfo.getDiccodeId());
            downLoadCourse.setSkuId(downloadInfo.getSkuId());
            downLoadCourse.setCourseId(downloadInfo.getCourseId());
            // A diccodeId of -1 means the course is keyed by courseId, and otherwise by diccodeId.
            // A row is inserted only when none exists for that key, so later videos of the same
            // course add nothing.
            if (downloadInfo.getDiccodeId() != -1) {
                if (!downloadCourseDao.existsByDicCode(downloadInfo.getDiccodeId())) {
                    downloadCourseDao.insert(downLoadCourse);
                }
            } else {
                if (!downloadCourseDao.existsByCourseId(downloadInfo.getCourseId())) {
                    downloadCourseDao.insert(downLoadCourse);
                }
            }

            // Drops this entry and every other SUCCESS entry from the list and marks their
            // DownloadVideoDao records "true".
            removeSucceeded();


            if (callBack != null)
                callBack.onSuccess(responseInfo);



            ToastUtils.showToast(context,downloadInfo.getFileName()+"",Toast.LENGTH_SHORT);
            Log.e("DownloadManager", "fileName:" + downloadInfo.getFileName() + " videoId:" + downloadInfo.getVideoId() + " videoLength:" + downloadInfo.getFileLength() + " downloadUrl:" + downloadInfo.getDownloadUrl());

            // The observer hears the videoId, not the DownloadInfo id.
            if (observer != null)
                notifyObserverWithId(observer, downloadInfo.getVideoId());
            if (listener != null)
                listener.onSuccess2();

            Intent intent = new Intent();
            // The action is the package name plus downloadSuccessSuffix, so receivers must
            // register that same combined string.
            intent.setAction(context.getPackageName() + VideoConstants.downloadSuccessSuffix);
            context.sendBroadcast(intent);
            // Runs last, after all observers and broadcasts have been told about the success.
            UserVideoInfoDao.getInstance().syncUserVideoInfo(context);
        }

        @Override
        public void onFailure(HttpException e, String s) {
            // Two paths. An xUtils FileNotFoundException or an earlier switch fails the download
            // for good and reports it. Anything else goes to retryWithOtherNode, which may switch
            // nodes once.
            if (e.toString().contains("com.lidroid.xutils.exception.HttpException: java.io.FileNotFoundException:") || (downloadInfo != null && downloadInfo.isSwitchNode() == 1)) {//已切换过一次节点，直接失败
                //check file 是否有删除文件
               new Thread(){
                   @Override
                   public void run() {
                       super.run();
                       boolean isExist = false;

                       try {
                           // isExist reports what ensureVideoFile returned. It stays false when
                           // that call throws.
                           isExist = FileUtils2.ensureVideoFile(downloadInfo.getFileSavePath());

                       } catch (IOException e) {
                           e.printStackTrace();

                       }

                       ConnectivityManager cm = (ConnectivityManager) context
                               .getSystemService(Context.CONNECTIVITY_SERVICE);
                       NetworkInfo info = cm.getActiveNetworkInfo();
                       // netType stays empty when there is no active network.
                       String netType = "";
                       if (info != null) {
                           netType = info.getTypeName();
                       }

                       MobclickAgent.onEvent(context, "letvcdndownloaderror", downloadInfo.getFileName() + " " + downloadInfo.getDownloadUrl() + " " + NetworkUtils.getPublicIp() + " "
                               + e.getExceptionCode() + " " + Build.VERSION.SDK + " " + Build.MANUFACTURER + Build.MODEL + " " + downloadInfo.getFileSavePath() + " " + isExist + " " + netType);
                   }
               }.start();



                // Saves the row and tells every receiver before the switch flag is changed below.
                notifyFailure(e, s);
                if (e.toString().contains("com.lidroid.xutils.exception.HttpException: java.io.FileNotFoundException:")) {
                    // Set after notifyFailure has saved the row, so the value 2 exists only in
                    // memory until the next save of this entry.
                    downloadInfo.setSwitchNode(2);
                }
            } else {
                Log.e("DownloadManager", " HttpException:" + e.toString());
                retryWithOtherNode(e, s);
            }
        }

        private void notifyFailure(HttpException e, String s) {
            HttpHandler<File> handler = downloadInfo.getHandler();
            // Copies the handler's state, which is normally a failure state. When the failure
            // comes from a URL request, the old handler's state is copied instead.
            if (handler != null)
                downloadInfo.setState(handler.getState());
            try {
                dbUtils.saveOrUpdate(downloadInfo);
            } catch (DbException e1) {
                Log.e("DownloadManager", " DbException:" + e1.toString());
            }

            if (callBack != null)
                callBack.onFailure(e, s);
            if (observer != null)
                notifyObserverWithInfo(observer, downloadInfo);

            //友盟打点

            String currentNode = "letv";
            // currentNode 1 is reported as "cc", and 0 or any other value as "letv".
            if (downloadInfo.getCurrentNode() == 1) {
                currentNode = "cc";
            }
            Map<String, String> video_map = new HashMap<>();
            video_map.put("videoId", currentNode + "-" + String.valueOf(downloadInfo.getSkuId()) + "-" + downloadInfo.getVideoId());
            video_map.put("", String.valueOf(downloadInfo.getSkuId()));
            // Example: node 1, skuId 12 and videoId "345" give a videoId value of "cc-12-345" and
            // the event name "video_ccdown_failure".
            MobclickAgent.onEvent(context, "video_" + currentNode + "down_failure", video_map);


            PreferenceUtils.getString(context, "failureMsg", e.toString() + currentNode);


            Log.e("DownloadManager", "currentNode:" + currentNode + "onfailure:" + e.toString() + " msg:" + s + " videoId:" + downloadInfo.getVideoId() + " fileName:" + downloadInfo.getFileName() + " downloadProgress:" + downloadInfo.getProgress() + " videoLength:" + downloadInfo.getFileLength() + " downloadUrl:" + downloadInfo.getDownloadUrl()+" filePath:"+downloadInfo.getFileSavePath());
            if (listener != null)
                listener.onFailure2();
            Intent intent = new Intent();
            // The action is the package name plus downloadFailureSuffix. It is sent after the
            // listener has been told.
            intent.setAction(context.getPackageName() + VideoConstants.downloadFailureSuffix);
            context.sendBroadcast(intent);


        }

        /**
         * Switches nodes only when isSwitchNode is 0, the lecture is found and the file on disk
         * has no bytes yet. Every other case reports the failure. An exception here, for example
         * from parsing videoId, is only printed, and no failure is reported.
         */
        private void retryWithOtherNode(HttpException e, String s) {

            try {

                Log.e("NewDownloadActivity", "downloadNode retry" + downloadInfo.getId() + "currentNode:" + downloadInfo.getCurrentNode() + "iswitchNode:" + downloadInfo.isSwitchNode());

                if (downloadInfo != null && downloadInfo.isSwitchNode() == 0) {

                    //切换下载网址
                    VideoDao videoDao = VideoDao.getInstance();
                    Video.Lecture lecture = videoDao.findLecture(context, Integer.parseInt(downloadInfo.getVideoId()));

                    long fileSize = 0;
                    if (lecture != null) {
                        File fileSize1 = new File(downloadInfo.getFileSavePath());
                        if (fileSize1.isFile() && fileSize1.exists()) {
                            fileSize = fileSize1.length();
                        }
                        if (fileSize <= 0) {//文件未下载到内容
                            // isSwitchNode is set to 1 and saved before the new URL is requested,
                            // so any failure of the switched download takes the final path in
                            // onFailure.
                            downloadInfo.setSwitchNode(1);
                            try {
                                dbUtils.saveOrUpdate(downloadInfo);
                            } catch (DbException e1) {
                                LogUtils.e(e1.getMessage(), e1);
                            }
                            PreferenceUtils.setBoolean(context, "isShowFeedBack", true);
                            // The new node is the opposite of downloadSource: source 0 asks for a
                            // CC URL, which becomes node 1, and source 1 asks for a Letv URL,
                            // which becomes node 0.
                            if (downloadSource == 0) {
                                Log.e("NewDownloadActivity", "downloadNode Failure cc");

                                requestCcUrl(lecture, downloadInfo);
                            } else {
                                Log.e("NewDownloadActivity", "downloadNode Failure  letv");

                                requestLetvUrl(lecture, downloadInfo);

                            }
                        } else {//文件大于0
                            notifyFailure(e, s);
                        }

                    } else {
                        notifyFailure(e, s);
                    }
                } else {
                    notifyFailure(e, s);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }


        }

        //获取cc下载地址
        private void requestCcUrl( Video.Lecture lecture, final DownloadInfo downloadInfo) {

            // Builds the query from the lecture's CC video id and hlsflag 0, then signs it with
            // QuerySigner.buildSignedQuery. The first entry's getCopy() becomes the new URL on
            // node 1.
            Map<String, String> params = new HashMap<>();
            params.put("userid", "");
            //文件ID
            params.put("videoid", lecture.getCcVideoId());
            params.put("hlsflag", "0");
            long currentTimeMillis = System.currentTimeMillis();
            long downLoadTime = PreferenceUtils.getLong(context, "letimestamp", 0);
            // Applies the stored clock offset so the signed time is an estimate of the server's
            // time. Example: local 1,700,000 ms minus offset 200 gives 1,699,800.
            currentTimeMillis = currentTimeMillis - downLoadTime;
            String param = QuerySigner.buildSignedQuery(params, currentTimeMillis, "");
            Observable<CCVideoDataXml> observable = ServiceFactory.getCcService(context).getCcVideoData("api/mobile" + "?" + param);
            Subscriber subscriber = new Subscriber<CCVideoDataXml>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.e("DownloadManager", "DownloadManager"+" getCCDownloadUrl" + e.toString());
                    // Network and parsing errors become an HttpException and a final failure,
                    // since isSwitchNode is already 1.
                    notifyFailure(new HttpException(e), e.toString());
                }

                @Override
                public void onNext(CCVideoDataXml baseModle) {
                    parseCcResponse(baseModle);
                }

                //解析服务器返回的数据
                public void parseCcResponse(CCVideoDataXml ccVideoDataXml) {
                    // A null response or an empty list fails the download without starting it
                    // again.
                    if (ccVideoDataXml == null || ccVideoDataXml.getList() == null || ccVideoDataXml.getList().size() <= 0) {
                        notifyFailure(new HttpException(ccVideoDataXml.toString()), ccVideoDataXml.toString());
                        return;
                    }
                    // Only the first list entry is used, and it is cast to CCVideoXml.
                    CCVideoXml ccVideoXml = (CCVideoXml) ccVideoDataXml.getList().get(0);
                    Log.e("DownloadManager", ccVideoXml.getCopy());
                    startWithUrl(ccVideoXml.getCopy(), downloadInfo, 1);
                }
            };
            // The request runs on the io scheduler and results arrive on the main thread, so
            // startWithUrl and notifyFailure run there.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
            // Every download registers under the same fixed RxBus key.
            RxBus.getInstance().addSubscription("downloadManagerCCUrl", subscriber);
        }

        private void startWithUrl(String copy, DownloadInfo downloadInfo, int currentNode) {

            String downloadUrl = copy;
            // The new URL and node are kept on the same DownloadInfo, so startDownload saves them
            // into the existing row.
            downloadInfo.setDownloadUrl(downloadUrl);
            downloadInfo.setCurrentNode(currentNode);
            try {
                // The old handler's callback is this wrapper. startDownload unwraps it and builds
                // a new wrapper around the caller's original callback. A null handler throws here,
                // and the exception is only logged.
                RequestCallBack<File> callBack = downloadInfo.getHandler().getRequestCallBack();

                Log.e("DownloadManager", " State1:" + downloadInfo.getState());
                downloadInfo.setState(HttpHandler.State.WAITING);
                startDownload(downloadInfo, callBack);
                // The analytics event is sent only for a non-empty URL, but startDownload has
                // already been called in both cases.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    Log.e("DownloadManager", " downloadVideo downloadUrl:" + downloadUrl + " currentNode:" + currentNode + " videoId:" + downloadInfo.getId());
                    Map<String, String> video_map = new HashMap<>();
                    video_map.put("videoId", String.valueOf(downloadInfo.getVideoId()));
                    video_map.put("", String.valueOf(downloadInfo.getSkuId()));
                    // The "res" value follows the node just set: 1 gives "cc", and anything else
                    // gives "letv".
                    video_map.put("res", downloadInfo.getCurrentNode() == 1 ? "cc" : "letv");
                    MobclickAgent.onEvent(context, "video_down_node", video_map);
                }

            } catch (Exception e) {
                Log.e("NewDownloadActivity", " downloadVideo:" + e.toString());
            }
        }

        //获取乐视云下载地址
        private void requestLetvUrl(Video.Lecture lecture, final DownloadInfo downloadModel) {

            String requestUu = lecture.getLsUuId();
            // The lecture must have both a Letv user id and a video id. If either is missing, the
            // download fails for good without a request.
            if (TextUtils.isEmpty(requestUu)) {
                notifyFailure(new HttpException("no letv uu"), "no letv uu");
                return;
            }
            String requestVu = lecture.getLsVideoId();
            if (TextUtils.isEmpty(requestVu)) {
                notifyFailure(new HttpException("no letv vu"), "no letv vu");
                return;
            }

            List<Param> params = new ArrayList<>();
            Param param1 = new Param("user", requestUu);
            Param param2 = new Param("video", requestVu);
            Param param3 = new Param("vtype", "");
            long letimestamp = PreferenceUtils.getLong(context, "letimestamp", 0);
            // A stored offset of 0 is treated as "never fetched". requestLetvTimestamp then stores
            // one and calls this method again, so the request is built on that second pass.
            if (letimestamp == 0) {//获取服务器时间更新本地时间戳
                requestLetvTimestamp(lecture, downloadModel);
            } else {
                long millis = System.currentTimeMillis();
                long diff = millis - letimestamp;
                // Server time in seconds, from the local clock minus the stored offset. Example:
                // 1,700,000,123,456 ms minus 2,000 gives 1,700,000,121,456, which becomes
                // 1,700,000,121 s.
                final int time = (int) (diff / 1000);
                Param param4 = new Param("", time);


                params.add(param1);
                params.add(param2);
                params.add(param3);
                params.add(param4);

                //排序
                Collections.sort(params, new Comparator<Param>() {

                    @Override
                    public int compare(Param lhs, Param rhs) {
                        return lhs.getKey().compareTo(rhs.getKey());
                    }

                });
                StringBuffer sb = new StringBuffer();
                for (Param param : params) {
                    // Keys and values are joined with no separator. For example user "abc" adds
                    // "userabc", and then the stored signing key is appended before hashing.
                    sb.append(param.getKey() + param.getValue());
                }
                sb.append(PreferenceUtils.getString(context, "letvSignaKey", ""));

                String sign = Md5Util.md5(sb.toString());
                // The MD5 of that string is sent with the same values. Retrofit's enqueue delivers
                // the callbacks below on the Android main thread.
                Call<LeTVPlayUrlBean> call = LetvServiceFactory.getLetvService().getPlayUrl(requestUu, requestVu, "", time, sign);
                call.enqueue(new Callback<LeTVPlayUrlBean>() {
                    @Override
                    public void onResponse(Call<LeTVPlayUrlBean> call, Response<LeTVPlayUrlBean> response) {
                        if (response.body() != null) {
                            LeTVPlayUrlBean body = response.body();
                            // Code 0 means success. The URL is read from
                            // data.video_list.video_2.main_url, Base64-decoded, turned into a
                            // String with the platform charset, and started on node 0.
                            if (body.getCode() == 0) {

                                String main_url = body.getData().getVideo_list().getVideo_2().getMain_url();
                                String letVideoUrl = new String(Base64.decode(main_url, 64));
                                Log.e("DownloadManager", " getLeDownloadUrl: " + letVideoUrl);
                                startWithUrl(letVideoUrl, downloadModel, 0);
                            } else {
                                notifyFailure(new HttpException(body.getCode(), body.getMessage()), body.getMessage());
                            }
                        } else {
                            // A missing body is reported with the HTTP status code and message as
                            // a final failure.
                            notifyFailure(new HttpException(response.code(), response.message()), response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<LeTVPlayUrlBean> call, Throwable t) {
                        Log.e("NewDownloadActivity", " getLeDownloadUrl: onFailure:" + t.toString());
                        notifyFailure(new HttpException(t), t.toString());
                    }
                });

            }


        }

        /**
         * Fetches the server time to build the clock offset that requestLetvUrl and requestCcUrl
         * subtract. It then calls requestLetvUrl again with the same lecture and download.
         */
        private void requestLetvTimestamp(final Video.Lecture lecture, final DownloadInfo downLoadCourse) {

            Call<BaseModle<TimestampBean>> servertimeCall = ServiceFactory.getSignedService(context).getTimestamp();
            servertimeCall.enqueue(new Callback<BaseModle<TimestampBean>>() {
                @Override
                public void onResponse(Call<BaseModle<TimestampBean>> call, Response<BaseModle<TimestampBean>> response) {
                    BaseModle<TimestampBean> body = response.body();
                    if (body != null && body.getState() == 0) {
                        TimestampBean resInfo = body.getResInfo();
                        long timestamp = resInfo.getTimestamp();
                        long systemTime = System.currentTimeMillis();
                        // The offset is local minus server, and the readers treat it as
                        // milliseconds. Example: local 1,700,000,005,000 and server
                        // 1,700,000,000,000 store 5,000, so later server time is the local time
                        // minus 5,000.
                        PreferenceUtils.setLong(context, "letimestamp", systemTime - timestamp);

                        requestLetvUrl(lecture, downLoadCourse);
                    } else {
                        // A null body or a state other than 0 fails the download with the HTTP
                        // status, and requestLetvUrl is not called.
                        notifyFailure(new HttpException(response.code(), response.message()), response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseModle<TimestampBean>> call, Throwable t) {
                    Log.e("NewDownloadActivity", " getLeTimeStamp: onFailure:" + t.toString());
                    notifyFailure(new HttpException(t), t.toString());
                }
            });
        }


    }

    /**
     * The download events; the older cache screens listen under the other names (onDownloadStart,
     * onDownloadProgress/onProgress, onDownloadComplete/onDownloadFinished, onDownloadStop/
     * onDownloadPaused, onDownloadError; onDataChanged after each change), which hear the same.
     */
    public interface DownloadListener {
         /**
          * Every method has a default, so an implementer overrides only what it needs. Overriding
          * onStart2 itself skips both onDownloadStart and onDataChanged.
          */
         default void onStart2() {
             onDownloadStart();
             onDataChanged();
         }

         default void onLoading2(long total, long current, boolean isUploading) {
             // The argument order differs between the two names. Total 100 and current 40 give
             // onDownloadProgress(100, 40, false) and onProgress(40, 100, false). isUploading is
             // dropped, and onDataChanged is not called on progress.
             onDownloadProgress(total, current, false);
             onProgress(current, total, false);
         }

         default void onSuccess2() {
             // Called by onSuccess after the observer has been told and before the success
             // broadcast.
             onDownloadComplete();
             onDownloadFinished();
             onDataChanged();
         }

         default void onCancelled2() {
             // Reached only from the wrapper's onCancelled, not from the expiry path in onStart,
             // which calls the inner callback directly.
             onDownloadStop();
             onDownloadPaused();
             onDataChanged();
         }

         default void onFailure2() {
             // Called by notifyFailure after the analytics event and before the failure broadcast.
             // A successful node switch does not call it.
             onDownloadError();
             onDataChanged();
         }

         /**
          * Empty defaults, so a listener hears only the events whose methods it overrides.
          */
         default void onDownloadStart() {
         }

         default void onDownloadProgress(long allSize, long finishSize, boolean isSaveFailed) {
         }

         default void onProgress(long cache, long total, boolean completed) {
         }

         default void onDownloadComplete() {
         }

         default void onDownloadFinished() {
         }

         default void onDownloadStop() {
         }

         default void onDownloadPaused() {
         }

         default void onDownloadError() {
         }

         default void onDataChanged() {
         }
    }

    public static void setListener(DownloadListener listener) {
        // Static, so it affects every manager and every callback already running. Passing null
        // turns off listener events.
        DownloadManager.listener = listener;
    }

    public List<DownloadInfo> getDownloadInfos() {
        // Returns the live list, not a copy. Changing it changes what the manager pauses, resumes
        // and saves.
        return downloadInfos;
    }

    /** Downloads not finished yet: waiting, running, paused or failed. */
    public int getTaskCount() {
        // Unlike getCount, SUCCESS entries still in the list are left out. Example: three entries
        // with one SUCCESS give getCount 3 and getTaskCount 2.
        int count = 0;
        for (DownloadInfo downloadInfo : downloadInfos) {
            if (downloadInfo.getState() != HttpHandler.State.SUCCESS) {
                count++;
            }
        }
        return count;
    }

    /** Closes the download list's database once the service that owns the manager is gone. */
    public void release() throws DbException {
        // Closes the single DbUtils that the constructor created, through which every save and
        // query here goes.
        dbUtils.close();
    }

    /**
     * The storage card was taken out: downloads whose folder is gone are stopped and kept, to be
     * resumed when the card is back.
     */
    public void onStorageRemoved() throws DbException {
        for (DownloadInfo downloadInfo : downloadInfos) {
            String path = downloadInfo.getFileSavePath();
            // A null save path gives a null folder, and that entry is stopped.
            File dir = path == null ? null : new File(path).getParentFile();
            // An entry is kept running only when the parent folder of its file both exists and is
            // writable. For a path such as a/b/v.mp4, that is a/b.
            if (dir != null && dir.exists() && dir.canWrite()) {
                continue;
            }
            HttpHandler<File> handler = downloadInfo.getHandler();
            if (handler != null && !handler.isCancelled()) {
                handler.cancel();
            }
            // isSwitchNode is left unchanged, unlike in pauseAll and stopAll. Stopped entries stay
            // in the list and the database.
            downloadInfo.setState(HttpHandler.State.CANCELLED);
        }
        // Saves every entry, including ones that were kept running.
        dbUtils.saveOrUpdateAll(downloadInfos);
    }
}
