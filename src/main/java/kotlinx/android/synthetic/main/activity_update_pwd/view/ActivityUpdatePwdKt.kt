/*
 * Offers the same seven widgets as getter functions on any View, for code that holds a view rather
 * than an Activity or Fragment. Each getter passes the receiver, an id from the login module's R
 * class and the expected class straight to ViewExtensions.findViewByIdCached. There is no
 * ViewContainer cast, so the lookup starts from the receiver view itself.
 */
package kotlinx.android.synthetic.main.activity_update_pwd.view

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

/**
 * Requested as a plain View, unlike the concrete types of the other getters.
 */
public fun View.getCl_et_ver(): View = ViewExtensions.findViewByIdCached(this, R.id.cl_et_ver, View::class.java)

public fun View.getCl_update_pwd(): ConstraintLayout = ViewExtensions.findViewByIdCached(this, R.id.cl_update_pwd, ConstraintLayout::class.java)

public fun View.getGuideline_verify_1(): Guideline = ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_1, Guideline::class.java)

public fun View.getGuideline_verify_2(): Guideline = ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_2, Guideline::class.java)

public fun View.getIv_update_pwd_back(): AppCompatImageView = ViewExtensions.findViewByIdCached(this, R.id.iv_update_pwd_back, AppCompatImageView::class.java)

public fun View.getTv_verify_hint(): AppCompatTextView = ViewExtensions.findViewByIdCached(this, R.id.tv_verify_hint, AppCompatTextView::class.java)

public fun View.getTv_verify_title(): AppCompatTextView = ViewExtensions.findViewByIdCached(this, R.id.tv_verify_title, AppCompatTextView::class.java)
