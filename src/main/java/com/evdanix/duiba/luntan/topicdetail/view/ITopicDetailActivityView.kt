/*
 * View side of the topic detail screen. It supplies the topic id, type name, url, context,
 * activity and click handler, and it receives loaded TopicDetailAllContent. It also updates the
 * praise, collect, reply-count and join states, toggles load-more and touch blocking, and hands
 * out the concrete bottom-bar widgets.
 */
package com.evdanix.duiba.luntan.topicdetail.view

import android.content.Context
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.evdanix.duiba.duiabang_core.baseui.ViewClickLister
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.topicdetail.entity.TopicDetailAllContent
import com.example.liangchi.animation.TopicDetailScaleTextView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

interface ITopicDetailActivityView {
    fun getSuperActivity(): RxAppCompatActivity
    fun getTopicId(): Long
    fun getTopicTypeName(): String?
    fun getTopicUrl(): String
    fun getMContext(): Context
    fun showToast(toastStr: String)

    fun getViewClickLister(): ViewClickLister
    fun updata_lt_activity_topic_detail_join_huodong_tv(mIsJoinHuoDong: Boolean)
    fun isQiuZhuTopic(): Boolean
    fun getTopicPublisherUserId(): Long

    fun updateStatus(status: Int)
    fun onTopicDetailJsAllContentComplete(topicDetailAllContent: TopicDetailAllContent?)
    fun loadMoreEnable(enable: Boolean)
    /**
     * Paired with resumeBanTouchEvent; isBanTouchiTouchEvent below is the matching query.
     */
    fun banTouchEvent()
    fun resumeBanTouchEvent()
    fun pageIndex1IsLoadSuccess(): Boolean

    fun loadReplyListPageIndex1()


    /**
     * topicUrl defaults to null, so the page can be reloaded without naming a url.
     */
    fun reLoadWapPage(topicUrl :String? = null)

    /**
     * The click callbacks take only the new count or new collect state. The updata methods below
     * take the praise flag together with its count, or the collect flag, as a whole.
     */
    fun clickZanSuccess(newUpNum: Int)
    fun clickCollectSuccess(isCollectNewState: Boolean)
    fun updataZanState(isPrise: Boolean, upNum: Int)
    fun updataCollectState(isCollect: Boolean)
    fun finishLoadMore()

    fun isLiaoYiLiaoTopic(): Boolean //是否是聊一聊专栏的贴子
    fun isBanTouchiTouchEvent(): Boolean

    fun topicAlreadyDelete() //帖子已下架或删除

    /**
     * Getter and setter for the same boolean.
     */
    fun getPositiveSequenceInReverseIng(): Boolean
    fun setPositiveSequenceInReverseIng(positiveSequenceInReverseIng: Boolean)


    /**
     * These getters return the widgets themselves rather than their values, so callers can change
     * text, icons and visibility directly.
     */
    fun get_lt_activity_topic_detail_praise_count_tv(): TextView
    fun get_lt_activity_topic_detail_collect_count_tv(): TextView
    fun get_lt_activity_topic_detail_praise_itv(): IconFontTextView
    fun get_lt_activity_topic_detail_collect_itv(): IconFontTextView
    fun get_lt_activity_topic_detail_dashang_layout(): FrameLayout
    fun get_lt_activity_topic_detail_join_huodong_tv(): TextView

    fun get_lt_activity_topic_detail_praise_layout(): LinearLayout
    fun get_lt_activity_topic_detail_share_layout(): LinearLayout
    fun get_lt_activity_topic_detail_collect_layout(): LinearLayout
    fun get_lt_activity_topic_detail_reply_count_tv(): TopicDetailScaleTextView

    /**
     * Takes the type name as a parameter instead of reading getTopicTypeName, so any name can be
     * tested.
     */
    fun getIsSpecialTopic(topicTypeName: String?): Boolean
    fun init_lt_activity_topic_detail_reply_count_tv(replyNum :Int)





    @Deprecated("有bug")
    fun webViewScroll(scrollOffset: Int)



}
