package kotlinx.android.synthetic.main.ssx_my_question_bank

import android.app.Activity
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.SlidingTabLayout
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so an Activity that does not implement ViewContainer throws
 * ClassCastException on first access rather than returning null.
 */
val Activity.ssx_cover_gray: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cover_gray, View::class.java)

/**
 * Same cast as the Activity form: a Fragment not implementing ViewContainer fails here, and the lookup goes
 * through that Fragment's findViewByIdCached.
 */
val Fragment.ssx_cover_gray: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cover_gray, View::class.java)

/**
 * Private ViewContainer overload lets code inside a ViewContainer type resolve the id without the cast the public
 * Activity and Fragment forms need.
 */
private val ViewContainer.ssx_cover_gray: View
    get() = findViewByIdCached(this, R.id.ssx_cover_gray, View::class.java)

/**
 * The declared type is SlidingTabLayout, so the view with this id must be that widget; another
 * type at this id breaks the typed result.
 */
val Activity.ssx_qb_sliding_tabs: SlidingTabLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_qb_sliding_tabs, SlidingTabLayout::class.java)

val Fragment.ssx_qb_sliding_tabs: SlidingTabLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_qb_sliding_tabs, SlidingTabLayout::class.java)

private val ViewContainer.ssx_qb_sliding_tabs: SlidingTabLayout
    get() = findViewByIdCached(this, R.id.ssx_qb_sliding_tabs, SlidingTabLayout::class.java)

/**
 * Typed as ViewPager from androidx.viewpager, not ViewPager2, so the layout must use that class
 * for this id.
 */
val Activity.ssx_qb_viewpager: ViewPager
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_qb_viewpager, ViewPager::class.java)

val Fragment.ssx_qb_viewpager: ViewPager
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_qb_viewpager, ViewPager::class.java)

private val ViewContainer.ssx_qb_viewpager: ViewPager
    get() = findViewByIdCached(this, R.id.ssx_qb_viewpager, ViewPager::class.java)

val Activity.ssx_title_divider: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_title_divider, ImageView::class.java)

val Fragment.ssx_title_divider: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_title_divider, ImageView::class.java)

private val ViewContainer.ssx_title_divider: ImageView
    get() = findViewByIdCached(this, R.id.ssx_title_divider, ImageView::class.java)
