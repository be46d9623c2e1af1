package kotlinx.android.synthetic.main.ssx_activity_learning_planner

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

// The owner must implement the cached lookup; the view is found through its cache.
val Activity.fl_page: FrameLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.fl_page, FrameLayout::class.java) }
/**
 * Fragment reads cast to ViewContainer the same way as Activity reads, so the fragment must implement it or
 * the cast throws.
 */
val Fragment.fl_page: FrameLayout
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.fl_page, FrameLayout::class.java) }
private val ViewContainer.fl_page: FrameLayout
  get() = findViewByIdCached(this, R.id.fl_page, FrameLayout::class.java)
/**
 * The three ids must all come from the same inflated layout, since every read goes through one
 * owner's cache.
 */
val Activity.iv_ad: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_ad, ImageView::class.java) }
val Fragment.iv_ad: ImageView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.iv_ad, ImageView::class.java) }
private val ViewContainer.iv_ad: ImageView
  get() = findViewByIdCached(this, R.id.iv_ad, ImageView::class.java)
/**
 * Repeated reads of the same id are served from the owner's cache keyed by that id.
 */
val Activity.tv_skip: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_skip, TextView::class.java) }
val Fragment.tv_skip: TextView
  get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.tv_skip, TextView::class.java) }
private val ViewContainer.tv_skip: TextView
  get() = findViewByIdCached(this, R.id.tv_skip, TextView::class.java)
