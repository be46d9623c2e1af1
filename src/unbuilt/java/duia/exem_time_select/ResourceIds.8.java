package duia.exem_time_select;

/**
 * Holds integer resource IDs grouped by resource type. Each value is meant to equal the ID that
 * the app's packaged resource table assigns to the same name. A lookup with a value that no longer
 * matches fails, or quietly resolves to a different resource. Values follow the Android 0xPPTTEEEE
 * layout: package byte, type byte, then a 16-bit entry index.
 */
public final class ResourceIds {

  /**
   * Drawable IDs. All of them share package 0x7F and type 0x02, so only the low 16 bits differ
   * between entries. For example, 2130839301 is 0x7F020705, which is entry 0x0705.
   */
  public static final class Drawable2 {
        /**
         * This field is a blank final assigned in the static block below, not from a literal. That
         * makes it a runtime constant rather than a compile-time constant. Other classes read it
         * at class initialization instead of copying the number into their own bytecode. It cannot
         * appear in a switch case label or an annotation value.
         */
        public static final int kjb_exam_time_select_shape_round_whitebutton;
        /**
         * Also a blank final, assigned in the static block. The same limits apply: it is not
         * inlined into callers and cannot be used as a case label.
         */
        public static final int kjb_exam_time_select_sidebar_background;
        /**
         * Fields initialized from a literal are compile-time constants, so javac copies the number
         * into every class that reads them. If a value here changes, any class compiled against
         * the old value keeps using it until that class is recompiled too.
         */
        public static final int video_ssx2_videots = 2130839301;
        public static final int video_ssx_down = 2130839302;
        public static final int video_ssx_ld = 2130839303;
        public static final int video_ssx_newnoselect = 2130839304;
        public static final int video_ssx_newselect = 2130839305;
        public static final int video_ssx_player_backward = 2130839306;
        public static final int video_ssx_player_forward = 2130839307;
        public static final int video_ssx_player_icon_brightness = 2130839308;
        public static final int video_ssx_player_silence = 2130839309;
        public static final int video_ssx_player_volume = 2130839310;
        public static final int video_ssx_web_nonet = 2130839311;
        public static final int video_ssxbotplay = 2130839312;
        public static final int video_ssxlxcg2x = 2130839313;
        public static final int video_ssxnewz2x = 2130839314;
        public static final int video_ssxnewzt2x = 2130839315;
        public static final int video_ssxvid2x = 2130839316;
        public static final int video_ssxww2x = 2130839317;
        public static final int video_teacher_ssx_liebiao = 2130839318;
        public static final int video_video_back_imgv = 2130839319;
        public static final int video_video_j = 2130839320;
        public static final int video_videoplayfanhui = 2130839321;
        /**
         * The entry indexes are not contiguous. This value jumps from 0x0719 to 0x071D, so no
         * field can be assumed to hold the previous field's ID plus one.
         */
        public static final int videoerro2x = 2130839325;
        public static final int vip = 2130839326;
        public static final int visitor = 2130839327;
        public static final int voice_anim = 2130839328;
        public static final int voice_leftanim = 2130839329;
        public static final int voice_selector = 2130839330;
        public static final int voiceshape = 2130839331;
        public static final int vote_progress_style_blue = 2130839332;
        public static final int vote_progress_style_green = 2130839333;
        public static final int vote_receive_iv_success = 2130839334;
        public static final int vote_result_blue = 2130839335;
        public static final int vote_result_gray = 2130839336;
        public static final int vote_result_green = 2130839337;
        public static final int vote_select_down = 2130839338;
        public static final int vote_select_qiangzhi = 2130839339;
        public static final int vote_select_top = 2130839340;
        public static final int vote_wdt_bg = 2130839341;
        public static final int wangluoyichang = 2130839342;
        public static final int web_back_selector = 2130839348;
        public static final int weichuli = 2130839349;
        public static final int wsf = 2130839359;
        public static final int x_tickheader_listview_arrow = 2130839362;
        public static final int xiaoneng = 2130839371;
        public static final int xiaonengbj = 2130839372;
        public static final int xinlan = 2130839382;
        public static final int xinlv = 2130839383;
        public static final int xinzi = 2130839384;
        public static final int xinzi2 = 2130839385;
        public static final int xlistview_arrow = 2130839386;
        public static final int xn_back_seletor = 2130839388;
        public static final int xn_bg_progress = 2130839389;
        public static final int xn_btn_selector = 2130839390;
        public static final int xn_chathover = 2130839391;
        public static final int xn_copytext = 2130839392;
        public static final int xn_topreturn = 2130839393;
        public static final int xn_wb_shape = 2130839394;
        public static final int xn_web_note = 2130839395;
        public static final int xnemoji_1 = 2130839396;
        public static final int xnemoji_10 = 2130839397;
        public static final int xnemoji_11 = 2130839398;
        public static final int xnemoji_12 = 2130839399;
        public static final int xnemoji_13 = 2130839400;
        public static final int xnemoji_14 = 2130839401;
        public static final int xnemoji_15 = 2130839402;
        public static final int xnemoji_16 = 2130839403;
        public static final int xnemoji_17 = 2130839404;
        public static final int xnemoji_18 = 2130839405;
        public static final int xnemoji_19 = 2130839406;
        public static final int xnemoji_2 = 2130839407;
        public static final int xnemoji_20 = 2130839408;
        public static final int xnemoji_3 = 2130839409;
        public static final int xnemoji_4 = 2130839410;
        public static final int xnemoji_5 = 2130839411;
        public static final int xnemoji_6 = 2130839412;
        public static final int xnemoji_7 = 2130839413;
        public static final int xnemoji_8 = 2130839414;
        public static final int xnemoji_9 = 2130839415;
        public static final int yd_dl_white = 2130839420;
        public static final int yd_dl_white_hover = 2130839421;
        public static final int yilixian2x = 2130839428;
        public static final int yiyuyue = 2130839429;
        public static final int yuan = 2130839431;
        public static final int yw_1222 = 2130839434;
        public static final int zhanweins = 2130839442;
        public static final int zhibo_list_record = 2130839447;
        public static final int zhibo_list_shuxian02 = 2130839448;
        public static final int zhibo_list_weiyuyue = 2130839449;
        public static final int zhibo_list_yuandianxiao1 = 2130839450;
        public static final int zhibo_list_zhibozhongnow = 2130839451;
        /**
         * Fields are listed by name, not by value. This entry, 2130839471 (0x7F0207AF), is
         * numerically greater than the next one, 2130839452 (0x7F02079C). Sort by the number
         * itself before using these values as ordered keys or range bounds.
         */
        public static final int zhibo_selector_line = 2130839471;
        public static final int zhibokeshijian = 2130839452;

        static {
            // 2130838228 is 0x7F0202D4. It has the same drawable type byte 0x02 as the literal
            // fields, but a far lower entry index than theirs.
            kjb_exam_time_select_shape_round_whitebutton = 2130838228;
            // 2130838230 is 0x7F0202D6. It is two entries after the button shape above, not
            // adjacent to it.
            kjb_exam_time_select_sidebar_background = 2130838230;
        }
    }

  /**
   * Color IDs, with type byte 0x0F. Two index bands appear here. Most entries start near
   * 2131689473 (0x7F0F0001). The abc_* selector entries and colorziti sit higher, from 2131690145
   * (0x7F0F02A1). Code must not assume that alphabetical order matches numeric order within this
   * class.
   */
  public static final class Color2 {
        /**
         * 2131690145 is 0x7F0F02A1. It sits in the upper band, so although it is listed first it
         * is numerically above almost every color below it.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131690145;
        public static final int abc_background_cache_hint_selector_material_light = 2131690146;
        /**
         * 2131689473 is 0x7F0F0001, the lowest color ID in this class.
         */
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
        public static final int color_555 = 2131689585;
        public static final int color_888 = 2131689586;
        public static final int color_f0f0f0 = 2131689587;
        public static final int color_view_tran_default = 2131689590;
        public static final int colorbjinri = 2131689591;
        public static final int colorbtttoday = 2131689592;
        public static final int colorbttween = 2131689593;
        public static final int colorclass = 2131689594;
        public static final int colorheng = 2131689595;
        public static final int colorhengyue = 2131689596;
        public static final int colorhteacher = 2131689597;
        public static final int colortimewenzi = 2131689598;
        /**
         * This is in the upper band: 2131690163 is 0x7F0F02B3. It is out of numeric order with the
         * neighbouring color* fields, which are around 0x7F0F0250.
         */
        public static final int colorziti = 2131690163;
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
        /**
         * Blank final, assigned in the static block of this class. It is a runtime constant, so it
         * is neither inlined into callers nor usable as a case label. Its value, 2131689678, falls
         * between kjb_below_conner_bt_02 and kjb_exam_time_select_crtynameletter.
         */
        public static final int kjb_exam_time_select_bar_background;
        public static final int kjb_exam_time_select_crtynameletter = 2131689679;
        public static final int kjb_exam_time_select_examtimeTitle = 2131689680;
        public static final int kjb_exam_time_select_line = 2131689681;
        public static final int kjb_exam_time_select_line2 = 2131689682;
        public static final int kjb_exam_time_select_text6 = 2131689683;
        /**
         * Blank final, assigned in the static block as 2131689684. That is one entry after
         * kjb_exam_time_select_text6.
         */
        public static final int kjb_exam_time_select_touming;
        public static final int kjb_exe_green_l = 2131689689;
        public static final int kjb_exe_submit_after_bg = 2131689690;
        public static final int kjb_exe_yello_l = 2131689691;
        public static final int kjb_exe_yellow_llll = 2131689692;
        public static final int kjb_exe_yueguo_huoban = 2131689693;
        public static final int kjb_lib__background_tab_pressed = 2131689696;
        public static final int kjb_lib_aaa = 2131689697;
        public static final int kjb_lib_bg_yello = 2131689698;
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
        public static final int kjb_lib_gray_l = 2131689709;
        public static final int kjb_lib_gray_ll = 2131689710;
        public static final int kjb_lib_gray_lll = 2131689711;
        public static final int kjb_lib_gray_llll = 2131689712;
        public static final int kjb_lib_gray_lllll = 2131689713;
        public static final int kjb_lib_home_gray_line = 2131689714;
        public static final int kjb_lib_home_sliding_tv_sele = 2131689715;
        /**
         * Blank final, assigned in the static block as 2131689716. That keeps the run of kjb_lib_*
         * IDs contiguous between kjb_lib_home_sliding_tv_sele and kjb_lib_list_caijing_fagui_bg.
         */
        public static final int kjb_lib_ic_vip;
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
        public static final int kjb_lib_red_l = 2131689738;
        public static final int kjb_lib_red_llll = 2131689739;
        public static final int kjb_lib_red_main = 2131689740;
        public static final int kjb_lib_send_tucao = 2131689741;
        public static final int kjb_lib_send_zhenti = 2131689742;
        public static final int kjb_lib_text1 = 2131689743;
        public static final int kjb_lib_text10 = 2131689744;
        /**
         * Blank final, assigned in the static block as 2131689745. It fills the gap between
         * kjb_lib_text10 (2131689744) and kjb_lib_text3 (2131689746).
         */
        public static final int kjb_lib_text2;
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

        static {
            // 2131689678 is 0x7F0F00CE.
            kjb_exam_time_select_bar_background = 2131689678;
            // 2131689684 is 0x7F0F00D4.
            kjb_exam_time_select_touming = 2131689684;
            // 2131689716 is 0x7F0F00F4.
            kjb_lib_ic_vip = 2131689716;
            // 2131689745 is 0x7F0F0111.
            kjb_lib_text2 = 2131689745;
        }
    }

  /**
   * String IDs, with type byte 0x0E. The single entry is a blank final, so callers read it at
   * runtime rather than embedding the number in their own bytecode.
   */
  public static final class Strings {
        public static final int kjb_exam_time_select_citys;

        static {
            // 2131623939 is 0x7F0E0003, entry 3 of the string type.
            kjb_exam_time_select_citys = 2131623939;
        }
    }
}
