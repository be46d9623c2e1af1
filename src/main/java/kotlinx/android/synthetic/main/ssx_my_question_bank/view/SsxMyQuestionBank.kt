package kotlinx.android.synthetic.main.ssx_my_question_bank.view

import android.view.View
import android.widget.ImageView

import androidx.viewpager.widget.ViewPager

import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.SlidingTabLayout
import com.cytavel.kace.c_2

/**
 * Unlike the Activity and Fragment forms, this goes through c_2.a with the view itself as
 * receiver, so it needs no a_2 cast and works on any inflated View.
 */
val View.ssx_cover_gray: View
    get() = c_2.a(this, R.id.ssx_cover_gray, View::class.java)

val View.ssx_qb_sliding_tabs: SlidingTabLayout
    get() = c_2.a(this, R.id.ssx_qb_sliding_tabs, SlidingTabLayout::class.java)

val View.ssx_qb_viewpager: ViewPager
    get() = c_2.a(this, R.id.ssx_qb_viewpager, ViewPager::class.java)

val View.ssx_title_divider: ImageView
    get() = c_2.a(this, R.id.ssx_title_divider, ImageView::class.java)
