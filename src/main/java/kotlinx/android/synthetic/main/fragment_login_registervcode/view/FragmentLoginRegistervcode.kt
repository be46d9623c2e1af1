package kotlinx.android.synthetic.main.fragment_login_registervcode.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cytavel.kace.c_2
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.AutoCompleteLoginView

/**
 * Views are resolved relative to the receiver View through c_2.a, not through a_2, so these work
 * on any inflated view, for example a list item or dialog content.
 */
val View.act_vcodelogin_inputvcode: AutoCompleteLoginView
  get() = c_2.a(this, R.id.act_vcodelogin_inputvcode, AutoCompleteLoginView::class.java)

/**
 * Each property passes the expected class, so a layout change that swaps the view type must be
 * mirrored here.
 */
val View.fl_registercode_loading: LoginLoadingLayout
  get() = c_2.a(this, R.id.fl_registercode_loading, LoginLoadingLayout::class.java)

val View.iv_registervcode_vcode: ImageView
  get() = c_2.a(this, R.id.iv_registervcode_vcode, ImageView::class.java)

val View.rl_registervcode_inputvcode: LinearLayout
  get() = c_2.a(this, R.id.rl_registervcode_inputvcode, LinearLayout::class.java)

/**
 * Only descendants of the receiver are searched, so calling this on a view outside the inflated
 * fragment layout does not find the view.
 */
val View.tv_registervcode_next: TextView
  get() = c_2.a(this, R.id.tv_registervcode_next, TextView::class.java)

val View.tv_registervcode_showp: TextView
  get() = c_2.a(this, R.id.tv_registervcode_showp, TextView::class.java)

val View.tv_vcodelogin_vcodeobtain: TextView
  get() = c_2.a(this, R.id.tv_vcodelogin_vcodeobtain, TextView::class.java)
