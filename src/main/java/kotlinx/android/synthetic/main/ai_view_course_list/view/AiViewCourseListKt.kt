package kotlinx.android.synthetic.main.ai_view_course_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Each getter looks the view up by its resource id on every read through ViewExtensions.findViewByIdCached; the result is
 * typed to the class given, so the layout must declare this id with a compatible view type.
 */
public val View.ai_view_cl_class: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_view_cl_class, ConstraintLayout::class.java)

public val View.ai_view_course_img: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_view_course_img, ImageView::class.java)

public val View.ai_view_course_state: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_view_course_state, TextView::class.java)

public val View.ai_view_course_tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_view_course_tv_title, TextView::class.java)
