package kotlinx.android.synthetic.main.ssx_layout_floating_record

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * The Activity must be a ViewContainer for the `as` cast to succeed; otherwise it throws ClassCastException
 * on access.
 */
public val Activity.ssx_cl_recordTip_hint: ConstraintLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cl_recordTip_hint, ConstraintLayout::class.java)

/**
 * Private overload for a receiver already typed as ViewContainer, so no cast runs.
 */
private val ViewContainer.ssx_cl_recordTip_hint: ConstraintLayout
  inline get() = this.findViewByIdCached(this, R.id.ssx_cl_recordTip_hint, ConstraintLayout::class.java)

/**
 * A Fragment that is not a ViewContainer makes this getter throw.
 */
public val Fragment.ssx_cl_recordTip_hint: ConstraintLayout
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_cl_recordTip_hint, ConstraintLayout::class.java)

/**
 * The getter is inline, so each read re-runs the lookup instead of holding a stored field.
 */
public val Activity.ssx_tv_recordContent: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_recordContent, TextView::class.java)

private val ViewContainer.ssx_tv_recordContent: TextView
  inline get() = this.findViewByIdCached(this, R.id.ssx_tv_recordContent, TextView::class.java)

public val Fragment.ssx_tv_recordContent: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_recordContent, TextView::class.java)

/**
 * The TextView class passed must match the view declared under this id.
 */
public val Activity.ssx_tv_recordType: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_recordType, TextView::class.java)

private val ViewContainer.ssx_tv_recordType: TextView
  inline get() = this.findViewByIdCached(this, R.id.ssx_tv_recordType, TextView::class.java)

public val Fragment.ssx_tv_recordType: TextView
  inline get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_recordType, TextView::class.java)
