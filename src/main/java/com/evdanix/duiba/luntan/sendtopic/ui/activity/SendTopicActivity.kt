/*
 * Runs the compose screen for new forum topics, help requests and replies. open packs the mode and
 * reply ids into Intent extras, and handleView reads them back to set titles, length limits and
 * counters. business wires throttled clicks for the face panel, back, my topics and the send
 * button. The send click checks login, network and text lengths, then calls pushTopic, which
 * converts face tokens with addFaceTagToStr and either calls the presenter or hands off to
 * TopicTypeChooseActivity depending on mType. isSending blocks repeat sends until a presenter
 * callback clears it, and SelectPic events whose showVerify code picks the action carry picture,
 * audio and permission state.
 */
package com.evdanix.duiba.luntan.sendtopic.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.DeviceUtils
import com.evdanix.duiba.base_core.api.xlog.XlogApi
import com.evdanix.duiba.base_core.global.config.ApkLevelHelper
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.view.SoftKeyboardListennerRelativeLayout
import com.evdanix.duiba.luntan.LunTanBroadCastHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.forumhome.module.OnlinPamasCorrelation
import com.evdanix.duiba.luntan.http.ForumHttpApi
import com.evdanix.duiba.luntan.sendtopic.entity.SelectPic
import com.evdanix.duiba.luntan.sendtopic.entity.TopicCates
import com.evdanix.duiba.luntan.sendtopic.entity.VerifyNotify
import com.evdanix.duiba.luntan.sendtopic.precenter.SendTopicPrecenter
import com.evdanix.duiba.luntan.sendtopic.ui.SendTopicActivityView
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.topiclist.entity.SendTopicNotify
import com.evdanix.duiba.luntan.topiclist.ui.fragment.AudioFragment
import com.evdanix.duiba.luntan.topiclist.ui.fragment.BaseFaceFragment
import com.evdanix.duiba.luntan.topiclist.ui.fragment.FaceFragment
import com.evdanix.duiba.luntan.topiclist.ui.fragment.SelPicFragment
import com.tencent.mars.xlog.Log
import com.umeng.analytics.MobclickAgent

import utils.DensityUtils
import utils.KeyboardUtils
import network.NetworkUtils2
import utils.ToastUtils

import utils.FileUtils

import device.DeviceIdHelper

import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession

import com.jakewharton.rxbinding2.view.RxView
import org.greenrobot.eventbus.EventBus

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.lt_activity_sendtopic.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发送新帖 最上面的两个富文本编辑框
 */
class SendTopicActivity :
        SendPicAccFaceBaseActivity(),
        FaceFragment.FaceFragmentListener,
        SendTopicActivityView{

    /**
     * Join types 1 to 4 choose the screen mode, and the string keys name the Intent extras that
     * open writes and handleView reads.
     */
    companion object {

        /**
         * 发帖
         */
        const val SEND_TOPIC_ACTIVITY_JOIN_TYPE_GENERAL = 0x01

        /**
         * 求助
         */
        const val SEND_TOPIC_ACTIVITY_JOIN_TYPE_QIU_ZHU = 0x02

        /**
         * 回复帖子
         */
        const val SEND_TOPIC_ACTIVITY_JOIN_TYPE_TOPIC_REPLAY = 0x03

        /**
         * 回复聊天消息
         */
        const val SEND_TOPIC_ACTIVITY_JOIN_TYPE_TOPIC_LIAO_REPLAY = 0x04
        
        /**
         * Extra key for the join type. handleView falls back to
         * SEND_TOPIC_ACTIVITY_JOIN_TYPE_GENERAL when it is absent, and any value outside 1 to 4
         * reaches the else branch of pushTopic.
         */
        const val SEND_TOPIC_ACTIVITY_TYPE = "type"

        const val REPLY_TOPIC_IS_SPECIAL = "isSpecialTopic"

        /**
         * Neither open overload puts this key, so a launch through open always leaves isKjsQa
         * false.
         */
        const val SEND_TOPIC_ACTIVITY_IS_KSJ_QA_STATE = "is_kjs_qa_state"

        const val SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID = "willBeReplyTopicId"
        /**
         * -1 marks no reply target, and handleView uses -1 as its read default too.
         */
        const val SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID_DEFAULT = -1L

        const val SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID = "willBeReplyReplyId"
        const val SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID_DEFAULT = -1L

        const val SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO = "everyDayPTiNo"
        /**
         * Defaults 0 and -1 are the same values the six-argument overload passes.
         */
        const val SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO_DEFAULT = 0

        const val SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID = "everyDayPTiId"
        const val SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID_DEFAULT = -1L

        /**
         * A requestCode of 0 means launch without expecting a result.
         */
        const val SEND_TOPIC_ACTIVITY_EVERY_DAY_REQUEST_CODE_DEFAULT = 0

         /**
         * 跳转到发新帖子的页面
         * @param type 可传 SEND_TOPIC_ACTIVITY_JOIN_TYPE_GENERAL SEND_TOPIC_ACTIVITY_JOIN_TYPE_QIU_ZHU
         */
        fun open(
                context: Context,
                type: Int,
                isSpecialReply: Boolean = false,
                requestCode: Int = SEND_TOPIC_ACTIVITY_EVERY_DAY_REQUEST_CODE_DEFAULT,
                //需要回复的正式评论的评论id[回复评论的评论id]
                willBeReplyTopicId: Long = SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID_DEFAULT,
                //需要回复的回复评论的id
                willBeReplyReplyId: Long = SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID_DEFAULT,
                everyDayPTiNo: Int = SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO_DEFAULT,
                everyDayPTiId: Long = SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID_DEFAULT
        ) {

            val intent = Intent(context, SendTopicActivity::class.java)
            // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is set
            // and startActivityForResult is skipped.
            val fromActivity = context is Activity
            if (!fromActivity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra(SEND_TOPIC_ACTIVITY_TYPE, type)
            intent.putExtra(REPLY_TOPIC_IS_SPECIAL, isSpecialReply)
            intent.putExtra(SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID, willBeReplyTopicId)
            intent.putExtra(SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID, willBeReplyReplyId)
            intent.putExtra(SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO, everyDayPTiNo)
            intent.putExtra(SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID, everyDayPTiId)
            // Result mode needs both a non-zero requestCode and an Activity caller. For example,
            // requestCode 5 from an Activity uses startActivityForResult, while 5 from a Service
            // falls back to startActivity.
            if (requestCode == SEND_TOPIC_ACTIVITY_EVERY_DAY_REQUEST_CODE_DEFAULT || !fromActivity) {
                context.startActivity(intent)
            } else {
                (context as Activity).startActivityForResult(intent, requestCode)
            }
        }

        /**
         * * @param type 可传 SEND_TOPIC_ACTIVITY_JOIN_TYPE_GENERAL SEND_TOPIC_ACTIVITY_JOIN_TYPE_QIU_ZHU
         */
        fun open(
                context: Context,
                type: Int,
                isSpecialReply: Boolean,
                requestCode: Int,
                willBeReplyTopicId: Long,
                willBeReplyReplyId: Long
        ) {
            // Forwards with everyDayPTiNo 0 and everyDayPTiId -1, the same as the full overload's
            // defaults.
            open(context, type, isSpecialReply, requestCode, willBeReplyTopicId, willBeReplyReplyId, 0, -1)
        }
    }

    /**
     * Picture picker placed in lt_framelayout_pic by handleView; permission results with request
     * code 1 are forwarded to it.
     */
    var slepicFragment: SelPicFragment? = null
    /**
     * Latest title text, refreshed by the TextWatcher; it stays null until the field is first
     * changed.
     */
    var titleText: String?=null
    /**
     * Latest body text; it is null until edited, and pushTopic overwrites it with the face-tagged
     * version.
     */
    var contentText: String?=null
    /**
     * The send click checks these counts: the title needs at least 5, and the body needs at least
     * 2 for replies and 10 for new topics.
     */
    var titleNum = 0
    var contentNum = 0
    /**
     * Mirrors AudioFragment's state from SelectPic events with showVerify 6; the face click and
     * handleRecodeAudio read it.
     */
    var recodeState = AudioFragment.INITIAL
    /**
     * Forwarded unchanged to the presenter or TopicTypeChooseActivity; a null path sends no audio
     * file.
     */
    var audioPath:String?=null
    var audioLenght = 0L
    /**
     * Replaced as a whole by SelectPic events with showVerify 0; getpicListFile turns each path
     * into a File at send time.
     */
    var picData : SelectPic = SelectPic(arrayListOf<String>())
    /**
     * Set just before a presenter send and cleared only by SuccessSendTopic, FailSendTopic,
     * SuccessCate or FailGetCate. pushTopic refuses to run while it is true.
     */
    var isSending = false;
    var pushing = false
    var preccenter :SendTopicPrecenter?= null
    var isKjsQa = false //是否提问
    /**
     * bottomStatus holds one of faceShow, keyboardShow or audioShow and starts as keyboardShow.
     * The face button toggles it between the keyboard and the face panel.
     */
    var faceShow = 0x01;
         var keyboardShow = 0x02;
         var bottomStatus = 0x02;// 显示标识
         var audioShow = 0x03;
    var clearedlt_sendtioic_contentFoucus = false

    /**
     * Set from the Intent in handleView; pushTopic branches on it.
     */
    var mType: Int = SEND_TOPIC_ACTIVITY_JOIN_TYPE_GENERAL

    //上传图片的大小
    var mPicSize: Int = 800
    override fun setLayoutRes(): Int {
        return R.layout.lt_activity_sendtopic
    }

    /**
     * Ignores the passed colour and forces a white status bar, then switches to dark icons so they
     * stay visible on white.
     */
    override fun initImmersionBar(statusBarColor: Int) {
        super.initImmersionBar(Color.WHITE)
        mImmersionBar?.let {
            it.statusBarDarkFont(true)?.init()
        }
    }

    /**
     * Reads every launch extra into fields before any listener or send path uses them, and clears
     * leftover picture and audio cache. It then sets up the form for reply or new-topic mode and
     * adds the picture fragment.
     */
    override fun handleView() {
        MobclickAgent.onEvent(this,SkuHelper2.getSkuPrefix(ApplicationHelper.mAppContext)+ "fatie");
        deleteCache()
        mType = intent.getIntExtra(SEND_TOPIC_ACTIVITY_TYPE, SEND_TOPIC_ACTIVITY_JOIN_TYPE_GENERAL)
        mIsSpecialTopic = intent.getBooleanExtra(REPLY_TOPIC_IS_SPECIAL, false)
        mPicSize = OnlinPamasCorrelation.topicPicSize(applicationContext)
        isKjsQa = intent.getBooleanExtra(SEND_TOPIC_ACTIVITY_IS_KSJ_QA_STATE, false)
        mWillBeReplyTopicId = intent.getLongExtra(SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID, -1)
        mWillBeReplyReplyId = intent.getLongExtra(SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID, -1)
        mEveryDayPTiNo = intent.getIntExtra(SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO, 0)
        mEveryDayPTiId = intent.getLongExtra(SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID, -1)
        mIsReplyTopic =
                (mType == SEND_TOPIC_ACTIVITY_JOIN_TYPE_TOPIC_REPLAY
                        || mType == SEND_TOPIC_ACTIVITY_JOIN_TYPE_TOPIC_LIAO_REPLAY)
        // The cast requires tv_push to sit inside a RelativeLayout.
        val retLayoutParams = tv_push.layoutParams as RelativeLayout.LayoutParams
        //判断是否是平板
        val hegiht = if (DeviceUtils.isTablet()) {
            DensityUtils.getScreenHeight(this) - DensityUtils.dp2px(this, 95f)
        } else {
            DensityUtils.getScreenHeight(this) - DensityUtils.dp2px(this, 75f)
        }
        retLayoutParams.setMargins(0, hegiht, 0, 0)
        tv_push.layoutParams = retLayoutParams
        // Reply mode hides the title, so only the body is limited, to 840 characters, and the send
        // click skips the title checks.
        if (mIsReplyTopic) {//回复主题，则需要隐藏标题
            lt_sendtioic_title_layout.visibility = View.GONE
            lt_sendtopic_title.text = getString(R.string.lt_reply_topic)
            tv_push.text = getString(R.string.lt_topic_reply)
            lt_sendtioic_content.filters = arrayOf(InputFilter.LengthFilter(840))
            lt_sendtopiccontentnum.text = "0/840"
        } else {
            if (isKjsQa) {
                //如果是提问
                lt_sendtopic_title.text = "提问"
                lt_sendtioic_title.hint ="一句话描述您的疑问"
                lt_sendtioic_content.hint ="详细描述您的问题，让你的问题更快被解答"
            } else {
                lt_sendtopic_title.text = getString(R.string.lt_sendtopic)
            }
            tv_push.text = getString(R.string.lt_topic_send)
            lt_sendtioic_title_layout.visibility = View.VISIBLE
            // New topics cap the title at 90 and the body at 5000. The counter texts repeat these
            // limits, so changing one means changing the other.
            lt_sendtioic_title.filters = arrayOf(InputFilter.LengthFilter(90))
            lt_sendtioic_content.filters = Array<InputFilter>(lt_sendtioic_content.filters.size + 1) { InputFilter.LengthFilter(5000) }
            lt_sendtopiccontentnum.text = "0/5000"
        }

        lt_sendtioic_title?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Recomputes from the whole field on each change rather than from the event arguments,
            // so titleNum always equals the current length.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                titleText = lt_sendtioic_title.text.toString()
                titleNum = titleText!!.length
                lt_sendtopictitlenum.text = "$titleNum"+"/90"
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        lt_sendtioic_content?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                contentText = lt_sendtioic_content.text.toString()
                contentNum = contentText!!.length
                // The counter's limit follows the mode chosen above: 840 for replies and 5000
                // otherwise.
                if (mIsReplyTopic){
                    lt_sendtopiccontentnum.text = "$contentNum"+"/"+840
                }else{
                    lt_sendtopiccontentnum.text = "$contentNum"+"/"+5000
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // Clicking the body while the face panel is open returns the bottom area to keyboard mode.
        // The footer shows, the panel frame hides and the face button goes back to its face label
        // and colour.
        lt_sendtioic_content.setOnClickListener {
            send_topic_foot_layout.visibility = View.VISIBLE
            hideCurrentFragment()
            bottomStatus = keyboardShow
            send_face_text.setText( currentContext?.getResources()?.getString(R.string.kjb_lt_face));
            send_face_text.setTextColor(currentContext!!.getResources().getColor(R.color.bang_color8));
        }

        // Focusing the title hides the footer, since onFaceClick inserts faces only into the body.
        lt_sendtioic_title?.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, hasFocus: Boolean) {
                Log.d(TAG_, "lt_sendtioic_title onFocusChange hasFocus = ${hasFocus}")
                if (hasFocus) {
                    bottomStatus = keyboardShow
                    send_topic_foot_layout.visibility = View.GONE
                }
            }
        });

        lt_sendtioic_content?.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, hasFocus: Boolean) {
                Log.d(TAG_, "lt_sendtioic_content onFocusChange hasFocus = ${hasFocus}")
                if (hasFocus) {
                    bottomStatus = keyboardShow
                    // Only tablets show the footer when the body gains focus; on other devices it
                    // appears when the body is clicked.
                    if (DeviceIdHelper.isTablet(this@SendTopicActivity)){
                        send_topic_foot_layout.visibility = View.VISIBLE
                    }
                    hideCurrentFragment()
                    send_face_text.setText( currentContext?.getResources()?.getString(R.string.kjb_lt_face));
                    send_face_text.setTextColor(currentContext!!.getResources().getColor(R.color.bang_color8));
                }
            }
        });

        lt_send_topic_root_layout.setOnKeyBoardSwitchListener(object : SoftKeyboardListennerRelativeLayout.OnKeyBoardSwitchListener {
            override fun onShow(keyboardHeight: Int) {
                Log.d(TAG_, "keyboard onShow  keyboardHeight = ${keyboardHeight} , bottomStatus = ${bottomStatus} ")
            }

            override fun onHide() {
                Log.d(TAG_, "keyboard onHide bottomStatus = ${bottomStatus}")
                // Hides the footer only in keyboard mode, so hiding the keyboard to open the face
                // panel leaves the footer in place.
                if (bottomStatus == keyboardShow) {
                    send_topic_foot_layout.visibility = View.GONE
                }
            }
        })


        slepicFragment = SelPicFragment()
        // commitAllowingStateLoss lets the add go through even after instance state was saved.
        supportFragmentManager.beginTransaction().add(R.id.lt_framelayout_pic,slepicFragment!!).commitAllowingStateLoss()
    }

    /**
     * Hides only the footer; bottomStatus and the panel frame are left unchanged.
     */
    fun hidenEmojiInputLayout() {
        send_topic_foot_layout.visibility = View.GONE
    }

    //显示当前Fragment的方法
    private fun showCurrentFragment() {
        // The frame is always made visible, but the fragment transaction runs only once
        // switchFragment has set mCurrenFragment.
        val frameLayout = findViewById<FrameLayout>(R.id.send_news_pic_acc_face_fm_layout)
        frameLayout.setVisibility(View.VISIBLE)
        if (mCurrenFragment != null) {
            val fragmentTransaction = mFragmentManager.beginTransaction()
            fragmentTransaction.show(mCurrenFragment!!)
            fragmentTransaction.commit()
        }
    }

    //隐藏当前Fragment的方法
    private fun hideCurrentFragment() {
        val frameLayout = findViewById<FrameLayout>(R.id.send_news_pic_acc_face_fm_layout)
        frameLayout.setVisibility(View.GONE)
        if (mCurrenFragment != null) {
            val fragmentTransaction = mFragmentManager.beginTransaction()
            fragmentTransaction.hide(mCurrenFragment!!)
            fragmentTransaction.commit()
        }
    }

    /**
     * Creates the presenter first, because pushTopic and onResume reach it only through
     * preccenter. It then requests the reply count that showCountDot renders.
     */
    override fun business() {
        preccenter = SendTopicPrecenter(this,this)
        preccenter!!.getMyReplyCount(UserSession.getUid(),this)

        //点击笑脸
        RxView.clicks(send_face).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(object : io.reactivex.Observer<Any> {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(any: Any) {
            // Playback is stopped before the panel switches, and a click during recording is
            // ignored entirely.
            when (recodeState) {
                AudioFragment.PLAYING -> {
                    mAudioFragment.backFinish()
                }
                AudioFragment.RECODING -> {
                    return
                }
            }
                    send_face_text.setText( currentContext?.getResources()?.getString(R.string.kjb_lt_face));
                    send_face_text.setTextColor(currentContext!!.getResources().getColor(R.color.bang_color8));
                    // On the first click mCurrenFragment is null, so switchFragment adds the face
                    // fragment. After that, from and to are the same fragment and the call only
                    // makes the frame visible.
                    switchFragment(mCurrenFragment, mFaceFragment)
                    Log.d(TAG_, "click send_face bottomStatus = ${bottomStatus}")
                    // The label is reset to face above. In keyboard mode this branch switches the
                    // label to keyboard, hides the keyboard and shows the panel; in face mode the
                    // next branch hides the panel and brings the keyboard back.
                    if (bottomStatus == keyboardShow) {//弹出fragment 同时隐藏键盘
                        send_face_text.setText( currentContext?.getResources()?.getString(R.string.kjb_lt_keyboard));
                        send_face_text.setTextColor(currentContext!!.getResources().getColor(R.color.bang_color1));
                        bottomStatus = faceShow
                        KeyboardUtils.hideKeyboard(applicationContext, lt_sendtioic_content)
                        showCurrentFragment()
                    } else if (bottomStatus == faceShow) {//隐藏fragment 弹出键盘
                        bottomStatus = keyboardShow
                        hideCurrentFragment()
                        KeyboardUtils.showKeyboard(lt_sendtioic_content)
                    } else if (bottomStatus == audioShow) {
                        send_face_text.setText( currentContext?.getResources()?.getString(R.string.kjb_lt_keyboard));
                        send_face_text.setTextColor(currentContext!!.getResources().getColor(R.color.bang_color1));
                        bottomStatus = faceShow
                    }
            }
        })
        //点击返回
        RxView.clicks(lt_sendtopic_back_view).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(object : io.reactivex.Observer<Any> {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onSubscribe(d: Disposable) {
            }

            // Stops any playback, deletes cached pictures and audio, hides the keyboard and closes
            // without keeping the draft.
            override fun onNext(unit: Any) {
                    mAudioFragment.backFinish()
                deleteCache()
                KeyboardUtils.hideKeyboard(this@SendTopicActivity)
                finish()
            }
        })

        //点击我的议题
        RxView.clicks(tv_my_topics).throttleFirst(1000,TimeUnit.MILLISECONDS)
                .subscribe(object :Observer<Any>{
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                        // Only sends a broadcast; this screen stays open.
                        LunTanBroadCastHelper().sendBroadOpenMyTopics(this@SendTopicActivity)
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                })

        //点击发布/回复
        RxView.clicks(tv_push).throttleFirst(1000,TimeUnit.MILLISECONDS)
                .subscribe(object :Observer<Any>{
                    override fun onSubscribe(d: Disposable) {
                    }

                    // Checks run in this order: login, network, pushing, text rules, then
                    // forbidden characters. The first failure shows a toast or login prompt and
                    // stops, and pushTopic runs only when all pass.
                    override fun onNext(unit: Any) {
                        if (UserSession.getUserId() <= 0) {
                            // When not logged in, asks for the login dialog by broadcast and
                            // passes a source tag.
                            LunTanBroadCastHelper().sendBroadShowLoginDialog(applicationContext,"r_fbtzzc_bbsregister")
                        } else if (!NetworkUtils2.isNetworkAvailable(applicationContext)) {
                            ToastUtils.show(currentContext, R.string.net_error)
                        } else if(pushing){
                            ToastUtils.show(currentContext,R.string.lt_topip_submiting)
                        }else {
                            // Question mode enforces only the 5-character title, and only for new
                            // posts; it skips the body checks.
                            if (isKjsQa){//如果是提问
                                if (!mIsReplyTopic && titleNum < 5) {
                                    ToastUtils.show(currentContext, R.string.lt_topic_send_title_num);
                                    return
                                }
                            }else {
                                // A field never edited is still null and passes these blank
                                // checks. The count checks below still stop it, because its count
                                // is 0.
                                if (contentText?.trim()?.isEmpty() ?: false) {
                                    ToastUtils.show(currentContext, R.string.lt_topic_content_num_null);
                                    return
                                }
                                if (titleText?.trim()?.isEmpty() ?: false) {
                                    ToastUtils.show(currentContext, R.string.lt_topic_title_num_null);
                                    return
                                }
                                if (!mIsReplyTopic && titleNum < 5) {
                                    ToastUtils.show(currentContext, R.string.lt_topic_send_title_num);
                                    return
                                }
                                // For example, a 1-character reply is rejected, and a new topic
                                // needs at least 10 characters.
                                if (mIsReplyTopic) {//回复帖子
                                    if (contentNum < 2) {
                                        ToastUtils.show(currentContext, R.string.lt_topic_reply_content_num);
                                        return
                                    }
                                } else {//发表新帖
                                    if (contentNum < 10) {
                                        ToastUtils.show(currentContext, R.string.lt_topic_send_content_num);
                                        return
                                    }
                                }
                            }
                            // In a non-reply, reaching this line means titleNum is at least 5, so
                            // titleText has been set. Any of > < & " in the title blocks the send.
                            if (!mIsReplyTopic && (titleText!!.contains(">")||titleText!!.contains("<")||
                                            titleText!!.contains("&")||titleText!!.contains("\""))){
                                ToastUtils.show(currentContext, currentContext?.getResources()?.getText(R.string.lt_topic_send_not_contain).toString()+">、<、&、\"")
                                return
                            }
                            pushTopic()
                        }

                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                    }

                })

    }

    /**
     * Stops playback if playing; while recording it does nothing.
     */
    fun handleRecodeAudio() {
        if(recodeState == AudioFragment.PLAYING){
            mAudioFragment.backFinish()
        }else if(recodeState == AudioFragment.RECODING){

        }
    }
    /**
     * Read from the launch Intent and passed only to replyTopic.
     */
    var mIsSpecialTopic = false
    //需要回复的帖子id,回复评论的评论id
    var mWillBeReplyTopicId: Long = SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID_DEFAULT

    //需要回复的回复评论的id
    var mWillBeReplyReplyId: Long = SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID_DEFAULT
    var mEveryDayPTiNo: Int = SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO_DEFAULT

    var mEveryDayPTiId: Long = SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID_DEFAULT

    /**
     * True for join types 3 and 4; it selects the reply layout, limits and validation.
     */
    var mIsReplyTopic = false
    /**
     * Repeats the login check and refuses while isSending is set. Each presenter path sets
     * isSending before calling, so only a presenter callback re-enables sending.
     */
    fun pushTopic() {
        if (UserSession.getUserId() <= 0) {
            ToastUtils.show(currentContext, R.string.lt_substitute_nologin);
            return;
        }
        if(isSending)
        {
            ToastUtils.show(currentContext, R.string.lt_topicsending);
            return;
        }

        when (mType) {
            SEND_TOPIC_ACTIVITY_JOIN_TYPE_GENERAL->{
                // Converts face tokens first, and a null body becomes an empty string.
                contentText = if (null!=contentText){
                    addFaceTagToStr(contentText!!)
                }else{
                    ""
                }
                // Question mode sends at once, with 127 as the first argument and isKjsQa last.
                // Other new topics go to TopicTypeChooseActivity with text, audio and the
                // serialized picData, and isSending is not set on that path.
                if (isKjsQa){//如果是提问模式
                    val mPicList = getpicListFile()
                    isSending = true
                    preccenter?.sendTopic(127,titleText!!,contentText!!,audioLenght,mPicList,audioPath?.let { File(it) },0,isKjsQa)
                }else{
                    val it = Intent(currentContext,TopicTypeChooseActivity::class.java)
                    it.putExtra("content",contentText)
                    it.putExtra("title",titleText)
                    it.putExtra("audioLenght",audioLenght)
                    it.putExtra("audio",audioPath)
                    val mBundle = Bundle()
                    mBundle.putSerializable("picList", picData)
                    it.putExtras(mBundle)
                    startActivity(it)
                }
            }

            // A null body ends the method without sending, and a File is built only when audioPath
            // is set.
            SEND_TOPIC_ACTIVITY_JOIN_TYPE_QIU_ZHU->{
                val mPicList = getpicListFile()
                if(null!=contentText){
                    contentText = addFaceTagToStr(contentText!!)
                }else{
                    return
                }
                isSending = true
                if(null!=audioPath){
                    preccenter?.sendTopic(0,titleText!!,contentText!!,audioLenght,mPicList, File(audioPath),1)
                }else{
                    preccenter?.sendTopic(0,titleText!!,contentText!!,audioLenght,mPicList,null,1)
                }
            }
            // Both reply types share one call, and replyTopic receives the audio path string
            // rather than a File.
            SEND_TOPIC_ACTIVITY_JOIN_TYPE_TOPIC_REPLAY, SEND_TOPIC_ACTIVITY_JOIN_TYPE_TOPIC_LIAO_REPLAY -> {
                if (contentText == null) {
                    return
                }
                contentText = addFaceTagToStr(contentText!!)
                isSending = true
                var mPicList = getpicListFile()
                preccenter?.replyTopic(mIsSpecialTopic,UserSession.getUid(),mWillBeReplyTopicId,AppInfo2.getAppId(),mWillBeReplyReplyId,contentText!!,ForumHttpApi.CLINT_ID_ANDROID,mEveryDayPTiNo,mEveryDayPTiId,audioLenght,mPicList,audioPath,this@SendTopicActivity)
            }
            else -> {
                // Release builds only log an unknown type; other builds throw.
                if (ApkLevelHelper.APK_LEVEL == ApkLevelHelper.APK_LEVEL_RELEASE) {
                    Log.e("SendTopicActivity", "非法type = $mType")
                } else {
                    throw IllegalArgumentException("非法type = $mType")
                }
            }
        }
    }

    private fun getpicListFile() : ArrayList<File>{
        // Builds one File per picked path in the picker's order; no pictures gives an empty list.
        val mPicList= ArrayList<File>()
        mPicList.clear()
        for(i in picData.list.indices){
            mPicList.add(File(picData.list[i]))
        }
        return mPicList
    }

    override fun showCountDot(count: Int?) {
        // A null or non-positive count hides the dot.
        if (null != count && count > 0) {
            v_dot.visibility = View.VISIBLE
        } else {
            v_dot.visibility = View.GONE
        }
    }

    /**
     * 当弹出fragment 规定弹出fragment 发送 eventbus
     */
    @Subscribe(priority = 100,threadMode = ThreadMode.MAIN)
    fun receiveEvent(eventBean:SelectPic){
        // Dispatches on showVerify. 1 shows the verify frame and posts VerifyNotify code 1, and 3
        // hides it. 6 copies recodeState, and 7 or 8 requests audio or camera permission under
        // request code 2. 0 takes the event as the new picture list, and 11 answers with a code 12
        // event carrying mPicSize. Codes 5, 9, 10 and 12, which this class posts itself, match no
        // branch.
        if (eventBean.showVerify == 1) {
            lt_framelayout_verify.visibility = View.VISIBLE
            val verifyNotify = VerifyNotify()
            verifyNotify.code = 1
            EventBus.getDefault().post(verifyNotify)
        } else if (eventBean.showVerify == 3) {
            lt_framelayout_verify.visibility = View.GONE
        } else if (eventBean.showVerify==6) {
            recodeState = eventBean.recodeState
        }else if(eventBean.showVerify==7){
            ActivityCompat.requestPermissions(this,arrayOf(Manifest.permission.RECORD_AUDIO),2)
            // Stored so that the permission result knows whether to post 9 for audio or 10 for
            // camera.
            requestPermissionsState = requestPermissionsAudio
        }else if(eventBean.showVerify==8){
            ActivityCompat.requestPermissions(this,arrayOf(Manifest.permission.CAMERA),2)
            requestPermissionsState = requestPermissionsCamera
        }else if(eventBean.showVerify==0){
            picData = eventBean
        }else if(eventBean.showVerify==11){
            val posNotify = SelectPic(arrayListOf<String>())
            posNotify.showVerify = 12
            posNotify.picSize = mPicSize
            EventBus.getDefault().post(posNotify)
        }

    }

    /**
     * On reply success, sets REPLY_SUCCESS_RESULT_CODE for the caller and keeps the cache. On
     * new-topic success, deletes the cache. In both cases isSending is reset before the screen
     * finishes.
     */
    override fun SuccessSendTopic() {
        if(mIsReplyTopic){
            ToastUtils.show(currentContext, getString(R.string.lt_reply_topic_succeed))
            setResult(TopicDetailActivity.REPLY_SUCCESS_RESULT_CODE)
        }else{
            ToastUtils.show(currentContext, getString(R.string.lt_send_topic_succeed))
            deleteCache()
        }
        isSending = false
        KeyboardUtils.hideKeyboard(this, lt_sendtioic_content)
        finish()
    }

    @Subscribe(priority = 100,threadMode = ThreadMode.MAIN)
    fun receiveEvent(eventBean:SendTopicNotify){
        // Closes this screen when a send completes elsewhere. The keyboard hide is queued on the
        // main looper, so it runs after finish() has been called.
        ToastUtils.show(currentContext, getString(R.string.lt_send_topic_succeed))
        Handler().post {
            KeyboardUtils.hideKeyboard(this, tv_push)
        }
        finish()
    }

    fun deleteCache() {
        // Removes the cached picture folder and audio file. It runs at startup, on back, and after
        // a new topic succeeds.
        val dir = FileUtils.getCacheFile(currentContext, "sendtopic_pic")
        FileUtils.deleteFile(dir)
        val audio = FileUtils.getCacheFile(currentContext, "sendicAudio")
        FileUtils.deleteFile(audio)
    }

    /**
     * A face token is lt_emoji_ followed by 1 to 3 digits. The first pass of addFaceTagToStr uses
     * this pattern, and the second strips regexHead.
     */
    val regex = "lt_emoji_[0-9]{1,3}";
    val regexHead = "lt_";
    /**
     * The fragment shown in the panel frame; it is null until the face button is first clicked.
     */
    private var mCurrenFragment :Fragment?= null
    private val mFragmentManager: FragmentManager by lazy {
        supportFragmentManager
    }
    private val mFaceFragment: BaseFaceFragment by lazy {
        BaseFaceFragment()
    }
    /**
     * Created on first access, so the backFinish calls in business and handleRecodeAudio create it
     * if it does not exist yet.
     */
    private val mAudioFragment: AudioFragment by lazy {
        AudioFragment()
    }

    /**
     * Turns each face token into a bracketed tag without its prefix. For example, "hi lt_emoji_12
     * x" becomes "hi [#lt_emoji_12#] x" after the first pass and "hi [#emoji_12#] x" after the
     * second. Empty input is returned unchanged.
     */
    fun addFaceTagToStr(needReplaceStr:String):String{

        var spannableStringBuffer :StringBuffer = StringBuffer(needReplaceStr);
        if(TextUtils.isEmpty(needReplaceStr))
            return spannableStringBuffer.toString();
        val p = Pattern.compile(regex);
        // each matcher reads a copy of the text as it stood (as Android's does), not the buffer it rewrites
        val matcher = p.matcher(spannableStringBuffer.toString());
        // Each wrap adds 4 characters, "[#" and "#]", so each earlier match shifts later copy
        // offsets by 4. For example, a second token at copy index 20 sits at buffer index 24.
        var moveForward = 0;
        while (matcher.find()) {
            val start = moveForward + matcher.start();
            val end   = moveForward + matcher.end();
            val faceId =  spannableStringBuffer.substring(start,end);
            val key: StringBuffer = StringBuffer().append("[#").append(faceId).append("#]")
            spannableStringBuffer.replace(start, end, ""+key)
            moveForward +=4;
        }
        // The second pass strips "lt_" only where it opens a wrapped face token, leaving other
        // text as typed. Each strip removes three characters, so moveForward falls by 3 per
        // match.
        if (!TextUtils.isEmpty(spannableStringBuffer)) {
            // Lookbehind and lookahead keep only the 3 prefix characters inside the match, so each
            // replacement removes those alone.
            val p2 = Pattern.compile("(?<=\\[#)" + regexHead + "(?=emoji_[0-9]{1,3}#\\])");
            val matcher2 = p2.matcher(spannableStringBuffer.toString());

            moveForward = 0;
            while (matcher2.find()) {
                val start = moveForward + matcher2.start();
                val end   = moveForward + matcher2.end();
                val faceId =  spannableStringBuffer.substring(start,end);
                //去掉 lt_ 前缀
                val faceResId = faceId.substring(3).toString();
                spannableStringBuffer.replace(start, end, ""+faceResId)
                moveForward -=3;
            }
        }
        return spannableStringBuffer.toString();
    }

    override fun onFaceClick(faceSpannableString: SpannableString) {
        // Inserts at the body's selection start, so the face lands at the cursor.
        val index = lt_sendtioic_content.getSelectionStart()
        lt_sendtioic_content.getText().insert(index, faceSpannableString);
    }

    /**
     * With no current fragment, adds to if needed and makes it current. Otherwise, when to differs
     * from the current one, hides from and adds or shows to in one transaction. Passing the
     * current fragment as to only makes the frame visible.
     */
    private fun switchFragment(from:Fragment?,to:Fragment?){
        val frameLayout = findViewById<FrameLayout>(R.id.send_news_pic_acc_face_fm_layout)
        frameLayout.setVisibility(View.VISIBLE)
        if(null == from){
            if(null == to){
               return
            }else{
                if(!to.isAdded()){
                    mFragmentManager.beginTransaction().add(R.id.send_news_pic_acc_face_fm_layout,to,to.javaClass.getName()).commitAllowingStateLoss()
                }
                mCurrenFragment = to
                return
            }
        }
        if(mCurrenFragment!=to){
            if(null == to) throw NullPointerException()
            mCurrenFragment = to
            val fragmentTransaction = mFragmentManager.beginTransaction()
            if(!to.isAdded()){
                fragmentTransaction.hide(from).add(R.id.send_news_pic_acc_face_fm_layout, to, to.javaClass.getName()).commitAllowingStateLoss()

            }else {
                fragmentTransaction.hide(from).show(to).commitAllowingStateLoss()
            }
        }

    }

    /**
     * Refreshes the reply-count dot whenever the screen returns, records page analytics and posts
     * a SelectPic with showVerify 5. preccenter is null here only before business has run.
     */
    override fun onResume() {
        super.onResume()
        preccenter?.getMyReplyCount(UserSession.getUid(),this)
        val id = ""+getLocalClassName()
        MobclickAgent.onPageStart(id);
        MobclickAgent.onResume(getApplicationContext());
        val path = getLocalClassName()
        XlogApi.e("PagePathResume", path)

        val bean = SelectPic(arrayListOf<String>())
        bean.showVerify = 5
        EventBus.getDefault().post(bean)
        resumeContentFocus()

    }

    override fun KeyBoardOutClose(): Boolean {
      return false
    }

    override fun getFaceFragmentListener(): FaceFragment.FaceFragmentListener {
        return this
    }
    /**
     * requestPermissionsState is 0 until a showVerify 7 or 8 event asks for a permission; these
     * two values match those codes.
     */
    var requestPermissionsState = 0
    var requestPermissionsAudio = 7
    var requestPermissionsCamera = 8
    /**
     * The result goes to
     * handleRequestPermissionsResult below.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        handleRequestPermissionsResult(requestCode, permissions, grantResults)

    }
    /**
     * For request code 2, posts a SelectPic whose showVerify is 9 after an audio request or 10
     * after a camera request; any other state posts the event with its default code. Request code
     * 1 is passed with its grant results to slepicFragment.doNext.
     */
    internal fun handleRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            if (grantResults.size > 0) {
                loop@ for (i in grantResults.indices) {
                    when (grantResults[i]) {
                        PackageManager.PERMISSION_GRANTED -> {
                        }
                        PackageManager.PERMISSION_DENIED -> break@loop
                    }
                }
            }
            val bean = SelectPic(arrayListOf<String>())
            if(requestPermissionsState == requestPermissionsAudio){
                bean.showVerify = 9
            }else if(requestPermissionsState == requestPermissionsCamera){
                bean.showVerify = 10
            }
            EventBus.getDefault().post(bean)
        }else if(requestCode ==1){
            slepicFragment?.doNext(requestCode,grantResults)
        }
    }

    override fun mContext(): Context {
        // Requires currentContext to be non-null; a null value throws.
        return currentContext!!
    }
    override fun showLodding() {
        showProgressDialog()
    }

    override fun dismissLodding() {
        dismissProgressDialog()
    }

    /**
     * The view callbacks below have empty bodies in this class.
     */
    override fun click(view: View) {
    }

    override fun showNoNetPlaceholder(throwable: Throwable) {
    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
    }

    override fun showWrongStatePlaceholder(throwable: Throwable) {
    }

    override fun SuccessCate(cate: List<TopicCates>) {
        // Each presenter result clears isSending so the next send is allowed.
        isSending = false
    }

    override fun FailGetCate() {
        isSending = false
    }

    override fun FailSendTopic() {
        isSending = false
    }

    /**
     * Empty here, so the call from onResume has no effect in this class.
     */
    override fun resumeContentFocus() {
    }

    override fun contentEditTextHasFoucus():Boolean {
       // Returns false when the content view is unavailable.
       return lt_sendtioic_content?.let {
            return it.hasFocus()
        }?:false
    }

    override fun clearContentEditTextFoucus() {
        // Sets the flag after clearing focus; nothing in this class reads it.
        lt_sendtioic_content?.let {
            it.clearFocus()
        }
        clearedlt_sendtioic_contentFoucus = true
    }

}
