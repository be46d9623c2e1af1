/*
 * Gives any View seven getters for the same tool_core ids as the Activity and Fragment getters,
 * each calling ViewExtensions.findViewByIdCached with the View, the id and the class. No
 * ViewContainer cast is made, so the receiver's type sets no extra condition.
 */
package kotlinx.android.synthetic.main.tc_activity_basewebview.view

/**
 * This variant takes any View as the root, so it finds views inside an inflated layout or dialog
 * that has no ViewContainer host.
 */
inline val android.view.View.tv_title: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title, android.widget.TextView::class.java)

/**
 * Because the getter has no backing field, every read repeats the lookup rather than reusing an
 * earlier result.
 */
inline val android.view.View.tv_title_right: android.widget.TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title_right, android.widget.TextView::class.java)

inline val android.view.View.iv_title_right: android.widget.ImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_title_right, android.widget.ImageView::class.java)

inline val android.view.View.rl_content: android.widget.RelativeLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_content, android.widget.RelativeLayout::class.java)

inline val android.view.View.rl_title_layout: android.widget.RelativeLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_title_layout, android.widget.RelativeLayout::class.java)

inline val android.view.View.fl_wback: android.widget.FrameLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.tool_core.R.id.fl_wback, android.widget.FrameLayout::class.java)

/**
 * The id is still com.evdanix.tool_core.R.id.iv_back, the same value the Activity and Fragment
 * getters use, so all three forms name the one view in the layout.
 */
inline val android.view.View.iv_back: android.widget.ImageView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_back, android.widget.ImageView::class.java)
