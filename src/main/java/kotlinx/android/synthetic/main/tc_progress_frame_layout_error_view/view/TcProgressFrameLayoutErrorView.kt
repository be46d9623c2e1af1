package kotlinx.android.synthetic.main.tc_progress_frame_layout_error_view.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * Works on any View and looks up among that view's descendants through ViewExtensions.findViewByIdCached, with no ViewContainer cast.
 */
val View.frame_layout_error: FrameLayout get() = ViewExtensions.findViewByIdCached(this, R.id.frame_layout_error, FrameLayout::class.java)

/**
 * image_icon here and in the empty-view package cannot both be imported unaliased.
 */
val View.image_icon: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.image_icon, ImageView::class.java)

val View.text_content: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.text_content, TextView::class.java)

val View.text_title: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.text_title, TextView::class.java)
