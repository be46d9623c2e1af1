/*
 * Gives Activity and Fragment receivers typed access to the resume screen's views, such as the
 * preview area, the free-tips banner, the notice prompt and the send button. Each view has three
 * getters: a public one for Activity, a public one for Fragment, and a private one on
 * ViewContainer. The public getters cast their receiver to ViewContainer and forward to the
 * private getter, which looks the id up with findViewByIdCached and the expected class. No state
 * is shared between getters, so they can be read in any order once the views exist.
 */
package kotlinx.android.synthetic.main.recruit_activity_resume

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.PromptView
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewContainer

/**
 * Only valid once the resume layout is set on the receiver; the cast to ViewContainer is unchecked
 * beyond the language's own ClassCastException.
 */
public val Activity.iv_resume_free_img: ImageView
  get() = (this as ViewContainer).`iv_resume_free_img`

/**
 * Both public getters for this view land here, so the id and class need changing only in this one
 * place.
 */
private val ViewContainer.iv_resume_free_img: ImageView
  get() = findViewByIdCached(this, R.id.iv_resume_free_img, ImageView::class.java)

public val Fragment.iv_resume_free_img: ImageView
  get() = (this as ViewContainer).`iv_resume_free_img`

/**
 * PromptView comes from the shared tool_core module, so this layout must declare that exact class
 * for pv_notice.
 */
public val Activity.pv_notice: PromptView
  get() = (this as ViewContainer).`pv_notice`

private val ViewContainer.pv_notice: PromptView
  get() = findViewByIdCached(this, R.id.pv_notice, PromptView::class.java)

public val Fragment.pv_notice: PromptView
  get() = (this as ViewContainer).`pv_notice`

public val Activity.rl_free_tips: RelativeLayout
  get() = (this as ViewContainer).`rl_free_tips`

/**
 * rl_free_tips and iv_resume_free_img are separate ids, so each is found on its own rather than
 * through the other.
 */
private val ViewContainer.rl_free_tips: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_free_tips, RelativeLayout::class.java)

public val Fragment.rl_free_tips: RelativeLayout
  get() = (this as ViewContainer).`rl_free_tips`

public val Activity.rl_preview: RelativeLayout
  get() = (this as ViewContainer).`rl_preview`

private val ViewContainer.rl_preview: RelativeLayout
  get() = findViewByIdCached(this, R.id.rl_preview, RelativeLayout::class.java)

public val Fragment.rl_preview: RelativeLayout
  get() = (this as ViewContainer).`rl_preview`

public val Activity.title_view: TitleView
  get() = (this as ViewContainer).`title_view`

/**
 * This has the same id name as the send-records title_view, but it lives in this package and is
 * private, so the two lookups never clash.
 */
private val ViewContainer.title_view: TitleView
  get() = findViewByIdCached(this, R.id.title_view, TitleView::class.java)

public val Fragment.title_view: TitleView
  get() = (this as ViewContainer).`title_view`

public val Activity.tv_send_resume: TextView
  get() = (this as ViewContainer).`tv_send_resume`

private val ViewContainer.tv_send_resume: TextView
  get() = findViewByIdCached(this, R.id.tv_send_resume, TextView::class.java)

public val Fragment.tv_send_resume: TextView
  get() = (this as ViewContainer).`tv_send_resume`

/**
 * Typed as plain View, so only base View methods are available to callers without a further cast.
 */
public val Activity.view_top_line: View
  get() = (this as ViewContainer).`view_top_line`

private val ViewContainer.view_top_line: View
  get() = findViewByIdCached(this, R.id.view_top_line, View::class.java)

/**
 * A Fragment getter can only resolve views after its view exists, and it must implement ViewContainer
 * or this cast throws.
 */
public val Fragment.view_top_line: View
  get() = (this as ViewContainer).`view_top_line`
