/*
 * Gives Activity and Fragment receivers typed access to the widgets of
 * recruit_activity_resume_purpose. For each widget, a file-private inline getter on ViewContainer
 * does the lookup by passing itself, the R.id constant and the expected class to
 * findViewByIdCached. The two public getters cast their receiver to ViewContainer and read that
 * private property, so the lookup is inlined into both. Nothing is stored here, and every read
 * repeats the cast and the call.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_purpose

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/** Synthetic accessors for recruit_activity_resume_purpose on Activity and Fragment, cached by the owner. */


private inline val ViewContainer.title_view: TitleView
  get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * Reading this from an Activity that is not a ViewContainer fails on the cast, whether or not its
 * layout holds title_view. The preview layout's package also declares Activity.title_view, so a
 * file that explicitly imports both gets an ambiguous reference.
 */
val Activity.title_view: TitleView
  get() = (this as ViewContainer).title_view

/**
 * Casting to ViewContainer is required because the cached lookup is defined only on ViewContainer; a Fragment without
 * it throws ClassCastException.
 */
val Fragment.title_view: TitleView
  get() = (this as ViewContainer).title_view

/**
 * Being private, these ViewContainer getters are visible only inside this file. Other code reaches
 * the widgets only through the Activity and Fragment forms.
 */
private inline val ViewContainer.v_line_title: View
  get() = findViewByIdCached(this, R.id.v_line_title, View::class.java)

/**
 * The cast rule for title_view applies to every Activity getter below.
 */
val Activity.v_line_title: View
  get() = (this as ViewContainer).v_line_title

val Fragment.v_line_title: View
  get() = (this as ViewContainer).v_line_title

/**
 * R.id.tv_save is also read by the experience layout's View accessors. Only the id is passed, so
 * the receiver's hierarchy, not this file, decides which widget is returned.
 */
private inline val ViewContainer.tv_save: TextView
  get() = findViewByIdCached(this, R.id.tv_save, TextView::class.java)

val Activity.tv_save: TextView
  get() = (this as ViewContainer).tv_save

/**
 * The cast is on the Fragment object itself, not on its host Activity. The Fragment class must
 * therefore implement ViewContainer even when its Activity does.
 */
val Fragment.tv_save: TextView
  get() = (this as ViewContainer).tv_save

/**
 * The ScrollView class passed here must agree with the widget the layout declares for
 * scr_base_info.
 */
private inline val ViewContainer.scr_base_info: ScrollView
  get() = findViewByIdCached(this, R.id.scr_base_info, ScrollView::class.java)

val Activity.scr_base_info: ScrollView
  get() = (this as ViewContainer).scr_base_info

val Fragment.scr_base_info: ScrollView
  get() = (this as ViewContainer).scr_base_info

/**
 * v_replace_city, v_replace_job and v_replace_money are typed as plain View. Callers get only View
 * methods from them unless they cast again.
 */
private inline val ViewContainer.v_replace_city: View
  get() = findViewByIdCached(this, R.id.v_replace_city, View::class.java)

val Activity.v_replace_city: View
  get() = (this as ViewContainer).v_replace_city

val Fragment.v_replace_city: View
  get() = (this as ViewContainer).v_replace_city

private inline val ViewContainer.tv_purpose_city: TextView
  get() = findViewByIdCached(this, R.id.tv_purpose_city, TextView::class.java)

val Activity.tv_purpose_city: TextView
  get() = (this as ViewContainer).tv_purpose_city

val Fragment.tv_purpose_city: TextView
  get() = (this as ViewContainer).tv_purpose_city

private inline val ViewContainer.tv_purpose_city_content: TextView
  get() = findViewByIdCached(this, R.id.tv_purpose_city_content, TextView::class.java)

val Activity.tv_purpose_city_content: TextView
  get() = (this as ViewContainer).tv_purpose_city_content

val Fragment.tv_purpose_city_content: TextView
  get() = (this as ViewContainer).tv_purpose_city_content

/**
 * Every widget repeats one three-declaration pattern: a private lookup, an Activity cast and a
 * Fragment cast. Adding a widget means adding all three with one id and one class.
 */
private inline val ViewContainer.v_replace_job: View
  get() = findViewByIdCached(this, R.id.v_replace_job, View::class.java)

val Activity.v_replace_job: View
  get() = (this as ViewContainer).v_replace_job

val Fragment.v_replace_job: View
  get() = (this as ViewContainer).v_replace_job

private inline val ViewContainer.tv_purpose_job: TextView
  get() = findViewByIdCached(this, R.id.tv_purpose_job, TextView::class.java)

val Activity.tv_purpose_job: TextView
  get() = (this as ViewContainer).tv_purpose_job

val Fragment.tv_purpose_job: TextView
  get() = (this as ViewContainer).tv_purpose_job

private inline val ViewContainer.tv_purpose_job_content: TextView
  get() = findViewByIdCached(this, R.id.tv_purpose_job_content, TextView::class.java)

val Activity.tv_purpose_job_content: TextView
  get() = (this as ViewContainer).tv_purpose_job_content

val Fragment.tv_purpose_job_content: TextView
  get() = (this as ViewContainer).tv_purpose_job_content

private inline val ViewContainer.v_replace_money: View
  get() = findViewByIdCached(this, R.id.v_replace_money, View::class.java)

val Activity.v_replace_money: View
  get() = (this as ViewContainer).v_replace_money

val Fragment.v_replace_money: View
  get() = (this as ViewContainer).v_replace_money

private inline val ViewContainer.tv_purpose_money: TextView
  get() = findViewByIdCached(this, R.id.tv_purpose_money, TextView::class.java)

val Activity.tv_purpose_money: TextView
  get() = (this as ViewContainer).tv_purpose_money

val Fragment.tv_purpose_money: TextView
  get() = (this as ViewContainer).tv_purpose_money

private inline val ViewContainer.tv_purpose_money_content: TextView
  get() = findViewByIdCached(this, R.id.tv_purpose_money_content, TextView::class.java)

val Activity.tv_purpose_money_content: TextView
  get() = (this as ViewContainer).tv_purpose_money_content

val Fragment.tv_purpose_money_content: TextView
  get() = (this as ViewContainer).tv_purpose_money_content

private inline val ViewContainer.rlt_purpose_root: RelativeLayout
  get() = findViewByIdCached(this, R.id.rlt_purpose_root, RelativeLayout::class.java)

val Activity.rlt_purpose_root: RelativeLayout
  get() = (this as ViewContainer).rlt_purpose_root

val Fragment.rlt_purpose_root: RelativeLayout
  get() = (this as ViewContainer).rlt_purpose_root

private inline val ViewContainer.tv_recruit_tip: TextView
  get() = findViewByIdCached(this, R.id.tv_recruit_tip, TextView::class.java)

val Activity.tv_recruit_tip: TextView
  get() = (this as ViewContainer).tv_recruit_tip

val Fragment.tv_recruit_tip: TextView
  get() = (this as ViewContainer).tv_recruit_tip

/**
 * v_line_first, v_line_second and v_line_six use ids that are also read by the experience layout's
 * View accessors.
 */
private inline val ViewContainer.v_line_first: View
  get() = findViewByIdCached(this, R.id.v_line_first, View::class.java)

val Activity.v_line_first: View
  get() = (this as ViewContainer).v_line_first

val Fragment.v_line_first: View
  get() = (this as ViewContainer).v_line_first

private inline val ViewContainer.v_line_second: View
  get() = findViewByIdCached(this, R.id.v_line_second, View::class.java)

val Activity.v_line_second: View
  get() = (this as ViewContainer).v_line_second

val Fragment.v_line_second: View
  get() = (this as ViewContainer).v_line_second

private inline val ViewContainer.v_line_six: View
  get() = findViewByIdCached(this, R.id.v_line_six, View::class.java)

val Activity.v_line_six: View
  get() = (this as ViewContainer).v_line_six

val Fragment.v_line_six: View
  get() = (this as ViewContainer).v_line_six
