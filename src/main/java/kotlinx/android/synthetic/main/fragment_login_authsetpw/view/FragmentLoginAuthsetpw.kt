/*
 * Exposes nine views of one layout as extension properties on View. Each getter hands its
 * receiver, an id from duia.duiaapp.login.R and the expected widget class to
 * ViewExtensions.findViewByIdCached, and returns whatever that call returns. The search starts
 * from the View it is called on, so no host interface or cast is involved.
 */
package kotlinx.android.synthetic.main.fragment_login_authsetpw.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

/**
 * Being inline, this getter's body is copied into each call site, so a change to the id or the
 * class only reaches callers once they are recompiled.
 */
public inline val View.act_registersetpw_inputpw: ClearEditText
  get() = ViewExtensions.findViewByIdCached(this,
      duia.duiaapp.login.R.id.act_registersetpw_inputpw,
      ClearEditText::class.java)

public inline val View.fl_registersetpw_loading: LoginLoadingLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.fl_registersetpw_loading,
      LoginLoadingLayout::class.java)

/**
 * The bindphone view package declares this same name on View, so importing both packages into one
 * file makes the call ambiguous, and one import must be dropped or aliased.
 */
public inline val View.iv_bindphone_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.iv_bindphone_title, TextView::class.java)

public inline val View.iv_registersetpw_pw: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.iv_registersetpw_pw,
      ImageView::class.java)

public inline val View.rl_registersetpw_inputvcode: RelativeLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.rl_registersetpw_inputvcode,
      RelativeLayout::class.java)

public inline val View.tv_registersetpw_filterhint: TextView
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_registersetpw_filterhint,
      TextView::class.java)

public inline val View.tv_registersetpw_next: TextView
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_registersetpw_next,
      TextView::class.java)

public inline val View.tv_registersetpw_showp: TextView
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_registersetpw_showp,
      TextView::class.java)

public inline val View.v_1: View
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.v_1, View::class.java)
