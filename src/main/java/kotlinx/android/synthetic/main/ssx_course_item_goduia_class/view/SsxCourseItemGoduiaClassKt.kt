package kotlinx.android.synthetic.main.ssx_course_item_goduia_class.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.duia.courses.R
import com.cytavel.kace.ViewExtensions

/**
 * The View form needs no ViewContainer owner, so it is the one to use inside adapter rows where the root is
 * a plain View.
 */
val View.ssx_course_iv_item_gtag: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_item_gtag, ImageView::class.java)

val View.ssx_course_tv_item_goduia: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_item_goduia, TextView::class.java)
