package kotlinx.android.synthetic.main.ssx_qb_type_filter

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cytavel.kace.ViewContainer
import com.evdanix.ssx.app_ssx.R

/**
 * Uses R.id from the app_ssx module rather than the courses module, so the id resolves against
 * that module's R.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.ssx_rv_qb_filter: RecyclerView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_rv_qb_filter, RecyclerView::class.java)

/**
 * Fragment access goes through the same unchecked cast to ViewContainer as the Activity form.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Fragment.ssx_rv_qb_filter: RecyclerView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_rv_qb_filter, RecyclerView::class.java)

/**
 * Private ViewContainer form lets in-file code avoid the cast when the receiver is already ViewContainer.
 */
private inline val ViewContainer.ssx_rv_qb_filter: RecyclerView
  get() = findViewByIdCached(this, R.id.ssx_rv_qb_filter, RecyclerView::class.java)
