package com.evdanix.ssx.app_ssx.debug;

import com.evdanix.ssx.app_ssx.receiver.AppReceivers;
import com.evdanix.ssx.lib_common.ui.base.BaseApplication;

/**
 * BaseApplication's start, and the app module's receivers for the modules' in-app broadcasts.
 */
public class SSXApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppReceivers.register(this);
    }
}
