/*
 * Gives any View two typed properties, each fetched by ViewExtensions.findViewByIdCached with the
 * receiver as root.
 */
package kotlinx.android.synthetic.main.ai_activity_begin_check.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

public val View.begin_check_title: TitleView
  get() = ViewExtensions.findViewByIdCached(this, R.id.begin_check_title, TitleView::class.java)

/**
 * Typed as a non-null TextView, so callers see no null check.
 */
public val View.tv_start_check: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_start_check, TextView::class.java)
