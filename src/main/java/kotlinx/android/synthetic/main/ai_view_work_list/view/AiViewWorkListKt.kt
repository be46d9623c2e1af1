package kotlinx.android.synthetic.main.ai_view_work_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment forms, this needs no ViewContainer cast and works on any View holding the
 * layout.
 */
public val View.ai_view_work_img: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_view_work_img, android.widget.ImageView::class.java)

public val View.ai_view_work_state: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_view_work_state, android.widget.TextView::class.java)

public val View.ai_view_work_tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_view_work_tv_title, android.widget.TextView::class.java)
