package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.duiba.base_core.global.config.ApplicationHelper;

/**
 * 当前登录用户，保存在 SharedPreferences "user_session" 中；未登录时用户ID为 -1。
 */
public class UserSession {
    private static final String PREFS_NAME = "user_session";
    private static final String KEY_USER_ID = "user_id";

    private static SharedPreferences prefs() {
        return ApplicationHelper.Companion.getMAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getUserId() {
        return prefs().getInt(KEY_USER_ID, -1);
    }

    public static void setUserId(int userId) {
        prefs().edit().putInt(KEY_USER_ID, userId).apply();
    }

    /**
     * Logged in while a user id is stored.
     */
    public static boolean isLogin() {
        return getUserId() > 0;
    }
}
