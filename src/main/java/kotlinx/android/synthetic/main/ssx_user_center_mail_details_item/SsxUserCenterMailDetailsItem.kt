/*
 * Lets an Activity or Fragment that implements ViewContainer read five views by id, each public
 * getter casting the host and delegating to a private inline ViewContainer extension that calls
 * findViewByIdCached. iv_icon, tv_content and tv_time repeat the names and ids of the
 * ssx_user_center_mail host package, so a file importing both packages sees those names as
 * ambiguous.
 */
package kotlinx.android.synthetic.main.ssx_user_center_mail_details_item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

public val Activity.iv_icon: ImageView
  get() = (this as ViewContainer).iv_icon
public val Fragment.iv_icon: ImageView
  get() = (this as ViewContainer).iv_icon
private val ViewContainer.iv_icon: ImageView
  inline get() = findViewByIdCached(this, R.id.iv_icon, ImageView::class.java)

/**
 * The cast fails with ClassCastException for any Activity not implementing ViewContainer.
 */
public val Activity.ll_left: LinearLayout
  get() = (this as ViewContainer).ll_left
/**
 * Without ViewContainer on the Fragment this cast throws ClassCastException on first read.
 */
public val Fragment.ll_left: LinearLayout
  get() = (this as ViewContainer).ll_left
private val ViewContainer.ll_left: LinearLayout
  inline get() = findViewByIdCached(this, R.id.ll_left, LinearLayout::class.java)

public val Activity.tv_content: TextView
  get() = (this as ViewContainer).tv_content
public val Fragment.tv_content: TextView
  get() = (this as ViewContainer).tv_content
private val ViewContainer.tv_content: TextView
  inline get() = findViewByIdCached(this, R.id.tv_content, TextView::class.java)

public val Activity.tv_time: TextView
  get() = (this as ViewContainer).tv_time
public val Fragment.tv_time: TextView
  get() = (this as ViewContainer).tv_time
private val ViewContainer.tv_time: TextView
  inline get() = findViewByIdCached(this, R.id.tv_time, TextView::class.java)

public val Activity.vline: View
  get() = (this as ViewContainer).vline
public val Fragment.vline: View
  get() = (this as ViewContainer).vline
/**
 * Typed as plain View, so callers get no widget-specific members without a cast of their own.
 */
private val ViewContainer.vline: View
  inline get() = findViewByIdCached(this, R.id.vline, View::class.java)
