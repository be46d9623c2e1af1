package kotlinx.android.synthetic.main.sc_home_public_video.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Works on any View holding the item layout, with no ViewContainer cast, so it suits item views as well as
 * whole screens.
 */
public val View.ssx_iv_item_free_video_cover: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_iv_item_free_video_cover, ImageView::class.java)

public val View.ssx_tv_item_free_video_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_item_free_video_title, TextView::class.java)
