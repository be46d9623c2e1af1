/*
 * Exposes the same two ids as read-only properties on any View, and each read calls
 * ViewExtensions.findViewByIdCached with the view, the id and the expected Class.
 */
package kotlinx.android.synthetic.main.ai_class_item_work_report.view

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

public val View.work_report_item_difficulty: View
    get() = ViewExtensions.findViewByIdCached<View>(this, R.id.work_report_item_difficulty, View::class.java)

public val View.work_report_item_title: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached<AppCompatTextView>(this, R.id.work_report_item_title, AppCompatTextView::class.java)
