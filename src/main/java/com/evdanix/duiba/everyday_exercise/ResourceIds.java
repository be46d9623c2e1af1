/*
 * Holds integer identifiers as public static final int fields, grouped into six nested static
 * holder classes and read by the rest of the program through qualified names such as
 * ResourceIds.StringIds.app_name. Nothing here has methods or instance state, so the only
 * behaviour is field reads and, for some holders, a one-time static initializer. Most fields carry
 * an inline initializer and are therefore constant variables whose values the compiler copies into
 * each class that reads them. StringIds, Id2, AnimResourceIds and ColorResourceIds also declare
 * blank finals that get their values in a static block, so reading one of those is a real field
 * access that first initializes that holder. Values within one holder share the same upper 16
 * bits, for example 0x7F09xxxx in StringIds and 0x7F10xxxx in Id2, and are written in hex in some
 * runs and decimal in others.
 */
package com.evdanix.duiba.everyday_exercise;

/**
 * Outer holder whose only members are the six nested static classes; it declares no fields or
 * methods of its own. Being final it cannot be subclassed, so a qualified name always resolves to
 * a field declared here. Initializing this outer class does not initialize any nested class: each
 * nested class is a separate class, initialized only on its own first active use.
 */
public final class ResourceIds {

    /**
     * Identifiers in the 0x7F09xxxx block: the first entry, 2131296256, is 0x7F090000 and the
     * last, zhibo_frag2 = 2131297553, is 0x7F090511. Eighteen fields are declared blank and
     * assigned in the static block at the end of this class; all others are inline constants.
     * Reading any of the eighteen runs that block once, before the read completes; reading only
     * inline fields never does.
     */
    public static final class StringIds {
		/**
		 * The abc_ run covers 2131296256 to 2131296274, i.e. offsets 0x00 to 0x12 inside the
		 * block. Here name order and numeric order agree, but the run has holes, so position in
		 * the list is not a value.
		 */
		public static final int abc_action_bar_home_description = 2131296256;
		public static final int abc_action_bar_home_description_format = 2131296257;
		public static final int abc_action_bar_home_subtitle_description_format = 2131296258;
		public static final int abc_action_bar_up_description = 2131296259;
		public static final int abc_action_menu_overflow_description = 2131296260;
		public static final int abc_action_mode_done = 2131296261;
		public static final int abc_activity_chooser_view_see_all = 2131296262;
		public static final int abc_activitychooserview_choose_application = 2131296263;
		/**
		 * Numbering jumps from 2131296263 straight to 2131296267. Neighbouring names therefore do
		 * not imply neighbouring values; read each identifier from its own field rather than
		 * adding an offset to another one.
		 */
		public static final int abc_searchview_description_clear = 2131296267;
		public static final int abc_searchview_description_query = 2131296268;
		public static final int abc_searchview_description_search = 2131296269;
		public static final int abc_searchview_description_submit = 2131296270;
		public static final int abc_searchview_description_voice = 2131296271;
		public static final int abc_shareactionprovider_share_with = 2131296272;
		public static final int abc_shareactionprovider_share_with_application = 2131296273;
		public static final int abc_toolbar_collapse_description = 2131296274;
		/**
		 * Line order and numeric order part ways here: act_living_chat is 2131296406 (0x7F090096),
		 * while the ssdk_ fields far below hold 2131296281 to 2131296361, which lie between
		 * abc_toolbar_collapse_description (2131296274) and this value. Sorting these fields by
		 * value gives a different sequence from reading the source top to bottom.
		 */
		public static final int act_living_chat = 2131296406;
		public static final int act_living_outline = 2131296407;
		public static final int act_living_score = 2131296408;
		public static final int act_living_teacher = 2131296409;
		public static final int allname = 2131296412;
		/**
		 * The suffixes do not act as offsets: allow234_warn is 2131296413, allow234_warn2 is one
		 * above it at 2131296414, and allow234_warn4 is three above it at 2131296416.
		 */
		public static final int allow234_warn = 2131296413;
		public static final int allow234_warn2 = 2131296414;
		public static final int allow234_warn4 = 2131296416;
		/**
		 * The app_my_ fields take the unbroken run 2131296425 to 2131296446, in the order of the
		 * text of their names.
		 */
		public static final int app_my = 2131296425;
		public static final int app_my_card_bt1 = 2131296426;
		public static final int app_my_card_bt2 = 2131296427;
		public static final int app_my_card_bt3 = 2131296428;
		public static final int app_my_class_num = 2131296429;
		public static final int app_my_class_points = 2131296430;
		public static final int app_my_class_pointsnum = 2131296431;
		public static final int app_my_class_topic = 2131296432;
		public static final int app_my_class_topicnum = 2131296433;
		public static final int app_my_course = 2131296434;
		public static final int app_my_denglu_descri = 2131296435;
		public static final int app_my_denglu_name = 2131296436;
		public static final int app_my_vedio_she = 2131296437;
		public static final int app_my_vedio_tv = 2131296438;
		/**
		 * Values follow the spelling of the names, not the order of the week: app_my_week_five =
		 * 2131296439 is below app_my_week_one = 2131296441, and app_my_week_two = 2131296446 is
		 * the largest. A weekday sequence cannot be obtained by sorting these identifiers
		 * numerically.
		 */
		public static final int app_my_week_five = 2131296439;
		public static final int app_my_week_fore = 2131296440;
		public static final int app_my_week_one = 2131296441;
		public static final int app_my_week_seven = 2131296442;
		public static final int app_my_week_six = 2131296443;
		public static final int app_my_week_studay = 2131296444;
		public static final int app_my_week_three = 2131296445;
		public static final int app_my_week_two = 2131296446;
		/**
		 * app_name = 2131296447 (0x7F0900BF) closes the app_my_ run; the next value in this
		 * holder, app_today_itembtzhuangtai, is twelve higher at 2131296459, so the two groups are
		 * not adjacent.
		 */
		public static final int app_name = 2131296447;
		/**
		 * Five consecutive values, 2131296459 to 2131296463, again ordered by name text:
		 * itembtzhuangtai, itemname, itemperson, itemtime, itemtitle.
		 */
		public static final int app_today_itembtzhuangtai = 2131296459;
		public static final int app_today_itemname = 2131296460;
		public static final int app_today_itemperson = 2131296461;
		public static final int app_today_itemtime = 2131296462;
		public static final int app_today_itemtitle = 2131296463;
		/**
		 * The simple name back also exists in Id2 with the unrelated value 0x7F100997. Identical
		 * simple names across holders never share a value, so a reference must always be qualified
		 * by the holder it means.
		 */
		public static final int back = 2131296472;
		/**
		 * The brow_ fields come in pairs from 2131296479 to 2131296514; in each pair shown, the
		 * _cn_text field is exactly one above its _cn field, for example brow_bs_cn = 2131296479
		 * and brow_bs_cn_text = 2131296480.
		 */
		public static final int brow_bs_cn = 2131296479;
		public static final int brow_bs_cn_text = 2131296480;
		public static final int brow_dx_cn = 2131296481;
		public static final int brow_dx_cn_text = 2131296482;
		public static final int brow_fd_cn = 2131296483;
		public static final int brow_fd_cn_text = 2131296484;
		public static final int brow_fn_cn = 2131296485;
		public static final int brow_fn_cn_text = 2131296486;
		public static final int brow_gx_cn = 2131296487;
		public static final int brow_gx_cn_text = 2131296488;
		public static final int brow_gz_cn = 2131296489;
		public static final int brow_gz_cn_text = 2131296490;
		public static final int brow_lh_cn = 2131296491;
		public static final int brow_lh_cn_text = 2131296492;
		public static final int brow_lw_cn = 2131296493;
		public static final int brow_lw_cn_text = 2131296494;
		public static final int brow_nh_cn = 2131296495;
		public static final int brow_nh_cn_text = 2131296496;
		public static final int brow_sx_cn = 2131296497;
		public static final int brow_sx_cn_text = 2131296498;
		public static final int brow_tkl_cn = 2131296499;
		public static final int brow_tkl_cn_text = 2131296500;
		public static final int brow_tml_cn = 2131296501;
		public static final int brow_tml_cn_text = 2131296502;
		public static final int brow_wl_cn = 2131296503;
		public static final int brow_wl_cn_text = 2131296504;
		public static final int brow_xh_cn = 2131296505;
		public static final int brow_xh_cn_text = 2131296506;
		public static final int brow_yw_cn = 2131296507;
		public static final int brow_yw_cn_text = 2131296508;
		public static final int brow_zdsk_cn = 2131296509;
		public static final int brow_zdsk_cn_text = 2131296510;
		public static final int brow_zj_cn = 2131296511;
		public static final int brow_zj_cn_text = 2131296512;
		public static final int brow_zt_cn = 2131296513;
		public static final int brow_zt_cn_text = 2131296514;
		/**
		 * cache_size_less_500 is 2131296515, but the next cache_ field is 2131296517; the two that
		 * follow are consecutive.
		 */
		public static final int cache_size_less_500 = 2131296515;
		public static final int cache_video_exception = 2131296517;
		public static final int cache_video_exits = 2131296518;
		public static final int canot_send = 2131296522;
		/**
		 * The chat_ fields run from 2131296524 to 2131296546 with a single hole: chat_expression
		 * is 2131296532 and chat_me is 2131296534.
		 */
		public static final int chat_back = 2131296524;
		public static final int chat_content_error = 2131296525;
		public static final int chat_content_null = 2131296526;
		public static final int chat_context_avatar_max = 2131296527;
		public static final int chat_context_max = 2131296528;
		public static final int chat_disable = 2131296529;
		public static final int chat_edit_hint = 2131296530;
		public static final int chat_enable = 2131296531;
		public static final int chat_expression = 2131296532;
		public static final int chat_me = 2131296534;
		public static final int chat_msg_not_null = 2131296535;
		public static final int chat_not_to_self = 2131296536;
		public static final int chat_say = 2131296537;
		public static final int chat_self_null = 2131296538;
		public static final int chat_sendmsg = 2131296539;
		public static final int chat_system_msg = 2131296540;
		public static final int chat_system_msg_colon = 2131296541;
		/**
		 * The four chat_system_msg_vod* values, 2131296542 to 2131296545, are ordered by the text
		 * of their suffixes (begin, ing, pause, stop), which is not the order a playback passes
		 * through.
		 */
		public static final int chat_system_msg_vodbegin = 2131296542;
		public static final int chat_system_msg_voding = 2131296543;
		public static final int chat_system_msg_vodpause = 2131296544;
		public static final int chat_system_msg_vodstop = 2131296545;
		public static final int chat_to = 2131296546;
		/**
		 * Four consecutive values, 2131296549 to 2131296552; comparing one against the range [549,
		 * 552] would only work while nothing else is ever numbered between them, which nothing in
		 * this holder guarantees.
		 */
		public static final int class_content_clear = 2131296549;
		public static final int class_content_fast = 2131296550;
		public static final int class_content_other = 2131296551;
		public static final int class_content_way = 2131296552;
		public static final int commit = 2131296558;
		public static final int connect_break = 2131296562;
		public static final int contentts = 2131296566;
		public static final int crash_report_title = 2131296568;
		public static final int data_error_tip = 2131296571;
		public static final int default_share_text = 2131296573;
		public static final int displaytime = 2131296578;
		public static final int download_with_wifi = 2131296582;
		public static final int downloading = 2131296584;
		/**
		 * Like brow_, the emotion_ fields pair a _cn value with a _cn_text value one higher, from
		 * 2131296587 upward; emotion_bz_cn = 2131296587 and emotion_bz_cn_text = 2131296588.
		 */
		public static final int emotion_bz_cn = 2131296587;
		public static final int emotion_bz_cn_text = 2131296588;
		public static final int emotion_fd_cn = 2131296589;
		public static final int emotion_fd_cn_text = 2131296590;
		public static final int emotion_gg_cn = 2131296591;
		public static final int emotion_gg_cn_text = 2131296592;
		public static final int emotion_gz_cn = 2131296593;
		public static final int emotion_gz_cn_text = 2131296594;
		public static final int emotion_hx_cn = 2131296595;
		public static final int emotion_hx_cn_text = 2131296596;
		public static final int emotion_jk_cn = 2131296597;
		public static final int emotion_jk_cn_text = 2131296598;
		public static final int emotion_jy_cn = 2131296599;
		public static final int emotion_jy_cn_text = 2131296600;
		public static final int emotion_kb_cn = 2131296601;
		public static final int emotion_kb_cn_text = 2131296602;
		public static final int emotion_kl_cn = 2131296603;
		public static final int emotion_kl_cn_text = 2131296604;
		public static final int emotion_ll_cn = 2131296605;
		public static final int emotion_ll_cn_text = 2131296606;
		public static final int emotion_qd_cn = 2131296607;
		public static final int emotion_qd_cn_text = 2131296608;
		public static final int emotion_qh_cn = 2131296609;
		public static final int emotion_qh_cn_text = 2131296610;
		public static final int emotion_qq_cn = 2131296611;
		public static final int emotion_qq_cn_text = 2131296612;
		public static final int emotion_rb_cn = 2131296613;
		public static final int emotion_rb_cn_text = 2131296614;
		public static final int emotion_se_cn = 2131296615;
		public static final int emotion_se_cn_text = 2131296616;
		/**
		 * A gap sits before this pair: emotion_se_cn_text is 2131296616 and emotion_tx_cn is
		 * 2131296619.
		 */
		public static final int emotion_tx_cn = 2131296619;
		public static final int emotion_tx_cn_text = 2131296620;
		/**
		 * emotion_vip_2_cn (2131296621) has no _cn_text partner, so from here the pairs start on
		 * even offsets: emotion_xu_cn = 2131296622 and emotion_xu_cn_text = 2131296623. Any
		 * pairing must be looked up by name, not derived by parity.
		 */
		public static final int emotion_vip_2_cn = 2131296621;
		public static final int emotion_xu_cn = 2131296622;
		public static final int emotion_xu_cn_text = 2131296623;
		public static final int emotion_yun_cn = 2131296624;
		public static final int emotion_yun_cn_text = 2131296625;
		/**
		 * The suffixes 1 and 8 map to consecutive values 2131296639 and 2131296640, so the number
		 * in the name carries no numeric relation to the identifier.
		 */
		public static final int exam_time_select_zixun_qq_1 = 2131296639;
		public static final int exam_time_select_zixun_qq_8 = 2131296640;
		public static final int goleabnvedio = 2131296672;
		public static final int growingio_project_id = 2131296676;
		public static final int growingio_url_scheme = 2131296677;
		public static final int has_enough_234 = 2131296678;
		/**
		 * hello = 2131296680 and hello_blank_fragment = 2131296681 are consecutive but otherwise
		 * unrelated entries.
		 */
		public static final int hello = 2131296680;
		public static final int hello_blank_fragment = 2131296681;
		public static final int ic_delete = 2131296690;
		public static final int intoclassroom = 2131296703;
		public static final int justlookmyname = 2131296706;
		public static final int justlookmyqa = 2131296707;
		/**
		 * The three kadun_tip_ values are consecutive, 2131296708 to 2131296710.
		 */
		public static final int kadun_tip_content = 2131296708;
		public static final int kadun_tip_fankui = 2131296709;
		public static final int kadun_tip_title = 2131296710;
		/**
		 * From this field through kjb_zhongyao_banner_share_title, every value from 2131296711 to
		 * 2131296972 is taken once, in line order, by 262 fields. That run includes the eighteen
		 * blank finals, whose static-block values fill exactly the slots between their initialized
		 * neighbours.
		 */
		public static final int kjb_exam_time_select_city_changchun = 2131296711;
		public static final int kjb_exam_time_select_city_honghe = 2131296712;
		public static final int kjb_exam_time_select_city_tunchang = 2131296713;
		public static final int kjb_exam_time_select_crtynameOrletter = 2131296714;
		public static final int kjb_exam_time_select_hot = 2131296715;
		public static final int kjb_exam_time_select_nodatacity = 2131296716;
		public static final int kjb_exam_time_select_text_examination_info = 2131296717;
		public static final int kjb_exam_time_select_text_examination_time_select = 2131296718;
		public static final int kjb_exam_time_select_text_examination_time_web = 2131296719;
		public static final int kjb_exam_time_select_text_time = 2131296720;
		/**
		 * kjb_exe_accuracy = 2131296721 is 0x7F0901D1 and starts the kjb_exe_ part of the run
		 * directly after kjb_exam_time_select_text_time = 2131296720.
		 */
		public static final int kjb_exe_accuracy = 2131296721;
		public static final int kjb_exe_answer = 2131296722;
		public static final int kjb_exe_answer_card = 2131296723;
		public static final int kjb_exe_bao_no = 2131296724;
		public static final int kjb_exe_bao_this_time_answer_topic = 2131296725;
		public static final int kjb_exe_begin_do_subject = 2131296726;
		public static final int kjb_exe_every_call = 2131296727;
		public static final int kjb_exe_every_callM = 2131296728;
		public static final int kjb_exe_every_first = 2131296729;
		public static final int kjb_exe_every_submit_after = 2131296730;
		public static final int kjb_exe_false_cuo = 2131296731;
		public static final int kjb_exe_false_licuo = 2131296732;
		public static final int kjb_exe_false_text = 2131296733;
		public static final int kjb_exe_false_use_time = 2131296734;
		public static final int kjb_exe_false_xi_fail = 2131296735;
		public static final int kjb_exe_give_up_answer = 2131296736;
		public static final int kjb_exe_give_up_answer_desc = 2131296737;
		public static final int kjb_exe_have_change_duishou = 2131296738;
		public static final int kjb_exe_have_friends_come_over = 2131296739;
		public static final int kjb_exe_have_i_will_yuezhan = 2131296740;
		public static final int kjb_exe_have_publish_answer = 2131296741;
		public static final int kjb_exe_have_see_title = 2131296742;
		public static final int kjb_exe_ic_exe_liao = 2131296743;
		public static final int kjb_exe_ic_exe_next_topic = 2131296744;
		public static final int kjb_exe_ic_exe_up_topic = 2131296745;
		public static final int kjb_exe_kjb_share = 2131296746;
		public static final int kjb_exe_kjb_share_completed = 2131296747;
		public static final int kjb_exe_kjb_share_failed = 2131296748;
		public static final int kjb_exe_last_topic = 2131296749;
		/**
		 * The three question-kind fields are not adjacent: multiple choice is 2131296750, single
		 * choice is 2131296761, and true-or-false, assigned in the static block, is 2131296829.
		 */
		public static final int kjb_exe_multiple_choice_questions = 2131296750;
		public static final int kjb_exe_next_topic = 2131296751;
		public static final int kjb_exe_qingjunqidai = 2131296752;
		public static final int kjb_exe_ranking = 2131296753;
		public static final int kjb_exe_result_publish_display = 2131296754;
		public static final int kjb_exe_result_publish_look = 2131296755;
		public static final int kjb_exe_result_publish_look_ranking = 2131296756;
		public static final int kjb_exe_see_solution = 2131296757;
		public static final int kjb_exe_see_war_result = 2131296758;
		public static final int kjb_exe_seek_support = 2131296759;
		public static final int kjb_exe_share_img_url = 2131296760;
		public static final int kjb_exe_single_choice_questions = 2131296761;
		public static final int kjb_exe_subject_come = 2131296762;
		public static final int kjb_exe_submit_after = 2131296763;
		public static final int kjb_exe_submit_secceed = 2131296764;
		public static final int kjb_exe_submit_topic = 2131296765;
		public static final int kjb_exe_text_about_war_errer = 2131296766;
		public static final int kjb_exe_text_about_war_succesess = 2131296767;
		public static final int kjb_exe_text_already_submit = 2131296768;
		public static final int kjb_exe_text_anser_already_submit = 2131296769;
		public static final int kjb_exe_text_anser_remember_comeback_exe = 2131296770;
		public static final int kjb_exe_text_anser_see_selusion = 2131296771;
		public static final int kjb_exe_text_call_war_self_alert = 2131296772;
		public static final int kjb_exe_text_day = 2131296773;
		public static final int kjb_exe_text_evryday_exercis_anser_publish = 2131296774;
		public static final int kjb_exe_text_evryday_exercis_answer = 2131296775;
		public static final int kjb_exe_text_evryday_exercis_history_exe = 2131296776;
		public static final int kjb_exe_text_exe_answet_card = 2131296777;
		public static final int kjb_exe_text_exe_bracket = 2131296778;
		public static final int kjb_exe_text_exe_please_write_after_submit = 2131296779;
		public static final int kjb_exe_text_exe_submit_succsess = 2131296780;
		public static final int kjb_exe_text_gonglue = 2131296781;
		public static final int kjb_exe_text_history_exe = 2131296782;
		public static final int kjb_exe_text_kjb_des = 2131296783;
		public static final int kjb_exe_text_kjb_des_sub = 2131296784;
		public static final int kjb_exe_text_kjb_everyday_exe = 2131296785;
		public static final int kjb_exe_text_li = 2131296786;
		public static final int kjb_exe_text_lose = 2131296787;
		public static final int kjb_exe_text_month = 2131296788;
		public static final int kjb_exe_text_more = 2131296789;
		public static final int kjb_exe_text_no_call_war_alert = 2131296790;
		public static final int kjb_exe_text_no_greater_than_cur_time = 2131296791;
		public static final int kjb_exe_text_no_more = 2131296792;
		public static final int kjb_exe_text_no_more_call_war_person = 2131296793;
		public static final int kjb_exe_text_no_next_ti_alert = 2131296794;
		public static final int kjb_exe_text_no_next_ti_alert2 = 2131296795;
		public static final int kjb_exe_text_no_today_liao = 2131296796;
		public static final int kjb_exe_text_no_up_ti_alert = 2131296797;
		public static final int kjb_exe_text_poor = 2131296798;
		public static final int kjb_exe_text_poor_after_text = 2131296799;
		public static final int kjb_exe_text_publish_result = 2131296800;
		public static final int kjb_exe_text_qiu_fuwei = 2131296801;
		public static final int kjb_exe_text_return_exe_homepage_alert = 2131296802;
		public static final int kjb_exe_text_share_call_war_fail = 2131296803;
		public static final int kjb_exe_text_share_call_war_no_ranking = 2131296804;
		public static final int kjb_exe_text_share_call_war_no_ranking_sub = 2131296805;
		public static final int kjb_exe_text_share_call_war_no_ranking_sub_2 = 2131296806;
		public static final int kjb_exe_text_share_call_war_up_ranking = 2131296807;
		public static final int kjb_exe_text_share_call_war_up_ranking_after_text = 2131296808;
		public static final int kjb_exe_text_share_call_war_up_ranking_after_text2 = 2131296809;
		public static final int kjb_exe_text_share_call_war_win = 2131296810;
		public static final int kjb_exe_text_share_call_war_wuming = 2131296811;
		public static final int kjb_exe_text_share_chengwang_baikou = 2131296812;
		public static final int kjb_exe_text_share_chengwang_baikou_after_text = 2131296813;
		public static final int kjb_exe_text_share_exe_no_ranking = 2131296814;
		public static final int kjb_exe_text_share_exe_no_ranking_sub = 2131296815;
		public static final int kjb_exe_text_share_exe_no_ranking_sub_01 = 2131296816;
		public static final int kjb_exe_text_share_exe_no_ranking_sub_02 = 2131296817;
		public static final int kjb_exe_text_shareing = 2131296818;
		public static final int kjb_exe_text_sign_up_fail = 2131296819;
		public static final int kjb_exe_text_sign_up_ok = 2131296820;
		/**
		 * First of eleven blank finals; each gets its value exactly once in the static block
		 * below, here 2131296821, one above kjb_exe_text_sign_up_ok = 2131296820. Because there is
		 * no initializer these are not constant variables: they cannot appear as switch case
		 * labels or annotation element values, they are read at run time instead of being copied
		 * into callers, and the first read initializes StringIds. The compiler requires definite
		 * assignment exactly once, so deleting the static assignment or also adding an inline
		 * initializer both fail to compile.
		 */
		public static final int kjb_exe_text_sorry_no_today_exercis;
		public static final int kjb_exe_text_submit_erres;
		public static final int kjb_exe_text_submit_le;
		public static final int kjb_exe_text_ti;
		public static final int kjb_exe_text_war_ping;
		public static final int kjb_exe_text_year;
		public static final int kjb_exe_text_yu;
		public static final int kjb_exe_text_zhan2;
		/**
		 * Of the three question-kind identifiers, only this one is assigned in the static block
		 * (2131296829); a switch over the kinds can use kjb_exe_single_choice_questions and
		 * kjb_exe_multiple_choice_questions as case labels but not this field, which needs an
		 * if/else comparison.
		 */
		public static final int kjb_exe_true_or_false_questions;
		public static final int kjb_exe_ture_text;
		public static final int kjb_exe_voice_playing;
		/**
		 * kjb_lib_active = 2131296832 directly follows kjb_exe_voice_playing, whose value
		 * 2131296831 comes from the static block. If a static-block field is ever given an inline
		 * initializer instead, it must keep its exact number to preserve this sequence.
		 */
		public static final int kjb_lib_active = 2131296832;
		public static final int kjb_lib_already_save_to = 2131296833;
		public static final int kjb_lib_beginluyin = 2131296834;
		public static final int kjb_lib_caijingfagui = 2131296835;
		public static final int kjb_lib_category_exception = 2131296836;
		public static final int kjb_lib_chuji_kuaiji_shiwu = 2131296837;
		public static final int kjb_lib_chuji_kuaiji_shiwu_sub = 2131296838;
		public static final int kjb_lib_clear_all = 2131296839;
		public static final int kjb_lib_concel = 2131296840;
		public static final int kjb_lib_confirm = 2131296841;
		/**
		 * Blank final assigned 2131296842 in the static block, between kjb_lib_confirm =
		 * 2131296841 and kjb_lib_data_error_tip = 2131296843.
		 */
		public static final int kjb_lib_confirm_submit;
		/**
		 * kjb_lib_data_error_tip (2131296843) and data_error_tip (2131296571) are separate
		 * identifiers despite the shared suffix; the same holds for the pairs
		 * kjb_lib_net_error_tip / net_error_tip and kjb_lib_send_context_hint / send_context_hint.
		 */
		public static final int kjb_lib_data_error_tip = 2131296843;
		public static final int kjb_lib_dont_reply_you = 2131296844;
		public static final int kjb_lib_duia_star = 2131296845;
		public static final int kjb_lib_edit = 2131296846;
		public static final int kjb_lib_ganjing = 2131296847;
		public static final int kjb_lib_i_im = 2131296848;
		/**
		 * The kjb_lib_ic_ names stay in this holder's 0x7F09 block; kjb_lib_ic_vip here is
		 * 2131296865, whereas ColorResourceIds declares a field with the same simple name at
		 * 2131689716.
		 */
		public static final int kjb_lib_ic_add = 2131296849;
		public static final int kjb_lib_ic_add_flag = 2131296850;
		public static final int kjb_lib_ic_back = 2131296851;
		public static final int kjb_lib_ic_biaoqing = 2131296852;
		public static final int kjb_lib_ic_collect = 2131296853;
		public static final int kjb_lib_ic_collect_checked = 2131296854;
		public static final int kjb_lib_ic_delete_02 = 2131296855;
		public static final int kjb_lib_ic_jiajing = 2131296856;
		public static final int kjb_lib_ic_keyboard = 2131296857;
		public static final int kjb_lib_ic_my_tongzhi = 2131296858;
		public static final int kjb_lib_ic_pinglun = 2131296859;
		public static final int kjb_lib_ic_send_topic = 2131296860;
		public static final int kjb_lib_ic_share_02 = 2131296861;
		public static final int kjb_lib_ic_share_03 = 2131296862;
		public static final int kjb_lib_ic_shuaxin = 2131296863;
		public static final int kjb_lib_ic_tiwen = 2131296864;
		public static final int kjb_lib_ic_vip = 2131296865;
		public static final int kjb_lib_ic_xiangce = 2131296866;
		public static final int kjb_lib_ic_yuyin = 2131296867;
		public static final int kjb_lib_ic_zan = 2131296868;
		public static final int kjb_lib_ic_zan_checked = 2131296869;
		public static final int kjb_lib_ic_zhenti = 2131296870;
		public static final int kjb_lib_jiatingzuoye = 2131296871;
		public static final int kjb_lib_kaoshi_baodian = 2131296872;
		public static final int kjb_lib_kaoti_ziliao = 2131296873;
		public static final int kjb_lib_kaozheng_zixun = 2131296874;
		public static final int kjb_lib_kuaijidiansuanhua = 2131296875;
		public static final int kjb_lib_kuaijijichu = 2131296876;
		public static final int kjb_lib_kuaijizixun = 2131296877;
		public static final int kjb_lib_kuaijizixun_sub = 2131296878;
		public static final int kjb_lib_me_reply = 2131296879;
		public static final int kjb_lib_my_collect = 2131296880;
		public static final int kjb_lib_my_reply = 2131296881;
		public static final int kjb_lib_my_topic = 2131296882;
		public static final int kjb_lib_net_already_restore = 2131296883;
		public static final int kjb_lib_net_error_tip = 2131296884;
		public static final int kjb_lib_new_caishui = 2131296885;
		public static final int kjb_lib_no_login = 2131296886;
		/**
		 * Blank final assigned 2131296887 in the static block, between kjb_lib_no_login
		 * (2131296886) and kjb_lib_paizhao_exception (2131296888). It is distinct from no_network
		 * (2131297032) and ssx_no_net (2131297190).
		 */
		public static final int kjb_lib_no_net;
		public static final int kjb_lib_paizhao_exception = 2131296888;
		public static final int kjb_lib_pinglun = 2131296889;
		public static final int kjb_lib_quxiao = 2131296890;
		public static final int kjb_lib_reply_my = 2131296891;
		public static final int kjb_lib_replying = 2131296892;
		public static final int kjb_lib_save_fail = 2131296893;
		public static final int kjb_lib_send_context_hint = 2131296894;
		public static final int kjb_lib_send_message_warn = 2131296895;
		public static final int kjb_lib_send_title_hint = 2131296896;
		public static final int kjb_lib_shicao_dwon = 2131296897;
		public static final int kjb_lib_shicaoziliao = 2131296898;
		public static final int kjb_lib_teacher = 2131296899;
		public static final int kjb_lib_text_all_teacher = 2131296900;
		public static final int kjb_lib_text_already_by_manager_shield = 2131296901;
		public static final int kjb_lib_text_can_ok = 2131296902;
        /**
         * The kjb_lib_text_ fields continue the run without a break, from 2131296903 here to
         * kjb_lib_text_zuixin = 2131296954.
         */
        public static final int kjb_lib_text_cancel_collect = 2131296903;
        public static final int kjb_lib_text_cancel_collect_succsess = 2131296904;
        public static final int kjb_lib_text_category = 2131296905;
        public static final int kjb_lib_text_collect_succsess = 2131296906;
        public static final int kjb_lib_text_cotent_not_null = 2131296907;
        public static final int kjb_lib_text_dowloading_courseware = 2131296908;
        public static final int kjb_lib_text_download_fail = 2131296909;
        /**
         * Blank final assigned 2131296910 in the static block, between kjb_lib_text_download_fail
         * (2131296909) and kjb_lib_text_file_save_to (2131296911).
         */
        public static final int kjb_lib_text_fenxiang;
        public static final int kjb_lib_text_file_save_to = 2131296911;
        public static final int kjb_lib_text_ganhuo = 2131296912;
        public static final int kjb_lib_text_get_photo_by_xiangce = 2131296913;
        public static final int kjb_lib_text_gezhongxiu = 2131296914;
        public static final int kjb_lib_text_gong = 2131296915;
        public static final int kjb_lib_text_gonglue = 2131296916;
        public static final int kjb_lib_text_he_center_page = 2131296917;
        public static final int kjb_lib_text_issue = 2131296918;
        public static final int kjb_lib_text_issue_succsess = 2131296919;
        public static final int kjb_lib_text_jinghua = 2131296920;
        public static final int kjb_lib_text_liao_yi_liao = 2131296921;
        public static final int kjb_lib_text_look_big_pic = 2131296922;
        public static final int kjb_lib_text_look_local_big_pic = 2131296923;
        public static final int kjb_lib_text_luntan_home_page = 2131296924;
        public static final int kjb_lib_text_meiri_zuozhang = 2131296925;
        public static final int kjb_lib_text_no_more_content = 2131296926;
        public static final int kjb_lib_text_no_new_reply = 2131296927;
        public static final int kjb_lib_text_num_topic = 2131296928;
        public static final int kjb_lib_text_please_link_net = 2131296929;
        public static final int kjb_lib_text_qiuzhu = 2131296930;
        public static final int kjb_lib_text_reply_succsess = 2131296931;
        public static final int kjb_lib_text_send_pic_alert_num = 2131296932;
        public static final int kjb_lib_text_send_pic_alert_num_sub = 2131296933;
        public static final int kjb_lib_text_send_topic = 2131296934;
        public static final int kjb_lib_text_send_topic_contant_alert = 2131296935;
        public static final int kjb_lib_text_shai = 2131296936;
        public static final int kjb_lib_text_shaizheng = 2131296937;
        public static final int kjb_lib_text_submiting = 2131296938;
        public static final int kjb_lib_text_tale_picture = 2131296939;
        public static final int kjb_lib_text_theme_topic = 2131296940;
        public static final int kjb_lib_text_this_topic_pause_reply = 2131296941;
        public static final int kjb_lib_text_time_max_two_minute = 2131296942;
        public static final int kjb_lib_text_time_short_record = 2131296943;
        public static final int kjb_lib_text_title_lenght_lessthan_five = 2131296944;
        public static final int kjb_lib_text_title_not_contain = 2131296945;
        public static final int kjb_lib_text_topic_detail_page = 2131296946;
        public static final int kjb_lib_text_topic_list_page = 2131296947;
        public static final int kjb_lib_text_tucao = 2131296948;
        public static final int kjb_lib_text_tuijian = 2131296949;
        public static final int kjb_lib_text_webview_page = 2131296950;
        public static final int kjb_lib_text_whether_delete_topic = 2131296951;
        public static final int kjb_lib_text_write_content = 2131296952;
        public static final int kjb_lib_text_zan_succsess = 2131296953;
        public static final int kjb_lib_text_zuixin = 2131296954;
        /**
         * Three consecutive values, 2131296955 to 2131296957, for the base name and its _no and
         * _yes variants; the names use textr_, and callers must spell them that way.
         */
        public static final int kjb_lib_textr_clear_all_reply = 2131296955;
        public static final int kjb_lib_textr_clear_all_reply_no = 2131296956;
        public static final int kjb_lib_textr_clear_all_reply_yes = 2131296957;
        public static final int kjb_lib_this_my_duia_zaoyu = 2131296958;
        /**
         * The kjb_lib_xlistview_ set spans 2131296959 to 2131296964, with the three header hint
         * fields in the middle left blank and filled by the static block.
         */
        public static final int kjb_lib_xlistview_footer_hint_normal = 2131296959;
        public static final int kjb_lib_xlistview_footer_hint_ready = 2131296960;
        /**
         * Three blank finals assigned 2131296961, 2131296962 and 2131296963 in the static block;
         * footer_hint_ready (2131296960) and header_last_time (2131296964) around them are inline
         * constants, so only these three cost a field read and trigger initialization.
         */
        public static final int kjb_lib_xlistview_header_hint_loading;
        public static final int kjb_lib_xlistview_header_hint_normal;
        public static final int kjb_lib_xlistview_header_hint_ready;
        public static final int kjb_lib_xlistview_header_last_time = 2131296964;
        public static final int kjb_lib_you_dont_collect_topic = 2131296965;
        public static final int kjb_lib_you_dont_send_topic = 2131296966;
        public static final int kjb_lib_zhentihuiyi = 2131296967;
        /**
         * Blank final assigned 2131296968 in the static block; a separate identifier from app_name
         * (2131296447) and online_app_name (2131297060).
         */
        public static final int kjb_self_app_name;
        public static final int kjb_share_completed = 2131296969;
        public static final int kjb_share_failed = 2131296970;
        /**
         * kjb_zhongyao_banner_share_title at 2131296972 is the last value of the unbroken kjb_ run
         * that began at 2131296711.
         */
        public static final int kjb_zhongyao_banner_share_des = 2131296971;
        public static final int kjb_zhongyao_banner_share_title = 2131296972;
        /**
         * Eight consecutive values, 2131296980 to 2131296987, cover the liaotian_ and liaotiankou
         * names in text order, so liaotiankou1_sys (2131296985) comes before liaotiankou2
         * (2131296986).
         */
        public static final int liaotian_welcome = 2131296980;
        public static final int liaotian_welcometxt = 2131296981;
        public static final int liaotiankou = 2131296982;
        public static final int liaotiankou1 = 2131296983;
        public static final int liaotiankou1_img = 2131296984;
        public static final int liaotiankou1_sys = 2131296985;
        public static final int liaotiankou2 = 2131296986;
        public static final int liaotiankou2_img = 2131296987;
        /**
         * live_pause and live_playing are 2131296989 and 2131296990; the living_res_ values that
         * follow run 2131296993 to 2131296996 in text order: all, none, success, yet.
         */
        public static final int live_pause = 2131296989;
        public static final int live_playing = 2131296990;
        public static final int living_res_all = 2131296993;
        public static final int living_res_none = 2131296994;
        public static final int living_res_success = 2131296995;
        public static final int living_res_yet = 2131296996;
        public static final int living_show_immediate = 2131296999;
        /**
         * loading1 = 2131297000 is 0x7F0902E8; loading2 is the next value.
         */
        public static final int loading1 = 2131297000;
        public static final int loading2 = 2131297001;
        public static final int login = 2131297004;
        public static final int moren_img = 2131297012;
        public static final int multi_choice = 2131297013;
        /**
         * The fields containing 234 are spread out by the spelling of their prefixes:
         * allow234_warn is 2131296413, has_enough_234 is 2131296678, the need_234_ group is
         * 2131297018 to 2131297020, and not_has_234 is 2131297038. They share no numeric block.
         */
        public static final int need_234_living = 2131297018;
        public static final int need_234_record = 2131297019;
        public static final int need_234_warn = 2131297020;
        public static final int net_error_tip = 2131297021;
        public static final int no_live_id = 2131297029;
        public static final int no_network = 2131297032;
        public static final int noonetalking = 2131297036;
        public static final int not_has_234 = 2131297038;
        public static final int notalkingwithothers = 2131297039;
        public static final int notalkingyourself = 2131297040;
        /**
         * Four consecutive values, 2131297044 to 2131297047, with suffixes 1 to 4.
         */
        public static final int nps_text1 = 2131297044;
        public static final int nps_text2 = 2131297045;
        public static final int nps_text3 = 2131297046;
        public static final int nps_text4 = 2131297047;
        public static final int online_app_name = 2131297060;
        public static final int progress_tip = 2131297077;
        public static final int qq_un_install = 2131297092;
        public static final int qq_version_old = 2131297093;
        public static final int query_self_tip = 2131297094;
        /**
         * recommend is 2131297100 and recomment_clicl_num is 2131297101; the second name is spelt
         * as shown and must be used that way.
         */
        public static final int recommend = 2131297100;
        public static final int recomment_clicl_num = 2131297101;
        public static final int record_end_tip = 2131297102;
        public static final int res_hint = 2131297112;
        public static final int select = 2131297122;
        public static final int send_context_hint = 2131297126;
        public static final int send_title_hint = 2131297137;
        public static final int share_title = 2131297154;
        public static final int sharedes = 2131297157;
        public static final int shatitle = 2131297159;
        public static final int shre_text = 2131297163;
        public static final int single_choice = 2131297164;
        /**
         * The ssdk_ group drops back to the bottom of the block: this field is 2131296281, i.e.
         * 0x7F090019, although it follows fields near 2131297164 in the source.
         */
        public static final int ssdk_alipay = 2131296281;
        public static final int ssdk_alipay_client_inavailable = 2131296282;
        /**
         * This ssdk_ field and three others further down belong to a second, higher range,
         * 2131297179 to 2131297182 (0x7F09039B to 0x7F09039E), while their neighbours in the
         * source sit between 2131296281 and 2131296361.
         */
        public static final int ssdk_baidutieba = 2131297179;
        public static final int ssdk_baidutieba_client_inavailable = 2131297180;
        public static final int ssdk_bluetooth = 2131296283;
        public static final int ssdk_douban = 2131296284;
        public static final int ssdk_dropbox = 2131296285;
        public static final int ssdk_email = 2131296286;
        public static final int ssdk_evernote = 2131296287;
        public static final int ssdk_facebook = 2131296288;
        public static final int ssdk_facebookmessenger = 2131296289;
        public static final int ssdk_facebookmessenger_client_inavailable = 2131296290;
        public static final int ssdk_flickr = 2131296291;
        public static final int ssdk_foursquare = 2131296292;
        public static final int ssdk_google_plus_client_inavailable = 2131296293;
        public static final int ssdk_googleplus = 2131296294;
        public static final int ssdk_instagram = 2131296295;
        public static final int ssdk_instagram_client_inavailable = 2131296296;
        public static final int ssdk_instapager_email_or_password_incorrect = 2131296297;
        /**
         * One of the high-range ssdk_ fields: 2131297181, set between two low-range neighbours,
         * 2131296297 and 2131296298.
         */
        public static final int ssdk_instapager_login_html = 2131297181;
        public static final int ssdk_instapaper = 2131296298;
        public static final int ssdk_instapaper_email = 2131296299;
        public static final int ssdk_instapaper_login = 2131296300;
        public static final int ssdk_instapaper_logining = 2131296301;
        public static final int ssdk_instapaper_pwd = 2131296302;
        public static final int ssdk_kaixin = 2131296303;
        public static final int ssdk_kakaostory = 2131296304;
        public static final int ssdk_kakaostory_client_inavailable = 2131296305;
        public static final int ssdk_kakaotalk = 2131296306;
        public static final int ssdk_kakaotalk_client_inavailable = 2131296307;
        public static final int ssdk_laiwang = 2131296308;
        public static final int ssdk_laiwang_client_inavailable = 2131296309;
        public static final int ssdk_laiwangmoments = 2131296310;
        public static final int ssdk_line = 2131296311;
        public static final int ssdk_line_client_inavailable = 2131296312;
        public static final int ssdk_linkedin = 2131296313;
        public static final int ssdk_mingdao = 2131296314;
        public static final int ssdk_mingdao_share_content = 2131296315;
        public static final int ssdk_neteasemicroblog = 2131296316;
        public static final int ssdk_oks_cancel = 2131296317;
        public static final int ssdk_oks_confirm = 2131296318;
        public static final int ssdk_oks_contacts = 2131296319;
        public static final int ssdk_oks_multi_share = 2131296320;
        public static final int ssdk_oks_pull_to_refresh = 2131296321;
        public static final int ssdk_oks_refreshing = 2131296322;
        public static final int ssdk_oks_release_to_refresh = 2131296323;
        public static final int ssdk_oks_share = 2131296324;
        public static final int ssdk_oks_share_canceled = 2131296325;
        public static final int ssdk_oks_share_completed = 2131296326;
        public static final int ssdk_oks_share_failed = 2131296327;
        public static final int ssdk_oks_sharing = 2131296328;
        public static final int ssdk_pinterest = 2131296329;
        public static final int ssdk_pinterest_client_inavailable = 2131296330;
        public static final int ssdk_pocket = 2131296331;
        public static final int ssdk_qq = 2131296332;
        public static final int ssdk_qq_client_inavailable = 2131296333;
        public static final int ssdk_qzone = 2131296334;
        public static final int ssdk_renren = 2131296335;
        /**
         * The last high-range ssdk_ value, 2131297182; the next field in the source drops back to
         * 2131296336.
         */
        public static final int ssdk_share_to_baidutieba = 2131297182;
        public static final int ssdk_share_to_mingdao = 2131296336;
        public static final int ssdk_share_to_qq = 2131296337;
        public static final int ssdk_share_to_qzone = 2131296338;
        public static final int ssdk_share_to_qzone_default = 2131296339;
        public static final int ssdk_shortmessage = 2131296340;
        public static final int ssdk_sinaweibo = 2131296341;
        public static final int ssdk_sohumicroblog = 2131296342;
        public static final int ssdk_sohusuishenkan = 2131296343;
        public static final int ssdk_tencentweibo = 2131296344;
        public static final int ssdk_tumblr = 2131296345;
        public static final int ssdk_twitter = 2131296346;
        public static final int ssdk_use_login_button = 2131296347;
        public static final int ssdk_vkontakte = 2131296348;
        public static final int ssdk_website = 2131296349;
        public static final int ssdk_wechat = 2131296350;
        public static final int ssdk_wechat_client_inavailable = 2131296351;
        public static final int ssdk_wechatfavorite = 2131296352;
        public static final int ssdk_wechatmoments = 2131296353;
        public static final int ssdk_weibo_oauth_regiseter = 2131296354;
        public static final int ssdk_weibo_upload_content = 2131296355;
        public static final int ssdk_whatsapp = 2131296356;
        public static final int ssdk_whatsapp_client_inavailable = 2131296357;
        public static final int ssdk_yixin = 2131296358;
        public static final int ssdk_yixin_client_inavailable = 2131296359;
        public static final int ssdk_yixinmoments = 2131296360;
        /**
         * The low-range ssdk_ values end here at 2131296361 (0x7F090069); the following ssx_ field
         * jumps to 2131297190.
         */
        public static final int ssdk_youdao = 2131296361;
        /**
         * The ssx_ fields split into three runs: 2131297190, then 2131297201 to 2131297204, then
         * 2131297212 to 2131297221.
         */
        public static final int ssx_no_net = 2131297190;
        public static final int ssx_xml_delete = 2131297201;
        public static final int ssx_xml_delete_cancle = 2131297202;
        public static final int ssx_xml_delete_content = 2131297203;
        public static final int ssx_xml_delete_delete = 2131297204;
        /**
         * Seven values are skipped between ssx_xml_delete_delete (2131297204) and this field
         * (2131297212).
         */
        public static final int ssx_xml_sdsize_show = 2131297212;
        public static final int ssx_xml_selete_all = 2131297213;
        public static final int ssx_xml_start_all = 2131297214;
        public static final int ssx_xml_stop_all = 2131297215;
        public static final int ssx_xml_title = 2131297216;
        public static final int ssx_zhibo_net_bad_quxiao_yuyue_fail = 2131297217;
        public static final int ssx_zhibo_net_bad_yuyue_fail = 2131297218;
        public static final int ssx_zhibo_yuyue_fail = 2131297219;
        public static final int ssx_zhibo_yuyue_quxiao = 2131297220;
        public static final int ssx_zhibo_yuyue_succsess = 2131297221;
        /**
         * submit is 2131297249 and differs from commit (2131296558), kjb_lib_confirm_submit
         * (2131296842) and xn_submit (2131297494).
         */
        public static final int submit = 2131297249;
        public static final int sytsemmesg = 2131297251;
        public static final int text_wd = 2131297253;
        public static final int tip_ask = 2131297255;
        public static final int tip_feedback = 2131297256;
        public static final int tip_going = 2131297257;
        public static final int tip_goon = 2131297258;
        public static final int tip_leave_playing = 2131297259;
        /**
         * The title_activity_ fields are not contiguous: 2131297261 to 2131297266, then
         * 2131297288, 2131297290, 2131297291, 2131297293 and 2131297294.
         */
        public static final int title_activity_cache = 2131297261;
        public static final int title_activity_chat_ = 2131297262;
        public static final int title_activity_comment_dialog = 2131297263;
        public static final int title_activity_download = 2131297264;
        public static final int title_activity_has_cache = 2131297265;
        public static final int title_activity_home = 2131297266;
        /**
         * A jump of 22 separates this field (2131297288) from title_activity_home (2131297266).
         */
        public static final int title_activity_play_cache_video = 2131297288;
        public static final int title_activity_show_cache_lecture = 2131297290;
        public static final int title_activity_study = 2131297291;
        public static final int title_activity_video_play = 2131297293;
        public static final int title_activity_web_lecture = 2131297294;
        public static final int title_name = 2131297298;
        public static final int video_play_zixun = 2131297363;
        /**
         * Nine consecutive values, 2131297381 to 2131297389, ordered by name text.
         */
        public static final int vote_count = 2131297381;
        public static final int vote_deadline_tip = 2131297382;
        public static final int vote_have_commit = 2131297383;
        public static final int vote_not_exist = 2131297384;
        public static final int vote_please_dawan = 2131297385;
        public static final int vote_please_dawan_all = 2131297386;
        public static final int vote_qiangzhi_tip = 2131297387;
        public static final int vote_question_fenshu = 2131297388;
        public static final int vote_total_person_join = 2131297389;
        /**
         * warn_weiyuyue = 2131297391 and warn_yuyue = 2131297392 are adjacent.
         */
        public static final int warn_weiyuyue = 2131297391;
        public static final int warn_yuyue = 2131297392;
        /**
         * Three sets of list header and footer texts exist with distinct values: x_tickheader_
         * (2131297406 to 2131297410), xlistview_ (2131297412 to 2131297417) and kjb_lib_xlistview_
         * (2131296959 to 2131296964). Code that picks one set must use its own fields, because
         * equal suffixes never mean equal values.
         */
        public static final int x_tickheader_listview_footer_hint_ready = 2131297406;
        public static final int x_tickheader_listview_header_hint_loading = 2131297407;
        public static final int x_tickheader_listview_header_hint_normal = 2131297408;
        public static final int x_tickheader_listview_header_hint_ready = 2131297409;
        public static final int x_tickheader_listview_header_last_time = 2131297410;
        /**
         * The unprefixed xlistview_ set is six consecutive values, 2131297412 to 2131297417; its
         * header_hint_loading is 2131297414, not the static-block value 2131296961 of the kjb_lib_
         * counterpart.
         */
        public static final int xlistview_footer_hint_normal = 2131297412;
        public static final int xlistview_footer_hint_ready = 2131297413;
        public static final int xlistview_header_hint_loading = 2131297414;
        public static final int xlistview_header_hint_normal = 2131297415;
        public static final int xlistview_header_hint_ready = 2131297416;
        public static final int xlistview_header_last_time = 2131297417;
        /**
         * The xn_ fields from here to xn_valuation_suggestion_hint take 129 consecutive values,
         * 2131297418 to 2131297546, one per field in line order.
         */
        public static final int xn_action_Tchat = 2131297418;
        public static final int xn_ad_appraise_bad = 2131297419;
        public static final int xn_ad_appraise_good = 2131297420;
        public static final int xn_ad_appraise_normal = 2131297421;
        public static final int xn_ad_appraise_vb = 2131297422;
        public static final int xn_ad_appraise_vg = 2131297423;
        public static final int xn_ad_questionstatus = 2131297424;
        public static final int xn_adviseandfeedback = 2131297425;
        public static final int xn_blacklist = 2131297426;
        public static final int xn_camera_function = 2131297427;
        public static final int xn_cancel = 2131297428;
        public static final int xn_cancel_queue = 2131297429;
        public static final int xn_chatActivity_tryout = 2131297430;
        public static final int xn_chatlist_lastmsg = 2131297431;
        public static final int xn_chatpage_back = 2131297432;
        public static final int xn_chatpage_blacklist = 2131297433;
        public static final int xn_chatpage_kfname = 2131297434;
        public static final int xn_close_chat_session = 2131297435;
        public static final int xn_commlangu_function = 2131297436;
        public static final int xn_confirm = 2131297437;
        public static final int xn_consultation_text = 2131297438;
        public static final int xn_contact_provider = 2131297439;
        public static final int xn_copy = 2131297440;
        public static final int xn_copylink = 2131297441;
        public static final int xn_custom_record = 2131297442;
        public static final int xn_custom_send = 2131297443;
        public static final int xn_demoexit = 2131297444;
        public static final int xn_evaluation_function = 2131297445;
        public static final int xn_evaluation_yesorno = 2131297446;
        public static final int xn_getservicefail = 2131297447;
        public static final int xn_histalk_last = 2131297448;
        public static final int xn_histalk_next = 2131297449;
        public static final int xn_historyinfo = 2131297450;
        public static final int xn_input_pe = 2131297451;
        public static final int xn_inputtext_size = 2131297452;
        public static final int xn_invite_evaluation = 2131297453;
        public static final int xn_kefu_leave = 2131297454;
        public static final int xn_kefu_leave2 = 2131297455;
        public static final int xn_kefu_versiontip = 2131297456;
        public static final int xn_leave = 2131297457;
        public static final int xn_leave_message = 2131297458;
        public static final int xn_leave_queue = 2131297459;
        public static final int xn_leave_queue2 = 2131297460;
        public static final int xn_leave_queue3 = 2131297461;
        public static final int xn_leavemesg_email_hint = 2131297462;
        public static final int xn_leavemesg_name_hint = 2131297463;
        public static final int xn_leavemesg_tel_hint = 2131297464;
        public static final int xn_leavemesg_words_hint = 2131297465;
        public static final int xn_leavemesg_words_hint2 = 2131297466;
        public static final int xn_leavemesg_words_hint3 = 2131297467;
        public static final int xn_leavingmsg = 2131297468;
        public static final int xn_leavingmsg_notice = 2131297469;
        public static final int xn_load_more = 2131297470;
        public static final int xn_myimage_savelocal = 2131297471;
        public static final int xn_mylocation = 2131297472;
        public static final int xn_newmsg_num = 2131297473;
        public static final int xn_noevaluat = 2131297474;
        public static final int xn_normaldialog_title = 2131297475;
        /**
         * The xn_toast_ fields form a contiguous stretch, 2131297499 to 2131297512, inside the
         * larger xn_ run.
         */
        public static final int xn_notify_newmsg = 2131297476;
        public static final int xn_phasebook_text = 2131297477;
        public static final int xn_picture_function = 2131297478;
        public static final int xn_queuing_tips1 = 2131297479;
        public static final int xn_queuing_toast = 2131297480;
        public static final int xn_recent_person = 2131297481;
        public static final int xn_refuse_visitor = 2131297482;
        public static final int xn_remove_visitor = 2131297483;
        public static final int xn_requestkf = 2131297484;
        public static final int xn_require_evaluation = 2131297485;
        public static final int xn_sdk_havevaluation = 2131297486;
        public static final int xn_sdk_loosestop = 2131297487;
        public static final int xn_sdk_moreinfo = 2131297488;
        public static final int xn_sdk_nomoreinfo = 2131297489;
        public static final int xn_sdk_presstalk = 2131297490;
        public static final int xn_sdk_tryuse = 2131297491;
        public static final int xn_sdk_valuation = 2131297492;
        public static final int xn_showphoto_title = 2131297493;
        public static final int xn_submit = 2131297494;
        public static final int xn_switch_succeed = 2131297495;
        public static final int xn_text_pulldown = 2131297496;
        public static final int xn_text_recentlyupdate = 2131297497;
        public static final int xn_text_refresh = 2131297498;
        public static final int xn_toast_authority = 2131297499;
        public static final int xn_toast_callcsfalse = 2131297500;
        public static final int xn_toast_cancel = 2131297501;
        public static final int xn_toast_errorinput = 2131297502;
        public static final int xn_toast_filempty = 2131297503;
        public static final int xn_toast_formaterror = 2131297504;
        public static final int xn_toast_getservicefail = 2131297505;
        public static final int xn_toast_imagetoobig = 2131297506;
        public static final int xn_toast_netexception = 2131297507;
        public static final int xn_toast_nointernet = 2131297508;
        public static final int xn_toast_nonet = 2131297509;
        public static final int xn_toast_paramserror = 2131297510;
        public static final int xn_toast_sendfail = 2131297511;
        public static final int xn_toast_submit = 2131297512;
        public static final int xn_transferui_tip1 = 2131297513;
        public static final int xn_transferui_tip2 = 2131297514;
        public static final int xn_transferui_tip3 = 2131297515;
        public static final int xn_transferui_tip4 = 2131297516;







		/**
		 * Continues from xn_transferui_tip4 = 2131297516; the blank lines above do not affect the
		 * numbering.
		 */
		public static final int xn_transferui_tip5 = 2131297517;
		public static final int xn_transferui_tip6 = 2131297518;
		public static final int xn_transferui_tip7 = 2131297519;
		/**
		 * The xn_tt_ fields take 2131297520 to 2131297541 with no holes.
		 */
		public static final int xn_tt_cameratip_iscanceled = 2131297520;
		public static final int xn_tt_cameratip_nofindapplication = 2131297521;
		public static final int xn_tt_cameratip_photoismissing = 2131297522;
		public static final int xn_tt_clearcache_success = 2131297523;
		public static final int xn_tt_leavemsg_failed = 2131297524;
		public static final int xn_tt_leavemsgtip_content = 2131297525;
		public static final int xn_tt_leavemsgtip_email = 2131297526;
		public static final int xn_tt_leavemsgtip_failed = 2131297527;
		public static final int xn_tt_leavemsgtip_name = 2131297528;
		public static final int xn_tt_leavemsgtip_nikname = 2131297529;
		public static final int xn_tt_leavemsgtip_phone = 2131297530;
		public static final int xn_tt_leavemsgtip_righttext = 2131297531;
		public static final int xn_tt_leavemsgtip_success = 2131297532;
		public static final int xn_tt_leavemsgtip_trueemail = 2131297533;
		public static final int xn_tt_leavemsgtip_truephone = 2131297534;
		public static final int xn_tt_openspecifiedactivity_fail = 2131297535;
		public static final int xn_tt_savepicture_success = 2131297536;
		public static final int xn_tt_sdcardtip_nofindsdcard = 2131297537;
		public static final int xn_tt_userid_is_illegal = 2131297538;
		public static final int xn_tt_username_is_illegal = 2131297539;
		public static final int xn_tt_voicetip_stopfailed = 2131297540;
		public static final int xn_tt_voicetip_tooshort = 2131297541;
		/**
		 * The five xn_val fields, 2131297542 to 2131297546, close the 129-value xn_ run.
		 */
		public static final int xn_val_done = 2131297542;
		public static final int xn_val_going = 2131297543;
		public static final int xn_val_no = 2131297544;
		public static final int xn_valuation_submit = 2131297545;
		public static final int xn_valuation_suggestion_hint = 2131297546;
		/**
		 * zhibo_frag1 and zhibo_frag2 are 2131297552 and 2131297553; the latter is the highest
		 * value in StringIds, 0x7F090511.
		 */
		public static final int zhibo_frag1 = 2131297552;
		public static final int zhibo_frag2 = 2131297553;

		static {
			// Runs once, during initialization of StringIds, which happens on the first read of
			// any blank final in this class. The eleven values 2131296821 to 2131296831 continue
			// kjb_exe_text_sign_up_ok (2131296820) and end just below kjb_lib_active (2131296832).
			// No assignment reads another field, so the order of these statements does not matter.
			kjb_exe_text_sorry_no_today_exercis = 2131296821;
			kjb_exe_text_submit_erres = 2131296822;
			kjb_exe_text_submit_le = 2131296823;
			kjb_exe_text_ti = 2131296824;
			kjb_exe_text_war_ping = 2131296825;
			kjb_exe_text_year = 2131296826;
			kjb_exe_text_yu = 2131296827;
			kjb_exe_text_zhan2 = 2131296828;
			kjb_exe_true_or_false_questions = 2131296829;
			kjb_exe_ture_text = 2131296830;
			kjb_exe_voice_playing = 2131296831;

			// Fills the slot 2131296842 between kjb_lib_confirm and kjb_lib_data_error_tip.
			kjb_lib_confirm_submit = 2131296842;

			// Fills 2131296887 between kjb_lib_no_login and kjb_lib_paizhao_exception.
			kjb_lib_no_net = 2131296887;

			// Fills 2131296910 between kjb_lib_text_download_fail and kjb_lib_text_file_save_to.
			kjb_lib_text_fenxiang = 2131296910;

			// Fills 2131296961 to 2131296963 between the two inline kjb_lib_xlistview_ constants
			// 2131296960 and 2131296964.
			kjb_lib_xlistview_header_hint_loading = 2131296961;
			kjb_lib_xlistview_header_hint_normal = 2131296962;
			kjb_lib_xlistview_header_hint_ready = 2131296963;

			// Last assignment, 2131296968; once it completes all eighteen blank finals hold their
			// values and no later read re-runs the block.
			kjb_self_app_name = 2131296968;
		}
    }

    /**
     * Identifiers in the 0x7F04xxxx block, written only in hex. Every field here has an inline
     * initializer and the class has no static block, so each is a constant variable: usable as a
     * switch case label, copied into callers at compile time, and reading one never initializes
     * LayoutIds. Changing a value therefore takes effect only in classes recompiled against it.
     */
    public static final class LayoutIds {
        /**
         * The abc_ layouts start at 0x7F040000 (2130968576) and run to 0x7F040018 with holes.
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
         * The numbering jumps from 0x7F040008 to 0x7F04000C here, and again from 0x7F040010 to
         * 0x7F040012 further down.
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
         * action_bar here is 0x7F04001A; Id2.action_bar is 0x7F100085. The two are distinct
         * identifiers with the same simple name.
         */
        public static final int action_bar = 0x7f04001a;
        /**
         * The activity_ layouts are scattered from 0x7F04001E to 0x7F040068, e.g.
         * activity_download at 0x023 and activity_main_dialog at 0x02F.
         */
        public static final int activity_app_dialog = 0x7f04001e;
        public static final int activity_download = 0x7f040023;
        public static final int activity_main_dialog = 0x7f04002f;
        public static final int activity_main_lib = 0x7f040030;
        public static final int activity_messageshow = 0x7f040032;
        public static final int activity_newcache = 0x7f040035;
        public static final int activity_newhascache = 0x7f040036;
        /**
         * A jump from 0x7F040036 to 0x7F040054 separates activity_newhascache from this field.
         */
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
        /**
         * Four consecutive layouts, 0x7F040077 to 0x7F04007A.
         */
        public static final int chat_gridview_expression_layout = 0x7f040077;
        public static final int chat_listitem_layout = 0x7f040078;
        public static final int chat_view_header_layout = 0x7f040079;
        public static final int chat_view_layout = 0x7f04007a;
        public static final int crash_activity_main = 0x7f04007d;
        /**
         * dialog here is 0x7F040089; Id2.dialog is 2131756365. Same simple name, different holder,
         * different value.
         */
        public static final int dialog = 0x7f040089;
        /**
         * The dialog_ layouts run 0x7F04008B to 0x7F040094 with 0x08E and 0x08F skipped between
         * dialog_choose_path and dialog_delete.
         */
        public static final int dialog_cacheactdelete = 0x7f04008b;
        public static final int dialog_cachedelete = 0x7f04008c;
        public static final int dialog_choose_path = 0x7f04008d;
        public static final int dialog_delete = 0x7f040090;
        public static final int dialog_gotoshare = 0x7f040091;
        public static final int dialog_input_name = 0x7f040092;
        public static final int dialog_loading_process = 0x7f040093;
        public static final int dialog_nps = 0x7f040094;
        /**
         * Four consecutive download layouts, 0x7F04009A to 0x7F04009D.
         */
        public static final int download_item = 0x7f04009a;
        public static final int download_lv_item = 0x7f04009b;
        public static final int download_pop = 0x7f04009c;
        public static final int download_title_lv_item = 0x7f04009d;
        public static final int duia_view_progressbar = 0x7f0400aa;
        public static final int duiaapp_logo_progress_item = 0x7f0400ab;
        public static final int erjigroup = 0x7f0400af;
        /**
         * The three fragment_ layouts are far apart: 0x0C5, 0x0D7 and 0x0D9.
         */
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
        /**
         * From this field through kjb_lib_xlistview_header, every value 0x7F04010C to 0x7F040159
         * is taken once in line order, 78 fields in all, across the kjb_exam_time_select_,
         * kjb_exe_ and kjb_lib_ prefixes.
         */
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
        /**
         * kjb_lib_action_bar = 0x7F04012E directly follows kjb_exe_pop_vice_loading = 0x7F04012D.
         */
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
        /**
         * kjb_lib_xlistview_footer and kjb_lib_xlistview_header (0x158, 0x159) are distinct from
         * xlistview_footer and xlistview_header (0x20F, 0x210) and from
         * x_stickheader_listview_header (0x20E).
         */
        public static final int kjb_lib_xlistview_footer = 0x7f040158;
        public static final int kjb_lib_xlistview_header = 0x7f040159;
        public static final int lecture_lv_item = 0x7f040161;
        /**
         * The living_ layouts run 0x7F040165 to 0x7F040179 with holes at 0x167, 0x16F, 0x170,
         * 0x172 and 0x173.
         */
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
         * online_update_dialog = 0x7F0401B4, which is 2130969012 in decimal.
         */
        public static final int online_update_dialog = 0x7f0401b4;
        public static final int online_update_notification = 0x7f0401b5;
        /**
         * The pop_ layouts are spread over 0x7F0401C2 to 0x7F0401CF, with popchat_ values taking
         * the last two.
         */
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
        /**
         * Four consecutive viewpager_ layouts, 0x7F040206 to 0x7F040209.
         */
        public static final int viewpager_lecture = 0x7f040206;
        public static final int viewpager_new_lecture = 0x7f040207;
        public static final int viewpager_video = 0x7f040208;
        public static final int viewpager_video2 = 0x7f040209;
        public static final int vote_layout = 0x7f04020a;
        public static final int x_stickheader_listview_header = 0x7f04020e;
        public static final int xlistview_footer = 0x7f04020f;
        public static final int xlistview_header = 0x7f040210;
        /**
         * The xn_ layouts run 0x7F040211 to 0x7F04022F with 0x213 skipped; xn_showgoods, the last
         * field, is 0x7F04022F = 2130969135.
         */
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
     * Identifiers in the 0x7F10xxxx block. Some runs are written in hex and others in decimal, but
     * both notations belong to one numbering. Many fields are blank finals set in the static block
     * below, so the first read of any of them initializes Id2, while reading only the inline
     * constants never does.
     */
    public static final class Id2 {
        /**
         * Two consecutive values, 0x7F100011 and 0x7F100012 (2131755025 and 2131755026), in the
         * same numbering as the view identifiers that follow.
         */
        public static final int RENDER_CONTINUOUS = 0x7f100011;
        public static final int RENDER_WHEN_DIRTY = 0x7f100012;

        /**
         * 0x7F100965 is 2131757413; the capitalized name does not put it in a separate range.
         */
        public static final int FaceRelativeLayout=0x7f100965;
        public static final int act_user_center_photo = 0x7f10027d;
        public static final int action_bar = 0x7f100085;
        /**
         * 0x7F100000 (2131755008) is the base of this holder's block, offset zero.
         */
        public static final int action_bar_activity_content = 0x7f100000;
        public static final int action_bar_back=0x7f100095;
        public static final int action_bar_container = 0x7f100084;
        public static final int action_bar_root = 0x7f100080;
        public static final int action_bar_spinner = 0x7f100001;
        public static final int action_bar_subtitle = 0x7f100065;
        public static final int action_bar_title = 0x7f100064;
        /**
         * action_bar_root through action_bar 0x7F100080 to 0x7F100085 form one run that also
         * contains decor_content_parent, written in decimal as 2131755139 = 0x7F100083.
         */
        public static final int action_context_bar = 0x7f10008e;
        public static final int action_group = 0x7f10031c;
        public static final int action_menu_divider = 0x7f100002;
        public static final int action_menu_presenter = 0x7f100003;
        public static final int action_mode_bar = 0x7f100082;
        public static final int action_mode_bar_stub = 0x7f100081;
        public static final int action_mode_close_button = 0x7f100066;
        /**
         * 0x7F100998 is 2131757464, above copys = 2131757462 (0x7F100996) even though this field
         * appears far earlier in the source.
         */
        public static final int action_settings = 0x7f100998;
        public static final int actionbarLayoutId=0x7f100543;
        public static final int activityRoot = 0x7f10025b;
        public static final int activity_chooser_view_content = 0x7f100067;
        public static final int againbutton=0x7f1006b7;
        public static final int all_opear_ll = 0x7f1000c7;
        public static final int allexpressionGrid = 0x7f100269;
        public static final int always = 0x7f100050;
        public static final int answer_card_head_layut = 0x7f100566;
        /**
         * Blank final later assigned 2131756394 = 0x7F10056A. Together with answer_card_time_tv
         * (0x568) and answer_card_submit_tv (0x569), it follows answer_card_tag = 0x7F100567
         * directly, so inline and static-block fields share one sequence.
         */
        public static final int answer_card_list_gv;
        public static final int answer_card_submit_tv;
        public static final int answer_card_tag = 0x7f100567;
        public static final int answer_card_time_tv;
        public static final int answer_fg_options_lv;
        public static final int answer_fg_optios_iv;
        public static final int answer_fg_optios_tv;
        public static final int answer_fg_title_tv;
        /**
         * The answer screen identifiers fill 0x7F10055A to 0x7F10056A without holes, alternating
         * between inline hex values and static-block decimals; e.g. answer_up_layout gets
         * 2131756381 = 0x55D, right after this field.
         */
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
        /**
         * Three blank finals: bar_back gets 2131755158 = 0x7F100096, between action_bar_back 0x95
         * and back_title 0x97; bar_title gets 0x99; bar_right gets 2131756565 = 0x7F100615.
         */
        public static final int bar_back;
        public static final int bar_right;
        public static final int bar_title;
        /**
         * beginning = 0x7F10004E starts a run through withText = 2131755092 = 0x7F100054 that
         * mixes hex and decimal literals.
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
        /**
         * Blank finals assigned 2131756506 and 2131756507, just after cw_first_guy_liao
         * (2131756505).
         */
        public static final int callmore_head;
        public static final int callmore_name;
        public static final int callwar_first_notnet_iv = 0x7f100582;
        public static final int cardDescription=0x7f10094c;
        public static final int cardImg=0x7f10094a;
        public static final int cardTitle=0x7f10094b;
        public static final int catalog = 0x7f100557;
        public static final int cateStr_type = 0x7f10069e;
        public static final int cc_one;
        /**
         * center is 0x7F10002C; centerCrop and centerInside are 0x3B and 0x3C, and the decimal
         * fitCenter to focusCrop below continue with 0x3D to 0x41.
         */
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
        public static final int clear_less = 0x7f100732;
        /**
         * The first decimal literal of this holder: 2131756849 is 0x7F100731, exactly between
         * clear_good = 0x7F100730 and clear_less = 0x7F100732. From here the values are written in
         * decimal, but they stay in the same 0x7F10 numbering.
         */
        public static final int clear_middle = 2131756849;
        public static final int cleartext = 2131756373;
        /**
         * Blank final assigned 2131756514, between cw_ll (2131756512, inline) and
         * cw_first_startTime1 (2131756513, static block) on one side and cw_first_itemtime1
         * (2131756515) on the other.
         */
        public static final int clickTurn;
        /**
         * 2131755782 is 0x7F100306.
         */
        public static final int close_loading = 2131755782;
        public static final int close_yhq = 2131756185;
        public static final int close_ziliao = 2131756192;
        public static final int collapseActionView = 2131755089;
        /**
         * The five rating bars take the odd values 2131756833 to 2131756841, and tv_content1 to
         * tv_content5 the even values 2131756832 to 2131756840 between them, so bar n and content
         * n are neighbours.
         */
        public static final int comment_ratingbar1 = 2131756833;
        public static final int comment_ratingbar2 = 2131756835;
        public static final int comment_ratingbar3 = 2131756837;
        public static final int comment_ratingbar4 = 2131756839;
        public static final int comment_ratingbar5 = 2131756841;
        public static final int conn_error_img = 2131755472;
        public static final int content = 2131756706;
        public static final int content_ll = 2131756697;
        public static final int controlbar = 2131755487;
        public static final int controlbar_top = 2131755484;
        public static final int copys = 2131757462;
        public static final int copyurl = 2131757384;
        public static final int country_lvcountry = 2131756364;
        public static final int coverage = 2131755023;
        public static final int createTime = 2131756703;
        /**
         * The cw_ block mixes blank finals with inline constants in the same numbering; e.g.
         * cw_first_time1 (static, 2131756509), cw_first_sj1 (inline, 2131756510) and
         * cw_first_papername1 (static, 2131756511) are consecutive.
         */
        public static final int cw_changeYour;
        public static final int cw_changeYour_liao;
        public static final int cw_choose_him;
        public static final int cw_choose_me;
        public static final int cw_choose_t_your;
        public static final int cw_choose_your;
        public static final int cw_first_guy;
        public static final int cw_first_guy2;
        public static final int cw_first_guy2_liao;
        public static final int cw_first_guy7;
        public static final int cw_first_guy_liao;
        public static final int cw_first_headimgA;
        public static final int cw_first_headimgA2;
        public static final int cw_first_headimgA3;
        public static final int cw_first_itemlv1;
        public static final int cw_first_itemlv13;
        public static final int cw_first_itemname1;
        public static final int cw_first_itemname13;
        public static final int cw_first_itemnameCh;
        public static final int cw_first_itemname_pk = 2131756475;
        public static final int cw_first_itemtime1;
        public static final int cw_first_itemtime13;
        public static final int cw_first_liao7;
        public static final int cw_first_line;
        public static final int cw_first_listview;
        public static final int cw_first_name2;
        public static final int cw_first_numLv2;
        public static final int cw_first_papername;
        public static final int cw_first_papername1;
        public static final int cw_first_papername2;
        public static final int cw_first_papername7;
        public static final int cw_first_pitem;
        public static final int cw_first_rankLv2;
        /**
         * Inline at 2131756500, between the static-block values cw_first_time (2131756499) and
         * cw_first_startTime (2131756502), with cw_ll4 at 2131756501.
         */
        public static final int cw_first_sj = 2131756500;
        public static final int cw_first_sj1 = 2131756510;
        public static final int cw_first_sj2 = 2131756545;
        public static final int cw_first_sj23 = 2131756540;
        public static final int cw_first_sj7 = 2131756529;
        public static final int cw_first_startTime;
        public static final int cw_first_startTime1;
        public static final int cw_first_startTime7;
        public static final int cw_first_time;
        public static final int cw_first_time1;
        public static final int cw_first_time2;
        public static final int cw_first_time7;
        public static final int cw_first_trueLv2;
        public static final int cw_first_wait;
        public static final int cw_first_wait7;
        public static final int cw_list_img;
        public static final int cw_list_more_lv;
        public static final int cw_list_myhead;
        /**
         * Inline at 2131756512, between cw_first_papername1 (2131756511) and cw_first_startTime1
         * (2131756513), which both come from the static block.
         */
        public static final int cw_ll = 2131756512;
        public static final int cw_ll2 = 2131756547;
        public static final int cw_ll4 = 2131756501;
        public static final int cw_ll423;
        public static final int cw_ll47 = 2131756531;
        public static final int cw_mmore;
        public static final int cw_pk;
        public static final int cw_rg1;
        public static final int cw_rg2;
        public static final int cwlist_duis_name;
        public static final int cwlist_myname;
        public static final int cwlist_noguy;
        /**
         * cwlist_one and cwlist_one_iv (2131756403, 2131756404) sit inside a run from
         * cw_list_more_lv (2131756402) to net_cwf (2131756417) that mixes cw_, cwlist_ and
         * cw_first_ names.
         */
        public static final int cwlist_one = 2131756403;
        public static final int cwlist_one_iv = 2131756404;
        public static final int cwlist_rg;
        public static final int cwlist_tmbg;
        public static final int cwlist_tmbg2;
        public static final int cwlist_tmbg3;
        public static final int cwlisy_head;
        public static final int cwpop_cancel;
        public static final int cwpop_yes;
        public static final int decor_content_parent = 2131755139;
        public static final int default_activity_button = 2131755114;
        public static final int delete = 2131755318;
        public static final int dialog = 2131756365;
        public static final int dialog_button = 2131755683;
        public static final int dialog_img = 2131757434;
        public static final int dialog_img2 = 2131757435;
        /**
         * disableHome = 2131755030 is 0x7F100016; with listMode (0x13) to tabMode (0x15) and
         * homeAsUp, none, showCustom, showHome, showTitle and useLogo (0x17 to 0x1C) it forms one
         * run of consecutive integers.
         */
        public static final int disableHome = 2131755030;
        public static final int div_userhead = 2131757379;
        public static final int down_rb_itemSelect = 2131755740;
        public static final int down_rl_image_rl = 2131755739;
        public static final int down_rl_itemImage = 2131756264;
        public static final int down_tv_pr = 2131755741;
        public static final int download_pro = 2131755743;
        public static final int download_remove_tv = 2131755217;
        public static final int download_state = 2131755744;
        public static final int download_stop_rl = 2131755738;
        public static final int ed_rela = 2131757302;
        public static final int ed_rela2 = 2131757306;
        public static final int ed_rela3 = 2131757300;
        public static final int ed_rela6 = 2131757307;
        public static final int edit_ll = 2131755212;
        public static final int edit_query = 2131755143;
        public static final int edittalking = 2131755658;
        public static final int edt_public_chat_content = 2131756886;
        /**
         * 2131755055 is 0x7F10002F.
         */
        public static final int end = 2131755055;
        public static final int error = 2131757193;
        public static final int errorMsg = 2131755619;
        public static final int error_view_refresh_btn = 2131755620;
        public static final int et_comment = 2131756814;
        public static final int et_nickname = 2131756805;
        public static final int et_sendmessage = 2131757419;
        public static final int examtime_webview = 2131756366;
        public static final int expand_activities_button = 2131755112;
        public static final int expanded_menu = 2131755131;
        public static final int explistview = 2131755978;
        public static final int expressionbuttton = 2131755656;
        public static final int face_frag_gv = 2131756636;
        public static final int face_vp = 2131756653;
        public static final int failbm;
        /**
         * fitCenter, fitEnd, fitStart and fitXY are 0x7F10003D to 0x7F100040, directly after the
         * hex centerInside = 0x7F10003C; focusCrop follows at 0x41.
         */
        public static final int fitCenter = 2131755069;
        public static final int fitEnd = 2131755070;
        public static final int fitStart = 2131755071;
        public static final int fitXY = 2131755072;
        public static final int fk_s = 2131757237;
        public static final int fl_chat = 2131757235;
        public static final int fl_showgoods = 2131757247;
        public static final int fl_tip2 = 2131757238;
        public static final int fl_tip_black = 2131757244;
        public static final int flipper;
        public static final int focusCrop = 2131755073;
        public static final int foot_progress = 2131755219;
        public static final int foreText = 2131757385;
        public static final int frame_youhuiquan = 2131756184;
        public static final int frame_ziliao = 2131756191;
        public static final int fullWebView = 2131756360;
        public static final int gd_public_chat_avatar = 2131756888;
        /**
         * The values 2131755470 to 2131755493 are taken in an unbroken run whose names start with
         * different prefixes, from rl_video_play through the gesture_ and geture_ fields to
         * iv_videoshare.
         */
        public static final int gesture_iv_player_light = 2131755479;
        public static final int gesture_iv_player_volume = 2131755476;
        public static final int gesture_iv_progress = 2131755482;
        public static final int gesture_light_layout = 2131755478;
        public static final int gesture_progress_layout = 2131755481;
        public static final int gesture_volume_layout = 2131755475;
        public static final int geture_tv_light_percentage = 2131755480;
        public static final int geture_tv_progress_time = 2131755483;
        public static final int geture_tv_volume_percentage = 2131755477;
        public static final int gsQaEdit = 2131756216;
        public static final int gsQaListView = 2131756215;
        public static final int gsQaSend = 2131756217;
        public static final int gsviewgroup_small = 2131755778;
        public static final int he_cennter_lv = 2131756570;
        public static final int head_rl = 2131755751;
        public static final int hello_every_layout = 2131756813;
        public static final int henggang = 2131757153;
        public static final int hengxian1 = 2131756142;
        public static final int hengxian2 = 2131756145;
        /**
         * 2131755013 is 0x7F100005.
         */
        public static final int home = 2131755013;
        public static final int homeAsUp = 2131755031;
        public static final int hsv_content = 2131755541;
        public static final int hybird_container = 2131755612;
        public static final int i_tv_chatcc = 2131757396;
        public static final int i_tv_chatccl = 2131757402;
        public static final int i_tv_chatimage = 2131757370;
        public static final int ib_robert = 2131757418;
        public static final int icon = 2131755116;
        /**
         * ifRoom is 0x7F100052; always, collapseActionView, never and withText take 0x50, 0x51,
         * 0x53 and 0x54.
         */
        public static final int ifRoom = 2131755090;
        public static final int image = 2131755113;
        public static final int imageView = 2131756663;
        public static final int imageView1 = 2131756497;
        public static final int imageView11 = 2131756508;
        public static final int imageView123 = 2131756539;
        public static final int imageView17 = 2131756527;
        public static final int imageView2 = 2131756543;
        public static final int image_rl = 2131757160;
        public static final int img1 = 2131755547;
        public static final int imgListView_back_itv = 2131756666;
        public static final int imgListView_tpoicnum_tv = 2131756667;
        public static final int imgRichpushBtnBack = 2131756357;
        public static final int imgView = 2131756358;
        public static final int img_gridview = 2131756708;
        public static final int img_kou1_face = 2131755655;
        public static final int img_kou2_face = 2131755654;
        public static final int img_ll = 2131756707;
        public static final int imglistview_headerimg_riv = 2131756664;
        public static final int imglistview_user_name_tv = 2131756665;
        public static final int imgxnred_frag = 2131755650;
        /**
         * Blank finals assigned 2131756395 and 2131756398; toptext (2131756397), flipper
         * (2131756400) and tvtext (2131756401), also set in the static block, lie among them.
         */
        public static final int imhsback;
        public static final int imhsnext;
        public static final int impchatview = 2131756821;
        public static final int ioc = 2131756741;
        public static final int ioc_viewpager = 2131756628;
        public static final int ioctextview = 2131756372;
        public static final int isJingHua = 2131756676;
        public static final int is_top_view = 2131756696;
        public static final int isvip = 2131756701;
        public static final int itemImage = 2131757161;
        public static final int itemImageState = 2131757162;
        public static final int item_collect_date_tv = 2131756679;
        public static final int item_collect_title_tv = 2131756677;
        public static final int item_displeasure = 2131757295;
        public static final int item_good = 2131757289;
        public static final int item_grida_bt = 2131756685;
        public static final int item_grida_image = 2131756684;
        public static final int item_iv_face = 2131757442;
        public static final int item_kjb_home_cate_des_tv = 2131756670;
        public static final int item_kjb_home_cate_iv = 2131756668;
        public static final int item_kjb_home_cate_tv = 2131756669;
        public static final int item_ly_public_chat = 2131756864;
        public static final int item_mycollect_edit_iv = 2131756671;
        public static final int item_mycollect_groupname_tv = 2131756678;
        public static final int item_mycollect_head_img_riv = 2131756672;
        public static final int item_mycollect_name_tv = 2131756673;
        public static final int item_mycollect_vip_itv = 2131756674;
        public static final int item_ordinary = 2131757292;
        public static final int item_reply_time_tv = 2131756689;
        public static final int item_replymy_content_tv = 2131756690;
        public static final int item_replymy_headimg_riv = 2131756686;
        public static final int item_replymy_isvip_itv = 2131756688;
        public static final int item_replymy_name_tv = 2131756687;
        public static final int item_tv_public_chat_content = 2131756867;
        public static final int item_tv_public_chat_name = 2131756865;
        public static final int item_tv_public_chat_time = 2131756866;
        public static final int item_ungood = 2131757298;
        public static final int item_vgood = 2131757287;
        public static final int iv_addnewvideo = 2131755326;
        public static final int iv_allselected = 2131755214;
        public static final int iv_back = 2131755436;
        public static final int iv_bar_right = 2131755164;
        public static final int iv_cahcelv_itemImage = 2131756269;
        public static final int iv_cahcelv_itemSelect = 2131756268;
        public static final int iv_chatting_l = 2131757403;
        public static final int iv_chatting_r = 2131757408;
        public static final int iv_divider = 2131756274;
        public static final int iv_download_flag = 2131756759;
        public static final int iv_explorer_back = 2131757252;
        public static final int iv_explorer_back2 = 2131757255;
        public static final int iv_explorer_go2 = 2131757256;
        public static final int iv_fullscreen = 2131755492;
        public static final int iv_fullscreen_back = 2131756756;
        public static final int iv_goods = 2131757457;
        public static final int iv_image = 2131757427;
        public static final int iv_kfhead = 2131757436;
        public static final int iv_l_gif_userhead = 2131757348;
        public static final int iv_ld = 2131757159;
        public static final int iv_lock = 2131756767;
        public static final int iv_lv_userhead = 2131757399;
        public static final int iv_menu_switch = 2131757158;
        public static final int iv_msgtx = 2131757438;
        public static final int iv_newhascacheitem_video = 2131756290;
        public static final int iv_nickname_back = 2131756804;
        public static final int iv_normal = 2131757326;
        public static final int iv_play = 2131755488;
        public static final int iv_public_chat_avatar = 2131756885;
        public static final int iv_public_chat_hor = 2131756881;
        public static final int iv_public_chat_line = 2131756868;
        public static final int iv_qq = 2131755160;
        public static final int iv_r_gif_sendfailed = 2131757359;
        public static final int iv_rg_userhead = 2131757355;
        public static final int iv_ri_falsei = 2131757372;
        public static final int iv_ri_userhead = 2131757369;
        public static final int iv_rt_false = 2131757395;
        public static final int iv_rt_userhead = 2131757392;
        public static final int iv_rv_false = 2131757412;
        public static final int iv_rv_userhead = 2131757407;
        public static final int iv_satisfied = 2131757329;
        public static final int iv_show = 2131756904;
        public static final int iv_show_chapter = 2131757165;
        public static final int iv_show_lectureCacheState_gou = 2131756789;
        public static final int iv_show_videoCacheState = 2131756907;
        public static final int iv_showicon = 2131757084;
        public static final int iv_solved = 2131757344;
        public static final int iv_solving = 2131757339;
        public static final int iv_unsatisfied = 2131757324;
        public static final int iv_unsolved = 2131757341;
        public static final int iv_userhead = 2131757362;
        public static final int iv_verysatisfied = 2131757332;
        public static final int iv_veryunsatisfied = 2131757321;
        public static final int iv_videobar_show_first = 2131755560;
        public static final int iv_videoshare = 2131755493;
        public static final int jin_frg_tu = 2131755976;
        public static final int jin_frg_tu_net = 2131755977;
        public static final int jin_henggang = 2131756349;
        public static final int jin_item_endtime = 2131756350;
        public static final int jin_item_person = 2131756345;
        public static final int jin_item_photo = 2131756343;
        public static final int jin_item_starttime = 2131756348;
        public static final int jin_item_timeimg = 2131756347;
        public static final int jin_item_title = 2131756344;
        public static final int jin_item_xian = 2131756341;
        public static final int jin_item_zhuangtai = 2131756351;
        public static final int jin_itemname = 2131756346;
        public static final int jin_shangyuan = 2131756340;
        public static final int jin_time_lan = 2131755842;
        public static final int jin_xiayuan = 2131756342;
        public static final int jinqi_divider = 2131756352;
        public static final int jump_qq_iv = 2131756605;
        public static final int kauiji_item_endtime = 2131757154;
        public static final int kauiji_item_starttime = 2131757152;
        public static final int kauiji_item_timeimg = 2131757151;
        public static final int kauiji_itemname = 2131757150;
        public static final int kauji_item_title = 2131757148;
        /**
         * The kjb_activity_luntan_home_ fields take 2131756571 to 2131756577 in the order of their
         * layout, not of their names.
         */
        public static final int kjb_activity_luntan_home_bar_back = 2131756572;
        public static final int kjb_activity_luntan_home_bar_right_tv = 2131756574;
        public static final int kjb_activity_luntan_home_send_news_bt = 2131756577;
        public static final int kjb_activity_luntan_home_strip = 2131756573;
        public static final int kjb_activity_luntan_home_title_bline = 2131756575;
        public static final int kjb_activity_luntan_home_title_layout = 2131756571;
        public static final int kjb_activity_luntan_home_vp = 2131756576;
        public static final int kjb_activity_xlist_no_data_vs = 2131756635;
        public static final int kjb_alert_pop_whether_alert_layout = 2131756729;
        public static final int kjb_category_list_lv = 2131756567;
        public static final int kjb_custom_topic_head_layout = 2131756568;
        public static final int kjb_custom_topic_xlv = 2131756569;
        public static final int kjb_dialog_whether_alert_cb = 2131756730;
        public static final int kjb_lib_activity_luntan_home_send_news_bt = 2131756642;
        public static final int kjb_lib_fragment_luntan_home_bar_right_tv = 2131756639;
        public static final int kjb_lib_fragment_luntan_home_strip = 2131756638;
        public static final int kjb_lib_fragment_luntan_home_title_bline = 2131756640;
        public static final int kjb_lib_fragment_luntan_home_title_layout = 2131756637;
        public static final int kjb_lib_fragment_luntan_vp = 2131756641;
        public static final int kjb_lib_layout_no_date_bt = 2131756692;
        public static final int kjb_lib_layout_no_date_tv = 2131756691;
        public static final int kjb_lib_topic_list_reply_headerimg_layout = 2131756718;
        public static final int kjb_news_item_banner_bottom_line = 2131756720;
        public static final int kjb_news_item_banner_iv = 2131756719;
        public static final int kjb_news_list_top_item_line1 = 2131756724;
        /**
         * Blank final assigned 2131756564 = 0x7F100614, directly below bar_right (0x615) and
         * title_bar_tip (0x616).
         */
        public static final int kjb_title_layout;
        public static final int kjb_webview = 2131756631;
        public static final int kjzx_sift_teacher_iv = 2131756623;
        public static final int kjzx_sift_teacher_tv = 2131756621;
        public static final int klkll = 2131756146;
        public static final int kuai_news_img_sdv = 2131756138;
        public static final int kuaiji_bt_jinqi = 2131756144;
        public static final int kuaiji_bt_today = 2131756141;
        public static final int kuaiji_item_person = 2131757149;
        public static final int kuaiji_item_zhuangtai = 2131757155;
        public static final int kuaiji_ll = 2131756139;
        public static final int kuaiji_vp = 2131756147;
        public static final int lLayout_content = 2131756748;
        public static final int l_chatemo = 2131757366;
        public static final int l_gif_uname = 2131757350;
        public static final int l_image_uname = 2131757364;
        public static final int l_rl_gif_name = 2131757349;
        public static final int l_rl_text_uname = 2131757380;
        public static final int l_rl_voice_uname = 2131757400;
        public static final int l_text_uname = 2131757381;
        public static final int l_tv_chatimage = 2131757365;
        public static final int l_voice_red = 2131757404;
        public static final int l_voice_uname = 2131757401;
        public static final int layout = 2131756368;
        public static final int layout_action_bar = 2131755167;
        public static final int layout_main = 2131756626;
        /**
         * Blank final assigned 2131755239 = 0x7F1000E7, far from the other static-block values,
         * which cluster from 2131756379 upward.
         */
        public static final int layout_main_head;
        public static final int leave_sf = 2131757236;
        public static final int lecture_lv = 2131757195;
        public static final int li_renshu = 2131755670;
        public static final int li_renshu_img = 2131755671;
        public static final int li_renshu_txt = 2131755672;
        public static final int line = 2131755694;
        public static final int linearLayout1 = 2131757318;
        public static final int linearLayout3 = 2131756370;
        public static final int linearLayout4 = 2131756369;
        public static final int linear_nps06 = 2131755715;
        public static final int linear_nps7 = 2131755719;
        public static final int linear_score_nps = 2131755724;
        public static final int linetop = 2131755327;
        /**
         * listMode = 2131755027 is 0x7F100013 and begins the consecutive run continued by normal,
         * tabMode and disableHome.
         */
        public static final int listMode = 2131755027;
        public static final int listView_fullscreen = 2131755558;
        public static final int list_item = 2131755115;
        public static final int list_item_textview = 2131756693;
        public static final int living_back = 2131755799;
        public static final int living_full_screen = 2131755803;
        public static final int living_group = 2131755769;
        public static final int living_into_classroom = 2131756806;
        public static final int living_loading = 2131755781;
        public static final int living_loading_bg = 2131755796;
        public static final int living_main_pager = 2131755776;
        public static final int living_main_tabs = 2131755775;
        public static final int living_ppt = 2131755800;
        public static final int living_res_sub = 2131756860;
        public static final int living_video = 2131755770;
        public static final int ll_blank = 2131757449;
        public static final int ll_bottom = 2131755210;
        public static final int ll_chat = 2131756820;
        public static final int ll_down_share = 2131756757;
        public static final int ll_facechoose = 2131757425;
        public static final int ll_function = 2131757446;
        public static final int ll_go_study = 2131757199;
        public static final int ll_headLayout = 2131757443;
        public static final int ll_leave = 2131757266;
        public static final int ll_lecture_item = 2131755746;
        public static final int ll_left_text = 2131757393;
        public static final int ll_line = 2131755546;
        public static final int ll_living_name = 2131756803;
        public static final int ll_pic_bottom = 2131757277;
        public static final int ll_tab = 2131755244;
        public static final int loading = 2131755306;
        public static final int loadinganim = 2131755783;
        public static final int loadingline = 2131755784;
        public static final int loadingtxt = 2131755785;
        public static final int loding = 2131756768;
        public static final int looktaking_tv = 2131755637;
        public static final int lv_download = 2131755222;
        public static final int lv_download_video = 2131755757;
        public static final int lv_new_video = 2131757197;
        public static final int lv_newcache = 2131755322;
        public static final int lv_public_chat = 2131756884;
        public static final int lv_video = 2131757201;
        public static final int ly_loadingBar = 2131757097;
        public static final int ly_public_chat = 2131756880;
        public static final int ly_public_chat_sys_tip = 2131756882;
        public static final int ly_user_do_title = 2131757059;
        public static final int messageFunctionBtn = 2131757447;
        public static final int messageFunctionName = 2131757448;
        public static final int mian_img1 = 2131756194;
        public static final int mian_img2 = 2131756197;
        public static final int mian_img3 = 2131756199;
        public static final int mian_img4 = 2131756186;
        public static final int mian_img6 = 2131756187;
        public static final int mian_img7=2131756189;
        public static final int mian_txtnum_yh=2131756188;
        public static final int mian_txtnum_zl=2131756198;
        public static final int mian_xing1=2131756193;
        public static final int mian_xing2=2131756195;
        public static final int mian_xing3=2131756196;
        public static final int middle=2131755087;
        public static final int more_foot=2131756538;
        public static final int more_noNet=2131756419;
        public static final int msgwebView=2131755308;
        public static final int multisample=2131755024;
        public static final int myloading_image_id=2131755811;
        public static final int mytopic_belong_to_tv=2131756683;
        public static final int mytopic_date_tv=2131756682;
        public static final int mytopic_ishave_reply_tv=2131756680;
        public static final int mytopic_title_tv=2131756681;
        public static final int negativeButton=2131757433;
        /**
         * Blank final assigned 2131756417, the last value of the run that starts at
         * cw_list_more_lv.
         */
        public static final int net_cwf;
        public static final int never=2131755091;
        public static final int new_detail_opration_layout=2131756580;
        public static final int new_detail_root_layout=2131756578;
        public static final int news_detail_add_pic_acc_itv=2131756592;
        public static final int news_detail_add_pic_acc_layout=2131756591;
        public static final int news_detail_add_pic_acc_tip=2131756593;
        public static final int news_detail_add_pic_acc_tip_tv=2131756594;
        public static final int news_detail_collect_itv=2131756585;
        public static final int news_detail_collect_layout=2131756584;
        public static final int news_detail_collect_num_tv=2131756586;
        public static final int news_detail_face_itv=2131756595;
        public static final int news_detail_face_vp_layput=2131756598;
        public static final int news_detail_reply_itv=2131756588;
        public static final int news_detail_reply_layout=2131756590;
        public static final int news_detail_reply_op_layout=2131756587;
        public static final int news_detail_reply_tv=2131756589;
        public static final int news_detail_rootFramLayout=2131756606;
        public static final int news_detail_sel_luyin_iv=2131756602;
        public static final int news_detail_sel_luyin_tip=2131756603;
        public static final int news_detail_sel_pic_acc_layout=2131756599;
        public static final int news_detail_sel_pic_iv=2131756600;
        public static final int news_detail_sel_pic_tip=2131756601;
        public static final int news_detail_wv=2131756604;
        public static final int news_detail_zan_itv=2131756582;
        public static final int news_detail_zan_layout=2131756581;
        public static final int news_detail_zan_num_tv=2131756583;
        public static final int news_fragment_pb=2131756695;
        public static final int news_item_iatop_view=2131756704;
        public static final int news_item_top_is_jing=2131756722;
        public static final int news_item_top_itv=2131756721;
        public static final int news_item_top_title_tv=2131756723;
        public static final int news_lv=2131756694;
        public static final int news_title=2131756705;
        public static final int news_title_layout=2131756675;
        public static final int noScrollgridview=2131756652;
        public static final int no_net_tu=2131756129;
        public static final int no_video_cache=2131755324;
        public static final int nodata=2131756374;
        /**
         * Blank final assigned 2131756542, between cw_ll423 (2131756541, static block) and
         * imageView2 (2131756543, inline).
         */
        public static final int nodayre;
        public static final int none=2131755032;
        public static final int nonetwork_layout=2131756725;
        public static final int nonetwork_layout_iv=2131756726;
        public static final int normal=2131755028;
        public static final int notename=2131757083;
        public static final int noteprescription=2131757087;
        public static final int nowtime_view=2131755807;
        public static final int npd_position_number=2131755727;
        public static final int online_horizontal_line=2131756984;
        public static final int online_ll_button=2131756981;
        public static final int online_tv_cancel=2131756989;
        public static final int online_tv_download=2131756990;
        public static final int online_tv_title=2131756982;
        public static final int online_update_notification_appname=2131757007;
        public static final int online_update_notification_icon=2131757006;
        public static final int online_update_notification_progress=2131757008;
        public static final int online_vertical_line=2131756986;
        public static final int oo=2131757416;
        public static final int ooo=2131757415;
        public static final int outline_chapter=2131756871;
        public static final int outline_img=2131756872;
        public static final int outline_layout=2131756869;
        public static final int outline_line=2131756873;
        public static final int outline_listview=2131756826;
        public static final int outline_time=2131756870;
        public static final int outline_title=2131756874;
        public static final int over_chat=2131757230;
        public static final int paly_relative=2131755773;
        public static final int parentcontainer=2131756361;
        public static final int pb_imagei=2131757373;
        public static final int pb_loadmore=2131757444;
        public static final int pb_r_gif_sending=2131757360;
        public static final int pb_requestkf=2131757231;
        public static final int pb_text=2131757394;
        public static final int pb_voice=2131757411;
        public static final int periscope=2131755669;
        public static final int play_cache_all_rl=2131755473;
        public static final int popLayoutId=2131756353;
        public static final int pop_cancle_tv=2131755705;
        public static final int pop_concel_tv=2131755693;
        public static final int pop_confirm_lauout=2131755692;
        public static final int pop_confirm_tv=2131755695;
        public static final int pop_force_share_land_bg=2131757052;
        public static final int pop_force_share_land_btn=2131757053;
        public static final int pop_force_share_land_rl=2131757051;
        public static final int pop_force_share_port_bg=2131757055;
        public static final int pop_force_share_port_btn=2131757056;
        public static final int pop_force_share_port_rl=2131757054;
        public static final int pop_ok_tv=2131755704;
        public static final int pop_send_cate_gv=2131756734;
        public static final int pop_send_cate_item_tv=2131756736;
        public static final int pop_send_cate_riv=2131756735;
        public static final int pop_send_control_bt=2131756733;
        public static final int pop_send_control_layout=2131756732;
        public static final int pop_title_teacher_layout=2131756737;
        public static final int pop_title_teacher_name_tv=2131756738;
        public static final int pop_title_tv=2131755691;
        public static final int pop_title_tv_below=2131756728;
        public static final int pop_top=2131755690;
        public static final int pop_treacher_bottom_layout=2131756740;
        public static final int pop_treacher_gv=2131756739;
        public static final int positiveButton=2131757431;
        public static final int progressBar=2131755233;
        public static final int progressBar_Duia=2131755810;
        public static final int progress_bar=2131757098;
        public static final int progress_circular=2131755015;
        public static final int progress_horizontal=2131755016;
        public static final int qianbi1=2131756190;
        public static final int quxiao=2131756371;
        public static final int r_chatemo=2131757374;
        public static final int r_voice_red=2131757409;
        public static final int radio=2131755134;
        public static final int radioGroup_clear=2131756847;
        public static final int radioGroup_fun=2131756851;
        public static final int radioGroup_res=2131756855;
        public static final int reCttyLayout=2131756376;
        public static final int re_displeasure=2131757294;
        public static final int re_father=2131757259;
        public static final int re_good=2131757288;
        public static final int re_kou1=2131755632;
        public static final int re_ordinary=2131757291;
        public static final int re_renshu=2131755668;
        public static final int re_shurukuang=2131755640;
        public static final int re_ungood=2131757297;
        public static final int re_vgood=2131757285;
        public static final int re_wx_actionbar=2131757156;
        public static final int rebj_re=2131755627;
        public static final int red_point=2131755614;
        public static final int relAnswer=2131756210;
        public static final int relQuestion=2131756205;
        public static final int res=2131756716;
        public static final int res_count=2131756717;
        public static final int res_fun=2131756852;
        public static final int res_kz=2131756854;
        public static final int res_middle=2131756857;
        public static final int res_nomal=2131756853;
        public static final int res_very=2131756858;
        public static final int res_zan=2131756856;
        public static final int response_et=2131756597;
        /**
         * The result_publish_ identifiers take every value from 2131756420 to 2131756442; five of
         * them are inline constants (close_iv, bottem_layout, secceed_lyout, raking_layput,
         * alert_line_tv, not_net_iv) and the rest come from the static block.
         */
        public static final int result_publish_after_close_layout;
        public static final int result_publish_bottem_layout=2131756422;
        /**
         * Inline at 2131756421, directly after result_publish_after_close_layout, which the static
         * block sets to 2131756420.
         */
        public static final int result_publish_close_iv=2131756421;
        public static final int result_publish_myself_accuracy_tv;
        public static final int result_publish_myself_img_riv;
        public static final int result_publish_myself_name_tv;
        public static final int result_publish_myself_result_tv;
        public static final int result_publish_pk_result_iv;
        public static final int result_publish_pk_result_tv;
        public static final int result_publish_raking_layput=2131756436;
        public static final int result_publish_result_alert_confirm_tv;
        public static final int result_publish_result_alert_line_tv=2131756438;
        public static final int result_publish_result_alert_tv;
        public static final int result_publish_result_alert_tv02;
        public static final int result_publish_result_alert_tv_not_net_iv=2131756442;
        public static final int result_publish_secceed_lyout=2131756423;
        public static final int result_publish_see_topic_yv;
        public static final int result_publish_title_tv;
        public static final int result_publish_yourself_accuracy_tv;
        public static final int result_publish_yourself_img_riv;
        public static final int result_publish_yourself_layout;
        public static final int result_publish_yourself_name_tv;
        public static final int result_publishr_yourself_result_tv;
        public static final int rlRichpushTitleBar=2131756356;
        public static final int rl_01=2131757368;
        public static final int rl_addnewvideo=2131755325;
        public static final int rl_all=2131755206;
        public static final int rl_bigpicture=2131757274;
        public static final int rl_bottom=2131755373;
        public static final int rl_chat=2131755638;
        public static final int rl_conn_error=2131755471;
        public static final int rl_delete=2131755216;
        public static final int rl_dialog=2131755681;
        public static final int rl_explorer_bachorgo=2131757254;
        public static final int rl_explorer_back=2131757251;
        public static final int rl_explorer_bottom=2131757250;
        public static final int rl_explorer_top=2131757249;
        public static final int rl_finish=2131755190;
        public static final int rl_input=2131757414;
        public static final int rl_iv_pb=2131757371;
        public static final int rl_kefu_time=2131757437;
        public static final int rl_l_gif_msg=2131757347;
        public static final int rl_l_gif_picture=2131757351;
        public static final int rl_l_image_uname=2131757363;
        public static final int rl_layout_lecture=2131755544;
        public static final int rl_layout_video=2131755542;
        public static final int rl_leave=2131757428;
        public static final int rl_lt_sendcontent=2131757378;
        public static final int rl_message=2131755156;
        public static final int rl_more=2131755549;
        public static final int rl_normal=2131757323;
        public static final int rl_phone=2131755698;
        public static final int rl_progressBar=2131755218;
        public static final int rl_public_chat=2131756879;
        public static final int rl_r_gif_msg=2131757354;
        public static final int rl_r_gif_pb=2131757358;
        public static final int rl_r_gif_picture=2131757356;
        public static final int rl_right=2131755162;
        public static final int rl_satisfied=2131757328;
        public static final int rl_sd=2131755701;
        public static final int rl_select_all=2131755213;
        public static final int rl_share_top=2131755486;
        public static final int rl_show_gesture=2131756769;
        public static final int rl_sliding_menu_switch=2131757157;
        public static final int rl_solved=2131757342;
        public static final int rl_solvestatus=2131757335;
        public static final int rl_solving=2131757336;
        public static final int rl_study=2131755539;
        public static final int rl_study_tag=2131755540;
        public static final int rl_tip=2131757113;
        public static final int rl_title=2131755243;
        public static final int rl_top=2131755310;
        public static final int rl_top2=2131757334;
        public static final int rl_unsatisfied=2131757320;
        public static final int rl_unsolved=2131757337;
        public static final int rl_user_center_photo=2131755644;
        public static final int rl_valu=2131757282;
        public static final int rl_valuation=2131757315;
        public static final int rl_valuation2=2131757316;
        public static final int rl_verysatisfied=2131757331;
        public static final int rl_veryunsatisfied=2131757319;
        public static final int rl_video_play=2131755470;
        public static final int rl_video_title=2131756903;
        public static final int rl_videoplayall=2131755556;
        public static final int rl_xuanfu=2131757198;
        public static final int rl_zhj=2131757239;
        public static final int root_layout=2131757225;
        public static final int sLayout_content=2131756747;
        public static final int sb=2131755490;
        public static final int scrollView=2131755126;
        public static final int scrollView1=2131757265;
        public static final int sdk_cancel=2131757311;
        public static final int sdk_chat_finsh=2131757228;
        public static final int sdk_chat_finsh_txt=2131757229;
        public static final int sdk_chat_top=2131757226;
        public static final int sdk_define=2131757313;
        public static final int sdk_img=2131757272;
        public static final int sdk_ison=2131757310;
        public static final int sdk_item_displeasure=2131757296;
        public static final int sdk_item_good=2131757290;
        public static final int sdk_item_ordinary=2131757293;
        public static final int sdk_item_ungood=2131757299;
        public static final int sdk_item_vgood=2131757286;
        public static final int sdk_leave_finish=2131757264;
        public static final int sdk_pj_item=2131757284;
        public static final int sdk_support=2131757309;
        public static final int sdk_support2=2131757317;
        public static final int sdk_tv_chatcontent=2131757397;
        public static final int sdktipTextView=2131757273;
        public static final int sdt_chat_back=2131757261;
        public static final int search_badge=2131755145;
        public static final int search_bar=2131755144;
        public static final int search_button=2131755146;
        public static final int search_close_btn=2131755151;
        public static final int search_edit_frame=2131755147;
        public static final int search_go_btn=2131755153;
        public static final int search_mag_icon=2131755148;
        public static final int search_plate=2131755149;
        public static final int search_src_text=2131755150;
        public static final int search_voice_btn=2131755154;
        /**
         * Blank final assigned 2131756468, between submit_after_yourself_result_tv (2131756467)
         * and submit_after_result_alert_tv (2131756469).
         */
        public static final int see_result_layout;
        public static final int see_solution_accuracy_layout=2131756448;
        /**
         * The see_solution_ identifiers occupy two runs: 2131756443 to 2131756453 and 2131756482
         * to 2131756493, with the submit_after_ and cw_ identifiers filling the values in between.
         */
        public static final int see_solution_accuracy_tv;
        public static final int see_solution_confirm_result_tv;
        public static final int see_solution_fg_options_lv;
        public static final int see_solution_fg_title_tv;
        public static final int see_solution_my_result_text_tv;
        public static final int see_solution_my_result_tv;
        public static final int see_solution_nav_layout=2131756445;
        /**
         * Blank final assigned 2131756491, one above see_solution_new_img_voice, which is inline
         * at 2131756490.
         */
        public static final int see_solution_new_img_ani;
        public static final int see_solution_new_img_voice=2131756490;
        public static final int see_solution_next_tv;
        public static final int see_solution_result_tiele_tv;
        public static final int see_solution_text_explan_title_tv;
        public static final int see_solution_text_explan_tv;
        public static final int see_solution_timer_iv;
        public static final int see_solution_timer_layout=2131756450;
        public static final int see_solution_timer_tv;
        public static final int see_solution_voice_rl;
        public static final int see_solution_voice_tv;
        public static final int see_solution_vp;
        public static final int see_solutionr_liao_tv;
        public static final int see_solutionr_up_tv;
        public static final int see_soluton_tiele_bar=2131756443;
        public static final int seekbar_nps=2131755726;
        public static final int seekbarpalyviedo=2131755806;
        public static final int select_all=2131755317;
        public static final int select_all_tv=2131755215;
        public static final int select_tv=2131757205;
        public static final int send_bt_cancel=2131757081;
        public static final int send_bt_send=2131757082;
        public static final int send_foot=2131756579;
        public static final int send_head=2131757080;
        public static final int send_news_face_radio1=2131756655;
        public static final int send_news_face_radio2=2131756656;
        public static final int send_news_face_radio3=2131756657;
        public static final int send_news_face_radio4=2131756658;
        public static final int send_news_face_radio5=2131756659;
        public static final int send_news_face_radioGroup=2131756654;
        public static final int send_news_photo_gv_ll_tv=2131756651;
        public static final int send_news_pic_acc_face_fm_layout=2131756619;
        public static final int send_news_title_layout=2131756607;
        public static final int send_topic_content_et=2131756611;
        public static final int send_topic_edit_layout=2131756608;
        public static final int send_topic_face_bt=2131756618;
        public static final int send_topic_foot_layout=2131756609;
        public static final int send_topic_photo_bt=2131756616;
        public static final int send_topic_photo_bt_tip=2131756617;
        public static final int send_topic_photo_layout=2131756615;
        public static final int send_topic_title_et=2131756610;
        public static final int send_topic_voice_bt=2131756613;
        public static final int send_topic_voice_bt_tip=2131756614;
        public static final int send_topic_voice_layout=2131756612;
        public static final int sendbutton=2131755659;
        public static final int shaixuan_news_foot=2131756625;
        public static final int shaixuan_select_tv=2131756622;
        public static final int shaixuan_teacher_layout=2131756620;
        public static final int shaixuan_xlv=2131756624;
        public static final int shortcut=2131755133;
        public static final int showCustom=2131755033;
        public static final int showHome=2131755034;
        public static final int showTitle=2131755035;
        public static final int show_image_item=2131757276;
        public static final int show_liebiao=2131756761;
        public static final int show_liebiao_top=2131756758;
        public static final int showgoodslayout=2131757455;
        public static final int showimage_icon=2131757281;
        public static final int showphoto_back=2131757280;
        public static final int shuru=2131756362;
        public static final int shuru_re=2131755653;
        public static final int solved=2131757304;
        public static final int solving=2131757303;
        public static final int sousuo=2131756363;
        public static final int split_action_bar=2131755019;
        public static final int split_line=2131756889;
        public static final int ss=2131757391;
        public static final int start_all=2131755208;
        public static final int stop_action_view=2131755805;
        public static final int stop_all=2131755209;
        public static final int study_news_lv=2131756742;
        public static final int submit_after_close_iv=2131756455;
        /**
         * The submit_after_ identifiers take 2131756454 to 2131756472, with submit_after_close_iv
         * (2131756455) and submit_after_pk_tag_iv (2131756463) inline and war_submit_tag_iv inline
         * at 2131756471. Taken together, the values 2131756420 through 2131756566 are each held by
         * some field of this class.
         */
        public static final int submit_after_close_layout;
        public static final int submit_after_confirm;
        public static final int submit_after_myself_img_riv;
        public static final int submit_after_myself_name_tv;
        public static final int submit_after_myself_result_score_tv;
        public static final int submit_after_myself_result_tv;
        public static final int submit_after_not_net_iv;
        public static final int submit_after_pk_tag_iv=2131756463;
        public static final int submit_after_result_alert_tv;
        public static final int submit_after_result_alert_tv02;
        public static final int submit_after_secceed_lyout;
        public static final int submit_after_yourself_img_riv;
        public static final int submit_after_yourself_layout;
        public static final int submit_after_yourself_name_tv;
        public static final int submit_after_yourself_result_score_tv;
        public static final int submit_after_yourself_result_tv;
        public static final int submit_area=2131755152;
        public static final int sv=2131755474;
        public static final int sview=2131756831;
        public static final int tabMode=2131755029;
        public static final int talk_log=2131756744;
        public static final int talk_tv=2131756745;
        public static final int talkingcontext=2131755639;
        public static final int text=2131755852;
        public static final int text1=2131756367;
        public static final int textView=2131755673;
        public static final int textView1=2131756743;
        public static final int textView2=2131756650;
        public static final int text_nps_dialogfeedback=2131755716;
        public static final int text_nps_dialogshare=2131755720;
        public static final int text_nps_dialogshare2=2131755721;
        public static final int text_nps_dialogtitle=2131755725;
        public static final int text_nps_share_cancel=2131755723;
        public static final int text_nps_share_yes=2131755722;
        public static final int text_nps_yes=2131755717;
        public static final int text_npsnoway=2131755718;
        public static final int time_current=2131755489;
        public static final int time_total=2131755491;
        public static final int title=2131755117;
        public static final int title_back=2131755613;
        public static final int title_bar_shadow_view=2131755618;
        public static final int title_bar_tip=2131756566;
        public static final int title_button=2131755615;
        public static final int title_layout=2131756630;
        public static final int title_text=2131755616;
        public static final int title_tv=2131757086;
        public static final int today_item_photo=2131757147;
        public static final int today_lv=2131756130;
        public static final int today_noclas=2131756128;
        public static final int top=2131755060;
        public static final int top_bar=2131757234;
        public static final int top_layout=2131756698;
        public static final int topline=2131756377;
        /**
         * Blank final assigned 2131756397.
         */
        public static final int toptext;
        public static final int touxiang=2131755628;
        public static final int tv000=2131757301;
        public static final int tv001=2131757308;
        public static final int tvRichpushTitle=2131756359;
        public static final int tv_back=2131757262;
        public static final int tv_bar_right=2131755163;
        public static final int tv_cachelv_number=2131756272;
        public static final int tv_cachelv_size=2131756271;
        public static final int tv_cachelv_title=2131756270;
        public static final int tv_change=2131755818;
        public static final int tv_chat_username=2131757227;
        public static final int tv_chatcontent=2131757382;
        public static final int tv_comment=2131756842;
        public static final int tv_content1=2131756832;
        public static final int tv_content2=2131756834;
        public static final int tv_content3=2131756836;
        public static final int tv_content4=2131756838;
        public static final int tv_content5=2131756840;
        public static final int tv_contents=2131757450;
        public static final int tv_csgroupname = 2131757439;
        public static final int tv_dialog_cancel = 2131755710;
        public static final int tv_dialog_ok = 2131755711;
        public static final int tv_distinct01 = 2131757089;
        public static final int tv_distinct02 = 2131757090;
        public static final int tv_distinct03 = 2131757091;
        public static final int tv_distinct04 = 2131757092;
        public static final int tv_download_speed = 2131755745;
        public static final int tv_download_title = 2131755742;
        public static final int tv_email = 2131757270;
        public static final int tv_explorer_back = 2131757253;
        public static final int tv_fail = 2131757194;
        public static final int tv_goodsname = 2131757458;
        public static final int tv_goodsprice = 2131757459;
        public static final int tv_item = 2131755867;
        public static final int tv_kong = 2131757196;
        public static final int tv_l_gif_sendtime = 2131757346;
        public static final int tv_lastmsg = 2131757441;
        public static final int tv_lastmsgtime = 2131757440;
        public static final int tv_leave = 2131757429;
        public static final int tv_leave_msg_title = 2131757260;
        public static final int tv_leavemsg = 2131757268;
        public static final int tv_leavemsgBoard = 2131757267;
        public static final int tv_lecture = 2131755545;
        public static final int tv_length_l = 2131757405;
        public static final int tv_length_r = 2131757410;
        public static final int tv_li_sendtime = 2131757361;
        public static final int tv_loadmore = 2131757445;
        public static final int tv_lt_sendtime = 2131757377;
        public static final int tv_lv_sendtime = 2131757398;
        public static final int tv_name = 2131755844;
        public static final int tv_newhascacheitem_title = 2131756289;
        public static final int tv_newhascacheitem_video = 2131756291;
        public static final int tv_normal = 2131757327;
        public static final int tv_phone = 2131757269;
        public static final int tv_pic_back = 2131757278;
        public static final int tv_positive = 2131756891;
        public static final int tv_public_chat_sys_tip = 2131756883;
        public static final int tv_r_gif_sendtime = 2131757353;
        public static final int tv_refuse = 2131756890;
        public static final int tv_ri_sendtime = 2131757367;
        public static final int tv_rt_sendtime = 2131757390;
        public static final int tv_rv_sendtime = 2131757406;
        public static final int tv_satisfied = 2131757330;
        public static final int tv_show = 2131755714;
        public static final int tv_show_downloadCacheState = 2131755750;
        public static final int tv_show_lectureCacheState = 2131756790;
        public static final int tv_show_videoCacheState = 2131756908;
        public static final int tv_show_videotitle = 2131755485;
        public static final int tv_solved = 2131757343;
        public static final int tv_solving = 2131757338;
        public static final int tv_space_phone = 2131755699;
        public static final int tv_space_sd = 2131755702;
        public static final int tv_stolocal = 2131757279;
        public static final int tv_systemmsg_text = 2131757376;
        public static final int tv_systemmsg_text2 = 2131757375;
        public static final int tv_tip = 2131757099;
        public static final int tv_tips2 = 2131757241;
        public static final int tv_tips3 = 2131757245;
        public static final int tv_title = 2131755312;
        public static final int tv_title_dialog = 2131755712;
        public static final int tv_tocancel = 2131757452;
        public static final int tv_toconfirm = 2131757451;
        public static final int tv_unsatisfied = 2131757325;
        public static final int tv_unsolved = 2131757340;
        public static final int tv_user_do_title = 2131757060;
        public static final int tv_verysatisfied = 2131757333;
        public static final int tv_veryunsatisfied = 2131757322;
        public static final int tv_video = 2131755543;
        public static final int tv_videoDistinct = 2131756760;
        public static final int tv_video_title = 2131755748;
        public static final int tv_videocomment = 2131756859;
        public static final int tv_videoitem_size = 2131757163;
        public static final int tv_whereStudy = 2131757200;
        public static final int tv_zhuanjie = 2131757240;
        public static final int tv_zhuantai_wifi = 2131755682;
        /**
         * Blank final assigned 2131756401, one above flipper.
         */
        public static final int tvtext;
        public static final int txtAContent = 2131756212;
        public static final int txtATag = 2131756211;
        public static final int txtAUser = 2131756213;
        public static final int txtAime = 2131756214;
        public static final int txtQContent = 2131756207;
        public static final int txtQTag = 2131756206;
        public static final int txtQTime = 2131756209;
        public static final int txtQUser = 2131756208;
        public static final int txt_cancel = 2131756749;
        public static final int txt_title = 2131756746;
        public static final int type_tv = 2131757085;
        public static final int umeng_fb_reply_content = 2131755874;
        public static final int umeng_fb_reply_date = 2131755872;
        public static final int umeng_fb_send_content = 2131755552;
        public static final int unsolved = 2131757305;
        public static final int up = 2131755020;
        public static final int useLogo = 2131755036;
        public static final int user_ico = 2131756699;
        public static final int user_name = 2131756700;
        public static final int user_pop_list = 2131757058;
        public static final int valuation_submit = 2131757345;
        public static final int valuation_text = 2131757283;
        public static final int video_ask_layout = 2131755458;
        public static final int view = 2131756731;
        public static final int view01 = 2131757233;
        public static final int view02 = 2131757422;
        public static final int view1 = 2131757432;
        public static final int view2 = 2131757430;
        public static final int viewGroup = 2131756629;
        public static final int viewPager = 2131755548;
        public static final int view_ask = 2131756817;
        public static final int view_can_drag_group = 2131755777;
        public static final int view_close_small_window = 2131755779;
        public static final int view_content = 2131756815;
        public static final int view_divide = 2131755774;
        public static final int view_goon = 2131756816;
        public static final int view_hongbao = 2131756846;
        public static final int view_item_recommend_group = 2131756875;
        public static final int view_leave = 2131756819;
        public static final int view_num = 2131756878;
        public static final int view_pic = 2131756876;
        public static final int view_recomment_group = 2131756844;
        public static final int view_recomment_lv = 2131756845;
        public static final int view_tab_tip_view = 2131755801;
        public static final int view_title = 2131756877;
        public static final int view_val01 = 2131757312;
        public static final int view_val02 = 2131757314;
        public static final int view_viewpager_ll = 2131756796;
        public static final int viewpageexpressionlinear = 2131755661;
        public static final int viewpager = 2131755662;
        public static final int voice_ll = 2131756643;
        public static final int voice_play_ll = 2131756645;
        public static final int voice_time_tx = 2131756646;
        public static final int vote_count_tv = 2131757206;
        public static final int vote_progress_bar_multi = 2131756915;
        public static final int vote_progress_bar_single = 2131756916;
        public static final int vote_qiangzhi_tv = 2131757207;
        public static final int vote_receive_answe_item_ly = 2131756919;
        public static final int vote_receive_answe_rb = 2131756910;
        public static final int vote_receive_answer_cb = 2131756911;
        public static final int vote_receive_answer_count_tv = 2131756914;
        public static final int vote_receive_answer_iv = 2131756913;
        public static final int vote_receive_answer_question_total = 2131756920;
        public static final int vote_receive_answer_tv = 2131756912;
        public static final int vote_receive_question_name = 2131756918;
        public static final int vote_receive_wd_item_edt = 2131756917;
        public static final int vote_receiver_bottom_ly = 2131757204;
        public static final int vote_receiver_choice_ly = 2131756909;
        public static final int vote_receiver_close_iv = 2131757208;
        public static final int vote_receiver_commit_btn = 2131757210;
        public static final int vote_receiver_lv = 2131757209;
        public static final int vp_contains = 2131757426;
        public static final int vv_video = 2131755459;
        public static final int war_submit_tag_iv = 2131756471;
        public static final int webView = 2131755371;
        public static final int webview_icon_back = 2131755617;
        public static final int webview_qq_iv = 2131756632;
        public static final int withText = 2131755092;
        public static final int wrap_content = 2131755048;
        public static final int wvPopwin = 2131756354;
        public static final int wv_biggif = 2131757275;
        public static final int wv_goods = 2131757456;
        public static final int wv_l_gif_picture = 2131757352;
        public static final int wv_r_gif_picture = 2131757357;
        public static final int wv_xn_explorer = 2131757248;
        public static final int xiaoneng_tongzhi = 2131756797;
        public static final int xiaoneng_tongzhi_close = 2131756799;
        public static final int xiaoneng_tongzhi_txt = 2131756798;
        public static final int xlistView_title = 2131756633;
        public static final int xlistView_xlv = 2131756634;
        public static final int xlistview_footer_content = 2131756660;
        public static final int xlistview_footer_hint_textview = 2131756662;
        public static final int xlistview_footer_progressbar = 2131756661;
        public static final int xlistview_header_arrow = 2131756754;
        /**
         * The five blank finals ending in 1 get 2131756556 to 2131756561, separate from the same
         * names without the suffix, e.g. xlistview_header_arrow = 2131756754 versus
         * xlistview_header_arrow1 = 2131756560.
         */
        public static final int xlistview_header_arrow1;
        public static final int xlistview_header_content = 2131756750;
        public static final int xlistview_header_content1;
        public static final int xlistview_header_hint_textview = 2131756752;
        public static final int xlistview_header_hint_textview1;
        public static final int xlistview_header_progressbar = 2131756755;
        public static final int xlistview_header_progressbar1;
        public static final int xlistview_header_text = 2131756751;
        /**
         * Inline at 2131756557, between the static-block values xlistview_header_content1
         * (2131756556) and xlistview_header_hint_textview1 (2131756558).
         */
        public static final int xlistview_header_text1 = 2131756557;
        public static final int xlistview_header_time = 2131756753;
        public static final int xlistview_header_time1;
        public static final int xn_pb_login = 2131757271;
        public static final int xncard = 2131757383;
        public static final int zan = 2131756713;
        public static final int zan_count = 2131756714;
        public static final int zan_img = 2131756715;
        public static final int zhi_f_goV = 2131756131;
        public static final int zhibo_ad_fl = 2131756137;
        public static final int zhibo_fragm_beijing = 2131756127;
        public static final int zixun_huang = 2131755649;

        static {
            // Runs once, during initialization of Id2, triggered by the first read of any blank
            // final in this class. Assignments appear in name order, not value order, and none
            // reads another field, so reordering them changes nothing. Each blank final must be
            // assigned here exactly once, or the class fails to compile.
            answer_card_list_gv = 2131756394;
            answer_card_submit_tv = 2131756393;
            answer_card_time_tv = 2131756392;
            answer_fg_options_lv = 2131756481;
            answer_fg_optios_iv = 2131756536;
            answer_fg_optios_tv = 2131756537;
            answer_fg_title_tv = 2131756480;
            answer_next_layout = 2131756387;
            answer_timer_layout = 2131756384;
            answer_timer_tv = 2131756386;
            answer_up_layout = 2131756381;
            answer_vp = 2131756379;
            // bar_back and bar_title (2131755158, 2131755161) belong to the low 0x7F1000xx area,
            // bar_right (2131756565) to the high one.
            bar_back = 2131755158;
            bar_right = 2131756565;
            bar_title = 2131755161;
            callmore_head = 2131756506;
            callmore_name = 2131756507;
            // cc_one = 2131756520 and clickTurn = 2131756514 both fall inside the cw_first_ run.
            cc_one = 2131756520;
            clickTurn = 2131756514;
            // The cw_ assignments are listed alphabetically, so consecutive statements jump around
            // in value, e.g. 2131756525, 2131756526, then 2131756411.
            cw_changeYour = 2131756525;
            cw_changeYour_liao = 2131756526;
            cw_choose_him = 2131756411;
            cw_choose_me = 2131756473;
            cw_choose_t_your = 2131756477;
            cw_choose_your = 2131756476;
            cw_first_guy = 2131756504;
            cw_first_guy2 = 2131756554;
            cw_first_guy2_liao = 2131756555;
            cw_first_guy7 = 2131756534;
            cw_first_guy_liao = 2131756505;
            cw_first_headimgA = 2131756516;
            cw_first_headimgA2 = 2131756549;
            cw_first_headimgA3 = 2131756522;
            cw_first_itemlv1 = 2131756518;
            cw_first_itemlv13 = 2131756524;
            cw_first_itemname1 = 2131756517;
            cw_first_itemname13 = 2131756523;
            cw_first_itemnameCh = 2131756474;
            cw_first_itemtime1 = 2131756515;
            cw_first_itemtime13 = 2131756521;
            cw_first_liao7 = 2131756535;
            cw_first_line = 2131756414;
            cw_first_listview = 2131756415;
            cw_first_name2 = 2131756550;
            cw_first_numLv2 = 2131756552;
            cw_first_papername = 2131756498;
            cw_first_papername1 = 2131756511;
            cw_first_papername2 = 2131756546;
            cw_first_papername7 = 2131756530;
            cw_first_pitem = 2131756548;
            cw_first_rankLv2 = 2131756553;
            cw_first_startTime = 2131756502;
            cw_first_startTime1 = 2131756513;
            cw_first_startTime7 = 2131756532;
            cw_first_time = 2131756499;
            cw_first_time1 = 2131756509;
            cw_first_time2 = 2131756544;
            cw_first_time7 = 2131756528;
            cw_first_trueLv2 = 2131756551;
            cw_first_wait = 2131756503;
            cw_first_wait7 = 2131756533;
            cw_list_img = 2131756495;
            cw_list_more_lv = 2131756402;
            cw_list_myhead = 2131756408;
            cw_ll423 = 2131756541;
            cw_mmore = 2131756410;
            cw_pk = 2131756519;
            cw_rg1 = 2131756406;
            cw_rg2 = 2131756407;
            cwlist_duis_name = 2131756496;
            cwlist_myname = 2131756409;
            cwlist_noguy = 2131756562;
            cwlist_rg = 2131756405;
            cwlist_tmbg = 2131756412;
            cwlist_tmbg2 = 2131756413;
            cwlist_tmbg3 = 2131756416;
            cwlisy_head = 2131756494;
            cwpop_cancel = 2131756478;
            cwpop_yes = 2131756479;
            // failbm is 2131756563, just below kjb_title_layout at 2131756564.
            failbm = 2131756563;
            flipper = 2131756400;
            imhsback = 2131756395;
            imhsnext = 2131756398;
            kjb_title_layout = 2131756564;
            // 2131755239 is 0x7F1000E7.
            layout_main_head = 2131755239;
            net_cwf = 2131756417;
            nodayre = 2131756542;
            // Values 2131756420 to 2131756441 for the blank result_publish_ fields; the inline
            // ones fill the remaining slots of that range.
            result_publish_after_close_layout = 2131756420;
            result_publish_myself_accuracy_tv = 2131756427;
            result_publish_myself_img_riv = 2131756425;
            result_publish_myself_name_tv = 2131756426;
            result_publish_myself_result_tv = 2131756428;
            result_publish_pk_result_iv = 2131756429;
            result_publish_pk_result_tv = 2131756435;
            result_publish_result_alert_confirm_tv = 2131756441;
            result_publish_result_alert_tv = 2131756437;
            result_publish_result_alert_tv02 = 2131756439;
            result_publish_see_topic_yv = 2131756440;
            result_publish_title_tv = 2131756424;
            result_publish_yourself_accuracy_tv = 2131756433;
            result_publish_yourself_img_riv = 2131756431;
            result_publish_yourself_layout = 2131756430;
            result_publish_yourself_name_tv = 2131756432;
            result_publishr_yourself_result_tv = 2131756434;
            // see_result_layout is 2131756468; the see_solution_ values that follow fall into the
            // two runs 443 to 453 and 482 to 493 (as offsets of 2131756000).
            see_result_layout = 2131756468;
            see_solution_accuracy_tv = 2131756449;
            see_solution_confirm_result_tv = 2131756487;
            see_solution_fg_options_lv = 2131756483;
            see_solution_fg_title_tv = 2131756482;
            see_solution_my_result_text_tv = 2131756485;
            see_solution_my_result_tv = 2131756486;
            see_solution_new_img_ani = 2131756491;
            see_solution_next_tv = 2131756453;
            see_solution_result_tiele_tv = 2131756484;
            see_solution_text_explan_title_tv = 2131756492;
            see_solution_text_explan_tv = 2131756493;
            see_solution_timer_iv = 2131756451;
            see_solution_timer_tv = 2131756452;
            see_solution_voice_rl = 2131756489;
            see_solution_voice_tv = 2131756488;
            see_solution_vp = 2131756444;
            see_solutionr_liao_tv = 2131756447;
            see_solutionr_up_tv = 2131756446;
            // The submit_after_ values run 2131756454 to 2131756472, leaving 455, 463 and 471 to
            // the inline fields.
            submit_after_close_layout = 2131756454;
            submit_after_confirm = 2131756456;
            submit_after_myself_img_riv = 2131756458;
            submit_after_myself_name_tv = 2131756459;
            submit_after_myself_result_score_tv = 2131756460;
            submit_after_myself_result_tv = 2131756461;
            submit_after_not_net_iv = 2131756472;
            submit_after_result_alert_tv = 2131756469;
            submit_after_result_alert_tv02 = 2131756470;
            submit_after_secceed_lyout = 2131756457;
            submit_after_yourself_img_riv = 2131756464;
            submit_after_yourself_layout = 2131756462;
            submit_after_yourself_name_tv = 2131756465;
            submit_after_yourself_result_score_tv = 2131756466;
            submit_after_yourself_result_tv = 2131756467;
            // toptext and tvtext take 2131756397 and 2131756401; the xlistview_header_*1 values
            // 2131756556 to 2131756561 leave 2131756557 to the inline xlistview_header_text1.
            toptext = 2131756397;
            tvtext = 2131756401;
            xlistview_header_arrow1 = 2131756560;
            xlistview_header_content1 = 2131756556;
            xlistview_header_hint_textview1 = 2131756558;
            xlistview_header_progressbar1 = 2131756561;
            xlistview_header_time1 = 2131756559;
        }
    }

    /**
     * Identifiers in the 0x7F02xxxx block, hex up to emotion_qh and decimal afterward. Every field
     * has an inline initializer and there is no static block, so all of them are constant
     * variables. The blank lines between fields have no effect.
     */
    public static final class DrawableIds {

        /**
         * 0x7F020003 is the lowest value in this holder.
         */
        public static final int abc_btn_check_material = 0x7f020003;

        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020004;

        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020005;

        public static final int abc_btn_radio_material = 0x7f020008;

        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020009;

        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f02000a;

        /**
         * The suffixes 00001 and 00012 map to the consecutive values 0x7F02000B and 0x7F02000C.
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

        /**
         * Thirteen consecutive values, 0x7F020026 to 0x7F020032, all holo item and list drawables.
         */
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

        /**
         * Unlike the string pairs, a brow_ drawable is not always followed by a _ui partner:
         * brow_dx is 0x7F020089 and the very next value, 0x7F02008A, is brow_fd. Partners must be
         * looked up by name.
         */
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

        /**
         * The chat_tool_ drawables pair select01 and select02 on consecutive values, from
         * 0x7F0200E7 to 0x7F0200F0, before the three summary fields take 0x0F1 to 0x0F3.
         */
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

        /**
         * Five consecutive checkbox drawables, 0x7F0200FA to 0x7F0200FE, in name-text order.
         */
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
         * df1, df2 and df3 are consecutive: 0x7F02011D to 0x7F02011F.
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
         * Values follow name text, not the numeric suffix: duiahb1 = 0x7F020191, duiahb10 =
         * 0x7F020192, and so on, so duiahb2 = 0x7F02019C is above duiahb19 = 0x7F02019B. Stepping
         * through these values numerically visits 1, 10 to 19, 2, 20 to 23, 3 to 9.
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
         * emoji_001 is 0x7F0201D6 and emoji_104 is 0x7F02023D, 103 apart. The three-digit
         * zero-padded suffixes make text order equal numeric order, so the 104 names form one
         * unbroken run.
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

        public static final int emoji_100 = 0x7f020239;

        public static final int emoji_101 = 0x7f02023a;

        public static final int emoji_102 = 0x7f02023b;

        public static final int emoji_103 = 0x7f02023c;

        public static final int emoji_104 = 0x7f02023d;

        /**
         * The emotion_ drawables start in hex at 0x7F02023E and continue past emotion_qh
         * (0x7F020249) in decimal.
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
        /**
         * The first decimal literal here: 2130838090 is 0x7F02024A, directly after emotion_qh =
         * 0x7F020249.
         */
        public static final int emotion_qq = 2130838090;
        public static final int emotion_rb = 2130838091;
        public static final int emotion_se = 2130838092;
        public static final int emotion_tx = 2130838093;
        public static final int emotion_xu = 2130838094;
        public static final int emotion_yun = 2130838095;
        /**
         * face_del_ico_dafeult is 2130838103 = 0x7F020257, eight above emotion_yun = 0x7F02024F.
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
        public static final int kjb_exam_time_select_shape_round_downline = 2130838225;
        public static final int kjb_exam_time_select_shape_round_ncorners_bg = 2130838226;
        public static final int kjb_exam_time_select_shape_round_white = 2130838227;
        public static final int kjb_exam_time_select_shape_round_whitebutton = 2130838228;
        public static final int kjb_exam_time_select_shape_round_whitehollow = 2130838229;
        public static final int kjb_exam_time_select_sidebar_background = 2130838230;
        public static final int kjb_exam_time_select_voip_toast_bg = 2130838231;
        /**
         * The four kjb_exe_answer_option_ drawables are consecutive, 2130838232 to 2130838235.
         */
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
         * kjb_exe_play1 to kjb_exe_play3 are consecutive, 2130838241 to 2130838243.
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
        /**
         * The value 2130838276 lies between kjb_exe_war_submit_kuang_bg and kjb_exe_war_submit_tag
         * but belongs to neither.
         */
        public static final int kjb_exe_war_submit_kuang_bg = 2130838275;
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
         * Seven consecutive values, 2130838383 to 2130838389, for the single-digit suffixes 1 to
         * 7.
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
        /**
         * ll0 to ll9 are consecutive, 2130838482 to 2130838491; with single digits, text order and
         * numeric order agree.
         */
        public static final int ll0 = 2130838482;
        public static final int ll1 = 2130838483;
        public static final int ll2 = 2130838484;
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
         * With two-digit suffixes present, text order takes over: logo1 = 2130838514 (0x7F0203F2),
         * logo10 to logo17 = 2130838515 to 2130838522, then logo2 = 2130838523.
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
        /**
         * Each base name is followed by its eight frames on consecutive values: progress_flower =
         * 2130838862 and _1 to _8 = 2130838863 to 2130838870; progress_hand repeats the pattern
         * from 2130838872.
         */
        public static final int progress_flower = 2130838862;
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
         * Text order again: qianbi1 = 2130838935, qianbi10 to qianbi19 follow, and qianbi2 =
         * 2130838946 is above qianbi19 = 2130838945. Id2 also declares a qianbi1, with the
         * unrelated value 2131756190.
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
        /**
         * 2130838975 is 0x7F0205BF, the highest value in this holder.
         */
        public static final int radio_clear_less_seletor = 2130838975;
    }

    /**
     * Identifiers in the 0x7F05xxxx block, all written in decimal: 2131034112 is 0x7F050000. Six
     * blank finals are filled in the static block, so reading one of them initializes this class
     * while the inline fields are read as constants.
     */
    public static final class AnimResourceIds {
        /**
         * abc_fade_in and abc_fade_out are 0x7F050000 and 0x7F050001; the abc_slide_ fields jump
         * to 0x7F050006.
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
        public static final int in = 2131034138;
        /**
         * Six blank finals assigned 2131034139 to 2131034144 in the static block, filling the
         * slots up to kjb_lib_anim_pop_cate = 2131034145.
         */
        public static final int kjb_exe_push_left_in;
        public static final int kjb_exe_push_left_out;
        public static final int kjb_exe_push_right_in;
        public static final int kjb_exe_push_right_out;
        public static final int kjb_exe_push_up_in;
        public static final int kjb_exe_push_up_out;
        public static final int kjb_lib_anim_pop_cate = 2131034145;
        public static final int kjb_lib_rotate_anim = 2131034146;
        public static final int loading_rotate = 2131034147;
        public static final int my_alpha_action_in = 2131034149;
        public static final int my_alpha_action_out = 2131034150;
        public static final int out = 2131034155;
        public static final int progress_smallround = 2131034160;
        /**
         * Ten consecutive push_ values, 2131034161 to 2131034170, in name-text order (buttom,
         * left, right, top, up).
         */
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
        /**
         * The slide_ values are not contiguous: 2131034174 and 2131034175, then 2131034178 and
         * 2131034179, then 2131034182 to 2131034185.
         */
        public static final int slide_bottom_in = 2131034174;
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
        /**
         * 2131034192 is 0x7F050050, the highest value in this holder.
         */
        public static final int ziliao_scale = 2131034192;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // The values continue the sequence just below kjb_lib_anim_pop_cate (2131034145), one
            // per name in left, right, up order, each in and out.
            kjb_exe_push_left_in = 2131034139;
            kjb_exe_push_left_out = 2131034140;
            kjb_exe_push_right_in = 2131034141;
            kjb_exe_push_right_out = 2131034142;
            kjb_exe_push_up_in = 2131034143;
            kjb_exe_push_up_out = 2131034144;
        }
    }

    /**
     * Identifiers in the 0x7F0F xxxx block, all in decimal. They fall into a low range, 0x7F0F0001
     * up to zitimoren = 0x7F0F02A0, and a high range from 0x7F0F02A1, with both ranges interleaved
     * in the source. Six blank finals get their values in the static block.
     */
    public static final class ColorResourceIds {
        /**
         * 2131690145 is 0x7F0F02A1, the first value after the low range that ends at zitimoren;
         * these selector names all sit in the high range.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131690145;
        public static final int abc_background_cache_hint_selector_material_light = 2131690146;
        /**
         * 2131689473 is 0x7F0F0001, the lowest value in this holder, though it appears after two
         * high-range fields.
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
        /**
         * The color1x fields are not evenly spaced: color10 = 2131689553, color12 = 2131689554,
         * color14 = 2131689556, color18 = 2131689562 and color19 = 2131689563.
         */
        public static final int color10 = 2131689553;
        public static final int color12 = 2131689554;
        public static final int color14 = 2131689556;
        public static final int color18 = 2131689562;
        public static final int color19 = 2131689563;
        public static final int color3nps = 2131689573;
        public static final int color6nps = 2131689578;
        /**
         * Numeric order follows character-code order of the names: colorAccent, colorPrimary and
         * colorPrimaryDark (2131689582 to 2131689584) come before color_555 (2131689585), because
         * uppercase letters sort below the underscore and the underscore below lowercase letters.
         * This is why color_555 is lower than colorbjinri (2131689591) even though it appears
         * after it in the source.
         */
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
         * 2131690163 is 0x7F0F02B3, a high-range value, sitting among low-range neighbours in the
         * source.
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
         * Blank final assigned 2131689685 in the static block, between
         * kjb_exam_time_select_touming (2131689684) and kjb_exe_callwar_color's low-range
         * neighbour kjb_exe_gray_lllllll (2131689686).
         */
        public static final int kjb_exe_black_lll;
        /**
         * 2131690164 is 0x7F0F02B4, the highest value in this holder, one above colorziti.
         */
        public static final int kjb_exe_callwar_color = 2131690164;
        public static final int kjb_exe_gray_lllllll = 2131689686;
        public static final int kjb_exe_gray_llllllll = 2131689687;
        public static final int kjb_exe_gray_z = 2131689688;
        /**
         * Blank final assigned 2131689689, between kjb_exe_gray_z (2131689688) and
         * kjb_exe_submit_after_bg (2131689690).
         */
        public static final int kjb_exe_green_l;
        public static final int kjb_exe_submit_after_bg = 2131689690;
        /**
         * Blank final assigned 2131689691, between kjb_exe_submit_after_bg (2131689690) and
         * kjb_exe_yellow_llll (2131689692).
         */
        public static final int kjb_exe_yello_l;
        public static final int kjb_exe_yellow_llll = 2131689692;
        public static final int kjb_exe_yueguo_huoban = 2131689693;
        public static final int kjb_lib__background_tab_pressed = 2131689696;
        public static final int kjb_lib_aaa = 2131689697;
        /**
         * Blank final assigned 2131689698, between kjb_lib_aaa (2131689697) and kjb_lib_black
         * (2131689699).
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
         * Blank final assigned 2131689709, between kjb_lib_gray (2131689708) and kjb_lib_gray_ll
         * (2131689710).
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
         * Blank final assigned 2131689738, between kjb_lib_pop_send_cate_bg (2131689737) and
         * kjb_lib_red_llll (2131689739).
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
        /**
         * Six consecutive values, 2131689869 to 2131689874.
         */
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
        /**
         * white is 2131690093; the xn_ colors that follow take 2131690095 to 2131690134 with holes
         * at 2131690128 and before 2131690129.
         */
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
        /**
         * 2131690144 is 0x7F0F02A0, the top of the low range; the high range starts at 0x7F0F02A1
         * with the first abc_ selector field.
         */
        public static final int zitimoren = 2131690144;

        // Assigned at class initialization, so these are not compile-time constants.
        static {
            // Each value fills the single slot left between two inline constants of the low range,
            // e.g. 2131689685 between 2131689684 and 2131689686. The block runs only on the first
            // read of one of these six fields.
            kjb_exe_black_lll = 2131689685;
            kjb_exe_green_l = 2131689689;
            kjb_exe_yello_l = 2131689691;
            kjb_lib_bg_yello = 2131689698;
            kjb_lib_gray_l = 2131689709;
            kjb_lib_red_l = 2131689738;
        }
    }
}
