/*
 * Gives each tc_promptview view as a typed property on any View, passing the receiver as the root
 * to ViewExtensions.findViewByIdCached with the R.id and the expected class. Unlike the Activity
 * and Fragment forms, no cast is made, so any View can serve as the receiver.
 */
package kotlinx.android.synthetic.main.tc_promptview.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

val View.img_bottom_left: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.img_bottom_left, ImageView::class.java)

val View.img_bottom_right: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.img_bottom_right, ImageView::class.java)

val View.img_top_left: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.img_top_left, ImageView::class.java)

val View.img_top_right: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.img_top_right, ImageView::class.java)

val View.rl_bottom: RelativeLayout get() = ViewExtensions.findViewByIdCached(this, R.id.rl_bottom, RelativeLayout::class.java)

val View.rl_content: RelativeLayout get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

val View.rl_layout: RelativeLayout get() = ViewExtensions.findViewByIdCached(this, R.id.rl_layout, RelativeLayout::class.java)

val View.rl_top: RelativeLayout get() = ViewExtensions.findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

/**
 * Which tree is searched depends entirely on the View this is called on, because that receiver is
 * the root.
 */
val View.tv_content: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)
