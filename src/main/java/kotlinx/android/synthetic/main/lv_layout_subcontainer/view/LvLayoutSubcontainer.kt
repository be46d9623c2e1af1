/*
 * Gives any View the same three sub container properties, looking each one up from the receiver
 * through ViewExtensions.findViewByIdCached with no ViewContainer cast.
 */
package kotlinx.android.synthetic.main.lv_layout_subcontainer.view

import android.view.View
import android.widget.ImageView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.core.widget.LivingSubView

/**
 * 子标签管理容器
 */

val View.view_living_close: ImageView
	get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.view_living_close, ImageView::class.java)
/**
 * The LivingSubView class argument must match the layout element declared for this id.
 */
val View.view_living_container: LivingSubView
	get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.view_living_container, LivingSubView::class.java)
val View.view_living_placeholder: View
	get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.view_living_placeholder, View::class.java)
