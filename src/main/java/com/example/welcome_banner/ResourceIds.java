/*
 * Holds fixed integer resource identifiers in three nested groups: layouts, view ids and
 * animations. The values are literal numbers, not references to the generated resource class. They
 * match the app's resources only while the build assigns these same numbers, so they must be
 * edited by hand when those resources change.
 */
package com.example.welcome_banner;

public final class ResourceIds {

    /**
     * Layout ids for the banner screen and for the online update dialog and notification.
     */
    public static final class Layout {
			public static final int cet_w_b_activity_welcome_banner = 0x7f040076;
			public static final int online_update_dialog = 0x7f0401b4;
			public static final int online_update_notification = 0x7f0401b5;
    }


    /**
     * View ids, including the scale type names and the views of the update dialog and
     * notification.
     */
    public static final class Id {
			public static final int none = 0x7f100018;
			public static final int center = 0x7f10002c;
			public static final int centerCrop = 0x7f10003b;
			public static final int centerInside = 0x7f10003c;
			public static final int fitCenter = 0x7f10003d;
			public static final int fitEnd = 0x7f10003e;
			public static final int fitStart = 0x7f10003f;
			public static final int fitXY = 0x7f100040;
			public static final int focusCrop = 0x7f100041;
			public static final int cet_activity_welcome_banner_sdv = 0x7f100267;
			public static final int cet_activity_welcome_banner_bt = 0x7f100268;
			public static final int online_update_notification_icon = 0x7f1007ce;
			public static final int online_update_notification_appname = 0x7f1007cf;
			/**
			 * 进度条
			 */
			public static final int online_update_notification_progress = 0x7f1007d0;
			public static final int online_ll_button = 0x7f1007b5;
			public static final int online_tv_title = 0x7f1007b6;
			public static final int online_horizontal_line = 0x7f1007b8;
			public static final int online_vertical_line = 0x7f1007ba;
			public static final int online_tv_cancel = 0x7f1007bd;
			public static final int online_tv_download = 0x7f1007be;
    }

    public static final class Anim {
			public static final int banner_msg_in_anim1 = 0x7f060000;
			public static final int banner_msg_in_anim2 = 0x7f060001;
    }

}
