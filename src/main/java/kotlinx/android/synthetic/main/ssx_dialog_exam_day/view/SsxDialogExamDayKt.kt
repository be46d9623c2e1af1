package kotlinx.android.synthetic.main.ssx_dialog_exam_day.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Looks up iv_top_bg under this view through ViewExtensions.findViewByIdCached each time it is read, typed as ImageView; the
 * id must belong to this layout's view tree.
 */
public val View.iv_top_bg: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_top_bg, ImageView::class.java)
public val View.ssx_tv_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_close, ImageView::class.java)
public val View.tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)
