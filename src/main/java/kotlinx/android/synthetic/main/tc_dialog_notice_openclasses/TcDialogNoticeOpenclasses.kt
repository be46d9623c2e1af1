/*
 * Exposes the notice dialog's child views as extension properties on Activity and Fragment, each
 * found by its layout id and expected class. Every public getter casts its receiver to
 * ViewContainer and calls findViewByIdCached with that same object as both receiver and first
 * argument. The receiver must therefore implement ViewContainer, and its views must hold the id.
 * Beside each pair sits a private ViewContainer form that makes the same call without the cast.
 * Nothing is stored here, and every read calls the lookup again; any reuse of earlier results is
 * up to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.tc_dialog_notice_openclasses

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer fails with ClassCastException when the Activity does not implement ViewContainer, so only
 * ViewContainer owners may use these getters.
 */
val Activity.ctl_content: ConstraintLayout
   get() {
      // Casting, not a safe cast, means a non-ViewContainer receiver throws here instead of returning null;
      // the return type is non-null.
      val owner = this as ViewContainer
      // The class argument sets the static type the caller gets back, here ConstraintLayout. What
      // happens when the id is absent or holds another widget type depends on findViewByIdCached,
      // not on this getter.
      return owner.findViewByIdCached(owner, R.id.ctl_content, ConstraintLayout::class.java)
   }
/**
 * The Fragment form works like the Activity form; a Fragment that does not implement ViewContainer throws on
 * the cast.
 */
val Fragment.ctl_content: ConstraintLayout
   get() {
      val owner = this as ViewContainer
      // This getter adds no lifecycle check, so what a read returns before or after the Fragment's
      // views exist depends on findViewByIdCached alone.
      return owner.findViewByIdCached(owner, R.id.ctl_content, ConstraintLayout::class.java)
   }
/**
 * This private form is the direct route for code that already holds a ViewContainer, with no cast needed.
 */
private val ViewContainer.ctl_content: ConstraintLayout
   get() = findViewByIdCached(this, R.id.ctl_content, ConstraintLayout::class.java)

/**
 * The iv_close pair and every pair below repeat the ctl_content pattern with only the id and class
 * changed. None of the public getters calls the private form, so changing the lookup rule means
 * editing each getter separately.
 */
val Activity.iv_close: ImageView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.iv_close, ImageView::class.java)
   }
val Fragment.iv_close: ImageView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.iv_close, ImageView::class.java)
   }
private val ViewContainer.iv_close: ImageView
   get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val Activity.iv_title_bg: ImageView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.iv_title_bg, ImageView::class.java)
   }
val Fragment.iv_title_bg: ImageView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.iv_title_bg, ImageView::class.java)
   }
private val ViewContainer.iv_title_bg: ImageView
   get() = findViewByIdCached(this, R.id.iv_title_bg, ImageView::class.java)

/**
 * The class is typed LinearLayout, so callers can use LinearLayout members only if the layout's
 * view under this id is a LinearLayout.
 */
val Activity.ll_content_second: LinearLayout
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ll_content_second, LinearLayout::class.java)
   }
val Fragment.ll_content_second: LinearLayout
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.ll_content_second, LinearLayout::class.java)
   }
private val ViewContainer.ll_content_second: LinearLayout
   get() = findViewByIdCached(this, R.id.ll_content_second, LinearLayout::class.java)

val Activity.tv_action: TextView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_action, TextView::class.java)
   }
val Fragment.tv_action: TextView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_action, TextView::class.java)
   }
private val ViewContainer.tv_action: TextView
   get() = findViewByIdCached(this, R.id.tv_action, TextView::class.java)

/**
 * tv_content_first and tv_content_second share the TextView type. Swapping their id constants
 * would still compile and would silently cross the two text fields.
 */
val Activity.tv_content_first: TextView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_content_first, TextView::class.java)
   }
val Fragment.tv_content_first: TextView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_content_first, TextView::class.java)
   }
private val ViewContainer.tv_content_first: TextView
   get() = findViewByIdCached(this, R.id.tv_content_first, TextView::class.java)

val Activity.tv_content_second: TextView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_content_second, TextView::class.java)
   }
val Fragment.tv_content_second: TextView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_content_second, TextView::class.java)
   }
private val ViewContainer.tv_content_second: TextView
   get() = findViewByIdCached(this, R.id.tv_content_second, TextView::class.java)

val Activity.tv_title: TextView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
   }
val Fragment.tv_title: TextView
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.tv_title, TextView::class.java)
   }
private val ViewContainer.tv_title: TextView
   get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * v_line, v_place and view request the class View, the base of every widget. Any widget type under
 * these ids therefore matches the requested class.
 */
val Activity.v_line: View
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.v_line, View::class.java)
   }
val Fragment.v_line: View
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.v_line, View::class.java)
   }
private val ViewContainer.v_line: View
   get() = findViewByIdCached(this, R.id.v_line, View::class.java)

val Activity.v_place: View
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.v_place, View::class.java)
   }
val Fragment.v_place: View
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.v_place, View::class.java)
   }
private val ViewContainer.v_place: View
   get() = findViewByIdCached(this, R.id.v_place, View::class.java)

val Activity.view: View
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.view, View::class.java)
   }
/**
 * Fragment has a getView() member that Kotlin exposes as the property view, and a member always
 * wins over an extension. So fragment.view resolves to the Fragment's own root view, not to the
 * R.id.view child this getter looks up.
 */
val Fragment.view: View
   get() {
      val owner = this as ViewContainer
      return owner.findViewByIdCached(owner, R.id.view, View::class.java)
   }
private val ViewContainer.view: View
   get() = findViewByIdCached(this, R.id.view, View::class.java)
