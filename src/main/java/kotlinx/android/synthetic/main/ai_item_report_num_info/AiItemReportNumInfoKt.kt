/*
 * Gives Activity and Fragment hosts typed access to seven views: a ConstraintLayout, two plain
 * Views, two Guidelines and two TextViews. Each id has three getters. The public Activity and
 * Fragment forms cast the receiver to ViewContainer and pass that same object, the id and the
 * class to findViewByIdCached. The private ViewContainer form makes the same call without a cast.
 * These getters store nothing, so each read runs the lookup again.
 */
package kotlinx.android.synthetic.main.ai_item_report_num_info

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The cast to ViewContainer throws ClassCastException when this Activity does not implement ViewContainer, so only ViewContainer
 * hosts can use these properties.
 */
public val Activity.ctl_service_item_root: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ctl_service_item_root,
      ConstraintLayout::class.java)

/**
 * Same rule for fragments: a Fragment that is not a ViewContainer fails the cast before any lookup runs.
 */
public val Fragment.ctl_service_item_root: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ctl_service_item_root,
      ConstraintLayout::class.java)

/**
 * This private receiver calls findViewByIdCached directly without a cast, for code that already
 * holds a ViewContainer.
 */
private val ViewContainer.ctl_service_item_root: ConstraintLayout
  get() = findViewByIdCached(this, R.id.ctl_service_item_root, ConstraintLayout::class.java)

/**
 * iv_num_left is declared as plain View, and View::class.java is the class passed. Callers get
 * only View members back, and any narrower use needs a cast of their own.
 */
public val Activity.iv_num_left: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_num_left, View::class.java)

public val Fragment.iv_num_left: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_num_left, View::class.java)

private val ViewContainer.iv_num_left: View
  get() = findViewByIdCached(this, R.id.iv_num_left, View::class.java)

public val Activity.iv_num_right: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_num_right, View::class.java)

public val Fragment.iv_num_right: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_num_right, View::class.java)

private val ViewContainer.iv_num_right: View
  get() = findViewByIdCached(this, R.id.iv_num_right, View::class.java)

/**
 * rp_gui01 and rp_gui02 are fetched exactly like the other views. Each property name maps to the
 * R.id constant of the same name and comes back typed as Guideline.
 */
public val Activity.rp_gui01: Guideline
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rp_gui01, Guideline::class.java)

public val Fragment.rp_gui01: Guideline
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rp_gui01, Guideline::class.java)

private val ViewContainer.rp_gui01: Guideline
  get() = findViewByIdCached(this, R.id.rp_gui01, Guideline::class.java)

public val Activity.rp_gui02: Guideline
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rp_gui02, Guideline::class.java)

public val Fragment.rp_gui02: Guideline
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rp_gui02, Guideline::class.java)

private val ViewContainer.rp_gui02: Guideline
  get() = findViewByIdCached(this, R.id.rp_gui02, Guideline::class.java)

/**
 * tv_num_left and tv_num_right each have their own lookup call. Changing one id affects only the
 * three getters that name it, not the paired iv_num_ getters.
 */
public val Activity.tv_num_left: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_num_left, TextView::class.java)

public val Fragment.tv_num_left: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_num_left, TextView::class.java)

private val ViewContainer.tv_num_left: TextView
  get() = findViewByIdCached(this, R.id.tv_num_left, TextView::class.java)

public val Activity.tv_num_right: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_num_right, TextView::class.java)

public val Fragment.tv_num_right: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_num_right, TextView::class.java)

private val ViewContainer.tv_num_right: TextView
  get() = findViewByIdCached(this, R.id.tv_num_right, TextView::class.java)
