package kotlinx.android.synthetic.main.ai_dialog_star_kids.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Looks up from this View via ViewExtensions.findViewByIdCached rather than through ViewContainer, so any inflated view can be the
 * receiver and no cast is involved.
 */
public val View.cl_root: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_root, ConstraintLayout::class.java)

public val View.iv_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

public val View.ll_anim_root: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_anim_root, RelativeLayout::class.java)

public val View.sdv_bg: SimpleDraweeView
  get() = ViewExtensions.findViewByIdCached(this, R.id.sdv_bg, SimpleDraweeView::class.java)

/**
 * Same id-based lookup as the other view accessors, returning the plain View type.
 */
public val View.v_click: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_click, View::class.java)
