package kotlinx.android.synthetic.main.lv_layout_bottomchat.view

import android.view.View
import android.widget.FrameLayout
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R
import duia.living.sdk.core.widget.LivingSideViewPager

/**
 * Unlike the Activity and Fragment accessors, this View form needs no ViewContainer host and works on any
 * inflated view tree.
 */
val View.charfragment_viewpager: LivingSideViewPager?
    get() = ViewExtensions.findViewByIdCached(this, R.id.charfragment_viewpager, LivingSideViewPager::class.java)

val View.record_frame_layout: FrameLayout?
    get() = ViewExtensions.findViewByIdCached(this, R.id.record_frame_layout, FrameLayout::class.java)
