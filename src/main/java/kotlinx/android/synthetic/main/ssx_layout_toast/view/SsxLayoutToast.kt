package kotlinx.android.synthetic.main.ssx_layout_toast.view

import android.view.View
import android.widget.TextView

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

/**
 * The lookup goes through c_2 with this View as the root, so it needs no Activity or Fragment and
 * no a_2.
 */
val View.ssx_tv_toast
    get() = c_2.a(this, R.id.ssx_tv_toast, TextView::class.java)
