package kotlinx.android.synthetic.main.ssx_user_center_mail_details_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter resolves its id through ViewExtensions.findViewByIdCached on the receiver view; the class argument fixes the
 * type the caller receives.
 */
val View.iv_icon: ImageView
	get() = ViewExtensions.findViewByIdCached(this, R.id.iv_icon, ImageView::class.java)

val View.ll_left: LinearLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.ll_left, LinearLayout::class.java)

val View.tv_content: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val View.tv_time: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.tv_time, TextView::class.java)

val View.vline: View
	get() = ViewExtensions.findViewByIdCached(this, R.id.vline, View::class.java)
