package kotlinx.android.synthetic.main.ssx_qb_type_filter

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R.id as ViewIds
import com.cytavel.kace.a_2

/**
 * Uses ViewIds from the app_ssx module rather than the courses module, so the id resolves against
 * that module's R.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.ssx_rv_qb_filter: RecyclerView
  get() = (this as a_2).findViewByIdCached(this, ViewIds.ssx_rv_qb_filter, RecyclerView::class.java)

/**
 * Fragment access goes through the same unchecked cast to a_2 as the Activity form.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Fragment.ssx_rv_qb_filter: RecyclerView
  get() = (this as a_2).findViewByIdCached(this, ViewIds.ssx_rv_qb_filter, RecyclerView::class.java)

/**
 * Private a_2 form lets in-file code avoid the cast when the receiver is already a_2.
 */
private inline val a_2.ssx_rv_qb_filter: RecyclerView
  get() = findViewByIdCached(this, ViewIds.ssx_rv_qb_filter, RecyclerView::class.java)
