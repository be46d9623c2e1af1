/*
 * Gives any View five typed getters for the living-end layout, two ImageViews and three TextViews,
 * each passing the receiver, an R.id constant and a class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.lv_layout_end.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * View receivers use ViewExtensions.findViewByIdCached and need no cast, so any View can be the root of the lookup.
 */
public val View.iv_living_end_back: ImageView
  /**
   * There is no backing field, so each read makes the lookup call again.
   */
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_living_end_back, ImageView::class.java)

public val View.iv_net_failure_back: ImageView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.iv_net_failure_back, ImageView::class.java)

/**
 * The three TextView getters differ only in id, so a new one copies this shape with its own id.
 */
public val View.tv_living_end_action: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_living_end_action, TextView::class.java)

public val View.tv_living_end_quit: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_living_end_quit, TextView::class.java)

public val View.tv_living_end_str: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.tv_living_end_str, TextView::class.java)
