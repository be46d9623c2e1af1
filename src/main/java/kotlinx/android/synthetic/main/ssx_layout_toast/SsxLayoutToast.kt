package kotlinx.android.synthetic.main.ssx_layout_toast

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

// The Activity or Fragment is expected to implement the cached view lookup of a_2.
private inline val a_2.ssx_tv_toast
    get() = findViewByIdCached(this, R.id.ssx_tv_toast, TextView::class.java)

/**
 * The cast to a_2 is unchecked, so calling this on an Activity that does not implement a_2 throws
 * ClassCastException.
 */
val Activity.ssx_tv_toast
    get() = (this as a_2).ssx_tv_toast

/**
 * Fragment receivers take the same unchecked cast to a_2 as the Activity version and fail the same
 * way.
 */
val Fragment.ssx_tv_toast
    get() = (this as a_2).ssx_tv_toast
