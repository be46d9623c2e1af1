package kotlinx.android.synthetic.main.sc_home_item_banner

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so an Activity that does not implement it throws ClassCastException
 * on access.
 */
val Activity.cl_home_banner: ConstraintLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_home_banner, ConstraintLayout::class.java)

/**
 * A Fragment that does not implement ViewContainer fails the same cast; the lookup goes through the cached
 * finder.
 */
val Fragment.cl_home_banner: ConstraintLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_home_banner, ConstraintLayout::class.java)

/**
 * Private form for callers already typed as ViewContainer, skipping the cast.
 */
private val ViewContainer.cl_home_banner: ConstraintLayout get() = findViewByIdCached(this, R.id.cl_home_banner, ConstraintLayout::class.java)

val Activity.home_poster_banner: PosterBannerView get() = (this as ViewContainer).findViewByIdCached(this, R.id.home_poster_banner, PosterBannerView::class.java)

val Fragment.home_poster_banner: PosterBannerView get() = (this as ViewContainer).findViewByIdCached(this, R.id.home_poster_banner, PosterBannerView::class.java)

private val ViewContainer.home_poster_banner: PosterBannerView get() = findViewByIdCached(this, R.id.home_poster_banner, PosterBannerView::class.java)
