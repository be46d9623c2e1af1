package com.evdanix.ssx.lib_common.utils;

import android.app.Application;
import android.content.Context;

import appinfo.AppInfo2;

import com.evdanix.duiba.base_core.global.config.ApiEnvHelper;
import com.evdanix.onlineconfig.a.ParamManager;
import com.evdanix.signature.SignatureUtils;

import jsbridge.JsReloadListener;

/**
 * The program-wide state set up around the start: the request environment both request stacks
 * use, what becomes possible once the user agrees to the privacy terms, and the callback through
 * which web pages ask the app to reload its data.
 */
public class GlobalDataManager {
    private static volatile GlobalDataManager instance;

    private ReloadCallback reloadCallback;
    private Application application;
    private boolean servicesStarted;

    public interface ReloadCallback {
        void onReload(Context context, JsReloadListener jsReloadListener);
    }

    private GlobalDataManager() {
    }

    public static GlobalDataManager getInstance() {
        if (instance == null) {
            synchronized (GlobalDataManager.class) {
                if (instance == null) {
                    instance = new GlobalDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Points base_core's hosts (ApiEnvHelper) at the same environment as lib_common's (AppInfo2).
     */
    public void initRequestConfig(Context context, int apiEnv) {
        if (apiEnv == AppInfo2.API_ENV_RELEASE) {
            ApiEnvHelper.INSTANCE.setAPI_ENV(ApiEnvHelper.INSTANCE.getAPI_ENVRIONMENT_RELEASE());
        } else if (apiEnv == AppInfo2.API_ENV_RDTEST) {
            ApiEnvHelper.INSTANCE.setAPI_ENV(ApiEnvHelper.INSTANCE.getAPI_ENVRIONMENT_RDTEST());
        } else {
            ApiEnvHelper.INSTANCE.setAPI_ENV(ApiEnvHelper.INSTANCE.getAPI_ENVRIONMENT_TEST());
        }
    }

    /**
     * Once the user has agreed (the splash calls it on every start after the consent), requests
     * are signed with the device's token and the app's online parameters are fetched (ConfigManager
     * reads them).
     */
    public void onPrivacyAgreed(Context context) {
        SignatureUtils.init(context.getApplicationContext(), AppInfo2.getAppType());
        ParamManager.getInstance().fetch(context.getApplicationContext());
    }

    public void init(Context context, Application application) {
        this.application = application;
        initRequestConfig(context, AppInfo2.getApiEnv());
    }

    /**
     * Runs once per process, after init.
     */
    public void initServices(Application application) {
        if (servicesStarted) {
            return;
        }
        servicesStarted = true;
        this.application = application;
    }

    public void setReloadCallback(ReloadCallback reloadCallback) {
        this.reloadCallback = reloadCallback;
    }

    /**
     * A web page asks the app to reload its data; the main screen's callback decides how.
     */
    public void reload(Context context, JsReloadListener listener) {
        if (reloadCallback != null) {
            reloadCallback.onReload(context, listener);
        }
    }

    /**
     * The user changed (a login ended): the main screen's callback reloads the app's data.
     */
    public void refresh() {
        if (reloadCallback != null && application != null) {
            reloadCallback.onReload(application, null);
        }
    }
}
