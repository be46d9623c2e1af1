/*
 * Gives any View, not just an Activity or Fragment that implements ViewContainer, the same five
 * properties by name, over the same ids as the Activity and Fragment getters shown earlier. Each
 * read calls findViewByIdCached again because extension properties hold no field, and the getters
 * share no state or call order.
 */
package kotlinx.android.synthetic.main.lv_in_living_state_view.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * These View getters call ViewExtensions.findViewByIdCached on the receiver and do not use the ViewContainer cache.
 */
public val View.loading_view: RelativeLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.loading_view, RelativeLayout::class.java)

public val View.iv_in_lv_other_state: ImageView
	get() = ViewExtensions.findViewByIdCached(this, R.id.iv_in_lv_other_state, ImageView::class.java)

public val View.tv_in_lv_other_state: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.tv_in_lv_other_state, TextView::class.java)

public val View.ll_in_lv_layout: LinearLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.ll_in_lv_layout, LinearLayout::class.java)

public val View.iv_in_other_close: ImageView
	get() = ViewExtensions.findViewByIdCached(this, R.id.iv_in_other_close, ImageView::class.java)
