/*
 * Holds one message text and its time, both as nullable strings. time is kept exactly as given,
 * with no parsing, and as a Serializable class the whole object can be passed as one.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class UserMailDataBean implements Serializable {
    @Nullable
    private String context;//消息
    @Nullable
    private String time;//时间

    @Nullable
    public final String getContext() {
        return this.context;
    }

    @Nullable
    public final String getTime() {
        return this.time;
    }

    public final void setContext(@Nullable String context) {
        this.context = context;
    }

    public final void setTime(@Nullable String time) {
        this.time = time;
    }
}
