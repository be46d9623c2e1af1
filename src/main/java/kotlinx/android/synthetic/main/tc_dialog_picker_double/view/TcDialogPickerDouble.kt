/*
 * Exposes the tc_dialog_picker_double layout's ids as typed, nullable properties on any View. Each
 * getter forwards the receiver, an R.id constant and the expected Class to
 * ViewExtensions.findViewByIdCached. The getters keep no field, so every read issues the call
 * again.
 */
package kotlinx.android.synthetic.main.tc_dialog_picker_double.view

import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

public val android.view.View.iv_cancel: android.widget.ImageView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_cancel, android.widget.ImageView::class.java)

public val android.view.View.iv_sure: android.widget.ImageView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_sure, android.widget.ImageView::class.java)

public val android.view.View.tv_dialog_title: android.widget.TextView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_dialog_title, android.widget.TextView::class.java)

public val android.view.View.v_replace_title: android.view.View?
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_title, android.view.View::class.java)

/**
 * Asks for WheelView::class.java, so the result is typed as that view; wheel_second below does the
 * same with its own id.
 */
public val android.view.View.wheel_first: com.evdanix.tool_core.view.wheelview.WheelView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.wheel_first, com.evdanix.tool_core.view.wheelview.WheelView::class.java)

public val android.view.View.wheel_second: com.evdanix.tool_core.view.wheelview.WheelView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.wheel_second, com.evdanix.tool_core.view.wheelview.WheelView::class.java)
