/*
 * Extension properties that give a View typed access to the child views of the
 * fragment_login_bindsetnick layout, one property per id. Each getter passes the receiver as the
 * first argument, an id from the login module's R class and the expected Class to
 * ViewExtensions.findViewByIdCached, and returns its result. The properties hold no state of their
 * own, so a value read twice comes from two calls.
 */
package kotlinx.android.synthetic.main.fragment_login_bindsetnick.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

/**
 * Each property looks the view up by id under the receiver View through ViewExtensions.findViewByIdCached, and every read
 * repeats that call. The class passed in must match the element's class in the layout, since the
 * property's declared type depends on it.
 */
@Suppress("UsePropertyAccessSyntax")

public val View.act_bindnick_inputnick: ClearEditText
    get() = ViewExtensions.findViewByIdCached(this, R.id.act_bindnick_inputnick, ClearEditText::class.java)

/**
 * The Class argument is the custom LoginLoadingLayout, so the result comes back with that type and
 * callers need no cast.
 */
public val View.fl_bindnick_loading: LoginLoadingLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.fl_bindnick_loading, LoginLoadingLayout::class.java)

public val View.iv_bindnick_nick: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_bindnick_nick, ImageView::class.java)

/**
 * This container is declared a RelativeLayout, while rl_bindvcode_inputvcode in the bindvcode
 * files is a LinearLayout. Each property must follow its own layout element.
 */
public val View.rl_bindnick_inputvcode: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_bindnick_inputvcode, RelativeLayout::class.java)

public val View.tv_bindnick_finish: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bindnick_finish, TextView::class.java)

public val View.tv_bindnick_showp: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_bindnick_showp, TextView::class.java)

/**
 * The four repetition-hint TextViews have separate ids, and each property reads one of them. Since
 * R.id is generated from the resources, removing or renaming one of these ids breaks only the
 * matching getter, and it does so at compile time.
 */
public val View.tv_login_repetition_hint: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_login_repetition_hint, TextView::class.java)

public val View.tv_login_repetition_hint1: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_login_repetition_hint1, TextView::class.java)

public val View.tv_login_repetition_hint2: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_login_repetition_hint2, TextView::class.java)

public val View.tv_login_repetition_hint3: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_login_repetition_hint3, TextView::class.java)
