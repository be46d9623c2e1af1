package duia.exem_time_select;

/**
 * Holder for int resource identifiers grouped by kind in nested classes. It has only static
 * members and is never meant to be instantiated.
 */
public final class ResourceIds {

    /**
     * Entries are ordered by name, not by value, and the values are not contiguous. For example,
     * 0x7f090007 is followed directly by 0x7f09000b. Never derive one identifier from a neighbour
     * by adding or subtracting. Every value shown here is distinct, and code that maps an
     * identifier back to a name depends on that staying true.
     */
    public static final class Strings {
        /**
         * Every final constant in this class has the same upper 16 bits, 0x7f09. Because these are
         * static final ints with constant initialisers, the compiler copies their values into
         * every class that reads them. Changing a value here has no effect on already compiled
         * callers until those callers are rebuilt too.
         */
        public static final int abc_action_bar_home_description = 0x7f090000;
        public static final int abc_action_bar_home_description_format = 0x7f090001;
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f090002;
        public static final int abc_action_bar_up_description = 0x7f090003;
        public static final int abc_action_menu_overflow_description = 0x7f090004;
        public static final int abc_action_mode_done = 0x7f090005;
        public static final int abc_activity_chooser_view_see_all = 0x7f090006;
        public static final int abc_activitychooserview_choose_application = 0x7f090007;
        public static final int abc_searchview_description_clear = 0x7f09000b;
        public static final int abc_searchview_description_query = 0x7f09000c;
        public static final int abc_searchview_description_search = 0x7f09000d;
        public static final int abc_searchview_description_submit = 0x7f09000e;
        public static final int abc_searchview_description_voice = 0x7f09000f;
        public static final int abc_shareactionprovider_share_with = 0x7f090010;
        public static final int abc_shareactionprovider_share_with_application = 0x7f090011;
        public static final int abc_toolbar_collapse_description = 0x7f090012;
        public static final int act_living_chat = 0x7f090096;
        public static final int act_living_outline = 0x7f090097;
        public static final int act_living_score = 0x7f090098;
        public static final int act_living_teacher = 0x7f090099;
        public static final int allname = 0x7f09009c;
        public static final int allow234_warn = 0x7f09009d;
        public static final int allow234_warn2 = 0x7f09009e;
        public static final int allow234_warn4 = 0x7f0900a0;
        public static final int app_my = 0x7f0900a9;
        public static final int app_my_card_bt1 = 0x7f0900aa;
        public static final int app_my_card_bt2 = 0x7f0900ab;
        public static final int app_my_card_bt3 = 0x7f0900ac;
        public static final int app_my_class_num = 0x7f0900ad;
        public static final int app_my_class_points = 0x7f0900ae;
        public static final int app_my_class_pointsnum = 0x7f0900af;
        public static final int app_my_class_topic = 0x7f0900b0;
        public static final int app_my_class_topicnum = 0x7f0900b1;
        public static final int app_my_course = 0x7f0900b2;
        public static final int app_my_denglu_descri = 0x7f0900b3;
        public static final int app_my_denglu_name = 0x7f0900b4;
        public static final int app_my_vedio_she = 0x7f0900b5;
        public static final int app_my_vedio_tv = 0x7f0900b6;
        public static final int app_my_week_five = 0x7f0900b7;
        public static final int app_my_week_fore = 0x7f0900b8;
        public static final int app_my_week_one = 0x7f0900b9;
        public static final int app_my_week_seven = 0x7f0900ba;
        public static final int app_my_week_six = 0x7f0900bb;
        public static final int app_my_week_studay = 0x7f0900bc;
        public static final int app_my_week_three = 0x7f0900bd;
        public static final int app_my_week_two = 0x7f0900be;
        public static final int app_name = 0x7f0900bf;
        public static final int app_today_itembtzhuangtai = 0x7f0900cb;
        public static final int app_today_itemname = 0x7f0900cc;
        public static final int app_today_itemperson = 0x7f0900cd;
        public static final int app_today_itemtime = 0x7f0900ce;
        public static final int app_today_itemtitle = 0x7f0900cf;
        public static final int back = 0x7f0900d8;
        public static final int brow_bs_cn = 0x7f0900df;
        public static final int brow_bs_cn_text = 0x7f0900e0;
        public static final int brow_dx_cn = 0x7f0900e1;
        public static final int brow_dx_cn_text = 0x7f0900e2;
        public static final int brow_fd_cn = 0x7f0900e3;
        public static final int brow_fd_cn_text = 0x7f0900e4;
        public static final int brow_fn_cn = 0x7f0900e5;
        public static final int brow_fn_cn_text = 0x7f0900e6;
        public static final int brow_gx_cn = 0x7f0900e7;
        public static final int brow_gx_cn_text = 0x7f0900e8;
        public static final int brow_gz_cn = 0x7f0900e9;
        public static final int brow_gz_cn_text = 0x7f0900ea;
        public static final int brow_lh_cn = 0x7f0900eb;
        public static final int brow_lh_cn_text = 0x7f0900ec;
        public static final int brow_lw_cn = 0x7f0900ed;
        public static final int brow_lw_cn_text = 0x7f0900ee;
        public static final int brow_nh_cn = 0x7f0900ef;
        public static final int brow_nh_cn_text = 0x7f0900f0;
        public static final int brow_sx_cn = 0x7f0900f1;
        public static final int brow_sx_cn_text = 0x7f0900f2;
        public static final int brow_tkl_cn = 0x7f0900f3;
        public static final int brow_tkl_cn_text = 0x7f0900f4;
        public static final int brow_tml_cn = 0x7f0900f5;
        public static final int brow_tml_cn_text = 0x7f0900f6;
        public static final int brow_wl_cn = 0x7f0900f7;
        public static final int brow_wl_cn_text = 0x7f0900f8;
        public static final int brow_xh_cn = 0x7f0900f9;
        public static final int brow_xh_cn_text = 0x7f0900fa;
        public static final int brow_yw_cn = 0x7f0900fb;
        public static final int brow_yw_cn_text = 0x7f0900fc;
        public static final int brow_zdsk_cn = 0x7f0900fd;
        public static final int brow_zdsk_cn_text = 0x7f0900fe;
        public static final int brow_zj_cn = 0x7f0900ff;
        public static final int brow_zj_cn_text = 0x7f090100;
        public static final int brow_zt_cn = 0x7f090101;
        public static final int brow_zt_cn_text = 0x7f090102;
        public static final int cache_size_less_500 = 0x7f090103;
        public static final int cache_video_exception = 0x7f090105;
        public static final int cache_video_exits = 0x7f090106;
        public static final int canot_send = 0x7f09010a;
        public static final int chat_back = 0x7f09010c;
        public static final int chat_content_error = 0x7f09010d;
        public static final int chat_content_null = 0x7f09010e;
        public static final int chat_context_avatar_max = 0x7f09010f;
        public static final int chat_context_max = 0x7f090110;
        public static final int chat_disable = 0x7f090111;
        public static final int chat_edit_hint = 0x7f090112;
        public static final int chat_enable = 0x7f090113;
        public static final int chat_expression = 0x7f090114;
        public static final int chat_me = 0x7f090116;
        public static final int chat_msg_not_null = 0x7f090117;
        public static final int chat_not_to_self = 0x7f090118;
        public static final int chat_say = 0x7f090119;
        public static final int chat_self_null = 0x7f09011a;
        public static final int chat_sendmsg = 0x7f09011b;
        public static final int chat_system_msg = 0x7f09011c;
        public static final int chat_system_msg_colon = 0x7f09011d;
        public static final int chat_system_msg_vodbegin = 0x7f09011e;
        public static final int chat_system_msg_voding = 0x7f09011f;
        public static final int chat_system_msg_vodpause = 0x7f090120;
        public static final int chat_system_msg_vodstop = 0x7f090121;
        public static final int chat_to = 0x7f090122;
        public static final int class_content_clear = 0x7f090125;
        public static final int class_content_fast = 0x7f090126;
        public static final int class_content_other = 0x7f090127;
        public static final int class_content_way = 0x7f090128;
        public static final int commit = 0x7f09012e;
        public static final int connect_break = 0x7f090132;
        public static final int contentts = 0x7f090136;
        public static final int crash_report_title = 0x7f090138;
        public static final int data_error_tip = 0x7f09013b;
        public static final int default_share_text = 0x7f09013d;
        public static final int displaytime = 0x7f090142;
        public static final int download_with_wifi = 0x7f090146;
        public static final int downloading = 0x7f090148;
        public static final int emotion_bz_cn = 0x7f09014b;
        public static final int emotion_bz_cn_text = 0x7f09014c;
        public static final int emotion_fd_cn = 0x7f09014d;
        public static final int emotion_fd_cn_text = 0x7f09014e;
        public static final int emotion_gg_cn = 0x7f09014f;
        public static final int emotion_gg_cn_text = 0x7f090150;
        public static final int emotion_gz_cn = 0x7f090151;
        public static final int emotion_gz_cn_text = 0x7f090152;
        public static final int emotion_hx_cn = 0x7f090153;
        public static final int emotion_hx_cn_text = 0x7f090154;
        public static final int emotion_jk_cn = 0x7f090155;
        public static final int emotion_jk_cn_text = 0x7f090156;
        public static final int emotion_jy_cn = 0x7f090157;
        public static final int emotion_jy_cn_text = 0x7f090158;
        public static final int emotion_kb_cn = 0x7f090159;
        public static final int emotion_kb_cn_text = 0x7f09015a;
        public static final int emotion_kl_cn = 0x7f09015b;
        public static final int emotion_kl_cn_text = 0x7f09015c;
        public static final int emotion_ll_cn = 0x7f09015d;
        public static final int emotion_ll_cn_text = 0x7f09015e;
        public static final int emotion_qd_cn = 0x7f09015f;
        public static final int emotion_qd_cn_text = 0x7f090160;
        public static final int emotion_qh_cn = 0x7f090161;
        public static final int emotion_qh_cn_text = 0x7f090162;
        public static final int emotion_qq_cn = 0x7f090163;
        public static final int emotion_qq_cn_text = 0x7f090164;
        public static final int emotion_rb_cn = 0x7f090165;
        public static final int emotion_rb_cn_text = 0x7f090166;
        public static final int emotion_se_cn = 0x7f090167;
        public static final int emotion_se_cn_text = 0x7f090168;
        public static final int emotion_tx_cn = 0x7f09016b;
        public static final int emotion_tx_cn_text = 0x7f09016c;
        public static final int emotion_vip_2_cn = 0x7f09016d;
        public static final int emotion_xu_cn = 0x7f09016e;
        public static final int emotion_xu_cn_text = 0x7f09016f;
        public static final int emotion_yun_cn = 0x7f090170;
        public static final int emotion_yun_cn_text = 0x7f090171;
        /**
         * The suffixes _1 and _8 are part of the names only. The two values are consecutive
         * (0x7f09017f and 0x7f090180), so the suffix is not an offset from some base value.
         */
        public static final int exam_time_select_zixun_qq_1 = 0x7f09017f;
        public static final int exam_time_select_zixun_qq_8 = 0x7f090180;
        public static final int goleabnvedio = 0x7f0901a0;
        public static final int growingio_project_id = 0x7f0901a4;
        public static final int growingio_url_scheme = 0x7f0901a5;
        public static final int has_enough_234 = 0x7f0901a6;
        public static final int hello = 0x7f0901a8;
        public static final int hello_blank_fragment = 0x7f0901a9;
        /**
         * Unlike its neighbours, this field is neither final nor initialised. It reads 0 until
         * some code assigns it, and any code can reassign it later. Because it is not a
         * compile-time constant, it cannot be used as a switch case label, and reads are not
         * inlined: each one fetches the current value. Check for 0 before passing it anywhere that
         * expects a real identifier.
         */
        public static int ic_delete;
        public static final int intoclassroom = 0x7f0901bf;
        public static final int justlookmyname = 0x7f0901c2;
        public static final int justlookmyqa = 0x7f0901c3;
        public static final int kadun_tip_content = 0x7f0901c4;
        public static final int kadun_tip_fankui = 0x7f0901c5;
        public static final int kadun_tip_title = 0x7f0901c6;
        public static final int kjb_exam_time_select_city_changchun = 0x7f0901c7;
        public static final int kjb_exam_time_select_city_honghe = 0x7f0901c8;
        public static final int kjb_exam_time_select_city_tunchang = 0x7f0901c9;
        public static final int kjb_exam_time_select_crtynameOrletter = 0x7f0901ca;
        public static final int kjb_exam_time_select_hot = 0x7f0901cb;
        public static final int kjb_exam_time_select_nodatacity = 0x7f0901cc;
        /**
         * This field and the three below it are also non-final with no initialiser. Each reads 0
         * until assigned and can change at run time. None of them can serve as a case label or an
         * annotation argument, unlike the final constants around them.
         */
        public static int kjb_exam_time_select_text_examination_info;
        public static int kjb_exam_time_select_text_examination_time_select;
        public static int kjb_exam_time_select_text_examination_time_web;
        public static int kjb_exam_time_select_text_time;
        /**
         * The final, initialised constants resume here. From this line on, values are inlined into
         * callers again, as described at the top of the class.
         */
        public static final int kjb_exe_share_img_url = 0x7f0901f8;
        public static final int kjb_lib_active = 0x7f090240;
        public static final int kjb_lib_already_save_to = 0x7f090241;
        public static final int kjb_lib_beginluyin = 0x7f090242;
        public static final int kjb_lib_caijingfagui = 0x7f090243;
        public static final int kjb_lib_category_exception = 0x7f090244;
        public static final int kjb_lib_chuji_kuaiji_shiwu = 0x7f090245;
        public static final int kjb_lib_chuji_kuaiji_shiwu_sub = 0x7f090246;
        public static final int kjb_lib_clear_all = 0x7f090247;
        public static final int kjb_lib_concel = 0x7f090248;
        public static final int kjb_lib_confirm = 0x7f090249;
        public static final int kjb_lib_confirm_submit = 0x7f09024a;
        public static final int kjb_lib_data_error_tip = 0x7f09024b;
        public static final int kjb_lib_dont_reply_you = 0x7f09024c;
        public static final int kjb_lib_duia_star = 0x7f09024d;
        public static final int kjb_lib_edit = 0x7f09024e;
        public static final int kjb_lib_ganjing = 0x7f09024f;
        public static final int kjb_lib_i_im = 0x7f090250;
        public static final int kjb_lib_ic_add = 0x7f090251;
        public static final int kjb_lib_ic_add_flag = 0x7f090252;
        public static final int kjb_lib_ic_back = 0x7f090253;
        public static final int kjb_lib_ic_biaoqing = 0x7f090254;
        public static final int kjb_lib_ic_collect = 0x7f090255;
        public static final int kjb_lib_ic_collect_checked = 0x7f090256;
        public static final int kjb_lib_ic_delete_02 = 0x7f090257;
        public static final int kjb_lib_ic_jiajing = 0x7f090258;
        public static final int kjb_lib_ic_keyboard = 0x7f090259;
        public static final int kjb_lib_ic_my_tongzhi = 0x7f09025a;
        public static final int kjb_lib_ic_pinglun = 0x7f09025b;
        public static final int kjb_lib_ic_send_topic = 0x7f09025c;
        public static final int kjb_lib_ic_share_02 = 0x7f09025d;
        public static final int kjb_lib_ic_share_03 = 0x7f09025e;
        public static final int kjb_lib_ic_shuaxin = 0x7f09025f;
        public static final int kjb_lib_ic_tiwen = 0x7f090260;
        public static final int kjb_lib_ic_vip = 0x7f090261;
        public static final int kjb_lib_ic_xiangce = 0x7f090262;
        public static final int kjb_lib_ic_yuyin = 0x7f090263;
        public static final int kjb_lib_ic_zan = 0x7f090264;
        public static final int kjb_lib_ic_zan_checked = 0x7f090265;
        public static final int kjb_lib_ic_zhenti = 0x7f090266;
        public static final int kjb_lib_jiatingzuoye = 0x7f090267;
        public static final int kjb_lib_kaoshi_baodian = 0x7f090268;
        public static final int kjb_lib_kaoti_ziliao = 0x7f090269;
        public static final int kjb_lib_kaozheng_zixun = 0x7f09026a;
        public static final int kjb_lib_kuaijidiansuanhua = 0x7f09026b;
        public static final int kjb_lib_kuaijijichu = 0x7f09026c;
        public static final int kjb_lib_kuaijizixun = 0x7f09026d;
        public static final int kjb_lib_kuaijizixun_sub = 0x7f09026e;
        public static final int kjb_lib_me_reply = 0x7f09026f;
        public static final int kjb_lib_my_collect = 0x7f090270;
        public static final int kjb_lib_my_reply = 0x7f090271;
        public static final int kjb_lib_my_topic = 0x7f090272;
        public static final int kjb_lib_net_already_restore = 0x7f090273;
        public static final int kjb_lib_net_error_tip = 0x7f090274;
        public static final int kjb_lib_new_caishui = 0x7f090275;
        public static final int kjb_lib_no_login = 0x7f090276;
        public static final int kjb_lib_no_net = 0x7f090277;
        public static final int kjb_lib_paizhao_exception = 0x7f090278;
        public static final int kjb_lib_pinglun = 0x7f090279;
        public static final int kjb_lib_quxiao = 0x7f09027a;
        public static final int kjb_lib_reply_my = 0x7f09027b;
        public static final int kjb_lib_replying = 0x7f09027c;
        public static final int kjb_lib_save_fail = 0x7f09027d;
        public static final int kjb_lib_send_context_hint = 0x7f09027e;
        public static final int kjb_lib_send_message_warn = 0x7f09027f;
        public static final int kjb_lib_send_title_hint = 0x7f090280;
        public static final int kjb_lib_shicao_dwon = 0x7f090281;
        public static final int kjb_lib_shicaoziliao = 0x7f090282;
        public static final int kjb_lib_teacher = 0x7f090283;
        public static final int kjb_lib_text_all_teacher = 0x7f090284;
        public static final int kjb_lib_text_already_by_manager_shield = 0x7f090285;
        public static final int kjb_lib_text_can_ok = 0x7f090286;
        public static final int kjb_lib_text_cancel_collect = 0x7f090287;
        public static final int kjb_lib_text_cancel_collect_succsess = 0x7f090288;
        public static final int kjb_lib_text_category = 0x7f090289;
        public static final int kjb_lib_text_collect_succsess = 0x7f09028a;
        public static final int kjb_lib_text_cotent_not_null = 0x7f09028b;
        public static final int kjb_lib_text_dowloading_courseware = 0x7f09028c;
        public static final int kjb_lib_text_download_fail = 0x7f09028d;
        public static final int kjb_lib_text_fenxiang = 0x7f09028e;
        public static final int kjb_lib_text_file_save_to = 0x7f09028f;
        public static final int kjb_lib_text_ganhuo = 0x7f090290;
        public static final int kjb_lib_text_get_photo_by_xiangce = 0x7f090291;
        public static final int kjb_lib_text_gezhongxiu = 0x7f090292;
        public static final int kjb_lib_text_gong = 0x7f090293;
        public static final int kjb_lib_text_gonglue = 0x7f090294;
        public static final int kjb_lib_text_he_center_page = 0x7f090295;
        public static final int kjb_lib_text_issue = 0x7f090296;
        public static final int kjb_lib_text_issue_succsess = 0x7f090297;
        public static final int kjb_lib_text_jinghua = 0x7f090298;
        public static final int kjb_lib_text_liao_yi_liao = 0x7f090299;
        public static final int kjb_lib_text_look_big_pic = 0x7f09029a;
        public static final int kjb_lib_text_look_local_big_pic = 0x7f09029b;
        public static final int kjb_lib_text_luntan_home_page = 0x7f09029c;
        public static final int kjb_lib_text_meiri_zuozhang = 0x7f09029d;
        public static final int kjb_lib_text_no_more_content = 0x7f09029e;
        public static final int kjb_lib_text_no_new_reply = 0x7f09029f;
        public static final int kjb_lib_text_num_topic = 0x7f0902a0;
        public static final int kjb_lib_text_please_link_net = 0x7f0902a1;
        public static final int kjb_lib_text_qiuzhu = 0x7f0902a2;
        public static final int kjb_lib_text_reply_succsess = 0x7f0902a3;
        public static final int kjb_lib_text_send_pic_alert_num = 0x7f0902a4;
        public static final int kjb_lib_text_send_pic_alert_num_sub = 0x7f0902a5;
        public static final int kjb_lib_text_send_topic = 0x7f0902a6;
        public static final int kjb_lib_text_send_topic_contant_alert = 0x7f0902a7;
        public static final int kjb_lib_text_shai = 0x7f0902a8;
        public static final int kjb_lib_text_shaizheng = 0x7f0902a9;
        public static final int kjb_lib_text_submiting = 0x7f0902aa;
        public static final int kjb_lib_text_tale_picture = 0x7f0902ab;
        public static final int kjb_lib_text_theme_topic = 0x7f0902ac;
        public static final int kjb_lib_text_this_topic_pause_reply = 0x7f0902ad;
        public static final int kjb_lib_text_time_max_two_minute = 0x7f0902ae;
        public static final int kjb_lib_text_time_short_record = 0x7f0902af;
        public static final int kjb_lib_text_title_lenght_lessthan_five = 0x7f0902b0;
        public static final int kjb_lib_text_title_not_contain = 0x7f0902b1;
        public static final int kjb_lib_text_topic_detail_page = 0x7f0902b2;
        public static final int kjb_lib_text_topic_list_page = 0x7f0902b3;
        public static final int kjb_lib_text_tucao = 0x7f0902b4;
        public static final int kjb_lib_text_tuijian = 0x7f0902b5;
        public static final int kjb_lib_text_webview_page = 0x7f0902b6;
        public static final int kjb_lib_text_whether_delete_topic = 0x7f0902b7;
        public static final int kjb_lib_text_write_content = 0x7f0902b8;
        public static final int kjb_lib_text_zan_succsess = 0x7f0902b9;
        public static final int kjb_lib_text_zuixin = 0x7f0902ba;
        public static final int kjb_lib_textr_clear_all_reply = 0x7f0902bb;
        public static final int kjb_lib_textr_clear_all_reply_no = 0x7f0902bc;
        public static final int kjb_lib_textr_clear_all_reply_yes = 0x7f0902bd;
        public static final int kjb_lib_this_my_duia_zaoyu = 0x7f0902be;
        public static final int kjb_lib_xlistview_footer_hint_normal = 0x7f0902bf;
        public static final int kjb_lib_xlistview_footer_hint_ready = 0x7f0902c0;
        public static final int kjb_lib_xlistview_header_hint_loading = 0x7f0902c1;
        public static final int kjb_lib_xlistview_header_hint_normal = 0x7f0902c2;
        public static final int kjb_lib_xlistview_header_hint_ready = 0x7f0902c3;
        public static final int kjb_lib_xlistview_header_last_time = 0x7f0902c4;
        public static final int kjb_lib_you_dont_collect_topic = 0x7f0902c5;
        public static final int kjb_lib_you_dont_send_topic = 0x7f0902c6;
        public static final int kjb_lib_zhentihuiyi = 0x7f0902c7;
        public static final int kjb_self_app_name = 0x7f0902c8;
        public static final int kjb_share_completed = 0x7f0902c9;
        public static final int kjb_share_failed = 0x7f0902ca;
        public static final int kjb_zhongyao_banner_share_des = 0x7f0902cb;
        public static final int kjb_zhongyao_banner_share_title = 0x7f0902cc;
        public static final int liaotian_welcome = 0x7f0902d4;
        public static final int liaotian_welcometxt = 0x7f0902d5;
        public static final int liaotiankou = 0x7f0902d6;
        public static final int liaotiankou1 = 0x7f0902d7;
        public static final int liaotiankou1_img = 0x7f0902d8;
        public static final int liaotiankou1_sys = 0x7f0902d9;
        public static final int liaotiankou2 = 0x7f0902da;
        public static final int liaotiankou2_img = 0x7f0902db;
        public static final int live_pause = 0x7f0902dd;
        public static final int live_playing = 0x7f0902de;
        public static final int living_res_all = 0x7f0902e1;
        public static final int living_res_none = 0x7f0902e2;
        public static final int living_res_success = 0x7f0902e3;
        public static final int living_res_yet = 0x7f0902e4;
        public static final int living_show_immediate = 0x7f0902e7;
        public static final int loading1 = 0x7f0902e8;
        public static final int loading2 = 0x7f0902e9;
        public static final int login = 0x7f0902ec;
        public static final int moren_img = 0x7f0902f4;
        public static final int multi_choice = 0x7f0902f5;
        public static final int need_234_living = 0x7f0902fa;
        public static final int need_234_record = 0x7f0902fb;
        public static final int need_234_warn = 0x7f0902fc;
        public static final int net_error_tip = 0x7f0902fd;
        public static final int no_live_id = 0x7f090305;
        public static final int no_network = 0x7f090308;
        public static final int noonetalking = 0x7f09030c;
        public static final int not_has_234 = 0x7f09030e;
        public static final int notalkingwithothers = 0x7f09030f;
        public static final int notalkingyourself = 0x7f090310;
        public static final int nps_text1 = 0x7f090314;
        public static final int nps_text2 = 0x7f090315;
        public static final int nps_text3 = 0x7f090316;
        public static final int nps_text4 = 0x7f090317;
        public static final int online_app_name = 0x7f090324;
        public static final int progress_tip = 0x7f090335;
        public static final int qq_un_install = 0x7f090344;
        public static final int qq_version_old = 0x7f090345;
        public static final int query_self_tip = 0x7f090346;
        public static final int recommend = 0x7f09034c;
        public static final int recomment_clicl_num = 0x7f09034d;
        public static final int record_end_tip = 0x7f09034e;
        public static final int res_hint = 0x7f090358;
        public static final int select = 0x7f090362;
        public static final int send_context_hint = 0x7f090366;
        public static final int send_title_hint = 0x7f090371;
        public static final int share_title = 0x7f090382;
        public static final int sharedes = 0x7f090385;
        public static final int shatitle = 0x7f090387;
        public static final int shre_text = 0x7f09038b;
        public static final int single_choice = 0x7f09038c;
        /**
         * These entries sort here by name, but several of their values are much lower than the
         * entries above them. For example, 0x7f090019 comes right after 0x7f09038c. A few entries
         * in this block, such as 0x7f09039b, sit back in the higher range. Scanning for an
         * identifier by value, or assuming values rise down the list, gives wrong results from
         * this point.
         */
        public static final int ssdk_alipay = 0x7f090019;
        public static final int ssdk_alipay_client_inavailable = 0x7f09001a;
        /**
         * This entry and the one below it fall in the higher value range, unlike the ssdk entries
         * on either side. Keep each name paired with its own value when reordering lines.
         */
        public static final int ssdk_baidutieba = 0x7f09039b;
        public static final int ssdk_baidutieba_client_inavailable = 0x7f09039c;
        public static final int ssdk_bluetooth = 0x7f09001b;
        public static final int ssdk_douban = 0x7f09001c;
        public static final int ssdk_dropbox = 0x7f09001d;
        public static final int ssdk_email = 0x7f09001e;
        public static final int ssdk_evernote = 0x7f09001f;
        public static final int ssdk_facebook = 0x7f090020;
        public static final int ssdk_facebookmessenger = 0x7f090021;
        public static final int ssdk_facebookmessenger_client_inavailable = 0x7f090022;
        public static final int ssdk_flickr = 0x7f090023;
    }
}
