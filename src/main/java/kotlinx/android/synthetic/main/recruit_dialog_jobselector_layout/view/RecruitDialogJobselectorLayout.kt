/*
 * Gives any View the widgets with ids tv_job_title, lv_job_content and tv_job_footer as inline
 * typed properties, each passing the receiver, its id and class to
 * ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.recruit_dialog_jobselector_layout.view

import android.view.View
import android.widget.ListView
import android.widget.TextView

import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

@Suppress("NOTHING_TO_INLINE")
val View.tv_job_title: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_title, TextView::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.lv_job_content: ListView
  /**
   * lv_job_content is typed as ListView, so callers reach its ListView members without casting.
   */
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.lv_job_content, ListView::class.java)

@Suppress("NOTHING_TO_INLINE")
val View.tv_job_footer: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_footer, TextView::class.java)
