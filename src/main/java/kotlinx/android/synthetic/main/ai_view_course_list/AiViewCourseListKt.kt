/*
 * Gives typed accessors for the views of ai_view_course_list on Activity and Fragment receivers,
 * and private inline forms on ViewContainer. Each public getter casts its receiver to
 * ViewContainer. It then calls findViewByIdCached with that receiver, the layout id and the
 * expected class. The private forms make the same call without the cast. Each access is an
 * independent lookup, so no order of calls is required.
 */
package kotlinx.android.synthetic.main.ai_view_course_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Same ViewContainer cast requirement; the id is expected to be a ConstraintLayout.
 */
val Activity.ai_view_cl_class: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_cl_class,ConstraintLayout::class.java)

/**
 * Fragment form; throws ClassCastException if the Fragment does not implement ViewContainer.
 */
val Fragment.ai_view_cl_class: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_cl_class,ConstraintLayout::class.java)

/**
 * This private inline form can be called only inside this file, and only on a receiver already
 * typed as ViewContainer, so there is no cast here that could fail.
 */
private inline val ViewContainer.ai_view_cl_class: ConstraintLayout
    get() = findViewByIdCached(this, R.id.ai_view_cl_class,ConstraintLayout::class.java)

/**
 * ai_view_course_img is requested as ImageView; the class argument, not the name, fixes the type
 * the caller receives.
 */
val Activity.ai_view_course_img: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_course_img,ImageView::class.java)

val Fragment.ai_view_course_img: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_course_img,ImageView::class.java)

private inline val ViewContainer.ai_view_course_img: ImageView
    get() = findViewByIdCached(this, R.id.ai_view_course_img,ImageView::class.java)

/**
 * The course state and title accessors both return TextView and follow the same Activity, Fragment
 * and private ViewContainer pattern.
 */
val Activity.ai_view_course_state: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_course_state,TextView::class.java)

val Fragment.ai_view_course_state: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_course_state,TextView::class.java)

private inline val ViewContainer.ai_view_course_state: TextView
    get() = findViewByIdCached(this, R.id.ai_view_course_state,TextView::class.java)

val Activity.ai_view_course_tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_course_tv_title,TextView::class.java)

val Fragment.ai_view_course_tv_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_course_tv_title,TextView::class.java)

private inline val ViewContainer.ai_view_course_tv_title: TextView
    get() = findViewByIdCached(this, R.id.ai_view_course_tv_title,TextView::class.java)
