/*
 * Gives an Activity or Fragment direct, typed access to the views of the mynews item layout. Each
 * view has three declarations: a public Activity getter and a public Fragment getter that cast the
 * receiver to ViewContainer, and a private inline ViewContainer getter that runs
 * findViewByIdCached with the id and expected class. Because the private getter is inline, its
 * lookup is copied into both public getters. The cast is the only check that the host fits, so
 * every public property here needs a host implementing ViewContainer.
 */
package kotlinx.android.synthetic.main.ai_item_mynews

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The cast needs the Activity to implement ViewContainer. Any other Activity fails here with a
 * ClassCastException at call time, not at compile time.
 */
public val Activity.bottom_line: View
  get() = ((this as ViewContainer).bottom_line)

/**
 * The Fragment must implement ViewContainer too. The lookup runs through findViewByIdCached on ViewContainer, so call
 * this only once the fragment's view has been created.
 */
public val Fragment.bottom_line: View
  get() = ((this as ViewContainer).bottom_line)

/**
 * Private, so outside this file this lookup is reached only through the two casting getters above.
 */
private inline val ViewContainer.bottom_line: View
  get() = findViewByIdCached(this, R.id.bottom_line, View::class.java)

/**
 * bottom_line1 resolves its own id, separate from bottom_line, so the two properties can return
 * different views.
 */
public val Activity.bottom_line1: View
  get() = ((this as ViewContainer).bottom_line1)

public val Fragment.bottom_line1: View
  get() = ((this as ViewContainer).bottom_line1)

private inline val ViewContainer.bottom_line1: View
  get() = findViewByIdCached(this, R.id.bottom_line1, View::class.java)

public val Activity.iv_left: ImageView
  get() = ((this as ViewContainer).iv_left)

public val Fragment.iv_left: ImageView
  get() = ((this as ViewContainer).iv_left)

private inline val ViewContainer.iv_left: ImageView
  get() = findViewByIdCached(this, R.id.iv_left, ImageView::class.java)

public val Activity.rl_top_layout: RelativeLayout
  get() = ((this as ViewContainer).rl_top_layout)

public val Fragment.rl_top_layout: RelativeLayout
  get() = ((this as ViewContainer).rl_top_layout)

private inline val ViewContainer.rl_top_layout: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_top_layout, RelativeLayout::class.java)

public val Activity.tv_content: TextView
  get() = ((this as ViewContainer).tv_content)

public val Fragment.tv_content: TextView
  get() = ((this as ViewContainer).tv_content)

private inline val ViewContainer.tv_content: TextView
  get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

/**
 * The ai_item_otherclass package declares tv_date with the same Activity and Fragment receivers
 * and the same id, and importing both into one file makes tv_date ambiguous.
 */
public val Activity.tv_date: TextView
  get() = ((this as ViewContainer).tv_date)

public val Fragment.tv_date: TextView
  get() = ((this as ViewContainer).tv_date)

private inline val ViewContainer.tv_date: TextView
  get() = findViewByIdCached(this, R.id.tv_date, TextView::class.java)

public val Activity.tv_notice: TextView
  get() = ((this as ViewContainer).tv_notice)

public val Fragment.tv_notice: TextView
  get() = ((this as ViewContainer).tv_notice)

private inline val ViewContainer.tv_notice: TextView
  get() = findViewByIdCached(this, R.id.tv_notice, TextView::class.java)

public val Activity.view_bottom: View
  get() = ((this as ViewContainer).view_bottom)

public val Fragment.view_bottom: View
  get() = ((this as ViewContainer).view_bottom)

private inline val ViewContainer.view_bottom: View
  get() = findViewByIdCached(this, R.id.view_bottom, View::class.java)
