/*
 * Exposes the views of one layout as read-only properties on any Activity or Fragment, each found
 * by its R.id. Every public property casts its receiver to AndroidExtensionsBase and reads the
 * private inline property of the same name further down. That private property passes the
 * receiver, the id and the expected Class to findViewByIdCached, so the Activity and Fragment
 * versions of a view share one lookup path. There are no backing fields, so every read goes
 * through findViewByIdCached again. A receiver that is not an AndroidExtensionsBase fails with
 * ClassCastException on its first read.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_base_info

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.AndroidExtensionsBase

/**
 * The cast is what makes this read resolve to the private AndroidExtensionsBase property below
 * rather than to this getter itself; without it the getter would call itself until the stack
 * overflowed. The same holds for every Activity and Fragment pair in this file.
 */
val Activity.et_info_email: EditText
  get() = (this as AndroidExtensionsBase).et_info_email

/**
 * The cast is applied to the Fragment receiver itself, so the Fragment class, not its host
 * Activity, has to implement AndroidExtensionsBase for this to work.
 */
val Fragment.et_info_email: EditText
  get() = (this as AndroidExtensionsBase).et_info_email

/**
 * Typed as EditText, like the email and phone entries, so callers can read and set its text
 * directly.
 */
val Activity.et_info_name: EditText
  get() = (this as AndroidExtensionsBase).et_info_name

val Fragment.et_info_name: EditText
  get() = (this as AndroidExtensionsBase).et_info_name

val Activity.et_info_phone: EditText
  get() = (this as AndroidExtensionsBase).et_info_phone

val Fragment.et_info_phone: EditText
  get() = (this as AndroidExtensionsBase).et_info_phone

/**
 * Exposed as RelativeLayout, so layout parameters and child lookups use RelativeLayout types. If
 * the layout uses another container, change this type together with the type argument and Class
 * argument of the matching private property.
 */
val Activity.rlt_base_info_root: RelativeLayout
  get() = (this as AndroidExtensionsBase).rlt_base_info_root

val Fragment.rlt_base_info_root: RelativeLayout
  get() = (this as AndroidExtensionsBase).rlt_base_info_root

/**
 * Typed as ScrollView, so callers can scroll it without casting.
 */
val Activity.scr_base_info: ScrollView
  get() = (this as AndroidExtensionsBase).scr_base_info

val Fragment.scr_base_info: ScrollView
  get() = (this as AndroidExtensionsBase).scr_base_info

/**
 * TitleView comes from the tool_core view package; the lookup passes TitleView::class.java the
 * same way it does for framework widgets.
 */
val Activity.title_view: TitleView
  get() = (this as AndroidExtensionsBase).title_view

val Fragment.title_view: TitleView
  get() = (this as AndroidExtensionsBase).title_view

val Activity.tv_info_age: TextView
  get() = (this as AndroidExtensionsBase).tv_info_age

val Fragment.tv_info_age: TextView
  get() = (this as AndroidExtensionsBase).tv_info_age

/**
 * The *_content text views are separate views from the same-named label views such as tv_info_age,
 * each with its own id.
 */
val Activity.tv_info_age_content: TextView
  get() = (this as AndroidExtensionsBase).tv_info_age_content

val Fragment.tv_info_age_content: TextView
  get() = (this as AndroidExtensionsBase).tv_info_age_content

val Activity.tv_info_email: TextView
  get() = (this as AndroidExtensionsBase).tv_info_email

val Fragment.tv_info_email: TextView
  get() = (this as AndroidExtensionsBase).tv_info_email

val Activity.tv_info_name_left: TextView
  get() = (this as AndroidExtensionsBase).tv_info_name_left

val Fragment.tv_info_name_left: TextView
  get() = (this as AndroidExtensionsBase).tv_info_name_left

val Activity.tv_info_name_right: TextView
  get() = (this as AndroidExtensionsBase).tv_info_name_right

val Fragment.tv_info_name_right: TextView
  get() = (this as AndroidExtensionsBase).tv_info_name_right

val Activity.tv_info_phone: TextView
  get() = (this as AndroidExtensionsBase).tv_info_phone

val Fragment.tv_info_phone: TextView
  get() = (this as AndroidExtensionsBase).tv_info_phone

val Activity.tv_info_place: TextView
  get() = (this as AndroidExtensionsBase).tv_info_place

val Fragment.tv_info_place: TextView
  get() = (this as AndroidExtensionsBase).tv_info_place

val Activity.tv_info_place_content: TextView
  get() = (this as AndroidExtensionsBase).tv_info_place_content

val Fragment.tv_info_place_content: TextView
  get() = (this as AndroidExtensionsBase).tv_info_place_content

val Activity.tv_info_sex_content: TextView
  get() = (this as AndroidExtensionsBase).tv_info_sex_content

val Fragment.tv_info_sex_content: TextView
  get() = (this as AndroidExtensionsBase).tv_info_sex_content

val Activity.tv_info_sex_left: TextView
  get() = (this as AndroidExtensionsBase).tv_info_sex_left

val Fragment.tv_info_sex_left: TextView
  get() = (this as AndroidExtensionsBase).tv_info_sex_left

val Activity.tv_info_sex_right: TextView
  get() = (this as AndroidExtensionsBase).tv_info_sex_right

val Fragment.tv_info_sex_right: TextView
  get() = (this as AndroidExtensionsBase).tv_info_sex_right

/**
 * Typed as TextView, unlike tv_save_replace below, so text and click setup can be done here
 * without a cast.
 */
val Activity.tv_save: TextView
  get() = (this as AndroidExtensionsBase).tv_save

val Fragment.tv_save: TextView
  get() = (this as AndroidExtensionsBase).tv_save

/**
 * Declared as plain View despite its tv_ prefix, so only View members such as visibility and click
 * listeners are reachable through this property without a cast.
 */
val Activity.tv_save_replace: View
  get() = (this as AndroidExtensionsBase).tv_save_replace

val Fragment.tv_save_replace: View
  get() = (this as AndroidExtensionsBase).tv_save_replace

/**
 * All v_line_* properties are typed as plain View, so callers get only View members such as
 * visibility and layout parameters.
 */
val Activity.v_line_first: View
  get() = (this as AndroidExtensionsBase).v_line_first

val Fragment.v_line_first: View
  get() = (this as AndroidExtensionsBase).v_line_first

val Activity.v_line_five: View
  get() = (this as AndroidExtensionsBase).v_line_five

val Fragment.v_line_five: View
  get() = (this as AndroidExtensionsBase).v_line_five

val Activity.v_line_four: View
  get() = (this as AndroidExtensionsBase).v_line_four

val Fragment.v_line_four: View
  get() = (this as AndroidExtensionsBase).v_line_four

val Activity.v_line_second: View
  get() = (this as AndroidExtensionsBase).v_line_second

val Fragment.v_line_second: View
  get() = (this as AndroidExtensionsBase).v_line_second

val Activity.v_line_six: View
  get() = (this as AndroidExtensionsBase).v_line_six

val Fragment.v_line_six: View
  get() = (this as AndroidExtensionsBase).v_line_six

val Activity.v_line_three: View
  get() = (this as AndroidExtensionsBase).v_line_three

val Fragment.v_line_three: View
  get() = (this as AndroidExtensionsBase).v_line_three

val Activity.v_line_title: View
  get() = (this as AndroidExtensionsBase).v_line_title

val Fragment.v_line_title: View
  get() = (this as AndroidExtensionsBase).v_line_title

/**
 * The v_replace_* properties are typed as plain View as well, each with its own id, separate from
 * the text views of the same row.
 */
val Activity.v_replace_info_age: View
  get() = (this as AndroidExtensionsBase).v_replace_info_age

val Fragment.v_replace_info_age: View
  get() = (this as AndroidExtensionsBase).v_replace_info_age

val Activity.v_replace_info_email: View
  get() = (this as AndroidExtensionsBase).v_replace_info_email

val Fragment.v_replace_info_email: View
  get() = (this as AndroidExtensionsBase).v_replace_info_email

val Activity.v_replace_info_phone: View
  get() = (this as AndroidExtensionsBase).v_replace_info_phone

val Fragment.v_replace_info_phone: View
  get() = (this as AndroidExtensionsBase).v_replace_info_phone

val Activity.v_replace_info_place: View
  get() = (this as AndroidExtensionsBase).v_replace_info_place

val Fragment.v_replace_info_place: View
  get() = (this as AndroidExtensionsBase).v_replace_info_place

val Activity.v_replace_info_sex: View
  get() = (this as AndroidExtensionsBase).v_replace_info_sex

val Fragment.v_replace_info_sex: View
  get() = (this as AndroidExtensionsBase).v_replace_info_sex

/**
 * The last public pair; every public property above has exactly one private counterpart below with
 * the same name and type.
 */
val Activity.v_replace_name: View
  get() = (this as AndroidExtensionsBase).v_replace_name

val Fragment.v_replace_name: View
  get() = (this as AndroidExtensionsBase).v_replace_name

/**
 * Private and inline, so its lookup is copied into the public getters above and code outside this
 * file cannot reach it. The type argument and the Class argument both name EditText and must
 * change together with the public property types.
 */
private inline val AndroidExtensionsBase.et_info_email: EditText
  get() = findViewByIdCached<EditText>(this, R.id.et_info_email, EditText::class.java)

private inline val AndroidExtensionsBase.et_info_name: EditText
  get() = findViewByIdCached<EditText>(this, R.id.et_info_name, EditText::class.java)

private inline val AndroidExtensionsBase.et_info_phone: EditText
  get() = findViewByIdCached<EditText>(this, R.id.et_info_phone, EditText::class.java)

/**
 * The RelativeLayout type argument and Class argument here must match the RelativeLayout type of
 * the public root properties, since this value is returned through them unchanged.
 */
private inline val AndroidExtensionsBase.rlt_base_info_root: RelativeLayout
  get() = findViewByIdCached<RelativeLayout>(this, R.id.rlt_base_info_root, RelativeLayout::class.java)

private inline val AndroidExtensionsBase.scr_base_info: ScrollView
  get() = findViewByIdCached<ScrollView>(this, R.id.scr_base_info, ScrollView::class.java)

/**
 * Passes TitleView::class.java, so the expected class for the title goes to findViewByIdCached the
 * same way as for framework widgets.
 */
private inline val AndroidExtensionsBase.title_view: TitleView
  get() = findViewByIdCached<TitleView>(this, R.id.title_view, TitleView::class.java)

private inline val AndroidExtensionsBase.tv_info_age: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_info_age, TextView::class.java)

private inline val AndroidExtensionsBase.tv_info_age_content: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_info_age_content, TextView::class.java)

private inline val AndroidExtensionsBase.tv_info_email: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_info_email, TextView::class.java)

private inline val AndroidExtensionsBase.tv_info_name_left: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_info_name_left, TextView::class.java)

private inline val AndroidExtensionsBase.tv_info_name_right: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_info_name_right, TextView::class.java)

private inline val AndroidExtensionsBase.tv_info_phone: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_info_phone, TextView::class.java)

private inline val AndroidExtensionsBase.tv_info_place: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_info_place, TextView::class.java)

private inline val AndroidExtensionsBase.tv_info_place_content: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_info_place_content, TextView::class.java)

private inline val AndroidExtensionsBase.tv_info_sex_content: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_info_sex_content, TextView::class.java)

private inline val AndroidExtensionsBase.tv_info_sex_left: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_info_sex_left, TextView::class.java)

private inline val AndroidExtensionsBase.tv_info_sex_right: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_info_sex_right, TextView::class.java)

private inline val AndroidExtensionsBase.tv_save: TextView
  get() = findViewByIdCached<TextView>(this, R.id.tv_save, TextView::class.java)

/**
 * Asks only for View, which matches the public tv_save_replace type.
 */
private inline val AndroidExtensionsBase.tv_save_replace: View
  get() = findViewByIdCached<View>(this, R.id.tv_save_replace, View::class.java)

/**
 * The line views pass View::class.java, the widest class, as their expected class.
 */
private inline val AndroidExtensionsBase.v_line_first: View
  get() = findViewByIdCached<View>(this, R.id.v_line_first, View::class.java)

private inline val AndroidExtensionsBase.v_line_five: View
  get() = findViewByIdCached<View>(this, R.id.v_line_five, View::class.java)

private inline val AndroidExtensionsBase.v_line_four: View
  get() = findViewByIdCached<View>(this, R.id.v_line_four, View::class.java)

private inline val AndroidExtensionsBase.v_line_second: View
  get() = findViewByIdCached<View>(this, R.id.v_line_second, View::class.java)

private inline val AndroidExtensionsBase.v_line_six: View
  get() = findViewByIdCached<View>(this, R.id.v_line_six, View::class.java)

private inline val AndroidExtensionsBase.v_line_three: View
  get() = findViewByIdCached<View>(this, R.id.v_line_three, View::class.java)

private inline val AndroidExtensionsBase.v_line_title: View
  get() = findViewByIdCached<View>(this, R.id.v_line_title, View::class.java)

/**
 * Each v_replace_* lookup uses its own R.id entry, so renaming one id in the layout breaks only
 * its own pair of public properties.
 */
private inline val AndroidExtensionsBase.v_replace_info_age: View
  get() = findViewByIdCached<View>(this, R.id.v_replace_info_age, View::class.java)

private inline val AndroidExtensionsBase.v_replace_info_email: View
  get() = findViewByIdCached<View>(this, R.id.v_replace_info_email, View::class.java)

private inline val AndroidExtensionsBase.v_replace_info_phone: View
  get() = findViewByIdCached<View>(this, R.id.v_replace_info_phone, View::class.java)

private inline val AndroidExtensionsBase.v_replace_info_place: View
  get() = findViewByIdCached<View>(this, R.id.v_replace_info_place, View::class.java)

private inline val AndroidExtensionsBase.v_replace_info_sex: View
  get() = findViewByIdCached<View>(this, R.id.v_replace_info_sex, View::class.java)

/**
 * Like every lookup here, this reads R from com.evdanix.recruit, so the id has to exist in that
 * module's resources for the file to compile.
 */
private inline val AndroidExtensionsBase.v_replace_name: View
  get() = findViewByIdCached<View>(this, R.id.v_replace_name, View::class.java)
