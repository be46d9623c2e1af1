/*
 * Gives Activity and Fragment hosts typed, nullable properties for the views of the
 * tc_dialog_picker_double layout: two WheelViews, a tv_dialog_title TextView, a v_replace_title
 * View and the iv_cancel and iv_sure ImageViews. Each public getter casts its receiver to
 * ViewContainer and calls findViewByIdCached on it. It passes the same container again as the
 * first argument, together with an R.id constant and the expected Class. Each id also has a
 * matching private ViewContainer getter. No state is held here, and every property read repeats
 * the lookup call.
 */
package kotlinx.android.synthetic.main.tc_dialog_picker_double

import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * For a host that does implement ViewContainer, the Activity itself is both the receiver and the
 * first argument of the lookup.
 */
public val android.app.Activity.iv_cancel: android.widget.ImageView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_cancel, android.widget.ImageView::class.java)

/**
 * The Fragment itself is cast, not its activity or root view, so the Fragment class has to
 * implement ViewContainer on its own.
 */
public val androidx.fragment.app.Fragment.iv_cancel: android.widget.ImageView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_cancel, android.widget.ImageView::class.java)

/**
 * Skips the cast because the receiver already is a ViewContainer, and passes itself the same way
 * the public getters do.
 */
private val ViewContainer.iv_cancel: android.widget.ImageView?
    get() = findViewByIdCached(this, R.id.iv_cancel, android.widget.ImageView::class.java)

/**
 * The unchecked cast to ViewContainer throws for any Activity that does not implement it, even when the view
 * exists.
 */
public val android.app.Activity.iv_sure: android.widget.ImageView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_sure, android.widget.ImageView::class.java)

public val androidx.fragment.app.Fragment.iv_sure: android.widget.ImageView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_sure, android.widget.ImageView::class.java)

private val ViewContainer.iv_sure: android.widget.ImageView?
    get() = findViewByIdCached(this, R.id.iv_sure, android.widget.ImageView::class.java)

public val android.app.Activity.tv_dialog_title: android.widget.TextView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_dialog_title, android.widget.TextView::class.java)

public val androidx.fragment.app.Fragment.tv_dialog_title: android.widget.TextView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.tv_dialog_title, android.widget.TextView::class.java)

private val ViewContainer.tv_dialog_title: android.widget.TextView?
    get() = findViewByIdCached(this, R.id.tv_dialog_title, android.widget.TextView::class.java)

/**
 * The cast has to hold before any lookup runs, so a Fragment outside ViewContainer fails without reaching
 * findViewByIdCached.
 */
public val android.app.Activity.v_replace_title: android.view.View?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.v_replace_title, android.view.View::class.java)

public val androidx.fragment.app.Fragment.v_replace_title: android.view.View?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.v_replace_title, android.view.View::class.java)

private val ViewContainer.v_replace_title: android.view.View?
    get() = findViewByIdCached(this, R.id.v_replace_title, android.view.View::class.java)

/**
 * Passing WheelView::class.java types the result as that custom view, so callers can use WheelView
 * members after a null check.
 */
public val android.app.Activity.wheel_first: com.evdanix.tool_core.view.wheelview.WheelView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.wheel_first, com.evdanix.tool_core.view.wheelview.WheelView::class.java)

public val androidx.fragment.app.Fragment.wheel_first: com.evdanix.tool_core.view.wheelview.WheelView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.wheel_first, com.evdanix.tool_core.view.wheelview.WheelView::class.java)

private val ViewContainer.wheel_first: com.evdanix.tool_core.view.wheelview.WheelView?
    get() = findViewByIdCached(this, R.id.wheel_first, com.evdanix.tool_core.view.wheelview.WheelView::class.java)

/**
 * Uses a different id from wheel_first, so the two columns are looked up independently of each
 * other.
 */
public val android.app.Activity.wheel_second: com.evdanix.tool_core.view.wheelview.WheelView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.wheel_second, com.evdanix.tool_core.view.wheelview.WheelView::class.java)

public val androidx.fragment.app.Fragment.wheel_second: com.evdanix.tool_core.view.wheelview.WheelView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.wheel_second, com.evdanix.tool_core.view.wheelview.WheelView::class.java)

private val ViewContainer.wheel_second: com.evdanix.tool_core.view.wheelview.WheelView?
    get() = findViewByIdCached(this, R.id.wheel_second, com.evdanix.tool_core.view.wheelview.WheelView::class.java)
