/*
 * Runs log uploads through a singleton. init() reads settings once, startUpload() records a
 * LogReportRequest under a fresh id and submits a LogReportTask to TaskEngine, and upload
 * callbacks drop the record when the upload ends. Internal uploads get a listener that only logs.
 * External ones get a listener that posts each event to a main-looper Handler, which calls the
 * caller's listener. The id-to-request map is shared by the public methods, both listeners and the
 * Handler. With the client-report flag set or no log directory, no map, UploadManager or Handler
 * is set up, and the upload methods return early.
 */
package com.braroto.cmf.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lecloud.uploadservice.UploadManager;
import com.lecloud.uploadservice.LogUploadListener;
import com.braroto.cmf.CmfHelper;
import com.braroto.cmf.common.TaskEngine;
import com.braroto.cmf.task.LogReportTask;
import com.braroto.cmf.utils.Logger;
import com.braroto.cmf.utils.SPHelper;
import com.braroto.cmf.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LogReporter {
    /**
     * Keys read from the extra map given to init(). A value of "1" under CLIENT_REPORT_LOG makes
     * every upload method do nothing, and OTHER_LOG_DIRS holds a comma-separated list of
     * directories.
     */
    public static final String CLIENT_REPORT_LOG = "client_report_log";
    public static final String OTHER_LOG_DIRS = "other_log_dirs";
    /**
     * Message.what codes the external listener sends to MainHandle, one per LogUploadListener
     * callback.
     */
    private static final int MSG_ON_GET_HELP_NUMBER = 1;
    private static final int MSG_ON_PROGRESS = 2;
    private static final int MSG_ON_ERROR = 3;
    private static final int MSG_ON_COMPLETED = 4;
    private static final int MSG_ON_CANCELLED = 5;
    private static final String UID = "uid";
    private static final String APP_ID = "app_id";
    private static final String APP_CHANNEL = "app_channel";
    /**
     * Bundle keys for the help number and error details inside a Message, since Message.obj
     * already carries the upload id.
     */
    private static final String KEY_HELP_NUMBER = "help_number";
    private static final String KEY_ERR_CODE = "err_code";
    private static final String KEY_ERR_MSG = "err_msg";
    private static LogReporter sSingleton = null;
    private boolean mClientReport;
    private boolean mLogDirsValid;
    private String mUid;
    private String mAppId;
    private String mAppChannel;
    /**
     * Maps upload id to request. A ConcurrentHashMap because the callbacks and the Handler change
     * it without taking the lock the public methods hold.
     */
    private Map<String, LogReportRequest> mReportRequestMap;
    private String[] mLogDirs;
    private MainHandle mMainHandle;
    private LogTaskBroadcastReceiver mLogTaskBroadcastReceiver;
    /**
     * Internal uploads use this listener. Each terminal event (error, completion, cancel) removes
     * the request so finished uploads do not stay in the map, and the request's own listener is
     * never called.
     */
    private final LogUploadListener mInternalUploadStatusListener = new LogUploadListener() {
        @Override
        public void onGetHelpNumber(String uploadId, String helpNumber) {
            Logger.i("internal uploadId(%s), helpNumber(%s)", uploadId, helpNumber);
        }

        @Override
        public void onProgress(String uploadId, int progress) {
            Logger.i("internal uploadId(%s), progress(%s)", uploadId, progress);
        }

        @Override
        public void onError(String uploadId, int errCode, String errMsg) {
            Logger.i("internal uploadId(%s), errCode(%s), errMsg(%s)", uploadId, errCode, errMsg);
            if (mReportRequestMap.containsKey(uploadId)) {
                mReportRequestMap.remove(uploadId);
            }
        }

        @Override
        public void onCompleted(String uploadId) {
            Logger.i("internal uploadId(%s)", uploadId);
            if (mReportRequestMap.containsKey(uploadId)) {
                mReportRequestMap.remove(uploadId);
            }
        }

        @Override
        public void onCancelled(String uploadId) {
            Logger.i("internal uploadId(%s)", uploadId);
            if (mReportRequestMap.containsKey(uploadId)) {
                mReportRequestMap.remove(uploadId);
            }
        }
    };
    /**
     * External uploads use this listener. Each event goes to MainHandle with the upload id in
     * Message.obj, so the caller's listener runs on the main thread. Events for ids no longer in
     * the map are dropped. When a request has no listener, terminal events remove it here;
     * otherwise removal waits until MainHandle delivers the event.
     */
    private final LogUploadListener mExternalUploadStatusListener = new LogUploadListener() {
        @Override
        public void onGetHelpNumber(String uploadId, String helpNumber) {
            Logger.i("external uploadId(%s), helpNumber(%s)", uploadId, helpNumber);
            if (!mReportRequestMap.containsKey(uploadId)) {
                return;
            }
            // A non-terminal event with no listener to call is dropped, and the request stays in
            // the map.
            if (mReportRequestMap.get(uploadId).listener == null) {
                return;
            }
            Message message = mMainHandle.obtainMessage(MSG_ON_GET_HELP_NUMBER, uploadId);
            Bundle data = new Bundle();
            data.putString(KEY_HELP_NUMBER, helpNumber);
            message.setData(data);
            mMainHandle.sendMessage(message);
        }

        @Override
        public void onProgress(String uploadId, int progress) {
            Logger.i("external uploadId(%s), progress(%s)", uploadId, progress);
            if (!mReportRequestMap.containsKey(uploadId)) {
                return;
            }
            if (mReportRequestMap.get(uploadId).listener == null) {
                return;
            }
            Message message = mMainHandle.obtainMessage(MSG_ON_PROGRESS, uploadId);
            message.arg1 = progress;
            mMainHandle.sendMessage(message);
        }

        @Override
        public void onError(String uploadId, int errCode, String errMsg) {
            Logger.i("external uploadId(%s), errCode(%s), errMsg(%s)", uploadId, errCode, errMsg);
            if (!mReportRequestMap.containsKey(uploadId)) {
                return;
            }
            if (mReportRequestMap.get(uploadId).listener == null) {
                mReportRequestMap.remove(uploadId);
                return;
            }
            Message message = mMainHandle.obtainMessage(MSG_ON_ERROR, uploadId);
            Bundle data = new Bundle();
            data.putInt(KEY_ERR_CODE, errCode);
            data.putString(KEY_ERR_MSG, errMsg);
            message.setData(data);
            mMainHandle.sendMessage(message);
        }

        @Override
        public void onCompleted(String uploadId) {
            Logger.i("external uploadId(%s)", uploadId);
            if (!mReportRequestMap.containsKey(uploadId)) {
                return;
            }
            if (mReportRequestMap.get(uploadId).listener == null) {
                mReportRequestMap.remove(uploadId);
                return;
            }
            mMainHandle.sendMessage(mMainHandle.obtainMessage(MSG_ON_COMPLETED, uploadId));
        }

        @Override
        public void onCancelled(String uploadId) {
            Logger.i("external uploadId(%s)", uploadId);
            if (!mReportRequestMap.containsKey(uploadId)) {
                return;
            }
            if (mReportRequestMap.get(uploadId).listener == null) {
                mReportRequestMap.remove(uploadId);
                return;
            }
            mMainHandle.sendMessage(mMainHandle.obtainMessage(MSG_ON_CANCELLED, uploadId));
        }
    };


    /**
     * parseParams must run first, because its mClientReport and mLogDirsValid decide whether the
     * map, UploadManager and Handler are set up. After either early return they stay null.
     */
    private LogReporter(Context context, HashMap<String, String> extra) {
        parseParams(context, extra);

        if (mClientReport) {
            return;
        }

        if (!mLogDirsValid) {
            return;
        }

        mReportRequestMap = new ConcurrentHashMap<String, LogReportRequest>();
        UploadManager.init(context, null);
        mMainHandle = new MainHandle(Looper.getMainLooper(), this);
    }

    /**
     * Reads settings and merges the log directories. With a stored "log_dir" of "/a" and
     * OTHER_LOG_DIRS "/b,/c" the result is {"/a", "/b", "/c"}. Only "/a" gives {"/a"}, and only
     * "/b,/c" gives {"/b", "/c"}. With neither, mLogDirs stays null and mLogDirsValid stays false.
     */
    private void parseParams(Context context, HashMap<String, String> extra) {
        if (extra == null) {
            mLogDirsValid = false;
            return;
        }

        if ("1".equals(extra.get(CLIENT_REPORT_LOG))) {
            mClientReport = true;
            return;
        }

        mUid = extra.get(UID);   // 当前用户的用户ID
        mAppId = extra.get(APP_ID);
        mAppChannel = extra.get(APP_CHANNEL);
        if (StringUtils.isEmpty(mAppId)) {
            mAppId = "0";
        }

        String mediaLogDir = SPHelper.getInstance(context).getString("log_dir");
        String[] otherLogDirs = null;
        String otherDirs = extra.get(OTHER_LOG_DIRS);
        if (!StringUtils.isEmpty(otherDirs)) {
            // split drops trailing empty strings, so a value of "," gives an empty array, which
            // the checks below treat as no extra directories.
            otherLogDirs = otherDirs.split(",");
        }

        // The three branches cover media directory only, extra directories only, and both. When
        // both exist, the media directory comes first.
        if (!StringUtils.isEmpty(mediaLogDir) && (otherLogDirs == null || otherLogDirs.length == 0)) {
            mLogDirs = new String[]{mediaLogDir};
            mLogDirsValid = true;
        } else if (StringUtils.isEmpty(mediaLogDir) && otherLogDirs != null && otherLogDirs.length > 0) {
            mLogDirs = otherLogDirs;
            mLogDirsValid = true;
        } else if (!StringUtils.isEmpty(mediaLogDir) && otherLogDirs != null && otherLogDirs.length > 0) {
            mLogDirs = new String[otherLogDirs.length + 1];
            mLogDirs[0] = mediaLogDir;
            for (int i = 0; i < otherLogDirs.length; i++) {
                mLogDirs[i + 1] = otherLogDirs[i];
            }
            mLogDirsValid = true;
        }
    }

    /**
     * Double-checked creation means only the first call builds the singleton; later calls and
     * their extra maps are ignored.
     */
    public static void init(Context context, HashMap<String, String> extra) {
        if (sSingleton == null) {
            synchronized (LogReporter.class) {
                if (sSingleton == null) {
                    sSingleton = new LogReporter(context, extra);
                }
            }
        }
    }

    public static LogReporter getInstance() {
        if (sSingleton == null) {
            throw new IllegalStateException("Not initialized");
        }
        return sSingleton;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public String getUid() {
        return mUid;
    }

    public String getAppid() {
        return mAppId;
    }

    public String getAppChannel() {
        return mAppChannel;
    }

    public String[] getLogDirs() {
        return mLogDirs;
    }

    /**
     * Registers at most one receiver, through CmfHelper's context. Failures are logged, not
     * thrown.
     */
    public void registerLogTaskReceiver() {
        if (mLogTaskBroadcastReceiver == null) {
            try {
                mLogTaskBroadcastReceiver = new LogTaskBroadcastReceiver();
                IntentFilter filter = new IntentFilter(LogTaskBroadcastReceiver.ACTION_QUERY_LOG_TASK);
                // From API 33 the three-argument overload takes an export flag, and
                // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
                if (Build.VERSION.SDK_INT >= 33) {
                    CmfHelper.getInstance().getContext().registerReceiver(mLogTaskBroadcastReceiver,
                            filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    CmfHelper.getInstance().getContext().registerReceiver(mLogTaskBroadcastReceiver,
                            filter);
                }
            } catch (Exception e) {
                Logger.e(e, null);
            }
        }
    }

    public void unregisterLogTaskReceiver() {
        if (mLogTaskBroadcastReceiver != null) {
            try {
                CmfHelper.getInstance().getContext().unregisterReceiver(mLogTaskBroadcastReceiver);
                mLogTaskBroadcastReceiver = null;
            } catch (Exception e) {
                Logger.e(e, null);
            }
        }
    }

    /**
     * Returns the new upload id, or null when uploads are off or no log directory exists. With no
     * directory, a non-null listener gets onError at once with code 1 and a null id. The request
     * is put in the map before the task is submitted, so callbacks for the id can find it.
     */
    public synchronized String startUpload(boolean internal, String contact, String remarks, LogUploadListener listener) {
        if (mClientReport) {
            return null;
        }

        String uploadId = null;

        if (!mLogDirsValid) {
            Logger.i("log directory is invalid, do not support the upload log.");
            if (listener != null) {
                listener.onError(null, 1, "上传目录为空");
            }
        } else {
            uploadId = UUID.randomUUID().toString().replace("-", "");
            LogReportRequest request = new LogReportRequest(internal, contact, remarks, uploadId, listener);
            mReportRequestMap.put(uploadId, request);
            TaskEngine.getInstance().submit(new LogReportTask(request, internal ? mInternalUploadStatusListener : mExternalUploadStatusListener));
        }

        return uploadId;
    }

    /**
     * Sets the request's cancel flag and asks UploadManager to cancel. The map entry stays until a
     * status callback removes it. Unknown ids do nothing.
     */
    public synchronized void stopUpload(String uploadId) {
        if (mClientReport) {
            return;
        }

        if (!mLogDirsValid) {
            return;
        }

        if (!mReportRequestMap.containsKey(uploadId)) {
            return;
        }

        mReportRequestMap.get(uploadId).cancel();
        UploadManager.cancelUpload(uploadId);
    }

    public synchronized void stopAllUploads() {
        if (mClientReport) {
            return;
        }

        if (!mLogDirsValid) {
            return;
        }

        if (mReportRequestMap.isEmpty()) {
            return;
        }

        // Only external requests get their cancel flag set, yet cancelAllUploads() below is called
        // regardless. Iterating a ConcurrentHashMap key set does not throw if callbacks remove
        // entries meanwhile.
        for (String uploadId : mReportRequestMap.keySet()) {
            LogReportRequest request = mReportRequestMap.get(uploadId);
            if (!request.internal) {
                request.cancel();
            }
        }

        UploadManager.cancelAllUploads();
    }

    /**
     * Runs on the main looper and hands external-upload events to the request's listener. The
     * request is looked up again here, so an event whose request was already removed is dropped.
     */
    private class MainHandle extends Handler {
        private final LogReporter mLogUploader;

        public MainHandle(Looper looper, LogReporter logUploader) {
            super(looper);
            this.mLogUploader = logUploader;
        }

        @Override
        public void handleMessage(Message msg) {
            String uploadId = (String) msg.obj;
            LogReportRequest request = mLogUploader.mReportRequestMap.get(uploadId);
            if (request == null) {
                return;
            }
            // Not null-checked, because the external listener only posts messages for requests
            // that have a listener.
            LogUploadListener listener = request.listener;
            Bundle data;
            switch (msg.what) {
                case MSG_ON_GET_HELP_NUMBER:
                    data = msg.getData();
                    listener.onGetHelpNumber(uploadId, data.getString(KEY_HELP_NUMBER));
                    break;

                case MSG_ON_PROGRESS:
                    listener.onProgress(uploadId, msg.arg1);
                    break;

                // Terminal events remove the request before calling the listener, so any later
                // message for the same id finds nothing and is dropped.
                case MSG_ON_ERROR:
                    data = msg.getData();
                    mLogUploader.mReportRequestMap.remove(uploadId);
                    listener.onError(uploadId, data.getInt(KEY_ERR_CODE), data.getString(KEY_ERR_MSG));
                    break;

                case MSG_ON_COMPLETED:
                    mLogUploader.mReportRequestMap.remove(uploadId);
                    listener.onCompleted(uploadId);
                    break;

                case MSG_ON_CANCELLED:
                    mLogUploader.mReportRequestMap.remove(uploadId);
                    listener.onCancelled(uploadId);
                    break;
            }
        }
    }

    /**
     * Acts only on intents whose broadcast_flag extra equals this app's package name; all other
     * intents are ignored.
     */
    public class LogTaskBroadcastReceiver extends BroadcastReceiver {
        public static final String ACTION_QUERY_LOG_TASK = "com.letv.pp.action.QUERY_LOG_TASK";
        public static final String KEY_BROADCAST_FLAG = "broadcast_flag";
        private String mAction;

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && context.getPackageName().equals(intent.getStringExtra(KEY_BROADCAST_FLAG))) {
                    mAction = intent.getAction();
                    Logger.i("action(%s)", mAction);
                    // Starts an internal upload with no contact and no listener, so its outcome is
                    // only logged by the internal status listener.
                    if (ACTION_QUERY_LOG_TASK.equals(mAction)) {
                        // 查询任务，启动上报
                        getInstance().startUpload(true, null, "日志上报任务定时自动上报", null);
                    }
                }
            } catch (Exception e) {
                Logger.e(e, null);
            }
        }
    }
}
