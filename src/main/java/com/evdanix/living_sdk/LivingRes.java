/*
 * Groups the live module's resource ids into nested final classes, one per kind, so its views can
 * refer to them through LivingRes instead of R. It has no state or methods: each field is an int
 * copied from the R field of the same kind and name, so both hold the same id. Renaming or
 * removing a resource breaks the build here, which keeps every name listed still in use.
 */
package com.evdanix.living_sdk;

/**
 * The live module's resources under the names its views read them by (its R under another name):
 * each entry is the aapt id of the resource of the same name.
 */
public final class LivingRes {

    /**
     * Animation ids for AnimationUtils.loadAnimation. The int type does not tell kinds apart, so
     * passing one where another kind is expected fails only at runtime.
     */
    public static final class Anim {
        public static final int loading_rotate = R.anim.loading_rotate;
        public static final int ziliao_scale = R.anim.ziliao_scale;
    }

    /**
     * Drawable ids. Its two selector entries reappear in the lowercase drawable class below with
     * the same ids, so either reference works.
     */
    public static final class Drawable2 {
        public static final int duia_zb_liaotian_danren = R.drawable.duia_zb_liaotian_danren;
        public static final int duia_zb_liaotian_duoren5 = R.drawable.duia_zb_liaotian_duoren5;
        public static final int headmoren = R.drawable.headmoren;
        public static final int duia_change_window = R.drawable.duia_change_window;
        public static final int duia_ppt_loading = R.drawable.duia_ppt_loading;
        public static final int js_status0 = R.drawable.js_status0;
        public static final int js_status1 = R.drawable.js_status1;
        public static final int js_status2 = R.drawable.js_status2;
        public static final int kuaifang1 = R.drawable.kuaifang1;
        public static final int kuaifang125 = R.drawable.kuaifang125;
        public static final int kuaifang15 = R.drawable.kuaifang15;
        public static final int living_btn_ppt_seletor = R.drawable.living_btn_ppt_seletor;
        public static final int living_btn_teacher_seletor = R.drawable.living_btn_teacher_seletor;
        public static final int living_pic_cast_end_tip = R.drawable.living_pic_cast_end_tip;
        public static final int living_volume_0 = R.drawable.living_volume_0;
        public static final int living_waving = R.drawable.living_waving;
        public static final int youhuiquan_list = R.drawable.youhuiquan_list;
    }

    /**
     * View ids for findViewById. The lookup returns null when the inflated views lack the id, so
     * each one is useful only inside a layout that declares it.
     */
    public static final class Id2 {
        public static final int action_group = R.id.action_group;
        public static final int chat_loading = R.id.chat_loading;
        public static final int chatnametext = R.id.chatnametext;
        public static final int living_loading_bg = R.id.living_loading_bg;
        public static final int progressBar_Duia = R.id.progressBar_Duia;
        public static final int beisu_view = R.id.beisu_view;
        public static final int close_loading = R.id.close_loading;
        public static final int close_yhq = R.id.close_yhq;
        public static final int close_ziliao = R.id.close_ziliao;
        public static final int frame_youhuiquan = R.id.frame_youhuiquan;
        public static final int frame_ziliao = R.id.frame_ziliao;
        public static final int ic_mic = R.id.ic_mic;
        public static final int imgGift = R.id.imgGift;
        public static final int iv_cooling = R.id.iv_cooling;
        public static final int iv_wave = R.id.iv_wave;
        public static final int li_renshu = R.id.li_renshu;
        public static final int li_renshu_txt = R.id.li_renshu_txt;
        public static final int living_back = R.id.living_back;
        public static final int living_full_screen = R.id.living_full_screen;
        public static final int living_mike = R.id.living_mike;
        public static final int living_ppt = R.id.living_ppt;
        public static final int living_ppt_bg = R.id.living_ppt_bg;
        public static final int living_wave = R.id.living_wave;
        public static final int loadinganim = R.id.loadinganim;
        public static final int mian_img3 = R.id.mian_img3;
        public static final int mian_img7 = R.id.mian_img7;
        public static final int mian_txtnum_yh = R.id.mian_txtnum_yh;
        public static final int mian_txtnum_zl = R.id.mian_txtnum_zl;
        public static final int mian_xing1 = R.id.mian_xing1;
        public static final int mian_xing2 = R.id.mian_xing2;
        public static final int mian_xing3 = R.id.mian_xing3;
        public static final int nowtime_view = R.id.nowtime_view;
        public static final int periscope = R.id.periscope;
        public static final int qianbi1 = R.id.qianbi1;
        public static final int rl_control_others = R.id.rl_control_others;
        public static final int rl_loading_bg = R.id.rl_loading_bg;
        public static final int rl_ren_container = R.id.rl_ren_container;
        public static final int seekbarpalyviedo = R.id.seekbarpalyviedo;
        public static final int stop_action_view = R.id.stop_action_view;
        public static final int tv_change = R.id.tv_change;
        public static final int tv_mic_time = R.id.tv_mic_time;
        public static final int tv_name = R.id.tv_name;
        public static final int tv_positive = R.id.tv_positive;
        public static final int tv_refuse = R.id.tv_refuse;
        public static final int view_tab_tip_view = R.id.view_tab_tip_view;
    }

    /**
     * Layout ids for LayoutInflater.inflate or setContentView. Each inflation builds new views,
     * and the Id2 ids are looked up within what it returns.
     */
    public static final class Layout2 {
        public static final int count_people_view_layout = R.layout.count_people_view_layout;
        public static final int duia_sdk_buffer_view = R.layout.duia_sdk_buffer_view;
        public static final int duia_sdk_control_view = R.layout.duia_sdk_control_view;
        public static final int duia_sdk_load_view = R.layout.duia_sdk_load_view;
        public static final int duia_sdk_loading_view = R.layout.duia_sdk_loading_view;
        public static final int duia_sdk_other_view = R.layout.duia_sdk_other_view;
        public static final int get_youhuiquan = R.layout.get_youhuiquan;
        public static final int get_ziliao = R.layout.get_ziliao;
        public static final int living_audio_wave = R.layout.living_audio_wave;
        public static final int living_gift_item = R.layout.living_gift_item;
        /**
         * A new layout used by the live views needs an entry in this class before code can reach
         * it as LivingRes.Layout2.
         */
        public static final int living_name_dialog = R.layout.living_name_dialog;
    }

    /**
     * String ids for getString or setText(int). A string with format arguments needs getString(id,
     * args), and the names alone do not show which ones take arguments.
     */
    public static final class StringRes {
        public static final int down_headwear = R.string.down_headwear;
        public static final int headwear = R.string.headwear;
        public static final int liaotian_info = R.string.liaotian_info;
        public static final int liaotiankou = R.string.liaotiankou;
        public static final int liaotiankou1 = R.string.liaotiankou1;
        public static final int liaotiankou1_img = R.string.liaotiankou1_img;
        public static final int liaotiankou1_sys = R.string.liaotiankou1_sys;
        public static final int liaotiankou2 = R.string.liaotiankou2;
        public static final int liaotiankou2_img = R.string.liaotiankou2_img;
        public static final int zhidaole = R.string.zhidaole;
    }

    /**
     * Lowercase like R's own nested class, so LivingRes.drawable.x has the same form as
     * R.drawable.x.
     */
    public static final class drawable {
        /**
         * Equal to Drawable2.living_btn_ppt_seletor, since both copy the same R field.
         */
        public static final int living_btn_ppt_seletor = R.drawable.living_btn_ppt_seletor;
        public static final int living_btn_teacher_seletor = R.drawable.living_btn_teacher_seletor;
    }

    /**
     * Lowercase like R.string; unlike the drawable pair, these four entries appear in no other
     * holder here.
     */
    public static final class string {
        public static final int common_app_name = R.string.common_app_name;
        public static final int duia_share_title = R.string.duia_share_title;
        public static final int net_error_tip = R.string.net_error_tip;
        public static final int sharedes = R.string.sharedes;
    }
}
