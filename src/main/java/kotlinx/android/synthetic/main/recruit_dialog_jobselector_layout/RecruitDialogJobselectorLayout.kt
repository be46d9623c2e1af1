/*
 * Exposes the views with ids tv_job_title, lv_job_content and tv_job_footer as properties on
 * Activity and Fragment. Each casts its owner to ViewContainer and calls findViewByIdCached on it,
 * with the owner passed as the first argument too. Every id has three variants: public Activity
 * and Fragment ones and a private ViewContainer one. Nothing in this file keeps state.
 */
package kotlinx.android.synthetic.main.recruit_dialog_jobselector_layout

import android.app.Activity
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.recruit.R
import com.cytavel.kace.ViewContainer

/**
 * The activity or fragment must implement ViewContainer, or the cast fails at runtime. The found view is
 * cached per owner by findViewByIdCached.
 */
val Activity.tv_job_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_title, TextView::class.java)

/**
 * This variant calls findViewByIdCached directly on the receiver, so it has no cast that could
 * fail.
 */
private val ViewContainer.tv_job_title: TextView
  get() = findViewByIdCached(this, R.id.tv_job_title, TextView::class.java)

/**
 * The fragment itself is passed as the owner argument, the same way the Activity variant passes
 * the activity.
 */
val Fragment.tv_job_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_title, TextView::class.java)

val Activity.lv_job_content: ListView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.lv_job_content, ListView::class.java)

private val ViewContainer.lv_job_content: ListView
  get() = findViewByIdCached(this, R.id.lv_job_content, ListView::class.java)

val Fragment.lv_job_content: ListView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.lv_job_content, ListView::class.java)

val Activity.tv_job_footer: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_footer, TextView::class.java)

private val ViewContainer.tv_job_footer: TextView
  get() = findViewByIdCached(this, R.id.tv_job_footer, TextView::class.java)

val Fragment.tv_job_footer: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_job_footer, TextView::class.java)
