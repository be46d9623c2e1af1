package kotlinx.android.synthetic.main.ssx_item_live_course.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.CircleImageView
import com.cytavel.kace.ViewExtensions

/**
 * Each getter calls ViewExtensions.findViewByIdCached with the receiver view, an id from this module's R and the expected
 * class, so a layout that drops the id or changes the widget type breaks here at run time, not at
 * compile time.
 */
public val View.cl_ssx_home_live_item: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.cl_ssx_home_live_item, ConstraintLayout::class.java)

/**
 * The avatar uses the shared CircleImageView from lib_common, while the id itself comes from
 * app_ssx's R.
 */
public val View.ssx_item_iv_live_avatar: CircleImageView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_item_iv_live_avatar, CircleImageView::class.java)

/**
 * The red-packet icon is typed as a LottieAnimationView, so the layout must declare that widget
 * type under this id.
 */
public val View.ssx_item_iv_live_red_packet: LottieAnimationView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_item_iv_live_red_packet, LottieAnimationView::class.java)

public val View.ssx_item_iv_live_state: ImageView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_item_iv_live_state, ImageView::class.java)

public val View.ssx_item_tv_control: TextView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_item_tv_control, TextView::class.java)

public val View.ssx_item_tv_live_period: TextView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_item_tv_live_period, TextView::class.java)

public val View.ssx_item_tv_live_state: TextView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_item_tv_live_state, TextView::class.java)

public val View.ssx_item_tv_live_title: TextView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_item_tv_live_title, TextView::class.java)

/**
 * This getter does no caching of its own, so each read runs a fresh lookup through ViewExtensions.findViewByIdCached.
 */
public val View.ssx_item_tv_subscribe_num: TextView
    get() = ViewExtensions.findViewByIdCached(this,
            R.id.ssx_item_tv_subscribe_num, TextView::class.java)
