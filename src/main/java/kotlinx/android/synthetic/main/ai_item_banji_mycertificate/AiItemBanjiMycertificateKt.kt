/*
 * Gives Activity and Fragment hosts typed access to the certificate item's views, with one public
 * getter pair for each of seven ids plus a private ViewContainer variant. Each public getter casts
 * its receiver to ViewContainer and calls that container's findViewByIdCached with itself, an R.id
 * value and the widget class. The same seven ids appear again as View extensions in the matching
 * view package, which needs no container. Nothing is stored in this file, so every property access
 * repeats the call.
 */
package kotlinx.android.synthetic.main.ai_item_banji_mycertificate

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException when the activity does not implement it, so
 * these getters only work on host classes that do.
 */
public val Activity.dv_certificate_img: SimpleDraweeView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.dv_certificate_img, SimpleDraweeView::class.java)

/**
 * Works like the Activity form, so the Fragment must also implement ViewContainer or the cast
 * fails on first access.
 */
public val Fragment.dv_certificate_img: SimpleDraweeView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.dv_certificate_img, SimpleDraweeView::class.java)

/**
 * This private overload lets code that already holds a ViewContainer skip the cast; it is visible
 * only within this file.
 */
private val ViewContainer.dv_certificate_img: SimpleDraweeView
  get() = findViewByIdCached(this, R.id.dv_certificate_img, SimpleDraweeView::class.java)

/**
 * iv_share and tv_certificate_share are separate ids, one an ImageView and one a TextView, each
 * with its own getters.
 */
public val Activity.iv_share: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_share, ImageView::class.java)

public val Fragment.iv_share: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_share, ImageView::class.java)

private val ViewContainer.iv_share: ImageView
  get() = findViewByIdCached(this, R.id.iv_share, ImageView::class.java)

public val Activity.tv_certificate_name: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_certificate_name, TextView::class.java)

public val Fragment.tv_certificate_name: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_certificate_name, TextView::class.java)

private val ViewContainer.tv_certificate_name: TextView
  get() = findViewByIdCached(this, R.id.tv_certificate_name, TextView::class.java)

public val Activity.tv_certificate_share: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_certificate_share, TextView::class.java)

public val Fragment.tv_certificate_share: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_certificate_share, TextView::class.java)

private val ViewContainer.tv_certificate_share: TextView
  get() = findViewByIdCached(this, R.id.tv_certificate_share, TextView::class.java)

/**
 * v_click, v_line and v_replace are typed as plain View, so widget-specific members need a further
 * cast by the caller.
 */
public val Activity.v_click: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_click, View::class.java)

public val Fragment.v_click: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_click, View::class.java)

private val ViewContainer.v_click: View
  get() = findViewByIdCached(this, R.id.v_click, View::class.java)

public val Activity.v_line: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

public val Fragment.v_line: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_line, View::class.java)

private val ViewContainer.v_line: View
  get() = findViewByIdCached(this, R.id.v_line, View::class.java)

public val Activity.v_replace: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

public val Fragment.v_replace: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.v_replace, View::class.java)

/**
 * Like the other private overloads, it passes the container itself as the first argument instead
 * of an Activity or Fragment.
 */
private val ViewContainer.v_replace: View
  get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
