package kotlinx.android.synthetic.main.ai_dialog_banji_past_down.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment getters, these need no ViewContainer receiver: any View whose subtree
 * holds the id works, such as an inflated dialog root.
 */
val View.cl_root: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_root, FrameLayout::class.java)

val View.iv_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val View.tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val View.tv_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val View.tv_bottom: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)

val View.v_replace_bottom: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace_bottom, View::class.java)

val View.ll_anim_root: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_anim_root, ConstraintLayout::class.java)
