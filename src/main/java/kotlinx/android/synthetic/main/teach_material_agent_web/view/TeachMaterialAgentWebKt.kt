/*
 * Mirrors the web page accessors as extensions on View, each getter passing the receiver View, the
 * teach_material id and the widget class straight to ViewExtensions.findViewByIdCached with no
 * cast.
 */
package kotlinx.android.synthetic.main.teach_material_agent_web.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.teach_material.R
import com.cytavel.kace.ViewExtensions

/**
 * The View form needs no ViewContainer host, so it also serves views inflated outside an Activity or
 * Fragment.
 */
val View.tm_cl_web_title: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.tm_cl_web_title, ConstraintLayout::class.java)

/**
 * These getters differ only in id and class literal; tm_iv_web_back, for example, passes
 * R.id.tm_iv_web_back and ImageView::class.java.
 */
val View.tm_iv_web_back: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tm_iv_web_back, ImageView::class.java)

val View.tm_iv_web_share: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tm_iv_web_share, ImageView::class.java)

val View.tm_rl_content: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.tm_rl_content, RelativeLayout::class.java)

val View.tm_tv_web_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tm_tv_web_title, TextView::class.java)
