/*
 * Shows a reply composer for a forum topic, or for one reply in it, that collects text with emoji,
 * an optional voice clip and a picture list, then sends them through SendTopicPrecenter.
 * handleView adds the voice, picture and face panels to one container, all hidden; showEmotionView
 * and hideEmotionView switch between a visible panel and the soft keyboard while pinning the input
 * area's height. A draft is kept in TopicReplyCache under the topic id and then the reply id:
 * business restores it, finish writes it back unless the send succeeded, and SuccessSendTopic
 * removes it. EventBus events from the panels update the picture and voice state, the verification
 * overlay, permission requests, the shade and the recording flag.
 */
package com.evdanix.duiba.luntan.sendtopic.ui.activity

import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import appinfo.AppInfo2
import session.UserSession
import com.evdanix.duiba.base_core.global.config.CustomerServiceHelper
import com.evdanix.duiba.base_core.global.config.UserHelper
import com.evdanix.duiba.duiabang_core.utils.IntentKey
import com.evdanix.duiba.luntan.Event
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.ShadeLayout
import com.evdanix.duiba.luntan.TopicReplyCache
import com.evdanix.duiba.luntan.http.ForumHttpApi
import com.evdanix.duiba.luntan.sendtopic.entity.SelectPic
import com.evdanix.duiba.luntan.sendtopic.entity.TopicCates
import com.evdanix.duiba.luntan.sendtopic.entity.VerifyNotify
import com.evdanix.duiba.luntan.sendtopic.precenter.SendTopicPrecenter
import com.evdanix.duiba.luntan.sendtopic.ui.SendTopicBaseView
import com.evdanix.duiba.luntan.sendtopic.view.FaceEdiText
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.topiclist.ui.fragment.AudioFragment
import com.evdanix.duiba.luntan.topiclist.ui.fragment.BaseFaceFragment
import com.evdanix.duiba.luntan.topiclist.ui.fragment.FaceFragment
import com.evdanix.duiba.luntan.topiclist.ui.fragment.SelPicFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mars.xlog.Log
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.DensityUtils
import utils.KeyboardUtils
import network.NetworkUtils2
import utils.ToastUtils
import viewutils.ApplicationUtils
import viewutils.TouchUtils

/**
 * 回复帖子
 */
class ReplyTopicActivity : SendPicAccFaceBaseActivity(), View.OnClickListener,
    SendTopicBaseView {
  internal var fm = supportFragmentManager
  /**
   * The three panel fragments share the emojicons_layout container; after handleView they stay
   * attached, and only their visibility changes.
   */
  internal var faceFragment = BaseFaceFragment()
  internal var audioFragment = AudioFragment();//录音界面
  internal var selPicFragment = SelPicFragment()
  /**
   * The panel shown before the last switch; showEmotionView hides it in the same transaction that
   * shows mCurrent.
   */
  private var mPre: Fragment? = null
  private var mCurrent: Fragment? = null

  private var btn: ImageView? = null//语音按钮
  private var bottom: RelativeLayout? = null
  private var content_et: FaceEdiText? = null//内容输入框
  private var icon_ll: RelativeLayout? = null
  private val transitioner = LayoutTransition()
  private var emotionHeight: Int = 0
  private var emojiconsLayout: FrameLayout? = null//Emoji面板
  /**
   * Set by Event types 3 and 4. While it is true, dispatchTouchEvent does not close the screen on
   * outside taps and onKeyDown ignores the back key.
   */
  var mIsRecording: Boolean = false
  /**
   * The current picture paths. It is replaced as a whole by a SelectPic event with showVerify 0
   * and is turned into File objects only when the reply is sent.
   */
  internal var picData = SelectPic(ArrayList<String>())

  //语音片段的时长以及地址信息
  var audioPath: String? = null//录音地址
  //语音的时长
  var audioLenght: Long = 0


  /**
   * Only the types 3 and 4 set mIsReplyTopic; an absent extra falls back to the general type 1.
   */
  var mType = SEND_TOPIC_ACTIVITY_JOIN_TYPE_GENERAL
  var mIsSpecialTopic: Boolean = false
  /**
   * Set only by SuccessSendTopic, which does so before calling finish, so finish does not store
   * the sent text back as a draft.
   */
  var mReplySuccess: Boolean = false//回复成功标识
  var mPicSize = 800
  /**
   * Both ids are keys into TopicReplyCache and are also sent with the reply; -1 is used when the
   * launch intent has no such extra.
   */
  var mWillBeReplyTopicId = SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID_DEFAULT
  var mWillBeReplyReplyId = SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID_DEFAULT
  var mEveryDayPTiNo = SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO_DEFAULT
  var mEveryDayPTiId = SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID_DEFAULT
  var mReplyUserName: String = ""
  var contentContainer = StringBuilder()
  var mIsReplyTopic: Boolean = false

  /**
   * Maps each path in picData.list, in order, to a File. An empty list gives an empty result, and
   * a null list throws at the !!.
   */
  private fun getpicListFile(): ArrayList<File> {
    val list = ArrayList<File>()
    list.clear()

    var i = 0
    val size = picData.list!!.size

    while (i < size) {
      list.add(File(picData.list!![i]))
      i++
    }
    return list
  }

  var preccenter: SendTopicPrecenter? = null

  /**
   * 隐藏表情面板
   * @param showKeyBoard 参数表示是否要显示键盘
   */
  private fun hideEmotionView(showKeyBoard: Boolean) {

    // When no panel is showing, nothing changes, so tapping the input while the keyboard is up
    // leaves the layout alone.
    if (emojiconsLayout!!.isShown) {
      if (showKeyBoard) {

        // The container is pinned to the current content height before the panel is hidden.
        // This keeps the input from jumping while the keyboard slides in. The pin is released 2 s
        // later.
        val layoutParams = icon_ll!!.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = ApplicationUtils.getContentHeight(this)
        layoutParams.weight = 1.0f


        emojiconsLayout!!.visibility = View.GONE
        // Restores ADJUST_RESIZE, undoing the ALWAYS_HIDDEN mode that showEmotionView sets, so the
        // window resizes for the keyboard again.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        ApplicationUtils.showSoftInput(content_et)
        content_et!!.postDelayed({ unlockContainerHeightDelayed() }, 2000L)
      } else {
        emojiconsLayout!!.visibility = View.GONE
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // No keyboard is coming in this branch, so the fixed height is released at once instead of
        // after a delay.
        unlockContainerHeightDelayed()
      }
    }
  }


  /**
   * A height of 0 with weight 1 lets icon_ll fill the remaining space in its LinearLayout again.
   * The method acts immediately; any delay comes from the caller's postDelayed.
   */
  fun unlockContainerHeightDelayed() {
    (icon_ll!!.layoutParams as LinearLayout.LayoutParams).height = 0
    (icon_ll!!.layoutParams as LinearLayout.LayoutParams).weight = 1.0f

  }

  /**
   * Fixes icon_ll at a pixel height, so the input area keeps its size while the keyboard and the
   * panel swap places below it.
   */
  private fun lockContainerHeight(paramInt: Int) {

    val layoutParams = icon_ll!!.layoutParams as LinearLayout.LayoutParams
    layoutParams.height = paramInt
    layoutParams.weight = 1.0f
  }

  //处理权限回调
  fun handlePermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 1) {
      selPicFragment.doNext(requestCode, grantResults)
    }
  }


  /**
   * 展示表情面板
   */
  private fun showEmotionView(showAnimation: Boolean, flag: Int) {
    // The flag picks the panel: R.id.one gives voice, two gives pictures and three gives faces.
    // Any other flag leaves mCurrent as it was, and if mCurrent is still null, the show call below
    // throws.
    val transaction = fm.beginTransaction()
    mPre = mCurrent
    if (flag == R.id.one) {
      mCurrent = audioFragment
      // The listener is installed again each time the voice panel opens. disTimeAlter hides the
      // timer label, keeps the clip path and length and refreshes the voice icon; showTimeAlter
      // shows the given text above the panel.
      audioFragment.setListener(object : AudioFragment.showTimeAlter {
        override fun disTimeAlter(path: String?, lenght: Long) {
          val layout = findViewById<RelativeLayout>(R.id.text_audio_time_above_relative)
          layout.visibility = View.GONE
          audioPath = path
          audioLenght = lenght
          invalidateOne()
        }

        override fun showTimeAlter(text: String) {
          val layout = findViewById<RelativeLayout>(R.id.text_audio_time_above_relative)
          layout.visibility = View.VISIBLE
          findViewById<TextView>(R.id.text_audio_time_above).text = text
        }
      })

    } else if (flag == R.id.two) {
      mCurrent = selPicFragment
      // Switching to a non-voice panel posts CLOSE_AUDIO, so the voice panel is told to stop while
      // it is hidden.
      org.greenrobot.eventbus.EventBus.getDefault().post(Event(Event.CLOSE_AUDIO))
    } else if (flag == R.id.three) {
      mCurrent = faceFragment
      org.greenrobot.eventbus.EventBus.getDefault().post(Event(Event.CLOSE_AUDIO))
    }


    // mPre is null on the first switch. When the same panel is picked twice, it is hidden and then
    // shown in one transaction, so it ends up visible.
    if (mPre != null)
      transaction.hide(mPre!!)
    transaction.show(mCurrent!!)
    // Allowing state loss keeps a switch made after the state is saved from throwing, but that
    // switch may then be missing after a restore.
    transaction.commitAllowingStateLoss()

    transitioner.setDuration(0L)
    // The keyboard height is read before the keyboard is hidden on the next line.
    emotionHeight = ApplicationUtils.getKeyboardHeight(this)
    ApplicationUtils.hideSoftInput(content_et)
    // The panel is always 205dp high, whatever height the keyboard had.
    emojiconsLayout!!.layoutParams.height = DensityUtils.dp2px(
        applicationContext, 205f)
    emojiconsLayout!!.visibility = View.VISIBLE
    // ALWAYS_HIDDEN keeps the keyboard from coming back while a panel covers its place.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

    // The current content height is pinned, so hiding the keyboard does not let icon_ll grow into
    // the space the panel takes.
    lockContainerHeight(ApplicationUtils.getContentHeight(this))
  }

  /**
   * 给表情名加上[#...#]标记并去掉lt_前缀
   */
  fun addFaceTagToStr(needReplaceStr: String): String {
    // Every "lt_emoji_N" (1 to 3 digits) becomes "[#lt_emoji_N#]", then the "lt_" inside each
    // wrapped token is removed (other text keeps its "lt_"),
    // e.g. "hi lt_emoji_5" -> "hi [#lt_emoji_5#]" -> "hi [#emoji_5#]".
    val buffer = StringBuffer(needReplaceStr)

    // Empty input skips the wrap pass, and the second pass then also finds an empty buffer, so ""
    // is returned unchanged.
    if (!TextUtils.isEmpty(needReplaceStr)) {
      //处理很好的emoji表情
      val fm = Pattern.compile("lt_emoji_[0-9]{1,3}")
      // each matcher reads a copy of the text as it stood (as Android's does), not the buffer it rewrites
      val matcher2 = fm.matcher(buffer.toString())
      // Each wrap adds 4 characters ("[#" and "#]"), so the nth match sits 4*(n-1) later in the
      // buffer than in the copy. In "a lt_emoji_1 lt_emoji_2" the second match starts at 13 in the
      // copy and at 17 in the buffer.
      var count = 0
      while (matcher2.find()) {
        val temp = buffer.substring(matcher2.start() + count, matcher2.end() + count)

        val str = "[#" + temp + "#]"
        buffer.replace(matcher2.start() + count, matcher2.end() + count, str)
        count += 4
      }
    }

    if (!TextUtils.isEmpty(buffer)) {
      //去掉lt_前缀
      val expressionFormat = Pattern.compile("(?<=\\[#)lt_(?=emoji_[0-9]{1,3}#\\])")
      val matcherLt = expressionFormat.matcher(buffer.toString())
      // Each removal deletes 3 characters, so offsets move left by 3 per match. In
      // "[#lt_emoji_1#][#lt_emoji_2#]" the second "lt_" is at 16 in the copy and at 13 in the
      // buffer.
      var countLt = 0
      while (matcherLt.find()) {
        var temp = buffer.substring(matcherLt.start() + countLt, matcherLt.end() + countLt)

        // The match is exactly the 3 characters "lt_", so this leaves an empty string, and the
        // replace below deletes the prefix.
        temp = temp.substring(3)//lt_占三个字节

        val str = "$temp"
        buffer.replace(matcherLt.start() + countLt, matcherLt.end() + countLt, str)
        countLt -= 3
      }
    }

    return buffer.toString()
  }

  override fun setLayoutRes(): Int {
    return R.layout.lt_activity_reply
  }

  /**
   * The colour passed in is ignored; the status bar is always set up white.
   */
  override fun initImmersionBar(statusBarColor: Int) {
    super.initImmersionBar(Color.WHITE)
  }

  /**
   * The launch extras are read before super.onCreate, so the fields already hold them while the
   * base class sets the screen up.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    mType = intent.getIntExtra(SEND_TOPIC_ACTIVITY_TYPE, SEND_TOPIC_ACTIVITY_JOIN_TYPE_GENERAL)
    mIsSpecialTopic = intent.getBooleanExtra(REPLY_TOPIC_IS_SPECIAL, false)
    mPicSize = intent.getIntExtra(IntentKey.topicPicSize, 800)
    mWillBeReplyTopicId = intent.getLongExtra(SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID, SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID_DEFAULT)
    mWillBeReplyReplyId = intent.getLongExtra(SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID, SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID_DEFAULT)
    mEveryDayPTiNo = intent.getIntExtra(SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO, SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO_DEFAULT)
    mEveryDayPTiId = intent.getLongExtra(SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID, SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID_DEFAULT)
    mReplyUserName = "" + intent.getStringExtra(SEND_TOPIC_ACTIVITY_EVERY_USERNAME)
    // Reply mode holds only for the two reply join types, 3 and 4.
    if (mType == SEND_TOPIC_ACTIVITY_JOIN_TYPE_TOPIC_REPLAY || mType == SEND_TOPIC_ACTIVITY_JOIN_TYPE_TOPIC_LIAO_REPLAY)
      mIsReplyTopic = true
    else
      mIsReplyTopic = false
    super.onCreate(savedInstanceState)
    // Half a second after creation, the keyboard is requested for the input on the main thread.
    Observable.just(1).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { integer -> KeyboardUtils.showKeyboard(content_et) }
  }


  override fun business() {
    // With a reply user name, the hint shows who is being answered, e.g. "回复@name".
    if (!TextUtils.isEmpty(mReplyUserName)) {
      content_et?.setHint("回复@$mReplyUserName")
    }
    // setFilters replaces any filters the input already had, so the 840-character limit becomes
    // the only one.
    val filters = arrayOfNulls<InputFilter>(1)
    filters[0] = InputFilter.LengthFilter(840)// 840 字符限制
    content_et?.setFilters(filters)

    //发布条件监听
    content_et?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable) {
        // The threshold of 2 trimmed characters matches the minimum in clickReplay. Only the
        // button's colour changes; it stays clickable, and clickReplay does the actual check.
        val id = if (s.toString().trim().length >= 2) R.color.bang_color1 else R.color.bang_color2
        val tv = findViewById<TextView>(R.id.lt_replytopic_push_view)
        tv.setTextColor(resources.getColor(id))
      }
    })


    //焦点监听
    content_et?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->

    }
    TopicReplyCache.singleInstance
    // A draft is restored only when the cache has an inner map for this topic id and a non-empty
    // text under the reply id. The text is rebuilt into face spans, and the cursor is placed at
    // the cached string's length.
    val tips = TopicReplyCache.mTopicReplyCache[mWillBeReplyTopicId]
    if (tips != null) {
      val content = tips[mWillBeReplyReplyId]
      if (!TextUtils.isEmpty(content)) {
        content_et!!.setText(FaceEdiText.getFaceSpannable(this, content.toString()))
        content_et!!.setSelection(content!!.length)
      }
    }
  }

  /**
   * 拦截触摸事件
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    // While recording, or while the verification overlay is shown, touches pass through without
    // the outside-tap check.
    if (mIsRecording) {
      return super.dispatchTouchEvent(ev)
    }
    val frameLayout = findViewById<LinearLayout>(R.id.lt_framelayout_verify)
    if (frameLayout.visibility == View.VISIBLE) {
      return super.dispatchTouchEvent(ev)
    }
    // An ACTION_DOWN outside both the composer and the panel hides the keyboard and closes the
    // screen. The event is still dispatched afterwards.
    if (!TouchUtils.isInView(findViewById<ShadeLayout>(R.id.lt_linearlayout), ev.x.toInt(), ev.y.toInt()) && !TouchUtils.isInView(
            findViewById<FrameLayout>(R.id.emojicons_layout), ev.x.toInt(), ev.y.toInt())) {
      if (ev.action == MotionEvent.ACTION_DOWN) {
        if (ApplicationUtils.isSoftInputShown(this))
          ApplicationUtils.hideSoftInput(content_et)
        finish()
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  public override fun finish() {
    super.finish()
    // The draft is stored only when an inner map for this topic id already exists; finish never
    // creates one. Empty text is stored too, overwriting an earlier draft.
    if (!mReplySuccess) {
      //落地回复
      TopicReplyCache.singleInstance
      val tipmap = TopicReplyCache.mTopicReplyCache[mWillBeReplyTopicId]
      if (tipmap != null) {
          val tip = content_et?.text?.toString() ?: ""
          tipmap.put(mWillBeReplyReplyId, tip)
      }
    }
    // This replaces the closing animation with a plain fade-out.
    overridePendingTransition(0, R.anim.abc_fade_out)
  }

  override fun click(view: View) {
    onClick(view)
  }

  override fun onClick(v: View) {
    when (v.id) {

      // Each of the three buttons opens its own panel. The keyboard state is passed along, but
      // showEmotionView ignores it.
      R.id.one -> showEmotionView(ApplicationUtils.isSoftInputShown(this), R.id.one)

      R.id.two -> showEmotionView(ApplicationUtils.isSoftInputShown(this), R.id.two)

      R.id.three -> showEmotionView(ApplicationUtils.isSoftInputShown(this), R.id.three)

      // Tapping the input closes any open panel, brings back the keyboard and tells the voice
      // panel to stop.
      R.id.content_et -> {
        hideEmotionView(true)
        org.greenrobot.eventbus.EventBus.getDefault().post(Event(Event.CLOSE_AUDIO))
      }

      // Without a network the screen stays open. Otherwise a broadcast limited to this app's own
      // package is sent, and the screen closes, which stores the draft because no send has
      // succeeded.
      R.id.reply_topic_open_customer_service_iv -> {
        if (!NetworkUtils2.isNetworkConnected(applicationContext)) {
          ToastUtils.showToastRes(applicationContext, R.string.net_error)
          return
        }
        val intent = Intent()
        intent.action = packageName + ".topicreply.open.xiaoneng"
        intent.setPackage(packageName)
        sendBroadcast(intent)
        finish()
      }
    }
  }

  override fun handleView() {
    this.btn = findViewById(R.id.one)
    btn!!.setOnClickListener(this)
    // throttleFirst lets through only the first click in each 1000 ms window, so quick double taps
    // start one send. mReplying also guards sends.
    com.jakewharton.rxbinding2.view.RxView.clicks(findViewById<TextView>(R.id.lt_replytopic_push_view))
        .throttleFirst(1000, TimeUnit.MILLISECONDS)//延迟一秒避免重复点击
        .subscribe(object : Observer<Any> {
          override fun onSubscribe(d: Disposable) {

          }

          override fun onError(e: Throwable) {

          }

          override fun onComplete() {

          }

          override fun onNext(t: Any) {
            clickReplay()
          }

        })

    findViewById<View>(R.id.two).setOnClickListener(this)
    findViewById<View>(R.id.three).setOnClickListener(this)
    val customerServiceIv = findViewById<View>(R.id.reply_topic_open_customer_service_iv)
    // && binds tighter than ||, so the button is hidden when the feature is off, or when the VIP
    // split is on and the user is a SKU VIP. INVISIBLE keeps its space in the layout.
    if (!CustomerServiceHelper.IS_NEAD_CUSTOMER_SERVICE || CustomerServiceHelper.IS_DIFF_VIP && UserHelper.USER_IS_SKUVIP) {
      customerServiceIv.visibility = View.INVISIBLE
    } else {
      customerServiceIv.visibility = View.VISIBLE
      customerServiceIv.setOnClickListener(this)
    }
    this.emojiconsLayout = findViewById(R.id.emojicons_layout)
    this.bottom = findViewById(R.id.bottom)
    this.content_et = findViewById(R.id.content_et)
    content_et!!.setOnClickListener(this)
    this.icon_ll = findViewById(R.id.icon_ll)
    icon_ll!!.setOnClickListener(this)
    // All three panels are added hidden in one commit, so showEmotionView only toggles visibility,
    // and each panel keeps its state between switches.
    val ft = fm.beginTransaction()
    ft
        .add(R.id.emojicons_layout, audioFragment)
        .add(R.id.emojicons_layout, selPicFragment)
        .add(R.id.emojicons_layout, faceFragment)
        .hide(audioFragment)
        .hide(selPicFragment)
        .hide(faceFragment)
        .commit()
  }


  override fun FailGetCate() {
    TODO("not implemented")
  }

  override fun SuccessCate(cate: List<TopicCates>) {
    TODO("not implemented")
  }

  override fun dismissLodding() {
    dismissProgressDialog()
  }

  /**
   * Clearing the flag lets the next tap on the send button try again.
   */
  override fun FailSendTopic() {
    mReplying = false
    Log.e(TAG_, "FailSendTopic 回复失败")
  }

  /**
   * The flag is set before finish, and the cached draft is removed, so the sent text is not
   * restored on the next open. The caller gets REPLY_SUCCESS_RESULT_CODE.
   */
  override fun SuccessSendTopic() {
    mReplySuccess = true
    ApplicationUtils.hideSoftInput(content_et)
    ToastUtils.showToast(currentContext, getString(R.string.lt_reply_topic_succeed))
    //清除 缓存回复
    TopicReplyCache.singleInstance
    val tipmap = TopicReplyCache.mTopicReplyCache[mWillBeReplyTopicId]
    tipmap?.remove(mWillBeReplyReplyId)

    setResult(TopicDetailActivity.REPLY_SUCCESS_RESULT_CODE)
    finish()
  }

  override fun KeyBoardOutClose(): Boolean {
    return false
  }

  /**
   * 点击事件后 发布回复
   */
  var mReplying: Boolean = false

  /**
   * The checks run in order: empty text, fewer than 2 characters after trim, no network, then a
   * send already running. Only the first three show a toast.
   */
  fun clickReplay() {
    val content = content_et?.text?.toString()?.trim()
    if (TextUtils.isEmpty(content)) {
      ToastUtils.showToastRes(applicationContext, R.string.lt_topic_content_num_null)
      return
    }

    // The length is counted after trim, so "  a  " is rejected even though it has five characters.
    if (content!!.length < 2) {
      ToastUtils.showToastRes(applicationContext, R.string.lt_topic_reply_content_num)
      return
    }

    if (!NetworkUtils2.isNetworkConnected(applicationContext)) {
      ToastUtils.showToast(applicationContext, applicationContext.getString(R.string.duia_base_no_net))
      return
    }
    // The in-flight check comes after validation, so a rejected attempt never sets the flag.
    if (mReplying) {
      return
    }
    mReplying = true

    // The emoji names in the text are turned into the [#emoji_N#] form before the text is sent.
    val content_post = addFaceTagToStr(content)

    val listFile = getpicListFile()
    // A new presenter is made for every send, with this activity as its view.
    preccenter = SendTopicPrecenter(this, this)


    preccenter?.replyTopic(mIsSpecialTopic, UserSession.getUid(), mWillBeReplyTopicId.toLong(), AppInfo2.getAppId(), mWillBeReplyReplyId.toLong(), content_post, ForumHttpApi.CLINT_ID_ANDROID, mEveryDayPTiNo, mEveryDayPTiId, audioLenght, listFile, audioPath, this)

  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // The back key does nothing while recording; otherwise the usual handling applies.
    if (keyCode == KeyEvent.KEYCODE_BACK && mIsRecording) {
      return false
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  /**
   * 事件订阅
   */
  @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
  fun receiveEvent(eventBean: SelectPic) {
    if (eventBean.showVerify == 0) {
      // The event replaces the whole picture list rather than being merged into it, and the
      // picture icon is refreshed at once.
      picData = eventBean
      invalidateTwo()
    } else if (eventBean.showVerify == 1) {

      val frameLayout = findViewById<LinearLayout>(R.id.lt_framelayout_verify)
      frameLayout.visibility = View.VISIBLE
      // After the overlay is shown, a VerifyNotify with code 1 is posted to the other subscribers.
      val verifyNotify = VerifyNotify()
      verifyNotify.code = 1
      org.greenrobot.eventbus.EventBus.getDefault().post(verifyNotify)
    } else if (eventBean.showVerify == 3) {
      val frameLayout = findViewById<LinearLayout>(R.id.lt_framelayout_verify)
      frameLayout.visibility = View.GONE
      if (ApplicationUtils.isSoftInputShown(this)) {
        ApplicationUtils.hideSoftInput(content_et)
      }
    } else if (eventBean.showVerify == 7) {
      //是否有录音权限
      RxPermissions(this)
          .n(Manifest.permission.RECORD_AUDIO)
          .subscribe { aBoolean ->
            if (aBoolean!!) {
              // Once audio permission is granted, showVerify 9 is posted for the other
              // subscribers; a denial only shows a toast.
              val event = SelectPic(ArrayList<String>())
              event.showVerify = 9
              org.greenrobot.eventbus.EventBus.getDefault().post(event)
            } else {
              ToastUtils.showToast(applicationContext, "获取录音权限失败，您将无法录音，快去设置->权限管理去打开吧")
            }
          }
    } else if (eventBean.showVerify == 8) {
      //是否有相机权限
      RxPermissions(this)
          .n(Manifest.permission.CAMERA)
          .subscribe { aBoolean ->
            if (aBoolean!!) {
              // Once camera permission is granted, showVerify 10 is posted; a denial only shows a
              // toast.
              val event = SelectPic(ArrayList<String>())
              event.showVerify = 10
              org.greenrobot.eventbus.EventBus.getDefault().post(event)
            } else {
              ToastUtils.showToast(applicationContext, "获取相机权限失败，您将无法进行拍照，快去设置->权限管理去打开吧")
            }
          }
    }
  }

  /**
   * 事件监听
   */
  @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
  fun onEvent(event: Event) {
    // Type 1 hides the shade, and type 2 sizes it to the composer's current height and shows it.
    // Types 3 and 4 start and stop recording mode; other types are ignored.
    when (event.eventType) {
      1 -> {
          val relativeLayout = findViewById<FrameLayout>(R.id.shade_fl)
          relativeLayout.visibility = View.GONE
          val semiTranslucency = findViewById<ShadeLayout>(R.id.lt_linearlayout)
          semiTranslucency?.setShade(false)
        }

      2 -> {
        val relativeLayout = findViewById<FrameLayout>(R.id.shade_fl)
        val layoutParam = relativeLayout.layoutParams
        val semiTranslucency = findViewById<ShadeLayout>(R.id.lt_linearlayout)
        layoutParam.height = semiTranslucency.height
        findViewById<FrameLayout>(R.id.shade_fl).visibility = View.VISIBLE
        val semiTranslucency1 = findViewById<ShadeLayout>(R.id.lt_linearlayout)
        semiTranslucency1?.setShade(true)
      }

      3 -> mIsRecording = true

      4 -> mIsRecording = false

    }
  }

  /**
   * The picture icon has a dot only while picData holds at least one path.
   */
  fun invalidateTwo() {
    findViewById<ImageView>(R.id.two).setImageResource(if (picData.list.isNullOrEmpty()) R.drawable.lt_pl_tp else R.drawable.lt_pl_tp_dot)
  }

  fun invalidateOne() {
    findViewById<ImageView>(R.id.one).setImageResource(if (TextUtils.isEmpty(audioPath)) R.drawable.lt_pl_yy else R.drawable.lt_pl_yy_dot)
  }

  /**
   * The face icon never has a dot, unlike the other two.
   */
  fun invalidateThree() {
    findViewById<ImageView>(R.id.three).setImageResource(R.drawable.lt_pl_bq)
  }

  override fun showLodding() {
    showProgressDialog("正在提交...")
  }

  override fun getFaceFragmentListener(): FaceFragment.FaceFragmentListener {
    return object : FaceFragment.FaceFragmentListener {
      override fun onFaceClick(faceSpannableString: SpannableString) {

        // The face is inserted at the cursor, so any text after it is kept.
        val start = content_et!!.selectionStart
        content_et!!.text?.insert(start, faceSpannableString)
      }
    }
  }

  override fun showCountDot(count: Int?) {
  }

  override fun mContext(): Context {
    TODO("not implemented")
  }

  override fun showNoDataPlaceholder(throwable: Throwable) {
    TODO("not implemented")
  }

  override fun showNoNetPlaceholder(throwable: Throwable) {
    TODO("not implemented")
  }

  override fun showWrongStatePlaceholder(throwable: Throwable) {
    TODO("not implemented")
  }


  companion object {
    /**
     * A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK. The result is requested only
     * when the request code is not the default 0 and the context is an Activity; otherwise the
     * screen is started without one.
     */
    fun open(
            context: Context, type: Int, isSpecialReply: Boolean = false,
            requestCode: Int = SEND_TOPIC_ACTIVITY_EVERY_DAY_REQUEST_CODE_DEFAULT,
            willBeReplyTopicId: Long = SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID_DEFAULT,
            willBeReplyReplyId: Long = SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID_DEFAULT,
            everyDayPTiNo: Int = SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO_DEFAULT,
            everyDayPTiId: Long = SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID_DEFAULT,
            replyUserName: String = "") {
      val intent = Intent(context, ReplyTopicActivity::class.java)
      if (context !is Activity) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      intent.putExtra(SEND_TOPIC_ACTIVITY_TYPE, type)
      intent.putExtra(REPLY_TOPIC_IS_SPECIAL, isSpecialReply)
      intent.putExtra(SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID, willBeReplyTopicId)
      intent.putExtra(SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID, willBeReplyReplyId)
      intent.putExtra(SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO, everyDayPTiNo)
      intent.putExtra(SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID, everyDayPTiId)
      intent.putExtra(SEND_TOPIC_ACTIVITY_EVERY_USERNAME, replyUserName)
      if (requestCode != SEND_TOPIC_ACTIVITY_EVERY_DAY_REQUEST_CODE_DEFAULT && context is Activity) {
        context.startActivityForResult(intent, requestCode)
      } else {
        context.startActivity(intent)
      }
    }

    /**
     * Works like the full open, with the daily fields fixed at their defaults: 0 for the number
     * and -1 for the id.
     */
    fun open(
      context: Context, type: Int, isSpecialReply: Boolean, requestCode: Int,
      willBeReplyTopicId: Long, willBeReplyReplyId: Long, replyUserName: String = ""
    ) {
      open(context, type, isSpecialReply, requestCode, willBeReplyTopicId, willBeReplyReplyId, 0, SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID_DEFAULT, replyUserName)
    }

    const val SEND_TOPIC_ACTIVITY_JOIN_TYPE_GENERAL = 1
    const val SEND_TOPIC_ACTIVITY_JOIN_TYPE_QIU_ZHU = 2
    const val SEND_TOPIC_ACTIVITY_JOIN_TYPE_TOPIC_REPLAY = 3
    const val SEND_TOPIC_ACTIVITY_JOIN_TYPE_TOPIC_LIAO_REPLAY = 4
    const val SEND_TOPIC_ACTIVITY_TYPE = "type"
    const val REPLY_TOPIC_IS_SPECIAL = "isSpecialTopic"
    const val SEND_TOPIC_ACTIVITY_EVERY_DAY_REQUEST_CODE_DEFAULT = 0
    const val SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID = "willBeReplyTopicId"
    /**
     * -1 is the id default, used when no topic, reply or daily id is given.
     */
    const val SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_TOPIC_ID_DEFAULT: Long = -1
    const val SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID = "willBeReplyReplyId"
    const val SEND_TOPIC_ACTIVITY_WELL_BE_REPLY_REPLY_ID_DEFAULT: Long = -1
    const val SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO = "everyDayPTiNo"
    const val SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_NO_DEFAULT = 0
    const val SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID = "everyDayPTiId"
    const val SEND_TOPIC_ACTIVITY_EVERY_DAY_P_TI_ID_DEFAULT: Long = -1
    const val SEND_TOPIC_ACTIVITY_EVERY_USERNAME = "replyUserName"
  }

}
