/*
 * Lets an Activity or Fragment read five views of the single-three picker dialog as properties.
 * Each public getter casts its receiver to AndroidExtensions and forwards to a private getter of
 * the same name. That getter passes itself, the R.id and the expected class to findViewByIdCached,
 * so every receiver must implement AndroidExtensions.
 */
package kotlinx.android.synthetic.main.tc_dialog_picker_single_three

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.evdanix.tool_core.view.wheelview.WheelView
import com.cytavel.kace.AndroidExtensions

/**
 * The cast is only checked at runtime: an Activity that does not implement AndroidExtensions
 * throws ClassCastException on this read.
 */
public val Activity.iv_cancel: ImageView
    get() = (this as AndroidExtensions).iv_cancel

public val Fragment.iv_cancel: ImageView
    get() = (this as AndroidExtensions).iv_cancel

/**
 * Private, so it is reached only through the Activity and Fragment getters above, which both go
 * through this one lookup for the id.
 */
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

public val Fragment.wheel_first: WheelView
    get() = (this as AndroidExtensions).wheel_first

private val AndroidExtensions.wheel_first: WheelView
    get() = findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)
