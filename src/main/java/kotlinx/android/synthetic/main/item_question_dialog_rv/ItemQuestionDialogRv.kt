/*
 * Six views of the item_question_dialog_rv layout are each exposed in three forms: on Activity, on
 * Fragment, and privately on ViewContainer. The public forms cast the receiver to ViewContainer.
 * They then call its findViewByIdCached with the receiver itself, the R.id constant and the
 * expected widget class. The private forms make the same call without a cast and can only be used
 * inside this file. Nothing is stored, and each read runs the lookup again through the inline
 * getter.
 */
package kotlinx.android.synthetic.main.item_question_dialog_rv

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * Every Activity property in this file casts to ViewContainer, so the host Activity must implement ViewContainer for
 * any of these six views to resolve.
 */
public inline val Activity.item_question_btn
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_question_btn, Button::class.java)

/**
 * The Fragment forms in this file share the same rule: the Fragment must implement ViewContainer, or every
 * access throws a ClassCastException.
 */
public inline val Fragment.item_question_btn
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_question_btn, Button::class.java)

/**
 * The private ViewContainer forms, this one and the five below, skip the cast entirely.
 */
private inline val ViewContainer.item_question_btn
  get() = findViewByIdCached(this, R.id.item_question_btn, Button::class.java)

/**
 * item_question_content is typed as TextView in all three of its forms.
 */
public inline val Activity.item_question_content
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_question_content, TextView::class.java)

/**
 * This Fragment form has the same cast rule as the Fragment form of item_question_btn above.
 */
public inline val Fragment.item_question_content
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_question_content, TextView::class.java)

private inline val ViewContainer.item_question_content
  get() = findViewByIdCached(this, R.id.item_question_content, TextView::class.java)

/**
 * item_question_iv is typed as SimpleDraweeView from Fresco. The layout must declare that class or
 * a subclass under this id, not a plain ImageView.
 */
public inline val Activity.item_question_iv
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_question_iv, SimpleDraweeView::class.java)

public inline val Fragment.item_question_iv
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_question_iv, SimpleDraweeView::class.java)

private inline val ViewContainer.item_question_iv
  get() = findViewByIdCached(this, R.id.item_question_iv, SimpleDraweeView::class.java)

/**
 * item_question_name is another TextView. Its Activity form needs the host Activity to implement
 * ViewContainer.
 */
public inline val Activity.item_question_name
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_question_name, TextView::class.java)

public inline val Fragment.item_question_name
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_question_name, TextView::class.java)

private inline val ViewContainer.item_question_name
  get() = findViewByIdCached(this, R.id.item_question_name, TextView::class.java)

/**
 * This one is requested as plain View, so callers get only View members unless they cast further.
 */
public inline val Activity.item_question_segmenting_line
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_question_segmenting_line, View::class.java)

public inline val Fragment.item_question_segmenting_line
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_question_segmenting_line, View::class.java)

private inline val ViewContainer.item_question_segmenting_line
  get() = findViewByIdCached(this, R.id.item_question_segmenting_line, View::class.java)

/**
 * top_constraint is typed as ConstraintLayout. The layout must declare a ConstraintLayout or a
 * subclass under this id.
 */
public inline val Activity.top_constraint
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.top_constraint, ConstraintLayout::class.java)

public inline val Fragment.top_constraint
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.top_constraint, ConstraintLayout::class.java)

/**
 * The last private form follows the same pattern: no cast, and visible only in this file.
 */
private inline val ViewContainer.top_constraint
  get() = findViewByIdCached(this, R.id.top_constraint, ConstraintLayout::class.java)
