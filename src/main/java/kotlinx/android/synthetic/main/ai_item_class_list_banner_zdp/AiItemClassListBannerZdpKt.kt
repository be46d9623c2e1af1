/*
 * Exposes the zdp banner and its root to Activity and Fragment receivers. Each public getter casts
 * its receiver to ViewContainer and then calls that container's findViewByIdCached with the id and
 * the declared class. The private ViewContainer getters make the same call on a receiver that is
 * already a container.
 */
package kotlinx.android.synthetic.main.ai_item_class_list_banner_zdp

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.posters.ui.PosterBannerView
import com.cytavel.kace.ViewContainer

/**
 * A receiver that does not implement ViewContainer throws ClassCastException before the lookup
 * runs.
 */
val Activity.banner_class_list_zdp: PosterBannerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_class_list_zdp, PosterBannerView::class.java) }
val Fragment.banner_class_list_zdp: PosterBannerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_class_list_zdp, PosterBannerView::class.java) }
private val ViewContainer.banner_class_list_zdp: PosterBannerView
    get() = findViewByIdCached(this, R.id.banner_class_list_zdp, PosterBannerView::class.java)
/**
 * The zdp root is a FrameLayout, while the plain banner's root is a ConstraintLayout.
 */
val Activity.banner_list_root_zdp: FrameLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_list_root_zdp, FrameLayout::class.java) }
val Fragment.banner_list_root_zdp: FrameLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_list_root_zdp, FrameLayout::class.java) }
private val ViewContainer.banner_list_root_zdp: FrameLayout
    get() = findViewByIdCached(this, R.id.banner_list_root_zdp, FrameLayout::class.java)
