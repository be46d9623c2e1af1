/*
 * Exposes the children of one dialog layout (two ImageViews, a title TextView, a plain View and
 * three WheelViews) as extension properties on Activity and Fragment, each keyed by an R.id
 * constant from the tool_core resources. Each public getter casts its receiver to
 * AndroidExtensionsBase and passes the receiver, the id and the expected view class to
 * findViewByIdCached. The receiver must therefore implement AndroidExtensionsBase, or the cast
 * throws ClassCastException when the property is read. None of the properties has a backing field,
 * so the lookup runs on every read.
 */
package kotlinx.android.synthetic.main.tc_dialog_picker_three

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.evdanix.tool_core.view.wheelview.WheelView
import com.cytavel.kace.AndroidExtensionsBase

/**
 * The Activity is passed twice: once as the cast target that supplies findViewByIdCached, and once
 * as its first argument.
 */
public inline val Activity.iv_cancel: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

/**
 * Same lookup as the Activity variant; a Fragment that does not implement AndroidExtensionsBase
 * fails at the cast, before any id is searched.
 */
public inline val Fragment.iv_cancel: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

/**
 * Already typed as AndroidExtensionsBase, so no cast is needed. Being private, it is visible only
 * inside this file.
 */
private inline val AndroidExtensionsBase.iv_cancel: ImageView
    get() = findViewByIdCached(this, R.id.iv_cancel, ImageView::class.java)

public inline val Activity.iv_sure: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

public inline val Fragment.iv_sure: ImageView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

private inline val AndroidExtensionsBase.iv_sure: ImageView
    get() = findViewByIdCached(this, R.id.iv_sure, ImageView::class.java)

public inline val Activity.tv_dialog_title: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

public inline val Fragment.tv_dialog_title: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

private inline val AndroidExtensionsBase.tv_dialog_title: TextView
    get() = findViewByIdCached(this, R.id.tv_dialog_title, TextView::class.java)

/**
 * The View::class.java argument types the result as plain View, so callers get only View members
 * unless they cast.
 */
public inline val Activity.v_replace_title: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_replace_title, View::class.java)

public inline val Fragment.v_replace_title: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_replace_title, View::class.java)

private inline val AndroidExtensionsBase.v_replace_title: View
    get() = findViewByIdCached(this, R.id.v_replace_title, View::class.java)

/**
 * The class argument fixes the declared type as WheelView, so callers can use WheelView members
 * directly.
 */
public inline val Activity.wheel_first: WheelView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)

public inline val Fragment.wheel_first: WheelView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)

private inline val AndroidExtensionsBase.wheel_first: WheelView
    get() = findViewByIdCached(this, R.id.wheel_first, WheelView::class.java)

public inline val Activity.wheel_second: WheelView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.wheel_second, WheelView::class.java)

public inline val Fragment.wheel_second: WheelView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.wheel_second, WheelView::class.java)

private inline val AndroidExtensionsBase.wheel_second: WheelView
    get() = findViewByIdCached(this, R.id.wheel_second, WheelView::class.java)

/**
 * Same pattern as wheel_first and wheel_second, with only the id changed.
 */
public inline val Activity.wheel_three: WheelView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.wheel_three, WheelView::class.java)

public inline val Fragment.wheel_three: WheelView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.wheel_three, WheelView::class.java)

private inline val AndroidExtensionsBase.wheel_three: WheelView
    get() = findViewByIdCached(this, R.id.wheel_three, WheelView::class.java)
