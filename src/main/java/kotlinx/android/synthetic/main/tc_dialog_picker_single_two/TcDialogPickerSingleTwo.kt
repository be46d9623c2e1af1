/*
 * Gives an Activity or Fragment property access to the single-two picker dialog's cancel icon,
 * confirm icon, title, title placeholder and wheel. A public getter casts the receiver to
 * AndroidExtensions and hands off to a private AndroidExtensions getter. That getter calls
 * findViewByIdCached with itself, the R.id and the class, so the receiver type must implement
 * AndroidExtensions.
 */
package kotlinx.android.synthetic.main.tc_dialog_picker_single_two

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.evdanix.tool_core.view.wheelview.WheelView
import com.cytavel.kace.AndroidExtensions

/**
 * Throws ClassCastException if this Activity does not implement AndroidExtensions, since the cast
 * is not checked at compile time.
 */
public val Activity.iv_cancel: ImageView
    get() = (this as AndroidExtensions).iv_cancel

public val Fragment.iv_cancel: ImageView
    get() = (this as AndroidExtensions).iv_cancel

private val AndroidExtensions.iv_cancel: ImageView
    get() = findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

public val Activity.iv_sure: ImageView
    get() = (this as AndroidExtensions).iv_sure

public val Fragment.iv_sure: ImageView
    get() = (this as AndroidExtensions).iv_sure

private val AndroidExtensions.iv_sure: ImageView
    get() = findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

public val Activity.tv_dialog_title: TextView
    get() = (this as AndroidExtensions).tv_dialog_title

public val Fragment.tv_dialog_title: TextView
    get() = (this as AndroidExtensions).tv_dialog_title

private val AndroidExtensions.tv_dialog_title: TextView
    get() = findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

public val Activity.v_replace_title: View
    get() = (this as AndroidExtensions).v_replace_title

public val Fragment.v_replace_title: View
    get() = (this as AndroidExtensions).v_replace_title

private val AndroidExtensions.v_replace_title: View
    get() = findViewByIdCached(this, R.id.v_replace_title, View::class.java)

public val Activity.wheel_first: WheelView
    get() = (this as AndroidExtensions).wheel_first

/**
 * The Fragment getter takes the same cast and private lookup as the Activity one, so both return a
 * view for the same id.
 */
public val Fragment.wheel_first: WheelView
    get() = (this as AndroidExtensions).wheel_first

private val AndroidExtensions.wheel_first: WheelView
    get() = findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)
