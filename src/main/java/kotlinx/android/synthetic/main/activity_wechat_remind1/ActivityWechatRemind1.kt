/*
 * Provides a ConstraintLayout and a TitleView on Activity and Fragment receivers. Each getter
 * casts its receiver to ViewContainer and calls that container's findViewByIdCached with the
 * receiver as owner, a login-module id and the expected class. The private ViewContainer variants
 * make the same call without the cast.
 */
package kotlinx.android.synthetic.main.activity_wechat_remind1

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer
import duia.duiaapp.login.R

/**
 * The cast runs on every read, so an Activity that is not a ViewContainer fails on first access.
 */
public val Activity.cl_wechat_remind_switch: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_wechat_remind_switch, ConstraintLayout::class.java)

/**
 * Fragment receivers must implement ViewContainer, otherwise the cast fails when the property is first read.
 */
public val Fragment.cl_wechat_remind_switch: ConstraintLayout
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.cl_wechat_remind_switch, ConstraintLayout::class.java)

private val ViewContainer.cl_wechat_remind_switch: ConstraintLayout
  get() = this.findViewByIdCached(this, R.id.cl_wechat_remind_switch, ConstraintLayout::class.java)

/**
 * The id comes from the login module's R and must be present in the layout the Activity inflated.
 */
public val Activity.wechat_remind_title_view: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.wechat_remind_title_view, TitleView::class.java)

public val Fragment.wechat_remind_title_view: TitleView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.wechat_remind_title_view, TitleView::class.java)

private val ViewContainer.wechat_remind_title_view: TitleView
  get() = this.findViewByIdCached(this, R.id.wechat_remind_title_view, TitleView::class.java)
