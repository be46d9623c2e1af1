/*
 * Exposes sixteen R.id views as typed extension properties, each in three forms: Fragment,
 * Activity and a file-private ViewContainer form. The set is two ConstraintLayouts, one CheckBox,
 * eight ImageViews, one LinearLayout and four TextViews. No property keeps a field, so every read
 * goes back to findViewByIdCached with the receiver, the id and the class of the declared type. A
 * caller that reads one view many times can hold it in a local instead.
 */
package kotlinx.android.synthetic.main.fragment_onekey_login

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * Every property in this file uses the same unchecked cast to ViewContainer; a Fragment or Activity hosting
 * this layout must implement ViewContainer, or any access throws ClassCastException.
 */
val Fragment.c_loginParent: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.c_loginParent, ConstraintLayout::class.java)

/**
 * Activity form. The host Activity must implement ViewContainer, and this is checked only when the
 * getter runs.
 */
val Activity.c_loginParent: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.c_loginParent, ConstraintLayout::class.java)

/**
 * Private ViewContainer form that only this file can call, and it performs no cast.
 */
private val ViewContainer.c_loginParent: ConstraintLayout
  get() = findViewByIdCached(this, R.id.c_loginParent, ConstraintLayout::class.java)

/**
 * A second ConstraintLayout, looked up by its own id with the same class argument as
 * c_loginParent.
 */
val Fragment.c_wxlogin: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.c_wxlogin, ConstraintLayout::class.java)

val Activity.c_wxlogin: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.c_wxlogin, ConstraintLayout::class.java)

private val ViewContainer.c_wxlogin: ConstraintLayout
  get() = findViewByIdCached(this, R.id.c_wxlogin, ConstraintLayout::class.java)

/**
 * The only CheckBox here. Every read fetches it again, so its checked state comes from the view
 * itself, not from anything the property keeps.
 */
val Fragment.cb_login_agreement: CheckBox
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cb_login_agreement, CheckBox::class.java)

val Activity.cb_login_agreement: CheckBox
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cb_login_agreement, CheckBox::class.java)

private val ViewContainer.cb_login_agreement: CheckBox
  get() = findViewByIdCached(this, R.id.cb_login_agreement, CheckBox::class.java)

/**
 * The lookup key is R.id.imageView3 as written, and the class argument ImageView::class.java fixes
 * the returned type.
 */
val Fragment.imageView3: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.imageView3, ImageView::class.java)

val Activity.imageView3: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.imageView3, ImageView::class.java)

private val ViewContainer.imageView3: ImageView
  get() = findViewByIdCached(this, R.id.imageView3, ImageView::class.java)

/**
 * Fragment form. The cast to ViewContainer happens before findViewByIdCached is called, so a
 * Fragment that does not implement it fails before any lookup.
 */
val Fragment.iv_close: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

val Activity.iv_close: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

private val ViewContainer.iv_close: ImageView
  get() = findViewByIdCached(this, R.id.iv_close, ImageView::class.java)

/**
 * The ImageView properties differ from one another only in their R.id constant; the type and the
 * class argument are the same for all.
 */
val Fragment.iv_login: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_login, ImageView::class.java)

val Activity.iv_login: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_login, ImageView::class.java)

private val ViewContainer.iv_login: ImageView
  get() = findViewByIdCached(this, R.id.iv_login, ImageView::class.java)

val Fragment.iv_login_wx: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_login_wx, ImageView::class.java)

val Activity.iv_login_wx: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_login_wx, ImageView::class.java)

private val ViewContainer.iv_login_wx: ImageView
  get() = findViewByIdCached(this, R.id.iv_login_wx, ImageView::class.java)

val Fragment.iv_qq: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_qq, ImageView::class.java)

val Activity.iv_qq: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_qq, ImageView::class.java)

private val ViewContainer.iv_qq: ImageView
  get() = findViewByIdCached(this, R.id.iv_qq, ImageView::class.java)

/**
 * iv_register0 and iv_register1 are two separate ids, and each has its own Fragment, Activity and
 * ViewContainer form.
 */
val Fragment.iv_register0: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_register0, ImageView::class.java)

val Activity.iv_register0: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_register0, ImageView::class.java)

private val ViewContainer.iv_register0: ImageView
  get() = findViewByIdCached(this, R.id.iv_register0, ImageView::class.java)

val Fragment.iv_register1: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_register1, ImageView::class.java)

val Activity.iv_register1: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_register1, ImageView::class.java)

private val ViewContainer.iv_register1: ImageView
  get() = findViewByIdCached(this, R.id.iv_register1, ImageView::class.java)

/**
 * Separate from iv_login_wx: it uses a different id, so each resolves its own view.
 */
val Fragment.iv_wx: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_wx, ImageView::class.java)

val Activity.iv_wx: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_wx, ImageView::class.java)

private val ViewContainer.iv_wx: ImageView
  get() = findViewByIdCached(this, R.id.iv_wx, ImageView::class.java)

/**
 * Declared as LinearLayout. Changing this view's class means updating the type and the class
 * argument in all three forms.
 */
val Fragment.ll_login_agreement: LinearLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_login_agreement, LinearLayout::class.java)

val Activity.ll_login_agreement: LinearLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_login_agreement, LinearLayout::class.java)

private val ViewContainer.ll_login_agreement: LinearLayout
  get() = findViewByIdCached(this, R.id.ll_login_agreement, LinearLayout::class.java)

/**
 * First of four TextView properties. All pass TextView::class.java and differ only in id.
 */
val Fragment.tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

val Activity.tv_title: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_title, TextView::class.java)

private val ViewContainer.tv_title: TextView
  get() = findViewByIdCached(this, R.id.tv_title, TextView::class.java)

/**
 * tv_user_affair and user_affair are different ids and resolve separately, although their names
 * differ only by the tv_ prefix.
 */
val Fragment.tv_user_affair: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_user_affair, TextView::class.java)

val Activity.tv_user_affair: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_user_affair, TextView::class.java)

private val ViewContainer.tv_user_affair: TextView
  get() = findViewByIdCached(this, R.id.tv_user_affair, TextView::class.java)

/**
 * The id keeps its mixed-case name and must match R.id.user_Privacy exactly.
 */
val Fragment.user_Privacy: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_Privacy, TextView::class.java)

val Activity.user_Privacy: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_Privacy, TextView::class.java)

private val ViewContainer.user_Privacy: TextView
  get() = findViewByIdCached(this, R.id.user_Privacy, TextView::class.java)

val Fragment.user_affair: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_affair, TextView::class.java)

val Activity.user_affair: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.user_affair, TextView::class.java)

/**
 * Last file-private ViewContainer form. Like the rest, it passes the receiver through without a
 * cast.
 */
private val ViewContainer.user_affair: TextView
  get() = findViewByIdCached(this, R.id.user_affair, TextView::class.java)
