/*
 * Gives any View the iv_top ImageView and listView ListView properties, each a fresh
 * ViewExtensions lookup per read with no ViewContainer cast.
 */
package kotlinx.android.synthetic.main.ai_view_share_query_result.view

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val android.view.View.iv_top: android.widget.ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.iv_top, android.widget.ImageView::class.java)
val android.view.View.listView: android.widget.ListView get() = ViewExtensions.findViewByIdCached(this, R.id.listView, android.widget.ListView::class.java)
