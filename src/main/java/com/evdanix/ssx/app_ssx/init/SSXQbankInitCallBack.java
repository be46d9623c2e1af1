package com.evdanix.ssx.app_ssx.init;

import android.content.Context;

import com.evdanix.qbank_transfer.QbankServeListener;
import com.evdanix.qbank_transfer.init.QbankInitCallBack;
import com.evdanix.ssx.app_ssx.R;

import config.ConfigManager;
import session.UserSession;

/**
 * What the app tells the question bank: its ad slots, the user's VIP state, whether the union
 * seal and the robot show (online parameters), and the app's speech and WeChat ids.
 */
public class SSXQbankInitCallBack implements QbankInitCallBack {
    public static final int BANNER_POSITION = 11;
    public static final int MOCK_RANK_POSTERVIEW_POSITION = 12;
    public static final int REPORT_BANNER_POSITION = 13;

    private final Context context;

    public SSXQbankInitCallBack(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int getBannerPosition() {
        return BANNER_POSITION;
    }

    @Override
    public int getMockRankPosterviewPosition() {
        return MOCK_RANK_POSTERVIEW_POSITION;
    }

    @Override
    public int getReportBannerPosition() {
        return REPORT_BANNER_POSITION;
    }

    /**
     * The session keeps the VIP state the login answered; the question bank reads it again.
     */
    @Override
    public void refreshVipState(QbankServeListener<Boolean> listener) {
        listener.onSuccess(UserSession.isLogin() && UserSession.isVip());
    }

    @Override
    public boolean isShowGHS() {
        return "true".equals(ConfigManager.getInstance().getValue(context, "qbank_show_ghs"));
    }

    @Override
    public boolean isShowRobot() {
        return "true".equals(ConfigManager.getInstance().getValue(context, "qbank_show_robot"));
    }

    @Override
    public void changeDayNight() {
    }

    @Override
    public String getSpeechAppId() {
        return context.getString(R.string.ssx_speech_appid);
    }

    @Override
    public String getWxAppId() {
        return context.getString(R.string.diff_ali_wechat_appid);
    }
}
