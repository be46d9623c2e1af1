/*
 * Offers the same course item views on any View receiver, such as an inflated item root, with no
 * ViewContainer cast. Each inline getter hands the receiver, an app_ssx id and the expected class
 * to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_course_item.view

import android.view.View
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Typed as plain View, so only View members are reachable without a further cast.
 */
inline val View.ssx_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_line, View::class.java)

inline val View.ssx_course_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_name, TextView::class.java)

inline val View.ssx_teacher_avatar: CircleImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_teacher_avatar, CircleImageView::class.java)

inline val View.ssx_tv_teacher: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_teacher, TextView::class.java)

inline val View.ssx_tv_number: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_number, TextView::class.java)

inline val View.ssx_go_class: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_go_class, TextView::class.java)

/**
 * Like every property here, each read calls the lookup again, since an inline property has no
 * backing field.
 */
inline val View.ssx_living_ic: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_living_ic, SimpleDraweeView::class.java)

inline val View.ssx_live_time: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_live_time, TextView::class.java)

inline val View.ssx_live_des: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_live_des, TextView::class.java)
