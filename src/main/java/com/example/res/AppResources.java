package com.example.res;

import com.evdanix.ssx.app_ssx.R;

/**
 * The older question bank's R under another name: each nested class names the app's resources
 * its files read.
 */
public final class AppResources {

    /**
     * Holds an attribute id, not a value: the current theme has to be resolved to learn what
     * waveViewStyle points at.
     */
    public static final class AttrRes {
        /**
         * An R.attr id, which differs from a styleable index and so cannot be used to read the
         * WaveView TypedArray.
         */
        public static final int waveViewStyle = R.attr.waveViewStyle;
    }

    /**
     * Color ids, which Resources or ContextCompat.getColor turns into an ARGB int; setTextColor
     * and setBackgroundColor take that int, not the id itself.
     */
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
        public static final int olqbank_menu_item_text = R.color.olqbank_menu_item_text;
        public static final int olqbank_right_answer = R.color.olqbank_right_answer;
        public static final int olqbank_right_worng = R.color.olqbank_right_worng;
        public static final int olqbank_text2_color = R.color.olqbank_text2_color;
        public static final int online_white = R.color.online_white;
        public static final int report_right = R.color.report_right;
        public static final int report_right_night = R.color.report_right_night;
        public static final int olqbank_text3_color = R.color.olqbank_text3_color;
    }

    /**
     * Dimension ids: getDimension returns pixels as a float for the current screen density, and
     * getDimensionPixelSize rounds that to an int.
     */
    public static final class DimenRes {
        public static final int image_size_1dp = R.dimen.image_size_1dp;
        public static final int tiiku_category_height = R.dimen.tiiku_category_height;
        public static final int tiiku_category_text_size = R.dimen.tiiku_category_text_size;
        public static final int tiiku_category_width = R.dimen.tiiku_category_width;
    }

    /**
     * Drawable ids for setImageResource or setBackgroundResource; each is resolved against the
     * current configuration when it is used, not when this class loads.
     */
    public static final class DrawableIds {
        public static final int card_paper_gv_select = R.drawable.card_paper_gv_select;
        public static final int readypaper_gv_noselect = R.drawable.readypaper_gv_noselect;
        public static final int readypaper_gv_noselect_night = R.drawable.readypaper_gv_noselect_night;
        public static final int readypaper_gv_select_night = R.drawable.readypaper_gv_select_night;
        public static final int readypaper_gv_selectright = R.drawable.readypaper_gv_selectright;
        public static final int readypaper_gv_selectright_night = R.drawable.readypaper_gv_selectright_night;
        public static final int olqbank_answer_c1 = R.drawable.olqbank_answer_c1;
        public static final int olqbank_answer_c1_night = R.drawable.olqbank_answer_c1_night;
        public static final int olqbank_answer_c2 = R.drawable.olqbank_answer_c2;
        public static final int olqbank_answer_c2_night = R.drawable.olqbank_answer_c2_night;
        public static final int olqbank_answer_file = R.drawable.olqbank_answer_file;
        public static final int olqbank_answer_folder = R.drawable.olqbank_answer_folder;
        public static final int olqbank_answer_go_white = R.drawable.olqbank_answer_go_white;
        public static final int olqbank_day_star = R.drawable.olqbank_day_star;
        public static final int olqbank_day_star_click = R.drawable.olqbank_day_star_click;
        public static final int olqbank_jiand_nocheck = R.drawable.olqbank_jiand_nocheck;
        public static final int olqbank_jiandan_check = R.drawable.olqbank_jiandan_check;
        public static final int olqbank_jiandan_check_night = R.drawable.olqbank_jiandan_check_night;
        public static final int olqbank_jiandan_nocheck_night = R.drawable.olqbank_jiandan_nocheck_night;
        public static final int olqbank_night_star = R.drawable.olqbank_night_star;
        public static final int olqbank_night_star_click = R.drawable.olqbank_night_star_click;
        public static final int olqbank_testing_diamond = R.drawable.olqbank_testing_diamond;
        public static final int olqbank_testing_diamond_night = R.drawable.olqbank_testing_diamond_night;
        public static final int qbank_fold = R.drawable.qbank_fold;
        public static final int qbank_fold_night = R.drawable.qbank_fold_night;
        public static final int qbank_unfold = R.drawable.qbank_unfold;
        public static final int qbank_unfold_night = R.drawable.qbank_unfold_night;
        public static final int shape_olqbank_dot = R.drawable.shape_olqbank_dot;
        public static final int shape_olqbank_dot_night = R.drawable.shape_olqbank_dot_night;
    }

    /**
     * View ids for findViewById on an inflated layout. An id is app-wide and may occur in several
     * layouts, and a lookup returns null when the layout searched lacks it.
     */
    public static final class IdRes {
        public static final int ready_gvtxt = R.id.ready_gvtxt;
        public static final int ready_rebg = R.id.ready_rebg;
        public static final int tv_olqbank_accuracy = R.id.tv_olqbank_accuracy;
        public static final int tv_olqbank_paper_status = R.id.tv_olqbank_paper_status;
        public static final int tv_show = R.id.tv_show;
        public static final int answer_fg_optios_iv = R.id.answer_fg_optios_iv;
        public static final int answer_fg_optios_tv = R.id.answer_fg_optios_tv;
        public static final int collectTitle = R.id.collectTitle;
        public static final int collect_string = R.id.collect_string;
        public static final int dai_RadioButton = R.id.dai_RadioButton;
        public static final int fenlu_info = R.id.fenlu_info;
        public static final int fenlu_listivew = R.id.fenlu_listivew;
        public static final int fenlu_money = R.id.fenlu_money;
        public static final int jianda_text = R.id.jianda_text;
        public static final int jie_RadioButton = R.id.jie_RadioButton;
        public static final int jie_dai = R.id.jie_dai;
        public static final int my_answer = R.id.my_answer;
        public static final int myanswer_layout = R.id.myanswer_layout;
        public static final int myanswer_title = R.id.myanswer_title;
        public static final int olqbank_answer_fenlu_item_lv_item_isfile_iv = R.id.olqbank_answer_fenlu_item_lv_item_isfile_iv;
        public static final int olqbank_answer_fenlu_item_lv_iv = R.id.olqbank_answer_fenlu_item_lv_iv;
        public static final int olqbank_answer_fenlu_item_lv_tv = R.id.olqbank_answer_fenlu_item_lv_tv;
        public static final int olqbank_answer_fenlu_subject_close_layout = R.id.olqbank_answer_fenlu_subject_close_layout;
        public static final int olqbank_answer_fenlu_subject_return_layout = R.id.olqbank_answer_fenlu_subject_return_layout;
        public static final int olqbank_circle_star = R.id.olqbank_circle_star;
        public static final int olquank_answer_add_flag = R.id.olquank_answer_add_flag;
        public static final int olquank_answer_sub_flag = R.id.olquank_answer_sub_flag;
        public static final int qbank_answer_fenlu_subject_lv = R.id.qbank_answer_fenlu_subject_lv;
        public static final int report_jiexi_all = R.id.report_jiexi_all;
        public static final int report_jiexi_wrong = R.id.report_jiexi_wrong;
        public static final int report_listview = R.id.report_listview;
        public static final int shearsdk_Title = R.id.shearsdk_Title;
        public static final int tiank_text = R.id.tiank_text;
        public static final int titel_answer = R.id.titel_answer;
        public static final int title_right = R.id.title_right;
        public static final int yijikemu = R.id.yijikemu;
        public static final int yijikemu_text = R.id.yijikemu_text;
        public static final int ll_layout_show_no = R.id.ll_layout_show_no;
        public static final int olqbank_gridview_topic = R.id.olqbank_gridview_topic;
        public static final int error_jl_list = R.id.error_jl_list;
        public static final int imagevew_notest = R.id.imagevew_notest;
        public static final int iv_arrow_down = R.id.iv_arrow_down;
        public static final int list = R.id.list;
        public static final int lv_olqbank_testing = R.id.lv_olqbank_testing;
        public static final int olqbank_btn_start_exercise = R.id.olqbank_btn_start_exercise;
        public static final int olqbank_iv_diamond1 = R.id.olqbank_iv_diamond1;
        public static final int olqbank_iv_diamond2 = R.id.olqbank_iv_diamond2;
        public static final int olqbank_iv_diamond3 = R.id.olqbank_iv_diamond3;
        public static final int olqbank_ll_testing_describe = R.id.olqbank_ll_testing_describe;
        public static final int olqbank_testing_header = R.id.olqbank_testing_header;
        public static final int olqbank_tv_secondtesting_name = R.id.olqbank_tv_secondtesting_name;
        public static final int olqbank_view = R.id.olqbank_view;
        public static final int online_count = R.id.online_count;
        public static final int rl_watch = R.id.rl_watch;
        public static final int tv_again = R.id.tv_again;
        public static final int tv_allworngcount = R.id.tv_allworngcount;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_xiaomieworing = R.id.tv_xiaomieworing;
        public static final int watch_baogao = R.id.watch_baogao;
    }

    /**
     * Layout ids for LayoutInflater.inflate or setContentView; inflating with a parent but
     * attachToRoot false gives the view that parent's layout params without adding it.
     */
    public static final class LayoutIds {
        public static final int dialog_loading_process = R.layout.dialog_loading_process;
        public static final int item_olqbank_home_chapter_paper = R.layout.item_olqbank_home_chapter_paper;
        public static final int olqbank_progress_dialog = R.layout.olqbank_progress_dialog;
        public static final int pop_paper_gvitem = R.layout.pop_paper_gvitem;
        public static final int video_button = R.layout.video_button;
        public static final int video_seekbar = R.layout.video_seekbar;
        public static final int fragment_chapter_reportright = R.layout.fragment_chapter_reportright;
        public static final int fragment_olqbank_fenlu_answer = R.layout.fragment_olqbank_fenlu_answer;
        public static final int fragment_olqbank_fenlu_item = R.layout.fragment_olqbank_fenlu_item;
        public static final int fragment_olqbank_tiankong_item = R.layout.fragment_olqbank_tiankong_item;
        public static final int olqbank_answer_fenlu_pop_item = R.layout.olqbank_answer_fenlu_pop_item;
        public static final int olqbank_answer_title_bar = R.layout.olqbank_answer_title_bar;
        public static final int olqbank_fenlukemu_pop = R.layout.olqbank_fenlukemu_pop;
        public static final int olqbank_jiandan_answer_item = R.layout.olqbank_jiandan_answer_item;
        public static final int olqbank_jiexianser_fenlutitle = R.layout.olqbank_jiexianser_fenlutitle;
        public static final int olqbank_jiexianser_jiandantitle = R.layout.olqbank_jiexianser_jiandantitle;
        public static final int olqbank_pop_shearsdk = R.layout.olqbank_pop_shearsdk;
        public static final int fragment_olqbank_topic = R.layout.fragment_olqbank_topic;
        public static final int error_jl_item = R.layout.error_jl_item;
        public static final int error_jl_left_pager = R.layout.error_jl_left_pager;
        public static final int error_jl_middle_pager = R.layout.error_jl_middle_pager;
        public static final int error_jl_right_pager = R.layout.error_jl_right_pager;
        public static final int fragment_olqbank_testing = R.layout.fragment_olqbank_testing;
        public static final int fragment_olqbank_testing_header = R.layout.fragment_olqbank_testing_header;
        public static final int item_olqbank_second_testing = R.layout.item_olqbank_second_testing;
    }

    /**
     * Array ids, read with the Resources method that matches how each array is declared.
     */
    public static final class OlqbankResources {
        /** The skus whose question bank database ships in assets, with their names and versions. */
        public static final int olqbank_sku = R.array.olqbank_sku;
        public static final int olqbank_sku_name = R.array.olqbank_sku_name;
        public static final int olqbank_db_version = R.array.olqbank_db_version;
    }

    /**
     * String ids; getString resolves the text for the current locale at call time, and
     * getString(id, args) fills any format placeholders the string has.
     */
    public static final class StringRes {
        public static final int string_tiiku_category_comprehensive = R.string.string_tiiku_category_comprehensive;
        public static final int string_tiiku_category_comprehensive_title = R.string.string_tiiku_category_comprehensive_title;
        public static final int string_tiiku_category_judge = R.string.string_tiiku_category_judge;
        public static final int string_tiiku_category_judge_title = R.string.string_tiiku_category_judge_title;
        public static final int string_tiiku_category_multiple = R.string.string_tiiku_category_multiple;
        public static final int string_tiiku_category_multiple_title = R.string.string_tiiku_category_multiple_title;
        public static final int string_tiiku_category_single = R.string.string_tiiku_category_single;
        public static final int string_tiiku_category_single_title = R.string.string_tiiku_category_single_title;
        public static final int collect_title = R.string.collect_title;
        public static final int cuoWu = R.string.cuoWu;
        public static final int no_answer = R.string.no_answer;
        public static final int no_collect = R.string.no_collect;
        public static final int qbank_app_name = R.string.qbank_app_name;
        public static final int sheak_string = R.string.sheak_string;
        public static final int wrong_all = R.string.wrong_all;
        public static final int wrong_benfen = R.string.wrong_benfen;
        public static final int zhengQue = R.string.zhengQue;
        public static final int anew_exercise = R.string.anew_exercise;
        public static final int dialog_message = R.string.dialog_message;
        public static final int next_exercise = R.string.next_exercise;
        public static final int next_testing = R.string.next_testing;
        public static final int start_exercise = R.string.start_exercise;
        public static final int testing_grasp = R.string.testing_grasp;
    }

    /**
     * Style ids, passed where a theme or style resource is expected, such as a Dialog's theme
     * argument.
     */
    public static final class StyleRes {
        public static final int ActionSheetDialogStyle = R.style.ActionSheetDialogStyle;
        public static final int MyDialog1 = R.style.MyDialog1;
    }

    /**
     * Styleable entries come as a pair: the int array of attribute ids, and an index into it.
     */
    public static final class StyleableRes {
        /**
         * The same array object as R.styleable.WaveView, not a copy; final stops reassignment but
         * not changes to its elements, which obtainStyledAttributes reads.
         */
        public static final int[] WaveView = R.styleable.WaveView;
        /**
         * An index into the TypedArray that obtainStyledAttributes(attrs, WaveView) returns, not a
         * resource id; the typed getter called with this index reads the progress attribute.
         */
        public static final int WaveView_progress = R.styleable.WaveView_progress;
    }

    /**
     * Named like R.array, so AppResources.array.olqbank_testing_num has the same form as the R
     * reference it copies; the other array ids sit in OlqbankResources.
     */
    public static final class array {
        public static final int olqbank_testing_num = R.array.olqbank_testing_num;
    }

    /**
     * Every constant here also appears in ColorRes with the same value, so either class gives the
     * same id, and a change to one of these names belongs in both.
     */
    public static final class color {
        public static final int olqbank_line_normal = R.color.olqbank_line_normal;
        public static final int olqbank_text2_color_night = R.color.olqbank_text2_color_night;
        public static final int olqbank_white = R.color.olqbank_white;
        public static final int transparent = R.color.transparent;
        public static final int olqbank_light_blue2 = R.color.olqbank_light_blue2;
        public static final int olqbank_text3_color_night = R.color.olqbank_text3_color_night;
        public static final int orange = R.color.orange;
    }

    /**
     * Mirrors part of DrawableIds under R's own class name; readypaper_gv_select is the one id
     * found only here.
     */
    public static final class drawable {
        public static final int readypaper_gv_noselect = R.drawable.readypaper_gv_noselect;
        public static final int readypaper_gv_noselect_night = R.drawable.readypaper_gv_noselect_night;
        public static final int readypaper_gv_select = R.drawable.readypaper_gv_select;
        public static final int readypaper_gv_select_night = R.drawable.readypaper_gv_select_night;
        public static final int readypaper_gv_selectright = R.drawable.readypaper_gv_selectright;
        public static final int readypaper_gv_selectright_night = R.drawable.readypaper_gv_selectright_night;
    }

    /**
     * View ids under R's class name; only ready_gvtxt and ready_rebg also appear in IdRes, with
     * the same values.
     */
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
        public static final int ready_gird = R.id.ready_gird;
        public static final int ready_gv_l1 = R.id.ready_gv_l1;
        public static final int ready_gv_l2 = R.id.ready_gv_l2;
        public static final int ready_gv_l5 = R.id.ready_gv_l5;
        public static final int ready_gv_title = R.id.ready_gv_title;
        public static final int olqbank_chapter_lock = R.id.olqbank_chapter_lock;
        public static final int olqbank_gridview_paper = R.id.olqbank_gridview_paper;
        public static final int tv_chapter_name = R.id.tv_chapter_name;
    }

    /**
     * Layout ids under R's class name; pop_paper_gvitem also appears in LayoutIds with the same
     * value.
     */
    public static final class layout {
        public static final int item_olqbank_home_testing = R.layout.item_olqbank_home_testing;
        public static final int item_olqbank_home_topic = R.layout.item_olqbank_home_topic;
        public static final int pop_paper_gvitem = R.layout.pop_paper_gvitem;
        public static final int pop_paper_item = R.layout.pop_paper_item;
        public static final int item_olqbank_home_chapter = R.layout.item_olqbank_home_chapter;
    }
}
