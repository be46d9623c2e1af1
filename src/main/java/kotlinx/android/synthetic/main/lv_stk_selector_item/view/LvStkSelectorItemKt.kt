/*
 * Reads the three selector item views from any View receiver, passing that view, the R.id constant
 * and the expected class to ViewExtensions.findViewByIdCached; unlike the ViewContainer variant,
 * there is no cast here.
 */
package kotlinx.android.synthetic.main.lv_stk_selector_item.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

public val View.tv_stk_question_one: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_stk_question_one, TextView::class.java)

public val View.r_stk_select_one: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.r_stk_select_one, RelativeLayout::class.java)

public val View.tv_skt_tj_one: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_skt_tj_one, TextView::class.java)
