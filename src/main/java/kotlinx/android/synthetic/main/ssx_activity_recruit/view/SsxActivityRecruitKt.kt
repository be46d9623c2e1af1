package kotlinx.android.synthetic.main.ssx_activity_recruit.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * The lookup runs from this View via ViewExtensions.findViewByIdCached.
 */
val View.fl_recruit_root: FrameLayout?
  get() = ViewExtensions.findViewByIdCached(this, R.id.fl_recruit_root, FrameLayout::class.java)
