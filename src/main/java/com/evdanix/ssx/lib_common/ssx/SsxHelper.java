package com.evdanix.ssx.lib_common.ssx;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.evdanix.ssx.app_ssx.ConsultNavigator;
import com.evdanix.ssx.lib_common.ssx.bean.VideoCourses;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.evdanix.videotransfer.entity.VideoCustomController;

import sku.SkuHelper2;

/**
 * What the home page's rows do on a tap: guarded clicks, login/register for the SKU, the consult
 * page, a free video course.
 */
public class SsxHelper {

    /**
     * One click per half second, as LoginHelper.setOnClick.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        LoginHelper.setOnClick(view, listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        LoginHelper.setOnClick(view, listener);
    }

    public static void jumpToLogin(Context context, String channel, String scene, String position) {
        LoginHelper.openLogin(context, channel, scene, position);
    }

    /**
     * A logged-out user registers (the login screen) for the SKU; the source is counted.
     */
    public static void goRegister(Context context, int skuId, String scene, String position) {
        LoginHelper.reportRegister(context, skuId, scene, position);
        LoginHelper.jumpToLogin(context, skuId, scene, position);
    }

    public static void goRegister(Context context, String channel, String scene, String position) {
        goRegister(context, ChannelHelper2.getSkuId(context), scene, position);
    }

    public static void goConsult(Context context, String scene, String position) {
        ConsultNavigator.navigate(context, scene, position, ConsultConstants.consultType, position);
    }

    /**
     * Plays the course from its first lecture.
     */
    public static void openVideoCourse(Context context, VideoCourses course) {
        VideoTransferHelper.getInstance().gotoVideoPlay(new VideoCustomController(course.getId(), 0, course.getState()), false);
    }

    public static long getSkuId() {
        return SkuHelper2.getSkuId(Utils.getApp());
    }
}
