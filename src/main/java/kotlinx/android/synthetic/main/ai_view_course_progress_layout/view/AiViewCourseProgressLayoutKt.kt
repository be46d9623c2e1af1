/*
 * Exposes six child views of the course progress layout as typed read-only properties on any View.
 * Each getter is a single call to ViewExtensions.findViewByIdCached with the receiver, one R.id
 * constant and the expected view class. Nothing is stored in this file, so every read delegates to
 * that helper again.
 */
package kotlinx.android.synthetic.main.ai_view_course_progress_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment variants, these View getters need no ViewContainer cast, so they work on
 * any inflated view containing these ids.
 */
public val View.iv_right_tip: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_right_tip, ImageView::class.java)

/**
 * Each getter hard-codes exactly one id and one expected class, so renaming an id or changing a
 * view type in the layout means editing the matching getter here to keep both in step.
 */
public val View.ll_study_progress: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_study_progress, LinearLayout::class.java)

public val View.rl_top_content: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_top_content, RelativeLayout::class.java)

public val View.tv_class_progress: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_progress, TextView::class.java)

public val View.tv_mine_progress: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mine_progress, TextView::class.java)

public val View.tv_teacher_progress: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_teacher_progress, TextView::class.java)
