package kotlinx.android.synthetic.main.ai_view_work_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdanix.ai_class.R
import com.cytavel.kace.c_2

/**
 * Unlike the Activity and Fragment forms, this needs no a_2 cast and works on any View holding the
 * layout.
 */
public val View.ai_view_work_img: ImageView
  get() = c_2.a(this, R.id.ai_view_work_img, android.widget.ImageView::class.java)

public val View.ai_view_work_state: TextView
  get() = c_2.a(this, R.id.ai_view_work_state, android.widget.TextView::class.java)

public val View.ai_view_work_tv_title: TextView
  get() = c_2.a(this, R.id.ai_view_work_tv_title, android.widget.TextView::class.java)
