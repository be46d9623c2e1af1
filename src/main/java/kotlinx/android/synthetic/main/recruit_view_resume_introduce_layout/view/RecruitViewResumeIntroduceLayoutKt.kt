/*
 * View-receiver accessors for the introduce layout's container and content text; each passes the
 * receiver, id and expected class to ViewExtensions.findViewByIdCached, with no ViewContainer
 * cast.
 */
package kotlinx.android.synthetic.main.recruit_view_resume_introduce_layout.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.evdanix.recruit.R
import com.cytavel.kace.ViewExtensions

public inline val View.rl_introduce_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_introduce_layout, RelativeLayout::class.java)

public inline val View.tv_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)
