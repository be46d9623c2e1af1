package kotlinx.android.synthetic.main.ssx_my_question_bank.view

import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.SlidingTabLayout
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment forms, this goes through ViewExtensions.findViewByIdCached with the view itself as
 * receiver, so it needs no ViewContainer cast and works on any inflated View.
 */
val View.ssx_cover_gray: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_cover_gray, View::class.java)

val View.ssx_qb_sliding_tabs: SlidingTabLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_qb_sliding_tabs, SlidingTabLayout::class.java)

val View.ssx_qb_viewpager: ViewPager
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_qb_viewpager, ViewPager::class.java)

val View.ssx_title_divider: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_title_divider, ImageView::class.java)
