/*
 * Lets an Activity or a Fragment reach a refresh layout, a NestedScrollView, a search entry layout
 * and a ForumListRV. Every getter here uses the same cast to ViewContainer and the same
 * findViewByIdCached call. A receiver that is not a ViewContainer throws ClassCastException.
 */
package kotlinx.android.synthetic.main.lt_fragment_forum_shai_zheng

import android.app.Activity
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * View accessors of layout lt_fragment_forum_shai_zheng: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */
val Activity.item_fragment_forum_shai_zheng_refresh_layout: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_fragment_forum_shai_zheng_refresh_layout, SmartRefreshLayout::class.java)

/**
 * The Fragment form shares its id with the Activity form, so each finds the view in whichever tree
 * its receiver holds.
 */
val Fragment.item_fragment_forum_shai_zheng_refresh_layout: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_fragment_forum_shai_zheng_refresh_layout, SmartRefreshLayout::class.java)

val Activity.sq_item_fragment_forum_shai_zheng_nsv: NestedScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sq_item_fragment_forum_shai_zheng_nsv, NestedScrollView::class.java)

val Fragment.sq_item_fragment_forum_shai_zheng_nsv: NestedScrollView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sq_item_fragment_forum_shai_zheng_nsv, NestedScrollView::class.java)

/**
 * Unlike package lt_fragment_forum_qiu_zhu, this layout has no accessor for a label RecyclerView.
 */
val Activity.sq_item_fragment_forum_shai_zheng_search_view: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sq_item_fragment_forum_shai_zheng_search_view, LinearLayout::class.java)

val Fragment.sq_item_fragment_forum_shai_zheng_search_view: LinearLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.sq_item_fragment_forum_shai_zheng_search_view, LinearLayout::class.java)

/**
 * The list is a ForumListRV. If the layout swaps it for another widget, the declared type and the
 * class literal here must both change.
 */
val Activity.item_fragment_forum_shai_zheng_list_rv: ForumListRV
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_fragment_forum_shai_zheng_list_rv, ForumListRV::class.java)

val Fragment.item_fragment_forum_shai_zheng_list_rv: ForumListRV
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.item_fragment_forum_shai_zheng_list_rv, ForumListRV::class.java)

