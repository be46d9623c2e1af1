/*
 * Lets an Activity or a Fragment reach a SmartRefreshLayout and a ForumListRV by id. Each getter
 * casts the receiver to ViewContainer and calls findViewByIdCached again on every read.
 */
package kotlinx.android.synthetic.main.lt_fragment_collect_radio

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * View accessors of layout lt_fragment_collect_radio: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */
val Activity.fragment_mine_collect_radio_refresh_layout: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fragment_mine_collect_radio_refresh_layout, SmartRefreshLayout::class.java)

val Fragment.fragment_mine_collect_radio_refresh_layout: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fragment_mine_collect_radio_refresh_layout, SmartRefreshLayout::class.java)

/**
 * This id starts with fragment_collect_radio while the refresh id starts with
 * fragment_mine_collect_radio. Each property must carry the exact R.id name of its view.
 */
val Activity.fragment_collect_radio_rv: ForumListRV
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fragment_collect_radio_rv, ForumListRV::class.java)

val Fragment.fragment_collect_radio_rv: ForumListRV
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.fragment_collect_radio_rv, ForumListRV::class.java)

