/*
 * Maps each view of the ssx_dialog_left_wx_id layout to a pair of properties: one on Activity,
 * which searches its window, and one on Fragment, which searches requireView(). No result is
 * cached, so every read walks the hierarchy again.
 */
package kotlinx.android.synthetic.main.ssx_dialog_left_wx_id

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R

val Activity.cl_ssx_pop_left_wx get() = findViewById<ConstraintLayout>(R.id.cl_ssx_pop_left_wx)

val Fragment.cl_ssx_pop_left_wx get() = requireView().findViewById<ConstraintLayout>(R.id.cl_ssx_pop_left_wx)

/**
 * Yields null when the activity's window does not hold this layout.
 */
val Activity.et_ssx_pop_left_wx get() = findViewById<EditText>(R.id.et_ssx_pop_left_wx)

/**
 * The EditText is looked up again on each read, so its text is whatever is shown at that moment.
 * The read throws once the fragment's view is gone.
 */
val Fragment.et_ssx_pop_left_wx get() = requireView().findViewById<EditText>(R.id.et_ssx_pop_left_wx)

val Activity.fl_ssx_pop_left_wx_id get() = findViewById<FrameLayout>(R.id.fl_ssx_pop_left_wx_id)

val Fragment.fl_ssx_pop_left_wx_id get() = requireView().findViewById<FrameLayout>(R.id.fl_ssx_pop_left_wx_id)

val Activity.tv_ssx_pop_commit_wx get() = findViewById<TextView>(R.id.tv_ssx_pop_commit_wx)

val Fragment.tv_ssx_pop_commit_wx get() = requireView().findViewById<TextView>(R.id.tv_ssx_pop_commit_wx)

val Activity.tv_ssx_pop_guidtext get() = findViewById<TextView>(R.id.tv_ssx_pop_guidtext)

val Fragment.tv_ssx_pop_guidtext get() = requireView().findViewById<TextView>(R.id.tv_ssx_pop_guidtext)

val Activity.tv_ssx_pop_left_wx_id get() = findViewById<TextView>(R.id.tv_ssx_pop_left_wx_id)

val Fragment.tv_ssx_pop_left_wx_id get() = requireView().findViewById<TextView>(R.id.tv_ssx_pop_left_wx_id)
