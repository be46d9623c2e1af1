/*
 * Gives Activity and Fragment receivers typed access to eleven views by resource id. Casting the
 * receiver makes each call resolve to a file-private ViewContainer extension. That extension calls
 * findViewByIdCached with the container as its first argument, the R.id value and the widget
 * class. No field holds a result, so the cast and lookup rerun on every property read, and a
 * receiver that is not a ViewContainer fails on each access rather than once.
 */
package kotlinx.android.synthetic.main.activity_get_verify_code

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
 * The cast to ViewContainer is unchecked at compile time; an Activity of another type fails only at runtime.
 */
public val Activity.cl_get_ver: View
  get() = (this as ViewContainer).cl_get_ver

/**
 * A Fragment must also be a ViewContainer, otherwise this throws ClassCastException.
 */
public val Fragment.cl_get_ver: View
  get() = (this as ViewContainer).cl_get_ver

/**
 * File-private, so only the two cl_get_ver wrappers above can call it. It requests
 * View::class.java to match its declared View type.
 */
private val ViewContainer.cl_get_ver: View
  get() = findViewByIdCached(this, R.id.cl_get_ver, View::class.java)

/**
 * Every public accessor in this file follows one pattern: cast the receiver, then delegate to a
 * private ViewContainer getter.
 */
public val Activity.cl_get_verify: ConstraintLayout
  get() = (this as ViewContainer).cl_get_verify

public val Fragment.cl_get_verify: ConstraintLayout
  get() = (this as ViewContainer).cl_get_verify

/**
 * Both the declared type and the class argument name ConstraintLayout, and they have to stay equal
 * when the view type is changed.
 */
private val ViewContainer.cl_get_verify: ConstraintLayout
  get() = findViewByIdCached(this, R.id.cl_get_verify,
      ConstraintLayout::class.java)

/**
 * guideline_verify_1 and guideline_verify_2 are also declared, for the same R ids, in
 * activity_forget_password_done and in the view packages. The imports at a call site decide which
 * declaration it binds to.
 */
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

/**
 * im_wauthlogin and tv_wauthlogin below are separate ids with separate lookups, an image view and
 * a text view. Reading both costs two findViewByIdCached calls.
 */
public val Activity.im_wauthlogin: AppCompatImageView
  get() = (this as ViewContainer).im_wauthlogin

public val Fragment.im_wauthlogin: AppCompatImageView
  get() = (this as ViewContainer).im_wauthlogin

private val ViewContainer.im_wauthlogin: AppCompatImageView
  get() = findViewByIdCached(this, R.id.im_wauthlogin,
      AppCompatImageView::class.java)

public val Activity.image_sina: AppCompatImageView
  get() = (this as ViewContainer).image_sina

public val Fragment.image_sina: AppCompatImageView
  get() = (this as ViewContainer).image_sina

private val ViewContainer.image_sina: AppCompatImageView
  get() = findViewByIdCached(this, R.id.image_sina,
      AppCompatImageView::class.java)

public val Activity.iv_get_verify_back: AppCompatImageView
  get() = (this as ViewContainer).iv_get_verify_back

public val Fragment.iv_get_verify_back: AppCompatImageView
  get() = (this as ViewContainer).iv_get_verify_back

private val ViewContainer.iv_get_verify_back: AppCompatImageView
  get() = findViewByIdCached(this, R.id.iv_get_verify_back,
      AppCompatImageView::class.java)

public val Activity.tv_verify_changing_mode: AppCompatTextView
  get() = (this as ViewContainer).tv_verify_changing_mode

public val Fragment.tv_verify_changing_mode: AppCompatTextView
  get() = (this as ViewContainer).tv_verify_changing_mode

/**
 * Only the line wrapping differs from its neighbours. The id R.id.tv_verify_changing_mode is still
 * paired with AppCompatTextView, matching the declared type.
 */
private val ViewContainer.tv_verify_changing_mode: AppCompatTextView
  get() = findViewByIdCached(this,
      R.id.tv_verify_changing_mode, AppCompatTextView::class.java)

public val Activity.tv_verify_hint: AppCompatTextView
  get() = (this as ViewContainer).tv_verify_hint

public val Fragment.tv_verify_hint: AppCompatTextView
  get() = (this as ViewContainer).tv_verify_hint

private val ViewContainer.tv_verify_hint: AppCompatTextView
  get() = findViewByIdCached(this, R.id.tv_verify_hint,
      AppCompatTextView::class.java)

/**
 * Shares its name and R.id.tv_verify_title with the accessor in activity_forget_password_done.
 * Star-importing both packages makes uses on an Activity or Fragment ambiguous, so one of them has
 * to be imported by name.
 */
public val Activity.tv_verify_title: AppCompatTextView
  get() = (this as ViewContainer).tv_verify_title

public val Fragment.tv_verify_title: AppCompatTextView
  get() = (this as ViewContainer).tv_verify_title

private val ViewContainer.tv_verify_title: AppCompatTextView
  get() = findViewByIdCached(this, R.id.tv_verify_title,
      AppCompatTextView::class.java)

public val Activity.tv_wauthlogin: AppCompatTextView
  get() = (this as ViewContainer).tv_wauthlogin

public val Fragment.tv_wauthlogin: AppCompatTextView
  get() = (this as ViewContainer).tv_wauthlogin

/**
 * Like every property here, each read of tv_wauthlogin repeats the cast and the lookup. Code that
 * uses the view several times in one method can read it once into a local val.
 */
private val ViewContainer.tv_wauthlogin: AppCompatTextView
  get() = findViewByIdCached(this, R.id.tv_wauthlogin,
      AppCompatTextView::class.java)
