package kotlinx.android.synthetic.main.ssx_living_fragment

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Calling this on an Activity that is not ViewContainer fails with ClassCastException, not null.
 */
public inline val Activity.ssx_fl_courses_main: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached<FrameLayout>(this, R.id.ssx_fl_courses_main, FrameLayout::class.java)

public inline val Fragment.ssx_fl_courses_main: FrameLayout
  get() = (this as ViewContainer).findViewByIdCached<FrameLayout>(this, R.id.ssx_fl_courses_main, FrameLayout::class.java)

/**
 * The private variant needs no cast since its receiver is ViewContainer.
 */
private inline val ViewContainer.ssx_fl_courses_main: FrameLayout
  get() = findViewByIdCached<FrameLayout>(this, R.id.ssx_fl_courses_main, FrameLayout::class.java)
