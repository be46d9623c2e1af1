/*
 * Groups Android helpers for the keyboard, network state, screen size, version, installed apps,
 * the top activity, two share-dialog builders and a remote city lookup. Methods without a Context
 * parameter read the application from Utils.getApp(), so it must be available before they run. The
 * share builders fill a new OnekeyShare with a title, text, URLs and an icon file made by
 * getShareIconPath, then show it. The only mutable state is the static city field, which fetchCity
 * overwrites after a successful lookup and then returns.
 */
package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.garvador.app.Tiiku.Duia.KJZ.R;
import com.garvador.app.Tiiku.Duia.KJZ.bean.GetVip4;
import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that reach the application through Utils.getApp() (the running application; the
 * KJZ Tinker delegate that held it before is not the program that runs), so methods
 * without a Context parameter need that field set before use.
 */
public class AppUtils {

    /**
     * Last city found by fetchCity. It starts empty and keeps its earlier value when a lookup
     * fails, so callers can get a stale or empty result.
     */
    static String city = "";

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        // Does nothing unless the input method is active and some view holds focus, because the
        // window token comes from the focused view.
        if (((InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).isActive()
                && activity.getCurrentFocus() != null
                ) {
            ((InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            activity.getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS
                    );
        }
    }

    /**
     * 检验网络是否连接
     */
    public final static boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false instead of an exception.
        NetworkInfo workinfo = cm.getActiveNetworkInfo();

        return (workinfo != null && workinfo.isAvailable());
    }

    /**
     * 是否是手机数据网络
     */
    public final static boolean isMobileConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo workinfo = cm.getActiveNetworkInfo();

        // Only the type of the active network is checked, not whether it is connected. With no
        // active network the result is false.
        return (workinfo != null && workinfo.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    public static int dp2px(Context context, float dpvalue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: at density
        // 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, which truncates to 21.
        return (int) (dpvalue * scale + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels;
        return w;

    }


    /**
     * 获取屏幕高
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int h = metrics.heightPixels;
        return h;

    }


    /**
     * 是否包含特殊符号
     */
    public static boolean hasSpecialChars(String str) {

        // 只允许字母、数字、下划线和汉字
        boolean flag = false;

        // The whole string must consist of ASCII letters, digits, underscores or characters in
        // U+4E00 to U+9FA5. Because of the *, an empty string matches and returns false, while
        // "a-b" returns true because of the hyphen. A null str throws NullPointerException.
        if (!str.matches("[a-zA-Z0-9_\u4E00-\u9FA5]*")) {

            flag = true;

        }

        return flag;
    }


    /**
     * 获取本地软件版本号
     */
    public static int getVersionCode() {
        // Stays 0 when the lookup throws NameNotFoundException, so 0 means the version could not
        // be read. getVersionName falls back to "" in the same way.
        int versionCode = 0;
        PackageManager manager = Utils.getApp().getPackageManager();

        try {
            versionCode = manager.getPackageInfo(Utils.getApp().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionCode;
    }

    /**
     * 获取本地软件版本名
     */
    public static String getVersionName() {
        String versionName = "";
        PackageManager manager = Utils.getApp().getPackageManager();

        try {
            versionName = manager.getPackageInfo(Utils.getApp().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionName;
    }


    /**
     * Same check as isMobileConnected, but against TYPE_WIFI and using the context from
     * Utils.getApp() instead of a parameter.
     */
    public final static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo workinfo = cm.getActiveNetworkInfo();

        return (workinfo != null && workinfo.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /**
     * 获取手机型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;  //手机型号
    }

    public static void showShareDialog(Context context, String name, boolean isBottom, String txt, String url) {

        OnekeyShare oks = new OnekeyShare();
        showShare(context, name, isBottom, txt, oks, url);

    }

    /**
     * 分享的dialog
     */
    private static void showShare(Context context, String name, boolean isBottom, String txt, OnekeyShare oks, String url) {

        // Appends the stored ssx_sku value (1 when unset) and from=share to the URL: for url "U"
        // with nothing stored this gives "U?sku=1&from=share". That string then serves as the
        // title link, the shared link and the site link.
        String share_url = url + "?sku=" + ConfigPrefs.getInt(context, "ssx_sku", 1) + "&from=share";


        oks.setTitle(context.getString(R.string.share_title));
        oks.setTitleUrl(share_url);

        oks.setText(txt);

        // The icon is used as both the image and the file attachment. getShareIconPath writes it
        // on first use.
        oks.setImagePath(getShareIconPath());
        oks.setFilePath(getShareIconPath());
        oks.setUrl(share_url);

        oks.setComment(context.getString(R.string.share_title));
        oks.setSite(context.getString(R.string.share_title));
        oks.setSiteUrl(share_url);


        oks.setVenueName(context.getString(R.string.share_title));
        oks.setVenueDescription(context.getString(R.string.sharedes));
        oks.setLatitude(23.056082f);
        oks.setLongitude(113.38571f);


        oks.setSilent(isBottom);

        // With a null name no platform is preset. isBottom above is passed straight through as the
        // silent flag.
        if (name != null) {
            oks.setPlatform(name);
        }
        oks.setDialogMode();
        oks.show(context);
    }

    /**
     * Each of url, txt and imagePath falls back to a default when null, and an empty value is used
     * as given. Unlike showShare, no sku parameter is appended.
     */
    public static void showShareWithCallback(final Context context, String name, boolean isBottom, String txt, String imagePath, String url) {

        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(context.getString(R.string.share_title));

        if (url == null) {
            oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=duia.com.shejijun");

            oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=duia.com.shejijun");
            oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=duia.com.shejijun");
        } else {
            oks.setTitleUrl(url);
            oks.setUrl(url);
            oks.setSiteUrl(url);
        }
        if (txt != null) {
            oks.setText(txt);
        } else {
            oks.setText(context.getString(R.string.shre_text));
        }

        if (imagePath == null) {
            oks.setImagePath(getShareIconPath());
            oks.setFilePath(getShareIconPath());
        } else {
            oks.setImagePath(imagePath);
            oks.setFilePath(imagePath);
        }



        // Completion and error each show a short toast through VdsAgent.showToast; cancellation
        // shows nothing.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                VdsAgent.showToast(Toast.makeText(context, context.getString(R.string.kjb_share_completed ), Toast.LENGTH_SHORT));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                VdsAgent.showToast(Toast.makeText(context, context.getString(R.string.kjb_share_failed), Toast.LENGTH_SHORT));
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

        oks.setComment(context.getString(R.string.share_title));
        oks.setSite(context.getString(R.string.share_title));
        oks.setVenueName(context.getString(R.string.share_title));
        oks.setVenueDescription(context.getString(R.string.sharedes));
        oks.setLatitude(23.056082f);
        oks.setLongitude(113.38571f);

        oks.setSilent(isBottom);

        if (name != null) {
            oks.setPlatform(name);
        }
        oks.setDialogMode();
        oks.show(context);
    }

    /**
     * Any Throwable is caught and printed, and the path is returned anyway, so the caller gets no
     * signal that the icon was not written.
     */
    public static String getShareIconPath() {
        String name = "";
        try {
            name = Utils.getApp().getCacheDir().getAbsolutePath() + "ic_launcher1.jpg";
            File file = new File(name);
            // The bitmap is decoded and written only when the file does not exist yet; later calls
            // reuse the file as it is.
            if (!file.exists()) {
                file.createNewFile();
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(Utils.getApp().getResources(), R.drawable.ic_launcher1);
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return name;
    }


    /**
     * 是否安装app
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Collects the name of every installed package visible to the app and then checks
        // membership. A null list gives false.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);

        List<String> pName = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * 是否为top activity
     */
    public static boolean isTopActivity(Context context, String activityName) {

        boolean isTop = false;
        if (context == null || TextUtils.isEmpty(activityName)) {
            return isTop;
        }
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is read. activityName must match ComponentName.getClassName()
        // exactly, which is normally the fully qualified class name.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);
        String cn = null;
        if (runningTaskInfo != null) {
            cn = runningTaskInfo.get(0).topActivity.getClassName();
        }
        if (TextUtils.isEmpty(cn)) {
            return isTop;
        }
        isTop = cn.equals(activityName);
        return isTop;
    }


    /**
     * Computes (code * 3) / 2 - 5 with integer division, which truncates toward zero, and returns
     * the result as decimal text. For example, 10 gives 30 / 2 - 5 = 10, and 3 gives 9 / 2 - 5 = 4
     * - 5 = -1. code * 3 overflows int for codes above 715827882.
     */
    public static String transformCode(int code) {

        int p = code * 3;

        int k = (p / 2) - 5;


        return k + "";

    }

    /**
     * Fetch current city info.
     *
     * @return the current city of the user.
     */
    public static String fetchCity() {

        // Does blocking network I/O. On the Android main thread the connect throws
        // NetworkOnMainThreadException, which the catch below logs, and the old city is returned.
        BufferedReader in = null;
        StringBuilder result = new StringBuilder();

        try {
            // Asks a remote IP lookup service about the caller's own address and expects a JSON
            // reply.
            URL url = new URL("http://ip.taobao.com/service/getIpInfo2.php?ip=myip");
            URLConnection conn = NBSInstrumentation.openConnection(url.openConnection());
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/56.0.2924.87 Safari/537.36");
            // 建立实际的连接
            conn.connect();
            // 获取所有响应头字段
            Map<String, List<String>> fields = conn.getHeaderFields();
            // 遍历所有的响应头字段并打印
            for (String key : fields.keySet()) {
                System.out.println(key + "--->" + fields.get(key));
            }
            // 定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(conn
                    .getInputStream()));
            String line = "";

            // 读取返回的内容
            while ((line = in.readLine()) != null) {
                // Lines are appended without separators, so the JSON is parsed as one joined
                // string.
                result.append(line);
            }
            if (!TextUtils.isEmpty(result.toString())) {
                // city is replaced only when the parsed code is 0 and data is non-null; otherwise
                // the earlier value stays.
                GetVip4 info = JSON.parseObject(result.toString(), GetVip4.class);
                if (info != null) {
                    if (info.getCode() == 0) {

                        if (info.getData() != null) {
                            city = info.getData().getCity();
                        }
                    }
                }
                Log.e("ip", result.toString());
            }
            Log.e("ip", result.toString());
        } catch (Exception e) {
            System.out.println("发送GET请求出现异常！" + e);
            e.printStackTrace();
        }
        // 使用finally块来关闭输入流
        finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        Log.e("ssxutils", city);
        // Returns the static field: after a failed lookup the caller gets the last stored city, or
        // "" if no lookup has succeeded.
        return city;
    }


    /**
     * 是否已安装指定的App
     */
    public static boolean isCompanionAppInstalled(Context context) {
        boolean installed = false;
        try {
            // getApplicationInfo throws NameNotFoundException for a missing package. That
            // exception, or a NullPointerException from a null context, maps to false.
            context.getPackageManager().getApplicationInfo("com.evdanix.duiaapp", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            installed = false;
        }
        return installed;
    }
}
