/*
 * Gives any View typed access to the tv_warntop TextView through
 * ViewExtensions.findViewByIdCached, with no ViewContainer cast.
 */
package kotlinx.android.synthetic.main.lv_item_chatview_top.view

val android.view.View.tv_warntop: android.widget.TextView get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_warntop, android.widget.TextView::class.java)
