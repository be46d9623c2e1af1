/*
 * Turns the topic detail screen's taps on collect, join-activity and praise into requests, and
 * loads a topic's details for the screen. Each tap handler checks the network, unhooks that
 * button's click listener, and sends the request through iTopicDetailActivityModule with the user
 * info, topic id and activity taken from the view. It then hooks the view's shared listener back
 * on through ViewClickUtils.clicks in both the success and failure callbacks, so repeated taps do
 * not start overlapping requests. The special or general request variant is chosen from
 * getIsSpecialTopic(getTopicTypeName()). The load methods copy the module's detail object into
 * string fields of a TopicDetailAllContent and pass it, or null on failure, to the caller's
 * listener.
 */
package com.evdanix.duiba.luntan.topicdetail.precenter

import com.evdanix.duiba.base_core.api.xlog.XlogApi
import com.evdanix.duiba.base_core.http.OnCompleteListenner
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner2
import com.evdanix.duiba.base_core.kt.ext.applySchedulersWithLifeCycle
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.luntan.LunTanBroadCastHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.topicdetail.entity.PraiseTopicResInfo
import com.evdanix.duiba.luntan.topicdetail.entity.TopicDetailAllContent
import com.evdanix.duiba.luntan.topicdetail.entity.TopicGeneralDetail
import com.evdanix.duiba.luntan.topicdetail.entity.TopicSpecialDetail
import com.evdanix.duiba.luntan.topicdetail.module.ITopicDetailActivityModule
import com.evdanix.duiba.luntan.topicdetail.module.TopicDetailActivityModuleImp
import com.evdanix.duiba.luntan.topicdetail.view.ITopicDetailActivityView
import com.evdanix.duiba.luntan.topiclist.entity.EventBusJoinHuoDongSuccess
import com.evdanix.duiba.luntan.topiclist.entity.EventBusZanSuccess
import com.tencent.mars.xlog.Log
import network.NetworkUtils2
import utils.ToastUtils
import session.UserSession
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * The view supplies the context, topic id, buttons, click listener and all displayed state. The
 * presenter only forwards results to it and keeps no copy of that state.
 */
class TopicDetailPrecenter(val iTopicDetailActivityView: ITopicDetailActivityView) : ITopicDetailPrecenter {

    /**
     * Every request in this class goes through this instance with a safe call, and nothing shown
     * here reassigns it.
     */
    private var iTopicDetailActivityModule: ITopicDetailActivityModule? = TopicDetailActivityModuleImp()


    /**
     * 收藏点击按钮
     */
    fun click_lt_activity_topic_detail_collect_layout(isCollect: Boolean) {
        // The network check runs before the listener is removed, so an offline tap shows a toast
        // and leaves the button clickable.
        if (!NetworkUtils2.isNetworkAvailable(iTopicDetailActivityView.getMContext())) {
            ToastUtils.showShort(iTopicDetailActivityView.getMContext(), R.string.net_error)
            return
        }
        // Removing the listener blocks further taps until one of the callbacks below restores it.
        iTopicDetailActivityView.get_lt_activity_topic_detail_collect_layout().setOnClickListener(null)

        // This is computed once, before branching, so the cancel and collect paths use the same
        // special/general decision.
        val specialTopic = iTopicDetailActivityView.getIsSpecialTopic(iTopicDetailActivityView.getTopicTypeName())

        // isCollect is the state before the tap: true sends a cancel request and false sends a
        // collect request. On success both view updates receive !isCollect, the new state. For
        // example, isCollect = true calls cancelCollect*, and on success the view gets false.
        if (isCollect) {
            if (specialTopic) {
                iTopicDetailActivityModule?.cancelCollectTopicSpecial(UserSession.getUserInfo(),iTopicDetailActivityView.getTopicId(), iTopicDetailActivityView.getSuperActivity(), object : OnHttpResponseListenner<Any> {
                    override fun onSuccsess(`object`: Any?) {
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_detail_click_cancel_collect_success))
                        iTopicDetailActivityView.clickCollectSuccess(!isCollect)
                        iTopicDetailActivityView.updataCollectState(!isCollect)
                        // The listener is restored only after the view has been updated, so the
                        // next tap sees the new collect state.
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_collect_layout(), iTopicDetailActivityView.getViewClickLister())
                    }

                    // On failure the collect state is not touched, and the button is only made
                    // clickable again.
                    override fun onFailure(`object`: Any?, e: Throwable) {
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_detail_click_cancel_collect_fail))
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_collect_layout(), iTopicDetailActivityView.getViewClickLister())
                    }
                })

            } else {
                iTopicDetailActivityModule?.cancelCollectTopic(UserSession.getUserInfo(),iTopicDetailActivityView.getTopicId(), iTopicDetailActivityView.getSuperActivity(), object : OnHttpResponseListenner<Any> {
                    override fun onSuccsess(`object`: Any?) {
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_detail_click_cancel_collect_success))
                        iTopicDetailActivityView.clickCollectSuccess(!isCollect)
                        iTopicDetailActivityView.updataCollectState(!isCollect)
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_collect_layout(), iTopicDetailActivityView.getViewClickLister())
                    }

                    override fun onFailure(`object`: Any?, e: Throwable) {
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_detail_click_cancel_collect_fail))
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_collect_layout(), iTopicDetailActivityView.getViewClickLister())
                    }
                })
            }
        } else {
            if (specialTopic) {
                iTopicDetailActivityModule?.collectTopicSpecial(UserSession.getUserInfo(),iTopicDetailActivityView.getTopicId(), iTopicDetailActivityView.getSuperActivity(), object : OnHttpResponseListenner<Any> {
                    override fun onSuccsess(`object`: Any?) {
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_detail_click_collect_success))
                        iTopicDetailActivityView.clickCollectSuccess(!isCollect)
                        iTopicDetailActivityView.updataCollectState(!isCollect)
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_collect_layout(), iTopicDetailActivityView.getViewClickLister())
                    }

                    override fun onFailure(`object`: Any?, e: Throwable) {
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_detail_click_collect_fail))
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_collect_layout(), iTopicDetailActivityView.getViewClickLister())

                    }
                })
            } else {
                // This general-topic collect path mirrors the special one above, differing only in
                // the module method it calls.
                iTopicDetailActivityModule?.collectTopic(UserSession.getUserInfo(),iTopicDetailActivityView.getTopicId(), iTopicDetailActivityView.getSuperActivity(), object : OnHttpResponseListenner<Any> {
                    override fun onSuccsess(`object`: Any?) {
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_detail_click_collect_success))
                        iTopicDetailActivityView.clickCollectSuccess(!isCollect)
                        iTopicDetailActivityView.updataCollectState(!isCollect)
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_collect_layout(), iTopicDetailActivityView.getViewClickLister())
                    }

                    override fun onFailure(`object`: Any?, e: Throwable) {
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_detail_click_collect_fail))
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_collect_layout(), iTopicDetailActivityView.getViewClickLister())
                    }
                })
            }
        }
    }


    /**
     * 参与活动点击
     */
    fun click_lt_activity_topic_detail_join_huodong_tv(activityStatus: Int) {
        // Status 3 is the value this method pushes to the view after a successful join. A tap at
        // that status therefore only shows the already-joined toast, even when offline, because
        // this check comes before the network check.
        if (activityStatus == 3) {
            iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_topic_detail_huodong_aleady_join_toast_alert))
            return
        }
        if (!NetworkUtils2.isNetworkAvailable(iTopicDetailActivityView.getMContext())) {
            ToastUtils.showShort(iTopicDetailActivityView.getMContext(), R.string.net_error)
            return
        }
        // The join button stays unclickable until the join request reports back.
        iTopicDetailActivityView.get_lt_activity_topic_detail_join_huodong_tv().setOnClickListener(null)
        iTopicDetailActivityModule?.joinHuoDong(UserSession.getUserInfo(),iTopicDetailActivityView.getTopicId(), iTopicDetailActivityView.getSuperActivity(), object : OnHttpResponseListenner<Int> {
            override fun onSuccsess(`object`: Int?) {
                iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_topic_detail_huodong_join_success))
                // On success the web page is reloaded before the status is set to 3. The button is
                // then re-enabled and the event is posted last.
                iTopicDetailActivityView.reLoadWapPage()
                iTopicDetailActivityView.updateStatus(3)
                ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_join_huodong_tv(), iTopicDetailActivityView.getViewClickLister())
                // The event carries the module's Int result, or 0 when it is null, together with
                // the topic id, for any subscriber on the default EventBus.
                EventBus.getDefault().post(EventBusJoinHuoDongSuccess(`object` ?: 0, iTopicDetailActivityView.getTopicId()))
            }

            // A failed join leaves the status unchanged, so the next tap tries again.
            override fun onFailure(`object`: Int?, e: Throwable) {
                iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_topic_detail_huodong_join_fail))
                ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_join_huodong_tv(), iTopicDetailActivityView.getViewClickLister())
            }
        })
    }

    /**
     * 参与活动点击
     */
    fun click_lt_activity_topic_detail_join_huodong_tv(isJoinHuoDong: Boolean) {
        // This Boolean overload follows the same flow as the Int one, and Kotlin picks between
        // them by argument type. Because a true value returns here, !isJoinHuoDong is always true
        // when the success callback passes it to the view.
        if (isJoinHuoDong) {
            iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_topic_detail_huodong_aleady_join_toast_alert))
            return
        }
        if (!NetworkUtils2.isNetworkAvailable(iTopicDetailActivityView.getMContext())) {
            ToastUtils.showShort(iTopicDetailActivityView.getMContext(), R.string.net_error)
            return
        }
        iTopicDetailActivityView.get_lt_activity_topic_detail_join_huodong_tv().setOnClickListener(null)
        iTopicDetailActivityModule?.joinHuoDong(UserSession.getUserInfo(),iTopicDetailActivityView.getTopicId(), iTopicDetailActivityView.getSuperActivity(), object : OnHttpResponseListenner<Int> {
            override fun onSuccsess(`object`: Int?) {
                iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_topic_detail_huodong_join_success))
                iTopicDetailActivityView.reLoadWapPage()
                // Unlike the Int overload, which calls updateStatus(3), this overload updates the
                // button through updata_lt_activity_topic_detail_join_huodong_tv.
                iTopicDetailActivityView.updata_lt_activity_topic_detail_join_huodong_tv(!isJoinHuoDong)
                ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_join_huodong_tv(), iTopicDetailActivityView.getViewClickLister())
                EventBus.getDefault().post(EventBusJoinHuoDongSuccess(`object` ?: 0, iTopicDetailActivityView.getTopicId()))
            }

            override fun onFailure(`object`: Int?, e: Throwable) {
                iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_topic_detail_huodong_join_fail))
                ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_join_huodong_tv(), iTopicDetailActivityView.getViewClickLister())
            }
        })
    }

    /**
     * 点赞点击
     *
     * @param isPrise  当前是否点过赞
     * @param upNumber 当前现实的点赞数量
     */
    fun click_lt_activity_topic_detail_praise_layout(isPrise: Boolean, upNumber: Int) {
        // An already-praised topic only produces a toast. There is no un-praise request, and no
        // network check is made on this path.
        if (isPrise) {
            iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_list_click_zan_already_zan))

        } else {
            // The network check is made only when a praise request will actually be sent.
            if (!NetworkUtils2.isNetworkAvailable(iTopicDetailActivityView.getMContext())) {
                ToastUtils.showShort(iTopicDetailActivityView.getMContext(), R.string.net_error)
                return
            }
            iTopicDetailActivityView.get_lt_activity_topic_detail_praise_layout().setOnClickListener(null)
            // The same special/general test as in the collect handler picks praiseTopicSpecial or
            // praiseTopic, and both share the same callback logic.
            if (iTopicDetailActivityView.getIsSpecialTopic(iTopicDetailActivityView.getTopicTypeName())) {
                iTopicDetailActivityModule?.praiseTopicSpecial(UserSession.getUserInfo(),iTopicDetailActivityView.getTopicId(), iTopicDetailActivityView.getSuperActivity(), object : OnHttpResponseListenner2<PraiseTopicResInfo> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccsess(praiseTopicResInfo: PraiseTopicResInfo?) {
                        Log.e("TopicDetailPrecenter", "praiseTopicSpecial onSuccsess 新点赞数 = " + praiseTopicResInfo?.upNum)
                        // The server's count is preferred, and without it the shown count is
                        // incremented. For example, upNumber = 7 with a null response gives 8,
                        // while a response with upNum = 9 gives 9.
                        val newUpNum = praiseTopicResInfo?.upNum ?: (upNumber + 1)
                        // Both view methods get the same count, so the click result and the
                        // displayed praise state cannot disagree.
                        iTopicDetailActivityView.clickZanSuccess(newUpNum)
                        iTopicDetailActivityView.updataZanState(true, newUpNum)
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_list_click_zan_success))
                        // Other screens are notified twice: through the default EventBus with the
                        // count, and through a broadcast carrying only the topic id.
                        EventBus.getDefault().post(EventBusZanSuccess(newUpNum,iTopicDetailActivityView.getTopicId()))
                        LunTanBroadCastHelper().sendPriseSuccessBroad(iTopicDetailActivityView.getSuperActivity(),iTopicDetailActivityView.getTopicId().toInt())
                        Log.e("TopicDetailPrecenter", "praiseTopic onSuccsess 新点赞数 = $newUpNum")
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_praise_layout(), iTopicDetailActivityView.getViewClickLister())

                    }

                    // On failure the count and praise state stay as they were, and only the button
                    // is re-enabled.
                    override fun onFailure(`object`: PraiseTopicResInfo?, e: Throwable) {
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_list_click_zan_fail))
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_praise_layout(), iTopicDetailActivityView.getViewClickLister())
                    }
                })
            } else {
                // This general-topic path repeats the special one, apart from the module call and
                // the second log line.
                iTopicDetailActivityModule?.praiseTopic(UserSession.getUserInfo(),iTopicDetailActivityView.getTopicId(), iTopicDetailActivityView.getSuperActivity(), object : OnHttpResponseListenner2<PraiseTopicResInfo> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccsess(praiseTopicResInfo: PraiseTopicResInfo?) {
                        Log.e("TopicDetailPrecenter", "praiseTopic onSuccsess 新点赞数 = " + praiseTopicResInfo?.upNum)
                        val newUpNum = praiseTopicResInfo?.upNum ?: (upNumber + 1)
                        iTopicDetailActivityView.clickZanSuccess(newUpNum)
                        iTopicDetailActivityView.updataZanState(true, newUpNum)
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_list_click_zan_success))
                        EventBus.getDefault().post(EventBusZanSuccess(newUpNum,iTopicDetailActivityView.getTopicId()))
                        LunTanBroadCastHelper().sendPriseSuccessBroad(iTopicDetailActivityView.getSuperActivity(),iTopicDetailActivityView.getTopicId().toInt())
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_praise_layout(), iTopicDetailActivityView.getViewClickLister())
                    }

                    override fun onFailure(`object`: PraiseTopicResInfo?, e: Throwable) {
                        iTopicDetailActivityView.showToast(iTopicDetailActivityView.getMContext().getString(R.string.lt_list_click_zan_fail))
                        ViewClickUtils.clicks(iTopicDetailActivityView.get_lt_activity_topic_detail_praise_layout(), iTopicDetailActivityView.getViewClickLister())
                    }
                })
            }
        }


    }


    /**
     * Special topics are delegated whole to getTopicDetailSpecial with the same listener, so they
     * also get isJoin and activityStatus filled in.
     */
    override fun startLoadHasNotice(onCompleteListenner: OnCompleteListenner<TopicDetailAllContent>?) {
        if (iTopicDetailActivityView.getIsSpecialTopic(iTopicDetailActivityView.getTopicTypeName())) {
            getTopicDetailSpecial(onCompleteListenner)
        } else {
            // Only the general branch does its mapping inline here, using the same fields as
            // getLiaoYiLiaoTopicDetailAllContentByServer plus viewNum and the server's
            // replyStatus.
            iTopicDetailActivityModule?.getTopicDetailGeneral(UserSession.getUserInfo(),iTopicDetailActivityView.getTopicId(), iTopicDetailActivityView.getSuperActivity(), object : OnHttpResponseListenner<TopicGeneralDetail> {
                override fun onSuccsess(topicGeneralDetail: TopicGeneralDetail?) {
                    val topicDetailAllContent = TopicDetailAllContent()
                    // Each value is turned into a string through a safe call. For example, upNum
                    // 12 becomes "12", and a null response makes each field the string "null"
                    // rather than leaving it null.
                    topicDetailAllContent.topicCreator = topicGeneralDetail?.creator.toString()
                    topicDetailAllContent.upNum = topicGeneralDetail?.upNum.toString()
                    topicDetailAllContent.isPraise = topicGeneralDetail?.isPraise.toString()
                    topicDetailAllContent.isCollect = topicGeneralDetail?.isCollect.toString()
                    topicDetailAllContent.title = topicGeneralDetail?.title.toString()
                    topicDetailAllContent.replyNum = topicGeneralDetail?.replyNum.toString()
                    topicDetailAllContent.viewNum = topicGeneralDetail?.viewNum.toString()
                    topicDetailAllContent.replyStatus = topicGeneralDetail?.replyStatus.toString()
                    topicDetailAllContent.topicContent = topicGeneralDetail?.content.toString()
                    // The listener is optional, and with null passed in the mapped content is
                    // built and then dropped.
                    onCompleteListenner?.onComplete(topicDetailAllContent)
                }

                // A failed general-topic load reports null to onCompleteListenner, as
                // getLiaoYiLiaoTopicDetailAllContentByServer does.
                override fun onFailure(`object`: TopicGeneralDetail?, e: Throwable) {
                    onCompleteListenner?.onComplete(null)
                }
            })
        }
    }


    /**
     * This uses the same general-detail request as startLoadHasNotice. It does not set viewNum,
     * which therefore keeps TopicDetailAllContent's default.
     */
    override fun getLiaoYiLiaoTopicDetailAllContentByServer(onCompleteListenner: OnCompleteListenner<TopicDetailAllContent>?) {
        iTopicDetailActivityModule?.getTopicDetailGeneral(UserSession.getUserInfo(),iTopicDetailActivityView.getTopicId(), iTopicDetailActivityView.getSuperActivity(), object : OnHttpResponseListenner<TopicGeneralDetail> {
            override fun onSuccsess(topicGeneralDetail: TopicGeneralDetail?) {
                val topicDetailAllContent = TopicDetailAllContent()
                topicDetailAllContent.topicCreator = topicGeneralDetail?.creator.toString()
                topicDetailAllContent.upNum = topicGeneralDetail?.upNum.toString()
                topicDetailAllContent.isPraise = topicGeneralDetail?.isPraise.toString()
                topicDetailAllContent.isCollect = topicGeneralDetail?.isCollect.toString()
                topicDetailAllContent.title = topicGeneralDetail?.title.toString()
                topicDetailAllContent.replyNum = topicGeneralDetail?.replyNum.toString()
                // replyStatus is fixed to "1" here whatever the server returns, unlike both other
                // load paths, which copy it.
                topicDetailAllContent.replyStatus = "1"
                topicDetailAllContent.topicContent = topicGeneralDetail?.content.toString()
                onCompleteListenner?.onComplete(topicDetailAllContent)
            }

            override fun onFailure(`object`: TopicGeneralDetail?, e: Throwable) {
                // As in the other load paths, a failure is reported as onComplete(null) and not as
                // an error object.
                onCompleteListenner?.onComplete(null)
            }
        })
    }


    /**
     * Special topics use a separate module request and detail type. The mapping copies the same
     * fields as the general path, plus isJoin and activityStatus.
     */
    override fun getTopicDetailSpecial(onCompleteListenner: OnCompleteListenner<TopicDetailAllContent>?) {
        iTopicDetailActivityModule?.getTopicDetailSpecial(UserSession.getUserInfo(),iTopicDetailActivityView.getTopicId(), iTopicDetailActivityView.getSuperActivity(), object : OnHttpResponseListenner<TopicSpecialDetail> {
            override fun onSuccsess(topicSpecialDetail: TopicSpecialDetail?) {
                val topicDetailAllContent = TopicDetailAllContent()
                topicDetailAllContent.topicCreator = topicSpecialDetail?.creator.toString()
                // isJoin is mapped only here, so TopicDetailAllContent built by the general paths
                // never carries a value from the server for it.
                topicDetailAllContent.isJoin = topicSpecialDetail?.isJoin.toString()
                topicDetailAllContent.upNum = topicSpecialDetail?.upNum.toString()
                // If the server returns an empty body, activityStatus keeps its default value,
                // while every other field here becomes the string "null".
                topicDetailAllContent.activityStatus = (topicSpecialDetail?.activityStatus ?: topicDetailAllContent.activityStatus)
                topicDetailAllContent.isPraise = topicSpecialDetail?.isPraise.toString()
                topicDetailAllContent.isCollect = topicSpecialDetail?.isCollect.toString()
                topicDetailAllContent.title = topicSpecialDetail?.title.toString()
                topicDetailAllContent.replyNum = topicSpecialDetail?.replyNum.toString()
                topicDetailAllContent.viewNum = topicSpecialDetail?.viewNum.toString()
                topicDetailAllContent.replyStatus = topicSpecialDetail?.replyStatus.toString()
                topicDetailAllContent.topicContent = topicSpecialDetail?.content.toString()
                // The listener receives the finished object only after every field has been
                // assigned.
                onCompleteListenner?.onComplete(topicDetailAllContent)
            }

            // A failed special-topic load also reports null to onCompleteListenner, so the caller
            // can tell a failure from a request that is still in progress.
            override fun onFailure(`object`: TopicSpecialDetail?, e: Throwable) {
                onCompleteListenner?.onComplete(null)
            }
        })
    }

    /**
     * With a null listener the request still runs and the type-based dispatch still happens, but
     * the safe onComplete calls do nothing with the result.
     */
    override fun startLoad() {
        startLoadHasNotice(null)
    }

    override fun reLoad() {}

    /**
     * 用于分享成功返回记录用
     */
    override fun shareSuccessAndRecord(tid: Long, uid: String, type: Int) {
        // The share record goes straight to ForumHttpServer rather than through the module, and
        // the subscription is tied to the view's activity through applySchedulersWithLifeCycle.
        // Success or failure is only written to the XlogApi log, and nothing is passed back to the
        // view.
        ForumHttpServer.forumSendTopicApi
            .shareSuccessAndRecord(tid, uid, type).applySchedulersWithLifeCycle(iTopicDetailActivityView.getSuperActivity())
            .subscribe({ activityModleBaseModle ->  XlogApi.d("分享记录","成功")}
                    ,{ throwable ->  XlogApi.d("分享记录","失败")})
    }


}
