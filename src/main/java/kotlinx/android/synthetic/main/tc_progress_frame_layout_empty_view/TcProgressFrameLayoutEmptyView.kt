package kotlinx.android.synthetic.main.tc_progress_frame_layout_empty_view

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

val Activity.frame_layout_empty: FrameLayout
    get() {
        // The cast throws ClassCastException if this Activity does not implement ViewContainer; the property
        // only works on activities that do.
        val extensions = this as ViewContainer
        // The receiver is passed twice, once as the call target and once as the owner argument the
        // cached lookup takes.
        return extensions.findViewByIdCached(extensions, R.id.frame_layout_empty, FrameLayout::class.java)
    }

val Fragment.frame_layout_empty: FrameLayout
    get() {
        // A Fragment that does not implement ViewContainer fails here with ClassCastException, not with a
        // null view.
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.frame_layout_empty, FrameLayout::class.java)
    }

/**
 * Private, so only code in this file can use the ViewContainer form directly; other callers go through the
 * Activity or Fragment forms.
 */
private val ViewContainer.frame_layout_empty: FrameLayout
    get() = findViewByIdCached(this, R.id.frame_layout_empty, FrameLayout::class.java)

/**
 * image_icon, text_content and text_title share names with the error-view file, so importing both
 * packages makes these properties ambiguous.
 */
val Activity.image_icon: ImageView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.image_icon, ImageView::class.java)
    }

val Fragment.image_icon: ImageView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.image_icon, ImageView::class.java)
    }

private val ViewContainer.image_icon: ImageView
    get() = findViewByIdCached(this, R.id.image_icon, ImageView::class.java)

val Activity.text_content: TextView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.text_content, TextView::class.java)
    }

val Fragment.text_content: TextView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.text_content, TextView::class.java)
    }

private val ViewContainer.text_content: TextView
    get() = findViewByIdCached(this, R.id.text_content, TextView::class.java)

val Activity.text_title: TextView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.text_title, TextView::class.java)
    }

val Fragment.text_title: TextView
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.text_title, TextView::class.java)
    }

private val ViewContainer.text_title: TextView
    get() = findViewByIdCached(this, R.id.text_title, TextView::class.java)
