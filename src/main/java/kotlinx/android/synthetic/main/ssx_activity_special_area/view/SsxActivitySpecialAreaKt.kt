package kotlinx.android.synthetic.main.ssx_activity_special_area.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The View form uses ViewExtensions.findViewByIdCached instead of the cached ViewContainer lookup, so it works on any view, including
 * rows inflated outside a ViewContainer host.
 */
val View.fl_ssx_area: FrameLayout
        get() = ViewExtensions.findViewByIdCached(this, R.id.fl_ssx_area, FrameLayout::class.java)

val View.tb_ssx_sa_ac: View
        get() = ViewExtensions.findViewByIdCached(this, R.id.tb_ssx_sa_ac, View::class.java)
