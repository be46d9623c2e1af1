/*
 * Holds immutable settings in one static instance. getConfig returns a default built from a fresh
 * Builder until setConfig replaces it. To change a setting, build a new instance and pass it to
 * setConfig.
 */
package com.evdanix.app.base.config;

/**
 * The older app's build settings, set once at its start: channel, debug, logging and log upload.
 */
public class DuiaAppConfig {
    /**
     * The default has channel "release", with debug, logging and upload all false.
     */
    private static DuiaAppConfig config = new Builder().build();

    public final String channel;
    public final boolean debug;
    public final boolean logEnabled;
    public final boolean uploadEnabled;

    private DuiaAppConfig(Builder builder) {
        channel = builder.channel;
        debug = builder.debug;
        logEnabled = builder.logEnabled;
        uploadEnabled = builder.uploadEnabled;
    }

    public static void setConfig(DuiaAppConfig newConfig) {
        // Replaces the whole instance; callers that kept the old instance keep its values. A null
        // argument is stored as it is.
        config = newConfig;
    }

    public static DuiaAppConfig getConfig() {
        return config;
    }

    public static class Builder {
        private String channel = "release";
        private boolean debug;
        private boolean logEnabled;
        private boolean uploadEnabled;

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setUploadEnabled(boolean uploadEnabled) {
            this.uploadEnabled = uploadEnabled;
            return this;
        }

        public DuiaAppConfig build() {
            return new DuiaAppConfig(this);
        }
    }
}
