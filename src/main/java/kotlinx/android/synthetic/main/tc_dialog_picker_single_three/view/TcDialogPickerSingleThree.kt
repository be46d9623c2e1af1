/*
 * Extension properties on View that return the single-three picker dialog's icons, title views and
 * wheel. Each getter passes the R.id and expected class to findViewByIdCached, called on the
 * receiver view.
 */
package kotlinx.android.synthetic.main.tc_dialog_picker_single_three.view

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
 * Unlike the Activity and Fragment versions, this needs no AndroidExtensions cast, because the
 * lookup runs on the View itself.
 */
public val View.wheel_first: WheelView
    get() = findViewByIdCached(R.id.wheel_first, WheelView::class.java)
