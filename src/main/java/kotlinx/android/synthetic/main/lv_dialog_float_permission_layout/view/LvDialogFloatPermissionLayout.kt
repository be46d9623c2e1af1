/*
 * Gives a View typed access to four children of the float permission dialog layout. Each getter
 * calls ViewExtensions.findViewByIdCached with the receiver, id and class on every read.
 */
package kotlinx.android.synthetic.main.lv_dialog_float_permission_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * These ids also have Activity and Fragment variants that need a ViewContainer. This variant needs
 * only a View.
 */
public val View.ll_float_view: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ll_float_view, LinearLayout::class.java)

public val View.phone_weixin_content: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.phone_weixin_content, RelativeLayout::class.java)

public val View.tv_float_cancel: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_float_cancel, TextView::class.java)

public val View.tv_float_ok: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_float_ok, TextView::class.java)
