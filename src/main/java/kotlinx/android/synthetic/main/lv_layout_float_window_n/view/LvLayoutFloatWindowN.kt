/*
 * Gives any View typed access to the parent ConstraintLayout, the end text and the close image of
 * the float-window layout; each getter is inlined into callers and passes the id lookup to
 * ViewExtensions.
 */
package kotlinx.android.synthetic.main.lv_layout_float_window_n.view

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.cytavel.kace.ViewExtensions

import duia.living.sdk.R

/**
 * The receiver can be any view that contains these ids.
 */
val View.float_windows_parent_cl
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.float_windows_parent_cl, ConstraintLayout::class.java)

val View.float_windows_end
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.float_windows_end, AppCompatTextView::class.java)

val View.float_windows_close
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.float_windows_close, AppCompatImageView::class.java)
