/*
 * Turns a broadcast from the question-bank module into an app action, chosen by an integer action
 * type read from the intent extras. Type 0 opens a banner ad parsed from JSON. Types 1, 6 and 2
 * fill a ShareBuilder from extras and pass it to ShareHelper2, type 3 opens a consult entry picked
 * by a position string, type 4 opens login, and type 13 opens the mock-exam order page. Types 16
 * to 18 build a WeChat share sheet whose platform params are filled in a callback, only after
 * storage permissions are granted. Each broadcast reads its own extras, and nothing is kept after
 * onReceive returns.
 */
package com.evdanix.ssx.app_ssx.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.library.share.ShareHelper;
import com.evdanix.library.share.selfshare.SelfCallback;
import com.evdanix.library.share.selfshare.ShareBuilder;
import com.evdanix.library.share.selfshare.ShareCallback;
import com.evdanix.library.share.selfshare.ShareItem;
import com.evdanix.library.share.selfshare.ShareHelper2;
import com.evdanix.library.share.selfshare.SharePlatformIds;
import com.evdanix.module_frame.mock.MockHelper;
import com.evdanix.qbank_transfer.QbankTag;
import com.evdanix.qbank_transfer.QbankTransferHelper;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.app_ssx.ConsultNavigator;
import com.evdanix.ssx.app_ssx.utils.ConsultHelper;
import com.evdanix.ssx.lib_common.ssx.ConsultConstants;
import com.evdanix.ssx.lib_common.ssx.bean.AdvertisingVo;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.tool_core.helper.PermissionHelper;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import appinfo.AppInfo2;
import sku.SkuHelper2;
import advertising.AdvertisingHelper;
import appconfig.AppConfigManager;

import java.util.ArrayList;
import java.util.List;

public class QBankOpenZiXunReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        // Every branch reads from the extras, so an intent without them is dropped here.
        if (intent.getExtras() == null) {
            return;
        }
        final Bundle bundle = intent.getExtras();
        // Bundle.getInt returns 0 when the key is missing, so a broadcast without an action type
        // takes the banner branch.
        final int actionType = bundle.getInt(QbankTag.QBankBroadcast.Companion.getQBANK_ACTION_TYPE_KEY());
        // This builder is used only by cases 1, 6 and 2; the 16 to 18 branch creates its own
        // builder.
        ShareBuilder builder = new ShareBuilder();
        switch (actionType) {
            case 0:
                //横幅广告跳转
                String data = intent.getExtras().getString("BannerData");
                //使用Gson自动拆解数据
                Gson gson = new GsonBuilder().create();
                // Gson matches JSON keys to AdvertisingVo fields by name; a null BannerData string
                // makes fromJson return null.
                AdvertisingVo advertisingVo = gson.fromJson(data, AdvertisingVo.class);
                AdvertisingHelper.open(context, advertisingVo);
                break;

            case 1:
            case 6:
                // Cases 1 and 6 run the same code: the link, title and content extras go into the
                // builder, with the launcher icon.
                builder.k(intent.getExtras().getString("qbank_action_share_link"));
                builder.l(intent.getExtras().getString("qbank_action_share_title"));
                builder.b(intent.getExtras().getString("qbank_action_share_content"));
                builder.e(R.mipmap.ssx_ic_launcher);
                ShareHelper2.g(context, builder);
                break;

            case 2:
                String imgShare = intent.getExtras().getString("qbank_share_img");
                builder.f(imgShare);
                builder.e(R.mipmap.ssx_ic_launcher);
                ShareHelper2.g(context, builder);
                break;

            case 3:
                String consultScene = intent.getExtras().getString("qbank_consult_scene");
                String consultPosition = intent.getExtras().getString("qbank_consult_position");
                // The position string decides the consult type. Login-guide uses ConsultHelper
                // with a fixed position, vip and report positions are passed on unchanged, and
                // register positions are rewritten. Any other value opens nothing.
                if (consultPosition.equals("c_guide_login")) {
                    ConsultHelper.openConsult(context, ConsultConstants.CONSULT_LOGIN_TYPE, "c_tksyyxjxfzznjqr_tikuconsult", consultScene);
                } else if (consultPosition.equals("c_guide_vip")) {
                    ConsultNavigator.openConsult(context, consultScene, consultPosition, ConsultConstants.CONSULT_VIP_TYPE, "c_report");
                } else if (consultPosition.equals("r_tiku") || consultPosition.equals("r_ztmkzczt_tikuregister")
                        || consultPosition.equals("r_ztmkzcmn_tikuregister") || consultPosition.equals("r_ztmkzczx_tikuregister")
                        || consultPosition.equals("r_ztmkzckd_tikuregister") || consultPosition.equals("r_ztmkzczj_tikuregister")) {
                    // For example, "r_tiku" opens with the position "c_guide_login" and
                    // CONSULT_REGISTER_TYPE, not with its own position.
                    ConsultNavigator.openConsult(context, consultScene, "c_guide_login",
                            ConsultConstants.CONSULT_REGISTER_TYPE, "c_report");
                } else if (consultPosition.equals("c_report") || consultPosition.equals("c_tkbgzxzt_tikuconsult")
                        || consultPosition.equals("c_tkbgzxmn_tikuconsult")
                        || consultPosition.equals("c_tkbgzxkd_tikuconsult")
                        || consultPosition.equals("c_tkbgzxzx_tikuconsult")
                        || consultPosition.equals("c_tkbgzxzj_tikuconsult")) {
                    ConsultNavigator.openConsult(context, consultScene, consultPosition, ConsultConstants.CONSULT_TIKU_TYPE, "c_report");
                }
                break;

            case 4:    // 登录
                String loginScene = intent.getExtras().getString("qbank_login_scene");
                String loginPosition = intent.getExtras().getString("qbank_login_position");
                // The login call also carries the SKU id from ChannelHelper2, so login is tied to
                // the current channel's SKU.
                LoginHelper.toLogin(context, ChannelHelper2.getSkuId(context),
                        loginScene, loginPosition);
                break;

            // 跳转到模考页
            case 13:
                MockHelper.getInstance().jumpToMockExamOrder(context, 0, ChannelHelper2.getSkuId(context));
                break;

            case 16:
            case 17:
            case 18:
                // These values are final because the nested ShareCallback and permission callback
                // read them later, after onReceive has returned.
                final String shareImg = intent.getStringExtra(QbankTag.QBankBroadcast.Companion.getQBANK_ACTION_SHARE_IMG());
                final String shareImgPoster = intent.getStringExtra(QbankTag.QBankBroadcast.Companion.getQBANK_ACTION_APPLET_PATH());
                final String wxPath = intent.getStringExtra(QbankTag.QBankBroadcast.Companion.getQBANK_ACTION_APPLET_PATH());
                List<ShareItem> shareItemList = new ArrayList<>();
                // WeChat friends and Moments appear in every sheet built here.
                shareItemList.add(new ShareItem("微信好友", SharePlatformIds.WECHAT, Wechat.NAME, null));
                shareItemList.add(new ShareItem("朋友圈", SharePlatformIds.WECHAT_MOMENTS, WechatMoments.NAME, null));

                // Only the mock-report share adds the poster item, which reuses the QZone platform
                // id and name with its own drawable.
                if (actionType == QbankTag.QBankBroadcast.Companion.getQBANK_MOCK_REPORT_SHARE()) {
                    shareItemList.add(new ShareItem("生成海报", SharePlatformIds.QZONE, QZone.NAME,
                            context.getResources().getDrawable(R.drawable.app_icon_share_haibao), true));
                }
                // The title includes the current SKU name, and the same string is passed to the
                // builder twice.
                String title = "我在星火学园"+SkuHelper2.getSkuName(context)+"做题呢，你也来参加吧！";
                ShareBuilder shareBuilder = new ShareBuilder()
                        .b(title)
                        .l(title)
                        .k("https://img.example/app/icon/app_icon.png")
                        .g("https://img.example/app/icon/app_icon.png")
                        .e(R.mipmap.ssx_ic_launcher)
                        .h(shareItemList)
                        .d(new ShareCallback() {
                            @Override
                            public void onShare(final Platform platform, final Platform.ShareParams params) {
                                // Param changes wait until both storage permissions are granted on
                                // the top activity. On refusal only a toast is shown and params
                                // keep the values the builder gave them.
                                PermissionHelper.requestPermissions(ActivityUtils.getTopActivity(), new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void success() {
                                        // For WeChat friends, the mock report shares the poster
                                        // image and the rank or big-data share uses shareImg. Any
                                        // other type becomes a mini-program share, but only when
                                        // wxPath is non-empty; otherwise the builder's defaults
                                        // remain.
                                        if (platform.getName().equalsIgnoreCase(Wechat.NAME)) {
                                            if (actionType == QbankTag.QBankBroadcast.Companion.getQBANK_MOCK_REPORT_SHARE()) {
                                                params.setShareType(Platform.SHARE_IMAGE);
                                                params.setImagePath(shareImgPoster);
                                            } else if (actionType == QbankTag.QBankBroadcast.Companion.getQBANK_RANKORBIGDATA_SHARE()) {
                                                params.setShareType(Platform.SHARE_IMAGE);
                                                params.setImagePath(shareImg);
                                            } else {
                                                if (CommonUtils2.isNotEmpty(wxPath)) {
                                                    // Debug builds show the mini-program path in a
                                                    // toast, so it can be checked on the device.
                                                    if (AppInfo2.isDebug()) {
                                                        ToastHelper.showToast(wxPath);
                                                    }
                                                    params.setWxPath(wxPath);
                                                    params.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
                                                    // 小程序分享
                                                    params.setShareType(11);
                                                    // Only the "release" environment uses mini-program
                                                    // type 0; every other environment uses 2.
                                                    if (AppConfigManager.getInstance().getEnvironment().equals("release")) {
                                                        params.setWxMiniProgramType(0);
                                                    } else {
                                                        params.setWxMiniProgramType(2);
                                                    }
                                                }
                                            }
                                        } else if (platform.getName().equalsIgnoreCase(WechatMoments.NAME)) {
                                            // Moments always gets a plain image share of shareImg,
                                            // whatever the action type.
                                            params.setShareType(Platform.SHARE_IMAGE);
                                            params.setImagePath(shareImg);
                                        }
                                    }

                                    @Override
                                    public void fail(List<String> permissions) {
                                        ToastHelper.showToast("权限获取失败");
                                    }
                                }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        });
                // Only the mock-report share attaches a SelfCallback, which tells
                // QbankTransferHelper that the report was shared. The other action types pass the
                // builder unchanged.
                ShareHelper.c(context, actionType == QbankTag.QBankBroadcast.Companion.getQBANK_MOCK_REPORT_SHARE() ? shareBuilder.j(new SelfCallback() {
                    @Override
                    public void callBack(int i) {
                        QbankTransferHelper.getInstance().onMockReportShared();

                    }
                }) : shareBuilder);
                break;
        }
    }
}
