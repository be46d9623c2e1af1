/*
 * Extension properties on View for the single-two picker dialog's icons, title text, title
 * placeholder and wheel. Each getter calls findViewByIdCached on the receiver view with the R.id
 * and the expected class.
 */
package kotlinx.android.synthetic.main.tc_dialog_picker_single_two.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.tool_core.R
import com.evdanix.tool_core.view.wheelview.WheelView
import com.cytavel.kace.findViewByIdCached

public val View.iv_cancel: ImageView
    get() = findViewByIdCached(R.id.iv_cancel, ImageView::class.java)

public val View.iv_sure: ImageView
    get() = findViewByIdCached(R.id.iv_sure, ImageView::class.java)

public val View.tv_dialog_title: TextView
    get() = findViewByIdCached(R.id.tv_dialog_title, TextView::class.java)

public val View.v_replace_title: View
    get() = findViewByIdCached(R.id.v_replace_title, View::class.java)

/**
 * Shares its id and type with wheel_first in the three and five view packages, so only the import
 * selects between them.
 */
public val View.wheel_first: WheelView
    get() = findViewByIdCached(R.id.wheel_first, WheelView::class.java)
