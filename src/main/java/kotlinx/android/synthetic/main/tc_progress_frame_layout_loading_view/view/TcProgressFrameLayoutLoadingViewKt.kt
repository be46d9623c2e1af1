package kotlinx.android.synthetic.main.tc_progress_frame_layout_loading_view.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * Looks the view up under this View through ViewExtensions.findViewByIdCached, keyed by the R.id and typed as FrameLayout.
 */
val View.frame_layout_progress: FrameLayout get() = ViewExtensions.findViewByIdCached(this, R.id.frame_layout_progress, FrameLayout::class.java)
