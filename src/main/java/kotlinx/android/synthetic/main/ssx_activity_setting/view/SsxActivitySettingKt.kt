/*
 * Typed extension properties that expose the widgets of the settings screen on any View receiver.
 * Each getter is a single delegation: it passes the receiver, an id from R and the expected widget
 * class to ViewExtensions.findViewByIdCached, and returns the result as the declared type. The
 * file holds no state of its own, so every read of a property calls the helper again, and any
 * reuse of earlier lookups can only come from ViewExtensions. The properties need no call order,
 * but the receiver must already hold the inflated settings views.
 */
package kotlinx.android.synthetic.main.ssx_activity_setting.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.DrawableSwitch
import com.cytavel.kace.ViewExtensions

/**
 * Each accessor looks up its id under the receiver view through ViewExtensions.findViewByIdCached, so it only finds views in
 * the subtree of the view it is called on, and the declared type must match the widget in the
 * layout.
 */
val View.iv_234_cache: DrawableSwitch
        get() = ViewExtensions.findViewByIdCached(this, R.id.iv_234_cache, DrawableSwitch::class.java)

/**
 * Declared as a plain ImageView, unlike the iv_ properties around it that return DrawableSwitch,
 * so switch-specific members are not reachable through this one.
 */
val View.iv_line_beian: ImageView
        get() = ViewExtensions.findViewByIdCached(this, R.id.iv_line_beian, ImageView::class.java)

/**
 * The iv_ prefix does not decide the type: this property, iv_234_cache and iv_start_cache all
 * return DrawableSwitch, because only the class argument sets what the helper returns.
 */
val View.iv_set_alert: DrawableSwitch
        get() = ViewExtensions.findViewByIdCached(this, R.id.iv_set_alert, DrawableSwitch::class.java)

val View.iv_start_cache: DrawableSwitch
        get() = ViewExtensions.findViewByIdCached(this, R.id.iv_start_cache, DrawableSwitch::class.java)

val View.ll_root: LinearLayout
        get() = ViewExtensions.findViewByIdCached(this, R.id.ll_root, LinearLayout::class.java)

val View.quit_bt: Button
        get() = ViewExtensions.findViewByIdCached(this, R.id.quit_bt, Button::class.java)

val View.rl_setting_01: RelativeLayout
        get() = ViewExtensions.findViewByIdCached(this, R.id.rl_setting_01, RelativeLayout::class.java)

val View.rl_setting_02: RelativeLayout
        get() = ViewExtensions.findViewByIdCached(this, R.id.rl_setting_02, RelativeLayout::class.java)

val View.rl_setting_03: RelativeLayout
        get() = ViewExtensions.findViewByIdCached(this, R.id.rl_setting_03, RelativeLayout::class.java)

val View.rl_setting_beian: RelativeLayout
        get() = ViewExtensions.findViewByIdCached(this, R.id.rl_setting_beian, RelativeLayout::class.java)

val View.rl_setting_download_path_choose: RelativeLayout
        get() = ViewExtensions.findViewByIdCached(this, R.id.rl_setting_download_path_choose, RelativeLayout::class.java)

val View.rl_setting_version: RelativeLayout
        get() = ViewExtensions.findViewByIdCached(this, R.id.rl_setting_version, RelativeLayout::class.java)

/**
 * One of five DrawableSwitch accessors in this file. All the other properties are typed as stock
 * android.widget classes.
 */
val View.ssx_ds_setting_important_notice_switcher: DrawableSwitch
        get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_ds_setting_important_notice_switcher, DrawableSwitch::class.java)

val View.ssx_ds_setting_recommend_switcher: DrawableSwitch
        get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_ds_setting_recommend_switcher, DrawableSwitch::class.java)

/**
 * In the ssx_ group, each ssx_rl_ name is passed RelativeLayout and each ssx_tv_ name is passed
 * TextView, so the prefix matches the class argument throughout this group.
 */
val View.ssx_rl_apk_info: RelativeLayout
        get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_rl_apk_info, RelativeLayout::class.java)

val View.ssx_rl_basic_info: RelativeLayout
        get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_rl_basic_info, RelativeLayout::class.java)

val View.ssx_rl_sdk_info: RelativeLayout
        get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_rl_sdk_info, RelativeLayout::class.java)

val View.ssx_tv_apk_info: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_apk_info, TextView::class.java)

val View.ssx_tv_basic_info: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_basic_info, TextView::class.java)

val View.ssx_tv_sdk_info: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_sdk_info, TextView::class.java)

val View.ssx_tv_setting_important_notice: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_setting_important_notice, TextView::class.java)

val View.ssx_tv_setting_recommend: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_setting_recommend, TextView::class.java)

val View.tv_current_beian: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.tv_current_beian, TextView::class.java)

val View.tv_current_version: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.tv_current_version, TextView::class.java)

/**
 * The three download entries are all typed TextView, so callers get text access only. Any
 * container for them would have to be reached through another property such as
 * rl_setting_download_path_choose.
 */
val View.tv_download: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.tv_download, TextView::class.java)

val View.tv_download_choose_name: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.tv_download_choose_name, TextView::class.java)

val View.tv_download_choose_size: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.tv_download_choose_size, TextView::class.java)

/**
 * Both warn_ entries are typed as plain TextView, so they expose text and view APIs only, not
 * switch state.
 */
val View.warn_everyday: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.warn_everyday, TextView::class.java)

val View.warn_time_text: TextView
        get() = ViewExtensions.findViewByIdCached(this, R.id.warn_time_text, TextView::class.java)
