package kotlinx.android.synthetic.main.lv_view_listen_to_class.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * This lookup runs on any View via ViewExtensions.findViewByIdCached, with no ViewContainer cast, so it also works on an inflated item
 * or dialog view.
 */
public val View.living_left_layout: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.living_left_layout, RelativeLayout::class.java)

public val View.quietliving: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.quietliving, ImageView::class.java)
