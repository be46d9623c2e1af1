/*
 * Holds the static entry points that open each screen of the daily exercise module. Each start
 * method builds an explicit Intent, packs its arguments as extras, and starts the activity.
 * Several methods put the arguments in a nested Bundle stored under the key "bundle", so target
 * screens must read the same keys in the same place. buildCallWarListMoreIntent only returns its
 * Intent. The class can also scan running tasks for an activity and broadcast a per-package login
 * action.
 */
package com.evdanix.duiba.everyday_exercise.share;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdanix.duiba.everyday_exercise.activity.AnswerActivity;
import com.evdanix.duiba.everyday_exercise.activity.AnswerCardActivity;
import com.evdanix.duiba.everyday_exercise.activity.CalendarActivity;
import com.evdanix.duiba.everyday_exercise.activity.CallWarFirstActivity;
import com.evdanix.duiba.everyday_exercise.activity.CallWarListActivity;
import com.evdanix.duiba.everyday_exercise.activity.CallWarListMoreActivity;
import com.evdanix.duiba.everyday_exercise.activity.ResultPublishActivity;
import com.evdanix.duiba.everyday_exercise.activity.SeeSolutionActivity;
import com.evdanix.duiba.everyday_exercise.activity.SubmitAfterActivity;

import java.util.List;

public class ExerciseNavigator {

    public static void startCallWarFirst(Context context) {
        Intent intent = new Intent(context, CallWarFirstActivity.class);
        context.startActivity(intent);
    }

    /**
     * Takes an AnswerActivity so it can call startActivityForResult with
     * AnswerActivity.RequestCode, which routes the card screen's result back to that activity. The
     * intValue2 argument is stored under the key "intValue02".
     */
    public static void startAnswerCard(AnswerActivity context, int intValue, int intValue2, int intValue3, String stringValue) {
        Intent intent = new Intent(context, AnswerCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("intValue", intValue);
        bundle.putInt("intValue02", intValue2);
        bundle.putInt("intValue03", intValue3);
        bundle.putString("stringValue", stringValue);
        intent.putExtra("bundle", bundle);
        context.startActivityForResult(intent, AnswerActivity.RequestCode);
    }

    /**
     * Both ints travel inside the nested "bundle" extra, not as top-level extras.
     */
    public static void startSubmitAfter(Context context, int intValue, int intValue02) {
        Intent intent = new Intent(context, SubmitAfterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("intValue", intValue);
        bundle.putInt("intValue02", intValue02);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * paperId, paperfinsh, paperTime and booleanValue are top-level extras, but questionNum sits
     * inside the "bundle" Bundle. The receiver has to read both places.
     */
    public static void startAnswer(Context context, int paperId, boolean paperfinsh, String paperTime, boolean booleanValue, int questionNum) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperfinsh", paperfinsh);
        intent.putExtra("paperTime", paperTime);
        intent.putExtra("booleanValue", booleanValue);
        Bundle bundle = new Bundle();
        bundle.putInt("questionNum", questionNum);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);

    }

    /**
     * Unlike the card and submit screens, every value here is a top-level extra.
     */
    public static void startSeeSolution(Context context, int paperId, String paperTime, int isDoit) {
        Intent intent = new Intent(context, SeeSolutionActivity.class);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperTime", paperTime);
        intent.putExtra("isDoit", isDoit);
        context.startActivity(intent);
    }

    public static void startCalendar(Context context) {
        Intent intent = new Intent(context, CalendarActivity.class);
        context.startActivity(intent);
    }

    public static void startCallWarList(Context context, String type, int groupId, String myPicUrl, String myName, int sign, int paperId) {
        Intent intent = new Intent(context, CallWarListActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("groupId", groupId);
        // Null or empty picture URLs and names are left out, so the receiver finds the extra
        // absent rather than empty.
        if (!TextUtils.isEmpty(myPicUrl)) {
            intent.putExtra("myPicUrl", myPicUrl);
        }
        if (!TextUtils.isEmpty(myName)) {
            intent.putExtra("myName", myName);
        }
        // String.valueOf of an int always has at least one digit, so only sign decides the
        // outcome. 0 gives ifSign 2, and any other value, negative ones included, gives 1.
        if (String.valueOf(sign).equals("") || sign == 0) {
            intent.putExtra("ifSign", 2);
        } else {
            intent.putExtra("ifSign", 1);
        }
        intent.putExtra("paperId", paperId);
        context.startActivity(intent);

    }

    public static void startResultPublish(Context context, int intValue) {
        Intent intent = new Intent(context, ResultPublishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("intValue", intValue);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Carries the same extras as startCallWarList, minus ifSign and the NEW_TASK flag, plus isNew.
     * The Intent is returned so the caller chooses how to launch it.
     */
    public static Intent buildCallWarListMoreIntent(Context context, int isNew, int groupId, int paperId, String type, String myPicUrl, String myName) {
        Intent intent = new Intent(context, CallWarListMoreActivity.class);
        intent.putExtra("isNew", isNew);
        intent.putExtra("groupId", groupId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("type", type);
        if (!TextUtils.isEmpty(myPicUrl)) {
            intent.putExtra("myPicUrl", myPicUrl);
        }
        if (!TextUtils.isEmpty(myName)) {
            intent.putExtra("myName", myName);
        }
        return intent;
    }

    /**
     * Checks up to 100 running tasks. Since Android 5.0 the system returns only the caller's own
     * tasks here.
     */
    public static boolean isActivityRunning(Context mContext, String packageName, String className) {
        List<ActivityManager.RunningTaskInfo> list;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        list = activityManager.getRunningTasks(100);

        if (list != null && list.size() > 0) {
            String topPackageName;
            String topClassName;
            for (ActivityManager.RunningTaskInfo taskInfo : list) {
                // The package is taken from each task's top activity, but the class from its base
                // activity. className must therefore be a simple name matching the task's root.
                topPackageName = taskInfo.topActivity.getPackageName();
                String[] arrClass = taskInfo.baseActivity.getClassName().split("\\.");
                // The simple name is the last dot-separated segment: "a.b.CallWarListActivity"
                // gives "CallWarListActivity".
                topClassName = arrClass[arrClass.length - 1];
                if (TextUtils.equals(topPackageName, packageName) && TextUtils.equals(topClassName, className)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void sendLoginBroadcast(Context context) {
        Intent intent = new Intent();
        // The action is the app's package name plus ".kjb.login", so only receivers registered for
        // that exact per-app action get it.
        intent.setAction(context.getPackageName() + ".kjb.login");
        intent.putExtra("isEvery", true);
        context.sendBroadcast(intent);
    }
}
