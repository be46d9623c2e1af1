/*
 * Adds the same five getters to any View receiver, with no ViewContainer cast: each calls
 * ViewExtensions.findViewByIdCached with the View, the id and the class.
 */
package kotlinx.android.synthetic.main.ai_dialog_item_coseware_download.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Typed as Fresco's SimpleDraweeView, so image loading calls work on the result directly.
 */
val View.sdv_course_ware: SimpleDraweeView get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_course_ware, SimpleDraweeView::class.java)

val View.tv_download: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_download, TextView::class.java)

val View.tv_name: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_name, TextView::class.java)

val View.tv_size: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_size, TextView::class.java)

val View.view_bottom: View get() = ViewExtensions.findViewByIdCached(this, R.id.view_bottom, View::class.java)
