package kotlinx.android.synthetic.main.ssx_activity_special_area

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity getter casts the receiver to ViewContainer, so it only works on activities that implement
 * ViewContainer; any other activity fails the cast.
 */
val Activity.fl_ssx_area: FrameLayout
        get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_area, FrameLayout::class.java)

/**
 * Fragments follow the same rule and must implement ViewContainer as well, or the cast fails.
 */
val Fragment.fl_ssx_area: FrameLayout
        get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_ssx_area, FrameLayout::class.java)

/**
 * Private form for receivers already typed as ViewContainer, which calls the cached lookup directly with no
 * cast.
 */
private val ViewContainer.fl_ssx_area: FrameLayout
        get() = findViewByIdCached(this, R.id.fl_ssx_area, FrameLayout::class.java)

val Activity.tb_ssx_sa_ac: View
        get() = (this as ViewContainer).findViewByIdCached(this, R.id.tb_ssx_sa_ac, View::class.java)

val Fragment.tb_ssx_sa_ac: View
        get() = (this as ViewContainer).findViewByIdCached(this, R.id.tb_ssx_sa_ac, View::class.java)

private val ViewContainer.tb_ssx_sa_ac: View
        get() = findViewByIdCached(this, R.id.tb_ssx_sa_ac, View::class.java)
