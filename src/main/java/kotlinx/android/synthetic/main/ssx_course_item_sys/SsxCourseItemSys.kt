/*
 * Gives Activity and Fragment receivers typed access to the views of the ssx_course_item_sys
 * layout, with a set of three getters per view id. Each public getter casts its receiver to
 * ViewContainer and calls findViewByIdCached on that container. It passes the container again as
 * the first argument, along with the R.id constant and the expected widget class. The private
 * ViewContainer variants make the same call without a cast. No getter has a backing field, so each
 * read repeats the call. The Activity and Fragment getters share a name and are told apart only by
 * the static type of the receiver at the call site.
 */
package kotlinx.android.synthetic.main.ssx_course_item_sys

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer is unchecked at compile time, so any Activity that is not a ViewContainer throws
 * ClassCastException on first access.
 */
val Activity.ssx_course_content: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_course_content, TextView::class.java)

/**
 * Like the Activity getter, this casts the Fragment itself, so a Fragment that is not a ViewContainer
 * throws ClassCastException.
 */
val Fragment.ssx_course_content: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_course_content, TextView::class.java)

/**
 * This private variant lets code in this file call the lookup on a ViewContainer receiver without a cast.
 * It is invisible outside the file.
 */
private val ViewContainer.ssx_course_content: TextView get() = this.findViewByIdCached(this, R.id.ssx_course_content, TextView::class.java)

/**
 * The same cast rule as ssx_course_content applies: reading this from an Activity that is not a
 * ViewContainer fails at the cast, before any lookup runs.
 */
val Activity.ssx_course_name: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_course_name, TextView::class.java)

/**
 * The Fragment object itself is cast, so whether this works depends on the Fragment's class, not
 * on the view it holds.
 */
val Fragment.ssx_course_name: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_course_name, TextView::class.java)

private val ViewContainer.ssx_course_name: TextView get() = this.findViewByIdCached(this, R.id.ssx_course_name, TextView::class.java)

val Activity.ssx_direct_price: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_direct_price, TextView::class.java)

val Fragment.ssx_direct_price: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_direct_price, TextView::class.java)

private val ViewContainer.ssx_direct_price: TextView get() = this.findViewByIdCached(this, R.id.ssx_direct_price, TextView::class.java)

val Activity.ssx_direct_price_value: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_direct_price_value, TextView::class.java)

val Fragment.ssx_direct_price_value: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_direct_price_value, TextView::class.java)

private val ViewContainer.ssx_direct_price_value: TextView get() = this.findViewByIdCached(this, R.id.ssx_direct_price_value, TextView::class.java)

val Activity.ssx_live_time: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_live_time, TextView::class.java)

val Fragment.ssx_live_time: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_live_time, TextView::class.java)

private val ViewContainer.ssx_live_time: TextView get() = this.findViewByIdCached(this, R.id.ssx_live_time, TextView::class.java)

/**
 * Unlike its neighbours, this asks for SimpleDraweeView, the Fresco image view, so the class
 * argument differs from the TextView getters around it.
 */
val Activity.ssx_living_ic: SimpleDraweeView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_living_ic, SimpleDraweeView::class.java)

val Fragment.ssx_living_ic: SimpleDraweeView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_living_ic, SimpleDraweeView::class.java)

private val ViewContainer.ssx_living_ic: SimpleDraweeView get() = this.findViewByIdCached(this, R.id.ssx_living_ic, SimpleDraweeView::class.java)

val Activity.ssx_share_price: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_share_price, TextView::class.java)

val Fragment.ssx_share_price: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_share_price, TextView::class.java)

private val ViewContainer.ssx_share_price: TextView get() = this.findViewByIdCached(this, R.id.ssx_share_price, TextView::class.java)

val Activity.ssx_share_price_value: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_share_price_value, TextView::class.java)

val Fragment.ssx_share_price_value: TextView get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_share_price_value, TextView::class.java)

private val ViewContainer.ssx_share_price_value: TextView get() = this.findViewByIdCached(this, R.id.ssx_share_price_value, TextView::class.java)

/**
 * Typed as LinearLayout, so callers get a ViewGroup that child views can be added to, rather than
 * a text field.
 */
val Activity.ssx_teacher_list: LinearLayout get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_teacher_list, LinearLayout::class.java)

val Fragment.ssx_teacher_list: LinearLayout get() = (this as ViewContainer).findViewByIdCached(this as ViewContainer, R.id.ssx_teacher_list, LinearLayout::class.java)

/**
 * The receiver here is already a ViewContainer, so no cast can fail. The same object is passed
 * both as receiver and as first argument, as in every getter in this file.
 */
private val ViewContainer.ssx_teacher_list: LinearLayout get() = this.findViewByIdCached(this, R.id.ssx_teacher_list, LinearLayout::class.java)
