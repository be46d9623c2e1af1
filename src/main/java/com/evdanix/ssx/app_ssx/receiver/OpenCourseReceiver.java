/*
 * Shares an open course when its broadcast arrives. onReceive builds the title, description and
 * web link from the intent's extras. shareOpenCourse then shows the share panel for WeChat
 * friends, Moments, QQ and QZone, and adjusts each platform's parameters in the share callback.
 */
package com.evdanix.ssx.app_ssx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.library.share.ShareHelper;
import com.evdanix.library.share.selfshare.SharePlatformIds;
import com.evdanix.library.share.selfshare.ShareBuilder;
import com.evdanix.library.share.selfshare.ShareCallback;
import com.evdanix.library.share.selfshare.ShareItem;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.tool_core.api.ReuseCoreApi;
import com.evdanix.tool_core.helper.ApiDomains;

import appinfo.AppInfo2;
import session.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享公开课
 */
public class OpenCourseReceiver extends BroadcastReceiver {
    public void shareOpenCourse(Context context, final String title, final String des, final String url, final long liveId){
        List<ShareItem> shareItemList = new ArrayList<>();
        shareItemList.add(new ShareItem("微信好友", SharePlatformIds.WECHAT, Wechat.NAME, null));
        shareItemList.add(new ShareItem("朋友圈", SharePlatformIds.WECHAT_MOMENTS, WechatMoments.NAME, null));
        shareItemList.add(new ShareItem("QQ", SharePlatformIds.QQ, QQ.NAME, null));
        shareItemList.add(new ShareItem("QQ空间", SharePlatformIds.QZONE, QZone.NAME, null));

        ShareHelper.showShare(context, new ShareBuilder()
                .setDescription(des)
                .setTitle(title)
                .setUrl(url)
                .setImageUrl("https://img.example/app/icon/app_icon.png")
                .setPlatforms(shareItemList)
                .setIconRes(R.drawable.v3_0_ic_share_launcher)
                .setShareCallback(new ShareCallback() {
                    @Override
                    public void onShare(Platform platform, Platform.ShareParams shareParams) {
                        // Each time the callback runs, task 4 is reported complete for the current
                        // user, whichever platform was chosen.
                        ReuseCoreApi.completeTasks(UserSession.getUserId(), 4, -1);
                        // Moments gets the title in place of the description as its text.
                        if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
                            shareParams.setTitle(title);
                            shareParams.setText(title);
                        } else if (platform.getName().equalsIgnoreCase(SinaWeibo.NAME)) {
                            shareParams.setUrl("");
                            shareParams.setText(title + url);
                        } else if (platform.getName().equalsIgnoreCase(Wechat.NAME)) {
                            // WeChat friends get a mini-program card instead of a link. For
                            // example, liveId 123 gives the path
                            // openclass/pages/class_detail/class_detail?liveId=123. The program
                            // type is 0 only when the environment equals 258546, and 2 otherwise.
                            shareParams.setWxPath("openclass/pages/class_detail/class_detail" + "?liveId=" +liveId);
                            shareParams.setWxUserName("WX_MINI_PROGRAM_ID");
                            shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
                            shareParams.setWxMiniProgramType(AppInfo2.getEnvironment()==258546? 0:2);
                        }
                    }
                }));

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing number extras default to 0. For example, skuId 5 and liveId 123 give the link
        // web host + /openinfo/5/123, and a missing title is inserted as "null".
        long liveId = intent.getLongExtra("opencourse_liveId",0);
        shareOpenCourse(context,
                "我预约了学乐课堂《"+intent.getStringExtra("opencourse_title")+"》的公开课，快来跟我一起学习吧",
                "学乐网|国内领先的在线职业教育品牌",
                ApiDomains.getWebHost()+"/openinfo/"+intent.getLongExtra("opencourse_skuId",0)+"/"+liveId,
                liveId
        );
    }
}
