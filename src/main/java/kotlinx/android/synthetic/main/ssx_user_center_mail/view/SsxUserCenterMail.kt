/*
 * Gives any View typed properties for four ids, each looked up by findViewByIdCached on that View
 * with the expected class.
 */
package kotlinx.android.synthetic.main.ssx_user_center_mail.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.findViewByIdCached

/**
 * Inline, so the findViewByIdCached call is copied into each caller.
 */
public val View.iv_icon: ImageView
  inline get() = findViewByIdCached(this, R.id.iv_icon, ImageView::class.java)

public val View.tv_content: TextView
  inline get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val View.tv_state: TextView
  inline get() = findViewByIdCached(this, R.id.tv_state, TextView::class.java)

public val View.tv_time: TextView
  inline get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)
