/*
 * Holds global flags built through Builder and published with setInstance; getInstance returns
 * null until setInstance runs. The constructor copies each Builder field, so later Builder changes
 * do not reach a built config.
 */
package com.evdanix.config;

public class AppConfig {

    private static AppConfig instance;

    public boolean enabled = true;

    public boolean debug = false;

    public boolean logToFile = true;

    public String buildType = "release";

    public boolean reportEnabled = true;

    public AppConfig(Builder builder) {
        this.debug = builder.debug;
        this.enabled = builder.enabled;
        this.logToFile = builder.logToFile;
        this.buildType = builder.buildType;
        this.reportEnabled = builder.reportEnabled;
    }

    public static synchronized AppConfig getInstance() {
        return instance;
    }

    public static void setInstance(AppConfig appConfig) {
        instance = appConfig;
    }


    public static class Builder extends ConfigBuilder {
        private boolean enabled = true;

        private boolean debug = false;

        public boolean logToFile = true;

        public String buildType =   "release";

        /**
         * Has no setter, so set this public field directly before build.
         */
        public boolean reportEnabled = true;

        public Builder() {
        }

        @Override
        public ConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @Override
        public ConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        @Override
        public ConfigBuilder setLogToFile(boolean logToFile) {
            this.logToFile = logToFile;
            return this;
        }

        /**
         * Not part of ConfigBuilder, so it is reachable only through an AppConfig.Builder
         * reference.
         */
        public ConfigBuilder setBuildType(String buildType) {
            this.buildType = buildType;
            return this;
        }

        @Override
        public AppConfig build() {
            return new AppConfig(this);
        }
    }
}
