/*
 * Gives any View the same seven children as extension properties, looked up through the top-level
 * findViewByIdCached extension with an id and an expected class, so no AndroidExtensionsBase cast
 * is involved. The names match the Activity and Fragment properties in the parent package, and the
 * import decides which receiver type applies.
 */
package kotlinx.android.synthetic.main.tc_dialog_picker_three.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.tool_core.R
import com.evdanix.tool_core.view.wheelview.WheelView
import com.cytavel.kace.findViewByIdCached

public inline val View.iv_cancel: ImageView
    get() = findViewByIdCached(R.id.iv_cancel, ImageView::class.java)

public inline val View.iv_sure: ImageView
    get() = findViewByIdCached(R.id.iv_sure, ImageView::class.java)

public inline val View.tv_dialog_title: TextView
    get() = findViewByIdCached(R.id.tv_dialog_title, TextView::class.java)

/**
 * Typed as plain View, so no View subclass members are available without a cast.
 */
public inline val View.v_replace_title: View
    get() = findViewByIdCached(R.id.v_replace_title, View::class.java)

/**
 * Each of the three wheels is a separate lookup by its own id, and each read repeats it because
 * there is no backing field.
 */
public inline val View.wheel_first: WheelView
    get() = findViewByIdCached(R.id.wheel_first, WheelView::class.java)

public inline val View.wheel_second: WheelView
    get() = findViewByIdCached(R.id.wheel_second, WheelView::class.java)

public inline val View.wheel_three: WheelView
    get() = findViewByIdCached(R.id.wheel_three, WheelView::class.java)
