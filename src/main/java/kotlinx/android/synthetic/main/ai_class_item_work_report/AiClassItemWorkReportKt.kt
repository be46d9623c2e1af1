/*
 * Exposes two views from another layout as extension properties on Activity and Fragment, with the
 * same cast-then-lookup path as the topic progress accessors: the receiver becomes a ViewContainer
 * and findViewByIdCached is asked for an R.id with an expected Class. work_report_item_difficulty
 * is requested as a plain View, so callers get only View members and must cast for anything more
 * specific, while work_report_item_title comes back as AppCompatTextView.
 */
package kotlinx.android.synthetic.main.ai_class_item_work_report

import android.app.Activity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

public val Activity.work_report_item_difficulty: View
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_difficulty, View::class.java)
    }

/**
 * The Fragment receiver is cast to ViewContainer without a check; a Fragment not implementing it throws
 * ClassCastException on first access.
 */
public val Fragment.work_report_item_difficulty: View
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_difficulty, View::class.java)
    }

/**
 * Cast-free form of the lookup, for a receiver already typed as ViewContainer.
 */
private fun ViewContainer.getWork_report_item_difficulty(): View {
        return findViewByIdCached(this, R.id.work_report_item_difficulty, View::class.java)
    }

public val Activity.work_report_item_title: AppCompatTextView
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_title, AppCompatTextView::class.java)
    }

public val Fragment.work_report_item_title: AppCompatTextView
    get() {
    val appContext = this as ViewContainer
        return appContext.findViewByIdCached(appContext, R.id.work_report_item_title, AppCompatTextView::class.java)
    }

private fun ViewContainer.getWork_report_item_title(): AppCompatTextView {
        return findViewByIdCached(this, R.id.work_report_item_title, AppCompatTextView::class.java)
    }
