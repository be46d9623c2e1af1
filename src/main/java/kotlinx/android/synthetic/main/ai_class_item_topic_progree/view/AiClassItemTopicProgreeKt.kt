/*
 * Exposes the same view ids as typed extension properties on any View, for code that holds a view
 * rather than an Activity or Fragment. Each getter is a single expression that calls
 * findViewByIdCached on ViewExtensions with the view, one R.id constant and the expected Class,
 * and its explicit type argument matches that Class. The receiver is not cast, so unlike the
 * Activity and Fragment forms these getters cannot fail on the receiver's type. No state is kept
 * here, and each read calls the lookup again.
 */
package kotlinx.android.synthetic.main.ai_class_item_topic_progree.view

import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Lookups on a View go through ViewExtensions.findViewByIdCached with the view itself as root, so only descendants of this
 * view, or the view itself, can be found.
 */
public val View.work_report_item_progress: ProgressBar
    get() = ViewExtensions.findViewByIdCached<ProgressBar>(this, R.id.work_report_item_progress, ProgressBar::class.java)

public val View.work_report_item_topic_num_tv2: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached<AppCompatTextView>(this, R.id.work_report_item_topic_num_tv2, AppCompatTextView::class.java)

public val View.work_report_item_topic_num_tv3: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached<AppCompatTextView>(this, R.id.work_report_item_topic_num_tv3, AppCompatTextView::class.java)

public val View.work_report_item_topic_num_tv4: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached<AppCompatTextView>(this, R.id.work_report_item_topic_num_tv4, AppCompatTextView::class.java)

public val View.work_report_item_topic_num_tv5: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached<AppCompatTextView>(this, R.id.work_report_item_topic_num_tv5, AppCompatTextView::class.java)

/**
 * Typed as ConstraintLayout, not View, so the caller can use the result as one directly.
 */
public val View.work_report_topic_num_cl: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached<ConstraintLayout>(this, R.id.work_report_topic_num_cl, ConstraintLayout::class.java)

public val View.work_report_topic_num_tv: AppCompatTextView
    get() = ViewExtensions.findViewByIdCached<AppCompatTextView>(this, R.id.work_report_topic_num_tv, AppCompatTextView::class.java)
