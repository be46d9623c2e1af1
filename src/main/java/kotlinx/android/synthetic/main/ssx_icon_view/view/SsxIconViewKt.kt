package kotlinx.android.synthetic.main.ssx_icon_view.view

import com.cytavel.kace.ViewExtensions

/**
 * Same ids as the Activity and Fragment getters, but resolved with ViewExtensions.findViewByIdCached against a given View
 * instead of a cached host.
 */
public val android.view.View.ssx_iv_icon_view: android.widget.ImageView
  get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_iv_icon_view,
      android.widget.ImageView::class.java)

public val android.view.View.ssx_tv_icon_view: android.widget.TextView
  get() = ViewExtensions.findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_tv_icon_view,
      android.widget.TextView::class.java)
