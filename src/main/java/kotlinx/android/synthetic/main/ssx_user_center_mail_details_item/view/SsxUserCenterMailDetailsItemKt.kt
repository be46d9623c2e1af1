package kotlinx.android.synthetic.main.ssx_user_center_mail_details_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

/**
 * Each getter resolves its id through c_2.a on the receiver view; the class argument fixes the
 * type the caller receives.
 */
val View.iv_icon: ImageView
	get() = c_2.a(this, R.id.iv_icon, ImageView::class.java)

val View.ll_left: LinearLayout
	get() = c_2.a(this, R.id.ll_left, LinearLayout::class.java)

val View.tv_content: TextView
	get() = c_2.a(this, R.id.tv_content, TextView::class.java)

val View.tv_time: TextView
	get() = c_2.a(this, R.id.tv_time, TextView::class.java)

val View.vline: View
	get() = c_2.a(this, R.id.vline, View::class.java)
