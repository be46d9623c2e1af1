/*
 * A settings screen built from its layout. A switch shows and writes the video module's wifi
 * reminder flag, and a logout button, shown only to a logged-in user, logs out and closes the
 * screen.
 */
package com.evdanix.ssx.app_ssx.ui.user;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evdanix.ssx.app_ssx.R;
import com.evdanix.ssx.lib_common.ssx.LoginHelper;
import com.evdanix.ssx.lib_common.ui.base.BaseActivity;
import com.evdanix.videotransfer.VideoTransferHelper;

/**
 * The Me tab's settings (/ssx/user/SSXSettingActivity): the reminder before videos play off wifi,
 * and, for a logged-in user, logging out (the tabs hear of it).
 */
@Route(path = "/ssx/user/SSXSettingActivity")
public class SSXSettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.ssx_activity_setting;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.ssx_setting_back).setOnClickListener(v -> finish());
        CompoundButton wifiRemind = findViewById(R.id.ssx_setting_wifi_remind);
        // The saved value is set before the listener is attached, so loading it does not write it
        // straight back.
        wifiRemind.setChecked(VideoTransferHelper.getInstance().getWifiRemindOnOff());
        wifiRemind.setOnCheckedChangeListener((button, checked) -> VideoTransferHelper.getInstance().setWifiRemindOnOff(checked));
        TextView logout = findViewById(R.id.ssx_setting_logout);
        // Login state is read once, in initView; a login that happens while the screen is open
        // does not show the button.
        logout.setVisibility(LoginHelper.isLogin() ? View.VISIBLE : View.GONE);
        LoginHelper.setOnClick(logout, v -> {
            LoginHelper.onLogout(this);
            finish();
        });
    }
}
