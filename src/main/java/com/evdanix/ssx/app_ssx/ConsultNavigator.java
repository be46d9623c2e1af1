package com.evdanix.ssx.app_ssx;

import android.content.Context;
import android.text.TextUtils;

import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.xiaoneng.XnChatLauncher;
import com.evdanix.xntongji.XnTongjiCall;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import events.SwitchFragmentEvent;
import pay.freelogin.WapJumpUtils;
import session.UserSession;

/**
 * Where the app's screens send the user to ask a teacher: the consult is counted (the scene,
 * position and action it came from) and the consult chat opens.
 */
public class ConsultNavigator {

    /**
     * Counts the consult asked for at scene/position with this consult type and opens the chat;
     * clickEvent is the analytics event of the tap.
     */
    public static void openConsult(Context context, String scene, String position, String consultType, String clickEvent) {
        if (!TextUtils.isEmpty(clickEvent)) {
            MobclickAgent.onEvent(context, clickEvent);
        }
        XnTongjiCall.consultation(context, ChannelHelper2.getSkuId(context), scene, position, consultType,
                String.valueOf(System.currentTimeMillis()), String.valueOf(LoginHelper.getUserId()),
                UserSession.getMobile(), "", 0, 0, "", 1);
        XnChatLauncher.startChat(context);
        LoginHelper.setConsultSuccess(context);
    }

    /** The consult asked for from a forum or live screen (same as openConsult). */
    public static void jumpToConsult(Context context, String scene, String position, String consultType, String clickEvent) {
        openConsult(context, scene, position, consultType, clickEvent);
    }

    /** The consult asked for from a home header button (same as openConsult). */
    public static void navigate(Context context, String scene, String position, String consultType, String clickEvent) {
        openConsult(context, scene, position, consultType, clickEvent);
    }

    /** A commodity's detail page (the pay web page), reached from the home or Me tab. */
    public static void openGoodsDetail(Context context, String commodityId, String payChannel) {
        WapJumpUtils.jumpToGoodsDetail(context, commodityId, payChannel);
    }

    /** A course commodity (type 4) from a list: its detail page. */
    public static void openType4Commodity(Context context, String commodityId, String payChannel) {
        openGoodsDetail(context, commodityId, payChannel);
    }

    /** A book commodity (type 6) from a list: the book's detail page. */
    public static void openType6Commodity(Context context, String commodityId, String payChannel) {
        WapJumpUtils.jumpToBookDetail(context, commodityId, payChannel);
    }

    /** A book offered in a notice: its pay (detail) page. */
    public static void jumpToPay(Context context, String commodityId, String payChannel) {
        WapJumpUtils.jumpToBookDetail(context, commodityId, payChannel);
    }

    /**
     * A start poster that leads to the main screen (jump type 18) names the page of the Materials
     * tab to show; it is opened once the tab has its books.
     */
    public static void openPosterJump(Context context, String param) {
        int subTab = 0;
        try {
            subTab = Integer.parseInt(param.trim());
        } catch (NumberFormatException ignore) {
        }
        EventBus.getDefault().post(new SwitchFragmentEvent(3, subTab));
    }
}
