package kotlinx.android.synthetic.main.lv_question_posts_layout

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * The cast to ViewContainer throws ClassCastException for an activity that is not a ViewContainer. No type check is
 * made before the cast.
 */
public val Activity.question_dialog_btn: Button
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_btn, Button::class.java)

/**
 * A fragment receiver must also be a ViewContainer. Otherwise the cast fails when the property is read.
 */
public val Fragment.question_dialog_btn: Button
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_btn, Button::class.java)

/**
 * Private variant for ViewContainer receivers. Code outside this file uses the Activity or Fragment form
 * instead.
 */
private val ViewContainer.question_dialog_btn: Button
    get() = findViewByIdCached(this, R.id.question_dialog_btn, Button::class.java)

/**
 * Typed as ImageView. The view with this id in the layout must be compatible with the class passed
 * here.
 */
public val Activity.question_dialog_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_close, ImageView::class.java)

public val Fragment.question_dialog_close: ImageView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_close, ImageView::class.java)

private val ViewContainer.question_dialog_close: ImageView
    get() = findViewByIdCached(this, R.id.question_dialog_close, ImageView::class.java)

/**
 * Returns the layout's ConstraintLayout by id. The class argument has to match the declared
 * property type.
 */
public val Activity.question_dialog_constraintlayout: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_constraintlayout, ConstraintLayout::class.java)

public val Fragment.question_dialog_constraintlayout: ConstraintLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_constraintlayout, ConstraintLayout::class.java)

private val ViewContainer.question_dialog_constraintlayout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.question_dialog_constraintlayout, ConstraintLayout::class.java)

/**
 * Exposed only as a plain View, so callers get no widget-specific API for this id.
 */
public val Activity.question_dialog_empty: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_empty, View::class.java)

public val Fragment.question_dialog_empty: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_empty, View::class.java)

private val ViewContainer.question_dialog_empty: View
    get() = findViewByIdCached(this, R.id.question_dialog_empty, View::class.java)

/**
 * Also a plain View. The widget class passed and the property type are the same.
 */
public val Activity.question_dialog_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_line, View::class.java)

public val Fragment.question_dialog_line: View
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_line, View::class.java)

private val ViewContainer.question_dialog_line: View
    get() = findViewByIdCached(this, R.id.question_dialog_line, View::class.java)

/**
 * Gives back the RecyclerView itself. Callers set its adapter and layout manager.
 */
public val Activity.question_dialog_rv: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_rv, RecyclerView::class.java)

public val Fragment.question_dialog_rv: RecyclerView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_rv, RecyclerView::class.java)

private val ViewContainer.question_dialog_rv: RecyclerView
    get() = findViewByIdCached(this, R.id.question_dialog_rv, RecyclerView::class.java)

/**
 * The cast to ViewContainer applies to every Activity accessor in this file, including this one.
 */
public val Activity.question_dialog_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_title, TextView::class.java)

/**
 * A Fragment receiver that is not a ViewContainer throws at this cast just like the Activity form.
 */
public val Fragment.question_dialog_title: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.question_dialog_title, TextView::class.java)

private val ViewContainer.question_dialog_title: TextView
    get() = findViewByIdCached(this, R.id.question_dialog_title, TextView::class.java)
