/*
 * Binds the children of the ai_item_course_home_learn layout to View extension properties, so code
 * holding the inflated item can reach each child by its id name with a typed result. Each getter
 * passes the receiver, its R.id constant and a class object to ViewExtensions.findViewByIdCached,
 * and returns what comes back as the declared type. The properties are computed, not stored, so
 * each read repeats the lookup and no state is shared between them. Each class argument fixes that
 * getter's type, so a change of widget kind in the layout needs a matching edit here.
 */
package kotlinx.android.synthetic.main.ai_item_course_home_learn.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.DuiaRoundImageView
import com.cytavel.kace.ViewExtensions

/**
 * The five c_ getters and the three v_homework getters further down are the only ConstraintLayout
 * lookups here, so they are where callers get layout-specific members without a cast.
 */
public val View.c_three_home: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.c_three_home, ConstraintLayout::class.java)

public val View.c_three_reclass: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.c_three_reclass, ConstraintLayout::class.java)

public val View.c_three_switchclass: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.c_three_switchclass, ConstraintLayout::class.java)

public val View.c_two_home: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.c_two_home, ConstraintLayout::class.java)

public val View.c_two_switch_reclass: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.c_two_switch_reclass, ConstraintLayout::class.java)

/**
 * Most images come as a _bg and _txt pair read through separate getters, while iv_three_switch_tq
 * and iv_two_switch_tq have no such partner.
 */
public val View.iv_homework_bg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_homework_bg, ImageView::class.java)

public val View.iv_homework_txt: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_homework_txt, ImageView::class.java)

public val View.iv_main_course_bg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_main_course_bg, ImageView::class.java)

public val View.iv_main_course_txt: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_main_course_txt, ImageView::class.java)

public val View.iv_other_bg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_other_bg, ImageView::class.java)

public val View.iv_other_txt: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_other_txt, ImageView::class.java)

public val View.iv_three_homework_bg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_three_homework_bg, ImageView::class.java)

public val View.iv_three_homework_txt: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_three_homework_txt, ImageView::class.java)

/**
 * Typed as DuiaRoundImageView rather than ImageView; only this and iv_two_switch_reclass_bg carry
 * that subclass, so only they expose its extra members without a cast.
 */
public val View.iv_three_reclass_bg: DuiaRoundImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_three_reclass_bg, DuiaRoundImageView::class.java)

public val View.iv_three_reclass_txt: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_three_reclass_txt, ImageView::class.java)

public val View.iv_three_switch_tq: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_three_switch_tq, ImageView::class.java)

public val View.iv_three_switchclass_bg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_three_switchclass_bg, ImageView::class.java)

public val View.iv_three_switchclass_txt: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_three_switchclass_txt, ImageView::class.java)

public val View.iv_two_homework_bg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_two_homework_bg, ImageView::class.java)

public val View.iv_two_homework_txt: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_two_homework_txt, ImageView::class.java)

/**
 * Same DuiaRoundImageView typing as iv_three_reclass_bg; keep the two in step if the layout
 * changes either widget.
 */
public val View.iv_two_switch_reclass_bg: DuiaRoundImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_two_switch_reclass_bg, DuiaRoundImageView::class.java)

public val View.iv_two_switch_reclass_txt: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_two_switch_reclass_txt, ImageView::class.java)

public val View.iv_two_switch_tq: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_two_switch_tq, ImageView::class.java)

public val View.iv_zx_bg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_zx_bg, ImageView::class.java)

public val View.iv_zx_txt: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_zx_txt, ImageView::class.java)

/**
 * Every tv_ getter here returns TextView; three of them end in _num rather than _txt:
 * tv_three_rebuild_num, tv_three_switch_num and tv_two_switch_reclass_num.
 */
public val View.tv_homework_txt: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_homework_txt, TextView::class.java)

public val View.tv_main_course: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_main_course, TextView::class.java)

public val View.tv_other_txt: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_other_txt, TextView::class.java)

public val View.tv_three_homework_txt: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_three_homework_txt, TextView::class.java)

public val View.tv_three_rebuild_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_three_rebuild_num, TextView::class.java)

public val View.tv_three_reclass_txt: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_three_reclass_txt, TextView::class.java)

public val View.tv_three_switch_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_three_switch_num, TextView::class.java)

public val View.tv_three_switchclass_txt: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_three_switchclass_txt, TextView::class.java)

public val View.tv_two_homework_txt: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_two_homework_txt, TextView::class.java)

public val View.tv_two_switch_reclass_num: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_two_switch_reclass_num, TextView::class.java)

public val View.tv_two_switch_reclass_txt: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_two_switch_reclass_txt, TextView::class.java)

public val View.tv_zx_txt: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_zx_txt, TextView::class.java)

/**
 * Despite the v_ prefix, the three v_homework getters return ConstraintLayout, while
 * v_main_course_bg, v_other_bg and v_zx_bg below return plain View, so a caller needs a cast to
 * use layout members on those three.
 */
public val View.v_homework_bg: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_homework_bg, ConstraintLayout::class.java)

public val View.v_homework_three_bg: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_homework_three_bg, ConstraintLayout::class.java)

public val View.v_homework_two_bg: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_homework_two_bg, ConstraintLayout::class.java)

public val View.v_main_course_bg: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_main_course_bg, View::class.java)

public val View.v_other_bg: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_other_bg, View::class.java)

/**
 * Like v_main_course_bg and v_other_bg, this getter is typed as plain View, so View calls such as
 * setting a background or visibility work, but widget-specific calls need a cast.
 */
public val View.v_zx_bg: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_zx_bg, View::class.java)
