/*
 * Gives any View typed properties for five ids from the login module's R. Each getter passes its
 * receiver, the id and the expected class to ViewExtensions.findViewByIdCached and returns the
 * result, keeping no state of its own.
 */
package kotlinx.android.synthetic.main.activity_wechat_remind.view

import android.view.SurfaceView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions
import duia.duiaapp.login.R

/**
 * Lookup goes through ViewExtensions.findViewByIdCached on this View rather than through an Activity cache, so it works on any
 * inflated subtree containing the id.
 */
public val View.cl_wechat_remind_switch: ConstraintLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.cl_wechat_remind_switch, ConstraintLayout::class.java)

/**
 * Typed as SurfaceView, which is also the class passed to the lookup.
 */
public val View.fl_wechat_video: SurfaceView
  get() = ViewExtensions.findViewByIdCached(this, R.id.fl_wechat_video, SurfaceView::class.java)

/**
 * Same subtree lookup, typed as LinearLayout.
 */
public val View.ll_wechat_tips: LinearLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ll_wechat_tips, LinearLayout::class.java)

/**
 * Resolved within the receiver's subtree and typed as TextView.
 */
public val View.tv_wechat_btn: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.tv_wechat_btn, TextView::class.java)

/**
 * The TitleView type comes from the tool_core module, while the id comes from the login module's
 * R.
 */
public val View.wechat_remind_title_view: TitleView
  get() = ViewExtensions.findViewByIdCached(this, R.id.wechat_remind_title_view, TitleView::class.java)
