package kotlinx.android.synthetic.main.ssx_qb_type_filter.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewExtensions

/**
 * Searches beneath the given View via ViewExtensions.findViewByIdCached, suited to adapter or item roots.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.ssx_rv_qb_filter: RecyclerView
  get() = ViewExtensions.findViewByIdCached(this, R.id.ssx_rv_qb_filter, RecyclerView::class.java)
