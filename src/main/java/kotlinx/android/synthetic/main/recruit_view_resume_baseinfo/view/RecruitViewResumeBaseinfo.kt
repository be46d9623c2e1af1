/*
 * Maps each view id of one layout to a typed extension property on View, so callers can write
 * rootView.tv_name instead of doing a lookup and a cast. No state is kept in this file: every read
 * calls ViewExtensions again with the receiver, the id constant and the expected widget class, and
 * any reuse of earlier results is up to that helper. Nothing here checks that the id belongs to
 * the receiver's tree, so the caller decides which view to read from.
 */
package kotlinx.android.synthetic.main.recruit_view_resume_baseinfo.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.recruit.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Every getter here resolves its view through ViewExtensions.findViewByIdCached against the receiver View, so the receiver
 * must be the inflated root of this layout or an ancestor holding the id; the class argument fixes
 * the returned type.
 */
val View.iv_bitian_1: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_bitian_1, ImageView::class.java)

/**
 * Both iv_sex and tv_sex exist, one an ImageView and one a TextView, so each id must keep its own
 * class argument.
 */
val View.iv_sex: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_sex, ImageView::class.java)

val View.progress_resume_degree: ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.progress_resume_degree, ProgressBar::class.java)

val View.rl_baseinfo: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_baseinfo, RelativeLayout::class.java)

val View.rl_touxiang: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_touxiang, RelativeLayout::class.java)

/**
 * SimpleDraweeView comes from the Fresco library, so this property's type ties the layout to that
 * widget; if the XML element changes, the property type and the class argument must be changed
 * together.
 */
val View.sdv_touxiang: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_touxiang, SimpleDraweeView::class.java)

val View.tv_city: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_city, TextView::class.java)

val View.tv_email: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_email, TextView::class.java)

val View.tv_jlwsd: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_jlwsd, TextView::class.java)

val View.tv_name: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_name, TextView::class.java)

val View.tv_name_dot: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_name_dot, TextView::class.java)

val View.tv_name_tip: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_name_tip, TextView::class.java)

val View.tv_phone: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_phone, TextView::class.java)

val View.tv_resume_percent: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_resume_percent, TextView::class.java)

val View.tv_sex: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_sex, TextView::class.java)

val View.tv_touxiang_tishi: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_touxiang_tishi, TextView::class.java)
