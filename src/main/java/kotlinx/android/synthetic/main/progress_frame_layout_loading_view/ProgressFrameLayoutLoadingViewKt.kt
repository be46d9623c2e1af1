package kotlinx.android.synthetic.main.progress_frame_layout_loading_view

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.duiaapp.login.R

/**
 * The cast throws ClassCastException when the Activity does not implement ViewContainer; it is never a safe
 * cast returning null.
 */
val Activity.frame_layout_progress: FrameLayout
  get() = (this as ViewContainer).frame_layout_progress

/**
 * The same cast applies to Fragment, so a Fragment that does not implement ViewContainer fails on first
 * access.
 */
val Fragment.frame_layout_progress: FrameLayout
  get() = (this as ViewContainer).frame_layout_progress

/**
 * Private, so all lookups for this id go through the two public receivers above.
 */
private val ViewContainer.frame_layout_progress: FrameLayout
  get() = findViewByIdCached(this, R.id.frame_layout_progress, FrameLayout::class.java)
