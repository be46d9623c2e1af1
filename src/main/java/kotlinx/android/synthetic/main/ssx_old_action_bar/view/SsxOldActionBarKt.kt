/*
 * Exposes the widgets of the old action bar layout as typed extension properties on View, so code
 * holding the inflated bar reads tv_bar_right or bar_title instead of doing a lookup by hand.
 * Every getter passes its receiver, a resource id from the app module's R and the expected widget
 * class to ViewExtensions.findViewByIdCached, and returns the result as a non-null type.
 */
package kotlinx.android.synthetic.main.ssx_old_action_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Each property repeats the id lookup on every access through ViewExtensions.findViewByIdCached, so cache the result in a
 * local when it is used several times in one block.
 */
val View.tv_bar_right: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bar_right, TextView::class.java)
/**
 * The declared type and the class argument must match the widget in the layout, because the getter
 * itself performs no check of its own.
 */
val View.iv_bar_right: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_bar_right, ImageView::class.java)
val View.rl_right: RelativeLayout get() = ViewExtensions.findViewByIdCached(this, R.id.rl_right, RelativeLayout::class.java)
val View.rl_message: RelativeLayout get() = ViewExtensions.findViewByIdCached(this, R.id.rl_message, RelativeLayout::class.java)
val View.bar_back: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.bar_back, ImageView::class.java)
val View.back_title: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.back_title, TextView::class.java)
val View.bar_title: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.bar_title, TextView::class.java)
val View.rl_titledivider: RelativeLayout get() = ViewExtensions.findViewByIdCached(this, R.id.rl_titledivider, RelativeLayout::class.java)
val View.iv_qq: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_qq, ImageView::class.java)
val View.action_bar_back: LinearLayout get() = ViewExtensions.findViewByIdCached(this, R.id.action_bar_back, LinearLayout::class.java)
