package kotlinx.android.synthetic.main.ssx_living_fragment.view

import android.view.View
import android.widget.FrameLayout
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Looks up the id under this View through ViewExtensions.findViewByIdCached rather than an Activity or Fragment cache.
 */
public inline val View.ssx_fl_courses_main: FrameLayout
  get() = ViewExtensions.findViewByIdCached<FrameLayout>(this, R.id.ssx_fl_courses_main, FrameLayout::class.java)
