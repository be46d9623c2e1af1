package com.garvador.app.Tiiku.Duia.KJZ.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.evdanix.teacher.util.ServiceChatUtils;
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

    /** The saved user, or null when nobody is signed in. */
    public static User getSavedUser() {
        String json = ConfigPrefs.getString(Utils.getApp(), "user", "");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, User.class);
    }

    public static boolean isLoggedIn() {
        return getSavedUser() != null;
    }

    public static boolean isVip() {
        return ConfigPrefs.getBoolean(Utils.getApp(), "isvip", false);
    }

    /** The chosen sku; 1 until one is chosen. */
    public static int getSku() {
        return ConfigPrefs.getInt(Utils.getApp(), "ssx_sku", 1);
    }
}
