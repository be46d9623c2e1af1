package duia.exem_time_select;

// Drawable resource ids.
public final class ResourceIds {

    /**
     * Holds drawable resource ids as public static final int compile-time constants. Java inlines
     * such constants into every class that reads them, so changing a value here has no effect on
     * already-compiled callers until they are rebuilt. Each value must also equal the id that the
     * packaged resource table gives the drawable of the same name. An id that matches no entry
     * fails at lookup time, not at compile time.
     */
    public static final class Drawable2 {

        /**
         * Every id follows the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit
         * entry index. For example, 0x7f020338 splits into package 0x7f, type 0x02 and entry
         * 0x0338. All ids in this class share the 0x7f02 prefix, so they differ only in the entry
         * index.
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
        public static final int kjb_lib_voipic1_v_1 = 0x7f02036f;
        public static final int kjb_lib_voipic2_v_1 = 0x7f020370;
        public static final int kjb_lib_voipic3_v_1 = 0x7f020371;
        public static final int kjb_lib_voipic4_v_1 = 0x7f020372;
        public static final int kjb_lib_voipic5_v_1 = 0x7f020373;
        public static final int kjb_lib_voipic6_v_1 = 0x7f020374;
        public static final int kjb_lib_voipic7_v_1 = 0x7f020375;
        public static final int kjb_lib_xlistview_arrow = 0x7f020376;
        public static final int kjb_lib_yyts_v_a = 0x7f020377;
        /**
         * The entry indices are not contiguous. Here the sequence jumps from 0x0377 to 0x037d, so
         * neighbouring ids cannot be found by adding one to the previous value. Each constant has
         * to be looked up by name.
         */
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
        public static final int logo1 = 0x7f0203f2;
        /**
         * Same string ordering as the other numbered runs: logo10 through logo17 sit between logo1
         * and logo2 in both name and id order.
         */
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
        public static final int progress_flower = 0x7f02054e;
        /**
         * Within each of these numbered runs the ids are consecutive in the order listed. For
         * example, progress_flower_1 is 0x7f02054f and progress_flower_8 is 0x7f020556. That holds
         * only for these runs as shown, and the names sort as strings elsewhere, so it is not a
         * rule to rely on for other runs.
         */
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
         * Names here sort as strings, not as numbers, so qianbi10 through qianbi19 come before
         * qianbi2. The ids follow that same string order, for example qianbi19 is 0x7f0205a1 and
         * qianbi2 is 0x7f0205a2. An index built from the digit in the name therefore cannot be
         * turned into an id by arithmetic.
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
        public static final int ratingbar1 = 0x7f0205ca;
        public static final int ratingbar2 = 0x7f0205cb;
        public static final int ratingbar3 = 0x7f0205cc;
        public static final int ratingbar4 = 0x7f0205cd;
        public static final int ratingbar5 = 0x7f0205ce;
        public static final int rdian2 = 0x7f0205d0;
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
         * Source order does not match numeric order. This id and the next are 0x7f0207ad and
         * 0x7f0207ae, far above the 0x7f02065b and 0x7f02065c around them. Sorting or
         * binary-searching these constants by position in the file would give wrong results.
         */
        public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f0207ad;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f0207ae;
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
        public static final int video_quanxuan = 0x7f020703;
    }
}
