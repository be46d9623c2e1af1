/*
 * Exposes ten LinearLayout children of one layout as extension properties on View, one per R.id
 * entry of the same name. Each getter is inline with no backing field, so every read calls the
 * lookup again with the receiver as the search root. Any caching therefore lives in the helper,
 * not here.
 */
package kotlinx.android.synthetic.main.ssx_layout_user_center_functions.view

import android.view.View
import android.widget.LinearLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Each property resolves its view through ViewExtensions.findViewByIdCached with the view id and class, so the returned
 * LinearLayout is typed by the class argument, not by a cast at the call site.
 */
public inline val View.ll_agreement: LinearLayout
  get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.ll_agreement, LinearLayout::class.java)

/**
 * The type argument and the class literal name the same type, so change both together if the view
 * at this id changes type.
 */
public inline val View.ll_collect: LinearLayout
  get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.ll_collect, LinearLayout::class.java)

public inline val View.ll_comment: LinearLayout
  get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.ll_comment, LinearLayout::class.java)

public inline val View.ll_coupons: LinearLayout
  get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.ll_coupons, LinearLayout::class.java)

public inline val View.ll_feedback: LinearLayout
  get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.ll_feedback, LinearLayout::class.java)

/**
 * The property name matches the id name, so renaming the id in the layout means renaming it here
 * as well.
 */
public inline val View.ll_invitation: LinearLayout
  get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.ll_invitation, LinearLayout::class.java)

public inline val View.ll_news: LinearLayout
  get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.ll_news, LinearLayout::class.java)

public inline val View.ll_order: LinearLayout
  get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.ll_order, LinearLayout::class.java)

public inline val View.ll_resume: LinearLayout
  get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.ll_resume, LinearLayout::class.java)

/**
 * Unlike the ll_ prefix of the others, this name and its id use llv_, yet the view is still
 * requested as a LinearLayout.
 */
public inline val View.llv_wallet: LinearLayout
  get() = ViewExtensions.findViewByIdCached<LinearLayout>(this, R.id.llv_wallet, LinearLayout::class.java)
