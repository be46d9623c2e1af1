package kotlinx.android.synthetic.main.tc_activity_basewebview

import com.cytavel.kace.a_2

/**
 * The cast to a_2 throws ClassCastException when the Activity does not implement a_2, so only
 * hosts that do may use these getters.
 */
inline val android.app.Activity.tv_title: android.widget.TextView
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title, android.widget.TextView::class.java)

inline val android.app.Activity.tv_title_right: android.widget.TextView
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title_right, android.widget.TextView::class.java)

inline val android.app.Activity.iv_title_right: android.widget.ImageView
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_title_right, android.widget.ImageView::class.java)

inline val android.app.Activity.rl_content: android.widget.RelativeLayout
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_content, android.widget.RelativeLayout::class.java)

inline val android.app.Activity.rl_title_layout: android.widget.RelativeLayout
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_title_layout, android.widget.RelativeLayout::class.java)

/**
 * The ids come from com.evdanix.tool_core.R, so the layout has to use that module's ids for the
 * lookup to match.
 */
inline val android.app.Activity.fl_wback: android.widget.FrameLayout
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.fl_wback, android.widget.FrameLayout::class.java)

inline val android.app.Activity.iv_back: android.widget.ImageView
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_back, android.widget.ImageView::class.java)

/**
 * The Fragment needs to implement a_2 as well, or the cast fails on first access.
 */
inline val androidx.fragment.app.Fragment.tv_title: android.widget.TextView
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title, android.widget.TextView::class.java)

inline val androidx.fragment.app.Fragment.tv_title_right: android.widget.TextView
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title_right, android.widget.TextView::class.java)

inline val androidx.fragment.app.Fragment.iv_title_right: android.widget.ImageView
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_title_right, android.widget.ImageView::class.java)

inline val androidx.fragment.app.Fragment.rl_content: android.widget.RelativeLayout
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_content, android.widget.RelativeLayout::class.java)

inline val androidx.fragment.app.Fragment.rl_title_layout: android.widget.RelativeLayout
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_title_layout, android.widget.RelativeLayout::class.java)

inline val androidx.fragment.app.Fragment.fl_wback: android.widget.FrameLayout
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.fl_wback, android.widget.FrameLayout::class.java)

inline val androidx.fragment.app.Fragment.iv_back: android.widget.ImageView
    get() = (this as a_2).findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_back, android.widget.ImageView::class.java)

/**
 * These private overloads let code whose receiver is statically a_2 reach findViewByIdCached
 * without a cast, and private keeps them out of other files.
 */
private inline val a_2.tv_title: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title, android.widget.TextView::class.java)

private inline val a_2.tv_title_right: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title_right, android.widget.TextView::class.java)

private inline val a_2.iv_title_right: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_title_right, android.widget.ImageView::class.java)

private inline val a_2.rl_content: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_content, android.widget.RelativeLayout::class.java)

private inline val a_2.rl_title_layout: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_title_layout, android.widget.RelativeLayout::class.java)

private inline val a_2.fl_wback: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.fl_wback, android.widget.FrameLayout::class.java)

private inline val a_2.iv_back: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_back, android.widget.ImageView::class.java)
