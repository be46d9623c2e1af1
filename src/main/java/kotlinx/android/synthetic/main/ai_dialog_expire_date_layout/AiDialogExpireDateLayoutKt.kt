/*
 * Makes the views of one dialog layout readable as properties of an Activity or Fragment. Each
 * public getter casts the host to ViewContainer, which throws ClassCastException for other hosts,
 * then delegates to a private ViewContainer extension with the same name. Only that private getter
 * calls findViewByIdCached, passing the container, an R.id constant and the wanted class. The ids
 * come in numbered pairs (ll_expire, tv_expire and view_dot, each with 1 and 2), and both members
 * of a pair are read the same way.
 */
@file:JvmName("AiDialogExpireDateLayoutKt")

package kotlinx.android.synthetic.main.ai_dialog_expire_date_layout

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.ai_class.view.AlignTextView
import com.cytavel.kace.ViewContainer

public val Activity.ll_expire_1: LinearLayout
    get() = (this as ViewContainer).ll_expire_1

/**
 * The Fragment form needs the Fragment itself to implement ViewContainer, or the cast throws.
 */
public val Fragment.ll_expire_1: LinearLayout
    get() = (this as ViewContainer).ll_expire_1

private val ViewContainer.ll_expire_1: LinearLayout
    get() = this.findViewByIdCached(this, R.id.ll_expire_1, LinearLayout::class.java)

public val Activity.ll_expire_2: LinearLayout
    get() = (this as ViewContainer).ll_expire_2

public val Fragment.ll_expire_2: LinearLayout
    get() = (this as ViewContainer).ll_expire_2

private val ViewContainer.ll_expire_2: LinearLayout
    get() = this.findViewByIdCached(this, R.id.ll_expire_2, LinearLayout::class.java)

/**
 * tv_class_name_no is requested as AlignTextView, a project type, so the lookup class and the
 * declared type both name it.
 */
public val Activity.tv_class_name_no: AlignTextView
    get() = (this as ViewContainer).tv_class_name_no

public val Fragment.tv_class_name_no: AlignTextView
    get() = (this as ViewContainer).tv_class_name_no

private val ViewContainer.tv_class_name_no: AlignTextView
    get() = this.findViewByIdCached(this, R.id.tv_class_name_no, AlignTextView::class.java)

public val Activity.tv_expire_1: TextView
    get() = (this as ViewContainer).tv_expire_1

public val Fragment.tv_expire_1: TextView
    get() = (this as ViewContainer).tv_expire_1

private val ViewContainer.tv_expire_1: TextView
    get() = this.findViewByIdCached(this, R.id.tv_expire_1, TextView::class.java)

public val Activity.tv_expire_2: TextView
    get() = (this as ViewContainer).tv_expire_2

public val Fragment.tv_expire_2: TextView
    get() = (this as ViewContainer).tv_expire_2

private val ViewContainer.tv_expire_2: TextView
    get() = this.findViewByIdCached(this, R.id.tv_expire_2, TextView::class.java)

/**
 * tv_know is read like the others. Nothing here attaches a listener, so any click handling is left
 * to the caller.
 */
public val Activity.tv_know: TextView
    get() = (this as ViewContainer).tv_know

public val Fragment.tv_know: TextView
    get() = (this as ViewContainer).tv_know

private val ViewContainer.tv_know: TextView
    get() = this.findViewByIdCached(this, R.id.tv_know, TextView::class.java)

/**
 * The dot markers are plain Views. view_dot_1 and view_dot_2 differ only in their id.
 */
public val Activity.view_dot_1: View
    get() = (this as ViewContainer).view_dot_1

public val Fragment.view_dot_1: View
    get() = (this as ViewContainer).view_dot_1

private val ViewContainer.view_dot_1: View
    get() = this.findViewByIdCached(this, R.id.view_dot_1, View::class.java)

public val Activity.view_dot_2: View
    get() = (this as ViewContainer).view_dot_2

public val Fragment.view_dot_2: View
    get() = (this as ViewContainer).view_dot_2

private val ViewContainer.view_dot_2: View
    get() = this.findViewByIdCached(this, R.id.view_dot_2, View::class.java)
