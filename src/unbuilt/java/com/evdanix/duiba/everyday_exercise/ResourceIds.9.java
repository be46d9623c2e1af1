package com.evdanix.duiba.everyday_exercise;

/**
 * Groups resource identifiers of the everyday exercise module.
 */
public final class ResourceIds {

    /**
     * Drawable identifiers, from emotion_qq through radio_clear_less_seletor.
     */
    public static final class DrawableIds {
        /**
         * These values are compile-time constants, so javac copies them into every class that
         * reads them. Changing a value here has no effect on those classes until they are
         * recompiled too.
         */
        public static final int emotion_qq = 2130838090;
        public static final int emotion_rb = 2130838091;
        public static final int emotion_se = 2130838092;
        public static final int emotion_tx = 2130838093;
        public static final int emotion_xu = 2130838094;
        public static final int emotion_yun = 2130838095;
        /**
         * This name keeps its spelling as it stands. Renaming it breaks every reference to the
         * field.
         */
        public static final int face_del_ico_dafeult = 2130838103;
        public static final int face_del_ico_pressed = 2130838104;
        public static final int face_del_icon = 2130838105;
        /**
         * Each value appears once in this class. Two fields sharing a number could not be told
         * apart by a lookup on the value.
         */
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
        public static final int kjb_exam_time_select_shape_round_downline = 2130838225;
        public static final int kjb_exam_time_select_shape_round_ncorners_bg = 2130838226;
        public static final int kjb_exam_time_select_shape_round_white = 2130838227;
        public static final int kjb_exam_time_select_shape_round_whitebutton = 2130838228;
        public static final int kjb_exam_time_select_shape_round_whitehollow = 2130838229;
        public static final int kjb_exam_time_select_sidebar_background = 2130838230;
        public static final int kjb_exam_time_select_voip_toast_bg = 2130838231;
        public static final int kjb_exe_answer_option_c1 = 2130838232;
        public static final int kjb_exe_answer_option_c2 = 2130838233;
        public static final int kjb_exe_answer_option_s1 = 2130838234;
        public static final int kjb_exe_answer_option_s2 = 2130838235;
        public static final int kjb_exe_app_logo_share = 2130838236;
        public static final int kjb_exe_callwar_list_radiobutton = 2130838237;
        public static final int kjb_exe_kjb_share_ic = 2130838238;
        public static final int kjb_exe_no_start = 2130838239;
        public static final int kjb_exe_noguy = 2130838240;
        /**
         * kjb_exe_play1 to kjb_exe_play3 are consecutive, from 2130838241 to 2130838243.
         */
        public static final int kjb_exe_play1 = 2130838241;
        public static final int kjb_exe_play2 = 2130838242;
        public static final int kjb_exe_play3 = 2130838243;
        public static final int kjb_exe_shape_answer_card_no_selected = 2130838244;
        public static final int kjb_exe_shape_answer_card_selected = 2130838245;
        public static final int kjb_exe_shape_asswer_card_submit = 2130838246;
        public static final int kjb_exe_shape_calllistmore = 2130838247;
        public static final int kjb_exe_shape_canot_choose_up = 2130838248;
        public static final int kjb_exe_shape_choose = 2130838249;
        public static final int kjb_exe_shape_choose2 = 2130838250;
        public static final int kjb_exe_shape_conner_white_red = 2130838251;
        public static final int kjb_exe_shape_net = 2130838252;
        public static final int kjb_exe_shape_radio_kuangf = 2130838253;
        public static final int kjb_exe_shape_radio_kuangt = 2130838254;
        public static final int kjb_exe_shape_result_publish_display = 2130838255;
        public static final int kjb_exe_shape_result_publish_look = 2130838256;
        public static final int kjb_exe_sifj_azsj = 2130838257;
        public static final int kjb_exe_sift_az1 = 2130838258;
        public static final int kjb_exe_siftr_az1 = 2130838259;
        public static final int kjb_exe_voice1 = 2130838260;
        public static final int kjb_exe_war_calendar_v1 = 2130838261;
        public static final int kjb_exe_war_calendar_v31 = 2130838262;
        public static final int kjb_exe_war_close_tag = 2130838263;
        public static final int kjb_exe_war_close_tag_white = 2130838264;
        public static final int kjb_exe_war_exe_timer = 2130838265;
        public static final int kjb_exe_war_fail = 2130838266;
        public static final int kjb_exe_war_flat = 2130838267;
        public static final int kjb_exe_war_last_v1 = 2130838268;
        public static final int kjb_exe_war_next_v2 = 2130838269;
        public static final int kjb_exe_war_not_net = 2130838270;
        public static final int kjb_exe_war_not_start = 2130838271;
        public static final int kjb_exe_war_ok_tag = 2130838272;
        public static final int kjb_exe_war_pk_tag = 2130838273;
        public static final int kjb_exe_war_ranking_kuang = 2130838274;
        public static final int kjb_exe_war_submit_kuang_bg = 2130838275;
        /**
         * The number after kjb_exe_war_submit_kuang_bg is skipped here. Code stepping from one id
         * to the next would land on a value with no field.
         */
        public static final int kjb_exe_war_submit_tag = 2130838277;
        public static final int kjb_exe_war_time_list_round_dot = 2130838278;
        public static final int kjb_exe_war_time_tag = 2130838279;
        public static final int kjb_exe_war_time_tag_big = 2130838280;
        public static final int kjb_exe_war_win = 2130838281;
        public static final int kjb_exe_yyplay_v_a = 2130838282;
        public static final int kjb_lib__bg_round_back = 2130838283;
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
        public static final int kjb_lib_radio_bt_light1 = 2130838328;
        public static final int kjb_lib_sele_edit = 2130838329;
        public static final int kjb_lib_sele_kjb_checkbox = 2130838330;
        public static final int kjb_lib_sele_kjb_home_title_kjcjzc = 2130838331;
        public static final int kjb_lib_sele_kjb_home_title_kjcyzg = 2130838332;
        public static final int kjb_lib_sele_kjb_home_title_kjzc = 2130838333;
        public static final int kjb_lib_sele_kjb_home_title_kjzjzc = 2130838334;
        public static final int kjb_lib_sele_kjb_home_title_zckjs = 2130838335;
        public static final int kjb_lib_selector_title_bar = 2130838336;
        public static final int kjb_lib_selector_white_gray = 2130838337;
        public static final int kjb_lib_send_topic_bt_fabu = 2130838338;
        public static final int kjb_lib_send_topic_bt_shaizheng = 2130838339;
        public static final int kjb_lib_send_topic_bt_share = 2130838340;
        public static final int kjb_lib_send_topic_bt_submit = 2130838341;
        public static final int kjb_lib_send_topic_bt_tucao = 2130838342;
        public static final int kjb_lib_shape_caijing_fagui = 2130838343;
        public static final int kjb_lib_shape_chuji_kuaiji_shiwu = 2130838344;
        public static final int kjb_lib_shape_fenxiang = 2130838345;
        public static final int kjb_lib_shape_home_work = 2130838346;
        public static final int kjb_lib_shape_huodong = 2130838347;
        public static final int kjb_lib_shape_kaiti_ziliao = 2130838348;
        public static final int kjb_lib_shape_kuaiji_diansuanhua = 2130838349;
        public static final int kjb_lib_shape_kuaiji_jichu = 2130838350;
        public static final int kjb_lib_shape_kuaiji_shicao_ziliao = 2130838351;
        public static final int kjb_lib_shape_kuaiji_zixun = 2130838352;
        public static final int kjb_lib_shape_line = 2130838353;
        public static final int kjb_lib_shape_meiri_zuozhang = 2130838354;
        public static final int kjb_lib_shape_new_caishui = 2130838355;
        public static final int kjb_lib_shape_qiuzu = 2130838356;
        public static final int kjb_lib_shape_round_blue1 = 2130838357;
        public static final int kjb_lib_shape_round_gray = 2130838358;
        public static final int kjb_lib_shape_round_purple = 2130838359;
        public static final int kjb_lib_shape_round_red = 2130838360;
        public static final int kjb_lib_shape_round_red2 = 2130838361;
        public static final int kjb_lib_shape_round_small_red = 2130838362;
        public static final int kjb_lib_shape_round_zhenti = 2130838363;
        public static final int kjb_lib_shape_shaizheng = 2130838364;
        public static final int kjb_lib_shape_tucao = 2130838365;
        public static final int kjb_lib_shape_zhrenti_huiyi = 2130838366;
        public static final int kjb_lib_sift = 2130838367;
        public static final int kjb_lib_speek_play = 2130838368;
        public static final int kjb_lib_speek_stop = 2130838369;
        public static final int kjb_lib_speek_v_a = 2130838370;
        public static final int kjb_lib_speekt_v_a = 2130838371;
        public static final int kjb_lib_ssx_bg_progress = 2130838372;
        public static final int kjb_lib_toast_actionsheet_bottom_normal = 2130838373;
        public static final int kjb_lib_toast_actionsheet_bottom_pressed = 2130838374;
        public static final int kjb_lib_toast_actionsheet_middle_normal = 2130838375;
        public static final int kjb_lib_toast_actionsheet_middle_pressed = 2130838376;
        public static final int kjb_lib_toast_actionsheet_single_normal = 2130838377;
        public static final int kjb_lib_toast_actionsheet_single_pressed = 2130838378;
        public static final int kjb_lib_toast_actionsheet_top_normal = 2130838379;
        public static final int kjb_lib_toast_actionsheet_top_pressed = 2130838380;
        public static final int kjb_lib_user = 2130838381;
        public static final int kjb_lib_video_back_imgv = 2130838382;
        /**
         * kjb_lib_voipic1_v_1 through kjb_lib_voipic7_v_1 are consecutive, from 2130838383 to
         * 2130838389.
         */
        public static final int kjb_lib_voipic1_v_1 = 2130838383;
        public static final int kjb_lib_voipic2_v_1 = 2130838384;
        public static final int kjb_lib_voipic3_v_1 = 2130838385;
        public static final int kjb_lib_voipic4_v_1 = 2130838386;
        public static final int kjb_lib_voipic5_v_1 = 2130838387;
        public static final int kjb_lib_voipic6_v_1 = 2130838388;
        public static final int kjb_lib_voipic7_v_1 = 2130838389;
        public static final int kjb_lib_xlistview_arrow = 2130838390;
        public static final int kjb_lib_yyts_v_a = 2130838391;
        public static final int kouone = 2130838397;
        public static final int koutwo = 2130838398;
        public static final int kuaifang1 = 2130838399;
        public static final int kuaifang125 = 2130838400;
        public static final int kuaifang15 = 2130838401;
        public static final int kuzao_kz = 2130838404;
        public static final int kuzao_kzxz = 2130838405;
        public static final int l2 = 2130838406;
        public static final int l22 = 2130838407;
        public static final int left_long = 2130838410;
        public static final int left_short = 2130838411;
        public static final int line1 = 2130838413;
        public static final int line2 = 2130838414;
        public static final int line3 = 2130838415;
        public static final int line_diviver = 2130838416;
        public static final int list_item_selector = 2130838417;
        public static final int list_selector = 2130838419;
        public static final int living_bg_ask_teacher = 2130838438;
        public static final int living_bg_backask_bg = 2130838439;
        public static final int living_bg_backask_bound = 2130838440;
        public static final int living_btn_back_seletor = 2130838441;
        public static final int living_btn_baoka_selector = 2130838442;
        public static final int living_btn_full_seletor = 2130838443;
        public static final int living_btn_ppt_seletor = 2130838444;
        public static final int living_btn_qq_seletor = 2130838445;
        public static final int living_btn_teacher_seletor = 2130838446;
        public static final int living_btn_unfull_seletor = 2130838447;
        public static final int living_btn_video_seletor = 2130838448;
        public static final int living_duialoading = 2130838449;
        public static final int living_hongbao = 2130838450;
        public static final int living_hongbao_close = 2130838451;
        public static final int living_icon_baoka = 2130838452;
        public static final int living_icon_baoka_gray = 2130838453;
        public static final int living_icon_recomment_play = 2130838454;
        public static final int living_icon_record_tuijian_cishu_play = 2130838455;
        public static final int living_item_recommend_cover = 2130838456;
        public static final int living_pic_cast_end_tip = 2130838457;
        public static final int living_pic_recomment_cover = 2130838458;
        public static final int living_shape_line = 2130838459;
        public static final int living_tip_zixunlaoshi = 2130838461;
        public static final int living_txtborder = 2130838462;
        public static final int ll0 = 2130838482;
        public static final int ll1 = 2130838483;
        public static final int ll2 = 2130838484;
        /**
         * ll0 through ll9 run from 2130838482 to 2130838491 with no gap and in numeric order. So
         * ll0 + n gives lln for n from 0 to 9, and for nothing outside that range.
         */
        public static final int ll3 = 2130838485;
        public static final int ll4 = 2130838486;
        public static final int ll5 = 2130838487;
        public static final int ll6 = 2130838488;
        public static final int ll7 = 2130838489;
        public static final int ll8 = 2130838490;
        public static final int ll9 = 2130838491;
        public static final int loading2x = 2130838499;
        public static final int loading_progressbar = 2130838507;
        public static final int loading_x60 = 2130838508;
        public static final int loadingjj = 2130838510;
        /**
         * The logo ids follow text order, not numeric order. logo1 is 2130838514, logo10 is
         * 2130838515, logo17 is 2130838521 and logo2 is 2130838523. Adding an index to logo1
         * therefore does not reach logoN for any N above 1.
         */
        public static final int logo1 = 2130838514;
        public static final int logo10 = 2130838515;
        public static final int logo11 = 2130838516;
        public static final int logo12 = 2130838517;
        public static final int logo13 = 2130838518;
        public static final int logo14 = 2130838519;
        public static final int logo15 = 2130838520;
        public static final int logo16 = 2130838521;
        public static final int logo17 = 2130838522;
        public static final int logo2 = 2130838523;
        public static final int logo3 = 2130838524;
        public static final int logo4 = 2130838525;
        public static final int logo5 = 2130838526;
        public static final int logo6 = 2130838527;
        public static final int logo7 = 2130838528;
        public static final int logo8 = 2130838529;
        public static final int logo9 = 2130838530;
        public static final int logo_qq = 2130838531;
        public static final int lvnps = 2130838532;
        public static final int message_short = 2130838535;
        public static final int mianfeishipin_fenxiang2x = 2130838536;
        public static final int more1 = 2130838567;
        public static final int more2 = 2130838568;
        public static final int moren = 2130838569;
        public static final int moreselector = 2130838570;
        public static final int msgtx = 2130838573;
        public static final int normal_pressed = 2130838577;
        public static final int normal_unpressed = 2130838578;
        public static final int nps_rounded_white = 2130838581;
        public static final int npsdanci_tiao3x = 2130838582;
        public static final int npsseekbarpb = 2130838583;
        public static final int npsseekbarpb_above = 2130838584;
        public static final int npsseekbarpb_red = 2130838585;
        public static final int npswordslearnpbape = 2130838586;
        public static final int olqbank_answer_c2 = 2130838601;
        public static final int olqbank_answer_file = 2130838603;
        public static final int olqbank_check = 2130838617;
        public static final int olqbank_jiandan_check = 2130838664;
        public static final int olqbank_kaodianbaogao = 2130838671;
        public static final int olqbank_next1 = 2130838687;
        public static final int olqbank_second_testing_thumb = 2130838717;
        public static final int olqbank_tiwen = 2130838772;
        public static final int olqbank_up1 = 2130838782;
        public static final int online_update_notification_progress_bg = 2130838819;
        public static final int outlinebofang = 2130838824;
        public static final int outlineyibofang = 2130838825;
        public static final int over = 2130838826;
        public static final int pb_backgroundsdk = 2130838827;
        public static final int pic_icon = 2130838846;
        public static final int plant = 2130838848;
        public static final int pop_right_bg = 2130838855;
        public static final int pro_grey = 2130838860;
        public static final int progress_flower = 2130838862;
        /**
         * progress_flower_1 through progress_flower_8 are consecutive, from 2130838863 to
         * 2130838870. The frame for step k, counted from 1, is progress_flower_1 + k - 1, so step
         * 8 gives 2130838870. The next value, 2130838871, is progress_flowersdk, not a ninth
         * frame.
         */
        public static final int progress_flower_1 = 2130838863;
        public static final int progress_flower_2 = 2130838864;
        public static final int progress_flower_3 = 2130838865;
        public static final int progress_flower_4 = 2130838866;
        public static final int progress_flower_5 = 2130838867;
        public static final int progress_flower_6 = 2130838868;
        public static final int progress_flower_7 = 2130838869;
        public static final int progress_flower_8 = 2130838870;
        public static final int progress_flowersdk = 2130838871;
        public static final int progress_hand = 2130838872;
        /**
         * progress_hand_1 through progress_hand_8 are consecutive, from 2130838873 to 2130838880.
         * Index arithmetic within this range holds only for 1 to 8.
         */
        public static final int progress_hand_1 = 2130838873;
        public static final int progress_hand_2 = 2130838874;
        public static final int progress_hand_3 = 2130838875;
        public static final int progress_hand_4 = 2130838876;
        public static final int progress_hand_5 = 2130838877;
        public static final int progress_hand_6 = 2130838878;
        public static final int progress_hand_7 = 2130838879;
        public static final int progress_hand_8 = 2130838880;
        public static final int progressbar_thum_drawable = 2130838885;
        public static final int qbank_answer_answer_card = 2130838888;
        /**
         * The qianbi ids follow text order too. qianbi1 is 2130838935, qianbi10 to qianbi19 run
         * from 2130838936 to 2130838945, and qianbi2 is 2130838946. qianbi9 comes last at
         * 2130838959. A frame index k cannot be mapped to qianbi1 + k - 1, so callers must name
         * each field.
         */
        public static final int qianbi1 = 2130838935;
        public static final int qianbi10 = 2130838936;
        public static final int qianbi11 = 2130838937;
        public static final int qianbi12 = 2130838938;
        public static final int qianbi13 = 2130838939;
        public static final int qianbi14 = 2130838940;
        public static final int qianbi15 = 2130838941;
        public static final int qianbi16 = 2130838942;
        public static final int qianbi17 = 2130838943;
        public static final int qianbi18 = 2130838944;
        public static final int qianbi19 = 2130838945;
        public static final int qianbi2 = 2130838946;
        public static final int qianbi20 = 2130838947;
        public static final int qianbi21 = 2130838948;
        public static final int qianbi22 = 2130838949;
        public static final int qianbi23 = 2130838950;
        public static final int qianbi24 = 2130838951;
        public static final int qianbi25 = 2130838952;
        public static final int qianbi3 = 2130838953;
        public static final int qianbi4 = 2130838954;
        public static final int qianbi5 = 2130838955;
        public static final int qianbi6 = 2130838956;
        public static final int qianbi7 = 2130838957;
        public static final int qianbi8 = 2130838958;
        public static final int qianbi9 = 2130838959;
        public static final int qx = 2130838969;
        public static final int qy = 2130838970;
        public static final int qz = 2130838971;
        public static final int radio_checked = 2130838972;
        public static final int radio_checked_gray = 2130838973;
        public static final int radio_clear_good_seletor = 2130838974;
        public static final int radio_clear_less_seletor = 2130838975;
    }

}
