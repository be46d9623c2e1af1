/*
 * Gives the views of the stk info layout as extension properties on View. Each one resolves its
 * fixed id with ViewExtensions.findViewByIdCached, typed to its declared class.
 */
package kotlinx.android.synthetic.main.lv_include_stk_info.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * Unlike the Activity and Fragment variants, these use ViewExtensions.findViewByIdCached on any View and need no ViewContainer receiver.
 */
val View.r_info: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.r_info, RelativeLayout::class.java)

/**
 * The same names exist for Activity and Fragment receivers in the parent package, and the imported
 * package decides which one applies.
 */
val View.tv_stk_info: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_stk_info, TextView::class.java)

val View.tv_stk_info_allInfo: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_stk_info_allInfo, TextView::class.java)

val View.tv_stk_info_status: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_stk_info_status, TextView::class.java)

/**
 * Declared as plain View, so callers need a cast for anything more specific.
 */
val View.v_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)
