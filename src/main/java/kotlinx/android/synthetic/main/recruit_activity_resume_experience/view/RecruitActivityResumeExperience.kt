/*
 * Exposes each widget of the recruit_activity_resume_experience layout as a read-only extension
 * property on View, typed to the class the layout is expected to hold. Every getter passes the
 * receiver, the R.id constant and the expected class to ViewExtensions.findViewByIdCached and
 * returns its result, so reading a property is the whole API and the properties need no call order
 * among themselves. Nothing is stored in this file; any reuse of a found view is left to that
 * helper.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume_experience.view

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/** Synthetic accessors for recruit_activity_resume_experience, looked up on a View. */


val View.v_line_title: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_title, View::class.java)

/**
 * R.id.title_view is also read by the preview layout's View accessors. Only the id is passed, so
 * nothing here ties the result to this layout; the receiver's hierarchy decides which widget comes
 * back.
 */
val View.title_view: TitleView
  get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)

val View.v_replace_work_time: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_work_time, View::class.java)

/**
 * Extension properties have no backing field, so each read of this getter calls the helper again.
 * Keep the result in a local when one widget is used many times in a row.
 */
val View.tv_work_time: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_work_time, TextView::class.java)

val View.tv_work_time_left: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_work_time_left, TextView::class.java)

val View.tv_work_time_mid: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_work_time_mid, TextView::class.java)

val View.tv_work_time_right: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_work_time_right, TextView::class.java)

val View.v_line_first: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_first, View::class.java)

val View.v_replace_work_position: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_work_position, View::class.java)

val View.tv_work_position: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_work_position, TextView::class.java)

/**
 * The EditText class passed here is the only type information the helper receives. It must agree
 * with the widget the layout declares for et_work_position.
 */
val View.et_work_position: EditText
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_work_position, EditText::class.java)

val View.v_line_second: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_second, View::class.java)

val View.v_replace_info_sex: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_info_sex, View::class.java)

val View.tv_work_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_work_name, TextView::class.java)

val View.et_work_name: EditText
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_work_name, EditText::class.java)

val View.v_line_four: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_four, View::class.java)

val View.tv_content_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content_title, TextView::class.java)

val View.tv_content_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content_num, TextView::class.java)

val View.v_replace_work_content: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_work_content, View::class.java)

val View.et_work_content: EditText
  get() = ViewExtensions.findViewByIdCached(this, R.id.et_work_content, EditText::class.java)

val View.v_line_five: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_five, View::class.java)

val View.rlt_work_root: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rlt_work_root, RelativeLayout::class.java)

val View.v_line_six: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_six, View::class.java)

val View.tv_save: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_save, TextView::class.java)

/**
 * A new widget in this layout needs its own property written the same way, with its R.id constant
 * and its widget class.
 */
val View.scr_work: ScrollView
  get() = ViewExtensions.findViewByIdCached(this, R.id.scr_work, ScrollView::class.java)
