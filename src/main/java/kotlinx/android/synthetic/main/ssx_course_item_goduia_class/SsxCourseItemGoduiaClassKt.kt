package kotlinx.android.synthetic.main.ssx_course_item_goduia_class

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.duia.courses.R
import com.cytavel.kace.a_2

/**
 * The cast to a_2 throws ClassCastException for any Activity that does not implement a_2, so this
 * accessor works only on activities built with that support.
 */
val Activity.ssx_course_iv_item_gtag: ImageView
    get() = (this as a_2).let { it.findViewByIdCached(it, R.id.ssx_course_iv_item_gtag, ImageView::class.java) }

/**
 * A Fragment is cast to a_2 the same way, so the fragment class must implement a_2 or the read
 * throws before any lookup.
 */
val Fragment.ssx_course_iv_item_gtag: ImageView
    get() = (this as a_2).let { it.findViewByIdCached(it, R.id.ssx_course_iv_item_gtag, ImageView::class.java) }

/**
 * This private a_2 form takes the cache owner directly with no cast, and nothing in this file
 * calls it.
 */
private val a_2.ssx_course_iv_item_gtag: ImageView
    get() = findViewByIdCached(this, R.id.ssx_course_iv_item_gtag, ImageView::class.java)

val Activity.ssx_course_tv_item_goduia: TextView
    get() = (this as a_2).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_goduia, TextView::class.java) }

val Fragment.ssx_course_tv_item_goduia: TextView
    get() = (this as a_2).let { it.findViewByIdCached(it, R.id.ssx_course_tv_item_goduia, TextView::class.java) }

private val a_2.ssx_course_tv_item_goduia: TextView
    get() = findViewByIdCached(this, R.id.ssx_course_tv_item_goduia, TextView::class.java)
