/*
 * Exposes the course row's ConstraintLayout, plain View and three TextViews as extension
 * properties on Fragment and Activity, with private copies on AndroidExtensions. Each public
 * getter casts its receiver to AndroidExtensions and calls findViewByIdCached on it with the
 * receiver itself, the view id and the expected class. Any Fragment or Activity that reads these
 * must therefore implement AndroidExtensions, or the cast throws ClassCastException. No property
 * has a backing field, so each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.ai_item_study_calendar_course

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.AndroidExtensions

/**
 * Kotlin chooses this getter or the Activity one below by the static receiver type at the call
 * site. Both resolve the cl_content id the same way after the cast.
 */
val Fragment.cl_content: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)

val Activity.cl_content: ConstraintLayout
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)

/**
 * Private, so visible only in this file. The receiver is already AndroidExtensions, so it calls
 * findViewByIdCached on itself with no cast.
 */
private val AndroidExtensions.cl_content: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_content, ConstraintLayout::class.java)

val Fragment.course_divider_v: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.course_divider_v, View::class.java)

val Activity.course_divider_v: View
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.course_divider_v, View::class.java)

private val AndroidExtensions.course_divider_v: View
    get() = findViewByIdCached(this, R.id.course_divider_v, View::class.java)

val Fragment.course_go_tv: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.course_go_tv, TextView::class.java)

val Activity.course_go_tv: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.course_go_tv, TextView::class.java)

private val AndroidExtensions.course_go_tv: TextView
    get() = findViewByIdCached(this, R.id.course_go_tv, TextView::class.java)

val Fragment.course_time_tv: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.course_time_tv, TextView::class.java)

val Activity.course_time_tv: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.course_time_tv, TextView::class.java)

private val AndroidExtensions.course_time_tv: TextView
    get() = findViewByIdCached(this, R.id.course_time_tv, TextView::class.java)

val Fragment.course_title_tv: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.course_title_tv, TextView::class.java)

val Activity.course_title_tv: TextView
    get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.course_title_tv, TextView::class.java)

/**
 * Like every getter here it keeps no reference, so two reads make two lookup calls.
 */
private val AndroidExtensions.course_title_tv: TextView
    get() = findViewByIdCached(this, R.id.course_title_tv, TextView::class.java)
