/*
 * Android helpers for screen and status-bar measurements, dp conversion, network checks, device
 * and app version lookups, date and duration formatting, a foreground-process check, and sharing
 * to WeChat Moments through ShareSDK. The share path falls back to an image URL saved through
 * PreferenceUtils under "share_icon", and otherwise to the launcher bitmap from getAppIcon.
 * showShareDefault is a shortcut into showShare. formatDate relies on the single static dateFormat
 * declared after it.
 */
package com.evdanix.video.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.video.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CommonUtils {

    private static ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<>();

    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;

        Object obj = null;

        Field field = null;

        int x = 0, statusBarHeight = -1;

        // Reads the internal status_bar_height resource id by reflection, then resolves it to
        // pixels for this context. Any failure, including the class or field being absent, is
        // logged and -1 is returned.
        try {
            c = Class.forName("com.android.internal.R$dimen");

            obj = c.newInstance();

            field = c.getField("status_bar_height");

            x = Integer.parseInt(field.get(obj).toString());

            statusBarHeight = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;

    }

    // 判断网络是否可连接
    public static final boolean isNetworkAvailable(Context context) {

        // With no active network, info is null and the result is false.
        ConnectivityManager manger = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manger.getActiveNetworkInfo();
        return info != null && info.isAvailable();

    }

    public static int dp2px(Context context, float dpValue) {
        // Rounds to the nearest pixel instead of truncating: 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.0, cast to 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        // The width and height helpers read the same default-display metrics and differ only in
        // the field returned.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    // 判断WiFi网络是否可用
    public static final boolean isWifiAvailable(Context context) {

        ConnectivityManager manger = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Queries Wi-Fi by type rather than the active network, so the answer does not depend on
        // which network is currently active.
        NetworkInfo info = manger.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isAvailable();
    }


    /**
     * 获取手机系统版本
     *
     */
    public static String getSystemVersion() {
        String systemVersion = "";
        try {
            systemVersion = android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
        }
        return systemVersion;
    }

    /**
     * 获取手机型号
     *
     */
    public static String getDeviceModel() {
        // Unlike getSystemVersion, the fallback here is null rather than "".
        String deviceModel = null;
        try {
            deviceModel = Build.MODEL;
        } catch (Exception e) {
        }
        return deviceModel;
    }


    /**
     * 返回当前程序版本名
     */
    public static String getVersionName(Context context) {
        // Stays null when the package manager cannot find this package.
        String versionName = null;
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // 获取当前应用的包信息
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }


    public static void showShare(@NonNull final Context context, String title, String url, final Handler handler, String text, String imgUrl, PlatformActionListener listener) {
        Platform.ShareParams sp = new WechatMoments.ShareParams();
        // Gaps are filled before sharing. A null or empty url becomes a web address built from the
        // package name, a null title becomes the app name, and a null text reuses the url; empty
        // title or text strings are kept.
        if (url == null || "".equals(url)) {
            url = "http://a.app.qq.com/o/simple.jsp?pkgname="
                    + context.getPackageName();
        }
        if (title == null) {
            title = context.getString(R.string.app_name);
        }
        sp.setTitle(title);
        if (text == null) {
            text = url;
        }
        sp.setText(text);

        // Image priority: the caller's imgUrl, then a non-empty "share_icon" preference, then the
        // launcher icon bitmap.
        if (imgUrl != null && !"".equals(imgUrl)) {
            sp.setImageUrl(imgUrl);
        } else {
            if (!"".equals(PreferenceUtils.getString(context, "share_icon", ""))) {
                sp.setImageUrl(PreferenceUtils.getString(
                        context, "share_icon", ""));
            } else {
                // 获取app的图标
                Bitmap bmp = getAppIcon(context);
                sp.setImageData(bmp);
            }
        }
        sp.setTitleUrl(url);
        sp.setUrl(url);
        // 默认使用网页
        sp.setShareType(Platform.SHARE_WEBPAGE);
        // 获取微信朋友圈平台
        Platform wx = ShareSDK.getPlatform(WechatMoments.NAME);

        // 添加监听
        if (listener == null) {
            // A default listener is installed only when the caller passes none. A caller's
            // listener replaces all the default toasts and handler messages.
            wx.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onError(Platform arg0, int arg1, Throwable t) {
                    // Errors are matched by simple class name, so only these three client failures
                    // are printed and, if a handler was given, sent as message 2184; other errors
                    // are dropped.
                    String expName = t.getClass().getSimpleName();
                    if ("WechatClientNotExistException".equals(expName)
                            || "WechatTimelineNotSupportedException".equals(expName)
                            || "WechatFavoriteNotSupportedException".equals(expName)) {

                        System.out.println("\u76ee\u524d\u60a8\u7684\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e\u6216\u672a\u5b89\u88c5\u5fae\u4fe1\uff0c\u9700\u8981\u5b89\u88c5\u5fae\u4fe1\u624d\u80fd\u4f7f\u7528");
                        if (handler != null) {
                            handler.sendEmptyMessage(2184);
                        }
                    }
                }

                @Override
                public void onComplete(Platform arg0, int arg1,
                                       HashMap<String, Object> arg2) {

                    // Completion and cancel are reported only by a short toast; the handler is not
                    // messaged for them.
                    Toast toast= Toast.makeText(context, context.getString(R.string.kjb_share_completed),
                            Toast.LENGTH_SHORT);
                    if(!(toast instanceof Toast)){
                        toast.show();
                    }else{
                        VdsAgent.showToast(toast);
                    }


                }

                @Override
                public void onCancel(Platform arg0, int arg1) {
                    Toast toast= Toast.makeText(context,
                            context.getString(R.string.share_canceled), Toast.LENGTH_SHORT);
                    if(!(toast instanceof Toast)){
                        toast.show();
                    }else{
                        VdsAgent.showToast(toast);
                    }
                }
            });
        } else {
            wx.setPlatformActionListener(listener);
        }
        // 执行分享
        wx.share(sp);
    }

    /* 分享的默认设置 */
    public static void showShareDefault(Context context, String title, String url, Handler handler) {
        // Passing null text, image and listener makes the text equal the url, takes the image from
        // preferences or the launcher icon, and installs the default listener.
        CommonUtils.showShare(context, title, url, handler, null, null, null);
    }

    /**
     * 系统的icon
     */
    public static Bitmap getAppIcon(Context context) {
        // Decodes the launcher drawable on every call; nothing is cached.
        Bitmap bitmap= NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_launcher);
        return bitmap;
    }

    public static boolean isAppInBackground(Context context) {
        boolean isInBackground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        // The app's own process is judged by its importance; a null or empty list reports foreground.
        if (runningProcesses != null) {
            // Only the first process named after the package is examined. Any importance other
            // than IMPORTANCE_FOREGROUND counts as background.
            for (ActivityManager.RunningAppProcessInfo runningProcessInfo : runningProcesses) {
                if (!context.getPackageName().equals(runningProcessInfo.processName)) {
                    continue;
                }
                if (runningProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i("\u524d\u53f0", runningProcessInfo.processName);
                    isInBackground = false;
                } else {
                    Log.e("DownloadFinish", "\u540e\u53f0" + runningProcessInfo.processName);
                    isInBackground = true;
                }
                break;
            }
        }
        return isInBackground;
    }


    public static boolean isToday(long time) throws ParseException {
        // Same day means equal calendar year and day of year in the default time zone. Callers
        // still have to handle ParseException because of the throws clause.
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        Calendar old = Calendar.getInstance();
        old.setTime(new Date(time));
        if (old.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) - old.get(Calendar.DAY_OF_YEAR) == 0){
            return true;
        }
        return false;
    }


    /**
     * Accepts h:m:s or m:s: "01:02:03" gives 3600 + 120 + 3 = 3723, and "05:30" gives 330. Any
     * other number of parts returns 0. Non-numeric parts throw NumberFormatException, and null
     * throws NullPointerException.
     */
    public static long parseDurationSeconds(String time) {
        long second = 0;
        String[] min = time.split(":");
        if (min.length == 3) {
            second = Integer.parseInt(min[0]) * 60*60 + Integer.parseInt(min[1]) * 60 + Integer.parseInt(min[2]);
        } else if(min.length == 2){
            second = Integer.parseInt(min[0]) * 60 + Integer.parseInt(min[1]);
        }
        Log.e("ssssssss", "formatTurnSecond: \u65f6\u95f4== " + second);
        return second;
    }

    /**
     * 格式化时间
     * @return
     */
    public static String formatDate(long date) {
        // Zero means no date and yields "". Other values, negatives included, are formatted as
        // yyyy-MM-dd in the default time zone.
        if (date == 0) {
            return "";
        }
        Date mDate = new Date(date);
        SimpleDateFormat formatter = dateFormat;
        return formatter.format(mDate);
    }

    /**
     * Static fields are initialised before any static method can run, so formatDate can use this
     * despite being declared above it.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * 获得当前连接的网络类型
     * @param context：上下文对象
     * @return 返回连接的网络名称
     */
    public static String getNetworkTypeName(Context context) {
        String netTypeName = null;// 网络类型名称

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);// 获取网络服务

        NetworkInfo info = cm.getActiveNetworkInfo();// 获取活跃的网络连接信息
        // Null when no active network is available, otherwise the platform type name, such as WIFI
        // or MOBILE.
        if (info != null && info.isAvailable()) {
            netTypeName = info.getTypeName();
        }
        return netTypeName;

    }
}
