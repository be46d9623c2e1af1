/*
 * Exposes the views of one dialog layout as typed extension properties on Activity and Fragment,
 * each resolving a fixed R.id through ViewContainer.findViewByIdCached. Every id comes in three
 * forms: a public Activity getter, a public Fragment getter and a private ViewContainer getter,
 * all making the same call with the same id and class. Nothing is stored here, because extension
 * properties cannot have a backing field, so each read runs its getter and repeats the delegated
 * call.
 */
package kotlinx.android.synthetic.main.ai_dialog_class_safe

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so an Activity that is not a ViewContainer throws ClassCastException here
 * rather than returning null.
 */
val Activity.iv_close: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * A Fragment must also be a ViewContainer; the cast fails for any other Fragment, and the lookup runs
 * against that Fragment's own cached views.
 */
val Fragment.iv_close: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * Private twin on ViewContainer itself, so code already typed as ViewContainer reaches the same cache without a cast.
 */
private val ViewContainer.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * TextView::class.java asks the lookup for the type this property declares. The property and the
 * R.id field share the name tv_action_down, so renaming the id means changing all three getters.
 */
val Activity.tv_action_down: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_down, TextView::class.java)

val Fragment.tv_action_down: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_down, TextView::class.java)

/**
 * Private at file level, so only code in this file can read it. The receiver itself is passed in
 * as the first argument.
 */
private val ViewContainer.tv_action_down: TextView
  get() = findViewByIdCached(this, R.id.tv_action_down, TextView::class.java)

val Activity.tv_action_up: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_up, TextView::class.java)

val Fragment.tv_action_up: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_action_up, TextView::class.java)

private val ViewContainer.tv_action_up: TextView
  get() = findViewByIdCached(this, R.id.tv_action_up, TextView::class.java)

val Activity.tv_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val Fragment.tv_content: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

private val ViewContainer.tv_content: TextView
  get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val Activity.tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Fragment.tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val ViewContainer.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * Declared as plain View, so callers get no widget-specific members without a cast. The name
 * v_buttom must match the R.id field exactly.
 */
val Activity.v_buttom: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_buttom, View::class.java)

val Fragment.v_buttom: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_buttom, View::class.java)

private val ViewContainer.v_buttom: View
  get() = findViewByIdCached(this, R.id.v_buttom, View::class.java)

val Activity.v_close: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_close, View::class.java)

val Fragment.v_close: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_close, View::class.java)

private val ViewContainer.v_close: View
  get() = findViewByIdCached(this, R.id.v_close, View::class.java)

/**
 * A new id for this layout follows the same pattern: three getters, each with the same R.id field
 * and the same class.
 */
val Activity.v_def: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_def, View::class.java)

val Fragment.v_def: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_def, View::class.java)

private val ViewContainer.v_def: View
  get() = findViewByIdCached(this, R.id.v_def, View::class.java)
