package com.evdanix.ai_class.hepler;

import android.content.Context;

import com.evdanix.duiba.luntan.util.LunTanAppUtils;
import com.evdanix.tool_core.helper.ApiDomains;

import pay.clientZfb.paypost.creater.PayCreater;
import pay.freelogin.NewWapLoginUrlUtil;
import pay.freelogin.WapLoginFree;

/**
 * The hosts of the AI-class module's requests.
 */
public class UrlHostHelper {

    /**
     * The class API's base URL (the app's main API host of the current environment).
     */
    public static String apiURL() {
        return ApiDomains.getBase();
    }

    /**
     * Opens the community post with this id (the forum's topic detail).
     */
    public static void schemeJumpPastedetail(Context context, int id) {
        LunTanAppUtils.openTopicDetail(context, (long) id, "");
    }

    /**
     * The placement-interview appointment pages of a class (web pages of the login-free WAP site,
     * url types 30 list and 31 the appointment made).
     */
    public static void jumpToAppointmentList(Context context, String classStudentId) {
        jumpToAppointment(context, "30", classStudentId);
    }

    public static void jumpToAppointmentDetail(Context context, String classStudentId) {
        jumpToAppointment(context, "31", classStudentId);
    }

    private static void jumpToAppointment(Context context, String urlType, String classStudentId) {
        WapLoginFree free = new WapLoginFree();
        free.setUrlType(urlType);
        free.setClass_studentId(classStudentId);
        free.setAppType(PayCreater.getInstance().appType);
        NewWapLoginUrlUtil.jumpToWebView(context, free, "预约分班");
    }
}
