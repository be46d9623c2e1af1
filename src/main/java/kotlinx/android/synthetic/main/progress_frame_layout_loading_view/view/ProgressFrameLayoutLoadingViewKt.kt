package kotlinx.android.synthetic.main.progress_frame_layout_loading_view.view

import android.view.View
import android.widget.FrameLayout

import com.cytavel.kace.ViewExtensions

import duia.duiaapp.login.R

/**
 * Works on any View root, such as an inflated item, without needing ViewContainer on an Activity.
 */
val View.frame_layout_progress: FrameLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.frame_layout_progress, FrameLayout::class.java)
