package kotlinx.android.synthetic.main.lv_layout_castrecord.view

import android.view.View
import com.gensee.view.GSVideoView
import com.cytavel.kace.c_2
import duia.living.sdk.R

/**
 * This finds cast_videoView under the given View with no host cache involved.
 */
val View.cast_videoView: GSVideoView?
    get() = c_2.a(this, R.id.cast_videoView, GSVideoView::class.java)
