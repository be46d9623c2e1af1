/*
 * Gives any View tree nullable GSVideoView access to cast_videoView without needing a
 * ViewContainer host.
 */
package kotlinx.android.synthetic.main.lv_layout_castrecord.view

import android.view.View
import com.gensee.view.GSVideoView
import com.cytavel.kace.ViewExtensions
import duia.living.sdk.R

val View.cast_videoView: GSVideoView?
    get() = ViewExtensions.findViewByIdCached(this, R.id.cast_videoView, GSVideoView::class.java)
