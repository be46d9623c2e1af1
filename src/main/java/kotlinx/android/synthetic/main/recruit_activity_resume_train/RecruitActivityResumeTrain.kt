/*
 * Exposes each view of the recruit_activity_resume_train layout as a typed extension property on
 * Activity and on Fragment, so calling code can write activity.tv_save instead of looking the view
 * up by id. Every public property follows the same path: it casts its receiver to ViewContainer,
 * reads a private ViewContainer property of the same name, and that property passes an R.id
 * constant and a Class object to findViewByIdCached. None of the properties stores anything, so
 * any reuse of a view between reads depends on findViewByIdCached and the ViewContainer receiver.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_train

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * The Activity receiver is force-cast to ViewContainer, so calling this on an Activity that does not
 * implement ViewContainer throws ClassCastException rather than returning null.
 */
public val Activity.v_line_first: View
  get() = (this as ViewContainer).v_line_first

/**
 * The Fragment accessors use the same unchecked cast as the Activity ones, so the Fragment itself
 * must implement ViewContainer; its host Activity implementing it is not enough.
 */
public val Fragment.v_line_first: View
  get() = (this as ViewContainer).v_line_first

/**
 * Every public accessor funnels into one of these private ViewContainer getters. The lookup goes through
 * findViewByIdCached with the view's id and expected class, so the id and class written here must
 * match the layout's element type.
 */
private inline val ViewContainer.v_line_first: View
  get() = findViewByIdCached(this, R.id.v_line_first, View::class.java)

/**
 * The cast expression has the static type ViewContainer, so this read resolves at compile time to
 * the private ViewContainer extension of the same name below, not back to this Activity extension.
 * Renaming one without the other breaks that link.
 */
public val Activity.v_line_second: View
  get() = (this as ViewContainer).v_line_second

public val Fragment.v_line_second: View
  get() = (this as ViewContainer).v_line_second

/**
 * This getter is private and inline, so its body is copied into both public v_line_second getters
 * above. Each of them calls findViewByIdCached directly with R.id.v_line_second, and changing the
 * id here changes both.
 */
private inline val ViewContainer.v_line_second: View
  get() = findViewByIdCached(this, R.id.v_line_second, View::class.java)

public val Activity.v_line_four: View
  get() = (this as ViewContainer).v_line_four

public val Fragment.v_line_four: View
  get() = (this as ViewContainer).v_line_four

private inline val ViewContainer.v_line_four: View
  get() = findViewByIdCached(this, R.id.v_line_four, View::class.java)

public val Activity.v_line_five: View
  get() = (this as ViewContainer).v_line_five

public val Fragment.v_line_five: View
  get() = (this as ViewContainer).v_line_five

private inline val ViewContainer.v_line_five: View
  get() = findViewByIdCached(this, R.id.v_line_five, View::class.java)

public val Activity.v_line_six: View
  get() = (this as ViewContainer).v_line_six

public val Fragment.v_line_six: View
  get() = (this as ViewContainer).v_line_six

private inline val ViewContainer.v_line_six: View
  get() = findViewByIdCached(this, R.id.v_line_six, View::class.java)

public val Activity.v_line_title: View
  get() = (this as ViewContainer).v_line_title

public val Fragment.v_line_title: View
  get() = (this as ViewContainer).v_line_title

private inline val ViewContainer.v_line_title: View
  get() = findViewByIdCached(this, R.id.v_line_title, View::class.java)

/**
 * This property is typed as RelativeLayout, so callers can use RelativeLayout members without a
 * cast. The public return type must match the private getter's type below for the delegation to
 * compile.
 */
public val Activity.rlt_train_root: RelativeLayout
  get() = (this as ViewContainer).rlt_train_root

public val Fragment.rlt_train_root: RelativeLayout
  get() = (this as ViewContainer).rlt_train_root

/**
 * Unlike the v_line_* and v_replace_* entries, which pass plain View, this entry passes
 * RelativeLayout::class.java, so the lookup is asked for the narrower type.
 */
private inline val ViewContainer.rlt_train_root: RelativeLayout
  get() = findViewByIdCached(this, R.id.rlt_train_root, RelativeLayout::class.java)

public val Activity.scr_train: ScrollView
  get() = (this as ViewContainer).scr_train

public val Fragment.scr_train: ScrollView
  get() = (this as ViewContainer).scr_train

private inline val ViewContainer.scr_train: ScrollView
  get() = findViewByIdCached(this, R.id.scr_train, ScrollView::class.java)

public val Activity.title_view: TitleView
  get() = (this as ViewContainer).title_view

public val Fragment.title_view: TitleView
  get() = (this as ViewContainer).title_view

/**
 * TitleView is imported from com.evdanix.tool_core.view rather than android.widget, so this
 * accessor needs that class on the classpath. The class literal here names the same class as the
 * public property type.
 */
private inline val ViewContainer.title_view: TitleView
  get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

public val Activity.tv_save: TextView
  get() = (this as ViewContainer).tv_save

public val Fragment.tv_save: TextView
  get() = (this as ViewContainer).tv_save

private inline val ViewContainer.tv_save: TextView
  get() = findViewByIdCached(this, R.id.tv_save, TextView::class.java)

public val Activity.tv_train_institution: TextView
  get() = (this as ViewContainer).tv_train_institution

public val Fragment.tv_train_institution: TextView
  get() = (this as ViewContainer).tv_train_institution

private inline val ViewContainer.tv_train_institution: TextView
  get() = findViewByIdCached(this, R.id.tv_train_institution, TextView::class.java)

/**
 * et_train_institution and tv_train_institution are separate ids with separate accessors, typed
 * independently as EditText and TextView. Reading one never returns the other's view.
 */
public val Activity.et_train_institution: EditText
  get() = (this as ViewContainer).et_train_institution

public val Fragment.et_train_institution: EditText
  get() = (this as ViewContainer).et_train_institution

/**
 * EditText::class.java is passed so that the result has the EditText type the public getters
 * declare. Callers can then use EditText members without casting.
 */
private inline val ViewContainer.et_train_institution: EditText
  get() = findViewByIdCached(this, R.id.et_train_institution, EditText::class.java)

public val Activity.v_replace_train_institution: View
  get() = (this as ViewContainer).v_replace_train_institution

public val Fragment.v_replace_train_institution: View
  get() = (this as ViewContainer).v_replace_train_institution

private inline val ViewContainer.v_replace_train_institution: View
  get() = findViewByIdCached(this, R.id.v_replace_train_institution, View::class.java)

public val Activity.tv_train_name: TextView
  get() = (this as ViewContainer).tv_train_name

public val Fragment.tv_train_name: TextView
  get() = (this as ViewContainer).tv_train_name

private inline val ViewContainer.tv_train_name: TextView
  get() = findViewByIdCached(this, R.id.tv_train_name, TextView::class.java)

public val Activity.et_train_name: EditText
  get() = (this as ViewContainer).et_train_name

public val Fragment.et_train_name: EditText
  get() = (this as ViewContainer).et_train_name

private inline val ViewContainer.et_train_name: EditText
  get() = findViewByIdCached(this, R.id.et_train_name, EditText::class.java)

public val Activity.v_replace_train_name: View
  get() = (this as ViewContainer).v_replace_train_name

public val Fragment.v_replace_train_name: View
  get() = (this as ViewContainer).v_replace_train_name

private inline val ViewContainer.v_replace_train_name: View
  get() = findViewByIdCached(this, R.id.v_replace_train_name, View::class.java)

/**
 * et_train_content has no tv_train_content partner in this file. The nearby tv_content_title and
 * tv_content_num are different ids with their own accessors.
 */
public val Activity.et_train_content: EditText
  get() = (this as ViewContainer).et_train_content

public val Fragment.et_train_content: EditText
  get() = (this as ViewContainer).et_train_content

private inline val ViewContainer.et_train_content: EditText
  get() = findViewByIdCached(this, R.id.et_train_content, EditText::class.java)

public val Activity.v_replace_train_content: View
  get() = (this as ViewContainer).v_replace_train_content

public val Fragment.v_replace_train_content: View
  get() = (this as ViewContainer).v_replace_train_content

private inline val ViewContainer.v_replace_train_content: View
  get() = findViewByIdCached(this, R.id.v_replace_train_content, View::class.java)

public val Activity.tv_content_title: TextView
  get() = (this as ViewContainer).tv_content_title

public val Fragment.tv_content_title: TextView
  get() = (this as ViewContainer).tv_content_title

private inline val ViewContainer.tv_content_title: TextView
  get() = findViewByIdCached(this, R.id.tv_content_title, TextView::class.java)

/**
 * tv_content_num is exposed only as a TextView. Nothing in this file reads or writes its text, so
 * any value it shows is set by callers.
 */
public val Activity.tv_content_num: TextView
  get() = (this as ViewContainer).tv_content_num

public val Fragment.tv_content_num: TextView
  get() = (this as ViewContainer).tv_content_num

private inline val ViewContainer.tv_content_num: TextView
  get() = findViewByIdCached(this, R.id.tv_content_num, TextView::class.java)

/**
 * tv_train_time, tv_train_time_mid, tv_train_time_left and tv_train_time_right each have their own
 * id. Code that updates all four reads four properties, and each read runs its own cast and
 * lookup.
 */
public val Activity.tv_train_time: TextView
  get() = (this as ViewContainer).tv_train_time

public val Fragment.tv_train_time: TextView
  get() = (this as ViewContainer).tv_train_time

private inline val ViewContainer.tv_train_time: TextView
  get() = findViewByIdCached(this, R.id.tv_train_time, TextView::class.java)

public val Activity.tv_train_time_mid: TextView
  get() = (this as ViewContainer).tv_train_time_mid

public val Fragment.tv_train_time_mid: TextView
  get() = (this as ViewContainer).tv_train_time_mid

private inline val ViewContainer.tv_train_time_mid: TextView
  get() = findViewByIdCached(this, R.id.tv_train_time_mid, TextView::class.java)

public val Activity.tv_train_time_left: TextView
  get() = (this as ViewContainer).tv_train_time_left

public val Fragment.tv_train_time_left: TextView
  get() = (this as ViewContainer).tv_train_time_left

private inline val ViewContainer.tv_train_time_left: TextView
  get() = findViewByIdCached(this, R.id.tv_train_time_left, TextView::class.java)

public val Activity.tv_train_time_right: TextView
  get() = (this as ViewContainer).tv_train_time_right

public val Fragment.tv_train_time_right: TextView
  get() = (this as ViewContainer).tv_train_time_right

/**
 * The id is a compile-time constant from R. If no resource defines tv_train_time_right any more,
 * this line fails to compile instead of failing at runtime.
 */
private inline val ViewContainer.tv_train_time_right: TextView
  get() = findViewByIdCached(this, R.id.tv_train_time_right, TextView::class.java)

/**
 * Each view id yields three accessors: one for Activity, one for Fragment and one private ViewContainer
 * getter. Adding a new view means adding all three, with the same name and id in each.
 */
public val Activity.v_replace_train_time: View
  get() = (this as ViewContainer).v_replace_train_time

/**
 * Each read repeats the cast and the findViewByIdCached call, and this code keeps nothing in the
 * Fragment between reads. A caller that uses the view many times in a loop can hold it in a local
 * after one read.
 */
public val Fragment.v_replace_train_time: View
  get() = (this as ViewContainer).v_replace_train_time

/**
 * After inlining, both public v_replace_train_time getters end up using this id and this class.
 */
private inline val ViewContainer.v_replace_train_time: View
  get() = findViewByIdCached(this, R.id.v_replace_train_time, View::class.java)
