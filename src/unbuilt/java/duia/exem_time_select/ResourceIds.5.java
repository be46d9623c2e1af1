package duia.exem_time_select;

/**
 * Holder of int identifiers grouped by nested class. Every field is a static final int, so nothing
 * here changes after class initialization. All groups share the plain int type, so the compiler
 * will not stop a drawable id from being passed where a view id is expected.
 */
public final class ResourceIds {

  /**
   * Identifiers used to look up views. Two forms are mixed here. Fields with an initializer are
   * compile-time constants: javac copies their values into any class that uses them, so changing a
   * value here has no effect on those classes until they are recompiled. The blank finals are not
   * constants. They are read at run time, first use triggers this class's static initializer, and
   * they cannot be used as case labels in a switch.
   */
  public static final class ViewIds {
    /**
     * Blank final. Java requires exactly one assignment in the static block below. Declaring a new
     * blank final without assigning it, or assigning it twice, fails to compile.
     */
    public static final int againbutton;
    public static final int bar_back;
    public static final int bar_right;
    public static final int bar_title;
    public static final int catalog;
    public static final int cleartext;
    public static final int country_lvcountry;
    public static final int dialog;
    public static final int examtime_webview;
    public static final int kjb_title_layout;
    public static final int layout;
    public static final int layout_main_head;
    public static final int line;
    public static final int nodata;
    public static final int nonetwork_layout;
    public static final int parentcontainer;
    public static final int quxiao;
    public static final int reCttyLayout;
    /**
     * From here on, ids are fixed by their initializer. Moving one of these to the blank-final
     * form, or the reverse, changes whether callers inline the value. It also changes whether a
     * switch on it still compiles.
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
    public static final int send_news_face_radio1 = 2131756655;
    public static final int send_news_face_radio2 = 2131756656;
    public static final int send_news_face_radio3 = 2131756657;
    public static final int send_news_face_radio4 = 2131756658;
    public static final int send_news_face_radio5 = 2131756659;
    public static final int send_news_face_radioGroup = 2131756654;
    public static final int send_news_photo_gv_ll_tv = 2131756651;
    public static final int send_news_pic_acc_face_fm_layout = 2131756619;
    public static final int send_news_title_layout = 2131756607;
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
     * Another blank final in the middle of the initialized list; it is assigned in the static
     * block like the others.
     */
    public static final int shuru;
    public static final int shuru_re = 2131755653;
    public static final int solved = 2131757304;
    public static final int solving = 2131757303;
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
    public static final int text;
    public static final int text1;
    public static final int textView = 2131755673;
    public static final int textView1 = 2131756743;
    public static final int textView2 = 2131756650;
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
      // These assignments run once, when ViewIds is first initialized. No assignment reads another
      // field, so their order does not matter. Each value must be assigned to the field declared
      // above with the same name, because callers that look a view up by a wrong id get a
      // different view or none.
      againbutton = 2131756727;
      bar_back = 2131755158;
      bar_right = 2131756565;
      bar_title = 2131755161;
      catalog = 2131756375;
      cleartext = 2131756373;
      country_lvcountry = 2131756364;
      dialog = 2131756365;
      examtime_webview = 2131756366;
      kjb_title_layout = 2131756564;
      layout = 2131756368;
      layout_main_head = 2131755239;
      line = 2131755694;
      nodata = 2131756374;
      nonetwork_layout = 2131756725;
      parentcontainer = 2131756361;
      quxiao = 2131756371;
      reCttyLayout = 2131756376;
      shuru = 2131756362;
      sousuo = 2131756363;
      text = 2131755852;
      text1 = 2131756367;
      title = 2131755117;
      topline = 2131756377;
    }
  }

  /**
   * Identifiers for drawables, kept apart from ViewIds. Every field is a compile-time constant, so
   * code using them holds inlined copies of these values.
   */
  public static final class Drawable2 {
    /**
     * Values here rise with the names but leave gaps, so neighbouring numbers are not guaranteed
     * to exist. A new entry needs a value not used by any other field in this class.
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
  }

}
