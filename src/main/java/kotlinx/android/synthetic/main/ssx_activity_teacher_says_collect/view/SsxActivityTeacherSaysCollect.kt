package kotlinx.android.synthetic.main.ssx_activity_teacher_says_collect.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

/**
 * tp_fl2 is looked up from the receiver view through c_2.a rather than from an a_2 host.
 */
public val View.tp_fl2: FrameLayout
    get() = c_2.a(this, R.id.tp_fl2, FrameLayout::class.java)
