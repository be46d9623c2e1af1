package com.evdanix.ssx.app_ssx.init;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.utils.ChannelHelper2;
import com.evdanix.ssx.robot_chat.RobotChatCallBack;

import pay.webview.NormalWebActivity;
import wxmini.WxMiniHelper;

/**
 * The ways out of the robot chat that the app takes for it: a link opens in a web page, a mini
 * program through WeChat, and a chat that asks for login opens the login screen with the chat's
 * scene and position.
 */
public class SSXRobotChatCallBack implements RobotChatCallBack {
    private final Context context;

    public SSXRobotChatCallBack(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void jumMiniProgram(Context context, String originalId, int version) {
        WxMiniHelper.launchMiniProgram(context, originalId, "", version);
    }

    @Override
    public void login(Bundle bundle) {
        LoginHelper.jumpToLogin(context, ChannelHelper2.getSkuId(context), bundle.getString("scene"), bundle.getString("position"));
    }

    @Override
    public void jumH5(Context context, String url) {
        Intent intent = new Intent(context, NormalWebActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void jumStudyMiniProgram(Context context, String originalId, String params) {
        WxMiniHelper.openMiniProgram(context, originalId, params);
    }
}
