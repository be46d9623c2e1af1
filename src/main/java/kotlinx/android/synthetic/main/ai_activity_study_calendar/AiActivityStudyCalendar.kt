/*
 * Gives Activities and Fragments typed access to the study calendar layout's views through
 * extension properties named after the layout ids. Each id has three getters. The public Activity
 * and Fragment forms cast the receiver to ViewContainer and call its findViewByIdCached, and a
 * private ViewContainer form calls it on the receiver without a cast. Every getter passes its
 * receiver, the id from R and the matching Class, and returns the result typed as the property.
 * None of them has a backing field, so each read runs the lookup again, and any reuse of found
 * views is left to the ViewContainer implementation.
 */
package kotlinx.android.synthetic.main.ai_activity_study_calendar

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

public val Activity.study_calendar_course_empty_tv: TextView
  get() {
    // The unchecked cast throws ClassCastException unless this Activity also implements ViewContainer. Each
    // Activity, Fragment and ViewContainer accessor trio below shares this shape, so a change to one form
    // should be copied to the others.
    return (this as ViewContainer).findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_course_empty_tv, TextView::class.java)
  }

public val Fragment.study_calendar_course_empty_tv: TextView
  get() {
    // A Fragment that does not implement ViewContainer fails here with ClassCastException rather than
    // returning null, even though the layout holds this id.
    return (this as ViewContainer).findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_course_empty_tv, TextView::class.java)
  }

/**
 * This private receiver form lets code in this file resolve the name directly on a ViewContainer without
 * the cast. When the receiver is a ViewContainer that is also an Activity, this overload should be the one
 * chosen, as ViewContainer is the narrower receiver here.
 */
private val ViewContainer.study_calendar_course_empty_tv: TextView
  get() {
    // Here the receiver and the first argument are the same object, typed ViewContainer. The
    // public forms pass that same object too, but typed as Activity or Fragment, because the cast
    // does not change the reference.
    return findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_course_empty_tv, TextView::class.java)
  }

public val Activity.study_calendar_course_rv: RecyclerView
  get() {
    // The ids study_calendar_course_rv and study_calendar_rv (below) are separate, but both
    // resolve to RecyclerView. A caller who picks the wrong name still compiles and simply gets
    // the other list.
    return (this as ViewContainer).findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, R.id.study_calendar_course_rv, RecyclerView::class.java)
  }

public val Fragment.study_calendar_course_rv: RecyclerView
  get() {
    // The cast checks only the Fragment's own type. Whether the Fragment's view exists yet is not
    // checked here and is left to findViewByIdCached.
    return (this as ViewContainer).findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, R.id.study_calendar_course_rv, RecyclerView::class.java)
  }

private val ViewContainer.study_calendar_course_rv: RecyclerView
  get() {
    return findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, R.id.study_calendar_course_rv, RecyclerView::class.java)
  }

public val Activity.study_calendar_daka_iv: TextView
  get() {
    // This getter is declared as TextView, and the class argument matches it, so the layout
    // element with this id is used as a text view. Changing its type means editing all three
    // forms.
    return (this as ViewContainer).findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_daka_iv, TextView::class.java)
  }

public val Fragment.study_calendar_daka_iv: TextView
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_daka_iv, TextView::class.java)
  }

private val ViewContainer.study_calendar_daka_iv: TextView
  get() {
    return findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_daka_iv, TextView::class.java)
  }

public val Activity.study_calendar_month: LinearLayout
  get() {
    // It is returned as LinearLayout, so callers can work with its children or its orientation
    // through it without a cast.
    return (this as ViewContainer).findViewByIdCached<android.widget.LinearLayout>(this, R.id.study_calendar_month, LinearLayout::class.java)
  }

public val Fragment.study_calendar_month: LinearLayout
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.LinearLayout>(this, R.id.study_calendar_month, LinearLayout::class.java)
  }

private val ViewContainer.study_calendar_month: LinearLayout
  get() {
    return findViewByIdCached<android.widget.LinearLayout>(this, R.id.study_calendar_month, LinearLayout::class.java)
  }

public val Activity.study_calendar_month_tv: TextView
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_month_tv, TextView::class.java)
  }

public val Fragment.study_calendar_month_tv: TextView
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_month_tv, TextView::class.java)
  }

private val ViewContainer.study_calendar_month_tv: TextView
  get() {
    return findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_month_tv, TextView::class.java)
  }

public val Activity.study_calendar_next_month_iv: ImageView
  get() {
    // The next and previous month controls are separate ImageView ids. This file attaches no click
    // handling, so listeners must be set by the code that reads these properties.
    return (this as ViewContainer).findViewByIdCached<android.widget.ImageView>(this, R.id.study_calendar_next_month_iv, ImageView::class.java)
  }

public val Fragment.study_calendar_next_month_iv: ImageView
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.ImageView>(this, R.id.study_calendar_next_month_iv, ImageView::class.java)
  }

private val ViewContainer.study_calendar_next_month_iv: ImageView
  get() {
    return findViewByIdCached<android.widget.ImageView>(this, R.id.study_calendar_next_month_iv, ImageView::class.java)
  }

public val Activity.study_calendar_previous_month_iv: ImageView
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.ImageView>(this, R.id.study_calendar_previous_month_iv, ImageView::class.java)
  }

public val Fragment.study_calendar_previous_month_iv: ImageView
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.ImageView>(this, R.id.study_calendar_previous_month_iv, ImageView::class.java)
  }

private val ViewContainer.study_calendar_previous_month_iv: ImageView
  get() {
    // Like the other private forms, this one is visible only inside this file. Code elsewhere that
    // holds a ViewContainer which is neither an Activity nor a Fragment has no getter for this id.
    return findViewByIdCached<android.widget.ImageView>(this, R.id.study_calendar_previous_month_iv, ImageView::class.java)
  }

public val Activity.study_calendar_root_v: LinearLayout
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.LinearLayout>(this, R.id.study_calendar_root_v, LinearLayout::class.java)
  }

public val Fragment.study_calendar_root_v: LinearLayout
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.LinearLayout>(this, R.id.study_calendar_root_v, LinearLayout::class.java)
  }

private val ViewContainer.study_calendar_root_v: LinearLayout
  get() {
    return findViewByIdCached<android.widget.LinearLayout>(this, R.id.study_calendar_root_v, LinearLayout::class.java)
  }

public val Activity.study_calendar_rv: RecyclerView
  get() {
    // The view is looked up again on every read. A caller that sets an adapter and a layout
    // manager in separate statements therefore makes two lookups through ViewContainer.
    return (this as ViewContainer).findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, R.id.study_calendar_rv, RecyclerView::class.java)
  }

public val Fragment.study_calendar_rv: RecyclerView
  get() {
    return (this as ViewContainer).findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, R.id.study_calendar_rv, RecyclerView::class.java)
  }

private val ViewContainer.study_calendar_rv: RecyclerView
  get() {
    return findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, R.id.study_calendar_rv, RecyclerView::class.java)
  }

public val Activity.study_calendar_tip_iv: ImageView
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.ImageView>(this, R.id.study_calendar_tip_iv, ImageView::class.java)
  }

public val Fragment.study_calendar_tip_iv: ImageView
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.ImageView>(this, R.id.study_calendar_tip_iv, ImageView::class.java)
  }

private val ViewContainer.study_calendar_tip_iv: ImageView
  get() {
    return findViewByIdCached<android.widget.ImageView>(this, R.id.study_calendar_tip_iv, ImageView::class.java)
  }

public val Activity.study_calendar_tiv: TitleView
  get() {
    // It is typed as TitleView rather than a plain View, so callers can reach that class's own
    // methods without a cast.
    return (this as ViewContainer).findViewByIdCached<com.evdanix.tool_core.view.TitleView>(this, R.id.study_calendar_tiv, TitleView::class.java)
  }

public val Fragment.study_calendar_tiv: TitleView
  get() {
    return (this as ViewContainer).findViewByIdCached<com.evdanix.tool_core.view.TitleView>(this, R.id.study_calendar_tiv, TitleView::class.java)
  }

private val ViewContainer.study_calendar_tiv: TitleView
  get() {
    return findViewByIdCached<com.evdanix.tool_core.view.TitleView>(this, R.id.study_calendar_tiv, TitleView::class.java)
  }

public val Activity.study_calendar_top_bg_sdv: SimpleDraweeView
  get() {
    // It is returned as Fresco's SimpleDraweeView, which accepts an image URI through its
    // setImageURI method, so callers can load the top background without a cast.
    return (this as ViewContainer).findViewByIdCached<com.facebook.drawee.view.SimpleDraweeView>(this, R.id.study_calendar_top_bg_sdv, SimpleDraweeView::class.java)
  }

public val Fragment.study_calendar_top_bg_sdv: SimpleDraweeView
  get() {
    return (this as ViewContainer).findViewByIdCached<com.facebook.drawee.view.SimpleDraweeView>(this, R.id.study_calendar_top_bg_sdv, SimpleDraweeView::class.java)
  }

private val ViewContainer.study_calendar_top_bg_sdv: SimpleDraweeView
  get() {
    return findViewByIdCached<com.facebook.drawee.view.SimpleDraweeView>(this, R.id.study_calendar_top_bg_sdv, SimpleDraweeView::class.java)
  }

public val Activity.study_calendar_total_day_tv: TextView
  get() {
    // A new id from this layout needs all three forms added in this same pattern. The private form
    // should call findViewByIdCached on its receiver without the cast.
    return (this as ViewContainer).findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_total_day_tv, TextView::class.java)
  }

public val Fragment.study_calendar_total_day_tv: TextView
  get() {
    return (this as ViewContainer).findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_total_day_tv, TextView::class.java)
  }

private val ViewContainer.study_calendar_total_day_tv: TextView
  get() {
    return findViewByIdCached<android.widget.TextView>(this, R.id.study_calendar_total_day_tv, TextView::class.java)
  }
