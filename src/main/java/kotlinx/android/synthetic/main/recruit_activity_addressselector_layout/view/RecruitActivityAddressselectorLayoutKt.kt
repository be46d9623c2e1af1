/*
 * Reads the address selector's title bar and its main and sub RecyclerViews from any View root.
 * Each getter calls ViewExtensions.findViewByIdCached with the receiver, an id from
 * com.evdanix.recruit.R and the widget class.
 */
package kotlinx.android.synthetic.main.recruit_activity_addressselector_layout.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * TitleView comes from com.evdanix.tool_core, so the id's widget must be that class.
 */
val View.title_view: TitleView
  get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

val View.rv_address_main: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.rv_address_main, RecyclerView::class.java)

val View.rv_address_sub: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.rv_address_sub, RecyclerView::class.java)
