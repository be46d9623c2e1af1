package kotlinx.android.synthetic.main.activity_wechat_remind

import android.app.Activity
import android.view.SurfaceView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The receiver is cast to ViewContainer, so calling this on an Activity that does not implement ViewContainer throws
 * ClassCastException at first access. The id must exist in the layout actually inflated, or the
 * lookup has no view to return.
 */
public val Activity.cl_wechat_remind_switch: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_wechat_remind_switch, ConstraintLayout::class.java)

/**
 * Same cast rule applies to a Fragment: it must implement ViewContainer, and the lookup passes the fragment
 * itself as the owner, so its view must already be created.
 */
public val Fragment.cl_wechat_remind_switch: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_wechat_remind_switch, ConstraintLayout::class.java)

/**
 * Private twin for code that already holds a ViewContainer; it skips the cast but resolves the same id and
 * type as the public accessors.
 */
private val ViewContainer.cl_wechat_remind_switch: ConstraintLayout
  get() = this.findViewByIdCached(this, R.id.cl_wechat_remind_switch, ConstraintLayout::class.java)

/**
 * The view is typed SurfaceView although the id reads like a layout container; the layout must
 * declare a SurfaceView here or the typed lookup cannot return it.
 */
public val Activity.fl_wechat_video: SurfaceView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_wechat_video, SurfaceView::class.java)

public val Fragment.fl_wechat_video: SurfaceView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_wechat_video, SurfaceView::class.java)

private val ViewContainer.fl_wechat_video: SurfaceView
  get() = this.findViewByIdCached(this, R.id.fl_wechat_video, SurfaceView::class.java)

public val Activity.ll_wechat_tips: LinearLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_wechat_tips, LinearLayout::class.java)

public val Fragment.ll_wechat_tips: LinearLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ll_wechat_tips, LinearLayout::class.java)

private val ViewContainer.ll_wechat_tips: LinearLayout
  get() = this.findViewByIdCached(this, R.id.ll_wechat_tips, LinearLayout::class.java)

public val Activity.tv_wechat_btn: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_wechat_btn, TextView::class.java)

public val Fragment.tv_wechat_btn: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.tv_wechat_btn, TextView::class.java)

private val ViewContainer.tv_wechat_btn: TextView
  get() = this.findViewByIdCached(this, R.id.tv_wechat_btn, TextView::class.java)

public val Activity.wechat_remind_title_view: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.wechat_remind_title_view, TitleView::class.java)

public val Fragment.wechat_remind_title_view: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.wechat_remind_title_view, TitleView::class.java)

private val ViewContainer.wechat_remind_title_view: TitleView
  get() = this.findViewByIdCached(this, R.id.wechat_remind_title_view, TitleView::class.java)
