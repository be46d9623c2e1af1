/*
 * Exposes five views of the send-code login dialog on Activity and Fragment receivers, with ids
 * from duia.duiaapp.login.R. Every public getter casts to ViewContainer and reads a private
 * extension of the same name, which performs the findViewByIdCached lookup. The cast is what makes
 * the call resolve to that extension. Each property is looked up again on every read, and no state
 * is kept in this file.
 */
package kotlinx.android.synthetic.main.dialog_login_new_sendcode

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

public val Activity.cl_send_layout: ConstraintLayout
    get() = (this as ViewContainer).cl_send_layout

public val Fragment.cl_send_layout: ConstraintLayout
    get() = (this as ViewContainer).cl_send_layout

/**
 * The class argument sets the return type, so this lookup yields a ConstraintLayout.
 */
private inline val ViewContainer.cl_send_layout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_send_layout,
        ConstraintLayout::class.java)

public val Activity.tv_content: TextView
    get() = (this as ViewContainer).tv_content

public val Fragment.tv_content: TextView
    get() = (this as ViewContainer).tv_content

private inline val ViewContainer.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.tv_msgsend: TextView
    get() = (this as ViewContainer).tv_msgsend

public val Fragment.tv_msgsend: TextView
    get() = (this as ViewContainer).tv_msgsend

private inline val ViewContainer.tv_msgsend: TextView
    get() = findViewByIdCached(this, R.id.tv_msgsend, TextView::class.java)

public val Activity.tv_voicesend: TextView
    get() = (this as ViewContainer).tv_voicesend

public val Fragment.tv_voicesend: TextView
    get() = (this as ViewContainer).tv_voicesend

private inline val ViewContainer.tv_voicesend: TextView
    get() = findViewByIdCached(this, R.id.tv_voicesend, TextView::class.java)

public val Activity.v_def: View
    get() = (this as ViewContainer).v_def

/**
 * A Fragment receiver must implement ViewContainer, otherwise the cast throws ClassCastException.
 */
public val Fragment.v_def: View
    get() = (this as ViewContainer).v_def

/**
 * Typed as plain View, so any widget kind under v_def matches the declared type.
 */
private inline val ViewContainer.v_def: View
    get() = findViewByIdCached(this, R.id.v_def, View::class.java)
