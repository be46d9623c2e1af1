/*
 * Lets an Activity or a Fragment reach this layout's toolbar back icon, title, refresh layout and
 * topic list with their declared types. Each getter casts the receiver to ViewContainer and calls
 * its findViewByIdCached with the receiver, the luntan module's R.id and the expected class. A
 * receiver that is not a ViewContainer makes the cast throw ClassCastException on the first read.
 */
package kotlinx.android.synthetic.main.lt_activity_filtrate_search_topic_result

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cytavel.kace.ViewContainer
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.topiclist.view.ForumListRV
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * View accessors of layout lt_activity_filtrate_search_topic_result: the receiver (an Activity or Fragment) must implement
 * com.cytavel.kace.AndroidExtensions; each lookup is cached by the kace runtime.
 */
val Activity.bang_tool_bar_back_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bang_tool_bar_back_itv, IconFontTextView::class.java)

/**
 * The Fragment twin does the same cast and call, with the Fragment as both the container and the
 * root argument.
 */
val Fragment.bang_tool_bar_back_itv: IconFontTextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bang_tool_bar_back_itv, IconFontTextView::class.java)

val Activity.bang_tool_bar_title_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bang_tool_bar_title_tv, TextView::class.java)

val Fragment.bang_tool_bar_title_tv: TextView
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.bang_tool_bar_title_tv, TextView::class.java)

/**
 * A property with this exact name also exists in package lt_fragment_filtrate_search_topic_result.
 * A file that imports both packages' properties makes the name ambiguous unless one import is
 * aliased.
 */
val Activity.lt_activity_filtrate_search_topic_result_srl: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_filtrate_search_topic_result_srl, SmartRefreshLayout::class.java)

val Fragment.lt_activity_filtrate_search_topic_result_srl: SmartRefreshLayout
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_filtrate_search_topic_result_srl, SmartRefreshLayout::class.java)

val Activity.lt_activity_filtrate_search_topic_result_frv: ForumListRV
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_filtrate_search_topic_result_frv, ForumListRV::class.java)

val Fragment.lt_activity_filtrate_search_topic_result_frv: ForumListRV
    get() = (this as ViewContainer).findViewByIdCached(this, R.id.lt_activity_filtrate_search_topic_result_frv, ForumListRV::class.java)

