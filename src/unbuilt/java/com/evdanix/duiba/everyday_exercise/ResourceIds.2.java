package com.evdanix.duiba.everyday_exercise;

/**
 * Holder for integer constants only. The class is final and has no members besides the nested
 * group, so it is never instantiated or extended. Each constant with a literal initializer is a
 * compile-time constant, so code that reads it gets a copy of the value at its own compile time.
 * Changing a value here therefore has no effect on already-compiled callers until they are rebuilt
 * too.
 */
public final class ResourceIds {

    /**
     * String identifiers, listed in name order. Values mostly rise with the name but are not
     * contiguous. For example, 2131296972 is followed by 2131296980, and 2131297001 is followed by
     * 2131297004. New entries should not assume the next free number is one past the previous
     * line.
     */
    public static final class StringIds
    {
        /**
         * Every value in this group is distinct. Keep it that way: these constants may be used as
         * case labels, and a duplicate would fail to compile in a switch or silently map two names
         * to one entry in a lookup.
         */
        public static final int kjb_lib_text_cancel_collect = 2131296903;
        public static final int kjb_lib_text_cancel_collect_succsess = 2131296904;
        public static final int kjb_lib_text_category = 2131296905;
        public static final int kjb_lib_text_collect_succsess = 2131296906;
        public static final int kjb_lib_text_cotent_not_null = 2131296907;
        public static final int kjb_lib_text_dowloading_courseware = 2131296908;
        public static final int kjb_lib_text_download_fail = 2131296909;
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
        public static final int kjb_lib_textr_clear_all_reply = 2131296955;
        public static final int kjb_lib_textr_clear_all_reply_no = 2131296956;
        public static final int kjb_lib_textr_clear_all_reply_yes = 2131296957;
        public static final int kjb_lib_this_my_duia_zaoyu = 2131296958;
        public static final int kjb_lib_xlistview_footer_hint_normal = 2131296959;
        public static final int kjb_lib_xlistview_footer_hint_ready = 2131296960;
        public static final int kjb_lib_xlistview_header_hint_loading;
        public static final int kjb_lib_xlistview_header_hint_normal;
        public static final int kjb_lib_xlistview_header_hint_ready;
        public static final int kjb_lib_xlistview_header_last_time = 2131296964;
        public static final int kjb_lib_you_dont_collect_topic = 2131296965;
        public static final int kjb_lib_you_dont_send_topic = 2131296966;
        public static final int kjb_lib_zhentihuiyi = 2131296967;
        public static final int kjb_self_app_name;
        public static final int kjb_share_completed = 2131296969;
        public static final int kjb_share_failed = 2131296970;
        public static final int kjb_zhongyao_banner_share_des = 2131296971;
        public static final int kjb_zhongyao_banner_share_title = 2131296972;
        /**
         * Numbering resumes here after a gap of seven (2131296972 to 2131296980). The skipped
         * values belong to no name in this group.
         */
        public static final int liaotian_welcome = 2131296980;
        public static final int liaotian_welcometxt = 2131296981;
        public static final int liaotiankou = 2131296982;
        public static final int liaotiankou1 = 2131296983;
        public static final int liaotiankou1_img = 2131296984;
        public static final int liaotiankou1_sys = 2131296985;
        public static final int liaotiankou2 = 2131296986;
        public static final int liaotiankou2_img = 2131296987;
        public static final int live_pause = 2131296989;
        public static final int live_playing = 2131296990;
        public static final int living_res_all = 2131296993;
        public static final int living_res_none = 2131296994;
        public static final int living_res_success = 2131296995;
        public static final int living_res_yet = 2131296996;
        public static final int living_show_immediate = 2131296999;
        public static final int loading1 = 2131297000;
        public static final int loading2 = 2131297001;
        public static final int login = 2131297004;
        public static final int moren_img = 2131297012;
        public static final int multi_choice = 2131297013;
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
        public static final int nps_text1 = 2131297044;
        public static final int nps_text2 = 2131297045;
        public static final int nps_text3 = 2131297046;
        public static final int nps_text4 = 2131297047;
        public static final int online_app_name = 2131297060;
        public static final int progress_tip = 2131297077;
        public static final int qq_un_install = 2131297092;
        public static final int qq_version_old = 2131297093;
        public static final int query_self_tip = 2131297094;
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
         * Most ssdk_ entries come from a lower block, 2131296281 through 2131296361, that runs in
         * name order. That block sits below every kjb_ value, so alphabetical position here does
         * not imply numeric order.
         */
        public static final int ssdk_alipay = 2131296281;
        public static final int ssdk_alipay_client_inavailable = 2131296282;
        /**
         * The baidutieba entries and ssdk_instapager_login_html (2131297179 to 2131297182) come
         * from the upper block instead. They sit between ssx_ neighbours numerically even though
         * they are interleaved with the low-block ssdk_ names.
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
         * Part of the upper block, like the baidutieba entries above, so it breaks the ascending
         * run of the surrounding ssdk_share_to_ lines.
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
        public static final int ssdk_youdao = 2131296361;
        /**
         * The upper block continues here from ssdk_share_to_baidutieba (2131297182), skipping to
         * 2131297190.
         */
        public static final int ssx_no_net = 2131297190;
        public static final int ssx_xml_delete = 2131297201;
        public static final int ssx_xml_delete_cancle = 2131297202;
        public static final int ssx_xml_delete_content = 2131297203;
        public static final int ssx_xml_delete_delete = 2131297204;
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
        public static final int submit = 2131297249;
        public static final int sytsemmesg = 2131297251;
        public static final int text_wd = 2131297253;
        public static final int tip_ask = 2131297255;
        public static final int tip_feedback = 2131297256;
        public static final int tip_going = 2131297257;
        public static final int tip_goon = 2131297258;
        public static final int tip_leave_playing = 2131297259;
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
        public static final int vote_count = 2131297381;
        public static final int vote_deadline_tip = 2131297382;
        public static final int vote_have_commit = 2131297383;
        public static final int vote_not_exist = 2131297384;
        public static final int vote_please_dawan = 2131297385;
        public static final int vote_please_dawan_all = 2131297386;
        public static final int vote_qiangzhi_tip = 2131297387;
        public static final int vote_question_fenshu = 2131297388;
        public static final int vote_total_person_join = 2131297389;
        public static final int warn_weiyuyue = 2131297391;
        public static final int warn_yuyue = 2131297392;
        /**
         * The x_tickheader_ set has no footer_hint_normal entry, unlike the xlistview_ set below.
         * Code that selects between the two sets by the same key name will not find that one in
         * this set.
         */
        public static final int x_tickheader_listview_footer_hint_ready = 2131297406;
        public static final int x_tickheader_listview_header_hint_loading = 2131297407;
        public static final int x_tickheader_listview_header_hint_normal = 2131297408;
        public static final int x_tickheader_listview_header_hint_ready = 2131297409;
        public static final int x_tickheader_listview_header_last_time = 2131297410;
        /**
         * These xlistview_ names differ from the kjb_lib_xlistview_ entries above only by prefix.
         * The two sets have separate values, so the prefix decides which text is resolved.
         */
        public static final int xlistview_footer_hint_normal = 2131297412;
        public static final int xlistview_footer_hint_ready = 2131297413;
        public static final int xlistview_header_hint_loading = 2131297414;
        public static final int xlistview_header_hint_normal = 2131297415;
        public static final int xlistview_header_hint_ready = 2131297416;
        public static final int xlistview_header_last_time = 2131297417;
        /**
         * The xn_ entries form one run: 2131297418 through 2131297516 with no gaps. Inserting a
         * name in the middle would require renumbering every entry after it.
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
    }

}
