/*
 * Exposes ai_report_tv_tab on any View as a TextView fetched by id through
 * ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_view_report_tab.view

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

val android.view.View.ai_report_tv_tab: android.widget.TextView get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_tv_tab, android.widget.TextView::class.java)
