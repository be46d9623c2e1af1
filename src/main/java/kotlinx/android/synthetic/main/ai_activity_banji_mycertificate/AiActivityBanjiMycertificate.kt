package kotlinx.android.synthetic.main.ai_activity_banji_mycertificate

/**
 * Cast to ViewContainer fails with ClassCastException if the Activity does not implement it.
 */
public val android.app.Activity.rv_myclass_certificate: androidx.recyclerview.widget.RecyclerView
    get() = (this as com.cytavel.kace.ViewContainer).rv_myclass_certificate

public val androidx.fragment.app.Fragment.rv_myclass_certificate: androidx.recyclerview.widget.RecyclerView
    get() = (this as com.cytavel.kace.ViewContainer).rv_myclass_certificate

/**
 * Every Activity and Fragment accessor in this file funnels into a private ViewContainer extension, so the
 * id and class for each view are stated once.
 */
private val com.cytavel.kace.ViewContainer.rv_myclass_certificate: androidx.recyclerview.widget.RecyclerView
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.rv_myclass_certificate, androidx.recyclerview.widget.RecyclerView::class.java)

public val android.app.Activity.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as com.cytavel.kace.ViewContainer).state_layout

public val androidx.fragment.app.Fragment.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = (this as com.cytavel.kace.ViewContainer).state_layout

/**
 * Resolves R.id.state_layout typed as ProgressFrameLayout; a view with that id but another class
 * would not match the requested type.
 */
private val com.cytavel.kace.ViewContainer.state_layout: com.evdanix.tool_core.view.ProgressFrameLayout
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.state_layout, com.evdanix.tool_core.view.ProgressFrameLayout::class.java)

public val android.app.Activity.title_view: com.evdanix.tool_core.view.TitleView
    get() = (this as com.cytavel.kace.ViewContainer).title_view

public val androidx.fragment.app.Fragment.title_view: com.evdanix.tool_core.view.TitleView
    get() = (this as com.cytavel.kace.ViewContainer).title_view

/**
 * title_view is declared in several layout packages with the same id and type; importing two of
 * them into one file makes the name ambiguous.
 */
private val com.cytavel.kace.ViewContainer.title_view: com.evdanix.tool_core.view.TitleView
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.title_view, com.evdanix.tool_core.view.TitleView::class.java)
