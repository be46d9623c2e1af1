package com.evdanix.duiba.everyday_exercise;

/**
 * Holds int resource ids used in place of the platform's generated lookups. Each value must match
 * the id that the packaged resource table assigns to the same name; otherwise lookups resolve to
 * another drawable or throw a not-found error at runtime.
 */
public final class ResourceIds {

    /** Drawable resource ids. */
    public static final class DrawableIds {

        /**
         * Ids follow the Android 0xPPTTEEEE layout. 0x7f is the application package, 02 is the
         * drawable type shared by every entry here, and the low four hex digits are the entry
         * index. For example, 0x7f020003 is entry 3 of type 02 in package 0x7f. A new entry must
         * keep the 0x7f02 prefix, or it points into another type or package.
         */
        public static final int abc_btn_check_material = 0x7f020003;

        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020004;

        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020005;

        public static final int abc_btn_radio_material = 0x7f020008;

        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020009;

        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;

        /**
         * Entry indices rise with the alphabetical order of the names throughout this class. Keep
         * that order when adding a constant, so a misplaced or duplicated value stands out on a
         * scan.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;

        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;

        public static final int abc_cab_background_internal_bg = 0x7f02000d;

        public static final int abc_cab_background_top_material = 0x7f02000e;

        public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;

        public static final int abc_edit_text_material = 0x7f020012;

        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020016;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020018;

        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020019;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001b;

        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001c;

        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001d;

        public static final int abc_item_background_holo_dark = 0x7f020026;

        public static final int abc_item_background_holo_light = 0x7f020027;

        public static final int abc_list_divider_mtrl_alpha = 0x7f020028;

        public static final int abc_list_focused_holo = 0x7f020029;

        public static final int abc_list_longpressed_holo = 0x7f02002a;

        public static final int abc_list_pressed_holo_dark = 0x7f02002b;

        public static final int abc_list_pressed_holo_light = 0x7f02002c;

        public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002d;

        public static final int abc_list_selector_background_transition_holo_light = 0x7f02002e;

        public static final int abc_list_selector_disabled_holo_dark = 0x7f02002f;

        public static final int abc_list_selector_disabled_holo_light = 0x7f020030;

        public static final int abc_list_selector_holo_dark = 0x7f020031;

        public static final int abc_list_selector_holo_light = 0x7f020032;

        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020033;

        public static final int abc_popup_background_mtrl_mult = 0x7f020034;

        public static final int abc_spinner_mtrl_am_alpha = 0x7f020040;

        public static final int abc_switch_thumb_material = 0x7f020042;

        public static final int abc_switch_track_mtrl_alpha = 0x7f020043;

        public static final int abc_tab_indicator_material = 0x7f020044;

        public static final int abc_tab_indicator_mtrl_alpha = 0x7f020045;

        public static final int abc_textfield_activated_mtrl_alpha = 0x7f02004d;

        public static final int abc_textfield_default_mtrl_alpha = 0x7f02004e;

        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02004f;

        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020050;

        public static final int abc_textfield_search_material = 0x7f020051;

        /**
         * No two constants in this class may share a value. A duplicate would make two names load
         * the same image, and nothing here checks for it.
         */
        public static final int accept_btn = 0x7f020053;

        public static final int ad_bg = 0x7f020054;

        public static final int againone = 0x7f020057;

        public static final int ali_feedback_common_back_btn_bg = 0x7f020058;

        public static final int ali_feedback_common_back_btn_normal = 0x7f020059;

        public static final int ali_feedback_common_back_btn_pressed = 0x7f02005a;

        public static final int ali_feedback_commont_title_btn_text = 0x7f02005b;

        public static final int ali_feedback_ic_element_noresult = 0x7f02005c;

        public static final int ali_feedback_icon_back_white = 0x7f02005d;

        public static final int ali_feedback_icon_more = 0x7f02005e;

        public static final int ali_feedback_icon_redpoint = 0x7f02005f;

        public static final int ali_feedback_popup_bg = 0x7f020060;

        public static final int ali_feedback_progress_bar_states = 0x7f020061;

        public static final int ali_feedback_pub_btn_white_nor = 0x7f020062;

        public static final int arrow = 0x7f020066;

        public static final int backback = 0x7f020069;

        public static final int bg_bottom_custom_dialog = 0x7f02006e;

        public static final int bg_round_btn = 0x7f02007b;

        public static final int bg_title_custom_dialog = 0x7f02007f;

        public static final int black_release = 0x7f020085;

        public static final int bnt_chat_dismiss_context = 0x7f020086;

        public static final int brow_bs = 0x7f020087;

        public static final int brow_bs_ui = 0x7f020088;

        public static final int brow_dx = 0x7f020089;

        public static final int brow_fd = 0x7f02008a;

        public static final int brow_fd_ui = 0x7f02008b;

        public static final int brow_fn = 0x7f02008c;

        public static final int brow_fn_ui = 0x7f02008d;

        public static final int brow_gx = 0x7f02008e;

        public static final int brow_gx_ui = 0x7f02008f;

        public static final int brow_gz = 0x7f020090;

        public static final int brow_lh = 0x7f020091;

        public static final int brow_lh_ui = 0x7f020092;

        public static final int brow_lw = 0x7f020093;

        public static final int brow_nh = 0x7f020094;

        public static final int brow_nh_ui = 0x7f020095;

        public static final int brow_sx = 0x7f020096;

        public static final int brow_sx_ui = 0x7f020097;

        public static final int brow_tkl = 0x7f020098;

        public static final int brow_tml = 0x7f020099;

        public static final int brow_wl = 0x7f02009a;

        public static final int brow_wl_ui = 0x7f02009b;

        public static final int brow_xh = 0x7f02009c;

        public static final int brow_yw = 0x7f02009d;

        public static final int brow_yw_ui = 0x7f02009e;

        public static final int brow_zdsk = 0x7f02009f;

        public static final int brow_zj = 0x7f0200a0;

        public static final int brow_zj_ui = 0x7f0200a1;

        public static final int brow_zt = 0x7f0200a2;

        public static final int btn_bg = 0x7f0200ac;

        public static final int btn_chat_send = 0x7f0200b2;

        public static final int btn_comment_seletor = 0x7f0200b7;

        public static final int btn_funface_seletor = 0x7f0200ba;

        public static final int btn_gray_sure = 0x7f0200bb;

        public static final int btn_green_seletor = 0x7f0200bc;

        public static final int btn_keyboard_seletor = 0x7f0200bd;

        public static final int btn_pressed = 0x7f0200be;

        public static final int btn_red_sure = 0x7f0200bf;

        public static final int btn_unpressed = 0x7f0200ce;

        public static final int btn_white = 0x7f0200cf;

        public static final int btnvoice1 = 0x7f0200d0;

        public static final int bukexuan = 0x7f0200d1;

        public static final int cache_state_bg = 0x7f0200d3;

        public static final int cache_state_dowing_bg = 0x7f0200d4;

        public static final int cet_welcome_banner_bt_bg = 0x7f0200d7;

        public static final int cet_welcome_banner_buttom = 0x7f0200d8;

        public static final int chat_blacklist_style = 0x7f0200da;

        public static final int chat_bottom = 0x7f0200db;

        public static final int chat_camera_style = 0x7f0200dc;

        public static final int chat_conclusion_style = 0x7f0200dd;

        public static final int chat_head2 = 0x7f0200de;

        public static final int chat_headback = 0x7f0200df;

        public static final int chat_item_line = 0x7f0200e0;

        public static final int chat_photo_style = 0x7f0200e1;

        public static final int chat_phrase_style = 0x7f0200e2;

        public static final int chat_self_select = 0x7f0200e3;

        public static final int chat_self_unselect = 0x7f0200e4;

        public static final int chat_summary_style = 0x7f0200e5;

        public static final int chat_text_bg = 0x7f0200e6;

        public static final int chat_tool_blacklist_select01 = 0x7f0200e7;

        public static final int chat_tool_blacklist_select02 = 0x7f0200e8;

        public static final int chat_tool_camera_select01 = 0x7f0200e9;

        public static final int chat_tool_camera_select02 = 0x7f0200ea;

        public static final int chat_tool_conclusion_select01 = 0x7f0200eb;

        public static final int chat_tool_conclusion_select02 = 0x7f0200ec;

        public static final int chat_tool_photo_select01 = 0x7f0200ed;

        public static final int chat_tool_photo_select02 = 0x7f0200ee;

        public static final int chat_tool_phrase_select01 = 0x7f0200ef;

        public static final int chat_tool_phrase_select02 = 0x7f0200f0;

        public static final int chat_tool_summary = 0x7f0200f1;

        public static final int chat_tool_summary01 = 0x7f0200f2;

        public static final int chat_tool_summary02 = 0x7f0200f3;

        public static final int chat_user_select_tv_down = 0x7f0200f4;

        public static final int chat_user_select_tv_up = 0x7f0200f5;

        public static final int chat_viewpage_fource = 0x7f0200f6;

        public static final int chat_viewpage_unfource = 0x7f0200f7;

        public static final int chatfrom_bg = 0x7f0200f8;

        public static final int chatto_bg = 0x7f0200f9;

        public static final int checkbox_checked = 0x7f0200fa;

        public static final int checkbox_checked_gray = 0x7f0200fb;

        public static final int checkbox_selecter = 0x7f0200fc;

        public static final int checkbox_unchecked = 0x7f0200fd;

        public static final int checkbox_unchecked_gray = 0x7f0200fe;

        public static final int circle_01 = 0x7f0200ff;

        public static final int close_zhibo = 0x7f020102;

        public static final int closemsg = 0x7f020103;

        public static final int comfritnps = 0x7f020106;

        public static final int corner_list = 0x7f02010a;

        public static final int cpoynps = 0x7f02010c;

        public static final int custom_progress_draw = 0x7f02010f;

        public static final int delete_selector = 0x7f020118;

        /**
         * The indices do not step by one at every name, so an id cannot be computed from its
         * neighbour. Each constant has to be taken from the resource table on its own.
         */
        public static final int df1 = 0x7f02011d;

        public static final int df2 = 0x7f02011e;

        public static final int df3 = 0x7f02011f;

        public static final int dia_right = 0x7f020120;

        public static final int dialog_bg_yuan = 0x7f020122;

        public static final int dialog_left = 0x7f020124;

        public static final int dialog_selector = 0x7f020125;

        public static final int dialog_selector_normal = 0x7f020126;

        public static final int dialog_selector_pressed = 0x7f020127;

        public static final int dialog_style = 0x7f020128;

        public static final int done_submit = 0x7f020138;

        public static final int duia_aaa_comment = 0x7f02013e;

        public static final int duia_aaa_commenthover = 0x7f02013f;

        public static final int duia_change_window = 0x7f020140;

        public static final int duia_change_window_green = 0x7f020141;

        public static final int duia_fq = 0x7f020144;

        public static final int duia_fqxz = 0x7f020145;

        public static final int duia_jphover = 0x7f020148;

        public static final int duia_live_xiaoneng = 0x7f020149;

        public static final int duia_play_video_bar = 0x7f02014a;

        public static final int duia_ppt_loading = 0x7f02014b;

        public static final int duia_smallwindow_bg = 0x7f02014e;

        public static final int duia_smallwindow_close = 0x7f02014f;

        public static final int duia_star_new = 0x7f020150;

        public static final int duia_star_new1 = 0x7f020151;

        public static final int duia_tab_change_tip = 0x7f020152;

        public static final int duia_teabut = 0x7f020153;

        public static final int duia_teabuthover = 0x7f020154;

        public static final int duia_top2 = 0x7f020155;

        public static final int duia_xiaoneng = 0x7f020156;

        public static final int duia_yb = 0x7f020157;

        public static final int duia_ybxz = 0x7f020158;

        public static final int duia_zb_anniu = 0x7f020163;

        public static final int duia_zb_anniu1 = 0x7f020164;

        public static final int duia_zb_fasong_more = 0x7f020167;

        public static final int duia_zb_fasong_shuru = 0x7f020168;

        public static final int duia_zb_guanbi = 0x7f02016a;

        public static final int duia_zb_huang = 0x7f02016b;

        public static final int duia_zb_jianbian = 0x7f02016c;

        public static final int duia_zb_jinbi = 0x7f02016d;

        public static final int duia_zb_lan = 0x7f02016e;

        public static final int duia_zb_laoshi1 = 0x7f02016f;

        public static final int duia_zb_liaotian_danren = 0x7f020170;

        public static final int duia_zb_liaotian_danrn = 0x7f020171;

        public static final int duia_zb_liaotian_duoren5 = 0x7f020172;

        public static final int duia_zb_liaotian_guanbi = 0x7f020173;

        public static final int duia_zb_ltk = 0x7f020174;

        public static final int duia_zb_ren = 0x7f020175;

        public static final int duia_zb_sidai = 0x7f020176;

        public static final int duia_zb_xingixing1 = 0x7f020177;

        public static final int duia_zb_xingixing2 = 0x7f020178;

        public static final int duia_zb_xingixing3 = 0x7f020179;

        public static final int duia_zb_ziliao = 0x7f02017a;

        public static final int duia_zb_zixun1 = 0x7f02017b;

        public static final int duia_zbbq = 0x7f02017c;

        public static final int duia_zbhdbut = 0x7f02017d;

        public static final int duia_zbhover = 0x7f02017e;

        public static final int duia_zbhybg = 0x7f02017f;

        public static final int duia_zbjp = 0x7f020180;

        public static final int duia_zbplay = 0x7f020181;

        public static final int duia_zbstop = 0x7f020182;

        public static final int duiaapp_bg_edittext = 0x7f020183;

        public static final int duiaapp_bg_edittext_focused = 0x7f020184;

        public static final int duiaapp_bg_edittext_normal = 0x7f020185;

        public static final int duiaapp_btn_green_seletor = 0x7f020186;

        public static final int duiaapp_duialoading = 0x7f020187;

        public static final int duiaapp_play_video_seekbar = 0x7f020188;

        public static final int duiaapp_shape_line_comment = 0x7f020189;

        public static final int duiaapp_user_center_back = 0x7f02018a;

        public static final int duiaapp_xing_comment = 0x7f02018b;

        public static final int duiac = 0x7f02018d;

        public static final int duiacxz = 0x7f02018e;

        public static final int duiagrood = 0x7f02018f;

        public static final int duiagxz = 0x7f020190;

        /**
         * Numeric suffixes sort as strings, not numbers. duiahb10 through duiahb19 come before
         * duiahb2, and their ids follow that string order. Code that loops over these ids as a
         * numeric range would visit them in that order, not 1, 2, 3.
         */
        public static final int duiahb1 = 0x7f020191;

        public static final int duiahb10 = 0x7f020192;

        public static final int duiahb11 = 0x7f020193;

        public static final int duiahb12 = 0x7f020194;

        public static final int duiahb13 = 0x7f020195;

        public static final int duiahb14 = 0x7f020196;

        public static final int duiahb15 = 0x7f020197;

        public static final int duiahb16 = 0x7f020198;

        public static final int duiahb17 = 0x7f020199;

        public static final int duiahb18 = 0x7f02019a;

        public static final int duiahb19 = 0x7f02019b;

        public static final int duiahb2 = 0x7f02019c;

        public static final int duiahb20 = 0x7f02019d;

        public static final int duiahb21 = 0x7f02019e;

        public static final int duiahb22 = 0x7f02019f;

        public static final int duiahb23 = 0x7f0201a0;

        public static final int duiahb3 = 0x7f0201a1;

        public static final int duiahb4 = 0x7f0201a2;

        public static final int duiahb5 = 0x7f0201a3;

        public static final int duiahb6 = 0x7f0201a4;

        public static final int duiahb7 = 0x7f0201a5;

        public static final int duiahb8 = 0x7f0201a6;

        public static final int duiahb9 = 0x7f0201a7;

        public static final int duiapppt = 0x7f0201a9;

        public static final int duiapppthover = 0x7f0201aa;

        public static final int duiaqp = 0x7f0201ab;

        public static final int duiaqphover = 0x7f0201ac;

        public static final int duiaqq = 0x7f0201ad;

        public static final int duiaqqhover = 0x7f0201ae;

        public static final int duiasf = 0x7f0201af;

        public static final int duiasfhover = 0x7f0201b0;

        public static final int duiateabg = 0x7f0201b2;

        public static final int duiatxbg = 0x7f0201b3;

        public static final int duiavid_fh = 0x7f0201b4;

        public static final int duiavid_fhopac = 0x7f0201b5;

        public static final int duiayb = 0x7f0201b6;

        public static final int duiaybxz = 0x7f0201b7;

        public static final int duiaz_zb_hong = 0x7f0201b8;

        public static final int duiazbcur = 0x7f0201b9;

        public static final int duiazbfh = 0x7f0201ba;

        public static final int duiazbfhhover = 0x7f0201bb;

        public static final int duiazbk = 0x7f0201bc;

        public static final int duiazbkxz = 0x7f0201bd;

        public static final int duiazbvid = 0x7f0201be;

        public static final int duiazbvidhover = 0x7f0201bf;

        public static final int duiazbxz = 0x7f0201c0;

        public static final int duiazbyzk = 0x7f0201c1;

        public static final int duiazbzan = 0x7f0201c2;

        public static final int duiazbzanxz = 0x7f0201c3;

        public static final int edittext_01 = 0x7f0201cc;

        public static final int edittext_normal = 0x7f0201cd;

        public static final int edittext_normal_val = 0x7f0201ce;

        public static final int edittext_pressed = 0x7f0201cf;

        public static final int edittext_selector = 0x7f0201d0;

        public static final int edittext_valuation_pressed = 0x7f0201d1;

        public static final int edittext_valuation_selector = 0x7f0201d2;

        public static final int edt_chat_content = 0x7f0201d3;

        public static final int emo = 0x7f0201d5;

        /**
         * The emoji_001 to emoji_104 run is contiguous, from 0x7f0201d6 to 0x7f02023d, which is
         * 104 consecutive ids. Code that derives an id as 0x7f0201d6 + (n - 1) relies on this run
         * staying unbroken. Inserting a drawable name that sorts between these entries would shift
         * every later id.
         */
        public static final int emoji_001 = 0x7f0201d6;

        public static final int emoji_002 = 0x7f0201d7;

        public static final int emoji_003 = 0x7f0201d8;

        public static final int emoji_004 = 0x7f0201d9;

        public static final int emoji_005 = 0x7f0201da;

        public static final int emoji_006 = 0x7f0201db;

        public static final int emoji_007 = 0x7f0201dc;

        public static final int emoji_008 = 0x7f0201dd;

        public static final int emoji_009 = 0x7f0201de;

        public static final int emoji_010 = 0x7f0201df;

        public static final int emoji_011 = 0x7f0201e0;

        public static final int emoji_012 = 0x7f0201e1;

        public static final int emoji_013 = 0x7f0201e2;

        public static final int emoji_014 = 0x7f0201e3;

        public static final int emoji_015 = 0x7f0201e4;

        public static final int emoji_016 = 0x7f0201e5;

        public static final int emoji_017 = 0x7f0201e6;

        public static final int emoji_018 = 0x7f0201e7;

        public static final int emoji_019 = 0x7f0201e8;

        public static final int emoji_020 = 0x7f0201e9;

        public static final int emoji_021 = 0x7f0201ea;

        public static final int emoji_022 = 0x7f0201eb;

        public static final int emoji_023 = 0x7f0201ec;

        public static final int emoji_024 = 0x7f0201ed;

        public static final int emoji_025 = 0x7f0201ee;

        public static final int emoji_026 = 0x7f0201ef;

        public static final int emoji_027 = 0x7f0201f0;

        public static final int emoji_028 = 0x7f0201f1;

        public static final int emoji_029 = 0x7f0201f2;

        public static final int emoji_030 = 0x7f0201f3;

        public static final int emoji_031 = 0x7f0201f4;

        public static final int emoji_032 = 0x7f0201f5;

        public static final int emoji_033 = 0x7f0201f6;

        public static final int emoji_034 = 0x7f0201f7;

        public static final int emoji_035 = 0x7f0201f8;

        public static final int emoji_036 = 0x7f0201f9;

        public static final int emoji_037 = 0x7f0201fa;

        public static final int emoji_038 = 0x7f0201fb;

        public static final int emoji_039 = 0x7f0201fc;

        public static final int emoji_040 = 0x7f0201fd;

        public static final int emoji_041 = 0x7f0201fe;

        public static final int emoji_042 = 0x7f0201ff;

        public static final int emoji_043 = 0x7f020200;

        public static final int emoji_044 = 0x7f020201;

        public static final int emoji_045 = 0x7f020202;

        public static final int emoji_046 = 0x7f020203;

        public static final int emoji_047 = 0x7f020204;

        public static final int emoji_048 = 0x7f020205;

        public static final int emoji_049 = 0x7f020206;

        public static final int emoji_050 = 0x7f020207;

        public static final int emoji_051 = 0x7f020208;

        public static final int emoji_052 = 0x7f020209;

        public static final int emoji_053 = 0x7f02020a;

        public static final int emoji_054 = 0x7f02020b;

        public static final int emoji_055 = 0x7f02020c;

        public static final int emoji_056 = 0x7f02020d;

        public static final int emoji_057 = 0x7f02020e;

        public static final int emoji_058 = 0x7f02020f;

        public static final int emoji_059 = 0x7f020210;

        public static final int emoji_060 = 0x7f020211;

        public static final int emoji_061 = 0x7f020212;

        public static final int emoji_062 = 0x7f020213;

        public static final int emoji_063 = 0x7f020214;

        public static final int emoji_064 = 0x7f020215;

        public static final int emoji_065 = 0x7f020216;

        public static final int emoji_066 = 0x7f020217;

        public static final int emoji_067 = 0x7f020218;

        public static final int emoji_068 = 0x7f020219;

        public static final int emoji_069 = 0x7f02021a;

        public static final int emoji_070 = 0x7f02021b;

        public static final int emoji_071 = 0x7f02021c;

        public static final int emoji_072 = 0x7f02021d;

        public static final int emoji_073 = 0x7f02021e;

        public static final int emoji_074 = 0x7f02021f;

        public static final int emoji_075 = 0x7f020220;

        public static final int emoji_076 = 0x7f020221;

        public static final int emoji_077 = 0x7f020222;

        public static final int emoji_078 = 0x7f020223;

        public static final int emoji_079 = 0x7f020224;

        public static final int emoji_080 = 0x7f020225;

        public static final int emoji_081 = 0x7f020226;

        public static final int emoji_082 = 0x7f020227;

        public static final int emoji_083 = 0x7f020228;

        public static final int emoji_084 = 0x7f020229;

        public static final int emoji_085 = 0x7f02022a;

        public static final int emoji_086 = 0x7f02022b;

        public static final int emoji_087 = 0x7f02022c;

        public static final int emoji_088 = 0x7f02022d;

        public static final int emoji_089 = 0x7f02022e;

        public static final int emoji_090 = 0x7f02022f;

        public static final int emoji_091 = 0x7f020230;

        public static final int emoji_092 = 0x7f020231;

        public static final int emoji_093 = 0x7f020232;

        public static final int emoji_094 = 0x7f020233;

        public static final int emoji_095 = 0x7f020234;

        public static final int emoji_096 = 0x7f020235;

        public static final int emoji_097 = 0x7f020236;

        public static final int emoji_098 = 0x7f020237;

        public static final int emoji_099 = 0x7f020238;

        /**
         * With three-digit zero padding, this run sorts correctly up to 999. A fourth digit would
         * break both the name order and the contiguous id arithmetic.
         */
        public static final int emoji_100 = 0x7f020239;

        public static final int emoji_101 = 0x7f02023a;

        public static final int emoji_102 = 0x7f02023b;

        public static final int emoji_103 = 0x7f02023c;

        public static final int emoji_104 = 0x7f02023d;

        /**
         * The emotion_ entries continue straight after emoji_104 at 0x7f02023e, so they are not
         * part of the emoji range. A range check must stop at 0x7f02023d.
         */
        public static final int emotion_bz = 0x7f02023e;

        public static final int emotion_fd = 0x7f02023f;

        public static final int emotion_gg = 0x7f020240;

        public static final int emotion_gz = 0x7f020241;

        public static final int emotion_hx = 0x7f020242;

        public static final int emotion_jk = 0x7f020243;

        public static final int emotion_jy = 0x7f020244;

        public static final int emotion_kb = 0x7f020245;

        public static final int emotion_kl = 0x7f020246;

        public static final int emotion_ll = 0x7f020247;

        public static final int emotion_qd = 0x7f020248;

        public static final int emotion_qh = 0x7f020249;
    }
}
