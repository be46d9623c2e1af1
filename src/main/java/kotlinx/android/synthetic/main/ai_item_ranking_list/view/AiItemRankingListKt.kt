/*
 * Exposes six typed child views of a View as extension properties: one ImageView and five
 * TextViews. Each getter passes the receiver View, an R.id constant and the expected class to
 * ViewExtensions.findViewByIdCached and returns what that call returns. No state lives in this
 * file, so every property read repeats the call.
 */
package kotlinx.android.synthetic.main.ai_item_ranking_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

public val View.iv_left: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_left, ImageView::class.java)

public val View.tv_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_name, TextView::class.java)

public val View.tv_ranking: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_ranking, TextView::class.java)

public val View.tv_score1: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_score1, TextView::class.java)

public val View.tv_score2: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_score2, TextView::class.java)

public val View.tv_total_score: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_total_score, TextView::class.java)
