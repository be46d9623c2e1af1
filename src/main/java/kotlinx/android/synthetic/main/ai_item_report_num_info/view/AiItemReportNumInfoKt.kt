package kotlinx.android.synthetic.main.ai_item_report_num_info.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.evdanix.ai_class.R
import com.cytavel.kace.c_2

/**
 * Unlike the Activity and Fragment versions, these View getters go through c_2.a and need no cast
 * of the receiver.
 */
public val View.ctl_service_item_root: ConstraintLayout
  get() = c_2.a(this, R.id.ctl_service_item_root, ConstraintLayout::class.java)

/**
 * Declared as View, so only View members are reachable through this property.
 */
public val View.iv_num_left: View
  get() = c_2.a(this, R.id.iv_num_left, View::class.java)

public val View.iv_num_right: View
  get() = c_2.a(this, R.id.iv_num_right, View::class.java)

public val View.rp_gui01: Guideline
  get() = c_2.a(this, R.id.rp_gui01, Guideline::class.java)

public val View.rp_gui02: Guideline
  get() = c_2.a(this, R.id.rp_gui02, Guideline::class.java)

public val View.tv_num_left: TextView
  get() = c_2.a(this, R.id.tv_num_left, TextView::class.java)

public val View.tv_num_right: TextView
  get() = c_2.a(this, R.id.tv_num_right, TextView::class.java)
