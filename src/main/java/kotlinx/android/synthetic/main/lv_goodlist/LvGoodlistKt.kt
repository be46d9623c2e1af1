package kotlinx.android.synthetic.main.lv_goodlist

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.cytavel.kace.ViewContainer

import duia.living.sdk.R

/**
 * Casts the Activity to ViewContainer before the cached lookup; any Activity not implementing ViewContainer throws
 * ClassCastException.
 */
public val Activity.f_goodlistLayout: FrameLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.f_goodlistLayout, FrameLayout::class.java)

/**
 * A Fragment that does not implement ViewContainer throws ClassCastException on this cast.
 */
public val Fragment.f_goodlistLayout: FrameLayout
	get() = (this as ViewContainer).findViewByIdCached(this, R.id.f_goodlistLayout, FrameLayout::class.java)

/**
 * Used inside code already typed as ViewContainer, so no cast is done.
 */
private val ViewContainer.f_goodlistLayout: FrameLayout
	get() = findViewByIdCached(this, R.id.f_goodlistLayout, FrameLayout::class.java)
