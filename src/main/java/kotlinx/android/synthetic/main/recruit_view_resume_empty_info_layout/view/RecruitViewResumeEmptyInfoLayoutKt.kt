package kotlinx.android.synthetic.main.recruit_view_resume_empty_info_layout.view

import android.view.View
import android.widget.TextView

import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * View-scoped lookup through ViewExtensions.findViewByIdCached rather than the ViewContainer cache; use it on an inflated view that is
 * not the owning screen, such as an item or included layout.
 */
public inline val View.tv_empty_info_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_empty_info_content, TextView::class.java)

public inline val View.tv_empty_info_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_empty_info_title, TextView::class.java)

public inline val View.view_top_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_top_line, View::class.java)
