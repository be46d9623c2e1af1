/*
 * Exposes the filter item layout's single TextView on Activity and Fragment, taking
 * R.id.ssx_tv_qb_type from the app_ssx module and resolving it through ViewContainer.
 */
package kotlinx.android.synthetic.main.ssx_qb_type_filter_item

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Unchecked cast to ViewContainer; an Activity that does not implement it fails with ClassCastException.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Activity.ssx_tv_qb_type: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_qb_type, TextView::class.java)

/**
 * Casts the Fragment itself, so the Fragment class must implement ViewContainer.
 */
@Suppress("NOTHING_TO_INLINE")
inline val Fragment.ssx_tv_qb_type: TextView
  get() = (this as ViewContainer).findViewByIdCached(this, R.id.ssx_tv_qb_type, TextView::class.java)

private inline val ViewContainer.ssx_tv_qb_type: TextView
  get() = findViewByIdCached(this, R.id.ssx_tv_qb_type, TextView::class.java)
