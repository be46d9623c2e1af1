package kotlinx.android.synthetic.main.lv_mark

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.cytavel.kace.a_2
import duia.living.sdk.R

/**
 * Throws ClassCastException when the activity is not an a_2, so this only works on activities that
 * are a_2 instances.
 */
public val Activity.f_markLayout: FrameLayout
    get() = (this as a_2).findViewByIdCached(this, R.id.f_markLayout, FrameLayout::class.java)

/**
 * Same cast as for activities: a fragment that is not an a_2 throws ClassCastException.
 */
public val Fragment.f_markLayout: FrameLayout
    get() = (this as a_2).findViewByIdCached(this, R.id.f_markLayout, FrameLayout::class.java)

/**
 * Private, so only code in this file can call it on an a_2 receiver without the cast.
 */
private val a_2.f_markLayout: FrameLayout
    get() = findViewByIdCached(this, R.id.f_markLayout, FrameLayout::class.java)
