/*
 * View-receiver counterparts of the bindvcode Activity and Fragment properties, with the same nine
 * ids and Class arguments. The receiver is any View, and each getter calls findViewByIdCached on
 * ViewExtensions directly, so no ViewContainer cast is involved and no ClassCastException can come
 * from the receiver.
 */
package kotlinx.android.synthetic.main.fragment_login_bindvcode.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.AutoCompleteLoginView

@Suppress("UsePropertyAccessSyntax")

public val View.act_bindvcode_inputvcode: AutoCompleteLoginView
    get() = ViewExtensions.findViewByIdCached(this, R.id.act_bindvcode_inputvcode, AutoCompleteLoginView::class.java)

/**
 * As in every getter here, the call is rerun on each read and nothing is stored. The receiver
 * passed in is the only thing the lookup is given besides the id and Class.
 */
public val View.fl_bindvcode_loading: LoginLoadingLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_bindvcode_loading, LoginLoadingLayout::class.java)

public val View.iv_bindvcode_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_bindvcode_title, TextView::class.java)

public val View.iv_bindvcode_vcode: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_bindvcode_vcode, ImageView::class.java)

public val View.rl_bindvcode_inputvcode: LinearLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_bindvcode_inputvcode, LinearLayout::class.java)

public val View.tv_bindvcode_next: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bindvcode_next, TextView::class.java)

public val View.tv_bindvcode_showp: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bindvcode_showp, TextView::class.java)

public val View.tv_bindvcode_vcodeobtain: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bindvcode_vcodeobtain, TextView::class.java)

/**
 * view3 keeps the same name and View type as its Activity and Fragment forms. Changing the Class
 * here alone would make the View form and those forms return different types for one id.
 */
public val View.view3: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view3, View::class.java)
