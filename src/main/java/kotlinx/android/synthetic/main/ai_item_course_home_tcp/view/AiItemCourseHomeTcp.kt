/*
 * Each property here looks up one child of an item layout by resource id, passing the receiver
 * view, an R.id constant and the expected class to ViewExtensions.findViewByIdCached. The receiver
 * view is the search root, so the properties work on any View without an Activity, a Fragment or a
 * ViewContainer cast. The class argument fixes the property's static type.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_tcp.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val View.ctl_item_tcp_root
    get() = ViewExtensions.findViewByIdCached(this, R.id.ctl_item_tcp_root, ConstraintLayout::class.java)

val View.iv_mock_tip_no
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_mock_tip_no, ImageView::class.java)

val View.iv_mock_tip_yes
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_mock_tip_yes, ImageView::class.java)

val View.tv_tcp_info
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_tcp_info, TextView::class.java)

val View.tv_tcp_name
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_tcp_name, TextView::class.java)

val View.tv_tcp_state
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_tcp_state, TextView::class.java)

/**
 * Typed as plain View, so callers get only View members from this property.
 */
val View.v_item_tip
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_item_tip, View::class.java)
