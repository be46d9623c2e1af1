/*
 * Typed accessors for a cover thumbnail and its time text, found from any View through
 * ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.layout_short_video_cover_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdanix.duiavideomiddle.R
import com.cytavel.kace.ViewExtensions

/**
 * The labelled this@thumbImage is the extension receiver, the same View a bare this would be.
 */
val View.thumbImage: ImageView
    get() = ViewExtensions.findViewByIdCached(this@thumbImage, R.id.thumbImage, ImageView::class.java)

val View.tv_cover_time: TextView
    get() = ViewExtensions.findViewByIdCached(this@tv_cover_time, R.id.tv_cover_time, TextView::class.java)
