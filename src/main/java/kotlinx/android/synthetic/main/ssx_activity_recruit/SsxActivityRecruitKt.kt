package kotlinx.android.synthetic.main.ssx_activity_recruit

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * The unchecked cast to a_2 throws ClassCastException for an Activity that is not an a_2, and the
 * getter returns null when no such view exists.
 */
val Activity.fl_recruit_root: FrameLayout?
  get() = (this as a_2).findViewByIdCached(this, R.id.fl_recruit_root, FrameLayout::class.java)

/**
 * A Fragment receiver must also be an a_2.
 */
val Fragment.fl_recruit_root: FrameLayout?
  get() = (this as a_2).findViewByIdCached(this, R.id.fl_recruit_root, FrameLayout::class.java)

private val a_2.fl_recruit_root: FrameLayout?
  get() = this.findViewByIdCached(this, R.id.fl_recruit_root, FrameLayout::class.java)
