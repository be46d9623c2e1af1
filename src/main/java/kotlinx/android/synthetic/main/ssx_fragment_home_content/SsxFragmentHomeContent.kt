/*
 * Gives typed access to the single RecyclerView of the home content layout as Activity, Fragment
 * and private ViewContainer extensions, all of which call findViewByIdCached with the
 * rv_home_content id.
 */
package kotlinx.android.synthetic.main.ssx_fragment_home_content

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.ViewContainer

/**
 * Reading this needs the receiver to implement ViewContainer; the cast fails otherwise.
 */
public val Activity.rv_home_content: RecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rv_home_content, RecyclerView::class.java) }

/**
 * The Fragment must implement ViewContainer as well, or the cast throws ClassCastException.
 */
public val Fragment.rv_home_content: RecyclerView
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rv_home_content, RecyclerView::class.java) }

private val ViewContainer.rv_home_content: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_home_content, RecyclerView::class.java)
