package kotlinx.android.synthetic.main.ai_view_work_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so any Activity that does not implement ViewContainer throws
 * ClassCastException on first read.
 */
public val Activity.ai_view_work_img: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_work_img, android.widget.ImageView::class.java)

/**
 * Same cast for a Fragment: the Fragment itself must implement ViewContainer, and its view must already
 * exist when this is read.
 */
public val Fragment.ai_view_work_img: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_work_img, android.widget.ImageView::class.java)

/**
 * Private and not called in this file; it repeats the public getters for a receiver already typed
 * as ViewContainer.
 */
private fun ViewContainer.getAi_view_work_img(): ImageView {
  return (this).findViewByIdCached(this, R.id.ai_view_work_img, android.widget.ImageView::class.java)
}

/**
 * Lookups go through findViewByIdCached, so repeated reads may return the same instance rather
 * than searching again.
 */
public val Activity.ai_view_work_state: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_work_state, android.widget.TextView::class.java)

public val Fragment.ai_view_work_state: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_work_state, android.widget.TextView::class.java)

private fun ViewContainer.getAi_view_work_state(): TextView {
  return (this).findViewByIdCached(this, R.id.ai_view_work_state, android.widget.TextView::class.java)
}

public val Activity.ai_view_work_tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_work_tv_title, android.widget.TextView::class.java)

public val Fragment.ai_view_work_tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ai_view_work_tv_title, android.widget.TextView::class.java)

private fun ViewContainer.getAi_view_work_tv_title(): TextView {
  return (this).findViewByIdCached(this, R.id.ai_view_work_tv_title, android.widget.TextView::class.java)
}
