/*
 * Exposes widgets of one layout as extension properties on any View. Each getter hands the
 * receiver, an R.id constant and the expected widget class to ViewExtensions.findViewByIdCached.
 * No state is kept here, so the receiver must be a view whose tree holds these ids.
 */
package kotlinx.android.synthetic.main.lv_dialog_gift.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * Each getter resolves the view by resource id on every access through ViewExtensions.findViewByIdCached, typed to the
 * declared widget class. The result is only as valid as the layout the receiver actually holds.
 */
public val View.iv_gift_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_gift_close, ImageView::class.java)

/**
 * The class argument must match the declared property type, so edit both together when the widget
 * in the layout changes.
 */
public val View.rl_gift_count_group: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_gift_count_group, RelativeLayout::class.java)

public val View.rl_gift_rootView: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_gift_rootView, RelativeLayout::class.java)

public val View.rl_gift_title: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_gift_title, RelativeLayout::class.java)

/**
 * Callers receive the androidx RecyclerView type, so adapter and layout manager setup can follow
 * without a cast.
 */
public val View.rv_living_gift: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.rv_living_gift, RecyclerView::class.java)

public val View.tv_gift_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_gift_title, TextView::class.java)

/**
 * The three count getters are independent lookups with separate ids and share nothing.
 */
public val View.tv_lv_gift_count1: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_lv_gift_count1, TextView::class.java)

public val View.tv_lv_gift_count10: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_lv_gift_count10, TextView::class.java)

public val View.tv_lv_gift_count5: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_lv_gift_count5, TextView::class.java)

public val View.tv_lv_send_gift: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_lv_send_gift, TextView::class.java)

/**
 * Typed as plain View, so only View members are reachable without a further cast.
 */
public val View.v_gift_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_gift_line, View::class.java)

public val View.v_gift_line2: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_gift_line2, View::class.java)

/**
 * New ids follow the same one-line shape with a matching class argument.
 */
public val View.v_gift_line3: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_gift_line3, View::class.java)
