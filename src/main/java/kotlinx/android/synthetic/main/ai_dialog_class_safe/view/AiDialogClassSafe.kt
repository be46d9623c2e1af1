/*
 * Gives any View the same id lookups as the Activity and Fragment forms. Each getter calls
 * findViewByIdCached on ViewExtensions rather than on the receiver, passing the view as the root
 * along with the R.id field and the expected class. The getters keep no state, so every read
 * repeats the call.
 */
package kotlinx.android.synthetic.main.ai_dialog_class_safe.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity and Fragment forms, this needs no cast: any View can be the root, and ViewExtensions.findViewByIdCached
 * searches from it by id.
 */
val View.iv_close: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val View.tv_action_down: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_down, TextView::class.java)

val View.tv_action_up: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_action_up, TextView::class.java)

val View.tv_content: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val View.tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * Typed as View, so the class argument is View::class.java, and callers must cast to reach
 * anything more specific.
 */
val View.v_buttom: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_buttom, View::class.java)

val View.v_close: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_close, View::class.java)

val View.v_def: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_def, View::class.java)
