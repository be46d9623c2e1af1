package kotlinx.android.synthetic.main.ai_view_video_list.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Looks the view up under this View through ViewExtensions.findViewByIdCached each time it is read; the id comes from the
 * module's R, so the layout must contain an ImageView with this id.
 */
public val View.ai_view_video_img: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_view_video_img, android.widget.ImageView::class.java)

/**
 * Typed as TextView, so the view found under this id must be a TextView.
 */
public val View.ai_view_video_state: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_view_video_state, android.widget.TextView::class.java)

public val View.ai_view_video_tv_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_view_video_tv_content, android.widget.TextView::class.java)

public val View.ai_view_video_tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ai_view_video_tv_title, android.widget.TextView::class.java)
