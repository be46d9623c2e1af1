/*
 * Gives a View receiver the same seven ids as the Activity and Fragment accessors of
 * activity_forget_password_done. Each getter hands the receiver, the id and the expected class
 * straight to ViewExtensions.findViewByIdCached, with no cast and therefore no ViewContainer
 * requirement. Every read runs the lookup again.
 */
package kotlinx.android.synthetic.main.activity_forget_password_done.view

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * Returns plain View, so a caller has to cast to reach anything beyond View's own methods.
 */
public val View.cl_et_ver: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_et_ver, View::class.java)

public val View.cl_forget_pwd_done: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_forget_pwd_done, ConstraintLayout::class.java)

public val View.guideline_verify_1: Guideline
  get() = ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_1, Guideline::class.java)

public val View.guideline_verify_2: Guideline
  get() = ViewExtensions.findViewByIdCached(this, R.id.guideline_verify_2, Guideline::class.java)

public val View.iv_forget_pwd_done_back: AppCompatImageView
  get() = ViewExtensions.findViewByIdCached(this, R.id.iv_forget_pwd_done_back, AppCompatImageView::class.java)

public val View.tv_forget_pwd_hint: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_forget_pwd_hint, AppCompatTextView::class.java)

public val View.tv_verify_title: AppCompatTextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_verify_title, AppCompatTextView::class.java)
