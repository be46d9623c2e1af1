/*
 * Exposes the six views of the action bar layout to any Activity or androidx Fragment: the title
 * container, the animated robot, the title, the action icon, the action text and the back button.
 * Each public property casts its receiver to AndroidExtensions and reads a private extension of
 * the same name. That extension's inline getter passes the host, the view id and the declared
 * class to findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_action_bar

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.AndroidExtensions

public val Activity.cl_title: ConstraintLayout
    get() = (this as AndroidExtensions).cl_title

public val Fragment.cl_title: ConstraintLayout
    get() = (this as AndroidExtensions).cl_title

// Cached lookup through the host's AndroidExtensions implementation
private val AndroidExtensions.cl_title: ConstraintLayout
  inline get() = findViewByIdCached(this, R.id.cl_title, ConstraintLayout::class.java)

/**
 * The type is LottieAnimationView from the Lottie library rather than ImageView, so callers get
 * its animation methods directly.
 */
public val Activity.iv_robot: LottieAnimationView
    get() = (this as AndroidExtensions).iv_robot

public val Fragment.iv_robot: LottieAnimationView
    get() = (this as AndroidExtensions).iv_robot

private val AndroidExtensions.iv_robot: LottieAnimationView
  inline get() = findViewByIdCached(this, R.id.iv_robot, LottieAnimationView::class.java)

public val Activity.ss_bar_title: TextView
    get() = (this as AndroidExtensions).ss_bar_title

public val Fragment.ss_bar_title: TextView
    get() = (this as AndroidExtensions).ss_bar_title

private val AndroidExtensions.ss_bar_title: TextView
  inline get() = findViewByIdCached(this, R.id.ss_bar_title, TextView::class.java)

/**
 * ssx_bar_action is an ImageView and ssx_bar_action_text is a TextView, each under its own id.
 * Each getter looks up only its own id.
 */
public val Activity.ssx_bar_action: ImageView
    get() = (this as AndroidExtensions).ssx_bar_action

public val Fragment.ssx_bar_action: ImageView
    get() = (this as AndroidExtensions).ssx_bar_action

private val AndroidExtensions.ssx_bar_action: ImageView
  inline get() = findViewByIdCached(this, R.id.ssx_bar_action, ImageView::class.java)

public val Activity.ssx_bar_action_text: TextView
    get() = (this as AndroidExtensions).ssx_bar_action_text

public val Fragment.ssx_bar_action_text: TextView
    get() = (this as AndroidExtensions).ssx_bar_action_text

private val AndroidExtensions.ssx_bar_action_text: TextView
  inline get() = findViewByIdCached(this, R.id.ssx_bar_action_text, TextView::class.java)

/**
 * As with every property here, calling this on a host that does not implement AndroidExtensions
 * throws ClassCastException at the cast.
 */
public val Activity.ssx_bar_back: ImageView
    get() = (this as AndroidExtensions).ssx_bar_back

public val Fragment.ssx_bar_back: ImageView
    get() = (this as AndroidExtensions).ssx_bar_back

private val AndroidExtensions.ssx_bar_back: ImageView
  inline get() = findViewByIdCached(this, R.id.ssx_bar_back, ImageView::class.java)
