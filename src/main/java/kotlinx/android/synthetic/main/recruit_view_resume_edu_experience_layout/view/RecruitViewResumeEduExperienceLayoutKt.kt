package kotlinx.android.synthetic.main.recruit_view_resume_edu_experience_layout.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

/**
 * Each accessor looks its view up under the receiver View by id and type through ViewExtensions.findViewByIdCached, so it only
 * resolves on a View inflated from this layout or one containing it.
 */
public inline val View.rl_edu_experience: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_edu_experience, RelativeLayout::class.java)

public inline val View.tv_bysj: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bysj, TextView::class.java)

public inline val View.tv_graduation: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_graduation, TextView::class.java)

public inline val View.tv_professional: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_professional, TextView::class.java)

public inline val View.tv_school: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_school, TextView::class.java)

public inline val View.tv_sxzy: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_sxzy, TextView::class.java)

public inline val View.tv_xxmc: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_xxmc, TextView::class.java)

/**
 * Typed as plain View, so any widget class under this id satisfies the lookup.
 */
public inline val View.view_bottom_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_bottom_line, View::class.java)
