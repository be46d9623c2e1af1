/*
 * Gives typed access to the verify-code screen's views: each public getter casts its Activity or
 * Fragment receiver to ViewContainer and reads a private extension property, which asks
 * findViewByIdCached for the view by its R.id and expected class. Control always runs getter, then
 * cast, then private property, then findViewByIdCached. No state is kept here; any caching belongs
 * to findViewByIdCached. The JvmName annotation makes Java callers see these getters as static
 * methods of ActivityLoginVerifyCodeKt.
 */
@file:JvmName("ActivityLoginVerifyCodeKt")

package kotlinx.android.synthetic.main.activity_login_verify_code

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.core.view.TitleView
import duia.duiaapp.login.ui.userlogin.view.AutoCompleteLoginView

/**
 * Each field gets a pair of public getters, one for Activity and one for Fragment. Both go through
 * one private ViewContainer property, so the id and type are written in a single place.
 */
public fun Activity.getAct_verifyvcode_inputvcode():
    AutoCompleteLoginView = (this as ViewContainer).act_verifyvcode_inputvcode

public fun Fragment.getAct_verifyvcode_inputvcode(): AutoCompleteLoginView =
    (this as ViewContainer).act_verifyvcode_inputvcode

/**
 * The class argument sets the return type of findViewByIdCached, so changing this view's type
 * means changing it here and in both getters' return types together.
 */
private val ViewContainer.act_verifyvcode_inputvcode: AutoCompleteLoginView
    get() = findViewByIdCached(this, R.id.act_verifyvcode_inputvcode, AutoCompleteLoginView::class.java)

public fun Activity.getFl_verifyvcode_loading(): LoginLoadingLayout =
    (this as ViewContainer).fl_verifyvcode_loading

public fun Fragment.getFl_verifyvcode_loading(): LoginLoadingLayout =
    (this as ViewContainer).fl_verifyvcode_loading

private val ViewContainer.fl_verifyvcode_loading: LoginLoadingLayout
    get() = findViewByIdCached(this, R.id.fl_verifyvcode_loading, LoginLoadingLayout::class.java)

public fun Activity.getIv_verifyvcode_title(): TextView =
    (this as ViewContainer).iv_verifyvcode_title

public fun Fragment.getIv_verifyvcode_title(): TextView =
    (this as ViewContainer).iv_verifyvcode_title

/**
 * This id is requested as a TextView whatever its prefix suggests; the class passed here, not the
 * name, sets the type.
 */
private val ViewContainer.iv_verifyvcode_title: TextView
    get() = findViewByIdCached(this, R.id.iv_verifyvcode_title, TextView::class.java)

public fun Activity.getIv_verifyvcode_vcode(): ImageView =
    (this as ViewContainer).iv_verifyvcode_vcode

public fun Fragment.getIv_verifyvcode_vcode(): ImageView =
    (this as ViewContainer).iv_verifyvcode_vcode

private val ViewContainer.iv_verifyvcode_vcode: ImageView
    get() = findViewByIdCached(this, R.id.iv_verifyvcode_vcode, ImageView::class.java)

public fun Activity.getRl_verifyvcode_inputvcode(): LinearLayout =
    (this as ViewContainer).rl_verifyvcode_inputvcode

public fun Fragment.getRl_verifyvcode_inputvcode(): LinearLayout =
    (this as ViewContainer).rl_verifyvcode_inputvcode

/**
 * This id is requested as a LinearLayout; the class argument, not the prefix, sets the type.
 */
private val ViewContainer.rl_verifyvcode_inputvcode: LinearLayout
    get() = findViewByIdCached(this, R.id.rl_verifyvcode_inputvcode, LinearLayout::class.java)

/**
 * A getter with this same name also exists in the activity_login_register package, so the import
 * chosen decides which one a caller gets. Both look up R.id.titleview in their receiver.
 */
public fun Activity.getTitleview(): TitleView = (this as ViewContainer).titleview

public fun Fragment.getTitleview(): TitleView = (this as ViewContainer).titleview

private val ViewContainer.titleview: TitleView get() = findViewByIdCached(this, R.id.titleview, TitleView::class.java)

public fun Activity.getTv_verifyvcode_next(): TextView =
    (this as ViewContainer).tv_verifyvcode_next

public fun Fragment.getTv_verifyvcode_next(): TextView =
    (this as ViewContainer).tv_verifyvcode_next

private val ViewContainer.tv_verifyvcode_next: TextView
    get() = findViewByIdCached(this, R.id.tv_verifyvcode_next, TextView::class.java)

public fun Activity.getTv_verifyvcode_showp(): TextView =
    (this as ViewContainer).tv_verifyvcode_showp

public fun Fragment.getTv_verifyvcode_showp(): TextView =
    (this as ViewContainer).tv_verifyvcode_showp

private val ViewContainer.tv_verifyvcode_showp: TextView
    get() = findViewByIdCached(this, R.id.tv_verifyvcode_showp, TextView::class.java)

/**
 * The cast to ViewContainer throws when the receiver does not implement it. Callers need a host that does,
 * even for this single TextView.
 */
public fun Activity.getTv_verifyvcode_vcodeobtain(): TextView =
    (this as ViewContainer).tv_verifyvcode_vcodeobtain

/**
 * The Fragment getter goes through the same private property as the Activity one, so both return
 * the same TextView type for this id.
 */
public fun Fragment.getTv_verifyvcode_vcodeobtain(): TextView =
    (this as ViewContainer).tv_verifyvcode_vcodeobtain

private val ViewContainer.tv_verifyvcode_vcodeobtain: TextView
    get() = findViewByIdCached(this, R.id.tv_verifyvcode_vcodeobtain, TextView::class.java)
