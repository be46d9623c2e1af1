package kotlinx.android.synthetic.main.tc_progress_frame_layout_loading_view

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * Throws ClassCastException for an Activity that does not implement ViewContainer, because the cast below is
 * unchecked.
 */
val Activity.frame_layout_progress: FrameLayout
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.frame_layout_progress, FrameLayout::class.java)
    }

/**
 * Fragment access has the same ViewContainer requirement as the Activity form.
 */
val Fragment.frame_layout_progress: FrameLayout
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.frame_layout_progress, FrameLayout::class.java)
    }

private val ViewContainer.frame_layout_progress: FrameLayout
    get() = findViewByIdCached(this, R.id.frame_layout_progress, FrameLayout::class.java)
