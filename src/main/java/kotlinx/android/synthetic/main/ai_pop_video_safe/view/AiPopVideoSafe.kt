/*
 * Exposes the same eleven ai_pop_video_safe widgets as extension properties on any View. Each
 * getter passes the receiver view, the R.id constant and the widget class to
 * ViewExtensions.findViewByIdCached. The property names match those in the parent package, so the
 * import at a call site decides which set applies, together with whether the receiver is a View or
 * an Activity or Fragment.
 */
package kotlinx.android.synthetic.main.ai_pop_video_safe.view

import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewExtensions

/**
 * View receivers go through ViewExtensions.findViewByIdCached instead of the ViewContainer cache, so any view that holds this layout can
 * be used without the cast.
 */
public val View.core_cl_play_video: ConstraintLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.core_cl_play_video, ConstraintLayout::class.java)

/**
 * The return type and the class literal have to change together if the widget type under this id
 * changes in the layout.
 */
public val View.core_fl_play: FrameLayout
	get() = ViewExtensions.findViewByIdCached(this, R.id.core_fl_play, FrameLayout::class.java)

public val View.core_iv_pause: ImageView
	get() = ViewExtensions.findViewByIdCached(this, R.id.core_iv_pause, ImageView::class.java)

public val View.core_iv_play: ImageView
	get() = ViewExtensions.findViewByIdCached(this, R.id.core_iv_play, ImageView::class.java)

public val View.core_iv_video_replace: ImageView
	get() = ViewExtensions.findViewByIdCached(this, R.id.core_iv_video_replace, ImageView::class.java)

public val View.core_pb_video: ProgressBar
	get() = ViewExtensions.findViewByIdCached(this, R.id.core_pb_video, ProgressBar::class.java)

public val View.core_pb_wait: ProgressBar
	get() = ViewExtensions.findViewByIdCached(this, R.id.core_pb_wait, ProgressBar::class.java)

/**
 * The requested class is android.view.TextureView, matching the one in the parent package's
 * Activity and Fragment forms.
 */
public val View.core_ttv_video: TextureView
	get() = ViewExtensions.findViewByIdCached(this, R.id.core_ttv_video, TextureView::class.java)

public val View.core_tv_time_left: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.core_tv_time_left, TextView::class.java)

public val View.core_tv_time_right: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.core_tv_time_right, TextView::class.java)

/**
 * As with every getter here, nothing is stored in this file, and each read repeats the call into
 * ViewExtensions.
 */
public val View.core_tv_title_second: TextView
	get() = ViewExtensions.findViewByIdCached(this, R.id.core_tv_title_second, TextView::class.java)
