/*
 * Exposes eight views as read-only extension properties on Activity and Fragment, each typed to
 * the widget class it expects. Every public getter casts its receiver to AndroidExtensions and
 * forwards to a private inline property of the same name. That property hands the receiver, an id
 * from the login module's R and the expected class to findViewByIdCached. None of these properties
 * stores a value, so each read repeats that call.
 */
package kotlinx.android.synthetic.main.activity_certification_result

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.AndroidExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.TitleView

/**
 * The cast is a precondition: an Activity that does not implement AndroidExtensions makes this
 * getter throw ClassCastException. The cast also makes the static receiver type AndroidExtensions.
 * That routes the name to the private property below rather than back to this Activity property,
 * which would recurse without end.
 */
public val Activity.iv_face_result_icon: ImageView
    get() = (this as AndroidExtensions).iv_face_result_icon

/**
 * Same delegation for a Fragment. A Fragment subclass that does not implement AndroidExtensions
 * fails the cast in the same way.
 */
public val Fragment.iv_face_result_icon: ImageView
    get() = (this as AndroidExtensions).iv_face_result_icon

/**
 * Because this property is private, it is reachable only through the two public getters above.
 * Because it is inline, its findViewByIdCached call is placed at their call sites.
 */
private inline val AndroidExtensions.iv_face_result_icon: ImageView
    get() = findViewByIdCached(this, R.id.iv_face_result_icon, ImageView::class.java)

public val Activity.logout_result_title: TitleView
    get() = (this as AndroidExtensions).logout_result_title

public val Fragment.logout_result_title: TitleView
    get() = (this as AndroidExtensions).logout_result_title

private inline val AndroidExtensions.logout_result_title: TitleView
    get() = findViewByIdCached(this, R.id.logout_result_title, TitleView::class.java)

public val Activity.state_layout: ProgressFrameLayout
    get() = (this as AndroidExtensions).state_layout

public val Fragment.state_layout: ProgressFrameLayout
    get() = (this as AndroidExtensions).state_layout

private inline val AndroidExtensions.state_layout: ProgressFrameLayout
    get() = findViewByIdCached(this, R.id.state_layout, ProgressFrameLayout::class.java)

/**
 * Typed as plain View and looked up with View::class.java, so callers get no widget-specific API
 * from it.
 */
public val Activity.title_line: View
    get() = (this as AndroidExtensions).title_line

public val Fragment.title_line: View
    get() = (this as AndroidExtensions).title_line

private inline val AndroidExtensions.title_line: View
    get() = findViewByIdCached(this, R.id.title_line, View::class.java)

public val Activity.tv_confirm_login: TextView
    get() = (this as AndroidExtensions).tv_confirm_login

public val Fragment.tv_confirm_login: TextView
    get() = (this as AndroidExtensions).tv_confirm_login

private inline val AndroidExtensions.tv_confirm_login: TextView
    get() = findViewByIdCached(this, R.id.tv_confirm_login, TextView::class.java)

public val Activity.tv_face_check_title: TextView
    get() = (this as AndroidExtensions).tv_face_check_title

public val Fragment.tv_face_check_title: TextView
    get() = (this as AndroidExtensions).tv_face_check_title

private inline val AndroidExtensions.tv_face_check_title: TextView
    get() = findViewByIdCached(this, R.id.tv_face_check_title, TextView::class.java)

public val Activity.tv_face_content: TextView
    get() = (this as AndroidExtensions).tv_face_content

public val Fragment.tv_face_content: TextView
    get() = (this as AndroidExtensions).tv_face_content

private inline val AndroidExtensions.tv_face_content: TextView
    get() = findViewByIdCached(this, R.id.tv_face_content, TextView::class.java)

public val Activity.tv_over_login: TextView
    get() = (this as AndroidExtensions).tv_over_login

public val Fragment.tv_over_login: TextView
    get() = (this as AndroidExtensions).tv_over_login

private inline val AndroidExtensions.tv_over_login: TextView
    get() = findViewByIdCached(this, R.id.tv_over_login, TextView::class.java)
