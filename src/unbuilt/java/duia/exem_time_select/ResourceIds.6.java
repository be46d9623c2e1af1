package duia.exem_time_select;

/**
 * Holds only static int constants and nested classes, so there is nothing to construct. Each
 * public static final int below with a constant initialiser is inlined into every class that reads
 * it when that class is compiled. Editing a value here does not reach already-compiled callers
 * until they are rebuilt as well.
 */
public final class ResourceIds {

    // Drawable resource ids.
    public static final class Drawable2 {
        /**
         * Every value in this class shares the same high bits. From brow_nh at 2130837652 to
         * kjb_lib_qq at 2130838327 there is a span of 675 values, so all ids stay positive and
         * unique within an int. Adding an entry means picking a value that no other name here
         * already uses.
         */
        public static final int brow_nh = 2130837652;
        public static final int brow_nh_ui = 2130837653;
        public static final int brow_sx = 2130837654;
        public static final int brow_sx_ui = 2130837655;
        public static final int brow_tkl = 2130837656;
        public static final int brow_tml = 2130837657;
        public static final int brow_wl = 2130837658;
        public static final int brow_wl_ui = 2130837659;
        public static final int brow_xh = 2130837660;
        public static final int brow_yw = 2130837661;
        public static final int brow_yw_ui = 2130837662;
        public static final int brow_zdsk = 2130837663;
        public static final int brow_zj = 2130837664;
        public static final int brow_zj_ui = 2130837665;
        public static final int brow_zt = 2130837666;
        public static final int btn_bg = 2130837676;
        public static final int btn_chat_send = 2130837682;
        public static final int btn_comment_seletor = 2130837687;
        public static final int btn_funface_seletor = 2130837690;
        public static final int btn_gray_sure = 2130837691;
        public static final int btn_green_seletor = 2130837692;
        public static final int btn_keyboard_seletor = 2130837693;
        public static final int btn_pressed = 2130837694;
        public static final int btn_red_sure = 2130837695;
        public static final int btn_unpressed = 2130837710;
        public static final int btn_white = 2130837711;
        public static final int btnvoice1 = 2130837712;
        public static final int bukexuan = 2130837713;
        public static final int cache_state_bg = 2130837715;
        public static final int cache_state_dowing_bg = 2130837716;
        public static final int cet_welcome_banner_bt_bg = 2130837719;
        public static final int cet_welcome_banner_buttom = 2130837720;
        public static final int chat_blacklist_style = 2130837722;
        public static final int chat_bottom = 2130837723;
        public static final int chat_camera_style = 2130837724;
        public static final int chat_conclusion_style = 2130837725;
        public static final int chat_head2 = 2130837726;
        public static final int chat_headback = 2130837727;
        public static final int chat_item_line = 2130837728;
        public static final int chat_photo_style = 2130837729;
        public static final int chat_phrase_style = 2130837730;
        public static final int chat_self_select = 2130837731;
        public static final int chat_self_unselect = 2130837732;
        public static final int chat_summary_style = 2130837733;
        public static final int chat_text_bg = 2130837734;
        public static final int chat_tool_blacklist_select01 = 2130837735;
        public static final int chat_tool_blacklist_select02 = 2130837736;
        public static final int chat_tool_camera_select01 = 2130837737;
        public static final int chat_tool_camera_select02 = 2130837738;
        public static final int chat_tool_conclusion_select01 = 2130837739;
        public static final int chat_tool_conclusion_select02 = 2130837740;
        public static final int chat_tool_photo_select01 = 2130837741;
        public static final int chat_tool_photo_select02 = 2130837742;
        public static final int chat_tool_phrase_select01 = 2130837743;
        public static final int chat_tool_phrase_select02 = 2130837744;
        public static final int chat_tool_summary = 2130837745;
        public static final int chat_tool_summary01 = 2130837746;
        public static final int chat_tool_summary02 = 2130837747;
        public static final int chat_user_select_tv_down = 2130837748;
        public static final int chat_user_select_tv_up = 2130837749;
        public static final int chat_viewpage_fource = 2130837750;
        public static final int chat_viewpage_unfource = 2130837751;
        public static final int chatfrom_bg = 2130837752;
        public static final int chatto_bg = 2130837753;
        public static final int checkbox_checked = 2130837754;
        public static final int checkbox_checked_gray = 2130837755;
        public static final int checkbox_selecter = 2130837756;
        public static final int checkbox_unchecked = 2130837757;
        public static final int checkbox_unchecked_gray = 2130837758;
        public static final int circle_01 = 2130837759;
        public static final int close_zhibo = 2130837762;
        public static final int closemsg = 2130837763;
        public static final int comfritnps = 2130837766;
        public static final int corner_list = 2130837770;
        public static final int cpoynps = 2130837772;
        public static final int custom_progress_draw = 2130837775;
        public static final int delete_selector = 2130837784;
        /**
         * df1, df2 and df3 are consecutive (2130837789 to 2130837791), but the rule from the top
         * of this class still applies: look each one up by name rather than computing it from a
         * neighbour.
         */
        public static final int df1 = 2130837789;
        public static final int df2 = 2130837790;
        public static final int df3 = 2130837791;
        public static final int dia_right = 2130837792;
        public static final int dialog_bg_yuan = 2130837794;
        public static final int dialog_left = 2130837796;
        public static final int dialog_selector = 2130837797;
        public static final int dialog_selector_normal = 2130837798;
        public static final int dialog_selector_pressed = 2130837799;
        public static final int dialog_style = 2130837800;
        public static final int done_submit = 2130837816;
        public static final int duia_aaa_comment = 2130837822;
        public static final int duia_aaa_commenthover = 2130837823;
        public static final int duia_change_window = 2130837824;
        public static final int duia_change_window_green = 2130837825;
        public static final int duia_fq = 2130837828;
        public static final int duia_fqxz = 2130837829;
        public static final int duia_jphover = 2130837832;
        public static final int duia_live_xiaoneng = 2130837833;
        public static final int duia_play_video_bar = 2130837834;
        public static final int duia_ppt_loading = 2130837835;
        public static final int duia_smallwindow_bg = 2130837838;
        public static final int duia_smallwindow_close = 2130837839;
        public static final int duia_star_new = 2130837840;
        public static final int duia_star_new1 = 2130837841;
        public static final int duia_tab_change_tip = 2130837842;
        public static final int duia_teabut = 2130837843;
        public static final int duia_teabuthover = 2130837844;
        public static final int duia_top2 = 2130837845;
        public static final int duia_xiaoneng = 2130837846;
        public static final int duia_yb = 2130837847;
        public static final int duia_ybxz = 2130837848;
        public static final int duia_zb_anniu = 2130837859;
        public static final int duia_zb_anniu1 = 2130837860;
        public static final int duia_zb_fasong_more = 2130837863;
        public static final int duia_zb_fasong_shuru = 2130837864;
        public static final int duia_zb_guanbi = 2130837866;
        public static final int duia_zb_huang = 2130837867;
        public static final int duia_zb_jianbian = 2130837868;
        public static final int duia_zb_jinbi = 2130837869;
        public static final int duia_zb_lan = 2130837870;
        public static final int duia_zb_laoshi1 = 2130837871;
        public static final int duia_zb_liaotian_danren = 2130837872;
        public static final int duia_zb_liaotian_danrn = 2130837873;
        public static final int duia_zb_liaotian_duoren5 = 2130837874;
        public static final int duia_zb_liaotian_guanbi = 2130837875;
        public static final int duia_zb_ltk = 2130837876;
        public static final int duia_zb_ren = 2130837877;
        public static final int duia_zb_sidai = 2130837878;
        public static final int duia_zb_xingixing1 = 2130837879;
        public static final int duia_zb_xingixing2 = 2130837880;
        public static final int duia_zb_xingixing3 = 2130837881;
        public static final int duia_zb_ziliao = 2130837882;
        public static final int duia_zb_zixun1 = 2130837883;
        public static final int duia_zbbq = 2130837884;
        public static final int duia_zbhdbut = 2130837885;
        public static final int duia_zbhover = 2130837886;
        public static final int duia_zbhybg = 2130837887;
        public static final int duia_zbjp = 2130837888;
        public static final int duia_zbplay = 2130837889;
        public static final int duia_zbstop = 2130837890;
        public static final int duiaapp_bg_edittext = 2130837891;
        public static final int duiaapp_bg_edittext_focused = 2130837892;
        public static final int duiaapp_bg_edittext_normal = 2130837893;
        public static final int duiaapp_btn_green_seletor = 2130837894;
        public static final int duiaapp_duialoading = 2130837895;
        public static final int duiaapp_play_video_seekbar = 2130837896;
        public static final int duiaapp_shape_line_comment = 2130837897;
        public static final int duiaapp_user_center_back = 2130837898;
        public static final int duiaapp_xing_comment = 2130837899;
        public static final int duiac = 2130837901;
        public static final int duiacxz = 2130837902;
        public static final int duiagrood = 2130837903;
        public static final int duiagxz = 2130837904;
        /**
         * Ordering is by string, not by number. duiahb1 is followed by duiahb10 through duiahb19,
         * then duiahb2, then duiahb20 to duiahb23, and then duiahb3. So duiahb2 (2130837916) is
         * greater than duiahb19 (2130837915). A loop over duiahb1 to duiahb23 that adds the index
         * to a base id would pick the wrong entries.
         */
        public static final int duiahb1 = 2130837905;
        public static final int duiahb10 = 2130837906;
        public static final int duiahb11 = 2130837907;
        public static final int duiahb12 = 2130837908;
        public static final int duiahb13 = 2130837909;
        public static final int duiahb14 = 2130837910;
        public static final int duiahb15 = 2130837911;
        public static final int duiahb16 = 2130837912;
        public static final int duiahb17 = 2130837913;
        public static final int duiahb18 = 2130837914;
        public static final int duiahb19 = 2130837915;
        public static final int duiahb2 = 2130837916;
        public static final int duiahb20 = 2130837917;
        public static final int duiahb21 = 2130837918;
        public static final int duiahb22 = 2130837919;
        public static final int duiahb23 = 2130837920;
        public static final int duiahb3 = 2130837921;
        public static final int duiahb4 = 2130837922;
        public static final int duiahb5 = 2130837923;
        public static final int duiahb6 = 2130837924;
        public static final int duiahb7 = 2130837925;
        public static final int duiahb8 = 2130837926;
        public static final int duiahb9 = 2130837927;
        public static final int duiapppt = 2130837929;
        public static final int duiapppthover = 2130837930;
        public static final int duiaqp = 2130837931;
        public static final int duiaqphover = 2130837932;
        public static final int duiaqq = 2130837933;
        public static final int duiaqqhover = 2130837934;
        public static final int duiasf = 2130837935;
        public static final int duiasfhover = 2130837936;
        public static final int duiateabg = 2130837938;
        public static final int duiatxbg = 2130837939;
        public static final int duiavid_fh = 2130837940;
        public static final int duiavid_fhopac = 2130837941;
        public static final int duiayb = 2130837942;
        public static final int duiaybxz = 2130837943;
        public static final int duiaz_zb_hong = 2130837944;
        public static final int duiazbcur = 2130837945;
        public static final int duiazbfh = 2130837946;
        public static final int duiazbfhhover = 2130837947;
        public static final int duiazbk = 2130837948;
        public static final int duiazbkxz = 2130837949;
        public static final int duiazbvid = 2130837950;
        public static final int duiazbvidhover = 2130837951;
        public static final int duiazbxz = 2130837952;
        public static final int duiazbyzk = 2130837953;
        public static final int duiazbzan = 2130837954;
        public static final int duiazbzanxz = 2130837955;
        public static final int edittext_01 = 2130837964;
        public static final int edittext_normal = 2130837965;
        public static final int edittext_normal_val = 2130837966;
        public static final int edittext_pressed = 2130837967;
        public static final int edittext_selector = 2130837968;
        public static final int edittext_valuation_pressed = 2130837969;
        public static final int edittext_valuation_selector = 2130837970;
        public static final int edt_chat_content = 2130837971;
        public static final int emo = 2130837973;
        /**
         * The emoji_ entries run without gaps from 2130837974 (emoji_001) to 2130838077
         * (emoji_104), which is 104 values for 104 names. Any arithmetic over this range only
         * holds while no entry is added, removed or renamed inside it. Zero-padding the suffix to
         * three digits is what keeps the alphabetical order and the numeric order the same here.
         */
        public static final int emoji_001 = 2130837974;
        public static final int emoji_002 = 2130837975;
        public static final int emoji_003 = 2130837976;
        public static final int emoji_004 = 2130837977;
        public static final int emoji_005 = 2130837978;
        public static final int emoji_006 = 2130837979;
        public static final int emoji_007 = 2130837980;
        public static final int emoji_008 = 2130837981;
        public static final int emoji_009 = 2130837982;
        public static final int emoji_010 = 2130837983;
        public static final int emoji_011 = 2130837984;
        public static final int emoji_012 = 2130837985;
        public static final int emoji_013 = 2130837986;
        public static final int emoji_014 = 2130837987;
        public static final int emoji_015 = 2130837988;
        public static final int emoji_016 = 2130837989;
        public static final int emoji_017 = 2130837990;
        public static final int emoji_018 = 2130837991;
        public static final int emoji_019 = 2130837992;
        public static final int emoji_020 = 2130837993;
        public static final int emoji_021 = 2130837994;
        public static final int emoji_022 = 2130837995;
        public static final int emoji_023 = 2130837996;
        public static final int emoji_024 = 2130837997;
        public static final int emoji_025 = 2130837998;
        public static final int emoji_026 = 2130837999;
        public static final int emoji_027 = 2130838000;
        public static final int emoji_028 = 2130838001;
        public static final int emoji_029 = 2130838002;
        public static final int emoji_030 = 2130838003;
        public static final int emoji_031 = 2130838004;
        public static final int emoji_032 = 2130838005;
        public static final int emoji_033 = 2130838006;
        public static final int emoji_034 = 2130838007;
        public static final int emoji_035 = 2130838008;
        public static final int emoji_036 = 2130838009;
        public static final int emoji_037 = 2130838010;
        public static final int emoji_038 = 2130838011;
        public static final int emoji_039 = 2130838012;
        public static final int emoji_040 = 2130838013;
        public static final int emoji_041 = 2130838014;
        public static final int emoji_042 = 2130838015;
        public static final int emoji_043 = 2130838016;
        public static final int emoji_044 = 2130838017;
        public static final int emoji_045 = 2130838018;
        public static final int emoji_046 = 2130838019;
        public static final int emoji_047 = 2130838020;
        public static final int emoji_048 = 2130838021;
        public static final int emoji_049 = 2130838022;
        public static final int emoji_050 = 2130838023;
        public static final int emoji_051 = 2130838024;
        public static final int emoji_052 = 2130838025;
        public static final int emoji_053 = 2130838026;
        public static final int emoji_054 = 2130838027;
        public static final int emoji_055 = 2130838028;
        public static final int emoji_056 = 2130838029;
        public static final int emoji_057 = 2130838030;
        public static final int emoji_058 = 2130838031;
        public static final int emoji_059 = 2130838032;
        public static final int emoji_060 = 2130838033;
        public static final int emoji_061 = 2130838034;
        public static final int emoji_062 = 2130838035;
        public static final int emoji_063 = 2130838036;
        public static final int emoji_064 = 2130838037;
        public static final int emoji_065 = 2130838038;
        public static final int emoji_066 = 2130838039;
        public static final int emoji_067 = 2130838040;
        public static final int emoji_068 = 2130838041;
        public static final int emoji_069 = 2130838042;
        public static final int emoji_070 = 2130838043;
        public static final int emoji_071 = 2130838044;
        public static final int emoji_072 = 2130838045;
        public static final int emoji_073 = 2130838046;
        public static final int emoji_074 = 2130838047;
        public static final int emoji_075 = 2130838048;
        public static final int emoji_076 = 2130838049;
        public static final int emoji_077 = 2130838050;
        public static final int emoji_078 = 2130838051;
        public static final int emoji_079 = 2130838052;
        public static final int emoji_080 = 2130838053;
        public static final int emoji_081 = 2130838054;
        public static final int emoji_082 = 2130838055;
        public static final int emoji_083 = 2130838056;
        public static final int emoji_084 = 2130838057;
        public static final int emoji_085 = 2130838058;
        public static final int emoji_086 = 2130838059;
        public static final int emoji_087 = 2130838060;
        public static final int emoji_088 = 2130838061;
        public static final int emoji_089 = 2130838062;
        public static final int emoji_090 = 2130838063;
        public static final int emoji_091 = 2130838064;
        public static final int emoji_092 = 2130838065;
        public static final int emoji_093 = 2130838066;
        public static final int emoji_094 = 2130838067;
        public static final int emoji_095 = 2130838068;
        public static final int emoji_096 = 2130838069;
        public static final int emoji_097 = 2130838070;
        public static final int emoji_098 = 2130838071;
        public static final int emoji_099 = 2130838072;
        public static final int emoji_100 = 2130838073;
        public static final int emoji_101 = 2130838074;
        public static final int emoji_102 = 2130838075;
        public static final int emoji_103 = 2130838076;
        public static final int emoji_104 = 2130838077;
        /**
         * The emotion_ entries follow straight after emoji_104 (2130838077), starting at
         * 2130838078. They are a separate group of names, not an extension of the numbered emoji
         * series.
         */
        public static final int emotion_bz = 2130838078;
        public static final int emotion_fd = 2130838079;
        public static final int emotion_gg = 2130838080;
        public static final int emotion_gz = 2130838081;
        public static final int emotion_hx = 2130838082;
        public static final int emotion_jk = 2130838083;
        public static final int emotion_jy = 2130838084;
        public static final int emotion_kb = 2130838085;
        public static final int emotion_kl = 2130838086;
        public static final int emotion_ll = 2130838087;
        public static final int emotion_qd = 2130838088;
        public static final int emotion_qh = 2130838089;
        public static final int emotion_qq = 2130838090;
        public static final int emotion_rb = 2130838091;
        public static final int emotion_se = 2130838092;
        public static final int emotion_tx = 2130838093;
        public static final int emotion_xu = 2130838094;
        public static final int emotion_yun = 2130838095;
        /**
         * Here the id sequence jumps from emotion_yun at 2130838095 to 2130838103. Values between
         * neighbouring names are not guaranteed to exist.
         */
        public static final int face_del_ico_dafeult = 2130838103;
        public static final int face_del_ico_pressed = 2130838104;
        public static final int face_del_icon = 2130838105;
        public static final int failed = 2130838106;
        public static final int feixiang2x = 2130838107;
        public static final int followteacher = 2130838108;
        public static final int force_share_btn = 2130838109;
        public static final int force_share_window = 2130838110;
        public static final int force_share_window_hengping = 2130838111;
        public static final int fullscreen_normal = 2130838112;
        public static final int function_selector = 2130838114;
        public static final int goods_relative = 2130838120;
        public static final int gs_qa_dash = 2130838123;
        public static final int headmoren = 2130838138;
        public static final int hyaline = 2130838162;
        public static final int ic_launcher = 2130838165;
        public static final int ic_pulltorefresh_arrow = 2130838179;
        public static final int ic_richpush_actionbar_back = 2130838180;
        public static final int ic_richpush_actionbar_divider = 2130838181;
        public static final int ic_right_arraw_press = 2130838182;
        public static final int invite_switch = 2130838190;
        public static final int iv_avatar = 2130838193;
        public static final int iv_close = 2130838194;
        public static final int iv_face = 2130838196;
        public static final int iv_face_pressed = 2130838197;
        public static final int jia = 2130838199;
        public static final int jian = 2130838201;
        public static final int jieshu = 2130838205;
        public static final int jinqiwuzhibo = 2130838206;
        public static final int jinriwuzhibo = 2130838209;
        public static final int kefu = 2130838219;
        public static final int key1 = 2130838220;
        public static final int keyboard = 2130838221;
        /**
         * The kjb_exam_time_select_ entries match this package name. Two of them are the non-final
         * fields described on their own lines, so this group does not behave uniformly: the others
         * are constants, and those two are ordinary mutable statics.
         */
        public static final int kjb_exam_time_select_shape_round_downline = 2130838225;
        public static final int kjb_exam_time_select_shape_round_ncorners_bg = 2130838226;
        public static final int kjb_exam_time_select_shape_round_white = 2130838227;
        /**
         * Unlike its neighbours, this field is neither final nor initialised, so it holds 0 until
         * something assigns it at run time. Because it is not a compile-time constant, it cannot
         * be used as a switch case label or in an annotation, and every read sees its current
         * value rather than a copy inlined into the caller.
         */
        public static int kjb_exam_time_select_shape_round_whitebutton;
        public static final int kjb_exam_time_select_shape_round_whitehollow = 2130838229;
        /**
         * Like the whitebutton field above, this one is a plain static int starting at 0. Code
         * that reads it before an assignment gets 0, and any class may reassign it.
         */
        public static int kjb_exam_time_select_sidebar_background;
        public static final int kjb_exam_time_select_voip_toast_bg = 2130838231;
        /**
         * The kjb_exe_ entries are sparse. For instance, kjb_exe_kjb_share_ic is 2130838238 and
         * kjb_exe_sift_az1 is 2130838258, so there is a gap of 20 between two adjacent names.
         */
        public static final int kjb_exe_app_logo_share = 2130838236;
        public static final int kjb_exe_kjb_share_ic = 2130838238;
        public static final int kjb_exe_sift_az1 = 2130838258;
        public static final int kjb_exe_siftr_az1 = 2130838259;
        public static final int kjb_exe_war_calendar_v1 = 2130838261;
        public static final int kjb_exe_war_calendar_v31 = 2130838262;
        public static final int kjb_exe_war_close_tag_white = 2130838264;
        public static final int kjb_exe_war_exe_timer = 2130838265;
        public static final int kjb_exe_war_flat = 2130838267;
        public static final int kjb_exe_war_last_v1 = 2130838268;
        public static final int kjb_exe_war_next_v2 = 2130838269;
        public static final int kjb_exe_war_pk_tag = 2130838273;
        public static final int kjb_exe_war_submit_kuang_bg = 2130838275;
        public static final int kjb_exe_war_submit_tag = 2130838277;
        public static final int kjb_exe_war_win = 2130838281;
        public static final int kjb_exe_yyplay_v_a = 2130838282;
        /**
         * The name kjb_lib__bg_round_back contains a double underscore. Java field names must
         * match exactly, so references to it need the double underscore as well;
         * kjb_lib_bg_round_back would not compile.
         */
        public static final int kjb_lib__bg_round_back = 2130838283;
        /**
         * The actionsheet selectors for the bottom, middle, single and top positions are separate
         * ids (2130838284 to 2130838287). Choosing among them is up to the caller, and they are
         * listed in alphabetical order, not in the order they would appear on screen.
         */
        public static final int kjb_lib_actionsheet_bottom_selector = 2130838284;
        public static final int kjb_lib_actionsheet_middle_selector = 2130838285;
        public static final int kjb_lib_actionsheet_single_selector = 2130838286;
        public static final int kjb_lib_actionsheet_top_selector = 2130838287;
        public static final int kjb_lib_adv_bt1 = 2130838288;
        public static final int kjb_lib_adv_bt2 = 2130838289;
        public static final int kjb_lib_againone = 2130838290;
        public static final int kjb_lib_background_tab = 2130838291;
        public static final int kjb_lib_bg_edittext_focused = 2130838292;
        public static final int kjb_lib_bg_edittext_normal = 2130838293;
        public static final int kjb_lib_bg_round_btn_stroke_gray = 2130838294;
        public static final int kjb_lib_bt_dynamic_del_focused_small = 2130838295;
        public static final int kjb_lib_bt_press_talk = 2130838296;
        public static final int kjb_lib_checkbox = 2130838297;
        public static final int kjb_lib_checkbox_cb = 2130838298;
        public static final int kjb_lib_corner_list = 2130838299;
        public static final int kjb_lib_corner_zhibo = 2130838300;
        public static final int kjb_lib_edittext_kuang = 2130838301;
        public static final int kjb_lib_home_cjzc = 2130838302;
        public static final int kjb_lib_home_kjcy = 2130838303;
        public static final int kjb_lib_home_list_jiajing = 2130838304;
        public static final int kjb_lib_home_list_liulan = 2130838305;
        public static final int kjb_lib_home_list_message = 2130838306;
        public static final int kjb_lib_home_list_vip = 2130838307;
        public static final int kjb_lib_home_list_zan = 2130838308;
        public static final int kjb_lib_home_list_zan2 = 2130838309;
        public static final int kjb_lib_home_list_zhiding = 2130838310;
        public static final int kjb_lib_home_send_news_bt = 2130838311;
        public static final int kjb_lib_home_sliding_kjcjzc = 2130838312;
        public static final int kjb_lib_home_sliding_kjcyzg = 2130838313;
        public static final int kjb_lib_home_sliding_kjzc = 2130838314;
        public static final int kjb_lib_home_sliding_kjzjzc = 2130838315;
        public static final int kjb_lib_home_sliding_zckjs = 2130838316;
        public static final int kjb_lib_home_zckjs = 2130838317;
        public static final int kjb_lib_home_zjzc = 2130838318;
        public static final int kjb_lib_home_zzkj = 2130838319;
        public static final int kjb_lib_kjb_add_photo = 2130838320;
        public static final int kjb_lib_list_sel = 2130838321;
        public static final int kjb_lib_news_detail_sel_luyin = 2130838322;
        public static final int kjb_lib_news_detail_sel_pic = 2130838323;
        public static final int kjb_lib_no_date_bg = 2130838324;
        public static final int kjb_lib_nonetwork = 2130838325;
        public static final int kjb_lib_pcenter_user_icon_bg = 2130838326;
        public static final int kjb_lib_qq = 2130838327;
    }
}
