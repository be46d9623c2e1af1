/*
 * Gives code that holds an inflated work-experience row View typed access to that row's child
 * views. Each getter passes the receiver, an id from com.evdanix.recruit.R and the expected class
 * to ViewExtensions.findViewByIdCached and returns its result. Nothing is stored in this file, so
 * any caching happens inside that helper.
 */
@file:JvmName("RecruitViewResumeWorkExperienceLayoutKt")

package kotlinx.android.synthetic.main.recruit_view_resume_work_experience_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * Each accessor looks the view up by id inside the receiver and hands back the result of ViewExtensions.findViewByIdCached for
 * the requested class, so the id must exist under this view's hierarchy.
 */
public val View.iv_quan: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_quan, ImageView::class.java)

/**
 * The class passed as the third argument fixes the declared type of the result, so changing the
 * widget in the layout means changing that argument too.
 */
public val View.rl_item_work_content: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_item_work_content, RelativeLayout::class.java)

public val View.tv_company_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_company_name, TextView::class.java)

public val View.tv_date: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_date, TextView::class.java)

public val View.tv_gznr: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_gznr, TextView::class.java)

public val View.tv_job_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_content, TextView::class.java)

public val View.tv_job_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_job_name, TextView::class.java)

public val View.tv_work_type: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_work_type, TextView::class.java)

/**
 * The three line accessors ask for View::class.java, so any view type at these ids fits the
 * declared type, and callers get only base View methods such as setVisibility.
 */
public val View.view_bottom_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_bottom_line, View::class.java)

public val View.view_middle_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_middle_line, View::class.java)

public val View.view_top_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_top_line, View::class.java)
