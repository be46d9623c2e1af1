/*
 * Provides typed Activity and Fragment properties for the five widgets of the web page layout: a
 * title ConstraintLayout, two ImageViews, a content RelativeLayout and a title TextView. The ids
 * come from the teach_material R class, not the tool_core one used by the toast and footer
 * accessors. Every public getter casts its receiver to ViewContainer and passes that object as
 * both receiver and first argument of findViewByIdCached, with the id and expected class. No
 * getter keeps state of its own, so each read makes a fresh call.
 */
package kotlinx.android.synthetic.main.teach_material_agent_web

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.teach_material.R
import com.cytavel.kace.ViewContainer

/**
 * Each web-page accessor below repeats one pattern: cast to ViewContainer, then look up by id with the
 * expected widget class.
 */
val Activity.tm_cl_web_title: ConstraintLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tm_cl_web_title, ConstraintLayout::class.java)
  }

/**
 * A Fragment that does not implement ViewContainer throws on the cast before any lookup runs.
 */
val Fragment.tm_cl_web_title: ConstraintLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tm_cl_web_title, ConstraintLayout::class.java)
  }

private val ViewContainer.tm_cl_web_title: ConstraintLayout
  get() = findViewByIdCached(this, R.id.tm_cl_web_title, ConstraintLayout::class.java)

val Activity.tm_iv_web_back: ImageView
  get() {
    val owner = this as ViewContainer
    // The back view is returned as a plain ImageView; the getter attaches no click handling, so
    // callers add any listener themselves.
    return owner.findViewByIdCached(owner, R.id.tm_iv_web_back, ImageView::class.java)
  }

val Fragment.tm_iv_web_back: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tm_iv_web_back, ImageView::class.java)
  }

private val ViewContainer.tm_iv_web_back: ImageView
  get() = findViewByIdCached(this, R.id.tm_iv_web_back, ImageView::class.java)

val Activity.tm_iv_web_share: ImageView
  get() {
    val owner = this as ViewContainer
    // For an Activity A, tm_iv_web_share resolves to A.findViewByIdCached(A, R.id.tm_iv_web_share,
    // ImageView::class.java).
    return owner.findViewByIdCached(owner, R.id.tm_iv_web_share, ImageView::class.java)
  }

val Fragment.tm_iv_web_share: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tm_iv_web_share, ImageView::class.java)
  }

private val ViewContainer.tm_iv_web_share: ImageView
  get() = findViewByIdCached(this, R.id.tm_iv_web_share, ImageView::class.java)

val Activity.tm_rl_content: RelativeLayout
  get() {
    val owner = this as ViewContainer
    // The content container is typed RelativeLayout both in the property and in this class
    // literal, so those are the two places to change if that element's class changes.
    return owner.findViewByIdCached(owner, R.id.tm_rl_content, RelativeLayout::class.java)
  }

val Fragment.tm_rl_content: RelativeLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tm_rl_content, RelativeLayout::class.java)
  }

private val ViewContainer.tm_rl_content: RelativeLayout
  get() = findViewByIdCached(this, R.id.tm_rl_content, RelativeLayout::class.java)

val Activity.tm_tv_web_title: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.tm_tv_web_title, TextView::class.java)
  }

val Fragment.tm_tv_web_title: TextView
  get() {
    val owner = this as ViewContainer
    // In the Fragment form of the title lookup, the Fragment, not its Activity, is the object that
    // is cast and passed on.
    return owner.findViewByIdCached(owner, R.id.tm_tv_web_title, TextView::class.java)
  }

private val ViewContainer.tm_tv_web_title: TextView
  get() = findViewByIdCached(this, R.id.tm_tv_web_title, TextView::class.java)
