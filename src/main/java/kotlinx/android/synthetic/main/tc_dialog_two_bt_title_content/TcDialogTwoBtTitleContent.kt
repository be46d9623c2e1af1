/*
 * Exposes the children of a second dialog layout (four TextViews and four plain Views) as
 * extension properties on Activity and Fragment. It uses the same mechanism as the picker layout:
 * each public getter casts its receiver to AndroidExtensionsBase and calls findViewByIdCached with
 * the receiver, an R.id constant and the expected class. The private AndroidExtensionsBase
 * variants skip the cast and stay inside this file. A receiver that does not implement
 * AndroidExtensionsBase throws ClassCastException on first access. With no backing fields, every
 * read repeats the lookup.
 */
package kotlinx.android.synthetic.main.tc_dialog_two_bt_title_content

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.AndroidExtensionsBase

/**
 * The TextView class argument gives a TextView result, so text and click setup need no extra cast.
 */
public inline val Activity.tv_action_left: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

public inline val Fragment.tv_action_left: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

/**
 * This file-private overload applies only when the receiver is statically an
 * AndroidExtensionsBase.
 */
private inline val AndroidExtensionsBase.tv_action_left: TextView
    get() = findViewByIdCached(this, R.id.tv_action_left, TextView::class.java)

/**
 * This differs from tv_action_left only in the id, so swapping the two ids swaps which view each
 * name returns.
 */
public inline val Activity.tv_action_right: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

public inline val Fragment.tv_action_right: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

private inline val AndroidExtensionsBase.tv_action_right: TextView
    get() = findViewByIdCached(this, R.id.tv_action_right, TextView::class.java)

public inline val Activity.tv_content: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public inline val Fragment.tv_content: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_content, TextView::class.java)

private inline val AndroidExtensionsBase.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

/**
 * This name differs from the picker layout's tv_dialog_title, so both files can be imported
 * together without a clash on this property.
 */
public inline val Activity.tv_title: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

public inline val Fragment.tv_title: TextView
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private inline val AndroidExtensionsBase.tv_title: TextView
    get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * The remaining properties in this file are typed as plain View, so only View members such as
 * visibility are reachable without a cast.
 */
public inline val Activity.v_def: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_def, View::class.java)

public inline val Fragment.v_def: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_def, View::class.java)

private inline val AndroidExtensionsBase.v_def: View
    get() = findViewByIdCached(this, R.id.v_def, View::class.java)

/**
 * v_line and v_line_two are separate ids, and each is resolved independently on every read.
 */
public inline val Activity.v_line: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_line, View::class.java)

public inline val Fragment.v_line: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_line, View::class.java)

private inline val AndroidExtensionsBase.v_line: View
    get() = findViewByIdCached(this, R.id.v_line, View::class.java)

public inline val Activity.v_line_two: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_line_two, View::class.java)

public inline val Fragment.v_line_two: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_line_two, View::class.java)

private inline val AndroidExtensionsBase.v_line_two: View
    get() = findViewByIdCached(this, R.id.v_line_two, View::class.java)

/**
 * This is the last id in the layout. Its Activity, Fragment and private variants follow the same
 * cast-then-lookup pattern as the others.
 */
public inline val Activity.v_replace: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_replace, View::class.java)

public inline val Fragment.v_replace: View
    get() = (this as AndroidExtensionsBase).findViewByIdCached(this, R.id.v_replace, View::class.java)

private inline val AndroidExtensionsBase.v_replace: View
    get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
