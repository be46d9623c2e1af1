/*
 * Exposes seven ids from duia.duiaapp.login.R as typed, read-only extension properties on any
 * View. Each getter passes the receiver, the id and the expected widget class to
 * ViewExtensions.findViewByIdCached. No backing field is kept, so every read repeats that call.
 */
package kotlinx.android.synthetic.main.activity_forget_password.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

public val View.cl_forget_pwd: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_forget_pwd,
      ConstraintLayout::class.java)

/**
 * The type is plain View, with View::class.java passed to match it, so callers must cast before
 * using any widget-specific method.
 */
public val View.cl_get_ver: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_get_ver, View::class.java)

public val View.guideline_verify_1: Guideline
  get() = ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_1, Guideline::class.java)

public val View.guideline_verify_2: Guideline
  get() = ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_2, Guideline::class.java)

public val View.iv_forget_pw: AppCompatImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_forget_pw, AppCompatImageView::class.java)

public val View.tv_verify_hint: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_verify_hint, AppCompatTextView::class.java)

public val View.tv_verify_title: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_verify_title, AppCompatTextView::class.java)
