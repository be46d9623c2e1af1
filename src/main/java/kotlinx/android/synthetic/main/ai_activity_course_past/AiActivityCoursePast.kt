/*
 * Provides typed access to the views of the ai_activity_course_past layout through extension
 * properties keyed by R.id values. Each getter hands a receiver, one id and the requested view
 * class to ViewContainer.findViewByIdCached, and returns the result as a non-null property of that
 * class. The public getters first cast their Activity or Fragment receiver to ViewContainer, so
 * they work only from classes that implement that interface. No state lives in this file, and the
 * getters need no particular call order; any reuse of a found view between reads is left to the
 * helper.
 */
package kotlinx.android.synthetic.main.ai_activity_course_past

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.evdanix.ai_class.ui_new.course_home.other.CourseHomeLeftView
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewContainer

// ==============================
// For ai_activity_course_past.xml
// ==============================

val Activity.cl_func_main: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_func_main, ConstraintLayout::class.java)

/**
 * The Fragment getter casts the Fragment itself, not its host Activity, so the Fragment class must
 * implement ViewContainer too. Otherwise this throws ClassCastException even when the hosting Activity
 * implements it.
 */
val Fragment.cl_func_main: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_func_main, ConstraintLayout::class.java)

/**
 * This receiver variant skips the cast because the receiver is already typed as ViewContainer. Being
 * private, it can only be reached from inside this file.
 */
private val ViewContainer.cl_func_main: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_func_main, ConstraintLayout::class.java)

/**
 * Each id below gets the same three getters: Activity, Fragment and private ViewContainer. If an id is added
 * or renamed, all three must change together so the receivers stay in step.
 */
val Activity.cl_func_ms: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_func_ms, ConstraintLayout::class.java)

/**
 * The id R.id.cl_func_ms must appear in all three of its getters. A typo in just one would make
 * only that receiver resolve a different view, and nothing in this file would report it.
 */
val Fragment.cl_func_ms: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_func_ms, ConstraintLayout::class.java)

private val ViewContainer.cl_func_ms: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_func_ms, ConstraintLayout::class.java)

/**
 * The cast to ViewContainer is checked only when the property is read, not at compile time. The
 * extension compiles on any Activity, and reading it from an Activity that does not implement
 * ViewContainer throws ClassCastException at that moment.
 */
val Activity.cl_func_other: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_func_other, ConstraintLayout::class.java)

val Fragment.cl_func_other: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_func_other, ConstraintLayout::class.java)

private val ViewContainer.cl_func_other: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_func_other, ConstraintLayout::class.java)

/**
 * ConstraintLayout::class.java is a Class object that tells the helper which type to return. The
 * getter adds no cast of its own to the result, so the declared property type and this class
 * argument must name the same class.
 */
val Activity.cl_func_yanqi: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_func_yanqi, ConstraintLayout::class.java)

val Fragment.cl_func_yanqi: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_func_yanqi, ConstraintLayout::class.java)

private val ViewContainer.cl_func_yanqi: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_func_yanqi, ConstraintLayout::class.java)

/**
 * Extension properties add no fields to Activity or Fragment. Each read of cl_two_function calls
 * findViewByIdCached again instead of reading a stored value, so callers that read it often depend
 * on the helper for any reuse.
 */
val Activity.cl_two_function: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_two_function, ConstraintLayout::class.java)

val Fragment.cl_two_function: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_two_function, ConstraintLayout::class.java)

private val ViewContainer.cl_two_function: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_two_function, ConstraintLayout::class.java)

/**
 * Both the property type and the class argument are ImageView here. Changing one without the other
 * would make the property's declared type disagree with the class the helper is asked for.
 */
val Activity.iv_func_left: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_func_left, ImageView::class.java)

val Fragment.iv_func_left: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_func_left, ImageView::class.java)

private val ViewContainer.iv_func_left: ImageView
    get() = findViewByIdCached(this, R.id.iv_func_left, ImageView::class.java)

val Activity.iv_func_right: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_func_right, ImageView::class.java)

val Fragment.iv_func_right: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_func_right, ImageView::class.java)

private val ViewContainer.iv_func_right: ImageView
    get() = findViewByIdCached(this, R.id.iv_func_right, ImageView::class.java)

val Activity.iv_tip_title: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_tip_title, ImageView::class.java)

val Fragment.iv_tip_title: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_tip_title, ImageView::class.java)

private val ViewContainer.iv_tip_title: ImageView
    get() = findViewByIdCached(this, R.id.iv_tip_title, ImageView::class.java)

val Activity.iv_title_back_white: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_title_back_white, ImageView::class.java)

val Fragment.iv_title_back_white: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_title_back_white, ImageView::class.java)

private val ViewContainer.iv_title_back_white: ImageView
    get() = findViewByIdCached(this, R.id.iv_title_back_white, ImageView::class.java)

/**
 * Unlike the other getters whose ids start with iv_, this one requests CourseHomeLeftView from the
 * app's course_home package. Callers therefore get that view's own members without casting, and
 * the requested class, not the id prefix, decides the returned type.
 */
val Activity.iv_title_left_bg: CourseHomeLeftView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_title_left_bg, CourseHomeLeftView::class.java)

val Fragment.iv_title_left_bg: CourseHomeLeftView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_title_left_bg, CourseHomeLeftView::class.java)

private val ViewContainer.iv_title_left_bg: CourseHomeLeftView
    get() = findViewByIdCached(this, R.id.iv_title_left_bg, CourseHomeLeftView::class.java)

val Activity.iv_title_tip: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_title_tip, ImageView::class.java)

val Fragment.iv_title_tip: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_title_tip, ImageView::class.java)

private val ViewContainer.iv_title_tip: ImageView
    get() = findViewByIdCached(this, R.id.iv_title_tip, ImageView::class.java)

/**
 * The import of com.evdanix.tool_core.view.ProgressFrameLayout is used only by the three
 * pfl_course_past getters. Removing this id from the file would leave that import unused.
 */
val Activity.pfl_course_past: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pfl_course_past, ProgressFrameLayout::class.java)

val Fragment.pfl_course_past: ProgressFrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pfl_course_past, ProgressFrameLayout::class.java)

private val ViewContainer.pfl_course_past: ProgressFrameLayout
    get() = findViewByIdCached(this, R.id.pfl_course_past, ProgressFrameLayout::class.java)

/**
 * NestedScrollView comes from androidx.core.widget, and its import serves only the sv_more_func
 * getters. The class argument and property type must stay in step here as with every other id.
 */
val Activity.sv_more_func: NestedScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sv_more_func, NestedScrollView::class.java)

val Fragment.sv_more_func: NestedScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sv_more_func, NestedScrollView::class.java)

private val ViewContainer.sv_more_func: NestedScrollView
    get() = findViewByIdCached(this, R.id.sv_more_func, NestedScrollView::class.java)

val Activity.tv_func_left: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_func_left, TextView::class.java)

val Fragment.tv_func_left: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_func_left, TextView::class.java)

private val ViewContainer.tv_func_left: TextView
    get() = findViewByIdCached(this, R.id.tv_func_left, TextView::class.java)

val Activity.tv_func_right: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_func_right, TextView::class.java)

val Fragment.tv_func_right: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_func_right, TextView::class.java)

private val ViewContainer.tv_func_right: TextView
    get() = findViewByIdCached(this, R.id.tv_func_right, TextView::class.java)

val Activity.tv_title_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_name, TextView::class.java)

/**
 * The first argument to findViewByIdCached is the Fragment itself, not its host Activity or a root
 * view. Any lookup the helper does is therefore scoped to whatever it associates with that
 * Fragment.
 */
val Fragment.tv_title_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_name, TextView::class.java)

private val ViewContainer.tv_title_name: TextView
    get() = findViewByIdCached(this, R.id.tv_title_name, TextView::class.java)

val Activity.tv_title_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_num, TextView::class.java)

val Fragment.tv_title_num: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_num, TextView::class.java)

private val ViewContainer.tv_title_num: TextView
    get() = findViewByIdCached(this, R.id.tv_title_num, TextView::class.java)

val Activity.tv_title_tip: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_tip, TextView::class.java)

val Fragment.tv_title_tip: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_tip, TextView::class.java)

private val ViewContainer.tv_title_tip: TextView
    get() = findViewByIdCached(this, R.id.tv_title_tip, TextView::class.java)

/**
 * View is the base class of every other type requested in this file. Callers of v_left_func_top
 * get only View members and must cast the result themselves to reach anything more specific.
 */
val Activity.v_left_func_top: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_left_func_top, View::class.java)

val Fragment.v_left_func_top: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_left_func_top, View::class.java)

private val ViewContainer.v_left_func_top: View
    get() = findViewByIdCached(this, R.id.v_left_func_top, View::class.java)

val Activity.v_right_func_top: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_right_func_top, View::class.java)

val Fragment.v_right_func_top: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_right_func_top, View::class.java)

private val ViewContainer.v_right_func_top: View
    get() = findViewByIdCached(this, R.id.v_right_func_top, View::class.java)

/**
 * v_title_replace is also requested as plain View. Narrowing it later means changing the property
 * type and the class argument together in all three of its getters.
 */
val Activity.v_title_replace: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_title_replace, View::class.java)

val Fragment.v_title_replace: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_title_replace, View::class.java)

private val ViewContainer.v_title_replace: View
    get() = findViewByIdCached(this, R.id.v_title_replace, View::class.java)

/**
 * The getters are ordered alphabetically by id within the cl_, iv_, pfl_, sv_, tv_ and v_ groups.
 * No code depends on that order, so a new id can go anywhere, though keeping the order makes its
 * three getters easy to find.
 */
val Activity.v_title_tip_replace: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_title_tip_replace, View::class.java)

val Fragment.v_title_tip_replace: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_title_tip_replace, View::class.java)

private val ViewContainer.v_title_tip_replace: View
    get() = findViewByIdCached(this, R.id.v_title_tip_replace, View::class.java)
