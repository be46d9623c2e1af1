/*
 * Gives Activities and Fragments typed access to the views of the ratio-choice layout. Each public
 * property casts its receiver to ViewContainer and reads the private ViewContainer extension,
 * which calls findViewByIdCached with the matching R.id and class. The cast is unchecked, so a
 * receiver that does not implement ViewContainer throws ClassCastException.
 */
package kotlinx.android.synthetic.main.lv_layout_record_l_ratio

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * This property name and id also appear in the beisu package, so a file that wildcard-imports both
 * packages gets an ambiguous name.
 */
val Activity.rl_beisu_l_rootview: LinearLayout
    get() = (this as ViewContainer).rl_beisu_l_rootview

val Fragment.rl_beisu_l_rootview: LinearLayout
    get() = (this as ViewContainer).rl_beisu_l_rootview

/**
 * After the cast the receiver is a ViewContainer, so the public getters resolve to this private
 * extension rather than calling themselves again.
 */
private val ViewContainer.rl_beisu_l_rootview: LinearLayout
    get() = findViewByIdCached(this, R.id.rl_beisu_l_rootview, LinearLayout::class.java)

val Activity.tv_record_l_allScreen: TextView
    get() = (this as ViewContainer).tv_record_l_allScreen

val Fragment.tv_record_l_allScreen: TextView
    get() = (this as ViewContainer).tv_record_l_allScreen

private val ViewContainer.tv_record_l_allScreen: TextView
    get() = findViewByIdCached(this, R.id.tv_record_l_allScreen, TextView::class.java)

val Activity.tv_record_l_defult: TextView
    get() = (this as ViewContainer).tv_record_l_defult

val Fragment.tv_record_l_defult: TextView
    get() = (this as ViewContainer).tv_record_l_defult

private val ViewContainer.tv_record_l_defult: TextView
    get() = findViewByIdCached(this, R.id.tv_record_l_defult, TextView::class.java)

val Activity.tv_record_l_stretch: TextView
    get() = (this as ViewContainer).tv_record_l_stretch

val Fragment.tv_record_l_stretch: TextView
    get() = (this as ViewContainer).tv_record_l_stretch

private val ViewContainer.tv_record_l_stretch: TextView
    get() = findViewByIdCached(this, R.id.tv_record_l_stretch, TextView::class.java)
