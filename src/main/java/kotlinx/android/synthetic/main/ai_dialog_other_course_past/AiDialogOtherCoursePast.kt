/*
 * Exposes the ten child views of the ai_dialog_other_course_past layout as typed properties:
 * ConstraintLayout, LinearLayout, RecyclerView, TextView, plain View and the ProgressLoadingView
 * from tool_core. Each id has three getters in the same order: an Activity form and a Fragment
 * form that cast the receiver to ViewContainer, then a private ViewContainer form that needs no
 * cast. All three end in the same call, findViewByIdCached(receiver, id, class). Nothing is stored
 * in this file, and each read repeats that call. Callers must use an Activity or Fragment that
 * implements ViewContainer.
 */
package kotlinx.android.synthetic.main.ai_dialog_other_course_past

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressLoadingView
import com.cytavel.kace.ViewContainer

/**
 * Every Activity getter here casts this to ViewContainer, so reading any of these properties on an Activity
 * that is not a ViewContainer throws ClassCastException.
 */
public val Activity.cl_root_other_past: ConstraintLayout
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.cl_root_other_past, ConstraintLayout::class.java)
    }

/**
 * The Fragment object itself is cast, not the view it inflated, so the Fragment subclass has to
 * implement ViewContainer. Reading this from a Fragment that does not fails with
 * ClassCastException.
 */
public val Fragment.cl_root_other_past: ConstraintLayout
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.cl_root_other_past, ConstraintLayout::class.java)
    }

/**
 * Private, so code in this file can reach cl_root_other_past on a ViewContainer directly. Other files must
 * use the Activity or Fragment form.
 */
private val ViewContainer.cl_root_other_past: ConstraintLayout
    get() {
        return findViewByIdCached(this, R.id.cl_root_other_past, ConstraintLayout::class.java)
    }

/**
 * clt_other_past and cl_root_other_past are separate ids that both resolve to ConstraintLayout, so
 * a call site that picks the wrong one still compiles.
 */
public val Activity.clt_other_past: ConstraintLayout
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.clt_other_past, ConstraintLayout::class.java)
    }

public val Fragment.clt_other_past: ConstraintLayout
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.clt_other_past, ConstraintLayout::class.java)
    }

private val ViewContainer.clt_other_past: ConstraintLayout
    get() {
        return findViewByIdCached(this, R.id.clt_other_past, ConstraintLayout::class.java)
    }

public val Activity.ll_empty_other_past: LinearLayout
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.ll_empty_other_past, LinearLayout::class.java)
    }

public val Fragment.ll_empty_other_past: LinearLayout
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.ll_empty_other_past, LinearLayout::class.java)
    }

private val ViewContainer.ll_empty_other_past: LinearLayout
    get() {
        return findViewByIdCached(this, R.id.ll_empty_other_past, LinearLayout::class.java)
    }

/**
 * ProgressLoadingView comes from com.evdanix.tool_core.view, so this file compiles only where that
 * module is available. If that class moves, the import and all three class literals must change
 * with it.
 */
public val Activity.pv_load_other_past: ProgressLoadingView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.pv_load_other_past, ProgressLoadingView::class.java)
    }

public val Fragment.pv_load_other_past: ProgressLoadingView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.pv_load_other_past, ProgressLoadingView::class.java)
    }

private val ViewContainer.pv_load_other_past: ProgressLoadingView
    get() {
        return findViewByIdCached(this, R.id.pv_load_other_past, ProgressLoadingView::class.java)
    }

/**
 * Returns the RecyclerView itself; no adapter or layout manager is set here, so that stays with
 * the caller.
 */
public val Activity.rlv_other_past: RecyclerView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.rlv_other_past, RecyclerView::class.java)
    }

public val Fragment.rlv_other_past: RecyclerView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.rlv_other_past, RecyclerView::class.java)
    }

private val ViewContainer.rlv_other_past: RecyclerView
    get() {
        return findViewByIdCached(this, R.id.rlv_other_past, RecyclerView::class.java)
    }

public val Activity.tv_cancel_other_past: TextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_cancel_other_past, TextView::class.java)
    }

public val Fragment.tv_cancel_other_past: TextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_cancel_other_past, TextView::class.java)
    }

private val ViewContainer.tv_cancel_other_past: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_cancel_other_past, TextView::class.java)
    }

/**
 * The _first and _second title getters differ only in their id. Both yield TextView, so swapping
 * the two ids would not be caught at compile time.
 */
public val Activity.tv_title_other_past_first: TextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_other_past_first, TextView::class.java)
    }

public val Fragment.tv_title_other_past_first: TextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_other_past_first, TextView::class.java)
    }

private val ViewContainer.tv_title_other_past_first: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_title_other_past_first, TextView::class.java)
    }

public val Activity.tv_title_other_past_second: TextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_other_past_second, TextView::class.java)
    }

public val Fragment.tv_title_other_past_second: TextView
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.tv_title_other_past_second, TextView::class.java)
    }

private val ViewContainer.tv_title_other_past_second: TextView
    get() {
        return findViewByIdCached(this, R.id.tv_title_other_past_second, TextView::class.java)
    }

/**
 * v_title_other_past and view_bottom_line_other_past are typed as plain View, so callers get only
 * View members and must cast to reach a more specific type.
 */
public val Activity.v_title_other_past: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.v_title_other_past, View::class.java)
    }

public val Fragment.v_title_other_past: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.v_title_other_past, View::class.java)
    }

private val ViewContainer.v_title_other_past: View
    get() {
        return findViewByIdCached(this, R.id.v_title_other_past, View::class.java)
    }

/**
 * A new id added here should follow the same set of Activity, Fragment and private ViewContainer
 * getters, each with a matching id and class literal.
 */
public val Activity.view_bottom_line_other_past: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.view_bottom_line_other_past, View::class.java)
    }

public val Fragment.view_bottom_line_other_past: View
    get() {
        return (this as ViewContainer).findViewByIdCached(this, R.id.view_bottom_line_other_past, View::class.java)
    }

private val ViewContainer.view_bottom_line_other_past: View
    get() {
        return findViewByIdCached(this, R.id.view_bottom_line_other_past, View::class.java)
    }
