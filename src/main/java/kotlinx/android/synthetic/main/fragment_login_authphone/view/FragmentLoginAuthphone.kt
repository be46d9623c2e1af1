/*
 * Declares read-only extension properties on View. Each one hands the receiver, one R.id and the
 * expected widget class to ViewExtensions.findViewByIdCached, and returns the result under that
 * type. Nothing is stored here, so every read repeats the call, and whatever reuse happens lives
 * in ViewExtensions. The receiver is whatever View the caller reads the property on, so each
 * lookup starts from that view rather than from an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.fragment_login_authphone.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

val View.act_auth_inputphone: ClearEditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.act_auth_inputphone, ClearEditText::class.java)

val View.act_auth_nick: ClearEditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.act_auth_nick, ClearEditText::class.java)

val View.fl_auth_loading: LoginLoadingLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_auth_loading, LoginLoadingLayout::class.java)

val View.iv_auth_bindphone: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_auth_bindphone, ImageView::class.java)

val View.iv_auth_nick: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_auth_nick, ImageView::class.java)

/**
 * Typed as TextView, which matches the Activity and Fragment forms for the same id in the
 * authsetpw package.
 */
val View.iv_bindphone_title: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_bindphone_title, TextView::class.java)

val View.iv_xyguide: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_xyguide, ImageView::class.java)

val View.line_auth_nick: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.line_auth_nick, View::class.java)

val View.rl_auth_nick: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_auth_nick, RelativeLayout::class.java)

val View.rl_content: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

val View.tv_auth_nick_name1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_auth_nick_name1, TextView::class.java)

val View.tv_auth_nick_name2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_auth_nick_name2, TextView::class.java)

val View.tv_auth_nick_name3: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_auth_nick_name3, TextView::class.java)

val View.tv_auth_repeat_hind: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_auth_repeat_hind, TextView::class.java)

val View.tv_auth_vcodeobtain: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_auth_vcodeobtain, TextView::class.java)

/**
 * Exposed only as plain View, so callers that need a subclass must cast. The authsetpw package has
 * a v_1 of the same name on Activity and Fragment, and the two do not clash because their receiver
 * types and packages differ.
 */
val View.v_1: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_1, View::class.java)
