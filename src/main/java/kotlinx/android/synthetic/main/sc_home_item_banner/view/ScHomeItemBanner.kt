package kotlinx.android.synthetic.main.sc_home_item_banner.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * View lookup through ViewExtensions.findViewByIdCached with the same id; the widget must be a ConstraintLayout or the access
 * fails.
 */
val View.cl_home_banner: ConstraintLayout get() = ViewExtensions.findViewByIdCached(this, R.id.cl_home_banner, ConstraintLayout::class.java)

val View.home_poster_banner: PosterBannerView get() = ViewExtensions.findViewByIdCached(this, R.id.home_poster_banner, PosterBannerView::class.java)
