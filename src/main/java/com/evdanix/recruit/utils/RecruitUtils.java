/*
 * Static helpers for recruit screens. They build web page URLs through WapJumpUtils, always
 * passing the app type from PayCreater, and open one such page in PayWebActivity. They keep per-id
 * show timestamps and a resume-sent flag in one shared preferences file. They also fetch share
 * content and hand the outcome to RecruitHelper's callback, normalize picture URLs, decode a local
 * image file and read the screen height.
 */
package com.evdanix.recruit.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.evdanix.recruit.RecruitHelper;
import com.evdanix.recruit.api.ReuseRecruitApi;
import com.evdanix.recruit.api.ShareCallBack;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.TimeHelper;
import com.evdanix.tool_core.net.BaseModel;
import com.evdanix.tool_core.net.BaseObserver;
import com.evdanix.tool_core.utils.DateUtils2;
import com.evdanix.tool_core.utils.UrlUtils;

import prefs.SharedPrefsHelper;

import session.UserSession;

import io.reactivex.disposables.Disposable;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;

import pay.clientZfb.paypost.ShareContentEntity;
import pay.clientZfb.paypost.creater.PayCreater;
import pay.freelogin.CommonUtils;
import pay.freelogin.WapJumpUtils;
import pay.freelogin.WapLoginFree;
import pay.webview.PayWebActivity;

public class RecruitUtils {

    public final static String STRIP_FLAG = "#@LG@#";
    public final static String JOB_RECOMMEND_FORMAT = "yyyy年MM月dd日";

    /**
     * Name of the preferences file that every getter and setter here reads and writes.
     */
    private final static String DUIA_SHARE_COMMON = "duia_share_common";
    private static final String BANJI_SP_KEY_BASE = "banji_";
    /**
     * Used as the complete key for the resume-sent flag, not as a prefix.
     */
    private final static String RECRUIT_SP_KEY_BASE = "recruit_";

    public final static String SCENE_JOB_INDEX = "job_index";

    public static final String POS_R_JYLBYZC_JOBREGISTER = "r_jygyzc_jobregister";
    public static final String POS_R_R_JYLBYZCWZ_JOBREGISTER = "r_jylbyzcwz_jobregister";
    public static final String POS_R_ZWXQYZCWZ_JOBREGISTER = "r_zwxqyzcwz_jobregister";

    private final static int OS = 0;

    /**
     * Only builds and returns the URL for page code "29"; opening it is left to the caller.
     */
    public static String jumpToResumeCase() {
        WapLoginFree param = new WapLoginFree();
        param.setAppType(PayCreater.getInstance().appType);
        return WapJumpUtils.getWapUrl("29", param);
    }

    /**
     * Unlike the other URL builders, this one starts PayWebActivity itself. FLAG_ACTIVITY_NEW_TASK
     * lets it start from a context that is not an Activity. The page opens only when the device id
     * from the pay callback passes CommonUtils.checkString; otherwise a toast asks for the
     * phone-info permission.
     */
    public static void jumpToPositionPush(Context context, final int feedback, final int msgId) {
        WapLoginFree param = new WapLoginFree();
        param.setFeedback(feedback);
        param.setMsgId(msgId);
        param.setAppType(PayCreater.getInstance().appType);
        String url = WapJumpUtils.getWapUrl("48", param);
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("urlType", "48");
        intent.putExtra("url", url);
        //校验userInfo
        String deviceInfo = PayCreater.getInstance().callBack.getWapUserInfo().getDeviceId();
        if (CommonUtils.checkString(deviceInfo)) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "请打开读取手机设备信息权限", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getResumePreviewUrl() {
        WapLoginFree param = new WapLoginFree();
        param.setUserId(UserSession.getUserId() + "");
        param.setAppType(PayCreater.getInstance().appType);
        return WapJumpUtils.getWapUrl("28", param);
    }

    public static String jumpToJobDetail(String jobId) {
        WapLoginFree param = new WapLoginFree();
        param.setAppType(PayCreater.getInstance().appType);
        param.setSaId(jobId);
        return WapJumpUtils.getWapUrl("35", param);
    }

    public static String jumpToFirmDetail(String firmId) {
        WapLoginFree param = new WapLoginFree();
        param.setCid(firmId);
        param.setAppType(PayCreater.getInstance().appType);
        return WapJumpUtils.getWapUrl("34", param);
    }

    /**
     * True only when the stored timestamp falls on the same day as now. With nothing stored, the
     * default 0 maps to the epoch day, so the result is false.
     */
    public static boolean getFastRecruit24hIsShow(String id) {
        long time = 0;
        time = SharedPrefsHelper.getLong(AppContextHelper.getContext(), DUIA_SHARE_COMMON,
                BANJI_SP_KEY_BASE + "fast_recruit_" + id, 0);
        if (DateUtils2.getDayStart(TimeHelper.getCurrentTime()) == DateUtils2.getDayStart(time)) {
            return true;
        }
        return false;
    }

    /**
     * Stores the current time under the same key that getFastRecruit24hIsShow reads, so it reports
     * true for the rest of today.
     */
    public static void setFastRecruit24hIsShow(String id) {
        long time = TimeHelper.getCurrentTime();
        SharedPrefsHelper.putLong(AppContextHelper.getContext(), DUIA_SHARE_COMMON,
                BANJI_SP_KEY_BASE + "fast_recruit_" + id, time);
    }


    /**
     * True once today's start is at least 30 days after the day the time was stored. With nothing
     * stored, the default 0 makes it true. Example: stored on day D, it stays false until day
     * D+30.
     */
    public static boolean getFastRecruitMonthIsShow(String id) {
        long time = 0;
        time = SharedPrefsHelper.getLong(AppContextHelper.getContext(), DUIA_SHARE_COMMON,
                BANJI_SP_KEY_BASE + "fast_recruit_month_" + id, 0);
        // 1000L keeps the product in long arithmetic; 1000*60*60*24*30 = 2,592,000,000 would
        // overflow int's maximum of 2,147,483,647.
        if (DateUtils2.getDayStart(TimeHelper.getCurrentTime()) >= DateUtils2.getDayStart(time) + 1000L * 60 * 60 * 24 * 30) {
            return true;
        }
        return false;
    }

    public static void setFastRecruitMonthIsShow(String id) {
        long time = TimeHelper.getCurrentTime();
        SharedPrefsHelper.putLong(AppContextHelper.getContext(), DUIA_SHARE_COMMON,
                BANJI_SP_KEY_BASE + "fast_recruit_month_" + id, time);
    }

    /**
     * 查询是否投递过简历
     */
    public static boolean getResumeSentState() {
        // Defaults to false when setResumeSentState has never been called.
        return SharedPrefsHelper.getBoolean(AppContextHelper.getContext(), DUIA_SHARE_COMMON,
                RECRUIT_SP_KEY_BASE, false);
    }

    /**
     * 设置简历投递状态
     */
    public static void setResumeSentState(boolean state) {
        SharedPrefsHelper.putBoolean(AppContextHelper.getContext(), DUIA_SHARE_COMMON,
                RECRUIT_SP_KEY_BASE, state);
    }

    /**
     * 文件路径转换bitmap
     */
    public static Bitmap getLoacalBitmap(String path) {
        // try-with-resources closes the stream on both paths, and decodeStream also yields null
        // for data it cannot decode.
        try (FileInputStream fis = new FileInputStream(path)) {
            // Returns null when the file is missing. The stream is closed on return.
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The passed ShareCallBack only controls the loading indicator and receives the subscription.
     * The share result itself goes to RecruitHelper's callback: shareZhiwei when content arrived
     * and both names are non-empty, and shareZhiweiError otherwise.
     */
    public static void showZhiweiContent(Context context, int id, String mName, String mCompanyName,
                                         String city, final String number, final ShareCallBack callBack) {
        callBack.showShareLoading();
        ReuseRecruitApi.getShareContent(RecruitHelper.getInstance().getZwShareId(), new BaseObserver<ShareContentEntity>() {
            @Override
            protected void onSuccess(ShareContentEntity model) {
                if (callBack == null) return;
                callBack.hideShareLoading();
                if (model != null && !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mCompanyName)) {
                    RecruitHelper.getInstance().getCallBack().shareZhiwei(model, id, mName, mCompanyName, city, number);
                } else {
                    RecruitHelper.getInstance().getCallBack().shareZhiweiError(id, mName);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Handing the Disposable to the caller lets it cancel the request; with no
                // callback it is disposed at once.
                super.onSubscribe(d);
                if (callBack == null) {
                    d.dispose();
                } else {
                    callBack.onShareSubscribe(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors and onException take the same path: hide loading, then report a
                // share error.
                super.onError(e);
                if (callBack == null) return;
                callBack.hideShareLoading();
                RecruitHelper.getInstance().getCallBack().shareZhiweiError(id, mName);

            }

            @Override
            protected void onException(BaseModel baseModel) {
                super.onException(baseModel);
                if (callBack == null) return;
                callBack.hideShareLoading();
                RecruitHelper.getInstance().getCallBack().shareZhiweiError(id, mName);

            }
        });

    }

    public static String getPicUrl(@Nullable String sharedPicurl) {
        return UrlUtils.formatUrl(sharedPicurl);
    }


    //处理url
    public static String getPicUrl(@Nullable String sharedPicurl, String shareUrl) {
        if (TextUtils.isEmpty(sharedPicurl)) {
            return "";
        }
        if (sharedPicurl.contains("http") || sharedPicurl.contains("Http")) {
            return getStringReplaceCN(sharedPicurl);
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(shareUrl);
            if (!sharedPicurl.startsWith("/")) sb.append("/");
            sb.append(sharedPicurl);
            return getStringReplaceCN(sb.toString());
        }

    }

    /**
     * URL-encodes the whole string in UTF-8, turns "+" back into "%20", and restores ":" and "/"
     * so the scheme and path stay readable. Example: "a b/中" becomes "a%20b/%E4%B8%AD". Other
     * reserved characters such as "?" or "&" stay encoded, and an encoding error returns "".
     */
    private static String getStringReplaceCN(String s) {
        try {
            String urlEndocde = "";

            urlEndocde = URLEncoder.encode(s, "utf-8").replaceAll("\\+", "%20");

            urlEndocde = urlEndocde.replaceAll("%3A", ":").replaceAll("%2F", "/");

            s = urlEndocde;
            return s;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取屏幕高度
     *
     * @return int
     */
    public static int getScreenHeight() {
        // Without a WindowManager it falls back to the display metrics height; otherwise
        // getRealSize reports the full display height, including system bars.
        WindowManager windowManager = (WindowManager) AppContextHelper.getContext()
                .getSystemService(Context.WINDOW_SERVICE);

        if (windowManager == null) {
            return AppContextHelper.getContext().getResources().getDisplayMetrics().heightPixels;
        } else {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            return point.y;
        }

    }
}
