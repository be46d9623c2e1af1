package kotlinx.android.synthetic.main.ssx_activity_recruit

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast to ViewContainer throws ClassCastException for an Activity that is not a ViewContainer, and the
 * getter returns null when no such view exists.
 */
val Activity.fl_recruit_root: FrameLayout?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_recruit_root, FrameLayout::class.java)

/**
 * A Fragment receiver must also be a ViewContainer.
 */
val Fragment.fl_recruit_root: FrameLayout?
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.fl_recruit_root, FrameLayout::class.java)

private val ViewContainer.fl_recruit_root: FrameLayout?
  get() = this.findViewByIdCached(this, R.id.fl_recruit_root, FrameLayout::class.java)
