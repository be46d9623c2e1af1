@file:JvmName("ActivityLoginVerifyCodeKt")

package kotlinx.android.synthetic.main.activity_login_verify_code

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.a_2

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.core.view.TitleView
import duia.duiaapp.login.ui.userlogin.view.AutoCompleteLoginView

/**
 * Each field gets a pair of public getters, one for Activity and one for Fragment. Both go through
 * one private a_2 property, so the id and type are written in a single place.
 */
public fun Activity.getAct_verifyvcode_inputvcode():
    AutoCompleteLoginView = (this as a_2).act_verifyvcode_inputvcode

public fun Fragment.getAct_verifyvcode_inputvcode(): AutoCompleteLoginView =
    (this as a_2).act_verifyvcode_inputvcode

private val a_2.act_verifyvcode_inputvcode: AutoCompleteLoginView
    get() = findViewByIdCached(this, R.id.act_verifyvcode_inputvcode, AutoCompleteLoginView::class.java)

public fun Activity.getFl_verifyvcode_loading(): LoginLoadingLayout =
    (this as a_2).fl_verifyvcode_loading

public fun Fragment.getFl_verifyvcode_loading(): LoginLoadingLayout =
    (this as a_2).fl_verifyvcode_loading

private val a_2.fl_verifyvcode_loading: LoginLoadingLayout
    get() = findViewByIdCached(this, R.id.fl_verifyvcode_loading, LoginLoadingLayout::class.java)

/**
 * The iv_ prefix notwithstanding, this is looked up as a TextView. Casting it to ImageView would
 * be a type mismatch.
 */
public fun Activity.getIv_verifyvcode_title(): TextView =
    (this as a_2).iv_verifyvcode_title

public fun Fragment.getIv_verifyvcode_title(): TextView =
    (this as a_2).iv_verifyvcode_title

private val a_2.iv_verifyvcode_title: TextView
    get() = findViewByIdCached(this, R.id.iv_verifyvcode_title, TextView::class.java)

public fun Activity.getIv_verifyvcode_vcode(): ImageView =
    (this as a_2).iv_verifyvcode_vcode

public fun Fragment.getIv_verifyvcode_vcode(): ImageView =
    (this as a_2).iv_verifyvcode_vcode

private val a_2.iv_verifyvcode_vcode: ImageView
    get() = findViewByIdCached(this, R.id.iv_verifyvcode_vcode, ImageView::class.java)

/**
 * The rl_ prefix notwithstanding, the declared type is LinearLayout, and the layout must match
 * that.
 */
public fun Activity.getRl_verifyvcode_inputvcode(): LinearLayout =
    (this as a_2).rl_verifyvcode_inputvcode

public fun Fragment.getRl_verifyvcode_inputvcode(): LinearLayout =
    (this as a_2).rl_verifyvcode_inputvcode

private val a_2.rl_verifyvcode_inputvcode: LinearLayout
    get() = findViewByIdCached(this, R.id.rl_verifyvcode_inputvcode, LinearLayout::class.java)

/**
 * The same R.id.titleview is exposed here and in the register file. Both packages resolve it
 * against whichever layout the host inflated.
 */
public fun Activity.getTitleview(): TitleView = (this as a_2).titleview

public fun Fragment.getTitleview(): TitleView = (this as a_2).titleview

private val a_2.titleview: TitleView get() = findViewByIdCached(this, R.id.titleview, TitleView::class.java)

public fun Activity.getTv_verifyvcode_next(): TextView =
    (this as a_2).tv_verifyvcode_next

public fun Fragment.getTv_verifyvcode_next(): TextView =
    (this as a_2).tv_verifyvcode_next

private val a_2.tv_verifyvcode_next: TextView
    get() = findViewByIdCached(this, R.id.tv_verifyvcode_next, TextView::class.java)

public fun Activity.getTv_verifyvcode_showp(): TextView =
    (this as a_2).tv_verifyvcode_showp

public fun Fragment.getTv_verifyvcode_showp(): TextView =
    (this as a_2).tv_verifyvcode_showp

private val a_2.tv_verifyvcode_showp: TextView
    get() = findViewByIdCached(this, R.id.tv_verifyvcode_showp, TextView::class.java)

/**
 * The cast to a_2 throws when the receiver does not implement it. Callers need a host that does,
 * even for this single TextView.
 */
public fun Activity.getTv_verifyvcode_vcodeobtain(): TextView =
    (this as a_2).tv_verifyvcode_vcodeobtain

public fun Fragment.getTv_verifyvcode_vcodeobtain(): TextView =
    (this as a_2).tv_verifyvcode_vcodeobtain

private val a_2.tv_verifyvcode_vcodeobtain: TextView
    get() = findViewByIdCached(this, R.id.tv_verifyvcode_vcodeobtain, TextView::class.java)
