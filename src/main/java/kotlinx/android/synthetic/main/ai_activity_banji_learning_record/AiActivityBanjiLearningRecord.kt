/*
 * Gives an Activity or Fragment typed access to three views of the learning-record layout: a title
 * view, a ViewPager and a FixedIndicatorView. Each public accessor casts its receiver to
 * ViewContainer and forwards to a private ViewContainer extension. That extension calls the
 * container's findViewByIdCached with itself, the R.id constant and the expected class. No value
 * is held in this file, so every read repeats the cast and the call.
 */
package kotlinx.android.synthetic.main.ai_activity_banji_learning_record

/**
 * The Activity receiver is cast to ViewContainer, so an Activity that does not implement ViewContainer throws
 * ClassCastException on first access.
 */
public val android.app.Activity.title_view: com.evdanix.tool_core.view.TitleView
    get() = (this as com.cytavel.kace.ViewContainer).title_view

/**
 * Same cast as the Activity form; the Fragment itself must implement ViewContainer.
 */
public val androidx.fragment.app.Fragment.title_view: com.evdanix.tool_core.view.TitleView
    get() = (this as com.cytavel.kace.ViewContainer).title_view

/**
 * This is the only place in this file where the title_view id and class are paired, and both
 * public forms reach it, so a change here affects both.
 */
private val com.cytavel.kace.ViewContainer.title_view: com.evdanix.tool_core.view.TitleView
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.title_view, com.evdanix.tool_core.view.TitleView::class.java)

public val android.app.Activity.viewPager: androidx.viewpager.widget.ViewPager
    get() = (this as com.cytavel.kace.ViewContainer).viewPager

public val androidx.fragment.app.Fragment.viewPager: androidx.viewpager.widget.ViewPager
    get() = (this as com.cytavel.kace.ViewContainer).viewPager

private val com.cytavel.kace.ViewContainer.viewPager: androidx.viewpager.widget.ViewPager
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.viewPager, androidx.viewpager.widget.ViewPager::class.java)

public val android.app.Activity.view_indicator: com.shizhefei.view.indicator.FixedIndicatorView
    get() = (this as com.cytavel.kace.ViewContainer).view_indicator

public val androidx.fragment.app.Fragment.view_indicator: com.shizhefei.view.indicator.FixedIndicatorView
    get() = (this as com.cytavel.kace.ViewContainer).view_indicator

private val com.cytavel.kace.ViewContainer.view_indicator: com.shizhefei.view.indicator.FixedIndicatorView
    get() = this.findViewByIdCached(this, com.evdanix.ai_class.R.id.view_indicator, com.shizhefei.view.indicator.FixedIndicatorView::class.java)
