package com.evdanix.ssx.app_ssx.debug;

import android.content.Intent;
import android.os.Bundle;

import com.evdanix.duiba.base_core.global.config.SkuHelper;
import com.evdanix.duiba.base_core.global.config.UserHelper;
import com.evdanix.privacyguide.annotation.InitMethod;
import com.evdanix.qbank_transfer.init.QbankInitHelper;
import com.evdanix.recruit.RecruitHelper;
import com.evdanix.signature.SignatureUtils;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.module_frame.mock.MockHelper;
import com.evdanix.ssx.app_ssx.init.SSXMockCallBack;
import com.evdanix.ssx.app_ssx.init.SSXQbankInitCallBack;
import com.evdanix.ssx.app_ssx.init.SSXRecruitCallBack;
import com.evdanix.ssx.app_ssx.init.SSXRobotChatCallBack;
import com.evdanix.ssx.app_ssx.init.SSXThreeInOneInitCallBack;
import com.evdanix.ssx.app_ssx.receiver.AppReceivers;
import com.evdanix.ssx.app_ssx.ui.main.SSXMainActivity;
import com.evdanix.ssx.lib_common.ui.base.BaseApplication;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.robot_chat.RobotChatHelper;
import com.evdanix.three_in_one.init.ThreeInOneInitHelper;
import com.evdanix.xiaoneng.XnChatLauncher;

import appinfo.AppInfo2;
import events.SwitchFragmentEvent;
import loginconfig.LoginConfig;
import org.greenrobot.eventbus.EventBus;
import pay.clientZfb.paypost.creater.PayCreater;
import pay.clientZfb.paypost.creater.SessionCallBack;
import session.UserSession;

/**
 * The app's Application: hands the modules the app's side (the question bank's, the three-in-one
 * block's, the recruit and the mock exam modules' callbacks, the pay pages' way to the class, the WeChat id of the login) and the current user and
 * SKU that base_core's modules read; once the user has agreed to the privacy terms, the privacy
 * guide runs its @InitMethod methods (request signing and the robot chat, the consult chat's login);
 * the app module's receivers for the modules' in-app broadcasts are registered.
 */
public class SSXApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppReceivers.register(this);
        UserHelper.INSTANCE.setUSERID(UserSession.getUserId());
        SkuHelper.INSTANCE.setSKU_ID_CURRENT(ChannelHelper2.getSkuId(this));
        LoginConfig.INSTANCE.setAppId(getString(R.string.diff_ali_wechat_appid));
        QbankInitHelper.Companion.init(new SSXQbankInitCallBack(this));
        ThreeInOneInitHelper.Companion.init(new SSXThreeInOneInitCallBack(this));
        RecruitHelper.init(0, false, new SSXRecruitCallBack(this));
        MockHelper.init(new SSXMockCallBack(this));
        PayCreater.getInstance().init(AppInfo2.getAppType(), PayCreater.getInstance().api_env, true, new SessionCallBack() {
            @Override
            public void jumpToClass(Bundle bundle) {
                // the class signed up for or bought: the main screen's Courses tab, on 上课
                startActivity(new Intent(SSXApplication.this, SSXMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                EventBus.getDefault().post(new SwitchFragmentEvent(2, 2));
            }
        });
    }

    /**
     * Requests are signed with the device's token (the signer reads the device id, so it waits for
     * consent), then the robot chat, given its ways out, asks which chats are deployed (signed).
     * Runs at the start once consent is stored, or right after the agree tap (before the splash's
     * GlobalDataManager.onPrivacyAgreed).
     */
    @InitMethod
    public void initRequests() {
        SignatureUtils.init(this, AppInfo2.getAppType());
        RobotChatHelper.init(AppInfo2.getAppType(), new SSXRobotChatCallBack(this));
    }

    /**
     * The consult chat logs in as the user, or as this device when logged out (it reads the device
     * id, so it waits for consent), with the app's bar style and chat group.
     */
    @InitMethod
    public void initXiaoneng() {
        XnChatLauncher.startChatWithId(this, UserSession.isLogin() ? String.valueOf(UserSession.getUserId()) : "");
        Bundle main = new Bundle();
        main.putString("xnId", getString(R.string.ssx_xn_setting_id));
        main.putString("groupName", getString(R.string.app_name));
        main.putString("appName", getPackageName());
        XnChatLauncher.setMainParams(main);
        Bundle style = new Bundle();
        style.putInt("barlayoutcolor", -13249393);
        style.putInt("bartitlecolor", -1);
        style.putBoolean("bbtvisible", false);
        style.putBoolean("baroverimgvisible", true);
        XnChatLauncher.setStyleParams(style);
    }
}
