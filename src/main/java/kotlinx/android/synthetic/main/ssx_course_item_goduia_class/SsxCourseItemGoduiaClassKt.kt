package kotlinx.android.synthetic.main.ssx_course_item_goduia_class

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.duia.courses.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException for any Activity that does not implement ViewContainer, so this
 * accessor works only on activities built with that support.
 */
val Activity.ssx_course_iv_item_gtag: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_iv_item_gtag, ImageView::class.java) }

/**
 * A Fragment is cast to ViewContainer the same way, so the fragment class must implement ViewContainer or the read
 * throws before any lookup.
 */
val Fragment.ssx_course_iv_item_gtag: ImageView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_iv_item_gtag, ImageView::class.java) }

/**
 * This private ViewContainer form takes the cache owner directly with no cast, and nothing in this file
 * calls it.
 */
private val ViewContainer.ssx_course_iv_item_gtag: ImageView
    get() = findViewByIdCached(this, R.id.ssx_course_iv_item_gtag, ImageView::class.java)

val Activity.ssx_course_tv_item_goduia: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_goduia, TextView::class.java) }

val Fragment.ssx_course_tv_item_goduia: TextView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_goduia, TextView::class.java) }

private val ViewContainer.ssx_course_tv_item_goduia: TextView
    get() = findViewByIdCached(this, R.id.ssx_course_tv_item_goduia, TextView::class.java)
