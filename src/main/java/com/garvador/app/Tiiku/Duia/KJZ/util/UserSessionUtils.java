package com.garvador.app.Tiiku.Duia.KJZ.util;

import com.blankj.utilcode.util.Utils;
import com.evdanix.teacher.util.ServiceChatUtils;

/**
 * 用户会话工具: 咨询时小能聊天的设置。
 * The chat's setting id is the one the chosen sku stored under "ssx_xiaoneng" in the "config"
 * preferences (ConfigPrefs), which the teacher module's consult reads the same way.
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
}
