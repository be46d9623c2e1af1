package kotlinx.android.synthetic.main.ai_item_class_list_banner

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.posters.ui.PosterBannerView
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer. An Activity that is not a ViewContainer fails here with ClassCastException
 * before any lookup runs.
 */
val Activity.banner_class_list: PosterBannerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_class_list, PosterBannerView::class.java) }
/**
 * The Fragment is cast to ViewContainer in the same way, so the same ClassCastException applies when it is
 * not one.
 */
val Fragment.banner_class_list: PosterBannerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_class_list, PosterBannerView::class.java) }
/**
 * Private extension on ViewContainer that calls findViewByIdCached with the receiver itself. The public
 * getters above do not depend on it.
 */
private val ViewContainer.banner_class_list: PosterBannerView
    get() = findViewByIdCached(this, R.id.banner_class_list, PosterBannerView::class.java)
val Activity.banner_list_root: ConstraintLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_list_root, ConstraintLayout::class.java) }
val Fragment.banner_list_root: ConstraintLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_list_root, ConstraintLayout::class.java) }
private val ViewContainer.banner_list_root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.banner_list_root, ConstraintLayout::class.java)
