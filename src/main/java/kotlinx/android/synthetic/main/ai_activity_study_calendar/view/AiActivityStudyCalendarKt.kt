/*
 * Exposes the widgets of the study calendar layout as read-only extension properties on View, each
 * getter resolving one R.id through ViewExtensions.findViewByIdCached together with the Kotlin
 * type it returns. No property has a backing field, so every read calls that lookup again on the
 * receiver. The receiver must be a View whose hierarchy holds these ids.
 */
package kotlinx.android.synthetic.main.ai_activity_study_calendar.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

public val View.study_calendar_course_empty_tv: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_course_empty_tv, TextView::class.java)

/**
 * Two RecyclerView ids live in this layout, this one and study_calendar_rv further down. Both
 * resolve to the same type, so picking the wrong property compiles and returns the other list.
 */
public val View.study_calendar_course_rv: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_course_rv, RecyclerView::class.java)

/**
 * The id says image but the type here is TextView; the class passed to ViewExtensions.findViewByIdCached must match the widget
 * declared in the layout.
 */
public val View.study_calendar_daka_iv: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_daka_iv, TextView::class.java)

/**
 * study_calendar_month and study_calendar_root_v are both typed LinearLayout. Changing either
 * widget's class in the layout means changing the declared type and the class argument together.
 */
public val View.study_calendar_month: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_month, LinearLayout::class.java)

public val View.study_calendar_month_tv: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_month_tv, TextView::class.java)

public val View.study_calendar_next_month_iv: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_next_month_iv, ImageView::class.java)

/**
 * The previous and next arrows have separate ids, and each getter passes only its own id. A
 * listener set on one arrow does not reach the other.
 */
public val View.study_calendar_previous_month_iv: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_previous_month_iv, ImageView::class.java)

public val View.study_calendar_root_v: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_root_v, LinearLayout::class.java)

public val View.study_calendar_rv: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_rv, RecyclerView::class.java)

public val View.study_calendar_tip_iv: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_tip_iv, ImageView::class.java)

/**
 * TitleView comes from com.evdanix.tool_core; the receiver must hold the inflated calendar layout for
 * this id to resolve.
 */
public val View.study_calendar_tiv: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_tiv, TitleView::class.java)

/**
 * SimpleDraweeView is the Fresco image view, so callers get the Fresco type with its image-loading
 * methods rather than a plain ImageView.
 */
public val View.study_calendar_top_bg_sdv: SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_top_bg_sdv, SimpleDraweeView::class.java)

/**
 * Like every property here, this getter keeps nothing between reads. Reading it twice makes two
 * calls to ViewExtensions.findViewByIdCached, and any reuse between them is left to that method.
 */
public val View.study_calendar_total_day_tv: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.study_calendar_total_day_tv, TextView::class.java)
