package kotlinx.android.synthetic.main.ai_item_course_home_title.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * This receiver is any View, so this file works on a row or a view inflated outside an Activity or
 * Fragment, where the ViewContainer cast in the sibling package would not apply.
 */
public val View.cl_item_title: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_item_title, ConstraintLayout::class.java)

public val View.tv_item_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_item_title, TextView::class.java)

public val View.v_assist_cursor: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_assist_cursor, View::class.java)

public val View.v_title_down: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_title_down, View::class.java)

public val View.v_title_up: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_title_up, View::class.java)
