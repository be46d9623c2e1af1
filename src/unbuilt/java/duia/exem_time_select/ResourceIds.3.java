package duia.exem_time_select;

/**
 * Holds integer resource identifiers grouped by resource type. Each value must equal the id the
 * platform's resource table assigns to the same name. If a number here differs from the packaged
 * resources, lookups either fail or quietly resolve to a different resource.
 */
public final class ResourceIds {

    /**
     * Layout resource ids. Every value shares the type byte 0x04 in the Android package-type-entry
     * layout. For example, 2130968576 is 0x7F040000: package 0x7F, type 0x04, entry 0x0000.
     */
    public static final class LayoutIds {
        /**
         * This is the first entry of the layout type, so its entry index is 0. Each later id adds
         * its own entry index to 2130968576, so gaps in the numbering are expected and must not be
         * closed up by renumbering.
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
         * 2130968602 is 0x7F04001A, entry 26. The same name also appears in ViewIds with a
         * different value, because ids of different resource types live in separate numeric
         * ranges.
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
        public static final int ali_feedback_container_layout = 2130968691;
        public static final int ali_feedback_error = 2130968692;
        public static final int cet_w_b_activity_welcome_banner = 2130968694;
        public static final int chat_gridview_expression_layout = 2130968695;
        public static final int chat_listitem_layout = 2130968696;
        public static final int chat_view_header_layout = 2130968697;
        public static final int chat_view_layout = 2130968698;
        public static final int crash_activity_main = 2130968701;
        public static final int dialog = 2130968713;
        public static final int dialog_cacheactdelete = 2130968715;
        public static final int dialog_cachedelete = 2130968716;
        public static final int dialog_choose_path = 2130968717;
        public static final int dialog_delete = 2130968720;
        public static final int dialog_gotoshare = 2130968721;
        public static final int dialog_input_name = 2130968722;
        public static final int dialog_loading_process = 2130968723;
        public static final int dialog_nps = 2130968724;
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
        public static final int jpush_webview_layout = 2130968843;
        //考试时间页面
        public static final int kjb_exam_time_select_activity_examtime;
        //考试时间web页面
        public static final int kjb_exam_time_select_activity_examtimeweb;
        /**
         * This and the fields around it have no initializer here. They get their values in the
         * static block below, so the blank-final rule applies: each must be assigned exactly once
         * before class initialization finishes.
         */
        public static final int kjb_exam_time_select_autocomleltertext_myitem;
        public static final int kjb_exam_time_select_dialog_fuzzyselect;
        public static final int kjb_exam_time_select_headview;
        public static final int kjb_exam_time_select_phone_item_adapter;
        /**
         * Numbering continues from the static block's last value, 2130968849 (0x7F040111). The
         * next entry in use is 2130968878 (0x7F04012E).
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
        public static final int kjb_lib_xlistview_footer = 2130968920;
        public static final int kjb_lib_xlistview_header = 2130968921;
        public static final int lecture_lv_item = 2130968929;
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
        public static final int lv_videopager_item = 2130968956;
        public static final int lv_videopager_item_new = 2130968957;
        public static final int ly_vote_receive_answers_item = 2130968958;
        public static final int ly_vote_receive_item = 2130968959;
        /**
         * 2130969012 is 0x7F0401B4, entry 436. Entries are ordered alphabetically by name, which
         * is why the ids rise strictly down the list.
         */
        public static final int online_update_dialog = 2130969012;
        public static final int online_update_notification = 2130969013;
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
        public static final int viewpager_lecture = 2130969094;
        public static final int viewpager_new_lecture = 2130969095;
        public static final int viewpager_video = 2130969096;
        public static final int viewpager_video2 = 2130969097;
        public static final int vote_layout = 2130969098;
        public static final int x_stickheader_listview_header = 2130969102;
        public static final int xlistview_footer = 2130969103;
        public static final int xlistview_header = 2130969104;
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
        /**
         * 2130969135 is 0x7F04022F, entry 559, the highest layout entry listed.
         */
        public static final int xn_showgoods = 2130969135;

        static {
            // The static block runs once, when LayoutIds is first initialized. Fields assigned
            // here are not compile-time constants. They cannot appear as case labels in a switch,
            // and other classes read them at run time rather than inlining the number.
            kjb_exam_time_select_activity_examtime = 2130968844;
            // Each value here must stay unique within the layout type and match the resource
            // table. Two fields sharing a value would make both names inflate the same layout.
            kjb_exam_time_select_activity_examtimeweb = 2130968845;
            kjb_exam_time_select_autocomleltertext_myitem = 2130968846;
            kjb_exam_time_select_dialog_fuzzyselect = 2130968847;
            kjb_exam_time_select_headview = 2130968848;
            // 2130968849 is 0x7F040111. The six values assigned in this block are consecutive
            // entries 0x10C through 0x111, following their alphabetical order.
            kjb_exam_time_select_phone_item_adapter = 2130968849;
        }
    }

    /**
     * View ids from the id resource type. Every value carries type byte 0x10. For example,
     * 2131755008 is 0x7F100000: package 0x7F, type 0x10, entry 0.
     */
    public static final class ViewIds {
        /**
         * Fields are sorted by name with uppercase names first, not by value. So ids here do not
         * rise down the list, and a new field must take its value from the resource table rather
         * than from its neighbours.
         */
        public static final int FaceRelativeLayout = 2131757413;
        /**
         * 2131755025 is 0x7F100011, entry 17. The uppercase spelling is used as-is because the
         * field name must match the resource name exactly.
         */
        public static final int RENDER_CONTINUOUS = 2131755025;
        public static final int RENDER_WHEN_DIRTY = 2131755026;
        public static final int act_user_center_photo = 2131755645;
        public static final int action_bar = 2131755141;
        /**
         * 2131755008 is the lowest view id in this class, entry 0 of the id type.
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
         * Has no initializer in this file. Reading it before a value is assigned at class
         * initialization is not possible with a blank final, so any assignment must happen once,
         * inside this class's own initialization.
         */
        public static final int againbutton;
        public static final int all_opear_ll = 2131755207;
        public static final int allexpressionGrid = 2131755625;
        /**
         * A few names in ViewIds, such as always, ifRoom and center, share the id type with
         * ordinary view ids. They still need distinct values, because all entries of one type
         * share a single index space.
         */
        public static final int always = 2131755088;
        public static final int ask_tv = 2131756818;
        public static final int back = 2131757463;
        public static final int back_title = 2131755159;
        public static final int backgroundimageview = 2131756627;
        public static final int bar_back;
        public static final int bar_right;
        public static final int bar_title;
        public static final int beginning = 2131755086;
        public static final int behindText = 2131757389;
        public static final int beisu_view = 2131755808;
        public static final int bottom_layout = 2131756709;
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
        public static final int catalog;
        public static final int cateStr_type = 2131756702;
        /**
         * 2131755052 is 0x7F10002C, entry 44. The value must stay distinct from every other entry
         * of the id type, even though the name is short and generic.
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
        public static final int cleartext;
        public static final int close_loading = 2131755782;
        public static final int close_yhq = 2131756185;
        public static final int close_ziliao = 2131756192;
        public static final int collapseActionView = 2131755089;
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
        public static final int country_lvcountry;
        public static final int coverage = 2131755023;
        public static final int createTime = 2131756703;
        public static final int decor_content_parent = 2131755139;
        public static final int default_activity_button = 2131755114;
        /**
         * Name reuse across types is allowed. delete here is an id of type 0x10 and would not
         * clash with a layout or drawable that has the same name.
         */
        public static final int delete = 2131755318;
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
        /**
         * 2131756707 is 0x7F1006A3, entry 1699. Values near the top of the range show that the id
         * type has well over a thousand entries, so any new id must be checked against the full
         * table, not only this list.
         */
        public static final int img_ll = 2131756707;
    }
}
