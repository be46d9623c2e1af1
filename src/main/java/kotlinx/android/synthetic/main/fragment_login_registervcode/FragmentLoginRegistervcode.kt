/*
 * Gives Fragment, Activity and ViewContainer receivers typed extension properties for seven R.id
 * views. No getter has a backing field, so every read calls findViewByIdCached again with the
 * receiver, the id and the class of the declared type. The Fragment and Activity forms cast to
 * ViewContainer first, so the host must implement it, while the private forms skip the cast.
 */
package kotlinx.android.synthetic.main.fragment_login_registervcode

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.AutoCompleteLoginView

/**
 * The receiver is cast to ViewContainer without a check, so calling this on a Fragment that does not
 * implement ViewContainer throws ClassCastException at the first access rather than at compile time.
 */
val Fragment.act_vcodelogin_inputvcode: AutoCompleteLoginView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_vcodelogin_inputvcode, AutoCompleteLoginView::class.java)

/**
 * Same unchecked cast as the Fragment variant: an Activity that does not implement ViewContainer fails with
 * ClassCastException when this property is read.
 */
val Activity.act_vcodelogin_inputvcode: AutoCompleteLoginView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.act_vcodelogin_inputvcode, AutoCompleteLoginView::class.java)

/**
 * Private overload for receivers already typed as ViewContainer, so no cast is needed; it is visible only
 * inside this file.
 */
private val ViewContainer.act_vcodelogin_inputvcode: AutoCompleteLoginView
  get() = findViewByIdCached(this, R.id.act_vcodelogin_inputvcode, AutoCompleteLoginView::class.java)

/**
 * LoginLoadingLayout comes from the login core view package, and its class literal is passed
 * alongside the id just as the framework types are.
 */
val Fragment.fl_registercode_loading: LoginLoadingLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_registercode_loading, LoginLoadingLayout::class.java)

/**
 * Nothing is stored, so both the ViewContainer cast and the lookup repeat on every read from an
 * Activity.
 */
val Activity.fl_registercode_loading: LoginLoadingLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_registercode_loading, LoginLoadingLayout::class.java)

/**
 * Takes a receiver that is already a ViewContainer and passes it straight through, so there is no
 * cast to fail.
 */
private val ViewContainer.fl_registercode_loading: LoginLoadingLayout
  get() = findViewByIdCached(this, R.id.fl_registercode_loading, LoginLoadingLayout::class.java)

val Fragment.iv_registervcode_vcode: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_registervcode_vcode, ImageView::class.java)

val Activity.iv_registervcode_vcode: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_registervcode_vcode, ImageView::class.java)

private val ViewContainer.iv_registervcode_vcode: ImageView
  get() = findViewByIdCached(this, R.id.iv_registervcode_vcode, ImageView::class.java)

/**
 * Declared and requested as LinearLayout. If the view with this id changes class, the type and the
 * class argument must both change in all three forms.
 */
val Fragment.rl_registervcode_inputvcode: LinearLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_registervcode_inputvcode, LinearLayout::class.java)

val Activity.rl_registervcode_inputvcode: LinearLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.rl_registervcode_inputvcode, LinearLayout::class.java)

private val ViewContainer.rl_registervcode_inputvcode: LinearLayout
  get() = findViewByIdCached(this, R.id.rl_registervcode_inputvcode, LinearLayout::class.java)

/**
 * One of three TextView properties here; each pairs a distinct R.id with TextView::class.java, so
 * they differ only in the id.
 */
val Fragment.tv_registervcode_next: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_registervcode_next, TextView::class.java)

val Activity.tv_registervcode_next: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_registervcode_next, TextView::class.java)

private val ViewContainer.tv_registervcode_next: TextView
  get() = findViewByIdCached(this, R.id.tv_registervcode_next, TextView::class.java)

val Fragment.tv_registervcode_showp: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_registervcode_showp, TextView::class.java)

/**
 * Activity form of the same TextView lookup, with the same requirement that the Activity implement
 * ViewContainer.
 */
val Activity.tv_registervcode_showp: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_registervcode_showp, TextView::class.java)

private val ViewContainer.tv_registervcode_showp: TextView
  get() = findViewByIdCached(this, R.id.tv_registervcode_showp, TextView::class.java)

/**
 * The same R.id name also has a View form in the view subpackage, which searches from any View
 * instead of from a host.
 */
val Fragment.tv_vcodelogin_vcodeobtain: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_vcodelogin_vcodeobtain, TextView::class.java)

val Activity.tv_vcodelogin_vcodeobtain: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_vcodelogin_vcodeobtain, TextView::class.java)

/**
 * Last of the seven file-private ViewContainer forms, and like the rest it needs no cast.
 */
private val ViewContainer.tv_vcodelogin_vcodeobtain: TextView
  get() = findViewByIdCached(this, R.id.tv_vcodelogin_vcodeobtain, TextView::class.java)
