/*
 * Resolves cast_videoView as a GSVideoView for an Activity or Fragment host by casting the host to
 * ViewContainer and querying that container.
 */
package kotlinx.android.synthetic.main.lv_layout_castrecord

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gensee.view.GSVideoView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

val Activity.cast_videoView: GSVideoView?
    get() {
        // The cast runs before the lookup, so a host that is not a ViewContainer fails here
        // instead of getting null back.
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.cast_videoView, GSVideoView::class.java)
    }

/**
 * The Fragment must implement ViewContainer, or this cast throws.
 */
val Fragment.cast_videoView: GSVideoView?
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.cast_videoView, GSVideoView::class.java)
    }

private val ViewContainer.cast_videoView: GSVideoView?
    get() = findViewByIdCached(this, R.id.cast_videoView, GSVideoView::class.java)
