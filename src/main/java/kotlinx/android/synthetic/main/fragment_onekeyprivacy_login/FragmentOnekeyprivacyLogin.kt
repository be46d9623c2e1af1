/*
 * Gives an Activity or Fragment access to the views of the privacy one-key login layout. Each
 * public getter casts its receiver to ViewContainer and reads a private property. That property
 * looks up the id with findViewByIdCached and the expected class.
 */
package kotlinx.android.synthetic.main.fragment_onekeyprivacy_login

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

val Activity.privacy_c_onekeyParent: ConstraintLayout
  get() = (this as ViewContainer).privacy_c_onekeyParent

/**
 * A Fragment that does not implement ViewContainer fails at this cast at runtime, not at compile time.
 */
val Fragment.privacy_c_onekeyParent: ConstraintLayout
  get() = (this as ViewContainer).privacy_c_onekeyParent

/**
 * Once the receiver is a ViewContainer, the call resolves to this private property, which holds
 * the single id-and-class lookup.
 */
private val ViewContainer.privacy_c_onekeyParent: ConstraintLayout
    get() = findViewByIdCached(this, R.id.privacy_c_onekeyParent, ConstraintLayout::class.java)

/**
 * privacy_tv_agree and privacy_tv_unagree are separate ids, each with its own lookup.
 */
val Activity.privacy_tv_agree: TextView
  get() = (this as ViewContainer).privacy_tv_agree

val Fragment.privacy_tv_agree: TextView
  get() = (this as ViewContainer).privacy_tv_agree

private val ViewContainer.privacy_tv_agree: TextView
    get() = findViewByIdCached(this, R.id.privacy_tv_agree, TextView::class.java)

val Activity.privacy_tv_privacy: TextView
  get() = (this as ViewContainer).privacy_tv_privacy

val Fragment.privacy_tv_privacy: TextView
  get() = (this as ViewContainer).privacy_tv_privacy

/**
 * A TextView is expected here, so the id must be a TextView in this layout.
 */
private val ViewContainer.privacy_tv_privacy: TextView
    get() = findViewByIdCached(this, R.id.privacy_tv_privacy, TextView::class.java)

val Activity.privacy_tv_title: TextView
  get() = (this as ViewContainer).privacy_tv_title

val Fragment.privacy_tv_title: TextView
  get() = (this as ViewContainer).privacy_tv_title

private val ViewContainer.privacy_tv_title: TextView
    get() = findViewByIdCached(this, R.id.privacy_tv_title, TextView::class.java)

val Activity.privacy_tv_unagree: TextView
  get() = (this as ViewContainer).privacy_tv_unagree

val Fragment.privacy_tv_unagree: TextView
  get() = (this as ViewContainer).privacy_tv_unagree

/**
 * Nothing from the lookup is stored in these properties, because extension properties cannot hold
 * a field.
 */
private val ViewContainer.privacy_tv_unagree: TextView
    get() = findViewByIdCached(this, R.id.privacy_tv_unagree, TextView::class.java)
