package com.evdanix.duiba.everyday_exercise;

/**
 * Resource identifier constants for layouts and views.
 */
public final class ResourceIds {
    /**
     * Every layout value here shares the top 16 bits 0x7f04, so only the low 16 bits tell entries
     * apart. For example, 0x7f040010 splits into 0x7f, 0x04 and entry 0x0010.
     */
    public static final class LayoutIds {
        /**
         * The values must match the ones the resource build assigns to the same names. They are
         * compile-time constants, so code that reads them gets the number copied in, and a change
         * here does not reach classes compiled earlier.
         */
        public static final int abc_action_bar_title_item = 0x7f040000;
        public static final int abc_action_bar_up_container = 0x7f040001;
        public static final int abc_action_bar_view_list_nav_layout = 0x7f040002;
        public static final int abc_action_menu_item_layout = 0x7f040003;
        public static final int abc_action_menu_layout = 0x7f040004;
        public static final int abc_action_mode_bar = 0x7f040005;
        public static final int abc_action_mode_close_item_material = 0x7f040006;
        public static final int abc_activity_chooser_view = 0x7f040007;
        public static final int abc_activity_chooser_view_list_item = 0x7f040008;
        /**
         * The numbering skips 0x7f040009 to 0x7f04000b. This class lists only some of the entries
         * in the range, so a missing number does not mean it is free to reuse.
         */
        public static final int abc_expanded_menu_layout = 0x7f04000c;
        public static final int abc_list_menu_item_checkbox = 0x7f04000d;
        public static final int abc_list_menu_item_icon = 0x7f04000e;
        public static final int abc_list_menu_item_layout = 0x7f04000f;
        public static final int abc_list_menu_item_radio = 0x7f040010;
        public static final int abc_popup_menu_item_layout = 0x7f040012;
        public static final int abc_screen_content_include = 0x7f040013;
        public static final int abc_screen_simple = 0x7f040014;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f040015;
        public static final int abc_screen_toolbar = 0x7f040016;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f040017;
        public static final int abc_search_view = 0x7f040018;
        /**
         * Entry 0x7f04001a follows 0x7f040018, so 0x7f040019 is not listed here. Keep the values
         * unique within this class, because two names with one number would inflate the same
         * layout.
         */
        public static final int action_bar = 0x7f04001a;
        public static final int activity_app_dialog = 0x7f04001e;
        public static final int activity_download = 0x7f040023;
        public static final int activity_main_dialog = 0x7f04002f;
        public static final int activity_main_lib = 0x7f040030;
        public static final int activity_messageshow = 0x7f040032;
        public static final int activity_newcache = 0x7f040035;
        public static final int activity_newhascache = 0x7f040036;
        public static final int activity_playcachevideo = 0x7f040054;
        public static final int activity_rtmp_source = 0x7f04005b;
        public static final int activity_show_cache_lecture = 0x7f040061;
        public static final int activity_study = 0x7f040062;
        public static final int activity_videoplay = 0x7f040066;
        public static final int activity_web_lecture = 0x7f040067;
        public static final int activity_webteacher = 0x7f040068;
        public static final int ali_feedback_container_layout = 0x7f040073;
        public static final int ali_feedback_error = 0x7f040074;
        public static final int cet_w_b_activity_welcome_banner = 0x7f040076;
        public static final int chat_gridview_expression_layout = 0x7f040077;
        public static final int chat_listitem_layout = 0x7f040078;
        public static final int chat_view_header_layout = 0x7f040079;
        public static final int chat_view_layout = 0x7f04007a;
        public static final int crash_activity_main = 0x7f04007d;
        public static final int dialog = 0x7f040089;
        public static final int dialog_cacheactdelete = 0x7f04008b;
        public static final int dialog_cachedelete = 0x7f04008c;
        public static final int dialog_choose_path = 0x7f04008d;
        public static final int dialog_delete = 0x7f040090;
        public static final int dialog_gotoshare = 0x7f040091;
        public static final int dialog_input_name = 0x7f040092;
        public static final int dialog_loading_process = 0x7f040093;
        public static final int dialog_nps = 0x7f040094;
        public static final int download_item = 0x7f04009a;
        public static final int download_lv_item = 0x7f04009b;
        public static final int download_pop = 0x7f04009c;
        public static final int download_title_lv_item = 0x7f04009d;
        public static final int duia_view_progressbar = 0x7f0400aa;
        public static final int duiaapp_logo_progress_item = 0x7f0400ab;
        public static final int erjigroup = 0x7f0400af;
        public static final int fragment_jinqi_r = 0x7f0400c5;
        public static final int fragment_today_r = 0x7f0400d7;
        public static final int fragment_zhibo_r = 0x7f0400d9;
        public static final int get_youhuiquan = 0x7f0400de;
        public static final int get_ziliao = 0x7f0400e0;
        public static final int gs_qa_item_layout = 0x7f0400e3;
        public static final int gs_qa_layout = 0x7f0400e4;
        public static final int include_sendtime = 0x7f0400e9;
        public static final int item_cachedownload = 0x7f0400ef;
        public static final int item_cachelv = 0x7f0400f0;
        public static final int item_newhascache_title = 0x7f0400f9;
        public static final int item_newhascachevideo = 0x7f0400fa;
        public static final int item_videodown = 0x7f040107;
        public static final int jinzhio = 0x7f040109;
        public static final int jpush_popwin_layout = 0x7f04010a;
        public static final int jpush_webview_layout = 0x7f04010b;
        public static final int kjb_exam_time_select_activity_examtime = 0x7f04010c;
        public static final int kjb_exam_time_select_activity_examtimeweb = 0x7f04010d;
        public static final int kjb_exam_time_select_autocomleltertext_myitem = 0x7f04010e;
        public static final int kjb_exam_time_select_dialog_fuzzyselect = 0x7f04010f;
        public static final int kjb_exam_time_select_headview = 0x7f040110;
        public static final int kjb_exam_time_select_phone_item_adapter = 0x7f040111;
        public static final int kjb_exe_activity_answer = 0x7f040112;
        public static final int kjb_exe_activity_answer_card = 0x7f040113;
        public static final int kjb_exe_activity_calendar = 0x7f040114;
        public static final int kjb_exe_activity_calendar_item = 0x7f040115;
        public static final int kjb_exe_activity_callmore = 0x7f040116;
        public static final int kjb_exe_activity_callwar_list = 0x7f040117;
        public static final int kjb_exe_activity_callwarfirst = 0x7f040118;
        public static final int kjb_exe_activity_result_publish = 0x7f040119;
        public static final int kjb_exe_activity_see_solution = 0x7f04011a;
        public static final int kjb_exe_activity_submit_after = 0x7f04011b;
        public static final int kjb_exe_dialog_choose = 0x7f04011c;
        public static final int kjb_exe_fragment_answer = 0x7f04011d;
        public static final int kjb_exe_fragment_see_solution = 0x7f04011e;
        public static final int kjb_exe_item_calllist = 0x7f04011f;
        public static final int kjb_exe_item_callwar = 0x7f040120;
        public static final int kjb_exe_item_callwarmore = 0x7f040121;
        public static final int kjb_exe_item_change = 0x7f040122;
        public static final int kjb_exe_item_hurry_do = 0x7f040123;
        public static final int kjb_exe_item_lv_answer_option = 0x7f040124;
        public static final int kjb_exe_item_more_foot = 0x7f040125;
        public static final int kjb_exe_item_no_hide = 0x7f040126;
        public static final int kjb_exe_item_nodo = 0x7f040127;
        public static final int kjb_exe_item_person = 0x7f040128;
        public static final int kjb_exe_listview_every = 0x7f040129;
        public static final int kjb_exe_listview_every_foot = 0x7f04012a;
        public static final int kjb_exe_pop_canot_self = 0x7f04012b;
        public static final int kjb_exe_pop_sign_yes = 0x7f04012c;
        public static final int kjb_exe_pop_vice_loading = 0x7f04012d;
        public static final int kjb_lib_action_bar = 0x7f04012e;
        public static final int kjb_lib_activity_category_list = 0x7f04012f;
        public static final int kjb_lib_activity_custom_topic = 0x7f040130;
        public static final int kjb_lib_activity_he_center = 0x7f040131;
        public static final int kjb_lib_activity_luntan_home = 0x7f040132;
        public static final int kjb_lib_activity_news_detail = 0x7f040133;
        public static final int kjb_lib_activity_send_topic = 0x7f040134;
        public static final int kjb_lib_activity_shaixuan = 0x7f040135;
        public static final int kjb_lib_activity_show_iocarray = 0x7f040136;
        public static final int kjb_lib_activity_video_for_ask = 0x7f040137;
        public static final int kjb_lib_activity_webview = 0x7f040138;
        public static final int kjb_lib_activity_xlistview = 0x7f040139;
        public static final int kjb_lib_dialog_loading_process = 0x7f04013a;
        public static final int kjb_lib_fragment_face = 0x7f04013b;
        public static final int kjb_lib_fragment_luntan = 0x7f04013c;
        public static final int kjb_lib_fragment_luyin = 0x7f04013d;
        public static final int kjb_lib_fragment_sel_pic = 0x7f04013e;
        public static final int kjb_lib_fragment_send_face = 0x7f04013f;
        public static final int kjb_lib_imglistview_footer = 0x7f040140;
        public static final int kjb_lib_imglistview_top_img = 0x7f040141;
        public static final int kjb_lib_item_category_list_lv = 0x7f040142;
        public static final int kjb_lib_item_face_gv = 0x7f040143;
        public static final int kjb_lib_item_imggridview = 0x7f040144;
        public static final int kjb_lib_item_mycollect = 0x7f040145;
        public static final int kjb_lib_item_mytopic = 0x7f040146;
        public static final int kjb_lib_item_published_grida = 0x7f040147;
        public static final int kjb_lib_item_replymy = 0x7f040148;
        public static final int kjb_lib_layout_no_data = 0x7f040149;
        public static final int kjb_lib_list_item = 0x7f04014a;
        public static final int kjb_lib_news_list = 0x7f04014b;
        public static final int kjb_lib_news_list_item = 0x7f04014c;
        public static final int kjb_lib_news_list_item_banner = 0x7f04014d;
        public static final int kjb_lib_news_list_item_top = 0x7f04014e;
        public static final int kjb_lib_notwork_bar = 0x7f04014f;
        public static final int kjb_lib_pop_answer_confirm_submit = 0x7f040150;
        public static final int kjb_lib_pop_send_cate = 0x7f040151;
        public static final int kjb_lib_pop_send_cate_item = 0x7f040152;
        public static final int kjb_lib_pop_topic_down = 0x7f040153;
        public static final int kjb_lib_shwoioc_item = 0x7f040154;
        public static final int kjb_lib_stydy_news_list = 0x7f040155;
        public static final int kjb_lib_talk_layout = 0x7f040156;
        public static final int kjb_lib_toast_view_actionsheet = 0x7f040157;
        public static final int kjb_lib_xlistview_footer = 0x7f040158;
        public static final int kjb_lib_xlistview_header = 0x7f040159;
        public static final int lecture_lv_item = 0x7f040161;
        public static final int living_activity_living_main = 0x7f040165;
        public static final int living_activity_selfname = 0x7f040166;
        public static final int living_chat_listitem_layout = 0x7f040168;
        public static final int living_comment_dialog = 0x7f040169;
        public static final int living_dialog_backask = 0x7f04016a;
        public static final int living_fragment_chat_chatview = 0x7f04016b;
        public static final int living_fragment_class_outline = 0x7f04016c;
        public static final int living_fragment_class_teacher = 0x7f04016d;
        public static final int living_fragment_comment = 0x7f04016e;
        public static final int living_fragment_res = 0x7f040171;
        public static final int living_item_ly_public_chat = 0x7f040174;
        public static final int living_item_outline = 0x7f040175;
        public static final int living_item_recommend = 0x7f040176;
        public static final int living_ly_public_chat = 0x7f040177;
        public static final int living_name_dialog = 0x7f040178;
        public static final int living_single_expression_layout = 0x7f040179;
        public static final int lv_videopager_item = 0x7f04017c;
        public static final int lv_videopager_item_new = 0x7f04017d;
        public static final int ly_vote_receive_answers_item = 0x7f04017e;
        public static final int ly_vote_receive_item = 0x7f04017f;
        /**
         * The jump from 0x7f04017f to 0x7f0401b4 skips 52 entries that are not named here.
         */
        public static final int online_update_dialog = 0x7f0401b4;
        public static final int online_update_notification = 0x7f0401b5;
        public static final int pop_force_share = 0x7f0401c2;
        public static final int pop_layout = 0x7f0401c4;
        public static final int pop_list_item = 0x7f0401c5;
        public static final int pop_sendques = 0x7f0401ca;
        public static final int pop_video_distinct = 0x7f0401cc;
        public static final int popchat_layout = 0x7f0401ce;
        public static final int popchat_list_item = 0x7f0401cf;
        public static final int progress_relative = 0x7f0401d3;
        public static final int rel_tip_layout = 0x7f0401dd;
        public static final int single_expression_layout = 0x7f0401e9;
        public static final int ssx_web_nonet = 0x7f0401ec;
        public static final int support_simple_spinner_dropdown_item = 0x7f0401ef;
        public static final int tetstt = 0x7f0401f1;
        public static final int todaylvitem = 0x7f0401f2;
        public static final int video_action_bar = 0x7f0401f3;
        public static final int video_dialog = 0x7f0401f5;
        public static final int video_lv_item = 0x7f0401f6;
        public static final int video_title_lv_item = 0x7f0401f8;
        public static final int videopager_title_lv_item = 0x7f0401f9;
        public static final int videopager_title_lv_item_new = 0x7f0401fa;
        public static final int viewpager_lecture = 0x7f040206;
        public static final int viewpager_new_lecture = 0x7f040207;
        public static final int viewpager_video = 0x7f040208;
        public static final int viewpager_video2 = 0x7f040209;
        public static final int vote_layout = 0x7f04020a;
        public static final int x_stickheader_listview_header = 0x7f04020e;
        public static final int xlistview_footer = 0x7f04020f;
        public static final int xlistview_header = 0x7f040210;
        public static final int xn_activity_chatpage = 0x7f040211;
        public static final int xn_activity_explorer = 0x7f040212;
        public static final int xn_activity_leavemsgpage = 0x7f040214;
        public static final int xn_activity_my_pg_bar = 0x7f040215;
        public static final int xn_activity_myimage_dialog = 0x7f040216;
        public static final int xn_activity_showcamera = 0x7f040217;
        public static final int xn_activity_showphoto = 0x7f040218;
        public static final int xn_activity_valuationpage = 0x7f040219;
        public static final int xn_activity_valuationpage2 = 0x7f04021a;
        public static final int xn_blackline = 0x7f04021b;
        public static final int xn_chatting_item_msg_gif_left = 0x7f04021c;
        public static final int xn_chatting_item_msg_gif_right = 0x7f04021d;
        public static final int xn_chatting_item_msg_image_left = 0x7f04021e;
        public static final int xn_chatting_item_msg_image_right = 0x7f04021f;
        public static final int xn_chatting_item_msg_system = 0x7f040220;
        public static final int xn_chatting_item_msg_text_left = 0x7f040221;
        public static final int xn_chatting_item_msg_text_right = 0x7f040222;
        public static final int xn_chatting_item_msg_voice_left = 0x7f040223;
        public static final int xn_chatting_item_msg_voice_right = 0x7f040224;
        public static final int xn_custom_facerelativelayout = 0x7f040225;
        public static final int xn_dialog_leavemsg = 0x7f040226;
        public static final int xn_dialog_loading_process = 0x7f040227;
        public static final int xn_dialog_myvioce = 0x7f040228;
        public static final int xn_item_chatlist = 0x7f040229;
        public static final int xn_item_facelist = 0x7f04022a;
        public static final int xn_listview_head = 0x7f04022b;
        public static final int xn_message_function_layout = 0x7f04022c;
        public static final int xn_normal_dialog = 0x7f04022d;
        public static final int xn_popupwindow_copy = 0x7f04022e;
        public static final int xn_showgoods = 0x7f04022f;
    }

    /**
     * Every view id value here shares the top 16 bits 0x7f10, a different prefix from LayoutIds,
     * so a layout constant and an id constant never hold the same number even when their names
     * match.
     */
    public static final class Id2 {
        /**
         * This value and RENDER_WHEN_DIRTY are ordinary view ids in the 0x7f10 range. They are not
         * the integer render-mode flags of a GL surface view, so they are not interchangeable with
         * those flags.
         */
        public static final int RENDER_CONTINUOUS = 0x7f100011;
        public static final int RENDER_WHEN_DIRTY = 0x7f100012;

        /**
         * This entry breaks the otherwise alphabetical order of this class. Lookups go by name, so
         * the order has no effect on behaviour.
         */
        public static final int FaceRelativeLayout=0x7f100965;
        public static final int act_user_center_photo = 0x7f10027d;
        /**
         * Same name as LayoutIds.action_bar but a different value (0x7f100085 vs 0x7f040019 + 1).
         * Code that passes one where the other is expected compiles, because both are plain ints.
         */
        public static final int action_bar = 0x7f100085;
        /**
         * The low entry numbers (0x0000 to 0x0003) sit beside high ones such as 0x0998. The
         * numbers follow the assignment order, not the alphabetical order of the names.
         */
        public static final int action_bar_activity_content = 0x7f100000;
        public static final int action_bar_back=0x7f100095;
        public static final int action_bar_container = 0x7f100084;
        public static final int action_bar_root = 0x7f100080;
        public static final int action_bar_spinner = 0x7f100001;
        public static final int action_bar_subtitle = 0x7f100065;
        public static final int action_bar_title = 0x7f100064;
        public static final int action_context_bar = 0x7f10008e;
        public static final int action_group = 0x7f10031c;
        public static final int action_menu_divider = 0x7f100002;
        public static final int action_menu_presenter = 0x7f100003;
        public static final int action_mode_bar = 0x7f100082;
        public static final int action_mode_bar_stub = 0x7f100081;
        public static final int action_mode_close_button = 0x7f100066;
        public static final int action_settings = 0x7f100998;
        public static final int actionbarLayoutId=0x7f100543;
        public static final int activityRoot = 0x7f10025b;
        public static final int activity_chooser_view_content = 0x7f100067;
        public static final int againbutton=0x7f1006b7;
        public static final int all_opear_ll = 0x7f1000c7;
        public static final int allexpressionGrid = 0x7f100269;
        /**
         * The name is a resource id, like every other field here, not a boolean or a mode flag.
         * Its value is just another entry in the 0x7f10 range.
         */
        public static final int always = 0x7f100050;
        public static final int answer_card_head_layut = 0x7f100566;
        public static final int answer_card_list_gv;
        public static final int answer_card_submit_tv;
        public static final int answer_card_tag = 0x7f100567;
        public static final int answer_card_time_tv;
        public static final int answer_fg_options_lv;
        public static final int answer_fg_optios_iv;
        public static final int answer_fg_optios_tv;
        public static final int answer_fg_title_tv;
        public static final int answer_nav_layout = 0x7f10055c;
        public static final int answer_next_im = 0x7f100564;
        public static final int answer_next_layout;
        public static final int answer_next_tv = 0x7f100565;
        public static final int answer_tiele_bar = 0x7f10055a;
        public static final int answer_timer_im = 0x7f100561;
        public static final int answer_timer_layout;
        public static final int answer_timer_tv;
        public static final int answer_up_im = 0x7f10055e;
        public static final int answer_up_layout;
        public static final int answer_up_tv = 0x7f10055f;
        public static final int answer_vp;
        public static final int ask_tv=0x7f100712;
        public static final int back = 0x7f100997;
        public static final int back_title = 0x7f100097;
        public static final int backgroundimageview=0x7f100653;
        public static final int bar_back;
        public static final int bar_right;
        public static final int bar_title;
        /**
         * Names such as beginning, center, centerCrop and centerInside are ids in the same 0x7f10
         * range. They are distinct ints, not the enum constants of any view attribute.
         */
        public static final int beginning = 0x7f10004e;
        public static final int behindText = 0x7f10094d;
        public static final int beisu_view = 0x7f100320;
        public static final int bottom_layout = 0x7f1006a5;
        public static final int bt_accept = 0x7f1008bb;
        public static final int bt_dialog_no = 0x7f1002a5;
        public static final int bt_dialog_yes = 0x7f1002a4;
        public static final int bt_ll_jinqi = 0x7f10046f;
        public static final int bt_ll_today = 0x7f10046c;
        public static final int bt_play = 0x7f100668;
        public static final int bt_recorder = 0x7f100664;
        public static final int bt_refuse = 0x7f1008ba;
        public static final int bt_release = 0x7f1008be;
        public static final int bt_repeat = 0x7f100669;
        public static final int bt_repeat_layout = 0x7f100667;
        public static final int bt_send = 0x7f100634;
        public static final int bt_submit = 0x7f10072b;
        public static final int bt_webmessage = 0x7f10012d;
        public static final int btn_buy = 0x7f100995;
        public static final int btn_cart = 0x7f100994;
        public static final int btn_comfrit_nps = 0x7f1002d0;
        public static final int btn_copytext = 0x7f10098d;
        public static final int btn_copyurl = 0x7f10098e;
        public static final int btn_face = 0x7f10096c;
        public static final int btn_ok = 0x7f1002c1;
        public static final int btn_plus = 0x7f10096f;
        public static final int btn_public_chat_send = 0x7f100757;
        public static final int btn_record = 0x7f10096d;
        public static final int btn_send = 0x7f100970;
        public static final int btn_voice = 0x7f100969;
        public static final int cache_size_text = 0x7f1000d4;
        public static final int cache_webview = 0x7f100212;
        public static final int calendar_back_iv = 0x7f10056c;
        public static final int calendar_go_iv = 0x7f10056f;
        public static final int callect_count = 0x7f1006a7;
        public static final int callect_img = 0x7f1006a8;
        public static final int callect_layout = 0x7f1006a6;
        public static final int callmore_head;
        public static final int callmore_name;
        public static final int callwar_first_notnet_iv = 0x7f100582;
        /**
         * The card ids 0x7f10094a to 0x7f10094d are consecutive. Keep them distinct from one
         * another, because views found by them are looked up by exact value.
         */
        public static final int cardDescription=0x7f10094c;
        public static final int cardImg=0x7f10094a;
        public static final int cardTitle=0x7f10094b;
        public static final int catalog = 0x7f100557;
        public static final int cateStr_type = 0x7f10069e;
        public static final int cc_one;
        public static final int center = 0x7f10002c;
        public static final int centerCrop = 0x7f10003b;
        public static final int centerInside = 0x7f10003c;
        public static final int cet_activity_welcome_banner_bt = 0x7f100268;
        public static final int cet_activity_welcome_banner_sdv = 0x7f100267;
        public static final int chatListView = 0x7f1008b0;
        public static final int chat_backactivity=0x7f10028c;
        public static final int chat_edittext_rl=0x7f100289;
        public static final int chat_edittext_rl1=0x7f100283;
        public static final int chat_item_bg = 0x7f10070b;
        public static final int chat_join_tv = 0x7f10070c;
        public static final int chat_listview_bnt_delete_context=0x7f100274;
        public static final int chat_listview_tex_context=0x7f100273;
        public static final int chat_listview_tex_context_ll=0x7f100272;
        public static final int chat_ll=0x7f100279;
        public static final int chat_loading=0x7f100315;
        public static final int chat_spininer=0x7f10027a;
        public static final int chat_to_tv=0x7f10027b;
        public static final int chat_use_title = 0x7f100826;
        public static final int chat_username = 0x7f1008cf;
        public static final int chatcontexttextview = 0x7f10026f;
        public static final int chatexpressaddimg=0x7f10028f;
        public static final int chatlist_pop_title = 0x7f100825;
        public static final int chatnametext = 0x7f10026e;
        public static final int chattimetext = 0x7f10026a;
        public static final int checkbox = 0x7f10007c;
        public static final int checkbox_phone = 0x7f1002b4;
        public static final int checkbox_sd = 0x7f1002b7;
        public static final int classes_teacher_webview = 0x7f10071e;
        public static final int clear_good = 0x7f100730;
        /**
         * The class is final and holds only static constants, so its values are read straight from
         * the class and never through an instance.
         */
        public static final int clear_less = 0x7f100732;
    }
}
