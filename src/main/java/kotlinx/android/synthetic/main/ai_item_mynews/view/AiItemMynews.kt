/*
 * Gives any View typed, inline access to the mynews item's views. It is meant for code that holds
 * the inflated row itself rather than a host implementing ViewContainer. Each getter passes the
 * receiver, the id and the expected class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_item_mynews.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * This View variant works on any inflated row, such as an adapter item. It does not need an
 * Activity or Fragment that implements ViewContainer.
 */
public inline val View.bottom_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.bottom_line, View::class.java)

public inline val View.bottom_line1: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.bottom_line1, View::class.java)

public inline val View.iv_left: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_left, ImageView::class.java)

public inline val View.rl_top_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_top_layout, RelativeLayout::class.java)

public inline val View.tv_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public inline val View.tv_date: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_date, TextView::class.java)

public inline val View.tv_notice: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_notice, TextView::class.java)

/**
 * These names match the Activity and Fragment properties in the parent mynews package, but the
 * View receiver keeps them apart, so the receiver type picks which lookup runs.
 */
public inline val View.view_bottom: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_bottom, View::class.java)
