package com.evdanix.duiba.everyday_exercise;

/**
 * Declared final, so this holder of identifier constants cannot be subclassed.
 */
public final class ResourceIds {

	// String resource identifiers.
	public static final class StringIds {
		/**
		 * The numbers rise in the same order as the alphabetical names: this one is 2131296256 and
		 * the next is 2131296257. They are not contiguous, though. The entry after 2131296263 is
		 * 2131296267, a gap of 4. So an identifier cannot be worked out by adding an offset to a
		 * neighbour; always refer to it by name.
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
		 * The numbering resumes at 2131296267 after 2131296263 here, so three values in between
		 * belong to no name in this class.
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
		 * This is a jump of 132 from 2131296274 to 2131296406. Neighbouring names do not imply
		 * neighbouring numbers.
		 */
		public static final int act_living_chat = 2131296406;
		public static final int act_living_outline = 2131296407;
		public static final int act_living_score = 2131296408;
		public static final int act_living_teacher = 2131296409;
		public static final int allname = 2131296412;
		public static final int allow234_warn = 2131296413;
		public static final int allow234_warn2 = 2131296414;
		public static final int allow234_warn4 = 2131296416;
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
		public static final int app_my_week_five = 2131296439;
		public static final int app_my_week_fore = 2131296440;
		public static final int app_my_week_one = 2131296441;
		public static final int app_my_week_seven = 2131296442;
		public static final int app_my_week_six = 2131296443;
		public static final int app_my_week_studay = 2131296444;
		public static final int app_my_week_three = 2131296445;
		public static final int app_my_week_two = 2131296446;
		/**
		 * Sorting puts this name just after the app_my_week_ group, and its number 2131296447
		 * follows 2131296446 directly. The ordering holds across prefixes as well as within them.
		 */
		public static final int app_name = 2131296447;
		public static final int app_today_itembtzhuangtai = 2131296459;
		public static final int app_today_itemname = 2131296460;
		public static final int app_today_itemperson = 2131296461;
		public static final int app_today_itemtime = 2131296462;
		public static final int app_today_itemtitle = 2131296463;
		public static final int back = 2131296472;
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
		 * The cache_ entries skip 2131296516 between 2131296515 and 2131296517. Inserting a name
		 * here would not fill that slot automatically.
		 */
		public static final int cache_size_less_500 = 2131296515;
		public static final int cache_video_exception = 2131296517;
		public static final int cache_video_exits = 2131296518;
		public static final int canot_send = 2131296522;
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
		public static final int chat_system_msg_vodbegin = 2131296542;
		public static final int chat_system_msg_voding = 2131296543;
		public static final int chat_system_msg_vodpause = 2131296544;
		public static final int chat_system_msg_vodstop = 2131296545;
		public static final int chat_to = 2131296546;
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
		public static final int emotion_tx_cn = 2131296619;
		public static final int emotion_tx_cn_text = 2131296620;
		public static final int emotion_vip_2_cn = 2131296621;
		public static final int emotion_xu_cn = 2131296622;
		public static final int emotion_xu_cn_text = 2131296623;
		public static final int emotion_yun_cn = 2131296624;
		public static final int emotion_yun_cn_text = 2131296625;
		public static final int exam_time_select_zixun_qq_1 = 2131296639;
		public static final int exam_time_select_zixun_qq_8 = 2131296640;
		public static final int goleabnvedio = 2131296672;
		public static final int growingio_project_id = 2131296676;
		public static final int growingio_url_scheme = 2131296677;
		public static final int has_enough_234 = 2131296678;
		public static final int hello = 2131296680;
		public static final int hello_blank_fragment = 2131296681;
		public static final int ic_delete = 2131296690;
		public static final int intoclassroom = 2131296703;
		public static final int justlookmyname = 2131296706;
		public static final int justlookmyqa = 2131296707;
		public static final int kadun_tip_content = 2131296708;
		public static final int kadun_tip_fankui = 2131296709;
		public static final int kadun_tip_title = 2131296710;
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
		public static final int kjb_exe_accuracy;
		public static final int kjb_exe_answer;
		public static final int kjb_exe_answer_card;
		public static final int kjb_exe_bao_no;
		public static final int kjb_exe_bao_this_time_answer_topic;
		public static final int kjb_exe_begin_do_subject;
		public static final int kjb_exe_every_call;
		public static final int kjb_exe_every_callM;
		public static final int kjb_exe_every_first;
		public static final int kjb_exe_every_submit_after;
		public static final int kjb_exe_false_cuo;
		public static final int kjb_exe_false_licuo;
		public static final int kjb_exe_false_text;
		public static final int kjb_exe_false_use_time;
		public static final int kjb_exe_false_xi_fail;
		public static final int kjb_exe_give_up_answer;
		public static final int kjb_exe_give_up_answer_desc;
		public static final int kjb_exe_have_change_duishou;
		public static final int kjb_exe_have_friends_come_over;
		public static final int kjb_exe_have_i_will_yuezhan;
		public static final int kjb_exe_have_publish_answer;
		public static final int kjb_exe_have_see_title;
		/**
		 * These three consecutive values, 2131296743 to 2131296745, sit inside the kjb_exe_ block.
		 * Code comparing identifiers should test equality only, never ranges by prefix.
		 */
		public static final int kjb_exe_ic_exe_liao = 2131296743;
		public static final int kjb_exe_ic_exe_next_topic = 2131296744;
		public static final int kjb_exe_ic_exe_up_topic = 2131296745;
		public static final int kjb_exe_kjb_share;
		public static final int kjb_exe_kjb_share_completed;
		public static final int kjb_exe_kjb_share_failed;
		public static final int kjb_exe_last_topic = 2131296749;
		public static final int kjb_exe_multiple_choice_questions;
		public static final int kjb_exe_next_topic = 2131296751;
		public static final int kjb_exe_qingjunqidai;
		public static final int kjb_exe_ranking;
		public static final int kjb_exe_result_publish_display;
		public static final int kjb_exe_result_publish_look = 2131296755;
		public static final int kjb_exe_result_publish_look_ranking = 2131296756;
		public static final int kjb_exe_see_solution;
		public static final int kjb_exe_see_war_result = 2131296758;
		public static final int kjb_exe_seek_support;
		public static final int kjb_exe_share_img_url;
		public static final int kjb_exe_single_choice_questions;
		public static final int kjb_exe_subject_come = 2131296762;
		public static final int kjb_exe_submit_after = 2131296763;
		public static final int kjb_exe_submit_secceed = 2131296764;
		public static final int kjb_exe_submit_topic = 2131296765;
		public static final int kjb_exe_text_about_war_errer;
		public static final int kjb_exe_text_about_war_succesess;
		public static final int kjb_exe_text_already_submit;
		public static final int kjb_exe_text_anser_already_submit;
		public static final int kjb_exe_text_anser_remember_comeback_exe;
		public static final int kjb_exe_text_anser_see_selusion;
		public static final int kjb_exe_text_call_war_self_alert;
		public static final int kjb_exe_text_day;
		public static final int kjb_exe_text_evryday_exercis_anser_publish;
		public static final int kjb_exe_text_evryday_exercis_answer;
		public static final int kjb_exe_text_evryday_exercis_history_exe;
		public static final int kjb_exe_text_exe_answet_card;
		public static final int kjb_exe_text_exe_bracket;
		public static final int kjb_exe_text_exe_please_write_after_submit;
		public static final int kjb_exe_text_exe_submit_succsess;
		public static final int kjb_exe_text_gonglue;
		public static final int kjb_exe_text_history_exe;
		public static final int kjb_exe_text_kjb_des;
		public static final int kjb_exe_text_kjb_des_sub;
		public static final int kjb_exe_text_kjb_everyday_exe;
		public static final int kjb_exe_text_li;
		public static final int kjb_exe_text_lose;
		public static final int kjb_exe_text_month;
		public static final int kjb_exe_text_more;
		public static final int kjb_exe_text_no_call_war_alert;
		public static final int kjb_exe_text_no_greater_than_cur_time;
		public static final int kjb_exe_text_no_more;
		public static final int kjb_exe_text_no_more_call_war_person;
		public static final int kjb_exe_text_no_next_ti_alert;
		public static final int kjb_exe_text_no_next_ti_alert2;
		public static final int kjb_exe_text_no_today_liao;
		public static final int kjb_exe_text_no_up_ti_alert;
		public static final int kjb_exe_text_poor;
		public static final int kjb_exe_text_poor_after_text;
		public static final int kjb_exe_text_publish_result;
		public static final int kjb_exe_text_qiu_fuwei;
		public static final int kjb_exe_text_return_exe_homepage_alert;
		public static final int kjb_exe_text_share_call_war_fail;
		public static final int kjb_exe_text_share_call_war_no_ranking;
		public static final int kjb_exe_text_share_call_war_no_ranking_sub;
		public static final int kjb_exe_text_share_call_war_no_ranking_sub_2;
		public static final int kjb_exe_text_share_call_war_up_ranking;
		public static final int kjb_exe_text_share_call_war_up_ranking_after_text;
		public static final int kjb_exe_text_share_call_war_up_ranking_after_text2;
		public static final int kjb_exe_text_share_call_war_win;
		public static final int kjb_exe_text_share_call_war_wuming;
		public static final int kjb_exe_text_share_chengwang_baikou;
		public static final int kjb_exe_text_share_chengwang_baikou_after_text;
		public static final int kjb_exe_text_share_exe_no_ranking;
		public static final int kjb_exe_text_share_exe_no_ranking_sub;
		public static final int kjb_exe_text_share_exe_no_ranking_sub_01;
		public static final int kjb_exe_text_share_exe_no_ranking_sub_02;
		public static final int kjb_exe_text_shareing;
		public static final int kjb_exe_text_sign_up_fail;
		public static final int kjb_exe_text_sign_up_ok;
		public static final int kjb_exe_text_sorry_no_today_exercis;
		public static final int kjb_exe_text_submit_erres;
		public static final int kjb_exe_text_submit_le;
		public static final int kjb_exe_text_ti;
		public static final int kjb_exe_text_war_ping;
		public static final int kjb_exe_text_year;
		public static final int kjb_exe_text_yu;
		public static final int kjb_exe_text_zhan2;
		public static final int kjb_exe_true_or_false_questions;
		public static final int kjb_exe_ture_text;
		public static final int kjb_exe_voice_playing;
		/**
		 * The kjb_lib_ block starts at 2131296832 and runs mostly one step at a time, e.g.
		 * 2131296833, 2131296834. Any code that treats these numbers as opaque keys keeps working
		 * if entries are added or removed.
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
		public static final int kjb_lib_confirm_submit;
		public static final int kjb_lib_data_error_tip = 2131296843;
		public static final int kjb_lib_dont_reply_you = 2131296844;
		public static final int kjb_lib_duia_star = 2131296845;
		public static final int kjb_lib_edit = 2131296846;
		public static final int kjb_lib_ganjing = 2131296847;
		public static final int kjb_lib_i_im = 2131296848;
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
	}
}
