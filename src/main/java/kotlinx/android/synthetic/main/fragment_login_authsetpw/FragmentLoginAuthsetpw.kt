/*
 * Gives Activity and Fragment typed access to the views of the set-password layout. Each getter
 * treats the receiver as a ViewContainer and asks it for a view by R.id and class. Every id has a
 * public Activity getter, a public Fragment getter with an identical body, and a private
 * ViewContainer getter that calls findViewByIdCached on itself with no cast. Nothing is stored in
 * this file: every property read performs the cast and the lookup again, and any caching belongs
 * to the ViewContainer implementation. The receiver must implement ViewContainer whenever one of
 * these properties is read.
 */
package kotlinx.android.synthetic.main.fragment_login_authsetpw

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
 * The cast is unchecked beyond the language's own check: an Activity that isn't also a ViewContainer throws
 * ClassCastException here, on first access rather than at compile time.
 */
val Activity.act_registersetpw_inputpw: ClearEditText
    get() {
        // Casting into a local lets the same object serve as both the method receiver and the
        // argument on the next line.
        val owner = this as ViewContainer
        // owner is both the receiver of findViewByIdCached and its first argument. This is the
        // same shape the private ViewContainer forms use with this.
        return owner.findViewByIdCached(owner, R.id.act_registersetpw_inputpw, ClearEditText::class.java)
    }

/**
 * Same contract as the Activity form: the Fragment must itself implement ViewContainer, or the cast fails at
 * runtime.
 */
val Fragment.act_registersetpw_inputpw: ClearEditText
    get() {
        // The body is identical to the Activity getter and only the receiver type differs, so a
        // change to one getter has to be mirrored in the other.
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.act_registersetpw_inputpw, ClearEditText::class.java)
    }

/**
 * Private ViewContainer forms let code typed as ViewContainer resolve the accessor directly without going through the
 * Activity or Fragment cast.
 */
private val ViewContainer.act_registersetpw_inputpw: ClearEditText
    get() = findViewByIdCached(this, R.id.act_registersetpw_inputpw, ClearEditText::class.java)

/**
 * The loading layout comes back typed as LoginLoadingLayout, so callers can use its own methods
 * without casting.
 */
val Activity.fl_registersetpw_loading: LoginLoadingLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.fl_registersetpw_loading, LoginLoadingLayout::class.java)
    }

val Fragment.fl_registersetpw_loading: LoginLoadingLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.fl_registersetpw_loading, LoginLoadingLayout::class.java)
    }

/**
 * Like the other private forms, this one reaches findViewByIdCached on the ViewContainer directly,
 * with this as both the receiver and the argument.
 */
private val ViewContainer.fl_registersetpw_loading: LoginLoadingLayout
    get() = findViewByIdCached(this, R.id.fl_registersetpw_loading, LoginLoadingLayout::class.java)

/**
 * Declared as TextView for this id, the same type the View-receiver form in the authphone package
 * returns.
 */
val Activity.iv_bindphone_title: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_bindphone_title, TextView::class.java)
    }

val Fragment.iv_bindphone_title: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_bindphone_title, TextView::class.java)
    }

private val ViewContainer.iv_bindphone_title: TextView
    get() = findViewByIdCached(this, R.id.iv_bindphone_title, TextView::class.java)

val Activity.iv_registersetpw_pw: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_registersetpw_pw, ImageView::class.java)
    }

val Fragment.iv_registersetpw_pw: ImageView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.iv_registersetpw_pw, ImageView::class.java)
    }

private val ViewContainer.iv_registersetpw_pw: ImageView
    get() = findViewByIdCached(this, R.id.iv_registersetpw_pw, ImageView::class.java)

/**
 * Returned as RelativeLayout, so callers get layout-level access such as child views and layout
 * params without a cast.
 */
val Activity.rl_registersetpw_inputvcode: RelativeLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.rl_registersetpw_inputvcode, RelativeLayout::class.java)
    }

val Fragment.rl_registersetpw_inputvcode: RelativeLayout
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.rl_registersetpw_inputvcode, RelativeLayout::class.java)
    }

private val ViewContainer.rl_registersetpw_inputvcode: RelativeLayout
    get() = findViewByIdCached(this, R.id.rl_registersetpw_inputvcode, RelativeLayout::class.java)

/**
 * Like every getter here, this one repeats the cast and lookup on each access, so a caller that
 * reads it often can hold the returned TextView in a local instead.
 */
val Activity.tv_registersetpw_filterhint: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_registersetpw_filterhint, TextView::class.java)
    }

val Fragment.tv_registersetpw_filterhint: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_registersetpw_filterhint, TextView::class.java)
    }

private val ViewContainer.tv_registersetpw_filterhint: TextView
    get() = findViewByIdCached(this, R.id.tv_registersetpw_filterhint, TextView::class.java)

/**
 * Every public accessor in this file comes as an Activity/Fragment pair with one private ViewContainer twin;
 * a new id needs all three kept on the same R.id and class, or the forms disagree.
 */
val Activity.tv_registersetpw_next: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_registersetpw_next, TextView::class.java)
    }

val Fragment.tv_registersetpw_next: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_registersetpw_next, TextView::class.java)
    }

private val ViewContainer.tv_registersetpw_next: TextView
    get() = findViewByIdCached(this, R.id.tv_registersetpw_next, TextView::class.java)

val Activity.tv_registersetpw_showp: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_registersetpw_showp, TextView::class.java)
    }

val Fragment.tv_registersetpw_showp: TextView
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.tv_registersetpw_showp, TextView::class.java)
    }

private val ViewContainer.tv_registersetpw_showp: TextView
    get() = findViewByIdCached(this, R.id.tv_registersetpw_showp, TextView::class.java)

/**
 * The Activity and Fragment forms both return plain View for v_1, matching the View-receiver v_1
 * in the authphone package. The receiver type alone decides which declaration resolves.
 */
val Activity.v_1: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.v_1, View::class.java)
    }

val Fragment.v_1: View
    get() {
        val owner = this as ViewContainer
        return owner.findViewByIdCached(owner, R.id.v_1, View::class.java)
    }

/**
 * Because this form is private, code outside this file reaches v_1 only through the Activity or
 * Fragment getters.
 */
private val ViewContainer.v_1: View
    get() = findViewByIdCached(this, R.id.v_1, View::class.java)
