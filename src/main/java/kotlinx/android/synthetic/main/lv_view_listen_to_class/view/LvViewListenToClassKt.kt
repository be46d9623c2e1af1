package kotlinx.android.synthetic.main.lv_view_listen_to_class.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.cytavel.kace.c_2
import duia.living.sdk.R

/**
 * This lookup runs on any View via c_2.a, with no a_2 cast, so it also works on an inflated item
 * or dialog view.
 */
public val View.living_left_layout: RelativeLayout
  get() = c_2.a(this, R.id.living_left_layout, RelativeLayout::class.java)

public val View.quietliving: ImageView
  get() = c_2.a(this, R.id.quietliving, ImageView::class.java)
