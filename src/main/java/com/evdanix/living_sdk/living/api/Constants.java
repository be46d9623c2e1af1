package com.evdanix.living_sdk.living.api;

/**
 * Public room messages the player reacts to: the coupon and the reference course popups.
 */
public class Constants {
    public static final String MSG_YHQ = "yhq";
    public static final String MSG_JC = "jc";
}
