/*
 * Bridges the topic detail web page to TopicDetailActivity: the page's JavaScript calls these
 * @JavascriptInterface methods for taps, paging and sort changes. Most of them log, many drop
 * repeats within 500 ms, and then they open screens, send requests through
 * ITopicDetailActivityModule or post UI work to the main thread through mainThreadWeakHandler. The
 * reply paging state lives in mReplyListMid and mReplyListSt; getId, getIdAgain and getst write it
 * and replyEmpty reads it. A sort switch calls getst first, which blocks touch and sets the
 * activity's in-progress flag, and the next getId clears both; allContent returns early while that
 * flag is set. Reply ids reported during the session are kept locally, so the reply menu shows
 * them as reported before the page reloads.
 */
package com.evdanix.duiba.luntan.topicdetail.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.evdanix.duiabang.webivew.promotion.PromotionWebviewActivity
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.http.OnHttpResponseListenner
import com.evdanix.duiba.base_core.kt.ext.toIntNoException
import com.evdanix.duiba.base_core.kt.ext.toLongNoException
import com.evdanix.duiba.duiabang_core.ShowBigImage.ShowImageArrayActivity
import com.evdanix.duiba.duiabang_core.baseui.WebViewUtilActivity
import com.evdanix.duiba.duiabang_core.view.ActionSheetDialog
import com.evdanix.duiba.luntan.LunTanBroadCastHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.http.ForumHttpApi
import com.evdanix.duiba.luntan.sendtopic.ui.activity.ReplyTopicActivity
import com.evdanix.duiba.luntan.topicdetail.entity.TopicReplyDetailObject
import com.evdanix.duiba.luntan.topicdetail.module.ITopicDetailActivityModule
import com.evdanix.duiba.luntan.topicdetail.module.TopicDetailActivityModuleImp
import com.evdanix.duiba.luntan.topiclist.ui.activity.OtherPersionPageActivity
import com.evdanix.duiba.luntan.voiceplay.DuiaVoicePlayer
import com.evdanix.duiba.luntan.voiceplay.Voiceplayconst
import com.evdanix.duiba.luntan.voiceplay.view.VoicePlayActivity
import com.tencent.mars.xlog.Log
import duia.duiaapp.login.core.helper.LoginUserInfoHelper
import network.NetworkUtils2
import utils.ToastUtils
import session.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Calendar
import pay.freelogin.WapJumpUtils
import rxbus.RxBus
import utils.UiHandler

class TopicDetailWebViewJsInterface(val mTopicDetailActivity: TopicDetailActivity,
                                    val mainThreadWeakHandler: UiHandler) {
    //用户的点击回复或点击举报操作，一次行为中间隔500毫秒才能有效
    private var lastDetailClickComment: Long = 0

    /**
     * Paging cursor holding the id of the last reply reported by getId or getIdAgain. It stays at
     * REPLY_LIST_MID_DEFAULT until the first report, and getst resets it to that value; replyEmpty
     * compares against the default to tell "first page was empty" from "no more pages".
     */
    var mReplyListMid: String = REPLY_LIST_MID_DEFAULT
    /**
     * Sort order reported by the page as st; it is "0" until getId, getIdAgain or getst overwrites
     * it.
     */
    var mReplyListSt: String = "0"

    /**
     * Reply ids reported successfully in this session. detailClickComment treats any id in this
     * array as already reported, even if the page still sends the not-reported flag; each
     * successful report replaces the array with a copy one element longer.
     */
    var alreayInformReplyIdList: Array<Long> = emptyArray()

    //网页js点击时避免快速触发
    private var lastClickHeadTime: Long = 0L
    /**
     * Each last...Time field holds the time of the last accepted call of one JS method. A call
     * within 500 ms of it is dropped without moving the timestamp, so the window runs from the
     * last accepted call, and the initial 0 lets the first call through.
     */
    private var lastClickDetailImgs: Long = 0L
    private var lastReplyClickImgs: Long = 0L
    private var lastGoReplyTime: Long = 0L
    private var lastJumpAdClickTime: Long = 0L
    private var lastDetailDiantaiAudioPlayClickTime: Long = 0L

    /**
     * Shared module for the accept, delete and report requests; the copy action creates its own
     * instance.
     */
    val iTopicDetailActivityModule: ITopicDetailActivityModule = TopicDetailActivityModuleImp()


    /**
     * 网页加载完成后给android回调帖子所有内容的对象的json字符串
     */
    @JavascriptInterface
    fun allContent(contentJson: String?) {
        // Posted by the page after loading, with the whole topic as JSON. The JSON is only logged,
        // and the one check below can return early.
        Log.e(TAG, "allContent() content = $contentJson")

        // getst sets this flag and getId clears it, so a callback that arrives between a sort
        // switch and the first page of the new order is ignored.
        if (mTopicDetailActivity.getPositiveSequenceInReverseIng()) {
            //当前是正在切换正序倒序，其实点正序倒序的时候并不需要回调这个方法，没办法，前端那边已经设计成这样了
            Log.e(TAG, "allContent() 当前是正在切换正序倒序，其实点正序倒序的时候并不需要回调这个方法，没办法，前端那边已经设计成这样了")
            return
        }
    }

    /**
     * 网页加载完成后回调评价内容的字符串数组的json字符串
     */
    @JavascriptInterface
    fun allDatas(allDatasWithObjects: String?, title: String?, userName: String) {
        // The reply data, title and user name are only logged; nothing is stored.
        Log.e(TAG, "allDatas() allDatasWithObjects = $allDatasWithObjects")

    }


    /**
     * 点击评论的回复消息，比如点击了“回复”string
     *
     * @param recommendMark 认可标志，0未点击认可，1已点击认可
     */
    @JavascriptInterface
    fun detailClickComment(frId: String, userId: String, recommendMark: String, isInform: String, userName: String) {
        Log.e(TAG, "clickReply() frId = $frId")
        Log.e(TAG, "clickReply() userId = $userId")
        Log.e(TAG, "clickReply() recommendMark = $recommendMark")
        Log.e(TAG, "clickReply() isInform = $isInform")

        //一次行为中间隔500毫秒才能有效
        val currentTimeMillis: Long = Calendar.getInstance().timeInMillis
        // Debounce example: with the previous accepted tap at 10000 ms, a tap at 10400 ms
        // (difference 400) is dropped, and one at 10501 ms passes and becomes the new reference.
        if (currentTimeMillis - lastDetailClickComment <= 500) {
            return
        }

        lastDetailClickComment = currentTimeMillis

        // When not logged in, no menu is built; a login dialog is requested through the broadcast
        // helper on the main thread. The timestamp has already moved, so another tap within 500 ms
        // is still ignored.
        if (UserSession.getUserId() <= 0) {
            //未登录状态
            Log.e(TAG, "clickReply() " + "未登录 " + Thread.currentThread().name)
            mainThreadWeakHandler.post {
                val mLunTanBroadCastHelper = LunTanBroadCastHelper()
                mLunTanBroadCastHelper.sendBroadShowLoginDialog(mTopicDetailActivity)
            }
            return
        }

        //已举报过的回复按已举报处理
        var revisedIsInform: String = ""
        // The local record wins over the page's flag: if frId was reported earlier in this
        // session, the flag becomes TOPIC_REPLY_IS_INFORM_ALREADY even when the page, not yet
        // reloaded, still sends 0.
        revisedIsInform = if (alreayInformReplyIdList.contains(frId.toLongNoException())) {
            TOPIC_REPLY_IS_INFORM_ALREADY.toString()
        } else {
            isInform
        }

        var isInformStr: String = ""
        // Maps the report flag to the menu label; any value other than 0 or 1 matches no branch
        // and leaves the label empty.
        when (revisedIsInform.toIntNoException()) {
            TOPIC_REPLY_IS_INFORM_ALREADY -> {
                isInformStr = "已举报"
            }
            TOPIC_REPLY_IS_INFORM_NO -> {
                isInformStr = "举报"
            }
        }

        // The sheet is assembled on the main thread, and its items appear in the order they are
        // added: reply, accept, delete or report, then copy.
        mainThreadWeakHandler.post(Runnable {
            val actionSheetDialog: ActionSheetDialog = ActionSheetDialog(mTopicDetailActivity).setNoTitle()
                    .setCanceledOnTouchOutside(true).setCancelable(true)

            // The reply item appears only when the loaded topic content has replyStatus "1". If
            // the content is not loaded yet, the safe call yields null, the comparison is false
            // and the item is left out.
            if (mTopicDetailActivity.mTopicDetailAllContent?.replyStatus == "1") {
                //当前板块不需要禁言
                actionSheetDialog.addItem("回复", ActionSheetDialog.SheetItemColor.Blue) {
                    Log.e(TAG, "clickReply() " + "去回复")
                    var isSpecial = mTopicDetailActivity.getIsSpecialTopic(mTopicDetailActivity.getTopicTypeName())
                    val requestCode = TopicDetailActivity.REPLY_SUCCESS_REQUEST_CODE
                    val topicId = mTopicDetailActivity.getTopicId()

                    // Opens the reply editor with the same kind of arguments as goReply, except
                    // that frId is the target reply and the replied user's name is added.
                    // REPLY_SUCCESS_REQUEST_CODE lets the activity's result handling react once
                    // the reply is posted.
                    ReplyTopicActivity.open(mTopicDetailActivity, 3, isSpecial,
                            requestCode,topicId,frId.toLongNoException(), userName)
                }
            }

            //lz的回复认可操作
            if (mTopicDetailActivity.getTopicPublisherUserId() == UserSession.getUid()
                    && mTopicDetailActivity.isQiuZhuTopic()) {
                // The accept item exists only when the current uid is the topic's publisher and
                // the activity reports a QiuZhu topic.
                Log.d(TAG, "该帖是当前用户发的")
                var content = ""
                // The label follows recommendMark: 0 offers to accept, while 1 and 2 show an
                // accepted state; any other value leaves the label empty.
                when (recommendMark.toIntNoException()) {
                    TOPIC_REPLY_LZ_NOT_RECOMMEND -> {
                        content = "认可他的答案"
                    }
                    TOPIC_REPLY_LZ_RECOMMEND -> {
                        content = "已认可他的答案"
                    }
                    TOPIC_REPLY_ADMIN_RECOMMEND -> {
                        content = "管理员认可他的答案"
                    }
                }
                actionSheetDialog.addItem(content, ActionSheetDialog.SheetItemColor.Blue) {
                    // Only the not-yet-accepted state sends a request; tapping the item in state 1
                    // or 2 does nothing.
                    if (recommendMark.toIntNoException() == TOPIC_REPLY_LZ_NOT_RECOMMEND) {
                        Log.e(TAG, "clickReply() " + "去认可这条回复")
                        iTopicDetailActivityModule.louZhuAccept(UserSession.getUid(), frId.toLongNoException(),
                                mTopicDetailActivity, object : OnHttpResponseListenner<Any> {
                            override fun onFailure(data: Any?, throwable: Throwable) {
                                mTopicDetailActivity.showToast("认可失败")
                            }

                            override fun onSuccsess(data: Any?) {
                                mTopicDetailActivity.showToast("认可成功")
                                // On success the whole page reloads, so the web view shows the new
                                // accept state.
                                mTopicDetailActivity.reLoadWapPage()
                            }
                        })
                    }
                }
            }

            // Compares the reply author's id from the page with the logged-in user id, both as
            // Int. A match offers delete; otherwise the report item is added instead.
            if (userId.toIntNoException() == UserSession.getUserId().toInt()) {
                //本条回复是当前用户回复的，在这里加个删除
                Log.d(TAG, "本条回复是当前用户回复的")
                actionSheetDialog.addItem("删除", ActionSheetDialog.SheetItemColor.Blue) {
                    val mSimpleHttpResponseListenner = object : OnHttpResponseListenner<Any> {
                        override fun onFailure(data: Any?, throwable: Throwable) {
                            mTopicDetailActivity.showToast("删除失败")
                        }

                        override fun onSuccsess(data: Any?) {
                            mTopicDetailActivity.showToast("删除成功")
                            mTopicDetailActivity.reLoadWapPage()
                        }
                    }
                    // Special and general topics use different delete endpoints, chosen by the
                    // activity's topic type name. Both share one listener, which reloads the page
                    // on success.
                    if (mTopicDetailActivity.getIsSpecialTopic(mTopicDetailActivity.getTopicTypeName())) {
                        //特殊类型帖子，删除操作
                        iTopicDetailActivityModule.deleteTopicReplySpecial(UserSession.getUid(), frId.toLongNoException(),
                                mTopicDetailActivity, mSimpleHttpResponseListenner)
                    } else {
                        //普通类型帖子，删除操作
                        iTopicDetailActivityModule.deleteTopicReplyGeneral(UserSession.getUid(), frId.toLongNoException(),
                                mTopicDetailActivity, mSimpleHttpResponseListenner)
                    }

                }
            } else {
                // The report item's label comes from isInformStr above.
                actionSheetDialog.addItem(isInformStr, ActionSheetDialog.SheetItemColor.Blue) {
                    //去举报
                    Log.e(TAG, "clickReply() " + "去举报")
                    // If the reply is already reported, by the page or by the local list, only a
                    // toast is shown and no request is sent.
                    if (revisedIsInform.toIntNoException() == TOPIC_REPLY_IS_INFORM_ALREADY) {
                        mTopicDetailActivity.showToast(mTopicDetailActivity.getString(R.string.lt_list_already_infrom))
                        return@addItem
                    }

                    Log.e(TAG, "clickReply() " + "去举报")
                    //举报的接口地址
                    var httpAction: Int = ForumHttpApi.HTTP_ACTION_TOPIC_REPORT_REPORT_GENERAL_TOPIC_REPLY
                    // The initial value is overwritten in both branches: special topics report to
                    // the special-reply action and all others to the general one.
                    if (mTopicDetailActivity.getIsSpecialTopic(mTopicDetailActivity.getTopicTypeName())) {
                        httpAction = ForumHttpApi.HTTP_ACTION_TOPIC_REPORT_REPORT_SPECIAL_TOPIC_REPLY
                    } else {
                        httpAction = ForumHttpApi.HTTP_ACTION_TOPIC_REPORT_REPORT_GENERAL_TOPIC_REPLY
                    }

                    iTopicDetailActivityModule.reportTopicOrReply(UserSession.getUid(), httpAction, frId.toLongNoException(),
                            mTopicDetailActivity, object : OnHttpResponseListenner<Any> {


                        override fun onFailure(data: Any?, throwable: Throwable) {
                            ToastUtils.show(mTopicDetailActivity.applicationContext, "举报失败")
                        }

                        // On success the id is appended to alreayInformReplyIdList. The next
                        // opening of this menu for the same reply then shows the already-reported
                        // label and blocks a second request.
                        override fun onSuccsess(data: Any?) {
                            ToastUtils.show(mTopicDetailActivity.applicationContext, "举报成功")
                            //同步到alreayInformReplyIdList
                            alreayInformReplyIdList += frId.toLongNoException()
                        }
                    })
                }
            }

            // Copy does not take the text from the page: it fetches the reply detail over the
            // network and copies its content field.
            actionSheetDialog.addItem("复制", ActionSheetDialog.SheetItemColor.Blue) {
                //去复制
                Log.e(TAG, "clickReply() " + "复制")
                // A new module instance is created here rather than reusing
                // iTopicDetailActivityModule.
                val module: ITopicDetailActivityModule = TopicDetailActivityModuleImp()
                //获取回复详情后复制内容
                val simpleHttpResponseListenner = object : OnHttpResponseListenner<TopicReplyDetailObject> {
                    override fun onFailure(data: TopicReplyDetailObject?, throwable: Throwable) {
                        mTopicDetailActivity.showToast("复制失败")
                    }

                    // A null response or null content puts an empty string on the clipboard and
                    // still shows the success toast.
                    override fun onSuccsess(data: TopicReplyDetailObject?) {
                        val clipboard = mTopicDetailActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText(null, data?.content ?: "")
                        clipboard.setPrimaryClip(clip)
                        mTopicDetailActivity.showToast("复制回复内容成功")
                    }
                }

                // Picks the special or general detail endpoint by the topic type name, passing the
                // reply id, topic id, uid and an empty string.
                if (mTopicDetailActivity.getIsSpecialTopic(mTopicDetailActivity.mTopicTypeName)) {
                    module.getTopicReplyDetailSpecial(frId.toLongNoException(), mTopicDetailActivity.mTopicId, UserSession.getUid(), "",
                            mTopicDetailActivity, simpleHttpResponseListenner)
                } else {
                    module.getTopicReplyDetailGeneral(frId.toLongNoException(), mTopicDetailActivity.mTopicId, UserSession.getUid(), "",
                            mTopicDetailActivity, simpleHttpResponseListenner)
                }
            }

            // The sheet always holds at least two items, because delete or report and copy are
            // added on every path.
            actionSheetDialog.show()
        })

    }

    /**
     * 点击详情头像
     */
    @JavascriptInterface
    fun detailClickHead(userId: String, imgAddress: String, userName: String) {
        Log.e(TAG, "detailClickHead() " + " userId = " + userId + " , imgAddress = " + imgAddress + "  , userName = " + userName)

        //去用户个人信息页
        val currentTimeMillis: Long = Calendar.getInstance().timeInMillis
        // Same 500 ms debounce as the other click callbacks, but with its own timestamp, so a head
        // tap does not block an image tap.
        if (currentTimeMillis - lastClickHeadTime <= 500) {
            return
        }
        lastClickHeadTime = currentTimeMillis
        // Opens the profile page directly from the JS thread; imgAddress and userName are only
        // logged.
        OtherPersionPageActivity.open(mTopicDetailActivity, userId.toLongNoException())
    }

    /**
     * 点击详情图片
     *
     * @param imageList 所有图片链接
     */
    @JavascriptInterface
    fun detailClickImgs(imageList: Array<String>?, clickIndex: String) {
        Log.e(TAG, "detailClickImgs() " + " imageList = " + imageList + " , clickIndex = " + clickIndex)

        //点击详情图片
        val currentTimeMillis: Long = Calendar.getInstance().timeInMillis
        // Has its own debounce timestamp, separate from replyClickImgs.
        if (currentTimeMillis - lastClickDetailImgs <= 500) {
            return
        }
        lastClickDetailImgs = currentTimeMillis

        // Copies the JS array into an ArrayList for the image viewer. When the page passes null,
        // nothing opens, though the debounce timestamp has already moved.
        var imgList: ArrayList<String> = ArrayList()
        if (imageList != null) {
            imageList.forEach {
                imgList.add(it)
            }

            // clickIndex arrives as a string and is converted to Int as the start position in the
            // viewer.
            ShowImageArrayActivity.start2(mTopicDetailActivity, imgList, clickIndex.toIntNoException())
        }
    }

    /**
     * 回调点击了点台音频的播放按钮
     */
    @JavascriptInterface
    fun detailDiantaiAudioPlayClick(dianTaiAudioUrl: String, dianTaiAudioPicUrl: String) {
        Log.e(TAG, "detailDiantaiAudioPlayClick()")

        // Returns before the debounce when the topic content is not loaded, so such taps do not
        // start a 500 ms window.
        if (mTopicDetailActivity.mTopicDetailAllContent == null) {
            return
        }

        val currentTimeMillis: Long = Calendar.getInstance().timeInMillis
        if (currentTimeMillis - lastDetailDiantaiAudioPlayClickTime <= 500) {
            return
        }

        lastDetailDiantaiAudioPlayClickTime = currentTimeMillis

        // With network available, it sets isClickGoToDianTaiPlayPage and stores the topic id and
        // audio URL in Voiceplayconst as the playing item. It then opens the player on the main
        // thread.
        if (NetworkUtils2.isNetworkAvailable(mTopicDetailActivity.applicationContext)) {
            mTopicDetailActivity.isClickGoToDianTaiPlayPage = true
            Voiceplayconst.PLAYING_ID = mTopicDetailActivity.getTopicId().toString()
            Voiceplayconst.PLAYING_URL = dianTaiAudioUrl
            mainThreadWeakHandler.post(Runnable {
                // The picture URL is passed through HttpUrlUtils first; the lesson number is read
                // from TopicDetailActivity.S_LAST_DIAN_TAI_LESSON_NUM and the title from the
                // loaded content.
                val lessonPicUrl = HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(dianTaiAudioPicUrl)
                val lessonNum = TopicDetailActivity.S_LAST_DIAN_TAI_LESSON_NUM
                VoicePlayActivity.open(mTopicDetailActivity,
                        lessonNum,
                        lessonPicUrl,
                        dianTaiAudioUrl,
                        mTopicDetailActivity.mTopicDetailAllContent?.title
                )
            })

        } else {
            // Without network only a toast is shown, and the debounce still counts the tap.
            mainThreadWeakHandler.post(Runnable {
                ToastUtils.show(mTopicDetailActivity.applicationContext, "无网络链接")
            })
        }
    }

    /**
     * 网页回调该页最后一条评论的id，记录在mReplyListMid里，等到replyEmpty()方法再拿到mReplyListMid
     */
    @JavascriptInterface
    fun getId(mid: String, loginUserId: String, st: String) {
        // Called after a page of replies loads. Load more is re-enabled only when mid is a real
        // id: "0" or "undefined" disables it, while for example "8812" enables it.
        Log.e(TAG, "getId() " + "获取最后一条评论mid=" + mid + " 用户id=" + loginUserId + "  正序倒序st=" + st)
        mReplyListMid = mid
        mReplyListSt = st
        mainThreadWeakHandler.post(Runnable {
            mTopicDetailActivity.loadMoreEnable(mid != "0" && mid != JS_UNDEFINED)
        })

        // For LiaoYiLiao topics, load more is finished at once.
        if (mTopicDetailActivity.isLiaoYiLiaoTopic()) {
            mTopicDetailActivity.finishLoadMore()
        }

        // Ends the sort switch that getst started: touch is restored if it was blocked, and
        // clearing the flag stops allContent from returning early.
        if (mTopicDetailActivity.isBanTouchiTouchEvent()) {
            Log.d(TAG, "当前屏幕禁止touch，需要恢复touch事件")
            mTopicDetailActivity.resumeBanTouchEvent()
        }
        mTopicDetailActivity.setPositiveSequenceInReverseIng(false)
    }

    /**
     * 评论列表加载更多后回调
     */
    @JavascriptInterface
    fun getIdAgain(mid: String, loginUserId: String, st: String, setReplyImgs: Array<String>?) {
        // Called after load more: it updates the cursor and sort order and ends the load-more
        // state; setReplyImgs is only logged.
        Log.e(TAG, "getIdAgain() " + "获取最后一条评论mid=" + mid + " 用户id=" + loginUserId + "  正序倒序st=" + st + "  setReplyImgs = " + setReplyImgs)
        mReplyListMid = mid
        mReplyListSt = st
        mainThreadWeakHandler.post(Runnable {
            mTopicDetailActivity.finishLoadMore()
        })

    }

    /**
     * 用户切换正倒序
     */
    @JavascriptInterface
    fun getst(st: String) {
        // Called when the page switches between ascending and descending order. Resetting the
        // cursor to its default makes paging restart from the first page.
        Log.e(TAG, "getSt() st = " + st)
        mReplyListSt = st
        mReplyListMid = REPLY_LIST_MID_DEFAULT
        // On the main thread this blocks touch, sets the sort-switch flag, disables load more and
        // reloads page 1. getId later restores touch, clears the flag and sets load more from the
        // new cursor.
        mainThreadWeakHandler.post {
            Log.d(TAG, "当前屏幕可能可以touch，需禁止。因为前端那边在正序倒序时没做处理，可以无限点")
            mTopicDetailActivity.banTouchEvent()
            mTopicDetailActivity.setPositiveSequenceInReverseIng(true)
            mTopicDetailActivity.loadMoreEnable(false)
            mTopicDetailActivity.loadReplyListPageIndex1()
        }
    }

    /**
     * 去回复
     */
    @JavascriptInterface
    fun goReply(topicId: String) {
        Log.e(TAG, "goReply() " + "去回复 topicId = " + topicId)
        val currentTimeMillis: Long = Calendar.getInstance().timeInMillis
        // Uses its own debounce timestamp, separate from the reply item in detailClickComment.
        if (currentTimeMillis - lastGoReplyTime <= 500) {
            return
        }
        lastGoReplyTime = currentTimeMillis

        // replyStatus must be "1"; content that is not yet loaded also fails this check and shows
        // the toast.
        if(mTopicDetailActivity.mTopicDetailAllContent?.replyStatus != "1"){
            mTopicDetailActivity.showToast(mTopicDetailActivity.getString(R.string.lt_click_comment_not_ban_toast))
            return
        }

        // This runs after the replyStatus check, so a logged-out user on a topic that does not
        // allow replies sees the toast rather than the login dialog.
        if (UserSession.getUserId() <= 0) {
            //未登录状态
            LunTanBroadCastHelper().sendBroadShowLoginDialog(mTopicDetailActivity.applicationContext, "r_plzc_bbsregister")

            return
        }

        var isSpecial = mTopicDetailActivity.getIsSpecialTopic(mTopicDetailActivity.getTopicTypeName())
        val requestCode = TopicDetailActivity.REPLY_SUCCESS_REQUEST_CODE
        val activityTopicId = mTopicDetailActivity.getTopicId()

        // Opens the reply editor for the topic itself: HTTP_ACTION_TOPIC_REPLY_FIRID_DEFAULT
        // stands where detailClickComment passes a reply id. The activity's topic id is used, and
        // the topicId argument is only logged.
        ReplyTopicActivity.open(mTopicDetailActivity, 3, isSpecial,
                requestCode, activityTopicId, ForumHttpApi.HTTP_ACTION_TOPIC_REPLY_FIRID_DEFAULT)

    }

    /**
     * 网页广告要求登录，未登录时打开登录页
     */
    @JavascriptInterface
    fun h5AdLogin() {
        // Acts only when logged out, and is called directly from the JS thread.
        if (!UserSession.isLogin()) {
            UserHelper.startDuiaLoginActivity(mTopicDetailActivity, "", "")
        }
    }

    /**
     * 网页获取android网络链接
     */
    @JavascriptInterface
    fun isNetwork() {
        Log.e(TAG, "isNetwork() ")
        // Nothing is returned to the page; a toast is shown on the main thread only when no
        // network is available.
        if (!NetworkUtils2.isNetworkAvailable(mTopicDetailActivity.applicationContext)) {
            //无网络状态
            mainThreadWeakHandler.post(Runnable {
                mTopicDetailActivity.showToast(mTopicDetailActivity.getString(R.string.net_error))
            })
        }
    }

    /**
     * 广告
     */
    @JavascriptInterface
    fun jumpAd(adType: String, adVal: String) {
        Log.e(TAG, "jumpAd() 广告 adType = $adType , adVal = $adVal")

        val currentTimeMillis: Long = Calendar.getInstance().timeInMillis
        if (currentTimeMillis - lastJumpAdClickTime <= 500) {
            return
        }

        lastJumpAdClickTime = currentTimeMillis

        /*  广告跳转类型，其中0表示跳转到其它堡垒帖子，1表示跳转到小能，2表示跳转到内置网页
          3-商品，4-点台，5-资讯，6-活动 ,7-二级商品列表,8-图书,9、10-推广网页
          * */

        val jumpAdTypeInt = adType.toIntNoException()
        val jumpAdVal = adVal
        // Dispatches on adType converted to Int. Values 0 to 10 have branches, and every other
        // value falls into else, which sends the .topicdetail.ad.open.other broadcast.
        when (jumpAdTypeInt) {
            // Types 0, 4, 5 and 6 all reopen TopicDetailActivity with adVal as a topic id. Type 0
            // passes no type name; the others pass a type-name string resource.
            0 -> {
                //到下一个堡垒页
                val topicId: Long = jumpAdVal.toLongNoException()
                TopicDetailActivity.open(mTopicDetailActivity, topicId)
            }
            1 -> {
                //小能
                val action = Intent()
                action.action = mTopicDetailActivity.packageName + ".topicdetail.ad.open.xiaoneng"
                action.putExtra("xnId", jumpAdVal)
                action.setPackage(mTopicDetailActivity.packageName)
                mTopicDetailActivity.sendBroadcast(action)
            }
            2 -> {
                //内置网页
                WebViewUtilActivity.open(mTopicDetailActivity, adVal)
            }
            3 -> {
                val action = Intent()
                action.action = mTopicDetailActivity.packageName + ".topicdetail.ad.open.goodsdetail"
                // goodsId is sent as an Int, while type 1 sends xnId as the raw string.
                action.putExtra("goodsId", jumpAdVal.toIntNoException())
                action.setPackage(mTopicDetailActivity.packageName)
                mTopicDetailActivity.sendBroadcast(action)
            }
            4 -> {
                //点台详情
                TopicDetailActivity.open(mTopicDetailActivity, jumpAdVal.toLongNoException(),
                        mTopicDetailActivity.getString(R.string.lt_topic_type_diantai))
            }
            5 -> {
                //资讯页面
                TopicDetailActivity.open(mTopicDetailActivity, jumpAdVal.toLongNoException(),
                        mTopicDetailActivity.getString(R.string.lt_topic_type_zixun))
            }
            6 -> {
                //问答活动页面
                TopicDetailActivity.open(mTopicDetailActivity, jumpAdVal.toLongNoException(),
                        mTopicDetailActivity.getString(R.string.lt_topic_type_huodong))
            }
            7 -> {
                //二级商品列表
                val action = Intent()
                action.action = mTopicDetailActivity.packageName + ".topicdetail.ad.open.goodslist"
                action.setPackage(mTopicDetailActivity.packageName)
                mTopicDetailActivity.sendBroadcast(action)
            }
            8 -> {
                //8-图书
                WapJumpUtils.jumpToBookDetail(mTopicDetailActivity, adVal, "")
            }
            // Type 9 opens the promotion page without conditions. Type 10 checks login through
            // LoginUserInfoHelper and opens the login page instead when logged out.
            9->{
                PromotionWebviewActivity.startPromotionWeb(mTopicDetailActivity,adVal)
            }
            10->{
                val loginHelper = LoginUserInfoHelper.getInstance()
                if(!loginHelper.isLogin){
                    UserHelper.startDuiaLoginActivity(mTopicDetailActivity,"","")
                }else{
                    PromotionWebviewActivity.startPromotionWeb(mTopicDetailActivity,adVal)
                }

            }

            else -> {
                //未知广告
                val action = Intent()
                action.action = mTopicDetailActivity.packageName + ".topicdetail.ad.open.other"
                action.setPackage(mTopicDetailActivity.packageName)
                mTopicDetailActivity.sendBroadcast(action)
            }
        }

    }

    /**
     * 点击评价图片，每张图片轮播
     */
    @JavascriptInterface
    fun replyClickImgs(imageList: Array<String>?, clickIndex: String) {
        // Works like detailClickImgs but has its own debounce timestamp.
        Log.e(TAG, "replyClickImgs() " + " imageList = " + imageList + " , clickIndex = " + clickIndex)


        val currentTimeMillis: Long = Calendar.getInstance().timeInMillis
        if (currentTimeMillis - lastReplyClickImgs <= 500) {
            return
        }
        lastReplyClickImgs = currentTimeMillis

        var imgList: ArrayList<String> = ArrayList()
        if (imageList != null) {
            imageList.forEach {
                imgList.add(it)
            }

            ShowImageArrayActivity.start2(mTopicDetailActivity, imgList, clickIndex.toIntNoException())
        }
    }

    /**
     * 评论没有更多时的回调
     */
    @JavascriptInterface
    fun replyEmpty() {
        Log.e(TAG, "replyEmpty() 没评论更多评论了 mReplyListMid = $mReplyListMid")

        // If the cursor is still at its default, no getId has arrived since loading or since the
        // last getst, meaning the first page was empty; no "no more data" toast is shown then.
        if (mReplyListMid == REPLY_LIST_MID_DEFAULT) {
            Log.e(TAG, "replyEmpty() mReplyListMid = 初始值，也就是说加载第一页的时候就没评论")
            return
        }
        // Otherwise a load more found nothing, so a toast is shown and load more is ended.
        mainThreadWeakHandler.post {
            mTopicDetailActivity.showToast(mTopicDetailActivity.getString(R.string.duia_base_no_more_data))
            mTopicDetailActivity.finishLoadMore()
        }
    }

    /**
     * 开始播放帖子里的音频
     */
    @JavascriptInterface
    fun startAudio() {
        Log.e(TAG, "startAudio() " + "开始播放帖子里的音频")
        // On the main thread this pauses the shared player if it is playing, then broadcasts a
        // start-play event through the helper.
        mainThreadWeakHandler.post {
            val duiaVoicePlayer = DuiaVoicePlayer.instance
            if (duiaVoicePlayer != null) {
                val mediaPlayer = duiaVoicePlayer?.mediaplayer
                if (mediaPlayer != null
                        && mediaPlayer.isPlaying) {
                    duiaVoicePlayer.pause()
                }
            }

            val mEvent = LunTanBroadCastHelper()
            mEvent.sendBradStartPlayAudio(mTopicDetailActivity.getApplicationContext())
        }
    }

    /**
     * 投票数据回调
     */
    @JavascriptInterface
    fun h5VoteDataCallBack(response: String) {
        // The raw response string is posted on RxBus from the main thread, so subscribers receive
        // it as a String event.
        AndroidSchedulers.mainThread().scheduleDirect(Runnable { RxBus.getDefault().post(response) })
    }

    /**
     * 帖子已无，报错必须结束页面
     */
    @JavascriptInterface
    fun htmlEmpty(nonsensicalParameter: String) {
        Log.e(TAG, "htmlEmpty() ")
        // The parameter is ignored; the activity is told that the topic has been deleted.
        mainThreadWeakHandler.post {
            mTopicDetailActivity.topicAlreadyDelete()
        }
    }

    companion object {
        private const val TAG = "TopicDetailWebViewJsInterface"

        /**
         * getId compares mid with this value, the JS text for an unset value, and disables load
         * more when they match.
         */
        val JS_UNDEFINED = "undefined"

        /**
         * 默认时mReplyListMid的值
         */
        val REPLY_LIST_MID_DEFAULT = "null"

        /**
         * 认可标志，0未点击认可
         */
        val TOPIC_REPLY_LZ_NOT_RECOMMEND = 0

        /**
         * 认可标志，1已点击认可
         */
        val TOPIC_REPLY_LZ_RECOMMEND = 1

        /**
         * 认可标志，2管理员认可
         */
        val TOPIC_REPLY_ADMIN_RECOMMEND = 2

        /**
         * 举报未点击状态
         */
        val TOPIC_REPLY_IS_INFORM_NO = 0

        /**
         * 举报已点击状态
         */
        val TOPIC_REPLY_IS_INFORM_ALREADY = 1



        val TOPIC_REPLY_ALREADY_REPLY = 1
        val TOPIC_REPLY_PAGE_SIZE = 10
    }

}
