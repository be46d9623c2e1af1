/*
 * Gives any View a pbv_ad property that looks up R.id.pbv_ad as a PosterBannerView through
 * ViewExtensions.
 */
@file:JvmName("SsxItemVideoBannerKt")

package kotlinx.android.synthetic.main.ssx_item_video_banner.view

import android.view.View
import com.evdanix.posters.ui.PosterBannerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

public val View.pbv_ad: PosterBannerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pbv_ad, PosterBannerView::class.java)
