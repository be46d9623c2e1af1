/*
 * Extension properties that give an Activity or a Fragment typed access to the widgets of the
 * resume work-experience layout by resource id. Each public getter casts its receiver to
 * ViewContainer and then calls findViewByIdCached on it, passing the same object again as the
 * owner argument, along with an R.id constant and the expected widget class. Each id is declared
 * three times: as public Activity and Fragment properties and as a private ViewContainer property,
 * so code outside this file can reach only the first two.
 */
package kotlinx.android.synthetic.main.recruit_recruit_view_resume_work_experience_layout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

// Activity and Fragment receivers are cast to the cached view lookup owner.

public inline val Activity.iv_quan: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_quan, ImageView::class.java)

/**
 * Casting a Fragment to ViewContainer throws ClassCastException unless the fragment class implements ViewContainer;
 * the same holds for the Activity getters.
 */
public inline val Fragment.iv_quan: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_quan, ImageView::class.java)

/**
 * Private helper on ViewContainer itself: it skips the cast and passes the owner straight to
 * findViewByIdCached.
 */
private inline val ViewContainer.iv_quan: ImageView
    get() = findViewByIdCached(this, R.id.iv_quan, ImageView::class.java)

/**
 * Same id is exposed for Activity, Fragment and ViewContainer receivers; keep the id and view class
 * identical across all three so every receiver resolves the same widget.
 */
public inline val Activity.rl_item_work_content: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_item_work_content, RelativeLayout::class.java)

/**
 * The cast is applied to the fragment instance, not to its root view, so the fragment object is
 * what findViewByIdCached receives as both receiver and owner argument.
 */
public inline val Fragment.rl_item_work_content: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_item_work_content, RelativeLayout::class.java)

/**
 * Private, so only this file can reach it. The class literal passed here must agree with the
 * declared RelativeLayout return type.
 */
private inline val ViewContainer.rl_item_work_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_item_work_content, RelativeLayout::class.java)

/**
 * After the cast, this is smart-cast to ViewContainer as well, so the same activity object is both
 * the call receiver and the owner argument.
 */
public inline val Activity.tv_company_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

public inline val Fragment.tv_company_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

private inline val ViewContainer.tv_company_name: TextView
    get() = findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

/**
 * Because the property is public and inline, its getter body, including R.id.tv_date and the class
 * literal, is copied into each caller at compile time, so changes to the id or class reach callers
 * only when they are recompiled.
 */
public inline val Activity.tv_date: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_date, TextView::class.java)

public inline val Fragment.tv_date: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_date, TextView::class.java)

private inline val ViewContainer.tv_date: TextView
    get() = findViewByIdCached(this, R.id.tv_date, TextView::class.java)

public inline val Activity.tv_gznr: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_gznr, TextView::class.java)

public inline val Fragment.tv_gznr: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_gznr, TextView::class.java)

/**
 * Extension properties have no backing field, so nothing is stored here and every read calls
 * findViewByIdCached again; any reuse of a found view depends on that method.
 */
private inline val ViewContainer.tv_gznr: TextView
    get() = findViewByIdCached(this, R.id.tv_gznr, TextView::class.java)

public inline val Activity.tv_job_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_content, TextView::class.java)

public inline val Fragment.tv_job_content: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_content, TextView::class.java)

private inline val ViewContainer.tv_job_content: TextView
    get() = findViewByIdCached(this, R.id.tv_job_content, TextView::class.java)

public inline val Activity.tv_job_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)

public inline val Fragment.tv_job_name: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)

private inline val ViewContainer.tv_job_name: TextView
    get() = findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)

public inline val Activity.tv_work_type: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_work_type, TextView::class.java)

public inline val Fragment.tv_work_type: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_work_type, TextView::class.java)

private inline val ViewContainer.tv_work_type: TextView
    get() = findViewByIdCached(this, R.id.tv_work_type, TextView::class.java)

/**
 * View::class.java asks only for the base View class, so any widget type under this id satisfies
 * the declared return type.
 */
public inline val Activity.view_bottom_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_bottom_line, View::class.java)

public inline val Fragment.view_bottom_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_bottom_line, View::class.java)

private inline val ViewContainer.view_bottom_line: View
    get() = findViewByIdCached(this, R.id.view_bottom_line, View::class.java)

/**
 * Same as the bottom line: typed as plain View, so callers get only View members without a cast of
 * their own.
 */
public inline val Activity.view_middle_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_middle_line, View::class.java)

public inline val Fragment.view_middle_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_middle_line, View::class.java)

private inline val ViewContainer.view_middle_line: View
    get() = findViewByIdCached(this, R.id.view_middle_line, View::class.java)

public inline val Activity.view_top_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_top_line, View::class.java)

/**
 * The Fragment and Activity getters differ only in receiver type, and both give the same id and
 * class to findViewByIdCached.
 */
public inline val Fragment.view_top_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_top_line, View::class.java)

private inline val ViewContainer.view_top_line: View
    get() = findViewByIdCached(this, R.id.view_top_line, View::class.java)
