/*
 * Resolves the same seven score input views from a View receiver. The getters hand that view, the
 * id and the expected class straight to the top-level findViewByIdCached. No AndroidExtensions
 * cast occurs, so any View works as receiver and no ClassCastException can come from the receiver
 * type.
 */
@file:JvmName("DialogScoreInputKt")

package kotlinx.android.synthetic.main.dialog_score_input.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.cytavel.kace.findViewByIdCached

import duia.living.sdk.R

public val View.bottom_center_line: View
  get() = findViewByIdCached(this, R.id.bottom_center_line, View::class.java)

public val View.bottom_line: View
  get() = findViewByIdCached(this, R.id.bottom_line, View::class.java)

public val View.bottom_ll: LinearLayout
  get() = findViewByIdCached(this, R.id.bottom_ll, LinearLayout::class.java)

/**
 * Returns the layout's only EditText among these views, typed so callers can read and set its text
 * without casting.
 */
public val View.dialog_score_edit: EditText
  get() = findViewByIdCached(this, R.id.dialog_score_edit, EditText::class.java)

public val View.dialog_score_title: TextView
  get() = findViewByIdCached(this, R.id.dialog_score_title, TextView::class.java)

public val View.tv_cancel: TextView
  get() = findViewByIdCached(this, R.id.tv_cancel, TextView::class.java)

public val View.tv_complete: TextView
  get() = findViewByIdCached(this, R.id.tv_complete, TextView::class.java)
