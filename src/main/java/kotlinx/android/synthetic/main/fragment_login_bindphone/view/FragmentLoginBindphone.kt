/*
 * Offers the same six views as the Activity and Fragment accessors, but as extension properties on
 * View. Each getter passes its receiver, an id from duia.duiaapp.login.R and the expected class to
 * ViewExtensions.findViewByIdCached. A caller gets these or the host-based forms depending on
 * which of the two packages it imports.
 */
package kotlinx.android.synthetic.main.fragment_login_bindphone.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

/**
 * This lookup starts from the given View, so it works on any inflated subtree and needs no ViewContainer
 * host.
 */
public inline val View.act_bindphone_inputphone: ClearEditText
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.act_bindphone_inputphone,
      ClearEditText::class.java)

public inline val View.fl_bindphone_loading: LoginLoadingLayout
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.fl_bindphone_loading,
      LoginLoadingLayout::class.java)

public inline val View.iv_bindphone_bindphone: ImageView
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.iv_bindphone_bindphone,
      ImageView::class.java)

/**
 * The authsetpw view package has an identical View extension with this name, so star-importing
 * both packages makes this call ambiguous.
 */
public inline val View.iv_bindphone_title: TextView
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.iv_bindphone_title, TextView::class.java)

public inline val View.iv_bindphone_w: TextView
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.iv_bindphone_w, TextView::class.java)

public inline val View.tv_bindphone_vcodeobtain: TextView
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_bindphone_vcodeobtain,
      TextView::class.java)
