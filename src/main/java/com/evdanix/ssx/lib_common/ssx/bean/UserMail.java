/*
 * Wraps a single nullable list of UserMailList entries; the getter returns the stored list, which
 * is null until set.
 */
package com.evdanix.ssx.lib_common.ssx.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class UserMail {
    @Nullable
    private List<UserMailList> mailList;

    @Nullable
    public final List<UserMailList> getMailList() {
        return this.mailList;
    }

    public final void setMailList(@Nullable List<UserMailList> mailList) {
        this.mailList = mailList;
    }
}
