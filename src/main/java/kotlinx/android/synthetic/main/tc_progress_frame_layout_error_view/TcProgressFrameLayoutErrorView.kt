/*
 * Gives typed access to four views of the error layout from an Activity or a Fragment. Each public
 * getter casts its receiver to ViewContainer and asks it, through findViewByIdCached, for a view
 * by an id from R and the expected class. Matching private ViewContainer getters make the same
 * call without a cast. Nothing is stored here, so each read repeats the call.
 */
package kotlinx.android.synthetic.main.tc_progress_frame_layout_error_view

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.tool_core.R
import com.cytavel.kace.ViewContainer

/**
 * The cast below throws if the Activity does not implement ViewContainer, so this layout's views must be
 * read only from such activities.
 */
val Activity.frame_layout_error: FrameLayout
    get() {
        val extensions = this as ViewContainer
        // The container is both the call target and the first argument; only the id and the class
        // change from one getter to the next.
        return extensions.findViewByIdCached(extensions, R.id.frame_layout_error, FrameLayout::class.java)
    }

/**
 * The same ViewContainer requirement applies to Fragments; there is no fallback lookup.
 */
val Fragment.frame_layout_error: FrameLayout
    get() {
        val extensions = this as ViewContainer
        return extensions.findViewByIdCached(extensions, R.id.frame_layout_error, FrameLayout::class.java)
    }

private val ViewContainer.frame_layout_error: FrameLayout
    get() = findViewByIdCached(this, R.id.frame_layout_error, FrameLayout::class.java)

/**
 * Shares R.id.image_icon with the empty-view layout, so which ImageView comes back depends on the
 * views the Activity's container holds.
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
        // Like every Fragment getter here, the cast uses the Fragment object itself, not its root
        // view, as the container.
        return extensions.findViewByIdCached(extensions, R.id.text_title, TextView::class.java)
    }

private val ViewContainer.text_title: TextView
    get() = findViewByIdCached(this, R.id.text_title, TextView::class.java)
