/*
 * Gives any View typed access to the children of the dialog_logout_twice layout, with one
 * extension property per id. Each getter passes the receiver View, an id from duia.duiaapp.login.R
 * and the expected class to ViewExtensions.findViewByIdCached. Unlike the Activity and Fragment
 * forms, no cast to ViewContainer is made here, so an inflated dialog root or any other View can
 * serve as the receiver.
 */
package kotlinx.android.synthetic.main.dialog_logout_twice.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * The ConstraintLayout class literal must stay in step with the declared property type, or the
 * getter and its lookup would disagree about what logout_layout is.
 */
internal val View.logout_layout: ConstraintLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.logout_layout, ConstraintLayout::class.java)

internal val View.title_tv_logout: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_tv_logout, TextView::class.java)

internal val View.tv_cancel_logout: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_cancel_logout, TextView::class.java)

internal val View.tv_confirm_logout: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_confirm_logout, TextView::class.java)

internal val View.tv_content: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_content, TextView::class.java)

internal val View.v_def: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_def, View::class.java)

internal val View.v_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line, View::class.java)

internal val View.v_line_two: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_line_two, View::class.java)

internal val View.v_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_replace, View::class.java)
