package kotlinx.android.synthetic.main.recruit_view_resume_empty_info_layout.view

import android.view.View
import android.widget.TextView

import com.evdanix.recruit.R
import com.cytavel.kace.c_2

/**
 * View-scoped lookup through c_2.a rather than the a_2 cache; use it on an inflated view that is
 * not the owning screen, such as an item or included layout.
 */
public inline val View.tv_empty_info_content: TextView
  get() = c_2.a(this, R.id.tv_empty_info_content, TextView::class.java)

public inline val View.tv_empty_info_title: TextView
  get() = c_2.a(this, R.id.tv_empty_info_title, TextView::class.java)

public inline val View.view_top_line: View
  get() = c_2.a(this, R.id.view_top_line, View::class.java)
