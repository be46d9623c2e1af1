/*
 * Dispatches broadcasts from the three-in-one module by intent action: each branch reads its
 * payload from one shared bundle, often as JSON decoded with Gson, and turns it into an EventBus
 * post, a login, a navigation or an upload. The bundle and action are stored on the instance
 * before the when runs, and only the login branch checks whether the bundle was ever set. Actions
 * not listed fall through the when and do nothing.
 */
package com.evdanix.ssx.app_ssx.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.util.LunTanAppUtils
import com.evdanix.qbank_transfer.QbankTransferHelper
import com.evdanix.qbank_transfer.bean.QuestionRecordEntity
import com.evdanix.ssx.app_ssx.ConsultNavigator
import com.evdanix.ssx.app_ssx.utils.FocusOnLearningPlannerUtils
import com.evdanix.ssx.lib_common.ssx.ConsultConstants
import com.evdanix.ssx.lib_common.ssx.LoginHelper
import com.evdanix.ssx.lib_common.ssx.bean.PubicClassBean
import com.evdanix.ssx.lib_common.utils.ChannelHelper2
import com.evdanix.ssx.lib_common.utils.DateUtils
import com.evdanix.tool_core.helper.ToastHelper
import com.evdanix.three_in_one.model.ThreeInOneTopicBean
import com.evdanix.videotransfer.entity.UploadBean
import com.google.gson.GsonBuilder
import com.blankj.utilcode.util.ActivityUtils
import publicclass.PublicClassNavigator
import sku.SkuHelper2
import session.UserSession
import events.ClassBookEvent
import events.SwitchFragmentEvent
import org.greenrobot.eventbus.EventBus

class SSXThreeInOneReceiver : BroadcastReceiver() {

    /**
     * Assigned only when the intent carries a non-null bundle under THREE_IN_ONE_BUNDLE_NAME; the
     * branches other than login read it without an isInitialized check.
     */
    private lateinit var bundle: Bundle

    private var action: String? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            if (intent.hasExtra("THREE_IN_ONE_BUNDLE_NAME")) {
                val data = intent.getBundleExtra("THREE_IN_ONE_BUNDLE_NAME")
                if (data != null) {
                    bundle = data
                }
            }
            action = intent.action
        }

        if (action != null) {
            when (action) {
                //我的课程没有更多
                "THREE_IN_ONE_LEFT_NO_DATA" -> {
                    // Notifies subscribers on the default EventBus; this receiver does no
                    // switching itself.
                    EventBus.getDefault().post(SwitchFragmentEvent(1, 0))
                }
                //跳转微信小程序
                "THREE_IN_ONE_JUMP_MINI_PROGRAM_ACTION" -> {
                    // The flag is set before the delayed learning-planner check starts, and
                    // nothing happens when the jump is not allowed.
                    if (LoginHelper.canJumpMiniProgram(context)) {
                        LoginHelper.miniProgramJumped = true
                        FocusOnLearningPlannerUtils.startDelayCheckLP(context!!)
                    }
                }
                //公开课
                "THREE_IN_ONE_PUBLIC_CLASS_CARD", "THREE_IN_ONE_PUBLIC_CLASS_JUMP" -> {

                    val publicClassData =
                        bundle.getString("THREE_IN_ONE_PUBLIC_CLASS_DATA")
                    val datas = GsonBuilder().create()
                        .fromJson(publicClassData, PubicClassBean::class.java)
                    // Gson returns null for a null JSON string, so a missing payload skips the
                    // branch. states picks the flow: 1 opens live, 2 opens replay, and 0 goes to
                    // booking; any other value does nothing.
                    if (datas != null) {
                        if (datas.states==1){
                            PublicClassNavigator.openLive(context, datas)
                        }else if (datas.states==2){
                            PublicClassNavigator.openReplay(context, datas)
                        }else if (datas.states==0){
                            // state 0 (not booked) books the class only for a logged-in user and
                            // otherwise sends them to login; any other state only shows the
                            // already-booked toast.
                            if (datas.state==0) { //未预约
                                if (duia.duiaapp.login.core.helper.LoginHelper.getInstance().isLogin()) {
                                    // The start and end strings join startDate with each formatted
                                    // time, so both share the class date.
                                    EventBus.getDefault().post(ClassBookEvent(datas.id,datas.title,(datas.startDate+ DateUtils.formatTime(datas.startTime)).toString(),(datas.startDate+DateUtils.formatTime(datas.endTime)).toString()))
                                } else {
                                    LoginHelper.login(context, SkuHelper2.getSkuId(context).toInt(), "home_page", "r_syzcwz_homeregister")
                                }
                            } else {
                                ToastHelper.showToast("您已预约该课程")
                            }
                        }
                    }
                }
                //登录
                "THREE_IN_ONE_LOGIN_ACTION" -> {
                    // The refresh path is taken only when the key exists and holds false; a
                    // missing bundle, a missing key or a true value all fall through to the plain
                    // login below.
                    if (this::bundle.isInitialized && bundle.containsKey("THREE_IN_ONE_RIGHT_TOP_LOGIN_NEED_REFRESH"))
                        if (!bundle.getBoolean(
                                "THREE_IN_ONE_RIGHT_TOP_LOGIN_NEED_REFRESH",
                                true
                            )
                        ) {
                            LoginHelper.loginWithRefresh(
                                context,
                                ChannelHelper2.getChannelId(context),
                                "home_page",
                                "r_sylqyhxz_homeregister",
                                false
                            )
                            // Returning here keeps the plain login from also running.
                            return
                        }

                    LoginHelper.login(
                        context,
                        ChannelHelper2.getChannelId(context),
                        "home_page",
                        "r_sylqyhxz_homeregister"
                    )
                }
                //新人福利
                "THREE_IN_ONE_NEW_USER_WELFARE" -> {
                    ConsultNavigator.openConsult(context, "home_page", "SSXNewWelfare", ConsultConstants.CONSULT_TYPE, null)
                }
                //刷题记录
                "THREE_IN_ONE_STUDY_RECORD_QBANK" -> {
                    val qbankData =
                        bundle.getString("THREE_IN_ONE_VIDEO_QBANK_DATA")
                    val datas = GsonBuilder().create()
                        .fromJson(qbankData, QuestionRecordEntity::class.java)
                    // The record's type, status, ids and paper name are copied over, the ids that
                    // do not apply are filled with -1 (examId as a Long), and is3in1 = 1 marks
                    // where the jump came from.
                    val jumpParamsSame = HashMap<String, Any>()
                    // datas is not null-checked, so the payload must decode to a
                    // QuestionRecordEntity.
                    jumpParamsSame["source"] = datas.type
                    jumpParamsSame["state"] = datas.doStatus
                    jumpParamsSame["id"] = datas.id.toString()
                    jumpParamsSame["userPaperId"] = datas.doUserPaperId
                    jumpParamsSame["examId"] = -1L
                    jumpParamsSame["mockType"] = -1
                    jumpParamsSame["classId"] = -1
                    jumpParamsSame["paperName"] = datas.paperName
                    jumpParamsSame["workClass"] = -1
                    jumpParamsSame["topicId"] = -1
                    jumpParamsSame["is3in1"] = 1
                    QbankTransferHelper.toAnswerPage(jumpParamsSame)
                }
                //上传听课记录
                "THREE_IN_ONE_STUDY_RECORD_VIDEO" -> {
                    val classData =
                        bundle.getString("THREE_IN_ONE_VIDEO_WATCH_DATA")
                    val dataList =
                        GsonBuilder().create().fromJson(classData, UploadBean::class.java)
                    // The JSON is decoded as a single UploadBean and passed straight to
                    // LoginHelper.uploadWatchRecord.
                    LoginHelper.uploadWatchRecord(
                        context,
                        dataList
                    )
                }
                //半屏推送跳转
                "THREE_IN_ONE_HALF_SCREEN_PUSH_JUMP" -> {
                    // With the key missing, postId falls back to 0 and postType to 1, so the
                    // default is the post-detail path.
                    val postId = bundle.getLong("THREE_IN_ONE_FORM_POST_ID", 0)
                    val postType =
                        bundle.getInt("THREE_IN_ONE_FORM_POST_IS_REPLY_OR_TOPIC", 1)
                    // Only postType 2 opens the comment view, and only for a logged-in user, with
                    // login shown otherwise; every other value opens the post detail with no login
                    // check.
                    if (postType == 2) {    //跳转评论详情
                        if (UserSession.isLoggedIn()) {
                            TopicDetailActivity.openComment(context, postId, "")
                        } else {
                            LoginHelper.login(
                                context,
                                ChannelHelper2.getChannelId(context),
                                "home_page",
                                "r_sylqyhxz_homeregister"
                            )
                        }
                    } else {    //跳转帖子详情
                        TopicDetailActivity.open(context, postId, "")
                    }

                }
                //部分跳转
                "THREE_IN_ONE_DY_JUMP" -> {
                    val classData = bundle.getString("THREE_IN_ONE_DY_CLASS_DATA")
                    val entity = GsonBuilder().create().fromJson(classData, ThreeInOneTopicBean::class.java)
                    // type 1 opens the post, 2 its comments and 3 the send-topic screen on the
                    // current top activity; other types do nothing, and unlike the half-screen
                    // branch, opening comments here checks no login.
                    when (entity.type) {
                        1 -> {
                            //跳转帖子详情
                            TopicDetailActivity.open(context, entity.id, "")
                        }
                        2 -> {
                            //跳转帖子评论
                            TopicDetailActivity.openComment(context, entity.id, "")
                        }
                        3 -> {
                            //跳转发帖
                            LunTanAppUtils.startSendTopicActivity(ActivityUtils.getTopActivity())
                        }
                    }
                }
            }
        }
    }
}
