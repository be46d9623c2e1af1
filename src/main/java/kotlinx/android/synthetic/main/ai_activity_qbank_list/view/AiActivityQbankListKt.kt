/*
 * Typed getters on any View that return a child of the qbank list layout. Each one passes the
 * receiver, an R.id and the expected class to ViewExtensions.findViewByIdCached. The getters share
 * no state here and need no call order. The class argument is the only thing that sets the
 * returned type.
 */
package kotlinx.android.synthetic.main.ai_activity_qbank_list.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each accessor here is a getter with no backing field, so every read calls ViewExtensions.findViewByIdCached again. Read the
 * view once into a local when it is used repeatedly.
 */
public val View.class_qbank_list_cl_bottom_btn: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_cl_bottom_btn, ConstraintLayout::class.java)

/**
 * The error group uses three separate ids: the container, its image and its info text. Each getter
 * does its own lookup, so reading the container fetches nothing else.
 */
public val View.class_qbank_list_error: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_error, ConstraintLayout::class.java)

public val View.class_qbank_list_error_img: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_error_img, ImageView::class.java)

public val View.class_qbank_list_error_info: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_error_info, TextView::class.java)

public val View.class_qbank_list_finish: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_finish, ImageView::class.java)

public val View.class_qbank_list_iv_more: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_iv_more, ImageView::class.java)

public val View.class_qbank_list_iv_select_all_icon: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_iv_select_all_icon, ImageView::class.java)

public val View.class_qbank_list_ll_select_all: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_ll_select_all, LinearLayout::class.java)

/**
 * Adapter and layout manager are not touched here; the getter only hands back the RecyclerView for
 * callers to configure.
 */
public val View.class_qbank_list_recyclerview: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_recyclerview, RecyclerView::class.java)

/**
 * This is typed as plain View, so callers get no layout-specific API from it without their own
 * cast.
 */
public val View.class_qbank_list_shade: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_shade, View::class.java)

public val View.class_qbank_list_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_title, TextView::class.java)

/**
 * The cancel and confirm ids share a TextView type. Swapping their R.id arguments would still
 * compile and would quietly return the other button.
 */
public val View.class_qbank_list_tv_cancel_export: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_tv_cancel_export, TextView::class.java)

public val View.class_qbank_list_tv_confirm_export: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_tv_confirm_export, TextView::class.java)

/**
 * The select-all text, icon and row are three distinct ids and three separate lookups. Toggling
 * select-all state means updating each view it touches.
 */
public val View.class_qbank_list_tv_select_all: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.class_qbank_list_tv_select_all, TextView::class.java)
