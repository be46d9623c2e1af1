/*
 * Stand-in for JPush's JPushInterface (cn.jpush.android.api), which no registry serves. No push service is
 * reached: alias and tags are kept on the device and reported set (code 0) to the callback on the main
 * thread; stop/resume only switch the local flag; nothing ever arrives, so no notification is shown.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String PREFS = "jpush_standin";
    private static boolean stopped;

    /**
     * Does nothing here, unlike JPush, whose init starts its push service and registers the device
     * with it.
     */
    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void clearNotificationById(Context context, int notificationId) {
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        report(callback, alias, null);
    }

    public static void setTags(Context context, Set<String> tags, final TagAliasCallback callback) {
        Set<String> kept = tags == null ? Collections.<String>emptySet() : new LinkedHashSet<String>(tags);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet("tags", kept).apply();
        report(callback, null, kept);
    }

    private static void report(final TagAliasCallback callback, final String alias, final Set<String> tags) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Code 0 is reported every time; JPush gives a nonzero code when its server call
                // fails.
                callback.gotResult(0, alias, tags);
            }
        });
    }
}
