package kotlinx.android.synthetic.main.view_bottom_lastwatch_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.c_2

/**
 * Looks up under the receiver View through c_2.a, so it works on any inflated instance of this
 * layout, such as a list item.
 */
val View.iv_close: ImageView get()
	= c_2.a(this, R.id.iv_close, ImageView::class.java)

val View.rl_top: RelativeLayout get()
	= c_2.a(this, R.id.rl_top, RelativeLayout::class.java)

val View.tv_course_name: TextView get()
	= c_2.a(this, R.id.tv_course_name, TextView::class.java)

val View.tv_play: TextView get()
	= c_2.a(this, R.id.tv_play, TextView::class.java)

/**
 * Same lookup keyed on tv_watch_time, asked for as a TextView.
 */
val View.tv_watch_time: TextView get()
	= c_2.a(this, R.id.tv_watch_time, TextView::class.java)
