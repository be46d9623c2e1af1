package kotlinx.android.synthetic.main.ai_item_course_home_tcp_rlv

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.evdanix.ai_class.R
import com.cytavel.kace.ViewContainer

/**
 * The unchecked cast means any Activity not implementing ViewContainer throws ClassCastException on first
 * access rather than returning null.
 */
val Activity.rlv_tcp
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rlv_tcp, RecyclerView::class.java) }

/**
 * Same cast rule as the Activity form; the Fragment must implement ViewContainer, and its view must exist,
 * or the lookup has nothing to search.
 */
val Fragment.rlv_tcp
    get() = (this as ViewContainer).let { it.findViewByIdCached(it, R.id.rlv_tcp, RecyclerView::class.java) }

/**
 * Private form lets code already holding a ViewContainer skip the cast; results come from the same
 * per-owner cache.
 */
private val ViewContainer.rlv_tcp
    get() = findViewByIdCached(this, R.id.rlv_tcp, RecyclerView::class.java)
