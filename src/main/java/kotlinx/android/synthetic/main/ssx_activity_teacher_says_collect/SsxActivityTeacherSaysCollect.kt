package kotlinx.android.synthetic.main.ssx_activity_teacher_says_collect

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Activity
 */
public val Activity.tp_fl2: FrameLayout
    get() = (this as ViewContainer)._tp_fl2

/**
 * Activity and Fragment receivers both reach this property through an unchecked cast to ViewContainer.
 */
private val ViewContainer._tp_fl2: FrameLayout
    get() = findViewByIdCached(this, R.id.tp_fl2, FrameLayout::class.java)

/**
 * Fragment
 */
public val Fragment.tp_fl2: FrameLayout
    get() = (this as ViewContainer)._tp_fl2
