package kotlinx.android.synthetic.main.sc_home_item_banner

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * The receiver is cast to a_2, so an Activity that does not implement it throws ClassCastException
 * on access.
 */
val Activity.cl_home_banner: ConstraintLayout get() = (this as a_2).findViewByIdCached(this, R.id.cl_home_banner, ConstraintLayout::class.java)

/**
 * A Fragment that does not implement a_2 fails the same cast; the lookup goes through the cached
 * finder.
 */
val Fragment.cl_home_banner: ConstraintLayout get() = (this as a_2).findViewByIdCached(this, R.id.cl_home_banner, ConstraintLayout::class.java)

/**
 * Private form for callers already typed as a_2, skipping the cast.
 */
private val a_2.cl_home_banner: ConstraintLayout get() = findViewByIdCached(this, R.id.cl_home_banner, ConstraintLayout::class.java)

val Activity.home_poster_banner: PosterBannerView get() = (this as a_2).findViewByIdCached(this, R.id.home_poster_banner, PosterBannerView::class.java)

val Fragment.home_poster_banner: PosterBannerView get() = (this as a_2).findViewByIdCached(this, R.id.home_poster_banner, PosterBannerView::class.java)

private val a_2.home_poster_banner: PosterBannerView get() = findViewByIdCached(this, R.id.home_poster_banner, PosterBannerView::class.java)
