package kotlinx.android.synthetic.main.activity_verify_code_login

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
 * The cast of this to ViewContainer is unchecked. An Activity that is not a ViewContainer fails here with
 * ClassCastException at the call site, not at compile time.
 */
public inline val Activity.cl_et_ver: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_et_ver, View::class.java)

/**
 * The Fragment version uses the same cast, so the same rule applies: the Fragment must be a ViewContainer
 * or the getter throws ClassCastException.
 */
public inline val Fragment.cl_et_ver: View
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_et_ver, View::class.java)

/**
 * This private overload on ViewContainer needs no cast, and the file's own code can use it directly. Its
 * backticked name matches the public property, so the receiver type decides which one is picked.
 */
private inline val ViewContainer.`cl_et_ver`: View
  get() = findViewByIdCached(this, R.id.cl_et_ver, View::class.java)

/**
 * Each id below follows the same three-getter pattern: Activity, Fragment and private ViewContainer. Keep
 * the id and class identical across all three when editing one.
 */
public inline val Activity.cl_verify_code: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_verify_code, ConstraintLayout::class.java)

public inline val Fragment.cl_verify_code: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_verify_code, ConstraintLayout::class.java)

private inline val ViewContainer.`cl_verify_code`: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_verify_code, ConstraintLayout::class.java)

/**
 * Guideline is a ConstraintLayout helper. It is typed separately from the other views so callers
 * get the Guideline type without casting.
 */
public inline val Activity.guideline_verify_1: Guideline
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.guideline_verify_1, Guideline::class.java)

public inline val Fragment.guideline_verify_1: Guideline
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.guideline_verify_1, Guideline::class.java)

private inline val ViewContainer.`guideline_verify_1`: Guideline
  get() = findViewByIdCached(this, R.id.guideline_verify_1, Guideline::class.java)

public inline val Activity.guideline_verify_2: Guideline
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.guideline_verify_2, Guideline::class.java)

public inline val Fragment.guideline_verify_2: Guideline
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.guideline_verify_2, Guideline::class.java)

private inline val ViewContainer.`guideline_verify_2`: Guideline
  get() = findViewByIdCached(this, R.id.guideline_verify_2, Guideline::class.java)

/**
 * The AppCompat types here must match the widget classes declared in the layout. The return type
 * promises that class to the caller.
 */
public inline val Activity.iv_verify_login_back: AppCompatImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_verify_login_back, AppCompatImageView::class.java)

public inline val Fragment.iv_verify_login_back: AppCompatImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_verify_login_back, AppCompatImageView::class.java)

private inline val ViewContainer.`iv_verify_login_back`: AppCompatImageView
  get() = findViewByIdCached(this, R.id.iv_verify_login_back, AppCompatImageView::class.java)

public inline val Activity.tv_verify_hint: AppCompatTextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_verify_hint, AppCompatTextView::class.java)

public inline val Fragment.tv_verify_hint: AppCompatTextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_verify_hint, AppCompatTextView::class.java)

private inline val ViewContainer.`tv_verify_hint`: AppCompatTextView
  get() = findViewByIdCached(this, R.id.tv_verify_hint, AppCompatTextView::class.java)

public inline val Activity.tv_verify_title: AppCompatTextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_verify_title, AppCompatTextView::class.java)

public inline val Fragment.tv_verify_title: AppCompatTextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_verify_title, AppCompatTextView::class.java)

private inline val ViewContainer.`tv_verify_title`: AppCompatTextView
  get() = findViewByIdCached(this, R.id.tv_verify_title, AppCompatTextView::class.java)
