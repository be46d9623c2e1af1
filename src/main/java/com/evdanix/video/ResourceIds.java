package com.evdanix.video;

import com.evdanix.video.R;

/**
 * The module's R under another name: each nested class names the app's resources its files read.
 */
public final class ResourceIds {

    public static final class Color2 {
        public static final int navigat_title_sel_tv_color = R.color.navigat_title_sel_tv_color;
        public static final int white = R.color.white;
    }

    public static final class IdRes {
        public static final int gesture_iv_player_volume = R.id.gesture_iv_player_volume;
        public static final int gesture_iv_progress = R.id.gesture_iv_progress;
        public static final int gesture_light_layout = R.id.gesture_light_layout;
        public static final int gesture_progress_layout = R.id.gesture_progress_layout;
        public static final int gesture_volume_layout = R.id.gesture_volume_layout;
        public static final int geture_tv_light_percentage = R.id.geture_tv_light_percentage;
        public static final int geture_tv_progress_time = R.id.geture_tv_progress_time;
        public static final int geture_tv_volume_percentage = R.id.geture_tv_volume_percentage;
        public static final int action_bar_back = R.id.action_bar_back;
        public static final int againbutton = R.id.againbutton;
        public static final int back_title = R.id.back_title;
        public static final int bar_title = R.id.bar_title;
        public static final int cache_webview = R.id.cache_webview;
        public static final int iv_bar_right = R.id.iv_bar_right;
        public static final int iv_divider = R.id.iv_divider;
        public static final int lv = R.id.lv;
        public static final int nonetwork_layout = R.id.nonetwork_layout;
        public static final int rl_right = R.id.rl_right;
        public static final int tv_bar_right = R.id.tv_bar_right;
        public static final int tv_distinct = R.id.tv_distinct;
        public static final int web_qqchat = R.id.web_qqchat;
    }

    public static final class LayoutIds {
        public static final int activity_qqchat = R.layout.activity_qqchat;
        public static final int activity_show_cache_lecture = R.layout.activity_show_cache_lecture;
        public static final int item_definition = R.layout.item_definition;
        public static final int pop_up_definition = R.layout.pop_up_definition;
    }

    public static final class StringIds {
        public static final int allow234_warn = R.string.allow234_warn;
        public static final int allow234_warn2 = R.string.allow234_warn2;
        public static final int connect_break = R.string.connect_break;
        public static final int ssx_no_net = R.string.ssx_no_net;
    }

    public static final class StyleRes {
        public static final int videopopupAnimation = R.style.videopopupAnimation;
    }

    public static final class AnimIds {
        public static final int slide_bottom_in = R.anim.slide_bottom_in;
        public static final int slide_bttom_out = R.anim.slide_bttom_out;
        public static final int slide_top_in = R.anim.slide_top_in;
        public static final int slide_top_out = R.anim.slide_top_out;
    }

    public static final class DrawableRes2 {
        public static final int fullscreen_normal = R.drawable.fullscreen_normal;
        public static final int video_narrow_normal = R.drawable.video_narrow_normal;
        public static final int video_player_pause = R.drawable.video_player_pause;
        public static final int video_player_play = R.drawable.video_player_play;
        public static final int video_ssx_player_backward = R.drawable.video_ssx_player_backward;
        public static final int video_ssx_player_forward = R.drawable.video_ssx_player_forward;
        public static final int video_ssx_player_silence = R.drawable.video_ssx_player_silence;
        public static final int video_ssx_player_volume = R.drawable.video_ssx_player_volume;
    }
}
