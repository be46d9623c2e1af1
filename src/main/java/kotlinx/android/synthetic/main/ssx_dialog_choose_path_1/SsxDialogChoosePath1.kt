/*
 * Exposes the views of the ssx_dialog_choose_path_1 layout as extension properties on Activity and
 * on Fragment. These views are checkboxes, text views, one image view, linear layouts and relative
 * layouts. Each public getter casts its receiver to ViewContainer and reads a private inline
 * ViewContainer property with the same name. That property calls findViewByIdCached with the
 * container, the layout's R.id constant and the class that matches the declared type. Because the
 * Activity and Fragment forms of a name share that property, changing an id or a type there
 * changes both forms.
 */
package kotlinx.android.synthetic.main.ssx_dialog_choose_path_1

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

// Cached view lookups for the views of the ssx_dialog_choose_path_1 layout.

val Activity.checkbox_phone: CheckBox
    get() = (this as ViewContainer).checkbox_phone

/**
 * A Fragment that is not a ViewContainer fails here with ClassCastException rather than returning null.
 */
val Fragment.checkbox_phone: CheckBox
    get() = (this as ViewContainer).checkbox_phone

/**
 * Like checkbox_phone, this getter is typed as CheckBox, so callers get its checked state without
 * a cast.
 */
val Activity.checkbox_sd: CheckBox
    get() = (this as ViewContainer).checkbox_sd

val Fragment.checkbox_sd: CheckBox
    get() = (this as ViewContainer).checkbox_sd

/**
 * This getter is named line and is typed as ImageView. It must match ImageView::class.java in its
 * private getter.
 */
val Activity.line: ImageView
    get() = (this as ViewContainer).line

val Fragment.line: ImageView
    get() = (this as ViewContainer).line

val Activity.pop_cancle_tv: TextView
    get() = (this as ViewContainer).pop_cancle_tv

val Fragment.pop_cancle_tv: TextView
    get() = (this as ViewContainer).pop_cancle_tv

/**
 * pop_confirm_lauout keeps the id spelling from the layout; correcting it here alone would point
 * at an id that does not exist in R.id.
 */
val Activity.pop_confirm_lauout: LinearLayout
    get() = (this as ViewContainer).pop_confirm_lauout

val Fragment.pop_confirm_lauout: LinearLayout
    get() = (this as ViewContainer).pop_confirm_lauout

val Activity.pop_ok_tv: TextView
    get() = (this as ViewContainer).pop_ok_tv

val Fragment.pop_ok_tv: TextView
    get() = (this as ViewContainer).pop_ok_tv

/**
 * pop_top and pop_confirm_lauout are the two LinearLayout views in this layout.
 */
val Activity.pop_top: LinearLayout
    get() = (this as ViewContainer).pop_top

val Fragment.pop_top: LinearLayout
    get() = (this as ViewContainer).pop_top

/**
 * rl_phone and rl_sd are the only RelativeLayout views here. Each one is paired with a CheckBox
 * and a space TextView of the same suffix.
 */
val Activity.rl_phone: RelativeLayout
    get() = (this as ViewContainer).rl_phone

val Fragment.rl_phone: RelativeLayout
    get() = (this as ViewContainer).rl_phone

val Activity.rl_sd: RelativeLayout
    get() = (this as ViewContainer).rl_sd

val Fragment.rl_sd: RelativeLayout
    get() = (this as ViewContainer).rl_sd

val Activity.tv_space_phone: TextView
    get() = (this as ViewContainer).tv_space_phone

val Fragment.tv_space_phone: TextView
    get() = (this as ViewContainer).tv_space_phone

val Activity.tv_space_sd: TextView
    get() = (this as ViewContainer).tv_space_sd

val Fragment.tv_space_sd: TextView
    get() = (this as ViewContainer).tv_space_sd

/**
 * The private getters follow the same order as the public pairs above, one for each id.
 */
private inline val ViewContainer.checkbox_phone: CheckBox
    get() = findViewByIdCached(this, R.id.checkbox_phone, CheckBox::class.java)

private inline val ViewContainer.checkbox_sd: CheckBox
    get() = findViewByIdCached(this, R.id.checkbox_sd, CheckBox::class.java)

private inline val ViewContainer.line: ImageView
    get() = findViewByIdCached(this, R.id.line, ImageView::class.java)

private inline val ViewContainer.pop_cancle_tv: TextView
    get() = findViewByIdCached(this, R.id.pop_cancle_tv, TextView::class.java)

/**
 * This R.id reference uses the layout's spelling. The public getters above depend on this exact
 * name.
 */
private inline val ViewContainer.pop_confirm_lauout: LinearLayout
    get() = findViewByIdCached(this, R.id.pop_confirm_lauout, LinearLayout::class.java)

private inline val ViewContainer.pop_ok_tv: TextView
    get() = findViewByIdCached(this, R.id.pop_ok_tv, TextView::class.java)

private inline val ViewContainer.pop_top: LinearLayout
    get() = findViewByIdCached(this, R.id.pop_top, LinearLayout::class.java)

/**
 * RelativeLayout::class.java here must stay in line with the RelativeLayout type that the public
 * rl_phone getters declare.
 */
private inline val ViewContainer.rl_phone: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_phone, RelativeLayout::class.java)

private inline val ViewContainer.rl_sd: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_sd, RelativeLayout::class.java)

private inline val ViewContainer.tv_space_phone: TextView
    get() = findViewByIdCached(this, R.id.tv_space_phone, TextView::class.java)

/**
 * This is the last lookup. Any new view in the layout needs a private getter here and a public
 * Activity and Fragment pair above.
 */
private inline val ViewContainer.tv_space_sd: TextView
    get() = findViewByIdCached(this, R.id.tv_space_sd, TextView::class.java)
