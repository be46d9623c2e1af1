package kotlinx.android.synthetic.main.ssx_layout_floating_login

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Needs an Activity that is a ViewContainer; the `as` cast throws otherwise.
 */
public val Activity.ssx_cl_login_hint: ConstraintLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cl_login_hint, ConstraintLayout::class.java)

/**
 * Reachable only inside this file, where the receiver needs no cast.
 */
private val ViewContainer.ssx_cl_login_hint: ConstraintLayout
  inline get() = this.findViewByIdCached(this, R.id.ssx_cl_login_hint, ConstraintLayout::class.java)

/**
 * A Fragment used here must itself be a ViewContainer or the cast fails.
 */
public val Fragment.ssx_cl_login_hint: ConstraintLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cl_login_hint, ConstraintLayout::class.java)
