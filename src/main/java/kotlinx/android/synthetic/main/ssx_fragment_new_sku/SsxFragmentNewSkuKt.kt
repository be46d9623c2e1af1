package kotlinx.android.synthetic.main.ssx_fragment_new_sku

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.FlowLayout
import com.cytavel.kace.a_2

val Activity.ssx_blank: View
  get() {
    // The cast fails with a ClassCastException for any Activity that is not also an a_2, so these
    // getters work only on owners that are.
    val owner = this as a_2
    // The owner is passed both as receiver and as argument, so lookups go through the owner's own
    // cache instead of searching the tree each time.
    return owner.findViewByIdCached(owner, R.id.ssx_blank, View::class.java)
  }

val Fragment.ssx_blank: View
  get() {
    val owner = this as a_2
    return owner.findViewByIdCached(owner, R.id.ssx_blank, View::class.java)
  }

/**
 * Private variant for callers that already hold an a_2, skipping the cast.
 */
private val a_2.ssx_blank: View
  get() = findViewByIdCached(this, R.id.ssx_blank, View::class.java)

val Activity.ssx_fl_subjects: FlowLayout
  get() {
    val owner = this as a_2
    return owner.findViewByIdCached(owner, R.id.ssx_fl_subjects, FlowLayout::class.java)
  }

val Fragment.ssx_fl_subjects: FlowLayout
  get() {
    val owner = this as a_2
    return owner.findViewByIdCached(owner, R.id.ssx_fl_subjects, FlowLayout::class.java)
  }

private val a_2.ssx_fl_subjects: FlowLayout
  get() = findViewByIdCached(this, R.id.ssx_fl_subjects, FlowLayout::class.java)
