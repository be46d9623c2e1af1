package kotlinx.android.synthetic.main.ssx_activity_special_area.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

/**
 * The View form uses c_2.a instead of the cached a_2 lookup, so it works on any view, including
 * rows inflated outside an a_2 host.
 */
val View.fl_ssx_area: FrameLayout
        get() = c_2.a(this, R.id.fl_ssx_area, FrameLayout::class.java)

val View.tb_ssx_sa_ac: View
        get() = c_2.a(this, R.id.tb_ssx_sa_ac, View::class.java)
