/*
 * Mirrors the ssx_course_item_sys getters for a plain View receiver. Each property passes the View
 * it is read on, the R.id constant and the widget class to ViewExtensions.findViewByIdCached, with
 * no cast and no backing field. The names match the Activity and Fragment getters in the package
 * without the view suffix, so the import chosen decides which set a call site uses.
 */
package kotlinx.android.synthetic.main.ssx_course_item_sys.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

val View.ssx_course_content: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_content, TextView::class.java)

val View.ssx_course_name: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_name, TextView::class.java)

val View.ssx_direct_price: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_direct_price, TextView::class.java)

val View.ssx_direct_price_value: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_direct_price_value, TextView::class.java)

val View.ssx_live_time: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_live_time, TextView::class.java)

/**
 * ssx_living_ic is the only SimpleDraweeView here. All the others are TextView except
 * ssx_teacher_list, which is a LinearLayout.
 */
val View.ssx_living_ic: SimpleDraweeView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_living_ic, SimpleDraweeView::class.java)

val View.ssx_share_price: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_share_price, TextView::class.java)

val View.ssx_share_price_value: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_share_price_value, TextView::class.java)

val View.ssx_teacher_list: LinearLayout get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_teacher_list, LinearLayout::class.java)
