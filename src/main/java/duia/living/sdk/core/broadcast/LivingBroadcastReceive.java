/*
 * Relays a fixed set of incoming broadcast actions into the app's local broadcast channel. Each
 * known action is rewritten to a matching "duia.living.outside" action and the same intent, with
 * its extras, is re-sent through LocalBroadcastHelper, scoped to the app package. Null intents,
 * empty actions and actions outside the switch are dropped without forwarding.
 */
package duia.living.sdk.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evdanix.tool_core.helper.AppContextHelper;

import duia.living.sdk.core.helper.common.LoggerHelper;

import broadcast.LocalBroadcastHelper;

public class LivingBroadcastReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // Returning on an empty action also keeps a null action out of the String switch
            // below, which would throw on null.
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            /*
            1、把action重新赋值
            2、如果有情况有些action过来，其实没有调用方在应用
             */
            String mAction="";
            if (intent != null) {
                String showType=intent.getStringExtra("show_Type");
                String screenType=intent.getStringExtra("screen_Type");
                String location=intent.getStringExtra("location");

                String action =intent.getAction();
                // Each known action maps to one outgoing action; for example "duia.share.QQ" is
                // re-sent as "duia.living.outside.SHARE_QQ".
                switch (action) {
                    //微信分享
                    case "duia.share.WECHAT":
                        mAction="duia.living.outside.SHARE_WECHAT";
                        break;
                        //qq分享
                    case "duia.share.QQ":
                        mAction="duia.living.outside.SHARE_QQ";
                        break;
                    //新浪分享
                    case "duia.share.sina":
                        mAction="duia.living.outside.SHARE_SINA";
                        break;
                    //朋友圈分享
                    case "duia.share.FRIENDCIRCLE":
                        mAction="duia.living.outside.SHARE_FRIENDCIRCLE";
                        break;
                    //登录
                    case "duia.jump.LOGIN":
                        LoggerHelper.e("onReceive>>[context, intent]>>livingLogin", "", false, "直播>>行数:" + Thread.currentThread().getStackTrace()[2].getLineNumber());
                        mAction="duia.living.outside.JUMP_LOGIN";
                        break;
                        //课表
                    case "duia.living.CURRICULUM":
                        mAction="duia.living.outside.CURRICULUM";
                        break;
                 case "duia.living.SCORE":
                     mAction="duia.living.outside.SCORE";
                   break;
                    //进入客服
                    case "duia.jump.CONSULTATION":
                        mAction="duia.living.outside.JUMP_CONSULTATION";
                        break;
                        //余额
                    case "to.balance":
                        mAction="duia.living.outside.BALANCE";
                        break;
                    //跳转注册
                    case "duia.jump.REGISTER":
                        mAction="duia.living.outside.JUMP_REGISTER";
                        break;
                    //直播回放
                    case "duia.living.RWATCHTIME":
                        mAction="duia.living.outside.WATCH_RTIME";
                        break;
                    //推流时候上报数据
                    case "duia.living.LWATCHTIME":
                        mAction="duia.living.outside.WATCH_LTIME";
                        break;
                    //举报主播
                    case "duia.jump.REPORT":
                        mAction="duia.living.outside.lreport";
                        break;
                    // Unknown actions return here, so they are never re-sent.
                    default:
                        return;
                }
                // The received intent is changed in place: its action is overwritten and its
                // extras travel with it unchanged.
                intent.setAction(mAction);
                // Limits the forwarded intent to this app's package before the local send.
                intent.setPackage(context.getPackageName());
                LocalBroadcastHelper.getInstance(AppContextHelper.getContext()).sendBroadcast(intent);
            }
        }
    }
}
