/*
 * Exposes typed extension properties on View for the widgets of one class-list data layout, so a
 * caller can write view.rlv_class_list_data instead of doing the lookup by hand. Each getter
 * passes three things to ViewExtensions.findViewByIdCached: the receiver view, an R.id constant
 * and the expected widget class. The search therefore starts from whichever view the property is
 * read on.
 */
package kotlinx.android.synthetic.main.ai_fragment_class_list_data_new.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

public val View.fl_class_list_data: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.fl_class_list_data, FrameLayout::class.java)

public val View.fl_list_data: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.fl_list_data, FrameLayout::class.java)

public val View.iv_tip: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_tip, ImageView::class.java)

public val View.nsv_class_list_data: NestedScrollView
  get() = ViewExtensions.findViewByIdCached(this, R.id.nsv_class_list_data, NestedScrollView::class.java)

/**
 * The class argument must stay the same as the declared RecyclerView type. Changing one without
 * the other breaks the property's typing.
 */
public val View.rlv_class_list_data: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.rlv_class_list_data, RecyclerView::class.java)

public val View.tv_past_course_no: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_past_course_no, TextView::class.java)

public val View.tv_tip: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_tip, TextView::class.java)
