/*
 * Offers the same Activity and Fragment access pattern for the SKU guide popup: nullable, typed
 * getters that cast the receiver to ViewContainer and call findViewByIdCached with the receiver, a
 * lib_common id and the widget class, each mirrored by a private ViewContainer variant. Here
 * sdv_img resolves to a Fresco SimpleDraweeView, and a RecyclerView is added for rv_category.
 * Several property names repeat those of the first-time guide package, so importing both packages
 * by name into one file makes them ambiguous.
 */
package kotlinx.android.synthetic.main.ssx_popup_guide_sku

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.lib_common.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

// Activity and Fragment are expected to implement the cached view lookup
val Activity.sdv_img: SimpleDraweeView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_img, SimpleDraweeView::class.java)
/**
 * This getter shares R.id.sdv_img with the first-time guide package but asks for SimpleDraweeView,
 * so the widget behind this id in this layout must be that class.
 */
val androidx.fragment.app.Fragment.sdv_img: SimpleDraweeView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.sdv_img, SimpleDraweeView::class.java)
private val ViewContainer.sdv_img: SimpleDraweeView? get() = findViewByIdCached(this, R.id.sdv_img, SimpleDraweeView::class.java)
val Activity.tv_cn_desc: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_cn_desc, TextView::class.java)
val androidx.fragment.app.Fragment.tv_cn_desc: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_cn_desc, TextView::class.java)
private val ViewContainer.tv_cn_desc: TextView? get() = findViewByIdCached(this, R.id.tv_cn_desc, TextView::class.java)
val Activity.tv_en_desc: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_en_desc, TextView::class.java)
val androidx.fragment.app.Fragment.tv_en_desc: TextView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_en_desc, TextView::class.java)
private val ViewContainer.tv_en_desc: TextView? get() = findViewByIdCached(this, R.id.tv_en_desc, TextView::class.java)
val Activity.rv_category: RecyclerView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_category, RecyclerView::class.java)
val androidx.fragment.app.Fragment.rv_category: RecyclerView? get() = (this as ViewContainer).findViewByIdCached(this, R.id.rv_category, RecyclerView::class.java)
private val ViewContainer.rv_category: RecyclerView? get() = findViewByIdCached(this, R.id.rv_category, RecyclerView::class.java)
