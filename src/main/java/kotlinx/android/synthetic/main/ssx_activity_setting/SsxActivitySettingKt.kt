/*
 * Gives Activity and Fragment receivers typed access to the views of one layout by resource id,
 * with three extension properties per id, 29 ids and 87 properties in all, sorted by id name. Each
 * public Activity or Fragment getter casts its receiver to AndroidExtensions and passes three
 * things to findViewByIdCached: the receiver itself, an id from the app's R.id, and the view class
 * the property declares. The private AndroidExtensions getters make the same call without the
 * cast. Nothing in this file stores a view, so every read calls findViewByIdCached again. A
 * receiver must implement AndroidExtensions before any public getter here is read.
 */
package kotlinx.android.synthetic.main.ssx_activity_setting

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.DrawableSwitch
import com.cytavel.kace.AndroidExtensions

/**
 * The cast is unchecked at compile time, so reading this from an Activity that does not implement
 * AndroidExtensions throws ClassCastException before any lookup happens. For example,
 * activity.iv_234_cache becomes (activity as AndroidExtensions).findViewByIdCached(activity,
 * R.id.iv_234_cache, DrawableSwitch::class.java), typed DrawableSwitch.
 */
val Activity.iv_234_cache: DrawableSwitch
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_234_cache, DrawableSwitch::class.java)

/**
 * The Fragment object itself is cast, not its host Activity, so the Fragment class must implement
 * AndroidExtensions. The Fragment is also what goes in as the first argument.
 */
val Fragment.iv_234_cache: DrawableSwitch
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_234_cache, DrawableSwitch::class.java)

/**
 * This getter needs no cast because findViewByIdCached is callable on AndroidExtensions directly.
 * Being private, it resolves only inside this file.
 */
private val AndroidExtensions.iv_234_cache: DrawableSwitch
  get() = findViewByIdCached(this, R.id.iv_234_cache, DrawableSwitch::class.java)

/**
 * The one ImageView id in this file. The class argument and the declared type must change
 * together, or the typed result and the requested class disagree.
 */
val Activity.iv_line_beian: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_line_beian, ImageView::class.java)

/**
 * Identical lookup to the Activity form above, with the Fragment as both the cast receiver and the
 * first argument.
 */
val Fragment.iv_line_beian: ImageView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_line_beian, ImageView::class.java)

private val AndroidExtensions.iv_line_beian: ImageView
  get() = findViewByIdCached(this, R.id.iv_line_beian, ImageView::class.java)

/**
 * DrawableSwitch comes from the project's lib_common widget package. Five ids in this file use it:
 * iv_234_cache, iv_set_alert, iv_start_cache and the two ssx_ds_setting switchers.
 */
val Activity.iv_set_alert: DrawableSwitch
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_set_alert, DrawableSwitch::class.java)

val Fragment.iv_set_alert: DrawableSwitch
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_set_alert, DrawableSwitch::class.java)

private val AndroidExtensions.iv_set_alert: DrawableSwitch
  get() = findViewByIdCached(this, R.id.iv_set_alert, DrawableSwitch::class.java)

/**
 * Same call shape as iv_set_alert, differing only in the id. Swapping the two ids would give each
 * property the other's view without any compile error, since both are typed DrawableSwitch.
 */
val Activity.iv_start_cache: DrawableSwitch
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_start_cache, DrawableSwitch::class.java)

val Fragment.iv_start_cache: DrawableSwitch
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.iv_start_cache, DrawableSwitch::class.java)

private val AndroidExtensions.iv_start_cache: DrawableSwitch
  get() = findViewByIdCached(this, R.id.iv_start_cache, DrawableSwitch::class.java)

/**
 * The only id here typed LinearLayout. A caller that needs its children gets them from the
 * returned view, because this file exposes no narrower accessor for them.
 */
val Activity.ll_root: LinearLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_root, LinearLayout::class.java)

val Fragment.ll_root: LinearLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ll_root, LinearLayout::class.java)

private val AndroidExtensions.ll_root: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_root, LinearLayout::class.java)

/**
 * The only Button in this file. quit_bt is read as activity.quit_bt or fragment.quit_bt, and
 * neither form adds any listener or state of its own.
 */
val Activity.quit_bt: Button
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.quit_bt, Button::class.java)

val Fragment.quit_bt: Button
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.quit_bt, Button::class.java)

private val AndroidExtensions.quit_bt: Button
  get() = findViewByIdCached(this, R.id.quit_bt, Button::class.java)

/**
 * First of nine RelativeLayout ids. rl_setting_01, 02 and 03 differ only in id, so their order
 * follows the id names rather than any position in the layout.
 */
val Activity.rl_setting_01: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_01, RelativeLayout::class.java)

val Fragment.rl_setting_01: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_01, RelativeLayout::class.java)

private val AndroidExtensions.rl_setting_01: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_setting_01, RelativeLayout::class.java)

val Activity.rl_setting_02: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_02, RelativeLayout::class.java)

val Fragment.rl_setting_02: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_02, RelativeLayout::class.java)

private val AndroidExtensions.rl_setting_02: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_setting_02, RelativeLayout::class.java)

val Activity.rl_setting_03: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_03, RelativeLayout::class.java)

val Fragment.rl_setting_03: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_03, RelativeLayout::class.java)

private val AndroidExtensions.rl_setting_03: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_setting_03, RelativeLayout::class.java)

/**
 * The receiver type alone picks which of these three same-named properties applies. The Activity,
 * Fragment and private AndroidExtensions versions can therefore coexist in one package.
 */
val Activity.rl_setting_beian: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_beian, RelativeLayout::class.java)

val Fragment.rl_setting_beian: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_beian, RelativeLayout::class.java)

private val AndroidExtensions.rl_setting_beian: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_setting_beian, RelativeLayout::class.java)

/**
 * The arguments wrap onto a second line only for length. The call is the same three-argument form
 * as the single-line getters.
 */
val Activity.rl_setting_download_path_choose: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_download_path_choose,
      RelativeLayout::class.java)

val Fragment.rl_setting_download_path_choose: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_download_path_choose,
      RelativeLayout::class.java)

/**
 * The private form wraps the same way and still passes this as the first argument, here already
 * typed AndroidExtensions.
 */
private val AndroidExtensions.rl_setting_download_path_choose: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_setting_download_path_choose,
      RelativeLayout::class.java)

/**
 * The RelativeLayout row is separate from tv_current_version below. Reading one does not look up
 * the other.
 */
val Activity.rl_setting_version: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_version, RelativeLayout::class.java)

val Fragment.rl_setting_version: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.rl_setting_version, RelativeLayout::class.java)

private val AndroidExtensions.rl_setting_version: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_setting_version, RelativeLayout::class.java)

/**
 * The long id is passed unchanged. Renaming the property does not rename
 * R.id.ssx_ds_setting_important_notice_switcher, and the id is what the lookup uses.
 */
val Activity.ssx_ds_setting_important_notice_switcher: DrawableSwitch
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_ds_setting_important_notice_switcher,
      DrawableSwitch::class.java)

val Fragment.ssx_ds_setting_important_notice_switcher: DrawableSwitch
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_ds_setting_important_notice_switcher,
      DrawableSwitch::class.java)

private val AndroidExtensions.ssx_ds_setting_important_notice_switcher: DrawableSwitch
  get() = findViewByIdCached(this, R.id.ssx_ds_setting_important_notice_switcher,
      DrawableSwitch::class.java)

/**
 * Same DrawableSwitch lookup as the important-notice switcher, with its own id, so toggling state
 * is read from a distinct view object.
 */
val Activity.ssx_ds_setting_recommend_switcher: DrawableSwitch
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_ds_setting_recommend_switcher,
      DrawableSwitch::class.java)

val Fragment.ssx_ds_setting_recommend_switcher: DrawableSwitch
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_ds_setting_recommend_switcher,
      DrawableSwitch::class.java)

private val AndroidExtensions.ssx_ds_setting_recommend_switcher: DrawableSwitch
  get() = findViewByIdCached(this, R.id.ssx_ds_setting_recommend_switcher,
      DrawableSwitch::class.java)

/**
 * The ssx_rl_ and ssx_tv_ pairs for apk_info, basic_info and sdk_info are separate ids with
 * different types, RelativeLayout and TextView. Each property triggers its own call.
 */
val Activity.ssx_rl_apk_info: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_rl_apk_info, RelativeLayout::class.java)

val Fragment.ssx_rl_apk_info: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_rl_apk_info, RelativeLayout::class.java)

private val AndroidExtensions.ssx_rl_apk_info: RelativeLayout
  get() = findViewByIdCached(this, R.id.ssx_rl_apk_info, RelativeLayout::class.java)

val Activity.ssx_rl_basic_info: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_rl_basic_info, RelativeLayout::class.java)

val Fragment.ssx_rl_basic_info: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_rl_basic_info, RelativeLayout::class.java)

private val AndroidExtensions.ssx_rl_basic_info: RelativeLayout
  get() = findViewByIdCached(this, R.id.ssx_rl_basic_info, RelativeLayout::class.java)

/**
 * Last of the ssx_rl_ RelativeLayout ids. Like the others, it returns a non-null RelativeLayout
 * type, so callers write no null check.
 */
val Activity.ssx_rl_sdk_info: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_rl_sdk_info, RelativeLayout::class.java)

val Fragment.ssx_rl_sdk_info: RelativeLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_rl_sdk_info, RelativeLayout::class.java)

private val AndroidExtensions.ssx_rl_sdk_info: RelativeLayout
  get() = findViewByIdCached(this, R.id.ssx_rl_sdk_info, RelativeLayout::class.java)

/**
 * First of twelve TextView ids, the largest group in this file. All twelve pass
 * TextView::class.java as the class argument.
 */
val Activity.ssx_tv_apk_info: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_tv_apk_info, TextView::class.java)

val Fragment.ssx_tv_apk_info: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_tv_apk_info, TextView::class.java)

private val AndroidExtensions.ssx_tv_apk_info: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_apk_info, TextView::class.java)

val Activity.ssx_tv_basic_info: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_tv_basic_info, TextView::class.java)

val Fragment.ssx_tv_basic_info: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_tv_basic_info, TextView::class.java)

private val AndroidExtensions.ssx_tv_basic_info: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_basic_info, TextView::class.java)

val Activity.ssx_tv_sdk_info: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_tv_sdk_info, TextView::class.java)

val Fragment.ssx_tv_sdk_info: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_tv_sdk_info, TextView::class.java)

private val AndroidExtensions.ssx_tv_sdk_info: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_sdk_info, TextView::class.java)

/**
 * Reading text from this getter goes through the full lookup each time. A caller that reads the
 * view repeatedly can keep the returned TextView in a local value.
 */
val Activity.ssx_tv_setting_important_notice: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_tv_setting_important_notice, TextView::class.java)

val Fragment.ssx_tv_setting_important_notice: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_tv_setting_important_notice, TextView::class.java)

private val AndroidExtensions.ssx_tv_setting_important_notice: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_setting_important_notice, TextView::class.java)

/**
 * Paired by name with ssx_ds_setting_recommend_switcher, but nothing in this file links the two.
 * Each resolves only its own id.
 */
val Activity.ssx_tv_setting_recommend: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_tv_setting_recommend, TextView::class.java)

val Fragment.ssx_tv_setting_recommend: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.ssx_tv_setting_recommend, TextView::class.java)

private val AndroidExtensions.ssx_tv_setting_recommend: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_setting_recommend, TextView::class.java)

/**
 * tv_current_beian and iv_line_beian share a name part but are different ids and types, TextView
 * and ImageView.
 */
val Activity.tv_current_beian: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_current_beian, TextView::class.java)

val Fragment.tv_current_beian: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_current_beian, TextView::class.java)

private val AndroidExtensions.tv_current_beian: TextView
  get() = findViewByIdCached(this, R.id.tv_current_beian, TextView::class.java)

val Activity.tv_current_version: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_current_version, TextView::class.java)

val Fragment.tv_current_version: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_current_version, TextView::class.java)

private val AndroidExtensions.tv_current_version: TextView
  get() = findViewByIdCached(this, R.id.tv_current_version, TextView::class.java)

/**
 * tv_download sorts before tv_download_choose_name and tv_download_choose_size because the
 * properties follow plain character order of the id names.
 */
val Activity.tv_download: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_download, TextView::class.java)

val Fragment.tv_download: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_download, TextView::class.java)

private val AndroidExtensions.tv_download: TextView
  get() = findViewByIdCached(this, R.id.tv_download, TextView::class.java)

/**
 * Same TextView lookup as tv_download_choose_size. Only the R.id constant separates the two.
 */
val Activity.tv_download_choose_name: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_download_choose_name, TextView::class.java)

val Fragment.tv_download_choose_name: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_download_choose_name, TextView::class.java)

private val AndroidExtensions.tv_download_choose_name: TextView
  get() = findViewByIdCached(this, R.id.tv_download_choose_name, TextView::class.java)

/**
 * Because the declared type is TextView, callers can set text on the result without casting again.
 */
val Activity.tv_download_choose_size: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_download_choose_size, TextView::class.java)

val Fragment.tv_download_choose_size: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_download_choose_size, TextView::class.java)

private val AndroidExtensions.tv_download_choose_size: TextView
  get() = findViewByIdCached(this, R.id.tv_download_choose_size, TextView::class.java)

/**
 * The Activity form of warn_everyday. Like every public getter here, it depends on the Activity
 * class implementing AndroidExtensions.
 */
val Activity.warn_everyday: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.warn_everyday, TextView::class.java)

val Fragment.warn_everyday: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.warn_everyday, TextView::class.java)

private val AndroidExtensions.warn_everyday: TextView
  get() = findViewByIdCached(this, R.id.warn_everyday, TextView::class.java)

/**
 * The last id in sort order. Its trio follows the same Activity, Fragment, private order used for
 * every id in this file.
 */
val Activity.warn_time_text: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.warn_time_text, TextView::class.java)

val Fragment.warn_time_text: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.warn_time_text, TextView::class.java)

/**
 * The private warn_time_text getter, like each private one here, has no caller in this file's own
 * code, but it stays reachable from elsewhere within this file.
 */
private val AndroidExtensions.warn_time_text: TextView
  get() = findViewByIdCached(this, R.id.warn_time_text, TextView::class.java)
