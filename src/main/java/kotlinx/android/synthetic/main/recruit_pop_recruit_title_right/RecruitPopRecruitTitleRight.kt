/*
 * Provides the widgets of the recruit title popup layout to Activities and Fragments as extension
 * properties. Each property casts its host to ViewContainer and asks that container for the id
 * with the expected class. Every id has three getters: Activity and Fragment ones that do the
 * cast, and a private ViewContainer one that calls findViewByIdCached directly. No state lives
 * here; a lookup reaches whatever cache findViewByIdCached keeps on the container.
 */
package kotlinx.android.synthetic.main.recruit_pop_recruit_title_right

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * Every getter in this file casts its Activity or Fragment to ViewContainer; any host using these ids must
 * implement ViewContainer or each access fails at runtime.
 */
val Activity.iv_arrow: ImageView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_arrow, ImageView::class.java) }

/**
 * The container is passed both as the receiver and as the first argument, so the lookup root is
 * the Fragment itself, seen as ViewContainer.
 */
val Fragment.iv_arrow: ImageView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_arrow, ImageView::class.java) }

/**
 * This getter is private to the file, so only code here can use the no-cast form; outside callers
 * go through the Activity or Fragment getters.
 */
private val ViewContainer.iv_arrow: ImageView
    get()  = findViewByIdCached(this, R.id.iv_arrow, ImageView::class.java)

val Activity.iv_title_pop_red: ImageView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_title_pop_red, ImageView::class.java) }

val Fragment.iv_title_pop_red: ImageView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_title_pop_red, ImageView::class.java) }

private val ViewContainer.iv_title_pop_red: ImageView
    get()  = findViewByIdCached(this, R.id.iv_title_pop_red, ImageView::class.java)

/**
 * ll_job_recommend, ll_record and ll_resume are all LinearLayout with the same class argument, so
 * only the id tells them apart.
 */
val Activity.ll_job_recommend: LinearLayout
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_job_recommend, LinearLayout::class.java) }

val Fragment.ll_job_recommend: LinearLayout
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_job_recommend, LinearLayout::class.java) }

private val ViewContainer.ll_job_recommend: LinearLayout
    get()  = findViewByIdCached(this, R.id.ll_job_recommend, LinearLayout::class.java)

val Activity.ll_record: LinearLayout
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_record, LinearLayout::class.java) }

val Fragment.ll_record: LinearLayout
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_record, LinearLayout::class.java) }

private val ViewContainer.ll_record: LinearLayout
    get()  = findViewByIdCached(this, R.id.ll_record, LinearLayout::class.java)

val Activity.ll_resume: LinearLayout
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_resume, LinearLayout::class.java) }

val Fragment.ll_resume: LinearLayout
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ll_resume, LinearLayout::class.java) }

private val ViewContainer.ll_resume: LinearLayout
    get()  = findViewByIdCached(this, R.id.ll_resume, LinearLayout::class.java)

val Activity.tv_recruit_resume_title: TextView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_recruit_resume_title, TextView::class.java) }

val Fragment.tv_recruit_resume_title: TextView
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_recruit_resume_title, TextView::class.java) }

private val ViewContainer.tv_recruit_resume_title: TextView
    get()  = findViewByIdCached(this, R.id.tv_recruit_resume_title, TextView::class.java)

/**
 * Typed as plain View, so callers get only View methods here; any subclass API needs an explicit
 * cast at the call site.
 */
val Activity.v_content: View
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_content, View::class.java) }

val Fragment.v_content: View
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_content, View::class.java) }

private val ViewContainer.v_content: View
    get()  = findViewByIdCached(this, R.id.v_content, View::class.java)

/**
 * v_line and v_line1 are distinct ids; because both are typed View, mixing them up in a caller
 * would touch the other view with no type error.
 */
val Activity.v_line: View
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line, View::class.java) }

val Fragment.v_line: View
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line, View::class.java) }

private val ViewContainer.v_line: View
    get()  = findViewByIdCached(this, R.id.v_line, View::class.java)

val Activity.v_line1: View
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line1, View::class.java) }

val Fragment.v_line1: View
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_line1, View::class.java) }

private val ViewContainer.v_line1: View
    get()  = findViewByIdCached(this, R.id.v_line1, View::class.java)

/**
 * The Activity, Fragment and ViewContainer getters for one id share the same findViewByIdCached call, so
 * they resolve through the same cache for a given host.
 */
val Activity.v_replace: View
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace, View::class.java) }

val Fragment.v_replace: View
    get()  = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.v_replace, View::class.java) }

/**
 * A new id added to the popup layout needs its own Activity and Fragment getters written in this
 * pattern to be reachable as a property from either host type.
 */
private val ViewContainer.v_replace: View
    get()  = findViewByIdCached(this, R.id.v_replace, View::class.java)
