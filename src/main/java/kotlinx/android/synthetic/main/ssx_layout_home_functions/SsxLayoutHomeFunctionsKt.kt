package kotlinx.android.synthetic.main.ssx_layout_home_functions

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

// Cached lookup through the owner, which the Activity or Fragment must implement
private inline val a_2.ssx_rv_home_functions: RecyclerView
    get() = findViewByIdCached(this, R.id.ssx_rv_home_functions, RecyclerView::class.java)

/**
 * The cast throws ClassCastException when the Activity does not implement a_2, so the host must
 * implement it before this property is read.
 */
public val Activity.ssx_rv_home_functions: RecyclerView
    get() = (this as a_2).ssx_rv_home_functions

/**
 * The Fragment must implement a_2 too; reading the property on a Fragment without it fails at the
 * cast rather than returning null.
 */
public val Fragment.ssx_rv_home_functions: RecyclerView
    get() = (this as a_2).ssx_rv_home_functions
