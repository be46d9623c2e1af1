package com.evdanix.duiba.everyday_exercise;

// Resource identifier constants; some are set in a static initializer.
public final class ResourceIds {

    /**
     * Holds int identifiers in two forms. Fields with an initializer are compile-time constants.
     * Fields declared without one are blank finals that get their value once, in the static block
     * at the end.
     */
    public static final class Id2 {
        /**
         * From here to toptext, every field is a blank final with no initializer. Java requires
         * each one to be assigned exactly once in the static block; leaving one out, or assigning
         * it twice, is a compile error. Because the value comes from a static initializer, the
         * field is not a constant expression. So it cannot be used as a switch case label or as an
         * annotation element value, and other classes read it at run time rather than copying it.
         */
        public static final int answer_card_list_gv;
        public static final int answer_card_submit_tv;
        public static final int answer_card_time_tv;
        /**
         * The spellings optios, tiele, publishr, solutionr and cwlisy are the actual field names.
         * Code elsewhere refers to them by these spellings, so renaming one means changing every
         * reference to it.
         */
        public static final int answer_fg_options_lv;
        public static final int answer_fg_optios_iv;
        public static final int answer_fg_optios_tv;
        public static final int answer_fg_title_tv;
        public static final int answer_next_layout;
        public static final int answer_timer_layout;
        public static final int answer_timer_tv;
        public static final int answer_up_layout;
        public static final int answer_vp;
        public static final int bar_back;
        public static final int bar_right;
        public static final int bar_title;
        public static final int callmore_head;
        public static final int callmore_name;
        public static final int cc_one;
        public static final int clickTurn;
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
        public static final int cw_ll423;
        public static final int cw_mmore;
        public static final int cw_pk;
        public static final int cw_rg1;
        public static final int cw_rg2;
        public static final int cwlist_duis_name;
        public static final int cwlist_myname;
        public static final int cwlist_noguy;
        public static final int cwlist_rg;
        public static final int cwlist_tmbg;
        public static final int cwlist_tmbg2;
        public static final int cwlist_tmbg3;
        public static final int cwlisy_head;
        public static final int cwpop_cancel;
        public static final int cwpop_yes;
        public static final int failbm;
        public static final int flipper;
        public static final int imhsback;
        public static final int imhsnext;
        public static final int kjb_title_layout;
        public static final int layout_main_head;
        public static final int net_cwf;
        public static final int nodayre;
        public static final int result_publish_after_close_layout;
        public static final int result_publish_myself_accuracy_tv;
        public static final int result_publish_myself_img_riv;
        public static final int result_publish_myself_name_tv;
        public static final int result_publish_myself_result_tv;
        public static final int result_publish_pk_result_iv;
        public static final int result_publish_pk_result_tv;
        public static final int result_publish_result_alert_confirm_tv;
        public static final int result_publish_result_alert_tv;
        public static final int result_publish_result_alert_tv02;
        public static final int result_publish_see_topic_yv;
        public static final int result_publish_title_tv;
        public static final int result_publish_yourself_accuracy_tv;
        public static final int result_publish_yourself_img_riv;
        public static final int result_publish_yourself_layout;
        public static final int result_publish_yourself_name_tv;
        public static final int result_publishr_yourself_result_tv;
        public static final int see_result_layout;
        public static final int see_solution_accuracy_tv;
        public static final int see_solution_confirm_result_tv;
        public static final int see_solution_fg_options_lv;
        public static final int see_solution_fg_title_tv;
        public static final int see_solution_my_result_text_tv;
        public static final int see_solution_my_result_tv;
        public static final int see_solution_new_img_ani;
        public static final int see_solution_next_tv;
        public static final int see_solution_result_tiele_tv;
        public static final int see_solution_text_explan_title_tv;
        public static final int see_solution_text_explan_tv;
        public static final int see_solution_timer_iv;
        public static final int see_solution_timer_tv;
        public static final int see_solution_voice_rl;
        public static final int see_solution_voice_tv;
        public static final int see_solution_vp;
        public static final int see_solutionr_liao_tv;
        public static final int see_solutionr_up_tv;
        public static final int submit_after_close_layout;
        public static final int submit_after_confirm;
        public static final int toptext;
        /**
         * From here on, most fields have an initializer and are compile-time constants. javac
         * copies such a value into every class that reads it. If one of these numbers changes,
         * every class that uses it must be recompiled, or it keeps the old number.
         */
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
        /**
         * Names like tv_item, tv_name, tv_title, view and viewPager are generic. Callers pick a
         * field by exact name, so a near-duplicate such as viewpager on a later line is a separate
         * field with its own value: 2131755662 versus 2131755548 here.
         */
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
         * tvtext sits among the constants but is a blank final. It is assigned 2131756401 in the
         * static block, so the run-time-only rules described at answer_card_list_gv apply to it
         * too.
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
        /**
         * Short names such as up, view and zan are still unique within this class. Adding a field
         * with an existing name would not compile.
         */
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
         * In the xlistview_header group, the fields ending in 1 are mostly blank finals set in the
         * static block. Their plain-named partners are constants with different values; for
         * example, arrow is 2131756754 and arrow1 is 2131756560.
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
         * Unlike its siblings ending in 1, this field is a compile-time constant, 2131756557.
         * Moving it into the static block would stop javac from inlining it and would bar its use
         * in switch labels.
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
            // Each assignment below gives a declared blank final its only value. Statements in a
            // static block run in source order, once, when the class is initialised. Nothing here
            // reads another field, so reordering these lines does not change any value.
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
            bar_back = 2131755158;
            bar_right = 2131756565;
            bar_title = 2131755161;
            callmore_head = 2131756506;
            callmore_name = 2131756507;
            cc_one = 2131756520;
            clickTurn = 2131756514;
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
            failbm = 2131756563;
            flipper = 2131756400;
            imhsback = 2131756395;
            imhsnext = 2131756398;
            kjb_title_layout = 2131756564;
            // layout_main_head is 2131755239, far below its neighbours here, which are mostly
            // around 2131756400 to 2131756560. The values are not grouped by name prefix, so no
            // range check can tell which screen a number belongs to.
            layout_main_head = 2131755239;
            net_cwf = 2131756417;
            nodayre = 2131756542;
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
            // toptext and tvtext are set after the submit_after group only because the assignments
            // are alphabetical. As noted at answer_card_list_gv, order does not affect the values.
            toptext = 2131756397;
            tvtext = 2131756401;
            // These five assignments cover the header fields ending in 1 that were declared
            // without initializers. Their values, 2131756556 to 2131756561, are next to
            // xlistview_header_text1 at 2131756557, while the plain-named header fields fall
            // between 2131756750 and 2131756755.
            xlistview_header_arrow1 = 2131756560;
            xlistview_header_content1 = 2131756556;
            xlistview_header_hint_textview1 = 2131756558;
            xlistview_header_progressbar1 = 2131756561;
            xlistview_header_time1 = 2131756559;
        }
    }
}
