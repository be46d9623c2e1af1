/*
 * Re-exports resource ids of the app's R in nested classes, so the online question bank's code can
 * read layouts, views, strings, colors and drawables through one class of its own. Each field
 * holds the same int as its R counterpart, so inflating, finding or resolving through either name
 * gives the same resource. The lowercase id and string classes copy R's own nested names, while
 * the others group resources by kind under longer names.
 */
package com.evdanix.online_qbank;

import com.evdanix.ssx.app_ssx.R;

/**
 * The online question bank's R under another name: each nested class names the app's resources
 * its files read.
 */
public final class OnlineQbankResources {

    /**
     * Layout ids for inflating the bank's screens, list items, popups and dialogs; pass them
     * wherever an R.layout id would go.
     */
    public static final class LayoutResources {
        public static final int item_online_qbank_home_testing = R.layout.item_online_qbank_home_testing;
        public static final int online_qbank_yindao = R.layout.online_qbank_yindao;
        public static final int collectpaper_item = R.layout.collectpaper_item;
        public static final int online_qbank_title_item = R.layout.online_qbank_title_item;
        public static final int online_qbank_title_popwindow = R.layout.online_qbank_title_popwindow;
        public static final int error_jl_right_pager = R.layout.error_jl_right_pager;
        public static final int online_user_novip_layout = R.layout.online_user_novip_layout;
        public static final int activity_olqban_collect = R.layout.activity_olqban_collect;
        public static final int online_fragment_collectpaper = R.layout.online_fragment_collectpaper;
        public static final int activity_no_finish = R.layout.activity_no_finish;
        public static final int activity_online_qbankhome = R.layout.activity_online_qbankhome;
        public static final int fragment_online_qbank_homework_list = R.layout.fragment_online_qbank_homework_list;
        public static final int item_homework_list = R.layout.item_homework_list;
        public static final int online_download_dialog = R.layout.online_download_dialog;
        public static final int online_qbank_menu_popwindow = R.layout.online_qbank_menu_popwindow;
        public static final int online_qbank_homeworikitem = R.layout.online_qbank_homeworikitem;
        public static final int activity_online_qbankhomeworkpaperlist = R.layout.activity_online_qbankhomeworkpaperlist;
    }

    /**
     * Named as R.id is, so a reference written as id.x reads like the R form and finds the same
     * view.
     */
    public static final class id {
        public static final int image = R.id.image;
        public static final int online_qbank_title_layout = R.id.online_qbank_title_layout;
        public static final int online_title_list = R.id.online_title_list;
        public static final int title_pop = R.id.title_pop;
        public static final int title_subject_name = R.id.title_subject_name;
        /**
         * Same R.id value as IdResources.jump_xiaoneng; either name finds the same view.
         */
        public static final int jump_xiaoneng = R.id.jump_xiaoneng;
        /**
         * Same R.id value as IdResources.lv_olqbank_homeworklist.
         */
        public static final int lv_olqbank_homeworklist = R.id.lv_olqbank_homeworklist;
        public static final int nofinish = R.id.nofinish;
        public static final int wrong = R.id.wrong;
        public static final int collection = R.id.collection;
        public static final int online_pop_menu_layout = R.id.online_pop_menu_layout;
        public static final int online_pop_menu_layout_parent = R.id.online_pop_menu_layout_parent;
        public static final int online_tv_title = R.id.online_tv_title;
        public static final int online_tv_message = R.id.online_tv_message;
        public static final int online_tv_cancel = R.id.online_tv_cancel;
        public static final int online_tv_download = R.id.online_tv_download;
        public static final int online_horizontal_line = R.id.online_horizontal_line;
        public static final int online_vertical_line = R.id.online_vertical_line;
        public static final int online_pb_loading = R.id.online_pb_loading;
    }

    /**
     * String resource ids, not text: resolve them with getString or pass them to setText(int).
     */
    public static final class StringResources {
        public static final int download = R.string.download;
        public static final int downloadcontent = R.string.downloadcontent;
        public static final int update = R.string.update;
        public static final int updatecontent = R.string.updatecontent;
        public static final int downloading = R.string.downloading;
        public static final int updateing = R.string.updateing;
        public static final int download_finish = R.string.download_finish;
        public static final int parseing = R.string.parseing;
    }

    /**
     * Also string ids, kept apart from StringResources under R's own lowercase name.
     */
    public static final class string {
        public static final int next_special_subject = R.string.next_special_subject;
        public static final int online_tishi = R.string.online_tishi;
    }

    /**
     * Color resource ids, not ARGB values. A setTextColor(int) given one of these directly paints
     * the id's bits as a color, so resolve it through the resources first.
     */
    public static final class ColorResources {
        public static final int olqbank_menu_item_text = R.color.olqbank_menu_item_text;
        public static final int olqbank_circle_text = R.color.olqbank_circle_text;
        public static final int online_white = R.color.online_white;
        public static final int orange = R.color.orange;
        public static final int qbank_main_color = R.color.qbank_main_color;
        public static final int olqbank_text3_color = R.color.olqbank_text3_color;
    }

    /**
     * View ids again under a longer name. findViewById with one of these returns null unless the
     * view is in the hierarchy being searched.
     */
    public static final class IdResources {
        public static final int title_values = R.id.title_values;
        public static final int error_jl_list = R.id.error_jl_list;
        public static final int jump_xiaoneng = R.id.jump_xiaoneng;
        public static final int ll_layout_show_no = R.id.ll_layout_show_no;
        public static final int online_count = R.id.online_count;
        public static final int tv_show = R.id.tv_show;
        public static final int user_noVip = R.id.user_noVip;
        public static final int userno_vip_webview = R.id.userno_vip_webview;
        public static final int list = R.id.list;
        public static final int online_collect_count = R.id.online_collect_count;
        public static final int layout_action_bar = R.id.layout_action_bar;
        public static final int userno_vip_layout = R.id.userno_vip_layout;
        public static final int online_nofinsh = R.id.online_nofinsh;
        public static final int lv_olqbank_homeworklist = R.id.lv_olqbank_homeworklist;
        public static final int online_homework_item = R.id.online_homework_item;
        public static final int tv_olqbank_count = R.id.tv_olqbank_count;
        public static final int tv_olqbank_paper_name = R.id.tv_olqbank_paper_name;
        public static final int tv_olqbank_status = R.id.tv_olqbank_status;
        public static final int tv_olqbank_status_image = R.id.tv_olqbank_status_image;
        public static final int tv_olqbank_title_num = R.id.tv_olqbank_title_num;
    }

    /**
     * Drawable resource ids, to be passed to setImageResource or resolved through the resources;
     * they are not Drawable objects.
     */
    public static final class DrawableResources {
        public static final int jia = R.drawable.jia;
        public static final int jian = R.drawable.jian;
        public static final int online_dowm = R.drawable.online_dowm;
        public static final int online_up = R.drawable.online_up;
        public static final int olqbank_paper = R.drawable.olqbank_paper;
        public static final int olqbank_paper_null = R.drawable.olqbank_paper_null;
    }
}
