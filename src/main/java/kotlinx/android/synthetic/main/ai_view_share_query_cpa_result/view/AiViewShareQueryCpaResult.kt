/*
 * Gives any View the same five typed properties as the Activity and Fragment package. Each passes
 * the receiver View, an id and the expected class to ViewExtensions.findViewByIdCached with no
 * cast, so no ViewContainer is required.
 */
package kotlinx.android.synthetic.main.ai_view_share_query_cpa_result.view

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val android.view.View.cl_top: androidx.constraintlayout.widget.ConstraintLayout get() = ViewExtensions.findViewByIdCached(this, R.id.cl_top, androidx.constraintlayout.widget.ConstraintLayout::class.java)
/**
 * Same name and same id as the listView in ai_view_share_query_result.view.
 */
val android.view.View.listView: android.widget.ListView get() = ViewExtensions.findViewByIdCached(this, R.id.listView, android.widget.ListView::class.java)
val android.view.View.tv_dtitle: android.widget.TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_dtitle, android.widget.TextView::class.java)
val android.view.View.tv_item_name: android.widget.TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_item_name, android.widget.TextView::class.java)
val android.view.View.tv_skuContent: android.widget.TextView get() = ViewExtensions.findViewByIdCached(this, R.id.tv_skuContent, android.widget.TextView::class.java)
