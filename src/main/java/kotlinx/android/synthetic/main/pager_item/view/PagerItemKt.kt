package kotlinx.android.synthetic.main.pager_item.view

import android.view.View
import android.widget.TextView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The class argument must match the widget type declared for this id in the layout.
 */
val View.item_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.item_title, TextView::class.java)

/**
 * Each access runs a fresh lookup through ViewExtensions.findViewByIdCached, so hold the result in a local when it is used
 * repeatedly.
 */
val View.item_subtitle: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.item_subtitle, TextView::class.java)
