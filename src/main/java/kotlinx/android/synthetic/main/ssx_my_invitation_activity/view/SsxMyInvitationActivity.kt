package kotlinx.android.synthetic.main.ssx_my_invitation_activity.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Each access calls ViewExtensions.findViewByIdCached with this view as root, so the lookup runs against this view's subtree
 * on every read, and the result is typed as ImageView by the class passed in.
 */
val View.ssx_bar_back: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_bar_back, ImageView::class.java)

val View.ssx_invitation_content: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_invitation_content, FrameLayout::class.java)

val View.ssx_ll_switch_title: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_ll_switch_title, LinearLayout::class.java)

val View.ssx_my_collect: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_my_collect, TextView::class.java)

val View.ssx_my_post_invitation: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_my_post_invitation, TextView::class.java)
