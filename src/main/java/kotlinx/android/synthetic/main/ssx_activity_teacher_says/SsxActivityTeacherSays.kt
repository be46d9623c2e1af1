package kotlinx.android.synthetic.main.ssx_activity_teacher_says

import android.app.Activity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Activity
 */
public val Activity.parentView: ConstraintLayout
    get() = (this as ViewContainer)._parentView

/**
 * The public Activity and Fragment getters cast the receiver to ViewContainer, so a receiver that is not an
 * ViewContainer throws ClassCastException.
 */
private val ViewContainer._parentView: ConstraintLayout
    get() = findViewByIdCached(this, R.id.parentView, ConstraintLayout::class.java)

/**
 * Fragment
 */
public val Fragment.parentView: ConstraintLayout
    get() = (this as ViewContainer)._parentView

/**
 * Activity
 */
public val Activity.tp_fl: FrameLayout
    get() = (this as ViewContainer)._tp_fl

/**
 * The Activity and Fragment tp_fl getters both read this one ViewContainer property, so they share a single
 * lookup of R.id.tp_fl.
 */
private val ViewContainer._tp_fl: FrameLayout
    get() = findViewByIdCached(this, R.id.tp_fl, FrameLayout::class.java)

/**
 * Fragment
 */
public val Fragment.tp_fl: FrameLayout
    get() = (this as ViewContainer)._tp_fl
