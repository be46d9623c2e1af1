package com.evdanix.module_frame.wulivideo;

/** The host's side of the short videos: opening its login screen. */
public interface SmallVideoCallback {
    void toLogin();
}
