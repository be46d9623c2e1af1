package kotlinx.android.synthetic.main.ssx_activity_teacher_says

import android.app.Activity
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * Activity
 */
public val Activity.parentView: ConstraintLayout
    get() = (this as a_2)._parentView

/**
 * The public Activity and Fragment getters cast the receiver to a_2, so a receiver that is not an
 * a_2 throws ClassCastException.
 */
private val a_2._parentView: ConstraintLayout
    get() = findViewByIdCached(this, R.id.parentView, ConstraintLayout::class.java)

/**
 * Fragment
 */
public val Fragment.parentView: ConstraintLayout
    get() = (this as a_2)._parentView

/**
 * Activity
 */
public val Activity.tp_fl: FrameLayout
    get() = (this as a_2)._tp_fl

/**
 * The Activity and Fragment tp_fl getters both read this one a_2 property, so they share a single
 * lookup of R.id.tp_fl.
 */
private val a_2._tp_fl: FrameLayout
    get() = findViewByIdCached(this, R.id.tp_fl, FrameLayout::class.java)

/**
 * Fragment
 */
public val Fragment.tp_fl: FrameLayout
    get() = (this as a_2)._tp_fl
