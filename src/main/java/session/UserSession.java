package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdanix.duiba.base_core.global.config.ApplicationHelper;

/**
 * 当前登录用户，保存在 SharedPreferences "user_session" 中；未登录时用户ID为 -1。
 * The login module keeps it: the user's id and account (the mobile number logged in with).
 */
public class UserSession {
    private static final String PREFS_NAME = "user_session";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ACCOUNT = "account";

    private static final UserSession INSTANCE = new UserSession();

    private static SharedPreferences prefs() {
        return ApplicationHelper.Companion.getMAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getUserId() {
        return prefs().getInt(KEY_USER_ID, -1);
    }

    public static void setUserId(int userId) {
        prefs().edit().putInt(KEY_USER_ID, userId).apply();
    }

    public static UserSession getInstance() {
        return INSTANCE;
    }

    /**
     * Logged in while a user id is stored.
     */
    public static boolean isLogin() {
        return getUserId() > 0;
    }

    /**
     * Whether the logged-in user is a VIP (the login module's stored user).
     */
    public static boolean isVip() {
        return duia.duiaapp.login.core.helper.LoginHelper.getInstance().isVip();
    }

    /**
     * The logged-in account (mobile number), "" when logged out.
     */
    public String getAccount() {
        return prefs().getString(KEY_ACCOUNT, "");
    }

    public static void setAccount(String account) {
        prefs().edit().putString(KEY_ACCOUNT, account).apply();
    }

    public static String getMobile() {
        return INSTANCE.getAccount();
    }

    public static String getPhone() {
        return getMobile();
    }
}
