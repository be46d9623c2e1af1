/*
 * Maps the seven views of the score input dialog layout to typed extension properties for Activity
 * and Fragment hosts. Each public getter casts the host to AndroidExtensions and then calls
 * findViewByIdCached with the host, the R.id value and the class the caller expects, such as
 * EditText for the score field and LinearLayout for the bottom row. The properties carry no state,
 * so each read repeats the lookup and nothing is stored here.
 */
@file:JvmName("DialogScoreInputKt")

package kotlinx.android.synthetic.main.dialog_score_input

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.AndroidExtensions

import duia.living.sdk.R

/**
 * Both divider lines are typed as plain View, so callers can use only View members, such as
 * visibility or background, unless they cast.
 */
public val Activity.bottom_center_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.bottom_center_line, View::class.java)

public val Fragment.bottom_center_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.bottom_center_line, View::class.java)

private val AndroidExtensions.bottom_center_line: View
  get() = findViewByIdCached(this, R.id.bottom_center_line, View::class.java)

public val Activity.bottom_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.bottom_line, View::class.java)

public val Fragment.bottom_line: View
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.bottom_line, View::class.java)

private val AndroidExtensions.bottom_line: View
  get() = findViewByIdCached(this, R.id.bottom_line, View::class.java)

/**
 * Typed as LinearLayout, so callers can use its orientation and child-layout members directly
 * without casting the result.
 */
public val Activity.bottom_ll: LinearLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.bottom_ll, LinearLayout::class.java)

public val Fragment.bottom_ll: LinearLayout
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.bottom_ll, LinearLayout::class.java)

private val AndroidExtensions.bottom_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.bottom_ll, LinearLayout::class.java)

/**
 * The score field is the only EditText among the seven views. As with the others, a host that does
 * not implement AndroidExtensions makes this getter throw ClassCastException at the cast.
 */
public val Activity.dialog_score_edit: EditText
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.dialog_score_edit, EditText::class.java)

public val Fragment.dialog_score_edit: EditText
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.dialog_score_edit, EditText::class.java)

private val AndroidExtensions.dialog_score_edit: EditText
  get() = findViewByIdCached(this, R.id.dialog_score_edit, EditText::class.java)

public val Activity.dialog_score_title: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.dialog_score_title, TextView::class.java)

public val Fragment.dialog_score_title: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.dialog_score_title, TextView::class.java)

private val AndroidExtensions.dialog_score_title: TextView
  get() = findViewByIdCached(this, R.id.dialog_score_title, TextView::class.java)

/**
 * The tv_cancel and tv_complete names also exist in other synthetic packages, so the property that
 * applies depends on which package the calling file imports.
 */
public val Activity.tv_cancel: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

public val Fragment.tv_cancel: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

private val AndroidExtensions.tv_cancel: TextView
  get() = findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

public val Activity.tv_complete: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_complete, TextView::class.java)

public val Fragment.tv_complete: TextView
  get() = (this as AndroidExtensions).findViewByIdCached(this, R.id.tv_complete, TextView::class.java)

private val AndroidExtensions.tv_complete: TextView
  get() = findViewByIdCached(this, R.id.tv_complete, TextView::class.java)
