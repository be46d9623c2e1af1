/*
 * Contract for chained config setters; AppConfig.Builder implements it and build yields an
 * AppConfig.
 */
package com.evdanix.config;

public abstract class ConfigBuilder {
    public abstract ConfigBuilder setEnabled(boolean b);

    public abstract AppConfig build();

    public abstract ConfigBuilder setDebug(boolean b);

    public abstract ConfigBuilder setLogToFile(boolean b);
}
