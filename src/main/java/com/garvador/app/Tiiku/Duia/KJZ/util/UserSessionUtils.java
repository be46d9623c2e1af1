package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.evdanix.teacher.util.ServiceChatUtils;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.garvador.app.Tiiku.Duia.KJZ.bean.User;
import com.google.gson.Gson;

/**
 * 用户会话工具: 咨询时小能聊天的设置。
 * The chat's setting id is the one the chosen sku stored under "ssx_xiaoneng" in the "config"
 * preferences (ConfigPrefs), which the teacher module's consult reads the same way.
 * The signed-in user is kept there too (as JSON under "user"), with the VIP mark under "isvip" and
 * the chosen sku under "ssx_sku", the keys the screens read directly.
 */
public class UserSessionUtils {

    /**
     * Sets the Xiaoneng chat's group and setting for the next XnChatLauncher.startChat.
     *
     * @param subjectId 0 for the sku's own chat setting, 1 for the common one
     * @param groupName the chat group's name shown in the chat
     */
    public static void openXnChat(int subjectId, String groupName) {
        ServiceChatUtils.openServiceChat(subjectId, groupName, Utils.getApp());
    }

    /**
     * As openXnChat, with the chat page's top margin and background picture (the live room's
     * consult opens the chat over the room).
     */
    public static void openXnChatWithLayout(int subjectId, String groupName, int marginTop, String bgUrl) {
        openXnChat(subjectId, groupName);
        Bundle mainParams = XnChatLauncher.getMainParams();
        if (mainParams != null) {
            mainParams.putInt("margintop", marginTop);
            mainParams.putString("bgurl", bgUrl);
        }
    }

    /** The saved user, or null when nobody is signed in. */
    public static User getSavedUser() {
        String json = ConfigPrefs.getString(Utils.getApp(), "user", "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, User.class);
    }

    /** Keeps the signed-in user (the session's "user"). */
    public static void saveLogin(User user) {
        ConfigPrefs.setString(Utils.getApp(), "user", new Gson().toJson(user));
    }

    /** A fresh sign-in (password or third party): the user is kept as the signed-in one. */
    public static void login(User user) {
        saveLogin(user);
    }

    public static boolean isLoggedIn() {
        return getSavedUser() != null;
    }

    /** The signed-in user's id as text; "0" when nobody is signed in. */
    public static String getUserId() {
        User user = getSavedUser();
        return user == null ? "0" : String.valueOf(user.getId());
    }

    public static boolean isVip() {
        return ConfigPrefs.getBoolean(Utils.getApp(), "isvip", false);
    }

    /** The chosen sku; 1 until one is chosen. */
    public static int getSku() {
        return ConfigPrefs.getInt(Utils.getApp(), "ssx_sku", 1);
    }

    /**
     * Starts the forum module (kjb_lib) for the chosen sku and the signed-in user (0 and empty when
     * nobody is signed in), with the consult chat on.
     */
    public static void initKjbLib(android.content.Context context) {
        User user = getSavedUser();
        com.evdanix.duiba.kjb_lib.util.KjbHelper.initialize(context, getSku(), "", com.evdanix.config.AppChannel.appType,
                user == null ? 0 : user.getId(), com.garvador.app.Tiiku.Duia.KJZ.BuildConfig.BUILD_TYPE,
                0xFF3BBF7F, 0xFFFFFFFF, 0xFF3BBF7F, user == null ? "" : user.getUsername(),
                user == null ? "" : user.getPicUrl(), true);
    }

    /** Whether the signed-in user has a mobile number bound. */
    public static boolean hasMobile() {
        User user = getSavedUser();
        return user != null && !TextUtils.isEmpty(user.getMobile());
    }

    /** Signs the user out: the saved user is dropped. */
    public static void logout() {
        ConfigPrefs.setString(Utils.getApp(), "user", "");
    }

    /** Hands the saved user to the older app's application (its in-memory user). */
    public static void refreshUserInfo() {
        if (com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike.ssxApplicationLike != null) {
            com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike.ssxApplicationLike.setUserInfo(getSavedUser());
        }
    }

    /** The signed-in user (the older screens' name for getSavedUser). */
    public static User getUser() {
        return getSavedUser();
    }

    /** The live module takes the saved user (none when signed out) after a sign-in or sku change. */
    public static void initLive() {
        LivingLauncher.syncUser(isLoggedIn() ? getSavedUser() : null);
    }
}
