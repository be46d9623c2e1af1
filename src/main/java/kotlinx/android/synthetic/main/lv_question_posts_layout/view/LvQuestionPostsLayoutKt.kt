/*
 * Exposes the question dialog layout's views as extension properties on any View. Each getter
 * passes the receiver view, an R.id and the class of the declared type to
 * ViewExtensions.findViewByIdCached. The lookup therefore starts from the given View, not from an
 * Activity or Fragment host. No cast is made and nothing is stored here.
 */
package kotlinx.android.synthetic.main.lv_question_posts_layout.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

/**
 * Resolves the id under the receiver view. It is meant for views inflated from this layout outside
 * a ViewContainer host.
 */
public val View.question_dialog_btn: Button
    get() = ViewExtensions.findViewByIdCached(this, R.id.question_dialog_btn, Button::class.java)

public val View.question_dialog_close: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.question_dialog_close, ImageView::class.java)

/**
 * The class literal passed must stay in step with the declared property type when either one
 * changes.
 */
public val View.question_dialog_constraintlayout: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.question_dialog_constraintlayout, ConstraintLayout::class.java)

/**
 * Typed as plain View, so callers get no widget-specific methods without casting.
 */
public val View.question_dialog_empty: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.question_dialog_empty, View::class.java)

public val View.question_dialog_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.question_dialog_line, View::class.java)

/**
 * The RecyclerView is returned as found; setting its adapter or layout manager is left to the
 * caller.
 */
public val View.question_dialog_rv: RecyclerView
    get() = ViewExtensions.findViewByIdCached(this, R.id.question_dialog_rv, RecyclerView::class.java)

/**
 * As in every getter here, the receiver is passed as the first argument, so the search is scoped
 * to that view.
 */
public val View.question_dialog_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.question_dialog_title, TextView::class.java)
