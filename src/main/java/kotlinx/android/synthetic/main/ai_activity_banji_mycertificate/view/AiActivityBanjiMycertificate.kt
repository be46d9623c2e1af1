/*
 * Gives any View typed access to the certificate RecyclerView, the ProgressFrameLayout state view
 * and the TitleView. Each read passes the receiver, the R.id constant and the expected class to
 * ViewExtensions.findViewByIdCached, and unlike the Activity form, no ViewContainer cast is
 * needed.
 */
package kotlinx.android.synthetic.main.ai_activity_banji_mycertificate.view

public val android.view.View.rv_myclass_certificate: androidx.recyclerview.widget.RecyclerView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.rv_myclass_certificate, androidx.recyclerview.widget.RecyclerView::class.java)

public val android.view.View.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.state_layout, com.evdanix.tool_core.view.ProgressFrameLayout::class.java)

public val android.view.View.title_view: com.evdanix.tool_core.view.TitleView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.title_view, com.evdanix.tool_core.view.TitleView::class.java)
