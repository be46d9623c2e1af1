package kotlinx.android.synthetic.main.ssx_course_layout_empty_hint

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.android.duia.courses.R
import com.cytavel.kace.ViewContainer

/**
 * Each Activity getter casts the receiver to ViewContainer, so calling it on an Activity that is not a ViewContainer
 * throws ClassCastException.
 */
val Activity.ssx_course_cl_empty_hint: ConstraintLayout 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_course_cl_empty_hint, ConstraintLayout::class.java)

val Activity.ssx_course_iv_empty: ImageView 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_course_iv_empty, ImageView::class.java)

val Activity.ssx_course_tv_empty_hint: TextView 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_course_tv_empty_hint, TextView::class.java)

val Activity.ssx_course_tv_empty_action: TextView 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_course_tv_empty_action, TextView::class.java)

/**
 * The type is plain View, so callers must cast themselves to reach anything specific to the
 * included layout.
 */
val Activity.include_c_goduia: android.view.View 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.include_c_goduia, View::class.java)

/**
 * Fragment getters cast the Fragment itself to ViewContainer, not its host Activity; a Fragment that is not
 * a ViewContainer throws ClassCastException.
 */
val Fragment.ssx_course_cl_empty_hint: ConstraintLayout 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_course_cl_empty_hint, ConstraintLayout::class.java)

val Fragment.ssx_course_iv_empty: ImageView 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_course_iv_empty, ImageView::class.java)

val Fragment.ssx_course_tv_empty_hint: TextView 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_course_tv_empty_hint, TextView::class.java)

val Fragment.ssx_course_tv_empty_action: TextView 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_course_tv_empty_action, TextView::class.java)

val Fragment.include_c_goduia: android.view.View 
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.include_c_goduia, View::class.java)

/**
 * These private getters have the same names as the public ones but skip the cast, since the
 * receiver is already a ViewContainer.
 */
private val ViewContainer.ssx_course_cl_empty_hint: ConstraintLayout 
    get() = findViewByIdCached(this, R.id.ssx_course_cl_empty_hint, ConstraintLayout::class.java)

private val ViewContainer.ssx_course_iv_empty: ImageView 
    get() = findViewByIdCached(this, R.id.ssx_course_iv_empty, ImageView::class.java)

private val ViewContainer.ssx_course_tv_empty_hint: TextView 
    get() = findViewByIdCached(this, R.id.ssx_course_tv_empty_hint, TextView::class.java)

private val ViewContainer.ssx_course_tv_empty_action: TextView 
    get() = findViewByIdCached(this, R.id.ssx_course_tv_empty_action, TextView::class.java)

private val ViewContainer.include_c_goduia: android.view.View 
    get() = findViewByIdCached(this, R.id.include_c_goduia, View::class.java)
