/*
 * Adds read-only View extension properties that each map one R.id from the courses module to a
 * typed view. There are three avatar slots, price and status texts, titles and teacher names. None
 * of them stores a field, so every read calls ViewExtensions.findViewByIdCached again with the
 * receiver and any reuse happens inside that helper.
 */
package kotlinx.android.synthetic.main.ssx_course_fragment_half_screen_notify.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.duia.courses.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Each getter here passes the receiver view, a layout id and the expected class to ViewExtensions.findViewByIdCached; the
 * class argument fixes the return type, so a view whose id exists with another type fails at this
 * call rather than later.
 */
public val View.ssx_course_cl_dialog_content: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_cl_dialog_content,
      ConstraintLayout::class.java)

/**
 * This getter asks for ImageView, while the avatar getters below ask for SimpleDraweeView, so the
 * class passed in sets which widget type each id is read as.
 */
public val View.ssx_course_iv_dialog_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_dialog_close, ImageView::class.java)

public val View.ssx_course_iv_dialog_tag: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_dialog_tag, ImageView::class.java)

/**
 * The avatar, avatar1 and avatar2 getters use three distinct ids, so each read returns its own
 * slot. No getter falls back to another when its id is missing.
 */
public val View.ssx_course_iv_dialog_teacher_avatar: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_dialog_teacher_avatar,
      SimpleDraweeView::class.java)

public val View.ssx_course_iv_dialog_teacher_avatar1: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_dialog_teacher_avatar1,
      SimpleDraweeView::class.java)

public val View.ssx_course_iv_dialog_teacher_avatar2: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_dialog_teacher_avatar2,
      SimpleDraweeView::class.java)

public val View.ssx_course_iv_dialog_top_bg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_iv_dialog_top_bg, ImageView::class.java)

public val View.ssx_course_tv_dialog_center_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_dialog_center_title, TextView::class.java)

public val View.ssx_course_tv_dialog_notify_jump2pay: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_dialog_notify_jump2pay, TextView::class.java)

public val View.ssx_course_tv_dialog_notify_next: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_dialog_notify_next, TextView::class.java)

/**
 * The price and price_real getters use separate ids, so they resolve to different TextViews and
 * writing to one leaves the other unchanged.
 */
public val View.ssx_course_tv_dialog_price: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_dialog_price, TextView::class.java)

public val View.ssx_course_tv_dialog_price_real: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_dialog_price_real, TextView::class.java)

public val View.ssx_course_tv_dialog_status: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_dialog_status, TextView::class.java)

public val View.ssx_course_tv_dialog_subscribe_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_dialog_subscribe_num, TextView::class.java)

/**
 * Like the avatars, teacher_name, teacher_name1 and teacher_name2 are three ids read
 * independently. Nothing here links a name to an avatar, so callers pair them by suffix.
 */
public val View.ssx_course_tv_dialog_teacher_name: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_dialog_teacher_name, TextView::class.java)

public val View.ssx_course_tv_dialog_teacher_name1: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_dialog_teacher_name1, TextView::class.java)

public val View.ssx_course_tv_dialog_teacher_name2: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_dialog_teacher_name2, TextView::class.java)

/**
 * Every getter follows the same shape. A new view in this layout needs one more property with its
 * own id and class.
 */
public val View.ssx_course_tv_dialog_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_course_tv_dialog_title, TextView::class.java)
