/*
 * Gives an Activity or Fragment access to the sjj one-key login views. Each public getter casts
 * its receiver to ViewContainer and reads a private ViewContainer property. That private property
 * looks up the id with findViewByIdCached and the expected class.
 */
package kotlinx.android.synthetic.main.fragment_onekey_sjj_login

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

/**
 * The cast throws ClassCastException unless this Activity also implements ViewContainer; there is no
 * fallback lookup.
 */
val Activity.c_loginParent: ConstraintLayout
  get() = (this as ViewContainer).c_loginParent

/**
 * The Fragment getter shares its lookup with the Activity one above, so both return the same view
 * for the same container.
 */
val Fragment.c_loginParent: ConstraintLayout
  get() = (this as ViewContainer).c_loginParent

private val ViewContainer.c_loginParent: ConstraintLayout
    get() = findViewByIdCached(this, R.id.c_loginParent, ConstraintLayout::class.java)

val Activity.iv_login: TextView
  get() = (this as ViewContainer).iv_login

val Fragment.iv_login: TextView
  get() = (this as ViewContainer).iv_login

/**
 * TextView matches this layout, so code that uses iv_login should import from this package and not
 * the onekey_login one.
 */
private val ViewContainer.iv_login: TextView
    get() = findViewByIdCached(this, R.id.iv_login, TextView::class.java)

val Activity.tv_looklook: TextView
  get() = (this as ViewContainer).tv_looklook

val Fragment.tv_looklook: TextView
  get() = (this as ViewContainer).tv_looklook

private val ViewContainer.tv_looklook: TextView
    get() = findViewByIdCached(this, R.id.tv_looklook, TextView::class.java)
