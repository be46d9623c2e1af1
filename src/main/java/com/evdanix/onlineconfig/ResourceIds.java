/*
 * Groups fixed integer resource identifiers into nested classes by kind: layouts, views,
 * drawables, a set under ConfigIds, and strings. Each value is a compile-time constant. Code that
 * reads one gets the number copied in when it is compiled, so a changed value here takes effect
 * there only after that code is rebuilt. Nothing here checks a number against any resource table.
 * Each value is used exactly as written, so it must match the ids of the app that uses it, or
 * lookups will reach the wrong resource or none.
 */
package com.evdanix.onlineconfig;

public final class ResourceIds {

    public final static class LayoutIds {

        public static final int online_update_notification = 2130969013;

        public static final int online_update_dialog = 2130969012;
    }

    public static final class ViewIds {

        public static final int online_update_notification_icon = 2131757006;

        public static final int online_update_notification_appname = 2131757007;

        public static final int online_update_notification_progress = 2131757008;

        public static final int online_tv_title = 2131756982;

        public static final int online_vertical_line = 2131756986;

        public static final int online_tv_cancel = 2131756989;

        public static final int online_tv_download = 2131756990;

        public static final int online_horizontal_line = 2131756984;

        public static final int online_ll_button = 2131756981;
    }

    public static final class DrawableIds {

        public static final int shape_online_update_background = 2130839064;

        public static final int online_update_notification_progress_bg = 2130838819;

        public static final int ic_launcher = 2130838165;
    }

    public static final class ConfigIds {

        public static final int online_config_dialog_background = 2131689869;

        public static final int online_config_dialog_title = 2131689872;

        public static final int online_config_dialog_btn_update = 2131689870;

        public static final int online_config_dialog_line = 2131689871;

        public static final int online_config_progress_current = 2131689874;

        public static final int online_config_progress_background = 2131689873;
    }

    public static final class StringIds {

        public static final int online_app_name = 2131297060;

        public static final int downloading = 2131296584;
    }
}
