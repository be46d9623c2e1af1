package kotlinx.android.synthetic.main.ssx_activity_special_area

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * The Activity getter casts the receiver to a_2, so it only works on activities that implement
 * a_2; any other activity fails the cast.
 */
val Activity.fl_ssx_area: FrameLayout
        get() = (this as a_2).findViewByIdCached(this, R.id.fl_ssx_area, FrameLayout::class.java)

/**
 * Fragments follow the same rule and must implement a_2 as well, or the cast fails.
 */
val Fragment.fl_ssx_area: FrameLayout
        get() = (this as a_2).findViewByIdCached(this, R.id.fl_ssx_area, FrameLayout::class.java)

/**
 * Private form for receivers already typed as a_2, which calls the cached lookup directly with no
 * cast.
 */
private val a_2.fl_ssx_area: FrameLayout
        get() = findViewByIdCached(this, R.id.fl_ssx_area, FrameLayout::class.java)

val Activity.tb_ssx_sa_ac: View
        get() = (this as a_2).findViewByIdCached(this, R.id.tb_ssx_sa_ac, View::class.java)

val Fragment.tb_ssx_sa_ac: View
        get() = (this as a_2).findViewByIdCached(this, R.id.tb_ssx_sa_ac, View::class.java)

private val a_2.tb_ssx_sa_ac: View
        get() = findViewByIdCached(this, R.id.tb_ssx_sa_ac, View::class.java)
