/*
 * Turns the live room's outside broadcasts into app actions. The intent's action picks one branch
 * of a single switch: sharing to QQ or WeChat, opening the wallet or care mini program, starting
 * the login screen, opening a consult chat, opening a report web page, or passing on a replay's
 * watch-time tick. Intents with no action are dropped before any extra is read. Every activity is
 * started with FLAG_ACTIVITY_NEW_TASK, because a receiver's context is not an activity.
 */
package com.evdanix.ssx.app_ssx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evdanix.module_frame.living.APPReflect;
import com.evdanix.ssx.app_ssx.ConsultNavigator;
import com.evdanix.ssx.app_ssx.utils.CareWxMiniUtils;
import com.evdanix.ssx.app_ssx.utils.WalletMiniUtils;
import com.evdanix.ssx.lib_common.ssx.ConsultConstants;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.tool_core.helper.AppContextHelper;
import com.evdanix.tool_core.helper.IntentFactory;
import com.evdanix.tool_core.helper.ToastHelper;
import com.evdanix.tool_core.utils.CommonUtils2;

import duia.duiaapp.login.ui.userlogin.login.view.LoginActivity;
import duia.living.sdk.core.constant.LivingConstant;
import duia.living.sdk.core.helper.jump.LVDataTransfer;
import duia.living.sdk.core.share.LivingShareContentUtils;

import network.NetworkUtils2;

import appinfo.AppInfo2;

import appconfig.AppConfigManager;

import pay.freelogin.WapJumpUtils;
import pay.freelogin.WapLoginFree;
import pay.webview.PayWebActivity;

/**
 * 接收直播间发出的广播
 */
public class LivingReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an empty action ends here, so the switch below never compares a null
        // string.
        if (intent == null) return;
        if (TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        // These extras may be null. Only location is used, as the login position and as the
        // consult source key below.
        String showType = intent.getStringExtra("show_Type");
        String screenType=intent.getStringExtra("screen_Type");
        String location=intent.getStringExtra("location");

        Log.e("getAction",intent.getAction());
        switch (intent.getAction()){
            // The three share cases differ only in the ShareSDK platform name passed along with
            // the whole intent.
            case "duia.living.outside.SHARE_QQ":
                LivingShareContentUtils.onLivingShare(context, intent, QQ.NAME);
                break;
            case "duia.living.outside.SHARE_SINA":
                Toast.makeText(context, "暂未开通", Toast.LENGTH_SHORT).show();
                break;
            case "duia.living.outside.SHARE_WECHAT":
                LivingShareContentUtils.onLivingShare(context, intent, Wechat.NAME);
                break;
            case "duia.living.outside.SHARE_FRIENDCIRCLE":
                LivingShareContentUtils.onLivingShare(context, intent, WechatMoments.NAME);
                break;
            case "duia.living.outside.BALANCE":
                WalletMiniUtils.INSTANCE.jumpWalletMini(context);
                break;
            // Marks the login as started from the live room, then opens LoginActivity with a
            // scheme bundle carrying the live room's SKU, scene and position. A missing location
            // falls back to "other" for the position but is still passed as null under "location".
            case "duia.living.outside.JUMP_LOGIN": {
                LoginHelper.jumpFromLiving = true;
                Intent intent1 = new Intent(AppConfigManager.getInstance().getCurrentContext(), LoginActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("sku", LVDataTransfer.getInstance().getLvData().skuID);
                bundle.putString("scene", "liveg_index");
                bundle.putString("position", APPReflect.getLivingToLoginPos(TextUtils.isEmpty(location) ? "other" : location));
                bundle.putString("from_living", "from_living");
                bundle.putString("location", location);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("scheme",bundle);
                // If no activity resolves the intent, the branch returns without starting
                // anything.
                if (intent1.resolveActivity(context.getPackageManager()) == null) {
                    return;
                }
                context.startActivity(intent1);
            }
            break;
            case "duia.living.outside.JUMP_CONSULTATION": {
                // The type defaults to 1 when absent. Only 2 takes the login-or-mini-program path;
                // any other value opens the consult chat.
                int type = intent.getIntExtra("consultationType",1);
                if (type==2){
                    // Logged-in users go straight to the care mini program. Others get a login
                    // screen built by IntentFactory with task "finish" and the app's own SKU, not
                    // the live room's.
                    if (LoginHelper.isLogin()) {
                        CareWxMiniUtils.jumpCareWxMini(context, 1);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("sku", ChannelHelper2.getSkuId(context));
                        bundle.putString("scene", "liveg_index");
                        bundle.putString("position", APPReflect.getLivingToLoginPos(TextUtils.isEmpty(location) ? "other" : location));
                        bundle.putString("task", "finish");
                        bundle.putString("from_living", "from_living");
                        bundle.putString("location", location);

                        Intent intent1 = IntentFactory.createIntent(61591, bundle);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        if (intent1.resolveActivity(context.getPackageManager()) == null) {
                            return;
                        }
                        context.startActivity(intent1);
                    }
                }else {
                    // 回放底部及未知位置使用默认来源
                    String sourceChannel ="c_xzbhfdbzx_liveconsult";
                    // The source channel follows the location text. For example, "直播横屏咨询" gives
                    // c_xzbhpzx_liveconsult, while a null or unknown location keeps the default.
                    // The last argument to jumpToConsult stays c_xzbdbzx_livegconsult whatever the
                    // location.
                    if ("直播底部".equals(location)){
                        sourceChannel ="c_xzbdbzx_livegconsult";
                    }
                    else  if ("直播横屏咨询".equals(location)){
                        sourceChannel ="c_xzbhpzx_liveconsult";
                    }
                    else  if ("回放横屏咨询".equals(location)){
                        sourceChannel ="c_xzbhfhpzx_liveconsult";
                    }
                    ConsultNavigator.jumpToConsult(context,
                            "liveg_index",
                            sourceChannel,
                            ConsultConstants.LIVING_CONSULT,
                            "c_xzbdbzx_livegconsult");
                }
            }
            break;
            // This is the same login jump as JUMP_LOGIN, but it takes the scene from
            // LivingConstant and builds the intent on the app-wide context.
            case "duia.living.outside.JUMP_REGISTER": {
                LoginHelper.jumpFromLiving = true;
                Intent intent1 = new Intent(AppContextHelper.getContext(), LoginActivity.class);
                Bundle bundle = new Bundle();
                intent1.putExtra("scheme",bundle);
                bundle.putInt("sku", LVDataTransfer.getInstance().getLvData().skuID);
                bundle.putString("scene", LivingConstant.scene);
                bundle.putString("position", APPReflect.getLivingToLoginPos(TextUtils.isEmpty(location) ? "other" : location));
                bundle.putString("from_living", "from_living");
                bundle.putString("location", location);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                if (intent1.resolveActivity(context.getPackageManager()) == null) {
                    return;
                }
                context.startActivity(intent1);
            }
            break;
            case "duia.living.outside.lreport": {

                // Without a network connection, only a toast shows. With one, a login-free WAP
                // address of type "51" is built from this device's id, app type and version name,
                // with an empty class id, and opened in PayWebActivity.
                if (NetworkUtils2.isNetworkAvailable(context)) {
                    WapLoginFree fre=new WapLoginFree();
                    fre.setClassId("");
                    fre.setHasVerify(0);
                    fre.setPlatform(1);
                    fre.setVersion(CommonUtils2.getVersionName(AppContextHelper.getContext()));
                    fre.setDeviceId(AppInfo2.getDeviceId());
                    fre.setAppType(AppInfo2.getAppType());
                    String url= WapJumpUtils.getWapUrl("51",fre);
                    Intent temp = new Intent(context, PayWebActivity.class);
                    temp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    temp.putExtra("url", url);
                    temp.putExtra("urlType", "51");
                    temp.putExtra("scene","");
                    context.startActivity(temp);

                } else ToastHelper.showToast("网络连接异常，请检查您的网络");
            }
            break;
            // a replay's watch-time tick: the class lesson's watch record follows it
            case "duia.living.outside.WATCH_RTIME":
                com.evdanix.ai_class.hepler.AiClassHelper.handleCourseRecordReceiver(intent);
                break;
            // Any other action is ignored.
            default:
                break;
        }
    }
}
