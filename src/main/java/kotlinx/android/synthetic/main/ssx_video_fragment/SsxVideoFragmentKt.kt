/*
 * Exposes the views of one layout as typed extension properties on Activity and Fragment, plus
 * file-private ones on ViewContainer. Every public getter casts its receiver to ViewContainer and
 * calls findViewByIdCached with that same receiver, the resource id and the expected class. A
 * receiver that does not implement ViewContainer therefore throws ClassCastException on first
 * access. Extension properties have no backing field, so each read repeats the call rather than
 * storing a reference here. The View-based getters in the view subpackage use the same ids, and a
 * caller's imports decide which set it gets.
 */
package kotlinx.android.synthetic.main.ssx_video_fragment

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * The receiver is cast to ViewContainer, so any Activity that does not implement ViewContainer fails here with
 * ClassCastException.
 */
val Activity.iv_robot: LottieAnimationView
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.iv_robot, LottieAnimationView::class.java)

/**
 * The same cast applies to a Fragment, which must implement ViewContainer for this getter to work.
 */
val Fragment.iv_robot: LottieAnimationView
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.iv_robot, LottieAnimationView::class.java)

/**
 * Private variant for code that already holds a ViewContainer, so no cast is needed.
 */
private val ViewContainer.iv_robot: LottieAnimationView
	get() = findViewByIdCached(this, R.id.iv_robot, LottieAnimationView::class.java)

/**
 * Same cast-and-find pattern as iv_robot, keyed by rv_video_list and typed as RecyclerView.
 */
val Activity.rv_video_list: RecyclerView
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.rv_video_list, RecyclerView::class.java)

val Fragment.rv_video_list: RecyclerView
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.rv_video_list, RecyclerView::class.java)

private val ViewContainer.rv_video_list: RecyclerView
	get() = findViewByIdCached(this, R.id.rv_video_list, RecyclerView::class.java)

/**
 * The class argument fixes the returned type, so the layout must declare this id as a LinearLayout
 * for the getter's type to hold.
 */
val Activity.ssx_video_list_content_fl: LinearLayout
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.ssx_video_list_content_fl, LinearLayout::class.java)

val Fragment.ssx_video_list_content_fl: LinearLayout
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.ssx_video_list_content_fl, LinearLayout::class.java)

private val ViewContainer.ssx_video_list_content_fl: LinearLayout
	get() = findViewByIdCached(this, R.id.ssx_video_list_content_fl, LinearLayout::class.java)

/**
 * SmartRefreshLayout comes from the refresh library imported above; the lookup itself is the same
 * cast-and-find call.
 */
val Activity.ssx_video_list_srl_list: SmartRefreshLayout
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.ssx_video_list_srl_list, SmartRefreshLayout::class.java)

val Fragment.ssx_video_list_srl_list: SmartRefreshLayout
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.ssx_video_list_srl_list, SmartRefreshLayout::class.java)

private val ViewContainer.ssx_video_list_srl_list: SmartRefreshLayout
	get() = findViewByIdCached(this, R.id.ssx_video_list_srl_list, SmartRefreshLayout::class.java)

/**
 * The id keeps its camel-case name, unlike the snake-case ids above.
 */
val Activity.tvSkuName: TextView
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.tvSkuName, TextView::class.java)

val Fragment.tvSkuName: TextView
	get() = (this as com.cytavel.kace.ViewContainer).findViewByIdCached(this, R.id.tvSkuName, TextView::class.java)

private val ViewContainer.tvSkuName: TextView
	get() = findViewByIdCached(this, R.id.tvSkuName, TextView::class.java)
