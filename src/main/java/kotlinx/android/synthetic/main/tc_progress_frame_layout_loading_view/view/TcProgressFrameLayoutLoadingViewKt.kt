package kotlinx.android.synthetic.main.tc_progress_frame_layout_loading_view.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.tool_core.R
import com.cytavel.kace.c_2

/**
 * Looks the view up under this View through c_2.a, keyed by the R.id and typed as FrameLayout.
 */
val View.frame_layout_progress: FrameLayout get() = c_2.a(this, R.id.frame_layout_progress, FrameLayout::class.java)
