package kotlinx.android.synthetic.main.ssx_qb_type_filter.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R.id as ViewIds
import com.cytavel.kace.c_2

/**
 * Searches beneath the given View via c_2.a, suited to adapter or item roots.
 */
@Suppress("NOTHING_TO_INLINE")
inline val View.ssx_rv_qb_filter: RecyclerView
  get() = c_2.a(this, ViewIds.ssx_rv_qb_filter, RecyclerView::class.java)
