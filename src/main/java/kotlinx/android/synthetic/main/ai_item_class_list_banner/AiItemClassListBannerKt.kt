package kotlinx.android.synthetic.main.ai_item_class_list_banner

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.posters.ui.PosterBannerView
import com.cytavel.kace.a_2

/**
 * The receiver is cast to a_2. An Activity that is not an a_2 fails here with ClassCastException
 * before any lookup runs.
 */
val Activity.banner_class_list: PosterBannerView
    get() = (this as a_2).let { it.findViewByIdCached(it, R.id.banner_class_list, PosterBannerView::class.java) }
/**
 * The Fragment is cast to a_2 in the same way, so the same ClassCastException applies when it is
 * not one.
 */
val Fragment.banner_class_list: PosterBannerView
    get() = (this as a_2).let { it.findViewByIdCached(it, R.id.banner_class_list, PosterBannerView::class.java) }
/**
 * Private extension on a_2 that calls findViewByIdCached with the receiver itself. The public
 * getters above do not depend on it.
 */
private val a_2.banner_class_list: PosterBannerView
    get() = findViewByIdCached(this, R.id.banner_class_list, PosterBannerView::class.java)
val Activity.banner_list_root: ConstraintLayout
    get() = (this as a_2).let { it.findViewByIdCached(it, R.id.banner_list_root, ConstraintLayout::class.java) }
val Fragment.banner_list_root: ConstraintLayout
    get() = (this as a_2).let { it.findViewByIdCached(it, R.id.banner_list_root, ConstraintLayout::class.java) }
private val a_2.banner_list_root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.banner_list_root, ConstraintLayout::class.java)
