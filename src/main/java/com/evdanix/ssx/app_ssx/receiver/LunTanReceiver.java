/*
 * Routes forum broadcasts to app screens by matching substrings of the action in a fixed order, so
 * the first branch whose fragment occurs wins. The targets are consult chats with a per-entry
 * source channel, the book detail, the goods list, the login screen, or the user's topics page.
 * Unmatched actions do nothing.
 */
package com.evdanix.ssx.app_ssx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdanix.ssx.app_ssx.ConsultNavigator;
import com.evdanix.ssx.lib_common.ssx.ConsultConstants;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;

import pay.freelogin.WapJumpUtils;

/**
 * 论坛广播
 */
public class LunTanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with no action makes the first contains call throw a NullPointerException.
        String action = intent.getAction();
        //处理小能 资讯banner
        if (action.contains(".topicdetail.ad.open.xiaoneng")) {
            // Each consult entry passes the same code as both the source channel and the last
            // argument, together with its own ConsultConstants key.
            ConsultNavigator.jumpToConsult(context,
                                "bbs_index",
                                "c_xqygkxn_bbsconsult",
                                ConsultConstants.TOPIC_AD_CONSULT,
                    "c_xqygkxn_bbsconsult");
            //处理商品详情banner
        } else if (action.contains(".topicdetail.ad.open.goodsdetail")) {
            // A missing goodsId becomes the string "-1".
            WapJumpUtils.jumpToBookDetail(context, intent.getIntExtra("goodsId", -1) + "", "bbs_index");
            //处理商品列表banner
        } else if (action.contains(".topicdetail.ad.open.goodslist")) {
            // The goods list shown is for the app's current SKU, taken from ChannelHelper2.
            WapJumpUtils.jumpToGoodsList(context, ChannelHelper2.getSkuId(context), "bbs_index");
            //处理登录
        } else if (action.contains(".luntan.showlogindialog") || action.contains(".luntan.openloginactivity")) {
            // The login dialog and login activity actions both open the same login screen, passing
            // the forum's crmPosition extra, which may be null.
            String crmPosition = intent.getStringExtra("crmPosition");
            LoginHelper.jumpToLogin(context, ChannelHelper2.getSkuId(context), "bbs_index", crmPosition);
            //处理收藏跳转小能
        } else if (action.contains(".topicdetail.collect.information.open.xiaoneng")) {
            ConsultNavigator.jumpToConsult(context,
                                "bbs_index",
                                "c_xqylzlxn_bbsconsult",
                                ConsultConstants.TOPIC_COLLECT_CONSULT,
                                "c_xqylzlxn_bbsconsult");
            //处理评论话题跳转小能
        } else if (action.contains(".topicreply.open.xiaoneng")) {
            ConsultNavigator.jumpToConsult(context,
                                "bbs_index",
                                "c_pljpxn_bbsconsult",
                                ConsultConstants.TOPIC_REPLY_CONSULT,
                                "c_pljpxn_bbsconsult");
            //处理我的主页我的话题
        } else if (action.contains(".luntan.openmytopics")) {
            ARouter.getInstance().build("/ssx/user/MyInvitationActivity").navigation();
            //论坛首页右上角打开小能
        } else if (action.contains(".forum.home.top.right.corner.open.xiaoneng")) {
            ConsultNavigator.jumpToConsult(context,
                                "bbs_index",
                                "c_ltysjzxan_consult",
                                ConsultConstants.FORUM_HOME_CONSULT,
                                "c_ltysjzxan_consult");
        }
    }
}
