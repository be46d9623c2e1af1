/*
 * Resolves tv_address_sub under any View receiver through ViewExtensions.findViewByIdCached, with
 * no Activity or Fragment needed.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_address_sub.view

import android.view.View
import android.widget.TextView

import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

public val View.tv_address_sub: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_address_sub, TextView::class.java)
