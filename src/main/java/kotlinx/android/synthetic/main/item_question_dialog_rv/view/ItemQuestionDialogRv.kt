/*
 * Gives any View typed access to the same six ids as the ViewContainer forms of
 * item_question_dialog_rv, with no cast. Each property passes the receiver, the id and the class
 * to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.item_question_dialog_rv.view

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

public inline val View.item_question_btn
  get() = ViewExtensions.findViewByIdCached(this, R.id.item_question_btn, Button::class.java)

public inline val View.item_question_content
  get() = ViewExtensions.findViewByIdCached(this, R.id.item_question_content, TextView::class.java)

/**
 * This is typed as SimpleDraweeView, matching the Activity and Fragment forms for this id.
 */
public inline val View.item_question_iv
  get() = ViewExtensions.findViewByIdCached(this, R.id.item_question_iv, SimpleDraweeView::class.java)

public inline val View.item_question_name
  get() = ViewExtensions.findViewByIdCached(this, R.id.item_question_name, TextView::class.java)

public inline val View.item_question_segmenting_line
  get() = ViewExtensions.findViewByIdCached(this, R.id.item_question_segmenting_line, View::class.java)

/**
 * This uses the same ConstraintLayout type as the Activity and Fragment forms of top_constraint.
 */
public inline val View.top_constraint
  get() = ViewExtensions.findViewByIdCached(this, R.id.top_constraint, ConstraintLayout::class.java)
