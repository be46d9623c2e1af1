package kotlinx.android.synthetic.main.lv_layout_record_l_beisu

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The cast to ViewContainer is unchecked, so calling this on an Activity that does not implement
 * ViewContainer throws ClassCastException rather than returning null.
 */
val Activity.rl_beisu_l_rootview: LinearLayout
    get() = (this as ViewContainer).rl_beisu_l_rootview

/**
 * Same cast rule as the Activity accessor: the Fragment itself must implement ViewContainer, or the
 * cast throws.
 */
val Fragment.rl_beisu_l_rootview: LinearLayout
    get() = (this as ViewContainer).rl_beisu_l_rootview

/**
 * All Activity and Fragment accessors funnel through this one lookup, so the id and type are
 * declared once per view; the LinearLayout type must match the layout's element.
 */
private val ViewContainer.rl_beisu_l_rootview: LinearLayout
    get() = findViewByIdCached(this, R.id.rl_beisu_l_rootview, LinearLayout::class.java)

/**
 * The speed views follow one pattern: each public accessor casts and delegates to a private
 * ViewContainer lookup with the matching R.id.
 */
val Activity.tv_record_l_125_speed: TextView
    get() = (this as ViewContainer).tv_record_l_125_speed

val Fragment.tv_record_l_125_speed: TextView
    get() = (this as ViewContainer).tv_record_l_125_speed

private val ViewContainer.tv_record_l_125_speed: TextView
    get() = findViewByIdCached(this, R.id.tv_record_l_125_speed, TextView::class.java)

val Activity.tv_record_l_150_speed: TextView
    get() = (this as ViewContainer).tv_record_l_150_speed

val Fragment.tv_record_l_150_speed: TextView
    get() = (this as ViewContainer).tv_record_l_150_speed

private val ViewContainer.tv_record_l_150_speed: TextView
    get() = findViewByIdCached(this, R.id.tv_record_l_150_speed, TextView::class.java)

val Activity.tv_record_l_175_speed: TextView
    get() = (this as ViewContainer).tv_record_l_175_speed

val Fragment.tv_record_l_175_speed: TextView
    get() = (this as ViewContainer).tv_record_l_175_speed

private val ViewContainer.tv_record_l_175_speed: TextView
    get() = findViewByIdCached(this, R.id.tv_record_l_175_speed, TextView::class.java)

val Activity.tv_record_l_200_speed: TextView
    get() = (this as ViewContainer).tv_record_l_200_speed

val Fragment.tv_record_l_200_speed: TextView
    get() = (this as ViewContainer).tv_record_l_200_speed

private val ViewContainer.tv_record_l_200_speed: TextView
    get() = findViewByIdCached(this, R.id.tv_record_l_200_speed, TextView::class.java)

/**
 * This view shares the same lookup pattern as the numbered speed entries; only the id differs.
 */
val Activity.tv_record_l_normal_speed: TextView
    get() = (this as ViewContainer).tv_record_l_normal_speed

val Fragment.tv_record_l_normal_speed: TextView
    get() = (this as ViewContainer).tv_record_l_normal_speed

private val ViewContainer.tv_record_l_normal_speed: TextView
    get() = findViewByIdCached(this, R.id.tv_record_l_normal_speed, TextView::class.java)
