package kotlinx.android.synthetic.main.lv_layout_end

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * Same pattern as the emoji layout: the Activity or Fragment must be a ViewContainer or the cast throws.
 */
public val Activity.iv_living_end_back: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_living_end_back, ImageView::class.java)

public val Fragment.iv_living_end_back: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_living_end_back, ImageView::class.java)

private val ViewContainer.iv_living_end_back: ImageView
  get() = findViewByIdCached(this, duia.living.sdk.R.id.iv_living_end_back, ImageView::class.java)

/**
 * This id lives in the same generated file as the living-end views, so one ViewContainer lookup path serves
 * both back buttons.
 */
public val Activity.iv_net_failure_back: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_net_failure_back, ImageView::class.java)

public val Fragment.iv_net_failure_back: ImageView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.iv_net_failure_back, ImageView::class.java)

private val ViewContainer.iv_net_failure_back: ImageView
  get() = findViewByIdCached(this, duia.living.sdk.R.id.iv_net_failure_back, ImageView::class.java)

/**
 * The tv_ prefix matches the TextView class passed; keep the two in step if the widget type
 * changes.
 */
public val Activity.tv_living_end_action: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_living_end_action, TextView::class.java)

public val Fragment.tv_living_end_action: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_living_end_action, TextView::class.java)

/**
 * Private ViewContainer getters use the fully qualified R, matching the imported R used by the public
 * getters.
 */
private val ViewContainer.tv_living_end_action: TextView
  get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_living_end_action, TextView::class.java)

public val Activity.tv_living_end_quit: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_living_end_quit, TextView::class.java)

public val Fragment.tv_living_end_quit: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_living_end_quit, TextView::class.java)

private val ViewContainer.tv_living_end_quit: TextView
  get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_living_end_quit, TextView::class.java)

/**
 * Every id here is looked up on the receiver itself, so it must be present in whatever this
 * Activity or Fragment shows.
 */
public val Activity.tv_living_end_str: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_living_end_str, TextView::class.java)

public val Fragment.tv_living_end_str: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_living_end_str, TextView::class.java)

private val ViewContainer.tv_living_end_str: TextView
  get() = findViewByIdCached(this, duia.living.sdk.R.id.tv_living_end_str, TextView::class.java)
