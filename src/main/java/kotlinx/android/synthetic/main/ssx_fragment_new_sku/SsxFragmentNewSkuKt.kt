package kotlinx.android.synthetic.main.ssx_fragment_new_sku

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.FlowLayout
import com.cytavel.kace.ViewContainer

val Activity.ssx_blank: View
  get() {
    // The cast fails with a ClassCastException for any Activity that is not also a ViewContainer, so these
    // getters work only on owners that are.
    val owner = this as ViewContainer
    // The owner is passed both as receiver and as argument, so lookups go through the owner's own
    // cache instead of searching the tree each time.
    return owner.findViewByIdCached(owner, R.id.ssx_blank, View::class.java)
  }

val Fragment.ssx_blank: View
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_blank, View::class.java)
  }

/**
 * Private variant for callers that already hold a ViewContainer, skipping the cast.
 */
private val ViewContainer.ssx_blank: View
  get() = findViewByIdCached(this, R.id.ssx_blank, View::class.java)

val Activity.ssx_fl_subjects: FlowLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_fl_subjects, FlowLayout::class.java)
  }

val Fragment.ssx_fl_subjects: FlowLayout
  get() {
    val owner = this as ViewContainer
    return owner.findViewByIdCached(owner, R.id.ssx_fl_subjects, FlowLayout::class.java)
  }

private val ViewContainer.ssx_fl_subjects: FlowLayout
  get() = findViewByIdCached(this, R.id.ssx_fl_subjects, FlowLayout::class.java)
