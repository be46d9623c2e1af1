package kotlinx.android.synthetic.main.activity_device_verify.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.cytavel.kace.ViewExtensions

/**
 * Each View property looks its id up under the receiver on every read through ViewExtensions.findViewByIdCached, and the
 * result is typed as the declared class, so the layout's view under that id must be of that class.
 */
public val View.cl_decive_verify: ConstraintLayout
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.cl_decive_verify, ConstraintLayout::class.java)

/**
 * This id is typed as a plain View, so only View members are reachable through it without a cast.
 */
public val View.cl_et_ver: View
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.cl_et_ver, View::class.java)

/**
 * Guideline ids resolve like any other view, and the same guideline ids are also read from the
 * forget-password layout's properties.
 */
public val View.guideline_verify_1: Guideline
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_1, Guideline::class.java)

public val View.guideline_verify_2: Guideline
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.guideline_verify_2, Guideline::class.java)

public val View.iv_device_verify_back: AppCompatImageView
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.iv_device_verify_back, AppCompatImageView::class.java)

public val View.tv_verify_changing_mode: AppCompatTextView
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_changing_mode, AppCompatTextView::class.java)

public val View.tv_verify_hint: AppCompatTextView
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_hint, AppCompatTextView::class.java)

public val View.tv_verify_title: AppCompatTextView
//  An auto-generated synthetic property code
  get() = ViewExtensions.findViewByIdCached(this, duia.duiaapp.login.R.id.tv_verify_title, AppCompatTextView::class.java)
