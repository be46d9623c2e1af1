/*
 * Exposes three views of the course-home banner layout to Activity and Fragment receivers: the
 * banner, its ConstraintLayout root and viewtop. Each getter casts its receiver to ViewContainer
 * and calls that container's findViewByIdCached with the id and class. Each id also has a private
 * ViewContainer getter that makes the same call directly on the container.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_banner

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.posters.ui.PosterBannerView
import com.cytavel.kace.ViewContainer

/**
 * Cast to ViewContainer, then a cached lookup keyed by R.id.banner_course_home.
 */
val Activity.banner_course_home: PosterBannerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_course_home, PosterBannerView::class.java) }
/**
 * The Fragment itself, not its root view, must implement ViewContainer, or the cast throws.
 */
val Fragment.banner_course_home: PosterBannerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_course_home, PosterBannerView::class.java) }
private val ViewContainer.banner_course_home: PosterBannerView
    get() = findViewByIdCached(this, R.id.banner_course_home, PosterBannerView::class.java)
val Activity.banner_list_root: ConstraintLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_list_root, ConstraintLayout::class.java) }
val Fragment.banner_list_root: ConstraintLayout
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.banner_list_root, ConstraintLayout::class.java) }
private val ViewContainer.banner_list_root: ConstraintLayout
    get() = findViewByIdCached(this, R.id.banner_list_root, ConstraintLayout::class.java)
/**
 * viewtop is typed as plain View, so any widget under that id satisfies the class argument.
 */
val Activity.viewtop: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.viewtop, View::class.java) }
val Fragment.viewtop: View
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.viewtop, View::class.java) }
private val ViewContainer.viewtop: View
    get() = findViewByIdCached(this, R.id.viewtop, View::class.java)
