package kotlinx.android.synthetic.main.ssx_activity_recruit.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.c_2

/**
 * The lookup runs from this View via c_2.a.
 */
val View.fl_recruit_root: FrameLayout?
  get() = c_2.a(this, R.id.fl_recruit_root, FrameLayout::class.java)
