package kotlinx.android.synthetic.main.ssx_layout_floating_record

import android.app.Activity
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * The Activity must be an a_2 for the `as` cast to succeed; otherwise it throws ClassCastException
 * on access.
 */
public val Activity.ssx_cl_recordTip_hint: ConstraintLayout
  inline get() = (this as a_2).findViewByIdCached(this, R.id.ssx_cl_recordTip_hint, ConstraintLayout::class.java)

/**
 * Private overload for a receiver already typed as a_2, so no cast runs.
 */
private val a_2.ssx_cl_recordTip_hint: ConstraintLayout
  inline get() = this.findViewByIdCached(this, R.id.ssx_cl_recordTip_hint, ConstraintLayout::class.java)

/**
 * A Fragment that is not an a_2 makes this getter throw.
 */
public val Fragment.ssx_cl_recordTip_hint: ConstraintLayout
  inline get() = (this as a_2).findViewByIdCached(this, R.id.ssx_cl_recordTip_hint, ConstraintLayout::class.java)

/**
 * The getter is inline, so each read re-runs the lookup instead of holding a stored field.
 */
public val Activity.ssx_tv_recordContent: TextView
  inline get() = (this as a_2).findViewByIdCached(this, R.id.ssx_tv_recordContent, TextView::class.java)

private val a_2.ssx_tv_recordContent: TextView
  inline get() = this.findViewByIdCached(this, R.id.ssx_tv_recordContent, TextView::class.java)

public val Fragment.ssx_tv_recordContent: TextView
  inline get() = (this as a_2).findViewByIdCached(this, R.id.ssx_tv_recordContent, TextView::class.java)

/**
 * The TextView class passed must match the view declared under this id.
 */
public val Activity.ssx_tv_recordType: TextView
  inline get() = (this as a_2).findViewByIdCached(this, R.id.ssx_tv_recordType, TextView::class.java)

private val a_2.ssx_tv_recordType: TextView
  inline get() = this.findViewByIdCached(this, R.id.ssx_tv_recordType, TextView::class.java)

public val Fragment.ssx_tv_recordType: TextView
  inline get() = (this as a_2).findViewByIdCached(this, R.id.ssx_tv_recordType, TextView::class.java)
