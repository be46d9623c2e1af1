/*
 * Reads the same three views as the Activity and Fragment accessors for this layout, but on a
 * plain View receiver, with no ViewContainer cast; the view itself goes to
 * ViewExtensions.findViewByIdCached with the id and expected class.
 */
package kotlinx.android.synthetic.main.lv_state_net_failure_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

public val View.tv_net_failure: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_net_failure, TextView::class.java)

public val View.tv_living_end_str: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_living_end_str, TextView::class.java)

public val View.iv_net_failure_back: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_net_failure_back, ImageView::class.java)
