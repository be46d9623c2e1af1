/*
 * Gives Activity and Fragment receivers the three views of the network-failure layout. Each public
 * getter casts the receiver to ViewContainer and reads a private ViewContainer accessor, which
 * asks findViewByIdCached for the view by id and expected class.
 */
package kotlinx.android.synthetic.main.lv_state_net_failure_layout

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * The receiver must actually be a ViewContainer. Any other Fragment throws ClassCastException at the cast,
 * not at compile time.
 */
public val Fragment.tv_net_failure: TextView
  get() = (this as ViewContainer).tv_net_failure

public val Activity.tv_net_failure: TextView
  get() = (this as ViewContainer).tv_net_failure

/**
 * Being inline, this getter's body is copied into both public callers, so at runtime each public
 * read is just the cast followed by the lookup call.
 */
private inline val ViewContainer.tv_net_failure: TextView
  get() = findViewByIdCached(this, R.id.tv_net_failure, TextView::class.java)

public val Fragment.tv_living_end_str: TextView
  get() = (this as ViewContainer).tv_living_end_str

public val Activity.tv_living_end_str: TextView
  get() = (this as ViewContainer).tv_living_end_str

private inline val ViewContainer.tv_living_end_str: TextView
  get() = findViewByIdCached(this, R.id.tv_living_end_str, TextView::class.java)

public val Fragment.iv_net_failure_back: ImageView
  get() = (this as ViewContainer).iv_net_failure_back

public val Activity.iv_net_failure_back: ImageView
  get() = (this as ViewContainer).iv_net_failure_back

private inline val ViewContainer.iv_net_failure_back: ImageView
  get() = findViewByIdCached(this, R.id.iv_net_failure_back, ImageView::class.java)
