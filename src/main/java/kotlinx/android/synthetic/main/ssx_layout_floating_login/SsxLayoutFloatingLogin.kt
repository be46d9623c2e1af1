package kotlinx.android.synthetic.main.ssx_layout_floating_login

import android.app.Activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * Needs an Activity that is an a_2; the `as` cast throws otherwise.
 */
public val Activity.ssx_cl_login_hint: ConstraintLayout
  inline get() = (this as a_2).findViewByIdCached(this, R.id.ssx_cl_login_hint, ConstraintLayout::class.java)

/**
 * Reachable only inside this file, where the receiver needs no cast.
 */
private val a_2.ssx_cl_login_hint: ConstraintLayout
  inline get() = this.findViewByIdCached(this, R.id.ssx_cl_login_hint, ConstraintLayout::class.java)

/**
 * A Fragment used here must itself be an a_2 or the cast fails.
 */
public val Fragment.ssx_cl_login_hint: ConstraintLayout
  inline get() = (this as a_2).findViewByIdCached(this, R.id.ssx_cl_login_hint, ConstraintLayout::class.java)
