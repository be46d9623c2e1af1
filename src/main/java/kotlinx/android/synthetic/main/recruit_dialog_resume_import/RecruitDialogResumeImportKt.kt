/*
 * Exposes the views of one layout as extension properties on Activity and Fragment, each resolved
 * by passing the receiver, a resource id from R and the expected view class to findViewByIdCached
 * on ViewContainer. Each id gets three getters: public Activity and Fragment ones that cast the
 * receiver to ViewContainer, and a private ViewContainer one that calls the lookup directly. No
 * state is kept in this file.
 */
package kotlinx.android.synthetic.main.recruit_dialog_resume_import

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * The class argument tells the lookup to return a ListView, matching the declared property type.
 */
public val Activity.list_view: ListView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.list_view, ListView::class.java)

public val Fragment.list_view: ListView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.list_view, ListView::class.java)

/**
 * Private, so this receiver form can only be used from inside this file.
 */
private val ViewContainer.list_view: ListView
 get() {
	return findViewByIdCached(this, R.id.list_view, ListView::class.java)
}

public val Activity.ll_empty_layout: LinearLayout
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_empty_layout, LinearLayout::class.java)

public val Fragment.ll_empty_layout: LinearLayout
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_empty_layout, LinearLayout::class.java)

private val ViewContainer.ll_empty_layout: LinearLayout
 get() {
	return findViewByIdCached(this, R.id.ll_empty_layout, LinearLayout::class.java)
}

/**
 * rl_content_layout is also typed LinearLayout, so its getters pass LinearLayout::class.java as
 * well.
 */
public val Activity.rl_content_layout: LinearLayout
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content_layout, LinearLayout::class.java)

public val Fragment.rl_content_layout: LinearLayout
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_content_layout, LinearLayout::class.java)

private val ViewContainer.rl_content_layout: LinearLayout
 get() {
	return findViewByIdCached(this, R.id.rl_content_layout, LinearLayout::class.java)
}

/**
 * Every public getter here casts to ViewContainer first, so an Activity or Fragment without it fails on the
 * first access, before any id lookup.
 */
public val Activity.tv_cancel: TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

public val Fragment.tv_cancel: TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

/**
 * Needs no cast because the receiver is already a ViewContainer.
 */
private val ViewContainer.tv_cancel: TextView
 get() {
	return findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)
}

public val Activity.tv_ok: TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ok, TextView::class.java)

public val Fragment.tv_ok: TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_ok, TextView::class.java)

private val ViewContainer.tv_ok: TextView
 get() {
	return findViewByIdCached(this, R.id.tv_ok, TextView::class.java)
}

/**
 * tv_title follows the same three-getter pattern, with TextView as the requested class.
 */
public val Activity.tv_title: TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public val Fragment.tv_title: TextView
 get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val ViewContainer.tv_title: TextView
 get() {
	return findViewByIdCached(this, R.id.tv_title, TextView::class.java)
}
