package kotlinx.android.synthetic.main.ai_special_course_layout

import android.app.Activity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so calling this on an Activity that does not implement ViewContainer throws
 * ClassCastException before any lookup happens.
 */
val Activity.hsv_layout: HorizontalScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.hsv_layout,HorizontalScrollView::class.java)

/**
 * Same cast as the Activity form; a Fragment not implementing ViewContainer fails here. Lookups go through
 * findViewByIdCached, passing the receiver as the cache owner.
 */
val Fragment.hsv_layout: HorizontalScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.hsv_layout,HorizontalScrollView::class.java)

/**
 * Private form for code already typed as ViewContainer, which skips the cast; inline so it adds no accessor
 * of its own.
 */
private inline val ViewContainer.hsv_layout: HorizontalScrollView
    get() = findViewByIdCached(this, R.id.hsv_layout,HorizontalScrollView::class.java)

/**
 * Despite the ll_ prefix the id is read as RelativeLayout; the declared class must match the
 * layout's view type.
 */
val Activity.ll_top_layout: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_top_layout,RelativeLayout::class.java)

val Fragment.ll_top_layout: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_top_layout,RelativeLayout::class.java)

private inline val ViewContainer.ll_top_layout: RelativeLayout
    get() = findViewByIdCached(this, R.id.ll_top_layout,RelativeLayout::class.java)

val Activity.ll_top_scroll_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_top_scroll_layout,LinearLayout::class.java)

val Fragment.ll_top_scroll_layout: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_top_scroll_layout,LinearLayout::class.java)

private inline val ViewContainer.ll_top_scroll_layout: LinearLayout
    get() = findViewByIdCached(this, R.id.ll_top_scroll_layout,LinearLayout::class.java)

val Activity.rl_top_content: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_top_content,RelativeLayout::class.java)

val Fragment.rl_top_content: RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_top_content,RelativeLayout::class.java)

private inline val ViewContainer.rl_top_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_top_content,RelativeLayout::class.java)

/**
 * Read as plain View, so only View members are available without a further cast.
 */
val Activity.view_share_lock: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_share_lock,View::class.java)

val Fragment.view_share_lock: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_share_lock,View::class.java)

private inline val ViewContainer.view_share_lock: View
    get() = findViewByIdCached(this, R.id.view_share_lock,View::class.java)

val Activity.view_top: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_top,View::class.java)

val Fragment.view_top: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_top,View::class.java)

private inline val ViewContainer.view_top: View
    get() = findViewByIdCached(this, R.id.view_top,View::class.java)
