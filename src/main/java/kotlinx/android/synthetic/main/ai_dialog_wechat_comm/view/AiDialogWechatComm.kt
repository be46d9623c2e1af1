/*
 * Exposes child views as typed extension properties on any View. Each getter passes the receiver,
 * an R.id value and the expected class to ViewExtensions.findViewByIdCached, and calls it again on
 * every access.
 */
package kotlinx.android.synthetic.main.ai_dialog_wechat_comm.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

public val View.dv_first: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.dv_first, SimpleDraweeView::class.java)

public val View.iv_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val View.tv_bt: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bt, TextView::class.java)

public val View.tv_tip: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_tip, TextView::class.java)

/**
 * Typed only as View, so callers of v_line and v_replace get base View members without a further
 * cast.
 */
public val View.v_line: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

public val View.v_replace: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
