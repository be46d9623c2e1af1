/*
 * Gives any View typed extension properties for the same ten resource ids, with no host cast
 * involved. Each getter searches below its receiver through ViewExtensions.findViewByIdCached,
 * passing the id and the expected class.
 */
package kotlinx.android.synthetic.main.ai_class_item_difficulty.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

// Views are looked up below the receiver view through the kace runtime helper.

val View.work_report_cur_difficult_iv0: AppCompatImageView get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_cur_difficult_iv0, AppCompatImageView::class.java)

/**
 * Each access calls ViewExtensions.findViewByIdCached again with the receiver view, so only views inside that subtree can be
 * found. Store the result if it is used repeatedly.
 */
val View.work_report_cur_difficult_iv1: AppCompatImageView get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_cur_difficult_iv1, AppCompatImageView::class.java)

val View.work_report_cur_difficult_iv2: AppCompatImageView get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_cur_difficult_iv2, AppCompatImageView::class.java)

val View.work_report_cur_difficult_iv3: AppCompatImageView get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_cur_difficult_iv3, AppCompatImageView::class.java)

/**
 * The class argument sets the declared type: ConstraintLayout here, AppCompatTextView for the two
 * text ids and plain View for view1 to view3.
 */
val View.work_report_difficult_cl: ConstraintLayout get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_difficult_cl, ConstraintLayout::class.java)

val View.work_report_item_difficulty_tv: AppCompatTextView get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_item_difficulty_tv, AppCompatTextView::class.java)

val View.work_report_item_view1: View get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_item_view1, View::class.java)

val View.work_report_item_view2: View get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_item_view2, View::class.java)

val View.work_report_item_view3: View get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_item_view3, View::class.java)

/**
 * This getter shares its name with the Activity and Fragment getter in the parent package. Which
 * one a call reaches depends on the receiver type and on which package is imported.
 */
val View.work_report_target_diff_tv: AppCompatTextView get() = ViewExtensions.findViewByIdCached(this, R.id.work_report_target_diff_tv, AppCompatTextView::class.java)
