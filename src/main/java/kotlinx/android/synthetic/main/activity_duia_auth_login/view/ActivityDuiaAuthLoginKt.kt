package kotlinx.android.synthetic.main.activity_duia_auth_login.view

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.cytavel.kace.ViewExtensions

/**
 * Unlike the Activity form, no ViewContainer cast happens here; any View can be the receiver, and lookup is
 * through ViewExtensions.findViewByIdCached instead of the cached call.
 */
public val View.sdv_pic: SimpleDraweeView
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.sdv_pic, SimpleDraweeView::class.java)

public val View.tv_auth_login: TextView
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login, TextView::class.java)

public val View.tv_auth_login_cancel: TextView
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_auth_login_cancel, TextView::class.java)

/**
 * The name tv_name is also declared in the Activity form, so which one applies depends on which
 * package is imported.
 */
public val View.tv_name: TextView
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_name, TextView::class.java)
