/*
 * View getters for the floating-record tip layout and its two text views; each passes the
 * receiver, the id and the target class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_layout_floating_record.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Resolves the id against this View, for inflated floating-record rows outside a ViewContainer host.
 */
public val View.ssx_cl_recordTip_hint: ConstraintLayout
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_cl_recordTip_hint, ConstraintLayout::class.java)

/**
 * The same lookup with TextView as the class argument, so the result is typed TextView without a
 * cast at the caller.
 */
public val View.ssx_tv_recordContent: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_recordContent, TextView::class.java)

public val View.ssx_tv_recordType: TextView
  inline get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_recordType, TextView::class.java)
