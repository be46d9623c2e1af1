/*
 * Maps five view ids from the imported R class to typed properties on Activity and Fragment
 * receivers. Every getter casts its receiver to ViewContainer and hands it, the id and the
 * expected widget class to findViewByIdCached, so the property's type is set by the class passed
 * there. Each id also has a private function that runs the same lookup from a ViewContainer
 * parameter, which needs no cast.
 */
package kotlinx.android.synthetic.main.view_bottom_lastwatch_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Cast to ViewContainer throws ClassCastException for an Activity that does not implement it; nothing checks
 * first.
 */
val Activity.iv_close: ImageView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * This is the Fragment form of the Activity getter above, and its cast is just as unchecked: a
 * Fragment that is not a ViewContainer throws ClassCastException on access.
 */
val Fragment.iv_close: ImageView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * The owner already has the ViewContainer type, so the ClassCastException path of the extension
 * getters cannot happen here. The owner is both the receiver and the first argument of the lookup.
 */
private fun iv_close(owner: ViewContainer) : ImageView =
		owner.findViewByIdCached(owner, R.id.iv_close, ImageView::class.java)

val Activity.rl_top: RelativeLayout get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

val Fragment.rl_top: RelativeLayout get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.rl_top, RelativeLayout::class.java)

private fun rl_top(owner: ViewContainer) : RelativeLayout =
		owner.findViewByIdCached(owner, R.id.rl_top, RelativeLayout::class.java)

val Activity.tv_course_name: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.tv_course_name, TextView::class.java)

val Fragment.tv_course_name: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.tv_course_name, TextView::class.java)

private fun tv_course_name(owner: ViewContainer) : TextView =
		owner.findViewByIdCached(owner, R.id.tv_course_name, TextView::class.java)

val Activity.tv_play: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.tv_play, TextView::class.java)

val Fragment.tv_play: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.tv_play, TextView::class.java)

private fun tv_play(owner: ViewContainer) : TextView =
		owner.findViewByIdCached(owner, R.id.tv_play, TextView::class.java)

val Activity.tv_watch_time: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.tv_watch_time, TextView::class.java)

val Fragment.tv_watch_time: TextView get()
	= (this as ViewContainer).findViewByIdCached(this, R.id.tv_watch_time, TextView::class.java)

private fun tv_watch_time(owner: ViewContainer) : TextView =
		owner.findViewByIdCached(owner, R.id.tv_watch_time, TextView::class.java)
