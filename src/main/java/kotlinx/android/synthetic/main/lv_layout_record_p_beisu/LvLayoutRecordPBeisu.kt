/*
 * Exposes the views of the playback-speed layout as typed properties on Activity and Fragment.
 * Each public getter casts its receiver to ViewContainer and reads a same-named private
 * ViewContainer extension further down. That extension calls findViewByIdCached with an id from
 * duia.living.sdk.R and the expected view class. The public and private properties are paired only
 * by name, so renaming one side without the other stops the public getter from compiling.
 */
package kotlinx.android.synthetic.main.lv_layout_record_p_beisu

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer

/**
 * 回放速度选择
 */

val Activity.ll_record_beisu_view: LinearLayout
	get() = (this as ViewContainer).ll_record_beisu_view
/**
 * The cast to ViewContainer is unchecked, so an Activity that does not implement ViewContainer fails here with
 * ClassCastException rather than returning null.
 */
val Activity.tv_record_200_speed: TextView
	get() = (this as ViewContainer).tv_record_200_speed
/**
 * The five speed TextViews (200, 125, 150, 175 and normal) differ only in their id, and nothing
 * here ties a view to a numeric rate.
 */
val Activity.tv_beisu_title_p: TextView
	get() = (this as ViewContainer).tv_beisu_title_p
val Activity.tv_record_125_speed: TextView
	get() = (this as ViewContainer).tv_record_125_speed
val Activity.tv_record_150_speed: TextView
	get() = (this as ViewContainer).tv_record_150_speed
val Activity.tv_record_175_speed: TextView
	get() = (this as ViewContainer).tv_record_175_speed
val Activity.tv_record_normal_speed: TextView
	get() = (this as ViewContainer).tv_record_normal_speed
/**
 * The RelativeLayout type here must agree with the layout element for this id, because the class
 * argument is the only type information passed to the lookup.
 */
val Activity.rl_p_beisu_root: RelativeLayout
	get() = (this as ViewContainer).rl_p_beisu_root
/**
 * Fragment accessors use the same cast, so the Fragment itself must implement ViewContainer; a host Activity
 * implementing it is not enough.
 */
val Fragment.ll_record_beisu_view: LinearLayout
	get() = (this as ViewContainer).ll_record_beisu_view
val Fragment.tv_record_200_speed: TextView
	get() = (this as ViewContainer).tv_record_200_speed
val Fragment.tv_beisu_title_p: TextView
	get() = (this as ViewContainer).tv_beisu_title_p
val Fragment.tv_record_125_speed: TextView
	get() = (this as ViewContainer).tv_record_125_speed
val Fragment.tv_record_150_speed: TextView
	get() = (this as ViewContainer).tv_record_150_speed
val Fragment.tv_record_175_speed: TextView
	get() = (this as ViewContainer).tv_record_175_speed
val Fragment.tv_record_normal_speed: TextView
	get() = (this as ViewContainer).tv_record_normal_speed
val Fragment.rl_p_beisu_root: RelativeLayout
	get() = (this as ViewContainer).rl_p_beisu_root
/**
 * These private inline extensions do the lookups. Being inline, their bodies are copied into the
 * Activity and Fragment getters above, and the unqualified findViewByIdCached call is resolved
 * with ViewContainer as receiver.
 */
private inline val ViewContainer.tv_record_200_speed: TextView
	get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_record_200_speed, TextView::class.java)
private inline val ViewContainer.tv_beisu_title_p: TextView
	get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_beisu_title_p, TextView::class.java)
private inline val ViewContainer.tv_record_125_speed: TextView
	get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_record_125_speed, TextView::class.java)
private inline val ViewContainer.tv_record_150_speed: TextView
	get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_record_150_speed, TextView::class.java)
private inline val ViewContainer.tv_record_175_speed: TextView
	get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_record_175_speed, TextView::class.java)
private inline val ViewContainer.tv_record_normal_speed: TextView
	get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_record_normal_speed, TextView::class.java)
private inline val ViewContainer.rl_p_beisu_root: RelativeLayout
	get() = findViewByIdCached(this, duia.living.sdk.R.id.rl_p_beisu_root, RelativeLayout::class.java)
/**
 * It is declared last but is used by the first Activity and Fragment getters, which is fine
 * because the order of top-level declarations does not matter.
 */
private inline val ViewContainer.ll_record_beisu_view: LinearLayout
	get() = findViewByIdCached(this, duia.living.sdk.R.id.ll_record_beisu_view, LinearLayout::class.java)
