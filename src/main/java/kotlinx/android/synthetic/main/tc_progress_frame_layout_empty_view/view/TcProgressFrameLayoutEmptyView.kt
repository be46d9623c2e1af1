/*
 * Exposes typed getters for four views of one layout, each found under a View receiver by passing
 * an id from R and the expected class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.tc_progress_frame_layout_empty_view.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewExtensions

/**
 * Resolves through ViewExtensions.findViewByIdCached on any View receiver, unlike the Activity and Fragment forms, which need
 * ViewContainer.
 */
val View.frame_layout_empty: FrameLayout get() = ViewExtensions.findViewByIdCached(this, R.id.frame_layout_empty, FrameLayout::class.java)

/**
 * Uses the same R.id.image_icon as the error-view getters, so which ImageView is returned depends
 * only on the hierarchy under the receiver.
 */
val View.image_icon: ImageView get() = ViewExtensions.findViewByIdCached(this, R.id.image_icon, ImageView::class.java)

val View.text_content: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.text_content, TextView::class.java)

val View.text_title: TextView get() = ViewExtensions.findViewByIdCached(this, R.id.text_title, TextView::class.java)
