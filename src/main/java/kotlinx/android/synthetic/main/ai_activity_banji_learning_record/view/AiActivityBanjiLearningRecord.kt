package kotlinx.android.synthetic.main.ai_activity_banji_learning_record.view

/**
 * View-rooted form: the lookup starts from the given view instead of an Activity or Fragment, and
 * uses ViewExtensions.findViewByIdCached rather than the cached path.
 */
public val android.view.View.title_view: com.evdanix.tool_core.view.TitleView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.title_view, com.evdanix.tool_core.view.TitleView::class.java)

public val android.view.View.viewPager: androidx.viewpager.widget.ViewPager
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.viewPager, androidx.viewpager.widget.ViewPager::class.java)

/**
 * The indicator and viewPager are separate ids looked up independently; nothing here links them.
 */
public val android.view.View.view_indicator: com.shizhefei.view.indicator.FixedIndicatorView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.ai_class.R.id.view_indicator, com.shizhefei.view.indicator.FixedIndicatorView::class.java)
