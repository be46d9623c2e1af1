package kotlinx.android.synthetic.main.ai_item_class_list_banner.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.evdanix.posters.ui.PosterBannerView
import com.cytavel.kace.ViewExtensions

/**
 * Per-view variant for an item root. It goes through ViewExtensions.findViewByIdCached rather than the ViewContainer cache, so it needs
 * no cast.
 */
val View.banner_class_list: PosterBannerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.banner_class_list, PosterBannerView::class.java)
val View.banner_list_root: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.banner_list_root, ConstraintLayout::class.java)
