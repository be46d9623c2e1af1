package kotlinx.android.synthetic.main.lv_include_stk_info

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.cytavel.kace.ViewContainer
import duia.living.sdk.R

/**
 * The cast requires the Activity to implement ViewContainer; an Activity without it throws
 * ClassCastException on first access, before any lookup.
 */
inline val Activity.r_info: RelativeLayout
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.r_info, RelativeLayout::class.java) }

/**
 * The same cast applies to the Fragment, which must implement ViewContainer itself; being hosted by a ViewContainer
 * Activity does not satisfy it.
 */
inline val androidx.fragment.app.Fragment.r_info: RelativeLayout
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.r_info, RelativeLayout::class.java) }

/**
 * The private ViewContainer overload calls findViewByIdCached directly with no cast, for code whose receiver
 * is already ViewContainer.
 */
private inline val ViewContainer.r_info: RelativeLayout
        get() = findViewByIdCached(this, R.id.r_info, RelativeLayout::class.java)

inline val Activity.tv_stk_info: TextView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.tv_stk_info, TextView::class.java) }

inline val androidx.fragment.app.Fragment.tv_stk_info: TextView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.tv_stk_info, TextView::class.java) }

private inline val ViewContainer.tv_stk_info: TextView
        get() = findViewByIdCached(this, R.id.tv_stk_info, TextView::class.java)

inline val Activity.tv_stk_info_allInfo: TextView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.tv_stk_info_allInfo, TextView::class.java) }

inline val androidx.fragment.app.Fragment.tv_stk_info_allInfo: TextView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.tv_stk_info_allInfo, TextView::class.java) }

private inline val ViewContainer.tv_stk_info_allInfo: TextView
        get() = findViewByIdCached(this, R.id.tv_stk_info_allInfo, TextView::class.java)

inline val Activity.tv_stk_info_status: TextView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.tv_stk_info_status, TextView::class.java) }

inline val androidx.fragment.app.Fragment.tv_stk_info_status: TextView
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.tv_stk_info_status, TextView::class.java) }

private inline val ViewContainer.tv_stk_info_status: TextView
        get() = findViewByIdCached(this, R.id.tv_stk_info_status, TextView::class.java)

/**
 * v_line is also declared by the view-based accessors in the .view package; importing both
 * packages makes the name ambiguous on a receiver that is both an Activity and a View.
 */
inline val Activity.v_line: View
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.v_line, View::class.java) }

inline val androidx.fragment.app.Fragment.v_line: View
        get() = (this as ViewContainer).run { findViewByIdCached(this, R.id.v_line, View::class.java) }

private inline val ViewContainer.v_line: View
        get() = findViewByIdCached(this, R.id.v_line, View::class.java)
