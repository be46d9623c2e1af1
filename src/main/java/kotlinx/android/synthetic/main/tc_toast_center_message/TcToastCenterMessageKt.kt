/*
 * Exposes the three widgets of the centred toast layout, a ConstraintLayout, an ImageView and a
 * TextView, as typed properties on an Activity or Fragment. Each public getter turns its receiver
 * into a ViewContainer and asks that same object to resolve the id, passing it both as receiver
 * and as first argument together with the expected widget class.
 */
package kotlinx.android.synthetic.main.tc_toast_center_message

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * All three toast accessors share one rule: the receiver must implement ViewContainer or the cast fails at
 * the call.
 */
val Activity.cl_toast: ConstraintLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.cl_toast, ConstraintLayout::class.java)
  }

val Fragment.cl_toast: ConstraintLayout
  get() {
    // The Fragment and Activity bodies are identical apart from the receiver type, so a change to
    // one lookup should be made in both.
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.cl_toast, ConstraintLayout::class.java)
  }

private val ViewContainer.cl_toast: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_toast, ConstraintLayout::class.java)

val Activity.iv_toast: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.iv_toast, ImageView::class.java)
  }

val Fragment.iv_toast: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.iv_toast, ImageView::class.java)
  }

private val ViewContainer.iv_toast: ImageView
  get() = findViewByIdCached(this, R.id.iv_toast, ImageView::class.java)

val Activity.tv_toast: TextView
  get() {
    val owner = this as ViewContainer
    // For a host activity A, this reads A.findViewByIdCached(A, R.id.tv_toast,
    // TextView::class.java), and the class literal fixes the returned type.
    return owner.findViewByIdCached(owner, R.id.tv_toast, TextView::class.java)
  }

val Fragment.tv_toast: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tv_toast, TextView::class.java)
  }

private val ViewContainer.tv_toast: TextView
  get() = findViewByIdCached(this, R.id.tv_toast, TextView::class.java)
