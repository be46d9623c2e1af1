package com.evdanix.module_frame.wulivideo;

/** EventBus event that tells the teacher-says pages what to do (its action). */
public class TSpeakViewControlEvent {
    public static final int TSPEAK_ACTION_NOTIFY_LIST = 1;
    public static final int TSPEAK_ACTION_SHOW_LOGIN_SUCCESS_DIALOG = 2;
    public static final int TSPEAK_ACTION_SHOW_NO_WIFI_DIALOG = 3;

    public int action;
}
