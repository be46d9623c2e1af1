package kotlinx.android.synthetic.main.recruit_item_recruit_demand.view

import android.view.View
import android.widget.TextView

import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * Found through ViewExtensions.findViewByIdCached on the receiver view, so call it on the inflated demand item.
 */
public val View.tv_selector_demand: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_selector_demand, TextView::class.java)
