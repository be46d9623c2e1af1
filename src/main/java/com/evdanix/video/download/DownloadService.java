/*
 * Keeps one process-wide DownloadManager in a static field and drives it from connectivity changes
 * while the service runs. getDownloader starts the service when it is not listed as running; on
 * first use it also creates the manager and stops all its tasks. onDestroy stops and releases the
 * manager and clears the field. The receiver registered in onCreate stops every task when no
 * network is available. On Wi-Fi it resumes them if "is_start_cache" is set; on other networks it
 * resumes them only when "is_start_234cache" is also set, and stops them otherwise.
 */
package com.evdanix.video.download;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.widget.Toast;

import com.evdanix.video.ResourceIds;
import com.evdanix.video.utils.PreferenceUtils;
import com.evdanix.video.utils.ToastUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

/**
 * Description :下载管理的下载后台服务，监听网络是否断开、恢复和wifi与非wifi提示
 */
public class DownloadService extends Service {
/**
 * Both are fetched again on every connectivity broadcast and only hold the last values read.
 */
private ConnectivityManager connectivityManager;
private NetworkInfo networkInfo;

/**
 * Null until the first getDownloader call and again after onDestroy; all callers share this one
 * instance.
 */
private static DownloadManager downloader;

/**
 * startService only queues the start, so the manager is built here in the caller's context, not in
 * onCreate. It is returned whether or not the service has started yet.
 */
public static DownloadManager getDownloader(Context ctx) {
    boolean isRunning = isServiceRunning(ctx);
    if(isRunning == false){
        Intent il = new Intent(ctx, DownloadService.class);
        ctx.startService(il);
    }
    if (downloader == null) {
        downloader = new DownloadManager(ctx);
        try {
            // A new manager always begins with every task stopped; a failure here is only printed,
            // and the manager is still kept and returned.
            downloader.stopAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    return downloader;
}

@Override
public IBinder onBind(Intent intent) {
    // Returning null means the service can only be started, not bound.
    return null;
}

@Override
public void onCreate() {
    super.onCreate();
    IntentFilter mFilter = new IntentFilter();
    mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//监听网络改变
    // Paired with the unregisterReceiver in onDestroy, so the receiver lives as long as the
    // service.
    registerReceiver(networkReceiver, mFilter);
}

@Override
public void onStart(Intent intent, int startId) {
    super.onStart(intent, startId);
}

/**
 * Stops and releases the shared manager and clears the static field, so a later getDownloader
 * creates a new instance.
 */
@Override
public void onDestroy() {
    if (downloader != null){
        try {
            LogUtils.e("数据停止 DownloadService onDestroy!");
            downloader.stopAll();
            // A DbException from stopAll skips release, but the field is still cleared afterwards.
            downloader.release();
        } catch (DbException e) {
            LogUtils.e(e.getMessage(), e);
        }
        downloader = null;
    }
    unregisterReceiver(networkReceiver);
    super.onDestroy();
}

private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            LogUtils.e("网络状态已经改变");
            //获取手机的联接服务管理器，这里是连接管理器类
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Null when there is no active network, which the next test treats like an unavailable
            // one.
            networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo == null || !networkInfo.isAvailable()) {
                LogUtils.e("没有可用网络");
                try {
                    if (downloader == null) {
                        // getDownloader fills the static field, so downloader is non-null on the
                        // next line; the same holds for each such call below.
                        getDownloader(getBaseContext());
                    }
                    if (downloader.getTaskCount() > 0) {
                        ToastUtils.showToast(getBaseContext(), getString(ResourceIds.StringIds.connect_break) , Toast.LENGTH_LONG);

                    }
                    downloader.stopAll();//停止时断开网络，网络恢复时继续断点下载

                } catch (DbException e) {
                    LogUtils.e(e.getMessage(), e);
                }
            } else {
                //获取当前连接到服务器的名称
                String tmp;
                // Only the exact type name "WIFI" takes the Wi-Fi branch below; every other name
                // goes to the else branch.
                tmp = networkInfo.getTypeName();
                LogUtils.e("当前网络名称：" + tmp);

                //如果是WIFI
                if ("WIFI".equals(tmp)) {
                    // Defaults to false, so without the stored preference Wi-Fi leaves tasks as
                    // they are and shows no toast.
                    boolean isAutoCache = PreferenceUtils.getBoolean(context, "is_start_cache", false);
                    if (downloader == null) {
                        getDownloader(getBaseContext());
                    }
                    if (isAutoCache) { //离线下载操作，如果是自动下载操作，方可弹出提示，否则不提示，直接点击继续
                        if (downloader.getTaskCount() > 0) {
                            ToastUtils.showToast(getBaseContext(), "wifi网络下自动缓存", Toast.LENGTH_LONG);
                        }
                        downloader.resumeAll();
                    }

                } else {  //当接入点发生改变
                    try {

                        // Auto cache off, or on without "is_start_234cache", stops all tasks with
                        // the allow234_warn2 toast; both on resumes them with the allow234_warn
                        // toast. Each toast appears only when tasks exist.
                        boolean isAutoCache = PreferenceUtils.getBoolean(context, "is_start_cache", false);
                        if (isAutoCache) { //离线下载操作，如果是自动下载操作，方可弹出提示，否则不提示，直接点击继续
                            boolean allow234 = PreferenceUtils.getBoolean(context, "is_start_234cache", false);
                            if (allow234) {
                                if (downloader == null) {
                                    getDownloader(getBaseContext());
                                }
                                if (downloader.getTaskCount() > 0) {
                                    ToastUtils.showToast(getBaseContext(), getString(ResourceIds.StringIds.allow234_warn), Toast.LENGTH_LONG);
                                }
                                downloader.resumeAll();
                            } else {
                                if (downloader == null) {
                                    getDownloader(getBaseContext());
                                }
                                if (downloader.getTaskCount() > 0) {
                                    ToastUtils.showToast(getBaseContext(), getString(ResourceIds.StringIds.allow234_warn2), Toast.LENGTH_LONG);
                                }
                                downloader.stopAll();//停止时断开网络，网络恢复时继续断点下载

                            }

                        } else {
                            if (downloader == null) {
                                getDownloader(getBaseContext());
                            }
                            if (downloader.getTaskCount() > 0) {
                                ToastUtils.showToast(getBaseContext(), getString(ResourceIds.StringIds.allow234_warn2), Toast.LENGTH_LONG);
                            }
                            downloader.stopAll();//停止时断开网络，网络恢复时继续断点下载

                        }
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                }
            }
        }
    }
};

/**
 * Check the service is been running
 */
public static boolean isServiceRunning(Context context) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningServiceInfo> runningServiceInfos = manager.getRunningServices(Integer.MAX_VALUE);
    // A null or empty list gives false. Otherwise a service matches only when both its class name
    // and its package equal this service's.
    if (runningServiceInfos == null || runningServiceInfos.size() == 0) {
        return false;
    }
    for (int i = 0; i < runningServiceInfos.size(); i++) {
        if (runningServiceInfos.get(i).service.getClassName().equals(DownloadService.class.getName()) && runningServiceInfos.get(i).service.getPackageName().equals(context.getApplicationInfo().packageName)) {
            return true;
        }
    }
    return false;
}

}
