/*
 * Wraps a content view in a frame with a centred progress bar and switches between the two. Call
 * attach first and put its returned frame where the content was; showStatus then sets which of the
 * two is seen.
 */
package uistatus

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Lays status screens over a content view: [attach] wraps the content in a frame, [showStatus]
 * shows one status (LOADING: a progress over the hidden content; CONTENT: the content).
 */
class UiStatusController private constructor() {
    private var frame: FrameLayout? = null
    private var content: View? = null
    private var loading: View? = null
    /**
     * Starts as CONTENT. showStatus records any value, even before attach.
     */
    var status: Int = CONTENT
        private set

    fun attach(contentView: View): View {
        val wrapper = FrameLayout(contentView.context)
        wrapper.addView(contentView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val progress = ProgressBar(contentView.context)
        progress.visibility = View.GONE
        wrapper.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        frame = wrapper
        content = contentView
        loading = progress
        return wrapper
    }

    fun showStatus(status: Int) {
        this.status = status
        // Only LOADING shows the progress; every other value, CONTENT or not, shows the content.
        // INVISIBLE keeps the content's space in the layout while it is hidden.
        loading?.visibility = if (status == LOADING) View.VISIBLE else View.GONE
        content?.visibility = if (status == LOADING) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        const val LOADING = 1
        const val CONTENT = 6

        @JvmStatic
        fun create(): UiStatusController = UiStatusController()
    }
}
