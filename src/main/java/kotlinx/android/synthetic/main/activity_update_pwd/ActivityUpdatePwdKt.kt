/*
 * Exposes seven widgets from the login module's layout ids as properties on Activity and Fragment.
 * Each widget has three properties. The public Activity and Fragment ones cast the receiver to
 * ViewContainer and forward to a private ViewContainer property of the same name. Only that
 * private property does the lookup, with findViewByIdCached, the id and the expected class, so
 * both public paths use the same id and type.
 */
package kotlinx.android.synthetic.main.activity_update_pwd

import android.app.Activity
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

/**
 * The cast throws ClassCastException unless this Activity is a ViewContainer, so every property in this
 * file needs a ViewContainer receiver.
 */
public val Activity.cl_et_ver: View
    get() = (this as ViewContainer).cl_et_ver

/**
 * A Fragment receiver must also be a ViewContainer, or the cast throws.
 */
public val Fragment.cl_et_ver: View
    get() = (this as ViewContainer).cl_et_ver

/**
 * Both public cl_et_ver properties resolve here. View::class.java is passed, so callers get the
 * widget only as a plain View.
 */
private val ViewContainer.cl_et_ver: View
    get() = findViewByIdCached(this, R.id.cl_et_ver, View::class.java)

/**
 * Unlike cl_et_ver, this requests ConstraintLayout, so the property's type and the class argument
 * must change together.
 */
public val Activity.cl_update_pwd: ConstraintLayout
    get() = (this as ViewContainer).cl_update_pwd

public val Fragment.cl_update_pwd: ConstraintLayout
    get() = (this as ViewContainer).cl_update_pwd

private val ViewContainer.cl_update_pwd: ConstraintLayout
    get() = findViewByIdCached(this, R.id.cl_update_pwd, ConstraintLayout::class.java)

public val Activity.guideline_verify_1: Guideline
    get() = (this as ViewContainer).guideline_verify_1

public val Fragment.guideline_verify_1: Guideline
    get() = (this as ViewContainer).guideline_verify_1

/**
 * The two guideline properties differ only in their R.id value. Mixing up the ids in these private
 * getters would hand back the other guideline with no type error.
 */
private val ViewContainer.guideline_verify_1: Guideline
    get() = findViewByIdCached(this, R.id.guideline_verify_1, Guideline::class.java)

public val Activity.guideline_verify_2: Guideline
    get() = (this as ViewContainer).guideline_verify_2

public val Fragment.guideline_verify_2: Guideline
    get() = (this as ViewContainer).guideline_verify_2

private val ViewContainer.guideline_verify_2: Guideline
    get() = findViewByIdCached(this, R.id.guideline_verify_2, Guideline::class.java)

public val Activity.iv_update_pwd_back: AppCompatImageView
    get() = (this as ViewContainer).iv_update_pwd_back

public val Fragment.iv_update_pwd_back: AppCompatImageView
    get() = (this as ViewContainer).iv_update_pwd_back

private val ViewContainer.iv_update_pwd_back: AppCompatImageView
    get() = findViewByIdCached(this, R.id.iv_update_pwd_back, AppCompatImageView::class.java)

public val Activity.tv_verify_hint: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_hint

public val Fragment.tv_verify_hint: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_hint

/**
 * tv_verify_hint and tv_verify_title share the type AppCompatTextView, so again only the id tells
 * them apart.
 */
private val ViewContainer.tv_verify_hint: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_verify_hint, AppCompatTextView::class.java)

public val Activity.tv_verify_title: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_title

public val Fragment.tv_verify_title: AppCompatTextView
    get() = (this as ViewContainer).tv_verify_title

private val ViewContainer.tv_verify_title: AppCompatTextView
    get() = findViewByIdCached(this, R.id.tv_verify_title, AppCompatTextView::class.java)
