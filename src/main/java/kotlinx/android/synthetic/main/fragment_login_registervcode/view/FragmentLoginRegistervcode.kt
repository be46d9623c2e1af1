/*
 * Repeats the seven properties of the sibling package as View extensions, so the same R.id views
 * can be read starting from any View. Each getter has no backing field and hands the receiver, the
 * id and the class of the declared type to ViewExtensions.findViewByIdCached on every read. No
 * receiver cast is involved.
 */
package kotlinx.android.synthetic.main.fragment_login_registervcode.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.AutoCompleteLoginView

/**
 * Views are resolved relative to the receiver View through ViewExtensions.findViewByIdCached, not through ViewContainer, so these work
 * on any inflated view, for example a list item or dialog content.
 */
val View.act_vcodelogin_inputvcode: AutoCompleteLoginView
  get() = ViewExtensions.findViewByIdCached(this, R.id.act_vcodelogin_inputvcode, AutoCompleteLoginView::class.java)

/**
 * Returned as LoginLoadingLayout from the login core view package, matching the class argument
 * passed.
 */
val View.fl_registercode_loading: LoginLoadingLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.fl_registercode_loading, LoginLoadingLayout::class.java)

val View.iv_registervcode_vcode: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_registervcode_vcode, ImageView::class.java)

val View.rl_registervcode_inputvcode: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_registervcode_inputvcode, LinearLayout::class.java)

val View.tv_registervcode_next: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_registervcode_next, TextView::class.java)

val View.tv_registervcode_showp: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_registervcode_showp, TextView::class.java)

val View.tv_vcodelogin_vcodeobtain: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_vcodelogin_vcodeobtain, TextView::class.java)
