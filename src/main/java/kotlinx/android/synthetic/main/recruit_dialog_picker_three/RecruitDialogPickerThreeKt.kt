/*
 * Exposes the widgets of a dialog layout with three wheels as extension properties on Activity,
 * Fragment and a private ViewContainer receiver. Every getter passes the owner, an R.id constant
 * and the expected class to findViewByIdCached and returns the result. The Activity and Fragment
 * forms cast their receiver to ViewContainer first, and the private ones start from it. The first
 * five ids match those in the single-wheel packages; wheel_second and wheel_three are added here.
 * Nothing is stored in this file, so each access repeats the call.
 */
package kotlinx.android.synthetic.main.recruit_dialog_picker_three

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.recruit.view.wheelview.WheelView
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so an Activity that is not a ViewContainer throws ClassCastException on
 * access.
 */
public val Activity.iv_cancel: ImageView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.iv_cancel, ImageView::class.java)}

/**
 * Same cast as the Activity form; a Fragment that is not a ViewContainer fails the same way.
 */
public val Fragment.iv_cancel: ImageView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.iv_cancel, ImageView::class.java)}

/**
 * Private form for code already holding a ViewContainer, so it needs no cast before findViewByIdCached.
 */
private val ViewContainer.iv_cancel: ImageView
  get() {  return findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)}

/**
 * Activity form for R.id.iv_sure, cast again on each access.
 */
public val Activity.iv_sure: ImageView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.iv_sure, ImageView::class.java)}

public val Fragment.iv_sure: ImageView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.iv_sure, ImageView::class.java)}

private val ViewContainer.iv_sure: ImageView
  get() {  return findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)}

/**
 * Activity form for the title; the TextView class argument gives the property its declared type.
 */
public val Activity.tv_dialog_title: TextView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.tv_dialog_title, TextView::class.java)}

public val Fragment.tv_dialog_title: TextView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.tv_dialog_title, TextView::class.java)}

private val ViewContainer.tv_dialog_title: TextView
  get() {  return findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)}

/**
 * Plain View type, so the widget at R.id.v_replace_title comes back as View with no narrower type.
 */
public val Activity.v_replace_title: View
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.v_replace_title, View::class.java)}

public val Fragment.v_replace_title: View
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.v_replace_title, View::class.java)}

private val ViewContainer.v_replace_title: View
  get() {  return findViewByIdCached(this, R.id.v_replace_title, View::class.java)}

/**
 * First of three wheel properties; all three share the WheelView class and differ only in their
 * R.id constant.
 */
public val Activity.wheel_first: WheelView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.wheel_first, WheelView::class.java)}

public val Fragment.wheel_first: WheelView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.wheel_first, WheelView::class.java)}

private val ViewContainer.wheel_first: WheelView
  get() {  return findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)}

/**
 * Second wheel, keyed by R.id.wheel_second; the lookup never starts if the receiver cast fails.
 */
public val Activity.wheel_second: WheelView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.wheel_second, WheelView::class.java)}

/**
 * Fragment form for the second wheel; the Fragment itself, after the cast, is the owner.
 */
public val Fragment.wheel_second: WheelView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.wheel_second, WheelView::class.java)}

private val ViewContainer.wheel_second: WheelView
  get() {  return findViewByIdCached(this, R.id.wheel_second, WheelView::class.java)}

/**
 * Third wheel, keyed by R.id.wheel_three.
 */
public val Activity.wheel_three: WheelView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.wheel_three, WheelView::class.java)}

public val Fragment.wheel_three: WheelView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.wheel_three, WheelView::class.java)}

/**
 * Private ViewContainer form for the third wheel, passing itself as owner.
 */
private val ViewContainer.wheel_three: WheelView
  get() {  return findViewByIdCached(this, R.id.wheel_three, WheelView::class.java)}
