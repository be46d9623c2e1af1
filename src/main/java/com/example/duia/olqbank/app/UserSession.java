/*
 * Holds the question bank's session in static fields shared by every caller: the context from
 * init, the cached user and the cached user id. The reads need init to have run first; without a
 * context getUser returns only what setUser stored, getUserId its cached value and getToken an
 * empty string. Several getters are aliases returning the same VersionInfo or Users.
 */
package com.example.duia.olqbank.app;

import android.content.Context;

import com.example.duia.olqbank.bean.Users;
import com.example.duia.olqbank.bean.VersionInfo;
import com.example.duia.olqbank.db.UserInfo_DB;
import com.example.duia.olqbank.prefs.PrefsUtil;
import com.lidroid.xutils.exception.DbException;

/**
 * 题库会话: the application context, the signed-in user (also kept in User_info.db) and the
 * chosen sku/subject ({@link VersionInfo}, kept in preferences).
 */
public class UserSession {
    private static Context context;
    private static Users user;
    private static int userId;

    public static void init(Context ctx) {
        // Keeping the application context lets the stored one outlive any activity passed in; ctx
        // itself is kept only when that is null.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    /** The chosen sku, subject and difficulty. */
    public static VersionInfo getInstance() {
        return VersionInfo.getInstance(context);
    }

    public static VersionInfo getSku() {
        return getInstance();
    }

    public static VersionInfo getSkuInfo() {
        return getInstance();
    }

    public static VersionInfo getCurrentSku() {
        return getInstance();
    }

    public static VersionInfo getCurrentSubject() {
        return getInstance();
    }

    /** The signed-in user; read back from User_info.db once when the session has none. */
    public static Users getUser() {
        if (user == null && context != null) {
            try {
                // A DbException or an empty table leaves user null, so each later call tries the
                // read again.
                user = UserInfo_DB.getDB(context).findFirst(Users.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return user;
    }

    public static Users getCurrent() {
        return getUser();
    }

    public static Users getCurrentUser() {
        return getUser();
    }

    public static Users getUserInfo() {
        return getUser();
    }

    public static void setUser(Users users) {
        // Only replaces the cached value; nothing is written to the database, and null makes the
        // next getUser read the table again.
        user = users;
    }

    public static void setCurrent(Users users) {
        user = users;
    }

    public static int getUserId() {
        // 0 counts as unset, so a missing key or a stored 0 makes every call read preferences
        // again.
        if (userId == 0 && context != null) {
            userId = PrefsUtil.get(context, "olqbank_userId", 0);
        }
        return userId;
    }

    public static void setUserId(int id) {
        userId = id;
        if (context != null) {
            PrefsUtil.put(context, "olqbank_userId", id);
        }
    }

    public static String getToken() {
        return context == null ? "" : PrefsUtil.getString(context, "olqbank_token", "");
    }
}
