/*
 * Exposes the views of the fragment_login_registersetnick layout as extension properties on
 * Activity, Fragment and ViewContainer. Each public getter casts its receiver to ViewContainer and
 * passes it as both receiver and owner argument to findViewByIdCached, together with an R.id
 * constant and the Class matching the property type. It then returns that result unchanged. The
 * getters hold no fields, so every read calls findViewByIdCached again. Several ids carry
 * registervcode or repetition prefixes but are resolved through the same R class as the rest.
 */
package kotlinx.android.synthetic.main.fragment_login_registersetnick

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R
import duia.duiaapp.login.core.view.LoginLoadingLayout
import duia.duiaapp.login.ui.userlogin.view.ClearEditText

/**
 * Resolves the nickname input on an Activity; the cast to ViewContainer throws ClassCastException if the
 * Activity does not implement ViewContainer.
 */
public val Activity.act_registersetnick_inputnick: ClearEditText
  get() {
    val owner = this as ViewContainer
    // The owner is both receiver and first argument. ClearEditText::class.java must agree with the
    // declared type because the result is returned unchanged.
    return owner.findViewByIdCached(
        owner,
        R.id.act_registersetnick_inputnick,
        ClearEditText::class.java)
  }

/**
 * The Fragment itself must implement ViewContainer; a Fragment hosted by a ViewContainer Activity but not
 * implementing it still fails the cast.
 */
public val Fragment.act_registersetnick_inputnick: ClearEditText
  get() {
    val owner = this as ViewContainer
    // The Fragment's view is never consulted here, so reads outside its view lifetime rely on
    // findViewByIdCached to resolve or fail.
    return owner.findViewByIdCached(
        owner,
        R.id.act_registersetnick_inputnick,
        ClearEditText::class.java)
  }

private val ViewContainer.act_registersetnick_inputnick: ClearEditText
  get() = findViewByIdCached(this, R.id.act_registersetnick_inputnick, ClearEditText::class.java)

/**
 * fl_registersetnick_loading is typed LoginLoadingLayout from the login core view package. The
 * getter passes that Class so the returned value needs no cast at the caller.
 */
public val Activity.fl_registersetnick_loading: LoginLoadingLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.fl_registersetnick_loading,
        LoginLoadingLayout::class.java)
  }

public val Fragment.fl_registersetnick_loading: LoginLoadingLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.fl_registersetnick_loading,
        LoginLoadingLayout::class.java)
  }

private val ViewContainer.fl_registersetnick_loading: LoginLoadingLayout
  get() = findViewByIdCached(this, R.id.fl_registersetnick_loading, LoginLoadingLayout::class.java)

/**
 * iv_registersetnick_nick resolves to an ImageView, so callers that need a subclass must cast the
 * result themselves.
 */
public val Activity.iv_registersetnick_nick: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.iv_registersetnick_nick,
        ImageView::class.java)
  }

public val Fragment.iv_registersetnick_nick: ImageView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.iv_registersetnick_nick,
        ImageView::class.java)
  }

private val ViewContainer.iv_registersetnick_nick: ImageView
  get() = findViewByIdCached(this, R.id.iv_registersetnick_nick, ImageView::class.java)

/**
 * The property name is not what is looked up; R.id.rl_registervcode_inputvcode is. Renaming must
 * touch the id reference in all three getters, and an id of the same name declared in another
 * layout of the module resolves to the same constant.
 */
public val Activity.rl_registervcode_inputvcode: RelativeLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.rl_registervcode_inputvcode,
        RelativeLayout::class.java)
  }

public val Fragment.rl_registervcode_inputvcode: RelativeLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.rl_registervcode_inputvcode,
        RelativeLayout::class.java)
  }

private val ViewContainer.rl_registervcode_inputvcode: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_registervcode_inputvcode, RelativeLayout::class.java)

/**
 * tv_login_repetition_hint and the numbered hint1 to hint3 are separate ids, each with its own
 * Activity, Fragment and ViewContainer getters; adding another hint means adding all three.
 */
public val Activity.tv_login_repetition_hint: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_login_repetition_hint,
        TextView::class.java)
  }

public val Fragment.tv_login_repetition_hint: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_login_repetition_hint,
        TextView::class.java)
  }

private val ViewContainer.tv_login_repetition_hint: TextView
  get() = findViewByIdCached(this, R.id.tv_login_repetition_hint, TextView::class.java)

/**
 * hint1 differs from tv_login_repetition_hint only by the trailing digit, in both the property
 * name and the R.id constant. A mismatched digit in any getter would bind to a sibling hint
 * instead of failing to compile.
 */
public val Activity.tv_login_repetition_hint1: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_login_repetition_hint1,
        TextView::class.java)
  }

public val Fragment.tv_login_repetition_hint1: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_login_repetition_hint1,
        TextView::class.java)
  }

private val ViewContainer.tv_login_repetition_hint1: TextView
  get() = findViewByIdCached(this, R.id.tv_login_repetition_hint1, TextView::class.java)

/**
 * hint2 follows the same pattern. The Activity, Fragment and ViewContainer getters each repeat the
 * id, so all three must change together.
 */
public val Activity.tv_login_repetition_hint2: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_login_repetition_hint2,
        TextView::class.java)
  }

public val Fragment.tv_login_repetition_hint2: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_login_repetition_hint2,
        TextView::class.java)
  }

private val ViewContainer.tv_login_repetition_hint2: TextView
  get() = findViewByIdCached(this, R.id.tv_login_repetition_hint2, TextView::class.java)

public val Activity.tv_login_repetition_hint3: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_login_repetition_hint3,
        TextView::class.java)
  }

public val Fragment.tv_login_repetition_hint3: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_login_repetition_hint3,
        TextView::class.java)
  }

/**
 * Private getter for hint3, which calls findViewByIdCached directly on the ViewContainer receiver
 * and passes itself as owner.
 */
private val ViewContainer.tv_login_repetition_hint3: TextView
  get() = findViewByIdCached(this, R.id.tv_login_repetition_hint3, TextView::class.java)

/**
 * tv_registersetnick_finish is typed as TextView and returned as found. This getter sets no state
 * such as enabled or text.
 */
public val Activity.tv_registersetnick_finish: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_registersetnick_finish,
        TextView::class.java)
  }

public val Fragment.tv_registersetnick_finish: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_registersetnick_finish,
        TextView::class.java)
  }

private val ViewContainer.tv_registersetnick_finish: TextView
  get() = findViewByIdCached(this, R.id.tv_registersetnick_finish, TextView::class.java)

/**
 * tv_registervcode_showp and tv_registervcode_title below reuse the same cast-and-lookup steps,
 * and every read repeats the lookup call because the getters store nothing.
 */
public val Activity.tv_registervcode_showp: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_registervcode_showp,
        TextView::class.java)
  }

public val Fragment.tv_registervcode_showp: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_registervcode_showp,
        TextView::class.java)
  }

private val ViewContainer.tv_registervcode_showp: TextView
  get() = findViewByIdCached(this, R.id.tv_registervcode_showp, TextView::class.java)

/**
 * tv_registervcode_title is a separate id from tv_title in the registerphone layout. The two are
 * not interchangeable even though both are TextViews.
 */
public val Activity.tv_registervcode_title: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_registervcode_title,
        TextView::class.java)
  }

public val Fragment.tv_registervcode_title: TextView
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(
        owner,
        R.id.tv_registervcode_title,
        TextView::class.java)
  }

private val ViewContainer.tv_registervcode_title: TextView
  get() = findViewByIdCached(this, R.id.tv_registervcode_title, TextView::class.java)
