package kotlinx.android.synthetic.main.recruit_view_resume_job_intention_layout.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * View-scoped accessors for this layout; each looks up under the receiver by id and class, so they
 * work on any inflated copy, not only on a ViewContainer owner.
 */
public inline val View.rl_job_intention: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_job_intention, RelativeLayout::class.java)

public inline val View.tv_expect_city: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_expect_city, TextView::class.java)

public inline val View.tv_expect_position: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_expect_position, TextView::class.java)

public inline val View.tv_expect_salary: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_expect_salary, TextView::class.java)

public inline val View.tv_qwcs: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_qwcs, TextView::class.java)

public inline val View.tv_qwxz: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_qwxz, TextView::class.java)

/**
 * The class argument sets the returned type, so the id must name a TextView in the layout.
 */
public inline val View.tv_qwzw: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_qwzw, TextView::class.java)
