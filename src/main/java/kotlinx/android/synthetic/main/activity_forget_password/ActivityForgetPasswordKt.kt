package kotlinx.android.synthetic.main.activity_forget_password

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer

/**
 * Read through ViewContainer, so the receiving Activity or Fragment must implement ViewContainer or the cast throws
 * before lookup.
 */
public val Activity.cl_forget_pwd: ConstraintLayout
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.cl_forget_pwd, ConstraintLayout::class.java)

public val Fragment.cl_forget_pwd: ConstraintLayout
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.cl_forget_pwd, ConstraintLayout::class.java)

private val ViewContainer.cl_forget_pwd: ConstraintLayout
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.cl_forget_pwd, ConstraintLayout::class.java)

/**
 * cl_get_ver is typed as View, not as a layout class, so callers get only View members without
 * casting.
 */
public val Activity.cl_get_ver: View
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.cl_get_ver, View::class.java)

public val Fragment.cl_get_ver: View
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.cl_get_ver, View::class.java)

private val ViewContainer.cl_get_ver: View
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.cl_get_ver, View::class.java)

/**
 * guideline_verify_1 and guideline_verify_2 carry the same ids as the device-verify properties, so
 * both layouts must give those ids Guideline views.
 */
public val Activity.guideline_verify_1: Guideline
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_1, Guideline::class.java)

public val Fragment.guideline_verify_1: Guideline
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_1, Guideline::class.java)

private val ViewContainer.guideline_verify_1: Guideline
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_1, Guideline::class.java)

public val Activity.guideline_verify_2: Guideline
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_2, Guideline::class.java)

public val Fragment.guideline_verify_2: Guideline
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_2, Guideline::class.java)

private val ViewContainer.guideline_verify_2: Guideline
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_2, Guideline::class.java)

/**
 * iv_forget_pw must be an AppCompatImageView in the layout, since the lookup is typed to that
 * class.
 */
public val Activity.iv_forget_pw: AppCompatImageView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.iv_forget_pw, AppCompatImageView::class.java)

public val Fragment.iv_forget_pw: AppCompatImageView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.iv_forget_pw, AppCompatImageView::class.java)

private val ViewContainer.iv_forget_pw: AppCompatImageView
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.iv_forget_pw, AppCompatImageView::class.java)

/**
 * tv_verify_hint and tv_verify_title match ids also read from the device-verify layout and must be
 * AppCompatTextView in both.
 */
public val Activity.tv_verify_hint: AppCompatTextView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_hint, AppCompatTextView::class.java)

public val Fragment.tv_verify_hint: AppCompatTextView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_hint, AppCompatTextView::class.java)

/**
 * Private ViewContainer forms let code that already holds a ViewContainer read the view with no cast.
 */
private val ViewContainer.tv_verify_hint: AppCompatTextView
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_hint, AppCompatTextView::class.java)

public val Activity.tv_verify_title: AppCompatTextView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_title, AppCompatTextView::class.java)

public val Fragment.tv_verify_title: AppCompatTextView
//  An auto-generated synthetic property code
  get() = (this as ViewContainer).findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_title, AppCompatTextView::class.java)

private val ViewContainer.tv_verify_title: AppCompatTextView
//  An auto-generated synthetic property code
  get() = this.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_title, AppCompatTextView::class.java)
