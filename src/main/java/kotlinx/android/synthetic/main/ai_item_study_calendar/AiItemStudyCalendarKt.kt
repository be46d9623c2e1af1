/*
 * Gives Activity and Fragment hosts typed access to seven calendar_item views: two FrameLayouts,
 * one TextView, one ImageView and three plain Views. Each id has three getters. The public
 * Activity and Fragment forms cast to ViewContainer, and the private ViewContainer form calls
 * findViewByIdCached directly. All three pass the same id and class. Nothing is stored in this
 * file, so every property read runs the lookup again.
 */
package kotlinx.android.synthetic.main.ai_item_study_calendar

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * Every property here casts its receiver to ViewContainer and passes the id and expected class to
 * findViewByIdCached; a host that is not a ViewContainer throws on first access.
 */
public val Activity.calendar_item: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item, FrameLayout::class.java)

/**
 * The Fragment form casts the Fragment itself, not its Activity. The Fragment class must implement
 * ViewContainer even when its hosting Activity already does.
 */
public val Fragment.calendar_item: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item, FrameLayout::class.java)

private val ViewContainer.calendar_item: FrameLayout
  get() = findViewByIdCached(this, R.id.calendar_item, FrameLayout::class.java)

public val Activity.calendar_item_day_fl: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_day_fl,
      FrameLayout::class.java)

public val Fragment.calendar_item_day_fl: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_day_fl,
      FrameLayout::class.java)

private val ViewContainer.calendar_item_day_fl: FrameLayout
  get() = findViewByIdCached(this, R.id.calendar_item_day_fl, FrameLayout::class.java)

public val Activity.calendar_item_day_num_tv: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_day_num_tv,
      TextView::class.java)

public val Fragment.calendar_item_day_num_tv: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_day_num_tv,
      TextView::class.java)

private val ViewContainer.calendar_item_day_num_tv: TextView
  get() = findViewByIdCached(this, R.id.calendar_item_day_num_tv, TextView::class.java)

/**
 * calendar_item_has_course and calendar_item_has_course_selected are separate ids, both typed as
 * plain View. Each is fetched on its own and offers only View members.
 */
public val Activity.calendar_item_has_course: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_has_course,
      View::class.java)

public val Fragment.calendar_item_has_course: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_has_course,
      View::class.java)

private val ViewContainer.calendar_item_has_course: View
  get() = findViewByIdCached(this, R.id.calendar_item_has_course, View::class.java)

public val Activity.calendar_item_has_course_selected: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_has_course_selected,
      View::class.java)

public val Fragment.calendar_item_has_course_selected: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_has_course_selected,
      View::class.java)

private val ViewContainer.calendar_item_has_course_selected: View
  get() = findViewByIdCached(this, R.id.calendar_item_has_course_selected, View::class.java)

/**
 * calendar_item_selected is a different id from calendar_item_has_course_selected. Both are typed
 * as View, so mixing up the two names gives a different view with no type error.
 */
public val Activity.calendar_item_selected: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_selected, View::class.java)

public val Fragment.calendar_item_selected: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_selected, View::class.java)

private val ViewContainer.calendar_item_selected: View
  get() = findViewByIdCached(this, R.id.calendar_item_selected, View::class.java)

/**
 * calendar_item_sign_iv is the only ImageView in this file. Its class argument
 * ImageView::class.java matches the declared type, so callers get an ImageView with no further
 * cast.
 */
public val Activity.calendar_item_sign_iv: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_sign_iv,
      ImageView::class.java)

public val Fragment.calendar_item_sign_iv: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.calendar_item_sign_iv,
      ImageView::class.java)

private val ViewContainer.calendar_item_sign_iv: ImageView
  get() = findViewByIdCached(this, R.id.calendar_item_sign_iv, ImageView::class.java)
