package kotlinx.android.synthetic.main.ssx_activity_teacher_says_collect.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * tp_fl2 is looked up from the receiver view through ViewExtensions.findViewByIdCached rather than from a ViewContainer host.
 */
public val View.tp_fl2: FrameLayout
    get() = ViewExtensions.findViewByIdCached(this, R.id.tp_fl2, FrameLayout::class.java)
