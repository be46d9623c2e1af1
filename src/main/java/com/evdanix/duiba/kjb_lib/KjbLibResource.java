package com.evdanix.duiba.kjb_lib;

import com.evdanix.duiba.luntan.R;

/**
 * The kjb library's resources under its own names (its R under another name): each entry is the
 * id of the resource of that name.
 */
public final class KjbLibResource {

    public static final class StringRes {
        public static final int kjb_lib_no_net = R.string.kjb_lib_no_net;
        public static final int kjb_lib_data_error_tip = R.string.kjb_lib_data_error_tip;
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

    public static final class StyleRes {
        public static final int KjbLibActionSheetDialogStyle = R.style.KjbLibActionSheetDialogStyle;
        public static final int kjb_lib_DialogStyle = R.style.kjb_lib_DialogStyle;
    }

    public static final class LayoutRes2 {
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

    public static final class IdRes {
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
        public static final int kjb_lib_shape_round_gray = R.drawable.kjb_lib_shape_round_gray;
        public static final int kjb_lib_speek_play = R.drawable.kjb_lib_speek_play;
        public static final int kjb_lib_speek_stop = R.drawable.kjb_lib_speek_stop;
        public static final int kjb_lib_speek_v_a = R.drawable.kjb_lib_speek_v_a;
        public static final int kjb_lib_speekt_v_a = R.drawable.kjb_lib_speekt_v_a;
        public static final int kjb_lib_voipic1_v_1 = R.drawable.kjb_lib_voipic1_v_1;
        public static final int kjb_lib_voipic2_v_1 = R.drawable.kjb_lib_voipic2_v_1;
        public static final int kjb_lib_voipic3_v_1 = R.drawable.kjb_lib_voipic3_v_1;
        public static final int kjb_lib_voipic4_v_1 = R.drawable.kjb_lib_voipic4_v_1;
        public static final int kjb_lib_voipic5_v_1 = R.drawable.kjb_lib_voipic5_v_1;
        public static final int kjb_lib_voipic6_v_1 = R.drawable.kjb_lib_voipic6_v_1;
        public static final int kjb_lib_voipic7_v_1 = R.drawable.kjb_lib_voipic7_v_1;
    }
}
