/*
 * Offers the same lookups as the Activity and Fragment form of this layout, but as extensions on
 * View. These call ViewExtensions.findViewByIdCached directly with the receiver, an R.id constant
 * and the widget class. Names, ids and types match the ViewContainer form, so both give the same
 * widget type for a given id.
 */
package kotlinx.android.synthetic.main.fragment_login_registersetpw.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

/**
 * This View form needs no ViewContainer cast and works on any view that holds the layout, such as a view
 * inflated outside an Activity or Fragment.
 */
public val View.fl_registersetpw_loading: LoginLoadingLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_registersetpw_loading, LoginLoadingLayout::class.java)

public val View.act_registersetpw_inputpw: ClearEditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.act_registersetpw_inputpw, ClearEditText::class.java)

public val View.rl_registersetpw_inputvcode: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_registersetpw_inputvcode, RelativeLayout::class.java)

/**
 * Same id and TextView type as the ViewContainer version, so code moved between the two forms
 * keeps its types.
 */
public val View.iv_bindphone_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_bindphone_title, TextView::class.java)

public val View.tv_registersetpw_next: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_registersetpw_next, TextView::class.java)

public val View.tv_registersetpw_filterhint: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_registersetpw_filterhint, TextView::class.java)

public val View.iv_registersetpw_pw: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_registersetpw_pw, ImageView::class.java)

/**
 * The receiver is passed as-is, so which views can be found depends on the view this is called on.
 */
public val View.tv_registersetpw_showp: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_registersetpw_showp, TextView::class.java)
