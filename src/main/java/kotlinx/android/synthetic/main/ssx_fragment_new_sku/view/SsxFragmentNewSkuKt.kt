/*
 * Gives any View the two sku-layout lookups. Each passes the receiver, an id and the expected
 * class to ViewExtensions.findViewByIdCached.
 */
package kotlinx.android.synthetic.main.ssx_fragment_new_sku.view

import android.view.View
import com.evdanix.ssx.app_ssx.R
import com.evdanix.ssx.lib_common.ui.widget.FlowLayout
import com.cytavel.kace.ViewExtensions

val View.ssx_fl_subjects: FlowLayout
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_fl_subjects, FlowLayout::class.java)

val View.ssx_blank: View
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_blank, View::class.java)
