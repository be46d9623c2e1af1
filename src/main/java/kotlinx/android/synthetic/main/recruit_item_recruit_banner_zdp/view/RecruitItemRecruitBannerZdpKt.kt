package kotlinx.android.synthetic.main.recruit_item_recruit_banner_zdp.view

import android.view.View
import android.widget.ImageView

import com.evdanix.recruit.R
import com.evdanix.recruit.ui.home.view.BannerView
import com.cytavel.kace.c_2

/**
 * Resolved against the receiver view through c_2.a; the expected type is BannerView.
 */
public val View.banner_recruit_zdp: BannerView
  get() = c_2.a(this, R.id.banner_recruit_zdp, BannerView::class.java)

public val View.iv_banner_close_zdp: ImageView
  get() = c_2.a(this, R.id.iv_banner_close_zdp, ImageView::class.java)

public val View.v_replace_zdp: View
  get() = c_2.a(this, R.id.v_replace_zdp, View::class.java)
