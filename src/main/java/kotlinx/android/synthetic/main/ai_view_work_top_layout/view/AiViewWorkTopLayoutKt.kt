package kotlinx.android.synthetic.main.ai_view_work_top_layout.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Searches this View's subtree through ViewExtensions.findViewByIdCached; call it on the inflated top layout's root or an
 * ancestor, or the id may not be found.
 */
public val View.ll_work_top_layout: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_work_top_layout, android.widget.LinearLayout::class.java)

public val View.rl_top_content: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_top_content, android.widget.RelativeLayout::class.java)

public val View.rl_wdct: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_wdct, android.widget.RelativeLayout::class.java)

public val View.rl_wdsc: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_wdsc, android.widget.RelativeLayout::class.java)

/**
 * Declared as View, so the lookup accepts whatever widget type the layout puts under this id.
 */
public val View.view_share_lock: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_share_lock, android.view.View::class.java)

public val View.view_woek_bottom: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.view_woek_bottom, android.view.View::class.java)
