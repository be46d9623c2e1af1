/*
 * Provides the home layout's container FrameLayout to Activity and Fragment receivers by casting
 * each to ViewContainer, with the id taken from the courses module's R class.
 */
package kotlinx.android.synthetic.main.ssx_course_acitivity_home

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.android.duia.courses.R
import com.cytavel.kace.ViewContainer

/**
 * Activity
 */
public val Activity.container: FrameLayout
    get() = (this as ViewContainer)._container

private val ViewContainer._container: FrameLayout
    get() = findViewByIdCached(this, R.id.container, FrameLayout::class.java)

/**
 * Fragment
 */
public val Fragment.container: FrameLayout
    get() = (this as ViewContainer)._container
