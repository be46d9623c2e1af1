/*
 * Reports one app startup to TrackReporter with the saved user's id and mobile, the device id, a
 * VIP flag, the saved sku, the city, the saved xnisask value, the device model and the version
 * name.
 */
package com.garvador.app.Tiiku.Duia.KJZ.activity.main;

import com.evdanix.statistics.TrackReporter;
import com.garvador.app.Tiiku.Duia.KJZ.application.SSXApplicationLike;
import com.garvador.app.Tiiku.Duia.KJZ.util.AppUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.ConfigPrefs;
import com.garvador.app.Tiiku.Duia.KJZ.util.DeviceIdUtils;
import com.garvador.app.Tiiku.Duia.KJZ.util.UserSessionUtils;

class WelcomeTrackTask implements Runnable {
    final WelcomeActivity welcomeActivity;
    WelcomeTrackTask(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void run() {
        String city = AppUtils.fetchCity();
        String deviceId = DeviceIdUtils.getDeviceId4(SSXApplicationLike.ssxApplication);
        // VIP is sent as 1 or 0. The sku comes from "ssx_sku", defaulting to 1, and xnisask
        // defaults to 0. Empty strings fill the slots that are not supplied.
        TrackReporter.addStartup(UserSessionUtils.getSavedUser().getId(), deviceId, "",
                UserSessionUtils.isVip() ? 1 : 0, ConfigPrefs.getInt(SSXApplicationLike.ssxApplication, "ssx_sku", 1), "", city, "", ""
                , "", "", UserSessionUtils.getSavedUser().getMobile(), ConfigPrefs.getInt(welcomeActivity, "xnisask", 0), AppUtils.getDeviceModel(), AppUtils.getVersionName());
    }
}
