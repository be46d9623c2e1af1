/*
 * One View getter for the floating-login hint layout; no ViewContainer cast runs, so any View
 * receiver is accepted and searched.
 */
package kotlinx.android.synthetic.main.ssx_layout_floating_login.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

public val View.ssx_cl_login_hint: ConstraintLayout
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_cl_login_hint, ConstraintLayout::class.java)
