package com.evdanix.duiba.everyday_exercise;

// This file is an excerpt of a larger class. It holds the nested ColorResourceIds and
// AnimResourceIds classes, which declare resource id constants for colors and animations.
// The constants here use no members declared in the other parts of the class.
public final class ResourceIds {

    /**
     * Animation resource ids, one static final int per resource. The values are looked up at run
     * time by id, so each must match the id the resource table assigns to that animation. A wrong
     * number loads a different resource or fails the lookup.
     */
    public static final class AnimResourceIds {
        /**
         * Initialized fields like this one are compile-time constants. Other classes that use them
         * copy the number in when they compile, so changing it here only reaches callers after
         * they are rebuilt.
         */
        public static final int abc_fade_in = 2131034112;
        public static final int abc_fade_out = 2131034113;
        public static final int abc_slide_in_bottom = 2131034118;
        public static final int abc_slide_in_top = 2131034119;
        public static final int abc_slide_out_bottom = 2131034120;
        public static final int abc_slide_out_top = 2131034121;
        public static final int activity_in = 2131034122;
        public static final int activity_out = 2131034123;
        public static final int alpha_hide = 2131034124;
        public static final int alpha_show = 2131034125;
        public static final int blacklist_anim = 2131034129;
        public static final int exit_up_in = 2131034135;
        public static final int exit_up_out = 2131034136;
        /**
         * The names in and out are accepted as identifiers in Java, unlike reserved words. They
         * stay as written because code elsewhere refers to them by these exact names.
         */
        public static final int in = 2131034138;
        /**
         * Blank final with no initializer. Java requires the static block below to assign it
         * exactly once, and it is not a compile-time constant. Callers read it at run time instead
         * of having the value copied into their own class files.
         */
        public static final int kjb_exe_push_left_in;
        public static final int kjb_exe_push_left_out;
        public static final int kjb_exe_push_right_in;
        public static final int kjb_exe_push_right_out;
        public static final int kjb_exe_push_up_in;
        public static final int kjb_exe_push_up_out;
        /**
         * Values in this class start at 2131034112 and rise with gaps, for example from 2131034138
         * to 2131034145. The gap is filled by the six blank finals set in the static block, so ids
         * stay unique across both forms.
         */
        public static final int kjb_lib_anim_pop_cate = 2131034145;
        public static final int kjb_lib_rotate_anim = 2131034146;
        public static final int loading_rotate = 2131034147;
        public static final int my_alpha_action_in = 2131034149;
        public static final int my_alpha_action_out = 2131034150;
        public static final int out = 2131034155;
        public static final int progress_smallround = 2131034160;
        public static final int push_buttom_in = 2131034161;
        public static final int push_buttom_out = 2131034162;
        public static final int push_left_in = 2131034163;
        public static final int push_left_out = 2131034164;
        public static final int push_right_in = 2131034165;
        public static final int push_right_out = 2131034166;
        public static final int push_top_in = 2131034167;
        public static final int push_top_out = 2131034168;
        public static final int push_up_in = 2131034169;
        public static final int push_up_out = 2131034170;
        public static final int scale_in = 2131034171;
        public static final int scale_out = 2131034172;
        public static final int sdk_loading_animation = 2131034173;
        public static final int slide_bottom_in = 2131034174;
        /**
         * The spelling bttom is part of the identifier. Renaming it breaks every reference that
         * uses this name.
         */
        public static final int slide_bttom_out = 2131034175;
        public static final int slide_left_in = 2131034178;
        public static final int slide_left_out = 2131034179;
        public static final int slide_right_in = 2131034182;
        public static final int slide_right_out = 2131034183;
        public static final int slide_top_in = 2131034184;
        public static final int slide_top_out = 2131034185;
        public static final int top_in = 2131034186;
        public static final int top_out = 2131034187;
        public static final int video_set = 2131034190;
        public static final int ziliao_scale = 2131034192;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // These blank finals are filled in here, during class initialization. Each must be
            // assigned exactly once, or the class will not compile. A reader that touches them
            // before initialization finishes would see zero.
            kjb_exe_push_left_in = 2131034139;
            kjb_exe_push_left_out = 2131034140;
            kjb_exe_push_right_in = 2131034141;
            kjb_exe_push_right_out = 2131034142;
            kjb_exe_push_up_in = 2131034143;
            kjb_exe_push_up_out = 2131034144;
        }
    }

    /**
     * Color resource ids. As in the animation class, most entries are compile-time constants, and
     * a few are blank finals assigned in the static block at the end. All values must stay
     * distinct, because each names a single color resource.
     */
    public static final class ColorResourceIds {
        /**
         * This entry and a few others, such as colorziti and kjb_exe_callwar_color, sit in a
         * higher block near 2131690145. The rest start at 2131689473, so numeric order does not
         * follow the alphabetical order of the names.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131690145;
        public static final int abc_background_cache_hint_selector_material_light = 2131690146;
        public static final int abc_input_method_navigation_guard = 2131689473;
        public static final int abc_primary_text_disable_only_material_dark = 2131690149;
        public static final int abc_primary_text_disable_only_material_light = 2131690150;
        public static final int abc_primary_text_material_dark = 2131690151;
        public static final int abc_primary_text_material_light = 2131690152;
        public static final int abc_search_url_text = 2131690153;
        public static final int abc_search_url_text_normal = 2131689474;
        public static final int abc_search_url_text_pressed = 2131689475;
        public static final int abc_search_url_text_selected = 2131689476;
        public static final int abc_secondary_text_material_dark = 2131690154;
        public static final int abc_secondary_text_material_light = 2131690155;
        public static final int accent_material_dark = 2131689477;
        public static final int accent_material_light = 2131689478;
        public static final int ali_feedback_black = 2131689480;
        public static final int ali_feedback_color_white = 2131689481;
        public static final int ali_feedback_default_title_color = 2131689482;
        public static final int ali_feedback_grey_btn_default = 2131689483;
        public static final int ali_feedback_halftransparentwhite = 2131689484;
        public static final int ali_feedback_normal_title_bg = 2131689485;
        public static final int ali_feedback_red = 2131689486;
        public static final int ali_feedback_white = 2131689487;
        public static final int ali_feedback_wxtribe_title_color = 2131689488;
        public static final int background_floating_material_dark = 2131689491;
        public static final int background_floating_material_light = 2131689492;
        public static final int background_material_dark = 2131689493;
        public static final int background_material_light = 2131689494;
        public static final int bg_downloadpop = 2131689498;
        public static final int black = 2131689501;
        public static final int black_little = 2131689502;
        public static final int blue1 = 2131689505;
        public static final int bright_foreground_disabled_material_dark = 2131689507;
        public static final int bright_foreground_disabled_material_light = 2131689508;
        public static final int bright_foreground_inverse_material_dark = 2131689509;
        public static final int bright_foreground_inverse_material_light = 2131689510;
        public static final int bright_foreground_material_dark = 2131689511;
        public static final int bright_foreground_material_light = 2131689512;
        public static final int button_material_dark = 2131689515;
        public static final int button_material_light = 2131689516;
        public static final int chat_divide_line = 2131689523;
        public static final int chat_edit_color = 2131689524;
        public static final int chat_edit_font_color = 2131689525;
        public static final int chat_edit_view = 2131689526;
        public static final int chat_grey_bg = 2131689527;
        public static final int chat_hint_talking_peplore = 2131689528;
        public static final int chat_join = 2131689529;
        public static final int chat_line_top = 2131689530;
        public static final int chat_name_i = 2131689531;
        public static final int chat_name_other_people = 2131689532;
        public static final int chat_name_system = 2131689533;
        public static final int chat_nickname = 2131689534;
        public static final int chat_select_self = 2131689535;
        public static final int chat_system_message = 2131689536;
        public static final int chat_time_display = 2131689537;
        public static final int chat_view_bg = 2131689538;
        public static final int color10 = 2131689553;
        public static final int color12 = 2131689554;
        public static final int color14 = 2131689556;
        public static final int color18 = 2131689562;
        public static final int color19 = 2131689563;
        public static final int color3nps = 2131689573;
        public static final int color6nps = 2131689578;
        public static final int colorAccent = 2131689582;
        public static final int colorPrimary = 2131689583;
        public static final int colorPrimaryDark = 2131689584;
        public static final int colorbjinri = 2131689591;
        public static final int colorbtttoday = 2131689592;
        public static final int colorbttween = 2131689593;
        public static final int colorclass = 2131689594;
        public static final int colorheng = 2131689595;
        public static final int colorhengyue = 2131689596;
        public static final int colorhteacher = 2131689597;
        public static final int colortimewenzi = 2131689598;
        /**
         * colorziti is 2131690163, out of sequence with its neighbours near 2131689590. It must
         * keep this exact value rather than one that fits the surrounding run.
         */
        public static final int colorziti = 2131690163;
        public static final int color_555 = 2131689585;
        public static final int color_888 = 2131689586;
        public static final int color_f0f0f0 = 2131689587;
        public static final int color_view_tran_default = 2131689590;
        public static final int dack_gray = 2131689609;
        public static final int default_color = 2131689612;
        public static final int dim_foreground_disabled_material_dark = 2131689622;
        public static final int dim_foreground_disabled_material_light = 2131689623;
        public static final int dim_foreground_material_dark = 2131689624;
        public static final int dim_foreground_material_light = 2131689625;
        public static final int explain_text = 2131689633;
        public static final int fff = 2131689634;
        public static final int font_666 = 2131689635;
        public static final int font_red = 2131689636;
        public static final int force_share_line = 2131689637;
        public static final int gray = 2131689643;
        public static final int gray_line = 2131689645;
        public static final int gray_list_item = 2131689646;
        public static final int gray_ll = 2131689647;
        public static final int green_font = 2131689651;
        public static final int highlighted_text_material_dark = 2131689653;
        public static final int highlighted_text_material_light = 2131689654;
        public static final int hint_foreground_material_dark = 2131689655;
        public static final int hint_foreground_material_light = 2131689656;
        public static final int home_bg = 2131689658;
        public static final int homebg = 2131689661;
        public static final int homeblack = 2131689662;
        public static final int inspiration_title = 2131689664;
        public static final int item_ly_pop_normal = 2131689666;
        public static final int item_ly_pop_press = 2131689667;
        public static final int kjb_below_conner_bt_01 = 2131689676;
        public static final int kjb_below_conner_bt_02 = 2131689677;
        public static final int kjb_exam_time_select_bar_background = 2131689678;
        public static final int kjb_exam_time_select_crtynameletter = 2131689679;
        public static final int kjb_exam_time_select_examtimeTitle = 2131689680;
        public static final int kjb_exam_time_select_line = 2131689681;
        public static final int kjb_exam_time_select_line2 = 2131689682;
        public static final int kjb_exam_time_select_text6 = 2131689683;
        public static final int kjb_exam_time_select_touming = 2131689684;
        /**
         * Blank final, assigned 2131689685 in the static block below. That value fills the gap
         * between kjb_exam_time_select_touming at 2131689684 and kjb_exe_gray_lllllll at
         * 2131689686.
         */
        public static final int kjb_exe_black_lll;
        public static final int kjb_exe_callwar_color = 2131690164;
        public static final int kjb_exe_gray_lllllll = 2131689686;
        public static final int kjb_exe_gray_llllllll = 2131689687;
        public static final int kjb_exe_gray_z = 2131689688;
        /**
         * Blank final, assigned 2131689689 in the static block. It fits between 2131689688 and
         * 2131689690.
         */
        public static final int kjb_exe_green_l;
        public static final int kjb_exe_submit_after_bg = 2131689690;
        /**
         * Blank final, assigned 2131689691 in the static block. It fits between 2131689690 and
         * 2131689692.
         */
        public static final int kjb_exe_yello_l;
        public static final int kjb_exe_yellow_llll = 2131689692;
        public static final int kjb_exe_yueguo_huoban = 2131689693;
        /**
         * The double underscore is part of the identifier and must be kept exactly.
         */
        public static final int kjb_lib__background_tab_pressed = 2131689696;
        public static final int kjb_lib_aaa = 2131689697;
        /**
         * Blank final, assigned 2131689698 in the static block. It fits between kjb_lib_aaa at
         * 2131689697 and kjb_lib_black at 2131689699.
         */
        public static final int kjb_lib_bg_yello;
        public static final int kjb_lib_black = 2131689699;
        public static final int kjb_lib_black_little = 2131689700;
        public static final int kjb_lib_blue = 2131689701;
        public static final int kjb_lib_blue2 = 2131689702;
        public static final int kjb_lib_blue_l = 2131689703;
        public static final int kjb_lib_default_color = 2131689704;
        public static final int kjb_lib_driver_color = 2131689705;
        public static final int kjb_lib_eee = 2131689706;
        public static final int kjb_lib_explain_text = 2131689707;
        public static final int kjb_lib_gray = 2131689708;
        /**
         * Blank final, assigned 2131689709 in the static block. It fits between 2131689708 and
         * 2131689710.
         */
        public static final int kjb_lib_gray_l;
        public static final int kjb_lib_gray_ll = 2131689710;
        public static final int kjb_lib_gray_lll = 2131689711;
        public static final int kjb_lib_gray_llll = 2131689712;
        public static final int kjb_lib_gray_lllll = 2131689713;
        public static final int kjb_lib_home_gray_line = 2131689714;
        public static final int kjb_lib_home_sliding_tv_sele = 2131689715;
        public static final int kjb_lib_ic_vip = 2131689716;
        public static final int kjb_lib_list_caijing_fagui_bg = 2131689717;
        public static final int kjb_lib_list_fenxiang_bg = 2131689718;
        public static final int kjb_lib_list_home_eork_bg = 2131689719;
        public static final int kjb_lib_list_huodong = 2131689720;
        public static final int kjb_lib_list_kaoti_ziliao_bg = 2131689721;
        public static final int kjb_lib_list_kuaiji_diansuanhua_bg = 2131689722;
        public static final int kjb_lib_list_kuaiji_jichu_bg = 2131689723;
        public static final int kjb_lib_list_kuaiji_shiwu_bg = 2131689724;
        public static final int kjb_lib_list_kuaiji_zixun_bg = 2131689725;
        public static final int kjb_lib_list_meiri_zuozhang_bg = 2131689726;
        public static final int kjb_lib_list_new_caishui_bg = 2131689727;
        public static final int kjb_lib_list_qiuzhu_bg = 2131689728;
        public static final int kjb_lib_list_shaizheng_bg = 2131689729;
        public static final int kjb_lib_list_shicao_ziliao_bg = 2131689730;
        public static final int kjb_lib_list_tucao_bg = 2131689731;
        public static final int kjb_lib_list_zhenti_huiyi_bg = 2131689732;
        public static final int kjb_lib_luntan_home_stp_default = 2131689733;
        public static final int kjb_lib_olqbank_text_gray = 2131689734;
        public static final int kjb_lib_paage_slid_tab_t_color = 2131689735;
        public static final int kjb_lib_pop_send_cate_bg = 2131689737;
        /**
         * Blank final, assigned 2131689738 in the static block. It fits between 2131689737 and
         * 2131689739.
         */
        public static final int kjb_lib_red_l;
        public static final int kjb_lib_red_llll = 2131689739;
        public static final int kjb_lib_red_main = 2131689740;
        public static final int kjb_lib_send_tucao = 2131689741;
        public static final int kjb_lib_send_zhenti = 2131689742;
        public static final int kjb_lib_text1 = 2131689743;
        public static final int kjb_lib_text10 = 2131689744;
        public static final int kjb_lib_text2 = 2131689745;
        public static final int kjb_lib_text3 = 2131689746;
        public static final int kjb_lib_text4 = 2131689747;
        public static final int kjb_lib_text_default = 2131689748;
        public static final int kjb_lib_title_bar_background = 2131689749;
        public static final int kjb_lib_title_bar_bg = 2131689750;
        public static final int kjb_lib_title_bar_text = 2131689751;
        public static final int kjb_lib_transparent = 2131689752;
        public static final int kjb_new_bg = 2131689753;
        public static final int kjb_orange = 2131689754;
        public static final int line_bg = 2131689760;
        public static final int living_bar_bg_color = 2131689761;
        public static final int living_bar_text_color = 2131689762;
        public static final int living_dialog_line_color = 2131689763;
        public static final int living_dialog_text_color = 2131689764;
        public static final int living_name_bg_color = 2131689765;
        public static final int living_outline_text_normal = 2131689766;
        public static final int living_outline_text_select = 2131689767;
        public static final int living_outline_text_sys = 2131689768;
        public static final int living_outline_text_yi = 2131689769;
        public static final int lv_item_textview = 2131689772;
        public static final int maincolor = 2131689773;
        public static final int material_blue_grey_800 = 2131689784;
        public static final int material_blue_grey_900 = 2131689785;
        public static final int material_blue_grey_950 = 2131689786;
        public static final int material_deep_teal_200 = 2131689787;
        public static final int material_deep_teal_500 = 2131689788;
        public static final int menu_item_text_color = 2131689797;
        public static final int msg_transparent = 2131689800;
        public static final int my_green_press = 2131689802;
        public static final int my_grey = 2131689803;
        public static final int new_green_font = 2131689808;
        public static final int new_green_press = 2131689809;
        public static final int online_config_dialog_background = 2131689869;
        public static final int online_config_dialog_btn_update = 2131689870;
        public static final int online_config_dialog_line = 2131689871;
        public static final int online_config_dialog_title = 2131689872;
        public static final int online_config_progress_background = 2131689873;
        public static final int online_config_progress_current = 2131689874;
        public static final int pop_list_do_line_bg = 2131689890;
        public static final int pop_list_do_text = 2131689891;
        public static final int primary_dark_material_dark = 2131689894;
        public static final int primary_dark_material_light = 2131689895;
        public static final int primary_material_dark = 2131689896;
        public static final int primary_material_light = 2131689897;
        public static final int primary_text_default_material_dark = 2131689898;
        public static final int primary_text_default_material_light = 2131689899;
        public static final int primary_text_disabled_material_dark = 2131689900;
        public static final int primary_text_disabled_material_light = 2131689901;
        public static final int public_chat_bar = 2131689902;
        public static final int public_chat_bg = 2131689903;
        public static final int public_chat_bj_name = 2131689904;
        public static final int public_chat_content = 2131689905;
        public static final int public_chat_host_name = 2131689906;
        public static final int public_chat_item_line = 2131689907;
        public static final int public_chat_other_name = 2131689908;
        public static final int public_chat_other_tip = 2131689909;
        public static final int public_chat_self_name = 2131689910;
        public static final int qa_item_content = 2131689912;
        public static final int qa_name_lit_red = 2131689913;
        /**
         * These short names are identifiers used as written. Only the numeric value links them to
         * a resource.
         */
        public static final int qqq = 2131689964;
        public static final int ripple_material_dark = 2131689977;
        public static final int ripple_material_light = 2131689978;
        public static final int secondary_text_default_material_dark = 2131689980;
        public static final int secondary_text_default_material_light = 2131689981;
        public static final int secondary_text_disabled_material_dark = 2131689982;
        public static final int secondary_text_disabled_material_light = 2131689983;
        public static final int selfcolor = 2131689984;
        public static final int settting_bg = 2131689987;
        public static final int ssx_action_line = 2131689992;
        public static final int ssx_btn_gray = 2131689995;
        public static final int ssx_main_color = 2131690000;
        public static final int switch_thumb_normal_material_dark = 2131690006;
        public static final int switch_thumb_normal_material_light = 2131690007;
        public static final int system_message_bg = 2131690008;
        public static final int system_message_content = 2131690009;
        public static final int text_bukexuan = 2131690013;
        public static final int text_default = 2131690015;
        public static final int text_delete = 2131690016;
        public static final int text_font = 2131690017;
        public static final int text_gray = 2131690018;
        public static final int text_xuanze = 2131690023;
        public static final int textcolour_delete = 2131690024;
        public static final int textcolour_downloadtitle = 2131690025;
        public static final int textcolour_tab = 2131690027;
        public static final int textcolour_videofr = 2131690028;
        public static final int tishixinxi = 2131690035;
        public static final int transparent = 2131690040;
        public static final int transparent_half = 2131690041;
        public static final int video_bg = 2131690048;
        public static final int video_bottom = 2131690049;
        public static final int video_divider = 2131690060;
        public static final int video_gv_text = 2131690064;
        public static final int video_state_dowing_bg = 2131690071;
        public static final int video_state_text_color = 2131690072;
        public static final int video_state_yilixian_bg = 2131690073;
        public static final int video_textbaoban = 2131690075;
        public static final int video_textcolour_downpop = 2131690080;
        public static final int video_textcolour_listselect = 2131690081;
        public static final int video_textshare = 2131690082;
        public static final int vote_answer_tv = 2131690088;
        public static final int vote_count_tv = 2131690089;
        public static final int vote_lv_divide = 2131690090;
        public static final int vote_receive_total_join = 2131690091;
        public static final int vote_select_tv = 2131690092;
        public static final int white = 2131690093;
        public static final int xn_background_color = 2131690095;
        public static final int xn_bg_color = 2131690096;
        public static final int xn_bg_color_deep = 2131690097;
        public static final int xn_bg_goods = 2131690098;
        public static final int xn_black = 2131690099;
        public static final int xn_black_half = 2131690100;
        public static final int xn_blue = 2131690101;
        public static final int xn_centercontent = 2131690102;
        public static final int xn_edge = 2131690103;
        public static final int xn_function_bg = 2131690104;
        public static final int xn_function_text = 2131690105;
        public static final int xn_gray = 2131690106;
        public static final int xn_grey = 2131690107;
        public static final int xn_leave_bar_line_color = 2131690108;
        public static final int xn_leave_submit_bgcolor = 2131690109;
        public static final int xn_leave_title_txt_color = 2131690110;
        public static final int xn_no_color = 2131690111;
        public static final int xn_normal_text = 2131690112;
        public static final int xn_press_text = 2131690113;
        public static final int xn_red = 2131690114;
        public static final int xn_sdk_chat_face_color = 2131690115;
        public static final int xn_sdk_chat_left_color = 2131690116;
        public static final int xn_sdk_chat_ll_facechoose_color = 2131690117;
        public static final int xn_sdk_chat_ll_pluschoose_color = 2131690118;
        public static final int xn_sdk_chat_right_color = 2131690119;
        public static final int xn_sdk_edittext_normal = 2131690120;
        public static final int xn_sdk_edittext_pressed = 2131690121;
        public static final int xn_sdk_head_bg = 2131690122;
        public static final int xn_sdk_hint = 2131690123;
        public static final int xn_sdk_sendtime_color = 2131690124;
        public static final int xn_submit_text = 2131690125;
        public static final int xn_text_color = 2131690126;
        public static final int xn_tips = 2131690127;
        public static final int xn_transparent = 2131690129;
        public static final int xn_user_list_public_bg = 2131690130;
        public static final int xn_username_color = 2131690131;
        public static final int xn_valuation_text = 2131690132;
        public static final int xn_valuationsolve_text = 2131690133;
        public static final int xn_white = 2131690134;
        public static final int youhuiquan_num = 2131690137;
        public static final int zhibo_maincolor = 2131690139;
        public static final int zhibo_white = 2131690142;
        public static final int zitimoren = 2131690144;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Every blank final declared above must be assigned here exactly once. Removing one of
            // these lines causes a compile error, and duplicating one is rejected too. Because the
            // class is final, no subclass can assign them.
            kjb_exe_black_lll = 2131689685;
            kjb_exe_green_l = 2131689689;
            kjb_exe_yello_l = 2131689691;
            kjb_lib_bg_yello = 2131689698;
            kjb_lib_gray_l = 2131689709;
            kjb_lib_red_l = 2131689738;
        }
    }
}
