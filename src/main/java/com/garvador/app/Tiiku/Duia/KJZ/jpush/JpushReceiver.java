/*
 * Handles JPush broadcasts. When a notification is opened, it posts a close event on EventBus and
 * routes the JSON extras to a screen. When a notification is received, it may show a live-class
 * dialog. Routing first checks for a reply-page flag, then parses a message payload keyed by sku
 * and msgType, and treats the extras as a live-schedule payload whenever that parse throws.
 * Foreground state, read from process importance, decides whether to start a single activity or
 * rebuild the task with HomeActivity_ beneath the target screen.
 */
package com.garvador.app.Tiiku.Duia.KJZ.jpush;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.evdanix.duiba.kjb_lib.activity.ReplyMyActivity;
import com.evdanix.zhibo.bean.VedioList;
import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.LivingDialogActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.WebMessageShowActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.ZhiboListActivity;
import com.garvador.app.Tiiku.Duia.KJZ.activity.main.home.HomeActivity_;
import com.garvador.app.Tiiku.Duia.KJZ.bean.CloseSLBean;
import com.garvador.app.Tiiku.Duia.KJZ.bean.LiveBean;
import com.garvador.app.Tiiku.Duia.KJZ.util.WapLoginUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.StringUtils2;
import com.garvador.app.Tiiku.Duia.KJZ.util.LivingLauncher;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class JpushReceiver extends BroadcastReceiver {

    /**
     * Fetched from the system on the first broadcast this receiver instance handles, and reused
     * after that.
     */
    private NotificationManager notificationManager;
    /**
     * Extras whose "pageFlag" equals this value (1) are routed to ReplyMyActivity by both
     * reply-intent resolvers.
     */
    private int replyPageFlag = 1;
    String logTag = JpushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        LogUtils.e("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + (bundle == null ? "null" : bundleToString(bundle)));

        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // The opened and received actions are distinct constants, so at most one of the two
        // branches runs per broadcast.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtils.e("[MyReceiver] 用户点击打开了通知");

            // The close event is posted before any routing, so subscribers get it even when the
            // bundle is null or the extras are empty.
            CloseSLBean mBean = new CloseSLBean();
            mBean.setClose(true);
            EventBus.getDefault().post(mBean);

            if (bundle != null) {
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                if (!TextUtils.isEmpty(extras)) {
                    routeNotification(context, extras);

                }
            } else {
                LogUtils.e("[MyReceiver] 用户点击打开了通知");

            }

        }
        // This path handles a push that arrives without a user tap, and it can only show the live
        // dialog.
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            if (bundle != null) {
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

                if (!TextUtils.isEmpty(extras)) {
                    handleReceivedNotification(context, extras);
                }
            }

        }

    }

    /**
     * Builds one line per key. Two known keys are read with their typed getters, because
     * Bundle.getString returns null for a value stored as int or boolean.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        LogUtils.e("MyReceiver极光推送sb.toString():"+sb.toString());
        return sb.toString();
    }


    /**
     * The order matters. A reply intent wins and is started only for a logged-in user. Otherwise
     * the extras are read as a message, where getInt and getString throw if any of the seven keys
     * is missing. For example, {"room":"abc","startTime":"19:00","endTime":"21:00"} has no "sku",
     * so getInt throws, the catch runs, and the same text is handled as a live schedule.
     */
    private void routeNotification(Context mContext, String extras) {

        Intent replyIntent = createReplyIntent(mContext, extras);
        if (replyIntent != null) {
            if (UserSessionUtils.isLoggedIn()) {
                mContext.startActivity(replyIntent);
            }
        } else {
            try {

                if (!TextUtils.isEmpty(extras)) {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(extras);
                    int sku = jsonObject.getInt("sku");
                    String content = jsonObject.getString("content");
                    String msgType = jsonObject.getString("msgType");
                    String title = jsonObject.getString("title");
                    String image = jsonObject.getString("image");
                    int hasContent = jsonObject.getInt("hasContent");
                    int id = jsonObject.getInt("id");

                    // The stored "ssx_sku" defaults to 1, and a pushed sku of 0 matches any stored
                    // sku. For example, with stored 3, a push with sku 3 or 0 goes on, while sku 5
                    // opens the home screen.
                    if (ConfigPrefs.getInt(mContext, "ssx_sku", 1)==sku||sku==0) {
                        // Only hasContent 1 dispatches on msgType. Any other value opens the home
                        // screen.
                        if(hasContent==1){

                            // msgType is matched with contains and tested in the order 2, 3, 0, 1.
                            // So "12" is handled as type 2, and a type with none of these digits
                            // starts nothing.
                            if (msgType != null && msgType.contains("2")) {
                                if (StringUtils2.isNotBlank(content)) {
                                    if(isAppForeground(mContext)){
                                        //如果app在前台
                                        WapLoginUtils.openWapLogin(mContext, "", content, false);
                                    }else{
                                        //如果app不在前台
                                        WapLoginUtils.openWapLogin(mContext, "", content, true);
                                    }
                                }
                            } else if (msgType != null && msgType.contains("3")) {
                                if (StringUtils2.isNotBlank(content)) {
                                    if(isAppForeground(mContext)){
                                        //如果app在前台
                                        WapLoginUtils.openWapLoginWithUrl(mContext, content, false);
                                    }else{
                                        //如果app不在前台
                                        WapLoginUtils.openWapLoginWithUrl(mContext, content, true);
                                    }
                                }

                            } else if(msgType != null && msgType.contains("0")){
                                // Type 0 opens the web message screen by htmlID only, while type 1
                                // also passes content as htmlUrl.
                                Intent wmsg_intent = new Intent(mContext, WebMessageShowActivity.class);
                                wmsg_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                wmsg_intent.putExtra("title", title);
                                wmsg_intent.putExtra("htmlID", id);
                                wmsg_intent.putExtra("sku", sku);
                                wmsg_intent.putExtra("imgurl",image);
                                wmsg_intent.putExtra("msgType",msgType);
                                if(isAppForeground(mContext)){
                                    mContext.startActivity(wmsg_intent);
                                }else{
                                    // makeRestartActivityTask clears any existing task and puts
                                    // HomeActivity_ at its root, with the message screen stacked
                                    // on top, so pressing back from the message lands on home.
                                    mContext.startActivities(new Intent[]{Intent.makeRestartActivityTask(new ComponentName(mContext, HomeActivity_.class)),wmsg_intent});
                                }

                            }else if(msgType != null && msgType.contains("1")){
                                Intent wmsg_intent = new Intent(mContext, WebMessageShowActivity.class);
                                wmsg_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                wmsg_intent.putExtra("title", title);
                                wmsg_intent.putExtra("htmlID", id);
                                wmsg_intent.putExtra("htmlUrl",content);
                                wmsg_intent.putExtra("sku", sku);
                                wmsg_intent.putExtra("imgurl",image);
                                wmsg_intent.putExtra("msgType",msgType);
                                if(isAppForeground(mContext)){
                                    mContext.startActivity(wmsg_intent);
                                }else{
                                    mContext.startActivities(new Intent[]{Intent.makeRestartActivityTask(new ComponentName(mContext, HomeActivity_.class)),wmsg_intent});
                                }

                            }
                        }else{
                            // With hasContent other than 1, the user lands on the home screen.
                            Intent intent = new Intent(mContext, HomeActivity_.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);

                        }
                    } else {
                        // 跳转到首页
                        // 课程id不相同
                        Intent intent = new Intent(mContext, HomeActivity_.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }

                }
            } catch (Exception e) {
                // Any failure here falls through to the live-schedule handler with the same
                // extras, including a missing key, a wrong type, or text that isn't JSON.
                LogUtils.e("Unexpected: extras is not a valid json", e);
                //处理直播回看
                handleLiveSchedule(mContext, extras);
            }

        }
    }

    /**
     * 处理直播回看
     *
     * @param mContext
     * @param extras
     */
    private void handleLiveSchedule(Context mContext, String extras) {
        LogUtils.e("MyReceiver极光推送extras:" + extras);
        // optString yields "" and optInt yields 0 for absent keys, so a partial payload still
        // reaches the room check below.
        String startTime = null;
        String endTime = null;
        String room = null;
        int courseId = 0;
        int teacherId = 0;
        String className = null;
        try {
            JSONObject mJsonObject = NBSJSONObjectInstrumentation.init(extras);
            startTime = mJsonObject.optString("startTime");
            endTime = mJsonObject.optString("endTime");
            room = mJsonObject.optString("room");
            className = mJsonObject.optString("className");
            courseId = mJsonObject.optInt("courseId");
            teacherId = mJsonObject.optInt("teacherId");
            LogUtils.e("推送--------startTime：" + startTime + "，endTime：" + endTime + "，room：" + room + "，courseId：" + courseId + "，teacherId：" + teacherId+" className："+className);

        } catch (Exception e) {
            LogUtils.e("Unexpected: extras is not a valid json", e);
            return;
        }
        // A payload without "room" is ignored.
        if (!TextUtils.isEmpty(room)) {
            // The current time is formatted to HH:mm and parsed back, so all three Dates fall on
            // the same base day and only the time of day is compared. For example, with now at
            // 19:30, start at 19:00 and end at 21:00, the live room launches. A window whose end
            // is earlier than its start matches no time.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date date = new Date();

            try {
                String currentTime = sdf.format(date);
                LogUtils.e("MyReceiver推送:currentTime:" + currentTime + "+++startTime" + startTime + "+++endTime" + endTime);

                Date currentTime_1 = sdf.parse(currentTime);
                // An empty or malformed startTime or endTime throws ParseException here, and then
                // nothing is launched.
                Date start_time = sdf.parse(startTime);
                Date end_time = sdf.parse(endTime);
                long time_cx = currentTime_1.getTime();
                long time_star = start_time.getTime();
                long time_end = end_time.getTime();
                // The start is inclusive and the end exclusive, so a push at exactly 21:00 with
                // end 21:00 goes to the live list.
                if (time_cx >= time_star && time_cx < time_end) {
                    LiveBean bean = new LiveBean();
                    bean.setStartTime(startTime);
                    bean.setEndTime(endTime);
                    bean.setTeacherId(teacherId);
                    bean.setLiveId(room);
                    bean.setId(courseId);
                    bean.setTitle(className);
                    // The sku name comes from preferences rather than the push payload.
                    bean.setSkuName(ConfigPrefs.getString(mContext, "ssx_skuName",""));
                    LivingLauncher.launchLiveRoom(mContext, bean);

                } else {
                    //不在直播时间
                    Intent mIntent = new Intent(mContext, ZhiboListActivity.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP  | Intent.FLAG_ACTIVITY_NEW_TASK);

                    if(isAppForeground(mContext)){
                        mContext.startActivity(mIntent);
                    }else{
                        mContext.startActivities(new Intent[]{Intent.makeRestartActivityTask(new ComponentName(mContext, HomeActivity_.class)), mIntent});
                    }

                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

    }




    /**
     * Returns an intent only when the app is in the foreground. In the background, it starts home
     * plus the reply screen itself (if logged in) and returns null, so routeNotification then goes
     * on to parse the same extras as a message.
     */
    private Intent createReplyIntent(Context context, String extras) {
        Intent replyIntent = null;
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(extras);
            int pageFlag = jsonObject.optInt("pageFlag");
            Log.i(logTag, "pageFlag == " + pageFlag);
            // optInt gives 0 for a missing "pageFlag", so payloads without it never take the reply
            // route.
            if (pageFlag != 0 && pageFlag == replyPageFlag) {
                //如果app在前台
                if(isAppForeground(context)){
                    replyIntent = new Intent(context, ReplyMyActivity.class);
                    replyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }else{
                    // 不在前台时直接启动，返回 null
                    Intent restartIntent = new Intent(context, ReplyMyActivity.class);
                    restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (UserSessionUtils.isLoggedIn()) {
                        context.startActivities(new Intent[]{Intent.makeRestartActivityTask(new ComponentName(context, HomeActivity_.class)),restartIntent});
                    }
                }
            }
        } catch (JSONException e) {
            // Invalid JSON returns null, and the caller then tries the message path, whose parse
            // fails in the same way.
            e.printStackTrace();
        }
        return replyIntent;
    }


    /**
     * The check matches on process name equal to the package name, so only the process named after
     * the package counts. A null or empty process list means not in the foreground.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        // The app counts as foreground when its own process is reported with foreground
        // importance.
        List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
        if (list == null){
            return  false;
        }
        if (list.size() == 0){
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (packageName.equals(info.processName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the class name of the top activity in the most recent task, and returns "" when no
     * task is reported.
     */
    private static String getRunningActivityName(Context mContext){
        ActivityManager activityManager=(ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Returns an empty name if no running task is returned.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return "";
        }
        String runningActivity=tasks.get(0).topActivity
                .getClassName();
        return runningActivity;
    }
    /**
     * The dialog path is taken only when there is no foreground reply intent. The message keys are
     * read just to test for them. When all four are present, nothing further happens. When any is
     * missing, the catch treats the extras as live information.
     */
    private void handleReceivedNotification(Context context, String extras) {
        Intent replyIntent = resolveReplyIntent(context, extras);
        if (replyIntent == null) {
            try {
                if (!TextUtils.isEmpty(extras)) {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(extras);
                    jsonObject.getInt("sku");
                    jsonObject.getString("title");
                    jsonObject.getInt("hasContent");
                    jsonObject.getInt("id");
                }
            } catch (Exception e) {
                String startTime = null;
                String endTime = null;
                String room = null;
                int courseId = 0;
                int teacherId = 0;
                String className = null;
                // extras 数据是直播信息
                try {
                    JSONObject mJsonObject = NBSJSONObjectInstrumentation.init(extras);
                    startTime = mJsonObject.optString("startTime");
                    endTime = mJsonObject.optString("endTime");
                    room = mJsonObject.optString("room");
                    className = mJsonObject.optString("className");
                    courseId = mJsonObject.optInt("courseId");
                    teacherId = mJsonObject.optInt("teacherId");
                    mJsonObject.optString("urlId");
                    LogUtils.e("推送--------startTime：" + startTime + "，endTime：" + endTime + "，room：" + room
                            + "，courseId：" + courseId + "，teacherId：" + teacherId);

                } catch (Exception ex) {
                    // Extras that are not JSON at all end handling silently.
                    return;
                }
                // The dialog needs all of these: a non-empty room, the "livingDialogShow"
                // preference false, a top activity that is none of the five listed screens, and
                // the app in the foreground.
                if (!TextUtils.isEmpty(room)) {
                    Log.e("jpushReceiver", " getRunningActivityName:"+getRunningActivityName(context));
                    //如果在直播间里面，就不会  再弹窗
                    if(!ConfigPrefs.getBoolean(context, "livingDialogShow",false)
                            && !getRunningActivityName(context).equals("com.evdanix.living_sdk.living.LivingSDKActivity")
                            && !getRunningActivityName(context).equals("com.garvador.app.Tiiku.Duia.KJZ.activity.main.WelcomeActivity")
                            && !getRunningActivityName(context).equals("com.garvador.app.Tiiku.Duia.KJZ.activity.main.AccountingSkuActivity")
                            && !getRunningActivityName(context).equals("com.garvador.app.Tiiku.Duia.KJZ.activity.main.TeacherSelectSkuActivity")
                            && !getRunningActivityName(context).equals("com.garvador.app.Tiiku.Duia.KJZ.activity.main.SelectExamTypeactivity")
                            && isAppForeground(context)) {
                        // The flag is set before the dialog starts, so further live pushes skip
                        // the dialog for as long as the preference stays true.
                        ConfigPrefs.setBoolean(context, "livingDialogShow", true);
                        // courseId fills both courseId and id. The sku values come from
                        // preferences, with the same defaults as routeNotification.
                        VedioList vedioList=new VedioList();
                        vedioList.setSkuId(ConfigPrefs.getInt(context, "ssx_sku", 1));
                        vedioList.setSkuName(ConfigPrefs.getString(context, "ssx_skuName", ""));
                        vedioList.setTitle(className);
                        vedioList.setCourseId(courseId);
                        vedioList.setStartTime(startTime);
                        vedioList.setEndTime(endTime);
                        vedioList.setTeacherId(teacherId);
                        vedioList.setLiveId(room);
                        vedioList.setId(courseId);
                        //直播信息
                        Intent intent = new Intent(context, LivingDialogActivity.class);
                        intent.putExtra("info", vedioList);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        }
    }

    /**
     * Applies the same pageFlag test as createReplyIntent but starts nothing itself. It returns an
     * intent only in the foreground and null in every other case, including invalid JSON.
     */
    private Intent resolveReplyIntent(Context context, String extras) {
        Intent replyIntent = null;
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(extras);
            int pageFlag = jsonObject.optInt("pageFlag");

            if (pageFlag != 0 && pageFlag == replyPageFlag) {
                if (isAppForeground(context)) {
                    replyIntent = new Intent(context, ReplyMyActivity.class);
                    replyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    new Intent(context, ReplyMyActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return replyIntent;
    }

}
