/*
 * Exposes each view of the ssx_course_topic_item layout as an extension property on Activity and
 * on Fragment. Each public getter casts its receiver to ViewContainer and then reads a private
 * inline ViewContainer property with the same name. That private property calls findViewByIdCached
 * with the container, the R.id constant and the class that matches the declared widget type. The
 * Activity and Fragment forms of a name share one private property, so the id and class for a view
 * are set in one place.
 */
package kotlinx.android.synthetic.main.ssx_course_topic_item

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

// Cached view lookups for the views of the ssx_course_topic_item layout.

val Activity.ssx_course_content: TextView
    get() = (this as ViewContainer).ssx_course_content

/**
 * The Fragment getter performs the same cast as the Activity one, so any Fragment that does not
 * implement ViewContainer throws ClassCastException on first access.
 */
val Fragment.ssx_course_content: TextView
    get() = (this as ViewContainer).ssx_course_content

/**
 * Once the receiver is cast, this name resolves to the private ViewContainer property below,
 * because that extension is more specific than the Activity one.
 */
val Activity.ssx_direct_price: TextView
    get() = (this as ViewContainer).ssx_direct_price

val Fragment.ssx_direct_price: TextView
    get() = (this as ViewContainer).ssx_direct_price

val Activity.ssx_direct_price_value: TextView
    get() = (this as ViewContainer).ssx_direct_price_value

val Fragment.ssx_direct_price_value: TextView
    get() = (this as ViewContainer).ssx_direct_price_value

val Activity.ssx_live_time: TextView
    get() = (this as ViewContainer).ssx_live_time

val Fragment.ssx_live_time: TextView
    get() = (this as ViewContainer).ssx_live_time

/**
 * ssx_living_ic is the only view in this layout typed as ImageView. Its private getter passes
 * ImageView::class.java so that the class and the declared type stay the same.
 */
val Activity.ssx_living_ic: ImageView
    get() = (this as ViewContainer).ssx_living_ic

val Fragment.ssx_living_ic: ImageView
    get() = (this as ViewContainer).ssx_living_ic

val Activity.ssx_share_price: TextView
    get() = (this as ViewContainer).ssx_share_price

val Fragment.ssx_share_price: TextView
    get() = (this as ViewContainer).ssx_share_price

val Activity.ssx_share_price_value: TextView
    get() = (this as ViewContainer).ssx_share_price_value

val Fragment.ssx_share_price_value: TextView
    get() = (this as ViewContainer).ssx_share_price_value

/**
 * ssx_teacher_list is declared as LinearLayout, so callers can use it as a container without
 * casting it again.
 */
val Activity.ssx_teacher_list: LinearLayout
    get() = (this as ViewContainer).ssx_teacher_list

val Fragment.ssx_teacher_list: LinearLayout
    get() = (this as ViewContainer).ssx_teacher_list

val Activity.tv_bg: TextView
    get() = (this as ViewContainer).tv_bg

val Fragment.tv_bg: TextView
    get() = (this as ViewContainer).tv_bg

/**
 * Private so callers reach these views only through the Activity and Fragment getters above, which
 * make the ViewContainer cast explicit.
 */
private inline val ViewContainer.ssx_course_content: TextView
    get() = findViewByIdCached(this, R.id.ssx_course_content, TextView::class.java)

/**
 * Every private getter passes three arguments: the receiver container, its own R.id constant and
 * the class for its declared type.
 */
private inline val ViewContainer.ssx_direct_price: TextView
    get() = findViewByIdCached(this, R.id.ssx_direct_price, TextView::class.java)

private inline val ViewContainer.ssx_direct_price_value: TextView
    get() = findViewByIdCached(this, R.id.ssx_direct_price_value, TextView::class.java)

private inline val ViewContainer.ssx_live_time: TextView
    get() = findViewByIdCached(this, R.id.ssx_live_time, TextView::class.java)

/**
 * The class argument here is ImageView rather than TextView, to match the public ssx_living_ic
 * getters.
 */
private inline val ViewContainer.ssx_living_ic: ImageView
    get() = findViewByIdCached(this, R.id.ssx_living_ic, ImageView::class.java)

private inline val ViewContainer.ssx_share_price: TextView
    get() = findViewByIdCached(this, R.id.ssx_share_price, TextView::class.java)

private inline val ViewContainer.ssx_share_price_value: TextView
    get() = findViewByIdCached(this, R.id.ssx_share_price_value, TextView::class.java)

private inline val ViewContainer.ssx_teacher_list: LinearLayout
    get() = findViewByIdCached(this, R.id.ssx_teacher_list, LinearLayout::class.java)

/**
 * If a layout id is renamed, this R.id reference must change as well. The public tv_bg getters
 * reach the view only through this property.
 */
private inline val ViewContainer.tv_bg: TextView
    get() = findViewByIdCached(this, R.id.tv_bg, TextView::class.java)
