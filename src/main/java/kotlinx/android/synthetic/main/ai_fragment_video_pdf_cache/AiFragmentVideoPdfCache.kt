package kotlinx.android.synthetic.main.ai_fragment_video_pdf_cache

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewContainer

/**
 * Requests ProgressFrameLayout from com.evdanix.tool_core.view; the Activity receiver must be a ViewContainer.
 */
val Activity.pfl_video_pdf_state: com.evdanix.tool_core.view.ProgressFrameLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.pfl_video_pdf_state, ProgressFrameLayout::class.java)
/**
 * Fragment receiver must be a ViewContainer as well, or the cast throws.
 */
val Fragment.pfl_video_pdf_state: com.evdanix.tool_core.view.ProgressFrameLayout get() = (this as ViewContainer).findViewByIdCached(this, R.id.pfl_video_pdf_state, ProgressFrameLayout::class.java)
private val ViewContainer.pfl_video_pdf_state: com.evdanix.tool_core.view.ProgressFrameLayout get() = findViewByIdCached(this, R.id.pfl_video_pdf_state, ProgressFrameLayout::class.java)


/**
 * The view with this id must be an androidx RecyclerView, and the Activity receiver must be an
 * ViewContainer.
 */
val Activity.rlv_video_pdf_cache: androidx.recyclerview.widget.RecyclerView get() = (this as ViewContainer).findViewByIdCached(this, R.id.rlv_video_pdf_cache, RecyclerView::class.java)
val Fragment.rlv_video_pdf_cache: androidx.recyclerview.widget.RecyclerView get() = (this as ViewContainer).findViewByIdCached(this, R.id.rlv_video_pdf_cache, RecyclerView::class.java)
/**
 * Private ViewContainer overload that calls findViewByIdCached without a cast.
 */
private val ViewContainer.rlv_video_pdf_cache: androidx.recyclerview.widget.RecyclerView get() = findViewByIdCached(this, R.id.rlv_video_pdf_cache, RecyclerView::class.java)
