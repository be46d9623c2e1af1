package kotlinx.android.synthetic.main.recruit_item_recruit_banner.view

import android.view.View
import android.widget.ImageView

import com.evdanix.recruit.R
import com.evdanix.recruit.ui.home.view.BannerView
import com.cytavel.kace.ViewExtensions

/**
 * Looks up the view on the receiver through ViewExtensions.findViewByIdCached rather than through the Activity or Fragment
 * cache.
 */
public val View.banner_recruit: BannerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.banner_recruit, BannerView::class.java)

public val View.iv_banner_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_banner_close, ImageView::class.java)

public val View.v_replace: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
