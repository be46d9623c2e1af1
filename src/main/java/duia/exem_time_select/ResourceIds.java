/*
 * Holds fixed int identifiers as fields of nested classes, grouped by kind: strings, layouts,
 * views, drawables and colors. There are no methods, so callers read the fields directly by
 * qualified name. Most fields are final with a literal value, which makes them compile-time
 * constants that javac copies into every class that reads them. A smaller set of final fields has
 * no initializer and gets its value in the static block at the end of its nested class; those are
 * read at run time and initialize that nested class on first use. One simple name can appear in
 * several nested classes, with equal or different values, so the class prefix picks the value.
 */
package duia.exem_time_select;

/**
 * Acts only as a namespace. Each nested class is static and is initialized on its own, so reading
 * a field of ViewIds never runs the static block of LayoutIds, Drawable2 or Color2.
 */
public final class ResourceIds {

    /**
     * Fields are declared in name order, not value order. For example ssdk_alipay (0x7f090019)
     * comes after single_choice (0x7f09038c). A search for a value must scan the whole class and
     * cannot rely on neighbouring declarations.
     */
    public static final class Strings {
        /**
         * The lowest value in this class. 0x7f090000 is 2130706432 + 589824 = 2131296256 in
         * decimal, so the same number could equally be written in the decimal style StringIds
         * uses.
         */
        public static final int abc_action_bar_home_description = 0x7f090000;
        public static final int abc_action_bar_home_description_format = 0x7f090001;
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f090002;
        public static final int abc_action_bar_up_description = 0x7f090003;
        public static final int abc_action_menu_overflow_description = 0x7f090004;
        public static final int abc_action_mode_done = 0x7f090005;
        public static final int abc_activity_chooser_view_see_all = 0x7f090006;
        public static final int abc_activitychooserview_choose_application = 0x7f090007;
        /**
         * Jumps from 0x7f090007 to 0x7f09000b because declarations follow the names; 0x7f090008 to
         * 0x7f09000a are not held in this class.
         */
        public static final int abc_searchview_description_clear = 0x7f09000b;
        public static final int abc_searchview_description_query = 0x7f09000c;
        public static final int abc_searchview_description_search = 0x7f09000d;
        public static final int abc_searchview_description_submit = 0x7f09000e;
        public static final int abc_searchview_description_voice = 0x7f09000f;
        public static final int abc_shareactionprovider_share_with = 0x7f090010;
        public static final int abc_shareactionprovider_share_with_application = 0x7f090011;
        public static final int abc_toolbar_collapse_description = 0x7f090012;
        /**
         * The four act_living_ entries take the adjacent values 0x7f090096 to 0x7f090099, in the
         * same order as their names.
         */
        public static final int act_living_chat = 0x7f090096;
        public static final int act_living_outline = 0x7f090097;
        public static final int act_living_score = 0x7f090098;
        public static final int act_living_teacher = 0x7f090099;
        /**
         * The allow234_warn entries are not evenly spaced: allow234_warn2 is 0x7f09009e and
         * allow234_warn4 is 0x7f0900a0, with no allow234_warn3 field in between.
         */
        public static final int allname = 0x7f09009c;
        public static final int allow234_warn = 0x7f09009d;
        public static final int allow234_warn2 = 0x7f09009e;
        public static final int allow234_warn4 = 0x7f0900a0;
        /**
         * The app_my_ entries run without a break from 0x7f0900a9 to 0x7f0900be, ordered
         * alphabetically, so app_my_week_five sits below app_my_week_one in value.
         */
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
        /**
         * Because this is a constant variable, a class that reads Strings.app_name gets 0x7f0900bf
         * (2131296447) compiled into its own bytecode. If this value changes, every such reader
         * must be recompiled to see it.
         */
        public static final int app_name = 0x7f0900bf;
        /**
         * app_today_item entries take 0x7f0900cb to 0x7f0900cf, one step apart in name order.
         */
        public static final int app_today_itembtzhuangtai = 0x7f0900cb;
        public static final int app_today_itemname = 0x7f0900cc;
        public static final int app_today_itemperson = 0x7f0900cd;
        public static final int app_today_itemtime = 0x7f0900ce;
        public static final int app_today_itemtitle = 0x7f0900cf;
        public static final int back = 0x7f0900d8;
        /**
         * The brow_ entries come in pairs, and each _text field is exactly one above its base. For
         * brow_bs_cn 0x7f0900df, brow_bs_cn_text is 0x7f0900e0. The pattern holds for every pair
         * here, up to brow_zt_cn 0x7f090101 and brow_zt_cn_text 0x7f090102.
         */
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
        /**
         * Here the pair crosses a hex digit boundary: brow_zj_cn is 0x7f0900ff and its _text
         * partner is 0x7f090100, still one above.
         */
        public static final int brow_zj_cn = 0x7f0900ff;
        public static final int brow_zj_cn_text = 0x7f090100;
        public static final int brow_zt_cn = 0x7f090101;
        public static final int brow_zt_cn_text = 0x7f090102;
        /**
         * The cache_ entries are 0x7f090103, 0x7f090105 and 0x7f090106. Only the last two are
         * adjacent.
         */
        public static final int cache_size_less_500 = 0x7f090103;
        public static final int cache_video_exception = 0x7f090105;
        public static final int cache_video_exits = 0x7f090106;
        /**
         * canot_send and chat_back are two values apart (0x7f09010a and 0x7f09010c), so the
         * numbers alone do not show which names share a screen.
         */
        public static final int canot_send = 0x7f09010a;
        /**
         * The chat_ entries fill 0x7f09010c to 0x7f090122, with chat_me at 0x7f090116 and
         * chat_expression at 0x7f090114.
         */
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
        /**
         * The chat_system_msg_vod variants take four adjacent values, 0x7f09011e to 0x7f090121, in
         * alphabetical rather than lifecycle order.
         */
        public static final int chat_system_msg_vodbegin = 0x7f09011e;
        public static final int chat_system_msg_voding = 0x7f09011f;
        public static final int chat_system_msg_vodpause = 0x7f090120;
        public static final int chat_system_msg_vodstop = 0x7f090121;
        public static final int chat_to = 0x7f090122;
        /**
         * class_content_ entries hold 0x7f090125 to 0x7f090128.
         */
        public static final int class_content_clear = 0x7f090125;
        public static final int class_content_fast = 0x7f090126;
        public static final int class_content_other = 0x7f090127;
        public static final int class_content_way = 0x7f090128;
        /**
         * commit (0x7f09012e = 2131296558) is a separate constant from StringIds.submit
         * (2131297249); the two must not be used interchangeably even though the names look alike.
         */
        public static final int commit = 0x7f09012e;
        public static final int connect_break = 0x7f090132;
        public static final int contentts = 0x7f090136;
        public static final int crash_report_title = 0x7f090138;
        public static final int data_error_tip = 0x7f09013b;
        public static final int default_share_text = 0x7f09013d;
        public static final int displaytime = 0x7f090142;
        public static final int download_with_wifi = 0x7f090146;
        public static final int downloading = 0x7f090148;
        /**
         * emotion_ entries pair up like brow_, with each _text one above its base: emotion_bz_cn
         * 0x7f09014b, emotion_bz_cn_text 0x7f09014c.
         */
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
        /**
         * emotion_tx_cn is 0x7f09016b, two above emotion_se_cn_text 0x7f090168, so the pairing
         * step is not the same as the declaration step here.
         */
        public static final int emotion_tx_cn = 0x7f09016b;
        public static final int emotion_tx_cn_text = 0x7f09016c;
        /**
         * emotion_vip_2_cn has no _text partner. Its value 0x7f09016d sits between
         * emotion_tx_cn_text 0x7f09016c and emotion_xu_cn 0x7f09016e, so code that pairs names by
         * adding one must treat this entry on its own.
         */
        public static final int emotion_vip_2_cn = 0x7f09016d;
        public static final int emotion_xu_cn = 0x7f09016e;
        public static final int emotion_xu_cn_text = 0x7f09016f;
        public static final int emotion_yun_cn = 0x7f090170;
        public static final int emotion_yun_cn_text = 0x7f090171;
        /**
         * The two exam_time_select_zixun_qq entries are adjacent (0x7f09017f and 0x7f090180) even
         * though their suffixes are 1 and 8.
         */
        public static final int exam_time_select_zixun_qq_1 = 0x7f09017f;
        public static final int exam_time_select_zixun_qq_8 = 0x7f090180;
        public static final int goleabnvedio = 0x7f0901a0;
        /**
         * The growingio_ entries take 0x7f0901a4 and 0x7f0901a5.
         */
        public static final int growingio_project_id = 0x7f0901a4;
        public static final int growingio_url_scheme = 0x7f0901a5;
        public static final int has_enough_234 = 0x7f0901a6;
        public static final int hello = 0x7f0901a8;
        public static final int hello_blank_fragment = 0x7f0901a9;
        public static int ic_delete;
        public static final int intoclassroom = 0x7f0901bf;
        public static final int justlookmyname = 0x7f0901c2;
        public static final int justlookmyqa = 0x7f0901c3;
        public static final int kadun_tip_content = 0x7f0901c4;
        public static final int kadun_tip_fankui = 0x7f0901c5;
        public static final int kadun_tip_title = 0x7f0901c6;
        /**
         * These three city entries (0x7f0901c7 to 0x7f0901c9) have the same int values as the
         * matching fields in StringIds, whose static block assigns 2131296711 to 2131296713.
         * Either class reference yields the same number.
         */
        public static final int kjb_exam_time_select_city_changchun = 0x7f0901c7;
        public static final int kjb_exam_time_select_city_honghe = 0x7f0901c8;
        public static final int kjb_exam_time_select_city_tunchang = 0x7f0901c9;
        /**
         * 0x7f0901ca sits between the city entries and kjb_exam_time_select_hot. In this group it
         * is the only exam-time string that has no counterpart in StringIds.
         */
        public static final int kjb_exam_time_select_crtynameOrletter = 0x7f0901ca;
        /**
         * 0x7f0901cb = 2131296256 + 459 = 2131296715, the value StringIds assigns to its field of
         * the same name.
         */
        public static final int kjb_exam_time_select_hot = 0x7f0901cb;
        /**
         * 0x7f0901cc is directly below the four examination text values in StringIds, which begin
         * at 0x7f0901cd (2131296717).
         */
        public static final int kjb_exam_time_select_nodatacity = 0x7f0901cc;
        public static int kjb_exam_time_select_text_examination_info;
        public static int kjb_exam_time_select_text_examination_time_select;
        public static int kjb_exam_time_select_text_examination_time_web;
        public static int kjb_exam_time_select_text_time;
        /**
         * 0x7f0901f8 equals 2131296760 in decimal; no other field in this class lies between
         * 0x7f0901cd and this value.
         */
        public static final int kjb_exe_share_img_url = 0x7f0901f8;
        /**
         * The kjb_lib_ entries form one unbroken run from 0x7f090240 to 0x7f0902c7, one step per
         * name in alphabetical order.
         */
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
        /**
         * The kjb_lib_ic_ entries continue the same run, 0x7f090250 to 0x7f090266. Their names
         * suggest images, but they live in the string class and carry string-range values.
         */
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
        /**
         * 0x7f09025e = 2131296256 + 606 = 2131296862, the same value StringIds assigns to
         * kjb_lib_ic_share_03.
         */
        public static final int kjb_lib_ic_share_02 = 0x7f09025d;
        public static final int kjb_lib_ic_share_03 = 0x7f09025e;
        public static final int kjb_lib_ic_shuaxin = 0x7f09025f;
        public static final int kjb_lib_ic_tiwen = 0x7f090260;
        /**
         * Strings.kjb_lib_ic_vip (0x7f090261) and Color2.kjb_lib_ic_vip (2131689716) share a
         * simple name but hold different numbers. Only the class prefix tells them apart.
         */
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
        /**
         * 0x7f090277 = 2131296887, matching StringIds.kjb_lib_no_net.
         */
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
        /**
         * 0x7f0902a2 = 2131296256 + 674 = 2131296930, matching StringIds.kjb_lib_text_qiuzhu.
         */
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
        /**
         * These kjb_lib_xlistview_ values (0x7f0902bf to 0x7f0902c4) differ from the unprefixed
         * xlistview_ fields in StringIds (2131297412 to 2131297417), so the two sets are not
         * interchangeable.
         */
        public static final int kjb_lib_xlistview_footer_hint_normal = 0x7f0902bf;
        public static final int kjb_lib_xlistview_footer_hint_ready = 0x7f0902c0;
        public static final int kjb_lib_xlistview_header_hint_loading = 0x7f0902c1;
        public static final int kjb_lib_xlistview_header_hint_normal = 0x7f0902c2;
        public static final int kjb_lib_xlistview_header_hint_ready = 0x7f0902c3;
        public static final int kjb_lib_xlistview_header_last_time = 0x7f0902c4;
        public static final int kjb_lib_you_dont_collect_topic = 0x7f0902c5;
        public static final int kjb_lib_you_dont_send_topic = 0x7f0902c6;
        public static final int kjb_lib_zhentihuiyi = 0x7f0902c7;
        /**
         * 0x7f0902c8 = 2131296968, the value StringIds also assigns to kjb_self_app_name. It
         * differs from app_name (0x7f0900bf) and online_app_name (0x7f090324).
         */
        public static final int kjb_self_app_name = 0x7f0902c8;
        public static final int kjb_share_completed = 0x7f0902c9;
        public static final int kjb_share_failed = 0x7f0902ca;
        public static final int kjb_zhongyao_banner_share_des = 0x7f0902cb;
        public static final int kjb_zhongyao_banner_share_title = 0x7f0902cc;
        /**
         * The liaotian entries run from 0x7f0902d4 to 0x7f0902db, with the _img and _sys variants
         * directly after their base names.
         */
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
        /**
         * living_res_ entries are 0x7f0902e1 to 0x7f0902e4. living_show_immediate is three steps
         * further, at 0x7f0902e7.
         */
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
        /**
         * The need_234_ entries (0x7f0902fa to 0x7f0902fc) are separate from has_enough_234
         * (0x7f0901a6) and not_has_234 (0x7f09030e).
         */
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
        /**
         * nps_text1 to nps_text4 take 0x7f090314 to 0x7f090317, so for this run the suffix matches
         * the value offset from 0x7f090313.
         */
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
        /**
         * select (0x7f090362) and the single_choice and multi_choice entries are plain constants.
         * Nothing here ties them to one another.
         */
        public static final int select = 0x7f090362;
        public static final int send_context_hint = 0x7f090366;
        public static final int send_title_hint = 0x7f090371;
        public static final int share_title = 0x7f090382;
        public static final int sharedes = 0x7f090385;
        public static final int shatitle = 0x7f090387;
        public static final int shre_text = 0x7f09038b;
        /**
         * single_choice, 0x7f09038c = 2131297164, is the highest literal in this class declared
         * before the ssdk_ block.
         */
        public static final int single_choice = 0x7f09038c;
        /**
         * The ssdk_ entries of this class do not follow the surrounding values. ssdk_alipay is
         * 0x7f090019, far below single_choice above it, and these low values continue in
         * StringIds.
         */
        public static final int ssdk_alipay = 0x7f090019;
        public static final int ssdk_alipay_client_inavailable = 0x7f09001a;
        /**
         * ssdk_baidutieba and its _client_inavailable partner hold 0x7f09039b and 0x7f09039c.
         * StringIds continues this range with ssdk_instapager_login_html (2131297181 = 0x7f09039d)
         * and ssdk_share_to_baidutieba (0x7f09039e).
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
        /**
         * 0x7f090023 is the last literal of the low ssdk_ range held here.
         * StringIds.ssdk_foursquare picks up at 2131296292, which is 0x7f090024.
         */
        public static final int ssdk_flickr = 0x7f090023;
        /**
         * Declared final with no initializer, so Java requires exactly one assignment in this
         * class's static block. Because it is not a constant variable, readers see it at run time,
         * and it cannot appear as a case label in a switch.
         */
        public static final int kjb_exam_time_select_citys;

        static {
            // 2131623939 is 0x7f0e0003: 2130706432 + 917504 + 3. Its second byte is 0x0e, unlike
            // the 0x09 carried by the literal entries of this class, so it does not fall in their
            // numeric run.
            kjb_exam_time_select_citys = 2131623939;
        }
    }
  /** String resource ids. */
  public static final class StringIds {
    /**
     * These thirteen fields are blank finals. Each must receive exactly one value in the static
     * block below, or the class will not compile, so a new field added here needs a matching
     * assignment there.
     */
    public static final int ic_delete;
    /**
     * Shares its name and value with Strings.kjb_exam_time_select_city_changchun. Here the value
     * is read at run time, where the Strings copy is folded in at compile time.
     */
    public static final int kjb_exam_time_select_city_changchun;
    public static final int kjb_exam_time_select_city_honghe;
    public static final int kjb_exam_time_select_city_tunchang;
    public static final int kjb_exam_time_select_hot;

    /**
     * The four examination text fields are given consecutive values below, 2131296717 to
     * 2131296720, which is 0x7f0901cd to 0x7f0901d0.
     */
    public static final int kjb_exam_time_select_text_examination_info;
    public static final int kjb_exam_time_select_text_examination_time_select;
    public static final int kjb_exam_time_select_text_examination_time_web;
    public static final int kjb_exam_time_select_text_time;
    /**
     * The remaining four blank finals mirror literal fields of the same names in Strings, and the
     * static block assigns them the same numbers.
     */
    public static final int kjb_lib_ic_share_03;
    public static final int kjb_lib_no_net;
    public static final int kjb_lib_text_qiuzhu;
    public static final int kjb_self_app_name;
    static {
        // 2131296690 - 2131296256 = 434 = 0x1b2, so this value is 0x7f0901b2, which lies among the
        // Strings values although written in decimal.
        ic_delete = 2131296690;
        // 2131296711 - 2131296256 = 455 = 0x1c7, giving 0x7f0901c7, the literal of
        // Strings.kjb_exam_time_select_city_changchun; the two fields compare equal with ==.
        kjb_exam_time_select_city_changchun = 2131296711;
        kjb_exam_time_select_city_honghe = 2131296712;
        kjb_exam_time_select_city_tunchang = 2131296713;
        // 2131296715 = 0x7f0901cb, the same as Strings.kjb_exam_time_select_hot. 2131296714
        // (0x7f0901ca) is not assigned here; it belongs to
        // Strings.kjb_exam_time_select_crtynameOrletter.
        kjb_exam_time_select_hot = 2131296715;

        // These four values follow directly on Strings.kjb_exam_time_select_nodatacity (0x7f0901cc
        // = 2131296716) with no gap.
        kjb_exam_time_select_text_examination_info = 2131296717;
        kjb_exam_time_select_text_examination_time_select = 2131296718;
        kjb_exam_time_select_text_examination_time_web = 2131296719;
        kjb_exam_time_select_text_time = 2131296720;
        // 2131296862 = 0x7f09025e, the literal of Strings.kjb_lib_ic_share_03.
        kjb_lib_ic_share_03 = 2131296862;
        // 2131296887 = 0x7f090277, matching Strings.kjb_lib_no_net.
        kjb_lib_no_net = 2131296887;
        // 2131296930 = 0x7f0902a2, matching Strings.kjb_lib_text_qiuzhu.
        kjb_lib_text_qiuzhu = 2131296930;
        // 2131296968 = 0x7f0902c8, matching Strings.kjb_self_app_name.
        kjb_self_app_name = 2131296968;
    }

    /**
     * The ssdk_ literals here run without a break from 2131296292 (0x7f090024) to 2131296361
     * (0x7f090069): seventy names, seventy adjacent values. With the eleven ssdk_ entries
     * 0x7f090019 to 0x7f090023 in Strings, the two classes cover 81 adjacent values between them.
     */
    public static final int ssdk_foursquare = 2131296292;
    /**
     * Declared in name order, so ssdk_google_plus_client_inavailable takes 2131296293, one below
     * ssdk_googleplus at 2131296294.
     */
    public static final int ssdk_google_plus_client_inavailable = 2131296293;
    public static final int ssdk_googleplus = 2131296294;
    public static final int ssdk_instagram = 2131296295;
    public static final int ssdk_instagram_client_inavailable = 2131296296;
    public static final int ssdk_instapager_email_or_password_incorrect = 2131296297;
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
    /**
     * The ssdk_oks_ entries take 2131296317 to 2131296328, twelve adjacent values.
     */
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
     * ssdk_share_to_mingdao (2131296336) and ssdk_share_to_qq (2131296337) are adjacent; the blank
     * line between them does not mark a gap in values.
     */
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
     * 2131296361 = 0x7f090069 ends the low ssdk_ range. The next literal in this class,
     * ssx_no_net, jumps to 2131297190.
     */
    public static final int ssdk_youdao = 2131296361;
    /**
     * 2131297190 - 2131296256 = 934 = 0x3a6, so ssx_no_net is 0x7f0903a6. That is above every
     * Strings literal in this range, including ssdk_baidutieba_client_inavailable at 0x7f09039c.
     */
    public static final int ssx_no_net = 2131297190;
    /**
     * ssx_xml_ entries begin eleven steps after ssx_no_net, at 2131297201, and run to 2131297216
     * with one break between 2131297204 and 2131297212.
     */
    public static final int ssx_xml_delete = 2131297201;
    public static final int ssx_xml_delete_cancle = 2131297202;
    public static final int ssx_xml_delete_content = 2131297203;
    public static final int ssx_xml_delete_delete = 2131297204;
    public static final int ssx_xml_sdsize_show = 2131297212;
    public static final int ssx_xml_selete_all = 2131297213;
    public static final int ssx_xml_start_all = 2131297214;
    public static final int ssx_xml_stop_all = 2131297215;
    public static final int ssx_xml_title = 2131297216;
    /**
     * The ssx_zhibo_ entries take five adjacent values, 2131297217 to 2131297221, directly after
     * ssx_xml_title at 2131297216.
     */
    public static final int ssx_zhibo_net_bad_quxiao_yuyue_fail = 2131297217;
    public static final int ssx_zhibo_net_bad_yuyue_fail = 2131297218;
    public static final int ssx_zhibo_yuyue_fail = 2131297219;
    public static final int ssx_zhibo_yuyue_quxiao = 2131297220;
    public static final int ssx_zhibo_yuyue_succsess = 2131297221;
    /**
     * Declared after the ssx_ entries but lower in value: 2131297181 = 0x7f09039d, one above
     * Strings.ssdk_baidutieba_client_inavailable (0x7f09039c). The extra space before the name has
     * no effect in Java.
     */
    public static final int  ssdk_instapager_login_html = 2131297181;
    public static final int ssdk_share_to_baidutieba = 2131297182;
    /**
     * 2131297249 - 2131296256 = 993 = 0x3e1, so submit is 0x7f0903e1, a different number from
     * Strings.commit (0x7f09012e).
     */
    public static final int submit = 2131297249;
    public static final int sytsemmesg = 2131297251;
    public static final int text_wd = 2131297253;
    /**
     * The tip_ entries take 2131297255 to 2131297259, next to text_wd (2131297253) and sytsemmesg
     * (2131297251).
     */
    public static final int tip_ask = 2131297255;
    public static final int tip_feedback = 2131297256;
    public static final int tip_going = 2131297257;
    public static final int tip_goon = 2131297258;
    public static final int tip_leave_playing = 2131297259;
    /**
     * title_activity_ values are adjacent up to title_activity_home (2131297266), then jump to
     * 2131297288 for title_activity_play_cache_video.
     */
    public static final int title_activity_cache = 2131297261;
    public static final int title_activity_chat_ = 2131297262;
    public static final int title_activity_comment_dialog = 2131297263;
    public static final int title_activity_download = 2131297264;
    public static final int title_activity_has_cache = 2131297265;
    public static final int title_activity_home = 2131297266;
    public static final int title_activity_play_cache_video = 2131297288;
    public static final int title_activity_show_cache_lecture = 2131297290;
    public static final int title_activity_study = 2131297291;
    public static final int title_activity_video_play = 2131297293;
    public static final int title_activity_web_lecture = 2131297294;
    public static final int title_name = 2131297298;
    public static final int video_play_zixun = 2131297363;
    /**
     * The vote_ entries run from 2131297381 to 2131297389, nine adjacent values in name order.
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
     * warn_weiyuyue and warn_yuyue are adjacent (2131297391 and 2131297392).
     */
    public static final int warn_weiyuyue = 2131297391;
    public static final int warn_yuyue = 2131297392;
    /**
     * The x_tickheader_listview_ entries hold 2131297406 to 2131297410. The xlistview_ entries
     * below start at 2131297412, so the two sets never share a value.
     */
    public static final int x_tickheader_listview_footer_hint_ready = 2131297406;
    public static final int x_tickheader_listview_header_hint_loading = 2131297407;
    public static final int x_tickheader_listview_header_hint_normal = 2131297408;
    public static final int x_tickheader_listview_header_hint_ready = 2131297409;
    public static final int x_tickheader_listview_header_last_time = 2131297410;
    /**
     * These unprefixed xlistview_ values (2131297412 to 2131297417) are distinct from the
     * kjb_lib_xlistview_ literals in Strings, although the suffixes match one for one.
     */
    public static final int xlistview_footer_hint_normal = 2131297412;
    public static final int xlistview_footer_hint_ready = 2131297413;
    public static final int xlistview_header_hint_loading = 2131297414;
    public static final int xlistview_header_hint_normal = 2131297415;
    public static final int xlistview_header_hint_ready = 2131297416;
    public static final int xlistview_header_last_time = 2131297417;
    /**
     * 2131297418 = 0x7f09048a begins the xn_ run. It continues without a break to
     * xn_valuation_suggestion_hint at 2131297546: 129 names and 129 adjacent values.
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
    /**
     * xn_confirm (2131297437) and xn_cancel (2131297428) are unrelated in value to
     * Strings.kjb_lib_confirm and kjb_lib_concel. Each group carries its own ids.
     */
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
    /**
     * The xn_leavemesg_ hints take six adjacent values, 2131297462 to 2131297467, with the
     * _words_hint variants in suffix order.
     */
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
    /**
     * The xn_toast_ entries run from 2131297499 to 2131297512, so a new toast name inserted
     * alphabetically here would shift nothing only if it got a value outside this run.
     */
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
    /**
     * xn_transferui_tip1 to tip7 take 2131297513 to 2131297519, so tipN equals 2131297512 + N.
     */
    public static final int xn_transferui_tip1 = 2131297513;
    public static final int xn_transferui_tip2 = 2131297514;
    public static final int xn_transferui_tip3 = 2131297515;
    public static final int xn_transferui_tip4 = 2131297516;
    public static final int xn_transferui_tip5 = 2131297517;
    public static final int xn_transferui_tip6 = 2131297518;
    public static final int xn_transferui_tip7 = 2131297519;
    /**
     * The xn_tt_ entries continue the run from 2131297520 to 2131297541.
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
    public static final int xn_val_done = 2131297542;
    public static final int xn_val_going = 2131297543;
    public static final int xn_val_no = 2131297544;
    public static final int xn_valuation_submit = 2131297545;
    public static final int xn_valuation_suggestion_hint = 2131297546;
    /**
     * zhibo_frag1 and zhibo_frag2 are 2131297552 and 2131297553 = 0x7f090511, the highest values
     * in this class.
     */
    public static final int zhibo_frag1 = 2131297552;
    public static final int zhibo_frag2 = 2131297553;
  }

    /**
     * Mixes decimal literals with six blank finals that the static block at the end fills in. The
     * literals rise with the names in this class, starting at 2130968576.
     */
    public static final class LayoutIds {
        /**
         * 2130968576 = 2130706432 + 262144 = 0x7f040000.
         */
        public static final int abc_action_bar_title_item = 2130968576;
        public static final int abc_action_bar_up_container = 2130968577;
        public static final int abc_action_bar_view_list_nav_layout = 2130968578;
        public static final int abc_action_menu_item_layout = 2130968579;
        public static final int abc_action_menu_layout = 2130968580;
        public static final int abc_action_mode_bar = 2130968581;
        public static final int abc_action_mode_close_item_material = 2130968582;
        public static final int abc_activity_chooser_view = 2130968583;
        public static final int abc_activity_chooser_view_list_item = 2130968584;
        /**
         * Goes from 2130968584 straight to 2130968588, because only names declared here take a
         * value.
         */
        public static final int abc_expanded_menu_layout = 2130968588;
        public static final int abc_list_menu_item_checkbox = 2130968589;
        public static final int abc_list_menu_item_icon = 2130968590;
        public static final int abc_list_menu_item_layout = 2130968591;
        public static final int abc_list_menu_item_radio = 2130968592;
        public static final int abc_popup_menu_item_layout = 2130968594;
        public static final int abc_screen_content_include = 2130968595;
        public static final int abc_screen_simple = 2130968596;
        public static final int abc_screen_simple_overlay_action_mode = 2130968597;
        public static final int abc_screen_toolbar = 2130968598;
        public static final int abc_search_dropdown_item_icons_2line = 2130968599;
        public static final int abc_search_view = 2130968600;
        /**
         * LayoutIds.action_bar (2130968602) and ViewIds.action_bar (2131755141) share a simple
         * name but not a value; an unqualified import of both would be ambiguous.
         */
        public static final int action_bar = 2130968602;
        public static final int activity_app_dialog = 2130968606;
        public static final int activity_download = 2130968611;
        public static final int activity_main_dialog = 2130968623;
        public static final int activity_main_lib = 2130968624;
        public static final int activity_messageshow = 2130968626;
        public static final int activity_newcache = 2130968629;
        public static final int activity_newhascache = 2130968630;
        public static final int activity_playcachevideo = 2130968660;
        public static final int activity_rtmp_source = 2130968667;
        public static final int activity_show_cache_lecture = 2130968673;
        public static final int activity_study = 2130968674;
        public static final int activity_videoplay = 2130968678;
        public static final int activity_web_lecture = 2130968679;
        public static final int activity_webteacher = 2130968680;
        /**
         * The two ali_feedback_ layouts are adjacent (2130968691 and 2130968692).
         */
        public static final int ali_feedback_container_layout = 2130968691;
        public static final int ali_feedback_error = 2130968692;
        public static final int cet_w_b_activity_welcome_banner = 2130968694;
        public static final int chat_gridview_expression_layout = 2130968695;
        public static final int chat_listitem_layout = 2130968696;
        public static final int chat_view_header_layout = 2130968697;
        public static final int chat_view_layout = 2130968698;
        public static final int crash_activity_main = 2130968701;
        /**
         * LayoutIds.dialog (2130968713) is a literal constant, while ViewIds.dialog is a blank
         * final set to 2131756365 at run time. The two are different numbers.
         */
        public static final int dialog = 2130968713;
        public static final int dialog_cacheactdelete = 2130968715;
        public static final int dialog_cachedelete = 2130968716;
        public static final int dialog_choose_path = 2130968717;
        public static final int dialog_delete = 2130968720;
        public static final int dialog_gotoshare = 2130968721;
        public static final int dialog_input_name = 2130968722;
        public static final int dialog_loading_process = 2130968723;
        public static final int dialog_nps = 2130968724;
        /**
         * The download_ layouts take 2130968730 to 2130968733, four adjacent values in name order.
         */
        public static final int download_item = 2130968730;
        public static final int download_lv_item = 2130968731;
        public static final int download_pop = 2130968732;
        public static final int download_title_lv_item = 2130968733;
        public static final int duia_view_progressbar = 2130968746;
        public static final int duiaapp_logo_progress_item = 2130968747;
        public static final int erjigroup = 2130968751;
        public static final int fragment_jinqi_r = 2130968773;
        public static final int fragment_today_r = 2130968791;
        public static final int fragment_zhibo_r = 2130968793;
        public static final int get_youhuiquan = 2130968798;
        public static final int get_ziliao = 2130968800;
        public static final int gs_qa_item_layout = 2130968803;
        public static final int gs_qa_layout = 2130968804;
        public static final int include_sendtime = 2130968809;
        public static final int item_cachedownload = 2130968815;
        public static final int item_cachelv = 2130968816;
        public static final int item_newhascache_title = 2130968825;
        public static final int item_newhascachevideo = 2130968826;
        public static final int item_videodown = 2130968839;
        public static final int jinzhio = 2130968841;
        public static final int jpush_popwin_layout = 2130968842;
        /**
         * 2130968843 = 0x7f04010b. The six exam-time layouts assigned in the static block take the
         * next six values, 2130968844 to 2130968849.
         */
        public static final int jpush_webview_layout = 2130968843;
        //考试时间页面
        public static final int kjb_exam_time_select_activity_examtime;
        //考试时间web页面
        public static final int kjb_exam_time_select_activity_examtimeweb;
        /**
         * Like the two fields above, these four are blank finals and get their values only in the
         * static block. Reading any of them runs that block, so they cannot be used as switch case
         * labels.
         */
        public static final int kjb_exam_time_select_autocomleltertext_myitem;
        public static final int kjb_exam_time_select_dialog_fuzzyselect;
        public static final int kjb_exam_time_select_headview;
        public static final int kjb_exam_time_select_phone_item_adapter;
        /**
         * The kjb_lib_ layouts run from 2130968878 (0x7f04012e) to 2130968921 with no break: 44
         * names and 44 adjacent values.
         */
        public static final int kjb_lib_action_bar = 2130968878;
        public static final int kjb_lib_activity_category_list = 2130968879;
        public static final int kjb_lib_activity_custom_topic = 2130968880;
        public static final int kjb_lib_activity_he_center = 2130968881;
        public static final int kjb_lib_activity_luntan_home = 2130968882;
        public static final int kjb_lib_activity_news_detail = 2130968883;
        public static final int kjb_lib_activity_send_topic = 2130968884;
        public static final int kjb_lib_activity_shaixuan = 2130968885;
        public static final int kjb_lib_activity_show_iocarray = 2130968886;
        public static final int kjb_lib_activity_video_for_ask = 2130968887;
        public static final int kjb_lib_activity_webview = 2130968888;
        public static final int kjb_lib_activity_xlistview = 2130968889;
        /**
         * kjb_lib_dialog_loading_process (2130968890) is separate from dialog_loading_process
         * (2130968723) and xn_dialog_loading_process (2130969127), three distinct values for
         * similar names.
         */
        public static final int kjb_lib_dialog_loading_process = 2130968890;
        public static final int kjb_lib_fragment_face = 2130968891;
        public static final int kjb_lib_fragment_luntan = 2130968892;
        public static final int kjb_lib_fragment_luyin = 2130968893;
        public static final int kjb_lib_fragment_sel_pic = 2130968894;
        public static final int kjb_lib_fragment_send_face = 2130968895;
        public static final int kjb_lib_imglistview_footer = 2130968896;
        public static final int kjb_lib_imglistview_top_img = 2130968897;
        public static final int kjb_lib_item_category_list_lv = 2130968898;
        public static final int kjb_lib_item_face_gv = 2130968899;
        public static final int kjb_lib_item_imggridview = 2130968900;
        public static final int kjb_lib_item_mycollect = 2130968901;
        public static final int kjb_lib_item_mytopic = 2130968902;
        public static final int kjb_lib_item_published_grida = 2130968903;
        public static final int kjb_lib_item_replymy = 2130968904;
        public static final int kjb_lib_layout_no_data = 2130968905;
        public static final int kjb_lib_list_item = 2130968906;
        public static final int kjb_lib_news_list = 2130968907;
        public static final int kjb_lib_news_list_item = 2130968908;
        public static final int kjb_lib_news_list_item_banner = 2130968909;
        public static final int kjb_lib_news_list_item_top = 2130968910;
        public static final int kjb_lib_notwork_bar = 2130968911;
        public static final int kjb_lib_pop_answer_confirm_submit = 2130968912;
        public static final int kjb_lib_pop_send_cate = 2130968913;
        public static final int kjb_lib_pop_send_cate_item = 2130968914;
        public static final int kjb_lib_pop_topic_down = 2130968915;
        public static final int kjb_lib_shwoioc_item = 2130968916;
        public static final int kjb_lib_stydy_news_list = 2130968917;
        public static final int kjb_lib_talk_layout = 2130968918;
        public static final int kjb_lib_toast_view_actionsheet = 2130968919;
        /**
         * kjb_lib_xlistview_footer and _header (2130968920 and 2130968921) differ from the
         * unprefixed xlistview_footer and xlistview_header further down (2130969103 and
         * 2130969104).
         */
        public static final int kjb_lib_xlistview_footer = 2130968920;
        public static final int kjb_lib_xlistview_header = 2130968921;
        public static final int lecture_lv_item = 2130968929;
        /**
         * The living_ layouts begin at 2130968933. They break after living_activity_selfname
         * (2130968934) and after living_fragment_comment (2130968942).
         */
        public static final int living_activity_living_main = 2130968933;
        public static final int living_activity_selfname = 2130968934;
        public static final int living_chat_listitem_layout = 2130968936;
        public static final int living_comment_dialog = 2130968937;
        public static final int living_dialog_backask = 2130968938;
        public static final int living_fragment_chat_chatview = 2130968939;
        public static final int living_fragment_class_outline = 2130968940;
        public static final int living_fragment_class_teacher = 2130968941;
        public static final int living_fragment_comment = 2130968942;
        public static final int living_fragment_res = 2130968945;
        public static final int living_item_ly_public_chat = 2130968948;
        public static final int living_item_outline = 2130968949;
        public static final int living_item_recommend = 2130968950;
        public static final int living_ly_public_chat = 2130968951;
        public static final int living_name_dialog = 2130968952;
        public static final int living_single_expression_layout = 2130968953;
        /**
         * The lv_videopager_ and ly_vote_ layouts fill 2130968956 to 2130968959.
         */
        public static final int lv_videopager_item = 2130968956;
        public static final int lv_videopager_item_new = 2130968957;
        public static final int ly_vote_receive_answers_item = 2130968958;
        public static final int ly_vote_receive_item = 2130968959;
        /**
         * online_update_dialog and online_update_notification are adjacent (2130969012 and
         * 2130969013).
         */
        public static final int online_update_dialog = 2130969012;
        public static final int online_update_notification = 2130969013;
        /**
         * The pop_ layouts are not adjacent: pop_force_share 2130969026, pop_layout 2130969028,
         * pop_list_item 2130969029.
         */
        public static final int pop_force_share = 2130969026;
        public static final int pop_layout = 2130969028;
        public static final int pop_list_item = 2130969029;
        public static final int pop_sendques = 2130969034;
        public static final int pop_video_distinct = 2130969036;
        public static final int popchat_layout = 2130969038;
        public static final int popchat_list_item = 2130969039;
        public static final int progress_relative = 2130969043;
        public static final int rel_tip_layout = 2130969053;
        public static final int single_expression_layout = 2130969065;
        public static final int ssx_web_nonet = 2130969068;
        public static final int support_simple_spinner_dropdown_item = 2130969071;
        public static final int tetstt = 2130969073;
        public static final int todaylvitem = 2130969074;
        public static final int video_action_bar = 2130969075;
        public static final int video_dialog = 2130969077;
        public static final int video_lv_item = 2130969078;
        public static final int video_title_lv_item = 2130969080;
        public static final int videopager_title_lv_item = 2130969081;
        public static final int videopager_title_lv_item_new = 2130969082;
        /**
         * viewpager_lecture to viewpager_video2 take 2130969094 to 2130969097.
         */
        public static final int viewpager_lecture = 2130969094;
        public static final int viewpager_new_lecture = 2130969095;
        public static final int viewpager_video = 2130969096;
        public static final int viewpager_video2 = 2130969097;
        public static final int vote_layout = 2130969098;
        public static final int x_stickheader_listview_header = 2130969102;
        public static final int xlistview_footer = 2130969103;
        public static final int xlistview_header = 2130969104;
        /**
         * The xn_ layouts start at 2130969105 and end at xn_showgoods, 2130969135 = 0x7f04022f,
         * the highest value in this class.
         */
        public static final int xn_activity_chatpage = 2130969105;
        public static final int xn_activity_explorer = 2130969106;
        public static final int xn_activity_leavemsgpage = 2130969108;
        public static final int xn_activity_my_pg_bar = 2130969109;
        public static final int xn_activity_myimage_dialog = 2130969110;
        public static final int xn_activity_showcamera = 2130969111;
        public static final int xn_activity_showphoto = 2130969112;
        public static final int xn_activity_valuationpage = 2130969113;
        public static final int xn_activity_valuationpage2 = 2130969114;
        public static final int xn_blackline = 2130969115;
        /**
         * The eight xn_chatting_item_msg_ left and right layouts run from 2130969116 to
         * 2130969124, with system at 2130969120 between image and text.
         */
        public static final int xn_chatting_item_msg_gif_left = 2130969116;
        public static final int xn_chatting_item_msg_gif_right = 2130969117;
        public static final int xn_chatting_item_msg_image_left = 2130969118;
        public static final int xn_chatting_item_msg_image_right = 2130969119;
        public static final int xn_chatting_item_msg_system = 2130969120;
        public static final int xn_chatting_item_msg_text_left = 2130969121;
        public static final int xn_chatting_item_msg_text_right = 2130969122;
        public static final int xn_chatting_item_msg_voice_left = 2130969123;
        public static final int xn_chatting_item_msg_voice_right = 2130969124;
        public static final int xn_custom_facerelativelayout = 2130969125;
        public static final int xn_dialog_leavemsg = 2130969126;
        public static final int xn_dialog_loading_process = 2130969127;
        public static final int xn_dialog_myvioce = 2130969128;
        public static final int xn_item_chatlist = 2130969129;
        public static final int xn_item_facelist = 2130969130;
        public static final int xn_listview_head = 2130969131;
        public static final int xn_message_function_layout = 2130969132;
        public static final int xn_normal_dialog = 2130969133;
        public static final int xn_popupwindow_copy = 2130969134;
        public static final int xn_showgoods = 2130969135;

        static {
            // 2130968844 - 2130968576 = 268 = 0x10c, so this is 0x7f04010c, one above
            // jpush_webview_layout. The six assignments give 0x7f04010c to 0x7f040111 in
            // declaration order.
            kjb_exam_time_select_activity_examtime = 2130968844;
            kjb_exam_time_select_activity_examtimeweb = 2130968845;
            kjb_exam_time_select_autocomleltertext_myitem = 2130968846;
            kjb_exam_time_select_dialog_fuzzyselect = 2130968847;
            kjb_exam_time_select_headview = 2130968848;
            kjb_exam_time_select_phone_item_adapter = 2130968849;
        }
    }

    /**
     * The largest nested class. Values do not follow declaration order: FaceRelativeLayout
     * (2131757413) precedes RENDER_CONTINUOUS (2131755025). The 24 fields without an initializer
     * are all assigned in the static block at the end, which runs when ViewIds is first used.
     */
    public static final class ViewIds {
        /**
         * 2131757413 - 2131755008 = 2405 = 0x965, so this is 0x7f100965.
         */
        public static final int FaceRelativeLayout = 2131757413;
        /**
         * RENDER_CONTINUOUS and RENDER_WHEN_DIRTY are 0x7f100011 and 0x7f100012. As plain ints
         * they compare with ==, and no grouping type checks that a caller passes one of them.
         */
        public static final int RENDER_CONTINUOUS = 2131755025;
        public static final int RENDER_WHEN_DIRTY = 2131755026;
        public static final int act_user_center_photo = 2131755645;
        public static final int action_bar = 2131755141;
        /**
         * 2131755008 = 2130706432 + 1048576 = 0x7f100000, the lowest value in this class.
         */
        public static final int action_bar_activity_content = 2131755008;
        public static final int action_bar_back = 2131755157;
        public static final int action_bar_container = 2131755140;
        public static final int action_bar_root = 2131755136;
        public static final int action_bar_spinner = 2131755009;
        public static final int action_bar_subtitle = 2131755109;
        public static final int action_bar_title = 2131755108;
        public static final int action_context_bar = 2131755142;
        public static final int action_group = 2131755804;
        public static final int action_menu_divider = 2131755010;
        public static final int action_menu_presenter = 2131755011;
        public static final int action_mode_bar = 2131755138;
        public static final int action_mode_bar_stub = 2131755137;
        public static final int action_mode_close_button = 2131755110;
        public static final int action_settings = 2131757464;
        public static final int actionbarLayoutId = 2131756355;
        public static final int activityRoot = 2131755611;
        public static final int activity_chooser_view_content = 2131755111;
        /**
         * No initializer. The static block sets 2131756727 (0x7f1006b7), two above
         * nonetwork_layout and one above nonetwork_layout_iv.
         */
        public static final int againbutton;
        public static final int all_opear_ll = 2131755207;
        public static final int allexpressionGrid = 2131755625;
        public static final int always = 2131755088;
        public static final int ask_tv = 2131756818;
        public static final int back = 2131757463;
        public static final int back_title = 2131755159;
        public static final int backgroundimageview = 2131756627;
        /**
         * The three bar_ blank finals join a run of literal neighbours. action_bar_back
         * 2131755157, bar_back 2131755158, back_title 2131755159, iv_qq 2131755160, bar_title
         * 2131755161, rl_right 2131755162, tv_bar_right 2131755163 and iv_bar_right 2131755164 are
         * adjacent.
         */
        public static final int bar_back;
        /**
         * bar_right is assigned 2131756565, far from bar_back, and sits between kjb_title_layout
         * (2131756564) and title_bar_tip (2131756566).
         */
        public static final int bar_right;
        public static final int bar_title;
        public static final int beginning = 2131755086;
        public static final int behindText = 2131757389;
        public static final int beisu_view = 2131755808;
        public static final int bottom_layout = 2131756709;
        /**
         * The bt_ entries are scattered across the range. bt_accept (2131757243) and bt_refuse
         * (2131757242) are adjacent, but bt_dialog_yes (2131755684) is far away.
         */
        public static final int bt_accept = 2131757243;
        public static final int bt_dialog_no = 2131755685;
        public static final int bt_dialog_yes = 2131755684;
        public static final int bt_ll_jinqi = 2131756143;
        public static final int bt_ll_today = 2131756140;
        public static final int bt_play = 2131756648;
        public static final int bt_recorder = 2131756644;
        public static final int bt_refuse = 2131757242;
        public static final int bt_release = 2131757246;
        public static final int bt_repeat = 2131756649;
        public static final int bt_repeat_layout = 2131756647;
        public static final int bt_send = 2131756596;
        public static final int bt_submit = 2131756843;
        public static final int bt_webmessage = 2131755309;
        public static final int btn_buy = 2131757461;
        public static final int btn_cart = 2131757460;
        public static final int btn_comfrit_nps = 2131755728;
        public static final int btn_copytext = 2131757453;
        public static final int btn_copyurl = 2131757454;
        public static final int btn_face = 2131757420;
        public static final int btn_ok = 2131755713;
        public static final int btn_plus = 2131757423;
        public static final int btn_public_chat_send = 2131756887;
        public static final int btn_record = 2131757421;
        public static final int btn_send = 2131757424;
        public static final int btn_voice = 2131757417;
        public static final int cache_size_text = 2131755220;
        public static final int cache_webview = 2131755538;
        public static final int callect_count = 2131756711;
        public static final int callect_img = 2131756712;
        public static final int callect_layout = 2131756710;
        public static final int cardDescription = 2131757388;
        public static final int cardImg = 2131757386;
        public static final int cardTitle = 2131757387;
        /**
         * catalog is assigned 2131756375, inside the run of static-block values from 2131756361 to
         * 2131756377.
         */
        public static final int catalog;
        public static final int cateStr_type = 2131756702;
        /**
         * The scale-style names centerCrop, centerInside, fitCenter, fitEnd, fitStart, fitXY and
         * focusCrop take seven adjacent values, 2131755067 to 2131755073. center itself is
         * 2131755052.
         */
        public static final int center = 2131755052;
        public static final int centerCrop = 2131755067;
        public static final int centerInside = 2131755068;
        public static final int cet_activity_welcome_banner_bt = 2131755624;
        public static final int cet_activity_welcome_banner_sdv = 2131755623;
        public static final int chatListView = 2131757232;
        public static final int chat_backactivity = 2131755660;
        public static final int chat_edittext_rl = 2131755657;
        public static final int chat_edittext_rl1 = 2131755651;
        public static final int chat_item_bg = 2131756811;
        public static final int chat_join_tv = 2131756812;
        public static final int chat_listview_bnt_delete_context = 2131755636;
        public static final int chat_listview_tex_context = 2131755635;
        public static final int chat_listview_tex_context_ll = 2131755634;
        public static final int chat_ll = 2131755641;
        public static final int chat_loading = 2131755797;
        public static final int chat_spininer = 2131755642;
        public static final int chat_to_tv = 2131755643;
        public static final int chat_use_title = 2131757094;
        public static final int chat_username = 2131757263;
        public static final int chatcontexttextview = 2131755631;
        public static final int chatexpressaddimg = 2131755663;
        public static final int chatlist_pop_title = 2131757093;
        public static final int chatnametext = 2131755630;
        public static final int chattimetext = 2131755626;
        public static final int checkbox = 2131755132;
        public static final int checkbox_phone = 2131755700;
        public static final int checkbox_sd = 2131755703;
        public static final int classes_teacher_webview = 2131756830;
        public static final int clear_good = 2131756848;
        public static final int clear_less = 2131756850;
        public static final int clear_middle = 2131756849;
        /**
         * cleartext is assigned 2131756373, between ioctextview (2131756372, a literal) and nodata
         * (2131756374).
         */
        public static final int cleartext;
        public static final int close_loading = 2131755782;
        public static final int close_yhq = 2131756185;
        public static final int close_ziliao = 2131756192;
        public static final int collapseActionView = 2131755089;
        /**
         * The rating bars take odd values 2131756833 to 2131756841. The tv_content1 to tv_content5
         * fields hold the even values between them, so each text and its bar are adjacent.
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
        /**
         * country_lvcountry is assigned 2131756364, right after sousuo (2131756363).
         */
        public static final int country_lvcountry;
        public static final int coverage = 2131755023;
        public static final int createTime = 2131756703;
        public static final int decor_content_parent = 2131755139;
        public static final int default_activity_button = 2131755114;
        public static final int delete = 2131755318;
        /**
         * ViewIds.dialog is a blank final (2131756365 at run time) while LayoutIds.dialog is the
         * constant 2130968713; a reference to the wrong class compiles but yields the other
         * number.
         */
        public static final int dialog;
        public static final int dialog_button = 2131755683;
        public static final int dialog_img = 2131757434;
        public static final int dialog_img2 = 2131757435;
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
        public static final int end = 2131755055;
        public static final int error = 2131757193;
        public static final int errorMsg = 2131755619;
        public static final int error_view_refresh_btn = 2131755620;
        public static final int et_comment = 2131756814;
        public static final int et_nickname = 2131756805;
        public static final int et_sendmessage = 2131757419;
        /**
         * examtime_webview is assigned 2131756366, between dialog and text1.
         */
        public static final int examtime_webview;
        public static final int expand_activities_button = 2131755112;
        public static final int expanded_menu = 2131755131;
        public static final int explistview = 2131755978;
        public static final int expressionbuttton = 2131755656;
        public static final int face_frag_gv = 2131756636;
        public static final int face_vp = 2131756653;
        public static final int fitCenter = 2131755069;
        public static final int fitEnd = 2131755070;
        public static final int fitStart = 2131755071;
        public static final int fitXY = 2131755072;
        public static final int fk_s = 2131757237;
        public static final int fl_chat = 2131757235;
        public static final int fl_showgoods = 2131757247;
        public static final int fl_tip2 = 2131757238;
        public static final int fl_tip_black = 2131757244;
        public static final int focusCrop = 2131755073;
        public static final int foot_progress = 2131755219;
        public static final int foreText = 2131757385;
        public static final int frame_youhuiquan = 2131756184;
        public static final int frame_ziliao = 2131756191;
        public static final int fullWebView = 2131756360;
        public static final int gd_public_chat_avatar = 2131756888;
        /**
         * The gesture_ and geture_ entries interleave in one run from 2131755475 to 2131755483.
         * Each layout, its image and its text hold three adjacent values, for example volume
         * layout 475, image 476, percentage 477.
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
        public static final int home = 2131755013;
        public static final int homeAsUp = 2131755031;
        public static final int hsv_content = 2131755541;
        /**
         * hybird_container (2131755612) sits next to activityRoot (2131755611) and title_back
         * (2131755613).
         */
        public static final int hybird_container = 2131755612;
        public static final int i_tv_chatcc = 2131757396;
        public static final int i_tv_chatccl = 2131757402;
        public static final int i_tv_chatimage = 2131757370;
        public static final int ib_robert = 2131757418;
        public static final int icon = 2131755116;
        public static final int ifRoom = 2131755090;
        public static final int image = 2131755113;
        public static final int imageView = 2131756663;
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
		public static final int impchatview = 2131756821;
		/**
		 * ioc and ioc_viewpager are not adjacent (2131756741 and 2131756628), so related names
		 * give no guarantee of near values.
		 */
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
		/**
		 * The jin_ item entries run from 2131756340 to 2131756351, with jin_shangyuan at
		 * 2131756340 and jin_item_zhuangtai at 2131756351.
		 */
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
		/**
		 * The kauiji_, kauji_ and kuaiji_item_ fields, together with today_item_photo and
		 * henggang, fill 2131757147 to 2131757155 without a break. The differing spellings do not
		 * break the numeric run.
		 */
		public static final int kauiji_item_endtime = 2131757154;
		public static final int kauiji_item_starttime = 2131757152;
		public static final int kauiji_item_timeimg = 2131757151;
		public static final int kauiji_itemname = 2131757150;
		public static final int kauji_item_title = 2131757148;
		/**
		 * The kjb_activity_luntan_home_ entries take 2131756571 to 2131756577.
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
		 * kjb_title_layout is assigned 2131756564, one below bar_right.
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
		/**
		 * lLayout_content (2131756748) and sLayout_content (2131756747) are adjacent despite their
		 * different first letters.
		 */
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
		/**
		 * layout is assigned 2131756368, between text1 (2131756367) and the literal linearLayout4
		 * (2131756369).
		 */
		public static final int layout;
		public static final int layout_action_bar = 2131755167;
		public static final int layout_main = 2131756626;
		/**
		 * layout_main_head is assigned 2131755239 = 0x7f1000e7, outside the 2131756361 to
		 * 2131756377 run used by most other static assignments.
		 */
		public static final int layout_main_head;
		public static final int leave_sf = 2131757236;
		public static final int lecture_lv = 2131757195;
		public static final int li_renshu = 2131755670;
		public static final int li_renshu_img = 2131755671;
		public static final int li_renshu_txt = 2131755672;
		/**
		 * line is assigned 2131755694, between the literal pop_concel_tv (2131755693) and
		 * pop_confirm_tv (2131755695).
		 */
		public static final int line;
		public static final int linearLayout1 = 2131757318;
		/**
		 * linearLayout3 (2131756370) is one above linearLayout4 (2131756369). Both are literals
		 * set among the static-block values around them.
		 */
		public static final int linearLayout3 = 2131756370;
		public static final int linearLayout4 = 2131756369;
		public static final int linear_nps06 = 2131755715;
		public static final int linear_nps7 = 2131755719;
		public static final int linear_score_nps = 2131755724;
		public static final int linetop = 2131755327;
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
		/**
		 * The ll_ entries are spread widely, from 2131755210 (ll_bottom) to 2131757449 (ll_blank).
		 */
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
		public static final int mian_img7 = 2131756189;
		public static final int mian_txtnum_yh = 2131756188;
		public static final int mian_txtnum_zl = 2131756198;
		public static final int mian_xing1 = 2131756193;
		public static final int mian_xing2 = 2131756195;
		public static final int mian_xing3 = 2131756196;
		public static final int middle = 2131755087;
		/**
		 * msgwebView (2131755308) is next to bt_webmessage (2131755309) and loading (2131755306).
		 */
		public static final int msgwebView = 2131755308;
		public static final int multisample = 2131755024;
		public static final int myloading_image_id = 2131755811;
		public static final int mytopic_belong_to_tv = 2131756683;
		public static final int mytopic_date_tv = 2131756682;
		public static final int mytopic_ishave_reply_tv = 2131756680;
		public static final int mytopic_title_tv = 2131756681;
		public static final int negativeButton = 2131757433;
		public static final int never = 2131755091;
		public static final int new_detail_opration_layout = 2131756580;
		public static final int new_detail_root_layout = 2131756578;
		public static final int news_detail_add_pic_acc_itv = 2131756592;
		public static final int news_detail_add_pic_acc_layout = 2131756591;
		public static final int news_detail_add_pic_acc_tip = 2131756593;
		public static final int news_detail_add_pic_acc_tip_tv = 2131756594;
		/**
		 * The news_detail_ entries take 2131756580 to 2131756606 in a tight band, with the
		 * collect, reply and zan groups each holding adjacent values.
		 */
		public static final int news_detail_collect_itv = 2131756585;
		public static final int news_detail_collect_layout = 2131756584;
		public static final int news_detail_collect_num_tv = 2131756586;
		public static final int news_detail_face_itv = 2131756595;
		public static final int news_detail_face_vp_layput = 2131756598;
		public static final int news_detail_reply_itv = 2131756588;
		public static final int news_detail_reply_layout = 2131756590;
		public static final int news_detail_reply_op_layout = 2131756587;
		public static final int news_detail_reply_tv = 2131756589;
		public static final int news_detail_rootFramLayout = 2131756606;
		public static final int news_detail_sel_luyin_iv = 2131756602;
		public static final int news_detail_sel_luyin_tip = 2131756603;
		public static final int news_detail_sel_pic_acc_layout = 2131756599;
		public static final int news_detail_sel_pic_iv = 2131756600;
		public static final int news_detail_sel_pic_tip = 2131756601;
		public static final int news_detail_wv = 2131756604;
		public static final int news_detail_zan_itv = 2131756582;
		public static final int news_detail_zan_layout = 2131756581;
		public static final int news_detail_zan_num_tv = 2131756583;
		public static final int news_fragment_pb = 2131756695;
		public static final int news_item_iatop_view = 2131756704;
		public static final int news_item_top_is_jing = 2131756722;
		public static final int news_item_top_itv = 2131756721;
		public static final int news_item_top_title_tv = 2131756723;
		public static final int news_lv = 2131756694;
		public static final int news_title = 2131756705;
		public static final int news_title_layout = 2131756675;
		public static final int noScrollgridview = 2131756652;
		public static final int no_net_tu = 2131756129;
		public static final int no_video_cache = 2131755324;
		/**
		 * nodata is assigned 2131756374, one below catalog.
		 */
		public static final int nodata;
		public static final int none = 2131755032;
		/**
		 * nonetwork_layout is assigned 2131756725. With the literal nonetwork_layout_iv
		 * (2131756726) and againbutton (2131756727) it forms three adjacent values.
		 */
		public static final int nonetwork_layout;
		public static final int nonetwork_layout_iv = 2131756726;
		public static final int normal = 2131755028;
		public static final int notename = 2131757083;
		public static final int noteprescription = 2131757087;
		public static final int nowtime_view = 2131755807;
		public static final int npd_position_number = 2131755727;
		public static final int online_horizontal_line = 2131756984;
		public static final int online_ll_button = 2131756981;
		public static final int online_tv_cancel = 2131756989;
		public static final int online_tv_download = 2131756990;
		public static final int online_tv_title = 2131756982;
		/**
		 * The online_update_notification_ entries hold 2131757006 to 2131757008, icon first, then
		 * appname, then progress.
		 */
		public static final int online_update_notification_appname = 2131757007;
		public static final int online_update_notification_icon = 2131757006;
		public static final int online_update_notification_progress = 2131757008;
		public static final int online_vertical_line = 2131756986;
		public static final int oo = 2131757416;
		public static final int ooo = 2131757415;
		public static final int outline_chapter = 2131756871;
		public static final int outline_img = 2131756872;
		public static final int outline_layout = 2131756869;
		public static final int outline_line = 2131756873;
		public static final int outline_listview = 2131756826;
		public static final int outline_time = 2131756870;
		public static final int outline_title = 2131756874;
		public static final int over_chat = 2131757230;
		public static final int paly_relative = 2131755773;
		/**
		 * parentcontainer is assigned 2131756361 = 0x7f100549, the lowest of the adjacent
		 * static-block values that end with topline at 2131756377.
		 */
		public static final int parentcontainer;
		public static final int pb_imagei = 2131757373;
		public static final int pb_loadmore = 2131757444;
		public static final int pb_r_gif_sending = 2131757360;
		public static final int pb_requestkf = 2131757231;
		public static final int pb_text = 2131757394;
		public static final int pb_voice = 2131757411;
		public static final int periscope = 2131755669;
		public static final int play_cache_all_rl = 2131755473;
		/**
		 * popLayoutId (2131756353) and wvPopwin (2131756354) are adjacent, next to jinqi_divider
		 * at 2131756352.
		 */
		public static final int popLayoutId = 2131756353;
		public static final int pop_cancle_tv = 2131755705;
		public static final int pop_concel_tv = 2131755693;
		public static final int pop_confirm_lauout = 2131755692;
		public static final int pop_confirm_tv = 2131755695;
		/**
		 * The pop_force_share_ land and port groups each take three adjacent values, 2131757051 to
		 * 2131757053 and 2131757054 to 2131757056.
		 */
		public static final int pop_force_share_land_bg = 2131757052;
		public static final int pop_force_share_land_btn = 2131757053;
		public static final int pop_force_share_land_rl = 2131757051;
		public static final int pop_force_share_port_bg = 2131757055;
		public static final int pop_force_share_port_btn = 2131757056;
		public static final int pop_force_share_port_rl = 2131757054;
		public static final int pop_ok_tv = 2131755704;
		public static final int pop_send_cate_gv = 2131756734;
		public static final int pop_send_cate_item_tv = 2131756736;
		public static final int pop_send_cate_riv = 2131756735;
		public static final int pop_send_control_bt = 2131756733;
		public static final int pop_send_control_layout = 2131756732;
		public static final int pop_title_teacher_layout = 2131756737;
		public static final int pop_title_teacher_name_tv = 2131756738;
		public static final int pop_title_tv = 2131755691;
		public static final int pop_title_tv_below = 2131756728;
		public static final int pop_top = 2131755690;
		public static final int pop_treacher_bottom_layout = 2131756740;
		public static final int pop_treacher_gv = 2131756739;
		public static final int positiveButton = 2131757431;
		public static final int progressBar = 2131755233;
		public static final int progressBar_Duia = 2131755810;
		public static final int progress_bar = 2131757098;
		public static final int progress_circular = 2131755015;
		public static final int progress_horizontal = 2131755016;
		public static final int qianbi1 = 2131756190;
		/**
		 * quxiao is assigned 2131756371, between the literals linearLayout3 (2131756370) and
		 * ioctextview (2131756372).
		 */
		public static final int quxiao;
		public static final int r_chatemo = 2131757374;
		public static final int r_voice_red = 2131757409;
		public static final int radio = 2131755134;
		/**
		 * The three radioGroup_ entries are 2131756847, 2131756851 and 2131756855; the radio
		 * choices of each group fill the values in between.
		 */
		public static final int radioGroup_clear = 2131756847;
		public static final int radioGroup_fun = 2131756851;
		public static final int radioGroup_res = 2131756855;
		/**
		 * reCttyLayout is assigned 2131756376, between catalog and topline.
		 */
		public static final int reCttyLayout;
		public static final int re_displeasure = 2131757294;
		public static final int re_father = 2131757259;
		public static final int re_good = 2131757288;
		public static final int re_kou1 = 2131755632;
		public static final int re_ordinary = 2131757291;
		public static final int re_renshu = 2131755668;
		public static final int re_shurukuang = 2131755640;
		public static final int re_ungood = 2131757297;
		public static final int re_vgood = 2131757285;
		public static final int re_wx_actionbar = 2131757156;
		public static final int rebj_re = 2131755627;
		public static final int red_point = 2131755614;
		public static final int relAnswer = 2131756210;
		public static final int relQuestion = 2131756205;
		public static final int res = 2131756716;
		public static final int res_count = 2131756717;
		public static final int res_fun = 2131756852;
		public static final int res_kz = 2131756854;
		public static final int res_middle = 2131756857;
		public static final int res_nomal = 2131756853;
		public static final int res_very = 2131756858;
		public static final int res_zan = 2131756856;
		public static final int response_et = 2131756597;
		public static final int rlRichpushTitleBar = 2131756356;
		/**
		 * The rl_ entries span from 2131755190 (rl_finish) to 2131757368 (rl_01), so name order
		 * says nothing about value order.
		 */
		public static final int rl_01 = 2131757368;
		public static final int rl_addnewvideo = 2131755325;
		public static final int rl_all = 2131755206;
		public static final int rl_bigpicture = 2131757274;
		public static final int rl_bottom = 2131755373;
		public static final int rl_chat = 2131755638;
		public static final int rl_conn_error = 2131755471;
		public static final int rl_delete = 2131755216;
		public static final int rl_dialog = 2131755681;
		public static final int rl_explorer_bachorgo = 2131757254;
		public static final int rl_explorer_back = 2131757251;
		public static final int rl_explorer_bottom = 2131757250;
		public static final int rl_explorer_top = 2131757249;
		public static final int rl_finish = 2131755190;
		public static final int rl_input = 2131757414;
		public static final int rl_iv_pb = 2131757371;
		public static final int rl_kefu_time = 2131757437;
		public static final int rl_l_gif_msg = 2131757347;
		public static final int rl_l_gif_picture = 2131757351;
		public static final int rl_l_image_uname = 2131757363;
		public static final int rl_layout_lecture = 2131755544;
		public static final int rl_layout_video = 2131755542;
		public static final int rl_leave = 2131757428;
		public static final int rl_lt_sendcontent = 2131757378;
		public static final int rl_message = 2131755156;
		public static final int rl_more = 2131755549;
		public static final int rl_normal = 2131757323;
		public static final int rl_phone = 2131755698;
		public static final int rl_progressBar = 2131755218;
		public static final int rl_public_chat = 2131756879;
		public static final int rl_r_gif_msg = 2131757354;
		public static final int rl_r_gif_pb = 2131757358;
		public static final int rl_r_gif_picture = 2131757356;
		public static final int rl_right = 2131755162;
		public static final int rl_satisfied = 2131757328;
		public static final int rl_sd = 2131755701;
		public static final int rl_select_all = 2131755213;
		public static final int rl_share_top = 2131755486;
		public static final int rl_show_gesture = 2131756769;
		public static final int rl_sliding_menu_switch = 2131757157;
		public static final int rl_solved = 2131757342;
		public static final int rl_solvestatus = 2131757335;
		public static final int rl_solving = 2131757336;
		public static final int rl_study = 2131755539;
		public static final int rl_study_tag = 2131755540;
		public static final int rl_tip = 2131757113;
		public static final int rl_title = 2131755243;
		public static final int rl_top = 2131755310;
		public static final int rl_top2 = 2131757334;
		public static final int rl_unsatisfied = 2131757320;
		public static final int rl_unsolved = 2131757337;
		public static final int rl_user_center_photo = 2131755644;
		public static final int rl_valu = 2131757282;
		public static final int rl_valuation = 2131757315;
		public static final int rl_valuation2 = 2131757316;
		public static final int rl_verysatisfied = 2131757331;
    /**
     * The very and unsatisfied rating rows (rl_veryunsatisfied 2131757319 through the tv_ and iv_
     * satisfied fields) share a band from 2131757319 to 2131757333.
     */
    public static final int rl_veryunsatisfied = 2131757319;
    public static final int rl_video_play = 2131755470;
    public static final int rl_video_title = 2131756903;
    public static final int rl_videoplayall = 2131755556;
    public static final int rl_xuanfu = 2131757198;
    public static final int rl_zhj = 2131757239;
    public static final int root_layout = 2131757225;
    public static final int sLayout_content = 2131756747;
    public static final int sb = 2131755490;
    public static final int scrollView = 2131755126;
    public static final int scrollView1 = 2131757265;
    /**
     * The sdk_ entries fall between 2131757226 and 2131757317; sdk_item_ fields each sit one above
     * a matching item_ field, for example item_good 2131757289 and sdk_item_good 2131757290.
     */
    public static final int sdk_cancel = 2131757311;
    public static final int sdk_chat_finsh = 2131757228;
    public static final int sdk_chat_finsh_txt = 2131757229;
    public static final int sdk_chat_top = 2131757226;
    public static final int sdk_define = 2131757313;
    public static final int sdk_img = 2131757272;
    public static final int sdk_ison = 2131757310;
    public static final int sdk_item_displeasure = 2131757296;
    public static final int sdk_item_good = 2131757290;
    public static final int sdk_item_ordinary = 2131757293;
    public static final int sdk_item_ungood = 2131757299;
    public static final int sdk_item_vgood = 2131757286;
    public static final int sdk_leave_finish = 2131757264;
    public static final int sdk_pj_item = 2131757284;
    public static final int sdk_support = 2131757309;
    public static final int sdk_support2 = 2131757317;
    public static final int sdk_tv_chatcontent = 2131757397;
    public static final int sdktipTextView = 2131757273;
    public static final int sdt_chat_back = 2131757261;
    /**
     * The search_ entries hold 2131755144 to 2131755154. search_badge sits at 2131755145, one
     * above search_bar.
     */
    public static final int search_badge = 2131755145;
    public static final int search_bar = 2131755144;
    public static final int search_button = 2131755146;
    public static final int search_close_btn = 2131755151;
    public static final int search_edit_frame = 2131755147;
    public static final int search_go_btn = 2131755153;
    public static final int search_mag_icon = 2131755148;
    public static final int search_plate = 2131755149;
    public static final int search_src_text = 2131755150;
    public static final int search_voice_btn = 2131755154;
    public static final int seekbar_nps = 2131755726;
    public static final int seekbarpalyviedo = 2131755806;
    public static final int select_all = 2131755317;
    public static final int select_all_tv = 2131755215;
    public static final int select_tv = 2131757205;
    public static final int send_bt_cancel = 2131757081;
    public static final int send_bt_send = 2131757082;
    public static final int send_foot = 2131756579;
    public static final int send_head = 2131757080;
    /**
     * send_news_face_radioGroup is 2131756654 and its five radio entries take 2131756655 to
     * 2131756659, so radioN equals 2131756654 + N.
     */
    public static final int send_news_face_radio1 = 2131756655;
    public static final int send_news_face_radio2 = 2131756656;
    public static final int send_news_face_radio3 = 2131756657;
    public static final int send_news_face_radio4 = 2131756658;
    public static final int send_news_face_radio5 = 2131756659;
    public static final int send_news_face_radioGroup = 2131756654;
    public static final int send_news_photo_gv_ll_tv = 2131756651;
    public static final int send_news_pic_acc_face_fm_layout = 2131756619;
    public static final int send_news_title_layout = 2131756607;
    /**
     * The send_topic_ entries hold 2131756608 to 2131756618 without a gap.
     */
    public static final int send_topic_content_et = 2131756611;
    public static final int send_topic_edit_layout = 2131756608;
    public static final int send_topic_face_bt = 2131756618;
    public static final int send_topic_foot_layout = 2131756609;
    public static final int send_topic_photo_bt = 2131756616;
    public static final int send_topic_photo_bt_tip = 2131756617;
    public static final int send_topic_photo_layout = 2131756615;
    public static final int send_topic_title_et = 2131756610;
    public static final int send_topic_voice_bt = 2131756613;
    public static final int send_topic_voice_bt_tip = 2131756614;
    public static final int send_topic_voice_layout = 2131756612;
    public static final int sendbutton = 2131755659;
    public static final int shaixuan_news_foot = 2131756625;
    public static final int shaixuan_select_tv = 2131756622;
    public static final int shaixuan_teacher_layout = 2131756620;
    public static final int shaixuan_xlv = 2131756624;
    public static final int shortcut = 2131755133;
    public static final int showCustom = 2131755033;
    public static final int showHome = 2131755034;
    public static final int showTitle = 2131755035;
    public static final int show_image_item = 2131757276;
    public static final int show_liebiao = 2131756761;
    public static final int show_liebiao_top = 2131756758;
    public static final int showgoodslayout = 2131757455;
    public static final int showimage_icon = 2131757281;
    public static final int showphoto_back = 2131757280;
    /**
     * shuru is assigned 2131756362, while the literal shuru_re is 2131755653. The shared prefix
     * does not keep their values close.
     */
    public static final int shuru;
    public static final int shuru_re = 2131755653;
    public static final int solved = 2131757304;
    public static final int solving = 2131757303;
    /**
     * sousuo is assigned 2131756363, right after shuru.
     */
    public static final int sousuo;
    public static final int split_action_bar = 2131755019;
    public static final int split_line = 2131756889;
    public static final int ss = 2131757391;
    public static final int start_all = 2131755208;
    public static final int stop_action_view = 2131755805;
    public static final int stop_all = 2131755209;
    public static final int study_news_lv = 2131756742;
    public static final int submit_area = 2131755152;
    public static final int sv = 2131755474;
    public static final int sview = 2131756831;
    public static final int tabMode = 2131755029;
    public static final int talk_log = 2131756744;
    public static final int talk_tv = 2131756745;
    public static final int talkingcontext = 2131755639;
    /**
     * text is assigned 2131755852 (0x7f10034c) and text1 2131756367, so they are far apart even
     * though they are declared next to each other.
     */
    public static final int text;
    public static final int text1;
    public static final int textView = 2131755673;
    public static final int textView1 = 2131756743;
    public static final int textView2 = 2131756650;
    /**
     * The text_nps_ entries take 2131755716 to 2131755725, interleaved with linear_nps06
     * (2131755715) and linear_nps7 (2131755719).
     */
    public static final int text_nps_dialogfeedback = 2131755716;
    public static final int text_nps_dialogshare = 2131755720;
    public static final int text_nps_dialogshare2 = 2131755721;
    public static final int text_nps_dialogtitle = 2131755725;
    public static final int text_nps_share_cancel = 2131755723;
    public static final int text_nps_share_yes = 2131755722;
    public static final int text_nps_yes = 2131755717;
    public static final int text_npsnoway = 2131755718;
    public static final int time_current = 2131755489;
    public static final int time_total = 2131755491;
    /**
     * title is assigned 2131755117 = 0x7f10006d, next to icon (2131755116). ViewIds.title and
     * Drawable2.title (0x7f0206ba) are different numbers.
     */
    public static final int title;
    public static final int title_back = 2131755613;
    public static final int title_bar_shadow_view = 2131755618;
    public static final int title_bar_tip = 2131756566;
    public static final int title_button = 2131755615;
    public static final int title_layout = 2131756630;
    public static final int title_text = 2131755616;
    public static final int title_tv = 2131757086;
    public static final int today_item_photo = 2131757147;
    public static final int today_lv = 2131756130;
    public static final int today_noclas = 2131756128;
    public static final int top = 2131755060;
    public static final int top_bar = 2131757234;
    public static final int top_layout = 2131756698;
    /**
     * topline is assigned 2131756377 = 0x7f100559, the highest of the adjacent exam-time
     * static-block values.
     */
    public static final int topline;
    public static final int touxiang = 2131755628;
    public static final int tv000 = 2131757301;
    public static final int tv001 = 2131757308;
    public static final int tvRichpushTitle = 2131756359;
    public static final int tv_back = 2131757262;
    public static final int tv_bar_right = 2131755163;
    public static final int tv_cachelv_number = 2131756272;
    public static final int tv_cachelv_size = 2131756271;
    public static final int tv_cachelv_title = 2131756270;
    public static final int tv_change = 2131755818;
    public static final int tv_chat_username = 2131757227;
    public static final int tv_chatcontent = 2131757382;
    public static final int tv_comment = 2131756842;
    /**
     * tv_content1 to tv_content5 take the even values 2131756832 to 2131756840, each one below its
     * matching comment_ratingbar.
     */
    public static final int tv_content1 = 2131756832;
    public static final int tv_content2 = 2131756834;
    public static final int tv_content3 = 2131756836;
    public static final int tv_content4 = 2131756838;
    public static final int tv_content5 = 2131756840;
    public static final int tv_contents = 2131757450;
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
     * The txtA and txtQ entries hold 2131756206 to 2131756214, question fields first, then answer
     * fields, with relAnswer at 2131756210 between them.
     */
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
    /**
     * The vote_ entries here range from 2131756909 to 2131757210; the receiver bottom, close, list
     * and commit fields cluster near 2131757204 to 2131757210.
     */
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
    /**
     * The kjb_lib xlistview footer fields (2131756660 to 2131756662) and header fields (2131756750
     * to 2131756755) are not adjacent to one another.
     */
    public static final int xlistview_footer_content = 2131756660;
    public static final int xlistview_footer_hint_textview = 2131756662;
    public static final int xlistview_footer_progressbar = 2131756661;
    public static final int xlistview_header_arrow = 2131756754;
    public static final int xlistview_header_content = 2131756750;
    public static final int xlistview_header_hint_textview = 2131756752;
    public static final int xlistview_header_progressbar = 2131756755;
    public static final int xlistview_header_text = 2131756751;
    public static final int xlistview_header_time = 2131756753;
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
      // 2131756727 - 2131755008 = 1719 = 0x6b7, giving 0x7f1006b7. Each assignment here must name
      // a field declared without an initializer; assigning any literal-valued field would not
      // compile.
      againbutton = 2131756727;
      bar_back = 2131755158;
      bar_right = 2131756565;
      bar_title = 2131755161;
      catalog = 2131756375;
      cleartext = 2131756373;
      // Assigns 2131756364 to 2131756368, five adjacent values, spread over fields declared far
      // apart in the class (country_lvcountry, dialog, examtime_webview, text1 and layout).
      country_lvcountry = 2131756364;
      dialog = 2131756365;
      examtime_webview = 2131756366;
      kjb_title_layout = 2131756564;
      layout = 2131756368;
      // 2131755239 - 2131755008 = 231 = 0xe7, so layout_main_head is 0x7f1000e7, well below the
      // exam-time run.
      layout_main_head = 2131755239;
      line = 2131755694;
      nodata = 2131756374;
      nonetwork_layout = 2131756725;
      parentcontainer = 2131756361;
      quxiao = 2131756371;
      reCttyLayout = 2131756376;
      shuru = 2131756362;
      sousuo = 2131756363;
      // 2131755852 - 2131755008 = 844 = 0x34c, so text is 0x7f10034c; text1 on the next line is
      // 515 higher.
      text = 2131755852;
      text1 = 2131756367;
      // 2131755117 = 0x7f10006d, next to the literals icon (2131755116) and list_item
      // (2131755115).
      title = 2131755117;
      topline = 2131756377;
    }
    }

  /**
   * Writes decimal literals up to kjb_lib_qq, hex literals from kjb_lib_radio_bt_light1 to
   * video_quanxuan, and decimal again from video_ssx2_videots. The notation change does not break
   * the numbers: 2130838327 is 0x7f020337 and the next entry is 0x7f020338.
   */
  public static final class Drawable2 {
    /**
     * 2130837507 = 2130706432 + 131072 + 3 = 0x7f020003.
     */
    public static final int abc_btn_check_material = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837508;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837509;
    public static final int abc_btn_radio_material = 2130837512;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837513;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837528;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837531;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837532;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837533;
    public static final int abc_item_background_holo_dark = 2130837542;
    public static final int abc_item_background_holo_light = 2130837543;
    public static final int abc_list_divider_mtrl_alpha = 2130837544;
    public static final int abc_list_focused_holo = 2130837545;
    public static final int abc_list_longpressed_holo = 2130837546;
    public static final int abc_list_pressed_holo_dark = 2130837547;
    public static final int abc_list_pressed_holo_light = 2130837548;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837549;
    public static final int abc_list_selector_background_transition_holo_light = 2130837550;
    public static final int abc_list_selector_disabled_holo_dark = 2130837551;
    public static final int abc_list_selector_disabled_holo_light = 2130837552;
    public static final int abc_list_selector_holo_dark = 2130837553;
    public static final int abc_list_selector_holo_light = 2130837554;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837555;
    public static final int abc_popup_background_mtrl_mult = 2130837556;
    public static final int abc_spinner_mtrl_am_alpha = 2130837568;
    public static final int abc_switch_thumb_material = 2130837570;
    public static final int abc_switch_track_mtrl_alpha = 2130837571;
    public static final int abc_tab_indicator_material = 2130837572;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837573;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837581;
    public static final int abc_textfield_default_mtrl_alpha = 2130837582;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837583;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837584;
    public static final int abc_textfield_search_material = 2130837585;
    /**
     * accept_btn (2130837587) and reject_btn (0x7f0205de) hold unrelated values although the names
     * pair up.
     */
    public static final int accept_btn = 2130837587;
    public static final int ad_bg = 2130837588;
    public static final int againone = 2130837591;
    public static final int ali_feedback_common_back_btn_bg = 2130837592;
    public static final int ali_feedback_common_back_btn_normal = 2130837593;
    public static final int ali_feedback_common_back_btn_pressed = 2130837594;
    public static final int ali_feedback_commont_title_btn_text = 2130837595;
    public static final int ali_feedback_ic_element_noresult = 2130837596;
    public static final int ali_feedback_icon_back_white = 2130837597;
    public static final int ali_feedback_icon_more = 2130837598;
    public static final int ali_feedback_icon_redpoint = 2130837599;
    public static final int ali_feedback_popup_bg = 2130837600;
    public static final int ali_feedback_progress_bar_states = 2130837601;
    public static final int ali_feedback_pub_btn_white_nor = 2130837602;
    public static final int arrow = 2130837606;
    public static final int backback = 2130837609;
    public static final int bg_bottom_custom_dialog = 2130837614;
    public static final int bg_round_btn = 2130837627;
    public static final int bg_title_custom_dialog = 2130837631;
    public static final int black_release = 2130837637;
    public static final int bnt_chat_dismiss_context = 2130837638;
    /**
     * Shares stems with Strings.brow_*_cn, but these are separate drawable values; not every stem
     * has an _ui variant (brow_dx, brow_gz and brow_lw have none here).
     */
    public static final int brow_bs = 2130837639;
    public static final int brow_bs_ui = 2130837640;
    public static final int brow_dx = 2130837641;
    public static final int brow_fd = 2130837642;
    public static final int brow_fd_ui = 2130837643;
    public static final int brow_fn = 2130837644;
    public static final int brow_fn_ui = 2130837645;
    public static final int brow_gx = 2130837646;
    public static final int brow_gx_ui = 2130837647;
    public static final int brow_gz = 2130837648;
    public static final int brow_lh = 2130837649;
    public static final int brow_lh_ui = 2130837650;
    public static final int brow_lw = 2130837651;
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
        /**
         * chatfrom_bg and chatto_bg are adjacent (2130837752 and 2130837753).
         */
        public static final int chatfrom_bg = 2130837752;
        public static final int chatto_bg = 2130837753;
        /**
         * The five checkbox_ entries hold 2130837754 to 2130837758 in name order, so checked and
         * unchecked are not simply one apart.
         */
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
         * df1 to df3 take 2130837789 to 2130837791.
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
         * The duiahb names sort as text, so the numbers in the names do not follow the values.
         * duiahb1 is 2130837905 and duiahb10 is 2130837906, and duiahb2 (2130837916) is one above
         * duiahb19 (2130837915).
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
         * The zero-padded emoji_ names sort in numeric order, so the 104 entries take adjacent
         * values and emoji_N equals 2130837973 + N. For example emoji_050 is 2130837973 + 50 =
         * 2130838023.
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
        /**
         * emoji_104 is 2130837973 + 104 = 2130838077, the last of the emoji_ run; emotion_bz
         * follows at 2130838078.
         */
        public static final int emoji_104 = 2130838077;
        /**
         * The eighteen emotion_ drawables take 2130838078 to 2130838095 without a gap. They are
         * separate values from the emotion_*_cn strings in Strings.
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
         * The exam-time shape drawables interleave with the static block. downline 2130838225,
         * ncorners_bg 2130838226, white 2130838227, then whitebutton 2130838228 (assigned below),
         * whitehollow 2130838229, sidebar_background 2130838230 (assigned below) and voip_toast_bg
         * 2130838231.
         */
        public static final int kjb_exam_time_select_shape_round_downline = 2130838225;
        public static final int kjb_exam_time_select_shape_round_ncorners_bg = 2130838226;
        public static final int kjb_exam_time_select_shape_round_white = 2130838227;
        public static final int kjb_exam_time_select_shape_round_whitehollow = 2130838229;
        public static final int kjb_exam_time_select_voip_toast_bg = 2130838231;
        /**
         * The kjb_exe_ drawables are not adjacent: kjb_exe_app_logo_share is 2130838236 and
         * kjb_exe_kjb_share_ic is 2130838238.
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
         * The kjb_lib_ drawables run from 2130838283 without a break into the hex section:
         * kjb_lib_qq is 2130838327 and kjb_lib_radio_bt_light1 is 0x7f020338 = 2130838328.
         */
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
        /**
         * 2130838327 - 2130837504 = 823 = 0x337, so this is 0x7f020337, the last decimal literal
         * before the hex section.
         */
        public static final int kjb_lib_qq = 2130838327;

        /**
         * 0x7f020338 = 2130837504 + 824 = 2130838328, exactly one above kjb_lib_qq; only the
         * notation changes here.
         */
        public static final int kjb_lib_radio_bt_light1 = 0x7f020338;
        public static final int kjb_lib_sele_edit = 0x7f020339;
        public static final int kjb_lib_sele_kjb_checkbox = 0x7f02033a;
        public static final int kjb_lib_sele_kjb_home_title_kjcjzc = 0x7f02033b;
        public static final int kjb_lib_sele_kjb_home_title_kjcyzg = 0x7f02033c;
        public static final int kjb_lib_sele_kjb_home_title_kjzc = 0x7f02033d;
        public static final int kjb_lib_sele_kjb_home_title_kjzjzc = 0x7f02033e;
        public static final int kjb_lib_sele_kjb_home_title_zckjs = 0x7f02033f;
        public static final int kjb_lib_selector_title_bar = 0x7f020340;
        public static final int kjb_lib_selector_white_gray = 0x7f020341;
        public static final int kjb_lib_send_topic_bt_fabu = 0x7f020342;
        public static final int kjb_lib_send_topic_bt_shaizheng = 0x7f020343;
        public static final int kjb_lib_send_topic_bt_share = 0x7f020344;
        public static final int kjb_lib_send_topic_bt_submit = 0x7f020345;
        public static final int kjb_lib_send_topic_bt_tucao = 0x7f020346;
        public static final int kjb_lib_shape_caijing_fagui = 0x7f020347;
        public static final int kjb_lib_shape_chuji_kuaiji_shiwu = 0x7f020348;
        public static final int kjb_lib_shape_fenxiang = 0x7f020349;
        public static final int kjb_lib_shape_home_work = 0x7f02034a;
        public static final int kjb_lib_shape_huodong = 0x7f02034b;
        public static final int kjb_lib_shape_kaiti_ziliao = 0x7f02034c;
        public static final int kjb_lib_shape_kuaiji_diansuanhua = 0x7f02034d;
        public static final int kjb_lib_shape_kuaiji_jichu = 0x7f02034e;
        public static final int kjb_lib_shape_kuaiji_shicao_ziliao = 0x7f02034f;
        public static final int kjb_lib_shape_kuaiji_zixun = 0x7f020350;
        public static final int kjb_lib_shape_line = 0x7f020351;
        public static final int kjb_lib_shape_meiri_zuozhang = 0x7f020352;
        public static final int kjb_lib_shape_new_caishui = 0x7f020353;
        public static final int kjb_lib_shape_qiuzu = 0x7f020354;
        public static final int kjb_lib_shape_round_blue1 = 0x7f020355;
        public static final int kjb_lib_shape_round_gray = 0x7f020356;
        public static final int kjb_lib_shape_round_purple = 0x7f020357;
        public static final int kjb_lib_shape_round_red = 0x7f020358;
        public static final int kjb_lib_shape_round_red2 = 0x7f020359;
        public static final int kjb_lib_shape_round_small_red = 0x7f02035a;
        public static final int kjb_lib_shape_round_zhenti = 0x7f02035b;
        public static final int kjb_lib_shape_shaizheng = 0x7f02035c;
        public static final int kjb_lib_shape_tucao = 0x7f02035d;
        public static final int kjb_lib_shape_zhrenti_huiyi = 0x7f02035e;
        public static final int kjb_lib_sift = 0x7f02035f;
        public static final int kjb_lib_speek_play = 0x7f020360;
        public static final int kjb_lib_speek_stop = 0x7f020361;
        public static final int kjb_lib_speek_v_a = 0x7f020362;
        public static final int kjb_lib_speekt_v_a = 0x7f020363;
        public static final int kjb_lib_ssx_bg_progress = 0x7f020364;
        /**
         * The eight kjb_lib_toast_actionsheet_ entries hold 0x7f020365 to 0x7f02036c, normal and
         * pressed alternating for bottom, middle, single and top.
         */
        public static final int kjb_lib_toast_actionsheet_bottom_normal = 0x7f020365;
        public static final int kjb_lib_toast_actionsheet_bottom_pressed = 0x7f020366;
        public static final int kjb_lib_toast_actionsheet_middle_normal = 0x7f020367;
        public static final int kjb_lib_toast_actionsheet_middle_pressed = 0x7f020368;
        public static final int kjb_lib_toast_actionsheet_single_normal = 0x7f020369;
        public static final int kjb_lib_toast_actionsheet_single_pressed = 0x7f02036a;
        public static final int kjb_lib_toast_actionsheet_top_normal = 0x7f02036b;
        public static final int kjb_lib_toast_actionsheet_top_pressed = 0x7f02036c;
        public static final int kjb_lib_user = 0x7f02036d;
        public static final int kjb_lib_video_back_imgv = 0x7f02036e;
        /**
         * kjb_lib_voipic1_v_1 to kjb_lib_voipic7_v_1 take 0x7f02036f to 0x7f020375, so voipicN
         * equals 0x7f02036e + N.
         */
        public static final int kjb_lib_voipic1_v_1 = 0x7f02036f;
        public static final int kjb_lib_voipic2_v_1 = 0x7f020370;
        public static final int kjb_lib_voipic3_v_1 = 0x7f020371;
        public static final int kjb_lib_voipic4_v_1 = 0x7f020372;
        public static final int kjb_lib_voipic5_v_1 = 0x7f020373;
        public static final int kjb_lib_voipic6_v_1 = 0x7f020374;
        public static final int kjb_lib_voipic7_v_1 = 0x7f020375;
        public static final int kjb_lib_xlistview_arrow = 0x7f020376;
        public static final int kjb_lib_yyts_v_a = 0x7f020377;
        public static final int kouone = 0x7f02037d;
        public static final int koutwo = 0x7f02037e;
        public static final int kuaifang1 = 0x7f02037f;
        public static final int kuaifang125 = 0x7f020380;
        public static final int kuaifang15 = 0x7f020381;
        public static final int kuzao_kz = 0x7f020384;
        public static final int kuzao_kzxz = 0x7f020385;
        public static final int l2 = 0x7f020386;
        public static final int l22 = 0x7f020387;
        public static final int left_long = 0x7f02038a;
        public static final int left_short = 0x7f02038b;
        public static final int line1 = 0x7f02038d;
        public static final int line2 = 0x7f02038e;
        public static final int line3 = 0x7f02038f;
        public static final int line_diviver = 0x7f020390;
        public static final int list_item_selector = 0x7f020391;
        public static final int list_selector = 0x7f020393;
        /**
         * The living_ drawables run from 0x7f0203a6 to 0x7f0203bb, then skip to
         * living_tip_zixunlaoshi at 0x7f0203bd.
         */
        public static final int living_bg_ask_teacher = 0x7f0203a6;
        public static final int living_bg_backask_bg = 0x7f0203a7;
        public static final int living_bg_backask_bound = 0x7f0203a8;
        public static final int living_btn_back_seletor = 0x7f0203a9;
        public static final int living_btn_baoka_selector = 0x7f0203aa;
        public static final int living_btn_full_seletor = 0x7f0203ab;
        public static final int living_btn_ppt_seletor = 0x7f0203ac;
        public static final int living_btn_qq_seletor = 0x7f0203ad;
        public static final int living_btn_teacher_seletor = 0x7f0203ae;
        public static final int living_btn_unfull_seletor = 0x7f0203af;
        public static final int living_btn_video_seletor = 0x7f0203b0;
        public static final int living_duialoading = 0x7f0203b1;
        public static final int living_hongbao = 0x7f0203b2;
        public static final int living_hongbao_close = 0x7f0203b3;
        public static final int living_icon_baoka = 0x7f0203b4;
        public static final int living_icon_baoka_gray = 0x7f0203b5;
        public static final int living_icon_recomment_play = 0x7f0203b6;
        public static final int living_icon_record_tuijian_cishu_play = 0x7f0203b7;
        public static final int living_item_recommend_cover = 0x7f0203b8;
        public static final int living_pic_cast_end_tip = 0x7f0203b9;
        public static final int living_pic_recomment_cover = 0x7f0203ba;
        public static final int living_shape_line = 0x7f0203bb;
        public static final int living_tip_zixunlaoshi = 0x7f0203bd;
        public static final int living_txtborder = 0x7f0203be;
        /**
         * ll0 to ll9 take 0x7f0203d2 to 0x7f0203db, so llN equals 0x7f0203d2 + N for these ten
         * single-digit names.
         */
        public static final int ll0 = 0x7f0203d2;
        public static final int ll1 = 0x7f0203d3;
        public static final int ll2 = 0x7f0203d4;
        public static final int ll3 = 0x7f0203d5;
        public static final int ll4 = 0x7f0203d6;
        public static final int ll5 = 0x7f0203d7;
        public static final int ll6 = 0x7f0203d8;
        public static final int ll7 = 0x7f0203d9;
        public static final int ll8 = 0x7f0203da;
        public static final int ll9 = 0x7f0203db;
        public static final int loading2x = 0x7f0203e3;
        public static final int loading_progressbar = 0x7f0203eb;
        public static final int loading_x60 = 0x7f0203ec;
        public static final int loadingjj = 0x7f0203ee;
        /**
         * The logo names sort as text. logo1 is 0x7f0203f2, logo10 to logo17 follow at 0x7f0203f3
         * to 0x7f0203fa, and logo2 comes after them at 0x7f0203fb.
         */
        public static final int logo1 = 0x7f0203f2;
        public static final int logo10 = 0x7f0203f3;
        public static final int logo11 = 0x7f0203f4;
        public static final int logo12 = 0x7f0203f5;
        public static final int logo13 = 0x7f0203f6;
        public static final int logo14 = 0x7f0203f7;
        public static final int logo15 = 0x7f0203f8;
        public static final int logo16 = 0x7f0203f9;
        public static final int logo17 = 0x7f0203fa;
        public static final int logo2 = 0x7f0203fb;
        public static final int logo3 = 0x7f0203fc;
        public static final int logo4 = 0x7f0203fd;
        public static final int logo5 = 0x7f0203fe;
        public static final int logo6 = 0x7f0203ff;
        public static final int logo7 = 0x7f020400;
        public static final int logo8 = 0x7f020401;
        public static final int logo9 = 0x7f020402;
        public static final int logo_qq = 0x7f020403;
        public static final int lvnps = 0x7f020404;
        public static final int message_short = 0x7f020407;
        public static final int mianfeishipin_fenxiang2x = 0x7f020408;
        public static final int more1 = 0x7f020427;
        public static final int more2 = 0x7f020428;
        public static final int moren = 0x7f020429;
        public static final int moreselector = 0x7f02042a;
        public static final int msgtx = 0x7f02042d;
        public static final int normal_pressed = 0x7f020431;
        public static final int normal_unpressed = 0x7f020432;
        public static final int nps_rounded_white = 0x7f020435;
        public static final int npsdanci_tiao3x = 0x7f020436;
        public static final int npsseekbarpb = 0x7f020437;
        public static final int npsseekbarpb_above = 0x7f020438;
        public static final int npsseekbarpb_red = 0x7f020439;
        public static final int npswordslearnpbape = 0x7f02043a;
        /**
         * The olqbank_ drawables are widely spaced, from 0x7f020449 to 0x7f0204fe, with no two
         * adjacent.
         */
        public static final int olqbank_answer_c2 = 0x7f020449;
        public static final int olqbank_answer_file = 0x7f02044b;
        public static final int olqbank_check = 0x7f020459;
        public static final int olqbank_jiandan_check = 0x7f020488;
        public static final int olqbank_kaodianbaogao = 0x7f02048f;
        public static final int olqbank_next1 = 0x7f02049f;
        public static final int olqbank_second_testing_thumb = 0x7f0204bd;
        public static final int olqbank_tiwen = 0x7f0204f4;
        public static final int olqbank_up1 = 0x7f0204fe;
        public static final int online_update_notification_progress_bg = 0x7f020523;
        public static final int outlinebofang = 0x7f020528;
        public static final int outlineyibofang = 0x7f020529;
        public static final int over = 0x7f02052a;
        public static final int pb_backgroundsdk = 0x7f02052b;
        public static final int pic_icon = 0x7f02053e;
        public static final int plant = 0x7f020540;
        public static final int pop_right_bg = 0x7f020547;
        public static final int pro_grey = 0x7f02054c;
        /**
         * progress_flower is 0x7f02054e and progress_flower_1 to _8 take 0x7f02054f to 0x7f020556,
         * so _N equals 0x7f02054e + N. progress_hand follows the same pattern from 0x7f020558.
         */
        public static final int progress_flower = 0x7f02054e;
        public static final int progress_flower_1 = 0x7f02054f;
        public static final int progress_flower_2 = 0x7f020550;
        public static final int progress_flower_3 = 0x7f020551;
        public static final int progress_flower_4 = 0x7f020552;
        public static final int progress_flower_5 = 0x7f020553;
        public static final int progress_flower_6 = 0x7f020554;
        public static final int progress_flower_7 = 0x7f020555;
        public static final int progress_flower_8 = 0x7f020556;
        public static final int progress_flowersdk = 0x7f020557;
        public static final int progress_hand = 0x7f020558;
        public static final int progress_hand_1 = 0x7f020559;
        public static final int progress_hand_2 = 0x7f02055a;
        public static final int progress_hand_3 = 0x7f02055b;
        public static final int progress_hand_4 = 0x7f02055c;
        public static final int progress_hand_5 = 0x7f02055d;
        public static final int progress_hand_6 = 0x7f02055e;
        public static final int progress_hand_7 = 0x7f02055f;
        public static final int progress_hand_8 = 0x7f020560;
        public static final int progressbar_thum_drawable = 0x7f020565;
        public static final int qbank_answer_answer_card = 0x7f020568;
        /**
         * The qianbi names sort as text. qianbi1 is 0x7f020597, qianbi10 to qianbi19 are
         * 0x7f020598 to 0x7f0205a1, and qianbi2 is 0x7f0205a2. ViewIds.qianbi1 (2131756190) is a
         * different number.
         */
        public static final int qianbi1 = 0x7f020597;
        public static final int qianbi10 = 0x7f020598;
        public static final int qianbi11 = 0x7f020599;
        public static final int qianbi12 = 0x7f02059a;
        public static final int qianbi13 = 0x7f02059b;
        public static final int qianbi14 = 0x7f02059c;
        public static final int qianbi15 = 0x7f02059d;
        public static final int qianbi16 = 0x7f02059e;
        public static final int qianbi17 = 0x7f02059f;
        public static final int qianbi18 = 0x7f0205a0;
        public static final int qianbi19 = 0x7f0205a1;
        public static final int qianbi2 = 0x7f0205a2;
        public static final int qianbi20 = 0x7f0205a3;
        public static final int qianbi21 = 0x7f0205a4;
        public static final int qianbi22 = 0x7f0205a5;
        public static final int qianbi23 = 0x7f0205a6;
        public static final int qianbi24 = 0x7f0205a7;
        public static final int qianbi25 = 0x7f0205a8;
        public static final int qianbi3 = 0x7f0205a9;
        public static final int qianbi4 = 0x7f0205aa;
        public static final int qianbi5 = 0x7f0205ab;
        public static final int qianbi6 = 0x7f0205ac;
        public static final int qianbi7 = 0x7f0205ad;
        public static final int qianbi8 = 0x7f0205ae;
        public static final int qianbi9 = 0x7f0205af;
        public static final int qx = 0x7f0205b9;
        public static final int qy = 0x7f0205ba;
        public static final int qz = 0x7f0205bb;
        /**
         * The radio_ drawables take 0x7f0205bc to 0x7f0205c9 without a break, with the radio_res_
         * and radio_clear_ selectors between checked and unchecked.
         */
        public static final int radio_checked = 0x7f0205bc;
        public static final int radio_checked_gray = 0x7f0205bd;
        public static final int radio_clear_good_seletor = 0x7f0205be;
        public static final int radio_clear_less_seletor = 0x7f0205bf;
        public static final int radio_clear_middle_seletor = 0x7f0205c0;
        public static final int radio_res_fun = 0x7f0205c1;
        public static final int radio_res_kz = 0x7f0205c2;
        public static final int radio_res_middle_seletor = 0x7f0205c3;
        public static final int radio_res_nomal = 0x7f0205c4;
        public static final int radio_res_very_seletor = 0x7f0205c5;
        public static final int radio_res_zan_seletor = 0x7f0205c6;
        public static final int radio_unchecked = 0x7f0205c7;
        public static final int radio_unchecked_gray = 0x7f0205c8;
        public static final int radiobutton = 0x7f0205c9;
        /**
         * ratingbar1 to ratingbar5 take 0x7f0205ca to 0x7f0205ce. They are separate from the
         * ViewIds comment_ratingbar values.
         */
        public static final int ratingbar1 = 0x7f0205ca;
        public static final int ratingbar2 = 0x7f0205cb;
        public static final int ratingbar3 = 0x7f0205cc;
        public static final int ratingbar4 = 0x7f0205cd;
        public static final int ratingbar5 = 0x7f0205ce;
        public static final int rdian2 = 0x7f0205d0;
        /**
         * record1 to record3 and recordselector hold 0x7f0205d8 to 0x7f0205db.
         */
        public static final int record1 = 0x7f0205d8;
        public static final int record2 = 0x7f0205d9;
        public static final int record3 = 0x7f0205da;
        public static final int recordselector = 0x7f0205db;
        public static final int rednps = 0x7f0205dd;
        public static final int reject_btn = 0x7f0205de;
        public static final int richpush_btn_selector = 0x7f0205e3;
        public static final int right_long = 0x7f0205e4;
        public static final int right_short = 0x7f0205e5;
        public static final int robot_icon_normal = 0x7f0205e6;
        public static final int robot_icon_pressed = 0x7f0205e7;
        public static final int robot_selector = 0x7f0205e8;
        public static final int rounded_white = 0x7f0205eb;
        public static final int rt = 0x7f0205ec;
        public static final int rtt = 0x7f0205ed;
        public static final int satisfied_pressed = 0x7f0205ee;
        public static final int satisfied_unpressed = 0x7f0205ef;
        public static final int sdk_list_item = 0x7f0205f0;
        public static final int sdk_pj_item_select = 0x7f0205f1;
        public static final int sdk_pj_item_un = 0x7f0205f2;
        public static final int sdk_title = 0x7f0205f3;
        public static final int seekbar_anim = 0x7f0205f4;
        public static final int seekbar_thumb_anim = 0x7f0205f5;
        public static final int selectbutonzhibo = 0x7f0205f6;
        public static final int selector_chat_select_self_switch = 0x7f0205f8;
        public static final int selector_chat_select_switch = 0x7f0205f9;
        public static final int selector_checkbox = 0x7f0205fa;
        public static final int selector_ly_pop = 0x7f0205fb;
        public static final int selector_radio = 0x7f020603;
        public static final int selector_vote_btn_commit = 0x7f020606;
        public static final int selector_vote_select_switch = 0x7f020607;
        public static final int selfname_back = 0x7f020609;
        public static final int send_bt = 0x7f02060a;
        public static final int sendbutton = 0x7f02060e;
        public static final int shape_online_update_background = 0x7f020618;
        public static final int shape_rectangle = 0x7f020619;
        public static final int shape_rectangle_white = 0x7f02061c;
        public static final int shape_submit_apply_blue = 0x7f020622;
        public static final int shapexiaoneng = 0x7f020623;
        public static final int shufengexian = 0x7f02062c;
        public static final int sl = 0x7f02062f;
        public static final int solid_divider_ccc = 0x7f02063c;
        public static final int solid_divider_fff = 0x7f02063d;
        public static final int squ_friends_sends_pictures_no = 0x7f02063e;
        public static final int sr = 0x7f02063f;
        public static final int ssdk_auth_title_back = 0x7f020640;
        public static final int ssdk_back_arr = 0x7f020641;
        public static final int ssdk_logo = 0x7f020642;
        /**
         * The ssdk_oks_classic_ drawables start at 0x7f020643 and are adjacent in name order as
         * far as ssdk_oks_classic_platform_cell_back at 0x7f02065b.
         */
        public static final int ssdk_oks_classic_alipay = 0x7f020643;
        public static final int ssdk_oks_classic_bluetooth = 0x7f020644;
        public static final int ssdk_oks_classic_check_checked = 0x7f020645;
        public static final int ssdk_oks_classic_check_default = 0x7f020646;
        public static final int ssdk_oks_classic_douban = 0x7f020647;
        public static final int ssdk_oks_classic_dropbox = 0x7f020648;
        public static final int ssdk_oks_classic_email = 0x7f020649;
        public static final int ssdk_oks_classic_evernote = 0x7f02064a;
        public static final int ssdk_oks_classic_facebook = 0x7f02064b;
        public static final int ssdk_oks_classic_facebookmessenger = 0x7f02064c;
        public static final int ssdk_oks_classic_flickr = 0x7f02064d;
        public static final int ssdk_oks_classic_foursquare = 0x7f02064e;
        public static final int ssdk_oks_classic_googleplus = 0x7f02064f;
        public static final int ssdk_oks_classic_instagram = 0x7f020650;
        public static final int ssdk_oks_classic_instapaper = 0x7f020651;
        public static final int ssdk_oks_classic_kaixin = 0x7f020652;
        public static final int ssdk_oks_classic_kakaostory = 0x7f020653;
        public static final int ssdk_oks_classic_kakaotalk = 0x7f020654;
        public static final int ssdk_oks_classic_laiwang = 0x7f020655;
        public static final int ssdk_oks_classic_laiwangmoments = 0x7f020656;
        public static final int ssdk_oks_classic_line = 0x7f020657;
        public static final int ssdk_oks_classic_linkedin = 0x7f020658;
        public static final int ssdk_oks_classic_mingdao = 0x7f020659;
        public static final int ssdk_oks_classic_pinterest = 0x7f02065a;
        public static final int ssdk_oks_classic_platform_cell_back = 0x7f02065b;
        /**
         * Declared in name order but far higher in value: 0x7f0207ad = 2130837504 + 1965 =
         * 2130839469, and the _sel entry below is 2130839470. Together with zhibo_selector_line
         * (2130839471) they hold three adjacent values.
         */
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f0207ad;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f0207ae;
        /**
         * After the two high entries, ssdk_oks_classic_pocket resumes the low run at 0x7f02065c,
         * one above platform_cell_back.
         */
        public static final int ssdk_oks_classic_pocket = 0x7f02065c;
        public static final int ssdk_oks_classic_progressbar = 0x7f02065d;
        public static final int ssdk_oks_classic_qq = 0x7f02065e;
        public static final int ssdk_oks_classic_qzone = 0x7f02065f;
        public static final int ssdk_oks_classic_renren = 0x7f020660;
        public static final int ssdk_oks_classic_shortmessage = 0x7f020661;
        public static final int ssdk_oks_classic_sinaweibo = 0x7f020662;
        public static final int ssdk_oks_classic_tencentweibo = 0x7f020663;
        public static final int ssdk_oks_classic_tumblr = 0x7f020664;
        public static final int ssdk_oks_classic_twitter = 0x7f020665;
        public static final int ssdk_oks_classic_vkontakte = 0x7f020666;
        public static final int ssdk_oks_classic_wechat = 0x7f020667;
        public static final int ssdk_oks_classic_wechatfavorite = 0x7f020668;
        public static final int ssdk_oks_classic_wechatmoments = 0x7f020669;
        public static final int ssdk_oks_classic_whatsapp = 0x7f02066a;
        public static final int ssdk_oks_classic_yixin = 0x7f02066b;
        public static final int ssdk_oks_classic_yixinmoments = 0x7f02066c;
        public static final int ssdk_oks_classic_youdao = 0x7f02066d;
        public static final int ssdk_oks_ptr_ptr = 0x7f02066e;
        public static final int ssdk_title_div = 0x7f02066f;
        public static final int ssx_back_seletor = 0x7f020678;
        public static final int ssx_bg_progress = 0x7f020679;
        public static final int ssx_btn_blue = 0x7f02067a;
        public static final int ssx_ddclose = 0x7f02067c;
        public static final int ssx_topreturn = 0x7f020693;
        public static final int ssx_video = 0x7f020695;
        public static final int ssx_web_nonet = 0x7f020696;
        public static final int ssx_web_teacher_normal = 0x7f020697;
        public static final int ssx_web_teacher_pressed = 0x7f020698;
        public static final int submit_bg = 0x7f0206a3;
        public static final int submit_valuation01 = 0x7f0206a4;
        public static final int submit_valuation02 = 0x7f0206a5;
        public static final int summary = 0x7f0206a6;
        public static final int switchto = 0x7f0206a8;
        public static final int sy = 0x7f0206a9;
        public static final int sy1 = 0x7f0206aa;
        public static final int sy2 = 0x7f0206ab;
        public static final int sy3 = 0x7f0206ac;
        public static final int sy4 = 0x7f0206ad;
        public static final int sy5 = 0x7f0206ae;
        public static final int sy6 = 0x7f0206af;
        public static final int sy7 = 0x7f0206b0;
        public static final int system_shape = 0x7f0206b1;
        public static final int tccnps = 0x7f0206b2;
        public static final int tccopynps = 0x7f0206b3;
        public static final int tcnps = 0x7f0206b4;
        public static final int time_show = 0x7f0206b9;
        public static final int title = 0x7f0206ba;
        public static final int toast = 0x7f0206bc;
        public static final int toast_style = 0x7f0206bd;
        public static final int txt_white = 0x7f0206c5;
        public static final int tybnps = 0x7f0206c6;
        public static final int tycnps = 0x7f0206c7;
        public static final int tydnps = 0x7f0206c8;
        public static final int tynps = 0x7f0206c9;
        /**
         * The pressed and unpressed pairs for the satisfaction faces each take two adjacent
         * values, for example unsatisfied at 0x7f0206ca and 0x7f0206cb.
         */
        public static final int unsatisfied_pressed = 0x7f0206ca;
        public static final int unsatisfied_unpressed = 0x7f0206cb;
        public static final int upfalse = 0x7f0206cc;
        public static final int user_fragment_list_bg = 0x7f0206cd;
        public static final int valu_bg = 0x7f0206d6;
        public static final int valu_left = 0x7f0206d7;
        public static final int valu_right = 0x7f0206d8;
        public static final int valuation = 0x7f0206d9;
        public static final int valuation2 = 0x7f0206da;
        public static final int valuation_pressed_style = 0x7f0206db;
        public static final int valuation_unpress = 0x7f0206dc;
        public static final int valuationshape = 0x7f0206dd;
        public static final int valution = 0x7f0206de;
        public static final int valution2 = 0x7f0206df;
        public static final int verysatisfied_pressed = 0x7f0206e0;
        public static final int verysatisfied_unpressed = 0x7f0206e1;
        public static final int veryunsatisfied_pressed = 0x7f0206e2;
        public static final int veryunsatisfied_unpressed = 0x7f0206e3;
        /**
         * The video_ drawables are adjacent only in stretches. video_down is 0x7f0206ec and
         * video_fanhui is 0x7f0206ee.
         */
        public static final int video_adddownload = 0x7f0206e4;
        public static final int video_againone = 0x7f0206e5;
        public static final int video_ask_content_imgv = 0x7f0206e6;
        public static final int video_bofang2x = 0x7f0206ea;
        public static final int video_down = 0x7f0206ec;
        public static final int video_down_pause = 0x7f0206ed;
        public static final int video_fanhui = 0x7f0206ee;
        public static final int video_fullscreen_normal = 0x7f0206ef;
        public static final int video_kjssx_video_direction = 0x7f0206f1;
        public static final int video_narrow_normal = 0x7f0206f3;
        public static final int video_no_video_cache = 0x7f0206f4;
        public static final int video_pic_text_v_1 = 0x7f0206f5;
        public static final int video_player_bg = 0x7f0206f6;
        public static final int video_player_btn_download_already = 0x7f0206f7;
        public static final int video_player_btn_download_already_m = 0x7f0206f8;
        public static final int video_player_btn_download_normal = 0x7f0206f9;
        public static final int video_player_btn_share_normal = 0x7f0206fa;
        public static final int video_player_landscape_screen_off_normal = 0x7f0206fb;
        public static final int video_player_landscape_screen_on_noraml = 0x7f0206fc;
        public static final int video_player_pause = 0x7f0206fd;
        public static final int video_player_play = 0x7f0206fe;
        public static final int video_player_settings_bright_thumb = 0x7f0206ff;
        public static final int video_pro_green = 0x7f020702;
        /**
         * 0x7f020703 = 2130837504 + 1795 = 2130839299. The decimal literals that resume after the
         * two blank finals start at 2130839301.
         */
        public static final int video_quanxuan = 0x7f020703;
        /**
         * Both blank finals get their values in the static block at the end of this class. They
         * fill slots among the kjb_exam_time_select_shape_round_ literals, not near the video
         * entries they are declared beside.
         */
        public static final int kjb_exam_time_select_shape_round_whitebutton;
        public static final int kjb_exam_time_select_sidebar_background;
        /**
         * 2130839301 = 0x7f020705; from here the class uses decimal again.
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
        /**
         * The xnemoji names sort as text. xnemoji_1 is 2130839396, xnemoji_10 to xnemoji_19 are
         * 2130839397 to 2130839406, and xnemoji_2 is 2130839407.
         */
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
        /**
         * The zhibo_list_ entries take 2130839447 to 2130839451 without a gap.
         */
        public static final int zhibo_list_record = 2130839447;
        public static final int zhibo_list_shuxian02 = 2130839448;
        public static final int zhibo_list_weiyuyue = 2130839449;
        public static final int zhibo_list_yuandianxiao1 = 2130839450;
        public static final int zhibo_list_zhibozhongnow = 2130839451;
        public static final int zhibo_selector_line = 2130839471;
        /**
         * Declared last but lower than zhibo_selector_line: 2130839452 = 0x7f02079c, whereas
         * zhibo_selector_line is 2130839471 = 0x7f0207af.
         */
        public static final int zhibokeshijian = 2130839452;

        static {
            // 2130838228 - 2130837504 = 724 = 0x2d4, so whitebutton is 0x7f0202d4, one above
            // kjb_exam_time_select_shape_round_white (2130838227). sidebar_background on the next
            // line is 2130838230, one above whitehollow.
            kjb_exam_time_select_shape_round_whitebutton = 2130838228;
            kjb_exam_time_select_sidebar_background = 2130838230;
        }
  }

  /**
   * Declared in name order, which does not follow the values. The first two entries are 2131690145
   * and 2131690146 and the third is 2131689473. Four fields without an initializer get their
   * values in the static block at the end.
   */
  public static final class Color2 {
        /**
         * 2131690145 - 2131689472 = 673 = 0x2a1, so this is 0x7f0f02a1, far above the 0x7f0f0001
         * of abc_input_method_navigation_guard two lines down.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 2131690145;
        public static final int abc_background_cache_hint_selector_material_light = 2131690146;
        /**
         * 2131689473 = 2130706432 + 983040 + 1 = 0x7f0f0001.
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
        /**
         * The ali_feedback_ colors take 2131689480 to 2131689488 without a gap.
         */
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
        /**
         * The chat_ colors run from 2131689523 to 2131689538 without a gap, sixteen names and
         * sixteen values.
         */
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
         * The colorN names are sparse: color10 is 2131689553, color12 2131689554 and color14
         * 2131689556, so the number in a name is not an offset.
         */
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
        /**
         * color_555, color_888 and color_f0f0f0 are names only. These fields hold ids such as
         * 2131689585, not the color values their names spell.
         */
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
         * colorziti (2131690163) is out of step with its neighbours, which sit near 2131689597,
         * while the name still sorts between them.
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
         * Blank final; the static block assigns 2131689678, one above kjb_below_conner_bt_02
         * (2131689677) and one below kjb_exam_time_select_crtynameletter (2131689679).
         */
        public static final int kjb_exam_time_select_bar_background;
        /**
         * The exam-time colors crtynameletter through text6 take 2131689679 to 2131689683; touming
         * is then assigned 2131689684 in the static block.
         */
        public static final int kjb_exam_time_select_crtynameletter = 2131689679;
        public static final int kjb_exam_time_select_examtimeTitle = 2131689680;
        public static final int kjb_exam_time_select_line = 2131689681;
        public static final int kjb_exam_time_select_line2 = 2131689682;
        public static final int kjb_exam_time_select_text6 = 2131689683;
        /**
         * Blank final assigned 2131689684 at class initialization, one above
         * kjb_exam_time_select_text6.
         */
        public static final int kjb_exam_time_select_touming;
        public static final int kjb_exe_green_l = 2131689689;
        public static final int kjb_exe_submit_after_bg = 2131689690;
        public static final int kjb_exe_yello_l = 2131689691;
        public static final int kjb_exe_yellow_llll = 2131689692;
        public static final int kjb_exe_yueguo_huoban = 2131689693;
        /**
         * The kjb_lib_ colors run from 2131689696 to 2131689752, with kjb_lib_ic_vip and
         * kjb_lib_text2 filled in by the static block.
         */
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
         * Blank final assigned 2131689716, between kjb_lib_home_sliding_tv_sele (2131689715) and
         * kjb_lib_list_caijing_fagui_bg (2131689717). It is a different number from
         * Strings.kjb_lib_ic_vip.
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
        /**
         * kjb_lib_text1 is 2131689743 and kjb_lib_text10 is 2131689744, because the names sort as
         * text; kjb_lib_text2 comes next at 2131689745.
         */
        public static final int kjb_lib_text1 = 2131689743;
        public static final int kjb_lib_text10 = 2131689744;
        /**
         * Blank final assigned 2131689745, between kjb_lib_text10 and kjb_lib_text3 (2131689746).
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
        /**
         * ripple_material_dark and _light are adjacent (2131689977 and 2131689978), as are most
         * dark and light pairs in this class.
         */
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
         * Color2.white (2131690093) is one of several white-named ids, alongside xn_white
         * (2131690134) and zhibo_white (2131690142), each a separate value.
         */
        public static final int white = 2131690093;
        /**
         * The xn_ colors run from 2131690095 to 2131690134, with one skip between xn_tips
         * (2131690127) and xn_transparent (2131690129).
         */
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
            // 2131689678 - 2131689472 = 206 = 0xce, so bar_background is 0x7f0f00ce. touming on
            // the next line is 0xd4, six higher.
            kjb_exam_time_select_bar_background = 2131689678;
            kjb_exam_time_select_touming = 2131689684;
            // 2131689716 - 2131689472 = 244 = 0xf4, giving 0x7f0f00f4.
            kjb_lib_ic_vip = 2131689716;
            // 2131689745 - 2131689472 = 273 = 0x111, giving 0x7f0f0111. With this line all four
            // blank finals of Color2 are assigned exactly once, as Java requires.
            kjb_lib_text2 = 2131689745;
        }
    }
}
