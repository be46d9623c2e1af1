/*
 * Gives Activity and Fragment receivers typed access to seven views by resource id through a
 * two-step chain. A public getter casts its receiver to ViewContainer and reads a file-private
 * ViewContainer extension of the same name. That extension calls findViewByIdCached with the
 * container, the R.id value and the expected class. Nothing is stored here, so the chain runs
 * again on every read, and it only succeeds when the receiver really is a ViewContainer.
 */
package kotlinx.android.synthetic.main.activity_forget_password_done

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
 * The cast throws ClassCastException when the Activity is not a ViewContainer; there is no fallback lookup.
 */
public val Activity.cl_et_ver: View
  get() = (this as ViewContainer).cl_et_ver

/**
 * The Fragment variant uses the same cast and fails the same way when the Fragment is not a ViewContainer.
 */
public val Fragment.cl_et_ver: View
  get() = (this as ViewContainer).cl_et_ver

/**
 * Being private, this getter is reachable only from the two wrappers above. The cast gives their
 * expression the static type ViewContainer, which makes the call bind here; without the cast the
 * Activity or Fragment getter would call itself without end.
 */
private val ViewContainer.cl_et_ver: View
  get() = findViewByIdCached(this, R.id.cl_et_ver, View::class.java)

public val Activity.cl_forget_pwd_done: ConstraintLayout
  get() = (this as ViewContainer).cl_forget_pwd_done

public val Fragment.cl_forget_pwd_done: ConstraintLayout
  get() = (this as ViewContainer).cl_forget_pwd_done

/**
 * ConstraintLayout appears both as the declared type and as the class argument, and the two must
 * be changed together if the view's type changes.
 */
private val ViewContainer.cl_forget_pwd_done: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_forget_pwd_done,
      ConstraintLayout::class.java)

public val Activity.guideline_verify_1: Guideline
  get() = (this as ViewContainer).guideline_verify_1

public val Fragment.guideline_verify_1: Guideline
  get() = (this as ViewContainer).guideline_verify_1

private val ViewContainer.guideline_verify_1: Guideline
  get() = findViewByIdCached(this, R.id.guideline_verify_1,
      Guideline::class.java)

public val Activity.guideline_verify_2: Guideline
  get() = (this as ViewContainer).guideline_verify_2

public val Fragment.guideline_verify_2: Guideline
  get() = (this as ViewContainer).guideline_verify_2

private val ViewContainer.guideline_verify_2: Guideline
  get() = findViewByIdCached(this, R.id.guideline_verify_2,
      Guideline::class.java)

public val Activity.iv_forget_pwd_done_back: AppCompatImageView
  get() = (this as ViewContainer).iv_forget_pwd_done_back

public val Fragment.iv_forget_pwd_done_back: AppCompatImageView
  get() = (this as ViewContainer).iv_forget_pwd_done_back

private val ViewContainer.iv_forget_pwd_done_back: AppCompatImageView
  get() = findViewByIdCached(this, R.id.iv_forget_pwd_done_back,
      AppCompatImageView::class.java)

public val Activity.tv_forget_pwd_hint: AppCompatTextView
  get() = (this as ViewContainer).tv_forget_pwd_hint

public val Fragment.tv_forget_pwd_hint: AppCompatTextView
  get() = (this as ViewContainer).tv_forget_pwd_hint

private val ViewContainer.tv_forget_pwd_hint: AppCompatTextView
  get() = findViewByIdCached(this, R.id.tv_forget_pwd_hint,
      AppCompatTextView::class.java)

/**
 * Same name and same R.id.tv_verify_title as the accessor in activity_get_verify_code. A source
 * file that star-imports both packages gets an ambiguity error wherever it reads this name on an
 * Activity or Fragment.
 */
public val Activity.tv_verify_title: AppCompatTextView
  get() = (this as ViewContainer).tv_verify_title

public val Fragment.tv_verify_title: AppCompatTextView
  get() = (this as ViewContainer).tv_verify_title

private val ViewContainer.tv_verify_title: AppCompatTextView
  get() = findViewByIdCached(this, R.id.tv_verify_title,
      AppCompatTextView::class.java)
