/*
 * Offers the same fragment_login_registerphone ids as extension properties on any View, each
 * delegating to ViewExtensions.findViewByIdCached. Each call passes the receiver View, the R.id
 * constant and the Class matching the property type. The receiver chosen, such as an inflated
 * root, is what the lookup is given to search, rather than an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.fragment_login_registerphone.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

/**
 * View-scoped lookup through ViewExtensions.findViewByIdCached, used when only an inflated View is at hand rather than a ViewContainer
 * owner; it needs no cast of the receiver.
 */
public val View.act_register_inputphone: ClearEditText
  get() = ViewExtensions.findViewByIdCached(this, R.id.act_register_inputphone, ClearEditText::class.java)

/**
 * The Class argument must match the declared type, since the call's result is returned as
 * LoginLoadingLayout without a cast here.
 */
public val View.fl_register_vcode_loading: LoginLoadingLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.fl_register_vcode_loading,
      LoginLoadingLayout::class.java)

public val View.iv_register_registerphone: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_register_registerphone, ImageView::class.java)

public val View.iv_xyguide: ImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_xyguide, ImageView::class.java)

public val View.rl_content: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

public val View.tv_2: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_2, TextView::class.java)

public val View.tv_register_vcodeobtain: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_register_vcodeobtain, TextView::class.java)

public val View.tv_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * The View this is read on is the one passed to the lookup, so reading v_1 on a different root
 * hands a different hierarchy to findViewByIdCached.
 */
public val View.v_1: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.v_1, View::class.java)
