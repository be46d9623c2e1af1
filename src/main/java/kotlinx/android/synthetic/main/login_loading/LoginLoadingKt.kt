/*
 * Typed getters for the login loading overlay's frame layout and progress bar, read from an
 * Activity or Fragment that implements ViewContainer. Each one passes the receiver itself as the
 * container, along with the view id and the expected widget class, to findViewByIdCached. Each
 * view has an Activity getter, a Fragment getter and a private ViewContainer getter, which share
 * one id and one type.
 */
package kotlinx.android.synthetic.main.login_loading

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

/**
 * The cast to ViewContainer throws ClassCastException for any Activity that does not implement ViewContainer.
 */
public val Activity.login_frame_layout_progress: android.widget.FrameLayout
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.login_frame_layout_progress, android.widget.FrameLayout::class.java) }

/**
 * This getter is inline, so the cast and the lookup are copied into every caller.
 */
public val Fragment.login_frame_layout_progress: FrameLayout
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.login_frame_layout_progress, FrameLayout::class.java) }

private val ViewContainer.login_frame_layout_progress: FrameLayout
    inline get() { return this.findViewByIdCached(this, R.id.login_frame_layout_progress,
            FrameLayout::class.java) }

public val Activity.progress_bar: android.widget.ProgressBar
    get() { return (this as ViewContainer).findViewByIdCached(this, R.id.progress_bar, android.widget.ProgressBar::class.java) }

/**
 * A Fragment that does not implement ViewContainer fails the cast at runtime.
 */
public val Fragment.progress_bar: ProgressBar
    inline get() { return (this as ViewContainer).findViewByIdCached(this, R.id.progress_bar, ProgressBar::class.java) }

private val ViewContainer.progress_bar: ProgressBar
    inline get() { return this.findViewByIdCached(this, R.id.progress_bar, ProgressBar::class.java) }
