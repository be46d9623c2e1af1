/*
 * Full-screen player for one audio item, built on the shared DuiaVoicePlayer singleton and the
 * process-wide Voiceplayconst fields (PLAYING_ID, PLAYING_URL, PLAYING_NAME, ISHAVAENABLENOTWIFI).
 * onCreate restores those fields from saved state and watches the app's activities so this screen
 * closes when certain others open. business() saves the title, id and cover URL to preferences and
 * stops the shared player if it holds a different URL. It then starts playback at once on Wi-Fi or
 * after earlier consent, or only after the user accepts a mobile-data prompt. Clicks and the
 * @Subscribe handlers keep the play/pause button's selected state and the cover rotation in step
 * with the player, so "selected" means "playing" throughout.
 */
package com.evdanix.duiba.luntan.voiceplay.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar

import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback
import cn.sharesdk.wechat.friends.Wechat

import com.evdanix.duiba.base_core.api.fresco.FrescoApi
import com.evdanix.duiba.base_core.global.config.ApplicationHelper
import com.evdanix.duiba.base_core.global.config.ShareHelper
import com.evdanix.duiba.base_core.http.ApiObserver
import com.evdanix.duiba.base_core.http.BaseModle
import com.evdanix.duiba.base_core.http.HttpUrlUtils
import com.evdanix.duiba.base_core.kt.ext.DelegatesExt
import com.evdanix.duiba.base_core.kt.ext.url
import com.evdanix.duiba.base_core.kt.ext.toLongNoException
import com.evdanix.duiba.duiabang_core.baseui.BaseActivity
import com.evdanix.duiba.duiabang_core.utils.getTimeByMilliseconds
import com.evdanix.duiba.duiabang_core.utils.showTwoChoseDialog
import com.evdanix.duiba.duiabang_core.utils.ViewClickUtils
import com.evdanix.duiba.duiabang_core.view.IconFontTextView
import com.evdanix.duiba.luntan.LunTanBroadCastHelper
import com.evdanix.duiba.luntan.R
import com.evdanix.duiba.luntan.giftgiving.GiftGivingConfig
import com.evdanix.duiba.luntan.giftgiving.view.GiftGivingBottomSheetDialog
import com.evdanix.duiba.luntan.http.ForumHttpServer
import com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity
import com.evdanix.duiba.luntan.topiclist.entity.EventBusDianTaiLessonedSuccess
import com.evdanix.duiba.luntan.util.DiantaitopidEntity
import com.evdanix.duiba.luntan.util.TopicNumberUtil
import com.evdanix.duiba.luntan.voiceplay.DuiaVoicePlayer
import com.evdanix.duiba.luntan.voiceplay.VoicePlayBengin
import com.evdanix.duiba.luntan.voiceplay.VoicePlayInfo
import com.evdanix.duiba.luntan.voiceplay.VoicePlayToPlay
import com.evdanix.duiba.luntan.voiceplay.Voiceplayconst
import com.evdanix.duiba.luntan.voiceplay.entity.CommandShareInfo
import com.evdanix.duiba.luntan.voiceplay.entity.NonetCompleteEntity
import com.evdanix.duiba.luntan.voiceplay.model.DianTaiPlayConfig
import com.evdanix.duiba.luntan.voiceplay.presenter.VoicePlayPresenterImpl
import com.evdanix.library.share.ShareUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.gyf.immersionbar.ImmersionBar
import com.umeng.analytics.MobclickAgent

import network.NetworkUtils2
import utils.ToastUtils
import device.DeviceIdHelper
import appinfo.AppInfo2
import sku.SkuHelper2
import session.UserSession
import com.gyf.immersionbar.BarHide
import org.greenrobot.eventbus.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acitivty Voice 播放
 */
class VoicePlayActivity : BaseActivity(), IvoicePlayView, SeekBar.OnSeekBarChangeListener {
    /**
     * Left empty; in this screen the user learns of a missing network from the toasts in
     * business() and clickPlayController().
     */
    override fun showNoNetPlaceholder(throwable: Throwable) {
    }

    /**
     * Only caches the value, and fromUser is ignored, so programmatic updates such as play()
     * setting progress also overwrite mprogress.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        mprogress = progress
    }
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Seeks once, when the drag ends, rather than on every progress step; the seekbar max is
        // set from the player's duration, so the value is in the same units.
        DuiaVoicePlayer.instance.seekto(mprogress)
    }

    /**
     * Spins the cover from 0 to 360 degrees. handleView() sets the duration, the linear rate and
     * infinite repeat. start/pause/resume/end follow playback. It is lazy so the view lookup
     * happens only after the layout exists.
     */
    val rotate by lazy {
        ObjectAnimator.ofFloat(findViewById<SimpleDraweeView>(R.id.sdv_voice_image), "rotation", 0f, 360f)
    }
    /**
     * Presenter that loads the blurred background and the share text; its results come back
     * through getBlurView() and getShareInfo().
     */
    val mvoiceplayPresenterimpl by lazy {
        VoicePlayPresenterImpl(this, this@VoicePlayActivity)
    }
    /**
     * Launch extras are read lazily from the launch intent and are null when the extra is missing;
     * onNewIntent() does not change them.
     */
    val blurUrl by lazy {
        intent.getStringExtra(BLURURL)
    }
    val voiceUrl by lazy {
        intent.getStringExtra(VOICEURL)
    }
    /**
     * Replaced from the FROM_WHERE extra in business() and onNewIntent(), and becomes null when
     * that extra is absent.
     */
    var mFromWhere: String? = FROM_OTHER

    /**
     * Becomes true once playback has been started from this screen; clickPlayController() uses it
     * to pick between a first start with network checks and a plain resume.
     */
    var isstartplay = false
    /**
     * Set by startVoicePlay(); when it is true, resuming calls play() with no callback, otherwise
     * the resume callback fills in the duration and time labels.
     */
    var isthroughstartplay = false
    val voiceName by lazy {
        intent.getStringExtra(VOICENAME)
    }
    val voiceId by lazy {
        intent.getStringExtra(VOICEID)
    }
    /**
     * Preference-backed fields (id, title, cover URL) survive restarts, so a launch without extras
     * shows the last item; defaults come from the companion constants.
     */
    private var voicetopid by DelegatesExt.preference(this, VoicePlayActivity.SHARE_KEY_VOICE_ID, VoicePlayActivity.DEFAULID)

    private var voicetopname by DelegatesExt.preference(this, VoicePlayActivity.SHARE_KEY_VOICE_NAME, VoicePlayActivity.DEFAULNAME)
    private var blurbitmapUrl by DelegatesExt.preference(this, VoicePlayActivity.SHARE_KEY_VOICE_URL, VoicePlayActivity.DEFAULTBLURURL)
    /**
     * Created on the first showProgressCircle() and reused afterwards.
     */
    var mProgressDialogCircle: ProgressDialogCircle? = null
    /**
     * 0 when the LESSON_NUM extra is missing.
     */
    val mLessonNum by lazy {
        intent.getIntExtra(LESSON_NUM, 0)
    }
    /**
     * Only positive counts are stored (see onCreate), so a launch with lessonNum 0 still shows the
     * last stored count in handleView().
     */
    private var mLessonNumSaveToShare by DelegatesExt.preference(this, "lessonNumSaveToShare", 0)
    var mprogress: Int = 0
    /**
     * 0 means the launch came without a topic id, and the start-count request is skipped.
     */
    var topicId = 0
    override fun setLayoutRes(): Int {
        return R.layout.lt_activity_voiceplay
    }

    /**
     * Sets up title, cover and playback for this launch, then requests share text; each step reads
     * the launch extras and falls back to stored preferences.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun business() {
        // Keeps this activity's task id in the companion, where it outlives the instance;
        // TASK_ID_DEFAILT is the unset value.
        TASK_ID = taskId
        mFromWhere = intent?.getStringExtra(FROM_WHERE)

        //调用接口计数使用
        topicId = intent.getIntExtra("topicId" , 0)
        // Reports the start to the server only for launches through openWithTopicId(); failures
        // and completion are ignored.
        if (topicId != 0) {
            ForumHttpServer.forumHttpApi.startLessonDianTai(topicId.toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ApiObserver<BaseModle<Int>>() {
                        override fun onSuccess(baseModule: BaseModle<Int>) {
                            // The elvis covers the whole sum: with resInfo null and
                            // S_LAST_DIAN_TAI_LESSON_NUM 10, the posted count is 12; a PLAYING_ID
                            // that is not a number goes through toLongNoException rather than
                            // toLong.
                            EventBus.getDefault()
                                    .post(EventBusDianTaiLessonedSuccess(baseModule.resInfo ?: TopicDetailActivity.S_LAST_DIAN_TAI_LESSON_NUM + 2, Voiceplayconst.PLAYING_ID.toLongNoException()))
                        }

                        override fun onFailure(baseModule: BaseModle<Int>?, e: Throwable) {

                        }

                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }
                    })
        }

        // Title order: a non-empty intent name, which is also saved; then the saved name; then
        // DEFAULNAME.
        if (voiceName.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_voiceplay_title).text = if (this.voicetopname.isNullOrEmpty()) VoicePlayActivity.DEFAULNAME else this.voicetopname
        } else {
            findViewById<TextView>(R.id.tv_voiceplay_title).text = voiceName
            voicetopname = voiceName!!
        }
        // The saved id is replaced only when the extra is present, otherwise the previous one
        // stays.
        if (!voiceId.isNullOrEmpty()) {
            voicetopid = voiceId!!
        }
        // A cover URL from the intent replaces the saved one; either way the same URL feeds the
        // blurred background request and the round cover image.
        if (blurUrl.isNullOrEmpty()) {
            mvoiceplayPresenterimpl.getBlurView(blurbitmapUrl, this)
            findViewById<SimpleDraweeView>(R.id.sdv_voice_image)?.let {
                FrescoApi.setImageURI(it, FrescoApi.getUriByNetUrl(blurbitmapUrl))
            }
        } else {
            blurbitmapUrl = blurUrl!!
            mvoiceplayPresenterimpl.getBlurView(blurbitmapUrl, this)
            findViewById<SimpleDraweeView>(R.id.sdv_voice_image)?.let {
                FrescoApi.setImageURI(it, FrescoApi.getUriByNetUrl(blurbitmapUrl))
            }
        }
        // If the shared player holds a URL other than the normalized PLAYING_URL, the position
        // saved under the old URL's key is reset to 0 and the player is stopped before the new
        // item starts.
        val mediaplayer = DuiaVoicePlayer.instance.mediaplayer
        mediaplayer?.let { mediaplayer ->
            if (mediaplayer.url != HttpUrlUtils.checkTuUrlIsCompleteAlsoCompletion(Voiceplayconst.PLAYING_URL)) {
                // The position preference key is the player's prefix plus the URL, so each URL has
                // its own saved position.
                var currentposition by DelegatesExt.preference(ApplicationHelper.mAppContext, DuiaVoicePlayer.SHARE_KEY_BASEMEDIAPLAYPOSITION + mediaplayer.url, DuiaVoicePlayer.SHARE_KEY_DEFAULT_BASEMEDIAPLAYPOSITION)
                currentposition = 0

                DuiaVoicePlayer.instance.stopPlay()
            }
        }
        // 网络情况判处理
        if (NetworkUtils2.isNetworkAvailable(applicationContext)) {
            if (NetworkUtils2.isWifi(applicationContext) || Voiceplayconst.ISHAVAENABLENOTWIFI) {
                play()
            } else {
                val dialogText = getString(R.string.enalbe234gdownload)
                // The second callback is the acceptance: it starts playback and records consent in
                // ISHAVAENABLENOTWIFI. The first hides the spinner and pauses any audio that is
                // playing.
                showTwoChoseDialog(this@VoicePlayActivity, "是", "否", dialogText, false, {
                    hideProgressCircle()
                    DuiaVoicePlayer.instance.mediaplayer?.apply {
                        if (isPlaying) {
                            pause()
                        }
                    }
                }, {
                    DuiaVoicePlayer.instance.mediaplayer?.apply {
                        if (isPlaying) {
                            play()
                        } else {
                            startVoicePlay()
                            findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt)?.isSelected = true

                        }
                    } ?: apply {
                        // Reached when the shared player has no instance yet, so playback is
                        // started fresh.
                        startVoicePlay()
                        findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt)?.isSelected = true
                    }
                    isstartplay=true
                    // Consent is a process-wide flag; the close action in clickVoicePlayShare()
                    // resets it, so the prompt appears again after that.
                    Voiceplayconst.ISHAVAENABLENOTWIFI = true

                })
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.bang_nonet))
        }

        // Share type 9 comes from SHARE_KEY_VOICESHARETYPE; the title and text arrive in
        // getShareInfo().
        mvoiceplayPresenterimpl.getCommandShareInfo(AppInfo2.getAppType(), VoicePlayActivity.SHARE_KEY_VOICESHARETYPE, this@VoicePlayActivity)
    }

    /**
     * Routes clicks registered in initLister(); the branches compare the clicked view with fresh
     * lookups, and the first match wins.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun click(view: View) {
        when (view) {
            findViewById<RelativeLayout>(R.id.ll_back) -> {//返回键
                finish()
                overridePendingTransition(0, R.anim.push_buttom_out)
            }
            findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt) -> clickPlayController()
            findViewById<IconFontTextView>(R.id.tv_if_share) -> {
                clickVoicePlayShare()

            }
            findViewById<RelativeLayout>(R.id.rl_gift) -> {
                clickSendGif()
            }
            findViewById<RelativeLayout>(R.id.rl_gotodetail) -> {
                // Expects PLAYING_ID to hold a number; handleView() hides this button when
                // PLAYING_ID is "-1".
                TopicDetailActivity.open(this@VoicePlayActivity, Voiceplayconst.PLAYING_ID.toLong(), getString(R.string.lt_topic_type_diantai), blurbitmapUrl)
            }
        }
    }

    /**
     * Toggles playback from the button's selected state: selected pauses the player and the
     * rotation, unselected either starts or resumes playback.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun clickPlayController() {
        findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt)?.let {
            // Already playing: deselect, pause the shared player and freeze the cover where it is.
            if (it.isSelected) {
                it.isSelected = false
                DuiaVoicePlayer.instance.pause()
                rotate.pause()
            } else {
                // First start from this screen: on Wi-Fi, or after earlier mobile-data consent, it
                // starts at once; otherwise the same yes/no dialog as business() appears, and
                // accepting also records consent.
                if (!isstartplay) {
                    if (NetworkUtils2.isNetworkAvailable(applicationContext)) {
                        // 判断当前网络环境 如果是移动网络 提示以下用户
                        if (NetworkUtils2.isWifi(applicationContext)) {
                            startVoicePlay()
                            isstartplay = true
                            it.isSelected = true
                        } else {
                            // 是否需要移动网络自动切换播放(只提醒一次)
                            if (Voiceplayconst.ISHAVAENABLENOTWIFI) {
                                startVoicePlay()
                                isstartplay = true
                                it.isSelected = true
                                hideNavigationBar()
                            } else {
                                val dialogText = getString(R.string.enalbe234gdownload)
                                showTwoChoseDialog(this@VoicePlayActivity, "是", "否", dialogText, false, {
                                    hideProgressCircle()
                                    DuiaVoicePlayer.instance.mediaplayer?.apply {
                                        if (isPlaying) {
                                            pause()
                                        }
                                    }
                                }, {
                                    startVoicePlay()
                                    isstartplay = true
                                    it.isSelected = true
                                    hideNavigationBar()
                                    Voiceplayconst.ISHAVAENABLENOTWIFI = true

                                })
                            }
                        }
                    } else {
                        ToastUtils.showToast(this, getString(R.string.bang_nonet))
                    }
                } else {
                    // Already started: if startVoicePlay() ran in this instance, a plain resume is
                    // enough; otherwise the player's play callback fills in the labels first.
                    it.isSelected = true
                    if (isthroughstartplay) {
                        DuiaVoicePlayer.instance.play()
                    } else {
                        // firstIn true shows 0 as the played time and leaves the seekbar progress
                        // alone; firstIn false copies the current position into the label and the
                        // seekbar.
                        DuiaVoicePlayer.instance.play { mp, firstIn ->
                            hideProgressCircle()
                            if (!firstIn) {
                                findViewById<SeekBar>(R.id.seekbar_mission).max = mp.duration
                                findViewById<TextView>(R.id.tv_time_all)?.text = mp.duration.getTimeByMilliseconds()
                                findViewById<TextView>(R.id.tv_time_played)?.text = mp.currentPosition.getTimeByMilliseconds()
                                findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt)?.isSelected = true
                                findViewById<SeekBar>(R.id.seekbar_mission).progress = mp.currentPosition
                            } else {
                                findViewById<SeekBar>(R.id.seekbar_mission).max = mp.duration
                                findViewById<TextView>(R.id.tv_time_all)?.text = mp.duration.getTimeByMilliseconds()
                                findViewById<TextView>(R.id.tv_time_played)?.text = 0L.getTimeByMilliseconds()
                            }
                        }
                    }
                    rotate.resume()
                }
            }
        }

    }

    /**
     * Only a logged-in user (id above 0) gets the gift sheet, which is tied to PLAYING_ID; its
     * callback hides the navigation bar again.
     */
    fun clickSendGif() {
        // Otherwise a broadcast asks for the login screen to open.
        if (UserSession.getUserId().toInt() > 0) {
            val topicId = Voiceplayconst.PLAYING_ID.toLong()
            GiftGivingBottomSheetDialog(this, topicId, true, { hideNavigationBar() }).show()
        } else {
            LunTanBroadCastHelper().sendBroadOpenLoginActivity(applicationContext)
        }
    }

    /**
     * Opens a dialog with two actions: share the current item, or close the player entirely.
     */
    fun clickVoicePlayShare() {
        showVoicePlayDialog(this@VoicePlayActivity, {
            //分享
            if (!ShareHelper.IS_NEAD_SHARE) {
                // Sharing turned off globally: show a toast and leave the dialog callback without
                // sharing.
                ToastUtils.showToastRes(applicationContext, R.string.lt_no_share_toast)
                return@showVoicePlayDialog
            }
            val currentActivity = this@VoicePlayActivity
            val topicId = Voiceplayconst.PLAYING_ID.toLong()
            // The share link is built from PLAYING_ID, the device id, the sku id and the app type.
            val shareUrl = ForumHttpServer.getTopicDetailSpicialWapUrl(topicId, DeviceIdHelper.getDeviceId(currentActivity), SkuHelper2.getSkuId(ApplicationHelper.mAppContext).toInt(), isWechat = 1, isShare = 1, appType = AppInfo2.getAppType())
            // 分享到微信时把链接参数改为微信
            val topicShareContentCustomizeCallback = ShareContentCustomizeCallback { plat, sp ->
                if (plat.name == Wechat.NAME) {
                    // Only for WeChat friends: a title URL ending "...&isWeChat=0&x=1" becomes
                    // "...&isWeChat=1&x=1"; other platforms get it as it is.
                    sp.titleUrl = sp.titleUrl.replace("&isWeChat=0", "&isWeChat=1")
                }
            }
            // Falls back when the server sent no share text: the description becomes the saved
            // title and the title a string resource; both fallbacks stay in the fields for later
            // shares.
            if (sharedes.length == 0) {
                sharedes = voicetopname
            }
            if (sharetitle.isEmpty()) {
                sharetitle = getString(R.string.bang_topic_share_title)
            }
            ShareUtil.showShare(applicationContext, sharetitle, sharedes, shareUrl, blurbitmapUrl, topicShareContentCustomizeCallback)
        }, {
            //关闭
            DuiaVoicePlayer.instance.stopPlay()
            // Close stops the shared player (which a plain back press does not), finishes, and
            // clears mobile-data consent so the next launch prompts again.
            finish()
            Voiceplayconst.ISHAVAENABLENOTWIFI = false
            overridePendingTransition(0, R.anim.push_top_out)
        })
    }

    /**
     * Back only finishes with the slide-down exit and leaves the shared player running;
     * onKeyDown() sends the back key here too.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, R.anim.push_buttom_out)
    }

    /**
     * Names compared with Activity.localClassName, which drops the app's package prefix for
     * classes inside it, so an entry must match that form to take effect.
     */
    private var tgetActivityNameOrPackNames = arrayListOf("com.evdanix.video.VideoPlayActivity",
            "com.evdanix.video.HorizontalVideoActivity",
            "duia.living.sdk.record.play.view.RecordActivity",
            "duia.living.sdk.living.play.view.LivingActivity",
            "com.evdanix.qbank.ui.answer.QbankAnswerActivity",
            "com.evdanix.bang.ui.BTSpeakActivity",
            "com.evdanix.duiba.luntan.topicdetail.view.TopicDetailActivity")
    /**
     * Registered in onCreate and cleared in onDestroy.
     */
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
    /**
     * Sets the slide-up entry transition, saves a positive lesson count, restores playback globals
     * and registers the app-wide activity watcher.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.push_buttom_in, 0)
        // Saved before super.onCreate, so anything that reads the preference during base setup
        // already sees the new count.
        if (mLessonNum > 0) {
            mLessonNumSaveToShare = mLessonNum
        }
        super.onCreate(savedInstanceState)
        // On recreation the global playing fields are restored under the keys written in
        // onSaveInstanceState(); a missing key gives null.
        savedInstanceState?.apply {
            Voiceplayconst.PLAYING_ID = getString("playId")
            Voiceplayconst.PLAYING_URL = getString("playUrl")
            Voiceplayconst.PLAYING_NAME = getString("playname")
        }

        // Event id is the sku id followed by "diantai", e.g. sku 5 gives "5diantai".
        MobclickAgent.onEvent(this, SkuHelper2.getSkuId(ApplicationHelper.mAppContext).toInt().toString() + "diantai")
        // The callbacks object holds a reference to this activity, and it is unregistered in
        // onDestroy.
        lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityStarted(activity: Activity?) {}
            override fun onActivityDestroyed(activity: Activity?) {
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }

            override fun onActivityStopped(activity: Activity?) {
            }

            // Fires for every activity created in the app: opening a listed screen pauses the
            // shared player and closes this one.
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                activity?.let {
                    if (tgetActivityNameOrPackNames.contains(activity.localClassName)) {// 打开列表中的页面时暂停播放并关闭本页
                        val mediaplayer = DuiaVoicePlayer.instance.mediaplayer
                        mediaplayer?.pause()
                        finish()
                    }
                }
            }

            override fun onActivityResumed(activity: Activity?) {
                Log.e("BTSpeakActivity", "onActivityResumed activity:${activity?.localClassName}")
            }
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Loading hooks are empty; the spinner is driven by showProgressCircle() and
     * hideProgressCircle() instead.
     */
    override fun dismissLodding() {
    }

    /**
     * Context the presenter uses for its work.
     */
    override fun mContext(): Context {
        return this
    }

    override fun showLodding() {
    }

    /**
     * 模糊图返回
     */
    override fun getBlurView(blurView: Bitmap?) {
        // A null bitmap is ignored. One device model gets the bitmap as it is; others get the
        // result of blurBitmap(). onDestroy() recycles whatever bitmap ends up in iv_blur.
        blurView?.let {
            if (Build.MODEL.contains("Coolpad 8297W")) {
                findViewById<ImageView>(R.id.iv_blur).setImageBitmap(blurView)
            } else {
                findViewById<ImageView>(R.id.iv_blur).setImageBitmap(blurBitmap(this@VoicePlayActivity, blurView))
            }
        }
    }

    /**
     * Wires the seekbar and clicks, sets up the rotation and the lesson count, and chooses which
     * action buttons are shown.
     */
    override fun handleView() {
        findViewById<SeekBar>(R.id.seekbar_mission)?.setOnSeekBarChangeListener(this@VoicePlayActivity)
        val interpolator = LinearInterpolator()  //定义插值器，控制旋转的速率，设置为线性
        // 20000 ms per turn at a linear rate, i.e. 18 degrees per second, restarting forever.
        rotate.duration = 20000//设置动画时间
        rotate.interpolator = interpolator//设置插入器
        rotate.repeatCount = ValueAnimator.INFINITE//设置重复次数
        rotate.repeatMode = ValueAnimator.RESTART//动画重复模式
        // Shows the stored count, formatted by TopicNumberUtil.
        findViewById<TextView>(R.id.diantai_play_lesson_num_tv).setText(TopicNumberUtil().formatNumberToW(mLessonNumSaveToShare))
        initLister()
        // 根据配置显示打赏按钮
        if (GiftGivingConfig().lunTanShowDianTaiGiftGiving(applicationContext)) {
            // The config decides the first visibility of the gift and detail buttons.
            findViewById<RelativeLayout>(R.id.rl_gift).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_gift).visibility = View.INVISIBLE
        }
        if (DianTaiPlayConfig()
                        .lunTanNeadDianTaiPlayActivityJumpToTopicDetailActivityBt(applicationContext)) {
            findViewById<RelativeLayout>(R.id.rl_gotodetail).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_gotodetail).visibility = View.INVISIBLE
        }
        // Runs after the config checks, so its result is the visibility that remains. "-1"
        // (DEFAULID) hides both buttons and blanks the listen row; any other id shows all three.
        // The check works even when PLAYING_ID is null.
        if ("-1".equals(Voiceplayconst.PLAYING_ID)) {
            findViewById<RelativeLayout>(R.id.rl_gotodetail).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_gift).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_listen).visibility = View.INVISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_gotodetail).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_gift).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_listen).visibility = View.VISIBLE
        }

    }

    /**
     * Each view sends its clicks through ViewClickUtils to click(view).
     */
    fun initLister() {
        findViewById<RelativeLayout>(R.id.ll_back)?.let { ViewClickUtils.clicks(it, this@VoicePlayActivity) }// 返回键
        findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt)?.let {
            ViewClickUtils.clicks(it, this@VoicePlayActivity)
        }//播放
        findViewById<IconFontTextView>(R.id.tv_if_share)?.let {
            ViewClickUtils.clicks(it, this@VoicePlayActivity)
        }// 分享
        findViewById<RelativeLayout>(R.id.rl_gift)?.let { ViewClickUtils.clicks(it, this@VoicePlayActivity) }// 打赏
        findViewById<RelativeLayout>(R.id.rl_gotodetail)?.let { ViewClickUtils.clicks(it, this@VoicePlayActivity) }// 点我立即学习
    }

    /**
     * Syncs the seekbar and labels with an existing player, then starts playback, showing the
     * spinner when loading is expected.
     */
    fun play() {
        DuiaVoicePlayer.instance.mediaplayer?.apply {
            findViewById<SeekBar>(R.id.seekbar_mission).max = duration
            findViewById<TextView>(R.id.tv_time_all)?.text = duration.getTimeByMilliseconds()
            findViewById<TextView>(R.id.tv_time_played)?.text = currentPosition.getTimeByMilliseconds()
            findViewById<SeekBar>(R.id.seekbar_mission).progress = currentPosition

            // A player that exists but is paused is only marked unselected; playback is not
            // started and isstartplay stays false.
            if (!isPlaying) {
                findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt)?.isSelected = false
                return
            } else {

                findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt)?.isSelected = true
                // Shows the spinner only when the intent asks for a URL other than the one the
                // player holds.
                if (voiceUrl != null && voiceUrl != url) {
                    showProgressCircle()
                }
            }
        } ?: showProgressCircle()
        startVoicePlay()
        isstartplay=true
    }

    /**
     * Only the source marker is refreshed; without setIntent the lazy extras still come from the
     * launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mFromWhere = intent?.getStringExtra(FROM_WHERE)

    }

    override fun showNoDataPlaceholder(throwable: Throwable) {
    }

    override fun showWrongStatePlaceholder(throwable: Throwable) {
    }


    /**
     * The navigation bar is hidden again on every resume, since it can come back while the screen
     * is away.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onResume() {
        super.onResume()
        hideNavigationBar()
    }

    override fun onPause() {
        super.onPause()
        Log.e("bug", "jinlai")
    }


    /**
     * Saves the global playing fields so onCreate() can restore them if the process is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("playId", Voiceplayconst.PLAYING_ID)
        outState.putString("playUrl", Voiceplayconst.PLAYING_URL)
        outState.putString("playname", Voiceplayconst.PLAYING_NAME)
    }

    /**
     * The PersistableBundle overload writes the same keys on the persistent save path. Keep the
     * keys in step with onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState.putString("playId", Voiceplayconst.PLAYING_ID)
        outState.putString("playUrl", Voiceplayconst.PLAYING_URL)
        outState.putString("playname", Voiceplayconst.PLAYING_NAME)
    }

    /**
     * Unregisters the activity watcher, stops the rotation, and frees the blurred bitmap only if
     * iv_blur holds a BitmapDrawable whose bitmap is not yet recycled.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleCallbacks?.let { application.unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallbacks = null
        rotate.end()

        val blursdv = findViewById<ImageView>(R.id.iv_blur)
        val drawable = blursdv.getDrawable()
        val bitmapdrawable = if (drawable is BitmapDrawable) drawable as BitmapDrawable else null
        val bitmap = bitmapdrawable?.bitmap
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle()
            }
        }
        Log.e("bug", "jinlai1")

    }

    /**
     * Filled by getShareInfo(); clickVoicePlayShare() fills any that are still empty.
     */
    var sharetitle = ""
    var sharedes = ""
    /**
     * 获取分享数据的返回
     */
    override fun getShareInfo(shareinfo: BaseModle<CommandShareInfo>) {
        // Only non-null server fields overwrite; a null resInfo leaves both values as they were.
        shareinfo.resInfo?.let { commandShareInfo ->
            commandShareInfo.txTitle?.let {
                sharetitle = it
            }
            commandShareInfo.txContent?.let {
                sharedes = it
            }
        }
    }

    /**
     * EventBus 广播处理
     */
    @Subscribe
    fun onEvent(voiceinfo: VoicePlayBengin) {
        // Playback started: mark the button as playing and hide the navigation bar; the rotation
        // is left as it is.
        findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt)?.isSelected = true
        hideNavigationBar()
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Subscribe
    fun onEvent(voiceinfo: VoicePlayInfo) {
        // Playback paused elsewhere: mark the button as paused and freeze the cover.
        findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt)?.isSelected = false
        rotate.pause()
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Subscribe
    fun onEvent(voiceinfo: VoicePlayToPlay) {
        // Resume is reflected only when the shared player exists.
        DuiaVoicePlayer.instance.mediaplayer?.apply {
            findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt)?.isSelected = true
            rotate.resume()
        }
    }

    /**
     * Subscribed on the main thread but does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMediaPlayEvent(event: DiantaitopidEntity) {
    }

    // 隐藏底部导航栏
    fun hideNavigationBar() {
        // Does nothing when the base class has no ImmersionBar. Otherwise it resets the bar, pads
        // the toolbar as the title bar, and hides the navigation bar only on devices that have
        // one.
        val mImmersionBar = this.mImmersionBar
        if (mImmersionBar != null) {
            mImmersionBar.reset()
            mImmersionBar.titleBar(findViewById<Toolbar>(R.id.voiceplay_toolbar)).init()
            if (ImmersionBar.hasNavigationBar(this)) {
                mImmersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
            }
        }
    }

    /**
     * Consumes the back key so it always takes the onBackPressed() path; other keys go to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 拦截back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 开始播放
     */
    fun startVoicePlay() {
        // Marks that a full start happened, so later resumes in clickPlayController() use the
        // plain play().
        isthroughstartplay = true
        // Without an intent URL the player starts its current source; with one it starts that URL.
        // Both callbacks hide the spinner and fill the labels, showing 0 as played time when
        // firstIn is true.
        if (voiceUrl == null) {
            DuiaVoicePlayer.instance.startPlay { mp, firstIn ->
                hideProgressCircle()
                if (!firstIn) {
                    findViewById<SeekBar>(R.id.seekbar_mission).max = mp.duration
                    findViewById<TextView>(R.id.tv_time_all)?.text = mp.duration.getTimeByMilliseconds()
                    findViewById<TextView>(R.id.tv_time_played)?.text = mp.currentPosition.getTimeByMilliseconds()
                    findViewById<SeekBar>(R.id.seekbar_mission).progress = mp.currentPosition
                } else {
                    findViewById<SeekBar>(R.id.seekbar_mission).max = mp.duration
                    findViewById<TextView>(R.id.tv_time_all)?.text = mp.duration.getTimeByMilliseconds()
                    findViewById<TextView>(R.id.tv_time_played)?.text = 0L.getTimeByMilliseconds()
                }
            }
        } else {
            DuiaVoicePlayer.instance.startPlay(voiceUrl) { mp, firstIn ->
                hideProgressCircle()
                if (!firstIn) {
                    findViewById<SeekBar>(R.id.seekbar_mission).max = mp.duration
                    findViewById<TextView>(R.id.tv_time_all)?.text = mp.duration.getTimeByMilliseconds()
                    findViewById<TextView>(R.id.tv_time_played)?.text = mp.currentPosition.getTimeByMilliseconds()
                    findViewById<SeekBar>(R.id.seekbar_mission).progress = mp.currentPosition
                } else {
                    findViewById<SeekBar>(R.id.seekbar_mission).max = mp.duration
                    findViewById<TextView>(R.id.tv_time_all)?.text = mp.duration.getTimeByMilliseconds()
                    findViewById<TextView>(R.id.tv_time_played)?.text = 0L.getTimeByMilliseconds()
                }
            }
        }
        // start() restarts the rotation from 0 degrees rather than continuing from a pause.
        rotate.start()
    }

    /**
     * Dismisses only a dialog that is showing; exceptions from dismiss() are printed and
     * swallowed.
     */
    fun hideProgressCircle() {
        mProgressDialogCircle?.apply {
            if (isShowing) {
                try {
                    mProgressDialogCircle?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Creates the dialog on first use, cancelable by a touch outside it; exceptions from show()
     * are printed and swallowed.
     */
    fun showProgressCircle() {
        if (mProgressDialogCircle == null) {
            mProgressDialogCircle = ProgressDialogCircle(this@VoicePlayActivity, R.style.lt_progressDialogCircle, R.layout.lt_progress_user)
            mProgressDialogCircle!!.setCanceledOnTouchOutside(true)
        }
        try {
            mProgressDialogCircle?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * EventBus 广播处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoNetComplete(event: NonetCompleteEntity) {
        // End of playback with no network: mark as paused, pause the shared player and freeze the
        // cover.
        findViewById<SimpleDraweeView>(R.id.sdv_playorpausebt)?.isSelected = false
        DuiaVoicePlayer.instance.pause()
        rotate.pause()
    }

    /**
     * Intent keys, defaults and launch helpers shared by callers.
     */
    companion object {
        val TASK_ID_DEFAILT = -1
        /**
         * Holds the task id of the latest instance after business() has run.
         */
        var TASK_ID = -1

        var BLURURL = "blururl"
        var VOICEURL = "voiceurl"
        var FROM_WHERE = "from_where"
        var LESSON_NUM = "lessonNum"
        /**
         * Launches without a topic id, so business() skips the start-count request; a context that
         * is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun open(context: Context, lessonNum: Int, picUrl: String?, vocieUrl: String?, topicName: String? = "", from: String? = VoicePlayActivity.FROM_OTHER) {
            val intent = Intent(context, VoicePlayActivity::class.java)
            if (context !is Activity)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(BLURURL, picUrl)
            intent.putExtra(FROM_WHERE, from)
            intent.putExtra(VOICEURL, vocieUrl)
            intent.putExtra(VOICENAME, topicName)
            intent.putExtra(LESSON_NUM, lessonNum)
            context.startActivity(intent)
        }
        /**
         * Like open(), but also passes topicId for the start-count request and marks the source
         * with the same value as FROM_OTHER.
         */
        fun openWithTopicId(context: Context, lessonNum: Int, picUrl: String?, vocieUrl: String?, topicName: String? = "", topicId: Int) {
            val intent = Intent(context, VoicePlayActivity::class.java)
            if (context !is Activity)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(BLURURL, picUrl)
            intent.putExtra("topicId",topicId)
            // A nonzero id is written into PLAYING_ID before launch, so the new screen and its
            // buttons already see it.
            if (topicId != 0)
            {
                Voiceplayconst.PLAYING_ID = topicId.toString()
            }
            intent.putExtra(FROM_WHERE, "not_topic_etail")
            intent.putExtra(VOICEURL, vocieUrl)
            intent.putExtra(VOICENAME, topicName)
            intent.putExtra(LESSON_NUM, lessonNum)
            context.startActivity(intent)
        }
        var VOICENAME = "voicename"
        var VOICEID = "voiceid"

        var DEFAULTBLURURL = "http://images.example//headpic/2018/01/15/1135023QQ_9ECB8BB5399A89C70C5CC8B64C0EE75A.jpeg"
        var DEFAULNAME = "电台播放"
        var DEFAULID = "-1"
        var FROM_TOPIC_DETAIL = "topic_detail"
        var FROM_OTHER = "not_topic_etail"

        /**
         * sp 存储对应的  键值对
         */
        val SHARE_KEY_VOICE_NAME = "voicename"
        /**
         * Preference keys for the saved id, title and cover URL; they live apart from the intent
         * extra keys, even where the strings are the same.
         */
        val SHARE_KEY_VOICE_ID = "voiceid"
        val SHARE_KEY_VOICE_URL = "voiceUrl"

        /**
         * 声音分享参数 9
         */
        val SHARE_KEY_VOICESHARETYPE = 9
    }
}
