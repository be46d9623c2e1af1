/*
 * Resolves six views of an item layout from any View, such as an inflated row, by passing the
 * receiver, the id and the widget class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_item_otherclass2.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Typed as RelativeLayout here, while the ai_item_otherclass view package declares the same name
 * as ConstraintLayout, so the chosen import fixes the type.
 */
val View.c_content_layout: RelativeLayout?
    get() = ViewExtensions.findViewByIdCached(this, R.id.c_content_layout, RelativeLayout::class.java)

val View.sdv_head_img: SimpleDraweeView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_head_img, SimpleDraweeView::class.java)

val View.tv_classname: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_classname, TextView::class.java)

val View.tv_date: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_date, TextView::class.java)

val View.tv_line: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_line, TextView::class.java)

val View.tv_teacher_name: TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_teacher_name, TextView::class.java)
