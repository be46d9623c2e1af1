package kotlinx.android.synthetic.main.ai_item_course_home_title.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.c_2

/**
 * This receiver is any View, so this file works on a row or a view inflated outside an Activity or
 * Fragment, where the a_2 cast in the sibling package would not apply.
 */
public val View.cl_item_title: ConstraintLayout
  get() = c_2.a(this, R.id.cl_item_title, ConstraintLayout::class.java)

public val View.tv_item_title: TextView
  get() = c_2.a(this, R.id.tv_item_title, TextView::class.java)

public val View.v_assist_cursor: View
  get() = c_2.a(this, R.id.v_assist_cursor, View::class.java)

public val View.v_title_down: View
  get() = c_2.a(this, R.id.v_title_down, View::class.java)

public val View.v_title_up: View
  get() = c_2.a(this, R.id.v_title_up, View::class.java)
