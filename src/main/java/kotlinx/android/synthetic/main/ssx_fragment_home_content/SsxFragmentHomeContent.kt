package kotlinx.android.synthetic.main.ssx_fragment_home_content

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evdanix.ssx.app_ssx.R
import com.cytavel.kace.a_2

/**
 * Reading this needs the receiver to implement a_2; the cast fails otherwise.
 */
public val Activity.rv_home_content: RecyclerView
    get() = (this as a_2).let { it.findViewByIdCached(it, R.id.rv_home_content, RecyclerView::class.java) }

/**
 * Same id and type as the Activity form, reached through the Fragment's cache.
 */
public val Fragment.rv_home_content: RecyclerView
    get() = (this as a_2).let { it.findViewByIdCached(it, R.id.rv_home_content, RecyclerView::class.java) }

private val a_2.rv_home_content: RecyclerView
    get() = findViewByIdCached(this, R.id.rv_home_content, RecyclerView::class.java)
