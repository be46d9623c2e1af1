/*
 * Gives any View typed properties for the same playback-speed layout ids, for code that holds an
 * inflated view rather than an Activity or Fragment. Each getter calls
 * ViewExtensions.findViewByIdCached with the receiver, an id from duia.living.sdk.R and the
 * expected class. There is no ViewContainer cast, so any View can be the receiver.
 */
package kotlinx.android.synthetic.main.lv_layout_record_p_beisu.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions

/**
 * 回放速度选择
 */

val View.ll_record_beisu_view: LinearLayout
	get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.ll_record_beisu_view, LinearLayout::class.java)
/**
 * Lookups go through ViewExtensions.findViewByIdCached starting from the receiver View, so the id must exist within that
 * view's subtree.
 */
val View.tv_record_200_speed: TextView
	get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_record_200_speed, TextView::class.java)
/**
 * The names match the Activity and Fragment properties in the parent package. Both packages can be
 * imported together because the receiver type, View versus Activity or Fragment, picks the getter.
 */
val View.tv_beisu_title_p: TextView
	get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_beisu_title_p, TextView::class.java)
val View.tv_record_125_speed: TextView
	get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_record_125_speed, TextView::class.java)
val View.tv_record_150_speed: TextView
	get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_record_150_speed, TextView::class.java)
val View.tv_record_175_speed: TextView
	get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_record_175_speed, TextView::class.java)
val View.tv_record_normal_speed: TextView
	get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.tv_record_normal_speed, TextView::class.java)
val View.rl_p_beisu_root: RelativeLayout
	get() = ViewExtensions.findViewByIdCached(this, duia.living.sdk.R.id.rl_p_beisu_root, RelativeLayout::class.java)
