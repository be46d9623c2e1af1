/*
 * Inline View extensions that look up the loading overlay's frame and progress bar under the given
 * root view through ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.login_loading.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

public inline val View.login_frame_layout_progress: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.login_frame_layout_progress, FrameLayout::class.java)

public inline val View.progress_bar: ProgressBar
    get() = ViewExtensions.findViewByIdCached(this, R.id.progress_bar, ProgressBar::class.java)
