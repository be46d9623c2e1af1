/*
 * Exposes the zdp banner and its FrameLayout root as View extensions that call
 * ViewExtensions.findViewByIdCached on the receiver, so an item root works without any
 * ViewContainer cast.
 */
package kotlinx.android.synthetic.main.ai_item_class_list_banner_zdp.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ai_class.R
import com.evdanix.posters.ui.PosterBannerView
import com.cytavel.kace.ViewExtensions

/**
 * Lookup under the given view through ViewExtensions.findViewByIdCached, without a cast to ViewContainer.
 */
val View.banner_class_list_zdp: PosterBannerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.banner_class_list_zdp, PosterBannerView::class.java)
val View.banner_list_root_zdp: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.banner_list_root_zdp, FrameLayout::class.java)
