/*
 * Gives Activity and Fragment receivers typed access to the views of one layout. Each public
 * getter casts its receiver to ViewContainer and reads a private extension on ViewContainer. That
 * private inline getter calls findViewByIdCached with the container, an R.id constant and the
 * widget class. Control flows one way, from receiver to cast to lookup, and the file holds no
 * state. The cast is not checked at compile time, so the receiver's type is tested only when a
 * property is read.
 */
package kotlinx.android.synthetic.main.fragment_login_registersetpw

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

/**
 * Every Activity and Fragment accessor casts its receiver to ViewContainer, so calling one on a class that
 * is not a ViewContainer throws ClassCastException at the first access.
 */
public val Activity.fl_registersetpw_loading: LoginLoadingLayout
get() {
  // The cast runs on every read, not once. Nothing here checks whether the view tree exists yet
  // before the lookup is made.
  return (this as ViewContainer).fl_registersetpw_loading
}

/**
 * The Fragment and Activity versions share the same private ViewContainer getter below, so both read the
 * same lookup for a given id.
 */
public val Fragment.fl_registersetpw_loading: LoginLoadingLayout
get() {
  // The fragment subclass itself, not its host Activity, must implement ViewContainer for this
  // cast to pass.
  return (this as ViewContainer).fl_registersetpw_loading
}

public val Activity.act_registersetpw_inputpw: ClearEditText
get() {
  return (this as ViewContainer).act_registersetpw_inputpw
}

/**
 * The receiver is the AndroidX Fragment, so a fragment from the framework android.app package gets
 * no accessor here.
 */
public val Fragment.act_registersetpw_inputpw: ClearEditText
get() {
  return (this as ViewContainer).act_registersetpw_inputpw
}

public val Activity.rl_registersetpw_inputvcode: RelativeLayout
get() {
  return (this as ViewContainer).rl_registersetpw_inputvcode
}

public val Fragment.rl_registersetpw_inputvcode: RelativeLayout
get() {
  return (this as ViewContainer).rl_registersetpw_inputvcode
}

/**
 * The declared type and the class passed in the matching private getter are both TextView, and the
 * two must stay in step.
 */
public val Activity.iv_bindphone_title: TextView
get() {
  return (this as ViewContainer).iv_bindphone_title
}

public val Fragment.iv_bindphone_title: TextView
get() {
  return (this as ViewContainer).iv_bindphone_title
}

public val Activity.tv_registersetpw_next: TextView
get() {
  return (this as ViewContainer).tv_registersetpw_next
}

public val Fragment.tv_registersetpw_next: TextView
get() {
  return (this as ViewContainer).tv_registersetpw_next
}

public val Activity.tv_registersetpw_filterhint: TextView
get() {
  return (this as ViewContainer).tv_registersetpw_filterhint
}

public val Fragment.tv_registersetpw_filterhint: TextView
get() {
  return (this as ViewContainer).tv_registersetpw_filterhint
}

public val Activity.iv_registersetpw_pw: ImageView
get() {
  return (this as ViewContainer).iv_registersetpw_pw
}

public val Fragment.iv_registersetpw_pw: ImageView
get() {
  return (this as ViewContainer).iv_registersetpw_pw
}

public val Activity.tv_registersetpw_showp: TextView
get() {
  return (this as ViewContainer).tv_registersetpw_showp
}

public val Fragment.tv_registersetpw_showp: TextView
get() {
  return (this as ViewContainer).tv_registersetpw_showp
}

/**
 * Being private and inline, the body is copied into each public getter and cannot be reached from
 * other files. The public properties resolve to it because after the cast the receiver is a
 * ViewContainer.
 */
private inline val ViewContainer.fl_registersetpw_loading: LoginLoadingLayout
  get() = findViewByIdCached(this, R.id.fl_registersetpw_loading, LoginLoadingLayout::class.java)

/**
 * The container is the first argument, so the lookup is made against the same object the public
 * getter was called on.
 */
private inline val ViewContainer.act_registersetpw_inputpw: ClearEditText
  get() = findViewByIdCached(this, R.id.act_registersetpw_inputpw, ClearEditText::class.java)

private inline val ViewContainer.rl_registersetpw_inputvcode: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_registersetpw_inputvcode, RelativeLayout::class.java)

private inline val ViewContainer.iv_bindphone_title: TextView
  get() = findViewByIdCached(this, R.id.iv_bindphone_title, TextView::class.java)

private inline val ViewContainer.tv_registersetpw_next: TextView
  get() = findViewByIdCached(this, R.id.tv_registersetpw_next, TextView::class.java)

private inline val ViewContainer.tv_registersetpw_filterhint: TextView
  get() = findViewByIdCached(this, R.id.tv_registersetpw_filterhint, TextView::class.java)

private inline val ViewContainer.iv_registersetpw_pw: ImageView
  get() = findViewByIdCached(this, R.id.iv_registersetpw_pw, ImageView::class.java)

/**
 * Each private getter pairs one id with one widget class. Adding a view means adding one of these
 * plus its Activity and Fragment forwarders.
 */
private inline val ViewContainer.tv_registersetpw_showp: TextView
  get() = findViewByIdCached(this, R.id.tv_registersetpw_showp, TextView::class.java)
