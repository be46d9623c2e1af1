/*
 * Stand-in for the Xiaoneng (Ntalker) SDK's settings service (cn.xiaoneng.service.SdkConfig, also
 * imported as cn.xiaoneng.setting.SdkConfig), which no registry serves: while it runs (from a
 * login until the sessions are destroyed) the SDK's settings are read again from the
 * "xnsdkconfig" store each time a message arrives, so a changed directory or name takes effect.
 */
package cn.xiaoneng.service;

import cn.xiaoneng.core.AppConfig;

public class SdkConfig {

    private static final SdkConfig INSTANCE = new SdkConfig();

    private volatile boolean running = false;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public void start() {
        running = true;
        refresh();
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void refresh() {
        if (running && AppConfig.getInstance().context != null) {
            AppConfig.init(AppConfig.getInstance().context);
        }
    }
}
