/*
 * Maps a layout's ids to typed extension properties using the same three-getter pattern as the
 * other dialog. There is a public Activity form and a public Fragment form, both of which cast the
 * host to ViewContainer, and a private ViewContainer form that calls directly. Each getter passes
 * its R.id field and a class to findViewByIdCached and returns the result as that class. The
 * properties have no backing fields, so nothing is stored here and each read repeats the lookup.
 */
package kotlinx.android.synthetic.main.ai_dialog_complaint_layout

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.RatingBarView
import com.cytavel.kace.ViewContainer

/**
 * The class argument here is the app's RatingBarView rather than a platform widget, so the
 * getter's declared type is that custom class.
 */
val Activity.rating_view: RatingBarView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rating_view, RatingBarView::class.java)

val Fragment.rating_view: RatingBarView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rating_view, RatingBarView::class.java)

/**
 * Visible only inside this file. It skips the cast because the receiver is already a
 * ViewContainer.
 */
private val ViewContainer.rating_view: RatingBarView
  get() = findViewByIdCached(this, R.id.rating_view, RatingBarView::class.java)

/**
 * Declared as ScrollView, and the same ScrollView class is passed to the lookup, so the property
 * type and the requested class match. Change both together.
 */
val Activity.rl_top: ScrollView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_top, ScrollView::class.java)

val Fragment.rl_top: ScrollView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_top, ScrollView::class.java)

private val ViewContainer.rl_top: ScrollView
  get() = findViewByIdCached(this, R.id.rl_top, ScrollView::class.java)

/**
 * Every Activity and Fragment form casts to ViewContainer, so the host must be a ViewContainer or the first access
 * throws.
 */
val Activity.tv_complaint_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_complaint_content, TextView::class.java)

val Fragment.tv_complaint_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_complaint_content, TextView::class.java)

private val ViewContainer.tv_complaint_content: TextView
  get() = findViewByIdCached(this, R.id.tv_complaint_content, TextView::class.java)

val Activity.tv_complaint_level: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_complaint_level, TextView::class.java)

val Fragment.tv_complaint_level: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_complaint_level, TextView::class.java)

private val ViewContainer.tv_complaint_level: TextView
  get() = findViewByIdCached(this, R.id.tv_complaint_level, TextView::class.java)

/**
 * tv_content1 and tv_content2, like tv_date1 and tv_date2, are separate ids with separate getters.
 * Nothing here ties the numbered pairs together.
 */
val Activity.tv_content1: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content1, TextView::class.java)

val Fragment.tv_content1: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content1, TextView::class.java)

private val ViewContainer.tv_content1: TextView
  get() = findViewByIdCached(this, R.id.tv_content1, TextView::class.java)

val Activity.tv_content2: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content2, TextView::class.java)

val Fragment.tv_content2: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content2, TextView::class.java)

private val ViewContainer.tv_content2: TextView
  get() = findViewByIdCached(this, R.id.tv_content2, TextView::class.java)

val Activity.tv_date1: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_date1, TextView::class.java)

val Fragment.tv_date1: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_date1, TextView::class.java)

private val ViewContainer.tv_date1: TextView
  get() = findViewByIdCached(this, R.id.tv_date1, TextView::class.java)

val Activity.tv_date2: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_date2, TextView::class.java)

val Fragment.tv_date2: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_date2, TextView::class.java)

private val ViewContainer.tv_date2: TextView
  get() = findViewByIdCached(this, R.id.tv_date2, TextView::class.java)

val Activity.tv_evaluation: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_evaluation, TextView::class.java)

val Fragment.tv_evaluation: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_evaluation, TextView::class.java)

private val ViewContainer.tv_evaluation: TextView
  get() = findViewByIdCached(this, R.id.tv_evaluation, TextView::class.java)

/**
 * tv_length resolves through the same call. Nothing in this file reads or sets its text.
 */
val Activity.tv_length: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_length, TextView::class.java)

val Fragment.tv_length: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_length, TextView::class.java)

private val ViewContainer.tv_length: TextView
  get() = findViewByIdCached(this, R.id.tv_length, TextView::class.java)

/**
 * tv_no_evaluation and tv_evaluation are independent ids, and neither getter reads or affects the
 * other.
 */
val Activity.tv_no_evaluation: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_no_evaluation, TextView::class.java)

val Fragment.tv_no_evaluation: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_no_evaluation, TextView::class.java)

private val ViewContainer.tv_no_evaluation: TextView
  get() = findViewByIdCached(this, R.id.tv_no_evaluation, TextView::class.java)

/**
 * Typed as plain View, so view_mid offers only View members unless the caller casts it.
 */
val Activity.view_mid: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_mid, View::class.java)

val Fragment.view_mid: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.view_mid, View::class.java)

/**
 * Private like the other ViewContainer forms. A new id for this layout needs this form plus the
 * Activity and Fragment forms, each with the same R.id field and class.
 */
private val ViewContainer.view_mid: View
  get() = findViewByIdCached(this, R.id.view_mid, View::class.java)
