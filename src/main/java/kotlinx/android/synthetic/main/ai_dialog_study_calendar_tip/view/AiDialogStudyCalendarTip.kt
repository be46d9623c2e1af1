/*
 * Exposes the calendar tip dialog's one TextView as an extension on View through
 * ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ai_dialog_study_calendar_tip.view

import android.view.View
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

public inline val View.study_calendar_i_know_tv: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_i_know_tv, TextView::class.java)
