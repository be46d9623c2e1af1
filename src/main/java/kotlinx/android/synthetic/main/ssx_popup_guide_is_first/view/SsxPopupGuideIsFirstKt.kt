package kotlinx.android.synthetic.main.ssx_popup_guide_is_first.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.lib_common.R
import com.cytavel.kace.ViewExtensions

/**
 * Non-null type, so a missing id surfaces wherever ViewExtensions.findViewByIdCached fails instead of as a null the caller can
 * check.
 */
val View.sdv_img: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_img, ImageView::class.java)
/**
 * Same ids as the Activity and Fragment properties in the parent package; importing both packages
 * in one file makes the names clash.
 */
val View.tv_cn_desc: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_cn_desc, TextView::class.java)
val View.tv_en_desc: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_en_desc, TextView::class.java)
val View.tv_no: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_no, TextView::class.java)
val View.tv_yes: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_yes, TextView::class.java)
