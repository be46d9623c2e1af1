package com.evdanix.duiba.everyday_exercise;

/**
 * Holder of Android resource id constants only; the class is final and its members are static, so
 * it carries no state.
 */
public final class ResourceIds {
	/**
	 * String resource ids.
	 */
	public static final class StringIds {
		/**
		 * Each value is a compile-time constant, so javac copies the number into every class that
		 * reads it. If a value here changes, every user must be recompiled, or it keeps the old
		 * id.
		 */
		public static final int kjb_exe_accuracy = 2131296721;
		public static final int kjb_exe_answer = 2131296722;
		public static final int kjb_exe_answer_card = 2131296723;
		public static final int kjb_exe_bao_no = 2131296724;
		public static final int kjb_exe_bao_this_time_answer_topic = 2131296725;
		public static final int kjb_exe_begin_do_subject = 2131296726;
		public static final int kjb_exe_every_call = 2131296727;

		/**
		 * Ids in this run go up by one in the same order as the names, for example 2131296727 and
		 * then 2131296728. New entries should not be given numbers by guessing from that pattern.
		 */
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

		/**
		 * The numbering skips from 2131296742 to 2131296746. Ids not listed here are not defined
		 * by this class, so the gap must not be filled by renumbering the entries around it.
		 */
		public static final int kjb_exe_kjb_share = 2131296746;
		public static final int kjb_exe_kjb_share_completed = 2131296747;
		public static final int kjb_exe_kjb_share_failed = 2131296748;

		/**
		 * Only 2131296750 is present between 2131296748 and 2131296752, so a gap on either side is
		 * expected.
		 */
		public static final int kjb_exe_multiple_choice_questions = 2131296750;

		public static final int kjb_exe_qingjunqidai = 2131296752;
		public static final int kjb_exe_ranking = 2131296753;
		public static final int kjb_exe_result_publish_display = 2131296754;

		/**
		 * Only 2131296757 is present between 2131296754 and 2131296759, so a gap on either side is
		 * expected.
		 */
		public static final int kjb_exe_see_solution = 2131296757;

		public static final int kjb_exe_seek_support = 2131296759;
		public static final int kjb_exe_share_img_url = 2131296760;
		public static final int kjb_exe_single_choice_questions = 2131296761;

		/**
		 * The numbering skips from 2131296761 to 2131296766. The entries after the gap keep their
		 * own numbers and are not shifted down to close it.
		 */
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
		 * The prefix changes here and the ids jump from 2131296820 to 2131297517. Position in this
		 * file says nothing about the numeric distance between ids.
		 */
		public static final int xn_transferui_tip5 = 2131297517;
		public static final int xn_transferui_tip6 = 2131297518;
		public static final int xn_transferui_tip7 = 2131297519;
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
		public static final int xn_val_done = 2131297542;
		public static final int xn_val_going = 2131297543;
		public static final int xn_val_no = 2131297544;
		public static final int xn_valuation_submit = 2131297545;
		public static final int xn_valuation_suggestion_hint = 2131297546;
		/**
		 * The ids jump from 2131297546 to 2131297552. These two entries are separate from the run
		 * just above them.
		 */
		public static final int zhibo_frag1 = 2131297552;
		public static final int zhibo_frag2 = 2131297553;

		static {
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

			kjb_lib_confirm_submit = 2131296842;

			kjb_lib_no_net = 2131296887;

			kjb_lib_text_fenxiang = 2131296910;

			kjb_lib_xlistview_header_hint_loading = 2131296961;
			kjb_lib_xlistview_header_hint_normal = 2131296962;
			kjb_lib_xlistview_header_hint_ready = 2131296963;

			kjb_self_app_name = 2131296968;
		}
	}

}
