/*
 * Gives Activity and Fragment seven getters each for tool_core ids, and keeps private
 * ViewContainer copies that skip the cast. Each getter casts its receiver to ViewContainer and
 * calls findViewByIdCached on it, passing the receiver itself, the id and the widget class. No
 * getter stores its result: each is an inline extension property with no backing field, so every
 * read calls findViewByIdCached again.
 */
package kotlinx.android.synthetic.main.tc_activity_basewebview

import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException when the Activity does not implement ViewContainer, so only
 * hosts that do may use these getters.
 */
inline val android.app.Activity.tv_title: android.widget.TextView
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title, android.widget.TextView::class.java)

/**
 * The receiver goes in twice: once as the cast ViewContainer that runs the lookup, and once as
 * that lookup's first argument.
 */
inline val android.app.Activity.tv_title_right: android.widget.TextView
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title_right, android.widget.TextView::class.java)

/**
 * The class literal passed and the declared property type name the same widget class, so changing
 * one means changing the other.
 */
inline val android.app.Activity.iv_title_right: android.widget.ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_title_right, android.widget.ImageView::class.java)

inline val android.app.Activity.rl_content: android.widget.RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_content, android.widget.RelativeLayout::class.java)

/**
 * rl_title_layout and rl_content are both typed RelativeLayout but use separate ids, so each
 * returns its own view.
 */
inline val android.app.Activity.rl_title_layout: android.widget.RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_title_layout, android.widget.RelativeLayout::class.java)

/**
 * The ids come from com.evdanix.tool_core.R, so the layout has to use that module's ids for the
 * lookup to match.
 */
inline val android.app.Activity.fl_wback: android.widget.FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.fl_wback, android.widget.FrameLayout::class.java)

/**
 * iv_back is an ImageView while fl_wback is a FrameLayout, so the two ids are separate views and
 * neither getter stands in for the other.
 */
inline val android.app.Activity.iv_back: android.widget.ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_back, android.widget.ImageView::class.java)

/**
 * The Fragment needs to implement ViewContainer as well, or the cast fails on first access.
 */
inline val androidx.fragment.app.Fragment.tv_title: android.widget.TextView
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title, android.widget.TextView::class.java)

/**
 * Fragment versions pass the Fragment itself, not a view of it, as the first argument to
 * findViewByIdCached.
 */
inline val androidx.fragment.app.Fragment.tv_title_right: android.widget.TextView
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title_right, android.widget.TextView::class.java)

inline val androidx.fragment.app.Fragment.iv_title_right: android.widget.ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_title_right, android.widget.ImageView::class.java)

inline val androidx.fragment.app.Fragment.rl_content: android.widget.RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_content, android.widget.RelativeLayout::class.java)

inline val androidx.fragment.app.Fragment.rl_title_layout: android.widget.RelativeLayout
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_title_layout, android.widget.RelativeLayout::class.java)

/**
 * Every Fragment getter mirrors the Activity getter of the same name with the same id and class,
 * so keep the Activity, Fragment and private ViewContainer lists in step when adding or changing
 * an id.
 */
inline val androidx.fragment.app.Fragment.fl_wback: android.widget.FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.fl_wback, android.widget.FrameLayout::class.java)

inline val androidx.fragment.app.Fragment.iv_back: android.widget.ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_back, android.widget.ImageView::class.java)

/**
 * These private overloads let code whose receiver is statically ViewContainer reach findViewByIdCached
 * without a cast, and private keeps them out of other files.
 */
private inline val ViewContainer.tv_title: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title, android.widget.TextView::class.java)

/**
 * Here the ViewContainer is both the receiver whose findViewByIdCached runs and the first argument
 * that call gets.
 */
private inline val ViewContainer.tv_title_right: android.widget.TextView
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.tv_title_right, android.widget.TextView::class.java)

private inline val ViewContainer.iv_title_right: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_title_right, android.widget.ImageView::class.java)

private inline val ViewContainer.rl_content: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_content, android.widget.RelativeLayout::class.java)

private inline val ViewContainer.rl_title_layout: android.widget.RelativeLayout
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.rl_title_layout, android.widget.RelativeLayout::class.java)

private inline val ViewContainer.fl_wback: android.widget.FrameLayout
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.fl_wback, android.widget.FrameLayout::class.java)

private inline val ViewContainer.iv_back: android.widget.ImageView
    get() = findViewByIdCached(this, com.evdanix.tool_core.R.id.iv_back, android.widget.ImageView::class.java)
