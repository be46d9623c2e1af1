/*
 * Gives any View typed access to the same five child ids as the Activity and Fragment getters. It
 * calls ViewExtensions.findViewByIdCached with the view itself as the root and with the expected
 * class. No cast is involved, so these getters work on an inflated root view without
 * ViewContainer.
 */
package kotlinx.android.synthetic.main.ssx_video_fragment.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The receiver is the view that is searched, not an Activity.
 */
val View.iv_robot: LottieAnimationView
	get() = ViewExtensions.findViewByIdCached(this, R.id.iv_robot, LottieAnimationView::class.java)

val View.rv_video_list: RecyclerView
	get() = ViewExtensions.findViewByIdCached(this, R.id.rv_video_list, RecyclerView::class.java)

val View.ssx_video_list_content_fl: LinearLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_video_list_content_fl, LinearLayout::class.java)

val View.ssx_video_list_srl_list: SmartRefreshLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_video_list_srl_list, SmartRefreshLayout::class.java)

val View.tvSkuName: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.tvSkuName, TextView::class.java)
