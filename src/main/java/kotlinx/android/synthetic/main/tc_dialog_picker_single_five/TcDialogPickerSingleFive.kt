/*
 * Gives Activity and Fragment hosts typed, nullable properties for the
 * tc_dialog_picker_single_five layout: one WheelView, a tv_dialog_title TextView, a
 * v_replace_title View and the iv_cancel and iv_sure ImageViews. Public getters cast the host to
 * ViewContainer and call findViewByIdCached with that container, an R.id constant and the expected
 * Class. A private ViewContainer getter for each id makes the same call without the cast. These
 * ids are the same com.evdanix.tool_core.R constants used by the picker_double package, so either
 * package's property looks up the same id.
 */
package kotlinx.android.synthetic.main.tc_dialog_picker_single_five

import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity is the lookup receiver and the first argument at once; nothing is kept between
 * reads, so each access calls findViewByIdCached again.
 */
public val android.app.Activity.iv_cancel: android.widget.ImageView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_cancel, android.widget.ImageView::class.java)

/**
 * Casts the Fragment object itself rather than anything it hosts, so the Fragment class must
 * implement ViewContainer.
 */
public val androidx.fragment.app.Fragment.iv_cancel: android.widget.ImageView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.iv_cancel, android.widget.ImageView::class.java)

private val ViewContainer.iv_cancel: android.widget.ImageView?
    get() = findViewByIdCached(this, R.id.iv_cancel, android.widget.ImageView::class.java)

/**
 * The unchecked cast throws ClassCastException for a host that does not implement ViewContainer.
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

public val android.app.Activity.v_replace_title: android.view.View?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.v_replace_title, android.view.View::class.java)

public val androidx.fragment.app.Fragment.v_replace_title: android.view.View?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.v_replace_title, android.view.View::class.java)

private val ViewContainer.v_replace_title: android.view.View?
    get() = findViewByIdCached(this, R.id.v_replace_title, android.view.View::class.java)

/**
 * Only wheel_first is declared here, unlike the two wheels of the picker_double package; the
 * WheelView class argument fixes the result type.
 */
public val android.app.Activity.wheel_first: com.evdanix.tool_core.view.wheelview.WheelView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.wheel_first, com.evdanix.tool_core.view.wheelview.WheelView::class.java)

public val androidx.fragment.app.Fragment.wheel_first: com.evdanix.tool_core.view.wheelview.WheelView?
    get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.wheel_first, com.evdanix.tool_core.view.wheelview.WheelView::class.java)

private val ViewContainer.wheel_first: com.evdanix.tool_core.view.wheelview.WheelView?
    get() = findViewByIdCached(this, R.id.wheel_first, com.evdanix.tool_core.view.wheelview.WheelView::class.java)
