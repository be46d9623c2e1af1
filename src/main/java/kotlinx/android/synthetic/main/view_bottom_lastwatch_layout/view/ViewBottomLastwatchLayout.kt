package kotlinx.android.synthetic.main.view_bottom_lastwatch_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Looks up under the receiver View through ViewExtensions.findViewByIdCached, so it works on any inflated instance of this
 * layout, such as a list item.
 */
val View.iv_close: ImageView get()
	= ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val View.rl_top: RelativeLayout get()
	= ViewExtensions.findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

val View.tv_course_name: TextView get()
	= ViewExtensions.findViewByIdCached(this, R.id.tv_course_name, TextView::class.java)

val View.tv_play: TextView get()
	= ViewExtensions.findViewByIdCached(this, R.id.tv_play, TextView::class.java)

/**
 * Same lookup keyed on tv_watch_time, asked for as a TextView.
 */
val View.tv_watch_time: TextView get()
	= ViewExtensions.findViewByIdCached(this, R.id.tv_watch_time, TextView::class.java)
