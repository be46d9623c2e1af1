/*
 * Exposes typed accessors for the views of the sy one-key login layout on any Activity or
 * Fragment, each view picked by an R.id constant. Every public getter casts its receiver to
 * AndroidExtensions. It then passes that same object both as the call target and as the first
 * argument of findViewByIdCached, together with the id and the widget class. A private
 * AndroidExtensions form of each property repeats the same lookup with no cast.
 */
package kotlinx.android.synthetic.main.fragment_sy_onekey_login

import android.app.Activity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cytavel.kace.AndroidExtensions

import duia.duiaapp.login.R

public val Activity.sy_c_onekeyParent: ConstraintLayout?
    get() {
        // The compiler does not check this cast, so an Activity that does not implement
        // AndroidExtensions makes the getter throw ClassCastException rather than return null.
        val extensions = this as AndroidExtensions
        // The same object is both the target and the first argument; the id and the
        // ConstraintLayout class are the other two arguments. The result is nullable, so callers
        // need a safe call.
        return extensions.findViewByIdCached(extensions, R.id.sy_c_onekeyParent, ConstraintLayout::class.java)
    }

/**
 * The Fragment form keeps the same rule: the fragment itself must implement AndroidExtensions, or
 * the cast on the next line throws ClassCastException.
 */
public val Fragment.sy_c_onekeyParent: ConstraintLayout?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_c_onekeyParent, ConstraintLayout::class.java)
    }

/**
 * Being private, this is visible only inside this file. With an AndroidExtensions receiver no cast
 * is needed, and this is passed as the first argument.
 */
private val AndroidExtensions.sy_c_onekeyParent: ConstraintLayout?
    get() = findViewByIdCached(this, R.id.sy_c_onekeyParent, ConstraintLayout::class.java)

/**
 * This is the same Activity, Fragment and private triple as above, for a RelativeLayout. All three
 * getters pass the same id and class, so a change to one should be made to all three to keep them
 * returning the same view.
 */
public val Activity.sy_checkbox_rootlayout: RelativeLayout?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_checkbox_rootlayout, RelativeLayout::class.java)
    }

public val Fragment.sy_checkbox_rootlayout: RelativeLayout?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_checkbox_rootlayout, RelativeLayout::class.java)
    }

private val AndroidExtensions.sy_checkbox_rootlayout: RelativeLayout?
    get() = findViewByIdCached(this, R.id.sy_checkbox_rootlayout, RelativeLayout::class.java)

/**
 * The class argument matches the declared property type ImageView?, so a change to the property
 * type has to change this argument too.
 */
public val Activity.sy_iv_otherLogin: ImageView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_iv_otherLogin, ImageView::class.java)
    }

public val Fragment.sy_iv_otherLogin: ImageView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_iv_otherLogin, ImageView::class.java)
    }

private val AndroidExtensions.sy_iv_otherLogin: ImageView?
    get() = findViewByIdCached(this, R.id.sy_iv_otherLogin, ImageView::class.java)

public val Activity.sy_iv_sina: ImageView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_iv_sina, ImageView::class.java)
    }

public val Fragment.sy_iv_sina: ImageView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_iv_sina, ImageView::class.java)
    }

private val AndroidExtensions.sy_iv_sina: ImageView?
    get() = findViewByIdCached(this, R.id.sy_iv_sina, ImageView::class.java)

/**
 * Typed as CheckBox, so callers can read its checked state from the result once they have handled
 * null.
 */
public val Activity.sy_privacy_checkbox: CheckBox?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_privacy_checkbox, CheckBox::class.java)
    }

public val Fragment.sy_privacy_checkbox: CheckBox?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_privacy_checkbox, CheckBox::class.java)
    }

private val AndroidExtensions.sy_privacy_checkbox: CheckBox?
    get() = findViewByIdCached(this, R.id.sy_privacy_checkbox, CheckBox::class.java)

/**
 * The properties from here through sy_tv_title all return TextView? and follow the same pattern.
 * Each one repeats the cast, so every access again needs the receiver to implement
 * AndroidExtensions.
 */
public val Activity.sy_tv_channel: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_channel, TextView::class.java)
    }

public val Fragment.sy_tv_channel: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_channel, TextView::class.java)
    }

private val AndroidExtensions.sy_tv_channel: TextView?
    get() = findViewByIdCached(this, R.id.sy_tv_channel, TextView::class.java)

public val Activity.sy_tv_close: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_close, TextView::class.java)
    }

public val Fragment.sy_tv_close: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_close, TextView::class.java)
    }

private val AndroidExtensions.sy_tv_close: TextView?
    get() = findViewByIdCached(this, R.id.sy_tv_close, TextView::class.java)

public val Activity.sy_tv_num: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_num, TextView::class.java)
    }

public val Fragment.sy_tv_num: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_num, TextView::class.java)
    }

private val AndroidExtensions.sy_tv_num: TextView?
    get() = findViewByIdCached(this, R.id.sy_tv_num, TextView::class.java)

public val Activity.sy_tv_onekeyLogin: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_onekeyLogin, TextView::class.java)
    }

public val Fragment.sy_tv_onekeyLogin: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_onekeyLogin, TextView::class.java)
    }

private val AndroidExtensions.sy_tv_onekeyLogin: TextView?
    get() = findViewByIdCached(this, R.id.sy_tv_onekeyLogin, TextView::class.java)

public val Activity.sy_tv_privacy: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_privacy, TextView::class.java)
    }

public val Fragment.sy_tv_privacy: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_privacy, TextView::class.java)
    }

private val AndroidExtensions.sy_tv_privacy: TextView?
    get() = findViewByIdCached(this, R.id.sy_tv_privacy, TextView::class.java)

/**
 * This is the last triple in the file. A view id that has no triple like this one cannot be
 * reached by property name from an Activity or a Fragment.
 */
public val Activity.sy_tv_title: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_title, TextView::class.java)
    }

public val Fragment.sy_tv_title: TextView?
    get() {
        val extensions = this as AndroidExtensions
        return extensions.findViewByIdCached(extensions, R.id.sy_tv_title, TextView::class.java)
    }

private val AndroidExtensions.sy_tv_title: TextView?
    get() = findViewByIdCached(this, R.id.sy_tv_title, TextView::class.java)
