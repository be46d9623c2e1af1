package kotlinx.android.synthetic.main.ai_fragment_video_pdf_cache.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ai_class.R
import com.evdanix.tool_core.view.ProgressFrameLayout
import com.cytavel.kace.ViewExtensions

/**
 * Resolved through ViewExtensions.findViewByIdCached on every read, so looking it up again on the same view repeats the
 * search; cache it in a local when it is used in a loop.
 */
val View.pfl_video_pdf_state: ProgressFrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.pfl_video_pdf_state, ProgressFrameLayout::class.java)

val View.rlv_video_pdf_cache: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.rlv_video_pdf_cache, RecyclerView::class.java)
