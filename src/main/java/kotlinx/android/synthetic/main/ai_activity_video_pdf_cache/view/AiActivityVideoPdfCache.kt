/*
 * Typed getters for the children of one layout. Each extension property on View passes its
 * receiver, one layout id and the widget class it expects to ViewExtensions.findViewByIdCached,
 * and returns that result as the declared type. The receiver is the search root, so a call goes on
 * a view that holds these ids.
 */
package kotlinx.android.synthetic.main.ai_activity_video_pdf_cache.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewExtensions
import com.shizhefei.view.indicator.ScrollIndicatorView

val View.idx_video_pdf: ScrollIndicatorView
    get() = ViewExtensions.findViewByIdCached(this, R.id.idx_video_pdf, ScrollIndicatorView::class.java)

val View.iv_title_back: ImageView
    get() = ViewExtensions.findViewByIdCached(this, R.id.iv_title_back, ImageView::class.java)

val View.pb_storager_progress: ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.pb_storager_progress, ProgressBar::class.java)

/**
 * The class passed here is ProgressFrameLayout, not FrameLayout, so callers get that subclass's
 * members; rl_storage_info below asks for plain FrameLayout.
 */
val View.pfl_video_pdf: ProgressFrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.pfl_video_pdf, ProgressFrameLayout::class.java)

val View.rl_storage_info: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.rl_storage_info, FrameLayout::class.java)

val View.tv_mycache: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_mycache, TextView::class.java)

val View.tv_storage_info: TextView
    get() = ViewExtensions.findViewByIdCached(this, R.id.tv_storage_info, TextView::class.java)

/**
 * Asked for as plain View, so this getter exposes only View members such as visibility.
 */
val View.v_title_replace: View
    get() = ViewExtensions.findViewByIdCached(this, R.id.v_title_replace, View::class.java)

val View.vp_video_pdf: ViewPager
    get() = ViewExtensions.findViewByIdCached(this, R.id.vp_video_pdf, ViewPager::class.java)
