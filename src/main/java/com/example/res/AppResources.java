package com.example.res;

import com.evdanix.ssx.app_ssx.R;

/**
 * The older question bank's R under another name: each nested class names the app's resources
 * its files read.
 */
public final class AppResources {

    public static final class AttrRes {
        public static final int waveViewStyle = R.attr.waveViewStyle;
    }

    public static final class ColorRes {
        public static final int cirlce3 = R.color.cirlce3;
        public static final int olqbank_light_blue2 = R.color.olqbank_light_blue2;
        public static final int olqbank_line_normal = R.color.olqbank_line_normal;
        public static final int olqbank_night_background = R.color.olqbank_night_background;
        public static final int olqbank_tab_background = R.color.olqbank_tab_background;
        public static final int olqbank_text2_color_night = R.color.olqbank_text2_color_night;
        public static final int olqbank_text3_color_night = R.color.olqbank_text3_color_night;
        public static final int olqbank_wavesview_background = R.color.olqbank_wavesview_background;
        public static final int olqbank_white = R.color.olqbank_white;
        public static final int orange = R.color.orange;
        public static final int transparent = R.color.transparent;
    }

    public static final class DimenRes {
        public static final int image_size_1dp = R.dimen.image_size_1dp;
        public static final int tiiku_category_height = R.dimen.tiiku_category_height;
        public static final int tiiku_category_text_size = R.dimen.tiiku_category_text_size;
        public static final int tiiku_category_width = R.dimen.tiiku_category_width;
    }

    public static final class DrawableIds {
        public static final int card_paper_gv_select = R.drawable.card_paper_gv_select;
        public static final int readypaper_gv_noselect = R.drawable.readypaper_gv_noselect;
        public static final int readypaper_gv_noselect_night = R.drawable.readypaper_gv_noselect_night;
        public static final int readypaper_gv_select_night = R.drawable.readypaper_gv_select_night;
        public static final int readypaper_gv_selectright = R.drawable.readypaper_gv_selectright;
        public static final int readypaper_gv_selectright_night = R.drawable.readypaper_gv_selectright_night;
    }

    public static final class IdRes {
        public static final int ready_gvtxt = R.id.ready_gvtxt;
        public static final int ready_rebg = R.id.ready_rebg;
        public static final int tv_olqbank_accuracy = R.id.tv_olqbank_accuracy;
        public static final int tv_olqbank_paper_status = R.id.tv_olqbank_paper_status;
        public static final int tv_show = R.id.tv_show;
    }

    public static final class LayoutIds {
        public static final int dialog_loading_process = R.layout.dialog_loading_process;
        public static final int item_olqbank_home_chapter_paper = R.layout.item_olqbank_home_chapter_paper;
        public static final int olqbank_progress_dialog = R.layout.olqbank_progress_dialog;
        public static final int pop_paper_gvitem = R.layout.pop_paper_gvitem;
        public static final int video_button = R.layout.video_button;
        public static final int video_seekbar = R.layout.video_seekbar;
    }

    public static final class OlqbankResources {
        /** The skus whose question bank database ships in assets, with their names and versions. */
        public static final int olqbank_sku = R.array.olqbank_sku;
        public static final int olqbank_sku_name = R.array.olqbank_sku_name;
        public static final int olqbank_db_version = R.array.olqbank_db_version;
    }

    public static final class StringRes {
        public static final int string_tiiku_category_comprehensive = R.string.string_tiiku_category_comprehensive;
        public static final int string_tiiku_category_comprehensive_title = R.string.string_tiiku_category_comprehensive_title;
        public static final int string_tiiku_category_judge = R.string.string_tiiku_category_judge;
        public static final int string_tiiku_category_judge_title = R.string.string_tiiku_category_judge_title;
        public static final int string_tiiku_category_multiple = R.string.string_tiiku_category_multiple;
        public static final int string_tiiku_category_multiple_title = R.string.string_tiiku_category_multiple_title;
        public static final int string_tiiku_category_single = R.string.string_tiiku_category_single;
        public static final int string_tiiku_category_single_title = R.string.string_tiiku_category_single_title;
    }

    public static final class StyleRes {
        public static final int ActionSheetDialogStyle = R.style.ActionSheetDialogStyle;
        public static final int MyDialog1 = R.style.MyDialog1;
    }

    public static final class StyleableRes {
        public static final int[] WaveView = R.styleable.WaveView;
        public static final int WaveView_progress = R.styleable.WaveView_progress;
    }

    public static final class array {
        public static final int olqbank_testing_num = R.array.olqbank_testing_num;
    }

    public static final class color {
        public static final int olqbank_line_normal = R.color.olqbank_line_normal;
        public static final int olqbank_text2_color_night = R.color.olqbank_text2_color_night;
        public static final int olqbank_white = R.color.olqbank_white;
        public static final int transparent = R.color.transparent;
    }

    public static final class drawable {
        public static final int readypaper_gv_noselect = R.drawable.readypaper_gv_noselect;
        public static final int readypaper_gv_noselect_night = R.drawable.readypaper_gv_noselect_night;
        public static final int readypaper_gv_select = R.drawable.readypaper_gv_select;
        public static final int readypaper_gv_select_night = R.drawable.readypaper_gv_select_night;
        public static final int readypaper_gv_selectright = R.drawable.readypaper_gv_selectright;
        public static final int readypaper_gv_selectright_night = R.drawable.readypaper_gv_selectright_night;
    }

    public static final class id {
        public static final int line_bottom = R.id.line_bottom;
        public static final int ready_gvtxt = R.id.ready_gvtxt;
        public static final int ready_rebg = R.id.ready_rebg;
        public static final int tv_diamond_num = R.id.tv_diamond_num;
        public static final int tv_forecast_score = R.id.tv_forecast_score;
        public static final int tv_forecast_topic_type = R.id.tv_forecast_topic_type;
        public static final int tv_olqbank_paper_name = R.id.tv_olqbank_paper_name;
        public static final int tv_olqbank_status = R.id.tv_olqbank_status;
        public static final int tv_olqbank_time = R.id.tv_olqbank_time;
        public static final int tv_olqbank_title_num = R.id.tv_olqbank_title_num;
        public static final int tv_testing_name = R.id.tv_testing_name;
        public static final int tv_testing_num = R.id.tv_testing_num;
    }

    public static final class layout {
        public static final int item_olqbank_home_testing = R.layout.item_olqbank_home_testing;
        public static final int item_olqbank_home_topic = R.layout.item_olqbank_home_topic;
        public static final int pop_paper_gvitem = R.layout.pop_paper_gvitem;
    }
}
