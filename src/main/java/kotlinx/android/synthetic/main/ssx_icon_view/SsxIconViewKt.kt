package kotlinx.android.synthetic.main.ssx_icon_view

import com.cytavel.kace.ViewContainer

/**
 * Like the other host getters, this requires the Activity or Fragment to implement ViewContainer, or the
 * cast throws.
 */
public val android.app.Activity.ssx_iv_icon_view: android.widget.ImageView
  get() = (this as ViewContainer).ssx_iv_icon_view

public val androidx.fragment.app.Fragment.ssx_iv_icon_view: android.widget.ImageView
  get() = (this as ViewContainer).ssx_iv_icon_view

/**
 * Lookup goes through findViewByIdCached on the ViewContainer host, so repeated reads reuse the cache keyed
 * by this id.
 */
private inline val ViewContainer.ssx_iv_icon_view: android.widget.ImageView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_iv_icon_view,
      android.widget.ImageView::class.java)

public val android.app.Activity.ssx_tv_icon_view: android.widget.TextView
  get() = (this as ViewContainer).ssx_tv_icon_view

public val androidx.fragment.app.Fragment.ssx_tv_icon_view: android.widget.TextView
  get() = (this as ViewContainer).ssx_tv_icon_view

private inline val ViewContainer.ssx_tv_icon_view: android.widget.TextView
  get() = findViewByIdCached(this, com.evdanix.ssx.app_ssx.R.id.ssx_tv_icon_view,
      android.widget.TextView::class.java)
