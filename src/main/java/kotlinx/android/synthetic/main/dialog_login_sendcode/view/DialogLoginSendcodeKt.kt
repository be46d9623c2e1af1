/*
 * Gives the same eight ids of the dialog_login_sendcode layout as properties on any View. Each
 * getter is inline, so the findViewByIdCached call with its id and class is expanded at every use
 * site rather than going through a shared helper.
 */
package kotlinx.android.synthetic.main.dialog_login_sendcode.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * These View receivers look up the id under the given view, so they work on any inflated copy of
 * the layout, such as a dialog's content view, without a ViewContainer host.
 */
@Suppress("UNUSED")
inline val View.cl_send_layout: ConstraintLayout
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.cl_send_layout, androidx.constraintlayout.widget.ConstraintLayout::class.java)

/**
 * The dialog_login_new_sendcode view package defines a property of this same name with the same R
 * id. Which one a caller gets depends on the import, not on the layout that was inflated.
 */
@Suppress("UNUSED")
inline val View.tv_content: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_content, android.widget.TextView::class.java)

@Suppress("UNUSED")
inline val View.tv_msgsend: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_msgsend, android.widget.TextView::class.java)

@Suppress("UNUSED")
inline val View.tv_voicesend: TextView
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_voicesend, android.widget.TextView::class.java)

@Suppress("UNUSED")
inline val View.v_def: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.v_def, android.view.View::class.java)

/**
 * v_line, v_line_two and v_replace have no counterpart among the dialog_login_new_sendcode view
 * properties. They only resolve under views that contain these ids.
 */
@Suppress("UNUSED")
inline val View.v_line: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.v_line, android.view.View::class.java)

@Suppress("UNUSED")
inline val View.v_line_two: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.v_line_two, android.view.View::class.java)

@Suppress("UNUSED")
inline val View.v_replace: View
    get() = com.cytavel.kace.ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.v_replace, android.view.View::class.java)
