package com.evdanix.duiba.everyday_exercise;

/*
 * Generated resource identifier constants, grouped in nested classes.
 */
public final class ResourceIds {

    /**
     * Holds view identifier constants for this package, one int per name. Each field with an
     * initializer is a compile-time constant, so Java copies its value into every class that reads
     * it when that class is compiled. After any value here changes, every user must be recompiled,
     * or it keeps the old number.
     */
    public static final class Id2 {
        /**
         * Fields are listed in name order, not numeric order. Adjacent lines can hold distant
         * values, so numeric order must not be inferred from position in this list.
         */
        public static final int clear_middle = 2131756849;
        public static final int cleartext = 2131756373;
        public static final int clickTurn;
        public static final int close_loading = 2131755782;
        public static final int close_yhq = 2131756185;
        public static final int close_ziliao = 2131756192;
        public static final int collapseActionView = 2131755089;
        /**
         * The five rating bar ids rise by 2 each: 2131756833, 2131756835, 2131756837, 2131756839,
         * 2131756841. Code that steps from one bar to the next must keep that gap. An id added
         * between two of them breaks such arithmetic.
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
        /**
         * This is one of only a few cw_first_ names given a value. Its number belongs to this name
         * alone and must not be reused for a neighbouring cw_first_ entry.
         */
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
         * The numeric suffixes do not follow the numbers. sj23 is 2131756540, below sj2 at
         * 2131756545. Code that picks one of these by suffix needs an explicit mapping, not
         * arithmetic on the name.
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
         * cw_ll4 (2131756501) is lower than cw_ll (2131756512), which is lower than cw_ll47
         * (2131756531). Lookups must go by name, never by sorting the values.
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
         * Each value is compared by equality wherever a view is found by id. The id and its image
         * id differ by 1 here (2131756403 and 2131756404), but nothing guarantees such a pair
         * stays adjacent.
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
        public static final int examtime_webview = 2131756366;
        public static final int expand_activities_button = 2131755112;
        public static final int expanded_menu = 2131755131;
        public static final int explistview = 2131755978;
        public static final int expressionbuttton = 2131755656;
        public static final int face_frag_gv = 2131756636;
        public static final int face_vp = 2131756653;
        public static final int failbm;
        /**
         * These four names sit together only because of alphabetical order. Their values are
         * consecutive, 2131755069 through 2131755072, so a range check over them would catch
         * exactly these four as listed.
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
         * The gesture ids run from 2131755475 to 2131755483 across the volume, light and progress
         * entries. Each layout id comes one before the ids of its own parts, e.g. volume layout
         * 2131755475, volume icon 2131755476, volume percentage 2131755477.
         */
        public static final int gesture_iv_player_light = 2131755479;
        public static final int gesture_iv_player_volume = 2131755476;
        public static final int gesture_iv_progress = 2131755482;
        public static final int gesture_light_layout = 2131755478;
        public static final int gesture_progress_layout = 2131755481;
        public static final int gesture_volume_layout = 2131755475;
        /**
         * The geture_ spelling is part of the identifier. Renaming it changes the constant's name
         * for every reader, while the value stays 2131755480.
         */
        public static final int geture_tv_light_percentage = 2131755480;
        public static final int geture_tv_progress_time = 2131755483;
        public static final int geture_tv_volume_percentage = 2131755477;
        public static final int gsQaEdit = 2131756216;
        public static final int gsQaListView = 2131756215;
        public static final int gsQaSend = 2131756217;
        public static final int gsviewgroup_small = 2131755778;
        /**
         * The he_cennter_ spelling is part of the identifier and is used as written.
         */
        public static final int he_cennter_lv = 2131756570;
        public static final int head_rl = 2131755751;
        public static final int hello_every_layout = 2131756813;
        public static final int henggang = 2131757153;
        public static final int hengxian1 = 2131756142;
        public static final int hengxian2 = 2131756145;
        public static final int home = 2131755013;
        public static final int homeAsUp = 2131755031;
        public static final int hsv_content = 2131755541;
        public static final int hybird_container = 2131755612;
        public static final int i_tv_chatcc = 2131757396;
        public static final int i_tv_chatccl = 2131757402;
        public static final int i_tv_chatimage = 2131757370;
        public static final int ib_robert = 2131757418;
        public static final int icon = 2131755116;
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
        /**
         * The imgListView_ and imglistview_ prefixes differ only in case. Java names are
         * case-sensitive, so both sets are separate constants.
         */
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
        /**
         * The five rating item ids do not follow quality order by value. vgood is 2131757287, good
         * 2131757289, ordinary 2131757292, displeasure 2131757295 and ungood 2131757298. The gaps
         * are 2, 3, 3 and 3, so code must not step between them by a fixed amount.
         */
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
        /**
         * The cahcelv spelling is part of the identifier and is used as written.
         */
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
        /**
         * The satisfaction icons rise in value from veryunsatisfied 2131757321 through unsatisfied
         * 2131757324, normal 2131757326 and satisfied 2131757329 to verysatisfied 2131757332. That
         * order matches the names, but the steps are uneven (3, 2, 3, 3).
         */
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
        /**
         * The kauiji_, kauji_ and kuaiji_ prefixes are separate names. A search for one spelling
         * will not find the others.
         */
        public static final int kauiji_item_endtime = 2131757154;
        public static final int kauiji_item_starttime = 2131757152;
        public static final int kauiji_item_timeimg = 2131757151;
        public static final int kauiji_itemname = 2131757150;
        public static final int kauji_item_title = 2131757148;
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
        /**
         * These kjb_lib_ entries are distinct from the kjb_activity_ entries above despite the
         * similar suffixes. For example, send_news_bt is 2131756577 there and 2131756642 here.
         */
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
        public static final int layout_main_head;
        public static final int leave_sf = 2131757236;
        public static final int lecture_lv = 2131757195;
        public static final int li_renshu = 2131755670;
        public static final int li_renshu_img = 2131755671;
        public static final int li_renshu_txt = 2131755672;
        public static final int line = 2131755694;
        /**
         * linearLayout3 (2131756370) has a higher value than linearLayout4 (2131756369). The digit
         * in the name says nothing about the value.
         */
        public static final int linearLayout1 = 2131757318;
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
        /**
         * The mian_img suffixes run 1, 2, 3, 4, 6 with no 5. Values 4 and 6 (2131756186,
         * 2131756187) are lower than 1 (2131756194), so code indexing these by suffix needs an
         * explicit table.
         */
        public static final int mian_img1 = 2131756194;
        public static final int mian_img2 = 2131756197;
        public static final int mian_img3 = 2131756199;
        public static final int mian_img4 = 2131756186;
        public static final int mian_img6 = 2131756187;
    }
}
