/*
 * Exposes the widgets of a chapter item layout as extension properties on Activity, Fragment and,
 * privately, ViewContainer. The public getters cast their receiver to ViewContainer and call its
 * findViewByIdCached, passing the container itself, the R id and the expected widget class, and
 * return the result typed as that class. The ViewContainer forms do the same lookup without the
 * cast. Extension properties hold no state, so every read repeats the cast and the lookup call.
 */
package kotlinx.android.synthetic.main.ssx_item_chapter

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException for any Activity that does not implement it; the id
 * must exist in the current layout.
 */
public val Activity.cv_home_chapter_item: androidx.constraintlayout.widget.ConstraintLayout
    get() {
        // Binding the cast to a local lets one object serve as both the call receiver and the
        // first argument below.
        val owner = this as ViewContainer
        // The class argument and the declared return type name the same widget, so a change of
        // widget type in the layout means editing both.
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.cv_home_chapter_item,
            androidx.constraintlayout.widget.ConstraintLayout::class.java)
    }

/**
 * Fragment access relies on the Fragment implementing ViewContainer as well; otherwise the cast fails at
 * runtime.
 */
public val Fragment.cv_home_chapter_item: androidx.constraintlayout.widget.ConstraintLayout
    get() {
        // The Fragment itself is cast, not its host Activity, so the Fragment class is the one
        // that must implement ViewContainer.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.cv_home_chapter_item,
            androidx.constraintlayout.widget.ConstraintLayout::class.java)
    }

/**
 * Private shortcut for callers that already are ViewContainer, avoiding the unchecked cast.
 */
private val ViewContainer.cv_home_chapter_item: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.cv_home_chapter_item,
        androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * Each chapter-item view follows the same three forms: Activity, Fragment and a private ViewContainer
 * receiver, all sharing one cache entry per id.
 */
public val Activity.iv_home_chapter_more: android.widget.ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.iv_home_chapter_more,
            android.widget.ImageView::class.java)
    }

/**
 * The Fragment form resolves the same id as the Activity form above; Kotlin picks between them at
 * compile time from the static receiver type.
 */
public val Fragment.iv_home_chapter_more: android.widget.ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.iv_home_chapter_more,
            android.widget.ImageView::class.java)
    }

/**
 * Because it is private, this form can be called only from this file, so outside code holding a
 * ViewContainer still goes through the Activity or Fragment getter.
 */
private val ViewContainer.iv_home_chapter_more: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.iv_home_chapter_more,
        android.widget.ImageView::class.java)

/**
 * The ImageView and the TextView with the "more" suffix have separate ids and are resolved
 * separately; reading one does not touch the other.
 */
public val Activity.tv_home_chapter_more: android.widget.TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_more,
            android.widget.TextView::class.java)
    }

public val Fragment.tv_home_chapter_more: android.widget.TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_more,
            android.widget.TextView::class.java)
    }

private val ViewContainer.tv_home_chapter_more: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_more,
        android.widget.TextView::class.java)

/**
 * The name, nods and order labels below are all TextViews and follow the Activity, Fragment and
 * ViewContainer pattern unchanged; only the R id differs.
 */
public val Activity.tv_home_chapter_name: android.widget.TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_name,
            android.widget.TextView::class.java)
    }

public val Fragment.tv_home_chapter_name: android.widget.TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_name,
            android.widget.TextView::class.java)
    }

private val ViewContainer.tv_home_chapter_name: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_name,
        android.widget.TextView::class.java)

public val Activity.tv_home_chapter_nods: android.widget.TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_nods,
            android.widget.TextView::class.java)
    }

public val Fragment.tv_home_chapter_nods: android.widget.TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_nods,
            android.widget.TextView::class.java)
    }

private val ViewContainer.tv_home_chapter_nods: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_nods,
        android.widget.TextView::class.java)

public val Activity.tv_home_chapter_order: android.widget.TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_order,
            android.widget.TextView::class.java)
    }

public val Fragment.tv_home_chapter_order: android.widget.TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_order,
            android.widget.TextView::class.java)
    }

private val ViewContainer.tv_home_chapter_order: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.tv_home_chapter_order,
        android.widget.TextView::class.java)

/**
 * Requested as the base View class, so callers see no widget-specific API and must cast themselves
 * if the layout uses a concrete widget here.
 */
public val Activity.v_home_chapter_status: android.view.View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.v_home_chapter_status,
            android.view.View::class.java)
    }

/**
 * Uses the same base View class as the Activity form, so both receivers return the status view
 * with the same static type.
 */
public val Fragment.v_home_chapter_status: android.view.View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, com.evdanix.ssx.app_ssx.R.id.v_home_chapter_status,
            android.view.View::class.java)
    }

private val ViewContainer.v_home_chapter_status: android.view.View
    get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.v_home_chapter_status,
        android.view.View::class.java)
