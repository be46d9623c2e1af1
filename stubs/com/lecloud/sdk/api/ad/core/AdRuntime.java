// Stand-in for the LeCloud SDK's ad runtime environment (com.lecloud.sdk.api.ad.core.AdRuntime): its ad context with the config helper; nothing is configured here.
package com.lecloud.sdk.api.ad.core;

import android.content.Context;

public final class AdRuntime {
    private static final AdRuntime ENV = new AdRuntime();
    private final AdContext adContext = new AdContext();

    public static AdRuntime getEnv() {
        return ENV;
    }

    public AdContext getAdContext() {
        return adContext;
    }

    public static final class AdContext {
        private Context context;
        private final ConfigHelper configHelper = new ConfigHelper();

        public Context getContext() {
            return context;
        }

        public ConfigHelper getConfigHelper() {
            return configHelper;
        }
    }

    public static final class ConfigHelper {
        private final LetvAd letvAd = new LetvAd();

        public LetvAd getLetvAd() {
            return letvAd;
        }
    }

    public static final class LetvAd {
        private boolean asCanVv;

        public boolean isAs_can_vv() {
            return asCanVv;
        }
    }
}
