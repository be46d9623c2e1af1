package kotlinx.android.synthetic.main.dialog_login_new_sendcode

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cytavel.kace.a_2

import duia.duiaapp.login.R

/**
 * R comes from duia.duiaapp.login, not the living sdk, so these ids belong to the login module.
 */
public val Activity.cl_send_layout: ConstraintLayout
    get() = (this as a_2).cl_send_layout

public val Fragment.cl_send_layout: ConstraintLayout
    get() = (this as a_2).cl_send_layout

/**
 * The ConstraintLayout class token must match the layout tag, or the typed lookup cannot return
 * this type.
 */
private inline val a_2.cl_send_layout: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_send_layout,
        ConstraintLayout::class.java)

public val Activity.tv_content: TextView
    get() = (this as a_2).tv_content

public val Fragment.tv_content: TextView
    get() = (this as a_2).tv_content

private inline val a_2.tv_content: TextView
    get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.tv_msgsend: TextView
    get() = (this as a_2).tv_msgsend

public val Fragment.tv_msgsend: TextView
    get() = (this as a_2).tv_msgsend

private inline val a_2.tv_msgsend: TextView
    get() = findViewByIdCached(this, R.id.tv_msgsend, TextView::class.java)

public val Activity.tv_voicesend: TextView
    get() = (this as a_2).tv_voicesend

public val Fragment.tv_voicesend: TextView
    get() = (this as a_2).tv_voicesend

private inline val a_2.tv_voicesend: TextView
    get() = findViewByIdCached(this, R.id.tv_voicesend, TextView::class.java)

/**
 * v_def is typed as plain View, so only base View members are available to callers.
 */
public val Activity.v_def: View
    get() = (this as a_2).v_def

/**
 * A Fragment receiver must implement a_2, otherwise the cast throws ClassCastException.
 */
public val Fragment.v_def: View
    get() = (this as a_2).v_def

private inline val a_2.v_def: View
    get() = findViewByIdCached(this, R.id.v_def, View::class.java)
