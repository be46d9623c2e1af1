/*
 * Republishes ids from the app's generated R class under the kjb library's own class names,
 * grouped by resource type in six nested classes: strings, styles, layouts, view ids, drawables
 * and colors. Each field copies the int of the R field of the same name, so code using these
 * constants refers to exactly the resources R names. A resource that is removed or renamed makes
 * this class fail to compile until its entry changes with it.
 */
package com.evdanix.duiba.kjb_lib;

import com.evdanix.duiba.luntan.R;

/**
 * The kjb library's resources under its own names (its R under another name): each entry is the
 * id of the resource of that name.
 */
public final class KjbLibResource {

    /**
     * Holds R.string ids: ints that name the text, which is looked up only when a Context or
     * Resources resolves the id.
     */
    public static final class StringRes {
        public static final int kjb_lib_caijingfagui = R.string.kjb_lib_caijingfagui;
        public static final int kjb_lib_chuji_kuaiji_shiwu = R.string.kjb_lib_chuji_kuaiji_shiwu;
        public static final int kjb_lib_chuji_kuaiji_shiwu_sub = R.string.kjb_lib_chuji_kuaiji_shiwu_sub;
        public static final int kjb_lib_kaoti_ziliao = R.string.kjb_lib_kaoti_ziliao;
        public static final int kjb_lib_kuaijidiansuanhua = R.string.kjb_lib_kuaijidiansuanhua;
        public static final int kjb_lib_kuaijijichu = R.string.kjb_lib_kuaijijichu;
        public static final int kjb_lib_me_reply = R.string.kjb_lib_me_reply;
        public static final int kjb_lib_paizhao_exception = R.string.kjb_lib_paizhao_exception;
        public static final int kjb_lib_shicao_dwon = R.string.kjb_lib_shicao_dwon;
        public static final int kjb_lib_text_ganhuo = R.string.kjb_lib_text_ganhuo;
        public static final int kjb_lib_text_get_photo_by_xiangce = R.string.kjb_lib_text_get_photo_by_xiangce;
        public static final int kjb_lib_text_gezhongxiu = R.string.kjb_lib_text_gezhongxiu;
        public static final int kjb_lib_text_please_link_net = R.string.kjb_lib_text_please_link_net;
        public static final int kjb_lib_text_send_pic_alert_num = R.string.kjb_lib_text_send_pic_alert_num;
        public static final int kjb_lib_text_send_pic_alert_num_sub = R.string.kjb_lib_text_send_pic_alert_num_sub;
        public static final int kjb_lib_text_tale_picture = R.string.kjb_lib_text_tale_picture;
        public static final int kjb_lib_no_net = R.string.kjb_lib_no_net;
        public static final int kjb_lib_data_error_tip = R.string.kjb_lib_data_error_tip;
        /**
         * The one string here whose resource name has no kjb_lib_ prefix; the field keeps that
         * name unchanged.
         */
        public static final int net_error_tip = R.string.net_error_tip;
        public static final int kjb_lib_text_tuijian = R.string.kjb_lib_text_tuijian;
        public static final int kjb_lib_text_jinghua = R.string.kjb_lib_text_jinghua;
        public static final int kjb_lib_text_zuixin = R.string.kjb_lib_text_zuixin;
        public static final int kjb_lib_text_fenxiang = R.string.kjb_lib_text_fenxiang;
        public static final int kjb_lib_zhentihuiyi = R.string.kjb_lib_zhentihuiyi;
        public static final int kjb_lib_text_qiuzhu = R.string.kjb_lib_text_qiuzhu;
        public static final int kjb_lib_text_shaizheng = R.string.kjb_lib_text_shaizheng;
        public static final int kjb_lib_text_tucao = R.string.kjb_lib_text_tucao;
        public static final int kjb_lib_active = R.string.kjb_lib_active;
        public static final int kjb_lib_shicaoziliao = R.string.kjb_lib_shicaoziliao;
        public static final int kjb_lib_new_caishui = R.string.kjb_lib_new_caishui;
        public static final int kjb_lib_kuaijizixun = R.string.kjb_lib_kuaijizixun;
        public static final int kjb_lib_kuaijizixun_sub = R.string.kjb_lib_kuaijizixun_sub;
        public static final int kjb_lib_kaoshi_baodian = R.string.kjb_lib_kaoshi_baodian;
        public static final int kjb_lib_jiatingzuoye = R.string.kjb_lib_jiatingzuoye;
        public static final int kjb_lib_text_meiri_zuozhang = R.string.kjb_lib_text_meiri_zuozhang;
        public static final int kjb_lib_kaozheng_zixun = R.string.kjb_lib_kaozheng_zixun;
        public static final int kjb_lib_text_time_short_record = R.string.kjb_lib_text_time_short_record;
        public static final int kjb_lib_text_time_max_two_minute = R.string.kjb_lib_text_time_max_two_minute;
    }

    /**
     * Holds the two R.style ids; like every field here, each value is fixed when its nested class
     * is first initialized.
     */
    public static final class StyleRes {
        public static final int KjbLibActionSheetDialogStyle = R.style.KjbLibActionSheetDialogStyle;
        public static final int kjb_lib_DialogStyle = R.style.kjb_lib_DialogStyle;
    }

    /**
     * Holds R.layout ids for inflation; the 2 belongs to the class name only, and the entries are
     * ordinary layout ids.
     */
    public static final class LayoutRes2 {
        public static final int kjb_lib_fragment_sel_pic = R.layout.kjb_lib_fragment_sel_pic;
        public static final int kjb_lib_item_imggridview = R.layout.kjb_lib_item_imggridview;
        public static final int kjb_lib_item_published_grida = R.layout.kjb_lib_item_published_grida;
        public static final int kjb_lib_news_list_item = R.layout.kjb_lib_news_list_item;
        public static final int kjb_lib_news_list_item_banner = R.layout.kjb_lib_news_list_item_banner;
        public static final int kjb_lib_news_list_item_top = R.layout.kjb_lib_news_list_item_top;
        public static final int kjb_lib_activity_bar = R.layout.kjb_lib_activity_bar;
        public static final int kjb_lib_activity_video_for_ask = R.layout.kjb_lib_activity_video_for_ask;
        public static final int kjb_lib_dialog_loading_process = R.layout.kjb_lib_dialog_loading_process;
        public static final int kjb_lib_item_mytopic = R.layout.kjb_lib_item_mytopic;
        public static final int kjb_lib_item_category_list_lv = R.layout.kjb_lib_item_category_list_lv;
        public static final int kjb_lib_pop_send_cate_item = R.layout.kjb_lib_pop_send_cate_item;
        public static final int kjb_lib_fragment_send_face = R.layout.kjb_lib_fragment_send_face;
        public static final int kjb_lib_fragment_face = R.layout.kjb_lib_fragment_face;
        public static final int kjb_lib_item_face_gv = R.layout.kjb_lib_item_face_gv;
        public static final int kjb_lib_fragment_luyin = R.layout.kjb_lib_fragment_luyin;
        public static final int kjb_lib_talk_layout = R.layout.kjb_lib_talk_layout;
    }

    /**
     * Holds view ids from R.id. R.id is one space for the whole app, so each constant matches a
     * view with that id in any layout.
     */
    public static final class IdRes {
        public static final int bottom_layout = R.id.bottom_layout;
        public static final int callect_count = R.id.callect_count;
        public static final int cateStr_type = R.id.cateStr_type;
        public static final int content_ll = R.id.content_ll;
        public static final int createTime = R.id.createTime;
        public static final int icon = R.id.icon;
        public static final int img_gridview = R.id.img_gridview;
        public static final int img_ll = R.id.img_ll;
        public static final int isJingHua = R.id.isJingHua;
        public static final int is_top_view = R.id.is_top_view;
        public static final int isvip = R.id.isvip;
        public static final int item_grida_bt = R.id.item_grida_bt;
        public static final int item_grida_image = R.id.item_grida_image;
        public static final int kjb_lib_topic_list_reply_headerimg_layout = R.id.kjb_lib_topic_list_reply_headerimg_layout;
        public static final int kjb_news_item_banner_iv = R.id.kjb_news_item_banner_iv;
        public static final int news_item_iatop_view = R.id.news_item_iatop_view;
        public static final int news_item_top_is_jing = R.id.news_item_top_is_jing;
        public static final int news_item_top_itv = R.id.news_item_top_itv;
        public static final int news_item_top_title_tv = R.id.news_item_top_title_tv;
        public static final int news_title = R.id.news_title;
        public static final int news_title_layout = R.id.news_title_layout;
        public static final int noScrollgridview = R.id.noScrollgridview;
        public static final int res = R.id.res;
        public static final int res_count = R.id.res_count;
        public static final int send_news_photo_gv_ll_tv = R.id.send_news_photo_gv_ll_tv;
        public static final int top_layout = R.id.top_layout;
        public static final int user_ico = R.id.user_ico;
        public static final int user_name = R.id.user_name;
        public static final int zan = R.id.zan;
        public static final int zan_count = R.id.zan_count;
        public static final int zan_img = R.id.zan_img;
        public static final int kjb_lib_bar_back = R.id.kjb_lib_bar_back;
        public static final int kjb_lib_bar_title = R.id.kjb_lib_bar_title;
        public static final int kjb_lib_bar_content = R.id.kjb_lib_bar_content;
        public static final int kjb_lib_video_for_ask_vv = R.id.kjb_lib_video_for_ask_vv;
        public static final int kjb_lib_video_for_ask_bar = R.id.kjb_lib_video_for_ask_bar;
        public static final int mytopic_ishave_reply_tv = R.id.mytopic_ishave_reply_tv;
        public static final int mytopic_title_tv = R.id.mytopic_title_tv;
        public static final int mytopic_date_tv = R.id.mytopic_date_tv;
        public static final int mytopic_belong_to_tv = R.id.mytopic_belong_to_tv;
        public static final int item_kjb_home_cate_iv = R.id.item_kjb_home_cate_iv;
        public static final int item_kjb_home_cate_tv = R.id.item_kjb_home_cate_tv;
        public static final int item_kjb_home_cate_des_tv = R.id.item_kjb_home_cate_des_tv;
        public static final int pop_send_cate_riv = R.id.pop_send_cate_riv;
        public static final int pop_send_cate_item_tv = R.id.pop_send_cate_item_tv;
        public static final int face_vp = R.id.face_vp;
        public static final int send_news_face_radioGroup = R.id.send_news_face_radioGroup;
        public static final int send_news_face_radio1 = R.id.send_news_face_radio1;
        public static final int send_news_face_radio2 = R.id.send_news_face_radio2;
        public static final int send_news_face_radio3 = R.id.send_news_face_radio3;
        public static final int send_news_face_radio4 = R.id.send_news_face_radio4;
        public static final int send_news_face_radio5 = R.id.send_news_face_radio5;
        public static final int face_frag_gv = R.id.face_frag_gv;
        public static final int image = R.id.image;
        public static final int bt_play = R.id.bt_play;
        public static final int bt_recorder = R.id.bt_recorder;
        public static final int bt_repeat_layout = R.id.bt_repeat_layout;
        public static final int talk_log = R.id.talk_log;
        public static final int talk_tv = R.id.talk_tv;
        public static final int voice_ll = R.id.voice_ll;
        public static final int voice_play_ll = R.id.voice_play_ll;
        public static final int voice_time_tx = R.id.voice_time_tx;
    }

    /** The expression (face) pictures, looked up by name (the tree ships none, so no face name matches), and the gray placeholder. */
    public static final class DrawableRes2 {
        public static final int kjb_lib_corner_zhibo = R.drawable.kjb_lib_corner_zhibo;
        public static final int kjb_lib_home_list_zan = R.drawable.kjb_lib_home_list_zan;
        public static final int kjb_lib_home_list_zan2 = R.drawable.kjb_lib_home_list_zan2;
        public static final int kjb_lib_kjb_add_photo = R.drawable.kjb_lib_kjb_add_photo;
        public static final int kjb_lib_shape_caijing_fagui = R.drawable.kjb_lib_shape_caijing_fagui;
        public static final int kjb_lib_shape_chuji_kuaiji_shiwu = R.drawable.kjb_lib_shape_chuji_kuaiji_shiwu;
        public static final int kjb_lib_shape_fenxiang = R.drawable.kjb_lib_shape_fenxiang;
        public static final int kjb_lib_shape_home_work = R.drawable.kjb_lib_shape_home_work;
        public static final int kjb_lib_shape_huodong = R.drawable.kjb_lib_shape_huodong;
        public static final int kjb_lib_shape_kaiti_ziliao = R.drawable.kjb_lib_shape_kaiti_ziliao;
        public static final int kjb_lib_shape_kuaiji_diansuanhua = R.drawable.kjb_lib_shape_kuaiji_diansuanhua;
        public static final int kjb_lib_shape_kuaiji_jichu = R.drawable.kjb_lib_shape_kuaiji_jichu;
        public static final int kjb_lib_shape_kuaiji_shicao_ziliao = R.drawable.kjb_lib_shape_kuaiji_shicao_ziliao;
        public static final int kjb_lib_shape_kuaiji_zixun = R.drawable.kjb_lib_shape_kuaiji_zixun;
        public static final int kjb_lib_shape_meiri_zuozhang = R.drawable.kjb_lib_shape_meiri_zuozhang;
        public static final int kjb_lib_shape_new_caishui = R.drawable.kjb_lib_shape_new_caishui;
        public static final int kjb_lib_shape_qiuzu = R.drawable.kjb_lib_shape_qiuzu;
        public static final int kjb_lib_shape_shaizheng = R.drawable.kjb_lib_shape_shaizheng;
        public static final int kjb_lib_shape_tucao = R.drawable.kjb_lib_shape_tucao;
        public static final int kjb_lib_shape_zhrenti_huiyi = R.drawable.kjb_lib_shape_zhrenti_huiyi;
        public static final int kjb_lib_user = R.drawable.kjb_lib_user;
        public static final int kjb_lib_shape_round_gray = R.drawable.kjb_lib_shape_round_gray;
        public static final int kjb_lib_speek_play = R.drawable.kjb_lib_speek_play;
        public static final int kjb_lib_speek_stop = R.drawable.kjb_lib_speek_stop;
        /**
         * kjb_lib_speek_v_a and kjb_lib_speekt_v_a are two separate entries, each bound to the
         * resource of exactly its own name.
         */
        public static final int kjb_lib_speek_v_a = R.drawable.kjb_lib_speek_v_a;
        public static final int kjb_lib_speekt_v_a = R.drawable.kjb_lib_speekt_v_a;
        /**
         * Seven numbered voipic entries, 1 to 7, each its own drawable. Resource ids carry no
         * order, so code that needs them in sequence must list them itself.
         */
        public static final int kjb_lib_voipic1_v_1 = R.drawable.kjb_lib_voipic1_v_1;
        public static final int kjb_lib_voipic2_v_1 = R.drawable.kjb_lib_voipic2_v_1;
        public static final int kjb_lib_voipic3_v_1 = R.drawable.kjb_lib_voipic3_v_1;
        public static final int kjb_lib_voipic4_v_1 = R.drawable.kjb_lib_voipic4_v_1;
        public static final int kjb_lib_voipic5_v_1 = R.drawable.kjb_lib_voipic5_v_1;
        public static final int kjb_lib_voipic6_v_1 = R.drawable.kjb_lib_voipic6_v_1;
        public static final int kjb_lib_voipic7_v_1 = R.drawable.kjb_lib_voipic7_v_1;
    }

    /**
     * Holds R.color ids: ints naming a color resource, not color values; a Context or Resources
     * turns each into an ARGB int.
     */
    public static final class ColorRes {
        public static final int kjb_below_conner_bt_01 = R.color.kjb_below_conner_bt_01;
        public static final int kjb_lib_list_caijing_fagui_bg = R.color.kjb_lib_list_caijing_fagui_bg;
        public static final int kjb_lib_list_fenxiang_bg = R.color.kjb_lib_list_fenxiang_bg;
        public static final int kjb_lib_list_home_eork_bg = R.color.kjb_lib_list_home_eork_bg;
        public static final int kjb_lib_list_huodong = R.color.kjb_lib_list_huodong;
        public static final int kjb_lib_list_kaoti_ziliao_bg = R.color.kjb_lib_list_kaoti_ziliao_bg;
        public static final int kjb_lib_list_kuaiji_diansuanhua_bg = R.color.kjb_lib_list_kuaiji_diansuanhua_bg;
        public static final int kjb_lib_list_kuaiji_jichu_bg = R.color.kjb_lib_list_kuaiji_jichu_bg;
        public static final int kjb_lib_list_kuaiji_shiwu_bg = R.color.kjb_lib_list_kuaiji_shiwu_bg;
        public static final int kjb_lib_list_kuaiji_zixun_bg = R.color.kjb_lib_list_kuaiji_zixun_bg;
        public static final int kjb_lib_list_meiri_zuozhang_bg = R.color.kjb_lib_list_meiri_zuozhang_bg;
        public static final int kjb_lib_list_new_caishui_bg = R.color.kjb_lib_list_new_caishui_bg;
        public static final int kjb_lib_list_qiuzhu_bg = R.color.kjb_lib_list_qiuzhu_bg;
        public static final int kjb_lib_list_shaizheng_bg = R.color.kjb_lib_list_shaizheng_bg;
        public static final int kjb_lib_list_shicao_ziliao_bg = R.color.kjb_lib_list_shicao_ziliao_bg;
        public static final int kjb_lib_list_tucao_bg = R.color.kjb_lib_list_tucao_bg;
        public static final int kjb_lib_list_zhenti_huiyi_bg = R.color.kjb_lib_list_zhenti_huiyi_bg;
    }
}
