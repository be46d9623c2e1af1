/*
 * Copies resource ids from the module's R into public static final int fields, grouped in nested
 * classes, so callers write ResourceIds.IdRes.webView where they would write R.id.webView. Each
 * field is set from the R field of the same name and type, so both hold the same number, and a
 * renamed or deleted resource stops this file from compiling until it is changed here too. Several
 * names appear in more than one group: Color2 and ColorIds, DrawableRes2, drawable and
 * DrawableIds, StringIds and string, and AnimIds and anim. Each copy holds the same id.
 */
package com.evdanix.video;

import com.evdanix.video.R;

/**
 * The module's R under another name: each nested class names the app's resources its files read.
 */
public final class ResourceIds {

    /**
     * Colour resource ids, not colour values: resolve them with ContextCompat.getColor before
     * passing them to setTextColor, which takes a colour int.
     */
    public static final class Color2 {
        /**
         * If R's fields are compile-time constants, these are too, and javac copies the number
         * into callers. Otherwise each value is read when its nested class is first initialised
         * and cannot be used as a switch case label.
         */
        public static final int navigat_title_sel_tv_color = R.color.navigat_title_sel_tv_color;
        /**
         * The module's R.color.white, a different resource and id from android.R.color.white.
         */
        public static final int white = R.color.white;
        /**
         * Same value as ColorIds.download_video_ing_numtv_color, since both read this R field.
         */
        public static final int download_video_ing_numtv_color = R.color.download_video_ing_numtv_color;
        public static final int navigat_title_nor_tv_color = R.color.navigat_title_nor_tv_color;
        public static final int pop_down_videoname_weikan_tv = R.color.pop_down_videoname_weikan_tv;
        public static final int pop_down_videoname_yikan_tv = R.color.pop_down_videoname_yikan_tv;
        /**
         * The module's own transparent colour, distinct from android.R.color.transparent.
         */
        public static final int transparent = R.color.transparent;
        /**
         * video_bottom, video_state_dowing_bg and video_state_yilixian_bg also appear in ColorIds
         * with the same values.
         */
        public static final int video_bottom = R.color.video_bottom;
        public static final int video_complain_wordsize_color = R.color.video_complain_wordsize_color;
        public static final int video_state_dowing_bg = R.color.video_state_dowing_bg;
        public static final int video_state_yilixian_bg = R.color.video_state_yilixian_bg;
    }

    /**
     * View ids. The class shares its simple name with androidx.annotation.IdRes, so a file that
     * needs both must write one of them fully qualified.
     */
    public static final class IdRes {
        /**
         * findViewById returns null when the inflated layout has no view with the id, so each
         * field only works against a layout that declares it.
         */
        public static final int gesture_iv_player_volume = R.id.gesture_iv_player_volume;
        public static final int gesture_iv_progress = R.id.gesture_iv_progress;
        public static final int gesture_light_layout = R.id.gesture_light_layout;
        public static final int gesture_progress_layout = R.id.gesture_progress_layout;
        public static final int gesture_volume_layout = R.id.gesture_volume_layout;
        public static final int geture_tv_light_percentage = R.id.geture_tv_light_percentage;
        public static final int geture_tv_progress_time = R.id.geture_tv_progress_time;
        public static final int geture_tv_volume_percentage = R.id.geture_tv_volume_percentage;
        /**
         * An id used in several layouts is still one R.id value, so one field here serves every
         * layout that uses it; which view is found depends on the tree searched.
         */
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
        public static final int answerqusetion_ll_loading = R.id.answerqusetion_ll_loading;
        public static final int answerqusetion_web = R.id.answerqusetion_web;
        public static final int cache_size_text = R.id.cache_size_text;
        public static final int complain_close = R.id.complain_close;
        public static final int complain_content = R.id.complain_content;
        public static final int complain_fl_ext = R.id.complain_fl_ext;
        public static final int complain_phone = R.id.complain_phone;
        public static final int complain_root_layout = R.id.complain_root_layout;
        public static final int complain_submit = R.id.complain_submit;
        public static final int complain_wordsize = R.id.complain_wordsize;
        public static final int conn_error_img = R.id.conn_error_img;
        /**
         * controlbar and controlbar_top are separate ids, so each finds only its own view.
         */
        public static final int controlbar = R.id.controlbar;
        public static final int controlbar_top = R.id.controlbar_top;
        public static final int delete = R.id.delete;
        public static final int dialog_alert_left = R.id.dialog_alert_left;
        public static final int dialog_alert_right = R.id.dialog_alert_right;
        public static final int download_loading_num = R.id.download_loading_num;
        public static final int download_pro = R.id.download_pro;
        /**
         * download_stop_rl and download_stop_rl_c are two different ids despite the shared prefix.
         */
        public static final int download_stop_rl = R.id.download_stop_rl;
        public static final int download_stop_rl_c = R.id.download_stop_rl_c;
        public static final int edit_ll = R.id.edit_ll;
        public static final int error = R.id.error;
        public static final int fl_div = R.id.fl_div;
        public static final int fl_function = R.id.fl_function;
        public static final int foot_progress = R.id.foot_progress;
        public static final int itemImage = R.id.itemImage;
        public static final int itemImageState = R.id.itemImageState;
        public static final int iv_allselected = R.id.iv_allselected;
        public static final int iv_back = R.id.iv_back;
        public static final int iv_cahcelv_itemImage = R.id.iv_cahcelv_itemImage;
        public static final int iv_cahcelv_itemSelect = R.id.iv_cahcelv_itemSelect;
        public static final int iv_newhascacheitem_video = R.id.iv_newhascacheitem_video;
        public static final int iv_notnet = R.id.iv_notnet;
        public static final int iv_padding_point = R.id.iv_padding_point;
        public static final int iv_paddingline = R.id.iv_paddingline;
        public static final int iv_play = R.id.iv_play;
        public static final int iv_show = R.id.iv_show;
        public static final int iv_show_chapter = R.id.iv_show_chapter;
        public static final int iv_video_state_1 = R.id.iv_video_state_1;
        public static final int iv_videobar_show_first = R.id.iv_videobar_show_first;
        public static final int iv_videolist_point = R.id.iv_videolist_point;
        public static final int iv_videolistnonet = R.id.iv_videolistnonet;
        public static final int iv_videoshare = R.id.iv_videoshare;
        public static final int linetop = R.id.linetop;
        public static final int listView_fullscreen = R.id.listView_fullscreen;
        public static final int ll_bottom = R.id.ll_bottom;
        public static final int loading = R.id.loading;
        public static final int lv_download_video = R.id.lv_download_video;
        public static final int lv_new_video = R.id.lv_new_video;
        public static final int lv_newcache = R.id.lv_newcache;
        public static final int lv_video = R.id.lv_video;
        public static final int no_video_cache_ll = R.id.no_video_cache_ll;
        /**
         * Names are copied letter for letter from R.id, so each field can be checked against its
         * layout by name.
         */
        public static final int pdfView = R.id.pdfView;
        public static final int play_cache_all_rl = R.id.play_cache_all_rl;
        public static final int po_down_hcgl = R.id.po_down_hcgl;
        public static final int pop_close_fl = R.id.pop_close_fl;
        public static final int pop_concel_tv = R.id.pop_concel_tv;
        public static final int pop_confirm_tv = R.id.pop_confirm_tv;
        public static final int pop_down_bar_title = R.id.pop_down_bar_title;
        public static final int pop_down_choosepath_tv = R.id.pop_down_choosepath_tv;
        public static final int pop_down_num_tv = R.id.pop_down_num_tv;
        public static final int pop_force_share_land_btn = R.id.pop_force_share_land_btn;
        public static final int pop_force_share_land_rl = R.id.pop_force_share_land_rl;
        public static final int pop_force_share_port_btn = R.id.pop_force_share_port_btn;
        public static final int pop_force_share_port_rl = R.id.pop_force_share_port_rl;
        public static final int rc_contentNavigator = R.id.rc_contentNavigator;
        public static final int rl_ad = R.id.rl_ad;
        public static final int rl_adclose = R.id.rl_adclose;
        public static final int rl_addnewvideo = R.id.rl_addnewvideo;
        public static final int rl_all = R.id.rl_all;
        public static final int rl_delete = R.id.rl_delete;
        public static final int rl_more = R.id.rl_more;
        public static final int rl_select_all = R.id.rl_select_all;
        public static final int rl_share_top = R.id.rl_share_top;
        public static final int rl_video_play = R.id.rl_video_play;
        public static final int rl_videoplayall = R.id.rl_videoplayall;
        public static final int rl_xuanfu = R.id.rl_xuanfu;
        public static final int runoff_content = R.id.runoff_content;
        public static final int runoff_title = R.id.runoff_title;
        public static final int rv_functionpop = R.id.rv_functionpop;
        public static final int sb = R.id.sb;
        public static final int sd_ad = R.id.sd_ad;
        public static final int select_all = R.id.select_all;
        public static final int show_liebiao = R.id.show_liebiao;
        public static final int sv = R.id.sv;
        public static final int sv_functionitem = R.id.sv_functionitem;
        public static final int sv_xn = R.id.sv_xn;
        /**
         * Two separate ids, one for each of the two time texts.
         */
        public static final int time_current = R.id.time_current;
        public static final int time_total = R.id.time_total;
        /**
         * The three tv_cachelv_ ids are distinct, so each view in a row needs its own lookup.
         */
        public static final int tv_cachelv_number = R.id.tv_cachelv_number;
        public static final int tv_cachelv_size = R.id.tv_cachelv_size;
        public static final int tv_cachelv_title = R.id.tv_cachelv_title;
        public static final int tv_dialog_cancel = R.id.tv_dialog_cancel;
        public static final int tv_dialog_ok = R.id.tv_dialog_ok;
        public static final int tv_download_size = R.id.tv_download_size;
        public static final int tv_download_speed = R.id.tv_download_speed;
        public static final int tv_download_title = R.id.tv_download_title;
        public static final int tv_fail = R.id.tv_fail;
        public static final int tv_function = R.id.tv_function;
        public static final int tv_goon = R.id.tv_goon;
        public static final int tv_item = R.id.tv_item;
        public static final int tv_newhascacheitem_title = R.id.tv_newhascacheitem_title;
        public static final int tv_newhascacheitem_video = R.id.tv_newhascacheitem_video;
        public static final int tv_show = R.id.tv_show;
        public static final int tv_show_downloadCacheState = R.id.tv_show_downloadCacheState;
        public static final int tv_show_videoCacheState = R.id.tv_show_videoCacheState;
        public static final int tv_show_videotitle = R.id.tv_show_videotitle;
        public static final int tv_space_phone1 = R.id.tv_space_phone1;
        public static final int tv_space_sd1 = R.id.tv_space_sd1;
        public static final int tv_title_downloaded_num = R.id.tv_title_downloaded_num;
        public static final int tv_video_title = R.id.tv_video_title;
        public static final int tv_videoitem_size = R.id.tv_videoitem_size;
        public static final int tv_videolist_pernum = R.id.tv_videolist_pernum;
        public static final int tv_videolist_progress = R.id.tv_videolist_progress;
        public static final int tv_videolist_timelength = R.id.tv_videolist_timelength;
        public static final int tv_whereStudy = R.id.tv_whereStudy;
        public static final int tv_wifistate = R.id.tv_wifistate;
        public static final int videoContainer = R.id.videoContainer;
        public static final int viewPager = R.id.viewPager;
        public static final int webView = R.id.webView;
    }

    /**
     * Layout ids for inflating; activity_playcachevideo is not here but only in the lowercase
     * layout class below.
     */
    public static final class LayoutIds {
        public static final int activity_qqchat = R.layout.activity_qqchat;
        public static final int activity_show_cache_lecture = R.layout.activity_show_cache_lecture;
        public static final int item_definition = R.layout.item_definition;
        public static final int pop_up_definition = R.layout.pop_up_definition;
        public static final int activity_newcache = R.layout.activity_newcache;
        public static final int activity_newhascache = R.layout.activity_newhascache;
        public static final int activity_videoplay = R.layout.activity_videoplay;
        public static final int activity_web_lecture = R.layout.activity_web_lecture;
        public static final int dialog_alert = R.layout.dialog_alert;
        public static final int dialog_cacheactdelete = R.layout.dialog_cacheactdelete;
        public static final int dialog_choose_path = R.layout.dialog_choose_path;
        public static final int dialog_choose_runoff = R.layout.dialog_choose_runoff;
        public static final int dialog_gotoshare = R.layout.dialog_gotoshare;
        public static final int dialog_loading_process = R.layout.dialog_loading_process;
        public static final int download_lv_item = R.layout.download_lv_item;
        public static final int download_pop = R.layout.download_pop;
        public static final int download_title_lv_item = R.layout.download_title_lv_item;
        public static final int item_cachelv = R.layout.item_cachelv;
        public static final int item_functionmore = R.layout.item_functionmore;
        public static final int item_newhascache_title = R.layout.item_newhascache_title;
        public static final int item_newhascachevideo = R.layout.item_newhascachevideo;
        public static final int lv_videopager_item = R.layout.lv_videopager_item;
        public static final int pop_complain = R.layout.pop_complain;
        public static final int pop_force_share = R.layout.pop_force_share;
        public static final int popup_function = R.layout.popup_function;
        public static final int video_lv_item = R.layout.video_lv_item;
        public static final int video_title_lv_item = R.layout.video_title_lv_item;
        public static final int videopager_title_lv_item = R.layout.videopager_title_lv_item;
        public static final int view_contentnavigat_item = R.layout.view_contentnavigat_item;
        /**
         * viewpager_video and viewpager_video2 are separate layouts with separate ids.
         */
        public static final int viewpager_answerquestion = R.layout.viewpager_answerquestion;
        public static final int viewpager_lecture = R.layout.viewpager_lecture;
        public static final int viewpager_video = R.layout.viewpager_video;
        public static final int viewpager_video2 = R.layout.viewpager_video2;
    }

    /**
     * String ids; getString resolves them for the current locale. ssx_no_net also appears, with
     * the same value, in the lowercase string class.
     */
    public static final class StringIds {
        public static final int allow234_warn = R.string.allow234_warn;
        public static final int allow234_warn2 = R.string.allow234_warn2;
        public static final int connect_break = R.string.connect_break;
        public static final int ssx_no_net = R.string.ssx_no_net;
        public static final int allow234_warn4 = R.string.allow234_warn4;
        public static final int app_name = R.string.app_name;
        public static final int cache_size_less_500 = R.string.cache_size_less_500;
        public static final int cache_video_down = R.string.cache_video_down;
        public static final int cache_video_exception = R.string.cache_video_exception;
        public static final int cache_video_exits = R.string.cache_video_exits;
        public static final int default_share_text = R.string.default_share_text;
        public static final int video_complain_hint_down = R.string.video_complain_hint_down;
        public static final int video_complain_hint_video = R.string.video_complain_hint_video;
        public static final int video_complain_submit_countmax_toast = R.string.video_complain_submit_countmax_toast;
        public static final int video_complain_submit_sucess = R.string.video_complain_submit_sucess;
        public static final int video_vip_course_pop_content = R.string.video_vip_course_pop_content;
        public static final int video_vip_course_pop_no = R.string.video_vip_course_pop_no;
        public static final int video_vip_course_pop_title = R.string.video_vip_course_pop_title;
        public static final int video_vip_course_pop_yes = R.string.video_vip_course_pop_yes;
    }

    /**
     * Style ids; MyDialog, MyDialog1 and MyDialog2 are three separate styles with distinct ids.
     */
    public static final class StyleRes {
        public static final int videopopupAnimation = R.style.videopopupAnimation;
        public static final int popupAnimation = R.style.popupAnimation;
        public static final int topPopupAnimation = R.style.topPopupAnimation;
        public static final int MyDialog = R.style.MyDialog;
        public static final int MyDialog1 = R.style.MyDialog1;
        public static final int MyDialog2 = R.style.MyDialog2;
    }

    /**
     * Animation ids, as taken by AnimationUtils.loadAnimation or overridePendingTransition;
     * video_set also appears in the lowercase anim class.
     */
    public static final class AnimIds {
        public static final int slide_bottom_in = R.anim.slide_bottom_in;
        public static final int slide_bttom_out = R.anim.slide_bttom_out;
        public static final int slide_top_in = R.anim.slide_top_in;
        public static final int slide_top_out = R.anim.slide_top_out;
        public static final int alpha_hide = R.anim.alpha_hide;
        public static final int alpha_show = R.anim.alpha_show;
        public static final int push_left_in = R.anim.push_left_in;
        public static final int push_left_out = R.anim.push_left_out;
        public static final int push_right_in = R.anim.push_right_in;
        public static final int push_right_out = R.anim.push_right_out;
        public static final int video_set = R.anim.video_set;
        public static final int xn_scale = R.anim.xn_scale;
    }

    /**
     * Drawable ids. The first six entries also appear, with the same values, in the lowercase
     * drawable class, and xiazai_1_3x and xiazai_2_3x also appear in DrawableIds.
     */
    public static final class DrawableRes2 {
        public static final int fullscreen_normal = R.drawable.fullscreen_normal;
        public static final int video_narrow_normal = R.drawable.video_narrow_normal;
        public static final int video_player_pause = R.drawable.video_player_pause;
        public static final int video_player_play = R.drawable.video_player_play;
        public static final int video_ssx_player_backward = R.drawable.video_ssx_player_backward;
        public static final int video_ssx_player_forward = R.drawable.video_ssx_player_forward;
        public static final int video_ssx_player_silence = R.drawable.video_ssx_player_silence;
        public static final int video_ssx_player_volume = R.drawable.video_ssx_player_volume;
        public static final int cache_state_bg = R.drawable.cache_state_bg;
        public static final int cache_state_dowing_bg = R.drawable.cache_state_dowing_bg;
        public static final int dquancuan_13x = R.drawable.dquancuan_13x;
        public static final int dquancuan_23x = R.drawable.dquancuan_23x;
        public static final int ic_launcher = R.drawable.ic_launcher;
        public static final int kchc_1_3x = R.drawable.kchc_1_3x;
        public static final int kchc_2_3x = R.drawable.kchc_2_3x;
        public static final int ssx_video = R.drawable.ssx_video;
        public static final int video_bofang2x = R.drawable.video_bofang2x;
        public static final int xiazai_1_3x = R.drawable.xiazai_1_3x;
        public static final int xiazai_2_3x = R.drawable.xiazai_2_3x;
        public static final int yilixian2x = R.drawable.yilixian2x;
    }

    /**
     * The first four names repeat Color2's fields with the same values; the three
     * videolist_section_ colours appear only here.
     */
    public static final class ColorIds {
        public static final int download_video_ing_numtv_color = R.color.download_video_ing_numtv_color;
        public static final int video_bottom = R.color.video_bottom;
        public static final int video_state_dowing_bg = R.color.video_state_dowing_bg;
        public static final int video_state_yilixian_bg = R.color.video_state_yilixian_bg;
        public static final int videolist_section_name_ing_tv_color = R.color.videolist_section_name_ing_tv_color;
        public static final int videolist_section_name_tv_color = R.color.videolist_section_name_tv_color;
        public static final int videolist_section_shiting_tv_color = R.color.videolist_section_shiting_tv_color;
    }

    /**
     * The lowercase classes drawable, layout, string and anim use R's own nested class names, so
     * ResourceIds.drawable.video_player_play reads like R.drawable.video_player_play, and
     * switching between the two changes only the outer name.
     */
    public static final class drawable {
        public static final int video_player_pause = R.drawable.video_player_pause;
        public static final int video_player_play = R.drawable.video_player_play;
        public static final int video_ssx_player_backward = R.drawable.video_ssx_player_backward;
        public static final int video_ssx_player_forward = R.drawable.video_ssx_player_forward;
        public static final int video_ssx_player_silence = R.drawable.video_ssx_player_silence;
        public static final int video_ssx_player_volume = R.drawable.video_ssx_player_volume;
    }

    /**
     * The only place in this class that holds activity_playcachevideo.
     */
    public static final class layout {
        public static final int activity_playcachevideo = R.layout.activity_playcachevideo;
    }

    /**
     * Same value as StringIds.ssx_no_net.
     */
    public static final class string {
        public static final int ssx_no_net = R.string.ssx_no_net;
    }

    /**
     * Same value as AnimIds.video_set.
     */
    public static final class anim {
        public static final int video_set = R.anim.video_set;
    }

    /**
     * xiazai_4_3x appears only here; the other two repeat DrawableRes2's values.
     */
    public static final class DrawableIds {
        public static final int xiazai_1_3x = R.drawable.xiazai_1_3x;
        public static final int xiazai_2_3x = R.drawable.xiazai_2_3x;
        public static final int xiazai_4_3x = R.drawable.xiazai_4_3x;
    }
}
