/*
 * Looks up the same TextView under any View receiver, with no ViewContainer host needed.
 */
package kotlinx.android.synthetic.main.ssx_qb_type_filter_item.view

import android.view.View
import android.widget.TextView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

@Suppress("NOTHING_TO_INLINE")
inline val View.ssx_tv_qb_type: TextView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_tv_qb_type, TextView::class.java)
