/*
 * Lets an Activity or a Fragment reach this layout's refresh layout and ForumListRV. Each getter
 * casts the receiver to ViewContainer and calls findViewByIdCached with it.
 */
package kotlinx.android.synthetic.main.lt_fragment_filtrate_search_topic_result

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * View accessors of layout lt_fragment_filtrate_search_topic_result: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */
val Activity.lt_activity_filtrate_search_topic_result_srl: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_filtrate_search_topic_result_srl, SmartRefreshLayout::class.java)

/**
 * lt_activity_filtrate_search_topic_result_srl is also declared, with the same id, in package
 * lt_activity_filtrate_search_topic_result. A file importing both packages needs an alias or gets
 * an ambiguity error.
 */
val Fragment.lt_activity_filtrate_search_topic_result_srl: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_filtrate_search_topic_result_srl, SmartRefreshLayout::class.java)

val Activity.lt_fragment_filtrate_search_topic_result_frv: ForumListRV
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_fragment_filtrate_search_topic_result_frv, ForumListRV::class.java)

/**
 * The list id here uses the lt_fragment prefix, unlike the refresh layout's lt_activity one.
 */
val Fragment.lt_fragment_filtrate_search_topic_result_frv: ForumListRV
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_fragment_filtrate_search_topic_result_frv, ForumListRV::class.java)

