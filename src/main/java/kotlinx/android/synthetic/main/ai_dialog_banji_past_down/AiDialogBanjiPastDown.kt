package kotlinx.android.synthetic.main.ai_dialog_banji_past_down

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException if the Activity does not implement ViewContainer, so only
 * activities that do may use these properties.
 */
val Activity.cl_root: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_root, FrameLayout::class.java)

/**
 * The id is typed as ImageView, so the layout view with this id must be an ImageView or the lookup
 * cannot return it.
 */
val Activity.iv_close: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val Activity.tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Activity.tv_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val Activity.tv_bottom: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)

/**
 * The View type imposes no subclass, so any widget with this id fits.
 */
val Activity.v_replace_bottom: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_bottom, View::class.java)

val Activity.ll_anim_root: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_anim_root, ConstraintLayout::class.java)

/**
 * The Fragment itself is cast to ViewContainer, so the fragment class must implement ViewContainer or every access
 * here throws ClassCastException.
 */
val Fragment.cl_root: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_root, FrameLayout::class.java)

val Fragment.iv_close: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val Fragment.tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Fragment.tv_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val Fragment.tv_bottom: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)

val Fragment.v_replace_bottom: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace_bottom, View::class.java)

val Fragment.ll_anim_root: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_anim_root, ConstraintLayout::class.java)

/**
 * These private getters serve code whose receiver already is ViewContainer and need no cast; they are
 * private, so they are not visible outside this file.
 */
private val ViewContainer.cl_root: FrameLayout
  get() = findViewByIdCached(this, R.id.cl_root, FrameLayout::class.java)

private val ViewContainer.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

private val ViewContainer.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val ViewContainer.tv_content: TextView
  get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

private val ViewContainer.tv_bottom: TextView
  get() = findViewByIdCached(this, R.id.tv_bottom, TextView::class.java)

private val ViewContainer.v_replace_bottom: View
  get() = findViewByIdCached(this, R.id.v_replace_bottom, View::class.java)

private val ViewContainer.ll_anim_root: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ll_anim_root, ConstraintLayout::class.java)
