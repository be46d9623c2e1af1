package kotlinx.android.synthetic.main.tc_refreshfooter_loadingview.view

import android.view.View
import android.widget.ImageView
import com.evdanix.tool_core.R
import com.cytavel.kace.c_2

/**
 * Looks up relative to this View through c_2.a rather than a host cache, so it works on any
 * inflated footer view.
 */
val View.loadingview: ImageView
  get() = c_2.a(this, R.id.loadingview, ImageView::class.java)
