package kotlinx.android.synthetic.main.lv_mark

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * Throws ClassCastException when the activity is not a ViewContainer, so this only works on activities that
 * are ViewContainer instances.
 */
public val Activity.f_markLayout: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.f_markLayout, FrameLayout::class.java)

/**
 * Same cast as for activities: a fragment that is not a ViewContainer throws ClassCastException.
 */
public val Fragment.f_markLayout: FrameLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.f_markLayout, FrameLayout::class.java)

/**
 * Private, so only code in this file can call it on a ViewContainer receiver without the cast.
 */
private val ViewContainer.f_markLayout: FrameLayout
    get() = findViewByIdCached(this, R.id.f_markLayout, FrameLayout::class.java)
