/*
 * Gives any View typed, non-null accessors for the views of one layout. Each getter passes its
 * receiver, an R.id constant and the expected class to ViewExtensions.findViewByIdCached and
 * returns the result as the declared type. No state is kept in this file, so the receiver must be
 * a view whose subtree holds these ids.
 */
package kotlinx.android.synthetic.main.ssx_activity_follow_wx.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Each read looks the view up again under this view through ViewExtensions.findViewByIdCached, so a caller reading it often
 * should keep the result in a local.
 */
val View.iv_erweima: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_erweima, ImageView::class.java)
/**
 * Typed as plain View rather than a widget class, so callers needing a specific type must cast the
 * result themselves.
 */
val View.layout_action_bar: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.layout_action_bar, View::class.java)
val View.rl_wx: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_wx, RelativeLayout::class.java)
/**
 * tv_01 through tv_07 all follow one pattern and differ only in id.
 */
val View.tv_01: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_01, TextView::class.java)
val View.tv_02: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_02, TextView::class.java)
val View.tv_03: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_03, TextView::class.java)
val View.tv_04: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_04, TextView::class.java)
val View.tv_05: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_05, TextView::class.java)
val View.tv_06: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_06, TextView::class.java)
val View.tv_07: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_07, TextView::class.java)
