// Stand-in for GSYVideoPlayer's GSYVideoType (repackaged as com.evdanix.modulevideo; not served):
// the display ratio setting.
package com.evdanix.modulevideo.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;
    public static final int SCREEN_TYPE_FULL = 4;
    public static final int SCREEN_MATCH_FULL = -4;
    public static final int SCREEN_TYPE_18_9 = 6;
    /** The fork's 2:3 (portrait) frame. */
    public static final int SCREEN_TYPE_2_3 = 7;
    public static final int SCREEN_TYPE_CUSTOM = -5;

    private static int TYPE = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return TYPE;
    }

    public static void setShowType(int type) {
        TYPE = type;
    }
}
