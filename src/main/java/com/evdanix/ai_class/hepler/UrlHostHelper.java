package com.evdanix.ai_class.hepler;

import android.content.Context;
import android.content.Intent;

import com.evdanix.duiba.luntan.util.LunTanAppUtils;
import com.evdanix.tool_core.helper.ApiDomains;

import pay.clientZfb.paypost.creater.PayCreater;
import pay.freelogin.NewWapLoginUrlUtil;
import pay.freelogin.WapLoginFree;
import pay.webview.PayWebActivity;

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

    // ---- the class's web pages on the user-center site (muc): agreements, insurance, privileges,
    // complaints, notices, scholarship, the restudy order ----

    private static void openMuc(Context context, String page, String query) {
        Intent intent = new Intent(context, PayWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", NewWapLoginUrlUtil.getBaseUrl("muc") + page + "?" + query + "&os=2&appType=" + PayCreater.getInstance().appType);
        context.startActivity(intent);
    }

    /** Signs the class's course agreement. */
    public static void jumpToAgreement(Context context, String classId, String orderId, String classStudentId) {
        openMuc(context, "agreement/sign", "classId=" + classId + "&orderId=" + orderId + "&classStudentId=" + classStudentId);
    }

    /** Shows the signed course agreement. */
    public static void jumpToAgreementInfo(Context context, String classId, String orderId, String classStudentId) {
        openMuc(context, "agreement/info", "classId=" + classId + "&orderId=" + orderId + "&classStudentId=" + classStudentId);
    }

    /** Signs the service-guarantee agreement (the refund insurance). */
    public static void jumpToInsurance(Context context, String classId, String orderId, String classStudentId) {
        openMuc(context, "insurance/sign", "classId=" + classId + "&orderId=" + orderId + "&classStudentId=" + classStudentId);
    }

    /** Shows the signed service-guarantee agreement. */
    public static void jumpToInsuranceInfo(Context context, String classId, String orderId, String classStudentId) {
        openMuc(context, "insurance/info", "classId=" + classId + "&orderId=" + orderId + "&classStudentId=" + classStudentId);
    }

    /** Claims the insurance of a class (hasService tells whether the class has academic service). */
    public static void jumpToUpInsurance(Context context, String classId, String orderId, String classStudentId, String skuId, int hasService) {
        openMuc(context, "insurance/claim", "classId=" + classId + "&orderId=" + orderId + "&classStudentId=" + classStudentId
                + "&skuId=" + skuId + "&hasService=" + hasService);
    }

    /** The privilege page of a class (type 3: the class's privileges). */
    public static void jumpToPrivilegeWap(Context context, int type, int classId, long classStudentId) {
        openMuc(context, "privilege", "type=" + type + "&classId=" + classId + "&classStudentId=" + classStudentId);
    }

    /**
     * The privilege page of a class for one lesson of an insurance period (type 1: class
     * transfer, 2: rebuild).
     */
    public static void jumpToPrivilegeWapNew(Context context, int type, int classId, long classStudentId, int classTypeId,
                                             int periodId, int courseId) {
        openMuc(context, "privilege", "type=" + type + "&classId=" + classId + "&classStudentId=" + classStudentId
                + "&classTypeId=" + classTypeId + "&periodId=" + periodId + "&courseId=" + courseId);
    }

    /** Files a complaint about a class. */
    public static void jumpToComplaint(Context context, String classId) {
        openMuc(context, "complaint", "classId=" + classId);
    }

    /** Reviews the course of a class. */
    public static void jumpToPingjia(Context context, String classTypeId, String classId, String classStudentId) {
        openMuc(context, "pingjia", "classTypeId=" + classTypeId + "&classId=" + classId + "&classStudentId=" + classStudentId);
    }

    /** The notices of a class. */
    public static void jumpToNoticeList(Context context, String classTypeId, String classId, String skuId) {
        openMuc(context, "notice/list", "classTypeId=" + classTypeId + "&classId=" + classId + "&skuId=" + skuId);
    }

    /** One notice of a class. */
    public static void jumpToNoticeDetail(Context context, String noticeId, String userId, String classId) {
        openMuc(context, "notice/detail", "noticeId=" + noticeId + "&userId=" + userId + "&classId=" + classId);
    }

    /** The scholarship of a class type. */
    public static void jumpToScholarship(Context context, String classTypeId, String classStudentId) {
        openMuc(context, "scholarship", "classTypeId=" + classTypeId + "&classStudentId=" + classStudentId);
    }

    /** Pays an order (type 3: the restudy order). */
    public static void jumpToOrderPay(Context context, String type, String orderId) {
        openMuc(context, "order/pay", "type=" + type + "&orderId=" + orderId);
    }

    /** A web page of the login-free WAP site by its url type (18: the study guide). */
    public static void jumpToWebByType(Context context, String urlType) {
        WapLoginFree free = new WapLoginFree();
        free.setUrlType(urlType);
        free.setAppType(PayCreater.getInstance().appType);
        NewWapLoginUrlUtil.jumpToWebView(context, free, "");
    }
}
