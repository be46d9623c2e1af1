/*
 * Gives an Activity or a Fragment typed access to ten views of one layout: an input field, a
 * loading layout, an image, a relative layout and six text views. Each view has three getters: a
 * public one on Activity, a public one on Fragment and a private one on ViewContainer. The public
 * getters cast the receiver to ViewContainer and call its findViewByIdCached with the receiver
 * itself, an id from duia.duiaapp.login.R and the widget class. The private ones make that call
 * directly. The getters hold no state and need no particular call order.
 */
package kotlinx.android.synthetic.main.fragment_login_bindsetnick

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

/**
 * The Activity must implement ViewContainer or this cast throws. The lookup then goes through that host's
 * cache, keyed by the id.
 */
public inline val Activity.act_bindnick_inputnick: ClearEditText
  get() {
    // Because the getter is inline, this cast is expanded into the calling code, and a
    // ClassCastException surfaces there.
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.act_bindnick_inputnick, ClearEditText::class.java)
  }

/**
 * For a Fragment, the same rule applies: the Fragment itself must implement ViewContainer and acts as the
 * cache owner.
 */
public inline val Fragment.act_bindnick_inputnick: ClearEditText
  get() {
    val appConfig = this as ViewContainer
    // Even if the hosting Activity implements ViewContainer, a Fragment whose own class does not
    // still fails at this cast.
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.act_bindnick_inputnick, ClearEditText::class.java)
  }

/**
 * This private accessor skips the cast because its receiver is already a ViewContainer.
 */
private inline val ViewContainer.act_bindnick_inputnick: ClearEditText
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.act_bindnick_inputnick,
      ClearEditText::class.java)

/**
 * Each Activity and Fragment pair below differs from the first only in its id and widget class.
 * They are separate declarations with no shared helper, so a renamed id must be changed in all
 * three getters of its group.
 */
public inline val Activity.fl_bindnick_loading: LoginLoadingLayout
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.fl_bindnick_loading,
        LoginLoadingLayout::class.java)
  }

public inline val Fragment.fl_bindnick_loading: LoginLoadingLayout
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.fl_bindnick_loading,
        LoginLoadingLayout::class.java)
  }

/**
 * Being private inline, it is callable only within this file, and its body is copied into each
 * such caller.
 */
private inline val ViewContainer.fl_bindnick_loading: LoginLoadingLayout
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.fl_bindnick_loading,
      LoginLoadingLayout::class.java)

public inline val Activity.iv_bindnick_nick: ImageView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.iv_bindnick_nick,
        ImageView::class.java)
  }

public inline val Fragment.iv_bindnick_nick: ImageView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.iv_bindnick_nick,
        ImageView::class.java)
  }

private inline val ViewContainer.iv_bindnick_nick: ImageView
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.iv_bindnick_nick,
      ImageView::class.java)

/**
 * The class argument says the view with this id is wanted as a RelativeLayout; a different widget
 * type for this id in the layout means changing this argument in all three getters.
 */
public inline val Activity.rl_bindnick_inputvcode: RelativeLayout
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.rl_bindnick_inputvcode, RelativeLayout::class.java)
  }

public inline val Fragment.rl_bindnick_inputvcode: RelativeLayout
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.rl_bindnick_inputvcode, RelativeLayout::class.java)
  }

private inline val ViewContainer.rl_bindnick_inputvcode: RelativeLayout
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.rl_bindnick_inputvcode,
      RelativeLayout::class.java)

public inline val Activity.tv_bindnick_finish: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.tv_bindnick_finish,
        TextView::class.java)
  }

public inline val Fragment.tv_bindnick_finish: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.tv_bindnick_finish,
        TextView::class.java)
  }

private inline val ViewContainer.tv_bindnick_finish: TextView
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_bindnick_finish,
      TextView::class.java)

public inline val Activity.tv_bindnick_showp: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.tv_bindnick_showp,
        TextView::class.java)
  }

public inline val Fragment.tv_bindnick_showp: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig, duia.duiaapp.login.R.id.tv_bindnick_showp,
        TextView::class.java)
  }

private inline val ViewContainer.tv_bindnick_showp: TextView
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_bindnick_showp,
      TextView::class.java)

/**
 * The four repetition-hint getters each use their own id. A caller reading all four makes four
 * separate findViewByIdCached calls, one per id.
 */
public inline val Activity.tv_login_repetition_hint: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.tv_login_repetition_hint, TextView::class.java)
  }

public inline val Fragment.tv_login_repetition_hint: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.tv_login_repetition_hint, TextView::class.java)
  }

private inline val ViewContainer.tv_login_repetition_hint: TextView
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_login_repetition_hint,
      TextView::class.java)

public inline val Activity.tv_login_repetition_hint1: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.tv_login_repetition_hint1, TextView::class.java)
  }

public inline val Fragment.tv_login_repetition_hint1: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.tv_login_repetition_hint1, TextView::class.java)
  }

private inline val ViewContainer.tv_login_repetition_hint1: TextView
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_login_repetition_hint1,
      TextView::class.java)

public inline val Activity.tv_login_repetition_hint2: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.tv_login_repetition_hint2, TextView::class.java)
  }

public inline val Fragment.tv_login_repetition_hint2: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.tv_login_repetition_hint2, TextView::class.java)
  }

private inline val ViewContainer.tv_login_repetition_hint2: TextView
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_login_repetition_hint2,
      TextView::class.java)

/**
 * This is the last triple. Any new view id for this layout needs its own Activity, Fragment and
 * private ViewContainer getter written the same way.
 */
public inline val Activity.tv_login_repetition_hint3: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.tv_login_repetition_hint3, TextView::class.java)
  }

public inline val Fragment.tv_login_repetition_hint3: TextView
  get() {
    val appConfig = this as ViewContainer
    return appConfig.findViewByIdCached(appConfig,
        duia.duiaapp.login.R.id.tv_login_repetition_hint3, TextView::class.java)
  }

/**
 * Like the other private forms, this getter performs no cast, so it cannot fail on the receiver's
 * type.
 */
private inline val ViewContainer.tv_login_repetition_hint3: TextView
  get() = findViewByIdCached(this, duia.duiaapp.login.R.id.tv_login_repetition_hint3,
      TextView::class.java)
