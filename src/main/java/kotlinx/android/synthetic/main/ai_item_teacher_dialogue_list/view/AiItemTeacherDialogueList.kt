/*
 * Exposes the widgets of one list-item layout as read-only extension properties on View, each
 * passing the receiver, its R.id entry and the widget class it is declared as to
 * ViewExtensions.findViewByIdCached. The receiver is where the lookup starts, so callers read
 * these on the inflated item view or on a parent that contains it. This file keeps no state of its
 * own, and the getters need no order of calls.
 */
package kotlinx.android.synthetic.main.ai_item_teacher_dialogue_list.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter has no backing field, so every read of a property in this file calls ViewExtensions.findViewByIdCached again
 * with the receiver view, the layout id and the expected widget class.
 */
public val View.cl_item_mock: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.cl_item_mock, ConstraintLayout::class.java)

/**
 * The declared type and the class literal are both SimpleDraweeView, and they must stay the same,
 * because the getter returns the call's result typed as the property type.
 */
public val View.dv_td_teacher: com.facebook.drawee.view.SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.dv_td_teacher, com.facebook.drawee.view.SimpleDraweeView::class.java)

public val View.iv_td_course_type: android.widget.ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_td_course_type, android.widget.ImageView::class.java)

/**
 * This ImageView getter uses the same shape as the two next to it, and only the id differs between
 * them.
 */
public val View.iv_td_red_envelope: android.widget.ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_td_red_envelope, android.widget.ImageView::class.java)

/**
 * iv_td_state is typed as SimpleDraweeView despite its iv_ prefix, so callers get that class and
 * not a plain ImageView.
 */
public val View.iv_td_state: com.facebook.drawee.view.SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_td_state, com.facebook.drawee.view.SimpleDraweeView::class.java)

public val View.iv_td_teacher_replace: android.widget.ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_td_teacher_replace, android.widget.ImageView::class.java)

/**
 * iv_tdl_replace and iv_td_teacher_replace are separate ids, so each resolves its own view even
 * though both are ImageViews.
 */
public val View.iv_tdl_replace: android.widget.ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_tdl_replace, android.widget.ImageView::class.java)

public val View.sdv_td_course_ware: com.facebook.drawee.view.SimpleDraweeView
    get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_td_course_ware, com.facebook.drawee.view.SimpleDraweeView::class.java)

/**
 * The three text properties use NoSpaceTextView from the project's tool_core module. If the layout
 * switches to another widget, both the return type and the class argument must change together.
 */
public val View.tv_td_course_name: com.evdanix.tool_core.view.NoSpaceTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_td_course_name, com.evdanix.tool_core.view.NoSpaceTextView::class.java)

public val View.tv_td_sub_num: com.evdanix.tool_core.view.NoSpaceTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_td_sub_num, com.evdanix.tool_core.view.NoSpaceTextView::class.java)

public val View.tv_td_time: com.evdanix.tool_core.view.NoSpaceTextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_td_time, com.evdanix.tool_core.view.NoSpaceTextView::class.java)

/**
 * v_td_content is declared as plain View, so callers see only View members unless they cast.
 */
public val View.v_td_content: android.view.View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_td_content, android.view.View::class.java)

/**
 * This getter returns RelativeLayout, unlike the ConstraintLayout root accessor, and the class
 * literal passed must match that layout entry.
 */
public val View.v_td_course_ware: android.widget.RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_td_course_ware, android.widget.RelativeLayout::class.java)
