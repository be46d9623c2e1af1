package com.evdanix.ssx.app_ssx.init;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.robot_chat.RobotChatSceneMapping;
import com.evdanix.three_in_one.init.ThreeInOneInitCallBack;

/**
 * What the app tells the home's three-in-one block: its WeChat id and the mini program it opens
 * (the learning planner's original id and scene), at the home position; the ad slots stay the
 * block's own.
 */
public class SSXThreeInOneInitCallBack implements ThreeInOneInitCallBack {
    private final Context context;

    public SSXThreeInOneInitCallBack(Context context) {
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    public String getWxAppId() {
        return context.getString(R.string.diff_ali_wechat_appid);
    }

    @NonNull
    @Override
    public String getMiniProgramPosition() {
        return "r_sy_homepage";
    }

    @NonNull
    @Override
    public String getMiniProgramScene() {
        return String.valueOf(RobotChatSceneMapping.getScene());
    }

    @Override
    public void acqGatherBack(@NonNull AcqGatherImpl acq) {
        acq.acqGatherBackErro(RobotChatSceneMapping.getOriginalId());
    }
}
