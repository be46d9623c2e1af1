package kotlinx.android.synthetic.main.ai_item_class_list_banner_zdp.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ai_class.R
import com.evdanix.posters.ui.PosterBannerView
import com.cytavel.kace.c_2

/**
 * Lookup under the given view through c_2.a, without a cast to a_2.
 */
val View.banner_class_list_zdp: PosterBannerView
    get() = c_2.a(this, R.id.banner_class_list_zdp, PosterBannerView::class.java)
val View.banner_list_root_zdp: FrameLayout
    get() = c_2.a(this, R.id.banner_list_root_zdp, FrameLayout::class.java)
