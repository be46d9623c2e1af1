package kotlinx.android.synthetic.main.recruit_activity_resume.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evdanix.recruit.R
import com.evdanix.tool_core.view.PromptView
import com.evdanix.tool_core.view.TitleView
import com.cytavel.kace.ViewExtensions

/**
 * Each property resolves its view by id on every access through ViewExtensions.findViewByIdCached; nothing is cached here, so
 * hoist the value into a local when it is used repeatedly in a loop.
 */
val View.rl_free_tips: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_free_tips, RelativeLayout::class.java)
val View.iv_resume_free_img: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_resume_free_img, ImageView::class.java)
val View.view_top_line: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.view_top_line, View::class.java)
/**
 * The class token must match the widget type declared in the layout for this id.
 */
val View.title_view: TitleView
    get() = ViewExtensions.findViewByIdCached(this, R.id.title_view, TitleView::class.java)
val View.tv_send_resume: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_send_resume, TextView::class.java)
val View.rl_preview: RelativeLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_preview, RelativeLayout::class.java)
val View.pv_notice: PromptView
    get() = ViewExtensions.findViewByIdCached(this, R.id.pv_notice, PromptView::class.java)
