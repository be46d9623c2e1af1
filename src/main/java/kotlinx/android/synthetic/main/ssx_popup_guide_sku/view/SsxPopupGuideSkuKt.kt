/*
 * Maps the SKU guide popup widgets onto View receivers with non-null types. Each getter passes the
 * receiver, a lib_common id and the widget class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_popup_guide_sku.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.lib_common.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * This requires a SimpleDraweeView, not the plain ImageView of the first-time guide view package.
 */
val View.sdv_img: SimpleDraweeView get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_img, SimpleDraweeView::class.java)
val View.tv_cn_desc: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_cn_desc, TextView::class.java)
val View.tv_en_desc: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_en_desc, TextView::class.java)
val View.rv_category: RecyclerView get() = ViewExtensions.findViewByIdCached(this, R.id.rv_category, RecyclerView::class.java)
