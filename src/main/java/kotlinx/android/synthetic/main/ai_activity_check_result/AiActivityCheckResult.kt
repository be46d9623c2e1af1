package kotlinx.android.synthetic.main.ai_activity_check_result

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

// Activities and fragments are expected to implement ViewContainer, which looks views up through its cache.
public val Activity.check_result_title: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.check_result_title, TitleView::class.java)

/**
 * The unchecked cast to ViewContainer throws ClassCastException for a Fragment that does not implement it.
 * This holds for every Fragment property in this file.
 */
public val Fragment.check_result_title: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.check_result_title, TitleView::class.java)

/**
 * The receiver is already ViewContainer, so the lookup is called without a cast. It is visible only in this
 * file.
 */
private val ViewContainer.check_result_title: TitleView
  get() = findViewByIdCached(this, R.id.check_result_title, TitleView::class.java)

/**
 * The declared type is FrameLayout, and the same class object is passed to the lookup so the
 * result is typed to match.
 */
public val Activity.fl_check_success: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_check_success, FrameLayout::class.java)

public val Fragment.fl_check_success: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_check_success, FrameLayout::class.java)

private val ViewContainer.fl_check_success: FrameLayout
  get() = findViewByIdCached(this, R.id.fl_check_success, FrameLayout::class.java)

/**
 * The declared type is ImageView, and ImageView::class.java is what the lookup is asked for.
 */
public val Activity.iv_check_result_icon: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_check_result_icon, ImageView::class.java)

public val Fragment.iv_check_result_icon: ImageView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_check_result_icon, ImageView::class.java)

private val ViewContainer.iv_check_result_icon: ImageView
  get() = findViewByIdCached(this, R.id.iv_check_result_icon, ImageView::class.java)

/**
 * Every Activity property here casts `this` to ViewContainer. An Activity that does not implement it fails
 * on first access.
 */
public val Activity.tv_check_action: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_check_action, TextView::class.java)

public val Fragment.tv_check_action: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_check_action, TextView::class.java)

private val ViewContainer.tv_check_action: TextView
  get() = findViewByIdCached(this, R.id.tv_check_action, TextView::class.java)

public val Activity.tv_check_error: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_check_error, TextView::class.java)

public val Fragment.tv_check_error: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_check_error, TextView::class.java)

private val ViewContainer.tv_check_error: TextView
  get() = findViewByIdCached(this, R.id.tv_check_error, TextView::class.java)

public val Activity.tv_check_exception: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_check_exception, TextView::class.java)

public val Fragment.tv_check_exception: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_check_exception, TextView::class.java)

private val ViewContainer.tv_check_exception: TextView
  get() = findViewByIdCached(this, R.id.tv_check_exception, TextView::class.java)

/**
 * The property name and the R.id entry are kept identical, so renaming one without the other
 * breaks the link.
 */
public val Activity.tv_check_result: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_check_result, TextView::class.java)

public val Fragment.tv_check_result: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_check_result, TextView::class.java)

private val ViewContainer.tv_check_result: TextView
  get() = findViewByIdCached(this, R.id.tv_check_result, TextView::class.java)

public val Activity.tv_go_class: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_go_class, TextView::class.java)

public val Fragment.tv_go_class: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_go_class, TextView::class.java)

private val ViewContainer.tv_go_class: TextView
  get() = findViewByIdCached(this, R.id.tv_go_class, TextView::class.java)
