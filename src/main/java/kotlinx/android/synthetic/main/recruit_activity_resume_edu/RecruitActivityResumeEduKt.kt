/*
 * Exposes views identified by R.id constants as typed, non-null extension properties on Activity,
 * Fragment and ViewContainer. Every id gets the same three getters. The public Activity and
 * Fragment getters cast the receiver to ViewContainer, then pass it to findViewByIdCached with the
 * id and the expected class. The private ViewContainer getter calls findViewByIdCached on itself
 * directly. No state is kept in this file, and each read of a property repeats the call, so
 * caching and the handling of a missing view are left to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_edu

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
 * Each Activity accessor casts the receiver to ViewContainer, so calling it on an Activity that is not an
 * ViewContainer throws ClassCastException rather than returning null.
 */
val Activity.et_edu_major: EditText
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.et_edu_major, EditText::class.java) }

/**
 * The Fragment accessor uses the same cast, so it only works on Fragments that are also ViewContainer; the
 * lookup goes through findViewByIdCached with the receiver passed as both owner and root argument.
 */
val Fragment.et_edu_major: EditText
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.et_edu_major, EditText::class.java) }

/**
 * This private ViewContainer overload is shadowed in practice by the Activity and Fragment versions, since
 * those are what callers outside this file resolve against.
 */
private val ViewContainer.et_edu_major: EditText
        get() = findViewByIdCached(this, R.id.et_edu_major, EditText::class.java)

/**
 * Same cast-then-lookup pattern as et_edu_major. R.id.et_edu_school is a different id from
 * R.id.tv_edu_school further down, so this EditText and that TextView are separate views.
 */
val Activity.et_edu_school: EditText
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.et_edu_school, EditText::class.java) }

/**
 * Reading this on a Fragment runs the cast first, so a Fragment that is not a ViewContainer fails
 * with ClassCastException before any id is looked up.
 */
val Fragment.et_edu_school: EditText
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.et_edu_school, EditText::class.java) }

/**
 * The private variant needs no cast because the receiver is already a ViewContainer. It passes
 * itself as the first argument, exactly as the public getters pass the cast result.
 */
private val ViewContainer.et_edu_school: EditText
        get() = findViewByIdCached(this, R.id.et_edu_school, EditText::class.java)

/**
 * Requests RelativeLayout::class.java, matching the declared return type. When editing an
 * accessor, change the property type and the class literal together so the two stay in step.
 */
val Activity.rlt_purpose_root: RelativeLayout
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rlt_purpose_root, RelativeLayout::class.java) }

val Fragment.rlt_purpose_root: RelativeLayout
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rlt_purpose_root, RelativeLayout::class.java) }

private val ViewContainer.rlt_purpose_root: RelativeLayout
        get() = findViewByIdCached(this, R.id.rlt_purpose_root, RelativeLayout::class.java)

/**
 * For example, reading scr_base_info in an Activity that implements ViewContainer evaluates
 * findViewByIdCached(activity, R.id.scr_base_info, ScrollView::class.java) and returns that result
 * typed as ScrollView.
 */
val Activity.scr_base_info: ScrollView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.scr_base_info, ScrollView::class.java) }

val Fragment.scr_base_info: ScrollView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.scr_base_info, ScrollView::class.java) }

private val ViewContainer.scr_base_info: ScrollView
        get() = findViewByIdCached(this, R.id.scr_base_info, ScrollView::class.java)

/**
 * TitleView comes from an imported package. This getter only hands its class literal to
 * findViewByIdCached and uses no TitleView member.
 */
val Activity.title_view: TitleView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.title_view, TitleView::class.java) }

val Fragment.title_view: TitleView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.title_view, TitleView::class.java) }

private val ViewContainer.title_view: TitleView
        get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

/**
 * The three tv_edu_degree_* ids (content, left, right) each have their own getters and share no
 * lookup, so reading all three makes three separate findViewByIdCached calls.
 */
val Activity.tv_edu_degree_content: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_degree_content, TextView::class.java) }

val Fragment.tv_edu_degree_content: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_degree_content, TextView::class.java) }

private val ViewContainer.tv_edu_degree_content: TextView
        get() = findViewByIdCached(this, R.id.tv_edu_degree_content, TextView::class.java)

val Activity.tv_edu_degree_left: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_degree_left, TextView::class.java) }

val Fragment.tv_edu_degree_left: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_degree_left, TextView::class.java) }

private val ViewContainer.tv_edu_degree_left: TextView
        get() = findViewByIdCached(this, R.id.tv_edu_degree_left, TextView::class.java)

val Activity.tv_edu_degree_right: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_degree_right, TextView::class.java) }

val Fragment.tv_edu_degree_right: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_degree_right, TextView::class.java) }

private val ViewContainer.tv_edu_degree_right: TextView
        get() = findViewByIdCached(this, R.id.tv_edu_degree_right, TextView::class.java)

/**
 * tv_edu_major and et_edu_major use different ids and return types (TextView versus EditText), so
 * swapping one for the other in calling code changes which view is touched.
 */
val Activity.tv_edu_major: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_major, TextView::class.java) }

val Fragment.tv_edu_major: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_major, TextView::class.java) }

private val ViewContainer.tv_edu_major: TextView
        get() = findViewByIdCached(this, R.id.tv_edu_major, TextView::class.java)

val Activity.tv_edu_school: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_school, TextView::class.java) }

val Fragment.tv_edu_school: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_school, TextView::class.java) }

private val ViewContainer.tv_edu_school: TextView
        get() = findViewByIdCached(this, R.id.tv_edu_school, TextView::class.java)

/**
 * tv_edu_time and tv_edu_time_content are distinct ids that both resolve to TextView, so the
 * compiler will not catch one being used in place of the other.
 */
val Activity.tv_edu_time: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_time, TextView::class.java) }

val Fragment.tv_edu_time: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_time, TextView::class.java) }

private val ViewContainer.tv_edu_time: TextView
        get() = findViewByIdCached(this, R.id.tv_edu_time, TextView::class.java)

val Activity.tv_edu_time_content: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_time_content, TextView::class.java) }

val Fragment.tv_edu_time_content: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_edu_time_content, TextView::class.java) }

private val ViewContainer.tv_edu_time_content: TextView
        get() = findViewByIdCached(this, R.id.tv_edu_time_content, TextView::class.java)

/**
 * tv_save follows the same rule as every other property here: the Activity must implement
 * ViewContainer, otherwise the cast throws before R.id.tv_save is used.
 */
val Activity.tv_save: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_save, TextView::class.java) }

val Fragment.tv_save: TextView
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_save, TextView::class.java) }

private val ViewContainer.tv_save: TextView
        get() = findViewByIdCached(this, R.id.tv_save, TextView::class.java)

/**
 * The v_line_* accessors are typed as plain View and request View::class.java, so callers get only
 * the base View API and must cast themselves for anything narrower.
 */
val Activity.v_line_first: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line_first, View::class.java) }

val Fragment.v_line_first: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line_first, View::class.java) }

private val ViewContainer.v_line_first: View
        get() = findViewByIdCached(this, R.id.v_line_first, View::class.java)

val Activity.v_line_second: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line_second, View::class.java) }

val Fragment.v_line_second: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line_second, View::class.java) }

private val ViewContainer.v_line_second: View
        get() = findViewByIdCached(this, R.id.v_line_second, View::class.java)

/**
 * Properties are listed alphabetically by id name, which is why v_line_six comes before
 * v_line_three. Position in this file says nothing about where the views sit.
 */
val Activity.v_line_six: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line_six, View::class.java) }

val Fragment.v_line_six: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line_six, View::class.java) }

private val ViewContainer.v_line_six: View
        get() = findViewByIdCached(this, R.id.v_line_six, View::class.java)

val Activity.v_line_three: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line_three, View::class.java) }

val Fragment.v_line_three: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line_three, View::class.java) }

private val ViewContainer.v_line_three: View
        get() = findViewByIdCached(this, R.id.v_line_three, View::class.java)

val Activity.v_line_title: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line_title, View::class.java) }

val Fragment.v_line_title: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line_title, View::class.java) }

private val ViewContainer.v_line_title: View
        get() = findViewByIdCached(this, R.id.v_line_title, View::class.java)

/**
 * The v_replace_edu_* accessors are View-typed like the v_line_* ones, and each maps one-to-one
 * onto the R.id constant of the same name.
 */
val Activity.v_replace_edu_degree: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace_edu_degree, View::class.java) }

val Fragment.v_replace_edu_degree: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace_edu_degree, View::class.java) }

private val ViewContainer.v_replace_edu_degree: View
        get() = findViewByIdCached(this, R.id.v_replace_edu_degree, View::class.java)

val Activity.v_replace_edu_major: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace_edu_major, View::class.java) }

val Fragment.v_replace_edu_major: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace_edu_major, View::class.java) }

private val ViewContainer.v_replace_edu_major: View
        get() = findViewByIdCached(this, R.id.v_replace_edu_major, View::class.java)

val Activity.v_replace_edu_school: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace_edu_school, View::class.java) }

val Fragment.v_replace_edu_school: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace_edu_school, View::class.java) }

private val ViewContainer.v_replace_edu_school: View
        get() = findViewByIdCached(this, R.id.v_replace_edu_school, View::class.java)

/**
 * Adding a view means adding all three getters with the same id and class literal. Otherwise the
 * Activity, Fragment and ViewContainer receivers expose different sets of views.
 */
val Activity.v_replace_edu_time: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace_edu_time, View::class.java) }

val Fragment.v_replace_edu_time: View
        get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace_edu_time, View::class.java) }

/**
 * Like the other private getters, this one is visible only inside this file. Outside callers see
 * just the Activity and Fragment forms of v_replace_edu_time.
 */
private val ViewContainer.v_replace_edu_time: View
        get() = findViewByIdCached(this, R.id.v_replace_edu_time, View::class.java)
