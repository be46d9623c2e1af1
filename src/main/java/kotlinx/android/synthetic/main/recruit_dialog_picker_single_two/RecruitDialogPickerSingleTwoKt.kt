/*
 * Provides typed extension properties for this dialog layout's widgets on Activity, Fragment and a
 * private ViewContainer receiver. Each getter hands the owner, an R.id constant and the expected
 * class to findViewByIdCached. The Activity and Fragment forms cast their receiver to
 * ViewContainer on every access, while the private forms start from one. The ids come from the
 * shared com.evdanix.recruit.R, so each property here resolves the same id as its namesake in the
 * single_three package, and the choice of package changes nothing about the lookup.
 */
package kotlinx.android.synthetic.main.recruit_dialog_picker_single_two

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.recruit.view.wheelview.WheelView
import com.cytavel.kace.ViewContainer

/**
 * The receiver is cast to ViewContainer, so an Activity that is not a ViewContainer throws ClassCastException instead
 * of returning null.
 */
public val Activity.iv_cancel: ImageView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.iv_cancel, ImageView::class.java)}

/**
 * Same cast as the Activity form; a Fragment that is not a ViewContainer fails on access.
 */
public val Fragment.iv_cancel: ImageView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.iv_cancel, ImageView::class.java)}

/**
 * Private form for code already holding a ViewContainer, so it skips the cast and calls findViewByIdCached
 * directly.
 */
private val ViewContainer.iv_cancel: ImageView
  get() {  return findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)}

/**
 * Activity form for R.id.iv_sure; the cast runs on every access, not once per Activity.
 */
public val Activity.iv_sure: ImageView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.iv_sure, ImageView::class.java)}

public val Fragment.iv_sure: ImageView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.iv_sure, ImageView::class.java)}

/**
 * Private ViewContainer form for iv_sure; this serves as both the receiver and the owner argument.
 */
private val ViewContainer.iv_sure: ImageView
  get() {  return findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)}

public val Activity.tv_dialog_title: TextView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.tv_dialog_title, TextView::class.java)}

public val Fragment.tv_dialog_title: TextView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.tv_dialog_title, TextView::class.java)}

private val ViewContainer.tv_dialog_title: TextView
  get() {  return findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)}

public val Activity.v_replace_title: View
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.v_replace_title, View::class.java)}

public val Fragment.v_replace_title: View
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.v_replace_title, View::class.java)}

/**
 * Typed as plain View, so callers get no widget-specific API from it without their own cast.
 */
private val ViewContainer.v_replace_title: View
  get() {  return findViewByIdCached(this, R.id.v_replace_title, View::class.java)}

public val Activity.wheel_first: WheelView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.wheel_first, WheelView::class.java)}

/**
 * Fragment form for the single wheel; it shares its name with the Activity form, so the receiver
 * type decides which getter runs.
 */
public val Fragment.wheel_first: WheelView
  get() {  val owner : ViewContainer = this as ViewContainer;  return owner.findViewByIdCached(owner, R.id.wheel_first, WheelView::class.java)}

private val ViewContainer.wheel_first: WheelView
  get() {  return findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)}
