/*
 * Gives any View typed getters for the views of the teacher dialogue item. Each extension property
 * passes three things to ViewExtensions.findViewByIdCached: its receiver, an id from R and the
 * expected class. It returns that result and keeps no state of its own. The getters do not depend
 * on each other, so they can be read in any order, but the receiver is expected to hold these ids,
 * such as the inflated item row. Three of the text getters are typed NoSpaceTextView rather than
 * TextView, so a layout change to those ids must keep that class.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_teacher_dialogue.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.NoSpaceTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Each getter looks the view up under this receiver by id on every access, through ViewExtensions.findViewByIdCached, and
 * expects the layout to declare that id with the stated type.
 */
public val View.cl_item_teacher_dialogue: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_item_teacher_dialogue, ConstraintLayout::class.java)

/**
 * Typed as SimpleDraweeView, so callers can hand it an image URI rather than a drawable.
 */
public val View.dv_td_teacher: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.dv_td_teacher, SimpleDraweeView::class.java)

public val View.iv_td_course_type: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_td_course_type, ImageView::class.java)

public val View.iv_td_red_envelope: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_td_red_envelope, ImageView::class.java)

/**
 * Named like an ImageView but declared as SimpleDraweeView, so the layout must use that class for
 * this id.
 */
public val View.iv_td_state: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_td_state, SimpleDraweeView::class.java)

public val View.iv_td_teacher_replace: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_td_teacher_replace, ImageView::class.java)

public val View.iv_td_tip: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_td_tip, ImageView::class.java)

public val View.sdv_td_course_ware: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_td_course_ware, SimpleDraweeView::class.java)

/**
 * NoSpaceTextView comes from tool_core, and the layout must declare this id with that class, not a
 * plain TextView.
 */
public val View.tv_td_course_name: NoSpaceTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_td_course_name, NoSpaceTextView::class.java)

public val View.tv_td_more: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_td_more, TextView::class.java)

public val View.tv_td_sub_num: NoSpaceTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_td_sub_num, NoSpaceTextView::class.java)

public val View.tv_td_time: NoSpaceTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_td_time, NoSpaceTextView::class.java)

public val View.tv_td_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_td_title, TextView::class.java)

/**
 * Returned as plain View, so callers reach only View members through it unless they cast.
 */
public val View.v_td_assist_cursor: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_td_assist_cursor, View::class.java)

public val View.v_td_content: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_td_content, View::class.java)

/**
 * This is a RelativeLayout container, separate from the sdv_td_course_ware image getter above, so
 * the two ids must not be swapped.
 */
public val View.v_td_course_ware: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_td_course_ware, RelativeLayout::class.java)

public val View.v_td_more_click: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_td_more_click, View::class.java)

public val View.v_td_up: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_td_up, View::class.java)
