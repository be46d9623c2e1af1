/*
 * Exposes the views of one lesson row as typed extension properties on View, so row-binding code
 * can reach the progress ring, text labels, play and wave containers and lock overlay by name.
 * Every getter hands its receiver, one R.id constant and the expected class to
 * ViewExtensions.findViewByIdCached and returns that call's result; nothing here keeps state.
 * Because the getters are inline, each call site gets its own copy of the lookup call.
 */
package kotlinx.android.synthetic.main.ai_item_lesson_layout_work2.view

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.AiReportCircularProgressView
import com.cytavel.kace.ViewExtensions

/**
 * Each property resolves its view by id under the receiver through ViewExtensions.findViewByIdCached, typed to the class
 * passed. The receiver must be an inflated row of this layout, or the lookup has no matching id to
 * find.
 */
public inline val View.ai_report_progress: AiReportCircularProgressView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_report_progress, AiReportCircularProgressView::class.java)

/**
 * Android R.id constants are project-wide, so any view with this id under the receiver can match,
 * even one from another layout. The mynews View package declares a View.bottom_line too, and
 * importing both into one file makes the name ambiguous.
 */
public inline val View.bottom_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.bottom_line, View::class.java)

public inline val View.rl_content_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content_layout, RelativeLayout::class.java)

public inline val View.rl_middle: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_middle, RelativeLayout::class.java)

public inline val View.rl_play: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_play, RelativeLayout::class.java)

public inline val View.rl_wave: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_wave, FrameLayout::class.java)

public inline val View.tv_class_type: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_class_type, TextView::class.java)

public inline val View.tv_exam_point: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_exam_point, TextView::class.java)

public inline val View.tv_lesson_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_lesson_name, TextView::class.java)

public inline val View.tv_lesson_time: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_lesson_time, TextView::class.java)

public inline val View.tv_progress: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_progress, TextView::class.java)

/**
 * Typed as plain View, so callers get only View members such as visibility, with no subclass API.
 */
public inline val View.view_sale_lock: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_sale_lock, View::class.java)
