package kotlinx.android.synthetic.main.tc_refreshfooter_loadingview.view

import android.view.View
import android.widget.ImageView
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * Looks up relative to this View through ViewExtensions.findViewByIdCached rather than a host cache, so it works on any
 * inflated footer view.
 */
val View.loadingview: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.loadingview, ImageView::class.java)
