package duia.exem_time_select;

/**
 * Holds integer handles for Android resources, grouped by resource type. Every value must stay
 * unique within its group, because a lookup by id resolves to whichever resource owns that number,
 * so two names sharing one id would show the same text.
 */
public final class ResourceIds {
  /** String resource ids. */
  public static final class StringIds {
    /**
     * These fields are blank finals assigned in the static block below, so they are not
     * compile-time constants. Other classes read them at run time instead of copying the number
     * in. They cannot be used as switch case labels or annotation values.
     */
    public static final int ic_delete;
    public static final int kjb_exam_time_select_city_changchun;
    public static final int kjb_exam_time_select_city_honghe;
    public static final int kjb_exam_time_select_city_tunchang;
    public static final int kjb_exam_time_select_hot;

    public static final int kjb_exam_time_select_text_examination_info;
    public static final int kjb_exam_time_select_text_examination_time_select;
    public static final int kjb_exam_time_select_text_examination_time_web;
    public static final int kjb_exam_time_select_text_time;
    public static final int kjb_lib_ic_share_03;
    public static final int kjb_lib_no_net;
    public static final int kjb_lib_text_qiuzhu;
    public static final int kjb_self_app_name;
    static {
        // Each value follows the 0xPPTTEEEE layout used by Android resource ids. For example,
        // 2131296690 is 0x7F0901B2: package byte 0x7F, type byte 0x09, entry 0x01B2. Every value
        // in this class falls in the same 0x7F09 range, so a new id must also start with 0x7F09 to
        // point into the same table.
        ic_delete = 2131296690;
        kjb_exam_time_select_city_changchun = 2131296711;
        kjb_exam_time_select_city_honghe = 2131296712;
        kjb_exam_time_select_city_tunchang = 2131296713;
        kjb_exam_time_select_hot = 2131296715;

        kjb_exam_time_select_text_examination_info = 2131296717;
        kjb_exam_time_select_text_examination_time_select = 2131296718;
        kjb_exam_time_select_text_examination_time_web = 2131296719;
        kjb_exam_time_select_text_time = 2131296720;
        kjb_lib_ic_share_03 = 2131296862;
        kjb_lib_no_net = 2131296887;
        kjb_lib_text_qiuzhu = 2131296930;
        kjb_self_app_name = 2131296968;
    }

    /**
     * From here on each field has a constant initializer, so it is a compile-time constant. Any
     * class that reads it has the number copied into its own code. If one of these values changes,
     * every class that uses it must be recompiled, or it will keep the old number.
     */
    public static final int ssdk_foursquare = 2131296292;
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
     * The numbering jumps from the previous run to 2131297190, so these ids sit in a different
     * part of the table. They are not the next entries after the names above.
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
    /**
     * This value, 2131297181, is lower than the ssx ids just before it, so the fields are not
     * listed in numeric order. To check whether a number is already taken, search all the values
     * rather than relying on position.
     */
    public static final int  ssdk_instapager_login_html = 2131297181;
    public static final int ssdk_share_to_baidutieba = 2131297182;
    /**
     * These ids rise in step with the alphabetical order of their names, but with gaps, for
     * example 2131297249 followed by 2131297251. A number that falls in a gap may belong to a name
     * not listed in this class, so do not reuse it without checking.
     */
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
     * These two groups differ only in their x_tickheader_ and xlistview_ prefixes and have
     * separate ids. Code must use the group that matches its own list view, because the other
     * group's id points to a different string.
     */
    public static final int x_tickheader_listview_footer_hint_ready = 2131297406;
    public static final int x_tickheader_listview_header_hint_loading = 2131297407;
    public static final int x_tickheader_listview_header_hint_normal = 2131297408;
    public static final int x_tickheader_listview_header_hint_ready = 2131297409;
    public static final int x_tickheader_listview_header_last_time = 2131297410;
    public static final int xlistview_footer_hint_normal = 2131297412;
    public static final int xlistview_footer_hint_ready = 2131297413;
    public static final int xlistview_header_hint_loading = 2131297414;
    public static final int xlistview_header_hint_normal = 2131297415;
    public static final int xlistview_header_hint_ready = 2131297416;
    public static final int xlistview_header_last_time = 2131297417;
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
    public static final int zhibo_frag1 = 2131297552;
    public static final int zhibo_frag2 = 2131297553;
  }
}
