package kotlinx.android.synthetic.main.ai_activity_begin_check.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R.id as ViewIds
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.c_2

/**
 * The requested class is TitleView, matching the declared type of this property.
 */
public val View.begin_check_title: TitleView
  get() = c_2.a(this, ViewIds.begin_check_title, TitleView::class.java)

/**
 * The lookup starts from the receiver view, so the id must exist under that view's hierarchy.
 */
public val View.tv_start_check: TextView
  get() = c_2.a(this, ViewIds.tv_start_check, TextView::class.java)
