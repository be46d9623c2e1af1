/*
 * Exposes the views of a student-card dialog layout as read-only properties on Activity and
 * Fragment receivers. Each public property casts its receiver to AndroidExtensions and reads a
 * private inline property of the same name. That property passes the resource id and the expected
 * widget class to findViewByIdCached. Nothing is stored, so every read repeats the lookup call.
 */
package kotlinx.android.synthetic.main.ai_dialog_banji_student_card

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.ai_class.R
import com.cytavel.kace.AndroidExtensions

/**
 * The cast makes the call resolve to the private AndroidExtensions property rather than this one,
 * since that receiver type is now the more specific match; without the cast the getter would call
 * itself. A receiver that does not implement AndroidExtensions fails here with ClassCastException.
 */
val Activity.dialog_student_card_root: ConstraintLayout get() = (this as AndroidExtensions).dialog_student_card_root

val Fragment.dialog_student_card_root: ConstraintLayout get() = (this as AndroidExtensions).dialog_student_card_root

/**
 * Being private and inline, this variant cannot be used outside this source file, and its body is
 * copied into each public getter; the class argument matches the declared ConstraintLayout type.
 */
private inline val AndroidExtensions.dialog_student_card_root: ConstraintLayout get() = findViewByIdCached(this, R.id.dialog_student_card_root, ConstraintLayout::class.java)

val Activity.iv_close: ImageView get() = (this as AndroidExtensions).iv_close

val Fragment.iv_close: ImageView get() = (this as AndroidExtensions).iv_close

private inline val AndroidExtensions.iv_close: ImageView get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val Activity.iv_content: ImageView get() = (this as AndroidExtensions).iv_content

val Fragment.iv_content: ImageView get() = (this as AndroidExtensions).iv_content

private inline val AndroidExtensions.iv_content: ImageView get() = findViewByIdCached(this, R.id.iv_content, ImageView::class.java)

val Activity.tv_content: TextView get() = (this as AndroidExtensions).tv_content

val Fragment.tv_content: TextView get() = (this as AndroidExtensions).tv_content

private inline val AndroidExtensions.tv_content: TextView get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

val Activity.tv_title: TextView get() = (this as AndroidExtensions).tv_title

val Fragment.tv_title: TextView get() = (this as AndroidExtensions).tv_title

private inline val AndroidExtensions.tv_title: TextView get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * v_click, v_line and v_replace are typed as plain View, so callers get no widget-specific methods
 * without a cast of their own.
 */
val Activity.v_click: View get() = (this as AndroidExtensions).v_click

val Fragment.v_click: View get() = (this as AndroidExtensions).v_click

private inline val AndroidExtensions.v_click: View get() = findViewByIdCached(this, R.id.v_click, View::class.java)

val Activity.v_line: View get() = (this as AndroidExtensions).v_line

val Fragment.v_line: View get() = (this as AndroidExtensions).v_line

private inline val AndroidExtensions.v_line: View get() = findViewByIdCached(this, R.id.v_line, View::class.java)

val Activity.v_replace: View get() = (this as AndroidExtensions).v_replace

val Fragment.v_replace: View get() = (this as AndroidExtensions).v_replace

private inline val AndroidExtensions.v_replace: View get() = findViewByIdCached(this, R.id.v_replace, View::class.java)
