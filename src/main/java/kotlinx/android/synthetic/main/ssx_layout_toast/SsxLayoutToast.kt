package kotlinx.android.synthetic.main.ssx_layout_toast

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

// The Activity or Fragment is expected to implement the cached view lookup of ViewContainer.
private inline val ViewContainer.ssx_tv_toast
    get() = findViewByIdCached(this, R.id.ssx_tv_toast, TextView::class.java)

/**
 * The cast to ViewContainer is unchecked, so calling this on an Activity that does not implement ViewContainer throws
 * ClassCastException.
 */
val Activity.ssx_tv_toast
    get() = (this as ViewContainer).ssx_tv_toast

/**
 * Fragment receivers take the same unchecked cast to ViewContainer as the Activity version and fail the same
 * way.
 */
val Fragment.ssx_tv_toast
    get() = (this as ViewContainer).ssx_tv_toast
