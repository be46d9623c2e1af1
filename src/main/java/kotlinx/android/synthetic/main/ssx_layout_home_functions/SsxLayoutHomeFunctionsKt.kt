package kotlinx.android.synthetic.main.ssx_layout_home_functions

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

// Cached lookup through the owner, which the Activity or Fragment must implement
private inline val ViewContainer.ssx_rv_home_functions: RecyclerView
    get() = findViewByIdCached(this, R.id.ssx_rv_home_functions, RecyclerView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement ViewContainer, so the host must
 * implement it before this property is read.
 */
public val Activity.ssx_rv_home_functions: RecyclerView
    get() = (this as ViewContainer).ssx_rv_home_functions

/**
 * The Fragment must implement ViewContainer too; reading the property on a Fragment without it fails at the
 * cast rather than returning null.
 */
public val Fragment.ssx_rv_home_functions: RecyclerView
    get() = (this as ViewContainer).ssx_rv_home_functions
