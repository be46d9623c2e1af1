package kotlinx.android.synthetic.main.lv_layout_float_window_n

import android.app.Activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * Only works when the Fragment also implements ViewContainer; any other Fragment fails with
 * ClassCastException on this cast.
 */
val Fragment.float_windows_parent_cl
  get() = (this as ViewContainer).float_windows_parent_cl

/**
 * Same rule for activities: the receiver must implement ViewContainer, or the cast throws.
 */
val Activity.float_windows_parent_cl
  get() = (this as ViewContainer).float_windows_parent_cl

private
/**
 * Kept private so callers go through the Fragment and Activity entry points, which perform the ViewContainer
 * cast first.
 */
val ViewContainer.float_windows_parent_cl
  inline get() = findViewByIdCached(this, R.id.float_windows_parent_cl, ConstraintLayout::class.java)

/**
 * The views are found by id on each receiver, so a Fragment must have its view created before this
 * is read.
 */
val Fragment.float_windows_close
  get() = (this as ViewContainer).float_windows_close

val Activity.float_windows_close
  get() = (this as ViewContainer).float_windows_close

private
val ViewContainer.float_windows_close
  inline get() = findViewByIdCached(this, R.id.float_windows_close, AppCompatImageView::class.java)

val Fragment.float_windows_end
  get() = (this as ViewContainer).float_windows_end

val Activity.float_windows_end
  get() = (this as ViewContainer).float_windows_end

private
val ViewContainer.float_windows_end
  inline get() = findViewByIdCached(this, R.id.float_windows_end, AppCompatTextView::class.java)
