/*
 * Downloads an update package in the background and hands it to the system installer.
 * onStartCommand takes the URL from the "apkurl" extra, and startDownload enqueues the request
 * through RetrofitClient's download client, then posts an ongoing notification. As the response
 * body is read, the interceptor's listener advances that notification's progress bar. The body is
 * streamed into a freshly recreated cache directory and the install screen is opened. Whether the
 * download succeeds or fails, the notification is removed and the service stops itself. The
 * callbacks use remoteViews, notificationManager and notificationBuilder, which showNotification
 * sets just after the enqueue.
 */
package com.evdanix.onlineconfig.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.evdanix.onlineconfig.ResourceIds;
import com.evdanix.onlineconfig.a.UpdateConfig;
import com.evdanix.onlineconfig.b.DeviceUtils;
import com.evdanix.onlineconfig.retrofit.ProgressInterceptor;
import com.evdanix.onlineconfig.retrofit.RetrofitClient;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownLoadService extends Service {

    private String apkUrl;
    public Context context;
    private String apkName;
    private RemoteViews remoteViews;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private Call<ResponseBody> call;
    /**
     * Highest whole percent drawn so far, starting at 0.
     */
    private int progress = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // A fixed file name, made of the package name plus ".apk", so each download writes to the
        // same file.
        apkName = context.getPackageName() + ".apk";
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves apkUrl as it already was before the download starts.
        if (intent != null)
            apkUrl = intent.getStringExtra("apkurl");
        //开始下载
        startDownload();
        // START_STICKY asks the system to recreate the service after it is killed and to call
        // onStartCommand with a null intent.
        return START_STICKY;
    }


    private void startDownload() {
        ProgressInterceptor.ProgressListener progressListener = new ProgressInterceptor.ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done) {
                // For example, 2,500,000 bytes read of 10,000,000 gives 2,500,000 / 100,000 = 25
                // percent.
                int currentProgress = (int) (bytesRead / (contentLength / 100d));
                // Only a new, higher percent rebuilds the notification, which caps redraws at
                // about one per percent instead of one per read.
                if (currentProgress > progress) {
                    progress = currentProgress;
                    remoteViews.setProgressBar(ResourceIds.ViewIds.online_update_notification_progress, 100, currentProgress, false);
                    notificationManager.notify(1, notificationBuilder.build());
                }
            }
        };
        // Each start builds a new download client, and the call field keeps the latest request.
        call = RetrofitClient.getDownloadApi(progressListener).downloadFile(apkUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        InputStream is = response.body().byteStream();
                        // An existing cache directory is passed to DeviceUtils.deleteRecursive and
                        // then recreated before the package is written.
                        File file = new File(UpdateConfig.cacheDirectory);
                        if (!file.exists()) {
                            file.mkdirs();
                        } else {
                            DeviceUtils.deleteRecursive(file);
                            file.mkdirs();
                        }
                        File apk = new File(file, apkName);
                        FileOutputStream fos = new FileOutputStream(apk);
                        BufferedInputStream bis = new BufferedInputStream(is);
                        byte[] buffer = new byte[1024];
                        int len;
                        // Copies the body 1 KB at a time, flushing after each chunk. Each read
                        // from the body is also what drives the progress listener.
                        while ((len = bis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            fos.flush();
                        }
                        fos.close();
                        bis.close();
                        is.close();
                        // Runs only after the streams are closed, so the installer is given the
                        // fully written file.
                        installApk(apk);
                    }
                } catch (Exception e) {
                    // Errors are only printed, and execution still reaches the cancel and stop
                    // calls below.
                    e.printStackTrace();
                }
                // Runs whether or not a body was present and whether or not writing failed.
                notificationManager.cancel(1);
                stopDownloadService();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast toast = Toast.makeText(context, "网络不稳定,下载失败", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                notificationManager.cancel(1);
                stopDownloadService();
            }
        });

        showNotification();
    }

    //停止服务
    public void stopDownloadService() {
        // Stopping through an intent for this class ends the running instance, which leads to
        // onDestroy.
        Intent intent = new Intent(context, DownLoadService.class);
        context.stopService(intent);
    }

    //显示顶部通知栏
    private void showNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(context.getPackageName(), ResourceIds.LayoutIds.online_update_notification);
        remoteViews.setImageViewResource(ResourceIds.ViewIds.online_update_notification_icon, ResourceIds.DrawableIds.ic_launcher);
        remoteViews.setTextViewText(ResourceIds.ViewIds.online_update_notification_appname, context.getResources().getString(ResourceIds.StringIds.online_app_name));
        remoteViews.setTextColor(ResourceIds.ViewIds.online_update_notification_appname, context.getResources().getColor(ResourceIds.ConfigIds.online_config_dialog_title));

        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setSmallIcon(ResourceIds.DrawableIds.ic_launcher)
                .setContentTitle(context.getResources().getString(ResourceIds.StringIds.online_app_name))
                .setContentText(context.getResources().getString(ResourceIds.StringIds.downloading))
                .setOngoing(true)
                .setContent(remoteViews)
                .setSmallIcon(ResourceIds.DrawableIds.ic_launcher);
        // Id 1 is shared by the progress updates, both cancels and onDestroy, so they all address
        // this one notification.
        notificationManager.notify(1, notificationBuilder.build());
    }


    //安装
    private void installApk(File apk) {
        // A missing file ends the method without opening anything.
        if (!apk.exists()) return;
        Intent intent = new Intent();
        // NEW_TASK is required because the activity is started from a non-activity context, and
        // the read grant lets the installer open the content URI.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_VIEW);
        //Android 7起file://不能交给别的应用，经清单里的android7.fileprovider交出安装包
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", apk) : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //如果进程正常杀死，这也要停止通知
        if (notificationManager != null)
            notificationManager.cancel(1);

    }


}
