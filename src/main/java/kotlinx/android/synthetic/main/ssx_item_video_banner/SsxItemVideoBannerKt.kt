@file:JvmName("SsxItemVideoBannerKt")

package kotlinx.android.synthetic.main.ssx_item_video_banner

import android.app.Activity
import androidx.fragment.app.Fragment
import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity must implement ViewContainer, or this cast throws before any lookup happens.
 */
public val Activity.pbv_ad: PosterBannerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pbv_ad, PosterBannerView::class.java)

/**
 * Fragment version; the same ViewContainer requirement holds.
 */
public val Fragment.pbv_ad: PosterBannerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.pbv_ad, PosterBannerView::class.java)

/**
 * Direct form for receivers already known to be ViewContainer.
 */
private val ViewContainer.pbv_ad: PosterBannerView
    get() = this.findViewByIdCached(this, R.id.pbv_ad, PosterBannerView::class.java)
