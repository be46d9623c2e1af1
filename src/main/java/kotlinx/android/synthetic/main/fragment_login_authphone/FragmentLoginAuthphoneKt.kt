/*
 * Gives Activity and Fragment code typed access to the widgets of the authphone login fragment
 * layout through extension properties. Each widget gets three getters: the public Activity and
 * Fragment ones cast their receiver to ViewContainer and call a private ViewContainer getter,
 * which passes the layout id and the expected widget class to findViewByIdCached. Extension
 * properties keep no backing field, so nothing is stored here and every read of a property repeats
 * that call. Code that touches one widget many times in a row can hold it in a local.
 */
package kotlinx.android.synthetic.main.fragment_login_authphone

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

/**
 * The Activity and Fragment getters both cast the receiver to ViewContainer. A receiver that is not a ViewContainer
 * throws ClassCastException before any view lookup happens.
 */
public val Activity.act_auth_inputphone: ClearEditText
    get() = (this as ViewContainer).act_auth_inputphone

/**
 * Every public getter in this file goes through one private ViewContainer lookup like this. A changed id or
 * widget class therefore only needs editing in that one place.
 */
private val ViewContainer.act_auth_inputphone: ClearEditText
    get() = findViewByIdCached(this, R.id.act_auth_inputphone, ClearEditText::class.java)

/**
 * For a Fragment, the lookup depends on the ViewContainer receiver, so the Fragment must implement ViewContainer when
 * this property is read.
 */
public val Fragment.act_auth_inputphone: ClearEditText
    get() = (this as ViewContainer).act_auth_inputphone

/**
 * The nickname input shares the ClearEditText type with the phone input, so both are handled
 * through the same widget API.
 */
public val Activity.act_auth_nick: ClearEditText
    get() = (this as ViewContainer).act_auth_nick

/**
 * Passing ClearEditText::class.java asks the lookup for that type; if the layout swaps the widget
 * class, this literal and the declared type change together.
 */
private val ViewContainer.act_auth_nick: ClearEditText
    get() = findViewByIdCached(this, R.id.act_auth_nick, ClearEditText::class.java)

public val Fragment.act_auth_nick: ClearEditText
    get() = (this as ViewContainer).act_auth_nick

/**
 * Typed as LoginLoadingLayout rather than View, so callers reach that class's own members without
 * casting.
 */
public val Activity.fl_auth_loading: LoginLoadingLayout
    get() = (this as ViewContainer).fl_auth_loading

private val ViewContainer.fl_auth_loading: LoginLoadingLayout
    get() = findViewByIdCached(this, R.id.fl_auth_loading, LoginLoadingLayout::class.java)

public val Fragment.fl_auth_loading: LoginLoadingLayout
    get() = (this as ViewContainer).fl_auth_loading

/**
 * The bind-phone image is read as an ImageView, giving image setters directly on the result.
 */
public val Activity.iv_auth_bindphone: ImageView
    get() = (this as ViewContainer).iv_auth_bindphone

private val ViewContainer.iv_auth_bindphone: ImageView
    get() = findViewByIdCached(this, R.id.iv_auth_bindphone, ImageView::class.java)

public val Fragment.iv_auth_bindphone: ImageView
    get() = (this as ViewContainer).iv_auth_bindphone

public val Activity.iv_auth_nick: ImageView
    get() = (this as ViewContainer).iv_auth_nick

private val ViewContainer.iv_auth_nick: ImageView
    get() = findViewByIdCached(this, R.id.iv_auth_nick, ImageView::class.java)

public val Fragment.iv_auth_nick: ImageView
    get() = (this as ViewContainer).iv_auth_nick

/**
 * Despite the iv prefix, this id is requested and typed as a TextView, so text calls apply rather
 * than image ones.
 */
public val Activity.iv_bindphone_title: TextView
    get() = (this as ViewContainer).iv_bindphone_title

private val ViewContainer.iv_bindphone_title: TextView
    get() = findViewByIdCached(this, R.id.iv_bindphone_title, TextView::class.java)

public val Fragment.iv_bindphone_title: TextView
    get() = (this as ViewContainer).iv_bindphone_title

public val Activity.iv_xyguide: ImageView
    get() = (this as ViewContainer).iv_xyguide

private val ViewContainer.iv_xyguide: ImageView
    get() = findViewByIdCached(this, R.id.iv_xyguide, ImageView::class.java)

public val Fragment.iv_xyguide: ImageView
    get() = (this as ViewContainer).iv_xyguide

/**
 * Typed only as View, so only the base View API, such as visibility, is reachable without a
 * further cast.
 */
public val Activity.line_auth_nick: View
    get() = (this as ViewContainer).line_auth_nick

private val ViewContainer.line_auth_nick: View
    get() = findViewByIdCached(this, R.id.line_auth_nick, View::class.java)

public val Fragment.line_auth_nick: View
    get() = (this as ViewContainer).line_auth_nick

/**
 * Both rl_ getters return RelativeLayout, so callers reach that container's API, for instance
 * adding children, without casting.
 */
public val Activity.rl_auth_nick: RelativeLayout
    get() = (this as ViewContainer).rl_auth_nick

private val ViewContainer.rl_auth_nick: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_auth_nick, RelativeLayout::class.java)

public val Fragment.rl_auth_nick: RelativeLayout
    get() = (this as ViewContainer).rl_auth_nick

public val Activity.rl_content: RelativeLayout
    get() = (this as ViewContainer).rl_content

private val ViewContainer.rl_content: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_content, RelativeLayout::class.java)

public val Fragment.rl_content: RelativeLayout
    get() = (this as ViewContainer).rl_content

/**
 * The three nickname text views have separate ids and getter trios; each is looked up on its own,
 * so a fourth needs a new trio of getters.
 */
public val Activity.tv_auth_nick_name1: TextView
    get() = (this as ViewContainer).tv_auth_nick_name1

private val ViewContainer.tv_auth_nick_name1: TextView
    get() = findViewByIdCached(this, R.id.tv_auth_nick_name1, TextView::class.java)

public val Fragment.tv_auth_nick_name1: TextView
    get() = (this as ViewContainer).tv_auth_nick_name1

public val Activity.tv_auth_nick_name2: TextView
    get() = (this as ViewContainer).tv_auth_nick_name2

private val ViewContainer.tv_auth_nick_name2: TextView
    get() = findViewByIdCached(this, R.id.tv_auth_nick_name2, TextView::class.java)

public val Fragment.tv_auth_nick_name2: TextView
    get() = (this as ViewContainer).tv_auth_nick_name2

public val Activity.tv_auth_nick_name3: TextView
    get() = (this as ViewContainer).tv_auth_nick_name3

private val ViewContainer.tv_auth_nick_name3: TextView
    get() = findViewByIdCached(this, R.id.tv_auth_nick_name3, TextView::class.java)

public val Fragment.tv_auth_nick_name3: TextView
    get() = (this as ViewContainer).tv_auth_nick_name3

/**
 * The getter reads R.id.tv_auth_repeat_hind exactly as spelled; renaming this property leaves that
 * id unchanged.
 */
public val Activity.tv_auth_repeat_hind: TextView
    get() = (this as ViewContainer).tv_auth_repeat_hind

private val ViewContainer.tv_auth_repeat_hind: TextView
    get() = findViewByIdCached(this, R.id.tv_auth_repeat_hind, TextView::class.java)

public val Fragment.tv_auth_repeat_hind: TextView
    get() = (this as ViewContainer).tv_auth_repeat_hind

/**
 * This is a TextView rather than a Button, so click handling goes through the base View listener
 * API.
 */
public val Activity.tv_auth_vcodeobtain: TextView
    get() = (this as ViewContainer).tv_auth_vcodeobtain

private val ViewContainer.tv_auth_vcodeobtain: TextView
    get() = findViewByIdCached(this, R.id.tv_auth_vcodeobtain, TextView::class.java)

public val Fragment.tv_auth_vcodeobtain: TextView
    get() = (this as ViewContainer).tv_auth_vcodeobtain

/**
 * The v_1 name mirrors the layout id as it stands, so renaming the property without renaming the
 * id leaves the lookup pointing at R.id.v_1.
 */
public val Activity.v_1: View
    get() = (this as ViewContainer).v_1

/**
 * This private getter is the only place that names R.id.v_1, and both public v_1 getters route
 * through it.
 */
private val ViewContainer.v_1: View
    get() = findViewByIdCached(this, R.id.v_1, View::class.java)

/**
 * The Fragment form takes the same route as the Activity getter above, so both return whatever the
 * ViewContainer lookup yields for v_1.
 */
public val Fragment.v_1: View
    get() = (this as ViewContainer).v_1
