package kotlinx.android.synthetic.main.lv_goodlist

import android.app.Activity
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.cytavel.kace.a_2

import duia.living.sdk.R

/**
 * Casts the Activity to a_2 before the cached lookup; any Activity not implementing a_2 throws
 * ClassCastException.
 */
public val Activity.f_goodlistLayout: FrameLayout
	get() = (this as a_2).findViewByIdCached(this, R.id.f_goodlistLayout, FrameLayout::class.java)

/**
 * A Fragment that does not implement a_2 throws ClassCastException on this cast.
 */
public val Fragment.f_goodlistLayout: FrameLayout
	get() = (this as a_2).findViewByIdCached(this, R.id.f_goodlistLayout, FrameLayout::class.java)

/**
 * Used inside code already typed as a_2, so no cast is done.
 */
private val a_2.f_goodlistLayout: FrameLayout
	get() = findViewByIdCached(this, R.id.f_goodlistLayout, FrameLayout::class.java)
