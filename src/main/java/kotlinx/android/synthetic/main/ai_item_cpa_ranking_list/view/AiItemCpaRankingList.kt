/*
 * Extension properties on View that look up four row widgets by id, each passing its widget class
 * to ViewExtensions.findViewByIdCached so the result comes back typed.
 */
package kotlinx.android.synthetic.main.ai_item_cpa_ranking_list.view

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
/**
 * These getters hold no state; each read repeats the call.
 */
public val View.tv_score1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_score1, TextView::class.java)
