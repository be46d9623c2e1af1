/*
 * Reacts to login-module broadcasts, and each one first syncs video watch history both ways.
 * One-key login, logout and ordinary login success are told apart by the scheme bundle and the
 * action. One-key login and logout finish early. Every other broadcast goes on to replay any
 * pending purchase or book-shop jump from the scheme bundle, pass the login to the live room when
 * the user is logged in, and refresh GlobalDataManager. Several steps refresh the user state
 * through LoginHelper, and EventBus events tell other screens that a login happened.
 */
package com.evdanix.ssx.app_ssx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evdanix.guide.event.GuideShowLoginEvent;
import com.evdanix.guide.event.LoginTypeEvent;
import com.evdanix.module_frame.living.APPReflect;
import com.evdanix.ssx.app_ssx.utils.CareWxMiniUtils;
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.GlobalDataManager;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.lib_common.utils.SpUtils;
import com.evdanix.tool_core.helper.UserInfoHelper;
import com.evdanix.videotransfer.VideoTransferHelper;
import com.umeng.analytics.MobclickAgent;

import duia.duiaapp.login.core.helper.LoginParamsHolder;
import duia.living.sdk.core.helper.common.LivingLoginHelper;


import appconfig.AppConfigManager;

import pay.freelogin.WapJumpUtils;

import events.LoginEvent;

import org.greenrobot.eventbus.EventBus;

import session.UserSession;

/**
 * 监听注册登录广播
 */
public class LoginReceiver extends BroadcastReceiver {

    /**
     * These are read from the scheme bundle only when one is present, so without it they keep
     * whatever an earlier broadcast to this same instance left.
     */
    private String task;
    private String commodityId;
    private String taskData;
    private String choosePath;

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        // 下载
        VideoTransferHelper.getInstance().downloadVideoHistory(null);
        // 更新
        VideoTransferHelper.getInstance().uploadVideoHistory();

        //0.一键登陆回调
        if (null!=intent.getBundleExtra("scheme") && intent.getBundleExtra("scheme").getString("sjjFastLogin")!=null && intent.getBundleExtra("scheme").getString("sjjFastLogin").equals("sjjFastLogin")){
            ARouter.getInstance()
                    .build("/ssx/main/SSXMainNewActivity").
                    navigation();
            EventBus.getDefault().post(new GuideShowLoginEvent(GuideShowLoginEvent.GuideShowLoginType.FORBID_SHOW));
            LoginHelper.refreshUserState(AppConfigManager.getInstance().getContext());
            EventBus.getDefault().post(new LoginTypeEvent(1));

            MobclickAgent.onEvent(context, SpUtils.getBoolean(context, "is_one_key_login",false) ? "Pop_up8_button":"Pop_up9_button");
            CareWxMiniUtils.jumpCareWxMini(context, 1);
            if(LoginHelper.hasConsultSuccess(context)){
                LoginHelper.pendingPlannerCheck = true;
                FocusOnLearningPlannerUtils.INSTANCE.startDelayCheckLP(context);
            }
            GlobalDataManager.getInstance().refresh();
            return;
        }

        //1:普通退出登录
        if(!TextUtils.isEmpty(action)&&"duia.login.outside.logout.success".equals(action)){
            LoginHelper.onLogout(context);
            return;
        }
        //2:普通登录逻辑
        if (!TextUtils.isEmpty(action)&&(context.getPackageName()+".loginSuccess").equals(action)) {
            duia.duiaapp.login.core.helper.LoginHelper.refreshLoginToken(null);
            LoginHelper.refreshUserState(AppConfigManager.getInstance().getContext());
            com.evdanix.ai_class.hepler.AiClassHelper.syncCourseRecord();
            EventBus.getDefault().post(new LoginEvent(1));

            if (UserSession.isLogin()) {
                MobclickAgent.onProfileSignIn(UserSession.getUserId()+"");
            }
        }
        // Any exception inside is printed and dropped, including the NullPointerException from
        // reading wapLogin when there is no scheme bundle. The refresh after the catch still runs.
        try {
            if (intent.getBundleExtra("scheme")!=null){
                task = intent.getBundleExtra("scheme").getString("task");
                commodityId = intent.getBundleExtra("scheme").getString("commodityid");
                taskData = intent.getBundleExtra("scheme").getString("taskdata");
                choosePath = intent.getBundleExtra("scheme").getString("chooseway");
            }

            // A pending commodity id first clears the stored one. It then opens the book detail if
            // the bundle marks a book payment or book detail, and otherwise the goods detail,
            // whose id comes from LoginParamsHolder's saved bundle rather than from this intent.
            if (!TextUtils.isEmpty(commodityId)) {
                SpUtils.putString(context, "commodityid", "");
                boolean isBookOrderMessage = intent.getBundleExtra("scheme").getBoolean("isBookPay");
                boolean isBookShop = intent.getBundleExtra("scheme").getBoolean("isBookShop");
                boolean boolen = intent.getBundleExtra("scheme").getBoolean("isBoookDetail");
                if (isBookOrderMessage || boolen) {
                    String channel = "";
                    // A failing channel lookup falls back to an empty channel.
                    try {
                        channel = ChannelHelper2.getChannel(context);
                    } catch (Exception ignored) {
                        channel = "";
                    }
                    WapJumpUtils.jumpToBookDetail(context, LoginHelper.getSku(), LoginHelper.getSkuName(), UserSession.getUserId(), channel, commodityId);
                } else {
                    WapJumpUtils.jumpToGoodsDetail(context, LoginParamsHolder.getInstance().getParams().getString("commodityid"), "goods_list");
                }
                // The jump is done: the login's bundle goes, so a later login does not repeat it.
                LoginParamsHolder.getInstance().setParams(null);
            }
            // A WAP-started login returns to the book shop, with the flash sale id defaulting to
            // "0" when null or empty and bookShop to -1. With a token the jump is immediate.
            // Without one, the token is refreshed first and the jump runs only on success; nothing
            // happens on failure.
            if (intent.getBundleExtra("scheme").getBoolean("wapLogin")){
                Log.d("登录成功",intent.getBundleExtra("scheme").toString());
                String flashSaleId = intent.getBundleExtra("scheme").getString("flashSaleId");
                if (flashSaleId == null || TextUtils.isEmpty(flashSaleId)){
                    flashSaleId = "0";
                }
                int tabType = intent.getBundleExtra("scheme").getInt("tabType");
                String skuId = intent.getBundleExtra("scheme").getString("skuId");
                final String urlType = intent.getBundleExtra("scheme").getString("urlType");
                final int bookShop = intent.getBundleExtra("scheme").getInt("bookShop",-1);

                String userId = UserSession.getUserToken();
                if (userId!=null&&!TextUtils.isEmpty(userId)){
                    WapJumpUtils.jumpToBookShop(context, skuId, "other", urlType, flashSaleId, tabType, bookShop);
                }else {

                    // These are final copies so the anonymous callback can read them.
                    final String finalSkuId = skuId;
                    final String finalFlashSaleId = flashSaleId;
                    final int finalTabType = tabType;
                    duia.duiaapp.login.core.helper.LoginHelper.refreshLoginToken(new duia.duiaapp.login.core.helper.LoginHelper.LoginCallback() {
                        @Override
                        public void faileLoginTokenCallback(int sku) {

                        }

                        @Override
                        public void successLoginTokenCallback() {
                            WapJumpUtils.jumpToBookShop(context, finalSkuId, "other", urlType,finalFlashSaleId , finalTabType, bookShop);


                        }
                    });
                }
            }
            // When the login module reports a user, the live room gets the id, name and avatar
            // twice. The first time is through APPReflect with the login module's VIP flag, and
            // the second through LivingLoginHelper with the app's SKU VIP flag.
            if(duia.duiaapp.login.core.helper.LoginHelper.getInstance().isLogin()) {
                APPReflect.livingLoginReceiver(intent,
                        duia.duiaapp.login.core.helper.LoginHelper.getInstance().isVip(),
                        duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserInfo().getId(),
                        duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserInfo().getUsername(),
                        duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserInfo().getPicUrl());
                LivingLoginHelper.livingToLoginSuccess(intent,
                        LoginHelper.isSkuVip(context),
                        duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserInfo().getId(),
                        duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserInfo().getUsername(),
                        duia.duiaapp.login.core.helper.LoginHelper.getInstance().getUserInfo().getPicUrl());
                LoginHelper.refreshUserState(context);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is reached by every broadcast except one-key login and logout, which return
        // earlier.
        GlobalDataManager.getInstance().refresh();
    }
}
