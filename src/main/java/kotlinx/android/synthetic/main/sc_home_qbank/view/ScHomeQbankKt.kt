/*
 * Exposes the question-bank home widgets on any View, each property being one call to
 * ViewExtensions.findViewByIdCached with the receiver view, the widget id and its expected class.
 */
package kotlinx.android.synthetic.main.sc_home_qbank.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * These View forms take no ViewContainer cast and search only under the receiver view through ViewExtensions.findViewByIdCached.
 */
public val View.rv_home_qbank_chapters: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.rv_home_qbank_chapters, RecyclerView::class.java)

/**
 * Uses the same id as the ViewContainer form, but the search runs from the receiver view.
 */
public val View.rv_home_qbank_history_test: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.rv_home_qbank_history_test, RecyclerView::class.java)

/**
 * The result is typed as ConstraintLayout through the class argument.
 */
public val View.ssx_home_cl_qbank_test_bg: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_cl_qbank_test_bg, ConstraintLayout::class.java)

/**
 * Reads the chapter label from the receiver's subtree.
 */
public val View.ssx_home_qbank_chapter_label: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_qbank_chapter_label, TextView::class.java)

/**
 * Reads the test label the same way as the chapter label.
 */
public val View.ssx_home_qbank_test_label: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_home_qbank_test_label, TextView::class.java)

/**
 * Each access makes a new lookup call, and the property holds no field.
 */
public val View.ssx_tv_free_qbank: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_free_qbank, TextView::class.java)
