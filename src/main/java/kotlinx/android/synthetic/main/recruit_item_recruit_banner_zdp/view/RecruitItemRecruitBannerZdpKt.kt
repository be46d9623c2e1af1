/*
 * Resolves the zdp banner views under any View receiver through ViewExtensions.findViewByIdCached.
 * Each getter passes the resource id and the class it expects back.
 */
package kotlinx.android.synthetic.main.recruit_item_recruit_banner_zdp.view

import android.view.View
import android.widget.ImageView

import com.evdanix.recruit.R
import com.evdanix.recruit.ui.home.view.BannerView
import com.cytavel.kace.ViewExtensions

/**
 * Resolved against the receiver view through ViewExtensions.findViewByIdCached; the expected type is BannerView.
 */
public val View.banner_recruit_zdp: BannerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.banner_recruit_zdp, BannerView::class.java)

/**
 * The lookup is requested with ImageView as the expected class.
 */
public val View.iv_banner_close_zdp: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_banner_close_zdp, ImageView::class.java)

/**
 * The lookup is requested as plain View, so callers cast as needed.
 */
public val View.v_replace_zdp: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_zdp, View::class.java)
