package kotlinx.android.synthetic.main.ai_dialog_banji_past_down.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.ai_class.R
import com.cytavel.kace.c_2

/**
 * Unlike the Activity and Fragment getters, these need no a_2 receiver: any View whose subtree
 * holds the id works, such as an inflated dialog root.
 */
val View.cl_root: FrameLayout
  get() = c_2.a(this, R.id.cl_root, FrameLayout::class.java)

val View.iv_close: ImageView
  get() = c_2.a(this, R.id.iv_close, ImageView::class.java)

val View.tv_title: TextView
  get() = c_2.a(this, R.id.tv_title, TextView::class.java)

val View.tv_content: TextView
  get() = c_2.a(this, R.id.tv_content, TextView::class.java)

val View.tv_bottom: TextView
  get() = c_2.a(this, R.id.tv_bottom, TextView::class.java)

val View.v_replace_bottom: View
  get() = c_2.a(this, R.id.v_replace_bottom, View::class.java)

val View.ll_anim_root: ConstraintLayout
  get() = c_2.a(this, R.id.ll_anim_root, ConstraintLayout::class.java)
